/*
 * Sends each route response to a remote IVRService over the proxy's connection. Every method
 * borrows an Outgoing for the operation and writes the session ID, then the operation's arguments,
 * into its stream. It then invokes the request and waits, turns any exception in the reply into a
 * local one, and finally returns the Outgoing to the connection. The three methods differ only in
 * operation name and arguments.
 */
package com.valmezo.cas.IVR4CAS;

/**
 * Remote delegate: marshals each route response onto the connection.
 */
public final class _IVRServiceDelM extends Ice._ObjectDelM implements _IVRServiceDel
{
    public void RouteResponseEnqueue(long sessionID, com.valmezo.cas.SharedTypes.QueueInfoT queueInfo, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "RouteResponseEnqueue", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                // Arguments are written in declaration order, session ID first. The receiving side
                // reads them in the same order, so changing the order breaks the wire format.
                __os.writeLong(sessionID);
                queueInfo.__write(__os);
            }
            catch(Ice.LocalException __ex)
            {
                // A marshaling failure is passed to abort so the Outgoing records it for this
                // request.
                __og.abort(__ex);
            }
            // invoke sends the request and blocks for the reply; false means the reply carries an
            // exception instead of a normal result.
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
                        // None of these operations declares a user exception, so any user
                        // exception from the server is reported as UnknownUserException carrying
                        // its type name.
                        throw new Ice.UnknownUserException(__ex.ice_name());
                    }
                }
            }
            catch(Ice.LocalException __ex)
            {
                // Wrapped with retry false because the request has already been sent, so the proxy
                // helper will not resend it.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Handing the Outgoing back in finally returns it to the connection for reuse on every
            // path, including thrown exceptions.
            __connection.reclaimOutgoing(__og);
        }
    }

    public void RouteResponseFailed(long sessionID, com.valmezo.cas.UCDService.ServiceTypeT targetService, java.util.Map<String, String> serviceData, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "RouteResponseFailed", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeLong(sessionID);
                // The map is written through ServiceDataTHelper, after targetService, to match the
                // declared parameter order.
                targetService.__write(__os);
                com.valmezo.cas.UCDService.ServiceDataTHelper.write(__os, serviceData);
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

    public void RouteResponseSuccess(long sessionID, com.valmezo.cas.UCXServices.RouteResultT result, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "RouteResponseSuccess", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeLong(sessionID);
                result.__write(__os);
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
}
