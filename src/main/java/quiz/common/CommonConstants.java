/*
 * Holds the string keys and integer codes that the app shares for preferences, dialogs, difficulty
 * and logging, plus the country names in a nested class. Every field is static final, so each is a
 * compile-time constant.
 */
package quiz.common;

/**
 * Class for wrapping constants
 * 
 */
public class CommonConstants {
	
	/**
	 * Log tag passed to every Log.i call in the list adapters and ScoreKeeper.
	 */
	public static final String QUIZ_TAG = "Quiz";
	
	public static final String MATCH_RESULT = "MATCH_RESULT";
	
	public static final String DEFAULT_TEAM1_NAME = "DEFAULT_TEAM1_NAME";
	
	public static final String DEFAULT_TEAM2_NAME = "DEFAULT_TEAM2_NAME";
	
	public static final String DEFAULT_PLAYER1_NAME = "DEFAULT_PLAYER1_NAME";
	
	public static final String DEFAULT_PLAYER2_NAME = "DEFAULT_PLAYER2_NAME";
	
	public static final String IS_SINGLE_PLAYER = "IS_SINGLE_PLAYER";
	
	public static final String TEAM_A = "TEAM_A";
	
	public static final String TEAM_B = "TEAM_B";
	
	public static final String PLAYER_A = "PLAYER_A";
	
	public static final String PLAYER_B = "PLAYER_B";
	
	public static final String GAME_PENDING = "GAME_PENDING";
	
	public static final String PREVIOUS_VERSION = "PREVIOUS_VERSION";
	
	/**
	 * Name of the private SharedPreferences file; QuestionBank writes DB_POPULATED set to YES into
	 * it once the question table is filled.
	 */
	public static final String PREF_FILE = "crickPrefFile";
	
	public static final String YES = "YES";
	
	public static final String NO = "NO";
	
	/**
	 * Key for the chosen game difficulty
	 */
	public static final String KEY_DIFFICULTY = "com.ank.quiz.difficulty";

	/**
	 * The three difficulty codes are distinct and run from the easiest at 0 to the hardest at 2.
	 */
	public static final int DIFFICULTY_EASY = 0;

	public static final int DIFFICULTY_MEDIUM = 1;

	public static final int DIFFICULTY_HARD = 2;
	
	/**
	 * The dialog codes from 0 to 7 are all distinct, so no two dialogs share a code.
	 */
	public static final int DIALOG_CORRECT = 0;
	public static final int DIALOG_OUT= 1;
	public static final int DIALOG_CONTINUE= 2;
	public static final int DIALOG_INNING_END= 3;
	public static final int DIALOG_ALL_OUT= 4;
	public static final int DIALOG_GAME_OVER= 5;
	
	public static final int DIALOG_BEGIN_INNING = 6;
	
	public static final int DIALOG_CONFIRM = 7;
	
	public static final String SCORE_A = "SCORE_A";
	
	public static final String SCORE_B = "SCORE_B";
	
	public static final String DB_POPULATED = "DB_POPULATED";
	
	public static class Country{
		
		public static final String AUSTRALIA = "AUSTRALIA";
		
		public static final String ENGLAND = "ENGLAND";
		
		public static final String BANGLADESH = "BANGLADESH";
		
		/**
		 * Two-word country names keep their space, as in NEW ZEALAND, so comparisons with them
		 * must match it exactly.
		 */
		public static final String NEW_ZEALAND = "NEW ZEALAND";
		
		public static final String INDIA = "INDIA";
		
		public static final String PAKISTAN = "PAKISTAN";
		
		public static final String SOUTH_AFRICA = "SOUTH AFRICA";
		
		public static final String SRI_LANKA = "SRI LANKA";
		
		public static final String WEST_INDIES = "WEST INDIES";
	}

}
