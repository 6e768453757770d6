package MelnoVio;

import java.util.TimerTask;

/**
 * Timer task moving one bucket, only while a game is running.
 */
class AnimationBucket extends TimerTask {
	Bucket lc;

	public AnimationBucket(Bucket lc1) {
		lc=lc1;
	}

	public void run() {
		if (GameCanvas.beginGame)
		lc.accelerateBucket();
	}
}
