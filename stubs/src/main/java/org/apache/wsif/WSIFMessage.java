/*
 * Stands in for Apache WSIF 2.0 (served by no registry): a message, its part values by part name.
 */
package org.apache.wsif;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class WSIFMessage {
	private final Map<String, Object> parts = new LinkedHashMap<String, Object>();

	public void setObjectPart(String name, Object value) {
		parts.put(name, value);
	}

	public Object getObjectPart(String name) throws WSIFException {
		if (!parts.containsKey(name)) {
			throw new WSIFException("message has no part " + name);
		}
		return parts.get(name);
	}

	public Iterator<String> getPartNames() {
		return parts.keySet().iterator();
	}
}
