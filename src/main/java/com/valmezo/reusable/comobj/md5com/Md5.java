package com.valmezo.reusable.comobj.md5com;

import java.security.MessageDigest;

/**
 * MD5 digest of a string, as 32 upper-case hex digits.
 */
public class Md5 {

	static final char[] HEX = "0123456789ABCDEF".toCharArray();

	public String getMD5ofStr(String inbuf) throws Exception {
		// A new digest per call, so one instance serves many calls.
		byte[] digest = MessageDigest.getInstance("MD5").digest(inbuf.getBytes());
		StringBuilder ret = new StringBuilder(32);
		for (byte b : digest) {
			ret.append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
		}
		return ret.toString();
	}
}
