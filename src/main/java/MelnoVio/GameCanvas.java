/*
 * Runs the in-game and result screens of a canvas game. It loads scaled images, paints the
 * playfield, score, overlays and ads, and turns key and touch input into menu selection, movement
 * and jump requests on its Concept object. Input handlers only set flags such as move, beginGame
 * and selectedMenu. accelerate applies movement and counts down the ready period, and paint counts
 * game-over frames before switching to the result page. beginGame and the scores are static, so
 * other classes such as AnimationEvil read the same run state.
 */
package MelnoVio;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AddsResponce;

public class GameCanvas extends Canvas implements AddsResponce {

	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;

	/**
	 * Index 0 and index 1 enable the menu positions below and above the game item; with {false,
	 * true} selectedMenuMinMaxValue yields the range 1..2.
	 */
	boolean[] isAdsOn = { false, true };

	int GScreen = 1;
	int RScreen = 2;

	int CurrentScreen = GScreen;

	int MaxMenuItem = 1;

	Font GameScreenFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
			Font.SIZE_SMALL);
	Font ResultFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);

	ApplicationMidlet AppMidlet;
	MenuCanvas MC;

	public Sprite spriteEgg;
	public int noOfEggFrames;
	public int move;

	int selectedMenu = 1;// 0-ads,1-options,2-ads
	int selectedMenuMinValue;
	int selectedMenuMaxValue;

	/**
	 * Static, so every GameCanvas shares it: a 15-pixel shift on screens up to 240 high, applied
	 * to the score row and the bottom ad.
	 */
	public static int AdsHeightDisplacement = 0;

	Timer AnimationTimer;

	DrawResultPage drawResult;

	public static Image tempImg;
	public static Image imgBackground;
	public static Image bucketImg;
	public static Image bucketImgFire;
	public static Image eggImg;
	Concept con;
	public int rightDelay;
	public int maxRightDelay = 10;
	public int leftDelay;
	public int maxLeftDelay = 10;
	/**
	 * Static run flag that timer tasks read (AnimationEvil checks it); it is cleared on hide, on
	 * an unsupported size, at game over and on return to the menu.
	 */
	public static boolean beginGame = false;
	public static boolean okPressed = false;
	public static double score = 0;
	public boolean checkScreenSize = false;
	public static double MAXscore = 0;

	String str_score = "";

	// Orientation Change
	boolean screen_size = true;

	/**
	 * Only the exact canvas size from Constants counts as supported; any other size makes paint
	 * show the orientation notice and makes the key and pointer handlers ignore input.
	 */
	protected void sizeChanged(int w, int h) {
		if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
			screen_size = true;
		} else {
			screen_size = false;
		}
	}

	// End

	public GameCanvas(ApplicationMidlet appMidlet) {
		super();

		setFullScreenMode(true);

		// Example: a 240-high screen gets a displacement of 15, a 320-high screen gets none.
		if (screenH <= 240) {
			AdsHeightDisplacement = 15;
			checkScreenSize = true;
		} else {
			AdsHeightDisplacement = 0;
			checkScreenSize = false;
		}

		// con is built first because createSprite and SetInitialValue both call into it.
		con = new Concept(this);

		selectedMenuMinMaxValue();

		AppMidlet = appMidlet;

		drawResult = new DrawResultPage(this, appMidlet);

		LoadImage();
		createSprite();
		SetInitialValue();

		screen_size = true;
	}

	/**
	 * Resets a round: flags, counters, the ready countdown and con's items. It then reloads the
	 * stored best score and makes sure the timer is running.
	 */
	void SetInitialValue() {
		beginGame = false;
		okPressed = false;
		boolPause = false;
		boolGameOver = false;
		move = 0;
		readyTicks = 0;
		ready = true;
		noOfEggFrames = 18;
		readyItems();
		selectedMenu = 1;
		CurrentScreen = GScreen;
		con.resetItems();
		initial = false;
		str_score = rms_counter.Get("MAXscore");
		// An empty stored value means there is no best score yet; an unparsable value leaves
		// MAXscore unchanged because the exception is swallowed.
		if (str_score.length() == 0) {
			MAXscore = 0;
		} else

		{
			try {
				// the best score is stored as a double string, e.g. "120.0"
				MAXscore = Double.parseDouble(str_score);
			} catch (Exception e) {
			}
		}
		score = 0;
		gameOverFrames = 0;
		// startTimer creates a Timer only when none exists, so repeated resets do not stack
		// timers.
		startTimer();
	}

	void readyItems() {
	}

	/**
	 * Halts play whenever the canvas leaves the screen; play resumes only after a later input sets
	 * beginGame again.
	 */
	protected void hideNotify() {
		super.hideNotify();
		beginGame = false;
	}

	// Orientation Change
	void LoadImage() {

		// Background Image
		try {
			// Each load has its own try, so a missing resource leaves only that one image unset
			// and the rest still load.
			imgBackground = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/background.png"), screenW, screenH);
		} catch (Exception ex) {
		}

		try {
			// The overlays scale to 5/6 of the width and 5/16 of the height, e.g. 200x100 on a
			// 240x320 screen.
			Ready = LoadingCanvas.scaleImage(Image.createImage("/res/item/ready.png"), 
					(int) (0.8333333333333334 *screenW), 
					(int)(0.3125*screenH));
			gameover = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/gameover.png"), (int) (0.8333333333333334 *screenW), 
					(int)(0.3125*screenH));
		} catch (Exception ex) {
		}

		// temp Image for Ads
		try {

			tempImg = LoadingCanvas.scaleImage(Image
					.createImage("/res/add.png"), screenW, 50);
		} catch (Exception ex) {
		}

		// Bucket Image
		try {
			// The bucket is a quarter of the width and 3/32 of the height, e.g. 60x30 on a 240x320
			// screen.
			bucketImg = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/bucket.png"), (int) (0.25*screenW), (int)
					(0.09375*screenH));
		} catch (Exception ex) {
		}
		try {
			pause = LoadingCanvas.scaleImage(Image.createImage("/res/item/pause.png"), (int) (0.8333333333333334 *screenW), 
					(int)(0.3125*screenH));

		} catch (Exception ex) {
		}

		// Bucket Image Fire

		try {
			bucketImgFire = LoadingCanvas.scaleImage(
					Image.createImage("/res/item/bucket1.png"),
					 (int) (0.25*screenW),(int)(0.09375*screenH));
		} catch (Exception Ee) {

		}
		// Egg Sprite
		try {
			// The egg strip spans the full width and 60% of the height, e.g. 240x192 on a 240x320
			// screen.
			eggImg = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/egg4.png"), screenW, (int) (0.6*screenH));

		} catch (Exception ex) {
		}

	}

	// Orientation Change
	public void createSprite() {
		con.createSprite();
	}

	// END
	void selectedMenuMinMaxValue() {
		// With ads on both sides the selectable range is 0..MaxMenuItem+1; each disabled side
		// narrows it by one.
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

	public void paint(Graphics g) {
		// Orientation Change
		if (screen_size == false) {
			beginGame = false;
			showisOrientationChange(g);
			return;
		}
		// Layer order: white fill, background, playfield with score, then the ready, game-over and
		// pause overlays, and last the bottom ad and back button on top.
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, screenW, screenH);
		drawBackground(g);
		g.setClip(0, 0, screenW, screenH);
		g.setColor(255, 255, 255);

		if (CurrentScreen == GScreen) {

			drawGamesection(g);
			if(ready){ g.drawImage(Ready, screenW / 2, screenH / 2,
					Graphics.HCENTER | Graphics.VCENTER);}
			if (boolGameOver) {
				g.drawImage(gameover, screenW / 2, screenH / 2,
						Graphics.HCENTER | Graphics.VCENTER);

				beginGame = false;
				// gameOverFrames counts painted frames while game over shows; at the 20th the
				// result screen opens. SetInitialValue resets it for the next round.
				gameOverFrames++;
				if (gameOverFrames == 20) {
					gameOver();
				}
			}
			// The pause overlay stays hidden during the ready countdown even when boolPause is
			// set.
			if (!ready&&boolPause) {
				g.drawImage(pause, screenW / 2, screenH / 2,
						Graphics.HCENTER | Graphics.VCENTER);
			}

		} else if (CurrentScreen == RScreen) {
			drawResult.drawResultPage(g);
		}
		// ADD
		drawAdd(g);

		drawBack(g);

		// END
		System.out.println(boolPause);
	}

	// Orientation Change
	private void showisOrientationChange(Graphics g) {
		// Uses the live size rather than screenW and screenH, which hold the constant canvas size.
		int W = getWidth();
		int H = getHeight();

		g.setColor(25, 25, 25);
		g.fillRect(0, 0, W, H);

		g.setColor(255, 255, 255);
		g.drawString("screen orientation change", W / 2, 55,
				Graphics.HCENTER | Graphics.TOP);
		g.drawString("is not supported", W / 2, 75, Graphics.HCENTER
				| Graphics.TOP);
		g.drawString("Please switch back to", W / 2, 95, Graphics.HCENTER
				| Graphics.TOP);
		g.drawString("previous screen orientation", W / 2, 115,
				Graphics.HCENTER | Graphics.TOP);

	}

	// END
	void drawGamesection(Graphics g) {
		drawBackground(g);
		con.draw(g);
		drawScore(g);
	}

	/**
	 * Moves con.scoreCounter into score and zeroes it, but only while okPressed and beginGame are
	 * both set; otherwise the counter is left as it is and added on a later frame.
	 */
	public void drawScore(Graphics g) {
		if (okPressed && beginGame) {
			score = score + con.scoreCounter;
			con.scoreCounter = 0;
		}
		g.setFont(GameScreenFont);
		g.setColor(255, 255, 255);
		// Score and best share one row. y is the top ad height minus AdsHeightDisplacement plus
		// half the bucket height, e.g. 50 − 15 + 15 = 50 for a 50-high ad and a 30-high bucket. x
		// is inset a quarter bucket width from each edge.
		g.drawString("SCORE :" + (int) score + "", (bucketImg.getWidth() / 4),
				(MenuCanvas.addImg.getHeight() - AdsHeightDisplacement)
						+ (bucketImg.getHeight() / 2), Graphics.TOP | Graphics.LEFT);

		// The best score follows score whenever score ties or passes it, and is written to the
		// store as a double string on each such frame, including every frame while both are 0.
		if (MAXscore <= score || MAXscore == 0) {
			MAXscore = score;
			rms_counter.Set("MAXscore", MAXscore + "");
		}
		g.drawString("BEST :" + (int) MAXscore + "", screenW
				- (bucketImg.getWidth() / 4),
				(MenuCanvas.addImg.getHeight() - AdsHeightDisplacement)
						+ (bucketImg.getHeight() / 2), Graphics.TOP | Graphics.RIGHT);

	}

	private void drawBackground(Graphics g) {
		g.drawImage(imgBackground, (screenW / 2), (screenH / 2),
				Graphics.HCENTER | Graphics.VCENTER);

	}

	// / Game Over

	public boolean boolPause;
	 public int readyTicks;

	/**
	 * A last check before the result screen; drawScore has usually raised MAXscore already.
	 */
	public void gameOver() {
		System.out.println("game oer----------------------------");
		beginGame = false;
		okPressed = false;
		if (score > MAXscore) {
			MAXscore = score;
			rms_counter.Set("MAXscore", MAXscore + "");
		}
		changeScreen();
	}

	void changeScreen() {

		CurrentScreen = RScreen;
	}

	/**
	 * Anchored so the back image sits flush in the bottom-right corner; pointerReleased tests the
	 * same rectangle.
	 */
	void drawBack(Graphics g) {
		g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH
				- LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
	}

	// END
	public void mypaint() {
		// serviceRepaints blocks until the queued paint is done, so the effect of an input is on
		// screen before the handler returns.
		repaint();
		serviceRepaints();
	}

	// raw device key codes: -1..-4 arrows, -5 fire, -6/-7 soft keys
	public void keyPresssedMenu(int keyCode) {

		switch (keyCode) {
		case -3:
			HandleLeft();
			break;
		case -4:
			HandleRight();

			break;
		case -2:
			HandleDown();
			break;

		case -1:
			HandleUp();
			break;

		case -5:
			HandelOKKey();
			break;
		case -6:
			HandleLeftSoft();
			break;
		case -7:
			HandleRightSoft();
			break;
		default:
			break;
		}

	}

	private boolean initial = false;

	protected void keyPressed(int keyCode) {
		// Orientation Change
		if (screen_size == true) {
			// END
			if (CurrentScreen == GScreen) {
				// Game-screen keys go to the menu and movement handler, all other screens go to
				// the result page.
				keyPresssedMenu(keyCode);
			} else {
				drawResult.keyPressed(keyCode);
			
			}
		mypaint();
		}
		
	}

	protected void keyReleased(int keyCode) {
		// Any key release stops horizontal movement, whichever key it was.
		move = 0;
	}

	private void HandleUp() {
		// Moves the selection up with wrap-around. With the range 1..2: 1 becomes 0, which is
		// below the minimum and wraps to 2, pausing the game; 2 becomes 1 and resumes it. Only the
		// item MaxMenuItem runs the game.
		selectedMenu--;
		if (selectedMenu < selectedMenuMinValue) {
			selectedMenu = selectedMenuMaxValue;
		}
		
		if (selectedMenu != MaxMenuItem) {
			beginGame = false;
			boolPause = true;
		} 
		 if (selectedMenu == MaxMenuItem) {
			beginGame = true;
			boolPause = false;
		}
	}
	

	private void HandleDown() {
		// Same as HandleUp, but downward: 1 becomes 2 and pauses; 2 becomes 3, wraps to 1 and
		// resumes.
		selectedMenu++;
		if (selectedMenu > selectedMenuMaxValue) {
			selectedMenu = selectedMenuMinValue;
		}
		if (selectedMenu != MaxMenuItem) {
			beginGame = false;
			boolPause = true;
		}  if (selectedMenu == MaxMenuItem) {
			beginGame = true;
			boolPause = false;
		}	

	}

	private void HandleLeft() {
		// Only records the direction while running; the step itself happens in accelerate through
		// moveLeft.
		if (beginGame == true) {
			move = 1;
		}
	}

	/**
	 * The first maxLeftDelay+1 calls only count up in leftDelay. After that, each call moves one
	 * step and cycles the egg frame through 4..7. leftDelay is never reset.
	 */
	public void moveLeft() {

		if (leftDelay > maxLeftDelay) {

			// The frame wraps from 7 back to 4, e.g. 6, 7, 4, 5; a frame below 4 counts up until
			// it passes 7.
			con.eggobject.frame = con.eggobject.frame + 1;
			if (con.eggobject.frame > 7) {
				con.eggobject.frame = 4;
			}
			con.eggobject.displacement = con.eggobject.displacement - 1;
		} else {
			leftDelay++;
		}

	}

	private void HandleRight() {
		if (beginGame == true) {
			move = 2;
		}
	}

	/**
	 * Same as moveLeft, but it uses rightDelay and frames 8..11 and moves the other way.
	 */
	public void moveRight() {
		if (rightDelay > maxRightDelay) {

			con.eggobject.frame = con.eggobject.frame + 1;
			if (con.eggobject.frame > 11) {
				con.eggobject.frame = 8;
			}
			con.eggobject.displacement = con.eggobject.displacement + 1;

		} else {
			rightDelay++;
		}
	}

	public boolean ready;
	public boolean boolGameOver;
	private Image Ready;
	private Image gameover;
	private Image pause;

	public void accelerate() {

		// Applies the held direction once per call while running.
		if (beginGame == true) {
			if (move == 1) {
				moveLeft();
			}
			if (move == 2) {
				moveRight();
			}
		}
		// readyTicks keeps counting past 30, so the ready overlay clears and HandelOKKey fires
		// only once per round until SetInitialValue resets it.
		readyTicks = readyTicks + 1;
		if (readyTicks == 30) {

			ready = false;
			// initial is cleared so that the OK call below only starts the game and does not
			// launch the egg.
			initial = false;
			HandelOKKey();

		}

	}

	private int gameOverFrames;
	private void HandelOKKey() {
		// selectedMenu 0 opens addURL1, MaxMenuItem+1 opens addURL, and MaxMenuItem starts the
		// game. A launch needs an earlier OK (initial set), the egg at rest, con.colFire set and
		// at least one life. It then sets frame 6, clears collision, marks the egg as airborne and
		// zeroes con.l.
		if (selectedMenu == 0) {
			beginGame = false;
			openBottumURl();

		}

		if (selectedMenu == (MaxMenuItem + 1)) {
			beginGame = false;
			openTopURl();
		}

		if (selectedMenu == MaxMenuItem) {
			beginGame = true;
			okPressed = true;
			if (beginGame && initial) {
				if (!con.eggobject.inAir) {
					if (con.colFire) {
						if (con.eggobject.lifes >= 1) {
							con.eggobject.frame = 6;
							con.collision = false;
							con.eggobject.inAir = true;
							con.l = 0;
						}
					}
				}
			}
			initial = true;
		}

	}

	void HandleLeftSoft() {

	}

	void HandleRightSoft() {
		// Halts play first, so tasks gated on beginGame, such as AnimationEvil, stop advancing.
		beginGame = false;
		okPressed=false;
		AppMidlet.StartMenuScreen();
	}

	void startTimer() {
		if (AnimationTimer == null) {
			AnimationTimer = new Timer();
			// First run after 100 ms, then one run every 50 ms.
			AnimationTimer.schedule(new AnimationGame(this), 100L,
					50L);
		}
	}

	void endTimer() {

	}

	void calculateSelectionitem(int x, int y) {
		// Maps a tap to a menu choice. Example with screenH 320 and 50-high ads: y 300 outside the
		// back-button corner selects MaxMenuItem+1 and sends the fire key, which opens addURL; y
		// 20 resumes through OK; y 150 lies between the ads, clears boolPause, then calls OK. The
		// second branch needs y strictly above 0.
		if (((y > (screenH - MenuCanvas.addImg.getHeight())) && (y < (screenH - LoadingCanvas.back
				.getHeight())))
				|| ((x < screenW - LoadingCanvas.back.getWidth()) && (y > (screenH - MenuCanvas.addImg
						.getHeight())))) {
			beginGame = false;
			boolPause = true;
			selectedMenu = MaxMenuItem + 1;
			keyPressed(-5);
		} else if (y > 0 && y < MenuCanvas.addImg.getHeight()) {
			selectedMenu = MaxMenuItem;
			HandelOKKey();
		} else if (y > (MenuCanvas.addImg.getHeight() - AdsHeightDisplacement)
				&& y < (screenH - (MenuCanvas.addImg1.getHeight() + AdsHeightDisplacement))) {
			selectedMenu = MaxMenuItem;
			boolPause = false;
			HandelOKKey();
		}
		mypaint();
	}

	protected void pointerPressed(int x, int y) {

		// Orientation Change
		if (screen_size == true) {
			if (CurrentScreen == GScreen) {
				// END

				calculateSelectionitem(x, y);
			} else {
				// On the result screen, a press is forwarded to drawResult.pointerReleased.
				drawResult.pointerReleased(x, y);
			}
		}
	}

	protected void pointerReleased(int x, int y) {
		if (screen_size == true) {
			// A release inside the bottom-right back-button rectangle returns to the menu from
			// either screen.
			if ((x > (screenW - LoadingCanvas.back.getWidth()))
					&& (y > (screenH - LoadingCanvas.back.getHeight()))) {
				beginGame = false;
				okPressed=false;
				AppMidlet.StartMenuScreen();
			}
		}
	}

	protected void pointerDragged(int x, int y) {

	}

	// ADD
	/*
	 * Called once the ads response arrives from the server
	 */
	public void adsReceived(Vector vec) {

		// Element 0 is taken as the image and element 1 as the URL, for both the top and the
		// bottom slot; a null image falls back to tempImg with the default URL.
		MenuCanvas.addImg = (Image) vec.elementAt(0);

		MenuCanvas.addURL = (String) vec.elementAt(1);

		// for bottum add================================
		MenuCanvas.addImg1 = (Image) vec.elementAt(0);

		MenuCanvas.addURL1 = (String) vec.elementAt(1);

		if (MenuCanvas.addImg == null) {
			MenuCanvas.addImg = tempImg;
			MenuCanvas.addURL = "http://www.studio.example/";
		}
		if (MenuCanvas.addImg1 == null) {
			MenuCanvas.addImg1 = tempImg;
			MenuCanvas.addURL1 = "http://www.studio.example/";
		}
		mypaint();

	}

	/*
	 * Called if the ads request fails; falls back to the local ad image
	 */
	public void adsReceivedError(int errorCode) {
		try {
			// If LoadImage failed to load tempImg, both slots end up null and drawAdd's catch
			// skips the ad drawing.
			MenuCanvas.addImg1 = MenuCanvas.addImg = tempImg;
			MenuCanvas.addURL = "http://www.studio.example/";
			MenuCanvas.addURL1 = "http://www.studio.example/";
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	private void drawAdd(Graphics g) {
		try {

			// A yellow bar marks the selected ad; the top bar starts AdsHeightDisplacement above
			// the screen top and is 2 pixels taller than the ad.
			if (selectedMenu ==0) {
				g.setColor(246, 234, 46);
				g.fillRect(0, (0 - AdsHeightDisplacement),
						MenuCanvas.addImg.getWidth(), MenuCanvas.addImg.getHeight() + 2);
			}
			if (selectedMenu == (MaxMenuItem + 1)) {
				g.setColor(246, 234, 46);
				g.fillRect(0, (screenH
						- MenuCanvas.addImg1.getHeight() - 2+ AdsHeightDisplacement),
						MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
			}
			// Only the bottom ad image is drawn here, lowered by AdsHeightDisplacement. Any
			// exception, such as one from an ad image that is still null, skips the rest.
			g.drawImage(MenuCanvas.addImg1, 0, (screenH - MenuCanvas.addImg1.getHeight() + AdsHeightDisplacement), 0);
		} catch (Exception e) {

		}
		
	}

	void openBottumURl() {

		try {
			// platformRequest hands the URL to the device; failures are swallowed so the game
			// keeps running.
			AppMidlet.platformRequest(MenuCanvas.addURL1);

		} catch (Exception ee) {
		}
	}

	void openTopURl() {

		try {
			AppMidlet.platformRequest(MenuCanvas.addURL);

		} catch (Exception ee) {
		}
	}

}
