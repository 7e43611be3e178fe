/*
 * Builds a random question that asks for either the variable names or the coefficient of a
 * generated AlgebraicNumber, and keeps the question text and expected answer as state. The
 * constructor generates a problem at once. setQuestion then writes the text and the number into a
 * TextView, and getAnswer returns the matching answer string.
 */
package rendaLia;

import android.widget.TextView;

import eltaNex.MathUtility;

public class VariableAndCoefficient extends MathProblem{
	
private AlgebraicNumber _AlgebraicNumber = new AlgebraicNumber();
private String Question = "";
private String Answer = "";	

public VariableAndCoefficient() 
{
	createProblem();
}

public MathProblem createProblem_Type_1()
{
	_AlgebraicNumber = new AlgebraicNumber().createAlgebraicNumber();
	Question = "State the variable of this algebraic number: \n";
	// Concatenates the variable names in list order, so variables x and y give "xy".
	for (int i = 0; i < _AlgebraicNumber.getVariable().size(); i++)
		Answer += _AlgebraicNumber.getVariable().get(i).getName();
	return this;
}

public MathProblem createProblem_Type_2()
{
	_AlgebraicNumber = new AlgebraicNumber().createAlgebraicNumber();
	Question = "State the coefficient of this algebraic number: \n";
	Answer = String.valueOf(_AlgebraicNumber.getCoefficient());
	return this;
}

@Override
public MathProblem createProblem() 
{
	// Type_1 draws 1..5, so 2 or 4 picks the variable question, and 1, 3 or 5 picks the
	// coefficient question.
	if (MathUtility.createRandomNumber_Type_1() % 2 == 0)
		createProblem_Type_1();
	else
		createProblem_Type_2();
	return this;
}

@Override
public void setQuestion(TextView tvQuestion) 
{
	tvQuestion.append(Question);
	_AlgebraicNumber.toString(tvQuestion);
}

@Override
public String getAnswer() 
{
	return Answer;
}

}
