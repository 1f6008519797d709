// Stands in for the Ice 3.2 runtime (no registry serves it): the delegate operations every proxy has.
package Ice;

import IceInternal.LocalExceptionWrapper;

import java.util.Map;

public interface _ObjectDel
{
	boolean ice_isA(String id, Map<String, String> ctx) throws LocalExceptionWrapper;

	void ice_ping(Map<String, String> ctx) throws LocalExceptionWrapper;
}
