/*
 * Base class for servants that receive the three IVRService route responses. A servant subclasses
 * it and implements the Ice.Current forms of RouteResponseEnqueue, RouteResponseFailed and
 * RouteResponseSuccess. The Ice runtime hands each request to __dispatch, which finds the
 * operation name in __all by binary search and calls the matching static method. That method
 * checks the operation mode, reads the arguments from the request stream in the order the caller
 * wrote them, then calls the servant. __ids supplies the answers for ice_isA, ice_ids and ice_id.
 */
package com.valmezo.cas.IVR4CAS;

/**
 * Server-side skeleton for IVRService. __dispatch unmarshals a route response and calls the
 * servant.
 */
public abstract class _IVRServiceDisp extends Ice.ObjectImpl implements IVRService
{
    /**
     * Always throws, so servant state can never be copied into an instance of this class.
     */
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Must stay in sorted order, because the ice_isA overloads use binary search on it.
     * "::IVR4CAS::IVRService" sorts first because 'V' comes before 'c', so index 0 is also the
     * most-derived id that ice_id returns.
     */
    public static final String[] __ids =
    {
        "::IVR4CAS::IVRService",
        "::Ice::Object"
    };

    public boolean
    ice_isA(String s)
    {
        // A non-negative binarySearch result means the id is present; on an unsorted array this
        // answer would be unreliable.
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
        return __ids[0];
    }

    public String
    ice_id(Ice.Current __current)
    {
        return __ids[0];
    }

    public static String
    ice_staticId()
    {
        return __ids[0];
    }

    /**
     * Final forms without a Current pass null as the Ice.Current, so subclasses override only the
     * three-argument forms.
     */
    public final void
    RouteResponseEnqueue(long sessionID, com.valmezo.cas.SharedTypes.QueueInfoT queueInfo)
    {
        RouteResponseEnqueue(sessionID, queueInfo, null);
    }

    public final void
    RouteResponseFailed(long sessionID, com.valmezo.cas.UCDService.ServiceTypeT targetService, java.util.Map<String, String> serviceData)
    {
        RouteResponseFailed(sessionID, targetService, serviceData, null);
    }

    public final void
    RouteResponseSuccess(long sessionID, com.valmezo.cas.UCXServices.RouteResultT result)
    {
        RouteResponseSuccess(sessionID, result, null);
    }

    public static IceInternal.DispatchStatus
    ___RouteResponseEnqueue(IVRService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // The mode the caller sent is compared with Normal before any argument bytes are consumed.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        long sessionID;
        // The session id is read first and queueInfo second, matching the order the sender wrote
        // them; reordering these reads would misread every later byte.
        sessionID = __is.readLong();
        com.valmezo.cas.SharedTypes.QueueInfoT queueInfo;
        queueInfo = new com.valmezo.cas.SharedTypes.QueueInfoT();
        queueInfo.__read(__is);
        // The servant returns nothing, so nothing is written back before DispatchOK is reported.
        __obj.RouteResponseEnqueue(sessionID, queueInfo, __current);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___RouteResponseFailed(IVRService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        long sessionID;
        sessionID = __is.readLong();
        com.valmezo.cas.UCDService.ServiceTypeT targetService;
        // Throws Ice.MarshalException for any byte other than 0, as shown in ServiceTypeT.__read,
        // so the servant never sees an unknown service type.
        targetService = com.valmezo.cas.UCDService.ServiceTypeT.__read(__is);
        java.util.Map<String, String> serviceData;
        // Always yields a new HashMap; a map the sender wrote as null arrives here empty, not
        // null.
        serviceData = com.valmezo.cas.UCDService.ServiceDataTHelper.read(__is);
        __obj.RouteResponseFailed(sessionID, targetService, serviceData, __current);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___RouteResponseSuccess(IVRService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        long sessionID;
        sessionID = __is.readLong();
        com.valmezo.cas.UCXServices.RouteResultT result;
        result = new com.valmezo.cas.UCXServices.RouteResultT();
        // The struct is created empty and then fills itself from the stream, in the same pattern
        // as queueInfo above.
        result.__read(__is);
        __obj.RouteResponseSuccess(sessionID, result, __current);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    /**
     * Sorted so that __dispatch can use binary search on it; uppercase names sort before the
     * lowercase ice_ ones. Each index must equal its case label in __dispatch, so a new operation
     * needs both a sorted insertion and renumbered cases.
     */
    private final static String[] __all =
    {
        "RouteResponseEnqueue",
        "RouteResponseFailed",
        "RouteResponseSuccess",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping"
    };

    public IceInternal.DispatchStatus
    __dispatch(IceInternal.Incoming in, Ice.Current __current)
    {
        // An operation name that is not in __all gives a negative position and is answered with
        // DispatchOperationNotExist, without reading the stream.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            return IceInternal.DispatchStatus.DispatchOperationNotExist;
        }

        switch(pos)
        {
            case 0:
            {
                return ___RouteResponseEnqueue(this, in, __current);
            }
            case 1:
            {
                return ___RouteResponseFailed(this, in, __current);
            }
            case 2:
            {
                return ___RouteResponseSuccess(this, in, __current);
            }
            case 3:
            {
                return ___ice_id(this, in, __current);
            }
            case 4:
            {
                return ___ice_ids(this, in, __current);
            }
            case 5:
            {
                return ___ice_isA(this, in, __current);
            }
            case 6:
            {
                return ___ice_ping(this, in, __current);
            }
        }

        // A hit in the seven-entry array yields 0 to 6, and every one of those has a case, so this
        // assert is reached only if __all and the switch disagree.
        assert(false);
        return IceInternal.DispatchStatus.DispatchOperationNotExist;
    }
}
