/*
 * Holds a message as a map of field names to values and converts it to and from the text form
 * key=value&key=value. Values are URL-encoded in GBK, while keys are written and read as they are.
 * Field order in the text follows the HashMap and so is not fixed.
 */
package com.valmezo.reusable.comobj.supersms;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 消息对象，保存一份消息的所有字段信息，字段顺序不一定和消息的字段顺序一致。
 * 
 */
public class XMSMessage implements Serializable {

	private static final long serialVersionUID = 1219212744284312014L;

	/**
	 * Field map, package-visible so that mergeMessage can copy it directly; setMessageData never
	 * stores null.
	 */
	HashMap<String, String> msgs = new HashMap<String, String>();

	static Pattern pairSeparator = Pattern.compile("&", Pattern.LITERAL);

	static Pattern keyValueSeparator = Pattern.compile("=", Pattern.LITERAL);

	/**
	 * 解析消息字符串为Message对象，自动URL解码。
	 * 
	 * @param msg
	 *            消息字符串
	 * @throws UnsupportedEncodingException
	 */
	public void parseMessage(String msg) throws UnsupportedEncodingException {
		String[] pairs;
		String[] pair;

		if (msg == null)
			return;
		// Pairs without exactly one '=' are skipped: in a=1&b&c=x=y only a is kept. k= is skipped
		// too, because split drops the trailing empty part.
		pairs = pairSeparator.split(msg);
		for (int i = 0; i < pairs.length; i++) {
			pair = keyValueSeparator.split(pairs[i]);
			if (pair.length == 2) {
				// Parsing adds to the existing fields instead of replacing the whole map.
				msgs.put(pair[0], URLDecoder.decode(pair[1], "GBK"));
			}
		}
	}

	/**
	 * 获取Message对象中一个字段内容
	 * 
	 * @param key
	 *            字段名称
	 * @return 返回字段内容
	 */
	public String getMessageData(String key) {
		String ret;
		ret = msgs.get(key);
		// A missing field reads as an empty string, so callers cannot tell it apart from an empty
		// value.
		if (ret == null)
			return "";
		else
			return ret;
	}

	/**
	 * 设置Message对象中一个字段的内容。
	 * 
	 * @param key
	 *            字段名称
	 * @param data
	 *            字段内容
	 */
	public void setMessageData(String key, String data) {
		if (data == null) {
			msgs.remove(key);
		} else {
			msgs.put(key, data);
		}
	}

	/**
	 * 将Message对象转换成消息字符串，自动URL编码
	 * 
	 * @return 返回生成的消息字符串
	 * @throws UnsupportedEncodingException
	 */
	public String encodeMessage() throws UnsupportedEncodingException {
		StringBuilder ret = new StringBuilder();
		Iterator<Map.Entry<String, String>> it = msgs.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, String> entry = it.next();
			// Keys are not encoded, so a key containing & or = would not parse back to itself.
			ret.append(entry.getKey());
			ret.append("=");
			ret.append(URLEncoder.encode(entry.getValue(), "GBK"));
			if (it.hasNext())
				ret.append("&");
		}
		return ret.toString();
	}

	public String toString() {
		return this.msgs.toString();
	}

}
