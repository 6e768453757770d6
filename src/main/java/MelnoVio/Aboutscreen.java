/*
 * Shows a static about screen and lets the player move a selection between a top ad strip, a
 * privacy-policy link and a bottom ad strip, by key or by touch. draw stacks the text lines below
 * the top ad image and then underlines or bars whichever item SelectedItem names. keyPressed and
 * the pointer handlers change SelectedItem, and the fire key opens that item's URL through the
 * MIDlet's platformRequest. MenuCanvas supplies the ad images, URLs and vertical displacement, and
 * takes control back when Currentscreen is switched to MScreen.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {

	public  MenuCanvas MC;
	/**
	 * Screen size is copied from Constants once, when the object is built.
	 */
	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;
	Font Aboutfont = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_PLAIN, Font.SIZE_SMALL);
	
	/**
	 * SelectedItem 0 is the top ad, 1 the link and MaxItem+1 (that is, 2) the bottom ad; the
	 * screen opens on the link.
	 */
	int SelectedItem=1,MaxItem=1;
	int selectedMenuMinValue,selectedMenuMaxValue;
	/**
	 * Index 0 lets selection reach the top ad and index 1 the bottom ad; selectedMenuMinMaxValue
	 * reads them.
	 */
	boolean[]isAdsOn={true,true};
	public Aboutscreen(MenuCanvas MC) {
		super();
		this.MC = MC;
		selectedMenuMinMaxValue();
	}
	/**
	 * With both flags true the range is 0..2, which HandleUp and HandleDown wrap within.
	 */
	void selectedMenuMinMaxValue()
	{
		if(isAdsOn[0])
		{
			selectedMenuMinValue = 0;
		}
		else
		{
			selectedMenuMinValue = 1;
		}
		if(isAdsOn[1])
		{
			selectedMenuMaxValue = MaxItem+1;
		}
		else
		{
			selectedMenuMaxValue = MaxItem;
		}
	}
	void draw(Graphics g)
	{
		g.setColor(255, 255, 255);
		g.setFont(Aboutfont);
		// Rows are spaced one font height plus 5 apart below the ad image, e.g. ad height 50, font
		// height 12, no displacement gives y = 55, 72, 89, 106, 123.
		g.drawString("Jump", screenW / 2,MC.addImg.getHeight()+5-MC.AdsHeightDisplacement, Graphics.TOP|Graphics.HCENTER);
		g.drawString("Monkey Jump", screenW / 2,MC.addImg.getHeight()+5+Aboutfont.getHeight()+5-MC.AdsHeightDisplacement, Graphics.TOP|Graphics.HCENTER);
		g.drawString("Version: 1.0.0", screenW / 2,MC.addImg.getHeight()+5+2*(Aboutfont.getHeight()+5)-MC.AdsHeightDisplacement, Graphics.TOP|Graphics.HCENTER);
		g.drawString("Developed By:", screenW / 2,MC.addImg.getHeight()+5+3*(Aboutfont.getHeight()+5)-MC.AdsHeightDisplacement, Graphics.TOP|Graphics.HCENTER);
		g.drawString("Bright Studio", screenW / 2,MC.addImg.getHeight()+5+4*(Aboutfont.getHeight()+5)-MC.AdsHeightDisplacement, Graphics.TOP|Graphics.HCENTER);
		drawHyperLink(g);   
		drawBack(g);
		drawAdd(g);
		drawBack(g);
	}
	private void drawHyperLink(Graphics g) {
		g.setColor(255, 255, 255);
		// The link sits one text row above the bottom ad strip, the same band
		// calculateSelectionitem treats as the link.
		g.drawString("Read Privacy policy", screenW / 2,screenH-MC.addImg.getHeight()-(Aboutfont.getHeight()+5)+MC.AdsHeightDisplacement,Graphics.TOP|Graphics.HCENTER);
	}
	/**
	 * Draws a 2-pixel yellow bar under the top ad or above the bottom ad when one is selected,
	 * otherwise an underline under the link in the current white colour. Any exception, for
	 * instance from a null ad image, is swallowed so draw carries on.
	 */
	private void drawAdd(Graphics g) {
		try{
			if(MC.addImg != null && SelectedItem==0)
			{
				g.setColor(246, 234, 46);
				g.fillRect(0, MC.addImg.getHeight()-MC.AdsHeightDisplacement,screenW,2);
			}
			else if(MC.addImg1 != null && SelectedItem==(MaxItem+1))
			{
				g.setColor(246, 234, 46);
				g.fillRect(0, screenH-MC.addImg.getHeight()-2+MC.AdsHeightDisplacement,screenW,2);
			}
			else
			{
				g.fillRect(screenW / 2-Aboutfont.stringWidth("Read Privacy policy")/2, screenH-MC.addImg.getHeight()-5+MC.AdsHeightDisplacement, Aboutfont.stringWidth("Read Privacy policy"), 2);
			}
		}catch (Exception e) {
		}
	}
	void drawBack(Graphics g)
	{
		
		// Anchors the back image in the bottom-right corner, the area pointerReleased treats as
		// the back button.
		g.drawImage(LoadingCanvas.back,screenW-LoadingCanvas.back.getWidth(), screenH-LoadingCanvas.back.getHeight(), Graphics.TOP|Graphics.LEFT);
	
	}
	void loadImage()
	{

	}
	/**
	 * -1 and -2 move the selection, -7 returns to the menu, -6 does nothing and -5 activates the
	 * selected item.
	 */
	protected void keyPressed(int keyCode) {
		switch (keyCode) {
		case -1:
			HandleUp();
			break;
		case -2:
			HandleDown();
			break;
		case -7:
			HandleRight();
			break;
		case -6:
			HandleLeft();
			break;
		case -5:
			HandelOKKey();
			break;
		}

	}
	private void HandleUp() {
		// Going up from 0 wraps to the maximum, 2.
		SelectedItem--;
		if(SelectedItem<selectedMenuMinValue)
			SelectedItem=selectedMenuMaxValue;
	}
	private void HandleDown() {
		// Going down from 2 wraps to 0.
		SelectedItem++;
		if(SelectedItem>selectedMenuMaxValue)
			SelectedItem=selectedMenuMinValue;
	}
	private void HandelOKKey() {
		// Each branch opens one URL; a failing request only prints to the console, and the screen
		// stays as it is.
		if(SelectedItem==0)
		{
			try {
				MC.AppMidlet.platformRequest(MC.addURL);
			} catch (Exception ee) {
				System.out.println("Add");
			}
		}
		else if(SelectedItem==1)
		{
			try {
				MC.AppMidlet.platformRequest("http://www.brightstudio.example/privacy-policy.html");
			} catch (Exception ee) {
				System.out.println("Add");
			}
		}
		else if(SelectedItem==MaxItem+1)
		{
			try {
				MC.AppMidlet.platformRequest(MC.addURL1);
			} catch (Exception ee) {
				System.out.println("Add");
			}
		}
	
	}
	private void HandleLeft() {
	}
	private void HandleRight() {
		// Handing Currentscreen back to MScreen gives drawing and input back to the menu.
		MC.Currentscreen=MC.MScreen;
	}
	
	void calculateSelectionitem(int x, int y) {
		// Picks the item from y alone. For example, screen height 320, ad height 50 and font
		// height 12 give top ad for y < 50, bottom ad for y ≥ 270 and link for 253 ≤ y < 270;
		// other y keep the current selection.
		if (y < MC.addImg.getHeight()) {
			System.out.println("Top ADS");
			SelectedItem = 0;
		}else if (y >= screenH - MC.addImg.getHeight()) {
			System.out.println("Bottum ADS");
			SelectedItem = 2;
			}
				else if (y >= screenH - MC.addImg.getHeight()-(Aboutfont.getHeight()+5)&& y < screenH - MC.addImg.getHeight()) {
				System.out.println("HyperLink");
				SelectedItem = 1;
					   }
	}
	protected void pointerPressed(int x, int y) {
		calculateSelectionitem(x, y);
	}
	protected void pointerDragged(int x, int y) {
	}
	protected void pointerReleased(int x, int y) {
		// Tests run in order and the first match wins. The bottom ad band outside the back image,
		// the link row and the top ad band each fire -5 on the item chosen by pointerPressed, and
		// only the back-image corner returns to the menu.
		if (x > 0 && x < screenW)
			if (y > screenH - MC.addImg.getHeight()
					&& y < screenH - LoadingCanvas.back.getHeight()) {
				keyPressed(-5);
				return;
			}
		if (x > 0 && x < screenW - LoadingCanvas.back.getWidth())
			if (y > screenH - MC.addImg.getHeight() && y < screenH) {
				keyPressed(-5);
				return;
			}
		if (y >= screenH - MC.addImg.getHeight()-(Aboutfont.getHeight()+5)&& y < screenH - MC.addImg.getHeight()) {
			keyPressed(-5);
			return;
				   }
		if (x > 0 && x < screenW)
			if (y > 0 && y < MC.addImg.getHeight()) {
				keyPressed(-5);
				return;
			}
		if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH-LoadingCanvas.back.getHeight()) {
			MC.Currentscreen=MC.MScreen;
		}
	}

}
