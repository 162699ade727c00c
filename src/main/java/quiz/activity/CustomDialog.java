/*
 * Builds a modal, non-cancelable dialog that reports a ball's result between quiz balls and offers
 * the next action. The constructor inflates the layout and caches every view, so listener setters
 * work right away. The message, team, player and ball-result setters only store values, which
 * initializeDialog reads when onCreate runs on the dialog's first show, so they must be called
 * before that. The dialog type picks one of three button groups: the three shot buttons, the
 * single OK button, or the labelled left/right pair. setBanner then draws the ball-result image or
 * animation.
 */
package quiz.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import quiz.common.CommonConstants;
import quiz.utils.CricketUtils;
import quiz.utils.CricketUtils.BallResult;

public class CustomDialog extends Dialog
{
	private ImageButton btnBigShot, btnDouble, btnSingle, btnOK;
	private Context mContext;
	private Dialog mDialog;
	/**
	 * Chosen at construction. A value that matches none of the switch cases in initializeDialog
	 * leaves only the defaults applied: the big-shot button shown and the A-vs-B row hidden.
	 */
	private int mDialogType;
	private LinearLayout aVsBLayout;
	private Button btnLeft, btnRight;
	private ImageView mImgScoreBanner = null;
	private TextView mTxtTop = null;
	private String mTeamA, mTeamB;
	private String mPlayerA, mPlayerB;
	private TextView txtPlayerAName, txtPlayerBName, txtVS;
	private String bottomMessage;
	private String topMessage;
	private ImageView teamAFlag, teamBFlag;
	/**
	 * Read only by setAvsBView, which runs for the begin-inning type. True hides the versus label
	 * and the second player's flag and name.
	 */
	private boolean isSinglePlayer = true; // by default the app is single
											// player
	public void setBallResult(BallResult pBallResult)
	{
		mBallResult = pBallResult;
	}

	private TextView mTxtBottom = null;
	/**
	 * Null means setBanner leaves the score banner image untouched.
	 */
	private BallResult mBallResult = null;

	public CustomDialog(Context pContext, int pDialogType)
	{
		super(pContext);
		mContext = pContext;
		mDialogType = pDialogType;
		// The same order rule as for activities applies here: the feature request must come before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.question_choice);
		// Applied after the content is set, so the dialog spans the screen width while its height
		// follows the content.
		getWindow().setLayout(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Views are looked up here rather than in onCreate, so callers can attach listeners before
		// the dialog is shown.
		initializeUI();
	}

	private void initializeUI()
	{
		btnBigShot = (ImageButton) findViewById(R.id.btnBigShot);
		btnDouble = (ImageButton) findViewById(R.id.btnDouble);
		btnSingle = (ImageButton) findViewById(R.id.btnSingle);
		btnOK = (ImageButton) findViewById(R.id.btnOK);
		btnLeft = (Button) findViewById(R.id.btn_plain1);
		btnRight = (Button) findViewById(R.id.btn_plain2);
		mTxtTop = (TextView) findViewById(R.id.txtTop);
		mTxtBottom = (TextView) findViewById(R.id.txtBottom);
		mImgScoreBanner = (ImageView) findViewById(R.id.imgScoreBanner);
		txtPlayerAName = (TextView) findViewById(R.id.txt_name_pl_a);
		txtPlayerBName = (TextView) findViewById(R.id.txt_name_pl_b);
		txtVS = (TextView) findViewById(R.id.txt_vs);
		teamAFlag = (ImageView) findViewById(R.id.flag_team_a);
		teamBFlag = (ImageView) findViewById(R.id.flag_team_b);
		aVsBLayout = (LinearLayout) findViewById(R.id.a_vs_b_layout);
		Log.i("Quiz", "initializeUI . btnSingle " + btnSingle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initializeDialog();
		this.setCancelable(false);
	}

	@Override
	public void onBackPressed()
	{
		// super.onBackPressed cancels only a cancelable dialog, and onCreate has turned that off,
		// so back presses just show this toast.
		Toast.makeText(mContext, "Please select the Shot.", 1000).show();
		super.onBackPressed();
	}

	public void setSingleBtnClickListener(android.view.View.OnClickListener pClickListener)
	{
		Log.i("Quiz","btnSingle "+btnSingle);
		Log.i("Quiz","pClickListener "+pClickListener);
		btnSingle.setOnClickListener(pClickListener);
	}

	public void setDoubleBtnClickListener(android.view.View.OnClickListener pClickListener)
	{
		btnDouble.setOnClickListener(pClickListener);
	}

	public void setBigShotBtnClickListener(android.view.View.OnClickListener pClickListener)
	{
		btnBigShot.setOnClickListener(pClickListener);
	}

	public void setOKBtnClickListener(android.view.View.OnClickListener pClickListener)
	{
		btnOK.setOnClickListener(pClickListener);
	}

	/**
	 * Sets the caption and the handler together. These buttons are visible only for the confirm
	 * type.
	 */
	public void setLeftBtnClickListener(android.view.View.OnClickListener pClickListener, String pBtnName)
	{
		btnLeft.setText(pBtnName);
		btnLeft.setOnClickListener(pClickListener);
	}

	public void setRightBtnClickListener(android.view.View.OnClickListener pClickListener, String pBtnName)
	{
		btnRight.setText(pBtnName);
		btnRight.setOnClickListener(pClickListener);
	}

	public void setTeamA(String pTeamA)
	{
		mTeamA = pTeamA;
	}
	
	public void setIsSinglePlayer(boolean pIsSinglePlayer){
		this.isSinglePlayer = pIsSinglePlayer;
	}
	public void setTeamB(String pTeamB)
	{
		mTeamB = pTeamB;
	}

	public void setPlayerA(String pPlayerA)
	{
		mPlayerA = pPlayerA;
	}

	public void setPlayerB(String pPlayerB)
	{
		mPlayerB = pPlayerB;
	}

	/**
	 * Fills the A-vs-B row from the values stored by setTeamA/B and setPlayerA/B, mapping country
	 * names to flag drawables through CricketUtils.
	 */
	private void setAvsBView()
	{
		teamAFlag.setBackgroundResource(CricketUtils.getFlagResFromCountryName(mTeamA));
		teamBFlag.setBackgroundResource(CricketUtils.getFlagResFromCountryName(mTeamB));
		txtPlayerAName.setText(mPlayerA);
		txtPlayerBName.setText(mPlayerB);
		if (isSinglePlayer)
		{
			txtVS.setVisibility(View.GONE);
			teamBFlag.setVisibility(View.GONE);
			txtPlayerBName.setVisibility(View.GONE);
		}
		else
		{
			txtVS.setVisibility(View.VISIBLE);
			teamBFlag.setVisibility(View.VISIBLE);
			txtPlayerBName.setVisibility(View.VISIBLE);
		}
	}

	private void initializeDialog()
	{
		// Messages are applied only when set, so a null leaves whatever text the layout defines.
		if (bottomMessage != null)
		{
			mTxtBottom.setText(this.bottomMessage);
		}
		if (topMessage != null)
		{
			mTxtTop.setText(this.topMessage);
		}
		// Resets the shared defaults before the switch; only the begin-inning case shows the
		// A-vs-B row again.
		btnBigShot.setVisibility(View.VISIBLE);
		aVsBLayout.setVisibility(View.GONE);
		Log.i("Quiz", "initializeDialog mDialogType : " + mDialogType);
		// 0-2 and 6: shot choice buttons, 3-5: OK button only, 7: left/right buttons
		switch (mDialogType)
		{
			// Correct, out and continue share one layout: both texts, the banner and the three
			// shot buttons for choosing the next ball.
			case CommonConstants.DIALOG_CORRECT:
				mTxtTop.setVisibility(View.VISIBLE);
				mImgScoreBanner.setVisibility(View.VISIBLE);
				mTxtBottom.setVisibility(View.VISIBLE);
				hideOKShowOthers();
				break;
			case CommonConstants.DIALOG_OUT:
				mTxtTop.setVisibility(View.VISIBLE);
				mImgScoreBanner.setVisibility(View.VISIBLE);
				mTxtBottom.setVisibility(View.VISIBLE);
				hideOKShowOthers();
				break;
			case CommonConstants.DIALOG_CONTINUE:
				mTxtTop.setVisibility(View.VISIBLE);
				mImgScoreBanner.setVisibility(View.VISIBLE);
				mTxtBottom.setVisibility(View.VISIBLE);
				hideOKShowOthers();
				break;
			// Inning end, all out and game over differ from the cases above only in offering just
			// the OK button.
			case CommonConstants.DIALOG_INNING_END:
				mTxtTop.setVisibility(View.VISIBLE);
				mImgScoreBanner.setVisibility(View.VISIBLE);
				mTxtBottom.setVisibility(View.VISIBLE);
				showOKHideOthers();
				break;
			case CommonConstants.DIALOG_ALL_OUT:
				mTxtTop.setVisibility(View.VISIBLE);
				mImgScoreBanner.setVisibility(View.VISIBLE);
				mTxtBottom.setVisibility(View.VISIBLE);
				showOKHideOthers();
				break;
			case CommonConstants.DIALOG_GAME_OVER:
				mTxtTop.setVisibility(View.VISIBLE);
				mImgScoreBanner.setVisibility(View.VISIBLE);
				mTxtBottom.setVisibility(View.VISIBLE);
				showOKHideOthers();
				break;
			// Begin-inning hides the banner and fills the A-vs-B row, while still offering the
			// shot buttons.
			case CommonConstants.DIALOG_BEGIN_INNING:
				mTxtTop.setVisibility(View.VISIBLE);
				mImgScoreBanner.setVisibility(View.GONE);
				mTxtBottom.setVisibility(View.VISIBLE);
				aVsBLayout.setVisibility(View.VISIBLE);
				setAvsBView();
				hideOKShowOthers();
				break;
			// Confirm shows only the bottom text plus the left/right pair, whose captions come
			// from their listener setters.
			case CommonConstants.DIALOG_CONFIRM:
				mTxtTop.setVisibility(View.GONE);
				mImgScoreBanner.setVisibility(View.GONE);
				mTxtBottom.setVisibility(View.VISIBLE);
				showYesNoHideOthers();
				break;
		}
		// Runs for every type; when mBallResult is unset it changes nothing.
		setBanner();
	}

	/**
	 * Single, double, dot and out each set a static image. Four and six instead set an
	 * AnimationDrawable as the background and start it from a posted Runnable, so start runs only
	 * after the current onCreate pass, once the view's message queue reaches it. Any unlisted
	 * result falls back to the no-run image.
	 */
	private void setBanner()
	{
		if (mBallResult != null)
		{
			switch (mBallResult)
			{
				case OUT:
					mImgScoreBanner.setImageResource(R.drawable.out_ban);
					break;
				case SINGLE:
					mImgScoreBanner.setImageResource(R.drawable.one_run_ban);
					break;
				case DOUBLE:
					mImgScoreBanner.setImageResource(R.drawable.two_run_ban);
					break;
				case FOUR:
					mImgScoreBanner.setBackgroundResource(R.drawable.four_anim);
					AnimationDrawable fourAnimation = (AnimationDrawable) mImgScoreBanner.getBackground();
					mImgScoreBanner.post(new Runnable()
					{
						public void run()
						{
							fourAnimation.start();
						}
					});
					break;
				case SIX:
					mImgScoreBanner.setBackgroundResource(R.drawable.six_anim);
					Log.i("Quiz", " mImgScoreBanner.getBackground() " + mImgScoreBanner.getBackground());
					AnimationDrawable sixAnimation = (AnimationDrawable) mImgScoreBanner.getBackground();
					mImgScoreBanner.post(new Runnable()
					{
						public void run()
						{
							sixAnimation.start();
						}
					});
					break;
				case DOT:
					mImgScoreBanner.setImageResource(R.drawable.no_run_ban);
					break;
				default:
					mImgScoreBanner.setImageResource(R.drawable.no_run_ban);
					break;
			}
		}
	}

	/**
	 * Shows only the left and right buttons
	 */
	private void showYesNoHideOthers()
	{
		Log.i("Quiz", "showOKHideOthers ");
		btnOK.setVisibility(View.GONE);
		btnBigShot.setVisibility(View.GONE);
		btnDouble.setVisibility(View.GONE);
		btnSingle.setVisibility(View.GONE);
		btnLeft.setVisibility(View.VISIBLE);
		btnRight.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows only the OK button
	 */
	private void showOKHideOthers()
	{
		Log.i("Quiz", "showOKHideOthers ");
		btnOK.setVisibility(View.VISIBLE);
		btnBigShot.setVisibility(View.GONE);
		btnDouble.setVisibility(View.GONE);
		btnSingle.setVisibility(View.GONE);
		btnLeft.setVisibility(View.GONE);
		btnRight.setVisibility(View.GONE);
	}

	/**
	 * Layout for choosing a shot: single, double and big shot are visible, while OK and left/right
	 * are gone.
	 */
	private void hideOKShowOthers()
	{
		Log.i("Quiz", "hideOKShowOthers ");
		btnOK.setVisibility(View.GONE);
		btnLeft.setVisibility(View.GONE);
		btnRight.setVisibility(View.GONE);
		btnBigShot.setVisibility(View.VISIBLE);
		btnDouble.setVisibility(View.VISIBLE);
		btnSingle.setVisibility(View.VISIBLE);
	}

	/**
	 * The value is only stored. It reaches the TextView when initializeDialog runs, so calls after
	 * the first show have no visible effect.
	 */
	public void setBottomMessage(String bottomMessage)
	{
		this.bottomMessage = bottomMessage;
	}

	public void setTopMessage(String topMessage)
	{
		this.topMessage = topMessage;
	}
}
