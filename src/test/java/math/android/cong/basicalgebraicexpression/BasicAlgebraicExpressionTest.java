/*
 * Drives the home screen the way a user reaches it: launch resolves the manifest's launcher intent
 * and builds the activity from it, and click presses a button and returns the intent that press
 * started, which each test then inspects or builds into the next screen. The topic buttons store
 * their topic in InfoCollector's shared state before LearningActivity is built, so the title that
 * screen shows follows from the click. The contact form is toggled in its fragment container, and
 * MyMathAppsAdsActivity must be started only when the home screen is destroyed, not when a
 * rotation recreates it.
 */
package math.android.cong.basicalgebraicexpression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import calriVo.InfoCollector;

/**
 * The home screen, started as the manifest's launcher. Running this test alone starts the app.
 */
@RunWith(RobolectricTestRunner.class)
public class BasicAlgebraicExpressionTest {

    /**
     * The first four ids are the topic buttons in topic order, so BUTTONS[topic - 1] gives topic 1
     * to 4 its button; the other four follow.
     */
    private static final int[] BUTTONS = {R.id.btnVariableAndCoefficient, R.id.btnEvaluateExpression,
            R.id.btnCombineLikeTerms, R.id.btnMultiplyAndDivideWithVariable, R.id.btnAbout,
            R.id.btnHowToUse, R.id.btnGooglePlayStore, R.id.btnContactUs};

    /**
     * Fails at once if the launcher intent names another class; setup then runs create, start and
     * resume so the views exist for findViewById.
     */
    private BasicAlgebraicExpression launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(BasicAlgebraicExpression.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(BasicAlgebraicExpression.class, launcher).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only what this click
     * started, or null if it started nothing.
     */
    private Intent click(BasicAlgebraicExpression home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void startsWithItsEightButtons() {
        BasicAlgebraicExpression home = launch();
        // Each of the eight buttons must be shown with non-empty text.
        for (int id : BUTTONS) {
            Button button = home.findViewById(id);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertFalse(button.getText().toString().isEmpty());
        }
    }

    @Test
    public void topicButtonsOpenLearningWithTheirTopic() {
        BasicAlgebraicExpression home = launch();
        String[] titles = {"VARIABLE AND COEFFICIENT", "EVALUATE EXPRESSION", "COMBINE LIKE TERMS",
                "MULTIPLY AND DIVIDE WITH VARIABLE"};
        // topic runs 1 to 4 and must equal what the click stored, e.g. BUTTONS[2] stores topic 3
        // and the learning screen titles it COMBINE LIKE TERMS.
        for (int topic = 1; topic <= 4; topic++) {
            Intent started = click(home, BUTTONS[topic - 1]);
            assertEquals(topic, InfoCollector.getTopic());
            assertEquals(LearningActivity.class.getName(), started.getComponent().getClassName());
            // The learning screen is built from the started intent, so its title depends on the
            // topic the click just stored.
            LearningActivity learning = Robolectric.buildActivity(LearningActivity.class, started).setup().get();
            assertEquals(titles[topic - 1], ((TextView) learning.findViewById(R.id.tvFormTitle)).getText().toString());
        }
    }

    @Test
    public void aboutAndHowToUseOpenTheirScreens() {
        BasicAlgebraicExpression home = launch();
        Intent about = click(home, R.id.btnAbout);
        assertEquals(AboutBasicAlgebraicExpressionActivity.class.getName(), about.getComponent().getClassName());
        TextView aboutText = Robolectric.buildActivity(AboutBasicAlgebraicExpressionActivity.class, about)
                .setup().get().findViewById(R.id.tvAbout);
        assertTrue(aboutText.getText().toString().contains("algebra"));

        // The same home screen is reused; the About intent was already taken by the earlier click,
        // so this one is the How to use intent.
        Intent howTo = click(home, R.id.btnHowToUse);
        assertEquals(HowToUseActivity.class.getName(), howTo.getComponent().getClassName());
        TextView howToText = Robolectric.buildActivity(HowToUseActivity.class, howTo)
                .setup().get().findViewById(R.id.tvHowToUse);
        assertTrue(howToText.getText().toString().contains("'^'"));
    }

    @Test
    public void storeButtonViewsTheStorePage() {
        Intent store = click(launch(), R.id.btnGooglePlayStore);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("http://play.google.com/store/apps/dev?id="));
    }

    @Test
    public void contactButtonOpensAndClosesTheForm() {
        BasicAlgebraicExpression home = launch();
        home.findViewById(R.id.btnContactUs).performClick();
        // The fragment swap is committed through the main looper, so it is idled before btnSend
        // can be found.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.findViewById(R.id.btnSend));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.ContactUsFragmentContainer) instanceof ContactUsFragment);

        // A second press replaces the form with EmptyFragment, which has no view, so btnSend no
        // longer exists.
        home.findViewById(R.id.btnContactUs).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.findViewById(R.id.btnSend));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.ContactUsFragmentContainer) instanceof EmptyFragment);
    }

    @Test
    public void closingTheHomeScreenOpensMyMathAppsButTurningItDoesNot() {
        ActivityController<BasicAlgebraicExpression> controller =
                Robolectric.buildActivity(BasicAlgebraicExpression.class).setup();
        // A copy of the current configuration with only the orientation changed;
        // configurationChange recreates the activity as a rotation would.
        Configuration turned = new Configuration(controller.get().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(turned);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // Only a full pause, stop and destroy may start the apps list.
        controller.pause().stop().destroy();
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MyMathAppsAdsActivity.class.getName(), started.getComponent().getClassName());
    }
}
