/*
 * Keeps the score of a two-innings match, where update records each ball's result by raising the
 * ball count and the runs or wickets. startSecondInning sets the target, clears the first-inning
 * flag and only then calls initScore. That order makes initScore copy the live totals into the
 * first-inning fields before zeroing them. The formatting methods turn these counters into text of
 * runs and wickets followed by overs in brackets, with CricketUtils converting balls to overs.
 */
package quiz.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import quiz.common.CommonConstants;
import quiz.utils.CricketUtils;
import quiz.utils.CricketUtils.BallResult;

public class ScoreKeeper {

	/**
	 * Counts every ball recorded in the current innings, whatever its result, and is the ball
	 * count used for overs.
	 */
	private int mQuestionNumber;
	private int mRuns;
	private int mWicketsFallen;
	private List<BallResult> mRunList;
	private int mInn1Runs;
	private int mInn1WicketsFallen;
	private List<BallResult> mInn1RunList;
	private int mInn1BallsPlayed;
	private int mTarget;
	private boolean mIsFirstInning;

	public ScoreKeeper() {
		mQuestionNumber = 0;
		mRuns = 0;
		mWicketsFallen = 0;
		mRunList = null;
		mInn1Runs = 0;
		mInn1WicketsFallen = 0;
		mInn1RunList = null;
		mInn1BallsPlayed = 0;
		mTarget = 0;
		mIsFirstInning = true;

		mRunList = new ArrayList<BallResult>();
	}

	/**
	 * set everything to zero
	 */
	public void initScore() {

		if (!mIsFirstInning) {

			// store Inn1 var in backup
			mInn1RunList = this.mRunList;
			mInn1Runs = this.mRuns;
			mInn1WicketsFallen = this.mWicketsFallen;
			mInn1BallsPlayed = this.mQuestionNumber;
		}

		mQuestionNumber = 0;
		mRuns = 0;
		mWicketsFallen = 0;
		mRunList = new ArrayList<BallResult>();
	}

	public void startSecondInning(int pTarget) {

		// A zero target means the first-innings total plus one, so 45 runs gives 46; mRuns is read
		// here before initScore resets it.
		if (pTarget == 0) {
			mTarget = mRuns + 1;
		} else {
			mTarget = pTarget;
		}

		mIsFirstInning = false;
		initScore();
	}

	public String getFirstInningScore() {
		StringBuilder score = new StringBuilder();

		String overs = CricketUtils.getOverFromBalls(mInn1BallsPlayed);

		score.append(mInn1Runs);

		// Four wickets count as all out here, so the score shows as "120 All Out" rather than
		// "120/4".
		if (mInn1WicketsFallen == 4) {
			score.append(" All Out");
		} else {
			score.append("/");

			score.append(mInn1WicketsFallen);
		}

		score.append(" ");

		score.append("(");
		score.append(overs);
		score.append(" ov");
		score.append(")");

		Log.i(CommonConstants.QUIZ_TAG, "score : " + score.toString());

		return score.toString();
	}

	public String getSecondInningScore() {

		String score = "";

		// Before the second innings starts there is no second score, so an empty string is
		// returned.
		if (mIsFirstInning) {
			score = "";
		} else {
			StringBuilder scoreB = new StringBuilder();

			String overs = CricketUtils.getOverFromBalls(mQuestionNumber);

			scoreB.append(mRuns);

			if (mWicketsFallen == 4) {
				scoreB.append(" All Out");
			} else {
				scoreB.append("/");

				scoreB.append(mWicketsFallen);
			}

			scoreB.append(" ");

			scoreB.append("(");
			scoreB.append(overs);
			scoreB.append(" ov");
			scoreB.append(")");

			score = scoreB.toString();
		}

		return score;
	}

	public void update(BallResult pRunScoredOnThatBall) {
		mRunList.add(pRunScoredOnThatBall);
		mQuestionNumber++;

		switch (pRunScoredOnThatBall) {
		case OUT:
			mWicketsFallen++;
			break;
		case SINGLE:
			mRuns++;
			break;
		case DOUBLE:
			mRuns += 2;
			break;
		case FOUR:
			mRuns += 4;
			break;
		case SIX:
			mRuns += 6;
			break;
		// Any other result counts as a ball played with no runs and no wicket.
		default:
			break;
		}
	}

	public String getScore() {
		StringBuilder score = new StringBuilder();

		String overs = CricketUtils.getOverFromBalls(mQuestionNumber);

		score.append(mRuns);
		score.append("/");
		score.append(mWicketsFallen);
		score.append(" ");

		score.append("(");
		score.append(overs);
		score.append(" ov");
		score.append(")");

		if (!mIsFirstInning) {
			score.append("  Need: ");
			score.append(mTarget);
		}

		return score.toString();
	}

	public int getQuestionNumber() {
		return mQuestionNumber;
	}

	public int getRuns() {
		return mRuns;
	}

	public int getWicketsFallen() {
		return mWicketsFallen;
	}

	public int getRunDifference() {
		// no target exists during the first inning
		int runs = 10000;
		if (!mIsFirstInning) {
			// With a target of 46 and 40 runs scored this gives 5, one less than the runs still
			// needed to reach the target.
			runs = mTarget - mRuns - 1;
		}
		return runs;
	}
}
