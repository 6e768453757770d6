package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;

/**
 * Main menu with the About and Disclaimer screens inside it; holds the ad banners that every
 * screen draws, and receives the ad callbacks.
 */
public class MenuCanvas extends Canvas implements AddsResponce {

	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;

	/**
	 * Index 0 enables the top ad slot, index 1 the bottom one; they set the menu selection range.
	 */
	boolean[] isAdsOn = { true, true };

	int MScreen = 1;
	int AScreen = 2;
	int DScreen = 3;

	int Currentscreen = MScreen;

	String[] MenuItems = { "Play", "About", "Disclaimer", "Exit" };
	int MaxMenuItem = MenuItems.length;

	// Item rows start this far below the top banner and are this high.
	int MenuTop = 20;
	int MenuRow = 40;

	Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
			Font.SIZE_MEDIUM);

	ApplicationMidlet AppMidlet;
	Aboutscreen about;
	DisclamerScreen disclaimer;

	int selectedMenu = 1;// 0-ads,1..MaxMenuItem-items,MaxMenuItem+1-ads
	int selectedMenuMinValue;
	int selectedMenuMaxValue;

	/**
	 * Vertical shift applied to ad banners; 15 on screens 240 pixels high or less, else 0.
	 */
	public static int AdsHeightDisplacement = 0;

	public static Image addImg;
	public static Image addImg1;
	public static String addURL;
	public static String addURL1;

	public MenuCanvas(ApplicationMidlet appMidlet) {
		super();
		setFullScreenMode(true);
		if (screenH <= 240) {
			AdsHeightDisplacement = 15;
		} else {
			AdsHeightDisplacement = 0;
		}
		AppMidlet = appMidlet;
		// Must run before any key moves the selection. The wrap bounds are cached, so call it
		// again after changing isAdsOn.
		selectedMenuMinMaxValue();
		about = new Aboutscreen(this);
		disclaimer = new DisclamerScreen(this);
	}

	/**
	 * With both slots on, the selection runs 0..5. With the top slot off, it runs 1..5.
	 */
	void selectedMenuMinMaxValue() {
		if (isAdsOn[0]) {
			selectedMenuMinValue = 0;
		} else {
			selectedMenuMinValue = 1;
		}

		if (isAdsOn[1]) {
			selectedMenuMaxValue = MaxMenuItem + 1;
		} else {
			selectedMenuMaxValue = MaxMenuItem;
		}
	}

	/**
	 * Background first, then banners and back image, then the current screen on top.
	 */
	protected void paint(Graphics g) {
		g.drawImage(GameCanvas.imgBackground, screenW / 2, screenH / 2,
				Graphics.HCENTER | Graphics.VCENTER);
		drawAdd(g);
		drawBack(g);
		if (Currentscreen == MScreen) {
			drawMenu(g);
		} else if (Currentscreen == AScreen) {
			about.draw(g);
		} else if (Currentscreen == DScreen) {
			disclaimer.draw(g);
		}
	}

	/**
	 * Top of a 1-based item row. With a 50-pixel banner and no shift, item 1 starts at 70 and item
	 * 2 at 110. This needs addImg to be set.
	 */
	int itemTop(int item) {
		return addImg.getHeight() - AdsHeightDisplacement + MenuTop + (item - 1) * MenuRow;
	}

	private void drawMenu(Graphics g) {
		g.setFont(MenuFont);
		for (int i = 1; i <= MaxMenuItem; i++) {
			if (selectedMenu == i) {
				g.setColor(246, 234, 46);
			} else {
				g.setColor(255, 255, 255);
			}
			// Centres the font's height within the 40-pixel row.
			g.drawString(MenuItems[i - 1], screenW / 2, itemTop(i)
					+ (MenuRow - MenuFont.getHeight()) / 2, Graphics.TOP | Graphics.HCENTER);
		}
	}

	/**
	 * On the main screen the selected banner gets a yellow rectangle drawn behind it, which shows
	 * as a border.
	 */
	private void drawAdd(Graphics g) {
		g.setColor(246, 234, 46);
		if (Currentscreen == MScreen && selectedMenu == 0) {
			// The rectangle is 2 pixels taller than the banner drawn over it, so a 2-pixel strip
			// shows below.
			g.fillRect(0, (0 - AdsHeightDisplacement), addImg.getWidth(), addImg.getHeight() + 2);
		}
		if (Currentscreen == MScreen && selectedMenu == (MaxMenuItem + 1)) {
			// Starts 2 pixels above the bottom banner, so the strip shows above it.
			g.fillRect(0, (screenH - addImg1.getHeight() - 2 + AdsHeightDisplacement),
					addImg1.getWidth(), addImg1.getHeight());
		}
		g.drawImage(addImg, 0, (0 - AdsHeightDisplacement), Graphics.TOP | Graphics.LEFT);
		g.drawImage(addImg1, 0, (screenH - addImg1.getHeight() + AdsHeightDisplacement),
				Graphics.TOP | Graphics.LEFT);
	}

	void drawBack(Graphics g) {
		g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH
				- LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
	}

	// raw device key codes: -1..-4 arrows, -5 fire, -6/-7 soft keys
	protected void keyPressed(int keyCode) {
		if (Currentscreen == MScreen) {
			// On the main screen only up, down and fire act; the soft keys do nothing.
			switch (keyCode) {
			case -1:
				HandleUp();
				break;
			case -2:
				HandleDown();
				break;
			case -5:
				HandelOKKey();
				break;
			default:
				break;
			}
		} else if (Currentscreen == AScreen) {
			about.keyPressed(keyCode);
		} else if (Currentscreen == DScreen) {
			disclaimer.keyPressed(keyCode);
		}
		repaint();
	}

	private void HandleUp() {
		selectedMenu--;
		// Up from the lowest value wraps to the highest, e.g. from 0 to 5 with both slots on.
		if (selectedMenu < selectedMenuMinValue) {
			selectedMenu = selectedMenuMaxValue;
		}
	}

	private void HandleDown() {
		selectedMenu++;
		if (selectedMenu > selectedMenuMaxValue) {
			selectedMenu = selectedMenuMinValue;
		}
	}

	/**
	 * Selection 0 opens the top ad's link, MaxMenuItem+1 the bottom one; the others are the items
	 * in MenuItems' order.
	 */
	private void HandelOKKey() {
		// Any exception from these actions is dropped, and the screen stays as it was.
		try {
			if (selectedMenu == 0) {
				AppMidlet.platformRequest(addURL);
			} else if (selectedMenu == 1) {
				AppMidlet.StartGameScreen();
			} else if (selectedMenu == 2) {
				Currentscreen = AScreen;
			} else if (selectedMenu == 3) {
				Currentscreen = DScreen;
			} else if (selectedMenu == 4) {
				AppMidlet.ExitApp();
			} else if (selectedMenu == (MaxMenuItem + 1)) {
				AppMidlet.platformRequest(addURL1);
			}
		} catch (Exception ee) {
		}
	}

	/**
	 * A tap on a banner or an item selects it and acts as OK; the back image has nothing to go
	 * back to here.
	 */
	void calculateSelectionitem(int x, int y) {
		// Tested first because the back image lies inside the bottom banner's area; taps on it do
		// nothing here.
		if (x > screenW - LoadingCanvas.back.getWidth()
				&& y > screenH - LoadingCanvas.back.getHeight()) {
			return;
		}
		int row = y - itemTop(1);
		// Banners are checked before rows, so a banner tap never selects an item. Taps between the
		// rows and a banner do nothing.
		if (y > screenH - addImg1.getHeight() + AdsHeightDisplacement) {
			selectedMenu = MaxMenuItem + 1;
		} else if (y < addImg.getHeight() - AdsHeightDisplacement) {
			selectedMenu = 0;
		} else if (row >= 0 && row < MaxMenuItem * MenuRow) {
			// Rows are 40 high: 0..39 gives item 1, 40..79 item 2. A tap at y 130 is row 60, which
			// is About.
			selectedMenu = row / MenuRow + 1;
		} else {
			return;
		}
		HandelOKKey();
	}

	/**
	 * On the main screen a press does nothing; the release acts.
	 */
	protected void pointerPressed(int x, int y) {
		if (Currentscreen == AScreen) {
			about.pointerPressed(x, y);
		} else if (Currentscreen == DScreen) {
			disclaimer.pointerPressed(x, y);
		}
	}

	protected void pointerReleased(int x, int y) {
		if (Currentscreen == MScreen) {
			calculateSelectionitem(x, y);
		} else if (Currentscreen == AScreen) {
			about.pointerReleased(x, y);
		} else if (Currentscreen == DScreen) {
			disclaimer.pointerReleased(x, y);
		}
		repaint();
	}

	// ADD
	public void adsReceived(Vector vec) {
		// Both slots get the same element pair: index 0 is the image, index 1 is the link.
		addImg = addImg1 = (Image) vec.elementAt(0);
		addURL = addURL1 = (String) vec.elementAt(1);
		// A null image replaces both slots with the local banner and its link.
		if (addImg == null) {
			adsReceivedError(0);
		}
		repaint();
	}

	/*
	 * Called if the ads request fails; falls back to the local ad image
	 */
	public void adsReceivedError(int errorCode) {
		// tempImg must already be loaded; startMainApp loads it before building the menu.
		addImg1 = addImg = GameCanvas.tempImg;
		addURL = addURL1 = "http://www.studio.example/";
	}
}
