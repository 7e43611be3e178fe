/*
 * Shows the outcome of a finished quiz. startUp reads the question array from MathCheck and the
 * count from InfoCollector, grades it into right, wrong and percentage figures, marks the five
 * question buttons right or wrong, and shows the details of question 1. A numbered button shows
 * that question's text, the given answer, the right answer and a verdict. Retry swaps this
 * fragment for a new QuizFragment.
 */
package math.android.cong.basicalgebraicexpression;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import zenvoZo.Ads;

import rendaLia.MathCheck;
import rendaLia.MathQuestion;

import calriVo.InfoCollector;

import eltaNex.MathUtility;

public class QuizResultFragment extends Fragment {

	/**
	 * QuestionNumber is 1-based, so the array index is QuestionNumber-1. NoRight is a running
	 * count that gradeQuiz adds to, so it must be zero before grading.
	 */
	private int QuestionNumber, NoQuestion, NoRight, NoWrong;
	private MathQuestion[] Quiz;
	private double ScorePercent;
	
	private TextView tvNoRight, tvNoWrong, tvScorePercent,
			tvQuestionNumber, tvQuestionContent, tvYourQuizAnswer,
			tvRightQuizAnswer, tvQuizResult;

	private Button btnQuestion_1, btnQuestion_2, btnQuestion_3, btnQuestion_4,
			btnQuestion_5, btnRetry;
	
	private void showAds()
	{
		Ads.showAdsWhenAvailable();
	}
	
	/**
	 * Counts the questions whose stored result is true into NoRight, then derives NoWrong and the
	 * percentage from it. It only adds, so a second call without resetting NoRight would count
	 * each right answer twice.
	 */
	private void gradeQuiz()
	{
		for (int i=0; i<NoQuestion; i++)
			if (Quiz[i].getYourResult())
				NoRight++;
		NoWrong = NoQuestion-NoRight;
		// The cast makes this a floating division. With NoQuestion 0 it gives NaN, which
		// Math.round below turns into 0, so the score reads 0.0.
		ScorePercent = (double)NoRight/NoQuestion*100;
		// round to two decimal places
		ScorePercent = Math.round(ScorePercent*100)/(double)100;
	}
	
	private void showScore()
	{
		gradeQuiz();
		tvNoRight.setText(String.valueOf(NoRight));
		tvNoWrong.setText(String.valueOf(NoWrong));
		tvScorePercent.setText(String.valueOf(ScorePercent) + " %");
	}
	
	/**
	 * Each of the first five buttons gets its number and a check mark in green when that answer
	 * was right, or 'x ' in red when not. The indexes 0 to 4 are fixed, so an array shorter than
	 * five throws at the first missing entry, after the buttons before it are labelled.
	 */
	private void showRightQuestion()
	{
		String str = "";
		StringBuilder sbn = new StringBuilder();
		if (Quiz[0].getYourResult())
		{
			sbn.append("1").append(" ").append(MathUtility.getCheckMark());
			str = sbn.toString();
			btnQuestion_1.setText(str);
			btnQuestion_1.setTextColor(Color.GREEN);
		}
		else
		{
			sbn.append("1").append(" ").append("x").append(" ");
			str = sbn.toString();
			btnQuestion_1.setText(str);
			btnQuestion_1.setTextColor(Color.RED);
		}
		// Empties the builder so the next label does not carry this one's text.
		sbn.setLength(0);
		if (Quiz[1].getYourResult())
		{
			sbn.append("2").append(" ").append(MathUtility.getCheckMark());
			str = sbn.toString();
			btnQuestion_2.setText(str);
			btnQuestion_2.setTextColor(Color.GREEN);
		}
		else
		{
			sbn.append("2").append(" ").append("x").append(" ");
			str = sbn.toString();
			btnQuestion_2.setText(str);
			btnQuestion_2.setTextColor(Color.RED);
		}
		sbn.setLength(0);
		if (Quiz[2].getYourResult())
		{
			sbn.append("3").append(" ").append(MathUtility.getCheckMark());
			str = sbn.toString();
			btnQuestion_3.setText(str);
			btnQuestion_3.setTextColor(Color.GREEN);
		}
		else
		{
			sbn.append("3").append(" ").append("x").append(" ");
			str = sbn.toString();
			btnQuestion_3.setText(str);
			btnQuestion_3.setTextColor(Color.RED);
		}
		sbn.setLength(0);
		if (Quiz[3].getYourResult())
		{
			sbn.append("4").append(" ").append(MathUtility.getCheckMark());
			str = sbn.toString();
			btnQuestion_4.setText(str);
			btnQuestion_4.setTextColor(Color.GREEN);
		}
		else
		{
			sbn.append("4").append(" ").append("x").append(" ");
			str = sbn.toString();
			btnQuestion_4.setText(str);
			btnQuestion_4.setTextColor(Color.RED);
		}
		sbn.setLength(0);
		if (Quiz[4].getYourResult())
		{
			sbn.append("5").append(" ").append(MathUtility.getCheckMark());
			str = sbn.toString();
			btnQuestion_5.setText(str);
			btnQuestion_5.setTextColor(Color.GREEN);
		}
		else
		{
			sbn.append("5").append(" ").append("x").append(" ");
			str = sbn.toString();
			btnQuestion_5.setText(str);
			btnQuestion_5.setTextColor(Color.RED);
		}
		sbn.setLength(0);
	}
	
	private void showResult()
	{
		tvQuestionNumber.setText("Question " + String.valueOf(QuestionNumber) + " of " + String.valueOf(NoQuestion) + ": ");
		// The view is emptied before the question object is handed it, so no text from the
		// question shown before remains.
		tvQuestionContent.setText("");
		Quiz[QuestionNumber-1].setQuestion(tvQuestionContent);
		tvYourQuizAnswer.setText(Quiz[QuestionNumber-1].getYourAnswer());
		tvRightQuizAnswer.setText(Quiz[QuestionNumber-1].getRightAnswer());
		String result = "CORRECT";
		if (!Quiz[QuestionNumber-1].getYourResult())
			result = "NOT CORRECT";
		tvQuizResult.setText(result);
	}
	
	/**
	 * The parameter hides the field, so this. is needed to store the chosen number before the
	 * detail area is redrawn.
	 */
	private void showResult(int QuestionNumber)
	{
		this.QuestionNumber = QuestionNumber;
		showResult();
	}
	
	/**
	 * The counters are reset before showScore because gradeQuiz only adds to NoRight.
	 */
	private void startUp()
	{
		Quiz = MathCheck.getQuiz();
		QuestionNumber = 1;
		NoQuestion = InfoCollector.getNoQuizQuestion();
		NoRight = 0;
		NoWrong = 0;
		ScorePercent = 0;
		showScore();
		// A failure while labelling the buttons is caught so that showResult below still fills the
		// detail area.
		try
		{
			showRightQuestion();
		}
		catch (Exception e)
		{
			tvQuestionNumber.setText(e.getMessage());
		}
		showResult();
	}
	
	/**
	 * Replaces the content of QuizFragmentContainer with a new QuizFragment. getActivity supplies
	 * the manager, so the fragment must be attached.
	 */
	private void restartQuiz()
	{
		this.getActivity().getSupportFragmentManager().beginTransaction()
			.replace(R.id.QuizFragmentContainer, new QuizFragment()).commit();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_quiz_result,
				container, false);
		tvNoRight = (TextView) rootView.findViewById(R.id.tvNoRightQuestion_Quiz);
		tvNoWrong = (TextView) rootView.findViewById(R.id.tvNoWrongQuestion_Quiz);
		tvScorePercent = (TextView) rootView.findViewById(R.id.tvScorePercent_Quiz);
		tvQuestionNumber = (TextView) rootView.findViewById(R.id.tvQuizResultQuestionNumber);
		tvQuestionContent = (TextView) rootView.findViewById(R.id.tvQuizResultQuestionContent);
		tvYourQuizAnswer = (TextView) rootView.findViewById(R.id.tvYourQuizResultAnswer);
		tvRightQuizAnswer = (TextView) rootView.findViewById(R.id.tvRightQuizResultAnswer);
		tvQuizResult = (TextView) rootView.findViewById(R.id.tvQuizResultNote);
		
		btnQuestion_1 = (Button) rootView.findViewById(R.id.btnQuizResultQuestion_1);
		btnQuestion_2 = (Button) rootView.findViewById(R.id.btnQuizResultQuestion_2);
		btnQuestion_3 = (Button) rootView.findViewById(R.id.btnQuizResultQuestion_3);
		btnQuestion_4 = (Button) rootView.findViewById(R.id.btnQuizResultQuestion_4);
		btnQuestion_5 = (Button) rootView.findViewById(R.id.btnQuizResultQuestion_5);
		btnRetry = (Button) rootView.findViewById(R.id.btnRetryQuiz);
		QRF_ButtonEvents btnEvents = new QRF_ButtonEvents();
		btnQuestion_1.setOnClickListener(btnEvents);
		btnQuestion_2.setOnClickListener(btnEvents);
		btnQuestion_3.setOnClickListener(btnEvents);
		btnQuestion_4.setOnClickListener(btnEvents);
		btnQuestion_5.setOnClickListener(btnEvents);
		btnRetry.setOnClickListener(btnEvents);
		
		// startUp writes into every view found above, so it must come after them.
		startUp();
		showAds();
		return rootView;
	}
	
	/**
	 * One listener serves all six buttons and tells them apart by view id. Buttons 1 to 5 show the
	 * matching question, Retry restarts, and any other id is ignored.
	 */
	class QRF_ButtonEvents implements View.OnClickListener
	{
		@Override
		public void onClick(View v) {
			switch (v.getId())
			{
			case R.id.btnQuizResultQuestion_1:
				showResult(1);
				break;
			case R.id.btnQuizResultQuestion_2:
				showResult(2);
				break;
			case R.id.btnQuizResultQuestion_3:
				showResult(3);
				break;
			case R.id.btnQuizResultQuestion_4:
				showResult(4);
				break;
			case R.id.btnQuizResultQuestion_5:
				showResult(5);
				break;
			case R.id.btnRetryQuiz:
				restartQuiz();
				break;
			}
		}
	}
}
