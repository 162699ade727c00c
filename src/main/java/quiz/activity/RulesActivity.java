/*
 * Shows the game rules as one block of text built in code rather than read from a string resource.
 * Line breaks separate the points, and blank lines split them into sections.
 */
package quiz.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class RulesActivity extends Activity{

	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.rules);
		TextView txtBody = (TextView) findViewById(R.id.rules_txtbody);
		// A single "\n" starts a new point and "\n\n" leaves a blank line before a section.
		StringBuilder sb = new StringBuilder();
		sb.append("criQwiz is a different kind of quiz game which can be played in the form of a match. It is beta version.");
		
		sb.append("\n- Every question is a ball and every answer is a shot.");
		sb.append("\n- You can play single player game or a 2 player match. A single player game would be called as a practice innings but score would be recorded.");
		sb.append("\n- The match would be of 2 overs and you have 4 wickets.");
		sb.append("\n\n- A user can play 3 kinds of shots: for 1 run, 2 runs and big shot.");
		sb.append("\n- You lose a wicket if you answer wrongly in any kind of question.");

		sb.append("\n\n- 1 RUN : easy question which has to be answered in 20 seconds. If you don't answer, its a leave and you won't lose a wicket.");
		sb.append("\n\n- 2 RUN : Medium Difficulty. Rest all rules are same as 1 run questions.");
		sb.append("\n\n- BIG SHOT : Tough Questions. You are given 30 seconds. You get a 6 if you answer in 1st 15 seconds and after that you'll get 4 runs. You can't leave these questions. If you don't answer, you are out. So be very careful.");

		// The tab indents the closing line.
		sb.append("\n\n\tAll the best");
		sb.append("");

		sb.append("");

		// The whole text is set once on the rules body view.
		txtBody.setText(sb.toString());
		super.onCreate(savedInstanceState);
	}

}
