/*
 * Decides from a stored value and its creation time whether it expired.
 */
package com.valmezo.reusable.comobj.sessiondata;

public interface GarbageCollectionCallback {
	boolean isSessionExpired(Object value, long createMillis);

}
