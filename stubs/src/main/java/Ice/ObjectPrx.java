// Stands in for the Ice 3.2 runtime (no registry serves it): what every proxy is.
package Ice;

import java.util.Map;

public interface ObjectPrx
{
	boolean ice_isA(String id);

	boolean ice_isA(String id, Map<String, String> ctx);

	void ice_ping();

	ObjectPrx ice_facet(String facet);

	Connection ice_getConnection();
}
