package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Shows the fixed disclaimer text wrapped to the screen width, with the ad separator bars and a
 * back image.
 */
public class DisclamerScreen {

	public MenuCanvas MC;
	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;

	int Disclaimerj;
	int Disclaimery;
	String DisclaimerText = "This app is for fun and entertainment based on Jumping and Bouncing. The results are for entertainment purposes only, and as such, they come with no guarantee of accuracy.";
	String[] Disclaimerarray;
	Font DisclaimerFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
			Font.SIZE_SMALL);


	public DisclamerScreen(MenuCanvas MC) {
		this.MC = MC;
	}

	void draw(Graphics g) {
		g.setColor(255, 255, 255);

		// The text is re-wrapped on every draw call.
		Disclaimerarray = getTextRows(DisclaimerText, DisclaimerFont, screenW);


		// Text starts 5 pixels below the top ad image, shifted up by AdsHeightDisplacement; addImg
		// must be non-null here or draw throws.
		Disclaimery = MC.addImg.getHeight() + 5-MC.AdsHeightDisplacement;
		 Disclaimerj = 0;

		g.setFont(DisclaimerFont);
		while (Disclaimerj < Disclaimerarray.length) {
			// Each row is drawn at x = 2 with anchor 0, one font height below the last.
			g.drawString(Disclaimerarray[Disclaimerj], 2, Disclaimery, 0);
			Disclaimery += DisclaimerFont.getHeight();
			Disclaimerj++;
		}

		drawAdd(g);
		drawBack(g);

	}

	private void drawAdd(Graphics g) {

		try {
			if (MC.addImg != null) {

				g.setColor(246, 234, 46);

				// Two-pixel bar at the lower edge of the top ad area.
				g.fillRect(0, MC.addImg.getHeight()-MC.AdsHeightDisplacement, screenW, 2);

			}

			if (MC.addImg1 != null) {

				g.setColor(246, 234, 46);

				// The bottom bar is gated on addImg1 but sized from addImg; any exception here is
				// swallowed so the rest of the screen still draws.
				g.fillRect(0, screenH - MC.addImg.getHeight() - 2+ MC.AdsHeightDisplacement, screenW,
						2);
			}

		} catch (Exception e) {
		}

	}

	void drawBack(Graphics g) {

		// The back image sits flush in the bottom-right corner.
		g.drawImage(LoadingCanvas.back, screenW-LoadingCanvas.back.getWidth(), screenH-LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);

	}

	void loadImage() {


	}
	/* key handling ************/
	  protected void keyPressed(int keyCode) {
	        // Only the five codes listed below do anything; all other keys are ignored.
	        switch (keyCode) {
	            /**
	             * -1 = up, -2 = down, -5 = select,
	             * -6 = left soft key, -7 = right soft key
	             */
	            case -7:
	                HandleRight();
	                break;
	            case -6:
	                HandleLeft();
	                break;
	            case -5:
	                HandelOKKey();
	                break;
	            case -2:
	                HandleDown();
	                break;
	            case -1:
	                HandleUp();
	                break;
	            default:
	                break;
	        }

	    }

	    /**
	     * Handle Up Key pressed
	     */
	    private void HandleUp() {

	    }

	    /**
	     * Handle Down Key pressed
	     */
	    private void HandleDown() {

	    }

	 
	    /**
	     * Handle OK Key pressed: open the ad link
	     */
	    private void HandelOKKey() {

	        try {

	        	// Any failure opening addURL1 is caught and only printed, so the screen stays as
	        	// it is.
	        	MC.AppMidlet.platformRequest(MC.addURL1);

	        } catch (Exception ee) {
	            System.out.println("Add");
	        }

	    }

	    /**
	     * Handle Left Key pressed
	     */
	    private void HandleLeft() {

	    }

	    /**
	     * Handle Right Key pressed
	     */
	    private void HandleRight() {

	        // The right soft key returns to the main screen.
	        MC.Currentscreen = MC.MScreen;

	    }

	    /**
	     * Calculate Selection Item with Respect to X and Y
	     *
	     * @param x
	     * @param y
	     */
	   void calculateSelectionitem(int x, int y) {

		   // Only prints which ad band was touched; the actual action happens on release.
		   if (y < MC.addImg.getHeight() ) {
	        	 System.out.println("Top ADS");
	        	
	        }   else  if ( y >= screenH - MC.addImg.getHeight() ){
	        	System.out.println("Bottum ADS");}
	        	}
	    /**
	     * Pointer Pressed
	     *
	     * @param x
	     * @param y
	     */
	    protected void pointerPressed(int x, int y) {

	    	calculateSelectionitem(x, y);

	    }

	    /**
	     * Pointer Released
	     *
	     * @param x
	     * @param y
	     */
		protected void pointerReleased(int x, int y) {
			// The first three cases open the ad link: above the back image, left of the back
			// image, or inside the top ad band.
			if (x > 0 && x < screenW && y > screenH - MC.addImg.getHeight() && y < screenH-LoadingCanvas.back.getHeight())
				keyPressed(-5);
			
			else if (x > 0 && x < screenW - LoadingCanvas.back.getWidth() && y > screenH - MC.addImg.getHeight() && y < screenH)
				keyPressed(-5);

			else if (x > 0 && x < screenW && y > 0 && y < MC.addImg.getHeight())
				keyPressed(-5);

			else if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight())
				{
				// A release inside the bottom-right back image returns to the main screen.
				MC.Currentscreen = MC.MScreen;

				}

		}

	  

	    /**
	     * Pointer Dragged
	     *
	     * @param x
	     * @param y
	     */
	    protected void pointerDragged(int x, int y) {

	    }

	    /**
	     * Wraps text at spaces into rows no wider than width, measured with font; a single word
	     * wider than width still gets its own row.
	     */
	    public static String[] getTextRows(String text, Font font, int width) {

	        char spaceChar = ' ';
	      // Holds the character after the current space while the space is more than three
	      // characters from the end; nearer the end it is empty.
	      String charAfterSpace = ""; 
	      // A "!" right after a space forces a row break after the current word, and that "!" is
	      // skipped.
	      String breakMarker="!";
	      
	        Vector rowsVector = new Vector();
	        StringBuffer currentRowText = new StringBuffer();

	        int prevIndex = 0;
	        // With no space, the whole text becomes one token.
	        int currIndex = text.indexOf(spaceChar);
	        if (currIndex == -1) {
	            currIndex = text.length();
	        }
	        int rowWidth = 0;
	        int tokenWidth = 0;
	        int whitespaceWidth = font.stringWidth(" ");
	        String currentToken = null;
	      

	        while (currIndex != -1) {
	            // get next break (space) position and extract word (token)
	            currentToken = text.substring(prevIndex, currIndex);
	            
	            if(currIndex < text.length()-3)
	            charAfterSpace = text.substring(currIndex+1, currIndex+2);
	            else
	            charAfterSpace = "";

	            // calculate width of word
	            tokenWidth = font.stringWidth(currentToken);

	            // check if last word + current word + whitespace is bigger then
	            // allowed then
	            // go to new row
	            rowWidth += tokenWidth;
	            // A separating space counts only when the row already has text.
	            if (currentRowText.length() > 0) {
	                rowWidth += whitespaceWidth;
	            }
	            if ((currentRowText.length() > 0 && rowWidth > width)||(breakMarker.equalsIgnoreCase(charAfterSpace))) {
	                // On a forced break the word ends the current row; on a width break it starts
	                // the next row.
	                if(breakMarker.equalsIgnoreCase(charAfterSpace)){currentRowText.append(currentToken);}
	                
	                rowsVector.addElement(currentRowText.toString());

	                // ad token to new current row buffer
	                currentRowText.setLength(0);
	               if( !breakMarker.equalsIgnoreCase(charAfterSpace))
	               {
	                currentRowText.append(currentToken);
	                
	               }
	                
	                
	                // The new row starts with this word's width, or empty when the word was
	                // appended to the finished row.
	                rowWidth = tokenWidth;
	                if(breakMarker.equalsIgnoreCase(charAfterSpace)){rowWidth = 0;}

	            } else {
	            	
	                // else add token to current row buffer
	                if (currentRowText.length() > 0) {
	                    currentRowText.append(spaceChar);
	                }
	                currentRowText.append(currentToken);

	            }
	            

	            

	            // The final token has been placed; the remaining buffer is flushed after the loop.
	            if (currIndex == text.length()) {
	                // all processes text flush current row buffer and exit
	                break;
	            }

	            // update indexes and search for next token
	            if(breakMarker.equalsIgnoreCase(charAfterSpace))
	            {prevIndex = currIndex + 2; }
	            else {
	            prevIndex = currIndex + 1;
	            }
	            currIndex = text.indexOf(spaceChar, prevIndex);
	            if (currIndex == -1) {
	                // A missing later space makes the rest of the text the last token.
	                currIndex = text.length();
	            }

	        }

	        // collect the remaining chars of buffer and adds last rows
	        if (
	                currentRowText.length() > 0) {
	            rowsVector.addElement(currentRowText.toString());
	        }

	        // covert rows vector array and return
	        String[] rowsArray = new String[rowsVector.size()];
	        // Returns an empty array for empty text only if no token was added; an empty string
	        // still yields one empty row.
	        rowsVector.copyInto(rowsArray);
	        return rowsArray;

	    }

	
}
