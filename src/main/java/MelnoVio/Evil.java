/*
 * Manages an enemy figure and its fire shot. loadImage must run before createSprite and
 * SetInitials, since both read the scaled image sizes. SetInitials places the enemy one image
 * width off the left edge, level with the first bucket row, and starts a Timer that runs
 * AnimationEvil every 100 ms after 500 ms. AcceleratePlayer slides the enemy in and moves the fire
 * while fire is 1; Eggs also clears fire and parks fireX at screenW while an egg is in the air.
 */
package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Evil {
	GameCanvas GC;
	int screenW = Constants.CANVAS_WIDTH;
	int screenH = Constants.CANVAS_HEIGHT;
	public Image imgEvil, imgFire;
	public int EvilStartX, EvilStartY, fireX, fireY;
	public int fire = 0;
	public int initial=0;
	public int Incrementer=0;
	public int IncrementLimit=50;
	public int Inc=0;
	public int IncLimit=100;
	/**
	 * Twelve of the sixteen frames of the 4 x 4 fire sheet; nextFrame cycles through them.
	 */
	int FrameSequencePlayer[] = { 0, 1, 2,  3, 4, 5, 6, 7,8 ,9 ,10 ,11};
	public Sprite spriteEvil;
	public Sprite spriteFire;

	
	Timer EvilAnimationTimer;

	public Evil(GameCanvas GC) {
		this.GC = GC;

	}

	public void SetInitials() {
		
		initial =0;
		
		// Starting fully off-screen lets AcceleratePlayer slide the enemy in one pixel per call
		// until x reaches 0.
		EvilStartX= -imgEvil.getWidth();
		EvilStartY = GC.con.bucketClassObj[0].YposArray[0] - imgEvil.getHeight();
		
		fireX = imgEvil.getWidth()/2;
		fireY = EvilStartY+imgEvil.getHeight()/2;
		
		fire = 0;
		startTimer();
		

	}

	public void loadImage() {
		loadFireImage();
		loadEvilImage();

	}

	public void loadEvilImage() {
		int FrameCols = 1, FrameRows = 1;
		try {
			// Size is a fraction of the screen, 1 x 1 frames, so the rounding steps never
			// change it.
			int Tempx = (int) (screenW * 0.125);
			int Tempy = (int) (screenH * 0.15625);
			Tempx = Tempx * FrameCols;
			Tempy = Tempy * FrameRows;
			if (Tempx % FrameCols != 0) {
				Tempx = Tempx - Tempx % FrameCols;
			}
			if (Tempy % FrameRows != 0) {
				Tempy = Tempy - Tempy % FrameRows;
			}

			imgEvil = LoadingCanvas.scaleImage(
					Image.createImage("/res/item/evil.png"), Tempx, Tempy);

		} catch (Exception e) {

		}
	}

	

	public void loadFireImage() {
		int FrameCols = 4, FrameRows = 4;
		try {
			int Tempx = (int) (screenW * 0.08333333333333331);
			int Tempy = (int) (screenH*0.0625);
			// Multiplying by 4 makes the size divisible by 4 already, so the trimming below never
			// changes it.
			Tempx = Tempx * FrameCols;
			Tempy = Tempy * FrameRows;
			if (Tempx % FrameCols != 0) {
				Tempx = Tempx - Tempx % FrameCols;
			}
			if (Tempy % FrameRows != 0) {
				Tempy = Tempy - Tempy % FrameRows;
			}

			imgFire = LoadingCanvas.scaleImage(Image.createImage("/res/item/fire.png"),
					Tempx, Tempy);

		} catch (Exception e) {

		}
	}

	public void createSprite() {
		
		spriteFire = new Sprite(imgFire, imgFire.getWidth()/4, imgFire.getHeight()/4);
		spriteFire.setFrameSequence(FrameSequencePlayer);
		spriteEvil = new Sprite(imgEvil, imgEvil.getWidth(), imgEvil.getHeight());
		

	}

	public void draw(Graphics g) {
		if(fire==1){
		spriteFire.setPosition(fireX, fireY);
		spriteFire.paint(g);
		}
		spriteEvil.setFrame(0);
		spriteEvil.setPosition(EvilStartX , EvilStartY );
		spriteEvil.paint(g);
	}

	public void startTimer() {
		// The null check keeps a restart through SetInitials from scheduling a second timer.
		if (EvilAnimationTimer == null) {
			EvilAnimationTimer = new Timer();
			EvilAnimationTimer.schedule(new AnimationEvil(this), 500, 100);
		}
	}

	public void AcceleratePlayer() {
		// initial goes from 0 to 1 once the entry slide ends; only SetInitials resets it.
		if (initial==0){
			EvilStartX++;
			if (EvilStartX>=0){
			initial=1;}
			
		}
		
		
		if (fire==1){
		
		
		// Fire moves 5 px per tick and switches off once at or past the right edge.
		if(fireX< screenW){
			fireX+=5;
		}
		else if((fireX>= screenW) ){fire=0;}
		
		
		spriteFire.nextFrame();
	}
		

	}
}
