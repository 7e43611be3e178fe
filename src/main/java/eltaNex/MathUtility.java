/*
 * Static helpers supply small random integers, a random single-letter variable name, display
 * symbols and four-decimal rounding for building math problems.
 */
package eltaNex;

import java.util.Random;

public class MathUtility
{

private static int NumberRange = 1000;
private static int FirstRange = 5;
private static int SecondRange = 10;
private static int ThirdRange = 15;
private static String CHECK_MARK = " \u2713 ";
private static String DIVISION_SIGN = " \u00f7 ";


public static int createRandomNumber_Type_1()
{
	Random r = new Random();
	// nextInt(1000) gives 0..999, so taking % 5 and adding 1 yields 1..5; for example, 742 % 5 = 2
	// gives 3. Types 2 and 3 work the same way with 10 and 15.
	return r.nextInt(NumberRange) % FirstRange + 1;
}

public static int createRandomNumber_Type_2()
{
	Random r = new Random();
	return r.nextInt(NumberRange) % SecondRange + 1;
}

public static int createRandomNumber_Type_3()
{
	Random r = new Random();
	return r.nextInt(NumberRange) % ThirdRange + 1;
}

public static int createRandomNumber()
{
	int Number = createRandomNumber_Type_1();
    // A second independent draw of 1..5 sets the sign, and only a 3 flips it. The result is ±1..5
    // and never 0.
    if (createRandomNumber_Type_1() % 3 == 0)
    	Number *= -1;
    return Number;	
}
	
public static String createVariable()
{
	String List = "xyzt";
	// A draw of 1..15 modulo 4 picks one of the four letters; for example, 6 % 4 = 2 gives "z".
	String Variable = String.valueOf(List.charAt(createRandomNumber_Type_3() % List.length()));
	return Variable;
}

public static String getCheckMark()
{
	return CHECK_MARK;
}

public static String getDivisionSign()
{
	return DIVISION_SIGN;
}

public static double round(double number)
{
	// Scaling by 10000 before Math.round keeps four decimals: 2.718281 becomes 27182.81, rounds to
	// 27183 and returns 2.7183.
	return Math.round(number * 10000) / (double)10000;	
}

}
