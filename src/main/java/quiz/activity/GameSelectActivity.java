/*
 * Lets the user choose one- or two-player mode, enter player names and pick two different
 * countries. It then saves these choices to SharedPreferences and starts QuizActivity with them as
 * intent extras. The whole screen is rebuilt in every onResume from the stored preferences. Each
 * country list is backed by its own mutable list that omits the team currently chosen on the other
 * side. setTeamA and setTeamB keep that rule by moving entries between the lists when a team
 * changes.
 */
package quiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import quiz.activity.adapter.CountryListAdapter;
import quiz.common.CommonConstants;
import quiz.common.CommonConstants.Country;

public class GameSelectActivity extends Activity {
	private RadioButton mRdbPl1, mRdbPl2;
	/**
	 * Choices for team A: all countries except mTeam_B.
	 */
	private List<String> mListSource1;
	
	/**
	 * Choices for team B: all countries except mTeam_A.
	 */
	private List<String> mListSource2;
	private EditText mTxtName1 = null;
	private EditText mTxtName2 = null;
	private LinearLayout mLayoutPl1 = null;
	private LinearLayout mLayoutPl2 = null;
	private boolean isSinglePlayer = true; //by default the app is single player
	private RadioGroup mRadioBtnGroup;
	private ListView mList1 = null;
	private ListView mList2 = null;
	private CountryListAdapter mAdapter1, mAdapter2;
	/**
	 * These defaults are replaced by stored preferences in fetchValuesFromPrefs before any list is
	 * built.
	 */
	private String mTeam_A = Country.INDIA;
	private String mTeam_B = Country.PAKISTAN;
	private String mPlayer_a;
	private String mPlayer_b;
	/**
	 * Gives the initial order of both lists. A team handed back by setTeamA or setTeamB is
	 * appended at the end instead.
	 */
	private String[] mCountries = { Country.INDIA, Country.PAKISTAN, Country.AUSTRALIA, Country.NEW_ZEALAND, Country.WEST_INDIES, Country.SRI_LANKA, Country.SOUTH_AFRICA, Country.ENGLAND, Country.BANGLADESH };
	private Button mBtnStartMatch = null;

	/**
	 * Sets no content here; the layout is inflated in onResume through initUIComponents.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i("Quiz", "onCreate of GameSelectActivity");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	}

	private void initUIComponents() {
		Log.i("Quiz", "inside initUIComponents.");
		setContentView(R.layout.game_select);
		mTxtName1 = (EditText) findViewById(R.id.pl1Name);
		mTxtName2 = (EditText) findViewById(R.id.pl2Name);
		mList1 = (ListView) findViewById(R.id.team_list1);
		mList2 = (ListView) findViewById(R.id.team_list2);
		mBtnStartMatch = (Button) findViewById(R.id.btnStartMatch);
		mRdbPl1 = (RadioButton) findViewById(R.id.rdb1player);
		mRdbPl2 = (RadioButton) findViewById(R.id.rdb2player);
		mRadioBtnGroup = (RadioGroup) findViewById(R.id.radioGroup);

		// Checked before any listener is attached, so no callback fires here while mLayoutPl2 is
		// still null. The mode is set to match, since the rebuilt screen always starts with one
		// player.
		mRdbPl1.setChecked(true);
		isSinglePlayer = true;
		// Both listeners set the same state for the same change. Checking player one, or
		// unchecking player two, means single-player mode and hides the second player's fields.
		mRdbPl1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					isSinglePlayer = true;
					mLayoutPl2.setVisibility(View.GONE);
				}else{
					
					isSinglePlayer = false;
					mLayoutPl2.setVisibility(View.VISIBLE);
				}
			}
		});
		
		mRdbPl2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					isSinglePlayer = false;
					mLayoutPl2.setVisibility(View.VISIBLE);
				}else{
					
					isSinglePlayer = true;
					mLayoutPl2.setVisibility(View.GONE);
				}
			}
		});
		// Loads the stored teams and names before they are written into the fields and used to
		// build the lists.
		fetchValuesFromPrefs();
		mTxtName1.setText(mPlayer_a);
		mTxtName2.setText(mPlayer_b);
		mLayoutPl1 = (LinearLayout) findViewById(R.id.player1_layout);
		// Assigned only after the listeners above are registered. This works because those
		// listeners fire only on later user input. The row starts hidden to match single-player
		// mode.
		mLayoutPl2 = (LinearLayout) findViewById(R.id.player2_layout);
		mLayoutPl2.setVisibility(View.GONE);
		mTxtName1.requestFocus();
		mTxtName1.setTextKeepState(mPlayer_a);
		mTxtName2.setTextKeepState(mPlayer_b);

		// Copied into a LinkedList because the list returned by Arrays.asList is fixed-size and
		// would reject remove and add.
		mListSource1 = new LinkedList<String>(Arrays.asList(mCountries));
		// The stored team must be one of mCountries after underscore replacement. Otherwise
		// indexOf gives -1 and remove(-1) throws IndexOutOfBoundsException.
		mListSource1.remove(mListSource1.indexOf(mTeam_B));
		mAdapter1 = new CountryListAdapter(this, R.layout.team_select_row, mListSource1, mList1, true);
		mList1.setAdapter(mAdapter1);
		mAdapter1.notifyDataSetChanged();

		mListSource2 = new LinkedList<String>(Arrays.asList(mCountries));
		mListSource2.remove(mListSource2.indexOf(mTeam_A));
		mAdapter2 = new CountryListAdapter(this, R.layout.team_select_row, mListSource2, mList2, false);
		mList2.setAdapter(mAdapter2);
		mAdapter2.notifyDataSetChanged();
		mBtnStartMatch = (Button) findViewById(R.id.btnStartMatch);
		mBtnStartMatch.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				startGame();
			}
		});

	}

	private void fetchValuesFromPrefs() {
		Log.i("Quiz", "fetching values from prefs.");
		SharedPreferences prefs = getSharedPreferences(CommonConstants.PREF_FILE, MODE_PRIVATE);
		mTeam_A = prefs.getString(CommonConstants.DEFAULT_TEAM1_NAME, Country.INDIA);
		mTeam_B = prefs.getString(CommonConstants.DEFAULT_TEAM2_NAME, Country.PAKISTAN);
		// Turns underscores into spaces so that names like "NEW ZEALAND" match entries of mCountries.
		mTeam_A = mTeam_A.replace('_', ' ');
		mTeam_B = mTeam_B.replace('_', ' ');
		mPlayer_a = prefs.getString(CommonConstants.DEFAULT_PLAYER1_NAME, "Player1");
		mPlayer_b = prefs.getString(CommonConstants.DEFAULT_PLAYER2_NAME, "Player2");
	}

	/**
	 * Empty names are skipped, so a stored name is never replaced by a blank one. commit writes
	 * synchronously before the next activity starts.
	 */
	private void putValuesToPrefs() {
		SharedPreferences prefs = getSharedPreferences(CommonConstants.PREF_FILE, MODE_PRIVATE);
		Editor editor = prefs.edit();
		if (!mPlayer_a.isEmpty()) {
			editor.putString(CommonConstants.DEFAULT_PLAYER1_NAME, mPlayer_a);
		}
		if (!mPlayer_b.isEmpty()) {
			editor.putString(CommonConstants.DEFAULT_PLAYER2_NAME, mPlayer_b);
		}
		editor.putString(CommonConstants.DEFAULT_TEAM1_NAME, mTeam_A);
		editor.putString(CommonConstants.DEFAULT_TEAM2_NAME, mTeam_B);
		editor.commit();
		Log.i("Quiz", "values added to prefs");
	}

	public String getTeamA() {
		return mTeam_A;
	}

	public String getTeamB() {
		return mTeam_B;
	}

	/**
	 * Example: with mTeam_A INDIA, list B lacks INDIA. setTeamA(AUSTRALIA) removes AUSTRALIA from
	 * list B and appends INDIA, leaving list B free of the new team A. Choosing the same team
	 * again removes nothing, since it is already absent, and adds nothing.
	 */
	public void setTeamA(String pTeamA){
		if(mTeam_A!=null && mListSource2!=null){
			if(mListSource2.contains(pTeamA)){
				mListSource2.remove(mListSource2.indexOf(pTeamA));
			}
			if(!pTeamA.equals(mTeam_A)){
				mListSource2.add(mTeam_A);
			}
			mAdapter2.notifyDataSetChanged();
		}
		mTeam_A = pTeamA;
		mAdapter1.notifyDataSetChanged();
	}
	/**
	 * Mirror of setTeamA for team B, moving entries in list A.
	 */
	public void setTeamB(String pTeamB){
		if(mTeam_B!=null && mListSource1!=null){
			if(mListSource1.contains(pTeamB)){
				mListSource1.remove(mListSource1.indexOf(pTeamB));
			}
			if(!pTeamB.equals(mTeam_B)){
				mListSource1.add(mTeam_B);
			}
			mAdapter1.notifyDataSetChanged();
		}
		mTeam_B = pTeamB;
		mAdapter2.notifyDataSetChanged();
	}
	
	@Override
	protected void onResume() {
		// Because the screen is rebuilt here, returning to it reloads names and teams from
		// preferences and drops unsaved edits.
		initUIComponents();
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * An empty name field keeps the earlier name, taken from preferences or the Player1/Player2
	 * default.
	 */
	private void startGame() {
		Log.d("Quiz", "startgame called");

		String player_a = mTxtName1.getText().toString();
		String player_b = mTxtName2.getText().toString();
		if (!player_a.isEmpty()) {
			mPlayer_a = player_a;
		}
		if (!player_b.isEmpty()) {
			mPlayer_b = player_b;
		}

		putValuesToPrefs();
		Intent intent = new Intent(this, QuizActivity.class);
		intent.putExtra(CommonConstants.TEAM_A, mTeam_A);
		intent.putExtra(CommonConstants.TEAM_B, mTeam_B);
		intent.putExtra(CommonConstants.PLAYER_A, mPlayer_a);
		intent.putExtra(CommonConstants.PLAYER_B, mPlayer_b);
		intent.putExtra(CommonConstants.IS_SINGLE_PLAYER, isSinglePlayer);
		Log.d("Quiz", "starting game");
		startActivity(intent);
		// Removes this screen from the back stack, so leaving the quiz does not return here.
		finish();
	}
}
