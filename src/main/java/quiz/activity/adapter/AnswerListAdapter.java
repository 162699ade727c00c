/*
 * Shows each answer string as a row in a ListView and passes a tapped answer to the quiz
 * activity's onSubmitBtnPressed. getView inflates a fresh row from the layout id given to the
 * constructor and fills its answer_string text view from the shared list. It also registers a
 * click listener on the ListView that looks up the clicked position in that same list.
 */
package quiz.activity.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import quiz.activity.QuizActivity;
import quiz.activity.R;
import quiz.common.CommonConstants;

public class AnswerListAdapter extends ArrayAdapter<String> {
	private List<String> mDataList = null;

	private QuizActivity mContext = null;

	private ListView mListView = null;

	private int mRowLayoutResId;

	/**
	 * The layout id is kept because getView inflates it directly, and the list and ListView are
	 * kept so the click listener can find answers and be attached.
	 */
	public AnswerListAdapter(QuizActivity context, int textViewResourceId, List<String> pDataList,
			ListView pListView) {

		super(context, textViewResourceId, pDataList);

		this.mDataList = pDataList;
		this.mContext = context;
		this.mListView = pListView;
		this.mRowLayoutResId = textViewResourceId;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Get rowView from inflater
		View rowView = inflater.inflate(this.mRowLayoutResId, parent, false);

		TextView textView = (TextView) rowView.findViewById(R.id.answer_string);

		String answer = mDataList.get(position);

		// set values
		textView.setText(answer);

		Log.i(CommonConstants.QUIZ_TAG, "getView called. ans at pos " + position + " is " + answer);

		mListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// This position is the clicked row's index, so it points into the same list the
				// rows were built from.
				String answer = AnswerListAdapter.this.mDataList.get(position);

				Log.i(CommonConstants.QUIZ_TAG, "onClick called for : " + answer);

				AnswerListAdapter.this.mContext.onSubmitBtnPressed(answer);
			}
		});

		return rowView;
	}

}
