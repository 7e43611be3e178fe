/*
 * Tests LearningActivity and its section fragments by the route a user takes: openLearning builds
 * a home screen, presses a topic button and builds the learning screen from the intent it started,
 * so the topic is in InfoCollector before the screen reads it. Helpers click with the main looper
 * idled, read and type into text views, and return the fragment in a container. Quiz and test
 * answers are kept per question in MathCheck's static arrays, which the result fragments score and
 * review and retry replaces. The rating prompt appears at random, so its test presses Intro until
 * it shows.
 */
package math.android.cong.basicalgebraicexpression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import rendaLia.MathCheck;
import rendaLia.MathQuestion;

/**
 * The learning screen and its sections, opened from the home screen and driven by their buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class LearningActivityTest {

    /**
     * Indexed by topic - 1, in the home screen's topic order.
     */
    private static final int[] TOPIC_BUTTONS = {R.id.btnVariableAndCoefficient, R.id.btnEvaluateExpression,
            R.id.btnCombineLikeTerms, R.id.btnMultiplyAndDivideWithVariable};

    /**
     * Set by each test through openLearning before any helper uses it.
     */
    private LearningActivity learning;

    /** Opens the learning screen as the home screen's topic button does. */
    static LearningActivity openLearning(int topic) {
        // A fresh home screen each call, so getNextStartedActivity sees only this click's intent.
        BasicAlgebraicExpression home = Robolectric.buildActivity(BasicAlgebraicExpression.class).setup().get();
        home.findViewById(TOPIC_BUTTONS[topic - 1]).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(LearningActivity.class, started).setup().get();
    }

    private void click(int id) {
        learning.findViewById(id).performClick();
        // Idling commits fragment transactions, so the next findViewById or container lookup sees
        // the new section.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) learning.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text without any click; the tests rely on the fragment reading the field when a
     * later button is pressed.
     */
    private void type(int id, String answer) {
        ((EditText) learning.findViewById(id)).setText(answer);
    }

    /**
     * Returns null for a container no transaction has filled.
     */
    private Fragment in(int container) {
        return learning.getSupportFragmentManager().findFragmentById(container);
    }

    @Test
    public void sectionsOpenOneAtATimeAndCloseOnASecondPress() {
        learning = openLearning(1);
        int[] buttons = {R.id.btnIntro, R.id.btnExercise, R.id.btnQuiz, R.id.btnTest};
        int[] containers = {R.id.IntroFragmentContainer, R.id.ExerciseFragmentContainer,
                R.id.QuizFragmentContainer, R.id.TestFragmentContainer};
        Class<?>[] sections = {IntroFragment.class, ExerciseFragment.class, QuizFragment.class, TestFragment.class};
        // After each press exactly one container holds its section and the other three hold
        // EmptyFragment; e.g. open = 2 puts QuizFragment in QuizFragmentContainer and empties the
        // rest.
        for (int open = 0; open < 4; open++) {
            click(buttons[open]);
            for (int i = 0; i < 4; i++)
                assertEquals(i == open ? sections[i] : EmptyFragment.class, in(containers[i]).getClass());
        }
        // Pressing the open section's button again closes it, leaving all four containers empty.
        click(R.id.btnTest);
        for (int container : containers)
            assertTrue(in(container) instanceof EmptyFragment);
    }

    @Test
    public void introShowsEachTopicsOwnPages() {
        // Visible intro pages per topic: 5, 2, 5 and 7; holders past the count must be GONE.
        int[] pages = {5, 2, 5, 7};
        int[] holders = {R.id.tvIntro_1, R.id.tvIntro_2, R.id.tvIntro_3, R.id.tvIntro_4, R.id.tvIntro_5,
                R.id.tvIntro_6, R.id.tvIntro_7};
        Set<Integer> all = new HashSet<>();
        for (int topic = 1; topic <= 4; topic++) {
            learning = openLearning(topic);
            click(R.id.btnIntro);
            Set<Integer> shown = new HashSet<>();
            for (int i = 0; i < holders.length; i++) {
                View holder = learning.findViewById(holders[i]);
                assertEquals(i < pages[topic - 1] ? View.VISIBLE : View.GONE, holder.getVisibility());
                if (i < pages[topic - 1])
                    shown.add(shadowOf(holder.getBackground()).getCreatedFromResId());
            }
            // A set as large as the page count means no topic shows one image twice.
            assertEquals(pages[topic - 1], shown.size());
            all.addAll(shown);
        }
        // 5 + 2 + 5 + 7 = 19, so no image is shared between topics either.
        assertEquals(19, all.size());
        assertTrue(all.contains(R.drawable.evaluate_algebraic_expression_02));
    }

    @Test
    public void exerciseChecksAnswersAndRevealsAfterThreeWrongTries() throws Exception {
        learning = openLearning(4);
        click(R.id.btnExercise);
        assertEquals("Question 1", text(R.id.tvExerciseQuestionNumber));
        assertTrue(text(R.id.tvExerciseQuestionContent).startsWith("Multiply") || text(R.id.tvExerciseQuestionContent).startsWith("Divide"));

        // Reads the fragment's private Exercise field by reflection to get the expected answer;
        // renaming that field breaks this test.
        Field field = ExerciseFragment.class.getDeclaredField("Exercise");
        field.setAccessible(true);
        String right = ((MathQuestion) field.get(in(R.id.ExerciseFragmentContainer))).getRightAnswer();
        type(R.id.edtYourExerciseAnswer, right);
        click(R.id.btnCheckExercise);
        assertEquals("CORRECT", text(R.id.tvExerciseResult));

        // The correct answer above does not count as a try; Check stays visible before each of
        // three wrong tries and is hidden after the third, with the field disabled and the answer
        // revealed.
        for (int wrong = 1; wrong <= 3; wrong++) {
            assertEquals(View.VISIBLE, learning.findViewById(R.id.btnCheckExercise).getVisibility());
            // Appending ? makes the answer differ from the right one.
            type(R.id.edtYourExerciseAnswer, right + "?");
            click(R.id.btnCheckExercise);
            assertEquals("NOT CORRECT", text(R.id.tvExerciseResult));
        }
        assertEquals(View.GONE, learning.findViewById(R.id.btnCheckExercise).getVisibility());
        assertFalse(learning.findViewById(R.id.edtYourExerciseAnswer).isEnabled());
        assertTrue(text(R.id.tvExerciseNote).startsWith("The right answer is " + right + "."));

        // Next resets everything the wrong tries changed and clears the field, result and note.
        click(R.id.btnNextExercise);
        assertEquals("Question 2", text(R.id.tvExerciseQuestionNumber));
        assertEquals(View.VISIBLE, learning.findViewById(R.id.btnCheckExercise).getVisibility());
        assertTrue(learning.findViewById(R.id.edtYourExerciseAnswer).isEnabled());
        assertEquals("", text(R.id.edtYourExerciseAnswer));
        assertEquals("", text(R.id.tvExerciseResult));
        assertTrue(text(R.id.tvExerciseNote).startsWith("NOTE"));
        // The exponent button writes ^ into the empty answer field.
        click(R.id.btnExerciseExponent);
        assertEquals("^", text(R.id.edtYourExerciseAnswer));
    }

    @Test
    public void quizKeepsEachTypedAnswerAndSubmits() {
        learning = openLearning(1);
        click(R.id.btnQuiz);
        // Topic 1's quiz has five questions, held statically in MathCheck.
        assertEquals(5, MathCheck.getQuiz().length);
        assertEquals("Question 1 of 5: ", text(R.id.tvQuizQuestionNumber));
        type(R.id.edtYourQuizAnswer, "one");
        click(R.id.btnNextQuizQuestion);
        type(R.id.edtYourQuizAnswer, "two");
        // Jumping by number after typing stores two for question 2.
        click(R.id.btnQuizQuestion_5);
        assertEquals("Question 5 of 5: ", text(R.id.tvQuizQuestionNumber));
        type(R.id.edtYourQuizAnswer, "five");
        // Next on the last question stays on question 5.
        click(R.id.btnNextQuizQuestion);
        assertEquals("Question 5 of 5: ", text(R.id.tvQuizQuestionNumber));
        click(R.id.btnPreviousQuizQuestion);
        assertEquals("Question 4 of 5: ", text(R.id.tvQuizQuestionNumber));
        // Question 4 was never answered, so its field is empty.
        assertEquals("", text(R.id.edtYourQuizAnswer));
        click(R.id.btnQuizQuestion_1);
        assertEquals("one", text(R.id.edtYourQuizAnswer));
        // Previous on the first question stays on question 1.
        click(R.id.btnPreviousQuizQuestion);
        assertEquals("Question 1 of 5: ", text(R.id.tvQuizQuestionNumber));
        click(R.id.btnNextQuizQuestion);
        assertEquals("two", text(R.id.edtYourQuizAnswer));
        // The exponent button appends to the existing text, so two becomes two^.
        click(R.id.btnQuizExponent);
        assertEquals("two^", text(R.id.edtYourQuizAnswer));
        click(R.id.btnSubmitQuiz);
        assertTrue(in(R.id.QuizFragmentContainer) instanceof QuizResultFragment);
        // Stored answers use zero-based indices: question 2 is [1], question 5 is [4].
        assertEquals("two^", MathCheck.getQuiz()[1].getYourAnswer());
        assertEquals("five", MathCheck.getQuiz()[4].getYourAnswer());
    }

    @Test
    public void quizResultCountsScoresAndReviewsEachQuestion() {
        learning = openLearning(3);
        click(R.id.btnQuiz);
        MathQuestion[] quiz = MathCheck.getQuiz();
        int[] numbers = {R.id.btnQuizQuestion_1, R.id.btnQuizQuestion_2, R.id.btnQuizQuestion_3,
                R.id.btnQuizQuestion_4, R.id.btnQuizQuestion_5};
        // Two right of five gives 2 right, 3 wrong and 2 / 5 = 40.0 %.
        boolean[] right = {true, false, false, true, false};
        for (int i = 0; i < 5; i++) {
            click(numbers[i]);
            type(R.id.edtYourQuizAnswer, right[i] ? quiz[i].getRightAnswer() : "wrong");
        }
        click(R.id.btnSubmitQuiz);
        assertEquals("2", text(R.id.tvNoRightQuestion_Quiz));
        assertEquals("3", text(R.id.tvNoWrongQuestion_Quiz));
        assertEquals("40.0 %", text(R.id.tvScorePercent_Quiz));

        int[] review = {R.id.btnQuizResultQuestion_1, R.id.btnQuizResultQuestion_2, R.id.btnQuizResultQuestion_3,
                R.id.btnQuizResultQuestion_4, R.id.btnQuizResultQuestion_5};
        for (int i = 0; i < 5; i++) {
            Button button = learning.findViewById(review[i]);
            // A right answer labels its button with the number, two spaces and a check mark; a
            // wrong one with a space and x.
            assertEquals((i + 1) + (right[i] ? "  \u2713" : " x"), button.getText().toString().trim());
            assertEquals(right[i] ? Color.GREEN : Color.RED, button.getCurrentTextColor());
            click(review[i]);
            assertEquals("Question " + (i + 1) + " of 5: ", text(R.id.tvQuizResultQuestionNumber));
            assertTrue(text(R.id.tvQuizResultQuestionContent).startsWith("Combine the like terms"));
            assertEquals(right[i] ? quiz[i].getRightAnswer() : "wrong", text(R.id.tvYourQuizResultAnswer));
            assertEquals(quiz[i].getRightAnswer(), text(R.id.tvRightQuizResultAnswer));
            assertEquals(right[i] ? "CORRECT" : "NOT CORRECT", text(R.id.tvQuizResultNote));
        }
        // Retry builds a fresh quiz array and shows an empty answer field.
        click(R.id.btnRetryQuiz);
        assertTrue(in(R.id.QuizFragmentContainer) instanceof QuizFragment);
        assertNotSame(quiz, MathCheck.getQuiz());
        assertEquals("", text(R.id.edtYourQuizAnswer));
    }

    @Test
    public void testKeepsEachTypedAnswerAndSubmits() {
        learning = openLearning(2);
        click(R.id.btnTest);
        // The test has twenty questions; its label has no trailing space, unlike the result
        // screen's.
        assertEquals(20, MathCheck.getTest().length);
        assertEquals("Question 1 of 20:", text(R.id.tvTestQuestionNumber));
        type(R.id.edtYourTestAnswer, "first");
        click(R.id.btnTestQuestion_20);
        type(R.id.edtYourTestAnswer, "last");
        click(R.id.btnNextTestQuestion);
        assertEquals("Question 20 of 20:", text(R.id.tvTestQuestionNumber));
        click(R.id.btnPreviousTestQuestion);
        assertEquals("Question 19 of 20:", text(R.id.tvTestQuestionNumber));
        click(R.id.btnTestQuestion_1);
        assertEquals("first", text(R.id.edtYourTestAnswer));
        click(R.id.btnPreviousTestQuestion);
        assertEquals("Question 1 of 20:", text(R.id.tvTestQuestionNumber));
        // Appends ^ to first while on question 1; the jump below stores it as first^.
        click(R.id.btnTestExponent);
        click(R.id.btnTestQuestion_20);
        assertEquals("last", text(R.id.edtYourTestAnswer));
        click(R.id.btnSubmitTest);
        assertTrue(in(R.id.TestFragmentContainer) instanceof TestResultFragment);
        assertEquals("first^", MathCheck.getTest()[0].getYourAnswer());
        assertEquals("last", MathCheck.getTest()[19].getYourAnswer());
    }

    @Test
    public void testResultCountsScoresAndReviewsEachQuestion() {
        learning = openLearning(1);
        click(R.id.btnTest);
        MathQuestion[] test = MathCheck.getTest();
        // Questions 0, 4, 8, 12 and 16 get right answers: 5 right, 15 wrong, 5 / 20 = 25.0 %.
        for (int i = 0; i < 20; i++) {
            type(R.id.edtYourTestAnswer, i % 4 == 0 ? test[i].getRightAnswer() : "wrong");
            // The last answer is stored by Submit, not by Next.
            click(i < 19 ? R.id.btnNextTestQuestion : R.id.btnSubmitTest);
        }
        assertEquals("5", text(R.id.tvNoRightQuestion_Test));
        assertEquals("15", text(R.id.tvNoWrongQuestion_Test));
        assertEquals("25.0 %", text(R.id.tvScorePercent_Test));

        Button first = learning.findViewById(R.id.btnTestResultQuestion_1);
        Button twentieth = learning.findViewById(R.id.btnTestResultQuestion_20);
        assertEquals("1  \u2713", first.getText().toString().trim());
        assertEquals(Color.GREEN, first.getCurrentTextColor());
        assertEquals("20 x", twentieth.getText().toString().trim());
        assertEquals(Color.RED, twentieth.getCurrentTextColor());

        // Question 5 is index 4, one of the right answers.
        click(R.id.btnTestResultQuestion_5);
        assertEquals("Question 5 of 20: ", text(R.id.tvTestResultQuestionNumber));
        assertEquals(test[4].getRightAnswer(), text(R.id.tvYourTestResultAnswer));
        assertEquals("CORRECT", text(R.id.tvTestResultNote));
        click(R.id.btnNextTestResultQuestion);
        assertEquals("Question 6 of 20: ", text(R.id.tvTestResultQuestionNumber));
        assertEquals("wrong", text(R.id.tvYourTestResultAnswer));
        // Unlike the quiz screen, the right answer here shows in tvYourTestRightAnswer.
        assertEquals(test[5].getRightAnswer(), text(R.id.tvYourTestRightAnswer));
        assertEquals("NOT CORRECT", text(R.id.tvTestResultNote));
        // Two presses go back from question 6 to question 4.
        click(R.id.btnPreviousTestResultQuestion);
        click(R.id.btnPreviousTestResultQuestion);
        assertEquals("Question 4 of 20: ", text(R.id.tvTestResultQuestionNumber));

        // Retry builds a fresh test array in MathCheck.
        click(R.id.btnRetryTest);
        assertTrue(in(R.id.TestFragmentContainer) instanceof TestFragment);
        assertNotSame(test, MathCheck.getTest());
    }

    /** Presses Intro until LearningActivity's draw shows the rating prompt; one press in five does. */
    private void pressUntilRatingShows() {
        // Capped at 200 presses so a prompt that never shows fails the assertion instead of
        // looping forever; a prompt already showing stops the loop before any press.
        for (int press = 0; press < 200 && !(in(R.id.RatingFragmentContainer) instanceof RatingFragment); press++)
            click(R.id.btnIntro);
        assertTrue(in(R.id.RatingFragmentContainer) instanceof RatingFragment);
    }

    @Test
    public void ratingPromptRatesOrWaits() {
        learning = openLearning(1);
        pressUntilRatingShows();
        // Go rate views this app's own store page and dismisses the prompt.
        click(R.id.btnGoRate);
        Intent rate = shadowOf(learning).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=math.android.cong.basicalgebraicexpression", rate.getDataString());
        assertTrue(in(R.id.RatingFragmentContainer) instanceof EmptyFragment);

        pressUntilRatingShows();
        // Later dismisses the prompt without starting anything.
        click(R.id.btnLater);
        assertTrue(in(R.id.RatingFragmentContainer) instanceof EmptyFragment);
        assertNull(shadowOf(learning).getNextStartedActivity());

        // With nothing able to open the store page, Go rate shows a toast and still dismisses the
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        pressUntilRatingShows();
        click(R.id.btnGoRate);
        assertEquals("Can't open the store page.", ShadowToast.getTextOfLatestToast());
        assertTrue(in(R.id.RatingFragmentContainer) instanceof EmptyFragment);
    }
}
