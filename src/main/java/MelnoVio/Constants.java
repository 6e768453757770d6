package MelnoVio;

/**
 * The canvas size that the game's layout is worked out for.
 */
public class Constants {

	/**
	 * Layout and scaled images use these values, not the real canvas size.
	 */
	public static final int CANVAS_WIDTH = 240;
	public static final int CANVAS_HEIGHT = 320;
}
