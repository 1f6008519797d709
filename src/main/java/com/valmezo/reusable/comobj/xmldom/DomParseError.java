/*
 * Wraps the exception from a failed parse as a read-only script object. getProperty answers each
 * query from that exception, and invoke routes method calls the same way. With a null exception,
 * the object reports no error.
 */
package com.valmezo.reusable.comobj.xmldom;

import com.valmezo.reusable.comobj.IDispatch;
import com.valmezo.reusable.comobj.service.ComputingContext;
import com.valmezo.reusable.util.InvalidParameterCountException;
import com.valmezo.reusable.util.Variant;

import org.xml.sax.SAXParseException;

public class DomParseError implements IDispatch {

	ComputingContext cc = null;
	Exception e = null;
	
	public DomParseError(Exception e)
	{
		this.e = e;
	}
	
	public Variant getProperty(String propertyName,Variant[] args) throws Exception
	{
		/*
		 * 获得解析错误的属性：errorCode、reason、line、linepos
		 * */
		if (args.length != 0) {
			cc.reportError(new InvalidParameterCountException());
			return null;
		}
		if (propertyName.equalsIgnoreCase("errorCode"))
		{
			// Gives 0 when there is no exception and -1 for any exception.
			return new Variant(e==null?0:-1, cc);
		}
		if (propertyName.equalsIgnoreCase("reason"))
		{
			// String.valueOf gives "null" when the exception has no message.
			return new Variant(e==null?"":String.valueOf(e.getMessage()), cc);
		}
		if (propertyName.equalsIgnoreCase("line"))
		{
			// The position comes only from a SAXParseException; any other exception gives 0 for
			// both line and linepos.
			return new Variant(e instanceof SAXParseException ? ((SAXParseException)e).getLineNumber() : 0, cc);
		}
		if (propertyName.equalsIgnoreCase("linepos"))
		{
			return new Variant(e instanceof SAXParseException ? ((SAXParseException)e).getColumnNumber() : 0, cc);
		}
		cc.reportError(new NoSuchMethodException());
		return null;
	}
	
	public Variant invoke(String method, Variant[] args) throws Exception {
		// Method calls are answered as property reads, so they take no arguments either.
		return getProperty(method, args);
	}

	public void setComputingContext(ComputingContext cc) {
		this.cc = cc;
	}

	public void setProperty(String propertyName,Variant[] args) throws Exception
	{
		/*
		 * 解析错误对象是只读的
		 * */
		cc.reportError(new NoSuchMethodException());
		return;
	}
	
}
