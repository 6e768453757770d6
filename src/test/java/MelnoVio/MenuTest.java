/*
 * Checks MenuCanvas through the running midlet: keys and taps on the main screen, the About and
 * Disclaimer screens, the ad banners and the text wrapping. Each test starts from Host.menu(), on
 * the main screen with Play selected. The banners are the fallback image and link that
 * adsReceivedError sets, because the ad request fails at once. Links that are opened are seen
 * through Host.awaitURL.
 */
package MelnoVio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class MenuTest {

	/**
	 * BANNER is the fallback banner's colour where the test samples it; YELLOW is the 246,234,46
	 * of the selection.
	 */
	static final int BANNER = 0x1e8c96, YELLOW = 0xf6ea2e;
	static final String STUDIO = "http://www.studio.example/";

	/**
	 * A press followed by a release at the same point, which is how a tap reaches the canvas.
	 */
	static void tap(MenuCanvas mc, int x, int y) {
		mc.pointerPressed(x, y);
		mc.pointerReleased(x, y);
	}

	@Test
	public void upAndDownWrapThroughItemsAndBannersAndOkOpensTheBannerLink() {
		MenuCanvas mc = Host.menu();
		Image img = Host.frame();
		mc.paint(img.getGraphics());
		assertEquals(BANNER, Host.pixel(img, 5, 5));
		assertEquals(BANNER, Host.pixel(img, 5, 315));
		mc.keyPressed(-1);
		mc.paint(img.getGraphics());
		// Up from Play selects the top banner (0); the yellow rectangle is 2 pixels taller than
		// the 50-pixel banner, so y 50 falls in its border.
		assertEquals(YELLOW, Host.pixel(img, 5, 50));
		mc.keyPressed(-1);
		// Up from 0 wraps to MaxMenuItem + 1 = 5, the bottom banner; two downs go 5 to 0 to 1.
		assertEquals(5, mc.selectedMenu);
		mc.keyPressed(-2);
		mc.keyPressed(-2);
		assertEquals(1, mc.selectedMenu);
		mc.keyPressed(-1);
		mc.keyPressed(-5);
		Host.awaitURL(STUDIO);
	}

	@Test
	public void aboutOpensThePrivacyLinkAndGoesBack() {
		MenuCanvas mc = Host.menu();
		mc.keyPressed(-2);
		mc.keyPressed(-5);
		assertEquals(mc.AScreen, mc.Currentscreen);
		mc.paint(Host.frame().getGraphics());
		mc.about.SelectedItem = 1; // the link, as a new About screen selects it
		mc.keyPressed(-5);
		Host.awaitURL("/privacy-policy.html");
		mc.keyPressed(-7);
		assertEquals(mc.MScreen, mc.Currentscreen);
	}

	@Test
	public void disclaimerWrapsWithinTheWidthAndGoesBack() {
		MenuCanvas mc = Host.menu();
		mc.keyPressed(-2);
		mc.keyPressed(-2);
		mc.keyPressed(-5);
		assertEquals(mc.DScreen, mc.Currentscreen);
		mc.paint(Host.frame().getGraphics());
		DisclamerScreen d = mc.disclaimer;
		assertTrue(d.Disclaimerarray.length > 1);
		for (String row : d.Disclaimerarray) {
			// Each wrapped row must fit the 240-pixel screen width.
			assertTrue(row, d.DisclaimerFont.stringWidth(row) <= d.screenW);
		}
		mc.keyPressed(-7);
		assertEquals(mc.MScreen, mc.Currentscreen);
	}

	@Test
	public void tapsOpenScreensBannersAndPlayAndTheBackImageReturns() {
		MenuCanvas mc = Host.menu();
		// itemTop(1) = 50 + 20 = 70 with 40-pixel rows, so y 130 gives row 60/40 = 1, which is
		// About; y 170 is Disclaimer, y 80 is Play, and y 10 lies inside the top banner.
		tap(mc, 120, 130);
		assertEquals(mc.AScreen, mc.Currentscreen);
		tap(mc, 230, 315);
		assertEquals(mc.MScreen, mc.Currentscreen);
		tap(mc, 120, 170);
		assertEquals(mc.DScreen, mc.Currentscreen);
		tap(mc, 230, 315);
		assertEquals(mc.MScreen, mc.Currentscreen);
		tap(mc, 120, 10);
		Host.awaitURL(STUDIO);
		tap(mc, 120, 80);
		Host.await(() -> Host.shown() instanceof GameCanvas);
	}

	@Test
	public void selectionWrapsPastAnAdSlotThatIsOff() {
		MenuCanvas mc = new MenuCanvas(Host.menu().AppMidlet);
		// With the top slot off the minimum selection is 1, so up from 1 wraps to 5 and down from
		// 5 wraps to 1.
		mc.isAdsOn[0] = false;
		mc.selectedMenuMinMaxValue();
		mc.keyPressed(-1);
		assertEquals(5, mc.selectedMenu);
		mc.keyPressed(-2);
		assertEquals(1, mc.selectedMenu);
	}

	@Test
	public void textRowsPutAWideWordOnItsOwnRowAndBreakAtBang() {
		Font font = Font.getDefaultFont();
		String wide = "WWWWWWWWWWWWWWWWWWWW";
		// A word wider than 40 pixels still gets a row of its own, and "!" starts a new row and is
		// dropped.
		assertArrayEquals(new String[] { "a", wide, "b" },
				DisclamerScreen.getTextRows("a " + wide + " b", font, 40));
		assertArrayEquals(new String[] { "one", "two three" },
				DisclamerScreen.getTextRows("one !two three", font, 240));
	}
}
