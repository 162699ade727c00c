/*
 * Runs the home screen. A splash layout shows for three seconds, then the menu layout replaces it,
 * and if the stored app version differs from the installed one the question database is filled in
 * the background behind a progress dialog. The menu buttons open the about, rules, high-score and
 * game-selection screens. The exit button and the back key both go through a yes/no confirmation
 * dialog. The splash timer is started in onCreate and cancelled in onDestroy, and the progress
 * dialog created in onCreate is shared with the background task.
 */
package quiz.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import quiz.common.CommonConstants;
import quiz.model.QuestionBank;

public class MainActivity extends Activity implements View.OnClickListener {
	private LinearLayout mMainLayout;
	private FrameLayout mSplashLayout;
	private CustomDialog mDialog;
	private ProgressDialog mProgressDialog = null;
	private SplashTimer mSplashTimer;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("Quiz", "Reached OnCreate");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		Button exitButton = (Button) this.findViewById(R.id.btnExit);
		Button highScores = (Button) this.findViewById(R.id.btnHighScores);
		Button aboutButton = (Button) this.findViewById(R.id.btnAbout);
		Button newGameButton = (Button) this.findViewById(R.id.btnNewGame);

		Button rules = (Button) this.findViewById(R.id.btnRules);
		mMainLayout = (LinearLayout) findViewById(R.id.homepage);
		mSplashLayout = (FrameLayout) findViewById(R.id.splash);

		// Created here so the background task can show and dismiss the same instance from its
		// UI-thread callbacks.
		mProgressDialog = new ProgressDialog(this);
		// Interval equals the total time, so this counts down once and calls onFinish after 3000
		// ms.
		mSplashTimer = new SplashTimer(3000, 3000);
		mSplashTimer.start();

		exitButton.setOnClickListener(this);
		highScores.setOnClickListener(this);
		aboutButton.setOnClickListener(this);
		newGameButton.setOnClickListener(this);

		rules.setOnClickListener(this);
	}

	/**
	 * Compares the version saved in preferences with the installed versionCode and saves the new
	 * one when they differ. When nothing is saved yet, 5 is compared instead. A failed package
	 * lookup also counts as a change.
	 */
	private boolean isVersionChanged() {
		SharedPreferences pref = getSharedPreferences(CommonConstants.PREF_FILE, MODE_PRIVATE);

		String db_populated = pref.getString(CommonConstants.DB_POPULATED, CommonConstants.NO);
		Log.i("Quiz", "DB_populated : " + db_populated);
		boolean versionChanged = false;

		try {
			PackageInfo pInfo;
			pInfo = this.getPackageManager().getPackageInfo(
					this.getPackageName(), PackageManager.GET_META_DATA);
			long version = pref.getLong(CommonConstants.PREVIOUS_VERSION, 5L);
			// Kept in a field as well as compared; the saved value is taken straight from pInfo.
			mVersionCode = pInfo.versionCode;
			 Log.i("Quiz", "version: " + version);
			if (version != mVersionCode) {
				versionChanged = true;
				// write to shared preference version code
				SharedPreferences.Editor editor = pref.edit();
				editor.putLong(CommonConstants.PREVIOUS_VERSION, pInfo.versionCode);
				editor.commit();
			}

		} catch (PackageManager.NameNotFoundException e) {
			Log.i("Quiz", "NameNotFoundException occurred : "+e);
			versionChanged = true;
		}
		return versionChanged;

	}

	/**
	 * Installed versionCode, set on each isVersionChanged call.
	 */
	private int mVersionCode;

	/**
	 * onPreExecute shows the progress dialog on the UI thread, doInBackground fills the questions
	 * off it, and onPostExecute dismisses the dialog. The task's parameters and result are not
	 * used.
	 */
	private class DBCreationAsyncTask extends AsyncTask<Object, Object, Object> {

		@Override
		protected Boolean doInBackground(Object... params) {
			return createNewDBIfNotPresent();

		}

		@Override
		protected void onPostExecute(Object result) {
			mProgressDialog.dismiss();
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {

			mProgressDialog.setMessage("Preparing for the first time.");
			mProgressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Object... values) {
			super.onProgressUpdate(values);
		}
		private Boolean createNewDBIfNotPresent() {
			QuestionBank qb = new QuestionBank();
			qb.populateQuestionsInDB(MainActivity.this);
			return true;
		}

	}

	/**
	 * Runs when the splash timer ends: swaps the visible layout, then starts the database fill
	 * only if the version check reports a change.
	 */
	private void timeOver() {
		mSplashLayout.setVisibility(View.GONE);
		mMainLayout.setVisibility(View.VISIBLE);

		if (isVersionChanged()) {
			 new DBCreationAsyncTask().execute("");
		}

	}

	private class SplashTimer extends CountDownTimer {

		public SplashTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			Log.i("Quiz", "onFinish called.");
			timeOver();
		}

		@Override
		public void onTick(long millisUntilFinished) {

		}

	}

	public void onClick(View v) {
		Log.i("Quiz", "Reached onClick");
		Intent i = null;
		switch (v.getId()) {


		case R.id.btnAbout:
			Log.i("Quiz", "case R.id.btnAbout");
			i = new Intent(MainActivity.this, AboutActivity.class);
			startActivity(i);
			break;

		case R.id.btnRules:
			Log.i("Quiz", "Reached btn Rules.");
			i = new Intent(MainActivity.this, RulesActivity.class);
			startActivity(i);

			break;

		case R.id.btnHighScores:
			Log.i("Quiz", "case btnHighScores");
			i = new Intent(MainActivity.this, HighScoresActivity.class);
			startActivity(i);
			break;

		case R.id.btnNewGame:
			Log.i("Quiz", "Reached btnNewGame..  starting a new game.");
			// New Game always passes the easy difficulty.
			startGame(CommonConstants.DIFFICULTY_EASY);
			break;

		case R.id.btnExit:
			Log.i("Quiz", "Reached btnExit..  finishing activity.");
			createDialog(0);
			break;

		// Any other id falls back to opening the about screen.
		default:
			Log.i("Quiz", "case R.id.btnAbout");
			i = new Intent(MainActivity.this, AboutActivity.class);
			startActivity(i);
		}
	}

	/**
	 * Start a new game with the given difficulty level
	 * 
	 */
	private void startGame(int i) {
		Log.d("Quiz", "clicked on " + i + "in startGame ()");

		// The difficulty travels to the next screen as an Intent extra under KEY_DIFFICULTY.
		Intent intent = new Intent(MainActivity.this, GameSelectActivity.class);

		intent.putExtra(CommonConstants.KEY_DIFFICULTY, i);
		Log.d("Quiz", "starting game");
		startActivity(intent);

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	/**
	 * Stops the splash timer, so it never fires on an activity that is already gone.
	 */
	@Override
	protected void onDestroy() {
		mSplashTimer.cancel();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		createDialog(0);
	}

	/**
	 * The id argument is not read. The null check means a repeat press while the dialog exists
	 * builds nothing new. Both buttons dismiss the dialog and reset the field to null, so the next
	 * request builds a fresh one. Yes also finishes the activity.
	 */
	protected void createDialog(int id) {
		if (mDialog == null) {
			mDialog = new CustomDialog(this, CommonConstants.DIALOG_CONFIRM);
			mDialog.setBottomMessage("Do you really want to exit?") ;
			mDialog.setLeftBtnClickListener(
			        new View.OnClickListener() {
			            public void onClick(View v) {
			            	mDialog.dismiss();
			            	mDialog = null;
			                MainActivity.this.finish();
			            }
			        }, "Yes");
			mDialog.setRightBtnClickListener(
			        new View.OnClickListener() {
			            public void onClick(View v) {
			            	mDialog.dismiss();
							mDialog = null;
			            }
			        }, "No");
			if (!mDialog.isShowing()) {
				mDialog.show();
			}
		}

		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);

	}

}
