package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen ad shown for 3 s before the app starts and before it quits.
 */
public class WrapperAd extends Canvas {

	int count;
	boolean isOnStart;
	ApplicationMidlet aMidlet;
	Timer AdTimer;
	Image adImg;

	public WrapperAd(ApplicationMidlet aMidlet, boolean isOnStart) {
		setFullScreenMode(true);
		this.aMidlet = aMidlet;
		this.isOnStart = isOnStart;
		try {
			// If the image fails to load, paint shows black only.
			adImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"),
					Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
		} catch (Exception ex) {
		}
		// One Timer per ad; endTimer cancels it, which also ends its thread.
		AdTimer = new Timer();
		// 30 ticks of 100 ms, then WrapperAnimation starts the app or stops it.
		AdTimer.schedule(new WrapperAnimation(this), 100L, 100L);
	}

	void endTimer() {
		AdTimer.cancel();
	}

	protected void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (adImg != null) {
			g.drawImage(adImg, getWidth() / 2, getHeight() / 2, Graphics.HCENTER
					| Graphics.VCENTER);
		}
	}
}
