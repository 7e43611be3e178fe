package rendaLia;

import android.widget.TextView;

import calriVo.InfoCollector;

/*
 * Picks the sub-topic problem of topic Basic Algebraic Expressions:
 * 1. Variables And Coefficients
 * 2. Evaluating Algebraic Expressions
 * 3. Combining Like Terms
 * 4. Multiplying And Dividing Algebraic Numbers
 */
public class BasicAlgebraicExpression extends MathProblem {
	private MathProblem Problem;
	
	public BasicAlgebraicExpression() {
		createProblem();
	}
	
	@Override
	public MathProblem createProblem () {
		// A topic outside 1 to 4 leaves Problem null, and setQuestion and getAnswer then throw
		// NullPointerException.
		switch ( InfoCollector.getTopic() ) {
			case 1: Problem= new VariableAndCoefficient();		break;
			case 2: Problem= new EvaluateAlgebraicExpression();	break;
			case 3: Problem= new CombineLikeTerms();			break;
			case 4: Problem= new MultiplyAndDivideWithVariable();break;
            default:  break;
		}
		// Returns this wrapper, not the chosen sub-problem.
		return this;
	}
	
	@Override
	public void setQuestion( TextView tvQuestion ) {
		Problem.setQuestion(tvQuestion);
	}
	
	@Override
	public String getAnswer() {
		return Problem.getAnswer();
	}
}
