/*
 * Shows a fixed about screen without a title bar: the layout is inflated, then one text view is
 * filled with a block of prose that explains how the quiz plays as a cricket match, credits
 * contributors and gives a contact address.
 */
package quiz.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class AboutActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This must run before setContentView, because Android rejects window feature requests
		// once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about_tab);
		TextView txtBody = (TextView) findViewById(R.id.about_txtbody);
		// Sentences are appended into one string, and each "\n\t" starts a new indented paragraph
		// in the single TextView.
		StringBuilder body = new StringBuilder();
		body.append("First of all thanks for downloading criQwiz.");
		body.append(" It is a different kind of quiz game which can be played in the form of a match.");
		body.append(" Every question is a ball and every answer is a shot.");
		body.append(" As of now, the match would be of 2 overs, but in next version, the user will be allowed to select the number of overs.");
		body.append(" A user can play 3 kinds of shots: for 1 run, 2 runs and big shot.");
		body.append(" Each question will be of different difficulty level, 1 run question will be the easiest.");
		body.append("\n\t");
		body.append("First time we played this kind of quiz game was way back in late 1990's and My friends ALAN SMITH and BRIAN JONES probably were the ones to conceive this idea.");
		body.append("\n\tLater, we(CARL, DAVID, EDWARD and me) organized this quiz in Thapar University and that was when the name criQwiz was coined.");
		body.append("\n\t Finally, thanks to FRANK MILLER, GEORGE BROWN and HENRY CLARK for contributing the questions.");
		body.append("\n\n If you have any complaint or suggestions, please mail us at:");
		body.append("\n\t support@mail.example ");
		body.append("\n\n ");
		txtBody.setText(body.toString());
		super.onCreate(savedInstanceState);
	}
}
