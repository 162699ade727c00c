/*
 * Lists country names with flag images for choosing one side of a match, and highlights the
 * country that GameSelectActivity currently holds for that side. Each getView inflates a
 * team_select_row, sets the flag through CricketUtils from the country name, and reads both
 * current teams from the activity. A row turns blue when its country equals the team for this
 * list's side. Tapping a row writes that country back to the activity through setTeamA or
 * setTeamB, chosen by the pIsTeamA flag given at construction.
 */
package quiz.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import quiz.activity.GameSelectActivity;
import quiz.activity.R;
import quiz.common.CommonConstants;
import quiz.utils.CricketUtils;

public class CountryListAdapter extends ArrayAdapter<String> {
	private List<String> mCountryNameList = null;

	private GameSelectActivity mContext = null;

	private ListView mListView = null;

	private int mRowLayoutResId;

	/**
	 * True when this list picks team A; it decides both which selection highlights a row and which
	 * setter a click calls.
	 */
	private boolean mIsTeamA;

	private String mTeamA = null;
	
	private String mTeamB = null;


	public CountryListAdapter(GameSelectActivity context, int textViewResourceId, List<String> pDataList,
			ListView pListView, boolean pIsTeamA) {

		super(context, R.layout.team_select_row, pDataList);

		this.mCountryNameList = pDataList;
		this.mContext = context;
		this.mListView = pListView;
		this.mRowLayoutResId = textViewResourceId;
		this.mIsTeamA = pIsTeamA;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Get rowView from inflater
		View rowView = inflater.inflate(R.layout.team_select_row, parent, false);

		TextView textView = (TextView) rowView.findViewById(R.id.team_txt);

		ImageView flagView = (ImageView) rowView.findViewById(R.id.team_img);

		String country = mCountryNameList.get(position);

		flagView.setBackgroundResource(CricketUtils.getFlagResFromCountryName(country));

		
		// Both teams are read again on every row build, so redrawn rows show the latest setTeamA
		// or setTeamB choice; only the one matching mIsTeamA is used below.
		mTeamA = mContext.getTeamA();
		
		mTeamB = mContext.getTeamB();
		
		Log.i(CommonConstants.QUIZ_TAG, "mTeamA : " + mTeamA);
		Log.i(CommonConstants.QUIZ_TAG, "mTeamB : " + mTeamB);
		
		
		// highlight the team currently selected for this list
		if(mIsTeamA){
			if(mTeamA != null && mTeamA.equals(mCountryNameList.get(position))) {
				
				rowView.setBackgroundColor(Color.BLUE);
				
				
			} else {
				// Colour 0 is fully transparent, which clears any blue left on the row from an
				// earlier selection.
				rowView.setBackgroundColor(0);
				
			}
		} else{
			
			if(mTeamB != null && mTeamB.equals(mCountryNameList.get(position))) {
				rowView.setBackgroundColor(Color.BLUE);
					
			} else {
				rowView.setBackgroundColor(0);
						
			}
			
		}
		

		// set values
		textView.setText(country);

		Log.i(CommonConstants.QUIZ_TAG, "getView called. country at pos " + position + " is " + country);

		// Each call replaces the ListView's single item-click listener; the position it receives
		// indexes mCountryNameList.
		mListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Log.i(CommonConstants.QUIZ_TAG, "onitemclik pos " + position + " is "
						+ CountryListAdapter.this.mCountryNameList.get(position));

				if (CountryListAdapter.this.mIsTeamA) {
					CountryListAdapter.this.mContext
							.setTeamA(CountryListAdapter.this.mCountryNameList.get(position));
				} else {
					CountryListAdapter.this.mContext
							.setTeamB(CountryListAdapter.this.mCountryNameList.get(position));
				}
			}
		});

		return rowView;
	}

}
