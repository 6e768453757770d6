// Stand-in for the outside ad library, which can't be had here: the receiver of an ads request.
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

	/** Called with the ad: element 0 is the banner Image, element 1 its link. */
	void adsReceived(Vector vec);

	/** Called when no ad could be had. */
	void adsReceivedError(int errorCode);
}
