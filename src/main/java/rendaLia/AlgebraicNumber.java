/*
 * Models one term of an expression: an integer coefficient times a list of Variable objects, such
 * as 3xy. Constructors either take the coefficient and variables or draw them at random through
 * MathUtility and Variable.createVariable. The constructors that take a list keep the caller's
 * list itself rather than a copy. The term operations (like-term test, combining, multiplying,
 * dividing) return new AlgebraicNumber objects built from these two fields. Evaluation multiplies
 * the coefficient by each variable's value, and two renderers produce the same text, one as a
 * String and one appended to a TextView.
 */
package rendaLia;

import android.widget.TextView;

import java.util.ArrayList;

import eltaNex.MathUtility;

/*
 * A variable is a letter which can represent any of the values of numbers in algebra. 
 * For example, letters like x, y, z are variables. They can be 1, or 3, or 10,...
 * In the meantime, an algebraic number is a variable, or a product of a variable with a coefficient. 
 * For example, numbers like x, y, z, 2x, 3y,... are algebraic numbers.    
 */

public class AlgebraicNumber {
    private int Coefficient; 
    /**
     * Factors of the term in display order; the order matters to isLikeTerms, which compares their
     * string forms.
     */
    private  ArrayList<Variable> _Variable;
    
    /**
     * Starts with coefficient 1 and a single Variable from its no-argument constructor, not a
     * random one.
     */
    public AlgebraicNumber ()  {
        Coefficient= 1;
        _Variable= new ArrayList<>();
        _Variable.add( new  Variable() );
    }
    
    public AlgebraicNumber (int _Coefficient) {
        Coefficient= _Coefficient;
        _Variable= new ArrayList<>();
        _Variable.add( new Variable().createVariable() );
    }
    
    public AlgebraicNumber (Variable _Variable) {
        Coefficient= MathUtility.createRandomNumber();
        this._Variable= new ArrayList<>();
        this._Variable.add(_Variable);
    }
    
    /**
     * Draws a random coefficient over the caller's list, which is stored, not copied, so terms
     * built from one list share it and a change to it shows in all of them.
     */
    public AlgebraicNumber (ArrayList<Variable> _Variable) {
    	Coefficient= MathUtility.createRandomNumber();
        this._Variable= _Variable;
    }
    
    public AlgebraicNumber (int _Coefficient, Variable _Variable) {
        Coefficient= _Coefficient;
        this._Variable= new ArrayList<>();
        this._Variable.add(_Variable);
    }
    
    /**
     * Keeps the given list without copying, as combineLikeTerms and the multiply and divide
     * results rely on.
     */
    public AlgebraicNumber (int _Coefficient, ArrayList<Variable> _Variable) {
        Coefficient= _Coefficient;
        this._Variable= _Variable;
    }
    
    /**
     * Randomises this object in place and returns it: a new coefficient, one random variable
     * appended, and, on an even draw, a second variable redrawn until its name differs. Variables
     * are appended to the existing list, so on an object from the no-argument constructor the
     * default Variable stays at the front.
     */
    public AlgebraicNumber createAlgebraicNumber () {
        Coefficient= MathUtility.createRandomNumber();
        
        Variable first_variable= new Variable().createVariable();
        _Variable.add( first_variable );
        
        if ( ( MathUtility.createRandomNumber_Type_1() % 2 ) == 0 ) {
            Variable second_variable= new Variable().createVariable();
            while ( first_variable.getName().equalsIgnoreCase( second_variable.getName() ) )
            	second_variable= new Variable().createVariable();
            _Variable.add( second_variable );
        } 
        return this;
    }
    
    private void combineVariable() {
        ArrayList<Variable> _temp_variable= new ArrayList<>();
        for (int i= 0; i < (_Variable.size() - 1); i++) {         
            for (int j = 1; j < _Variable.size(); j++) { 
                if ( _Variable.get(i).isSameVariable( _Variable.get(j) ) == true ) {
                    Variable temp= new Variable();
                    temp.setName( _Variable.get(i).getName() );
                    int exponent= _Variable.get(i).getExponent();
                    temp.setExponent( exponent +  _Variable.get(j).getExponent() );
                    _temp_variable.add(temp); 
                }                                    
            }
        }
        if ( _temp_variable.size() > 0 ) _Variable= _temp_variable;
    }
    
    public void setCoefficient (int _Coefficient) {
        Coefficient= _Coefficient;
    }
    
    public int getCoefficient () { return Coefficient; }
    
    /**
     * Replaces the whole variable list, not only the first entry, and keeps the given list without
     * copying.
     */
    public void setFirst_Variable (ArrayList<Variable> _Variable) {
        this._Variable= _Variable;
    }
    
    public ArrayList<Variable> getVariable () { return _Variable; }
    
    /**
     * Compares the string forms of the two variable lists, ignoring case, so the variables must
     * appear in the same order; coefficients play no part, so 2xy and 5xy are alike but 2xy and
     * 5yx are not.
     */
    public boolean isLikeTerms( AlgebraicNumber _AlgebraicNumber ) {
        boolean _LikeTerm= false;
        if ( getVariable().toString().equalsIgnoreCase( _AlgebraicNumber.getVariable().toString()) ) {
            _LikeTerm= true;
        }
        return _LikeTerm;
    }
    
    /**
     * Adds the two coefficients and keeps this term's variable list, the same list object, without
     * checking that the terms are alike; for example, 2x combined with 4x gives 6x.
     */
    public AlgebraicNumber combineLikeTerms (AlgebraicNumber _AlgebraicNumber) {    	
        int _Coefficient= Coefficient + _AlgebraicNumber.getCoefficient();
        AlgebraicNumber temp= new AlgebraicNumber(_Coefficient, _Variable);
        return temp;
    }
    
    /**
     * Multiplies the coefficient by each variable's value in turn; for example, coefficient 3 with
     * variables evaluating to 2 and 4 gives 3 * 2 * 4 = 24, which is then passed through
     * MathUtility.round.
     */
    public double evaluateAlgebraicNumber () {
        double result= Coefficient;
        for (	int i= 0; i < _Variable.size(); i++ ) {
        	result*= _Variable.get(i).evaluateVariable();
        }
        return MathUtility.round(result);
    }
    
    //Multiply an algebraic number with another algebraic number
    public AlgebraicNumber multiplyWith( AlgebraicNumber _AlgNum ) {
        // Coefficients multiply directly, so 3 and -2 give -6; how the two variable lists combine
        // is left to OperationWithVariable.
        int temp_Coefficient= this.getCoefficient() * _AlgNum.getCoefficient();
        
        ArrayList<Variable> _temp_Variable= OperationWithVariable.multiplyWithVariable( this.getVariable(), _AlgNum.getVariable() );

        AlgebraicNumber result= new AlgebraicNumber(temp_Coefficient, _temp_Variable);
        return result;
    }
    
    //Divide an algebraic number with another algebraic number
    public AlgebraicNumber divideWith( AlgebraicNumber _AlgNum ) {
        // Integer division truncates toward zero, so 7 / 2 gives 3, and a zero divisor coefficient
        // throws ArithmeticException; the result is exact only when the first coefficient is a
        // multiple of the second.
        int temp_Coefficient= this.getCoefficient() / _AlgNum.getCoefficient();  
        
        ArrayList<Variable> _temp_Variable= OperationWithVariable.divideWithVariable( this.getVariable(), _AlgNum.getVariable() );
     
        AlgebraicNumber result= new AlgebraicNumber(temp_Coefficient, _temp_Variable);
        return result;
    }
    
    @Override
    public String toString () {
    	// A coefficient of 0 yields "0" whatever the variables are. A coefficient of 1 is dropped
    	// and -1 becomes a bare minus, so 1 with x and y gives "xy", -1 with x gives "-x", and 3
    	// with x gives "3x".
    	String Str= "0";
    	if ( Coefficient != 0 ) {
    		if ( Coefficient == 1 ) Str= "";
    		else if ( Coefficient == -1 ) Str= "-";
    				else Str= String.valueOf(Coefficient);
	        for (	int i= 0; i < _Variable.size(); i++ ) {
	            Str+= _Variable.get(i).toString();
	        }
    	}
    	return Str;
    }
    
    /**
     * Appends the same text that toString builds, piece by piece, letting each Variable write
     * itself to the TextView.
     */
    public void toString ( TextView tvAlgebraicNumber ) {
    	if ( Coefficient != 0 ) {
	    	if ( Coefficient == -1 ) tvAlgebraicNumber.append("-");
	    	else if (Coefficient != 1) tvAlgebraicNumber.append(String.valueOf(Coefficient));
	        for (	int i= 0; i < _Variable.size(); i++ ) {
	            _Variable.get(i).toString(tvAlgebraicNumber);
	        }
    	} else tvAlgebraicNumber.append("0");
    }
    
}
