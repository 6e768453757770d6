/*
 * Timer task that moves one bucket each tick, only while GameCanvas.beginGame is set.
 */
package MelnoVio;

import java.util.TimerTask;

class AnimationBucket extends TimerTask {
	Bucket bucket;

	public AnimationBucket(Bucket bucket) {
		this.bucket = bucket;
	}

	public void run() {
		if (GameCanvas.beginGame)
		bucket.accelerateBucket();
	}
}
