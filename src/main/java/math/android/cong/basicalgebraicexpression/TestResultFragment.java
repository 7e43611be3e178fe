/*
 * Shows the graded outcome of a finished test and lets the user browse each question alongside
 * their answer and the right one. When the view is created, startUp takes the question array from
 * MathCheck and the question count from InfoCollector. It tallies the correct answers into a
 * score, fills the summary text, marks the twenty numbered buttons, and displays question 1. One
 * shared click listener sends numbered buttons to a direct jump, back and next to a step that
 * stays within 1..NoQuestion, and retry to swapping in a fresh TestFragment. Every display method
 * reads the shared 1-based QuestionNumber field.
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

import com.flurry.android.FlurryAgent;

import zenvoZo.Ads;

import rendaLia.MathCheck;
import rendaLia.MathQuestion;

import calriVo.InfoCollector;

import eltaNex.MathUtility;

public class TestResultFragment extends Fragment
{
	
	
	
	/**
	 * Summary labels (right count, wrong count, percent) and the detail area for the question
	 * currently shown; all are bound in onCreateView before startUp writes to them.
	 */
	private TextView 
	tvNoRight,
	tvNoWrong,
	tvScorePercent,
	tvQuestionNumber,
	tvQuestionContent,
	tvYourAnswer,
	tvRightAnswer,
	tvNote;
	
	
	
	/**
	 * Buttons 1 to 20 jump straight to that question and are relabelled with a tick or cross by
	 * showRightButton; back, next and retry drive navigation and restarting.
	 */
	private Button
	btnQuestion_1,
	btnQuestion_2,
	btnQuestion_3,
	btnQuestion_4,
	btnQuestion_5,
	btnQuestion_6,
	btnQuestion_7,
	btnQuestion_8,
	btnQuestion_9,
	btnQuestion_10,
	btnQuestion_11,
	btnQuestion_12,
	btnQuestion_13,
	btnQuestion_14,
	btnQuestion_15,
	btnQuestion_16,
	btnQuestion_17,
	btnQuestion_18,
	btnQuestion_19,
	btnQuestion_20,
	btnBack,
	btnNext,
	btnRetry;
	
	
	
	/**
	 * Graded questions for this test, indexed from 0, while QuestionNumber counts from 1, so
	 * question n lives at Test[n - 1].
	 */
	private MathQuestion[] Test;
	
	
	/**
	 * NoQuestion comes from InfoCollector rather than Test.length, and gradeTest only looks at
	 * that many entries; QuestionNumber is the question currently on screen, kept between 1 and
	 * NoQuestion by the back/next handlers.
	 */
	private int NoQuestion,
				QuestionNumber,
				NoRight,
				NoWrong;
	
	/**
	 * Whole-number percentage held as a double, so String.valueOf renders it like "65.0".
	 */
	private double ScorePercent;
	
	
	private void showAds()
	{
		Ads.showAdsWhenAvailable();
	}
	
	
	
	/**
	 * Adds to NoRight without clearing it first, so callers must zero the counters beforehand, as
	 * startUp does; calling it twice would double-count.
	 */
	private void gradeTest()
	{
		
		for (int i = 0; i < NoQuestion; i++)
		{
			// Each MathQuestion carries its own graded flag, so no answer comparison happens here.
			if (Test[i].getYourResult())
			{
				NoRight++;
			}
		}
		
		NoWrong = NoQuestion - NoRight;
		
		// The cast forces floating-point division; with integer division any score below full
		// marks would become 0. Example: 13 right of 20 gives 0.65 * 100 = 65.0.
		ScorePercent = (NoRight / (double) NoQuestion) * 100;
		
		// Math.round yields the nearest whole number, so 2 right of 3 gives 66.67 and becomes
		// 67.0. If NoQuestion is 0 the division above gives NaN, which Math.round turns into 0.
		ScorePercent = Math.round(ScorePercent) * 100.0 / 100.0;
		
	}

	
	
	/**
	 * Reads Test[0] through Test[19] regardless of NoQuestion, so Test must hold at least twenty
	 * entries or an ArrayIndexOutOfBoundsException is thrown. Each button gets its number plus a
	 * green tick when correct, or a red "x" otherwise.
	 */
	private void showRightButton()
	{
		
			if(Test[0].getYourResult() == true){
				
				btnQuestion_1.setText("1 " + MathUtility.getCheckMark());
				btnQuestion_1.setTextColor(Color.GREEN);
				
			}else{
				
				btnQuestion_1.setText("1 x ");
				btnQuestion_1.setTextColor(Color.RED);
				
			}
			
			if(Test[1].getYourResult() == true){
				
				btnQuestion_2.setText("2 " + MathUtility.getCheckMark());
				btnQuestion_2.setTextColor(Color.GREEN);
				
			}else{
				
				btnQuestion_2.setText("2 x ");
				btnQuestion_2.setTextColor(Color.RED);
				
			}
			
			if(Test[2].getYourResult() == true){
				
				btnQuestion_3.setText("3 " + MathUtility.getCheckMark());
				btnQuestion_3.setTextColor(Color.GREEN);
				
			}else{
				
				btnQuestion_3.setText("3 x ");
				btnQuestion_3.setTextColor(Color.RED);
				
			}
			
			if(Test[3].getYourResult() == true){
				
				btnQuestion_4.setText("4 " + MathUtility.getCheckMark());
				btnQuestion_4.setTextColor(Color.GREEN);
				
			}else{
				
				btnQuestion_4.setText("4 x ");
				btnQuestion_4.setTextColor(Color.RED);
				
			}
			
			if(Test[4].getYourResult() == true){
				
				btnQuestion_5.setText("5 " + MathUtility.getCheckMark());
				btnQuestion_5.setTextColor(Color.GREEN);
				
			}else{
				
				btnQuestion_5.setText("5 x ");
				btnQuestion_5.setTextColor(Color.RED);
				
			}
			
			if(Test[5].getYourResult() == true){
				
				btnQuestion_6.setText("6 " + MathUtility.getCheckMark());
				btnQuestion_6.setTextColor(Color.GREEN);
				
			}else{
				
				btnQuestion_6.setText("6 x ");
				btnQuestion_6.setTextColor(Color.RED);
				
			}
			
			if(Test[6].getYourResult() == true){
				
				btnQuestion_7.setText("7 " + MathUtility.getCheckMark());
				btnQuestion_7.setTextColor(Color.GREEN);
				
			}else{
				
				btnQuestion_7.setText("7 x ");
				btnQuestion_7.setTextColor(Color.RED);
				
			}
			
			if(Test[7].getYourResult() == true){
				
				btnQuestion_8.setText("8 " + MathUtility.getCheckMark());
				btnQuestion_8.setTextColor(Color.GREEN);
				
			}else{
				
				btnQuestion_8.setText("8 x ");
				btnQuestion_8.setTextColor(Color.RED);
				
			}
			
			if(Test[8].getYourResult() == true){
				
				btnQuestion_9.setText("9 " + MathUtility.getCheckMark());
				btnQuestion_9.setTextColor(Color.GREEN);
				
			}else{
				
				btnQuestion_9.setText("9 x ");
				btnQuestion_9.setTextColor(Color.RED);
				
			}
			
			if(Test[9].getYourResult() == true){
				
				btnQuestion_10.setText("10 " + MathUtility.getCheckMark());
				btnQuestion_10.setTextColor(Color.GREEN);
				
			}else{
				
				btnQuestion_10.setText("10 x ");
				btnQuestion_10.setTextColor(Color.RED);
				
			}
			
			if(Test[10].getYourResult() == true){
				
				btnQuestion_11.setText("11 " + MathUtility.getCheckMark());
				btnQuestion_11.setTextColor(Color.GREEN);
				
			}else{
				
				btnQuestion_11.setText("11 x ");
				btnQuestion_11.setTextColor(Color.RED);
				
			}
			
			if(Test[11].getYourResult() == true){
				
				btnQuestion_12.setText("12 " + MathUtility.getCheckMark());
				btnQuestion_12.setTextColor(Color.GREEN);
				
			}else{
				
				btnQuestion_12.setText("12 x ");
				btnQuestion_12.setTextColor(Color.RED);
				
			}
			
			if(Test[12].getYourResult() == true){
				
				btnQuestion_13.setText("13 " + MathUtility.getCheckMark());
				btnQuestion_13.setTextColor(Color.GREEN);
				
			}else{
				
				btnQuestion_13.setText("13 x ");
				btnQuestion_13.setTextColor(Color.RED);
				
			}
			
			if(Test[13].getYourResult() == true){
				
				btnQuestion_14.setText("14 " + MathUtility.getCheckMark());
				btnQuestion_14.setTextColor(Color.GREEN);
				
			}else{
				
				btnQuestion_14.setText("14 x ");
				btnQuestion_14.setTextColor(Color.RED);
				
			}
			
			if(Test[14].getYourResult() == true){
				
				btnQuestion_15.setText("15 " + MathUtility.getCheckMark());
				btnQuestion_15.setTextColor(Color.GREEN);
				
			}else{
				
				btnQuestion_15.setText("15 x ");
				btnQuestion_15.setTextColor(Color.RED);
				
			}
			
			if(Test[15].getYourResult() == true){
				
				btnQuestion_16.setText("16 " + MathUtility.getCheckMark());
				btnQuestion_16.setTextColor(Color.GREEN);
				
			}else{
				
				btnQuestion_16.setText("16 x ");
				btnQuestion_16.setTextColor(Color.RED);
				
			}
			
			if(Test[16].getYourResult() == true){
				
				btnQuestion_17.setText("17 " + MathUtility.getCheckMark());
				btnQuestion_17.setTextColor(Color.GREEN);
				
			}else{
				
				btnQuestion_17.setText("17 x ");
				btnQuestion_17.setTextColor(Color.RED);
				
			}
			
			if(Test[17].getYourResult() == true){
				
				btnQuestion_18.setText("18 " + MathUtility.getCheckMark());
				btnQuestion_18.setTextColor(Color.GREEN);
				
			}else{
				
				btnQuestion_18.setText("18 x ");
				btnQuestion_18.setTextColor(Color.RED);
				
			}
			
			if(Test[18].getYourResult() == true){
				
				btnQuestion_19.setText("19 " + MathUtility.getCheckMark());
				btnQuestion_19.setTextColor(Color.GREEN);
				
			}else{
				
				btnQuestion_19.setText("19 x ");
				btnQuestion_19.setTextColor(Color.RED);
				
			}
			
			if(Test[19].getYourResult() == true){
				
				btnQuestion_20.setText("20 " + MathUtility.getCheckMark());
				btnQuestion_20.setTextColor(Color.GREEN);
				
			}else{
				
				btnQuestion_20.setText("20 x ");
				btnQuestion_20.setTextColor(Color.RED);
				
			}
		
	}
	
	
	
	
	/**
	 * Depends on gradeTest having already run; before that, all three labels would show zeros.
	 */
	private void showResult()
	{
		tvNoRight.setText(String.valueOf(NoRight));
		tvNoWrong.setText(String.valueOf(NoWrong));
		tvScorePercent.setText(String.valueOf(ScorePercent) + " %"); 
	}
	

	
	/**
	 * Renders the question at the current QuestionNumber, e.g. "Question 3 of 20: ", then fills
	 * content, both answers and a coloured CORRECT / NOT CORRECT note from Test[2].
	 */
	private void showQuestion()
	{
		
		tvQuestionNumber.setText("Question " + String.valueOf(QuestionNumber) + " of " + String.valueOf(NoQuestion) + ": ");
		
		// Blanks the content view before handing it to the question object to fill, so nothing
		// from the previously shown question remains.
		tvQuestionContent.setText("");
		Test[QuestionNumber - 1].setQuestion(tvQuestionContent);
		
		tvYourAnswer.setText(Test[QuestionNumber - 1].getYourAnswer());
		tvRightAnswer.setText(Test[QuestionNumber - 1].getRightAnswer());
		
		
		if(Test[QuestionNumber - 1].getYourResult() == true){
			
			tvNote.setText("CORRECT");
			tvNote.setTextColor(Color.GREEN);
			
		}else{
			
			tvNote.setText("NOT CORRECT");
			tvNote.setTextColor(Color.RED);
			
		}
		
	}
	
	
	
	
	/**
	 * The parameter shadows the field, so the this-qualified assignment is what actually moves the
	 * current position before redrawing.
	 */
	private void showQuestion(int QuestionNumber)
	{
		this.QuestionNumber = QuestionNumber;
		
		showQuestion();
	}
	
	
	
	
	
	/**
	 * Does nothing on question 1, so repeated back presses stop at the first question instead of
	 * indexing Test[-1].
	 */
	private void showPreviousQuestion()
	{
		
		if ( QuestionNumber > 1)
		{
			QuestionNumber--;
			
			showQuestion();
		}
		
	}
	
	
	
	
	
	
	
	/**
	 * Does nothing on the last question (QuestionNumber == NoQuestion), so next never steps past
	 * the graded range.
	 */
	private void showNextQuestion()
	{
		
		if (QuestionNumber < NoQuestion)
		{
			QuestionNumber++;
			
			showQuestion();
		}
		
	}
	
	
	
	
	
	/**
	 * The order matters: the counters are zeroed before gradeTest accumulates into them, grading
	 * precedes showResult, and QuestionNumber is set to 1 before the first showQuestion reads it.
	 */
	private void startUp()
	{
		
		Test = MathCheck.getTest();
		
		NoQuestion = InfoCollector.getNoTestQuestion();
		
		QuestionNumber = 1;
		
		NoRight = 0;
		NoWrong = 0;
		ScorePercent = 0;
		
		gradeTest();
		
		showResult();
		
		showRightButton();
		
		showQuestion();
		
	}
	
	
	
	
	
	/**
	 * Replaces this fragment in the activity's TestFragmentContainer with a new TestFragment, so
	 * this result screen and its state are discarded.
	 */
	private void restartTest()
	{
		getActivity().
			getSupportFragmentManager().
			beginTransaction().
			replace(R.id.TestFragmentContainer, new TestFragment()).
			commit();
	}

	
	
	
	
	/**
	 * Binds every view and listener first, because startUp writes to those views immediately;
	 * running it earlier would hit null fields.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_test_result, container, false);

        tvNoRight = (TextView) rootView.findViewById(R.id.tvNoRightQuestion_Test);
        tvNoWrong = (TextView) rootView.findViewById(R.id.tvNoWrongQuestion_Test);
        tvScorePercent = (TextView) rootView.findViewById(R.id.tvScorePercent_Test);
        
        tvQuestionNumber = (TextView) rootView.findViewById(R.id.tvTestResultQuestionNumber); 
        tvQuestionContent = (TextView) rootView.findViewById(R.id.tvTestResultQuestionContent); 
        tvYourAnswer = (TextView) rootView.findViewById(R.id.tvYourTestResultAnswer); 
        tvRightAnswer = (TextView) rootView.findViewById(R.id.tvYourTestRightAnswer);
        tvNote = (TextView) rootView.findViewById(R.id.tvTestResultNote);
        
        btnQuestion_1 = (Button)rootView.findViewById(R.id.btnTestResultQuestion_1);
        btnQuestion_2 = (Button)rootView.findViewById(R.id.btnTestResultQuestion_2);
        btnQuestion_3 = (Button)rootView.findViewById(R.id.btnTestResultQuestion_3);
        btnQuestion_4 = (Button)rootView.findViewById(R.id.btnTestResultQuestion_4);
        btnQuestion_5 = (Button)rootView.findViewById(R.id.btnTestResultQuestion_5);
        btnQuestion_6 = (Button)rootView.findViewById(R.id.btnTestResultQuestion_6);
        btnQuestion_7 = (Button)rootView.findViewById(R.id.btnTestResultQuestion_7);
        btnQuestion_8 = (Button)rootView.findViewById(R.id.btnTestResultQuestion_8);
        btnQuestion_9 = (Button)rootView.findViewById(R.id.btnTestResultQuestion_9);
        btnQuestion_10 = (Button)rootView.findViewById(R.id.btnTestResultQuestion_10);
        btnQuestion_11 = (Button)rootView.findViewById(R.id.btnTestResultQuestion_11);
        btnQuestion_12 = (Button)rootView.findViewById(R.id.btnTestResultQuestion_12);
        btnQuestion_13 = (Button)rootView.findViewById(R.id.btnTestResultQuestion_13);
        btnQuestion_14 = (Button)rootView.findViewById(R.id.btnTestResultQuestion_14);
        btnQuestion_15 = (Button)rootView.findViewById(R.id.btnTestResultQuestion_15);
        btnQuestion_16 = (Button)rootView.findViewById(R.id.btnTestResultQuestion_16);
        btnQuestion_17 = (Button)rootView.findViewById(R.id.btnTestResultQuestion_17);
        btnQuestion_18 = (Button)rootView.findViewById(R.id.btnTestResultQuestion_18);
        btnQuestion_19 = (Button)rootView.findViewById(R.id.btnTestResultQuestion_19);
        btnQuestion_20 = (Button)rootView.findViewById(R.id.btnTestResultQuestion_20);
        
        btnBack = (Button)rootView.findViewById(R.id.btnPreviousTestResultQuestion);
        btnNext = (Button)rootView.findViewById(R.id.btnNextTestResultQuestion);
        btnRetry = (Button)rootView.findViewById(R.id.btnRetryTest);
       
        
        
        // One listener instance serves all twenty-three buttons and tells them apart by view id in
        // onClick.
        TRF_ButtonEvents btnEvents = new TRF_ButtonEvents();
        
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
        
        btnBack.setOnClickListener(btnEvents);
        btnNext.setOnClickListener(btnEvents);
        btnRetry.setOnClickListener(btnEvents);
        
        startUp();
        showAds();
        // Any exception from ending the analytics session is swallowed, so a failure there cannot
        // stop the result screen from being returned.
        try{
        	FlurryAgent.onEndSession(getActivity().getApplicationContext());
        	}
        catch(Exception exx){}
        
        return rootView;
    }
	
	
	
	/**
	 * Inner (non-static) class, so its handlers call this fragment's private navigation methods
	 * directly and share its QuestionNumber state.
	 */
	class TRF_ButtonEvents implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			// Dispatch keys on the clicked view's resource id; ids not listed fall through to the
			// empty default.
			switch(v.getId())
			{			
				case R.id.btnTestResultQuestion_1:
					// A direct jump sets QuestionNumber to the button's number without checking it
					// against NoQuestion, unlike back and next.
					showQuestion(1);
					break;
					
				case R.id.btnTestResultQuestion_2:
					showQuestion(2);
					break;
					
				case R.id.btnTestResultQuestion_3:
					showQuestion(3);
					break;
					
				case R.id.btnTestResultQuestion_4:
					showQuestion(4);
					break;
					
				case R.id.btnTestResultQuestion_5:
					showQuestion(5);
					break;
					
				case R.id.btnTestResultQuestion_6:
					showQuestion(6);
					break;
					
				case R.id.btnTestResultQuestion_7:
					showQuestion(7);
					break;
					
				case R.id.btnTestResultQuestion_8:
					showQuestion(8);
					break;
					
				case R.id.btnTestResultQuestion_9:
					showQuestion(9);
					break;
					
				case R.id.btnTestResultQuestion_10:
					showQuestion(10);
					break;
					
				case R.id.btnTestResultQuestion_11:
					showQuestion(11);
					break;
					
				case R.id.btnTestResultQuestion_12:
					showQuestion(12);
					break;
					
				case R.id.btnTestResultQuestion_13:
					showQuestion(13);
					break;
					
				case R.id.btnTestResultQuestion_14:
					showQuestion(14);
					break;
					
				case R.id.btnTestResultQuestion_15:
					showQuestion(15);
					break;
					
				case R.id.btnTestResultQuestion_16:
					showQuestion(16);
					break;
					
				case R.id.btnTestResultQuestion_17:
					showQuestion(17);
					break;
					
				case R.id.btnTestResultQuestion_18:
					showQuestion(18);
					break;
					
				case R.id.btnTestResultQuestion_19:
					showQuestion(19);
					break;
					
				case R.id.btnTestResultQuestion_20:
					showQuestion(20);
					break;
					
				case R.id.btnPreviousTestResultQuestion:
					showPreviousQuestion();
					break;
					
				case R.id.btnNextTestResultQuestion:
					showNextQuestion();
					break;
					
				case R.id.btnRetryTest:
					// Retry leaves the result screen for a new test via a fragment transaction.
					restartTest();
					break;
					
				default:
					break;
			}
		}
		
	}

}
