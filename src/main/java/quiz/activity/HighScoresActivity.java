/*
 * Reads the stored scores from ScoresDataSource in onCreate and, when at least one exists, shows
 * them in a list through HighScoresListAdapter. With a null or empty result the list gets no
 * adapter. The activity finishes whenever it pauses.
 */
package quiz.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ListView;

import java.util.List;

import quiz.activity.adapter.HighScoresListAdapter;
import quiz.model.beans.ScoreBean;
import quiz.model.db.ScoresDataSource;

public class HighScoresActivity extends Activity {
	ListView mScoresListView = null;
	private List<ScoreBean> mScoresList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i("Quiz", "onCreate of HighScoresActivity");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Must precede initUIComponents, which reads mScoresList to decide whether to attach the
		// adapter.
		fetchScoreListFromDB();
		initUIComponents();
		super.onCreate(savedInstanceState);
	}

	private void fetchScoreListFromDB() {
		ScoresDataSource dataSource = new ScoresDataSource(this);
		mScoresList = dataSource.getScoreList();
		Log.i("Quiz", "mscoreslist : " + mScoresList);
	}

	private void initUIComponents() {
		Log.i("Quiz", "inside initUIComponents.");
		setContentView(R.layout.highscores);
		mScoresListView = (ListView) findViewById(R.id.highscores_listview);
		if (mScoresList != null && mScoresList.size() > 0) {
			HighScoresListAdapter adapter = new HighScoresListAdapter(this,
					mScoresList);
			mScoresListView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onPause() {
		Log.i("Quiz", "onPause of scores.");
		// Finishing on pause means navigating away never leaves this screen on the back stack.
		finish();
		super.onPause();
	}
}
