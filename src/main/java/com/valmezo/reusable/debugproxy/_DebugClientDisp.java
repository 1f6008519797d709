/*
 * Server-side dispatch skeleton for a DebugClient servant under Ice. __dispatch looks up the
 * requested operation name in the sorted __all table and routes it to a static helper, which reads
 * the in-parameters from the request stream, calls the servant's method that takes a Current, and
 * writes any out-parameter to the reply. Type queries are answered from the sorted __ids list. The
 * overloads without a Current forward to those methods with a null Current.
 */
package com.valmezo.reusable.debugproxy;

import Ice.Current;
import Ice.ObjectImpl;
import Ice.OperationMode;
import Ice.StringHolder;

import IceInternal.BasicStream;
import IceInternal.DispatchStatus;
import IceInternal.Incoming;

abstract public class _DebugClientDisp extends ObjectImpl implements DebugClient
{
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        // Copying state from another servant is refused outright.
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Must stay sorted in code-point order because ice_isA binary-searches it; index 1 is this
     * type's own id, returned by ice_id and ice_staticId.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::debugproxy::DebugClient"
    };

    public boolean
    ice_isA(String s)
    {
        // binarySearch gives a non-negative index only on an exact match: "::Ice::Object" gives 0,
        // "::debugproxy::DebugClient" gives 1, and any other id gives a negative value.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[]
    ice_ids()
    {
        return __ids;
    }

    public String[]
    ice_ids(Current __current)
    {
        return __ids;
    }

    public String
    ice_id()
    {
        return __ids[1];
    }

    public String
    ice_id(Current __current)
    {
        return __ids[1];
    }

    public static String
    ice_staticId()
    {
        return __ids[1];
    }

    final public void
    GetVarInfo(String channelID, String varName, StringHolder value)
    {
        // Forwards with a null Current, for calls made locally rather than through dispatch.
        GetVarInfo(channelID, varName, value, null);
    }

    final public void
    StopDebug(String channelID)
    {
        StopDebug(channelID, null);
    }

    public static DispatchStatus ___StopDebug(DebugClient __obj, Incoming __inS, Current __current)
    {
        // The request's mode is checked against Normal before anything is read from the stream.
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.is();
        String channelID;
        // Reads the single string in-parameter; nothing is written to the reply stream, so the
        // reply carries no data.
        channelID = __is.readString();
        __obj.StopDebug(channelID, __current);
        return DispatchStatus.DispatchOK;
    }

    public static DispatchStatus ___GetVarInfo(DebugClient __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.is();
        BasicStream __os = __inS.os();
        String channelID;
        channelID = __is.readString();
        String varName;
        varName = __is.readString();
        // A fresh holder receives the out-parameter, and its value is written to the reply after
        // the servant returns, so a servant that never sets it sends the holder's default.
        StringHolder value = new StringHolder();
        __obj.GetVarInfo(channelID, varName, value, __current);
        __os.writeString(value.value);
        return DispatchStatus.DispatchOK;
    }

    /**
     * Sorted so that binarySearch's index equals the case number below; "ice_id" sorts after
     * "StopDebug" because uppercase letters come before lowercase.
     */
    private final static String[] __all =
    {
        "GetVarInfo",
        "StopDebug",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping"
    };

    public DispatchStatus
    __dispatch(Incoming in, Current __current)
    {
        // An unknown operation name gives a negative position and a not-exist status rather than
        // an exception.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            return DispatchStatus.DispatchOperationNotExist;
        }

        switch(pos)
        {
            case 0:
            {
                return ___GetVarInfo(this, in, __current);
            }
            case 1:
            {
                return ___StopDebug(this, in, __current);
            }
            case 2:
            {
                return ___ice_id(this, in, __current);
            }
            case 3:
            {
                return ___ice_ids(this, in, __current);
            }
            case 4:
            {
                return ___ice_isA(this, in, __current);
            }
            case 5:
            {
                return ___ice_ping(this, in, __current);
            }
        }

        // Unreachable while __all holds exactly the six names matching the six cases.
        assert(false);
        return DispatchStatus.DispatchOperationNotExist;
    }
}
