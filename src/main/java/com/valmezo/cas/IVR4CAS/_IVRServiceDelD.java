/*
 * Runs each route response against a servant in the same process, without marshaling. Every method
 * builds an Ice.Current for the operation and context, looks the servant up through
 * IceInternal.Direct, casts it to IVRService, invokes it with the Current, and releases the Direct
 * in a finally block. Local failures raised by the servant come back wrapped for the proxy helper.
 */
package com.valmezo.cas.IVR4CAS;

/**
 * Collocated delegate: calls an IVRService servant in this process directly.
 */
public final class _IVRServiceDelD extends Ice._ObjectDelD implements _IVRServiceDel
{
    public void RouteResponseEnqueue(long sessionID, com.valmezo.cas.SharedTypes.QueueInfoT queueInfo, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // The servant receives __current rather than __ctx, so the request context reaches it as a
        // field of the Current.
        __initCurrent(__current, "RouteResponseEnqueue", Ice.OperationMode.Normal, __ctx);
        // Constructing the Direct resolves the servant for the identity and facet set in
        // __current.
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        IVRService __servant = null;

        try
        {
            try
            {
                __servant = (IVRService)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                // A servant of another type cannot serve this operation, so the failure is
                // reported as a missing operation, with the target's id, facet and operation name.
                // It is thrown outside the inner invocation try, so it reaches the proxy
                // unwrapped.
                Ice.OperationNotExistException __opEx = new Ice.OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                __servant.RouteResponseEnqueue(sessionID, queueInfo, __current);
                return;
            }
            catch(Ice.LocalException __ex)
            {
                // Retry is false because the servant has already run, so repeating the call could
                // apply the route response twice.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Runs on every path, releasing the servant lookup whether the call returned, failed
            // the cast or threw.
            __direct.destroy();
        }
    }

    public void RouteResponseFailed(long sessionID, com.valmezo.cas.UCDService.ServiceTypeT targetService, java.util.Map<String, String> serviceData, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "RouteResponseFailed", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        IVRService __servant = null;

        try
        {
            try
            {
                // Same lookup and cast as RouteResponseEnqueue; only the operation name and
                // arguments differ.
                __servant = (IVRService)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                Ice.OperationNotExistException __opEx = new Ice.OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                __servant.RouteResponseFailed(sessionID, targetService, serviceData, __current);
                return;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    public void RouteResponseSuccess(long sessionID, com.valmezo.cas.UCXServices.RouteResultT result, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "RouteResponseSuccess", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        IVRService __servant = null;

        try
        {
            try
            {
                __servant = (IVRService)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                Ice.OperationNotExistException __opEx = new Ice.OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                __servant.RouteResponseSuccess(sessionID, result, __current);
                return;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }
}
