/*
 * Runs the play field, which is one egg, five buckets stacked in fixed vertical slots and a
 * fire-throwing evil object. resetItems places everything, and draw runs each frame: it draws,
 * detects the egg landing in the target bucket, scrolls all buckets down until one passes a
 * threshold, recycles that bucket to the top slot, keeps the egg riding its current bucket and
 * checks for fire hits. hideEgg, respawnEgg and rearmFire apply delayed changes from separate
 * threads through the shared egg, evil and flag fields. createSprite must run before resetItems
 * and draw, since both use the sprites.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;

public class Concept {


	public int MaxBaskets=5;
	private GameCanvas GC;
	private int screenW=Constants.CANVAS_WIDTH,screenH=Constants.CANVAS_HEIGHT;
	public Eggs eggobject;
	public Evil evilObject;
	public Bucket[]bucketClassObj;
	/**
	 * collision keeps the egg attached to a bucket, bucketDown means a scroll is in progress and
	 * pauses bucket motion, and colFire arms the fire-hit check.
	 */
	public boolean collision,bucketDown,initial,colFire;
	ApplicationMidlet AppMidlet;
	public int targetBucket,scrollStep,l,o,scoreCounter; 
	
	
	

	public Concept(GameCanvas gc) {
		this.GC = gc;
		eggobject =new Eggs(GC);
		bucketClassObj=new Bucket[MaxBaskets];
		for(int i=0;i<MaxBaskets;i++)
		bucketClassObj[i]=new Bucket(GC);
		evilObject=new Evil(GC);
		
	}
	public void resetItems() {
		collision=false;
		 bucketDown=false;
		 initial=true;
		 colFire=true;
		 targetBucket=1;MaxBaskets=5;scoreCounter=0;
		 // With screen height 320 the step is 3 pixels per frame.
		 scrollStep=(int)(.009375*screenH);
		eggobject.SetInitials();
		for(int i=0;i<MaxBaskets;i++){
			bucketClassObj[i].SetInitials();
			// Bucket 0 starts centred and still (pattern 5), bucket 4 shares bucket 3's x, and the
			// rest get a random x.
			if(i == 0)
			{
				bucketClassObj[i].bucketStartX = (screenW/2)-(GameCanvas.bucketImg.getWidth()/2);	
				bucketClassObj[i].property=5;
			}
			else if(i==4)
				bucketClassObj[i].bucketStartX=bucketClassObj[3].bucketStartX;
			else
				bucketClassObj[i].setCordinate();
		}
		// Slots are four bucket heights apart; with screen height 320 and bucket height 20 they
		// are 200, 120, 40, -40 and -120, so the top two start above the screen.
		bucketClassObj[0].bucketStartY=Bucket.YposArray[0]=(screenH/2)+(2*GameCanvas.bucketImg.getHeight());
		bucketClassObj[1].bucketStartY=Bucket.YposArray[1]=(screenH/2)-(2*GameCanvas.bucketImg.getHeight());
		bucketClassObj[2].bucketStartY=Bucket.YposArray[2]=(screenH/2)-(6*GameCanvas.bucketImg.getHeight());
		bucketClassObj[3].bucketStartY=Bucket.YposArray[3]=(screenH/2)-(10*GameCanvas.bucketImg.getHeight());
		bucketClassObj[4].bucketStartY=Bucket.YposArray[4]=(screenH/2)-(14*GameCanvas.bucketImg.getHeight());
		
		evilObject.SetInitials();
	}

	public void draw(Graphics g) {
		
		eggobject.draw(g);
			for(int i=0;i<MaxBaskets;i++){
				
				bucketClassObj[i].draw(g);
				// The egg must hit the target bucket with its centre in the middle three fifths of
				// the bucket to count as a landing.
				if (eggobject.checkcollison&&eggobject.spriteEgg.collidesWith(bucketClassObj[targetBucket].spriteBucket, true)&&
						(eggobject.eggStartX + eggobject.spriteEgg.getWidth() / 2) > (bucketClassObj[targetBucket].bucketStartX + bucketClassObj[targetBucket].spriteBucket.getWidth() / 5)
						&& (eggobject.eggStartX + eggobject.spriteEgg.getWidth() / 2) < (bucketClassObj[targetBucket].bucketStartX + 4 * bucketClassObj[targetBucket].spriteBucket.getWidth() / 5))
					{
					System.out.println("COLLISION OCCURED");
					eggobject.counter=0;
					// A landing records the bucket under the egg, adds 10 points, starts the
					// scroll and stops that bucket at the evil image's width on its left; the
					// target then cycles 1, 2, 3, 4, 0.
					eggobject.currentBucketNo=targetBucket;
					scoreCounter+=10;
					collision=true;
					bucketDown=true;
					bucketClassObj[targetBucket].limit=evilObject.imgEvil.getWidth();
					targetBucket++;
					if(targetBucket==MaxBaskets) 
					targetBucket=0;
					}
				if(collision){
					if(bucketDown&&GameCanvas.beginGame)
					{
						colFire=false;
						// While scrolling, every bucket moves down scrollStep per frame.
						bucketClassObj[i].bucketStartY=bucketClassObj[i].bucketStartY+scrollStep;
						if(eggobject.AnimCounter>eggobject.AnimMaxRange)
						{
							eggobject.frame=4;
							eggobject.AnimCounter=0;
						}
						else
							eggobject.AnimCounter+=1;
						// With 320 and 20 the threshold is 280, so a scroll lasts until the lowest
						// bucket has moved four heights, from 200 to 280. The bucket just landed
						// on then sits in the bottom slot, 200, and the one crossing the threshold
						// is recycled to the top.
						if(bucketClassObj[i].bucketStartY>=(screenH/2)+(6*GameCanvas.bucketImg.getHeight()))
						{
							colFire=true;
							eggobject.inAir=false;
							eggobject.frame=4;
							bucketDown=false;
							rearmFire();
							eggobject.counter=0;
							eggobject.checkcollison=false;
							// The buckets after i in this loop still take this frame's step.
							for(int k=i+1;k<MaxBaskets;k++)
								bucketClassObj[k].bucketStartY=bucketClassObj[k].bucketStartY+scrollStep;
							ResetBasket(i);
						}
					}
					// The egg is redrawn on its current bucket every frame, raised a quarter of
					// its height and shifted by displacement.
					eggobject.eggStartY=bucketClassObj[eggobject.currentBucketNo].bucketStartY - GameCanvas.eggImg.getHeight() / 4;
					eggobject.eggStartX=bucketClassObj[eggobject.currentBucketNo].bucketStartX + eggobject.displacement;
				
				}
			}
				evilObject.draw(g);
			// A fire hit counts once: colFire is cleared until respawnEgg sets it again.
			if (eggobject.spriteEgg.collidesWith(evilObject.spriteFire, true)&&colFire&&GameCanvas.beginGame&&evilObject.fire==1) {
				// Moving fireX past the right edge takes the fire off screen until rearmFire puts
				// it back.
				colFire=false;
				eggobject.frame=12;			
				evilObject.fireX=screenW+10;
				hideEgg();
			}
				
	}
	public void ResetBasket(int x) {
		bucketClassObj[x].resetBucket();
		
	}
	/**
	 * After 0.5 s the egg is hidden, then respawnEgg runs the respawn.
	 */
	public void hideEgg() {
		// The loop ends after its first 500 ms sleep, so the egg is hidden half a second after the
		// hit.
		new Thread(new Runnable() {
			public void run() {
				int counter = 0;
				boolean flag = true;
					while(flag){	try {
						counter++;
						Thread.sleep(500);
						if (counter == 1) {
							flag = false;
							eggobject.spriteEgg.setVisible(false);
							respawnEgg();
							}
					} catch (Exception ee) {
						
					}
				}	
			}
		}).start();
		
	}
	public void rearmFire() {
		// After 2 s the fire returns to half the evil image's width and fire=1 re-enables the hit
		// check.
		new Thread(new Runnable() {
			public void run() {
				int counter = 0;
				boolean flag = true;
					while(flag){	try {
						counter++;
						Thread.sleep(2000);
						if (counter == 1) {
							flag = false;
							evilObject.fireX=evilObject.imgEvil.getWidth()/2;
							evilObject.fire=1;
							}
					} catch (Exception ee) {
						
					}
				}	
			}
		}).start();
		
		
	}
	public void respawnEgg() {
		// Five seconds after hiding, the egg reappears on its current bucket and a life is
		// counted. When gameCounter reaches lifes, the game-over flag is set on GameCanvas.
		new Thread(new Runnable() {
			public void run() {
				int counter = 0;
				boolean flag = true;
					while(flag){	try {
						counter++;
						Thread.sleep(5000);
						if (counter == 1) {
							flag = false;
							GC.con.collision=true;
							eggobject.counter=0;
							eggobject.inAir=false;
							eggobject.displacement=0;
							eggobject.frame=4;
							eggobject.spriteEgg.setVisible(true);
							eggobject.showRemainingEggs();
							eggobject.gameCounter+=1;
							colFire=true;
							if(eggobject.gameCounter==eggobject.lifes)
								{
								GC.con.eggobject.displayMessage=false;
								GC.boolGameOver=true;
								}
							
							}
					} catch (Exception ee) {
						
					}
				}	
			}
		}).start();
		
		
	}
	 void createSprite() {
		// Bucket and egg sprites first, then the evil image, which must load before its sprite is
		// built.
		for(int i=0;i<MaxBaskets;i++)
		bucketClassObj[i].createSprite();
		eggobject.createSprite();
		evilObject.loadImage();
		evilObject.createSprite();
	}
	
	
}
