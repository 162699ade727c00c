/*
 * Loads quiz questions from an XML file into the questions database and hands out random questions
 * with no repeats within a match. populateQuestionsInDB clears the table, inserts each parsed
 * group in bulk, and records success in shared preferences. initQuestionBankForNewMatch must run
 * before fetchNewQuestion, because it creates the data source and the list of question numbers
 * already served. fetchNewQuestion both reads and extends that list.
 */
package quiz.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import quiz.common.CommonConstants;
import quiz.model.beans.QuestionBean;
import quiz.model.db.QuestionsDataSource;
import quiz.model.quesfactory.QuestionListXmlParser;

public class QuestionBank {

	private List<Integer> mQuestionsSent = null;

	private QuestionsDataSource mDataSource = null;

	public QuestionBank() {
		System.out.println(System.getProperty("user.dir"));
	}

	/**
	 * populate FALSE for FAILED TRUE for SUCCESS
	 */
	public boolean populateQuestionsInDB(Context context) {
		boolean isPopulated = false;
		QuestionsDataSource dataSource = new QuestionsDataSource(context);
		dataSource.deleteAllRows();

		String strFile = "xmls/question_list.xml";

		System.out.println("fileName : " + strFile);

		try {
			QuestionListXmlParser parser = new QuestionListXmlParser(strFile);

			List<List<QuestionBean>> listsFromParser = parser.getAllQuestions();

			// isPopulated ends up as the result of the last insert tried: an empty parse result
			// leaves it false, and the first failed insert stops the loop.
			for (List<QuestionBean> list : listsFromParser) {

				isPopulated = dataSource.addQuestionInBulk(list);

				if (!isPopulated) {
					break;
				}

			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		// The YES marker is stored only when every insert tried has succeeded, and commit saves it
		// synchronously.
		if (isPopulated) {
			SharedPreferences settings = context.getSharedPreferences(CommonConstants.PREF_FILE, Context.MODE_PRIVATE);

			SharedPreferences.Editor editor = settings.edit();
			editor.putString(CommonConstants.DB_POPULATED, CommonConstants.YES);
			editor.commit();
		}

		return isPopulated;
	}

	public void initQuestionBankForNewMatch(Context context) {

		mDataSource = new QuestionsDataSource(context);
		mQuestionsSent = new ArrayList<Integer>();
	}

	public QuestionBean fetchNewQuestion(int pType) {
		QuestionBean bean;

		// keep drawing until a question not yet asked in this match comes up
		while (true) {

			bean = mDataSource.getRandomQuestion(pType);

			System.out.println("bean is : " + bean);

			if (!mQuestionsSent.contains(bean.getQuestionNumber())) {
				break;
			}
		}

		// The number is recorded so that later draws in the same match skip this question.
		mQuestionsSent.add(bean.getQuestionNumber());

		System.out.println("selected bean is : " + bean);

		return bean;
	}
}
