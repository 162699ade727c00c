package quiz.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;
import java.util.List;

import quiz.activity.adapter.AnswerListAdapter;
import quiz.common.CommonConstants;
import quiz.common.CommonConstants.Country;
import quiz.model.QuestionBank;
import quiz.model.ScoreKeeper;
import quiz.model.beans.QuestionBean;
import quiz.model.beans.ScoreBean;
import quiz.model.db.ScoresDataSource;
import quiz.utils.CricketUtils;

/**
 * This is the main Game Activity. Takes care of both the single player Batting Practice and the two player match modes of the game.
 */
public class QuizActivity extends Activity {

    /**
     * Answer time per ball, in seconds, for single and one/two shots.
     */
    private static final int TIMER_TIME_ONE_TWO = 20;
    /**
     * Answer time per ball, in seconds, for big shots. Runs drop from six to four at the halfway
     * mark.
     */
    private static final int TIMER_TIME_BIG_SHOT = 30;
    private static final String TIME_LEFT_STRING = "Time Left : ";

    private LinearLayout mMainLayout = null;

    private TextView mTxtQuestion;
    private TextView mTxtQuestionNumber;
    private TextView mScoreTextView;
    private TextView mTimerTextView;
    private ListView mListView;

    private int mTimeRemaining = TIMER_TIME_BIG_SHOT;
    private CricketUtils.BallResult mCurrentQuestionValue = CricketUtils.BallResult.DOT;
    private QuestionBean mCurrentQuestion = null;
    private boolean isTimerRunning = false;
    private boolean isMatchStarted = false;
    private boolean mIsCorrect = false;
    private String mFirstInningScore = "";

    // determines if this activity was closed from outside
    // or maybe because A dialog was showing and user pressed home button.
    private boolean isDialogShowing = true;

    private CountDownTimer mTimer = null;
    private CustomDialog mExitConfirmDialog;
    private CustomDialog mResumeDialog;
    private ScoreKeeper mScoreKeeper;

    // Stores the question type selected by user. 0 - Single, 1 - one/Two, 2 - Biggie
    private int mQuestionType = 0;

    private QuestionBank mQuestionBank = null;

    // Total No: of Questions per team. Also the total no: of balls to play.
    private int mTotalNoOfQuestions = 12;

    // Total No: of wickets per team.
    private int mWicketsPerTeam = 4;

    // Target used when the game starts directly from the second innings.
    private int mTarget = 0;

    // As the name suggests, if true, means current innings is First Innings.
    // If false, then means 2nd Innings.
    private boolean mIsFirstInning = true;

    // if true, then game starts from Second Innings.
    private boolean mChaseOnly = false;

    // Player Names and Team Names.
    private String mTeam_A = Country.INDIA;
    private String mTeam_B = Country.PAKISTAN;
    private String mPlayer_A = "";
    private String mPlayer_B = "";

    private String matchResult;
    private boolean isSinglePlayer = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i("Quiz", "onCreate of Game");

        // hide the title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Get player And Team Names. Also find out which player started first.
        Intent intent = getIntent();
        isSinglePlayer = intent.getBooleanExtra(CommonConstants.IS_SINGLE_PLAYER, true);
        // Math.round of a value in [0, 10) gives 0 to 10. In two player mode an even result swaps
        // the sides, so the second named team and player bat first.
        long random = Math.round(Math.random() * 10);
        Log.i("Quiz", "random is " + random);

        if (random % 2 == 0 && !isSinglePlayer) {
            mTeam_A = intent.getStringExtra(CommonConstants.TEAM_B);
            mTeam_B = intent.getStringExtra(CommonConstants.TEAM_A);
            mPlayer_A = intent.getStringExtra(CommonConstants.PLAYER_B);
            mPlayer_B = intent.getStringExtra(CommonConstants.PLAYER_A);
        } else {
            mTeam_A = intent.getStringExtra(CommonConstants.TEAM_A);
            mTeam_B = intent.getStringExtra(CommonConstants.TEAM_B);
            mPlayer_A = intent.getStringExtra(CommonConstants.PLAYER_A);
            mPlayer_B = intent.getStringExtra(CommonConstants.PLAYER_B);
        }

        // initialize the UIComponents.
        initUIComponents();

        // and finally start a new Game.
        startNewGame();
    }

    @Override
    protected void onResume() {
        // An exit prompt left open across a pause is dropped, so only the resume prompt decides
        // whether the game goes on.
        if (mExitConfirmDialog != null) {
            // remove any exit dialog left over from before the pause.
            mExitConfirmDialog.dismiss();
            mExitConfirmDialog = null;
        }
        // isDialogShowing starts true and the first ball dialog keeps it true, so the onResume
        // that follows onCreate shows no resume prompt. onPause has dropped the timer, so the
        // resume dialog is the only thing that restarts it.
        if (isMatchStarted && !isDialogShowing) {
            // if dialog is not showing,
            // then show the resume Dialog.
            showResumeDialog(0);
        }
        super.onResume();
    }

    /**
     * Overriding this to show the onBacKpressed dialog.
     */
    @Override
    public void onBackPressed() {
        showExitConfirmDialog(0);
    }

    /**
     * Shows up the Exit Confirm Dialog.
     * @param id Button id pressed to get this dialog.
     */
    protected void showExitConfirmDialog(final int id) {
        // A null field means no exit prompt is open. This stops repeated back presses from
        // stacking dialogs. Both buttons reset the field to null.
        if (mExitConfirmDialog == null) {
            mExitConfirmDialog = new CustomDialog(this, CommonConstants.DIALOG_CONFIRM);
            mExitConfirmDialog
                    .setBottomMessage("This will end your game. Do you really want to exit? Please note that timer is still running.");
            mExitConfirmDialog.setLeftBtnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mExitConfirmDialog.dismiss();
                    mExitConfirmDialog = null;
                    finish();
                }
            }, "Yes");
            mExitConfirmDialog.setRightBtnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mExitConfirmDialog.dismiss();
                    mExitConfirmDialog = null;
                }
            }, "No");
            if (!mExitConfirmDialog.isShowing()) {
                mExitConfirmDialog.show();
            }
        }
    }

    /**
     * Shows up the Resume Game Dialog.
     * @param id Button id pressed to get this dialog.
     */
    protected void showResumeDialog(final int id) {
        if (mResumeDialog == null) {
            mResumeDialog = new CustomDialog(this, CommonConstants.DIALOG_CONFIRM);
            mResumeDialog.setBottomMessage("Do you want to continue the paused game?");
            mResumeDialog.setLeftBtnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Restart from the seconds left when the game paused, not from the full time.
                    // For example, 12 seconds left gives 12000 ms with 1000 ms ticks.
                    // isTimerRunning is still true from resetTimer, so a timeout after resuming
                    // still counts.
                    mTimer = new QuizTimer(mTimeRemaining * 1000, 1000);
                    mTimer.start();
                    mResumeDialog.dismiss();
                    mResumeDialog = null;
                }
            }, "Yes");
            mResumeDialog.setRightBtnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mResumeDialog.dismiss();
                    mResumeDialog = null;
                    finish();
                }
            }, "No");
            if (!mResumeDialog.isShowing()) {
                mResumeDialog.show();
            }
        }
    }

    /**
     * Initializes all the UI Components.
     */
    private void initUIComponents() {

        Log.i("Quiz", "inside initUIComponents.");

        // set the content view
        setContentView(R.layout.quizscreen);

        mMainLayout = (LinearLayout) findViewById(R.id.mainLayout);
        mTxtQuestionNumber = (TextView) findViewById(R.id.questionTitle);
        mTxtQuestion = (TextView) findViewById(R.id.questionText);
        mScoreTextView = (TextView) findViewById(R.id.txtscore);
        mTimerTextView = (TextView) findViewById(R.id.txttimer);

        mListView = (ListView) findViewById(R.id.answer_list);

    }

    /**
     * Method which will be called when the Submit Button is clicked.
     * @param pAnswer the answer selected by user.
     */
    public void onSubmitBtnPressed(String pAnswer) {

        Log.i("Quiz", "Submit Button Clicked. mQuestionNumber is :" + mScoreKeeper.getQuestionNumber());

        // Clear the flag before cancelling, so a pending onFinish is not read as a timeout for a
        // ball already answered.
        isTimerRunning = false;
        mTimer.cancel();
        performActionBasedOnAnswer(pAnswer);
    }

    /**
     * Validates the answer clicked and does the corresponding action.
     * @param pAnswer the answer clicked by user.
     */
    public void performActionBasedOnAnswer(String pAnswer) {

        // validate the question and get back with the result.
        mIsCorrect = validateAnswer(pAnswer);
        Log.i("Quiz", "mIsCorrect is :" + mIsCorrect);

        if (mIsCorrect) {
            // Answer is Correct.
            handleCorrectAnswer();
        } else {
            // Answer is Wrong.
            handleWrongAnswerOrTimeOut(false);
        }
    }

    /**
     * Updates the score for a correct answer and shows the matching dialog.
     */
    private void handleCorrectAnswer() {

        mScoreKeeper.update(mCurrentQuestionValue);
        int dialogType;
        if (mIsFirstInning) {
            // check if first inning is over.
            if (mScoreKeeper.getQuestionNumber() == mTotalNoOfQuestions) {
                //innings is over.
                dialogType = CommonConstants.DIALOG_INNING_END;
            } else {
                dialogType = CommonConstants.DIALOG_CORRECT;
            }
        } else {
            // In the second innings a correct answer leads to another ball only while balls remain
            // and the chasing side has not passed the first innings total. A negative run
            // difference means the chase is won.
            if (mScoreKeeper.getQuestionNumber() != mTotalNoOfQuestions && mScoreKeeper.getRunDifference() >= 0) {
                dialogType = CommonConstants.DIALOG_CORRECT;
            } else {
                // Match is over.
                dialogType = CommonConstants.DIALOG_GAME_OVER;
            }
        }
        Dialog dialog = createDialog(dialogType);
        dialog.show();
    }

    /**
     * Updates the score for a wrong answer or a timeout and shows the matching dialog.
     * @param pIsTimeOut true if the timer ran out before an answer was given.
     */
    private void handleWrongAnswerOrTimeOut(boolean pIsTimeOut) {
        int dialogType;
        isTimerRunning = false;

        // see if the question type was single or one/two and the time out has happened, then just mark as dot ball.
        if (pIsTimeOut
                && ((mCurrentQuestionValue == CricketUtils.BallResult.SINGLE) || (mCurrentQuestionValue == CricketUtils.BallResult.DOUBLE))) {
            // handle this as a Dot ball here and display the dialog. The innings end and game over
            // dialogs show the banner of mCurrentQuestionValue only while mIsCorrect is set.
            mCurrentQuestionValue = CricketUtils.BallResult.DOT;
            mIsCorrect = true;
            mScoreKeeper.update(CricketUtils.BallResult.DOT);
            if (mScoreKeeper.getQuestionNumber() == mTotalNoOfQuestions) {
                // the last ball of the innings
                dialogType = mIsFirstInning ? CommonConstants.DIALOG_INNING_END : CommonConstants.DIALOG_GAME_OVER;
            } else {
                dialogType = CommonConstants.DIALOG_CONTINUE;
            }
        } else {
            // Wrong answer, or the big shot timed out: the batsman is out.
            mIsCorrect = false;
            mScoreKeeper.update(CricketUtils.BallResult.OUT);

            // Handle all the wicket falling scenarios.
            // if all out, or the overs is over.
            if ((mScoreKeeper.getWicketsFallen() == mWicketsPerTeam)
                    || (mScoreKeeper.getQuestionNumber() == mTotalNoOfQuestions)) {
                if (mIsFirstInning) {
                    // 1st Inning All Out, or out on its last ball
                    dialogType = CommonConstants.DIALOG_ALL_OUT;
                } else {
                    // Match Over in the second innings.
                    dialogType = CommonConstants.DIALOG_GAME_OVER;
                }
            } else {
                dialogType = CommonConstants.DIALOG_OUT;
            }
        }

        Dialog dialog = createDialog(dialogType);
        dialog.show();

    }

    /**
     * Validates the answer. Returns true if cuurent answer selected by user is correct.
     * @param pAnswer Answer selected by user.
     * @return true if answer is correct. False otherwise.
     */
    protected boolean validateAnswer(String pAnswer) {
        boolean retVal = false;

        Log.i("Quiz", "answerSelected : " + pAnswer);
        Log.i("Quiz", "currentQuestion.getCorrectAns() : " + mCurrentQuestion.getCorrectAns());

        // An exact, case sensitive string match against the stored answer. pAnswer must not be
        // null.
        if (pAnswer.equals(mCurrentQuestion.getCorrectAns())) {
            //Correct Answer
            retVal = true;
        } else {
            retVal = false;
            Log.i("Quiz", "answer selected is not correct");
        }
        return retVal;
    }

    /**
     * Creates the dialog for the given type.
     * @param pId Id of dialog.
     * 
     * @return the dialog object.
     */
    protected Dialog createDialog(int pId) {

        Dialog dialog;
        Log.i("Quiz", "dialog id is :" + pId);
        // Every game dialog stops the clock and sets the flag, so onResume offers no resume prompt
        // over a result dialog. The flag is cleared only by a button on the dialog that leads to
        // the next ball or to the exit.
        isDialogShowing = true;

        if (mTimer != null) {
            mTimer.cancel();
        }
        // Dialog types: 0 scored shot, 1 wicket, 2 dot ball, 3 innings over on balls, 4 all out, 5
        // match over, 6 start of match or innings. Unknown ids fall back to the next ball dialog.
        switch (pId) {
            case CommonConstants.DIALOG_CORRECT:
            case CommonConstants.DIALOG_OUT:
            case CommonConstants.DIALOG_CONTINUE:
            case CommonConstants.DIALOG_BEGIN_INNING:
                dialog = showNextBallDialog(pId);
                break;
            case CommonConstants.DIALOG_INNING_END:
                dialog = showInningsEndDialog(pId);
                break;
            case CommonConstants.DIALOG_ALL_OUT:
                dialog = showAllOutDialog(pId);
                break;
            case CommonConstants.DIALOG_GAME_OVER:
                dialog = showGameOverDialog(pId);
                break;
            default:
                dialog = showNextBallDialog(pId);
                break;
        }

        return dialog;
    }

    /**
     * Shows up the Next ball dialog.
     * @param pDialogType type of dialog.
     * @return dialog object to be shown.
     */
    private CustomDialog showNextBallDialog(int pDialogType) {

        final CustomDialog dialog = new CustomDialog(QuizActivity.this, pDialogType);
        StringBuilder messageTop = new StringBuilder();
        StringBuilder messageBottom = new StringBuilder();

        Log.i("Quiz", "showCorrectAnswerDialog called. mQuestionNumber : " + mScoreKeeper.getQuestionNumber());

        if (pDialogType == CommonConstants.DIALOG_BEGIN_INNING) {
            if (isSinglePlayer) {
                messageTop.append("Welcome to a new Batting Practice Inning.");
                dialog.setBallResult(CricketUtils.BallResult.NEW_MATCH);
            } else {
                if (mIsFirstInning) {
                    messageTop.append("Welcome to a new match.");
                    dialog.setBallResult(CricketUtils.BallResult.NEW_MATCH);
                    messageBottom.append(mTeam_A + " to Bat first.");
                } else {
                    messageTop.append("Lets see if " + mTeam_B + " can chase the total");
                    dialog.setBallResult(CricketUtils.BallResult.NEW_INN);
                    messageBottom.append(mTeam_B + " to Bat.");
                }
            }
            messageBottom.append("\nSelect the shot u want to play for first ball.");

            // Set Players and team Names.
            dialog.setTeamA(mTeam_A);
            dialog.setTeamB(mTeam_B);
            dialog.setPlayerA(mPlayer_A);
            dialog.setPlayerB(mPlayer_B);
            dialog.setIsSinglePlayer(isSinglePlayer);

        } else {
            Log.i("Quiz", "mIsCorrect : " + mIsCorrect);
            Log.i("Quiz", "mCurrentQuestionValue : " + mCurrentQuestionValue);

            if (pDialogType == CommonConstants.DIALOG_CORRECT) {
                if (mCurrentQuestionValue == CricketUtils.BallResult.SINGLE) {
                    messageTop.append("Well Played.");
                } else if (mCurrentQuestionValue == CricketUtils.BallResult.DOUBLE) {
                    messageTop.append("Nice Shot.");
                } else if (mCurrentQuestionValue == CricketUtils.BallResult.FOUR) {
                    messageTop.append("Excellent Shot.");
                } else if (mCurrentQuestionValue == CricketUtils.BallResult.SIX) {
                    messageTop.append("Oh its a Big one.");
                }
                dialog.setBallResult(mCurrentQuestionValue);
                messageBottom.append("Select the shot u want to play for next ball.");
            } else if (pDialogType == CommonConstants.DIALOG_OUT) {
                dialog.setBallResult(CricketUtils.BallResult.OUT);
                messageTop.append("Correct Answer is : ");
                messageTop.append(mCurrentQuestion.getCorrectAns());
                messageBottom.append(" Select the shot u want to play for first ball.");

            } else if (pDialogType == CommonConstants.DIALOG_CONTINUE) {
                dialog.setBallResult(CricketUtils.BallResult.DOT);
                messageTop.append(" Oh Just missed. \nCorrect Answer is : ");
                messageTop.append(mCurrentQuestion.getCorrectAns());
                messageBottom.append("Select the shot u want to play for next ball.");

            }
        }
        dialog.setBottomMessage(messageBottom.toString());
        dialog.setTopMessage(messageTop.toString());

        dialog.setSingleBtnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Set the shot value before painting, because resetTimer picks 20 or 30 seconds
                // from it and handleCorrectAnswer scores from it. mQuestionType tells the question
                // bank which kind of question to fetch.
                mCurrentQuestionValue = CricketUtils.BallResult.SINGLE;
                mQuestionType = QuestionBean.LEVEL_EASY;
                // Cleared before the new ball starts, so a pause from now on brings up the resume
                // prompt.
                isDialogShowing = false;
                paintNewQuestion();
                dialog.dismiss();
            }
        });
        dialog.setDoubleBtnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mCurrentQuestionValue = CricketUtils.BallResult.DOUBLE;
                mQuestionType = QuestionBean.LEVEL_MEDIUM;
                isDialogShowing = false;
                paintNewQuestion();

                dialog.dismiss();
            }
        });
        dialog.setBigShotBtnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mCurrentQuestionValue = CricketUtils.BallResult.SIX;
                mQuestionType = QuestionBean.LEVEL_TOUGH;
                isDialogShowing = false;
                paintNewQuestion();

                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Shows up the Game Over dialog.
     * @param pDialogType type of dialog.
     * @return dialog object.
     */
    private Dialog showGameOverDialog(int pDialogType) {
        final CustomDialog dialog = new CustomDialog(QuizActivity.this, pDialogType);

        StringBuilder messageTop = new StringBuilder();
        StringBuilder messageBottom = new StringBuilder();

        Log.i("Quiz", "showCorrectAnswerDialog called. mQuestionNumber : " + mScoreKeeper.getQuestionNumber());

        if (mIsCorrect) {
            dialog.setBallResult(mCurrentQuestionValue);
            if (mCurrentQuestionValue == CricketUtils.BallResult.SINGLE) {
                messageTop.append("Well Played.");
            } else if (mCurrentQuestionValue == CricketUtils.BallResult.DOUBLE) {
                messageTop.append("Nice Shot.");
            } else if (mCurrentQuestionValue == CricketUtils.BallResult.FOUR) {
                messageTop.append("Excellent Shot.");
            } else if (mCurrentQuestionValue == CricketUtils.BallResult.SIX) {
                messageTop.append("Oh its a Biggie.");
            }
        } else {
            dialog.setBallResult(CricketUtils.BallResult.OUT);
        }

        // The code reads getRunDifference as the first innings lead: below zero the chasing side
        // won, zero is a tie, above zero the side batting first won. Single player mode builds no
        // result text.
        if (mScoreKeeper.getRunDifference() < 0) {
            // Chasing team won.
            if (!isSinglePlayer) {
                // Wickets in hand are those not yet fallen. With 4 per team and 1 fallen, the
                // margin reads 3 wickets.
                matchResult = mTeam_B + " Won the match by "
                        + (mWicketsPerTeam - mScoreKeeper.getWicketsFallen()) + " wickets";
                messageBottom.append(matchResult);
            }
        } else if (mScoreKeeper.getRunDifference() == 0) {
            // It's a tie
            if (!isSinglePlayer) {
                matchResult = "ITS A TIE";
                messageBottom.append(matchResult);
            }
        } else {
            // Team batting first won.
            if (!isSinglePlayer) {
                matchResult = mTeam_A + " won the match by " + mScoreKeeper.getRunDifference() + " runs.";
                messageBottom.append(matchResult);
            }
        }

        // The score is written when the dialog is built, before the user presses OK. Leaving
        // during the dialog does not lose it.
        addScoreToDB();
        dialog.setBottomMessage(messageBottom.toString());
        dialog.setTopMessage(messageTop.toString());

        if (isSinglePlayer) {
            dialog.setOKBtnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    isDialogShowing = false;
                    dialog.dismiss();
                    exitToMainActivity();
                }
            });
        } else {
            dialog.setOKBtnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    isDialogShowing = false;
                    startResultActivity(dialog, matchResult);
                }
            });
        }

        return dialog;
    }

    /**
     * Starts the result activity and closes this one.
     * @param pDialog the dialog which needs to be dismissed.
     * @param pResult the result of the match played between two people.
     */
    private void startResultActivity(Dialog pDialog, String pResult) {
        Log.d("Quiz", "inside showResultActivity.");

        // Display the result Activity
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra(CommonConstants.MATCH_RESULT, pResult);
        intent.putExtra(CommonConstants.SCORE_A, mScoreKeeper.getFirstInningScore());
        intent.putExtra(CommonConstants.SCORE_B, mScoreKeeper.getSecondInningScore());
        intent.putExtra(CommonConstants.TEAM_A, mTeam_A);
        intent.putExtra(CommonConstants.TEAM_B, mTeam_B);
        intent.putExtra(CommonConstants.PLAYER_A, mPlayer_A);
        intent.putExtra(CommonConstants.PLAYER_B, mPlayer_B);

        // The result screen is started before this activity finishes, so the user lands on it and
        // not on the previous screen.
        startActivity(intent);
        pDialog.dismiss();
        finish();
    }

    /**
     * Shows up the all out dialog.
     * @param pDialogType type of dialog.
     * @return dialog  object.
     */
    private Dialog showAllOutDialog(int pDialogType) {
        final CustomDialog dialog = new CustomDialog(QuizActivity.this, pDialogType);

        dialog.setBallResult(CricketUtils.BallResult.OUT);
        StringBuilder messageTop = new StringBuilder();
        StringBuilder messageBottom = new StringBuilder();

        Log.i("Quiz", "showCorrectAnswerDialog called. mQuestionNumber : " + mScoreKeeper.getQuestionNumber());
        messageTop.append("Correct Answer is : ");
        messageTop.append(mCurrentQuestion.getCorrectAns());
        messageBottom.append("End of the Innings.\n Your score is : ");
        messageBottom.append(mScoreKeeper.getRuns());
        // A wrong answer on the last ball also ends the innings, with wickets still in hand.
        messageBottom.append(mScoreKeeper.getWicketsFallen() == mWicketsPerTeam ? " All Out."
                : "/" + mScoreKeeper.getWicketsFallen() + ".");

        if (!isSinglePlayer) {
            messageBottom.append("\nTarget is : ");
            // The target is one more than the runs scored. 37 runs all out gives a target of 38.
            messageBottom.append(mScoreKeeper.getRuns() + 1);
        }

        dialog.setBottomMessage(messageBottom.toString());
        dialog.setTopMessage(messageTop.toString());
        // Saved here for the all out innings, in the same way as the other end of innings dialogs.
        addScoreToDB();

        dialog.setOKBtnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isDialogShowing = false;
                // Single player mode has only one innings, so it ends here. In two player mode the
                // second team now bats.
                if (mIsFirstInning) {
                    mIsFirstInning = false;

                    if (isSinglePlayer) {
                        dialog.dismiss();
                        exitToMainActivity();
                    } else {
                        dialog.dismiss();
                        // The first innings score is read before startSecondInning resets the
                        // keeper for the chase.
                        mFirstInningScore = mScoreKeeper.getScore();
                        startSecondInning();

                    }
                } else {
                    // game over
                    dialog.dismiss();
                    exitToMainActivity();
                }

            }
        });
        return dialog;
    }

    /**
     * Shows up the Innings end dialog.
     * @param pDialogType type of dialog.
     * @return dialog object.
     */
    private Dialog showInningsEndDialog(int pDialogType) {

        final CustomDialog dialog = new CustomDialog(QuizActivity.this, pDialogType);

        if (mIsCorrect) {
            dialog.setBallResult(mCurrentQuestionValue);
        } else {
            dialog.setBallResult(CricketUtils.BallResult.OUT);
        }

        StringBuilder messageTop = new StringBuilder();
        StringBuilder messageBottom = new StringBuilder();

        Log.i("Quiz", "showCorrectAnswerDialog called. mQuestionNumber : " + mScoreKeeper.getQuestionNumber());
        messageTop.append("End of the Innings. Your score is : ");
        messageTop.append(mScoreKeeper.getScore());

        if (!isSinglePlayer) {
            messageBottom.append("Target is : ");
            messageBottom.append(mScoreKeeper.getRuns() + 1);
        }
        dialog.setBottomMessage(messageBottom.toString());
        dialog.setTopMessage(messageTop.toString());

        addScoreToDB();
        dialog.setOKBtnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isDialogShowing = false;
                // The second innings, or any single player innings, ends the game here. Only a two
                // player first innings goes on to the chase.
                if (mIsFirstInning && !isSinglePlayer) {
                    mIsFirstInning = false;

                    dialog.dismiss();
                    mFirstInningScore = mScoreKeeper.getScore();
                    startSecondInning();
                } else {
                    // game over
                    dialog.dismiss();
                    exitToMainActivity();
                }

            }
        });
        return dialog;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Exits to the main activity.
     */
    protected void exitToMainActivity() {
        Log.i("Quiz", "exitToMainActivity called");

        finish();
    }

    /**
     * Method to start a new Game.
     */
    private void startNewGame() {

        Log.i("Quiz", "startNewGame called.");

        mQuestionBank = new QuestionBank();
        mQuestionBank.initQuestionBankForNewMatch(this);

        Log.i("Quiz", "startNewGame called.222");

        // create a new Scorekeeper object as the match just begun
        mScoreKeeper = new ScoreKeeper();

        Log.i("Quiz", "startNewGame called.3333");

        // Chase-only mode starts straight in the second innings against mTarget. Otherwise the
        // score starts fresh for a first innings.
        if (mChaseOnly) {
            mScoreKeeper.startSecondInning(mTarget);
            Log.i("Quiz", "startNewGame called.44444");
        } else {
            mScoreKeeper.initScore();
            Log.i("Quiz", "startNewGame called.55555");
        }

        Log.i("Quiz", "startNewGame called.66666");
        Dialog dialog = createDialog(CommonConstants.DIALOG_BEGIN_INNING);
        Log.i("Quiz", "startNewGame called.7777");

        dialog.show();
    }

    /**
     * Method to start a new innings for the Second Batting Team.
     */
    private void startSecondInning() {
        Log.i("Quiz", "startSecondInning called.");

        // The chase after a played first innings passes 0 here. The chase-only start in
        // startNewGame passes mTarget instead.
        mScoreKeeper.startSecondInning(0);

        Dialog dialog = createDialog(CommonConstants.DIALOG_BEGIN_INNING);
        dialog.show();
    }

    /**
     * Paints new question to the display. Will be called when a ball is over and next ball is BAcked up for bowling.
     */
    private void paintNewQuestion() {
        Log.i("Quiz", "paintNewQuestion called");

        isMatchStarted = true;

        // A null question shows the general error dialog (id 1). A NullPointerException from the
        // bank shows the install error dialog (id 0).
        try {
            mCurrentQuestion = mQuestionBank.fetchNewQuestion(mQuestionType);
            if (mCurrentQuestion == null) {
                showDialog(1);
                return;
            }
        } catch (NullPointerException e) {
            showDialog(0);
            return;
        }
        Log.i("Quiz", "currentQuestion is :" + mCurrentQuestion);

        populateQuestionScreen();

        String scoreString;
        // The label shows the short name of the team now batting.
        if (isSinglePlayer || mIsFirstInning) {
            scoreString = CricketUtils.getProperShortNameForTeam(mTeam_A) + " " + mScoreKeeper.getScore();
        } else {
            scoreString = CricketUtils.getProperShortNameForTeam(mTeam_B) + " " + mScoreKeeper.getScore();
        }
        mScoreTextView.setText(scoreString);

        // start the timer
        resetTimer();
        updateTimerTime();

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Id 0 is the install problem message. Every other id gets the general error text. Either
        // button choice closes the activity.
        Dialog dialog;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // id 0: question bank could not be read
        if (id == 0) {
            builder.setMessage("Application is not installed properly. Please uninstall once and then re install.");
        } else {
            builder.setMessage("Something Went Wrong. Please press OK to exit.");
        }

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

        dialog = builder.create();

        return dialog;
    }

    /**
     * Update the timer text on the display.
     */
    private void updateTimerTime() {
        String timeLeft = TIME_LEFT_STRING + mTimeRemaining;

        Log.i("Quiz", timeLeft);
        mTimerTextView.setText(timeLeft);
    }

    /**
     * Reset the timer to the proper time depending on the question type selected.
     * if single and one/two -- 20 seconds
     * if big shot -- 30 seconds
     */
    private void resetTimer() {

        // Single and one/two shots get 20 seconds. A big shot gets 30.
        if ((mCurrentQuestionValue == CricketUtils.BallResult.SINGLE)
                || (mCurrentQuestionValue == CricketUtils.BallResult.DOUBLE)) {
            mTimeRemaining = TIMER_TIME_ONE_TWO;
        } else {
            mTimeRemaining = TIMER_TIME_BIG_SHOT;
        }

        if (mTimer != null) {
            mTimer.cancel();
        }
        // Seconds to milliseconds: 20 becomes 20000, ticking once per second. Any earlier timer is
        // cancelled first, so only one timer drives the clock at a time.
        mTimer = new QuizTimer(mTimeRemaining * 1000, 1000);
        isTimerRunning = true;
        mTimer.start();
    }

    /**
     * Populates all the UI Components of the screen.
     */
    private void populateQuestionScreen() {

        // Set the question text
        mMainLayout.setVisibility(View.VISIBLE);
        if (mIsFirstInning) {
            // For example, 12 balls per innings with 5 played shows 7 balls to go.
            mTxtQuestionNumber.setText((mTotalNoOfQuestions - mScoreKeeper.getQuestionNumber()) + " balls to go.");
        } else {
            // Runs needed is the lead plus one. A lead of 10 gives 11 to win. Balls left is the
            // total minus balls played, for example 12 - 5 = 7.
            mTxtQuestionNumber.setText((mScoreKeeper.getRunDifference() + 1) + " to win off "
                    + (mTotalNoOfQuestions - mScoreKeeper.getQuestionNumber()) + " balls and "
                    + (mWicketsPerTeam - mScoreKeeper.getWicketsFallen()) + " wkts in hand.");
        }

        mTxtQuestion.setText(mCurrentQuestion.getQuestion());

        List<String> answerList = mCurrentQuestion.getAnsList();

        AnswerListAdapter adapter = new AnswerListAdapter(QuizActivity.this, R.layout.answer_row,
                answerList, mListView);
        mListView.setAdapter(adapter);

        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onPause() {
        // The timer is stopped and dropped on pause. mTimeRemaining keeps the seconds left for the
        // resume dialog.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onPause();
    }

    /**
     * Method to add scores to the database.
     */
    private void addScoreToDB() {
        Log.i("Quiz", "adding scores to DB.");
        ScoresDataSource ds = new ScoresDataSource(this);
        ScoreBean bean = new ScoreBean();

        // The score belongs to whoever is batting: side A in single player mode or the first
        // innings, side B in the chase.
        if (isSinglePlayer || mIsFirstInning) {
            bean.setPlayerName(mPlayer_A);
            bean.setTeamName(mTeam_A);
        } else {
            bean.setPlayerName(mPlayer_B);
            bean.setTeamName(mTeam_B);
        }
        bean.setTotalScore(mScoreKeeper.getRuns());
        Date date = new Date();
        // Date's month counts from 0 and its year from 1900, so both are shifted to day/month/year.
        bean.setWhenScored(date.getDate() + "/" + (date.getMonth() + 1) + "/" + (date.getYear() + 1900));
        bean.setWicketsFallen(mScoreKeeper.getWicketsFallen());

        long value = ds.addNewScore(bean);
        Log.i("Quiz", "value is : " + value);
    }

    /**
     * Inner class which extends Count down timer. Handles the count down, warnings and timeout.
     */
    private class QuizTimer extends CountDownTimer {

        public QuizTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // The timer keeps its own second count and ignores millisUntilFinished. The first tick
            // comes right after start, so a 30 second big shot reads 29 at once. A resumed timer
            // continues from the same field.
            mTimeRemaining--;
            String timeLeft = TIME_LEFT_STRING + mTimeRemaining;

            if (mCurrentQuestionValue == CricketUtils.BallResult.SIX) {
                // At 15 seconds left a big shot is cut from SIX to FOUR. handleCorrectAnswer
                // scores mCurrentQuestionValue, so a correct answer after this point earns four
                // runs. A timeout now goes down the out branch in handleWrongAnswerOrTimeOut,
                // because the value is neither SINGLE nor DOUBLE.
                if (mTimeRemaining == 15) {
                    mCurrentQuestionValue = CricketUtils.BallResult.FOUR;
                    Toast.makeText(QuizActivity.this, "You'll get only 4 runs now.", 2000).show();
                }
                // This matches only the first tick of a big shot (30 - 1 = 29), so the hint shows
                // once per ball. It does not show again after a resume that starts below 29.
                if (mTimeRemaining == TIMER_TIME_BIG_SHOT - 1) {
                    Toast.makeText(QuizActivity.this, "Answer in 15 seconds to get 6 runs.", 2000).show();
                }
            }

            mTimerTextView.setText(timeLeft);
            // Below 6 seconds the clock turns red and larger. The toast shows only when it reaches
            // exactly 5.
            if (mTimeRemaining < 6) {

                if (mTimeRemaining == 5)
                    Toast.makeText(QuizActivity.this, "Last 5 seconds left.", 1000).show();

                mTimerTextView.setTextColor(Color.RED);
                mTimerTextView.setTextSize(16);
            } else {
                mTimerTextView.setTextColor(Color.WHITE);
                mTimerTextView.setTextSize(13);
            }

            Log.i("Quiz", timeLeft);
        }

        @Override
        public void onFinish() {

            Log.i("Quiz", "onFinish called. isTimerRunning is : " + isTimerRunning);

            // only a timer not stopped by an answer counts as a timeout.
            if (isTimerRunning) {
                // The timeout dialog takes the place of an open exit prompt. Clearing the field
                // lets a later back press build a new one.
                if (mExitConfirmDialog != null) {
                    mExitConfirmDialog.dismiss();
                    mExitConfirmDialog = null;
                }

                handleWrongAnswerOrTimeOut(true);
            }
        }
    }
}
