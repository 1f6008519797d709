/*
 * Server-side skeleton for the RouterInterface remote interface: a subclass supplies the fourteen
 * operations that take an Ice.Current, and this class turns incoming requests into calls on them.
 * __dispatch looks up the requested operation name in the sorted __all table and jumps by index to
 * a static ___Op helper. Each helper checks the call mode, reads the in-parameters from the
 * request stream in order, invokes the operation, then writes out-parameters followed by the
 * return value to the reply. The type-identity methods answer from the sorted __ids table, and the
 * final overloads without a Current let local code call the same operations with a null Current.
 */
package com.valmezo.cas.CAS4IVR;

import com.valmezo.cas.SharedTypes.PlayListTHelper;
import com.valmezo.cas.SharedTypes.PlayListTHolder;
import com.valmezo.cas.SharedTypes.QueueInfoTHolder;
import com.valmezo.cas.UCDService.ServiceDataTHelper;
import com.valmezo.cas.UCDService.ServiceDataTHolder;
import com.valmezo.cas.UCDService.SessionInfoT;

/**
 * Abstract because none of the operations that take an Ice.Current are implemented here; a
 * concrete servant extends this class and supplies them.
 */
public abstract class _RouterInterfaceDisp extends Ice.ObjectImpl implements RouterInterface
{
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        // Any request to copy state from another object fails with CloneNotSupportedException, and
        // nothing is copied.
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Type ids this object answers to, kept in ascending String order because ice_isA
     * binary-searches the array and ice_id takes element 0 as the interface's own id;
     * "::CAS4IVR::RouterInterface" sorts first because 'C' precedes 'I'.
     */
    public static final String[] __ids =
    {
        "::CAS4IVR::RouterInterface",
        "::Ice::Object"
    };

    public boolean
    ice_isA(String s)
    {
        // binarySearch returns a non-negative index only on an exact match, so
        // ice_isA("::Ice::Object") finds index 1 and returns true, while any other string,
        // including one that differs only in case, yields a negative insertion point and false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        // The Current is ignored, so the answer depends only on the type-id string.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[]
    ice_ids()
    {
        // Returns the shared static array itself rather than a copy, so callers must not write
        // into it: a change would affect every instance and could break the sort order that binary
        // search relies on.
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
        // Index 0 holds the interface's own id, not the base "::Ice::Object".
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
        // Static, so the type id can be read without an instance.
        return __ids[0];
    }

    /**
     * Local-call convenience: forwards to the operation that takes a Current, passing null, so
     * implementations must not assume __current is non-null; every final overload below follows
     * the same pattern.
     */
    public final boolean
    ConferenceJoin(String ivrDN)
    {
        return ConferenceJoin(ivrDN, null);
    }

    public final boolean
    ConsultationCall(String ivrDN, String agentDN, int consultType)
    {
        return ConsultationCall(ivrDN, agentDN, consultType, null);
    }

    /**
     * queueInfo is an out-parameter: the implementation fills queueInfo.value and the caller reads
     * it after the call returns.
     */
    public final boolean
    GetQueueInfo(long sessionID, QueueInfoTHolder queueInfo)
    {
        return GetQueueInfo(sessionID, queueInfo, null);
    }

    public final boolean
    GetServiceData(long sessionID, ServiceDataTHolder // session service data 
                       serviceData)
    {
        return GetServiceData(sessionID, serviceData, null);
    }

    /**
     * sessionID is an out-parameter: the implementation sets it through the LongHolder.
     */
    public final boolean
    GetSessionIDByDN(Ice.Identity ident, String serviceName, String ivrDN, Ice.LongHolder sessionID)
    {
        return GetSessionIDByDN(ident, serviceName, ivrDN, sessionID, null);
    }

    public final void
    ReRoute(long sessionID)
    {
        ReRoute(sessionID, null);
    }

    public final void
    RouteCancel(long sessionID)
    {
        RouteCancel(sessionID, null);
    }

    public final void
    RouteFailCancel(long sessionID, String remoteUri, String failReason)
    {
        RouteFailCancel(sessionID, remoteUri, failReason, null);
    }

    /**
     * playList is an out-parameter that the implementation fills through its holder.
     */
    public final boolean
    RoutePrepare(long sessionID, String localUri, String remoteUri, PlayListTHolder playList)
    {
        return RoutePrepare(sessionID, localUri, remoteUri, playList, null);
    }

    public final void
    RouteRequire(SessionInfoT sessionInfo)
    {
        RouteRequire(sessionInfo, null);
    }

    public final boolean
    SetServiceData(long sessionID,
                       java.util.Map<String, String> serviceData)
    {
        return SetServiceData(sessionID, serviceData, null);
    }

    public final boolean
    SingleStepConference(String agentDN, String ivrDN, int mode)
    {
        return SingleStepConference(agentDN, ivrDN, mode, null);
    }

    public final boolean
    SingleStepTransfer(String ivrDN, String agentDN)
    {
        return SingleStepTransfer(ivrDN, agentDN, null);
    }

    public final boolean
    TransferCall(String agentDN)
    {
        return TransferCall(agentDN, null);
    }

    public static IceInternal.DispatchStatus
    ___GetSessionIDByDN(RouterInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // Passes Normal, the mode this operation is declared with, to the inherited check together
        // with the mode the request carries, before any parameter is read.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        // In-parameters are read in declaration order: identity, then serviceName, then ivrDN. The
        // stream carries no field tags, so reordering these reads would assign the values to the
        // wrong parameters.
        Ice.Identity ident = new Ice.Identity();
        ident.__read(__is);
        String serviceName;
        serviceName = __is.readString();
        String ivrDN;
        ivrDN = __is.readString();
        // A fresh holder for the out-parameter; if the implementation never sets it, the reply
        // carries the holder's initial long value of 0.
        Ice.LongHolder sessionID = new Ice.LongHolder();
        boolean __ret = __obj.GetSessionIDByDN(ident, serviceName, ivrDN, sessionID, __current);
        // The reply layout is the out-parameters first and the boolean result last.
        __os.writeLong(sessionID.value);
        __os.writeBool(__ret);
        // DispatchOK is reached only when the implementation returns normally; an exception it
        // throws propagates out of this helper.
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___RoutePrepare(RouterInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        long sessionID;
        sessionID = __is.readLong();
        String localUri;
        localUri = __is.readString();
        String remoteUri;
        remoteUri = __is.readString();
        PlayListTHolder playList = new PlayListTHolder();
        boolean __ret = __obj.RoutePrepare(sessionID, localUri, remoteUri, playList, __current);
        // Writes whatever the implementation placed in playList.value, encoded by PlayListTHelper.
        PlayListTHelper.write(__os, playList.value);
        __os.writeBool(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___RouteRequire(RouterInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        SessionInfoT sessionInfo = new SessionInfoT();
        // The whole SessionInfoT struct is read in place by its own __read method.
        sessionInfo.__read(__is);
        // Void operation with no out-parameters, so no output stream is fetched and nothing is
        // written to the reply.
        __obj.RouteRequire(sessionInfo, __current);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___ReRoute(RouterInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        long sessionID;
        sessionID = __is.readLong();
        __obj.ReRoute(sessionID, __current);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___RouteCancel(RouterInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        long sessionID;
        sessionID = __is.readLong();
        __obj.RouteCancel(sessionID, __current);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___RouteFailCancel(RouterInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        long sessionID;
        sessionID = __is.readLong();
        String remoteUri;
        remoteUri = __is.readString();
        String failReason;
        failReason = __is.readString();
        // The two strings are passed on in the order they were read: remoteUri first, then
        // failReason.
        __obj.RouteFailCancel(sessionID, remoteUri, failReason, __current);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___GetQueueInfo(RouterInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        long sessionID;
        sessionID = __is.readLong();
        QueueInfoTHolder queueInfo = new QueueInfoTHolder();
        boolean __ret = __obj.GetQueueInfo(sessionID, queueInfo, __current);
        // Dereferences queueInfo.value, so the implementation must leave a non-null struct there
        // even when it returns false; otherwise this line throws NullPointerException.
        queueInfo.value.__write(__os);
        __os.writeBool(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___SingleStepTransfer(RouterInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        String ivrDN;
        ivrDN = __is.readString();
        String agentDN;
        agentDN = __is.readString();
        boolean __ret = __obj.SingleStepTransfer(ivrDN, agentDN, __current);
        __os.writeBool(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___ConsultationCall(RouterInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        String ivrDN;
        ivrDN = __is.readString();
        String agentDN;
        agentDN = __is.readString();
        int consultType;
        // consultType is read as a 32-bit int after the two strings, matching the parameter order
        // of ConsultationCall.
        consultType = __is.readInt();
        boolean __ret = __obj.ConsultationCall(ivrDN, agentDN, consultType, __current);
        __os.writeBool(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___TransferCall(RouterInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        String agentDN;
        agentDN = __is.readString();
        boolean __ret = __obj.TransferCall(agentDN, __current);
        __os.writeBool(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___ConferenceJoin(RouterInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        String ivrDN;
        ivrDN = __is.readString();
        boolean __ret = __obj.ConferenceJoin(ivrDN, __current);
        __os.writeBool(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___SingleStepConference(RouterInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        String agentDN;
        agentDN = __is.readString();
        String ivrDN;
        ivrDN = __is.readString();
        int mode;
        // Note that the strings arrive in the order agentDN then ivrDN here, the reverse of
        // SingleStepTransfer, followed by the int mode.
        mode = __is.readInt();
        boolean __ret = __obj.SingleStepConference(agentDN, ivrDN, mode, __current);
        __os.writeBool(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___SetServiceData(RouterInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        long sessionID;
        sessionID = __is.readLong();
        java.util.Map<String, String> serviceData;
        // The map is decoded by ServiceDataTHelper, the same helper that encodes the reply map in
        // ___GetServiceData.
        serviceData = ServiceDataTHelper.read(__is);
        boolean __ret = __obj.SetServiceData(sessionID, serviceData, __current);
        __os.writeBool(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___GetServiceData(RouterInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        long sessionID;
        sessionID = __is.readLong();
        ServiceDataTHolder serviceData = new ServiceDataTHolder();
        boolean __ret = __obj.GetServiceData(sessionID, serviceData, __current);
        // Writes the map left in serviceData.value, followed by the boolean result.
        ServiceDataTHelper.write(__os, serviceData.value);
        __os.writeBool(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    /**
     * Operation names sorted in ascending String.compareTo order, which puts uppercase before
     * lowercase, so the four ice_ names come last. Each name's index is its case number in
     * __dispatch, so adding an operation means inserting it in sorted position and renumbering
     * every later case.
     */
    private final static String[] __all =
    {
        "ConferenceJoin",
        "ConsultationCall",
        "GetQueueInfo",
        "GetServiceData",
        "GetSessionIDByDN",
        "ReRoute",
        "RouteCancel",
        "RouteFailCancel",
        "RoutePrepare",
        "RouteRequire",
        "SetServiceData",
        "SingleStepConference",
        "SingleStepTransfer",
        "TransferCall",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping"
    };

    public IceInternal.DispatchStatus
    __dispatch(IceInternal.Incoming in, Ice.Current __current)
    {
        // Example: the operation "RoutePrepare" is found at index 8 and dispatched to
        // ___RoutePrepare; a name missing from the table, or differing only in case, gives a
        // negative result.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            // An unknown operation is reported as a status value rather than thrown.
            return IceInternal.DispatchStatus.DispatchOperationNotExist;
        }

        switch(pos)
        {
            case 0:
            {
                return ___ConferenceJoin(this, in, __current);
            }
            case 1:
            {
                return ___ConsultationCall(this, in, __current);
            }
            case 2:
            {
                return ___GetQueueInfo(this, in, __current);
            }
            case 3:
            {
                return ___GetServiceData(this, in, __current);
            }
            case 4:
            {
                return ___GetSessionIDByDN(this, in, __current);
            }
            case 5:
            {
                return ___ReRoute(this, in, __current);
            }
            case 6:
            {
                return ___RouteCancel(this, in, __current);
            }
            case 7:
            {
                return ___RouteFailCancel(this, in, __current);
            }
            case 8:
            {
                return ___RoutePrepare(this, in, __current);
            }
            case 9:
            {
                return ___RouteRequire(this, in, __current);
            }
            case 10:
            {
                return ___SetServiceData(this, in, __current);
            }
            case 11:
            {
                return ___SingleStepConference(this, in, __current);
            }
            case 12:
            {
                return ___SingleStepTransfer(this, in, __current);
            }
            case 13:
            {
                return ___TransferCall(this, in, __current);
            }
            // Indexes 14 to 17 go to handlers for the standard object operations, which are not
            // defined in this class.
            case 14:
            {
                return ___ice_id(this, in, __current);
            }
            case 15:
            {
                return ___ice_ids(this, in, __current);
            }
            case 16:
            {
                return ___ice_isA(this, in, __current);
            }
            case 17:
            {
                return ___ice_ping(this, in, __current);
            }
        }

        // Unreachable while every index of __all has a case; the return still gives a defined
        // result when assertions are disabled.
        assert(false);
        return IceInternal.DispatchStatus.DispatchOperationNotExist;
    }
}
