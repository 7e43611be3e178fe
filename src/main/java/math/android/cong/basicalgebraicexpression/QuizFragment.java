/*
 * Runs a quiz one question at a time, using the question array from MathCheck.createQuiz and the
 * question count from InfoCollector. QuestionNumber is 1-based while the array is 0-based, so the
 * current question is always Quiz[QuestionNumber - 1]. Before any move to another question, and on
 * every key event in the answer box, the typed text is stored in the current question and the
 * whole array is passed to MathCheck.saveQuiz. Submitting saves once more and replaces this
 * fragment with QuizResultFragment in the same container.
 */
package math.android.cong.basicalgebraicexpression;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import rendaLia.MathCheck;
import rendaLia.MathQuestion;

import calriVo.InfoCollector;

public class QuizFragment extends Fragment {
    /**
     * Indexed by QuestionNumber - 1, so question 1 is Quiz[0].
     */
    private MathQuestion[] Quiz;
    /**
     * Upper bound for the Next button; Back stops at 1.
     */
    private int NoQuestion;
    private int QuestionNumber;

    private TextView tvQuestionNumber;
    private TextView tvQuestionContent;
    private TextView tvNote;
    private EditText edtYourAnswer;
    private Button btnQuestionOne, btnQuestionTwo, btnQuestionThree, btnQuestionFour, btnQuestionFive;
    private Button btnExponent;
    private Button btnBack, btnNext;
    private Button btnSubmit;

    /**
     * The number and count are set before showQuestion, which reads both and indexes Quiz with
     * them.
     */
    private void startUp() {
        QuestionNumber = 1;
        NoQuestion = InfoCollector.getNoQuizQuestion();
        Quiz = MathCheck.createQuiz();
        showQuestion();
    }

    /**
     * setText resets the note first, so calling this again with each question does not make the
     * text grow.
     */
    private void showNote() {
        tvNote.setText("NOTE: Type in '^' for exponent.\n");
        tvNote.append(Html.fromHtml("Ex: x^2 for x<sup>2</sup>, x^4y^3 for x<sup>4</sup>y<sup>3</sup>"));
    }

    private void showQuestion() {
        tvQuestionNumber.setText("Question " + String.valueOf(QuestionNumber) + " of " + String.valueOf(NoQuestion) + ": ");
        // The content view is emptied before the current question writes itself into it.
        tvQuestionContent.setText("");
        Quiz[QuestionNumber - 1].setQuestion(tvQuestionContent);
        // Restores any answer saved earlier, so returning to a question shows what was typed
        // there.
        edtYourAnswer.setText(Quiz[QuestionNumber - 1].getYourAnswer());

        showNote();
    }

    /**
     * The answer for the question being left is saved before the number changes. Example: on
     * question 2, tapping button 4 stores the text in Quiz[1], then shows Quiz[3].
     */
    private void showQuestion(int questionNumber) {
        saveQuiz();
        QuestionNumber = questionNumber;
        showQuestion();
    }

    private void showNextQuestion() {
        // At the last question nothing happens, not even a save.
        if (QuestionNumber < NoQuestion) {
            saveQuiz();
            QuestionNumber++;
            showQuestion();
        }
    }

    private void showPreviousQuestion() {
        // At question 1 Back does nothing, not even a save.
        if (QuestionNumber > 1) {
            saveQuiz();
            QuestionNumber--;
            showQuestion();
        }
    }

    private void saveQuiz() {
        // Writes the box's current text into the current question, then passes the whole array to
        // MathCheck.saveQuiz.
        Quiz[QuestionNumber - 1].setYourAnswer(edtYourAnswer.getText().toString());
        MathCheck.saveQuiz(Quiz);
    }

    private void submitQuiz() {
        saveQuiz();
        // Replacing this fragment in QuizFragmentContainer removes the quiz view and shows the
        // result screen in its place.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.QuizFragmentContainer, new QuizResultFragment()).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_quiz, container, false);

        btnQuestionOne = (Button) rootView.findViewById(R.id.btnQuizQuestion_1);
        btnQuestionTwo = (Button) rootView.findViewById(R.id.btnQuizQuestion_2);
        btnQuestionThree = (Button) rootView.findViewById(R.id.btnQuizQuestion_3);
        btnQuestionFour = (Button) rootView.findViewById(R.id.btnQuizQuestion_4);
        btnQuestionFive = (Button) rootView.findViewById(R.id.btnQuizQuestion_5);
        btnExponent = (Button) rootView.findViewById(R.id.btnQuizExponent);
        btnBack = (Button) rootView.findViewById(R.id.btnPreviousQuizQuestion);
        btnNext = (Button) rootView.findViewById(R.id.btnNextQuizQuestion);
        btnSubmit = (Button) rootView.findViewById(R.id.btnSubmitQuiz);

        tvQuestionNumber = (TextView) rootView.findViewById(R.id.tvQuizQuestionNumber);
        tvQuestionContent = (TextView) rootView.findViewById(R.id.tvQuizQuestionContent);
        tvNote = (TextView) rootView.findViewById(R.id.tvQuizNote);
        edtYourAnswer = (EditText) rootView.findViewById(R.id.edtYourQuizAnswer);

        // Saves on every key event, both press and release; returning false lets the EditText
        // still handle the key normally.
        edtYourAnswer.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                QuizFragment.this.saveQuiz();
                return false;
            }
        });

        QF_ButtonEvents btnEvents = new QF_ButtonEvents();
        btnQuestionOne.setOnClickListener(btnEvents);
        btnQuestionTwo.setOnClickListener(btnEvents);
        btnQuestionThree.setOnClickListener(btnEvents);
        btnQuestionFour.setOnClickListener(btnEvents);
        btnQuestionFive.setOnClickListener(btnEvents);
        btnExponent.setOnClickListener(btnEvents);
        btnBack.setOnClickListener(btnEvents);
        btnNext.setOnClickListener(btnEvents);
        btnSubmit.setOnClickListener(btnEvents);

        // Called only after every view is bound, because showQuestion writes into them.
        startUp();

        return rootView;
    }

    class QF_ButtonEvents implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnQuizQuestion_1:
                {
                    QuizFragment.this.showQuestion(1);
                    break;
                }
                case R.id.btnQuizQuestion_2:
                {
                    QuizFragment.this.showQuestion(2);
                    break;
                }
                case R.id.btnQuizQuestion_3:
                {
                    QuizFragment.this.showQuestion(3);
                    break;
                }
                case R.id.btnQuizQuestion_4:
                {
                    QuizFragment.this.showQuestion(4);
                    break;
                }
                case R.id.btnQuizQuestion_5:
                {
                    QuizFragment.this.showQuestion(5);
                    break;
                }
                case R.id.btnQuizExponent:
                {
                    // Adds '^' at the end of the answer text; the text is saved later by a key
                    // event or by moving to another question.
                    QuizFragment.this.edtYourAnswer.append("^");
                    break;
                }
                case R.id.btnPreviousQuizQuestion:
                {
                    QuizFragment.this.showPreviousQuestion();
                    break;
                }
                case R.id.btnNextQuizQuestion:
                {
                    QuizFragment.this.showNextQuestion();
                    break;
                }
                case R.id.btnSubmitQuiz:
                {
                    QuizFragment.this.submitQuiz();
                    break;
                }
            }
        }
    }
}
