/*
 * Appends text to log files for script callers. setComputingContext resolves the base directory
 * into the static filePath, which is shared by every instance. It reads the value from the
 * component registry, normalises the slashes and falls back to ".". invoke sends writeBuffer, with
 * up to five arguments, to writeBuffer, which fills in defaults. write2Buffer then swaps a
 * separator in the text, can frame it with banner lines, and resolves the file name against
 * filePath or uses a daily name. It appends the text under a class-wide lock. Success comes back
 * to the caller as a boolean Variant.
 */
package com.valmezo.reusable.comobj.writefilecom;

import com.valmezo.reusable.comobj.IDispatch;
import com.valmezo.reusable.comobj.service.ComputingContext;
import com.valmezo.reusable.comobj.service.SLEEComponentContext;
import com.valmezo.reusable.util.InvalidParameterCountException;
import com.valmezo.reusable.util.MyDateFormat;
import com.valmezo.reusable.util.Variant;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Calendar;

public class WriteFileCom implements IDispatch
{
	public static MyDateFormat dateFormatFileName =  new MyDateFormat("yyyyMMdd");

	/**
	 * Set only while still null, so the first instance to get a context fixes the directory for
	 * the whole JVM.
	 */
	static String filePath = null;

	ComputingContext cc = null;
	PrintWriter outStream = null;


	public Variant getProperty(String propertyName, Variant[] args)
	throws Exception {
	cc.reportError(new NoSuchMethodException());
	return null;
	}

	public Variant invoke(String method, Variant[] args)
	throws Exception {
		if (method.equalsIgnoreCase("writeBuffer")) {
			if (args.length > 5)
			{
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			// Missing arguments are passed as null, and writeBuffer turns them into defaults.
			return new Variant(this.writeBuffer(args.length > 0 ? args[0] : null,
					args.length > 1 ? args[1] : null,
					args.length > 2 ? args[2] : null,
					args.length > 3 ? args[3] : null,
					args.length > 4 ? args[4] : null), cc);
		} else {
			return getProperty(method, args);
		}
	}

	public void setComponentContext(SLEEComponentContext comContext)
	{
		if(filePath==null)
		{
			filePath=comContext.getComponentRegistry(this.getClass().getName(), "WriteFilePath");
						if(filePath!=null)
						{
							// A UNC-style value such as \\srv\logs becomes //srv/logs and then
							// /srv/logs after the leading slash is dropped.
							filePath = filePath.replace('\\', '/');
							if(filePath.startsWith("//"))
							{
								filePath = filePath.substring(1);
							}
						}
		}
				if(filePath==null)filePath = ".";
	}

	public void setComputingContext(ComputingContext cc)
	{
	this.cc = cc;
		    // Setting the context also resolves filePath, so writes must follow this call.
		    setComponentContext(cc.getSLEEComponentContext());
	}

	public void setProperty(String propertyName, Variant[] args)
	throws Exception {
	cc.reportError(new NoSuchMethodException());
	}


	private boolean write2Buffer(String strInfo,String strFileName,String strSplitSection,String strSplitSource,String strSplitTarget)
	{

		String content = strInfo;
		// An empty source skips replacement. With the defaults, a^b is written as a and b on
		// separate CRLF lines.
		if(!"".equals(strSplitSource))
			 content = strInfo.replace(strSplitSource,strSplitTarget);
		// Adds a trailing slash so that names can be joined directly, e.g. "." becomes "./".
		filePath = filePath.endsWith("/")?filePath:(filePath+"/");
		// With no name, the file is filePath plus the current date as yyyyMMdd plus ".log".
		if("".compareTo(strFileName)==0)
		{
			strFileName=filePath+dateFormatFileName.format(Calendar.getInstance().getTime())+".log";
		}else
		{
		 if(!new File(strFileName).isAbsolute())
		 {
			if(strFileName.startsWith("\\"))
			{
				strFileName=strFileName.substring(1);
			}
			strFileName=filePath+strFileName.replace('\\', '/');
		  }
		}

		// The section string is repeated 20 times above and below the text, so the default "="
		// gives a line of 20 equals signs. An empty section writes the text unframed.
		if(strSplitSection.length()!=0)
		{
			StringBuffer sb = new StringBuffer();
			for(int i=0;i<20;i++)
			{
				sb.append(strSplitSection);
			}
			content=sb.toString()+"\r\n"+content+"\r\n"+sb.toString();
		}

		// A failure here is swallowed, and the write below then returns false if the directory is
		// missing.
		try
		{
			File parentDir = new File(strFileName).getParentFile();
			parentDir.mkdirs();
		}catch(Exception e)
		{

		}

		boolean ret = false;
		// The lock is on the class, so appends from every instance are serialised, to any file.
		synchronized(WriteFileCom.class)
		{
		    try
		    {
		    	// Opened in append mode, so earlier content is kept.
		    	outStream = new PrintWriter(new BufferedWriter(new FileWriter(strFileName,true)));
		    	outStream.println(content);
		    	outStream.flush();
		    	ret = true;
		    }
		    catch(Exception e)
		    {
		        ret = false;
		    }finally
		    {
		    	if(outStream!=null)
		    	{
		    		outStream.close();
		    	}
		    }
		}
		return ret;
	}

	/**
	 * Defaults: empty text, empty file name (daily log), section "=", source "^" and target CRLF.
	 */
	boolean writeBuffer(Variant info,Variant fileName,Variant splitSection,Variant splitSource,Variant splitTarget) throws Exception
	{
		String strInfo = info==null?"":info.getString();
		String strFileName = fileName==null?"":fileName.getString();
		String strSplitSection =  splitSection==null?"=":splitSection.getString();
		String strSplitSource =  splitSource==null?"^":splitSource.getString();
		String strSplitTarget =  splitTarget==null?"\r\n":splitTarget.getString();
		return write2Buffer(strInfo,strFileName,strSplitSection,strSplitSource,strSplitTarget);
	}

}
