/*
 * Builds an evaluate-the-expression problem by choosing at random between terms in one variable
 * and terms in the same two distinct variables. The question text names each variable's value, and
 * the answer comes from evaluateExpression. The expression made in the constructor is replaced
 * once createProblem runs.
 */
package rendaLia;

import android.widget.TextView;

import java.util.ArrayList;

import eltaNex.MathUtility;

//2. Evaluating Algebraic Expressions
public class EvaluateAlgebraicExpression extends MathProblem {
	private AlgebraicExpression _AlgebraicExpression;
	private String Question="", Answer="";
	
	public EvaluateAlgebraicExpression() {
		_AlgebraicExpression= new AlgebraicExpression();
		Question= "";
		Answer=""; 
		createProblem();
	}
	
	private void createAlgebraicExpression_OneVariable() {
		Variable _Variable= new Variable().createVariable();
		ArrayList<AlgebraicNumber> _Expression= new ArrayList<>();
		// The term count is one more than the draw, so a draw of 2 gives three terms, each with
		// its own random coefficient over the same Variable, for example 3x + 5x + 2x.
		int _Size= MathUtility.createRandomNumber_Type_1() + 1;   
		for (	int i= 0; i < _Size; i++) {
			AlgebraicNumber _AlgNum= new AlgebraicNumber( _Variable );
			_Expression.add(_AlgNum);
		}
		_AlgebraicExpression= new AlgebraicExpression( _Expression );

		Question= "Evaluate this algebraic expression \n with " + _Variable.getName() + " = " + _Variable.getValue() + "\n";
		Answer= String.valueOf(_AlgebraicExpression.evaluateExpression()); 
	}

	private void createAlgebraicExpression_TwoVariable() {
		Variable _First_Variable= new Variable().createVariable();
		Variable _Second_Variable= new Variable().createVariable();
		// Redraws until the two variables differ, so the question lists two distinct variables.
		while ( _Second_Variable.isSameVariable(_First_Variable) == true )
			_Second_Variable= new Variable().createVariable();
		ArrayList<Variable> _Variable= new ArrayList<>();
		_Variable.add(_First_Variable); _Variable.add(_Second_Variable);
		ArrayList<AlgebraicNumber> _Expression= new ArrayList<>();
		int _Size= MathUtility.createRandomNumber_Type_1() + 1;   
		for (	int i= 0; i < _Size; i++) {
			// Every term receives the same two-variable list, so each term is a product such as
			// 4ab.
			AlgebraicNumber _AlgNum= new AlgebraicNumber( _Variable );
			_Expression.add(_AlgNum);
		}
		_AlgebraicExpression= new AlgebraicExpression( _Expression );

		Question= "Evaluate this algebraic expression \n with " + _First_Variable.getName() + " = " + _First_Variable.getValue();
		Question+= ", and " + _Second_Variable.getName() + " = " + _Second_Variable.getValue()+ "\n";
		Answer= String.valueOf(_AlgebraicExpression.evaluateExpression()); 
	}
	
	private void createAlgebraicExpression() {
		if ( MathUtility.createRandomNumber_Type_1() % 2 == 0 )
			createAlgebraicExpression_OneVariable();
		else createAlgebraicExpression_TwoVariable();	
	}
	
	@Override
	public MathProblem createProblem () {
		createAlgebraicExpression();
		return this;
	}
	
	@Override
	public void setQuestion( TextView tvQuestion ) {   
		tvQuestion.append(Question);
		_AlgebraicExpression.toString(tvQuestion);
    }
	
	@Override
	public String getAnswer() {
		// Recomputed from the stored expression rather than read from the value set at creation.
		Answer= String.valueOf(_AlgebraicExpression.evaluateExpression()); 
		return Answer;
	}
}
