/*
 * Checks how QuestionsDataSource serves questions from the QUESTIONS table. A level's least served
 * questions come first, each serve raises a repeat count, and a level with no rows gives null.
 * question builds a bean with four fixed answers, b being right.
 */
package quiz.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import quiz.AppTest;
import quiz.model.beans.QuestionBean;
import quiz.model.quesfactory.QuestionListXmlParser;

public class QuestionsDataSourceTest extends AppTest {

	private static QuestionBean question(String text, int level) {
		QuestionBean bean = new QuestionBean();
		bean.setQuestion(text);
		bean.setAnsList(Arrays.asList("a", "b", "c", "d"));
		bean.setCorrectAns("b");
		bean.setLevel(level);
		return bean;
	}

	@Test
	public void theLeastServedQuestionsOfTheLevelComeFirst() {
		QuestionsDataSource source = new QuestionsDataSource(app);
		source.addQuestionInBulk(Arrays.asList(question("A", 0), question("B", 0), question("C", 1)));
		// A and B start unserved, so two calls give both of them, and the second bean reports a
		// repeat count of 0.
		QuestionBean first = source.getRandomQuestion(0);
		QuestionBean second = source.getRandomQuestion(0);
		assertNotEquals(first.getQuestion(), second.getQuestion());
		assertEquals(0, second.getRepeatCount());
		// With A and B each served once, the third call returns one of them with a count of 1.
		QuestionBean third = source.getRandomQuestion(0);
		assertEquals(1, third.getRepeatCount());

		// Only the level 0 question served once is left as least served, so asking for five gives
		// one.
		List<QuestionBean> least = source.getRandomList(5, 0);
		assertEquals(1, least.size());
		assertNotEquals(third.getQuestion(), least.get(0).getQuestion());
		assertEquals("C", source.getRandomList(5, 1).get(0).getQuestion());
		// Level 2 has no rows, which gives null.
		assertNull(source.getRandomQuestion(2));
	}

	@Test
	public void fillingTheBankAgainReplacesItsQuestions() throws Exception {
		// Filling twice must replace the rows, leaving the table at the parsed total rather than
		// double it.
		fillQuestions();
		fillQuestions();
		int total = 0;
		for (List<QuestionBean> list : new QuestionListXmlParser("xmls/question_list.xml").getAllQuestions()) {
			total += list.size();
		}
		assertEquals(total, DatabaseUtils.queryNumEntries(CrickDBHelper.getDBInstance(app).getReadableDatabase(),
				"QUESTIONS"));
	}
}
