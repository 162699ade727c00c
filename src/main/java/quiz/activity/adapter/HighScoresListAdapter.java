/*
 * Shows saved high scores as rows that hold the player name, runs and wickets, and the team's
 * flag. For each position, getView inflates a highscores_list_row, reads the ScoreBean at that
 * index of the list given to the constructor, and fills the three views from it. The flag drawable
 * comes from CricketUtils, which looks it up by the bean's team name.
 */
package quiz.activity.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import quiz.activity.R;
import quiz.common.CommonConstants;
import quiz.model.beans.ScoreBean;
import quiz.utils.CricketUtils;

public class HighScoresListAdapter extends ArrayAdapter<ScoreBean> {
	private List<ScoreBean> mDataList = null;

	private Context mContext = null;

	/**
	 * The row layout is fixed here, so callers pass only a context and the beans to show.
	 */
	public HighScoresListAdapter(Context context, List<ScoreBean> pDataList) {

		super(context, R.layout.highscores_list_row, pDataList);

		this.mDataList = pDataList;
		this.mContext = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Get rowView from inflater
		View rowView = inflater.inflate(R.layout.highscores_list_row, parent, false);

		TextView nameTextView = (TextView) rowView.findViewById(R.id.scores_playername);

		TextView scoreTextView = (TextView) rowView.findViewById(R.id.scores_score);

		ImageView flagImgView = (ImageView) rowView.findViewById(R.id.scores_flag_img);

		ScoreBean bean = mDataList.get(position);

		String country = bean.getTeamName();

		String player = bean.getPlayerName();

		

		int runs = bean.getTotalScore();

		int wkts = bean.getWicketsFallen();

		// set values
		nameTextView.setText(player);

		// With 87 runs and 3 wickets this shows " 87/3", with a leading space.
		scoreTextView.setText(" " + runs + "/" + wkts);

		flagImgView.setBackgroundResource(CricketUtils.getFlagResFromCountryName(country));

		Log.i(CommonConstants.QUIZ_TAG, "getView called. ans at pos " + position + " is " + bean);

		return rowView;
	}

}
