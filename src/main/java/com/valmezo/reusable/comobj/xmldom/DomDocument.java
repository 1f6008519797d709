/*
 * Wraps a parsed DOM document as a dispatch object whose members are looked up by name, ignoring
 * case. loadXML fills doc and error. The getters then wrap parts of doc in DomDocumentElement or
 * DomNodeList objects and hand each one the same ComputingContext, so their errors are reported in
 * the same place. setComputingContext must run before any getProperty, invoke or setProperty call,
 * because wrong argument counts and unknown names are reported through cc.
 */
package com.valmezo.reusable.comobj.xmldom;

import com.valmezo.reusable.comobj.IDispatch;
import com.valmezo.reusable.comobj.service.ComputingContext;
import com.valmezo.reusable.util.InvalidParameterCountException;
import com.valmezo.reusable.util.Variant;
import com.sun.org.apache.xerces.internal.impl.io.MalformedByteSequenceException;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class DomDocument implements IDispatch {

	ComputingContext cc = null;
	Document doc = null;
	
	/**
	 * Starts as an error with no exception, so ParseError can be read before any load.
	 */
	DomParseError error = new DomParseError(null);
	
	String xml = null;
	
	boolean getAsync()
	{
		// 异步读取XML：此处总是同步加载，返回 false
		return false;
	}
	DomDocumentElement getDocumentElement()
	{
		/**
		 * 返回文档根元素。
		 */
		if (doc==null)
		{
			// Without a loaded document, the DocumentElement property yields a Variant that holds
			// no object.
			return null;
		}
		DomDocumentElement ret= new DomDocumentElement(doc.getDocumentElement());
		ret.setComputingContext(cc);
		return ret;
	}
	
	DomNodeList getElementsByTagName(String tag)
	{
		// With no document, the list wraps null and so has length 0.
		DomNodeList ret= new DomNodeList(doc==null?null:doc.getElementsByTagName(tag));
		ret.setComputingContext(cc);
		return ret;
	}
	
	
	DomParseError getParseError()
	{
		// 返回最近一次 loadXML 的错误对象；成功或尚未加载时 errorCode 为 0。
		error.setComputingContext(cc);
		return error;
	}
	
	public Variant getProperty(String propertyName,Variant[] args) throws Exception
	{
		/*
		 * 获得对象的属性
		 * */
		if (propertyName.equalsIgnoreCase("Async"))
		{
			if (args.length != 0) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(getAsync(), cc);
		}
		if (propertyName.equalsIgnoreCase("DocumentElement"))
		{
			if (args.length != 0) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			Variant ret= new Variant(cc);
			ret.setObject(getDocumentElement());
			return ret;
		}
		if (propertyName.equalsIgnoreCase("ParseError"))
		{
			if (args.length != 0) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			Variant ret= new Variant(cc);
			ret.setObject(getParseError());
			return ret;
		}
		cc.reportError(new NoSuchMethodException());
		return null;
	}
	
	public Variant invoke(String method, Variant[] args) throws Exception {
		if (method.equalsIgnoreCase("getElementsByTagName")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			Variant ret= new Variant(cc);
			ret.setObject(getElementsByTagName(args[0].toString()));
			return ret;
		}
		if (method.equalsIgnoreCase("loadXML")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			// The boolean result reports success; the details of a failure are read afterwards
			// from ParseError.
			return new Variant(loadXML(args[0].toString()), cc);
		}
		// Any other name is tried as a property, so Async, DocumentElement and ParseError also
		// answer as calls, and unknown names end in a NoSuchMethodException report.
		return getProperty(method, args);
	}

	static DocumentBuilderFactory newFactory() throws Exception
	{
		// 禁止加载外部实体和外部DTD
		DocumentBuilderFactory factory= DocumentBuilderFactory.newInstance();
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		factory.setExpandEntityReferences(false);
		return factory;
	}

	boolean loadXML(String xml) throws Exception
	{
		/*
		 * 以字符串形式加载 XML 文档。
		 */
		if (xml.equals(""))
		{
			// This check sits outside the try, so an empty string throws to the caller and leaves
			// doc and error unchanged.
			throw new Exception("XML文本内容为空!");
		}
		try 
		{
			// Text with no '>' is taken as a file path and read line by line, with each line
			// ending in "\n". For example, "conf.xml" is read from disk, while "<a/>" is parsed
			// directly.
			if (!xml.contains(">"))
			{
				//文件
				try (BufferedReader cr= new BufferedReader(new FileReader(xml)))
				{
					xml="";
					while (cr.ready())
					{
						xml+= cr.readLine()+ "\n";
					}
				}
			}
			if (!xml.startsWith("<?xml"))
			{
				// A string such as "<a/>" becomes <?xml version="1.0" encoding="GBK"?><a/>; the
				// check is case-sensitive and needs the declaration at the very start.
				xml= "<?xml version=\"1.0\" encoding=\"GBK\"?>"+ xml;
			}			
			try {
				doc=newFactory().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml)));
			} catch (MalformedByteSequenceException spe)
			{
				// On a malformed byte sequence, the UTF-8 declaration is rewritten to GBK and the
				// parse is tried once more; a second failure goes to the outer catch.
				xml = xml.replace("encoding=\"UTF-8\"", "encoding=\"GBK\"");
				doc=newFactory().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml)));
			}
			this.xml = xml;
			error= new DomParseError(null);
			return true;
		}catch(Exception e)
		{
			// A failed load clears any earlier document, so DocumentElement becomes empty and
			// ParseError carries the exception.
			doc= null;
			error= new DomParseError(e);
			return false;
		}
	}
	
	void setAsync(boolean async)
	{
		//异步读取XML：总是同步加载，设置被忽略
	}
	
	public void setComputingContext(ComputingContext cc) {
		this.cc = cc;
	}

	public void setProperty(String propertyName,Variant[] args) throws Exception
	{
		/*
		 * 设置对象的属性
		 * */
		if (propertyName.equalsIgnoreCase("Async"))
		{
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return;
			}
			setAsync(args[0].getBoolean());
			return;
		}
		cc.reportError(new NoSuchMethodException());
		return;
	}
	
}
