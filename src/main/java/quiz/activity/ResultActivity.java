/*
 * Shows a finished match. The team names, player names, scores and result line are read from the
 * launching Intent's string extras. They fill the layout's text views, and each team's flag is
 * chosen with CricketUtils. initUIItems must run before populateValuesInUI, because the latter
 * writes into the views the former looks up. The OK button closes the screen.
 */
package quiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import quiz.common.CommonConstants;
import quiz.utils.CricketUtils;

public class ResultActivity extends Activity {
	private TextView txtBottom;
	private TextView txtPlayerA;
	private TextView txtPlayerB;
	private TextView txtScoreA;
	private TextView txtScoreB;
	private TextView txtMatchTitle;

	private Button btnOK;
	
	private ImageView imgTeamAFlag;
	private ImageView imgTeamBFlag;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.final_result);
		Intent i = getIntent();
		initUIItems();
		populateValuesInUI(i);
		super.onCreate(savedInstanceState);
	}

	private void populateValuesInUI(Intent i) {

		String result = i.getStringExtra(CommonConstants.MATCH_RESULT);
		String scoreA = i.getStringExtra(CommonConstants.SCORE_A);
		String scoreB = i.getStringExtra(CommonConstants.SCORE_B);
		String playerA = i.getStringExtra(CommonConstants.PLAYER_A);
		String playerB = i.getStringExtra(CommonConstants.PLAYER_B);

		String teamA = i.getStringExtra(CommonConstants.TEAM_A);
		String teamB = i.getStringExtra(CommonConstants.TEAM_B);
		
		Log.i("result ","result : "+result);
		Log.i("result ","scoreA : "+scoreA);
		Log.i("result ","scoreB : "+scoreB);
		Log.i("result ","teamA : "+teamA);
		Log.i("result ","teamB : "+teamB);
		Log.i("result ","playerA : "+playerA);
		Log.i("result ","playerB : "+playerB);

		
		// Title reads as team A, two spaces, VS, two spaces, team B.
		txtMatchTitle.setText(teamA+"  VS  "+teamB);
		// Each player name gets a trailing " : " so it sits beside its score.
		txtPlayerA.setText(playerA+" : ");
		txtPlayerB.setText(playerB+" : ");
		// Scores are trimmed of surrounding whitespace; names and the result text are shown as
		// received.
		txtScoreA.setText(scoreA.trim());
		txtScoreB.setText(scoreB.trim());
		txtBottom.setText(result);
		
		
		// The flag drawable is looked up from the team name and set as the view background.
		imgTeamAFlag.setBackgroundResource(CricketUtils.getFlagResFromCountryName(teamA));
		imgTeamBFlag.setBackgroundResource(CricketUtils.getFlagResFromCountryName(teamB));
	}

	private void initUIItems() {
		txtBottom = (TextView) findViewById(R.id.result_txtBottom);
		txtPlayerA = (TextView) findViewById(R.id.result_txtPlA);
		txtPlayerB = (TextView) findViewById(R.id.result_txtPlB);
		txtScoreA = (TextView) findViewById(R.id.result_txt_scoreA);
		txtScoreB = (TextView) findViewById(R.id.result_txt_scoreB);
		txtMatchTitle = (TextView) findViewById(R.id.result_match_title);

		btnOK = (Button) findViewById(R.id.result_btnOK);
		imgTeamAFlag = (ImageView) findViewById(R.id.result_flag_team_a);
		imgTeamBFlag = (ImageView) findViewById(R.id.result_flag_team_b);


		
		// OK just finishes this activity, returning to whatever screen launched it.
		btnOK.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {

				finish();
				
			}
		});

	}
}
