/*
 * Sends invoke over a connection: it writes the seven inputs to the request stream, waits for the
 * reply, then reads three out values and the int result from it.
 */
package com.valmezo.computeserver;

public final class _SoapClientDelM extends Ice._ObjectDelM implements _SoapClientDel
{
    public int invoke(String wsdlFile, String serviceName, String portName, String methodName, java.util.Map<String, String> clientProperties, java.util.Map<String, String> connectorProperties, String[] paramsIn, Ice.StringHolder error, Ice.StringHolder result, StringSequenceHolder paramsOut, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "invoke", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                // The write order of four strings, then two string maps, then the string sequence
                // must match the order in which the server reads them.
                __os.writeString(wsdlFile);
                __os.writeString(serviceName);
                __os.writeString(portName);
                __os.writeString(methodName);
                StringMapHelper.write(__os, clientProperties);
                StringMapHelper.write(__os, connectorProperties);
                StringSequenceHelper.write(__os, paramsIn);
            }
            catch(Ice.LocalException __ex)
            {
                // Reports a marshaling failure to the outgoing request before it is sent.
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                IceInternal.BasicStream __is = __og.is();
                // False means the reply holds an exception; invoke declares no user exceptions, so
                // any user exception is turned into UnknownUserException carrying only its name.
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
                // Out values are read in reply order, error, result, then paramsOut, with the int
                // return last; reordering these lines would misread the stream.
                error.value = __is.readString();
                result.value = __is.readString();
                paramsOut.value = StringSequenceHelper.read(__is);
                int __ret = __is.readInt();
                return __ret;
            }
            catch(Ice.LocalException __ex)
            {
                // Failures while reading the reply are wrapped with the retry flag false, since
                // the request has already been sent.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Returns the outgoing object to the connection on every path.
            __connection.reclaimOutgoing(__og);
        }
    }
}
