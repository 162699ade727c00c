package quiz.model.beans;

/**
 * One leaderboard entry. Strings stay null and numbers zero until they are set.
 */
public class ScoreBean
{
  private String teamName;
  private String playerName;
  /**
   * Stored as text exactly as given, and the leaderboard order does not use it.
   */
  private String whenScored;
  /**
   * Saved as TOTAL_RUNS. Entries with zero or fewer runs are left out of the score list.
   */
  private int totalScore;
  /**
   * Saved as WICKETS_LOST. Among equal totals, fewer wickets rank higher.
   */
  private int wicketsFallen;

  /**
   * @return the teamName
   */
  public String getTeamName()
  {
    return teamName;
  }

  /**
   * @return the totalScore
   */
  public int getTotalScore()
  {
    return totalScore;
  }

  /**
   * @return the wicketsFallen
   */
  public int getWicketsFallen()
  {
    return wicketsFallen;
  }

  /**
   * @return the playerName
   */
  public String getPlayerName()
  {
    return playerName;
  }

  /**
   * @return the whenScored
   */
  public String getWhenScored()
  {
    return whenScored;
  }

  /**
   * @param pTeamName
   *          the teamName to set
   */
  public void setTeamName(final String pTeamName)
  {
    teamName = pTeamName;
  }

  /**
   * @param pTotalScore
   *          the totalScore to set
   */
  public void setTotalScore(final int pTotalScore)
  {
    totalScore = pTotalScore;
  }

  /**
   * @param pWicketsFallen
   *          the wicketsFallen to set
   */
  public void setWicketsFallen(final int pWicketsFallen)
  {
    wicketsFallen = pWicketsFallen;
  }

  /**
   * @param pPlayerName
   *          the playerName to set
   */
  public void setPlayerName(final String pPlayerName)
  {
    playerName = pPlayerName;
  }

  /**
   * @param pWhenScored
   *          the whenScored to set
   */
  public void setWhenScored(final String pWhenScored)
  {
    whenScored = pWhenScored;
  }

  @Override
  public String toString()
  {
    final StringBuilder builder = new StringBuilder();
    builder.append("[").append("plr: ").append(playerName).append(",team: ")
        .append(teamName).append(",runs: ").append(totalScore)
        .append(",wicketsFallen: ").append(wicketsFallen)
        .append(",whenScored: ").append(whenScored);
    return builder.toString();
  }
}
