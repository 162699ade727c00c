/*
 * Reads and writes quiz questions in the QUESTIONS table, converting between rows and QuestionBean
 * objects. Inserts go through getQuestionValues, and reads go through getQuestionBeanFromCursor.
 * The random pickers choose only among a level's questions whose repeat count equals that level's
 * minimum, then call updateReadCount on each pick. Repeated calls therefore work through a level's
 * questions before any is picked again. Each write method opens the shared database, works in a
 * transaction and closes it.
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

import quiz.model.beans.QuestionBean;

public class QuestionsDataSource
{
  private CrickDBHelper dbHelper;
  private static final String[] ALL_COLUMNS = {
      CrickDBHelper.QuestionsTable.QUESTION_ID,
      CrickDBHelper.QuestionsTable.QUESTION, CrickDBHelper.QuestionsTable.ANSWER1,
      CrickDBHelper.QuestionsTable.ANSWER2,
      CrickDBHelper.QuestionsTable.ANSWER3,
      CrickDBHelper.QuestionsTable.ANSWER4, CrickDBHelper.QuestionsTable.CORRECT,
      CrickDBHelper.QuestionsTable.LEVEL,
      CrickDBHelper.QuestionsTable.REPEAT_COUNT
  };

  public QuestionsDataSource(final Context context)
  {
    dbHelper = CrickDBHelper.getDBInstance(context);
  }

  public SQLiteDatabase open() throws SQLException
  {
    return dbHelper.getWritableDatabase();
  }

  public long addNewQuestion(final QuestionBean pBean)
  {
    Log.i("Quiz", "in addNewQuestion.");
    // -2 means an SQLiteException was caught; otherwise this holds the result of insert, which is
    // the new row id, or -1 when the row was not added.
    long isInserted = -2;
    final SQLiteDatabase db = open();
    db.beginTransaction();
    try
    {
      final ContentValues values = getQuestionValues(pBean);
      isInserted =
          db.insert(CrickDBHelper.QuestionsTable.TABLE_NAME, null, values);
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

  public boolean deleteAllRows()
  {
    Log.i("Quiz", "in deleteAllRows.");
    boolean isDeleted = false;
    final SQLiteDatabase db = open();
    db.beginTransaction();
    try
    {
      db.delete(CrickDBHelper.QuestionsTable.TABLE_NAME, null, null);
      // True only means the delete call returned without an SQLiteException; the number of removed
      // rows is not checked, so an empty table also gives true.
      isDeleted = true;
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
    return isDeleted;
  }

  public boolean addQuestionInBulk(final List<QuestionBean> pBeanList)
  {
    Log.i("Quiz", "in addQuestionInBulk.");
    boolean isInserted = false;
    final SQLiteDatabase db = open();
    // One transaction covers the whole list: an SQLiteException part way through leaves it
    // unmarked, so endTransaction rolls back every row inserted before it.
    db.beginTransaction();
    try
    {
      for (final QuestionBean bean : pBeanList)
      {
        final ContentValues values = getQuestionValues(bean);

        // The row id from insert is not checked, so isInserted becomes true once the loop ends,
        // even if some insert returned -1.
        db.insert(CrickDBHelper.QuestionsTable.TABLE_NAME, null, values);

        Log.e("Quiz", "values : " + values.toString());
      }
      Log.e("Quiz", "transaction successful.");
      isInserted = true;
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

  private ContentValues getQuestionValues(final QuestionBean pBean)
  {
    final ContentValues values = new ContentValues();
    values.put(CrickDBHelper.QuestionsTable.QUESTION, pBean.getQuestion());
    // The bean must carry at least four answers; a shorter list throws IndexOutOfBoundsException,
    // which the callers' SQLiteException handlers do not catch.
    values.put(CrickDBHelper.QuestionsTable.ANSWER1, pBean.getAnsList().get(0));
    values.put(CrickDBHelper.QuestionsTable.ANSWER2, pBean.getAnsList().get(1));
    values.put(CrickDBHelper.QuestionsTable.ANSWER3, pBean.getAnsList().get(2));
    values.put(CrickDBHelper.QuestionsTable.ANSWER4, pBean.getAnsList().get(3));
    values.put(CrickDBHelper.QuestionsTable.CORRECT, pBean.getCorrectAns());
    values.put(CrickDBHelper.QuestionsTable.LEVEL, pBean.getLevel());
    // Every stored question starts with a repeat count of zero, whatever count the bean holds.
    values.put(CrickDBHelper.QuestionsTable.REPEAT_COUNT, 0);
    return values;
  }

  public List<QuestionBean> getRandomList(final int numOfQues, final int level)
  {
    Log.e("Quiz", "getRandomList .");
    final List<QuestionBean> beanList = new ArrayList<QuestionBean>();
    final SQLiteDatabase db = open();
    // Picks rows of the given level whose repeat count equals the lowest count at that level, in
    // random order, and returns at most numOfQues of them. The lowercase level in the subquery
    // still matches the LEVEL column, because SQLite column names ignore case. Example: counts 0,
    // 0 and 1 with numOfQues 3 return only the two rows with 0, so the list can be shorter than
    // asked for.
    final Cursor cursor =
        db.query(CrickDBHelper.QuestionsTable.TABLE_NAME, ALL_COLUMNS,
            CrickDBHelper.QuestionsTable.LEVEL + " = " + level
                + " and "
                + CrickDBHelper.QuestionsTable.REPEAT_COUNT
                + " = (select MIN("
                + CrickDBHelper.QuestionsTable.REPEAT_COUNT + ")" + " from "
                + CrickDBHelper.QuestionsTable.TABLE_NAME + " where level = "
                + level + ")", null, null, null, "RANDOM() limit " + numOfQues);
    cursor.moveToFirst();
    while (!cursor.isAfterLast())
    {
      final QuestionBean bean = getQuestionBeanFromCursor(cursor);
      // The level is not read from the cursor, so the requested level is copied onto the bean
      // here.
      bean.setLevel(level);
      beanList.add(bean);
      // Marks the question as shown straight away, so the next call draws from the least-shown
      // rows that remain.
      updateReadCount(bean);
      cursor.moveToNext();
    }
    cursor.close();
    return beanList;
  }

  public QuestionBean getRandomQuestion(final int level)
  {
    Log.e("Quiz", "getRandomQuestion .");
    QuestionBean bean = null;
    final SQLiteDatabase db = open();
    // Same selection as getRandomList with a limit of one, so the loop runs at most once, and null
    // is returned when the level has no questions.
    final Cursor cursor =
        db.query(CrickDBHelper.QuestionsTable.TABLE_NAME, ALL_COLUMNS,
            CrickDBHelper.QuestionsTable.LEVEL + " = " + level
                + " and "
                + CrickDBHelper.QuestionsTable.REPEAT_COUNT
                + " = (select MIN("
                + CrickDBHelper.QuestionsTable.REPEAT_COUNT + ")" + " from "
                + CrickDBHelper.QuestionsTable.TABLE_NAME + " where level = "
                + level + ")", null, null, null, "RANDOM() limit 1");
    cursor.moveToFirst();
    while (!cursor.isAfterLast())
    {
      bean = getQuestionBeanFromCursor(cursor);
      bean.setLevel(level);
      updateReadCount(bean);
      Log.e("Quiz", "bean: num : " + bean.getQuestionNumber()
          + " ,REPEAT_COUNT " + CrickDBHelper.QuestionsTable.REPEAT_COUNT);
      cursor.moveToNext();
    }
    cursor.close();
    return bean;
  }

  public long updateReadCount(final QuestionBean pQuestionBean)
  {
    Log.i("Quiz", "in updateReadCount.");
    long rowsUpdated = -2;
    final SQLiteDatabase db = open();
    db.beginTransaction();
    try
    {
      final ContentValues values = new ContentValues();
      // Writes the bean's repeat count plus one instead of incrementing in SQL, so it relies on
      // the bean holding the count just read. Example: a bean read with 2 stores 3.
      values.put(CrickDBHelper.QuestionsTable.REPEAT_COUNT,
          pQuestionBean.getRepeatCount() + 1);
      final String where =
          CrickDBHelper.QuestionsTable.QUESTION_ID + " = ?";
      final String[] whereArgs =
          {String.valueOf(pQuestionBean.getQuestionNumber())};
      // update returns the number of rows whose QUESTION_ID matched: 1 for an existing question, 0
      // otherwise; -2 remains only after an SQLiteException.
      rowsUpdated =
          db.update(CrickDBHelper.QuestionsTable.TABLE_NAME, values,
              where, whereArgs);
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
    return rowsUpdated;
  }

  private QuestionBean getQuestionBeanFromCursor(final Cursor cursor)
  {
    final QuestionBean bean = new QuestionBean();
    // Columns are found by name, so the order of ALL_COLUMNS does not matter. HINT is not in
    // ALL_COLUMNS, so the bean keeps the empty hint set by its constructor.
    bean.setQuestion(cursor.getString(cursor
        .getColumnIndex(CrickDBHelper.QuestionsTable.QUESTION)));
    bean.setQuestionNumber(cursor.getInt(cursor
        .getColumnIndex(CrickDBHelper.QuestionsTable.QUESTION_ID)));
    final List<String> ansList = new ArrayList<String>();
    ansList
        .add(cursor.getString(cursor
            .getColumnIndex(CrickDBHelper.QuestionsTable.ANSWER1)));
    ansList
        .add(cursor.getString(cursor
            .getColumnIndex(CrickDBHelper.QuestionsTable.ANSWER2)));
    ansList
        .add(cursor.getString(cursor
            .getColumnIndex(CrickDBHelper.QuestionsTable.ANSWER3)));
    ansList
        .add(cursor.getString(cursor
            .getColumnIndex(CrickDBHelper.QuestionsTable.ANSWER4)));
    bean.setAnsList(ansList);
    bean.setRepeatCount(cursor.getInt(cursor
        .getColumnIndex(CrickDBHelper.QuestionsTable.REPEAT_COUNT)));
    bean.setCorrectAns(cursor.getString(cursor
        .getColumnIndex(CrickDBHelper.QuestionsTable.CORRECT)));
    return bean;
  }
}
