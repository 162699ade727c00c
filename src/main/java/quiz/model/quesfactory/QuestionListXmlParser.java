/*
 * Builds quiz questions from an XML resource and hands them out grouped by difficulty level. The
 * constructor parses at once: each questionlist element becomes one list of QuestionBean, and its
 * position in document order becomes the level stamped on every bean inside it. The parsed lists
 * are kept in mCompleteList and read by getAllQuestions and getRandomQuestions. If parsing fails,
 * an empty list is stored, so both getters then return empty results.
 */
package quiz.model.quesfactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import quiz.model.beans.QuestionBean;

public class QuestionListXmlParser {
	private List<List<QuestionBean>> mCompleteList = null; 
	String mFile = ""; 
	/**
	 * mFile must be assigned before parseXml runs, because getDocObject reads the resource name
	 * from it.
	 */
	public QuestionListXmlParser(String pFileName) throws IOException {
		mFile = pFileName; 
		File file = giveFileObject(pFileName);
		parseXml(file);
	}
	private File giveFileObject(String pFileName) {
		return new File(pFileName);
	}
	
	/**
	 * Returns one set per questionlist, in document order, each holding pNoOfQuestions distinct
	 * beans drawn at random.
	 */
	public List<Set<QuestionBean>> getRandomQuestions(int pNoOfQuestions) {
		List<Set<QuestionBean>> sets = new ArrayList<Set<QuestionBean>>();
		for (int i = 0 ; i < mCompleteList.size(); i++) {
			sets.add(getQuestionsForOneType(pNoOfQuestions, i));
		}
		System.out.println("returnng proper sets");
		return sets;
	}
	
	/**
	 * Copies only the outer list; the inner lists are the same objects held in mCompleteList.
	 */
	public List<List<QuestionBean>> getAllQuestions() {
		List<List<QuestionBean>> lists = new ArrayList<List<QuestionBean>>();
		for (int i = 0 ; i < mCompleteList.size(); i++) {
			lists.add(mCompleteList.get(i));
		}
		System.out.println("returnng proper lists");
		return lists;
	}
	
	/**
	 * Draws with replacement until the set holds pNoOfQuestions distinct beans. The list must
	 * therefore hold at least pNoOfQuestions distinct beans for the loop to end, and an empty list
	 * makes nextInt throw.
	 */
	private Set<QuestionBean> getQuestionsForOneType(int pNoOfQuestions, int pListIndex) {
		Set<QuestionBean> questions = new HashSet<QuestionBean>();
		List<QuestionBean> list = mCompleteList.get(pListIndex);
		while (questions.size() < pNoOfQuestions) {
			int index = new Random().nextInt(list.size());
			questions.add(list.get(index));
			
		}
		return questions; 
	}
	/**
	 * Reads the resource named by mFile through the class loader. Parse and configuration errors
	 * are printed and yield null.
	 */
	private Document getDocObject(File pFile) throws IOException {
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		try {
			// External general and parameter entities are switched off before the builder is
			// created; a parser without these features keeps its defaults.
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// parser does not support these features; keep its defaults
		}
		System.out.println("file is : "+ mFile);
		Document doc = null ; 
		try {
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			InputStream is = QuestionListXmlParser.class.getClassLoader().getResourceAsStream(mFile);
			
			doc = docBuilder.parse(is);
			// The stream is closed only after a successful parse.
			is.close();
			
		} catch (ParserConfigurationException e) {
			System.out.println("ParserConfigurationException");
			
		} catch (SAXException e) {
			System.out.println("SAXException");
			
		} 
		return doc; 
	}
	private void parseXml(File pFile) throws IOException {
		Document doc = getDocObject(pFile); 
		List<List<QuestionBean>> questionLists = new ArrayList<List<QuestionBean>>();
		if (doc == null) {
			System.out.println("doc is null");
			
		} else {
			doc.getDocumentElement().normalize();
		 	System.out.println("Root element of the doc is " + doc.getDocumentElement().getNodeName());
			// getElementsByTagName searches all descendants, so nested questionlist elements would
			// also be counted, each in document order.
			NodeList listOfQuestSets = doc.getElementsByTagName("questionlist");
			
			if(listOfQuestSets != null) {
				int noOfSets = listOfQuestSets.getLength(); 
				for (int index = 0; index < noOfSets; index++) {
					Node listNode = listOfQuestSets.item(index);
					Element listElement = (Element) listNode;
					// The loop index becomes the level, so the first list is level 0, the second
					// level 1.
					List<QuestionBean> questionList = getOneList(listElement, index);
					questionLists.add(questionList); 
				}
				
				
			} else {
				System.out.println("doc is null");
			}
		}
		mCompleteList = questionLists; 
		
	}
	
	private List<QuestionBean> getOneList(Element pListElement, int level) {
		List<QuestionBean> questionList = new ArrayList<QuestionBean>();
		NodeList listOfQuestions = pListElement.getElementsByTagName("entry");
		
		if(listOfQuestions != null) {
			for (int index = 0; index < listOfQuestions.getLength() ; index++) {
				Node entryNode = listOfQuestions.item(index); 
				QuestionBean questionBean = getQuestionBeanFromNode(entryNode);
				questionBean.setLevel(level);
				questionList.add(questionBean);
			}
			
		} else {
			System.out.println("doc is null");
		}
		return questionList; 
	}
	
	private QuestionBean getQuestionBeanFromNode(Node pEntryNode) {
		QuestionBean bean = null; 
		// Elements returned by getElementsByTagName("entry") always pass this check, so callers in
		// this class get a non-null bean.
		if (pEntryNode != null && pEntryNode.getNodeType() == Node.ELEMENT_NODE) {
			bean = new QuestionBean(); 
			Element questionElt = (Element) pEntryNode; 
			String question = getStringFromNode(questionElt, "question"); 
			if (question != null) {
				bean.setQuestion(question);
			} else {
				System.out.println("question is null");
			}
			String options = getStringFromNode(questionElt, "options");
			List<String> ansList = null; 
			if (options != null) {
				ansList = fetchOptionList(options);
				bean.setAnsList(ansList);
			} else {
				System.out.println("options is null");
			}
			String correct = getStringFromNode(questionElt, "correct");
			if (correct != null) {
				// The correct value is a 1-based position in the options, and parseInt throws on
				// non-numeric text. With options "A,B,C" and correct "2", the stored answer is
				// ansList.get(1), which is "B".
				Integer correctAnsInInt = Integer.parseInt(correct);
				// Only the upper bound is checked here, so the value must also be 1 or more.
				if (correctAnsInInt != null && ansList != null && ansList.size() >= correctAnsInInt) {
					bean.setCorrectAns(ansList.get(correctAnsInInt - 1));
				} else {
					System.out.println("correctAnsInInt, ansList is : " + correctAnsInInt + ", "+ ansList );
				}
			} else {
				System.out.println("correct is null");
			}
			
			String hint = getStringFromNode(questionElt, "hint");
			if (hint != null) {
				bean.setHint(hint);
			} else {
				System.out.println("hint is null");
			}
			
			String trivia = getStringFromNode(questionElt, "trivia");
			if (trivia != null) {
				bean.setTrivia(trivia); 
			} else {
				System.out.println("trivia is null");
			}
			String media = getStringFromNode(questionElt, "media"); 
			if (media != null) {
				bean.setMedia(media); 
			} else {
				System.out.println("media is null");
			}
		}
		return bean; 
	}
	
	
	/**
	 * Items are split on commas and not trimmed, so "A, B" gives "A" and " B". The returned list
	 * is fixed-size and backed by the split array.
	 */
	private List<String> fetchOptionList(String options) {
		return Arrays.asList(options.split(","));
	}
	/**
	 * Uses the first matching descendant and the value of its first child node, trimmed. Returns
	 * null when the tag is absent or the element has no children.
	 */
	private String getStringFromNode(Element pElement, String pTagName) {
		NodeList nodeList = pElement.getElementsByTagName(pTagName); 
		if (nodeList != null && nodeList.getLength() > 0) {
			Element subElt = (Element) nodeList.item(0); 
			if (subElt != null && subElt.hasChildNodes()) {
				NodeList textList = subElt.getChildNodes();
				if (textList != null && textList.getLength() > 0) {
					return textList.item(0).getNodeValue().trim(); 
				} else {
					System.out.println("textList is : " + textList);
				}
			} else {
				System.out.println("subElt is : " + subElt);
			}
		} else {
			System.out.println("nodeList is : " + nodeList ) ;
		}
		return null; 
	}
}
