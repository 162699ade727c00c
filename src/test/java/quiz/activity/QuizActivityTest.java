/*
 * Plays whole matches through QuizActivity's dialogs. Each ball is a shot button on the latest
 * dialog, then a question whose level follows the shot, then either a clicked answer row or a
 * clock left to run out. The bank map, filled from xmls/question_list.xml in start, lets the tests
 * find the shown question's correct answer by its text. Tests cover one player batting practice
 * saved as a score, and two player chases won by wickets, won by runs or tied. They also cover
 * timed-out balls, pausing and resuming the clock, and an empty question table.
 */
package quiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import quiz.AppTest;
import quiz.model.beans.QuestionBean;
import quiz.model.beans.ScoreBean;
import quiz.model.db.ScoresDataSource;
import quiz.model.quesfactory.QuestionListXmlParser;

public class QuizActivityTest extends AppTest {
	/**
	 * Maps question text to bean, so the question on screen can be matched back to its correct
	 * answer; equal texts keep the last one parsed.
	 */
	private final Map<String, QuestionBean> bank = new HashMap<>();
	private ActivityController<QuizActivity> controller;
	private QuizActivity quiz;

	/**
	 * Each call builds a new activity and replaces controller and quiz, so a test may play several
	 * matches in turn.
	 */
	private void start(boolean singlePlayer) throws Exception {
		for (List<QuestionBean> list : new QuestionListXmlParser("xmls/question_list.xml").getAllQuestions()) {
			for (QuestionBean q : list) {
				bank.put(q.getQuestion(), q);
			}
		}
		Intent intent = new Intent(app, QuizActivity.class).putExtra("TEAM_A", "ENGLAND")
				.putExtra("TEAM_B", "INDIA").putExtra("PLAYER_A", "Ann").putExtra("PLAYER_B", "Bob")
				.putExtra("IS_SINGLE_PLAYER", singlePlayer);
		// setup leaves the opening dialog showing, waiting for a shot or OK.
		controller = Robolectric.buildActivity(QuizActivity.class, intent).setup();
		quiz = controller.get();
	}

	private String text(int id) {
		return ((TextView) quiz.findViewById(id)).getText().toString();
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private QuestionBean shown() {
		return bank.get(text(R.id.questionText));
	}

	/** Taps the answer row that is right, or the first that is wrong. */
	private void answer(boolean right) {
		// Clicks the first row whose equality with the correct answer matches right; when none
		// matches, nothing is clicked.
		ListView answers = (ListView) quiz.findViewById(R.id.answer_list);
		ListAdapter adapter = answers.getAdapter();
		for (int p = 0; p < adapter.getCount(); p++) {
			if (adapter.getItem(p).equals(shown().getCorrectAns()) == right) {
				shadowOf(answers).performItemClick(p);
				return;
			}
		}
	}

	/** Plays the shot and answers it; with no answer the clock runs out. */
	private void ball(int shot, Boolean right) {
		// 31 seconds outlasts the clock, which reads 19 just after a shot is chosen.
		click(dialog(), shot);
		if (right == null) {
			idle(31);
		} else {
			answer(right);
		}
	}

	private void innings(int shot, boolean... answers) {
		for (boolean right : answers) {
			ball(shot, right);
		}
	}

	@Test
	public void battingPracticeScoresEachShotAndSavesTheInnings() throws Exception {
		fillQuestions();
		start(true);
		assertEquals("Welcome to a new Batting Practice Inning.", text(dialog(), R.id.txtTop));
		// A single asks a level 0 question, a double level 1 and a big shot level 2.
		click(dialog(), R.id.btnSingle);
		assertEquals(0, shown().getLevel());
		assertEquals(4, ((ListView) quiz.findViewById(R.id.answer_list)).getAdapter().getCount());
		assertEquals("Time Left : 19", text(R.id.txttimer));
		answer(true);
		assertEquals("Well Played.", text(dialog(), R.id.txtTop));
		click(dialog(), R.id.btnDouble);
		assertEquals(1, shown().getLevel());
		// The score line counts finished balls only: after the first ball it shows 0.1 ov while
		// the second question is up.
		assertEquals("ENG 1/0 (0.1 ov)", text(R.id.txtscore));
		answer(true);
		ball(R.id.btnBigShot, true);
		click(dialog(), R.id.btnBigShot);
		assertEquals(2, shown().getLevel());
		// A single for 1, a double for 2 and an answered big shot for 6 make 9 runs after three
		// balls.
		assertEquals("ENG 9/0 (0.3 ov)", text(R.id.txtscore));
		// Answered after 16 seconds, the big shot adds only 4, so the total ends at 13.
		idle(16);
		answer(true);
		// Four wrong answers take all 4 wickets and end the innings.
		innings(R.id.btnSingle, false, false, false, false);
		assertEquals("End of the Innings.\n Your score is : 13 All Out.", text(dialog(), R.id.txtBottom));
		click(dialog(), R.id.btnOK);
		assertTrue(quiz.isFinishing());

		List<ScoreBean> scores = new ScoresDataSource(app).getScoreList();
		assertEquals(1, scores.size());
		ScoreBean score = scores.get(0);
		LocalDate today = LocalDate.now();
		// The date is stored as day/month/year without leading zeros.
		assertEquals("Ann ENGLAND 13 4 " + today.getDayOfMonth() + "/" + today.getMonthValue() + "/" + today.getYear(),
				score.getPlayerName() + " " + score.getTeamName() + " " + score.getTotalScore() + " "
						+ score.getWicketsFallen() + " " + score.getWhenScored());
	}

	@Test
	public void twoPlayerChaseWonByWicketsShowsTheResult() throws Exception {
		fillQuestions();
		start(false);
		// The opening dialog names the team that bats first; that order is not fixed, so the test
		// reads it.
		String first = text(dialog(), R.id.txtBottom).startsWith("ENGLAND") ? "ENGLAND" : "INDIA";
		String second = first.equals("ENGLAND") ? "INDIA" : "ENGLAND";
		// One right single then four wickets make 1 all out in five balls, so the chase needs 2.
		innings(R.id.btnSingle, true, false, false, false, false);
		assertTrue(text(dialog(), R.id.txtBottom).endsWith("All Out.\nTarget is : 2"));
		click(dialog(), R.id.btnOK);
		assertEquals("Lets see if " + second + " can chase the total", text(dialog(), R.id.txtTop));
		// One right double reaches 2 with no wicket down, a win by 4 wickets.
		ball(R.id.btnDouble, true);
		assertEquals(second + " Won the match by 4 wickets", text(dialog(), R.id.txtBottom));
		click(dialog(), R.id.btnOK);
		assertTrue(quiz.isFinishing());

		Intent shown = shadowOf(quiz).getNextStartedActivity();
		ResultActivity result = Robolectric.buildActivity(ResultActivity.class, shown).setup().get();
		String[] texts = {first + "  VS  " + second, "1 All Out (0.5 ov)", "2/0 (0.1 ov)",
				second + " Won the match by 4 wickets"};
		int[] ids = {R.id.result_match_title, R.id.result_txt_scoreA, R.id.result_txt_scoreB, R.id.result_txtBottom};
		for (int i = 0; i < ids.length; i++) {
			assertEquals(texts[i], ((TextView) result.findViewById(ids[i])).getText().toString());
		}
		// Either player may be shown for the first team, so both names are accepted.
		assertTrue(((TextView) result.findViewById(R.id.result_txtPlA)).getText().toString().matches("(Ann|Bob) : "));
		assertEquals(first.equals("ENGLAND") ? R.drawable.flag_eng : R.drawable.flag_ind,
				shadowOf(result.findViewById(R.id.result_flag_team_a).getBackground()).getCreatedFromResId());
		result.findViewById(R.id.result_btnOK).performClick();
		assertTrue(result.isFinishing());
	}

	@Test
	public void aChaseThatFallsShortIsATieOrAWinByRuns() throws Exception {
		fillQuestions();
		// The same first innings of 1 all out is chased twice. A right single then four wickets
		// ends level at 1, while four wickets alone end 1 short.
		for (boolean tie : new boolean[] {true, false}) {
			start(false);
			String first = text(dialog(), R.id.txtBottom).startsWith("ENGLAND") ? "ENGLAND" : "INDIA";
			innings(R.id.btnSingle, true, false, false, false, false);
			click(dialog(), R.id.btnOK);
			if (tie) {
				ball(R.id.btnSingle, true);
			}
			innings(R.id.btnSingle, false, false, false, false);
			String result = tie ? "ITS A TIE" : first + " won the match by 1 runs.";
			assertEquals(result, text(dialog(), R.id.txtBottom));
		}
	}

	@Test
	public void timedOutBigShotIsOutAndTimedOutSinglesAreDotBallsToTheInningsEnd() throws Exception {
		fillQuestions();
		start(true);
		// A big shot left to time out is a wicket and shows the correct answer.
		ball(R.id.btnBigShot, null);
		assertTrue(text(dialog(), R.id.txtTop).startsWith("Correct Answer is : "));
		for (int ball = 2; ball < 12; ball++) {
			// Timed-out singles are dot balls; with balls 2 to 11 that makes eleven balls in all.
			ball(R.id.btnSingle, null);
			assertTrue(text(dialog(), R.id.txtTop).startsWith(" Oh Just missed."));
		}
		// The line trails by one ball here too: eleven balls are played but 1.4 ov, ten balls, is
		// shown.
		assertEquals("ENG 0/1 (1.4 ov)", text(R.id.txtscore));
		// A timed-out double on the twelfth ball ends the two overs, with the one wicket from the
		// first ball.
		ball(R.id.btnDouble, null);
		assertEquals("End of the Innings. Your score is : 0/1 (2.0 ov)", text(dialog(), R.id.txtTop));
		assertEquals(R.drawable.no_run_ban, banner());
		click(dialog(), R.id.btnOK);
		assertTrue(quiz.isFinishing());

		// A chase at 3 down and one short of the target ends on a timed-out big shot after a run.
		start(false);
		// Target 2 again; three wickets and a right single leave the chase at 1/3 before its last
		// ball.
		innings(R.id.btnSingle, true, false, false, false, false);
		click(dialog(), R.id.btnOK);
		innings(R.id.btnSingle, false, false, false, true);
		ball(R.id.btnBigShot, null);
		// The fourth wicket ends the chase at 1, equal to the first innings, with no text on top
		// and the out banner.
		assertEquals("ITS A TIE", text(dialog(), R.id.txtBottom));
		assertEquals("", text(dialog(), R.id.txtTop));
		assertEquals(R.drawable.out_ban, banner());
	}

	/** The banner image's resource id, or 0 where a four or six animation is the background. */
	private static int banner() {
		ImageView banner = (ImageView) dialog().findViewById(R.id.imgScoreBanner);
		return banner.getBackground() == null ? shadowOf(banner.getDrawable()).getCreatedFromResId() : 0;
	}

	@Test
	public void backAsksBeforeLeavingAndAPausedBallResumesFromItsSecondsLeft() throws Exception {
		fillQuestions();
		start(true);
		// After five seconds of the ball's clock the back prompt appears, and btn_plain2 keeps the
		// game.
		click(dialog(), R.id.btnSingle);
		idle(5);
		quiz.onBackPressed();
		assertTrue(text(dialog(), R.id.txtBottom).startsWith("This will end your game."));
		click(dialog(), R.id.btn_plain2);
		assertFalse(quiz.isFinishing());

		int left = Integer.parseInt(text(R.id.txttimer).replace("Time Left : ", ""));
		// Pausing stops the clock: sixty idle seconds later the display has not moved and a
		// continue prompt waits.
		controller.pause().resume();
		idle(60);
		assertEquals("Time Left : " + left, text(R.id.txttimer));
		assertEquals("Do you want to continue the paused game?", text(dialog(), R.id.txtBottom));
		click(dialog(), R.id.btn_plain1);
		idle(1);
		// One second after continuing, the display reads two below its paused value.
		assertEquals("Time Left : " + (left - 2), text(R.id.txttimer));
		// Letting the rest run out makes the single a dot ball.
		idle(left);
		assertTrue(text(dialog(), R.id.txtTop).startsWith(" Oh Just missed."));

		quiz.onBackPressed();
		click(dialog(), R.id.btn_plain1);
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void withNoQuestionsAShotShowsTheInstallErrorWhoseButtonClosesTheGame() throws Exception {
		// fillQuestions is not called, so the question table is empty when the shot is chosen.
		start(true);
		click(dialog(), R.id.btnSingle);
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(error.isShowing());
		assertTrue(shadowOf(error).getMessage().toString().startsWith("Application is not installed properly."));
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.mainLayout).getVisibility());
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// idle(0) runs the work posted by the button before finishing is checked.
		idle(0);
		assertTrue(quiz.isFinishing());
	}
}
