// Stands in for the Ice 3.2 runtime (no registry serves it): base of the delegates (_XDelD) that call a
// servant of an adapter of the same communicator directly (collocated calls).
package Ice;

import IceInternal.Direct;
import IceInternal.LocalExceptionWrapper;
import IceInternal.Reference;

import java.util.Map;
import java.util.function.BiFunction;

public class _ObjectDelD implements _ObjectDel
{
	private Reference _reference;
	private ObjectAdapter _adapter;

	void setup(Reference ref, ObjectAdapter adapter)
	{
		_reference = ref;
		_adapter = adapter;
	}

	/**
	 * current.requestId stays 0 and current.con stays null here, whereas Ice sets requestId to -1
	 * for a collocated call.
	 */
	protected final void __initCurrent(Current current, String op, OperationMode mode, Map<String, String> ctx)
	{
		current.adapter = _adapter;
		current.id = _reference.identity();
		current.facet = _reference.facet();
		current.operation = op;
		current.mode = mode;
		current.ctx = ctx;
	}

	public boolean ice_isA(String id, Map<String, String> ctx) throws LocalExceptionWrapper
	{
		return call("ice_isA", ctx, (servant, current) -> servant.ice_isA(id, current));
	}

	public void ice_ping(Map<String, String> ctx) throws LocalExceptionWrapper
	{
		call("ice_ping", ctx, (servant, current) -> {
			servant.ice_ping(current);
			return null;
		});
	}

	private <T> T call(String op, Map<String, String> ctx, BiFunction<Object, Current, T> f) throws LocalExceptionWrapper
	{
		Current current = new Current();
		__initCurrent(current, op, OperationMode.Nonmutating, ctx);
		Direct direct = new Direct(current);
		try
		{
			return f.apply(direct.servant(), current);
		}
		catch(LocalException ex)
		{
			throw new LocalExceptionWrapper(ex, false);
		}
		finally
		{
			direct.destroy();
		}
	}
}
