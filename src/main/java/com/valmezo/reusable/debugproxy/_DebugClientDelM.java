/*
 * Sends DebugClient calls to a remote object over an Ice connection. Each method takes an Outgoing
 * from the connection, writes its arguments in parameter order, invokes it, and rethrows any
 * exception the reply carries. GetVarInfo also reads one string from the reply into the caller's
 * holder. Each Outgoing is handed back to the connection in a finally block, whether the call
 * succeeded or failed.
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

public final class _DebugClientDelM extends _ObjectDelM implements _DebugClientDel
{
    public void
    GetVarInfo(String channelID, String varName, StringHolder value, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __connection.getOutgoing(__reference, "GetVarInfo", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                // The server reads channelID first and varName second, so swapping these writes
                // would swap the arguments it sees.
                __os.writeString(channelID);
                __os.writeString(varName);
            }
            catch(LocalException __ledd)
            {
                // A marshalling failure is passed to the Outgoing through abort rather than thrown
                // from here.
                __og.abort(__ledd);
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
                    catch(UserException __ue)
                    {
                        // Neither operation declares user exceptions, so any the server raises
                        // reaches the caller as UnknownUserException carrying that exception's Ice
                        // name.
                        throw new UnknownUserException(__ue.ice_name());
                    }
                }
                // Runs only on a successful reply, whose body is the single string stored into the
                // caller's holder.
                value.value = __is.readString();
            }
            catch(LocalException __ledd)
            {
                // A failure while reading the reply comes after the request was sent, so it is
                // wrapped with the retry flag set to false.
                throw new LocalExceptionWrapper(__ledd, false);
            }
        }
        finally
        {
            __connection.reclaimOutgoing(__og);
        }
    }

    public void
    StopDebug(String channelID, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __connection.getOutgoing(__reference, "StopDebug", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                __os.writeString(channelID);
            }
            catch(LocalException __ledd)
            {
                __og.abort(__ledd);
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
                    catch(UserException __ue)
                    {
                        throw new UnknownUserException(__ue.ice_name());
                    }
                }
            }
            catch(LocalException __ledd)
            {
                throw new LocalExceptionWrapper(__ledd, false);
            }
        }
        finally
        {
            __connection.reclaimOutgoing(__og);
        }
    }
}
