/*
 * Drives GameCanvas through the running midlet to check the game's rules. play() opens a game from
 * the menu as a user would, started() also waits until the ready overlay has ended, and idle()
 * builds a canvas whose timer is cancelled so that a test can call the rules itself. Tests change
 * fields of the canvas, its Concept or its sprites, then wait with Host.await because the game
 * moves on its own timer. Static fields such as GameCanvas.score and the stored best score outlast
 * a single test.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class GameTest {

	/**
	 * Colours of the centre pixel that center() is compared with, for the ready overlay, the
	 * game-over overlay, the pause overlay and the orientation notice.
	 */
	static final int READY = 0x28a03c, GAMEOVER = 0xb42828, PAUSE = 0x787878, NOTICE = 0x191919;

	/** Play from the menu, as a user starts a game. */
	static GameCanvas play() {
		// Host.menu() leaves Play selected, so -5 (fire) reaches StartGameScreen, which shows a
		// new canvas.
		Host.menu().keyPressed(-5);
		Host.await(() -> Host.shown() instanceof GameCanvas);
		return (GameCanvas) Host.shown();
	}

	static GameCanvas started() {
		GameCanvas gc = play();
		Host.await(() -> !gc.ready && GameCanvas.beginGame);
		return gc;
	}

	/** A canvas that the host neither shows nor ticks, for testing the game rules directly. */
	static GameCanvas idle() {
		GameCanvas gc = new GameCanvas(Host.menu().AppMidlet);
		// With its timer cancelled, nothing moves unless the test calls the rules.
		gc.AnimationTimer.cancel();
		return gc;
	}

	static int center(GameCanvas gc) {
		Image img = Host.frame();
		// Paints one frame into a 240x320 off-screen image and reads its middle pixel at
		// (120,160).
		gc.paint(img.getGraphics());
		return Host.pixel(img, 120, 160);
	}

	@Test
	public void playShowsTheReadyOverlayThenStartsByItself() {
		GameCanvas gc = play();
		assertEquals(READY, center(gc));
		Host.await(() -> !gc.ready && GameCanvas.beginGame);
	}

	@Test
	public void okLaunchesTheEggAndALandingScoresAndScrolls() {
		GameCanvas gc = started();
		Bucket target = gc.con.bucketClassObj[1];
		target.property = 5;
		// Moving the next bucket to the lowest bucket's x places it straight above the egg, so the
		// launch lands on it.
		target.bucketStartX = gc.con.bucketClassObj[0].bucketStartX;
		gc.keyPressed(-5);
		assertTrue(gc.con.eggobject.inAir);
		// The test expects a landing to be worth 10.
		Host.await(() -> GameCanvas.score == 10);
		Bucket lowest = gc.con.bucketClassObj[0];
		// Waits for the scroll to end: bucketDown is cleared and the former lowest bucket stands
		// at YposArray[4].
		Host.await(() -> !gc.con.bucketDown && lowest.bucketStartY == Bucket.YposArray[4]);
		// every bucket scrolled one row: the target now stands on the lowest row
		assertEquals(Bucket.YposArray[0], target.bucketStartY);
		// The best score is stored under MAXscore as text that parses as a double.
		assertTrue(Double.parseDouble(rms_counter.Get("MAXscore")) >= 10);
	}

	@Test
	public void leftAndRightRollTheEggOffItsBucketAtTheCostOfAChance() {
		GameCanvas gc = started();
		Eggs egg = gc.con.eggobject;
		// -3 and -4 are left and right; holding left takes displacement below zero, then right
		// takes it to half a bucket's width, which the test expects to cost one chance and show a
		// message.
		gc.keyPressed(-3);
		Host.await(() -> egg.displacement < 0);
		gc.keyReleased(-3);
		gc.keyPressed(-4);
		Host.await(() -> egg.displacement >= gc.bucketImg.getWidth() / 2);
		gc.keyReleased(-4);
		Host.await(() -> egg.gameCounter == 1 && egg.displayMessage);
	}

	@Test
	public void fireFromTheLeftCostsAChance() {
		GameCanvas gc = started();
		Evil evil = gc.con.evilObject;
		// armed as Concept.rearmFire arms it
		evil.fireX = evil.imgEvil.getWidth() / 2;
		evil.fire = 1;
		Host.await(() -> gc.con.eggobject.gameCounter == 1 && gc.con.eggobject.displayMessage);
	}

	@Test
	public void theLastChanceShowsGameOverThenTheResultScreen() {
		GameCanvas gc = started();
		Eggs egg = gc.con.eggobject;
		// One chance left, and a displacement of half a bucket's width rolls the egg off, so the
		// game ends.
		egg.gameCounter = egg.lifes - 1;
		egg.displacement = gc.bucketImg.getWidth() / 2;
		Host.await(() -> gc.boolGameOver);
		assertEquals(GAMEOVER, center(gc));
		// The game-over overlay is shown first and the result screen comes later.
		Host.await(() -> gc.CurrentScreen == gc.RScreen);
	}

	@Test
	public void theResultScreenPlaysAgainOrReturnsToTheMenu() {
		GameCanvas gc = play();
		for (int round = 1; round <= 2; round++) {
			// Setting boolGameOver directly ends the round without playing it.
			gc.boolGameOver = true;
			Host.await(() -> gc.CurrentScreen == gc.RScreen);
			if (round == 1) {
				gc.keyPressed(-5);
			} else {
				// Five pixels below the top edge of the play-again row, inside its 40-pixel
				// height.
				gc.pointerPressed(120, gc.drawResult.PlayAgainY + 5);
			}
			assertEquals(gc.GScreen, gc.CurrentScreen);
			assertFalse(gc.boolGameOver);
		}
		gc.gameOver();
		// On the result screen, -7 returns to the menu, as in DrawResultPage.keyPressed.
		gc.keyPressed(-7);
		Host.await(() -> Host.shown() instanceof MenuCanvas);
	}

	@Test
	public void downToTheBottomAdPausesOkOpensItsLinkAndUpResumes() {
		GameCanvas gc = started();
		// -2 (down) during play pauses the game and selects the bottom ad; -5 then opens its link
		// and -1 (up) resumes.
		gc.keyPressed(-2);
		assertTrue(gc.boolPause);
		assertEquals(PAUSE, center(gc));
		gc.keyPressed(-5);
		Host.awaitURL(MenuTest.STUDIO);
		gc.keyPressed(-1);
		assertFalse(gc.boolPause);
		assertTrue(GameCanvas.beginGame);
	}

	@Test
	public void backKeyAndBackImageReturnToTheMenu() {
		play().keyPressed(-7);
		Host.await(() -> Host.shown() instanceof MenuCanvas);
		// (235,315) lies in the bottom-right corner, where the back image is drawn.
		play().pointerReleased(235, 315);
		Host.await(() -> Host.shown() instanceof MenuCanvas);
	}

	@Test
	public void aResizeShowsTheOrientationNotice() {
		GameCanvas gc = play();
		gc.sizeChanged(320, 240);
		assertEquals(NOTICE, center(gc));
		// Going back to 240x320 keeps later tests on the usual layout.
		gc.sizeChanged(240, 320);
	}

	@Test
	public void aLandingCountsOnlyInTheMiddleThreeFifthsOfTheTarget() {
		Concept con = idle().con;
		Bucket target = con.bucketClassObj[1];
		Eggs egg = con.eggobject;
		// The egg's centre is tried at fifth and 4*fifth, the edges of the middle three fifths,
		// and at fifth+1 inside them; the assert allows a single landing worth 10.
		int fifth = target.spriteBucket.getWidth() / 5;
		int half = egg.spriteEgg.getWidth() / 2;
		egg.checkcollison = true;
		// eggStartY is the egg's top, so this puts its vertical centre on the bucket's top edge.
		egg.eggStartY = target.bucketStartY - egg.spriteEgg.getHeight() / 2;
		for (int centre : new int[] { fifth, 4 * fifth, fifth + 1 }) {
			// eggStartX is the egg's left edge, so taking off half its width puts its centre that
			// many pixels into the bucket.
			egg.eggStartX = target.bucketStartX + centre - half;
			con.draw(Host.frame().getGraphics());
		}
		assertEquals(10, con.scoreCounter);
	}

	@Test
	public void chancesAreCountedDownToGameOver() {
		GameCanvas gc = idle();
		Eggs egg = gc.con.eggobject;
		for (int chance = 1; chance <= egg.lifes; chance++) {
			assertFalse(gc.boolGameOver);
			// Each call with the egg at the canvas's bottom edge costs one chance; after lifes
			// calls the game is over.
			egg.eggStartY = Constants.CANVAS_HEIGHT;
			egg.eggFall();
		}
		assertTrue(gc.boolGameOver);
	}

	@Test
	public void theBestScoreIsStoredAndReadBack() {
		GameCanvas gc = idle();
		assertEquals("", rms_counter.Get("never stored"));
		rms_counter.Set("MAXscore", "120.0");
		gc.SetInitialValue();
		// SetInitialValue reloads MAXscore: an unparsable value leaves the previous 120 in place,
		// and an empty one gives 0.
		assertEquals(120, GameCanvas.MAXscore, 0);
		rms_counter.Set("MAXscore", "not a number");
		gc.SetInitialValue();
		assertEquals(120, GameCanvas.MAXscore, 0);
		rms_counter.Set("MAXscore", "");
		gc.SetInitialValue();
		assertEquals(0, GameCanvas.MAXscore, 0);
	}
}
