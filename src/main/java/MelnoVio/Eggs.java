package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/* egg activity in the air:
 * moves up first, then falls back down
 */
public class Eggs {
	GameCanvas GC;
	int screenW = Constants.CANVAS_WIDTH;
	int screenH = Constants.CANVAS_HEIGHT;
	public int eggStartX;
	public int eggStartY;
	public int currentBucketNo;
	public int counter;
	public int MaxCounter;
	public int frame;
	public int miss;
	public int AnimCounter = 0;// counter for increment of frames sequence
								// sprite
	public int AnimMaxRange = 20;
	public int gameCounter;
	public int lifes;
	public Sprite spriteEgg;
	public boolean inAir;
	public boolean moveEggUp;
	public boolean moveEggDown;
	public boolean checkcollison;
	public boolean displayMessage;
	Timer EggAnimationTimer;
	public int displacement = 0;

	public Eggs(GameCanvas GC) {
		this.GC = GC;

	}

	/**
	 * Resets a round: egg back on the launch point, 10 lives, frame 4 (the resting frame), and the
	 * animation timer started once.
	 */
	public void SetInitials() {
		eggStartX = screenW/2 -GC.bucketImg.getWidth()/2 ;
		eggStartY = screenH/2+ 2*GC.bucketImg.getHeight() -  GC.eggImg.getHeight()/4;
		inAir = false;
		counter = 0;
		displacement = 0;
		miss = 0;
		frame = 4;
		lifes = 10;
		currentBucketNo = 0;
		gameCounter = 0;
		// Number of 3-pixel steps upward before falling; at 320 height this is 60 ticks, a
		// 180-pixel rise.
		MaxCounter = (int)(screenH * 0.1875);
		moveEggUp = false;
		moveEggDown = false;
		checkcollison = false;
		displayMessage = false;
		startTimer();
	}

	/**
	 * this method is to draw specific frames of sprite of egg at
	 * particular x,y position
	 * @param g
	 */
	public void draw(Graphics g) {
		if (!GC.con.collision) {
			spriteEgg.setFrame(frame);
			spriteEgg.setPosition(eggStartX, eggStartY);
			spriteEgg.paint(g);
		} else if (GC.con.collision) // case egg hit the bucket
		{
			spriteEgg.setFrame(frame);
			// setting position of egg on the bucket
			// (x position of the bucket)
			spriteEgg.setPosition(GC.con.bucketClassObj[currentBucketNo].bucketStartX + displacement ,
					GC.con.bucketClassObj[currentBucketNo].bucketStartY - GC .eggImg.getHeight() /4 );
			spriteEgg.paint(g);
		}
		// The egg rolls off once it is half a bucket width either side of the bucket's x, then
		// falls.
		if ((displacement >= GC.bucketImg.getWidth()/2)||(displacement <= -GC.bucketImg.getWidth()/2)) {
			System.out.println("OUT");
			GC.con.collision = false;
			eggFall();
		}

		if (displayMessage) {
			
			g.setColor(255,255,255);
			g.drawString("CHANCES LEFT :" + (lifes - gameCounter) + "", screenW
					/ 2, screenH / 2, Graphics.TOP | Graphics.HCENTER);

		}
	}

	/**
	 * this method is to make egg fall freely to ground and changing its
	 * direction to initial position when the egg does not hit the buckets.
	 */
	public void eggFall() {
		eggStartY +=  3;
		// Reaching the bottom costs a chance; after lifes misses the game ends.
		if (eggStartY >= screenH ) {
			GC.con.collision = true;
			counter = 0;
			frame = 4;
			inAir = false;
			displacement = 0;
			showRemainingEggs();
			gameCounter++;
			if (gameCounter == lifes) {
				displayMessage =false;
				GC.boolGameOver = true;
			}
		}
	}

	/**
	 * this method is to create sprite of egg from image,
	 * split into 4 x 4 frames
	 */
	public void createSprite() {
		// Egg image holds 4 x 4 frames; frames 0 to 3 are the spin cycle and 4 is the idle one.
		spriteEgg = new Sprite(GC.eggImg,  GC.eggImg.getWidth() / 4,  GC.eggImg.getHeight() / 4);
	}

	/**
	 * this method is to make acceleration of the egg and changingframe of egg
	 * sprite for rotation is also handled and marking when collision
	 * with the buckets is checked while the egg is in air
	 * 
	 */
	public void accelerateEgg() {
		if (GC.beginGame){
			if (inAir) {
				GC.con.evilObject.fire = 0;
				GC.con.evilObject.fireX = screenW;
				// Rising phase runs while counter is below MaxCounter, then the falling phase.
				if (counter >= MaxCounter) {
					if (counter == MaxCounter) {
						// Switches from the idle frame to the spin cycle at the peak.
						frame = 0;
					}
					if (AnimCounter > AnimMaxRange) {
						frame++;
						if (frame > 3) {
							frame = 0;
						}
						AnimCounter = 0;
					} else {
						AnimCounter++;
					}
					
					// Collisions are checked only during the first MaxCounter falling ticks.
					if((counter>=MaxCounter)&&counter<(MaxCounter*2)){
						checkcollison = true;

					}else { checkcollison = false;}
			
					counter++;
					eggStartY +=  3;
					if (eggStartY >= screenH ) {
						GC.con.collision = true;
						counter = 0;
						frame = 4;
						inAir = false;
						displacement = 0;
						showRemainingEggs();
						gameCounter++;
						if (gameCounter == lifes) {
							displayMessage =false;
							GC.boolGameOver = true;
						}
					}

				} else if (counter < MaxCounter) {
					if (AnimCounter > AnimMaxRange) {
						frame++;
						if (frame > 3) {
							frame = 0;
						}
						AnimCounter = 0;
					} else {
						AnimCounter++;
					}
					counter++;
					eggStartY -=  3;
				}

			}
		}

	}
	/**
	 * this method shows the remaining chances message for one second
	 * 
	 */
	public void showRemainingEggs() {
			// Shows the chances message for one second on a separate thread.
			new Thread(new Runnable() {
				public void run() {
					int counter = 0;
					boolean flag = true;
					displayMessage = true;
					while (flag) {
						try {
							counter++;
							Thread.sleep(1000);
							if (counter == 1) {
								flag = false;
								displayMessage = false;
							}
						} catch (Exception ee) {
						};
					}
				}
			}).start();
	}
	

	public void startTimer() {
		if (EggAnimationTimer == null) {
			EggAnimationTimer = new Timer();
			// Ticks every 15 ms after a 500 ms delay; the null check keeps repeated SetInitials
			// calls from adding timers.
			EggAnimationTimer.schedule(new AnimationEgg(this), 500, 15);
		}
	}
}
