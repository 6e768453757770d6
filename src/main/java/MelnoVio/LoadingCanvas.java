package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shown while the midlet loads the images that every screen shares.
 */
public class LoadingCanvas extends Canvas {

	/**
	 * The back button in the bottom-right corner; lower than the 50-pixel ad banner.
	 */
	public static Image back;

	public LoadingCanvas() {
		setFullScreenMode(true);
	}

	protected void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(255, 255, 255);
		g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.HCENTER
				| Graphics.BASELINE);
	}

	/**
	 * A new w x h image, each pixel taken from the nearest source pixel, alpha kept.
	 */
	public static Image scaleImage(Image src, int w, int h) {
		int srcW = src.getWidth();
		int srcH = src.getHeight();
		int[] srcPixels = new int[srcW * srcH];
		src.getRGB(srcPixels, 0, srcW, 0, 0, srcW, srcH);
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				// Integer division floors the source index. For example, scaling 120 wide to 240,
				// x 5 reads source column 5*120/240 = 2.
				pixels[y * w + x] = srcPixels[(y * srcH / h) * srcW + x * srcW / w];
			}
		}
		return Image.createRGBImage(pixels, w, h, true);
	}
}
