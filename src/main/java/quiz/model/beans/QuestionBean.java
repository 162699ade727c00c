package quiz.model.beans;

import java.util.List;

/**
 * One quiz question with four answer options. The constructor leaves every string empty rather
 * than null, but ansList stays null until setAnsList is called.
 */
public class QuestionBean
{
  /**
   * Level values are stored in the LEVEL column and matched exactly when questions are picked by
   * level.
   */
  public static final int LEVEL_EASY = 0;
  public static final int LEVEL_MEDIUM = 1;
  public static final int LEVEL_TOUGH = 2;

  /**
   * Storing a question reads entries 0 to 3, so this needs at least four answers.
   */
  private List<String> ansList;
  private String question;
  private String correctAns;
  private String hint;
  private String trivia;
  private String media;
  private int level;
  /**
   * Times this question has been served. updateReadCount writes this value plus one.
   */
  private int repeatCount;
  /**
   * The QUESTION_ID row key, which updateReadCount uses to find the row to update.
   */
  private int questionNumber;

  public QuestionBean()
  {
    question = "";
    correctAns = "";
    hint = "";
    trivia = "";
    media = "";
  }

  /**
   * @return the level
   */
  public int getLevel()
  {
    return level;
  }

  /**
   * @param level
   *          the level to set
   */
  public void setLevel(final int level)
  {
    this.level = level;
  }

  /**
   * @return the media
   */
  public String getMedia()
  {
    return media;
  }

  /**
   * @param media
   *          the media to set
   */
  public void setMedia(final String media)
  {
    this.media = media;
  }

  /**
   * @return the trivia
   */
  public String getTrivia()
  {
    return trivia;
  }

  /**
   * @param trivia
   *          the trivia to set
   */
  public void setTrivia(final String trivia)
  {
    this.trivia = trivia;
  }

  /**
   * @return the question
   */
  public String getQuestion()
  {
    return question;
  }

  /**
   * @return the ansList
   */
  public List<String> getAnsList()
  {
    return ansList;
  }

  /**
   * @return the correctAns
   */
  public String getCorrectAns()
  {
    return correctAns;
  }

  /**
   * @return the hint
   */
  public String getHint()
  {
    return hint;
  }

  /**
   * @param question
   *          the question to set
   */
  public void setQuestion(final String question)
  {
    this.question = question;
  }

  /**
   * @param ansList
   *          the ansList to set
   */
  public void setAnsList(final List<String> ansList)
  {
    this.ansList = ansList;
  }

  /**
   * @param correctAns
   *          the correctAns to set
   */
  public void setCorrectAns(final String correctAns)
  {
    this.correctAns = correctAns;
  }

  /**
   * @param hint
   *          the hint to set
   */
  public void setHint(final String hint)
  {
    this.hint = hint;
  }

  /**
   * @return the repeatCount
   */
  public int getRepeatCount()
  {
    return repeatCount;
  }

  /**
   * @param repeatCount
   *          the repeatCount to set
   */
  public void setRepeatCount(final int repeatCount)
  {
    this.repeatCount = repeatCount;
  }

  /**
   * @return the questionNumber
   */
  public int getQuestionNumber()
  {
    return questionNumber;
  }

  /**
   * @param questionNumber
   *          the questionNumber to set
   */
  public void setQuestionNumber(final int questionNumber)
  {
    this.questionNumber = questionNumber;
  }

  @Override
  public String toString()
  {
    return "questionNumber : " + questionNumber + "question : " + question
        + " , ansList : " + ansList + " , correctAns : " + correctAns
        + " , hint : " + hint + " , trivia : " + trivia + " , media : " + media
        + " , repeatCount : " + repeatCount;
  }
}
