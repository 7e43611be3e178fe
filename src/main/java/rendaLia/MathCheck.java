/*
 * Holds the current quiz and test as static arrays of MathQuestion, sized from InfoCollector
 * settings. The create methods replace the stored array and return it, the save methods swap in a
 * caller's array, and the get methods return whatever was stored last, which is null before any
 * create or save. Exercises are single questions and are not stored.
 */
package rendaLia;

import calriVo.InfoCollector;

public class MathCheck {
	private static MathQuestion[] Quiz;
	private static MathQuestion[] Test;
	
	public static MathQuestion createExercise() {
		MathQuestion MathExercise = new MathQuestion();
		return MathExercise;
	}
	
	public static MathQuestion[] createQuiz() {
		int NoQuestion= InfoCollector.getNoQuizQuestion();
		Quiz= new MathQuestion[NoQuestion];
		for (	int i= 0; i < NoQuestion; i++ ) Quiz[i]= new MathQuestion();
		return Quiz;
	}
	
	public static void saveQuiz( MathQuestion[] quiz ) {
		Quiz= quiz;
	}
	
	public static MathQuestion[] getQuiz() {
		return Quiz;
	}
	
	public static MathQuestion[] createTest() {
		int NoQuestion= InfoCollector.getNoTestQuestion();
		Test= new MathQuestion[NoQuestion];
		for (	int i= 0; i < NoQuestion; i++ ) Test[i]= new MathQuestion();
		return Test;
	}
	
	public static void saveTest( MathQuestion[] quiz ) {
		Test= quiz;
	}
	
	public static MathQuestion[] getTest() {
		return Test;
	}
}
