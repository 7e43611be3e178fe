/*
 * Shows a learning screen whose four buttons each open one panel (intro, exercise, quiz or test)
 * in its own fragment container, with the title chosen from the current topic number. One shared
 * click listener first empties all four containers, sometimes shows a rating fragment, then opens
 * the clicked panel unless it was already open, using btnName to remember which panel is showing.
 * After every click it asks for an ad, and on destroy it calls Ads.showAds. AdColony is paused and
 * resumed along with the activity.
 */
package math.android.cong.basicalgebraicexpression;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jirbo.adcolony.AdColony;

import zenvoZo.Ads;

import calriVo.InfoCollector;

import eltaNex.MathUtility;

public class LearningActivity extends AppCompatActivity {
    private Button btnIntro;
    private Button btnExercise;
    private Button btnQuiz;
    private Button btnTest;

    /**
     * Name of the panel currently open ("Intro", "Exercise", "Quiz" or "Test"), or "" when none
     * is; compared case-insensitively in the click handler.
     */
    private String btnName = "";
    private TextView tvTitle;

    public void showAds() {
        Ads.showAdsWhenAvailable();
    }

    /**
     * Topics 1 to 4 each get a fixed title; any other value leaves whatever text the layout gave
     * tvTitle.
     */
    private void setTitle() {
        switch(InfoCollector.getTopic()) {
            case 1:
                tvTitle.setText("VARIABLE AND COEFFICIENT");
                break;
            case 2:
                tvTitle.setText("EVALUATE EXPRESSION");
                break;
            case 3:
                tvTitle.setText("COMBINE LIKE TERMS");
                break;
            case 4:
                tvTitle.setText("MULTIPLY AND DIVIDE WITH VARIABLE");
                break;
        }
    }

    /**
     * The rating fragment appears only when (n - 1) is a multiple of 9: n = 10 gives 9 % 9 = 0 and
     * shows it, while n = 11 gives 10 % 9 = 1 and does nothing.
     */
    private void showRatingFragment() {
        int someNumber = MathUtility.createRandomNumber_Type_1();
        if ((someNumber - 1) % 9 == 0)
            getSupportFragmentManager().beginTransaction().replace(R.id.RatingFragmentContainer, new RatingFragment()).commit();
    }

    /**
     * Each container gets an EmptyFragment in a separate transaction, so after this call no panel
     * is showing. The click handler relies on this before it opens a new one.
     */
    private void hideFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.IntroFragmentContainer, new EmptyFragment()).commit();
        getSupportFragmentManager().beginTransaction().replace(R.id.ExerciseFragmentContainer, new EmptyFragment()).commit();
        getSupportFragmentManager().beginTransaction().replace(R.id.QuizFragmentContainer, new EmptyFragment()).commit();
        getSupportFragmentManager().beginTransaction().replace(R.id.TestFragmentContainer, new EmptyFragment()).commit();
    }

    /**
     * Each show method fills only its own container; the other three stay empty because
     * hideFragment ran first.
     */
    private void showIntro() {
        getSupportFragmentManager().beginTransaction().replace(R.id.IntroFragmentContainer, new IntroFragment()).commit();
    }

    private void showExercise() {
        getSupportFragmentManager().beginTransaction().replace(R.id.ExerciseFragmentContainer, new ExerciseFragment()).commit();
    }

    private void showQuiz() {
        getSupportFragmentManager().beginTransaction().replace(R.id.QuizFragmentContainer, new QuizFragment()).commit();
    }

    private void showTest() {
        getSupportFragmentManager().beginTransaction().replace(R.id.TestFragmentContainer, new TestFragment()).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning);

        // All views must be found before setTitle and before the listeners are attached, since
        // both use these fields.
        tvTitle = (TextView) findViewById(R.id.tvFormTitle);
        btnIntro = (Button) findViewById(R.id.btnIntro);
        btnExercise = (Button) findViewById(R.id.btnExercise);
        btnQuiz = (Button) findViewById(R.id.btnQuiz);
        btnTest = (Button) findViewById(R.id.btnTest);

        // One listener instance serves all four buttons and tells them apart by view id.
        LA_ButtonEvents btnEvents = new LA_ButtonEvents();
        btnIntro.setOnClickListener(btnEvents);
        btnExercise.setOnClickListener(btnEvents);
        btnQuiz.setOnClickListener(btnEvents);
        btnTest.setOnClickListener(btnEvents);

        // Runs after tvTitle is assigned, because setTitle writes into it.
        setTitle();
    }

    @Override
    public void onPause(){
        super.onPause();
        // Paired with AdColony.resume in onResume, so the ad library follows this activity's
        // visibility.
        AdColony.pause();
    }

    @Override
    public void onResume(){
        super.onResume();
        AdColony.resume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the activity's own teardown, on every destroy of this screen.
        Ads.showAds();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_learning, menu);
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

    class LA_ButtonEvents implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The order matters: everything is cleared first, so a panel only reappears if the
            // switch below opens it again.
            LearningActivity.this.hideFragment();
            LearningActivity.this.showRatingFragment();
            switch (v.getId()) {
                case R.id.btnIntro:
                {
                    // Toggle example: with btnName "" a tap on Intro opens it and sets "Intro"; a
                    // second tap finds "Intro", and since hideFragment already emptied the
                    // container, clearing btnName leaves it closed; a third tap opens it again.
                    if (!LearningActivity.this.btnName.equalsIgnoreCase("Intro")) {
                        LearningActivity.this.showIntro();
                        LearningActivity.this.btnName = "Intro";
                    }
                    else {
                        LearningActivity.this.btnName = "";
                    }
                    break;
                }
                case R.id.btnExercise:
                {
                    if (!LearningActivity.this.btnName.equalsIgnoreCase("Exercise")) {
                        LearningActivity.this.showExercise();
                        LearningActivity.this.btnName = "Exercise";
                    }
                    else {
                        LearningActivity.this.btnName = "";
                    }
                    break;
                }
                case R.id.btnQuiz:
                {
                    if (!LearningActivity.this.btnName.equalsIgnoreCase("Quiz")) {
                        LearningActivity.this.showQuiz();
                        LearningActivity.this.btnName = "Quiz";
                    }
                    else {
                        LearningActivity.this.btnName = "";
                    }
                    break;
                }
                case R.id.btnTest:
                {
                    if (!LearningActivity.this.btnName.equalsIgnoreCase("Test")) {
                        LearningActivity.this.showTest();
                        LearningActivity.this.btnName = "Test";
                    }
                    else {
                        LearningActivity.this.btnName = "";
                    }
                    break;
                }
            }
            // Reached after every click, whichever branch ran.
            LearningActivity.this.showAds();
        }
    }
}
