/*
 * Checks CricketUtils' team lookups, the flag resource and short name for each of nine team names,
 * and its conversion of a ball count into overs.
 */
package quiz.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import quiz.activity.R;

public class CricketUtilsTest {

	@Test
	public void eachTeamHasItsFlagAndShortNameAndOtherNamesFallBack() {
		// Lowercase india and null are unknown names: they get the India flag and INVALID.
		String[] teams = {"INDIA", "PAKISTAN", "AUSTRALIA", "SRI LANKA", "BANGLADESH", "NEW ZEALAND", "WEST INDIES",
				"SOUTH AFRICA", "ENGLAND", "india", null};
		int[] flags = {R.drawable.flag_ind, R.drawable.flag_pak, R.drawable.flag_aus, R.drawable.flag_sri,
				R.drawable.flag_bang, R.drawable.flag_nz, R.drawable.flag_wi, R.drawable.flag_saf, R.drawable.flag_eng,
				R.drawable.flag_ind, R.drawable.flag_ind};
		String[] names = {"IND", "PAK", "AUS", "SRI", "BAN", "NZ", "WI", "RSA", "ENG", "INVALID", "INVALID"};
		for (int i = 0; i < teams.length; i++) {
			assertEquals(flags[i], CricketUtils.getFlagResFromCountryName(teams[i]));
			assertEquals(names[i], CricketUtils.getProperShortNameForTeam(teams[i]));
		}
	}

	@Test
	public void sixBallsMakeAnOver() {
		// 11 balls are one over and five balls; 12 make exactly 2.0.
		assertEquals("1.5", CricketUtils.getOverFromBalls(11));
		assertEquals("2.0", CricketUtils.getOverFromBalls(12));
	}
}
