/*
 * Contract for each problem type: build it, render the question, give the answer.
 */
package rendaLia;

import android.widget.TextView;

public abstract class MathProblem {
	public abstract MathProblem createProblem();	
	public abstract void setQuestion( TextView tvQuestion );
	public abstract String getAnswer();
}
