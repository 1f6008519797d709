/*
 * Gives scripts MD5 hashing of strings and a check of a file against a stored digest, with invoke
 * mapping names to md5Lower, md5Upper and verify, which share one Md5 instance.
 * setComputingContext must be called first so errors can be reported.
 */
package com.valmezo.reusable.comobj.md5com;

import com.valmezo.reusable.comobj.IDispatch;
import com.valmezo.reusable.comobj.service.ComputingContext;
import com.valmezo.reusable.util.InvalidParameterCountException;
import com.valmezo.reusable.util.Variant;

import java.io.FileReader;

public class Md5Com implements IDispatch {

	ComputingContext cc = null;
	Md5 md5Tool = new Md5();

	/**
	 * Reads the whole file one char at a time in the platform default charset; an empty file gives
	 * an empty string.
	 */
	public static String readfile(String fileName) throws Exception {
		String sretstr = "";
		FileReader fr = new FileReader(fileName);
		int c = fr.read();
		while (c != -1) {
			sretstr += (char) c;
			c = fr.read();
		}
		fr.close();
		return sretstr;
	}

	@Override
	public Variant getProperty(String propertyName, Variant[] args)
			throws Exception {
		cc.reportError(new NoSuchMethodException());
		return null;
	}

	@Override
	public Variant invoke(String method, Variant[] args) throws Exception {
		// Method names match case-insensitively; each has a fixed argument count, and a wrong
		// count is reported and gives null.
		if (method.equalsIgnoreCase("md5Lower")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(md5Lower(args[0].toString()), cc);
		} else if (method.equalsIgnoreCase("md5Upper")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(md5Upper(args[0].toString()), cc);
		} else if (method.equalsIgnoreCase("verify")) {
			if (args.length != 2) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(verify(args[0].toString(), args[1].toString()),
					cc);
		} else {
			return getProperty(method, args);
		}
	}

	String md5Lower(String plaintext) throws Exception {
		// Lowercases the digest string from getMD5ofStr; md5Upper returns it unchanged.
		return md5Tool.getMD5ofStr(plaintext).toLowerCase();
	}

	String md5Upper(String plaintext) throws Exception {
		return md5Tool.getMD5ofStr(plaintext);
	}

	@Override
	public void setComputingContext(ComputingContext cc) {
		this.cc = cc;
	}

	@Override
	public void setProperty(String propertyName, Variant[] args)
			throws Exception {
		cc.reportError(new NoSuchMethodException());
	}

	/**
	 * Hashes the source file's text and compares it, ignoring case, with the whole digest file,
	 * which must hold exactly the digest with no trailing newline; any read error gives false.
	 */
	boolean verify(String srcfilename, String md5filename) {
		try {
			String original = readfile(srcfilename);
			String cryptograph = md5Tool.getMD5ofStr(original);
			String old_cryptograph = readfile(md5filename);
			if (cryptograph.compareToIgnoreCase(old_cryptograph) != 0)
				return false;
			else
				return true;

		} catch (Exception ex) {
			return false;
		}
	}
}
