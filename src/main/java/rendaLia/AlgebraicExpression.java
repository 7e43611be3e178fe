package rendaLia;

import android.widget.TextView;

import java.util.ArrayList;

import eltaNex.MathUtility;

/*
 * An algebraic expression is a math expression, which contains some algebraic numbers. 
 * The form of an algebraic expression is ax + bx + 3y - 2z, 
 * where a and b are coefficients, x, y, and z are variables. 
*/

public class AlgebraicExpression {
    private ArrayList<AlgebraicNumber> Expression;
    
	/**
	 * Starts from a list of random mixed terms. Remainders 0 to 2 replace it with a typed list.
	 * Any other remainder keeps the mixed list.
	 */
	public AlgebraicExpression () {
		Expression= createAlgebraicExpression();       
        switch ( MathUtility.createRandomNumber_Type_1() % 4 ) {
        case 0: Expression= createAlgebraicExpression_Type_1(); break;
        case 1: Expression= createAlgebraicExpression_Type_2(); break;
        case 2: Expression= createAlgebraicExpression_Type_3(); break;
        default: break;
        }
	}
	
	public AlgebraicExpression (ArrayList<AlgebraicNumber> _Expression) {
		Expression= _Expression;
	}
	
	public ArrayList<AlgebraicNumber> createAlgebraicExpression() {
		ArrayList<AlgebraicNumber> _Expression= new ArrayList<>();
        // For a non-negative random value this gives 2 to 4 terms.
        int Length= MathUtility.createRandomNumber_Type_2() % 3 + 2;   
        for	( int i= 0; i < Length; i++ ) {
            AlgebraicNumber temp= new AlgebraicNumber().createAlgebraicNumber();
            _Expression.add(temp);
        }
		return _Expression;
	}
	
	//create an algebraic expression with one variable
	public ArrayList<AlgebraicNumber> createAlgebraicExpression_Type_1() {
		ArrayList<AlgebraicNumber> _Expression= new ArrayList<>();
        // Every term holds this same Variable object, so all terms are like terms with each other.
        Variable _variable= new Variable().createVariable();
        int Length= MathUtility.createRandomNumber_Type_2() % 3 + 2;   
        for	( int i= 0; i < Length; i++ ) {
            AlgebraicNumber temp= new AlgebraicNumber( _variable );
            _Expression.add(temp);
        }
		return _Expression;
	}
	
	//create an algebraic expression whose terms all share the same two different variables
	public ArrayList<AlgebraicNumber> createAlgebraicExpression_Type_2() {
		ArrayList<AlgebraicNumber> _Expression= new ArrayList<>();
		
        Variable first_variable= new Variable().createVariable();
        Variable second_variable= new Variable().createVariable();
        // Redraws until the two variables differ, so no term reads like xx.
        while ( second_variable.isSameVariable(first_variable) == true )
            second_variable= new Variable().createVariable();       
        
        // This one list is handed to every term without copying. All terms share it, so changing
        // one term's variables changes them all.
        ArrayList<Variable> _variable= new ArrayList<>();
        _variable.add(first_variable); _variable.add(second_variable);
        
        int Length= MathUtility.createRandomNumber_Type_2() % 3 + 2;   
        for	( int i= 0; i < Length; i++ ) {
            AlgebraicNumber temp= new AlgebraicNumber( _variable );
            _Expression.add(temp);
        }
		return _Expression;
	}
	
	//create an algebraic expression mixing one-variable terms and two-variable terms
	public ArrayList<AlgebraicNumber> createAlgebraicExpression_Type_3() {
		ArrayList<AlgebraicNumber> _Expression= new ArrayList<>();
		
        Variable first_variable= new Variable().createVariable();
        Variable second_variable= new Variable().createVariable();
        while ( second_variable.isSameVariable(first_variable) == true )
            second_variable= new Variable().createVariable();       
        
        ArrayList<Variable> TwoVariable= new ArrayList<>();
        TwoVariable.add(first_variable); TwoVariable.add(second_variable);
        
        Variable OneVariable= new Variable().createVariable();
        
        int Length= MathUtility.createRandomNumber_Type_2() % 3 + 2;   
        for	( int i= 0; i < Length; i++ ) {
        	// About half the terms use the single variable and the rest use the pair.
        	if ( MathUtility.createRandomNumber_Type_1() % 2 == 0 ) {
                AlgebraicNumber temp= new AlgebraicNumber( OneVariable );
                _Expression.add(temp);
        	} else {
                AlgebraicNumber temp= new AlgebraicNumber( TwoVariable );
                _Expression.add(temp);
        	}
        }
		return _Expression;
	}
	
	public void setExpression(ArrayList<AlgebraicNumber> _Expression) {
        Expression= _Expression;
    }

    public ArrayList<AlgebraicNumber> getExpression() { return Expression; }
    
    /*
     * Like terms are terms which have the same variables and the same powers of the variables.
     * Combining like terms sums their coefficients, so that one term remains for each kind of term.
     * For example, 2x + 3y + 4x + 2y = 6x + 5y.
     */
    public AlgebraicExpression combineLikeTerms() {
    	// Removals are made on the list from copyAlgebraicNumberList rather than on Expression.
    	ArrayList<AlgebraicNumber> _Expression= OperationWithVariable.copyAlgebraicNumberList(this.Expression); 
    	ArrayList<AlgebraicNumber> _combineLikeTerms= new ArrayList<>();
    	
        // Terms keep the order of their first appearance. For example, 2x + 3y + 4x gives 6x + 3y.
        for (	int i= 0; i < _Expression.size(); i++) {
            AlgebraicNumber Temp=_Expression.get(i);
            for (int j = i+1; j < _Expression.size(); j++) { 
                if ( Temp.isLikeTerms(_Expression.get(j)) == true ){
                    Temp= Temp.combineLikeTerms(_Expression.get(j));
                    // Steps j back because remove shifts the next term into slot j, which must
                    // still be checked.
                    _Expression.remove(j); j--;
                }
            }
            _combineLikeTerms.add(Temp);
        }
        
    	AlgebraicExpression _AlgebraicExpression= new AlgebraicExpression( _combineLikeTerms );
    	return _AlgebraicExpression;
    }

    
    /*
     * Evaluating algebraic expression is a replacing of the values of variables into the variables in the expression.
     * For example, there is the expression aa + 2a - b with the value a = 4, and b = 3. To evaluate the expression, 
     * we replace a with 4, and replace b with 3. That will give the result of 16 + 8 - 3 = 21.
     */
    public int evaluateExpression () {
        int result= 0;
        // Compound += narrows each double term to int, truncating toward zero, before adding.
        for (	int i= 0; i < Expression.size(); i++) {
            result+= Expression.get(i).evaluateAlgebraicNumber();
        }
        return (int) MathUtility.round(result);
    }
    
    @Override
    public String toString () {
    	String Str= "";
    	for (	int i= 0; i < Expression.size(); i++) {
    		String temp= Expression.get(i).toString();
    		// Zero terms are left out. Negative terms appear as "+ -3x".
    		if ( temp.equalsIgnoreCase("0") == false ) {
                if ( Str.length() != 0 ) Str+= " + ";
    			Str+= temp;
    		}
    	}
    	// An expression that is empty or all zero prints as "0".
    	if ( Str.length() == 0 ) Str="0";
    	return Str;
    }
    
    /**
     * Appends to whatever the TextView already holds. answer counts the terms shown, so an
     * all-zero expression still shows "0".
     */
    public void toString ( TextView tvAlgebraicExpression ) {
    	int answer= 0;
    	for ( int i= 0; i < Expression.size(); i++ ) {
    		if (Expression.get(i).toString().equalsIgnoreCase("0") == false) {
                if ( answer != 0 ) tvAlgebraicExpression.append(" + ");
    			Expression.get(i).toString(tvAlgebraicExpression);
                answer++;
    		}
    	}
    	if ( answer == 0 ) tvAlgebraicExpression.append("0");
    }
    
}
