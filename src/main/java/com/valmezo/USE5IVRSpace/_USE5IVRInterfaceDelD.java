/*
 * Runs getFreeAgent on a servant in the same process without marshaling. It builds an Ice.Current
 * for the request, gets the servant through IceInternal.Direct, and calls the servant's
 * Current-taking getFreeAgent.
 */
package com.valmezo.USE5IVRSpace;

public final class _USE5IVRInterfaceDelD extends Ice._ObjectDelD implements _USE5IVRInterfaceDel
{
    public String getFreeAgent(String workgroup, int timeout, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "getFreeAgent", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        USE5IVRInterface __servant = null;
        
        try
        {
            try
            {
                // A servant of another type cannot serve this operation, so an
                // OperationNotExistException carrying the request's id, facet and operation is
                // thrown instead.
                __servant = (USE5IVRInterface)__direct.servant();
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
                return __servant.getFreeAgent(workgroup, timeout, __current);
            }
            catch(Ice.LocalException __ex)
            {
                // Local exceptions from the servant are rethrown wrapped, which lets the proxy's
                // exception-wrapper handling see them.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Destroys the Direct object even when the cast or the servant call fails.
            __direct.destroy();
        }
    }
}
