/*
 * Wraps a single DOM node, or a plain string when no node is given, as a dispatch object with
 * members such as childNodes, firstChild and text. Navigation results are wrapped again through
 * createNew, attributes or DomNodeList, and each receives this object's ComputingContext. invoke
 * forwards to getProperty, so here every member answers both as a property and as a call, while
 * setProperty always reports NoSuchMethodException.
 */
package com.valmezo.reusable.comobj.xmldom;

import com.valmezo.reusable.comobj.IDispatch;
import com.valmezo.reusable.comobj.service.ComputingContext;
import com.valmezo.reusable.util.InvalidParameterCountException;
import com.valmezo.reusable.util.Variant;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DomNode implements IDispatch {

	static DomNode createNew(Node node)
	{
		/*
		 * 生成一个对象
		 * */
		if (node !=null && node instanceof Element)
		{
			// Elements get the subclass, which makes getAttribute and selectSingleNode available;
			// null and other node kinds use the base class.
			return new DomDocumentElement((Element)node);
		}else
		{
			return new DomNode(node);
		}
	}

	
	ComputingContext cc = null;
	Node node = null;
	/**
	 * Read only when node is null, by getNodeValue and toString.
	 */
	String value= "";

	
	public DomNode(Node n)
	{
		node= n;
	}
	
	public DomNode(String value)
	{
		this.value= value;
	}
	
	DomNodeAttributes attributes()
	{
		DomNodeAttributes ret= new DomNodeAttributes(node==null?null:node.getAttributes());
		ret.setComputingContext(cc);
		return ret;
	}
	
	DomNodeList childNodes()
	{
		DomNodeList ret= new DomNodeList(node==null?null: node.getChildNodes());
		ret.setComputingContext(cc);
		return ret;
	}
	
	DomNode firstChild() throws Exception
	{
		if (node==null)
		{
			// A null node yields null here, whereas a node with no children yields a wrapper
			// around null.
			return null;
		}
		DomNode ret= DomNode.createNew(node.getFirstChild());
		ret.setComputingContext(cc);
		return ret;
	}
	
	String getAttrName()
	{
		// The cast needs an Attr node; getProperty calls this only after checking that node is an
		// Attr.
		return ((org.w3c.dom.Attr)node).getName();
	}
	
	String getAttrValue()
	{
		return ((org.w3c.dom.Attr)node).getValue();
	}
	
	String getNodeName()
	{
		// 返回当前节点的名称
		return node==null?"":node.getNodeName();
	}
	
	String getNodeValue()
	{
		/*
		 * 返回指定节点的值
		 * */
		return node==null?(value==null?"":value):node.getNodeValue();
	}
	
	public Variant getProperty(String propertyName,Variant[] args) throws Exception
	{
		/*
		 * 获得对象的属性
		 * */
		if (propertyName.equalsIgnoreCase("childNodes"))
		{
			if (args.length != 0) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			Variant ret= new Variant(cc);
			ret.setObject(childNodes());
			return ret;
		}
		
		if (propertyName.equalsIgnoreCase("firstChild"))
		{
			if (args.length != 0) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			Variant ret= new Variant(cc);
			ret.setObject(firstChild());
			return ret;
		}		
		if (propertyName.equalsIgnoreCase("hasChildNodes"))
		{
			if (args.length != 0) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(hasChildNodes(),cc);
		}		
		
		if (propertyName.equalsIgnoreCase("lastChild"))
		{
			if (args.length != 0) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			Variant ret= new Variant(cc);
			ret.setObject(lastChild());
			return ret;
		}
		if (propertyName.equalsIgnoreCase("text"))
		{
			if (args.length != 0) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(getText(),cc);
		}
		if (propertyName.equalsIgnoreCase("attributes"))
		{
			if (args.length != 0) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			Variant ret= new Variant(cc);
			ret.setObject(attributes());
			return ret;
		}
				
		
		
		// Names are tried in this order and the first match wins, so the empty default name is
		// answered here with the node value.
		if (propertyName.equalsIgnoreCase("NodeValue") || propertyName.equalsIgnoreCase(""))
		{
			if (args.length != 0) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(getNodeValue(), cc);
		}
		
		
		
		// Value and Name apply only to Attr nodes; on any other node these names reach the final
		// NoSuchMethodException report.
		if ((propertyName.equalsIgnoreCase("Value") || propertyName.equalsIgnoreCase("")) && (node != null && node instanceof Attr))
		{
			if (args.length != 0) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(getAttrValue(), cc);
		}
		
		
		if ((propertyName.equalsIgnoreCase("Name") || propertyName.equalsIgnoreCase("")) && (node != null && node instanceof Attr))
		{
			if (args.length != 0) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(getAttrName(), cc);
		}
		
		
		
		if (propertyName.equalsIgnoreCase("NodeName") || propertyName.equalsIgnoreCase(""))
		{
			if (args.length != 0) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(getNodeName(), cc);
		}
		cc.reportError(new NoSuchMethodException());
		return null;
	}
	
	String getText()
	{
		// getTextContent joins the text of all descendants, so the element <a>x<b>y</b></a> gives
		// "xy".
		return node==null?"":node.getTextContent();
	}
	
	boolean hasChildNodes()
	{
		// Text and whitespace children count, so an element that contains only a line break still
		// reports true.
		return node==null?false: node.getChildNodes().getLength() > 0;
	}
	
	public Variant invoke(String method, Variant[] args) throws Exception
	{
		/*
		 * 引用对象的方法
		 * */
		return getProperty(method, args);
	}
	
	DomNode lastChild() throws Exception
	{
		/*
		 * 返回当前节点的最后一个子节点。
		 * */
		if (node==null)
		{
			return null;
		}
		DomNode ret= DomNode.createNew(node.getLastChild());
		ret.setComputingContext(cc);
		return ret;
	}
	
	public void setComputingContext(ComputingContext cc) {
		this.cc = cc;
	}
	

	

	public void setProperty(String propertyName,Variant[] args) throws Exception
	{
		/*
		 * 设置对象的属性
		 * */
		cc.reportError(new NoSuchMethodException());
		return;
	}
	
	public String toString()
	{
		// Without a node, the stored string is shown, with null turned into "".
		return node==null?(value==null?"":value):node.toString();
	}
	
}
