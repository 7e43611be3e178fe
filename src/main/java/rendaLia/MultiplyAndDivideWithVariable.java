/*
 * Builds a problem that either multiplies two random algebraic numbers or divides one by the
 * other, chosen by an even or odd draw. The answer text is fixed when the problem is built.
 * setQuestion renders the prompt, the first number, the sign and the second number in that order.
 */
package rendaLia;

import android.widget.TextView;

import eltaNex.MathUtility;

public class MultiplyAndDivideWithVariable extends MathProblem {
	private AlgebraicNumber First_Number, Second_Number;
	private String Question="", Answer="", Sign;
	
	public MultiplyAndDivideWithVariable() {
		First_Number= new AlgebraicNumber();
		Sign= " * ";
		Second_Number= new AlgebraicNumber();
		Question= "";
		Answer=""; 
		createProblem();
	}
	
	private void createProblem_Multiplication() {
		First_Number= new AlgebraicNumber().createAlgebraicNumber();
        Sign= " * ";
        Second_Number= new AlgebraicNumber().createAlgebraicNumber();
		Question= "Multiply these two algebraic numbers: \n";
		Answer= First_Number.multiplyWith( Second_Number ).toString(); 
	}	

	public void createProblem_Division() {
		int first_coefficient= MathUtility.createRandomNumber();
		int second_coefficient= MathUtility.createRandomNumber();
		// Making the first coefficient the product keeps the division exact: coefficients 3 and 4
		// become 12 and 4, and 12 / 4 gives 3.
		first_coefficient= first_coefficient * second_coefficient;
		
		// Each number gets one random variable from the int constructor; how the variables divide
		// is left to OperationWithVariable.
		First_Number= new AlgebraicNumber( first_coefficient );
		Sign= MathUtility.getDivisionSign();
        Second_Number= new AlgebraicNumber( second_coefficient );
		Question= "Divide these two algebraic numbers: \n";
		Answer= First_Number.divideWith( Second_Number ).toString(); 
	}
	
	@Override
	public MathProblem createProblem () {
		if ( MathUtility.createRandomNumber_Type_1() % 2 == 0 )
			createProblem_Multiplication();
		else createProblem_Division();	
		return this;
	}
	
	@Override
	public void setQuestion( TextView tvQuestion ) {   
		tvQuestion.append(Question);
        First_Number.toString(tvQuestion);
        tvQuestion.append(Sign);
        Second_Number.toString(tvQuestion);
    }
	
	@Override
	public String getAnswer() {
		return Answer;
	}
}
