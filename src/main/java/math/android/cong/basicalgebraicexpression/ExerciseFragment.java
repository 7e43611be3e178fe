/*
 * Practice screen that poses generated questions one at a time. Each question comes from
 * MathCheck.createExercise, writes itself into the question TextView and supplies the expected
 * answer string. The user types an answer, using a button that inserts '^' for exponents, and
 * Check compares it ignoring letter case. Three wrong checks lock the input and reveal the answer.
 * Next raises the counter, builds a fresh question and passes the new number to
 * Ads.showAds_WithAdsStep.
 */
package math.android.cong.basicalgebraicexpression;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import zenvoZo.Ads;

import rendaLia.MathCheck;
import rendaLia.MathQuestion;

public class ExerciseFragment extends Fragment {
    private MathQuestion Exercise;
    /**
     * Wrong checks on the current question. It is reset to 0 whenever a question is shown.
     */
    private int TryTime;
    /**
     * One-based question counter, shown as "Question n".
     */
    private int QuestionNumber;

    private TextView tvQuestionNumber;
    private TextView tvQuestionContent;
    private TextView tvResult;
    private TextView tvNote;

    private Button btnCheck;
    private Button btnNext;
    private Button btnExponent;

    private EditText edtYourAnswer;

    class EF_ButtonEvents implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btnExerciseExponent:
                    // append adds the caret at the end of the text, not at the cursor position.
                    edtYourAnswer.append("^");
                    break;
                case R.id.btnCheckExercise:
                    checkAnswer();
                    break;
                case R.id.btnNextExercise:
                    showNextQuestion();

                    break;
                default:
                    break;

            }
        }
    }
    private void startUp(){
        QuestionNumber = 1;
        showQuestion();
    }
    /**
     * Html.fromHtml renders the sup tags, so the example shows the raised exponent next to the '^'
     * form the user must type.
     */
    private void showNote(){
        tvNote.setText("NOTE: Type in '^' for exponent." + '\n');
        tvNote.append(Html.fromHtml("Ex: x^2 for x<sup>2</sup>, x^4y^3 for x<sup>4</sup>y<sup>3</sup>"));
    }

    private void showQuestion() {
        // An exception thrown by any step is caught and ignored, and the steps after it do not
        // run.
        try {
            tvQuestionNumber.setText("Question " + String.valueOf(QuestionNumber));
            Exercise = MathCheck.createExercise();
            tvQuestionContent.setText("");
            Exercise.setQuestion(tvQuestionContent);
            edtYourAnswer.setText("");
            tvResult.setText("");
            showNote();
            // Resetting the count, showing Check again and re-enabling input undo the lock that
            // checkAnswer applies after three misses.
            TryTime = 0;
            btnCheck.setVisibility(View.VISIBLE);
            edtYourAnswer.setEnabled(true);

        }
        catch(Exception e){
        }

    }
    private void showNextQuestion(){
        QuestionNumber+=1; //step is one
        showQuestion();
        // Called after the new question is on screen, with the raised counter. The first Next
        // passes 2.
        Ads.showAds_WithAdsStep(QuestionNumber);
    }

    private void checkAnswer() {
        // The match is exact apart from letter case: "X^2" matches "x^2", but "x ^ 2" with spaces
        // does not.
        if (edtYourAnswer.getText().toString().equalsIgnoreCase(Exercise.getRightAnswer())) {
            tvResult.setText("CORRECT");
        } else {
            tvResult.setText("NOT CORRECT");
            // Only wrong answers count, and a correct check does not reset the count. So wrong,
            // wrong, right, wrong still locks on the third miss.
            TryTime++;
            // Check is hidden at 3, so the count cannot go past 3 until the next question resets
            // it.
            if (TryTime == 3) {
                btnCheck.setVisibility(View.GONE);
                edtYourAnswer.setEnabled(false);
                // Replaces the exponent note with the answer and a hint to go to the next
                // question.
                tvNote.setText("The right answer is " + Exercise.getRightAnswer() + ".\n");
                tvNote.append("Click the NEXT button for a new question");
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_exercise, container, false);

        tvQuestionNumber = (TextView) rootView.findViewById(R.id.tvExerciseQuestionNumber);
        tvQuestionContent = (TextView) rootView.findViewById(R.id.tvExerciseQuestionContent);
        tvResult = (TextView) rootView.findViewById(R.id.tvExerciseResult);
        tvNote = (TextView) rootView.findViewById(R.id.tvExerciseNote);
        btnCheck = (Button) rootView.findViewById(R.id.btnCheckExercise);
        btnNext = (Button) rootView.findViewById(R.id.btnNextExercise);
        btnExponent = (Button) rootView.findViewById(R.id.btnExerciseExponent);
        edtYourAnswer = (EditText) rootView.findViewById(R.id.edtYourExerciseAnswer);

        EF_ButtonEvents btnEvents = new EF_ButtonEvents();

        btnCheck.setOnClickListener(btnEvents);
        btnNext.setOnClickListener(btnEvents);
        btnExponent.setOnClickListener(btnEvents);

        // Called only after every view field is bound and the listeners are set, because
        // showQuestion writes to those views.
        startUp();

        return rootView;
    }

}
