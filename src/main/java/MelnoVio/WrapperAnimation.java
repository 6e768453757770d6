/*
 * Counts runs on the WrapperAd and repaints it; at 30 runs it starts the main app or calls
 * midpStop, depending on isOnStart, then ends the timer.
 */
package MelnoVio;

import java.util.TimerTask;

class WrapperAnimation extends TimerTask{
	WrapperAd ad;

	public WrapperAnimation(WrapperAd ad) {
		super();
		this.ad = ad;
		
	}

	public void run() {
		ad.count++ ;
		
		if(ad.count >= 30){
			if(ad.isOnStart) {
				ad.aMidlet.startMainApp();
			} else {
				ad.aMidlet.midpStop();
			}
			ad.endTimer();
		}
		ad.repaint();
		ad.serviceRepaints();
	}
}
