/*
 * Wraps AdColony video ads: setupAds configures the SDK for an activity with one app ID and three
 * zones, and showAds plays the first of those zones that reports ready. Two helpers decide when to
 * call showAds: on an even random draw, or on every fifth question. Exceptions from the SDK calls
 * are caught and ignored.
 */
package zenvoZo;

import android.app.Activity;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyVideoAd;

import eltaNex.MathUtility;

public class Ads {
    private static String APP_ID 			= "YOUR_ADCOLONY_APP_ID";
    private static String FIRST_ADS_ZONE 	= "YOUR_FIRST_ZONE_ID";
    private static String SECOND_ADS_ZONE 	= "YOUR_SECOND_ZONE_ID";
    private static String THIRD_ADS_ZONE	= "YOUR_THIRD_ZONE_ID";

	private static String CLIENT_OPTION             = "version:4.0,store:google";
	
	private static int ADS_STEP= 5;
	
	public static void setupAds (Activity CurrentActivity) {
		try {
			AdColony.configure(CurrentActivity, CLIENT_OPTION, 
					APP_ID,
			        FIRST_ADS_ZONE, SECOND_ADS_ZONE, THIRD_ADS_ZONE);		
		} catch (Exception e) {
		}
	}
	
	public static void showAds () {
		try {
			AdColonyVideoAd FirstAds = new AdColonyVideoAd( FIRST_ADS_ZONE );
			// Zones are tried in order, and if none is ready nothing is shown.
			if (FirstAds.isReady())	FirstAds.show();
			else {
				AdColonyVideoAd SecondAds = new AdColonyVideoAd( SECOND_ADS_ZONE );
				if (SecondAds.isReady())	SecondAds.show();
				else {
					AdColonyVideoAd ThirdAds = new AdColonyVideoAd( THIRD_ADS_ZONE );
					if (ThirdAds.isReady())	ThirdAds.show();
				}
			}
		} catch (Exception e) {
		}
	}
	
	public static void showAdsWhenAvailable () {
		int RandNum= MathUtility.createRandomNumber_Type_1();
		if (RandNum % 2 == 0) showAds();
	}
	
	public static void showAds_WithAdsStep (int QuestionNumber) {
		// Fires for question numbers 0, 5, 10 and so on.
		if (QuestionNumber % ADS_STEP== 0) showAds();
	}
}
