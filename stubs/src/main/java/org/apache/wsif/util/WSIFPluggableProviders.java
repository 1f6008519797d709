/*
 * Stands in for Apache WSIF 2.0 (served by no registry): the providers by the namespace of the binding they take.
 */
package org.apache.wsif.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.wsif.spi.WSIFProvider;

public class WSIFPluggableProviders {
	private static final Map<String, WSIFProvider> providers = new ConcurrentHashMap<String, WSIFProvider>();

	public static void overrideDefaultProvider(String namespaceURI, WSIFProvider provider) {
		providers.put(namespaceURI, provider);
	}

	public static WSIFProvider getProvider(String namespaceURI) {
		return providers.get(namespaceURI);
	}
}
