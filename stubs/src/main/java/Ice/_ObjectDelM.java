// Stands in for the Ice 3.2 runtime (no registry serves it): base of the delegates (_XDelM) that send a
// proxy's calls over a connection.
package Ice;

import IceInternal.BasicStream;
import IceInternal.LocalExceptionWrapper;
import IceInternal.Outgoing;
import IceInternal.Reference;

import java.util.Map;

public class _ObjectDelM implements _ObjectDel
{
	protected Reference __reference;
	protected Connection __connection;
	protected boolean __compress;

	/**
	 * __compress stays false here, whereas Ice's setup takes the flag from the connection the
	 * reference picks.
	 */
	void setup(Reference ref)
	{
		__reference = ref;
		__connection = ref.getConnection();
	}

	public boolean ice_isA(String id, Map<String, String> ctx) throws LocalExceptionWrapper
	{
		Outgoing og = __connection.getOutgoing(__reference, "ice_isA", OperationMode.Nonmutating, ctx, __compress);
		try
		{
			og.os().writeString(id);
			return reply(og).readBool();
		}
		finally
		{
			__connection.reclaimOutgoing(og);
		}
	}

	public void ice_ping(Map<String, String> ctx) throws LocalExceptionWrapper
	{
		Outgoing og = __connection.getOutgoing(__reference, "ice_ping", OperationMode.Nonmutating, ctx, __compress);
		try
		{
			reply(og);
		}
		finally
		{
			__connection.reclaimOutgoing(og);
		}
	}

	private static BasicStream reply(Outgoing og) throws LocalExceptionWrapper
	{
		boolean ok = og.invoke();
		try
		{
			if(!ok)
			{
				og.is().throwException();
			}
		}
		catch(UserException ex)
		{
			throw new LocalExceptionWrapper(new UnknownUserException(ex.ice_name()), false);
		}
		catch(LocalException ex)
		{
			throw new LocalExceptionWrapper(ex, false);
		}
		return og.is();
	}
}
