/*
 * Extends DomNode for element nodes with attribute lookup and a single-node search; other names
 * fall back to DomNode's handling. selectSingleNode searches a copy of the element, so the nodes
 * it returns belong to a new document and not to the tree this element came from.
 */
package com.valmezo.reusable.comobj.xmldom;

import com.valmezo.reusable.util.InvalidParameterCountException;
import com.valmezo.reusable.util.Variant;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xmlbeans.XmlObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class DomDocumentElement extends DomNode {
	
	public DomDocumentElement(Element n)
	{
		super(n);	
	}

	String getAttribute(String name)
	{
		// A missing attribute, or an element with no attribute map, yields "" rather than null.
		return (node!=null && node.getAttributes()!=null && node.getAttributes().getNamedItem(name) != null) ? node.getAttributes().getNamedItem(name).getNodeValue() : "";
	}

	public Variant getProperty(String propertyName,Variant[] args) throws Exception
	{
		/*
		 * 获得对象的属性
		 * */
		return super.getProperty(propertyName, args);
	}
	
	public Variant invoke(String method, Variant[] args) throws Exception {
		if (method.equalsIgnoreCase("getattribute")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			Variant ret= new Variant(cc);
			ret.setValue(getAttribute(args[0].toString()));
			return ret;
		}
		if (method.equalsIgnoreCase("selectSingleNode")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			Variant ret= new Variant(cc);
			ret.setObject(selectSingleNode(args[0].toString()));
			return ret;
		}
		return super.invoke(method, args);
	}
	
	DomNode selectSingleNode(String query)  throws Exception
	{
		/*
		 * 按照查询字符串定义的模式查找第一个匹配的节点
		 * */
		if (query.indexOf("/") != -1)
		{
			//一般理解为XPath模式,因为XmlBeans不兼容以下的模式..
			XmlObject dom= XmlObject.Factory.parse(node);
			XmlObject[] results= dom.selectPath(query);
			if (results.length >= 1)
			{
				XmlObject result= results[0];
				// The first match is turned back into text, given a GBK declaration and parsed
				// again, so the returned node is the first child of that new document.
				Document doc=DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(
						"<?xml version=\"1.0\" encoding=\"GBK\"?>\n"+ result.toString())));
				DomNode ret= DomNode.createNew(doc.getFirstChild());
				ret.setComputingContext(cc);
				return ret;
			}else
			{
				// No match still gives a wrapper, whose node is null and whose NodeName reads "".
				DomNode ret= DomNode.createNew(null);
				ret.setComputingContext(cc);
				return ret;
			}
		}else
		{
			//应该是ASP模式的....(XmlBeans不兼容)
			Document doc=DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			doc.appendChild(doc.importNode(node, true));
			// getElementsByTagName on the document searches in document order and includes the
			// copied element itself. So the query "item" returns this element when its own tag is
			// item, and otherwise its first descendant named item.
			NodeList list= doc.getElementsByTagName(query);
			DomNode ret= DomNode.createNew(list.getLength()>0?list.item(0):null);
			ret.setComputingContext(cc);
			return ret;
		}
	}
	
}
