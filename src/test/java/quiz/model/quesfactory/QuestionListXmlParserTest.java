/*
 * Reads the bundled xmls/question_list.xml with QuestionListXmlParser and checks its shape. There
 * must be one list per level, 0 to 2, and each question must have four answers including the right
 * one. Random picks must stay within their level's list.
 */
package quiz.model.quesfactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.Test;

import quiz.model.beans.QuestionBean;

public class QuestionListXmlParserTest {

	@Test
	public void eachListIsOneLevelOfQuestionsWithFourAnswersOneOfThemRight() throws Exception {
		List<List<QuestionBean>> lists = new QuestionListXmlParser("xmls/question_list.xml").getAllQuestions();
		assertEquals(3, lists.size());
		for (int level = 0; level < 3; level++) {
			// a two player match can take all of its 24 balls from one level
			assertTrue(lists.get(level).size() >= 24);
			for (QuestionBean question : lists.get(level)) {
				assertEquals(level, question.getLevel());
				assertEquals(4, question.getAnsList().size());
				// The question text is the failure message, naming the bad entry.
				assertTrue(question.getQuestion(), question.getAnsList().contains(question.getCorrectAns()));
			}
		}
	}

	@Test
	public void randomQuestionsAreTheAskedNumberFromEachList() throws Exception {
		QuestionListXmlParser parser = new QuestionListXmlParser("xmls/question_list.xml");
		// Sets of five per level, so five distinct questions for each.
		List<Set<QuestionBean>> sets = parser.getRandomQuestions(5);
		assertEquals(3, sets.size());
		for (int level = 0; level < 3; level++) {
			assertEquals(5, sets.get(level).size());
			assertTrue(parser.getAllQuestions().get(level).containsAll(sets.get(level)));
		}
	}
}
