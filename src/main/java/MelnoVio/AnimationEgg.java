package MelnoVio;

import java.util.TimerTask;

/**
 * Timer task moving the egg, only while a game is running.
 */
class AnimationEgg extends TimerTask {
	Eggs lc;

	public AnimationEgg(Eggs lc1) {
		lc=lc1;
	}

	public void run() {
		if (GameCanvas.beginGame)
		lc.accelerateEgg();
	}
}
