/*
 * Multiplies and divides products of variables by merging like names and adding their exponents.
 * Each list-based method first gathers all factors into one list, turning divisors into factors
 * with negated exponents. It then runs them through the list merge form of multiplyWithVariable.
 * The single-pair forms combine two variables directly. The copy helpers build new lists over the
 * same objects, so the merge, which removes entries from its argument, leaves callers' lists
 * alone.
 */
package rendaLia;

import java.util.ArrayList;

public class OperationWithVariable {

/**
 * Copies the element references into a new array of the same length; an empty list gives an empty
 * array.
 */
private static Variable[] toArray(ArrayList<Variable> List)
{
	int length = List.size();
	Variable[] ListOfVariable = new Variable[length];
	for (int i = 0; i < length; i++)
		ListOfVariable[i] = List.get(i);
	return ListOfVariable;
}

/**
 * Builds a new list holding the same Variable objects, so changes to the list itself do not reach
 * the input, though the objects are shared.
 */
private static ArrayList<Variable> copyList(ArrayList<Variable> List)
{
	ArrayList<Variable> copy_list = new ArrayList<Variable>();
	Variable[] ListOfVariable = toArray(List);
	for (int i = 0; i < List.size(); i++)
		copy_list.add(ListOfVariable[i]);
	return copy_list;
}

private static AlgebraicNumber[] toAlgebraicNumberArray(ArrayList<AlgebraicNumber> List)
{
	int length = List.size();
	AlgebraicNumber[] ListOfAlgebraicNumber = new AlgebraicNumber[length];
	for (int i = 0; i < length; i++)
		ListOfAlgebraicNumber[i] = List.get(i);
	return ListOfAlgebraicNumber;
}

/**
 * Does the same shallow copy as copyList, but for AlgebraicNumber lists, and is public for use by
 * other classes.
 */
public static ArrayList<AlgebraicNumber> copyAlgebraicNumberList(ArrayList<AlgebraicNumber> List)
{
	ArrayList<AlgebraicNumber> copy_list = new ArrayList<AlgebraicNumber>();
	AlgebraicNumber[] ListOfVariable = toAlgebraicNumberArray(List);
	for (int i = 0; i < List.size(); i++)
		copy_list.add(ListOfVariable[i]);
	return copy_list;
}

/**
 * When the names match, ignoring case, the result is one new variable named after the first, with
 * summed exponents and value 1; for example, x^2 times X^3 gives x^5. When the names differ, both
 * inputs are returned unchanged and in order.
 */
public static ArrayList<Variable> multiplyWithVariable(Variable first_variable, Variable second_variable)
{
	ArrayList<Variable> product = new ArrayList<Variable>();
	if (first_variable.isSameVariable(second_variable))
	{
		String name = first_variable.getName();
		int exponent = first_variable.getExponent() + second_variable.getExponent();
		Variable newVariable = new Variable(name);
		newVariable.setExponent(exponent);
		product.add(newVariable);
	}
	else
	{
		product.add(first_variable);
		product.add(second_variable);
	}
	return product;
}

/**
 * Merges like names in one pass. For each position, every later match is folded into temp and
 * removed from the argument, so the argument list is changed. For example, [x, y, x^2] gives x^3
 * at i=0 after removing x^2, then y, yielding [x^3, y]. Merged entries are new variables with
 * value 1.
 */
public static ArrayList<Variable> multiplyWithVariable(ArrayList<Variable> _variable)
{
	ArrayList<Variable> product = new ArrayList<Variable>();
	for (int i = 0; i < _variable.size(); i++)
	{
		Variable temp = _variable.get(i);
		for (int j = i + 1; j < _variable.size(); j++)
			if (temp.isSameVariable(_variable.get(j)))
			{
				Variable newVariable = new Variable();
				String name = temp.getName();
				int exponent = temp.getExponent() + _variable.get(j).getExponent();
				newVariable.setName(name);
				newVariable.setExponent(exponent);
				temp = newVariable;
				// The j-- keeps the index on the element that shifted into the removed slot, so
				// back-to-back matches are not skipped.
				_variable.remove(j--);
			}
		product.add(temp);
	}
	return product;
}

public static ArrayList<Variable> multiplyWithVariable(Variable single_variable, ArrayList<Variable> _variable)
{
	ArrayList<Variable> product = new ArrayList<Variable>();
	product.add(single_variable);
	product.addAll(_variable);
	// The first pass merges all equal names, e.g. [x, x, x] gives [x^3]; the second finds none.
	return multiplyWithVariable(multiplyWithVariable(product));
}

/**
 * Concatenates both inputs into a new list, so neither argument is changed by the merge.
 */
public static ArrayList<Variable> multiplyWithVariable(ArrayList<Variable> first_variable, ArrayList<Variable> second_variable)
{
	ArrayList<Variable> product = new ArrayList<Variable>();
	product.addAll(first_variable);
	product.addAll(second_variable);
	return multiplyWithVariable(multiplyWithVariable(product));
}

/**
 * When the names match, the second exponent is subtracted from the first: x^5 / x^2 gives x^3, and
 * x^2 / x^2 gives x^0, which is kept. Otherwise the divisor comes back as a new variable with a
 * negated exponent, so x / y gives [x, y^-1].
 */
public static ArrayList<Variable> divideWithVariable(Variable first_variable, Variable second_variable)
{
	ArrayList<Variable> product = new ArrayList<Variable>();
	if (first_variable.isSameVariable(second_variable))
	{
		String name = first_variable.getName();
		int exponent = first_variable.getExponent() - second_variable.getExponent();
		Variable newVariable = new Variable(name);
		newVariable.setExponent(exponent);
		product.add(newVariable);
	}
	else
	{
		product.add(first_variable);
		product.add(second_variable.reverseExponent());
	}
	return product;
}

/**
 * The divisor list is only read here, because reverseExponent returns new variables.
 */
public static ArrayList<Variable> divideWithVariable(Variable single_variable, ArrayList<Variable> _variable)
{
	ArrayList<Variable> product = new ArrayList<Variable>();
	product.add(single_variable);
	// divisors enter the product with negated exponents
	for (int i = 0; i < _variable.size(); i++)
		product.add(_variable.get(i).reverseExponent());
	return multiplyWithVariable(multiplyWithVariable(product));
}

public static ArrayList<Variable> divideWithVariable(ArrayList<Variable> first_variable, ArrayList<Variable> second_variable)
{
	// Working on copies stops set() from replacing entries in the caller's second list. For
	// example, [x^3, y] / [x] becomes [x^3, y, x^-1] and merges to [x^2, y].
	ArrayList<Variable> temp_first_variable = copyList(first_variable);
	ArrayList<Variable> temp_second_variable = copyList(second_variable);
	ArrayList<Variable> product = new ArrayList<Variable>();
	product.addAll(temp_first_variable);
	for (int i = 0; i < temp_second_variable.size(); i++)
	    temp_second_variable.set(i, temp_second_variable.get(i).reverseExponent());
	product.addAll(temp_second_variable);
	return multiplyWithVariable(multiplyWithVariable(product));
}

}
