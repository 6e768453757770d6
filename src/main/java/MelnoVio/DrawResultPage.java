package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Result screen shown after game over: score, best score and a play-again row.
 */
public class DrawResultPage {

	GameCanvas GC;
	ApplicationMidlet AppMidlet;
	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;
	Font ResultFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
			Font.SIZE_MEDIUM);
	int RowHeight = 40;
	// The play-again row's top edge
	int PlayAgainY = screenH / 2 + RowHeight / 2;

	public DrawResultPage(GameCanvas GC, ApplicationMidlet AppMidlet) {
		this.GC = GC;
		this.AppMidlet = AppMidlet;
	}

	void drawResultPage(Graphics g) {
		g.setFont(ResultFont);
		g.setColor(255, 255, 255);
		// The rows run upward from PlayAgainY (180 on a 320-high canvas): best at 140, score at
		// 100. The cast drops any fraction.
		g.drawString("SCORE : " + (int) GameCanvas.score, screenW / 2, PlayAgainY - 2
				* RowHeight, Graphics.TOP | Graphics.HCENTER);
		g.drawString("BEST : " + (int) GameCanvas.MAXscore, screenW / 2, PlayAgainY
				- RowHeight, Graphics.TOP | Graphics.HCENTER);
		g.setColor(246, 234, 46);
		g.drawString("PLAY AGAIN", screenW / 2, PlayAgainY, Graphics.TOP | Graphics.HCENTER);
	}

	// -5 plays again on this canvas, -7 (right soft key) returns to the menu
	void keyPressed(int keyCode) {
		if (keyCode == -5) {
			GC.SetInitialValue();
		} else if (keyCode == -7) {
			AppMidlet.StartMenuScreen();
		}
	}

	/**
	 * A tap on the play-again row plays again; the back image is handled by GameCanvas.
	 */
	void pointerReleased(int x, int y) {
		// On a 320-high canvas the row spans y 180 to 219. x is not checked, so the full width
		// counts.
		if (y >= PlayAgainY && y < PlayAgainY + RowHeight) {
			GC.SetInitialValue();
		}
	}
}
