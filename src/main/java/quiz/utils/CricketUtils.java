/*
 * Maps the names of cricket countries to a flag drawable and a short team code, and formats a ball
 * count as overs. Each mapping compares the argument against the Country constants and falls back
 * to a default.
 */
package quiz.utils;

import quiz.activity.R;
import quiz.common.CommonConstants.Country;

public class CricketUtils {
	/**
	 * Any unmatched or null name gets the India flag. Calling equals on the constant keeps a null
	 * argument from throwing.
	 */
	public static int getFlagResFromCountryName(String country) {
		int res = R.drawable.flag_ind;
		if (Country.INDIA.equals(country)) {
			res =  R.drawable.flag_ind; 
		} else if (Country.PAKISTAN.equals(country)) {
			res =  R.drawable.flag_pak; 
		} else if (Country.AUSTRALIA.equals(country)) {
			res =  R.drawable.flag_aus; 
		} else if (Country.SRI_LANKA.equals(country)) {
			res =  R.drawable.flag_sri; 
		} else if (Country.BANGLADESH.equals(country)) {
			res =  R.drawable.flag_bang; 
		} else if (Country.NEW_ZEALAND.equals(country)) {
			res =  R.drawable.flag_nz; 
		} else if (Country.WEST_INDIES.equals(country)) {
			res =  R.drawable.flag_wi; 
		} else if (Country.SOUTH_AFRICA.equals(country)) {
			res =  R.drawable.flag_saf; 
		} else if (Country.ENGLAND.equals(country)) {
			res =  R.drawable.flag_eng; 
		}
		
		return res;
	}
	
	
	/**
	 * Unmatched or null names return "INVALID".
	 */
	public static String getProperShortNameForTeam(String pCountryName) {
		String name = "INVALID";
		if (Country.INDIA.equals(pCountryName)) {
			name =  "IND";
		} else if (Country.PAKISTAN.equals(pCountryName)) {
			name =  "PAK";
		} else if (Country.AUSTRALIA.equals(pCountryName)) {
			name =  "AUS";
		} else if (Country.SRI_LANKA.equals(pCountryName)) {
			name =  "SRI";
		} else if (Country.BANGLADESH.equals(pCountryName)) {
			name =  "BAN";
		} else if (Country.NEW_ZEALAND.equals(pCountryName)) {
			name =  "NZ";
		} else if (Country.WEST_INDIES.equals(pCountryName)) {
			name =  "WI";
		} else if (Country.SOUTH_AFRICA.equals(pCountryName)) {
			name =  "RSA";
		} else if (Country.ENGLAND.equals(pCountryName)) {
			name =  "ENG";
		}
		
		return name;
	}
	
	/**
	 * Six balls make an over. For example, 14 balls gives 14/6 = 2 and 14%6 = 2, so the result is
	 * "2.2".
	 */
	public static String getOverFromBalls(int pBalls) {
		int overs = pBalls/6 ; 
		int balls = pBalls % 6 ; 
		return String.valueOf(overs) + "." + balls; 	
	}
	
	public static enum BallResult {
		OUT, SINGLE, DOUBLE, FOUR, SIX, DOT, NEW_INN, NEW_MATCH
	}
}
