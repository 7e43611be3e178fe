/*
 * Shows a screen of buttons, each of which opens a store page for another app through an
 * ACTION_VIEW intent with a market: URI, plus a button that closes the screen. Every store button
 * goes through this activity's overridden startActivity, which turns a missing handler into a
 * toast instead of an uncaught exception. Two entries, each a label and its button, are hidden as
 * soon as the views are bound. AdColony is paused and resumed along with the activity, and the
 * options menu is inflated but its settings item does nothing beyond returning true.
 */
package math.android.cong.basicalgebraicexpression;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.jirbo.adcolony.AdColony;

public class MyMathAppsAdsActivity extends AppCompatActivity {
    /**
     * Ends this screen; every other button leads to a store page.
     */
    private Button btnCloseAds;

    private Button btnIntegerMathOne;
    private Button btnIntegerMathTwo;
    private Button btnIntegerWorkbook;
    private Button btnFractionMathOne;
    private Button btnFractionMathTwo;
    private Button btnDecimalMath;
    private Button btnMathAdvisor;
    private Button btnBasicGeometry;
    private Button btnIntermediateMath;
    private Button btnRatioAndPercentage;
    private Button btnStatisticAndProbability;
    private Button btnPolynomial;
    private Button btnRationalAndRadicalExpression;

    /**
     * Labels paired with the two buttons that hideUnpublishedApps hides together.
     */
    private TextView tvPolynomial;
    private TextView tvRationalAndRadicalExpression;

    /**
     * finish() removes this activity, so the user returns to whatever screen started it.
     */
    private void closeMyMathAppsAds() {
        finish();
    }

    /**
     * The app buttons open market: pages. Where no store app can open one, this says so instead.
     */
    @Override
    public void startActivity(Intent intent) {
        // ActivityNotFoundException is thrown when no installed app can handle the intent's data,
        // such as a device with nothing registered for market: URIs. The catch covers every call
        // to startActivity(Intent) made on this activity.
        try {
            super.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The application context is enough for a toast and keeps working even if this
            // activity is finishing.
            Toast.makeText(getApplicationContext(), "Can't open the store page.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Label and button are set to GONE together, so neither takes up layout space and the hidden
     * buttons cannot be tapped even though they still have listeners.
     */
    private void hideUnpublishedApps() {
        tvPolynomial.setVisibility(View.GONE);
        btnPolynomial.setVisibility(View.GONE);
        tvRationalAndRadicalExpression.setVisibility(View.GONE);
        btnRationalAndRadicalExpression.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below, or the matching field is null and the
        // setOnClickListener call further down fails.
        setContentView(R.layout.activity_my_math_apps_ads);

        btnCloseAds = (Button) findViewById(R.id.btnCloseAds);

        btnIntegerMathOne = (Button) findViewById(R.id.btnIntegerMathOne);
        btnIntegerMathTwo = (Button) findViewById(R.id.btnIntegerMathTwo);
        btnIntegerWorkbook = (Button) findViewById(R.id.btnIntegerWorkbook);
        btnFractionMathOne = (Button) findViewById(R.id.btnFractionMathOne);
        btnFractionMathTwo = (Button) findViewById(R.id.btnFractionMathTwo);
        btnDecimalMath = (Button) findViewById(R.id.btnDecimalMath);

        btnMathAdvisor = (Button) findViewById(R.id.btnMathAdvisor);

        btnBasicGeometry = (Button) findViewById(R.id.btnBasicGeometry);
        btnIntermediateMath = (Button) findViewById(R.id.btnIntermediateMath);
        btnRatioAndPercentage = (Button) findViewById(R.id.btnRatioAndPercentage);
        btnStatisticAndProbability = (Button) findViewById(R.id.btnStatisticAndProbability);

        btnPolynomial = (Button) findViewById(R.id.btnPolynomial);
        btnRationalAndRadicalExpression = (Button) findViewById(R.id.btnRationalAndRadicalExpression);

        tvPolynomial = (TextView) findViewById(R.id.tvPolynomial);
        tvRationalAndRadicalExpression = (TextView) findViewById(R.id.tvRationalAndRadicalExpression);

        // A single listener handles all fourteen buttons and chooses its action by view id.
        ADS_ButtonEvents btnEvents = new ADS_ButtonEvents();
        btnCloseAds.setOnClickListener(btnEvents);
        btnIntegerMathOne.setOnClickListener(btnEvents);
        btnIntegerMathTwo.setOnClickListener(btnEvents);
        btnIntegerWorkbook.setOnClickListener(btnEvents);
        btnFractionMathOne.setOnClickListener(btnEvents);
        btnFractionMathTwo.setOnClickListener(btnEvents);
        btnDecimalMath.setOnClickListener(btnEvents);
        btnMathAdvisor.setOnClickListener(btnEvents);
        btnIntermediateMath.setOnClickListener(btnEvents);
        btnBasicGeometry.setOnClickListener(btnEvents);
        btnRatioAndPercentage.setOnClickListener(btnEvents);
        btnStatisticAndProbability.setOnClickListener(btnEvents);
        btnPolynomial.setOnClickListener(btnEvents);
        btnRationalAndRadicalExpression.setOnClickListener(btnEvents);

        // Runs after the fields are assigned, since it changes their visibility.
        hideUnpublishedApps();
    }

    @Override
    public void onPause(){
        super.onPause();
        // Paired with AdColony.resume in onResume so the ad library follows this screen's
        // visibility.
        AdColony.pause();
    }

    @Override
    public void onResume(){
        super.onResume();
        AdColony.resume(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_my_math_apps_ads, menu);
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
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    class ADS_ButtonEvents implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnCloseAds:
                {
                    MyMathAppsAdsActivity.this.closeMyMathAppsAds();
                    break;
                }
                case R.id.btnIntegerMathOne:
                {
                    Intent IntegerMathOneIntent = new Intent(android.content.Intent.ACTION_VIEW);
                    IntegerMathOneIntent.setData(Uri.parse("market://details?id=math.android.cong.integermathlevelone"));
                    // Qualified with the outer instance so the call reaches the overridden
                    // startActivity and its toast fallback.
                    MyMathAppsAdsActivity.this.startActivity(IntegerMathOneIntent);
                    break;
                }
                case R.id.btnIntegerMathTwo:
                {
                    Intent IntegerMathTwoIntent = new Intent(android.content.Intent.ACTION_VIEW);
                    IntegerMathTwoIntent.setData(Uri.parse("market://details?id=math.android.cong.integermathtwo"));
                    MyMathAppsAdsActivity.this.startActivity(IntegerMathTwoIntent);
                    break;
                }
                case R.id.btnFractionMathOne:
                {
                    Intent FractionMathOneIntent = new Intent(android.content.Intent.ACTION_VIEW);
                    FractionMathOneIntent.setData(Uri.parse("market://details?id=math.android.cong.fractionmathone"));
                    MyMathAppsAdsActivity.this.startActivity(FractionMathOneIntent);
                    break;
                }
                case R.id.btnFractionMathTwo:
                {
                    Intent FractionMathTwoIntent = new Intent(android.content.Intent.ACTION_VIEW);
                    FractionMathTwoIntent.setData(Uri.parse("market://details?id=math.android.cong.fractionmathtwo"));
                    MyMathAppsAdsActivity.this.startActivity(FractionMathTwoIntent);
                    break;
                }
                case R.id.btnDecimalMath:
                {
                    Intent DecimalMathIntent = new Intent(android.content.Intent.ACTION_VIEW);
                    DecimalMathIntent.setData(Uri.parse("market://details?id=math.android.cong.decimalmath"));
                    MyMathAppsAdsActivity.this.startActivity(DecimalMathIntent);
                    break;
                }
                case R.id.btnIntegerWorkbook:
                {
                    Intent IntegerWorkbookIntent = new Intent(android.content.Intent.ACTION_VIEW);
                    IntegerWorkbookIntent.setData(Uri.parse("market://details?id=math.android.cong.integerworkbook"));
                    MyMathAppsAdsActivity.this.startActivity(IntegerWorkbookIntent);
                    break;
                }
                case R.id.btnMathAdvisor:
                {
                    Intent MathAdvisorIntent = new Intent(android.content.Intent.ACTION_VIEW);
                    MathAdvisorIntent.setData(Uri.parse("market://details?id=math.android.cong.mathadvisor"));
                    MyMathAppsAdsActivity.this.startActivity(MathAdvisorIntent);
                    break;
                }
                case R.id.btnIntermediateMath:
                {
                    Intent IntermediateMathIntent = new Intent(android.content.Intent.ACTION_VIEW);
                    IntermediateMathIntent.setData(Uri.parse("market://details?id=math.android.cong.intermediatemath"));
                    MyMathAppsAdsActivity.this.startActivity(IntermediateMathIntent);
                    break;
                }
                case R.id.btnBasicGeometry:
                {
                    Intent BasicGeoIntent = new Intent(android.content.Intent.ACTION_VIEW);
                    BasicGeoIntent.setData(Uri.parse("market://details?id=math.android.cong.basicgeometry"));
                    MyMathAppsAdsActivity.this.startActivity(BasicGeoIntent);
                    break;
                }
                case R.id.btnRatioAndPercentage:
                {
                    Intent RatioAndPercentageIntent = new Intent(android.content.Intent.ACTION_VIEW);
                    RatioAndPercentageIntent.setData(Uri.parse("market://details?id=math.android.cong.ratioandpercentage"));
                    MyMathAppsAdsActivity.this.startActivity(RatioAndPercentageIntent);
                    break;
                }
                case R.id.btnStatisticAndProbability:
                {
                    Intent StatisitcAndProbabilityIntent = new Intent(android.content.Intent.ACTION_VIEW);
                    StatisitcAndProbabilityIntent.setData(Uri.parse("market://details?id=math.android.cong.statisticandprobability"));
                    MyMathAppsAdsActivity.this.startActivity(StatisitcAndProbabilityIntent);
                    break;
                }
                // This button and the next are hidden in onCreate, so these two cases run only if
                // their visibility is changed elsewhere.
                case R.id.btnPolynomial:
                {
                    Intent PolynomialIntent = new Intent(android.content.Intent.ACTION_VIEW);
                    PolynomialIntent.setData(Uri.parse("market://details?id=math.android.cong.polynomial"));
                    MyMathAppsAdsActivity.this.startActivity(PolynomialIntent);
                    break;
                }
                case R.id.btnRationalAndRadicalExpression:
                {
                    Intent RationalAndRadicalIntent = new Intent(android.content.Intent.ACTION_VIEW);
                    RationalAndRadicalIntent.setData(Uri.parse("market://details?id=math.android.cong.rationalandradicalexpression"));
                    MyMathAppsAdsActivity.this.startActivity(RationalAndRadicalIntent);
                    break;
                }
            }
        }
    }
}
