/*
 * Pairs one problem chosen by BasicAlgebraicExpression with the user's answer and whether that
 * answer matched.
 */
package rendaLia;

import android.widget.TextView;

public class MathQuestion {
    private MathProblem Problem;
    private String YourAnswer;
    private boolean YourResult;
    
    /**
     * The result stays false until an answer is set.
     */
    public MathQuestion() {
        Problem = new BasicAlgebraicExpression();
    	YourAnswer = "";
    	YourResult = false;
    }
    
    public void setQuestion( TextView tvQuestion ) {   
        Problem.setQuestion(tvQuestion);
    }
    
    /**
     * Asks the problem on each call and trims surrounding whitespace.
     */
    public String getRightAnswer() {
    	String _Answer= Problem.getAnswer();
    	return _Answer.trim();
    }
    
    private void checkYourAnswer() {
    	// Compares the submitted text, untrimmed, with the trimmed right answer, ignoring case.
    	// YourResult follows the last answer set.
    	YourResult= YourAnswer.equalsIgnoreCase( getRightAnswer() );
    }
    
    public void setYourAnswer( String your_answer ) {
    	YourAnswer= your_answer;
    	checkYourAnswer();
    }
    
    /**
     * Returns trimmed text, although the comparison used the raw text.
     */
    public String getYourAnswer() {
    	return YourAnswer.trim();
    }
	
	public boolean getYourResult() {
		return YourResult;
	}
}
