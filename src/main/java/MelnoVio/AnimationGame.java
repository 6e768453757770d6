/*
 * Timer task that advances the game, then repaints it, on every tick without any condition.
 */
package MelnoVio;

import java.util.TimerTask;

class AnimationGame extends TimerTask {
	GameCanvas canvas;

	public AnimationGame(GameCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
			canvas.accelerate();
			canvas.mypaint();
	}
}
