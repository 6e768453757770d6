/*
 * Checks the start and the exit of the midlet: the full-screen ad must come before the menu, and
 * again before the midlet ends.
 */
package MelnoVio;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class StartExitTest {

	@Test
	public void startShowsTheAdThenTheMenu() {
		Host.launch();
		Host.await(() -> Host.shown() instanceof WrapperAd);
		Host.await(() -> Host.shown() instanceof MenuCanvas);
		assertNotNull(LoadingCanvas.back);
		assertNotNull(MenuCanvas.addImg);
	}

	@Test
	public void exitShowsTheAdThenEndsTheMidlet() {
		MenuCanvas mc = Host.menu();
		ApplicationMidlet midlet = Host.midlet;
		for (int key : new int[] { -2, -2, -2, -5 }) {
			mc.keyPressed(key);
		}
		Host.await(() -> Host.shown() instanceof WrapperAd);
		// Cleared so that the next Host.menu() launches a new midlet.
		Host.midlet = null;
		Host.await(() -> MIDletBridge.getMIDletContext(midlet) == null);
	}
}
