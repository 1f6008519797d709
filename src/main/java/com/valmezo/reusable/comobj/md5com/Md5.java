package com.valmezo.reusable.comobj.md5com;

import java.security.MessageDigest;

/**
 * MD5 摘要工具：返回32位大写十六进制字符串。
 */
public class Md5 {

	static final char[] HEX = "0123456789ABCDEF".toCharArray();

	public String getMD5ofStr(String inbuf) throws Exception {
		// 每次调用使用新的摘要对象，实例可重复使用
		byte[] digest = MessageDigest.getInstance("MD5").digest(inbuf.getBytes());
		StringBuilder ret = new StringBuilder(32);
		for (byte b : digest) {
			ret.append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
		}
		return ret.toString();
	}
}
