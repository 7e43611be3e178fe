/*
 * Represents one variable term: a name, an integer value and an exponent, with an empty name
 * meaning no variable. Instances can be randomized, compared and evaluated as value raised to
 * exponent. They print as plain text, or into a TextView with the exponent as a superscript.
 */
package rendaLia;

import android.text.Html;
import android.widget.TextView;

import eltaNex.MathUtility;

public class Variable{

private String Name; //x, y, z...
/**
 * The constructors default this to 1, and evaluateVariable raises it to Exponent.
 */
private int Value;
private int Exponent;

public Variable()
{
	Name = "";
	Value = 1;
	Exponent = 1;
}

public Variable(String _Name)
{
	Name = _Name;
	Value = 1;
	Exponent = 1;
}

public Variable(String _Name, int _Value)
{
	Name = _Name;
	Value = _Value;
	Exponent = 1;
}

public Variable(String _Name, int _Value, int _Exponent)
{
	Name = _Name;
	Value = _Value;
	Exponent = _Exponent;
}

/**
 * Overwrites this instance in place with a random letter and a value and exponent, each a nonzero
 * number in -5..5, then returns it for chaining.
 */
public Variable createVariable()
{
	Name = MathUtility.createVariable();
	Value = MathUtility.createRandomNumber();
	Exponent = MathUtility.createRandomNumber();
	return this;
}

public void setName(String _Name)
{
	Name = _Name;
}

public String getName()
{
	return Name;
}

public void setValue(int _Value)
{
	Value = _Value;
}

public int getValue()
{
	return Value;
}

public void setExponent(int _Exponent)
{
	Exponent = _Exponent;
}

public int getExponent()
{
	return Exponent;
}

public Variable reverseExponent() 
{
	// Returns a new object and leaves this one unchanged; an exponent of 0 stays 0.
	return new Variable(Name, Value, 0 - Exponent);
}

public boolean isNull()
{
	boolean _isNull = false;
	if (getName().length() == 0)
		_isNull = true;
	return _isNull;
}

public boolean isSameVariable(Variable _Variable)
{
	boolean _isSame;
	// Names are compared ignoring case, so x and X count as the same variable; exponents are not
	// compared.
	if (getName().equalsIgnoreCase(_Variable.getName()))
		_isSame = true;
	else
		_isSame = false;
	return _isSame;
}

public boolean isEqualTo(Variable _Variable)
{
	boolean _isEqual = false;
	// Two nameless variables are equal whatever their exponents. Otherwise the name and exponent
	// must both match, and Value is ignored.
	if (this.isNull() && _Variable.isNull())
		_isEqual = true;
	else if (this.getName().equalsIgnoreCase(_Variable.getName()) && this.getExponent() == _Variable.getExponent())
		_isEqual = true;
	return _isEqual;
}

public double evaluateVariable()
{
	// Value raised to Exponent, rounded to four decimal places
	return MathUtility.round(Math.pow(Value, Exponent));
}

@Override
public String toString()
{
	String Str = "";
	// An empty name prints nothing. Exponent 1 is left out, e.g. "x", while x^-2 prints "x^-2".
	if (!isNull())
		if (Exponent == 1)
			Str = Name;
		else
			Str = Name + "^" + Exponent;
	return Str;	
}

/**
 * Writes the same form as toString(), appended to whatever the view already shows.
 */
public void toString(TextView tvVariable)
{
	tvVariable.append("");
	if (!isNull())
	{
		if (Exponent == 1)
			tvVariable.append(Name);
		else
		{
			tvVariable.append(Name);
			// Html.fromHtml turns the sup tag into a superscript span, so an exponent of 3 appears
			// raised after the name.
			tvVariable.append(Html.fromHtml("<sup>" + String.valueOf(Exponent) + "</sup>"));
		}
	}
}

}
