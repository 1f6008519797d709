/*
 * Holds a fixed copy of a DOM node list with its "#text" nodes removed, and exposes length and
 * item through the dispatch interface.
 */
package com.valmezo.reusable.comobj.xmldom;

import com.valmezo.reusable.comobj.IDispatch;
import com.valmezo.reusable.comobj.service.ComputingContext;
import com.valmezo.reusable.util.InvalidParameterCountException;
import com.valmezo.reusable.util.Variant;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DomNodeList implements IDispatch {

	ComputingContext cc = null;
	/**
	 * Filled once in the constructor, so later changes to the DOM tree do not show up here.
	 */
	ArrayList<Node> nodeList = new ArrayList<Node>();
	
	public DomNodeList(NodeList nodeList)
	{
		if (nodeList == null) {
			return;
		}
		for (int i = 0; i < nodeList.getLength(); i++) {
			Node node = nodeList.item(i);
			// Only nodes named "#text" are dropped; comments and CDATA sections stay. For the
			// children [text, <a>, text, <b>], the length is 2 and item(1) is <b>.
			if (!"#text".equals(node.getNodeName())) {
				this.nodeList.add(node);
			}
		}
	}
	
	public int getLength()
	{
		/*
		 * 返回列表的长度：获取列表中元素的个数
		 * */
		return nodeList.size();
	}
	
	public Variant getProperty(String propertyName,Variant[] args) throws Exception
	{
		/*
		 * 获得对象的属性
		 * */
		if (propertyName.equalsIgnoreCase("length"))
		{
			if (args.length != 0) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(getLength(), cc);
		}
		if (propertyName.equalsIgnoreCase("item") || propertyName.equalsIgnoreCase(""))
		{
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			Variant ret= new Variant(cc);
			// The index is truncated from a double, so 0.7 reads item 0.
			ret.setObject(item((int)args[0].getDouble()));
			return ret;
		}
		cc.reportError(new NoSuchMethodException());
		return null;
	}
	
	public Variant invoke(String method, Variant[] args) throws Exception {
		return getProperty(method, args);
	}

	public DomNode item(int index)
	{
		/*
		 * 返回列表中的一个元素项
		 * */
		DomNode ret = DomNode.createNew(index<0 || index>=nodeList.size()?null:nodeList.get(index));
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
	
}
