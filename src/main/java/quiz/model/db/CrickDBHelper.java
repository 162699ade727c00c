/*
 * Creates and versions the SQLite database that holds the SCORES and QUESTIONS tables, and hands
 * one shared helper to the data sources. The nested ScoresTable and QuestionsTable classes hold
 * the table and column names. Both the CREATE statements here and the data sources' queries are
 * built from them, so renaming a constant changes the schema and the queries together. Android
 * calls onCreate when the database is first opened and onUpgrade when DATABASE_VERSION is higher
 * than the stored version.
 */
package quiz.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class CrickDBHelper extends SQLiteOpenHelper
{
  // If you change the database schema, you must increment the database version.
  private static final int DATABASE_VERSION = 2;

  /**
   * Created lazily: every call to getDBInstance after the first gets this same helper, built with
   * the Context of that first call.
   */
  private static CrickDBHelper mDBInstance = null;

  /**
   * Both ID columns are INTEGER primary key, so SQLite assigns them when an insert leaves them
   * out, as both data sources do.
   */
  private final String CREATE_SCORES_TABLE =
      "create table " + ScoresTable.TABLE_NAME + " ("
          + ScoresTable.SCORE_ID + " INTEGER primary key,"
          + ScoresTable.PLAYER_NAME + " TEXT," + ScoresTable.TEAM_NAME
          + " TEXT," + ScoresTable.TOTAL_RUNS + " INTEGER,"
          + ScoresTable.WICKETS_LOST + " INTEGER," + ScoresTable.WHEN_SCORED
          + " TEXT);";

  private final String CREATE_QUESTIONS_TABLE =
      "create table " + QuestionsTable.TABLE_NAME + " ("
          + QuestionsTable.QUESTION_ID + " INTEGER primary key,"
          + QuestionsTable.QUESTION + " TEXT," + QuestionsTable.ANSWER1
          + " TEXT," + QuestionsTable.ANSWER2 + " TEXT,"
          + QuestionsTable.ANSWER3 + " TEXT," + QuestionsTable.ANSWER4
          + " TEXT," + QuestionsTable.CORRECT + " TEXT,"
          + QuestionsTable.HINT + " TEXT," + QuestionsTable.LEVEL
          + " INTEGER," + QuestionsTable.REPEAT_COUNT + " INTEGER);";

  private CrickDBHelper(final Context context)
  {
    // The database file takes its name from the scores table constant, so the file is called
    // SCORES.
    super(context, ScoresTable.TABLE_NAME, null, DATABASE_VERSION);
  }

  public static CrickDBHelper getDBInstance(final Context context)
  {
    if (mDBInstance == null)
    {
      mDBInstance = new CrickDBHelper(context);
    }
    return mDBInstance;
  }

  @Override
  public void onCreate(final SQLiteDatabase db)
  {
    db.execSQL(CREATE_SCORES_TABLE);
    db.execSQL(CREATE_QUESTIONS_TABLE);
  }

  @Override
  public void onUpgrade(final SQLiteDatabase db, final int oldVersion,
      final int newVersion)
  {
    Log.w(CrickDBHelper.class.getName(), "Upgrading database from version "
        + oldVersion + " to " + newVersion
        + ", which will destroy all old data");
    // Both tables are dropped and rebuilt empty, so going from version 1 to 2 loses every saved
    // score and question.
    db.execSQL("DROP TABLE IF EXISTS " + ScoresTable.TABLE_NAME);
    db.execSQL("DROP TABLE IF EXISTS " + QuestionsTable.TABLE_NAME);
    onCreate(db);
  }

  public static class ScoresTable
  {
    public static final String TABLE_NAME = "SCORES";
    public static final String SCORE_ID = "SCORE_ID";
    public static final String PLAYER_NAME = "PLAYER_NAME";
    public static final String TEAM_NAME = "TEAM_NAME";
    public static final String TOTAL_RUNS = "TOTAL_RUNS";
    public static final String WICKETS_LOST = "WICKETS_LOST";
    public static final String WHEN_SCORED = "WHEN_SCORED";
  };

  public static class QuestionsTable
  {
    public static final String TABLE_NAME = "QUESTIONS";
    public static final String QUESTION_ID = "QUESTION_ID";
    public static final String QUESTION = "QUESTION";
    public static final String ANSWER1 = "ANSWER1";
    public static final String ANSWER2 = "ANSWER2";
    public static final String ANSWER3 = "ANSWER3";
    public static final String ANSWER4 = "ANSWER4";
    public static final String CORRECT = "CORRECT";
    public static final String HINT = "HINT";
    public static final String LEVEL = "LEVEL";
    public static final String REPEAT_COUNT = "REPEAT_COUNT";
  }
}
