/*
 * Checks the start screen: a splash that gives way to the menu after three seconds, and a one-time
 * fill of the question table from xmls/question_list.xml. It also covers the menu buttons that
 * open the about, rules and high score screens, and the confirm dialog on exit and back. Row
 * counts go straight to the QUESTIONS table through the CrickDBHelper singleton that AppTest
 * resets for each test. AppTest's inline AsyncTask executor makes the fill finish before the
 * assertions run.
 */
package quiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import quiz.AppTest;
import quiz.model.beans.QuestionBean;
import quiz.model.beans.ScoreBean;
import quiz.model.db.CrickDBHelper;
import quiz.model.db.QuestionsDataSource;
import quiz.model.db.ScoresDataSource;
import quiz.model.quesfactory.QuestionListXmlParser;

public class MainActivityTest extends AppTest {

	/**
	 * Counts rows in QUESTIONS whose LEVEL column matches, passing the level as a bound selection
	 * argument.
	 */
	private long questions(int level) {
		return DatabaseUtils.queryNumEntries(CrickDBHelper.getDBInstance(app).getReadableDatabase(), "QUESTIONS",
				"LEVEL = ?", new String[] {String.valueOf(level)});
	}

	@Test
	public void startShowsTheSplashThenTheMenuAndFillsTheQuestionsOnce() throws Exception {
		// Set up without idling, so the splash timer has not fired yet.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.VISIBLE, main.findViewById(R.id.splash).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.homepage).getVisibility());
		idle(3);
		assertEquals(View.GONE, main.findViewById(R.id.splash).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.homepage).getVisibility());
		for (int id : new int[] {R.id.btnNewGame, R.id.btnHighScores, R.id.btnAbout, R.id.btnRules, R.id.btnExit}) {
			assertTrue(main.findViewById(id).isShown());
		}
		// The fill shows a ProgressDialog; it is the latest dialog and already closed once the
		// questions are in.
		Dialog progress = dialog();
		assertTrue(progress instanceof ProgressDialog && !progress.isShowing());
		// Each of the three levels must hold exactly as many rows as the parsed list for that
		// level.
		List<List<QuestionBean>> bank = new QuestionListXmlParser("xmls/question_list.xml").getAllQuestions();
		for (int level = 0; level < 3; level++) {
			assertEquals(bank.get(level).size(), questions(level));
		}
		assertEquals("YES", app.getSharedPreferences("crickPrefFile", 0).getString("DB_POPULATED", "NO"));

		// With DB_POPULATED at YES, a second start does not refill the emptied table, so level 0
		// stays at 0.
		new QuestionsDataSource(app).deleteAllRows();
		menu();
		assertEquals(0, questions(0));
	}

	@Test
	public void aboutButtonOpensTheAboutText() {
		AboutActivity about = open(menu(), R.id.btnAbout, AboutActivity.class);
		String body = ((TextView) about.findViewById(R.id.about_txtbody)).getText().toString();
		assertTrue(body.contains("Every question is a ball and every answer is a shot."));
	}

	@Test
	public void rulesButtonOpensTheRules() {
		RulesActivity rules = open(menu(), R.id.btnRules, RulesActivity.class);
		String body = ((TextView) rules.findViewById(R.id.rules_txtbody)).getText().toString();
		assertTrue(body.contains("The match would be of 2 overs and you have 4 wickets."));
	}

	@Test
	public void highScoresListsMostRunsThenFewestWicketsAndLeavesOutNoughts() {
		MainActivity main = menu();
		// With no scores saved the list gets no adapter at all, rather than an empty one.
		assertNull(((ListView) open(main, R.id.btnHighScores, HighScoresActivity.class)
				.findViewById(R.id.highscores_listview)).getAdapter());
		// Cat scored 0 and must be left out; Ann and Bob tie on 50, and Bob with 2 wickets ranks
		// above Ann with 3.
		Object[][] stored = {{"Ann", "INDIA", 50, 3}, {"Bob", "ENGLAND", 50, 2}, {"Cat", "PAKISTAN", 0, 1},
				{"Dan", "AUSTRALIA", 60, 4}};
		for (Object[] s : stored) {
			ScoreBean bean = new ScoreBean();
			bean.setPlayerName((String) s[0]);
			bean.setTeamName((String) s[1]);
			bean.setTotalScore((Integer) s[2]);
			bean.setWicketsFallen((Integer) s[3]);
			new ScoresDataSource(app).addNewScore(bean);
		}
		ListView list = (ListView) open(main, R.id.btnHighScores, HighScoresActivity.class)
				.findViewById(R.id.highscores_listview);
		// Each row joins the name view with the score view, which reads runs/wickets.
		String[] rows = {"Dan 60/4", "Bob 50/2", "Ann 50/3"};
		int[] flags = {R.drawable.flag_aus, R.drawable.flag_eng, R.drawable.flag_ind};
		assertEquals(rows.length, list.getAdapter().getCount());
		for (int i = 0; i < rows.length; i++) {
			// A null convertView makes the adapter inflate a new row for each position.
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(rows[i], ((TextView) row.findViewById(R.id.scores_playername)).getText() + ""
					+ ((TextView) row.findViewById(R.id.scores_score)).getText());
			// Each flag follows the row's team: AUSTRALIA, ENGLAND, INDIA.
			assertEquals(flags[i],
					shadowOf(row.findViewById(R.id.scores_flag_img).getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void exitAndBackAskBeforeClosing() {
		// leaving during the splash stops its timer, so nothing opens over the closed screen
		ActivityController<MainActivity> splash = Robolectric.buildActivity(MainActivity.class).setup();
		// btn_plain1 on the back dialog confirms leaving.
		splash.get().onBackPressed();
		click(dialog(), R.id.btn_plain1);
		splash.destroy();
		// Three seconds on, the latest dialog is still the leave prompt, not the fill's progress
		// dialog.
		idle(3);
		assertFalse(dialog() instanceof ProgressDialog);

		MainActivity main = menu();
		main.findViewById(R.id.btnExit).performClick();
		Dialog ask = dialog();
		assertEquals("Do you really want to exit?", ((TextView) ask.findViewById(R.id.txtBottom)).getText());
		// btn_plain2 closes the prompt and leaves the menu running.
		click(ask, R.id.btn_plain2);
		assertFalse(ask.isShowing());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		click(dialog(), R.id.btn_plain1);
		assertTrue(main.isFinishing());
	}
}
