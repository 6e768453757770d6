package MelnoVio;

import java.util.TimerTask;

/**
 * Timer task stepping the game, then repainting it.
 */
class AnimationGame extends TimerTask {
	GameCanvas lc;

	public AnimationGame(GameCanvas lc1) {
		lc=lc1;
	}

	public void run() {
			lc.accelerate();
			lc.mypaint();
	}
}
