/*
 * Counts and fetches child elements of a JDOM element, ignoring text and other content.
 */
package support.iniDocment;

import org.jdom.Element;

public class ParserTool {

	public static Element getElement(Element element , int index ){
		return (Element)element.getContent(new ElementFilter()).get(index);
	}
	
	public static int getSubElementCount(Element element){
		return element.getContent(new ElementFilter()).size();
	}
	
}
