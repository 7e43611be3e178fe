/*
 * Main menu screen. Every button click goes through one shared listener, which does one of four
 * things: it stores a topic number through InfoCollector and opens LearningActivity, it opens the
 * about or how-to screen, it opens a store web page, or it toggles the contact form. onCreate
 * binds the eight buttons, then calls Ads.setupAds and starts a Flurry session, while onPause and
 * onResume pass the lifecycle on to AdColony. When the activity is destroyed for good rather than
 * for a configuration change, it launches MyMathAppsAdsActivity.
 */
package math.android.cong.basicalgebraicexpression;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.flurry.android.FlurryAgent;
import com.jirbo.adcolony.AdColony;

import zenvoZo.Ads;

import calriVo.InfoCollector;

public class BasicAlgebraicExpression extends AppCompatActivity {

    /**
     * True while the contact form occupies the container. It starts false, so the first Contact Us
     * click shows the form and the next one hides it.
     */
    private boolean isShowing = false;

    /**
     * Toggles the contact form by swapping the container's fragment: ContactUsFragment when
     * hidden, EmptyFragment when shown. A new ContactUsFragment is built on each show, so text
     * typed before hiding is not kept.
     */
    private void showContactUsFragment(){
        if(!isShowing) {
            isShowing = true;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.ContactUsFragmentContainer,new ContactUsFragment())
                    .commit();
        }
        else{
            isShowing = false;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.ContactUsFragmentContainer,new EmptyFragment())
                    .commit();
        }
    }

    private Button btnVariableAndCoefficient;
    private Button btnEvaluateExpression;
    private Button btnCombineLikeTerms;
    private Button btnMultiplyAndDivideWithVariable;
    private Button btnAbout;
    private Button btnHowToUse;
    private Button btnMyMathAppsStore;
    private Button btnContactUs;

    /**
     * One instance serves all eight buttons and dispatches on the clicked view's id. An id without
     * a case reaches default and does nothing.
     */
    class BAE_ButtonEvents implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch(v.getId()){
                case R.id.btnVariableAndCoefficient:
                    // The four topic buttons differ only in the number stored, 1 to 4, before
                    // opening the same LearningActivity. IntroFragment switches on these same
                    // numbers, so the topic has to be set before the activity starts.
                    InfoCollector.setTopic(1);
                    startActivity(new Intent(getApplicationContext(),LearningActivity.class));
                    break;
                case R.id.btnEvaluateExpression:
                    InfoCollector.setTopic(2);
                    startActivity(new Intent(getApplicationContext(),LearningActivity.class));
                    break;
                case R.id.btnCombineLikeTerms:
                    InfoCollector.setTopic(3);
                    startActivity(new Intent(getApplicationContext(), LearningActivity.class));
                    break;
                case R.id.btnMultiplyAndDivideWithVariable:
                    InfoCollector.setTopic(4);
                    startActivity(new Intent(getApplicationContext(), LearningActivity.class));
                    break;
                case R.id.btnAbout:
                    startActivity(new Intent(getApplicationContext(),AboutBasicAlgebraicExpressionActivity.class));
                    break;
                case R.id.btnHowToUse:
                    startActivity(new Intent(getApplicationContext(), HowToUseActivity.class));
                    break;
                case R.id.btnGooglePlayStore: {
                    // An implicit VIEW intent with a web URL, so Android picks whatever installed
                    // app handles that link.
                    Intent GooglePlayStore = new Intent("android.intent.action.VIEW");
                    GooglePlayStore.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
                    startActivity(GooglePlayStore);
                    break;
                }
                case R.id.btnContactUs:
                    showContactUsFragment();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_algebraic_expression);

        btnVariableAndCoefficient = (Button) findViewById(R.id.btnVariableAndCoefficient);
        btnEvaluateExpression = (Button) findViewById(R.id.btnEvaluateExpression);
        btnCombineLikeTerms = (Button) findViewById(R.id.btnCombineLikeTerms);
        btnMultiplyAndDivideWithVariable = (Button) findViewById(R.id.btnMultiplyAndDivideWithVariable);
        btnAbout = (Button) findViewById(R.id.btnAbout);
        btnHowToUse = (Button) findViewById(R.id.btnHowToUse);
        // The field name differs from the layout id, but btnGooglePlayStore is the id the
        // listener's store case matches.
        btnMyMathAppsStore = (Button) findViewById(R.id.btnGooglePlayStore);
        btnContactUs = (Button) findViewById(R.id.btnContactUs);

        BAE_ButtonEvents btnEvents = new BAE_ButtonEvents();

        btnVariableAndCoefficient.setOnClickListener(btnEvents);
        btnEvaluateExpression.setOnClickListener(btnEvents);
        btnCombineLikeTerms.setOnClickListener(btnEvents);
        btnMultiplyAndDivideWithVariable.setOnClickListener(btnEvents);
        btnAbout.setOnClickListener(btnEvents);
        btnHowToUse.setOnClickListener(btnEvents);
        btnMyMathAppsStore.setOnClickListener(btnEvents);
        btnContactUs.setOnClickListener(btnEvents);

        Ads.setupAds(this);

        // Any exception from Flurry setup is caught and ignored, so analytics setup cannot stop
        // the menu from appearing.
        try {
            FlurryAgent.setLogEnabled(false);
            FlurryAgent.init(getApplicationContext(), "YOUR_FLURRY_API_KEY");
            FlurryAgent.onStartSession(getApplicationContext());
            FlurryAgent.setReportLocation(true);
            }
            catch(Exception e){
            }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // AdColony is paused and resumed in step with this activity's own pause and resume.
        AdColony.pause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        AdColony.resume(this);
    }


    @Override
    protected void onDestroy(){
        super.onDestroy();
        // isChangingConfigurations is true when the activity is torn down only to be rebuilt, for
        // example on rotation. The check keeps a rotation from opening the ads screen, so it
        // appears only when the menu is really closed.
        if (!isChangingConfigurations())
            startActivity(new Intent(getApplicationContext(), MyMathAppsAdsActivity.class));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_basic_algebraic_expression, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is reported as handled without doing anything. Every other item
            // goes to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
