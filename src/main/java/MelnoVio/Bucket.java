/*
 * Holds one bucket's sprite, position and movement pattern. The constructor picks per-tick speeds
 * by screen size, SetInitials chooses a random pattern and starts a timer, and accelerateBucket
 * then bounces the bucket sideways on each 50 ms tick. GameCanvas.bucketImg must be loaded before
 * createSprite, setCordinate or accelerateBucket use its size. The static YposArray holds the
 * vertical slots shared by all buckets, and Concept fills it.
 */
package MelnoVio;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Bucket {

	GameCanvas GC;
	int screenW = Constants.CANVAS_WIDTH;
	int screenH = Constants.CANVAS_HEIGHT;
	int x;
	public int[] X;
	public int[] Y;
	public Sprite spriteBucket;
	public int bucketStartX, bucketStartY,eggStartX,eggStartY;
	public boolean moveBucketRight,moveBucketLeft,inAir,moveEggUp,moveEggDown;
	Timer AnimationTimer;
	/**
	 * The second table doubles the first; the speed used is the entry at index property-1.
	 */
	int BucketIncrementCounter[]={1,2,3,4,5};
	int BucketIncrementCounter1[]={2,4,6,8,10};
	public int r2,r1,r3,property;
	public int dx1,dx2,dx3,dx4,dx5,p;
	int limit;
	public static int[] YposArray;
	Bucket(GameCanvas GC) {
		this.GC = GC;
		// larger screens use the faster step set
		if(!GC.checkScreenSize)
		{
			dx1=BucketIncrementCounter1[0];
			dx2=BucketIncrementCounter1[1];
			dx3=BucketIncrementCounter1[2];
			dx4=BucketIncrementCounter1[3];
			dx5=BucketIncrementCounter1[4];
		}
		else if(GC.checkScreenSize)
		{
			dx1=BucketIncrementCounter[0];
			dx2=BucketIncrementCounter[1];
			dx3=BucketIncrementCounter[2];
			dx4=BucketIncrementCounter[3];
			dx5=BucketIncrementCounter[4];
		}
	}
	public void SetInitials() {
		moveBucketRight=true;
		moveBucketLeft=false;
		// YposArray is static, so every SetInitials call replaces the one array all buckets share;
		// Concept fills it only after all buckets are initialised.
		YposArray=new int[5];
		X=new int[10]; 
		Y=new int[10]; 
		limit=0;
		// SetProperty ignores its argument: random2(1,5) returns st + n % 4, so the pattern is 1
		// to 4.
		SetProperty(property);

		startTimer();
	}
	public void SetProperty(int property) {
		this.property=random2(1,5);
	
		}
	public void draw(Graphics g) {
		spriteBucket.setFrame(0);
		spriteBucket.setPosition(bucketStartX, bucketStartY);
		spriteBucket.paint(g);
	}
	public void startTimer() {
		// The timer is created once per bucket, so a later SetInitials call schedules no second
		// task; ticks start after 500 ms and repeat every 50 ms.
		if (AnimationTimer == null) {
			AnimationTimer = new Timer();
			AnimationTimer.schedule(new AnimationBucket(this), 500, 50);
		}
	}
	public  void accelerateBucket() {
	// When the bucket passes limit it is placed at limit+2, and past the right edge it is placed 2
	// px inside; either way its speed changes sign. For example, screenW 240, width 40, dx 4 and x
	// 204 give 244 > 240, so x becomes 198 and dx becomes -4. Movement pauses while Concept
	// scrolls (bucketDown), and pattern 5 has no branch body, so that bucket stands still.
	if(GameCanvas.beginGame){
		if(property==1){
		if(bucketStartX<limit)
		{
			bucketStartX=limit+2;
			dx1=-dx1;
		}
		if(bucketStartX+GameCanvas.bucketImg.getWidth()>screenW)
		{
			bucketStartX=screenW-GameCanvas.bucketImg.getWidth()-2;
			dx1=-dx1;
		}
		if(!GC.con.bucketDown)
			bucketStartX+=dx1;
		}
		else if(property==2){
			if(bucketStartX<limit)
			{
				bucketStartX=limit+2;
				dx2=-dx2;
			}
			if(bucketStartX+GameCanvas.bucketImg.getWidth()>screenW)
			{
				bucketStartX=screenW-GameCanvas.bucketImg.getWidth()-2;
				dx2=-dx2;
			}
			if(!GC.con.bucketDown)
				bucketStartX+=dx2;
			}
		else if(property==3){
			if(bucketStartX<limit)
			{
				bucketStartX=limit+2;
				dx3=-dx3;
			}
			if(bucketStartX+GameCanvas.bucketImg.getWidth()>screenW)
			{
				bucketStartX=screenW-GameCanvas.bucketImg.getWidth()-2;
				dx3=-dx3;
			}
			if(!GC.con.bucketDown)
				bucketStartX+=dx3;
			}
		else if(property==4){
			if(bucketStartX<limit)
			{
				bucketStartX=limit+2;
				dx4=-dx4;
			}
			if(bucketStartX+GameCanvas.bucketImg.getWidth()>screenW)
			{
				bucketStartX=screenW-GameCanvas.bucketImg.getWidth()-2;
				dx4=-dx4;
			}
			if(!GC.con.bucketDown)
				bucketStartX+=dx4;
		}
		else if(property==5){
		}
		}
	}
	public void resetBucket() {
		// A recycled bucket returns to the topmost slot, YposArray[4], with pattern 2, keeping its
		// x.
		bucketStartY=YposArray[4];
		property=2;
	}
	void createSprite() {
		spriteBucket = new Sprite(GameCanvas.bucketImg, GameCanvas.bucketImg.getWidth(), GameCanvas.bucketImg.getHeight());
		// This random pattern is overwritten by SetInitials, and for bucket 0 by resetItems.
		property=random2(1,5);
	}
	public void setCordinate() {
		// Ten distinct random x values are drawn and only the first is kept.
		int temp[]=new int[10];
		ExactRandom_forX(temp);
		 bucketStartX = temp[0];
		
	}
	public void ExactRandom_forX(int[] array) {
			// Fills array with distinct values in [1, screenW - width). The array starts at zero,
			// and 0 is never drawn, so the initial zeros never count as duplicates. The range must
			// hold at least array.length values, or the loop keeps drawing.
			int i = 0;
			boolean UnfilledArray = true;
			boolean Found = false;
			while (UnfilledArray) {
				int RandomNumber = random1(1, screenW-GameCanvas.bucketImg.getWidth());
				for (int j = 0; j < array.length; j++) {
					if (array[j] == RandomNumber) {
						Found = true;
						break;
					}
				}
				if (Found) {
					Found = false;

				} else {
					array[i] = RandomNumber;
					i++;
				}
				if (i > array.length - 1) {
					UnfilledArray = false;
				}
			}
	}
	public int random(int st, int end) {
		Random random = new Random();
		int no = Math.abs(random.nextInt());
		// The result lies in [st, end).
		return st + no % (end - st);
		
	}
	/**
	 * Uses the same formula as random, with a fresh Random on each call.
	 */
	public int random1(int st, int end) {
		Random random = new Random();
		int no = Math.abs(random.nextInt());
		return st + no % (end - st);
		
	}
	public int random2(int st, int end) {
		Random random = new Random();
		int no = Math.abs(random.nextInt());
		return st + no % (end - st);
		
	}
	
	
}
