// Stands in for the Ice 3.2 runtime (no registry serves it): what every servant is.
package Ice;

import IceInternal.DispatchStatus;
import IceInternal.Incoming;

public interface Object
{
	boolean ice_isA(String s);

	boolean ice_isA(String s, Current current);

	void ice_ping();

	void ice_ping(Current current);

	String[] ice_ids();

	String[] ice_ids(Current current);

	String ice_id();

	String ice_id(Current current);

	DispatchStatus __dispatch(Incoming in, Current current);
}
