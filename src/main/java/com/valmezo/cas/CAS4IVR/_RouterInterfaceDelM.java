/*
 * Builds and sends one request per router operation and decodes its reply. Each method takes an
 * Outgoing for the operation name, writes the in parameters in declared order, invokes, and if the
 * reply is not a failure reads out parameters before the boolean return value. Failures while
 * writing go to the Outgoing's abort, failures while reading are rethrown as
 * LocalExceptionWrapper, and finally returns the Outgoing to the connection.
 */
package com.valmezo.cas.CAS4IVR;

/**
 * Remote delegate: marshals each router call onto the connection and unmarshals the reply.
 */
public final class _RouterInterfaceDelM extends Ice._ObjectDelM implements _RouterInterfaceDel
{
    public boolean GetSessionIDByDN(Ice.Identity ident, String serviceName, String ivrDN, Ice.LongHolder sessionId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // Taken outside the try, so if getOutgoing throws there is nothing to reclaim and the
        // finally block never runs.
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "GetSessionIDByDN", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                // The Identity writes itself first, then serviceName and ivrDN follow; this order
                // is the request layout the receiving side reads.
                ident.__write(__os);
                __os.writeString(serviceName);
                __os.writeString(ivrDN);
            }
            catch(Ice.LocalException __ex)
            {
                // A write failure is handed to the Outgoing rather than escaping from the middle
                // of marshalling.
                __og.abort(__ex);
            }
            // __ok is false when the reply holds an exception instead of results; that case is
            // handled first.
            boolean __ok = __og.invoke();
            try
            {
                IceInternal.BasicStream __is = __og.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        // The operation declares no user exceptions, so any that arrives is
                        // reported as UnknownUserException carrying only its type name; a local
                        // exception from throwException instead reaches the wrapper below.
                        throw new Ice.UnknownUserException(__ex.ice_name());
                    }
                }
                // Out parameters precede the return value in the reply: the long for sessionId is
                // read first, then the boolean. A wrong read order would misinterpret the bytes.
                sessionId.value = __is.readLong();
                boolean __ret;
                __ret = __is.readBool();
                return __ret;
            }
            catch(Ice.LocalException __ex)
            {
                // Wrapping keeps a failure after invoke apart from earlier ones: the proxy's loop
                // sends it to __handleExceptionWrapper, not __handleException.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Runs on every exit once getOutgoing has succeeded, including thrown exceptions, so
            // the Outgoing is reclaimed exactly once.
            __connection.reclaimOutgoing(__og);
        }
    }

    public boolean RoutePrepare(long sessionId, String target, String caller, com.valmezo.cas.SharedTypes.PlayListTHolder playList, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // Each call gets its own Outgoing, released in the finally block below.
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "RoutePrepare", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                // In parameters only: sessionId, target, caller. playList is not written, since
                // only its value is filled from the reply.
                __os.writeLong(sessionId);
                __os.writeString(target);
                __os.writeString(caller);
            }
            catch(Ice.LocalException __ex)
            {
                // Write failures here take the same abort path as in GetSessionIDByDN.
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                IceInternal.BasicStream __is = __og.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        // Reported by type name only, since RoutePrepare declares no user
                        // exceptions.
                        throw new Ice.UnknownUserException(__ex.ice_name());
                    }
                }
                // PlayListTHelper reads the list, then the boolean follows; playList.value is
                // assigned only after the failure check.
                playList.value = com.valmezo.cas.SharedTypes.PlayListTHelper.read(__is);
                boolean __ret;
                __ret = __is.readBool();
                return __ret;
            }
            catch(Ice.LocalException __ex)
            {
                // Includes a failure inside PlayListTHelper.read, which then leaves playList.value
                // unset.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __connection.reclaimOutgoing(__og);
        }
    }

    public void RouteRequire(com.valmezo.cas.UCDService.SessionInfoT sessionInfo, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // Operation mode Normal, the same as every router call here.
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "RouteRequire", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                // The SessionInfoT struct writes itself; it is the only argument.
                sessionInfo.__write(__os);
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                // Nothing is read on success because the operation has no results, but a failed
                // reply still raises.
                IceInternal.BasicStream __is = __og.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        // Even for a void call, a user exception in the reply is reported as
                        // UnknownUserException.
                        throw new Ice.UnknownUserException(__ex.ice_name());
                    }
                }
            }
            catch(Ice.LocalException __ex)
            {
                // Wrapped so the proxy's loop treats it like any other reply-time failure.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __connection.reclaimOutgoing(__og);
        }
    }

    public void ReRoute(long sessionID, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // Like every delegate method here, mode Normal and the proxy-supplied context go into the
        // request.
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "ReRoute", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                // Only the long session id is sent; the reply is read just to detect a failure.
                __os.writeLong(sessionID);
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                IceInternal.BasicStream __is = __og.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        // As for RouteRequire, any user exception becomes UnknownUserException.
                        throw new Ice.UnknownUserException(__ex.ice_name());
                    }
                }
            }
            catch(Ice.LocalException __ex)
            {
                // ReRoute's reply-time failures are wrapped in the same way.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __connection.reclaimOutgoing(__og);
        }
    }

    public void RouteCancel(long sessionID, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "RouteCancel", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                // Same request body as ReRoute; only the operation name in getOutgoing differs.
                __os.writeLong(sessionID);
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                IceInternal.BasicStream __is = __og.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        // RouteCancel declares no user exceptions either.
                        throw new Ice.UnknownUserException(__ex.ice_name());
                    }
                }
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Reclaimed even when the reply carried an exception.
            __connection.reclaimOutgoing(__og);
        }
    }

    public void RouteFailCancel(long sessionID, String reason, String desc, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // Obtained before the try for the same reason as in GetSessionIDByDN.
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "RouteFailCancel", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                // Layout: long session id, then reason, then desc.
                __os.writeLong(sessionID);
                __os.writeString(reason);
                __os.writeString(desc);
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            // The invoke result decides whether the reply is decoded as an exception.
            boolean __ok = __og.invoke();
            try
            {
                IceInternal.BasicStream __is = __og.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        // RouteFailCancel declares no user exceptions, so this is the only outcome
                        // for one in the reply.
                        throw new Ice.UnknownUserException(__ex.ice_name());
                    }
                }
            }
            catch(Ice.LocalException __ex)
            {
                // Reply-time failures of RouteFailCancel become LocalExceptionWrapper.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Returned to the connection whether or not the call succeeded.
            __connection.reclaimOutgoing(__og);
        }
    }

    public boolean GetQueueInfo(long sessionID, com.valmezo.cas.SharedTypes.QueueInfoTHolder queueInfo, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // The context from the proxy, which may be _emptyContext or null, is passed to getOutgoing
        // as received.
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "GetQueueInfo", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                // Only the session id goes out; queueInfo travels in the reply alone.
                __os.writeLong(sessionID);
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            // On success the reply holds the struct, then the boolean.
            boolean __ok = __og.invoke();
            try
            {
                IceInternal.BasicStream __is = __og.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        throw new Ice.UnknownUserException(__ex.ice_name());
                    }
                }
                // A new QueueInfoT is allocated for each successful reply and filled by its own
                // __read, so an object the caller placed in the holder beforehand is replaced, not
                // modified.
                queueInfo.value = new com.valmezo.cas.SharedTypes.QueueInfoT();
                queueInfo.value.__read(__is);
                boolean __ret;
                // The boolean comes after the struct.
                __ret = __is.readBool();
                return __ret;
            }
            catch(Ice.LocalException __ex)
            {
                // A failure inside QueueInfoT.__read leaves the holder pointing at the new, partly
                // read struct, since it was assigned before the read.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __connection.reclaimOutgoing(__og);
        }
    }

    public boolean SingleStepTransfer(String token, String to, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "SingleStepTransfer", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                // token, then to; the boolean reply is the only result.
                __os.writeString(token);
                __os.writeString(to);
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            // __ok selects between decoding an exception and reading the boolean.
            boolean __ok = __og.invoke();
            try
            {
                IceInternal.BasicStream __is = __og.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        // No user exceptions are declared for SingleStepTransfer.
                        throw new Ice.UnknownUserException(__ex.ice_name());
                    }
                }
                boolean __ret;
                __ret = __is.readBool();
                return __ret;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Reclaimed after the boolean is read or after any failure.
            __connection.reclaimOutgoing(__og);
        }
    }

    public boolean ConsultationCall(String token, String to, int timeout, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // Each invocation borrows a separate Outgoing.
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "ConsultationCall", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeString(token);
                __os.writeString(to);
                // The int timeout is written after both strings.
                __os.writeInt(timeout);
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                IceInternal.BasicStream __is = __og.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        throw new Ice.UnknownUserException(__ex.ice_name());
                    }
                }
                boolean __ret;
                __ret = __is.readBool();
                return __ret;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __connection.reclaimOutgoing(__og);
        }
    }

    public boolean TransferCall(String token, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "TransferCall", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                // The token is the sole argument.
                __os.writeString(token);
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                IceInternal.BasicStream __is = __og.is();
                // A failed reply is decoded and rethrown before the boolean would be read.
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        throw new Ice.UnknownUserException(__ex.ice_name());
                    }
                }
                boolean __ret;
                __ret = __is.readBool();
                return __ret;
            }
            catch(Ice.LocalException __ex)
            {
                // Any local failure while reading the boolean is wrapped for the proxy's loop.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __connection.reclaimOutgoing(__og);
        }
    }

    public boolean ConferenceJoin(String token, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "ConferenceJoin", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                // Same single-string layout as TransferCall.
                __os.writeString(token);
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            // The reply carries only the boolean.
            boolean __ok = __og.invoke();
            try
            {
                IceInternal.BasicStream __is = __og.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        // Reported only by type name, as ConferenceJoin declares no user
                        // exceptions.
                        throw new Ice.UnknownUserException(__ex.ice_name());
                    }
                }
                boolean __ret;
                __ret = __is.readBool();
                return __ret;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Reclaimed on every exit, as in the other methods.
            __connection.reclaimOutgoing(__og);
        }
    }

    public boolean SingleStepConference(String token, String caller, int timeout, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "SingleStepConference", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeString(token);
                __os.writeString(caller);
                // Layout matches ConsultationCall: token, caller, then the int timeout.
                __os.writeInt(timeout);
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            // Invoked after token, caller and timeout are written.
            boolean __ok = __og.invoke();
            try
            {
                IceInternal.BasicStream __is = __og.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        // Same user-exception reporting as ConsultationCall.
                        throw new Ice.UnknownUserException(__ex.ice_name());
                    }
                }
                boolean __ret;
                __ret = __is.readBool();
                return __ret;
            }
            catch(Ice.LocalException __ex)
            {
                // Wrapped so the proxy's loop can route it through __handleExceptionWrapper.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __connection.reclaimOutgoing(__og);
        }
    }

    public boolean SetServiceData(long sessionId, java.util.Map<String, String> serviceData, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // The operation name string must match what the receiving side dispatches on.
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "SetServiceData", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeLong(sessionId);
                // The map is written by ServiceDataTHelper, the same helper GetServiceData uses to
                // read one back.
                com.valmezo.cas.UCDService.ServiceDataTHelper.write(__os, serviceData);
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            // The reply for SetServiceData holds just the boolean.
            boolean __ok = __og.invoke();
            try
            {
                IceInternal.BasicStream __is = __og.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        throw new Ice.UnknownUserException(__ex.ice_name());
                    }
                }
                boolean __ret;
                // Only a boolean comes back; the map is not returned.
                __ret = __is.readBool();
                return __ret;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Reclaimed whether writing the map, invoking or reading the reply failed.
            __connection.reclaimOutgoing(__og);
        }
    }

    public boolean GetServiceData(long sessionId, com.valmezo.cas.UCDService.ServiceDataTHolder serviceData, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "GetServiceData", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                // serviceData is not sent; only the session id is.
                __os.writeLong(sessionId);
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            // On success the reply holds the map, then the boolean.
            boolean __ok = __og.invoke();
            try
            {
                IceInternal.BasicStream __is = __og.is();
                if(!__ok)
                {
                    try
                    {
                        // An exception in the reply is decoded here, before any attempt to read
                        // the map.
                        __is.throwException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        throw new Ice.UnknownUserException(__ex.ice_name());
                    }
                }
                // The map is read before the boolean, the same out-before-return order as the
                // other holders.
                serviceData.value = com.valmezo.cas.UCDService.ServiceDataTHelper.read(__is);
                boolean __ret;
                __ret = __is.readBool();
                return __ret;
            }
            catch(Ice.LocalException __ex)
            {
                // A failure inside ServiceDataTHelper.read leaves serviceData.value as it was,
                // since the assignment happens after the read.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Reclaimed on all exits, as in every method here.
            __connection.reclaimOutgoing(__og);
        }
    }
}
