/*
 * Each timer run advances the Evil through AcceleratePlayer, but only while GameCanvas.beginGame
 * is true.
 */
package MelnoVio;

import java.util.TimerTask;

class AnimationEvil extends TimerTask {

	Evil player ;
	public AnimationEvil(Evil player) {
		this.player = player;
	}

	public void run() {
		if (GameCanvas.beginGame == true) {

			player.AcceleratePlayer();
		}

	}

}
