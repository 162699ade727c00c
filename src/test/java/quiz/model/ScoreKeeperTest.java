/*
 * Feeds ball results straight into a ScoreKeeper and checks its score text and run difference,
 * with no screen involved. play builds a new keeper and updates it once per ball, in order.
 * startSecondInning switches to the chase, taking the target from its argument, or from the first
 * innings when given 0.
 */
package quiz.model;

import static org.junit.Assert.assertEquals;
import static quiz.utils.CricketUtils.BallResult.DOT;
import static quiz.utils.CricketUtils.BallResult.DOUBLE;
import static quiz.utils.CricketUtils.BallResult.FOUR;
import static quiz.utils.CricketUtils.BallResult.OUT;
import static quiz.utils.CricketUtils.BallResult.SINGLE;
import static quiz.utils.CricketUtils.BallResult.SIX;

import org.junit.Test;

import quiz.AppTest;
import quiz.utils.CricketUtils.BallResult;

public class ScoreKeeperTest extends AppTest {

	private static ScoreKeeper play(BallResult... balls) {
		ScoreKeeper keeper = new ScoreKeeper();
		for (BallResult ball : balls) {
			keeper.update(ball);
		}
		return keeper;
	}

	@Test
	public void everyBallCountsAndEachShotScoresItsRuns() {
		// 1+2+4+6 makes 13 runs and OUT one wicket; NEW_INN counts as a ball too, giving seven
		// balls, 1.1 overs.
		ScoreKeeper keeper = play(SINGLE, DOUBLE, FOUR, SIX, DOT, OUT, BallResult.NEW_INN);
		assertEquals("13/1 (1.1 ov)", keeper.getScore());
		assertEquals("", keeper.getSecondInningScore());
		// Without a chase the difference reads 10000.
		assertEquals(10000, keeper.getRunDifference());
	}

	@Test
	public void theChaseNeedsOneRunMoreThanTheFirstInnings() {
		// The first innings is 6 all out in five balls, so the chase needs 7.
		ScoreKeeper keeper = play(OUT, SIX, OUT, OUT, OUT);
		keeper.startSecondInning(0);
		assertEquals("0/0 (0.0 ov)  Need: 7", keeper.getScore());
		// The difference is first innings runs minus chase runs: 6 - 0, then 0 after a six, then
		// -1 after a single.
		assertEquals(6, keeper.getRunDifference());
		keeper.update(SIX);
		assertEquals(0, keeper.getRunDifference());
		keeper.update(SINGLE);
		assertEquals(-1, keeper.getRunDifference());
		assertEquals("6 All Out (0.5 ov)", keeper.getFirstInningScore());
		assertEquals("7/0 (0.2 ov)", keeper.getSecondInningScore());
	}

	@Test
	public void aChaseOnlyStartTakesTheGivenTarget() {
		ScoreKeeper keeper = play();
		keeper.startSecondInning(50);
		// With no first innings, 50 is the target and the difference is 50 - 1 - 0 = 49.
		assertEquals(49, keeper.getRunDifference());
		assertEquals("0/0 (0.0 ov)", keeper.getFirstInningScore());
	}
}
