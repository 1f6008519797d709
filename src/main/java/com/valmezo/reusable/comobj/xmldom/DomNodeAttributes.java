/*
 * Wraps an element's attribute map so that script can count the attributes, take one by position
 * or fetch one by name. A null map behaves as an empty collection, and every lookup returns a
 * DomNode wrapper rather than null.
 */
package com.valmezo.reusable.comobj.xmldom;

import com.valmezo.reusable.comobj.IDispatch;
import com.valmezo.reusable.comobj.service.ComputingContext;
import com.valmezo.reusable.util.InvalidParameterCountException;
import com.valmezo.reusable.util.Variant;

import org.w3c.dom.NamedNodeMap;

public class DomNodeAttributes implements IDispatch {

	ComputingContext cc = null;
	NamedNodeMap map= null;
	
	public DomNodeAttributes(NamedNodeMap map)
	{
		this.map=map;
	}
		
	int getLength()
	{
		/*
		 * 返回 NamedNodeMap 中的节点数。
		 * */
		return map==null?0:map.getLength();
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
			// The numeric argument is truncated toward zero, so 1.9 selects index 1.
			ret.setObject(item((int)args[0].getDouble()));
			return ret;
		}
		cc.reportError(new NoSuchMethodException());
		return null;
	}
	
	public Variant invoke(String method, Variant[] args) throws Exception
	{
		if (method.equalsIgnoreCase("getnamedItem"))
		{
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			Variant ret= new Variant(cc);
			ret.setObject(namedItem(args[0].toString()));
			return ret;
		}
		// Names other than getnamedItem are handled as properties, so length and item also work as
		// calls.
		return getProperty(method, args);
	}
	
	DomNode item(int index)
	{
		/*
		 * 从 NamedNodeMap 中返回索引或者序号制定的节点。
		 * */
		DomNode ret= DomNode.createNew(map==null?null:map.item(index));
		ret.setComputingContext(cc);
		return ret;
	}
	
	DomNode namedItem(String name)
	{
		/*
		 * 返回给定名称的节点。如果不存在这样的节点，则返回的对象不含节点。
		 * */
		DomNode ret= new DomNode(map==null?null:map.getNamedItem(name));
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
