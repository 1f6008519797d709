/*
 * Client-side stubs that turn each remote call on this interface into one synchronous Ice request
 * over a single connection. Every method follows the same sequence: it takes an Outgoing from the
 * inherited connection for the inherited reference, writes its arguments into the request stream
 * in a fixed order, and calls invoke. It then reads the reply and, in a finally block, hands the
 * Outgoing back to the connection. A reply flagged as not ok is decoded, and any user exception in
 * it is rethrown as UnknownUserException, while local errors met while reading the reply are
 * wrapped so the caller treats the request as already sent. Twenty methods return a CCResultT;
 * RouteResponseEnqueue, RouteResponseFailed, RouteResponseSuccess and SetServiceData return
 * nothing.
 */
package com.valmezo.cas.UCXServices;

import Ice.Identity;
import Ice.LocalException;
import Ice.LongHolder;
import Ice.OperationMode;
import Ice.StringHolder;
import Ice.UnknownUserException;
import Ice.UserException;
import Ice._ObjectDelM;

import IceInternal.BasicStream;
import IceInternal.LocalExceptionWrapper;
import IceInternal.Outgoing;

import com.valmezo.cas.SharedTypes.QueueInfoT;
import com.valmezo.cas.UCDService.ServiceDataTHelper;
import com.valmezo.cas.UCDService.ServiceTypeT;

import java.util.Map;

/**
 * Final delegate that implements _UCXInterfaceDel by marshaling straight onto a connection. The
 * __connection, __reference and __compress it uses are not declared here, so they come from
 * _ObjectDelM. It declares no fields of its own, so each method call stands alone and shares
 * nothing with the others beyond those inherited values.
 */
public final class _UCXInterfaceDelM extends _ObjectDelM implements _UCXInterfaceDel
{

    /**
     * Sends the Assign request and returns the CCResultT decoded from the reply. The write order
     * enterpriseID, serviceName, ident, deviceNumber is the layout the receiver reads back by
     * position. Reordering these writes would still compile but would shift every value the other
     * side decodes.
     */
    @Override
    public CCResultT
    Assign(String enterpriseID, String serviceName, Identity ident, String deviceNumber, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        // The operation name string must match the remote operation exactly. Normal mode marks the
        // call as not idempotent, and __ctx travels with the request as its context map. The
        // Outgoing obtained here belongs to this call until the finally block returns it.
        Outgoing __outS = __connection.getOutgoing(__reference, "Assign", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                // Marshaling happens before anything is sent. A LocalException raised here is
                // passed to the Outgoing's abort at a point where the request has not yet gone
                // out.
                BasicStream __os = __outS.os();
                __os.writeString(enterpriseID);
                __os.writeString(serviceName);
                // Identity is a struct that writes itself through __write. A null ident fails here
                // with NullPointerException, which is not a LocalException, so it skips the catch
                // below and only the finally block runs.
                ident.__write(__os);
                __os.writeString(deviceNumber);
            }
            catch(LocalException __ex)
            {
                __outS.abort(__ex);
            }
            // invoke sends the request and waits for the reply. It sits outside the following try,
            // so exceptions it throws are not wrapped by this method. A false result means the
            // reply stream holds an exception instead of results.
            boolean __ok = __outS.invoke();
            CCResultT __ret;
            try
            {
                BasicStream __is = __outS.is();
                if(!__ok)
                {
                    try
                    {
                        // throwException decodes the exception carried in the reply and throws it.
                        // The method signature declares no user exceptions, so any user exception
                        // is replaced by UnknownUserException carrying only its type name from
                        // ice_name. Local exceptions raised while decoding fall through to the
                        // outer catch.
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name());
                    }
                }
                // Reached only when the reply was ok; the whole result struct is read by
                // CCResultT's own reader.
                __ret = CCResultT.__read(__is);
            }
            catch(LocalException __ex)
            {
                // At this point the request has already been sent, so a failure while reading the
                // reply is wrapped with false as its retry flag. The operation may already have
                // run on the server, and passing true here would allow a second delivery of a
                // non-idempotent call.
                throw new LocalExceptionWrapper(__ex, false);
            }
            return __ret;
        }
        finally
        {
            // Runs on every exit path, whether marshaling, invoke or reading the reply threw, or
            // the method returned normally. This guarantees the Outgoing taken at the start goes
            // back to the connection exactly once.
            __connection.reclaimOutgoing(__outS);
        }
    }

    /**
     * Sends only the session ID as a long and returns the decoded CCResultT. It uses the same
     * acquire, marshal, invoke, read and reclaim sequence as Assign, with a one-field request
     * body.
     */
    @Override
    public CCResultT
    AssistService(long sessionID, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        // Each method asks for its own Outgoing by operation name. Sharing one between calls would
        // mix request bodies, which is why every method reclaims its Outgoing in finally.
        Outgoing __outS = __connection.getOutgoing(__reference, "AssistService", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __outS.os();
                __os.writeLong(sessionID);
            }
            catch(LocalException __ex)
            {
                __outS.abort(__ex);
            }
            // The boolean from invoke is kept only to decide, inside the next try, whether the
            // reply is an exception or a normal result.
            boolean __ok = __outS.invoke();
            CCResultT __ret;
            try
            {
                BasicStream __is = __outS.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        // A user exception in the reply is reported only by name, because this
                        // operation declares none the caller could catch by type.
                        throw new UnknownUserException(__ex.ice_name());
                    }
                }
                __ret = CCResultT.__read(__is);
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
            return __ret;
        }
        finally
        {
            __connection.reclaimOutgoing(__outS);
        }
    }

    /**
     * Same wire shape as AssistService, with one long argument and a CCResultT reply. The
     * operation name passed to getOutgoing is the only thing that tells the two requests apart.
     */
    @Override
    public CCResultT
    AssistServiceRetrieve(long sessionID, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        // Keeping "AssistServiceRetrieve" distinct from "AssistService" matters, because the body
        // bytes for a given sessionID are identical for both.
        Outgoing __outS = __connection.getOutgoing(__reference, "AssistServiceRetrieve", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __outS.os();
                __os.writeLong(sessionID);
            }
            catch(LocalException __ex)
            {
                __outS.abort(__ex);
            }
            boolean __ok = __outS.invoke();
            CCResultT __ret;
            try
            {
                BasicStream __is = __outS.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name());
                    }
                }
                __ret = CCResultT.__read(__is);
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
            return __ret;
        }
        finally
        {
            __connection.reclaimOutgoing(__outS);
        }
    }

    /**
     * Writes six arguments in the order long, int, three strings, bool, and returns the decoded
     * CCResultT. Both the int deviceID and the string deviceNumber are sent; nothing here checks
     * that they agree.
     */
    @Override
    public CCResultT
    Consult(long sessionID, int deviceID, String deviceNumber, String srcUri, String dstUri, boolean dstIsUser, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __outS = __connection.getOutgoing(__reference, "Consult", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __outS.os();
                __os.writeLong(sessionID);
                __os.writeInt(deviceID);
                __os.writeString(deviceNumber);
                __os.writeString(srcUri);
                __os.writeString(dstUri);
                // The boolean goes last. The receiver reads fields by position, so moving
                // dstIsUser ahead of the URIs would misplace every value after it.
                __os.writeBool(dstIsUser);
            }
            catch(LocalException __ex)
            {
                __outS.abort(__ex);
            }
            boolean __ok = __outS.invoke();
            CCResultT __ret;
            try
            {
                BasicStream __is = __outS.is();
                if(!__ok)
                {
                    try
                    {
                        // Only a non-ok reply reaches this decode step. An ok reply skips straight
                        // to reading the result struct.
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name());
                    }
                }
                __ret = CCResultT.__read(__is);
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
            return __ret;
        }
        finally
        {
            __connection.reclaimOutgoing(__outS);
        }
    }

    /**
     * Sends the session ID followed by the device number and returns the decoded CCResultT.
     * ConsultConference, ConsultReconnect, ConsultTransfer, MonitorClearCall, MonitorIntrude,
     * MonitorTearDown and Unhold all share this long-then-string layout and differ only in
     * operation name.
     */
    @Override
    public CCResultT
    ConsultConference(long sessionID, String deviceNumber, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __outS = __connection.getOutgoing(__reference, "ConsultConference", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __outS.os();
                __os.writeLong(sessionID);
                __os.writeString(deviceNumber);
            }
            catch(LocalException __ex)
            {
                __outS.abort(__ex);
            }
            // invoke blocks the calling thread until the reply arrives or the runtime reports a
            // failure; no asynchronous path exists in this class.
            boolean __ok = __outS.invoke();
            CCResultT __ret;
            try
            {
                BasicStream __is = __outS.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name());
                    }
                }
                // For a session like 7 with device "1001", the request body is the long 7 and then
                // the string "1001", and the reply body here is a single CCResultT.
                __ret = CCResultT.__read(__is);
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
            return __ret;
        }
        finally
        {
            __connection.reclaimOutgoing(__outS);
        }
    }

    /**
     * Same layout as ConsultConference. The reply is read only after the ok check, so a failed
     * call never yields a partly read CCResultT.
     */
    @Override
    public CCResultT
    ConsultReconnect(long sessionID, String deviceNumber, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __outS = __connection.getOutgoing(__reference, "ConsultReconnect", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __outS.os();
                __os.writeLong(sessionID);
                __os.writeString(deviceNumber);
            }
            catch(LocalException __ex)
            {
                __outS.abort(__ex);
            }
            boolean __ok = __outS.invoke();
            CCResultT __ret;
            try
            {
                BasicStream __is = __outS.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name());
                    }
                }
                __ret = CCResultT.__read(__is);
            }
            catch(LocalException __ex)
            {
                // Wrapping rather than rethrowing keeps the caller from treating a reply-side
                // failure as one that happened before sending.
                throw new LocalExceptionWrapper(__ex, false);
            }
            return __ret;
        }
        finally
        {
            __connection.reclaimOutgoing(__outS);
        }
    }

    /**
     * Sends session ID then device number under the ConsultTransfer name and returns the decoded
     * CCResultT; its body is identical to ConsultReconnect's.
     */
    @Override
    public CCResultT
    ConsultTransfer(long sessionID, String deviceNumber, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __outS = __connection.getOutgoing(__reference, "ConsultTransfer", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __outS.os();
                __os.writeLong(sessionID);
                __os.writeString(deviceNumber);
            }
            catch(LocalException __ex)
            {
                __outS.abort(__ex);
            }
            boolean __ok = __outS.invoke();
            CCResultT __ret;
            try
            {
                BasicStream __is = __outS.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name());
                    }
                }
                __ret = CCResultT.__read(__is);
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
            return __ret;
        }
        finally
        {
            __connection.reclaimOutgoing(__outS);
        }
    }

    /**
     * Sends two strings, the enterprise ID then the device number, with no session ID, and returns
     * the decoded CCResultT. Unlike Assign, it passes neither a service name nor an Identity.
     */
    @Override
    public CCResultT
    DeAssign(String enterpriseID, String deviceNumber, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __outS = __connection.getOutgoing(__reference, "DeAssign", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __outS.os();
                __os.writeString(enterpriseID);
                __os.writeString(deviceNumber);
            }
            catch(LocalException __ex)
            {
                __outS.abort(__ex);
            }
            boolean __ok = __outS.invoke();
            CCResultT __ret;
            try
            {
                BasicStream __is = __outS.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name());
                    }
                }
                __ret = CCResultT.__read(__is);
            }
            catch(LocalException __ex)
            {
                // Any LocalException thrown while reading the reply, including a short or
                // malformed CCResultT, lands here.
                throw new LocalExceptionWrapper(__ex, false);
            }
            return __ret;
        }
        finally
        {
            __connection.reclaimOutgoing(__outS);
        }
    }

    /**
     * Sends session ID, device ID and device number, the same three-field layout that Release
     * uses, and returns the decoded CCResultT. Unhold, by contrast, sends no device ID.
     */
    @Override
    public CCResultT
    Hold(long sessionID, int deviceID, String deviceNumber, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __outS = __connection.getOutgoing(__reference, "Hold", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __outS.os();
                __os.writeLong(sessionID);
                __os.writeInt(deviceID);
                __os.writeString(deviceNumber);
            }
            catch(LocalException __ex)
            {
                // A marshaling failure goes to abort and never reaches invoke. No partial Hold
                // request is sent for a stream that failed halfway.
                __outS.abort(__ex);
            }
            boolean __ok = __outS.invoke();
            CCResultT __ret;
            try
            {
                BasicStream __is = __outS.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name());
                    }
                }
                __ret = CCResultT.__read(__is);
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
            return __ret;
        }
        finally
        {
            __connection.reclaimOutgoing(__outS);
        }
    }

    /**
     * Places a call described by eight input arguments and returns two values through the holders
     * besides the CCResultT. The holders are filled only on an ok reply that reads through
     * cleanly. If the call fails earlier, they keep whatever the caller put in them. Both holders
     * must be non-null, or the assignments throw NullPointerException after the reply has arrived.
     */
    @Override
    public CCResultT
    InternalCall(String entID, String srcUri, String dstUri, int timeout, String setSrcUri, String setDstUri, boolean needRecord, String recordFile, LongHolder sessionID, StringHolder accountID, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __outS = __connection.getOutgoing(__reference, "InternalCall", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __outS.os();
                __os.writeString(entID);
                __os.writeString(srcUri);
                __os.writeString(dstUri);
                // timeout is written as a 32-bit int between the destination URI and the two
                // override URIs. Its position, not its name, is what the receiver relies on.
                __os.writeInt(timeout);
                __os.writeString(setSrcUri);
                __os.writeString(setDstUri);
                __os.writeBool(needRecord);
                // recordFile is written even when needRecord is false, because every field of the
                // layout is always present on the wire.
                __os.writeString(recordFile);
            }
            catch(LocalException __ex)
            {
                __outS.abort(__ex);
            }
            boolean __ok = __outS.invoke();
            CCResultT __ret;
            try
            {
                // The reply stream comes from the same Outgoing that carried the request. It is
                // valid only until the finally block reclaims that Outgoing.
                BasicStream __is = __outS.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name());
                    }
                }
                // Out parameters precede the return value in the reply, so sessionID and accountID
                // must be read first and in this order. Reading CCResultT first would misparse the
                // stream. For example, a reply carrying 42 and "a1" gives sessionID.value == 42
                // and accountID.value == "a1", and only then the result.
                sessionID.value = __is.readLong();
                accountID.value = __is.readString();
                __ret = CCResultT.__read(__is);
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
            return __ret;
        }
        finally
        {
            __connection.reclaimOutgoing(__outS);
        }
    }

    /**
     * Sends session ID, two URIs, the dstIsUser flag and the device number, and returns the
     * decoded CCResultT. SingleStepIntrude sends the identical layout. Here the flag comes before
     * deviceNumber, whereas Consult writes the device number before the URIs.
     */
    @Override
    public CCResultT
    Monitor(long sessionID, String srcUri, String dstUri, boolean dstIsUser, String deviceNumber, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __outS = __connection.getOutgoing(__reference, "Monitor", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __outS.os();
                __os.writeLong(sessionID);
                __os.writeString(srcUri);
                __os.writeString(dstUri);
                __os.writeBool(dstIsUser);
                __os.writeString(deviceNumber);
            }
            catch(LocalException __ex)
            {
                __outS.abort(__ex);
            }
            // Nothing is read from the reply before this point, so a failure inside invoke leaves
            // no partial state in this method.
            boolean __ok = __outS.invoke();
            CCResultT __ret;
            try
            {
                BasicStream __is = __outS.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name());
                    }
                }
                __ret = CCResultT.__read(__is);
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
            return __ret;
        }
        finally
        {
            __connection.reclaimOutgoing(__outS);
        }
    }

    /**
     * Sends session ID then device number under the MonitorClearCall name and returns the decoded
     * CCResultT.
     */
    @Override
    public CCResultT
    MonitorClearCall(long sessionID, String deviceNumber, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __outS = __connection.getOutgoing(__reference, "MonitorClearCall", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __outS.os();
                __os.writeLong(sessionID);
                __os.writeString(deviceNumber);
            }
            catch(LocalException __ex)
            {
                __outS.abort(__ex);
            }
            // As in the other CCResultT methods, __ret is assigned only inside the try, and the
            // method returns it only when no exception escaped.
            boolean __ok = __outS.invoke();
            CCResultT __ret;
            try
            {
                BasicStream __is = __outS.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name());
                    }
                }
                __ret = CCResultT.__read(__is);
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
            return __ret;
        }
        finally
        {
            __connection.reclaimOutgoing(__outS);
        }
    }

    /**
     * Sends session ID then device number under the MonitorIntrude name and returns the decoded
     * CCResultT. It differs from SingleStepIntrude, which also sends the URIs and the dstIsUser
     * flag.
     */
    @Override
    public CCResultT
    MonitorIntrude(long sessionID, String deviceNumber, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __outS = __connection.getOutgoing(__reference, "MonitorIntrude", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __outS.os();
                __os.writeLong(sessionID);
                __os.writeString(deviceNumber);
            }
            catch(LocalException __ex)
            {
                __outS.abort(__ex);
            }
            // The ok flag separates the two reply shapes: false means an encoded exception, true
            // means the CCResultT follows.
            boolean __ok = __outS.invoke();
            CCResultT __ret;
            try
            {
                BasicStream __is = __outS.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name());
                    }
                }
                __ret = CCResultT.__read(__is);
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
            return __ret;
        }
        finally
        {
            __connection.reclaimOutgoing(__outS);
        }
    }

    /**
     * Sends session ID then device number under the MonitorTearDown name and returns the decoded
     * CCResultT.
     */
    @Override
    public CCResultT
    MonitorTearDown(long sessionID, String deviceNumber, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __outS = __connection.getOutgoing(__reference, "MonitorTearDown", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __outS.os();
                __os.writeLong(sessionID);
                __os.writeString(deviceNumber);
            }
            catch(LocalException __ex)
            {
                __outS.abort(__ex);
            }
            // A failure during sending surfaces from invoke itself and is not passed through the
            // LocalExceptionWrapper below.
            boolean __ok = __outS.invoke();
            CCResultT __ret;
            try
            {
                BasicStream __is = __outS.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name());
                    }
                }
                __ret = CCResultT.__read(__is);
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
            return __ret;
        }
        finally
        {
            __connection.reclaimOutgoing(__outS);
        }
    }

    /**
     * Argument list, wire order and reply handling match InternalCall exactly: the out parameters
     * come first, then the CCResultT. Only the operation name sent to getOutgoing differs.
     */
    @Override
    public CCResultT
    OutboundCall(String entID, String srcUri, String dstUri, int timeout, String setSrcUri, String setDstUri, boolean needRecord, String recordFile, LongHolder sessionID, StringHolder accountID, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __outS = __connection.getOutgoing(__reference, "OutboundCall", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __outS.os();
                __os.writeString(entID);
                __os.writeString(srcUri);
                __os.writeString(dstUri);
                __os.writeInt(timeout);
                __os.writeString(setSrcUri);
                __os.writeString(setDstUri);
                __os.writeBool(needRecord);
                __os.writeString(recordFile);
            }
            catch(LocalException __ex)
            {
                __outS.abort(__ex);
            }
            // The eight arguments must all be marshaled before invoke. A LocalException during
            // marshaling went to abort above, and invoke is reached only after marshaling
            // completed.
            boolean __ok = __outS.invoke();
            CCResultT __ret;
            try
            {
                BasicStream __is = __outS.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name());
                    }
                }
                // sessionID is filled before accountID and before the return value, matching the
                // reply order. On a non-ok reply, the exception is thrown before these lines and
                // neither holder is touched.
                sessionID.value = __is.readLong();
                accountID.value = __is.readString();
                __ret = CCResultT.__read(__is);
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
            return __ret;
        }
        finally
        {
            __connection.reclaimOutgoing(__outS);
        }
    }

    /**
     * Sends session ID, device ID and device number under the Release name and returns the decoded
     * CCResultT; its body matches Hold's.
     */
    @Override
    public CCResultT
    Release(long sessionID, int deviceID, String deviceNumber, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __outS = __connection.getOutgoing(__reference, "Release", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __outS.os();
                __os.writeLong(sessionID);
                __os.writeInt(deviceID);
                __os.writeString(deviceNumber);
            }
            catch(LocalException __ex)
            {
                __outS.abort(__ex);
            }
            // The reply is awaited even though Release only reports an outcome, because that
            // outcome is the CCResultT read below.
            boolean __ok = __outS.invoke();
            CCResultT __ret;
            try
            {
                BasicStream __is = __outS.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name());
                    }
                }
                __ret = CCResultT.__read(__is);
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
            return __ret;
        }
        finally
        {
            __connection.reclaimOutgoing(__outS);
        }
    }

    /**
     * Sends the session ID and a QueueInfoT struct and returns nothing. The reply is still awaited
     * and checked, so a failed remote call surfaces as an exception even with no result to read.
     */
    @Override
    public void
    RouteResponseEnqueue(long sessionID, QueueInfoT queueInfo, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __outS = __connection.getOutgoing(__reference, "RouteResponseEnqueue", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __outS.os();
                __os.writeLong(sessionID);
                // queueInfo writes itself. A null queueInfo throws NullPointerException here,
                // outside the LocalException catch, and the finally block still reclaims the
                // Outgoing.
                queueInfo.__write(__os);
            }
            catch(LocalException __ex)
            {
                __outS.abort(__ex);
            }
            boolean __ok = __outS.invoke();
            // No return value is read. This try exists only to turn a non-ok reply into an
            // exception and to wrap local errors met while decoding it.
            try
            {
                BasicStream __is = __outS.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name());
                    }
                }
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __connection.reclaimOutgoing(__outS);
        }
    }

    /**
     * Sends the session ID, the ServiceTypeT through its own __write, and the serviceData map
     * through ServiceDataTHelper, then waits for a reply that carries no result.
     */
    @Override
    public void
    RouteResponseFailed(long sessionID, ServiceTypeT targetService, Map<String, String> serviceData, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __outS = __connection.getOutgoing(__reference, "RouteResponseFailed", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __outS.os();
                __os.writeLong(sessionID);
                targetService.__write(__os);
                // ServiceDataTHelper encodes the String-to-String map as a dictionary.
                // SetServiceData and ShiftService use the same helper, so all three agree on the
                // map's wire form.
                ServiceDataTHelper.write(__os, serviceData);
            }
            catch(LocalException __ex)
            {
                __outS.abort(__ex);
            }
            // Even with no return value, invoke is synchronous here. The caller does not continue
            // until the reply or a failure arrives.
            boolean __ok = __outS.invoke();
            try
            {
                BasicStream __is = __outS.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name());
                    }
                }
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __connection.reclaimOutgoing(__outS);
        }
    }

    /**
     * Sends the session ID and a RouteResultT and returns nothing. With RouteResponseEnqueue and
     * RouteResponseFailed, it forms the group of void route responses that start with the session
     * ID and vary in what follows.
     */
    @Override
    public void
    RouteResponseSuccess(long sessionID, RouteResultT result, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __outS = __connection.getOutgoing(__reference, "RouteResponseSuccess", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __outS.os();
                __os.writeLong(sessionID);
                result.__write(__os);
            }
            catch(LocalException __ex)
            {
                // A LocalException raised while result writes itself lands here, before the
                // request has been sent.
                __outS.abort(__ex);
            }
            boolean __ok = __outS.invoke();
            try
            {
                BasicStream __is = __outS.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name());
                    }
                }
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __connection.reclaimOutgoing(__outS);
        }
    }

    /**
     * Sends session ID, device ID, device number and the dtmf string, and returns the decoded
     * CCResultT. The dtmf string is written as given, with no check on its characters before
     * sending.
     */
    @Override
    public CCResultT
    SendDTMF(long sessionID, int deviceID, String deviceNumber, String dtmf, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __outS = __connection.getOutgoing(__reference, "SendDTMF", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __outS.os();
                __os.writeLong(sessionID);
                __os.writeInt(deviceID);
                __os.writeString(deviceNumber);
                __os.writeString(dtmf);
            }
            catch(LocalException __ex)
            {
                __outS.abort(__ex);
            }
            // Four arguments have been marshaled by now, in the order long, int, string, string;
            // the reply is expected to hold only a CCResultT.
            boolean __ok = __outS.invoke();
            CCResultT __ret;
            try
            {
                BasicStream __is = __outS.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name());
                    }
                }
                __ret = CCResultT.__read(__is);
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
            return __ret;
        }
        finally
        {
            __connection.reclaimOutgoing(__outS);
        }
    }

    /**
     * Sends the session ID and the service data map and returns nothing. The reply is still
     * checked, so remote failures reach the caller as exceptions rather than being dropped.
     */
    @Override
    public void
    SetServiceData(long sessionID, Map<String, String> serviceData, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __outS = __connection.getOutgoing(__reference, "SetServiceData", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __outS.os();
                __os.writeLong(sessionID);
                ServiceDataTHelper.write(__os, serviceData);
            }
            catch(LocalException __ex)
            {
                __outS.abort(__ex);
            }
            // The ok flag decides only whether an exception must be decoded, since a successful
            // reply carries no fields for this operation.
            boolean __ok = __outS.invoke();
            try
            {
                BasicStream __is = __outS.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name());
                    }
                }
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __connection.reclaimOutgoing(__outS);
        }
    }

    /**
     * The longest CCResultT call with no out parameters: session ID, device ID, device number,
     * then the ServiceTypeT and the service data map. It carries the same targetService and
     * serviceData pair as RouteResponseFailed, written with the same helpers. It also identifies
     * the device and returns a result.
     */
    @Override
    public CCResultT
    ShiftService(long sessionID, int deviceID, String deviceNumber, ServiceTypeT targetService, Map<String, String> serviceData, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __outS = __connection.getOutgoing(__reference, "ShiftService", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __outS.os();
                __os.writeLong(sessionID);
                __os.writeInt(deviceID);
                __os.writeString(deviceNumber);
                // The enum-like ServiceTypeT must be written after deviceNumber and before the map
                // to keep the positional layout intact.
                targetService.__write(__os);
                ServiceDataTHelper.write(__os, serviceData);
            }
            catch(LocalException __ex)
            {
                __outS.abort(__ex);
            }
            // Marshaling of all five arguments finished or was aborted before this send. A
            // half-written map never goes out through invoke.
            boolean __ok = __outS.invoke();
            CCResultT __ret;
            try
            {
                BasicStream __is = __outS.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name());
                    }
                }
                __ret = CCResultT.__read(__is);
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
            return __ret;
        }
        finally
        {
            __connection.reclaimOutgoing(__outS);
        }
    }

    /**
     * Sends session ID, source and destination URIs, the dstIsUser flag and the device number, the
     * same layout as Monitor, and returns the decoded CCResultT.
     */
    @Override
    public CCResultT
    SingleStepIntrude(long sessionID, String srcUri, String dstUri, boolean dstIsUser, String deviceNumber, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __outS = __connection.getOutgoing(__reference, "SingleStepIntrude", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __outS.os();
                __os.writeLong(sessionID);
                __os.writeString(srcUri);
                __os.writeString(dstUri);
                __os.writeBool(dstIsUser);
                __os.writeString(deviceNumber);
            }
            catch(LocalException __ex)
            {
                __outS.abort(__ex);
            }
            // After invoke returns, the request has reached the connection. From here on, local
            // failures are wrapped with the retry flag false.
            boolean __ok = __outS.invoke();
            CCResultT __ret;
            try
            {
                BasicStream __is = __outS.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name());
                    }
                }
                __ret = CCResultT.__read(__is);
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
            return __ret;
        }
        finally
        {
            __connection.reclaimOutgoing(__outS);
        }
    }

    /**
     * Sends the session ID and device number only, without the device ID that Hold sends, and
     * returns the decoded CCResultT.
     */
    @Override
    public CCResultT
    Unhold(long sessionID, String deviceNumber, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __outS = __connection.getOutgoing(__reference, "Unhold", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __outS.os();
                __os.writeLong(sessionID);
                __os.writeString(deviceNumber);
            }
            catch(LocalException __ex)
            {
                __outS.abort(__ex);
            }
            // As in every method here, the ok flag is checked before any result is read. The
            // CCResultT is decoded only from a normal reply.
            boolean __ok = __outS.invoke();
            CCResultT __ret;
            try
            {
                BasicStream __is = __outS.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name());
                    }
                }
                __ret = CCResultT.__read(__is);
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
            return __ret;
        }
        finally
        {
            // The last reclaim in the class. As in every method, it runs whether the call returned
            // a result or threw.
            __connection.reclaimOutgoing(__outS);
        }
    }
}
