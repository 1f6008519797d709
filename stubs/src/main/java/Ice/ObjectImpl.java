// Stands in for the Ice 3.2 runtime (no registry serves it): base of every servant (_XDisp). Answers the
// built-in operations ice_isA, ice_ping, ice_ids and ice_id.
package Ice;

import IceInternal.DispatchStatus;
import IceInternal.Incoming;

/**
 * Unlike Ice's ObjectImpl, this stub has no members for marshalling a servant by value, such as
 * __write, __read, ice_preMarshal and ice_postUnmarshal.
 */
public abstract class ObjectImpl implements Object
{
	private static final String[] __ids = { "::Ice::Object" };

	public boolean ice_isA(String s)
	{
		return ice_isA(s, null);
	}

	public boolean ice_isA(String s, Current __current)
	{
		return __ids[0].equals(s);
	}

	public void ice_ping()
	{
		ice_ping(null);
	}

	public void ice_ping(Current __current)
	{
	}

	public String[] ice_ids()
	{
		return ice_ids(null);
	}

	public String[] ice_ids(Current __current)
	{
		return __ids;
	}

	public String ice_id()
	{
		return ice_id(null);
	}

	public String ice_id(Current __current)
	{
		return __ids[0];
	}

	public static DispatchStatus ___ice_isA(Object __obj, Incoming __inS, Current __current)
	{
		String id = __inS.is().readString();
		__inS.os().writeBool(__obj.ice_isA(id, __current));
		return DispatchStatus.DispatchOK;
	}

	public static DispatchStatus ___ice_ping(Object __obj, Incoming __inS, Current __current)
	{
		__obj.ice_ping(__current);
		return DispatchStatus.DispatchOK;
	}

	public static DispatchStatus ___ice_ids(Object __obj, Incoming __inS, Current __current)
	{
		__inS.os().writeStringSeq(__obj.ice_ids(__current));
		return DispatchStatus.DispatchOK;
	}

	public static DispatchStatus ___ice_id(Object __obj, Incoming __inS, Current __current)
	{
		__inS.os().writeString(__obj.ice_id(__current));
		return DispatchStatus.DispatchOK;
	}

	public DispatchStatus __dispatch(Incoming in, Current __current)
	{
		switch(__current.operation)
		{
		case "ice_isA":
			return ___ice_isA(this, in, __current);
		case "ice_ping":
			return ___ice_ping(this, in, __current);
		case "ice_ids":
			return ___ice_ids(this, in, __current);
		case "ice_id":
			return ___ice_id(this, in, __current);
		default:
			return DispatchStatus.DispatchOperationNotExist;
		}
	}

	// An operation declared idempotent accepts a request sent as nonmutating; otherwise the modes
	// of caller and servant must agree.
	protected static void __checkMode(OperationMode expected, OperationMode received)
	{
		if(expected != received && !(expected == OperationMode.Idempotent && received == OperationMode.Nonmutating))
		{
			throw new MarshalException("unexpected operation mode " + received + ", expected " + expected);
		}
	}
}
