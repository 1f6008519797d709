/*
 * Serves getFreeAgent on the receiving side. __dispatch looks the operation name up in a sorted
 * table and switches on its index; ___getFreeAgent reads the two arguments, calls the servant's
 * three-argument getFreeAgent and writes the string result. The type-id table answers ice_isA,
 * ice_ids and ice_id.
 */
package com.valmezo.USE5IVRSpace;

/**
 * Server-side skeleton for USE5IVRInterface. __dispatch unmarshals a request and calls the
 * servant.
 */
public abstract class _USE5IVRInterfaceDisp extends Ice.ObjectImpl implements USE5IVRInterface
{
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Kept sorted for binarySearch: "::Ice::Object" sorts before the interface id because 'I'
     * precedes 'U', so index 1 is this interface's own id.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::USE5IVRSpace::USE5IVRInterface"
    };

    public boolean
    ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[]
    ice_ids()
    {
        return __ids;
    }

    public String[]
    ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public String
    ice_id()
    {
        return __ids[1];
    }

    public String
    ice_id(Ice.Current __current)
    {
        return __ids[1];
    }

    public static String
    ice_staticId()
    {
        return __ids[1];
    }

    public final String
    getFreeAgent(String workgroup, int timeout)
    {
        // Local call path: forwards with a null Ice.Current.
        return getFreeAgent(workgroup, timeout, null);
    }

    public static IceInternal.DispatchStatus
    ___getFreeAgent(USE5IVRInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        // Arguments are read in the order the client writes them, string then int.
        String workgroup;
        workgroup = __is.readString();
        int timeout;
        timeout = __is.readInt();
        String __ret = __obj.getFreeAgent(workgroup, timeout, __current);
        __os.writeString(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    /**
     * Sorted for binarySearch, and each position is a case label in __dispatch, so inserting a
     * name means renumbering the switch; "ice_ids" comes before "ice_isA" since 'd' < 's', giving
     * 2 and 3.
     */
    private final static String[] __all =
    {
        "getFreeAgent",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping"
    };

    public IceInternal.DispatchStatus
    __dispatch(IceInternal.Incoming in, Ice.Current __current)
    {
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        // An unknown name, e.g. "foo", yields a negative position and is reported as a missing
        // operation.
        if(pos < 0)
        {
            return IceInternal.DispatchStatus.DispatchOperationNotExist;
        }

        switch(pos)
        {
            case 0:
            {
                return ___getFreeAgent(this, in, __current);
            }
            case 1:
            {
                return ___ice_id(this, in, __current);
            }
            case 2:
            {
                return ___ice_ids(this, in, __current);
            }
            case 3:
            {
                return ___ice_isA(this, in, __current);
            }
            case 4:
            {
                return ___ice_ping(this, in, __current);
            }
        }

        assert(false);
        return IceInternal.DispatchStatus.DispatchOperationNotExist;
    }
}
