/*
 * Sends one getFreeAgent request: workgroup and timeout are written to an Outgoing borrowed from
 * the connection, the call is invoked, and the reply string is read back and returned. A local
 * failure while reading the reply is rethrown as LocalExceptionWrapper, and the Outgoing goes back
 * to the connection on every exit.
 */
package com.valmezo.USE5IVRSpace;

/**
 * Remote delegate: marshals getFreeAgent onto the connection and unmarshals the reply.
 */
public final class _USE5IVRInterfaceDelM extends Ice._ObjectDelM implements _USE5IVRInterfaceDel
{
    public String getFreeAgent(String workgroup, int timeout, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "getFreeAgent", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                // Write order is the request layout: ___getFreeAgent in _USE5IVRInterfaceDisp
                // reads workgroup, then timeout.
                __os.writeString(workgroup);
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
                        // No user exceptions are declared, so any one received surfaces only by
                        // its type name.
                        throw new Ice.UnknownUserException(__ex.ice_name());
                    }
                }
                String __ret;
                __ret = __is.readString();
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
}
