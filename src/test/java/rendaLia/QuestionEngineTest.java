/*
 * Tests the rendaLia question engine directly and through MathQuestion; InfoCollector's topic is
 * set first because each new MathQuestion builds a question for the current topic. Hand-built
 * terms check multiplication, combining like terms and their text rendering, and loops over many
 * random questions check that each topic's answers keep the same format. The question helper
 * renders a question into a TextView so its text can be matched.
 */
package rendaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import calriVo.InfoCollector;

/**
 * The question engine, with the topic set as the home screen sets it.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionEngineTest {

    private static String question(MathQuestion q) {
        // setQuestion writes into the given view; the text is read back from it.
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        q.setQuestion(view);
        return view.getText().toString();
    }

    /** A term as createAlgebraicNumber builds it: the empty placeholder first, then its variables. */
    private static AlgebraicNumber term(int coefficient, Variable... variables) {
        // Built with the no-argument constructor, then given its coefficient and variables.
        AlgebraicNumber number = new AlgebraicNumber();
        number.setCoefficient(coefficient);
        number.getVariable().addAll(Arrays.asList(variables));
        return number;
    }

    @Test
    public void multiplicationAnswersCarryNoStrayExponent() {
        // 5y times 3y^2: coefficients give 5 * 3 = 15 and exponents add 1 + 2 = 3, so 15y^3.
        AlgebraicNumber product = term(5, new Variable("y")).multiplyWith(term(3, new Variable("y", 1, 2)));
        assertEquals("15y^3", product.toString());
        TextView shown = new TextView(RuntimeEnvironment.getApplication());
        // Rendered into a TextView the exponent carries no caret: 15y3.
        product.toString(shown);
        assertEquals("15y3", shown.getText().toString());
        assertEquals("4y^4t^8", term(1, new Variable("y", 1, 4), new Variable("t", 1, 3))
                .multiplyWith(term(4, new Variable("t", 1, 5))).toString());

        InfoCollector.setTopic(4);
        // 100 random topic 4 answers; the pattern rejects a caret at the start or after a
        // non-letter, e.g. 3^2 or ^2, while y^3 passes.
        for (int i = 0; i < 100; i++) {
            String answer = new MathQuestion().getRightAnswer();
            assertFalse(answer, answer.matches("(^|.*[^a-z])\\^.*"));
        }
    }

    @Test
    public void combinedTermsSummingToZeroLeaveNoTrailingPlus() {
        // 2x and -2x cancel to zero and are dropped, leaving 4t with no trailing plus.
        ArrayList<AlgebraicNumber> terms = new ArrayList<>(Arrays.asList(new AlgebraicNumber(4, new Variable("t")),
                new AlgebraicNumber(2, new Variable("x")), new AlgebraicNumber(-2, new Variable("x"))));
        assertEquals("4t", new AlgebraicExpression(terms).combineLikeTerms().toString());
        // A cancelling pair in first and last place must also leave just 4t.
        terms.add(0, new AlgebraicNumber(3, new Variable("y")));
        terms.add(new AlgebraicNumber(-3, new Variable("y")));
        assertEquals("4t", new AlgebraicExpression(terms).combineLikeTerms().toString());
        TextView shown = new TextView(RuntimeEnvironment.getApplication());
        // A zero-coefficient term given directly is left out of the rendered text.
        new AlgebraicExpression(new ArrayList<>(Arrays.asList(new AlgebraicNumber(4, new Variable("t")),
                new AlgebraicNumber(0, new Variable("x"))))).toString(shown);
        assertEquals("4t", shown.getText().toString());

        InfoCollector.setTopic(3);
        // 500 random topic 3 answers must never end with a plus.
        for (int i = 0; i < 500; i++) {
            String answer = new MathQuestion().getRightAnswer();
            assertFalse(answer, answer.endsWith("+"));
        }
    }

    @Test
    public void twoVariableEvaluationsNameTwoDifferentVariables() {
        InfoCollector.setTopic(2);
        // Groups 1 and 2 capture the two variable names of a two-variable evaluation.
        Pattern two = Pattern.compile("with (\\w+) = -?\\d+, and (\\w+) = -?\\d+");
        int seen = 0;
        for (int i = 0; i < 300; i++) {
            Matcher m = two.matcher(question(new MathQuestion()));
            if (m.find()) {
                seen++;
                // The whole match is the message; the two names are the values compared.
                assertNotEquals(m.group(0), m.group(1), m.group(2));
            }
        }
        // Ensures at least one two-variable question appeared in 300, so the check above ran.
        assertTrue(seen > 0);
    }

    @Test
    public void gradeFollowsTheLastAnswerSet() {
        InfoCollector.setTopic(1);
        MathQuestion q = new MathQuestion();
        // Each setYourAnswer re-grades, so the result follows the latest answer, not the first.
        q.setYourAnswer(q.getRightAnswer());
        assertTrue(q.getYourResult());
        // Appending 0 makes an answer that differs from the right one.
        q.setYourAnswer(q.getRightAnswer() + "0");
        assertFalse(q.getYourResult());
        q.setYourAnswer(q.getRightAnswer());
        assertTrue(q.getYourResult());
    }
}
