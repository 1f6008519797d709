/*
 * Serializable record stored for a session: its ID, creation time in milliseconds, and the
 * caller's value.
 */
package com.valmezo.reusable.comobj.sessiondata;

import java.io.Serializable;

public class SessionData implements Serializable {
	private static final long serialVersionUID = -4223331411863846136L;
	String sessionId;
	long createMillis;
	Object data;
}
