/*
 * Checks, under Robolectric, which AdColony zone Ads shows an ad in and when, by reading back the
 * log lines AdColonyVideoAd.show writes under the tag AdColony. Each test sets up zones, calls
 * into Ads, then drains the captured log through shown(), which also clears it so the next check
 * starts empty.
 */
package zenvoZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jirbo.adcolony.AdColony;

import java.util.ArrayList;
import java.util.List;

import math.android.cong.basicalgebraicexpression.LearningActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Ads over the AdColony stand-in, which logs each ad it shows under the tag AdColony.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Activity built through its full setup lifecycle, handed to AdColony.configure and
     * Ads.setupAds.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static List<String> shown() {
        List<String> zones = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdColony"))
            zones.add(item.msg.substring(item.msg.lastIndexOf(' ') + 1));
        ShadowLog.clear();
        return zones;
    }

    @Test
    public void showAdsShowsTheFirstReadyZone() {
        // With no zones configured no ad is ready, so nothing should be logged.
        AdColony.configure(activity, "", "app");
        Ads.showAds();
        assertTrue(shown().isEmpty());

        Ads.setupAds(activity);
        Ads.showAds();
        assertEquals(List.of("YOUR_FIRST_ZONE_ID"), shown());

        // configure keeps zones in a set, so argument order is irrelevant; the second zone is
        // expected to win over the third.
        AdColony.configure(activity, "", "app", "YOUR_THIRD_ZONE_ID", "YOUR_SECOND_ZONE_ID");
        Ads.showAds();
        assertEquals(List.of("YOUR_SECOND_ZONE_ID"), shown());
        AdColony.configure(activity, "", "app", "YOUR_THIRD_ZONE_ID");
        Ads.showAds();
        assertEquals(List.of("YOUR_THIRD_ZONE_ID"), shown());
    }

    @Test
    public void stepShowsAnAdOnEveryFifthQuestion() {
        Ads.setupAds(activity);
        List<Integer> withAd = new ArrayList<>();
        // Across questions 1 to 12 only 5 and 10 should log an ad.
        for (int question = 1; question <= 12; question++) {
            Ads.showAds_WithAdsStep(question);
            if (!shown().isEmpty())
                withAd.add(question);
        }
        assertEquals(List.of(5, 10), withAd);
    }

    @Test
    public void closingTheLearningScreenShowsAnAd() {
        Ads.setupAds(activity);
        // Driving the learning screen through to destroy is expected to show one ad in the first
        // zone.
        Robolectric.buildActivity(LearningActivity.class).setup().pause().stop().destroy();
        assertEquals(List.of("YOUR_FIRST_ZONE_ID"), shown());
    }
}
