/*
 * Client-side delegate that turns each DebugServer operation into a synchronous Ice request over
 * an existing connection. Every method borrows an Outgoing from __connection, marshals its
 * arguments into the request stream, invokes it, and on failure decodes the exception carried by
 * the reply. Ten of the eleven operations send a channel ID and a content string and read nothing
 * back; InformChannelID sends a channel ID and a phone number and reads back a file name and a
 * boolean. Each call keeps its Outgoing for the whole call and hands it back in a finally block,
 * so it is reclaimed on success, on a user exception and on a local failure alike.
 */
package com.valmezo.reusable.debugproxy;

import Ice.LocalException;
import Ice.OperationMode;
import Ice.StringHolder;
import Ice.UnknownUserException;
import Ice.UserException;
import Ice._ObjectDelM;

import IceInternal.BasicStream;
import IceInternal.LocalExceptionWrapper;
import IceInternal.Outgoing;

import java.util.Map;

/**
 * Every method reads the inherited __connection, __reference and __compress fields from
 * _ObjectDelM, so these must already hold the target connection and proxy reference before any
 * operation here is called.
 */
public final class _DebugServerDelM extends _ObjectDelM implements _DebugServerDel
{
    public void
    CommonMessage(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        // The operation name must match an entry in the server's sorted dispatch table exactly, or
        // the server answers that the operation does not exist; OperationMode.Normal declares the
        // call non-idempotent, and __ctx is the optional per-call context sent with the request.
        Outgoing __og = __connection.getOutgoing(__reference, "CommonMessage", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                // channelID is written before content, and the server reads them back in that same
                // order, so swapping these two writes would swap the arguments on the far side.
                __os.writeString(channelID);
                __os.writeString(content);
            }
            catch(LocalException __ex)
            {
                // A marshalling failure aborts the Outgoing before invoke is reached, so the
                // request is not sent with a half-written argument list.
                __og.abort(__ex);
            }
            // invoke blocks until the reply arrives and returns false when the reply carries an
            // exception instead of a normal result.
            boolean __ok = __og.invoke();
            try
            {
                BasicStream __is = __og.is();
                if(!__ok)
                {
                    try
                    {
                        // throwException rebuilds the exception encoded in the reply and throws
                        // it.
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        // No operation of this interface declares a user exception, so any user
                        // exception raised by the server is reported here only by its Ice type
                        // name, wrapped in UnknownUserException.
                        throw new UnknownUserException(__ex.ice_name());
                    }
                }
            }
            catch(LocalException __ex)
            {
                // A local failure after the request went out is wrapped with its retry flag set to
                // false, because the server may already have run the operation and resending a
                // Normal-mode call could run it twice.
                throw new LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Runs on every exit path, so the Outgoing goes back to the connection even when an
            // exception propagates.
            __connection.reclaimOutgoing(__og);
        }
    }

    /**
     * Same request pattern as CommonMessage, sent under the operation name EnterIOProcess with
     * channelID then content; the reply carries no results.
     */
    public void
    EnterIOProcess(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __connection.getOutgoing(__reference, "EnterIOProcess", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                __os.writeString(channelID);
                __os.writeString(content);
            }
            catch(LocalException __ex)
            {
                __og.abort(__ex);
            }
            // A false result means the reply holds an exception, which the block below rethrows.
            boolean __ok = __og.invoke();
            try
            {
                BasicStream __is = __og.is();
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
            __connection.reclaimOutgoing(__og);
        }
    }

    /**
     * Same request pattern as CommonMessage, sent as EnterNode; only the operation name differs.
     */
    public void
    EnterNode(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __connection.getOutgoing(__reference, "EnterNode", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                __os.writeString(channelID);
                __os.writeString(content);
            }
            catch(LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                BasicStream __is = __og.is();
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
                // Wrapped without retry for the same reason as in CommonMessage: the request may
                // already have reached the server.
                throw new LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __connection.reclaimOutgoing(__og);
        }
    }

    /**
     * Same request pattern as CommonMessage, sent as EnterService with channelID then content.
     */
    public void
    EnterService(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __connection.getOutgoing(__reference, "EnterService", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                __os.writeString(channelID);
                __os.writeString(content);
            }
            catch(LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                BasicStream __is = __og.is();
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
            __connection.reclaimOutgoing(__og);
        }
    }

    /**
     * Same request pattern as CommonMessage, sent as EnterWorkflow with channelID then content.
     */
    public void
    EnterWorkflow(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __connection.getOutgoing(__reference, "EnterWorkflow", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                __os.writeString(channelID);
                __os.writeString(content);
            }
            catch(LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                BasicStream __is = __og.is();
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
            __connection.reclaimOutgoing(__og);
        }
    }

    /**
     * Same request pattern as CommonMessage, sent as ErrorMessage; whatever the server does with
     * the content, nothing comes back but success or an exception.
     */
    public void
    ErrorMessage(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __connection.getOutgoing(__reference, "ErrorMessage", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                __os.writeString(channelID);
                __os.writeString(content);
            }
            catch(LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                BasicStream __is = __og.is();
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
            __connection.reclaimOutgoing(__og);
        }
    }

    /**
     * Sends channnelID and phoneNumber, then reads the reply's out-parameter string into the
     * caller's fileName holder and returns the reply's boolean; the caller must pass a non-null
     * holder, since its value field is assigned.
     */
    public boolean
    InformChannelID(String channnelID, String phoneNumber, StringHolder fileName, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __connection.getOutgoing(__reference, "InformChannelID", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                // The server reads channnelID first and phoneNumber second, so this write order
                // fixes which argument is which.
                __os.writeString(channnelID);
                __os.writeString(phoneNumber);
            }
            catch(LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                BasicStream __is = __og.is();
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
                // The out parameter is read before the return value because the server writes
                // fileName first and the boolean last; reading in another order would misparse the
                // reply. Example: a reply carrying fileName "a.txt" and true sets fileName.value
                // to "a.txt" and returns true.
                fileName.value = __is.readString();
                boolean __ret = __is.readBool();
                return __ret;
            }
            catch(LocalException __ex)
            {
                // This also covers a failure while unmarshalling fileName or the boolean from the
                // reply.
                throw new LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Runs after the return value has been read, so the Outgoing is reclaimed only once
            // its reply has been fully consumed.
            __connection.reclaimOutgoing(__og);
        }
    }

    /**
     * Same request pattern as CommonMessage, sent as LeaveIOProcess with channelID then content.
     */
    public void
    LeaveIOProcess(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __connection.getOutgoing(__reference, "LeaveIOProcess", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                __os.writeString(channelID);
                __os.writeString(content);
            }
            catch(LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                BasicStream __is = __og.is();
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
            __connection.reclaimOutgoing(__og);
        }
    }

    /**
     * Same request pattern as CommonMessage, sent as LeaveNode with channelID then content.
     */
    public void
    LeaveNode(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __connection.getOutgoing(__reference, "LeaveNode", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                __os.writeString(channelID);
                __os.writeString(content);
            }
            catch(LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                BasicStream __is = __og.is();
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
            __connection.reclaimOutgoing(__og);
        }
    }

    /**
     * Same request pattern as CommonMessage, sent as LeaveService with channelID then content.
     */
    public void
    LeaveService(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __connection.getOutgoing(__reference, "LeaveService", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                __os.writeString(channelID);
                __os.writeString(content);
            }
            catch(LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                BasicStream __is = __og.is();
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
            __connection.reclaimOutgoing(__og);
        }
    }

    /**
     * Same request pattern as CommonMessage, sent as LeaveWorkflow with channelID then content.
     */
    public void
    LeaveWorkflow(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __connection.getOutgoing(__reference, "LeaveWorkflow", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                __os.writeString(channelID);
                __os.writeString(content);
            }
            catch(LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                BasicStream __is = __og.is();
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
            __connection.reclaimOutgoing(__og);
        }
    }
}
