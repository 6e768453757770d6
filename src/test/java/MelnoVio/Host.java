package MelnoVio;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Starts ApplicationMidlet in MicroEmulator's Headless host on the README's 240x320 device, and
 * waits on what it shows.
 */
class Host {

	/**
	 * One midlet is shared by all tests in the JVM and launched on first use.
	 */
	static ApplicationMidlet midlet;
	/** The host's last message, such as the URL that a platformRequest asks it to open. */
	static volatile String message = "";

	static {
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable t) {
				// Volatile because the host writes it while a test thread polls it.
				message = text;
			}
		});
	}

	static ApplicationMidlet launch() {
		// The 240x320 device matches Constants, so the layout and the pixel positions line up.
		Headless.main(new String[] { "--resizableDevice", "240", "320", "--usesystemclassloader",
				"MelnoVio.ApplicationMidlet" });
		midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
		await(() -> midlet.display != null);
		return midlet;
	}

	/** The running midlet's menu, back on its main screen with Play selected. */
	static MenuCanvas menu() {
		if (midlet == null) {
			launch();
		}
		await(() -> midlet.MC != null);
		// Resets screen and selection, since earlier tests may have left them changed.
		midlet.StartMenuScreen();
		await(() -> shown() == midlet.MC);
		midlet.MC.Currentscreen = midlet.MC.MScreen;
		midlet.MC.selectedMenu = 1;
		return midlet.MC;
	}

	static Displayable shown() {
		return midlet.display.getCurrent();
	}

	static void await(BooleanSupplier condition) {
		// Polls every 10 ms and fails the test after 15 s.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	static void awaitURL(String url) {
		await(() -> message.endsWith(url));
		// Cleared so a later wait cannot match the same message.
		message = "";
	}

	static Image frame() {
		return Image.createImage(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
	}

	static int pixel(Image img, int x, int y) {
		int[] rgb = new int[1];
		img.getRGB(rgb, 0, 1, x, y, 1, 1);
		// Masks off alpha so results compare as plain RGB.
		return rgb[0] & 0xffffff;
	}
}
