/*
 * Lets the user answer a test one question at a time. startUp gets a new question array from
 * MathCheck.createTest and the count from InfoCollector, then shows question 1. Numbered buttons,
 * Back and Next move between questions, and each move first copies the typed answer into the
 * current question and hands the whole array to MathCheck.saveTest. A question's stored answer is
 * put back in the box whenever that question is shown again. Submit saves once more and replaces
 * this fragment with TestResultFragment.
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

public class TestFragment extends Fragment {
	
	/**
	 * QuestionNumber is 1-based and names the question whose answer the edit box holds. saveTest
	 * writes to index QuestionNumber-1, so it must run before this number changes.
	 */
	private int QuestionNumber, NoQuestion;
	private MathQuestion[] Test;
	private EditText edtYourAnswer;
	private TextView tvQuestionNumber, tvQuestionContent, tvNote;
	
	private Button btnQuestion_1, btnQuestion_2, btnQuestion_3, btnQuestion_4,
			btnQuestion_5, btnQuestion_6, btnQuestion_7, btnQuestion_8, btnQuestion_9,
			btnQuestion_10, btnQuestion_11, btnQuestion_12, btnQuestion_13, 
			btnQuestion_14, btnQuestion_15, btnQuestion_16, btnQuestion_17, 
			btnQuestion_18, btnQuestion_19, btnQuestion_20, btnBack, btnNext, 
			btnSubmit, btnExponent;
	
	private void saveTest()
	{
		// Surrounding spaces are dropped, so ' x^2 ' is stored as 'x^2'.
		Test[QuestionNumber-1].setYourAnswer(edtYourAnswer.getText().toString().trim());
		MathCheck.saveTest(Test);
	}
	
	private void showNote()
	{
		tvNote.setText("NOTE: Type in '^' for exponent." + "\n");
		// The example goes through Html.fromHtml so the sup tags render as raised exponents beside
		// the typed ^ form.
		tvNote.append(Html.fromHtml("Ex: x^2 for x<sup>2</sup>, x^4y^3 for x<sup>4</sup>y<sup>3</sup>"));
	}
	
	/**
	 * Redraws the view for QuestionNumber without saving, which startUp needs because the array
	 * has only just been created. The edit box is refilled with the stored answer so that
	 * returning to a question shows what was typed.
	 */
	private void showQuestion()
	{
		tvQuestionNumber.setText("Question " + String.valueOf(QuestionNumber) + " of " + String.valueOf(NoQuestion) + ":");
		tvQuestionContent.setText("");
		Test[QuestionNumber-1].setQuestion(tvQuestionContent);
		edtYourAnswer.setText(Test[QuestionNumber-1].getYourAnswer());
		showNote();
	}
	
	/**
	 * Saving comes before the field changes, so the typed answer goes to the question being left
	 * and not to the one chosen.
	 */
	private void showQuestion(int QuestionNumber)
	{
		saveTest();
		this.QuestionNumber = QuestionNumber;
		showQuestion();
	}
	
	/**
	 * At question 1 the press does nothing, not even a save; from question 2 it saves and shows 1.
	 */
	private void showPreviousQuestion()
	{
		if (QuestionNumber>1)
		{
			saveTest();
			QuestionNumber--;
			showQuestion();
		}
	}
	
	/**
	 * Stops at NoQuestion: with NoQuestion 20, Next on question 20 leaves everything as it is.
	 */
	private void showNextQuestion()
	{
		if (QuestionNumber<NoQuestion)
		{
			saveTest();
			QuestionNumber++;
			showQuestion();
		}
	}
	
	private void submitTest()
	{
		// The last answer is saved before the swap, since the edit box goes away with this
		// fragment.
		saveTest();
		this.getActivity().getSupportFragmentManager().beginTransaction()
			.replace(R.id.TestFragmentContainer, new TestResultFragment()).commit();
	}
	
	private void startUp()
	{
		// Count and array are set before showQuestion, which reads both.
		NoQuestion = InfoCollector.getNoTestQuestion();
		QuestionNumber = 1;
		Test = MathCheck.createTest();
		showQuestion();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_test, container, false);
		tvQuestionNumber = (TextView) rootView.findViewById(R.id.tvTestQuestionNumber);
		tvQuestionContent = (TextView) rootView.findViewById(R.id.tvTestQuestionContent);
		tvNote = (TextView) rootView.findViewById(R.id.tvTestNote);
		
		edtYourAnswer = (EditText) rootView.findViewById(R.id.edtYourTestAnswer);
		// Saves on every key event the box passes on, and returning false leaves the key
		// unconsumed so the box still handles it. The listener runs before the box handles the
		// key, so the key-down save misses the new character and the key-up save picks it up.
		edtYourAnswer.setOnKeyListener(new EditText.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				saveTest();
				return false;
			}
		});
		
		btnQuestion_1 = (Button) rootView.findViewById(R.id.btnTestQuestion_1);
		btnQuestion_2 = (Button) rootView.findViewById(R.id.btnTestQuestion_2);
		btnQuestion_3 = (Button) rootView.findViewById(R.id.btnTestQuestion_3);
		btnQuestion_4 = (Button) rootView.findViewById(R.id.btnTestQuestion_4);
		btnQuestion_5 = (Button) rootView.findViewById(R.id.btnTestQuestion_5);
		btnQuestion_6 = (Button) rootView.findViewById(R.id.btnTestQuestion_6);
		btnQuestion_7 = (Button) rootView.findViewById(R.id.btnTestQuestion_7);
		btnQuestion_8 = (Button) rootView.findViewById(R.id.btnTestQuestion_8);
		btnQuestion_9 = (Button) rootView.findViewById(R.id.btnTestQuestion_9);
		btnQuestion_10 = (Button) rootView.findViewById(R.id.btnTestQuestion_10);
		btnQuestion_11 = (Button) rootView.findViewById(R.id.btnTestQuestion_11);
		btnQuestion_12 = (Button) rootView.findViewById(R.id.btnTestQuestion_12);
		btnQuestion_13 = (Button) rootView.findViewById(R.id.btnTestQuestion_13);
		btnQuestion_14 = (Button) rootView.findViewById(R.id.btnTestQuestion_14);
		btnQuestion_15 = (Button) rootView.findViewById(R.id.btnTestQuestion_15);
		btnQuestion_16 = (Button) rootView.findViewById(R.id.btnTestQuestion_16);
		btnQuestion_17 = (Button) rootView.findViewById(R.id.btnTestQuestion_17);
		btnQuestion_18 = (Button) rootView.findViewById(R.id.btnTestQuestion_18);
		btnQuestion_19 = (Button) rootView.findViewById(R.id.btnTestQuestion_19);
		btnQuestion_20 = (Button) rootView.findViewById(R.id.btnTestQuestion_20);
		btnBack = (Button) rootView.findViewById(R.id.btnPreviousTestQuestion);
		btnNext = (Button) rootView.findViewById(R.id.btnNextTestQuestion);
		btnSubmit = (Button) rootView.findViewById(R.id.btnSubmitTest);
		btnExponent = (Button) rootView.findViewById(R.id.btnTestExponent);
		TF_ButtonEvents btnEvents = new TF_ButtonEvents();
		btnQuestion_1.setOnClickListener(btnEvents);
		btnQuestion_2.setOnClickListener(btnEvents);
		btnQuestion_3.setOnClickListener(btnEvents);
		btnQuestion_4.setOnClickListener(btnEvents);
		btnQuestion_5.setOnClickListener(btnEvents);
		btnQuestion_6.setOnClickListener(btnEvents);
		btnQuestion_7.setOnClickListener(btnEvents);
		btnQuestion_8.setOnClickListener(btnEvents);
		btnQuestion_9.setOnClickListener(btnEvents);
		btnQuestion_10.setOnClickListener(btnEvents);
		btnQuestion_11.setOnClickListener(btnEvents);
		btnQuestion_12.setOnClickListener(btnEvents);
		btnQuestion_13.setOnClickListener(btnEvents);
		btnQuestion_14.setOnClickListener(btnEvents);
		btnQuestion_15.setOnClickListener(btnEvents);
		btnQuestion_16.setOnClickListener(btnEvents);
		btnQuestion_17.setOnClickListener(btnEvents);
		btnQuestion_18.setOnClickListener(btnEvents);
		btnQuestion_19.setOnClickListener(btnEvents);
		btnQuestion_20.setOnClickListener(btnEvents);
		btnExponent.setOnClickListener(btnEvents);
		btnBack.setOnClickListener(btnEvents);
		btnNext.setOnClickListener(btnEvents);
		btnSubmit.setOnClickListener(btnEvents);
		// startUp writes into the views found above, so it comes last.
		startUp();
		return rootView;
	}
	
	/**
	 * One listener for all 24 buttons, dispatched by view id; ids not listed are ignored.
	 */
	class TF_ButtonEvents implements View.OnClickListener
	{

		@Override
		public void onClick(View v) {
			switch (v.getId())
			{
			case R.id.btnTestQuestion_1:
				showQuestion(1);
				break;
			case R.id.btnTestQuestion_2:
				showQuestion(2);
				break;
			case R.id.btnTestQuestion_3:
				showQuestion(3);
				break;
			case R.id.btnTestQuestion_4:
				showQuestion(4);
				break;
			case R.id.btnTestQuestion_5:
				showQuestion(5);
				break;
			case R.id.btnTestQuestion_6:
				showQuestion(6);
				break;
			case R.id.btnTestQuestion_7:
				showQuestion(7);
				break;
			case R.id.btnTestQuestion_8:
				showQuestion(8);
				break;
			case R.id.btnTestQuestion_9:
				showQuestion(9);
				break;
			case R.id.btnTestQuestion_10:
				showQuestion(10);
				break;
			case R.id.btnTestQuestion_11:
				showQuestion(11);
				break;
			case R.id.btnTestQuestion_12:
				showQuestion(12);
				break;
			case R.id.btnTestQuestion_13:
				showQuestion(13);
				break;
			case R.id.btnTestQuestion_14:
				showQuestion(14);
				break;
			case R.id.btnTestQuestion_15:
				showQuestion(15);
				break;
			case R.id.btnTestQuestion_16:
				showQuestion(16);
				break;
			case R.id.btnTestQuestion_17:
				showQuestion(17);
				break;
			case R.id.btnTestQuestion_18:
				showQuestion(18);
				break;
			case R.id.btnTestQuestion_19:
				showQuestion(19);
				break;
			case R.id.btnTestQuestion_20:
				showQuestion(20);
				break;
			case R.id.btnTestExponent:
				// append adds '^' at the end of the text, not at the cursor, and fires no key
				// event. The '^' is therefore stored only at the next save.
				edtYourAnswer.append("^");
				break;
			case R.id.btnPreviousTestQuestion:
				showPreviousQuestion();
				break;
			case R.id.btnNextTestQuestion:
				showNextQuestion();
				break;
			case R.id.btnSubmitTest:
				submitTest();
				break;
			}
		}
	}
}
