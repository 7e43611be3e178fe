/*
 * Poses a combine-like-terms problem on a random AlgebraicExpression, showing the prompt followed
 * by the expression.
 */
package rendaLia;

import android.widget.TextView;

//3. Combining Like Terms 
public class CombineLikeTerms extends MathProblem {
	private AlgebraicExpression _AlgebraicExpression;
	private String Question, Answer;
	
	public CombineLikeTerms() {
		createProblem();
	}
	
	@Override
	public MathProblem createProblem () {
		_AlgebraicExpression= new AlgebraicExpression();
		Question= "Combine the like terms of this algebraic expression: \n";
		return this;
	}
	
	@Override
	public void setQuestion( TextView tvQuestion ) {   
		tvQuestion.append(Question);
		_AlgebraicExpression.toString(tvQuestion);
    }
	
	@Override
	public String getAnswer() {
		// Recomputed from the stored expression on each call, so it always matches what
		// setQuestion displayed.
		Answer= _AlgebraicExpression.combineLikeTerms().toString();
		return Answer;
	}
}
