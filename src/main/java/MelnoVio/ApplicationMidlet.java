package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import src.com.moonglabs.adslib.AdsRequest;

/**
 * The MIDlet the host starts: start ad, loading, menu, games, and the exit ad.
 */
public class ApplicationMidlet extends MIDlet {

	Display display;
	MenuCanvas MC;

	protected void startApp() {
		// Only the first start shows the ad; a resume keeps the current screen.
		if (display == null) {
			display = Display.getDisplay(this);
			display.setCurrent(new WrapperAd(this, true));
		}
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	/**
	 * Called when the start ad ends: loads the shared images, then shows the menu.
	 */
	void startMainApp() {
		// Shown before the images are read, so it covers the load; an image that fails to load
		// leaves its field as it was.
		display.setCurrent(new LoadingCanvas());
		try {
			LoadingCanvas.back = Image.createImage("/res/back.png");
			GameCanvas.imgBackground = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/background.png"), Constants.CANVAS_WIDTH,
					Constants.CANVAS_HEIGHT);
			GameCanvas.tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"),
					Constants.CANVAS_WIDTH, 50);
		} catch (Exception ex) {
		}
		// The menu is built after tempImg is loaded, because its fallback banner is tempImg.
		MC = new MenuCanvas(this);
		AdsRequest.requestAds(MC);
		StartMenuScreen();
	}

	void StartMenuScreen() {
		display.setCurrent(MC);
	}

	/**
	 * Play from the menu gets a canvas of its own; the result screen plays again on its canvas.
	 */
	void StartGameScreen() {
		// Each call builds a new canvas with its own ad request.
		GameCanvas gc = new GameCanvas(this);
		AdsRequest.requestAds(gc);
		display.setCurrent(gc);
	}

	void ExitApp() {
		display.setCurrent(new WrapperAd(this, false));
	}

	/**
	 * Called when the exit ad ends.
	 */
	void midpStop() {
		// destroyApp does nothing, so notifyDestroyed is what ends the midlet.
		destroyApp(true);
		notifyDestroyed();
	}
}
