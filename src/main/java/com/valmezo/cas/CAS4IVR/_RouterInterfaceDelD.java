/*
 * Runs each RouterInterface operation in-process, calling the servant object directly instead of
 * marshalling a request. Every method follows the same order: build a fresh Current describing the
 * call, hand it to a Direct helper that resolves the servant, cast that servant to
 * RouterInterface, invoke the matching servant method with the Current appended, and release the
 * Direct in a finally block. A servant of the wrong type becomes OperationNotExistException, and a
 * LocalException raised inside the servant is wrapped before it reaches the proxy layer. No state
 * is shared between calls, because each invocation creates its own Current and Direct.
 */
package com.valmezo.cas.CAS4IVR;

import Ice.Current;
import Ice.Identity;
import Ice.LocalException;
import Ice.LongHolder;
import Ice.OperationMode;
import Ice.OperationNotExistException;
import Ice._ObjectDelD;

import IceInternal.Direct;
import IceInternal.LocalExceptionWrapper;

import com.valmezo.cas.SharedTypes.PlayListTHolder;
import com.valmezo.cas.SharedTypes.QueueInfoTHolder;
import com.valmezo.cas.UCDService.ServiceDataTHolder;
import com.valmezo.cas.UCDService.SessionInfoT;

import java.util.Map;

/**
 * Delegate used by the proxy for in-process calls; the inherited base class supplies
 * __initCurrent, which each method uses to describe its call.
 */
public final class _RouterInterfaceDelD extends _ObjectDelD implements _RouterInterfaceDel
{
    /**
     * Returns the servant's boolean unchanged; the ivrDN reference is handed straight to the
     * servant, as every argument in this class is.
     */
    public boolean ConferenceJoin(String ivrDN, Map<String,String> __ctx)
        throws LocalExceptionWrapper
    {
        // A new Current is created per call, so concurrent invocations through this delegate never
        // see each other's operation name or context.
        Current __current = new Current();
        // Records the operation name, Normal (non-idempotent) mode and the caller's context map in
        // __current; the name is what OperationNotExistException reports below, so it must equal
        // the interface operation name.
        __initCurrent(__current, "ConferenceJoin", OperationMode.Normal, __ctx);
        // Direct resolves the servant for the identity and facet held in __current; it is built
        // before the try, so if construction throws there is nothing to destroy.
        Direct __direct = new Direct(__current);
        try
        {
            RouterInterface servant = null;
            
            try
            {
                // The cast fails when the object found for this identity does not implement
                // RouterInterface.
                servant = (RouterInterface)__direct.servant();
            }
            catch(ClassCastException ex)
            {
                // Turns the type mismatch into OperationNotExistException, copying identity, facet
                // and operation so the caller can see which target lacked the operation.
                OperationNotExistException _ex = new OperationNotExistException();
                _ex.id = __current.id;
                _ex.facet = __current.facet;
                _ex.operation = __current.operation;
                throw _ex;
            }
            
            try
            {
                // The servant receives the same __current, so it can read the caller's context and
                // the target identity.
                return servant.ConferenceJoin(ivrDN, __current);
            }
            catch(LocalException _ex)
            {
                // The false flag marks the wrapped exception as not retryable, so the proxy
                // reports it rather than reissuing the call; this matters for Normal-mode
                // operations that may already have taken effect in the servant.
                throw new LocalExceptionWrapper(_ex, false);
            }
        }
        finally
        {
            // Runs on success, after the cast failure and after any exception, so whatever Direct
            // acquired while resolving the servant is released on every path.
            __direct.destroy();
        }
    }

    /**
     * consultType is forwarded as a plain int with no range check here; its meaning is left
     * entirely to the servant.
     */
    public boolean ConsultationCall(String ivrDN, String agentDN, int consultType, Map<String,String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "ConsultationCall", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            RouterInterface servant = null;
            
            try
            {
                servant = (RouterInterface)__direct.servant();
            }
            catch(ClassCastException ex)
            {
                // This exception is thrown outside the inner try, so it is not caught by the
                // LocalException handler and reaches the caller unwrapped, unlike failures raised
                // inside the servant.
                OperationNotExistException _ex = new OperationNotExistException();
                _ex.id = __current.id;
                _ex.facet = __current.facet;
                _ex.operation = __current.operation;
                throw _ex;
            }
            
            try
            {
                return servant.ConsultationCall(ivrDN, agentDN, consultType, __current);
            }
            catch(LocalException _ex)
            {
                throw new LocalExceptionWrapper(_ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * queueInfo is an out holder: the servant fills its value, and because the same holder object
     * is passed straight through, the caller reads the result from it after this returns,
     * separately from the boolean.
     */
    public boolean GetQueueInfo(long sessionId, QueueInfoTHolder queueInfo, Map<String,String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "GetQueueInfo", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            RouterInterface servant = null;
            
            try
            {
                servant = (RouterInterface)__direct.servant();
            }
            catch(ClassCastException ex)
            {
                OperationNotExistException _ex = new OperationNotExistException();
                _ex.id = __current.id;
                _ex.facet = __current.facet;
                _ex.operation = __current.operation;
                throw _ex;
            }
            
            try
            {
                // Nothing is marshalled, so if the servant leaves the holder untouched, the caller
                // sees whatever value the holder had before the call.
                return servant.GetQueueInfo(sessionId, queueInfo, __current);
            }
            catch(LocalException _ex)
            {
                throw new LocalExceptionWrapper(_ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Follows the same holder pattern as GetQueueInfo; serviceData is filled by the servant for
     * the given session id.
     */
    public boolean GetServiceData(long sessionId, ServiceDataTHolder serviceData, Map<String,String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "GetServiceData", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            RouterInterface servant = null;
            
            try
            {
                servant = (RouterInterface)__direct.servant();
            }
            catch(ClassCastException ex)
            {
                OperationNotExistException _ex = new OperationNotExistException();
                _ex.id = __current.id;
                _ex.facet = __current.facet;
                _ex.operation = __current.operation;
                throw _ex;
            }
            
            try
            {
                return servant.GetServiceData(sessionId, serviceData, __current);
            }
            catch(LocalException _ex)
            {
                throw new LocalExceptionWrapper(_ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * ident and serviceName are ordinary arguments, distinct from the identity in __current that
     * selected the servant; sessionId is a LongHolder whose value the servant sets.
     */
    public boolean GetSessionIDByDN(Identity ident, String serviceName, String ivrDN, LongHolder sessionId, Map<String,String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "GetSessionIDByDN", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            RouterInterface servant = null;
            
            try
            {
                servant = (RouterInterface)__direct.servant();
            }
            catch(ClassCastException ex)
            {
                OperationNotExistException _ex = new OperationNotExistException();
                _ex.id = __current.id;
                _ex.facet = __current.facet;
                _ex.operation = __current.operation;
                throw _ex;
            }
            
            try
            {
                return servant.GetSessionIDByDN(ident, serviceName, ivrDN, sessionId, __current);
            }
            catch(LocalException _ex)
            {
                throw new LocalExceptionWrapper(_ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * For a void operation, failures inside the servant surface only as exceptions, wrapped the
     * same way as in the boolean methods.
     */
    public void ReRoute(long sessionId, Map<String,String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "ReRoute", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            RouterInterface servant = null;
            
            try
            {
                servant = (RouterInterface)__direct.servant();
            }
            catch(ClassCastException ex)
            {
                OperationNotExistException _ex = new OperationNotExistException();
                _ex.id = __current.id;
                _ex.facet = __current.facet;
                _ex.operation = __current.operation;
                throw _ex;
            }
            
            try
            {
                servant.ReRoute(sessionId, __current);
                // The finally block still calls destroy before control leaves this method.
                return;
            }
            catch(LocalException _ex)
            {
                throw new LocalExceptionWrapper(_ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Takes only the session id and returns nothing, so the caller learns of a failed cancel only
     * through an exception.
     */
    public void RouteCancel(long sessionID, Map<String,String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "RouteCancel", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            RouterInterface servant = null;
            
            try
            {
                servant = (RouterInterface)__direct.servant();
            }
            catch(ClassCastException ex)
            {
                OperationNotExistException _ex = new OperationNotExistException();
                _ex.id = __current.id;
                _ex.facet = __current.facet;
                _ex.operation = __current.operation;
                throw _ex;
            }
            
            try
            {
                servant.RouteCancel(sessionID, __current);
                return;
            }
            catch(LocalException _ex)
            {
                throw new LocalExceptionWrapper(_ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * remoteUri and failReason are passed exactly as given, including null, since nothing in this
     * method inspects them.
     */
    public void RouteFailCancel(long sessionID, String remoteUri, String failReason, Map<String,String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "RouteFailCancel", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            RouterInterface servant = null;
            
            try
            {
                servant = (RouterInterface)__direct.servant();
            }
            catch(ClassCastException ex)
            {
                OperationNotExistException _ex = new OperationNotExistException();
                _ex.id = __current.id;
                _ex.facet = __current.facet;
                _ex.operation = __current.operation;
                throw _ex;
            }
            
            try
            {
                servant.RouteFailCancel(sessionID, remoteUri, failReason, __current);
                return;
            }
            catch(LocalException _ex)
            {
                throw new LocalExceptionWrapper(_ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * localUri and remoteUri are inputs, while playList is an out holder the servant may fill,
     * returned alongside the boolean result.
     */
    public boolean RoutePrepare(long sessionID, String localUri, String remoteUri, PlayListTHolder playList, Map<String,String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "RoutePrepare", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            RouterInterface servant = null;
            
            try
            {
                servant = (RouterInterface)__direct.servant();
            }
            catch(ClassCastException ex)
            {
                OperationNotExistException _ex = new OperationNotExistException();
                _ex.id = __current.id;
                _ex.facet = __current.facet;
                _ex.operation = __current.operation;
                throw _ex;
            }
            
            try
            {
                return servant.RoutePrepare(sessionID, localUri, remoteUri, playList, __current);
            }
            catch(LocalException _ex)
            {
                throw new LocalExceptionWrapper(_ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * sessionInfo is the same object reference the caller supplied, so any change the servant
     * makes to it is visible to the caller, unlike a marshalled call where the receiver works on a
     * copy.
     */
    public void RouteRequire(SessionInfoT sessionInfo, Map<String,String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "RouteRequire", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            RouterInterface servant = null;
            
            try
            {
                servant = (RouterInterface)__direct.servant();
            }
            catch(ClassCastException ex)
            {
                OperationNotExistException _ex = new OperationNotExistException();
                _ex.id = __current.id;
                _ex.facet = __current.facet;
                _ex.operation = __current.operation;
                throw _ex;
            }
            
            try
            {
                servant.RouteRequire(sessionInfo, __current);
                return;
            }
            catch(LocalException _ex)
            {
                throw new LocalExceptionWrapper(_ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * appData reaches the servant by reference and is a separate map from __ctx, which travels
     * only inside __current.
     */
    public boolean SetServiceData(long sessionId, java.util.Map<String,String> appData, java.util.Map<String,String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "SetServiceData", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            RouterInterface servant = null;
            
            try
            {
                servant = (RouterInterface)__direct.servant();
            }
            catch(ClassCastException ex)
            {
                OperationNotExistException _ex = new OperationNotExistException();
                _ex.id = __current.id;
                _ex.facet = __current.facet;
                _ex.operation = __current.operation;
                throw _ex;
            }
            
            try
            {
                return servant.SetServiceData(sessionId, appData, __current);
            }
            catch(LocalException _ex)
            {
                throw new LocalExceptionWrapper(_ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * agentDN comes before ivrDN here, and mode is an int forwarded without any check.
     */
    public boolean SingleStepConference(String agentDN, String ivrDN, int mode, Map<String,String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "SingleStepConference", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            RouterInterface servant = null;
            
            try
            {
                servant = (RouterInterface)__direct.servant();
            }
            catch(ClassCastException ex)
            {
                OperationNotExistException _ex = new OperationNotExistException();
                _ex.id = __current.id;
                _ex.facet = __current.facet;
                _ex.operation = __current.operation;
                throw _ex;
            }
            
            try
            {
                return servant.SingleStepConference(agentDN, ivrDN, mode, __current);
            }
            catch(LocalException _ex)
            {
                throw new LocalExceptionWrapper(_ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Takes ivrDN first and agentDN second, the reverse of SingleStepConference, so callers must
     * keep the argument order straight.
     */
    public boolean SingleStepTransfer(String ivrDN, String agentDN, Map<String,String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "SingleStepTransfer", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            RouterInterface servant = null;
            
            try
            {
                servant = (RouterInterface)__direct.servant();
            }
            catch(ClassCastException ex)
            {
                OperationNotExistException _ex = new OperationNotExistException();
                _ex.id = __current.id;
                _ex.facet = __current.facet;
                _ex.operation = __current.operation;
                throw _ex;
            }
            
            try
            {
                return servant.SingleStepTransfer(ivrDN, agentDN, __current);
            }
            catch(LocalException _ex)
            {
                throw new LocalExceptionWrapper(_ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Passes only agentDN; like the other boolean methods, the servant's return value is the whole
     * result, with no out holder.
     */
    public boolean TransferCall(String agentDN, Map<String,String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "TransferCall", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            RouterInterface servant = null;
            
            try
            {
                servant = (RouterInterface)__direct.servant();
            }
            catch(ClassCastException ex)
            {
                OperationNotExistException _ex = new OperationNotExistException();
                _ex.id = __current.id;
                _ex.facet = __current.facet;
                _ex.operation = __current.operation;
                throw _ex;
            }
            
            try
            {
                // A RuntimeException other than LocalException thrown by the servant is not caught
                // here and propagates unwrapped after destroy runs.
                return servant.TransferCall(agentDN, __current);
            }
            catch(LocalException _ex)
            {
                throw new LocalExceptionWrapper(_ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }
}
