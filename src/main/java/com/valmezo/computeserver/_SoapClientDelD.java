/*
 * Runs invoke on a servant in the same process without marshaling: it builds the request's
 * Ice.Current, finds the servant through IceInternal.Direct, checks that it is a SoapClient and
 * calls it with the holders passed straight through.
 */
package com.valmezo.computeserver;

public final class _SoapClientDelD extends Ice._ObjectDelD implements _SoapClientDel
{
    public int invoke(String wsdlFile, String serviceName, String portName, String methodName, java.util.Map<String, String> clientProperties, java.util.Map<String, String> connectorProperties, String[] paramsIn, Ice.StringHolder error, Ice.StringHolder result, StringSequenceHolder paramsOut, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "invoke", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = new IceInternal.Direct(__current);

        try
        {
            SoapClient __servant = null;
            try
            {
                // A servant of another type means the target lacks this operation, so
                // OperationNotExistException is raised carrying the request's identity, facet and
                // operation name.
                __servant = (SoapClient)__direct.servant();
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
                return __servant.invoke(wsdlFile, serviceName, portName, methodName, clientProperties, connectorProperties, paramsIn, error, result, paramsOut, __current);
            }
            catch(Ice.LocalException __ex)
            {
                // Local failures from the servant are wrapped with the retry flag false.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Releases the direct dispatch on every path, including the exception paths.
            __direct.destroy();
        }
    }
}
