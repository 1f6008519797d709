/*
 * Receives remote UCXInterface requests over Ice and turns each one into a call on a concrete
 * subclass, which supplies the Current-taking overload of every operation. The runtime calls
 * __dispatch with the operation name. That name is found by binary search in the sorted __all
 * table, and its index picks a static ___ helper. The helper reads the arguments from the request
 * stream in a fixed order, invokes the subclass method, and writes any out values and the
 * CCResultT reply. The overloads without a Current pass a null Current to the same subclass
 * methods, so local and remote callers reach one implementation, and the __ids table answers the
 * Ice type queries.
 */
package com.valmezo.cas.UCXServices;

import Ice.LongHolder;
import Ice.StringHolder;

import com.valmezo.cas.SharedTypes.QueueInfoT;
import com.valmezo.cas.UCDService.ServiceTypeT;

/**
 * Abstract base for servants. A subclass implements the Current-taking variants of the operations
 * declared by UCXInterface, while the overloads without a Current are final here and cannot be
 * overridden. An instance of such a subclass handles incoming requests through its inherited
 * __dispatch.
 */
public abstract class _UCXInterfaceDisp extends Ice.ObjectImpl implements UCXInterface
{
    /**
     * Always throws, so state can never be copied into a servant of this type through the
     * Ice.ObjectImpl copy hook.
     */
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Type ids this servant reports, kept in ascending order because ice_isA looks them up with
     * Arrays.binarySearch. "::Ice::Object" sorts before "::UCXServices::UCXInterface" because 'I'
     * precedes 'U'. Index 1 must stay the interface id, because ice_id and ice_staticId read that
     * slot. Callers of ice_ids receive this same array, not a copy, so it must not be modified.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::UCXServices::UCXInterface"
    };

    public boolean
    ice_isA(String s)
    {
        // A non-negative binarySearch index means s exactly equals one of the two ids, so only
        // those two strings answer true. Any other string, including a partial id such as
        // "UCXInterface", gives a negative insertion point and false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        // Same lookup as the one-argument form; the Current is accepted for the remote query path
        // and not consulted.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[]
    ice_ids()
    {
        // Returns the shared array itself, with the base Ice object id first and the interface id
        // second.
        return __ids;
    }

    public String[]
    ice_ids(Ice.Current __current)
    {
        // Remote form; ignores the Current and returns the same shared array as ice_ids().
        return __ids;
    }

    @Override
    public String
    ice_id()
    {
        // Index 1 holds the interface id, so this returns "::UCXServices::UCXInterface" rather
        // than the base "::Ice::Object" id.
        return __ids[1];
    }

    public String
    ice_id(Ice.Current __current)
    {
        // Remote form of ice_id; the Current is unused and the answer is the same interface id.
        return __ids[1];
    }

    public static String
    ice_staticId()
    {
        // Static form, so the interface id can be obtained without an instance; it reads the same
        // slot as ice_id.
        return __ids[1];
    }

    @Override
    public final CCResultT
    Assign(String enterpriseID, String serviceName, Ice.Identity ident, String deviceNumber)
    {
        // Local-call overload that forwards with a null Current. A subclass's Assign must
        // therefore handle a null Current when it is invoked directly, rather than through
        // __dispatch with a real one. Every other overload in this class without a Current follows
        // the same pattern.
        return Assign(enterpriseID, serviceName, ident, deviceNumber, null);
    }

    @Override
    public final CCResultT
    AssistService(long sessionID)
    {
        return AssistService(sessionID, null);
    }

    @Override
    public final CCResultT
    AssistServiceRetrieve(long sessionID)
    {
        return AssistServiceRetrieve(sessionID, null);
    }

    @Override
    public final CCResultT
    Consult(long sessionID, int deviceID, String deviceNumber, String srcUri, String dstUri, boolean dstIsUser)
    {
        return Consult(sessionID, deviceID, deviceNumber, srcUri, dstUri, dstIsUser, null);
    }

    @Override
    public final CCResultT
    ConsultConference(long sessionID, String deviceNumber)
    {
        return ConsultConference(sessionID, deviceNumber, null);
    }

    @Override
    public final CCResultT
    ConsultReconnect(long sessionID, String deviceNumber)
    {
        return ConsultReconnect(sessionID, deviceNumber, null);
    }

    @Override
    public final CCResultT
    ConsultTransfer(long sessionID, String deviceNumber)
    {
        return ConsultTransfer(sessionID, deviceNumber, null);
    }

    @Override
    public final CCResultT
    DeAssign(String enterpriseID, String deviceNumber)
    {
        return DeAssign(enterpriseID, deviceNumber, null);
    }

    @Override
    public final CCResultT
    Hold(long sessionID, int deviceID, String deviceNumber)
    {
        return Hold(sessionID, deviceID, deviceNumber, null);
    }

    /**
     * The caller supplies the LongHolder and StringHolder objects and reads the values the
     * implementation stores in them once the call returns. The same holder references are handed
     * on to the Current-taking overload.
     */
    @Override
    public final CCResultT
    InternalCall(String entID, String srcUri, String dstUri, int timeout, String setSrcUri, String setDstUri, boolean needRecord, String recordFile, LongHolder sessionID, StringHolder accountID)
    {
        return InternalCall(entID, srcUri, dstUri, timeout, setSrcUri, setDstUri, needRecord, recordFile, sessionID, accountID, null);
    }

    @Override
    public final CCResultT
    Monitor(long sessionID, String srcUri, String dstUri, boolean dstIsUser, String deviceNumber)
    {
        return Monitor(sessionID, srcUri, dstUri, dstIsUser, deviceNumber, null);
    }

    @Override
    public final CCResultT
    MonitorClearCall(long sessionID, String deviceNumber)
    {
        return MonitorClearCall(sessionID, deviceNumber, null);
    }

    @Override
    public final CCResultT
    MonitorIntrude(long sessionID, String deviceNumber)
    {
        return MonitorIntrude(sessionID, deviceNumber, null);
    }

    @Override
    public final CCResultT
    MonitorTearDown(long sessionID, String deviceNumber)
    {
        return MonitorTearDown(sessionID, deviceNumber, null);
    }

    @Override
    public final CCResultT
    OutboundCall(String entID, String srcUri, String dstUri, int timeout, String setSrcUri, String setDstUri, boolean needRecord, String recordFile, LongHolder sessionID, StringHolder accountID)
    {
        return OutboundCall(entID, srcUri, dstUri, timeout, setSrcUri, setDstUri, needRecord, recordFile, sessionID, accountID, null);
    }

    @Override
    public final CCResultT
    Release(long sessionID, int deviceID, String deviceNumber)
    {
        return Release(sessionID, deviceID, deviceNumber, null);
    }

    @Override
    public final void
    RouteResponseEnqueue(long sessionID, QueueInfoT queueInfo)
    {
        // Void forwarders like this return nothing to a local caller. Remotely, the matching
        // ___RouteResponseEnqueue writes no reply body either.
        RouteResponseEnqueue(sessionID, queueInfo, null);
    }

    @Override
    public final void
    RouteResponseFailed(long sessionID, ServiceTypeT targetService, java.util.Map<String, String> serviceData)
    {
        RouteResponseFailed(sessionID, targetService, serviceData, null);
    }

    @Override
    public final void
    RouteResponseSuccess(long sessionID, RouteResultT result)
    {
        RouteResponseSuccess(sessionID, result, null);
    }

    @Override
    public final CCResultT
    SendDTMF(long sessionID, int deviceID, String deviceNumber, String dtmf)
    {
        return SendDTMF(sessionID, deviceID, deviceNumber, dtmf, null);
    }

    @Override
    public final void
    SetServiceData(long sessionID, java.util.Map<String, String> serviceData)
    {
        SetServiceData(sessionID, serviceData, null);
    }

    @Override
    public final CCResultT
    ShiftService(long sessionID, int deviceID, String deviceNumber, ServiceTypeT targetService, java.util.Map<String, String> serviceData)
    {
        // serviceData is passed on as the very map reference the caller supplied, together with
        // the enum value naming the target service.
        return ShiftService(sessionID, deviceID, deviceNumber, targetService, serviceData, null);
    }

    @Override
    public final CCResultT
    SingleStepIntrude(long sessionID, String srcUri, String dstUri, boolean dstIsUser, String deviceNumber)
    {
        return SingleStepIntrude(sessionID, srcUri, dstUri, dstIsUser, deviceNumber, null);
    }

    @Override
    public final CCResultT
    Unhold(long sessionID, String deviceNumber)
    {
        return Unhold(sessionID, deviceNumber, null);
    }

    /**
     * Unmarshals an Assign request and marshals its reply. The mode check runs first, so a request
     * whose mode is not Normal is refused before any argument is read. Arguments are read in the
     * order enterpriseID, serviceName, ident, deviceNumber, which must match the order the caller
     * wrote them. Reading one field out of place would misalign every field after it. DispatchOK
     * tells the runtime the reply in the output stream is complete.
     */
    public static IceInternal.DispatchStatus
    ___Assign(UCXInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        // The input stream holds the encoded arguments and the output stream receives the reply;
        // both belong to the Incoming request being served.
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        String enterpriseID;
        enterpriseID = __is.readString();
        String serviceName;
        serviceName = __is.readString();
        Ice.Identity ident;
        // Identity is a struct, so a fresh instance is created and then filled in place from the
        // stream by its __read.
        ident = new Ice.Identity();
        ident.__read(__is);
        String deviceNumber;
        deviceNumber = __is.readString();
        // The live Current from the request is passed through, unlike the local overloads, which
        // pass null.
        CCResultT __ret = __obj.Assign(enterpriseID, serviceName, ident, deviceNumber, __current);
        __ret.__write(__os);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    /**
     * Same pattern as ___Assign, with two string arguments; the CCResultT is the only thing
     * written back.
     */
    public static IceInternal.DispatchStatus
    ___DeAssign(UCXInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        String enterpriseID;
        enterpriseID = __is.readString();
        String deviceNumber;
        deviceNumber = __is.readString();
        CCResultT __ret = __obj.DeAssign(enterpriseID, deviceNumber, __current);
        __ret.__write(__os);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    /**
     * Void operation with no out parameters, so only the input stream is fetched and nothing is
     * written. The reply carries no data beyond the DispatchOK status.
     */
    public static IceInternal.DispatchStatus
    ___RouteResponseEnqueue(UCXInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        long sessionID;
        sessionID = __is.readLong();
        QueueInfoT queueInfo;
        // QueueInfoT is read the same way as Identity in ___Assign: a new instance filled from the
        // stream.
        queueInfo = new QueueInfoT();
        queueInfo.__read(__is);
        __obj.RouteResponseEnqueue(sessionID, queueInfo, __current);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___RouteResponseSuccess(UCXInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        long sessionID;
        sessionID = __is.readLong();
        RouteResultT result;
        result = new RouteResultT();
        result.__read(__is);
        __obj.RouteResponseSuccess(sessionID, result, __current);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    /**
     * After sessionID, targetService is decoded by the enum's static __read. serviceData, a
     * String-to-String map, is then decoded by the ServiceDataTHelper reader from the UCDService
     * package, in that order. No reply data follows because the operation is void.
     */
    public static IceInternal.DispatchStatus
    ___RouteResponseFailed(UCXInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        long sessionID;
        sessionID = __is.readLong();
        ServiceTypeT targetService;
        targetService = ServiceTypeT.__read(__is);
        java.util.Map<String, String> serviceData;
        serviceData = com.valmezo.cas.UCDService.ServiceDataTHelper.read(__is);
        __obj.RouteResponseFailed(sessionID, targetService, serviceData, __current);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    /**
     * Reads a long, an int and a string in that order. ___Hold uses the same layout, while
     * ___Unhold leaves out deviceID.
     */
    public static IceInternal.DispatchStatus
    ___Release(UCXInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        long sessionID;
        sessionID = __is.readLong();
        int deviceID;
        deviceID = __is.readInt();
        String deviceNumber;
        deviceNumber = __is.readString();
        CCResultT __ret = __obj.Release(sessionID, deviceID, deviceNumber, __current);
        __ret.__write(__os);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___Hold(UCXInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        long sessionID;
        sessionID = __is.readLong();
        int deviceID;
        deviceID = __is.readInt();
        String deviceNumber;
        deviceNumber = __is.readString();
        CCResultT __ret = __obj.Hold(sessionID, deviceID, deviceNumber, __current);
        __ret.__write(__os);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___Unhold(UCXInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        long sessionID;
        sessionID = __is.readLong();
        String deviceNumber;
        deviceNumber = __is.readString();
        CCResultT __ret = __obj.Unhold(sessionID, deviceNumber, __current);
        __ret.__write(__os);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    /**
     * Reads eight in-parameters, from entID through recordFile, with timeout as an int and
     * needRecord as a boolean among the strings.
     */
    public static IceInternal.DispatchStatus
    ___OutboundCall(UCXInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        String entID;
        entID = __is.readString();
        String srcUri;
        srcUri = __is.readString();
        String dstUri;
        dstUri = __is.readString();
        int timeout;
        timeout = __is.readInt();
        String setSrcUri;
        setSrcUri = __is.readString();
        String setDstUri;
        setDstUri = __is.readString();
        boolean needRecord;
        needRecord = __is.readBool();
        String recordFile;
        recordFile = __is.readString();
        // Fresh holders are created for the two out-parameters, for the implementation to fill
        // during the call.
        LongHolder sessionID = new LongHolder();
        StringHolder accountID = new StringHolder();
        CCResultT __ret = __obj.OutboundCall(entID, srcUri, dstUri, timeout, setSrcUri, setDstUri, needRecord, recordFile, sessionID, accountID, __current);
        // Out-parameters are written before the return value: sessionID, then accountID, then the
        // CCResultT. The caller must read them back in exactly this order. A holder the
        // implementation leaves untouched is still written with its initial value, which is 0 for
        // the long.
        __os.writeLong(sessionID.value);
        __os.writeString(accountID.value);
        __ret.__write(__os);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    /**
     * Same wire layout as ___OutboundCall: the same eight inputs in the same order, then
     * sessionID, accountID and the result on the reply. The two differ only in which
     * implementation method they call.
     */
    public static IceInternal.DispatchStatus
    ___InternalCall(UCXInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        String entID;
        entID = __is.readString();
        String srcUri;
        srcUri = __is.readString();
        String dstUri;
        dstUri = __is.readString();
        int timeout;
        timeout = __is.readInt();
        String setSrcUri;
        setSrcUri = __is.readString();
        String setDstUri;
        setDstUri = __is.readString();
        boolean needRecord;
        needRecord = __is.readBool();
        String recordFile;
        recordFile = __is.readString();
        LongHolder sessionID = new LongHolder();
        StringHolder accountID = new StringHolder();
        CCResultT __ret = __obj.InternalCall(entID, srcUri, dstUri, timeout, setSrcUri, setDstUri, needRecord, recordFile, sessionID, accountID, __current);
        __os.writeLong(sessionID.value);
        __os.writeString(accountID.value);
        __ret.__write(__os);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    /**
     * Reads six arguments, with the boolean dstIsUser last. ___Monitor and ___SingleStepIntrude
     * instead read dstIsUser before deviceNumber, so each helper's field order is specific to its
     * own operation.
     */
    public static IceInternal.DispatchStatus
    ___Consult(UCXInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        long sessionID;
        sessionID = __is.readLong();
        int deviceID;
        deviceID = __is.readInt();
        String deviceNumber;
        deviceNumber = __is.readString();
        String srcUri;
        srcUri = __is.readString();
        String dstUri;
        dstUri = __is.readString();
        boolean dstIsUser;
        dstIsUser = __is.readBool();
        CCResultT __ret = __obj.Consult(sessionID, deviceID, deviceNumber, srcUri, dstUri, dstIsUser, __current);
        __ret.__write(__os);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    /**
     * Reads the pair sessionID and deviceNumber and replies with a CCResultT. ___ConsultTransfer,
     * ___ConsultConference, ___MonitorTearDown, ___MonitorIntrude and ___MonitorClearCall share
     * this layout.
     */
    public static IceInternal.DispatchStatus
    ___ConsultReconnect(UCXInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        long sessionID;
        sessionID = __is.readLong();
        String deviceNumber;
        deviceNumber = __is.readString();
        CCResultT __ret = __obj.ConsultReconnect(sessionID, deviceNumber, __current);
        __ret.__write(__os);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___ConsultTransfer(UCXInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        long sessionID;
        sessionID = __is.readLong();
        String deviceNumber;
        deviceNumber = __is.readString();
        CCResultT __ret = __obj.ConsultTransfer(sessionID, deviceNumber, __current);
        __ret.__write(__os);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___ConsultConference(UCXInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        long sessionID;
        sessionID = __is.readLong();
        String deviceNumber;
        deviceNumber = __is.readString();
        CCResultT __ret = __obj.ConsultConference(sessionID, deviceNumber, __current);
        __ret.__write(__os);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    /**
     * Reads sessionID, srcUri, dstUri, dstIsUser and deviceNumber in that order before calling
     * Monitor.
     */
    public static IceInternal.DispatchStatus
    ___Monitor(UCXInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        long sessionID;
        sessionID = __is.readLong();
        String srcUri;
        srcUri = __is.readString();
        String dstUri;
        dstUri = __is.readString();
        boolean dstIsUser;
        dstIsUser = __is.readBool();
        String deviceNumber;
        deviceNumber = __is.readString();
        CCResultT __ret = __obj.Monitor(sessionID, srcUri, dstUri, dstIsUser, deviceNumber, __current);
        __ret.__write(__os);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___MonitorTearDown(UCXInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        long sessionID;
        sessionID = __is.readLong();
        String deviceNumber;
        deviceNumber = __is.readString();
        CCResultT __ret = __obj.MonitorTearDown(sessionID, deviceNumber, __current);
        __ret.__write(__os);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    /**
     * Identical layout to ___Monitor; only the implementation method it reaches differs.
     */
    public static IceInternal.DispatchStatus
    ___SingleStepIntrude(UCXInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        long sessionID;
        sessionID = __is.readLong();
        String srcUri;
        srcUri = __is.readString();
        String dstUri;
        dstUri = __is.readString();
        boolean dstIsUser;
        dstIsUser = __is.readBool();
        String deviceNumber;
        deviceNumber = __is.readString();
        CCResultT __ret = __obj.SingleStepIntrude(sessionID, srcUri, dstUri, dstIsUser, deviceNumber, __current);
        __ret.__write(__os);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___MonitorIntrude(UCXInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        long sessionID;
        sessionID = __is.readLong();
        String deviceNumber;
        deviceNumber = __is.readString();
        CCResultT __ret = __obj.MonitorIntrude(sessionID, deviceNumber, __current);
        __ret.__write(__os);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___MonitorClearCall(UCXInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        long sessionID;
        sessionID = __is.readLong();
        String deviceNumber;
        deviceNumber = __is.readString();
        CCResultT __ret = __obj.MonitorClearCall(sessionID, deviceNumber, __current);
        __ret.__write(__os);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    /**
     * Reads sessionID, deviceID and deviceNumber, then decodes the enum and the map the same way
     * ___RouteResponseFailed does. Unlike that void operation, it writes a CCResultT reply.
     */
    public static IceInternal.DispatchStatus
    ___ShiftService(UCXInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        long sessionID;
        sessionID = __is.readLong();
        int deviceID;
        deviceID = __is.readInt();
        String deviceNumber;
        deviceNumber = __is.readString();
        ServiceTypeT targetService;
        targetService = ServiceTypeT.__read(__is);
        java.util.Map<String, String> serviceData;
        serviceData = com.valmezo.cas.UCDService.ServiceDataTHelper.read(__is);
        CCResultT __ret = __obj.ShiftService(sessionID, deviceID, deviceNumber, targetService, serviceData, __current);
        __ret.__write(__os);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    /**
     * The request body carries only the session id, and the reply is only the CCResultT.
     * ___AssistServiceRetrieve has the same shape.
     */
    public static IceInternal.DispatchStatus
    ___AssistService(UCXInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        long sessionID;
        sessionID = __is.readLong();
        CCResultT __ret = __obj.AssistService(sessionID, __current);
        __ret.__write(__os);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___AssistServiceRetrieve(UCXInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        long sessionID;
        sessionID = __is.readLong();
        CCResultT __ret = __obj.AssistServiceRetrieve(sessionID, __current);
        __ret.__write(__os);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    /**
     * dtmf is read as a string after deviceNumber and handed to the implementation without any
     * inspection here.
     */
    public static IceInternal.DispatchStatus
    ___SendDTMF(UCXInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        long sessionID;
        sessionID = __is.readLong();
        int deviceID;
        deviceID = __is.readInt();
        String deviceNumber;
        deviceNumber = __is.readString();
        String dtmf;
        dtmf = __is.readString();
        CCResultT __ret = __obj.SendDTMF(sessionID, deviceID, deviceNumber, dtmf, __current);
        __ret.__write(__os);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    /**
     * Void like the RouteResponse helpers, so no output stream is obtained. The decoded map goes
     * straight to the implementation.
     */
    public static IceInternal.DispatchStatus
    ___SetServiceData(UCXInterface __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        long sessionID;
        sessionID = __is.readLong();
        java.util.Map<String, String> serviceData;
        serviceData = com.valmezo.cas.UCDService.ServiceDataTHelper.read(__is);
        __obj.SetServiceData(sessionID, serviceData, __current);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    /**
     * Operation names in strictly ascending String order, which the Arrays.binarySearch in
     * __dispatch requires. Each name's index is also the case label that routes it. Java compares
     * by UTF-16 code unit, so every capitalized operation sorts before the lowercase ice_ entries.
     * Inserting a name such as "Park" between "OutboundCall" and "Release" would shift every later
     * index by one, so each affected case number would have to move with it.
     */
    private final static String[] __all =
    {
        "Assign",
        "AssistService",
        "AssistServiceRetrieve",
        "Consult",
        "ConsultConference",
        "ConsultReconnect",
        "ConsultTransfer",
        "DeAssign",
        "Hold",
        "InternalCall",
        "Monitor",
        "MonitorClearCall",
        "MonitorIntrude",
        "MonitorTearDown",
        "OutboundCall",
        "Release",
        "RouteResponseEnqueue",
        "RouteResponseFailed",
        "RouteResponseSuccess",
        "SendDTMF",
        "SetServiceData",
        "ShiftService",
        "SingleStepIntrude",
        "Unhold",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping"
    };

    public IceInternal.DispatchStatus
    __dispatch(IceInternal.Incoming in, Ice.Current __current)
    {
        // For example, "Hold" is found at index 8 and reaches ___Hold through case 8, and
        // "ice_ping" at index 27 reaches ___ice_ping. The match is case-sensitive, so "hold" is
        // not found.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        // A negative result is binarySearch's encoded insertion point, meaning no exact match. The
        // runtime is told the operation does not exist, and no argument is read.
        if(pos < 0)
        {
            return IceInternal.DispatchStatus.DispatchOperationNotExist;
        }

        switch(pos)
        {
            case 0:
            {
                return ___Assign(this, in, __current);
            }
            case 1:
            {
                return ___AssistService(this, in, __current);
            }
            case 2:
            {
                return ___AssistServiceRetrieve(this, in, __current);
            }
            case 3:
            {
                return ___Consult(this, in, __current);
            }
            case 4:
            {
                return ___ConsultConference(this, in, __current);
            }
            case 5:
            {
                return ___ConsultReconnect(this, in, __current);
            }
            case 6:
            {
                return ___ConsultTransfer(this, in, __current);
            }
            case 7:
            {
                return ___DeAssign(this, in, __current);
            }
            case 8:
            {
                return ___Hold(this, in, __current);
            }
            case 9:
            {
                return ___InternalCall(this, in, __current);
            }
            case 10:
            {
                return ___Monitor(this, in, __current);
            }
            case 11:
            {
                return ___MonitorClearCall(this, in, __current);
            }
            case 12:
            {
                return ___MonitorIntrude(this, in, __current);
            }
            case 13:
            {
                return ___MonitorTearDown(this, in, __current);
            }
            case 14:
            {
                return ___OutboundCall(this, in, __current);
            }
            case 15:
            {
                return ___Release(this, in, __current);
            }
            case 16:
            {
                return ___RouteResponseEnqueue(this, in, __current);
            }
            case 17:
            {
                return ___RouteResponseFailed(this, in, __current);
            }
            case 18:
            {
                return ___RouteResponseSuccess(this, in, __current);
            }
            case 19:
            {
                return ___SendDTMF(this, in, __current);
            }
            case 20:
            {
                return ___SetServiceData(this, in, __current);
            }
            case 21:
            {
                return ___ShiftService(this, in, __current);
            }
            case 22:
            {
                return ___SingleStepIntrude(this, in, __current);
            }
            case 23:
            {
                return ___Unhold(this, in, __current);
            }
            case 24:
            {
                // Indices 24 to 27 go to the ___ice_* helpers inherited from Ice.ObjectImpl, which
                // serve the built-in type queries and ping for remote callers.
                return ___ice_id(this, in, __current);
            }
            case 25:
            {
                return ___ice_ids(this, in, __current);
            }
            case 26:
            {
                return ___ice_isA(this, in, __current);
            }
            case 27:
            {
                return ___ice_ping(this, in, __current);
            }
        }

        // Every index from 0 to 27 in __all has a case above, so control arrives here only if the
        // table and the switch fall out of step. With assertions enabled that mismatch fails here;
        // otherwise the request is reported as a nonexistent operation.
        assert(false);
        return IceInternal.DispatchStatus.DispatchOperationNotExist;
    }

}
