/*
 * Stores finished scores in the SCORES table and reads them back as a ranked list of ScoreBean
 * objects. addNewScore turns a bean into column values with getScoreValues and inserts it in its
 * own transaction. getScoreList runs the query and maps each row back with getScoreBeanFromCursor.
 */
package quiz.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import quiz.model.beans.ScoreBean;

public class ScoresDataSource
{
  private CrickDBHelper dbHelper;
  private static final String[] ALL_COLUMNS = {
      CrickDBHelper.ScoresTable.SCORE_ID,
      CrickDBHelper.ScoresTable.PLAYER_NAME,
      CrickDBHelper.ScoresTable.TEAM_NAME,
      CrickDBHelper.ScoresTable.TOTAL_RUNS,
      CrickDBHelper.ScoresTable.WICKETS_LOST,
      CrickDBHelper.ScoresTable.WHEN_SCORED
  };

  public ScoresDataSource(final Context context)
  {
    dbHelper = CrickDBHelper.getDBInstance(context);
  }

  public SQLiteDatabase open() throws SQLException
  {
    return dbHelper.getWritableDatabase();
  }

  public long addNewScore(final ScoreBean pBean)
  {
    Log.i("Quiz", "in addNewScore.");
    // -2 means an SQLiteException was caught; otherwise this is the new row id, or -1 when insert
    // did not add the row.
    long isInserted = -2;
    final SQLiteDatabase db = open();
    db.beginTransaction();
    try
    {
      final ContentValues values = getScoreValues(pBean);
      isInserted = db.insert(CrickDBHelper.ScoresTable.TABLE_NAME, null, values);
      db.setTransactionSuccessful();
    }
    catch (final SQLiteException e)
    {
      Log.e("Quiz", "SQLiteException occured.");
    }
    finally
    {
      db.endTransaction();
      db.close();
    }
    return isInserted;
  }

  private ContentValues getScoreValues(final ScoreBean pBean)
  {
    // SCORE_ID is left out, so SQLite assigns it.
    final ContentValues values = new ContentValues();
    values.put(CrickDBHelper.ScoresTable.TEAM_NAME, pBean.getTeamName());
    values.put(CrickDBHelper.ScoresTable.PLAYER_NAME, pBean.getPlayerName());
    values.put(CrickDBHelper.ScoresTable.TOTAL_RUNS, pBean.getTotalScore());
    values.put(CrickDBHelper.ScoresTable.WICKETS_LOST, pBean.getWicketsFallen());
    values.put(CrickDBHelper.ScoresTable.WHEN_SCORED, pBean.getWhenScored());
    return values;
  }

  public List<ScoreBean> getScoreList()
  {
    final List<ScoreBean> beanList = new ArrayList<ScoreBean>();
    final SQLiteDatabase db = open();
    // Only scores above zero are listed, highest runs first, and on equal runs fewer wickets
    // first. Example: rows of 50 for 3, 50 for 1 and 0 for 0 come back as 50 for 1, then 50 for 3.
    final Cursor cursor =
        db.query(CrickDBHelper.ScoresTable.TABLE_NAME, ALL_COLUMNS,
            CrickDBHelper.ScoresTable.TOTAL_RUNS + " > 0", null,  null, null,
            CrickDBHelper.ScoresTable.TOTAL_RUNS + " DESC,"
                + CrickDBHelper.ScoresTable.WICKETS_LOST + " ASC");

    // On an empty result, moveToFirst leaves the cursor after the last row, so the loop is skipped
    // and an empty list is returned.
    cursor.moveToFirst();
    while (!cursor.isAfterLast())
    {
      final ScoreBean bean = getScoreBeanFromCursor(cursor);
      beanList.add(bean);
      cursor.moveToNext();
    }
    cursor.close();
    return beanList;
  }

  private ScoreBean getScoreBeanFromCursor(final Cursor cursor)
  {
    final ScoreBean bean = new ScoreBean();
    // SCORE_ID is selected but not copied, because ScoreBean has no field for it.
    bean.setPlayerName(cursor.getString(cursor
        .getColumnIndex(CrickDBHelper.ScoresTable.PLAYER_NAME)));
    bean.setTeamName(cursor.getString(cursor
        .getColumnIndex(CrickDBHelper.ScoresTable.TEAM_NAME)));
    bean.setTotalScore(cursor.getInt(cursor
        .getColumnIndex(CrickDBHelper.ScoresTable.TOTAL_RUNS)));
    bean.setWicketsFallen(cursor.getInt(cursor
        .getColumnIndex(CrickDBHelper.ScoresTable.WICKETS_LOST)));
    bean.setWhenScored(cursor.getString(cursor
        .getColumnIndex(CrickDBHelper.ScoresTable.WHEN_SCORED)));
    return bean;
  }
}
