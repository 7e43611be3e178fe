/*
 * Keeps quiz settings in static fields shared by the whole program. Topic and level can be changed
 * through setters, while the maximum level and the question counts for quizzes and tests can only
 * be read.
 */
package calriVo;

public class InfoCollector {
    
private static int Topic = 1;
private static int Level = 1;
private static int MaxLevel = 1;
private static int NoQuizQuestion = 5;
private static int NoTestQuestion = 20;

public static void setTopic(int topic)
{
	Topic = topic;
}

public static int getTopic()
{
	return Topic;
}

public static void setLevel(int level)
{
	Level = level;
}

public static int getLevel()
{
	return Level;
}

public static int getMaxLevel()
{
	return MaxLevel;
}

public static int getNoQuizQuestion()
{
	return NoQuizQuestion;
}

public static int getNoTestQuestion()
{
	return NoTestQuestion;
}

}
