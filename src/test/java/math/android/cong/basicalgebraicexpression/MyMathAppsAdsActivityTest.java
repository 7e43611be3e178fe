/*
 * Tests the other-apps list as reached from the home screen: before each test the home screen is
 * set up and destroyed, and the intent its destruction started is built into
 * MyMathAppsAdsActivity. The tests cover the hidden entries, the store page each app button views,
 * the toast when no app can open that page, and the close button.
 */
package math.android.cong.basicalgebraicexpression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The list of other math apps, opened when the home screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMathAppsAdsActivityTest {

    private MyMathAppsAdsActivity apps;

    @Before
    public void closeTheHomeScreen() {
        ActivityController<BasicAlgebraicExpression> home = Robolectric.buildActivity(BasicAlgebraicExpression.class).setup();
        // Destroying the home screen starts the apps list; that intent opens it below.
        home.pause().stop().destroy();
        Intent opened = shadowOf(home.get()).getNextStartedActivity();
        apps = Robolectric.buildActivity(MyMathAppsAdsActivity.class, opened).setup().get();
    }

    @Test
    public void opensWithUnpublishedAppsHidden() {
        // Both labels and buttons of these two entries start GONE.
        for (int id : new int[]{R.id.tvPolynomial, R.id.btnPolynomial, R.id.tvRationalAndRadicalExpression,
                R.id.btnRationalAndRadicalExpression})
            assertEquals(View.GONE, apps.findViewById(id).getVisibility());
    }

    @Test
    public void eachAppButtonViewsItsOwnMarketPage() {
        int[] buttons = {R.id.btnIntegerMathOne, R.id.btnIntegerMathTwo, R.id.btnIntegerWorkbook,
                R.id.btnFractionMathOne, R.id.btnFractionMathTwo, R.id.btnDecimalMath, R.id.btnMathAdvisor,
                R.id.btnBasicGeometry, R.id.btnIntermediateMath, R.id.btnRatioAndPercentage,
                R.id.btnStatisticAndProbability, R.id.btnPolynomial, R.id.btnRationalAndRadicalExpression};
        // One page per button: the set's size equal to the button count means no two buttons view
        // the same page.
        Set<String> pages = new HashSet<>();
        for (int id : buttons) {
            apps.findViewById(id).performClick();
            Intent view = shadowOf(apps).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // Every page names a package under the math.android.cong prefix.
            assertTrue(view.getDataString().startsWith("market://details?id=math.android.cong."));
            pages.add(view.getDataString());
        }
        assertEquals(buttons.length, pages.size());
        assertTrue(pages.contains("market://details?id=math.android.cong.integermathlevelone"));
    }

    @Test
    public void withNoStoreAnAppButtonSaysSoAndStays() {
        // checkActivities(true) makes the view intent fail, so the screen shows a toast and stays
        // open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        apps.findViewById(R.id.btnIntegerMathOne).performClick();
        assertEquals("Can't open the store page.", ShadowToast.getTextOfLatestToast());
        assertFalse(apps.isFinishing());
    }

    @Test
    public void closeFinishesTheScreen() {
        apps.findViewById(R.id.btnCloseAds).performClick();
        assertTrue(apps.isFinishing());
    }
}
