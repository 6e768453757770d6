// Stand-in for the outside ad library, which can't be had here. There is no ad server, so every
// request fails at once, in the caller's thread, and the receiver falls back to its own banner.
package src.com.moonglabs.adslib;

public class AdsRequest {

	public static final int NO_SERVER = -1;

	public static void requestAds(AddsResponce receiver) {
		receiver.adsReceivedError(NO_SERVER);
	}
}
