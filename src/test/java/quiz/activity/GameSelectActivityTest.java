/*
 * Drives the team and player selection screen in Robolectric, reached from the menu or rebuilt
 * from stored preferences, and checks what it passes on. The tests read each team list's adapter
 * to see which teams are offered and click entries by their adapter position. They also toggle the
 * player mode radio buttons, then press start and inspect the started intent and the preference
 * file crickPrefFile. The select field holds the screen under test and must be set before teams or
 * pick is called.
 */
package quiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import quiz.AppTest;

public class GameSelectActivityTest extends AppTest {
	private GameSelectActivity select;

	/**
	 * Copies every adapter item in order, so indexOf on the result gives the position that a click
	 * on the list view must use.
	 */
	private List<Object> teams(int list) {
		ListAdapter adapter = ((ListView) select.findViewById(list)).getAdapter();
		List<Object> teams = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			teams.add(adapter.getItem(i));
		}
		return teams;
	}

	/**
	 * Clicks the row whose adapter item equals the team, found by equals through teams rather than
	 * by identity.
	 */
	private void pick(int list, String team) {
		shadowOf((ListView) select.findViewById(list)).performItemClick(teams(list).indexOf(team));
	}

	@Test
	public void newGameTakesPlayersAndTwoTeamsAndStartsTheMatch() {
		select = open(menu(), R.id.btnNewGame, GameSelectActivity.class);
		EditText name1 = (EditText) select.findViewById(R.id.pl1Name);
		EditText name2 = (EditText) select.findViewById(R.id.pl2Name);
		assertEquals("Player1 Player2", name1.getText() + " " + name2.getText());
		// With no stored choices the first list leaves out PAKISTAN and the second leaves out
		// INDIA, and the intent below shows PAKISTAN as the default second team, so each list
		// hides the other list's current pick.
		assertFalse(teams(R.id.team_list1).contains("PAKISTAN"));
		assertFalse(teams(R.id.team_list2).contains("INDIA"));

		View player2 = select.findViewById(R.id.player2_layout);
		// The second player's fields are hidden in one player mode and follow the radio buttons
		// both ways.
		assertEquals(View.GONE, player2.getVisibility());
		((RadioButton) select.findViewById(R.id.rdb2player)).setChecked(true);
		assertEquals(View.VISIBLE, player2.getVisibility());
		((RadioButton) select.findViewById(R.id.rdb1player)).setChecked(true);
		assertEquals(View.GONE, player2.getVisibility());
		((RadioButton) select.findViewById(R.id.rdb2player)).setChecked(true);

		// Picking ENGLAND first removes it from the second list and gives INDIA, no longer chosen,
		// back to it.
		pick(R.id.team_list1, "ENGLAND");
		assertFalse(teams(R.id.team_list2).contains("ENGLAND"));
		assertTrue(teams(R.id.team_list2).contains("INDIA"));
		name1.setText("Ann");
		// An emptied second name still reaches the intent as Player2, the default shown on entry.
		name2.setText("");
		select.findViewById(R.id.btnStartMatch).performClick();

		Intent match = shadowOf(select).getNextStartedActivity();
		Robolectric.buildActivity(QuizActivity.class, match).setup();
		assertEquals("Welcome to a new match.", ((TextView) dialog().findViewById(R.id.txtTop)).getText());
		// IS_SINGLE_PLAYER is read with a default of true, so false proves the screen wrote it
		// from the two player button.
		assertEquals("ENGLAND PAKISTAN Ann Player2 false", match.getStringExtra("TEAM_A") + " "
				+ match.getStringExtra("TEAM_B") + " " + match.getStringExtra("PLAYER_A") + " "
				+ match.getStringExtra("PLAYER_B") + " " + match.getBooleanExtra("IS_SINGLE_PLAYER", true));
		// Mode 0 is Context.MODE_PRIVATE; the screen stores the chosen first team and both names
		// here as the new defaults.
		SharedPreferences prefs = app.getSharedPreferences("crickPrefFile", 0);
		assertEquals("ENGLAND Ann Player2", prefs.getString("DEFAULT_TEAM1_NAME", "") + " "
				+ prefs.getString("DEFAULT_PLAYER1_NAME", "") + " " + prefs.getString("DEFAULT_PLAYER2_NAME", ""));
	}

	@Test
	public void theScreenRebuiltFromStoredChoicesKeepsTeamsApartAndShowsItsMode() {
		// a name read back from the stored file is equal to the list's entry, not the same object
		app.getSharedPreferences("crickPrefFile", 0).edit().putString("DEFAULT_TEAM1_NAME", new String("ENGLAND"))
				.putString("DEFAULT_TEAM2_NAME", new String("AUSTRALIA")).commit();
		// Built directly rather than from the menu, with the two stored team names already in the
		// preference file.
		ActivityController<GameSelectActivity> screen = Robolectric.buildActivity(GameSelectActivity.class).setup();
		select = screen.get();
		pick(R.id.team_list1, "ENGLAND");
		assertFalse(teams(R.id.team_list2).contains("ENGLAND"));
		// the second list shows in two player mode
		((RadioButton) select.findViewById(R.id.rdb2player)).setChecked(true);
		// Runs the work the mode change posted to the main looper before the second list is
		// clicked.
		idle(0);
		pick(R.id.team_list2, "AUSTRALIA");
		assertFalse(teams(R.id.team_list1).contains("AUSTRALIA"));

		// coming back rebuilds the screen in one player mode, and the match starts as it shows
		screen.pause().resume();
		// After pause and resume the second player's fields are gone again, although two player
		// was checked before.
		assertEquals(View.GONE, select.findViewById(R.id.player2_layout).getVisibility());
		select.findViewById(R.id.btnStartMatch).performClick();
		// The extra is read with a default of false, so true shows the start followed the one
		// player mode on screen.
		assertTrue(shadowOf(select).getNextStartedActivity().getBooleanExtra("IS_SINGLE_PLAYER", false));
	}
}
