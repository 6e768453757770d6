/*
 * Timer task that steps one egg each tick while GameCanvas.beginGame is set.
 */
package MelnoVio;

import java.util.TimerTask;

class AnimationEgg extends TimerTask {
	Eggs egg;

	public AnimationEgg(Eggs egg) {
		this.egg = egg;
	}

	public void run() {
		if (GameCanvas.beginGame)
		egg.accelerateEgg();
	}
}
