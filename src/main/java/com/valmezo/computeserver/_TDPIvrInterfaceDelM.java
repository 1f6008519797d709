/*
 * Sends TDPIvrInterface calls to a remote object by marshaling them over a connection. Each method
 * obtains an Outgoing for the target reference, then writes the in-parameters into its output
 * stream in declared order and invokes the request. It reads the reply from the input stream in a
 * fixed order: first any out-parameters, then the int return value. This write and read order must
 * match the order in which the servant-side dispatch code reads arguments and writes results, or
 * values will be decoded into the wrong fields. The Outgoing is returned to the connection in a
 * finally block whatever the outcome.
 */
package com.valmezo.computeserver;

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
 * The marshaling delegate: it implements the same _TDPIvrInterfaceDel methods as the collocated
 * delegate, using the connection, reference and compression settings inherited from _ObjectDelM.
 */
public final class _TDPIvrInterfaceDelM extends _ObjectDelM implements _TDPIvrInterfaceDel
{
    public int detailTaskComplete(String channelDn, int channelType, String outboundResult, final Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        // The Outgoing carries the request header (target reference, operation name, mode,
        // context) and the compression setting; the operation name must equal the dispatcher's
        // entry in __all.
        Outgoing __og = __connection.getOutgoing(__reference, "detailTaskComplete", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                // Order is channelDn, channelType, outboundResult; the dispatcher reads string,
                // int, string in that same sequence.
                __os.writeString(channelDn);
                __os.writeInt(channelType);
                __os.writeString(outboundResult);
            }
            catch(LocalException __ex)
            {
                // A failure while writing parameters is passed to the Outgoing through abort
                // instead of being rethrown directly here.
                __og.abort(__ex);
            }
            // A true result means a normal reply; false means the reply stream holds an encoded
            // exception instead of results.
            boolean __ok = __og.invoke();
            try
            {
                BasicStream __is = __og.is();
                // On a failed reply the stream rebuilds and throws the encoded exception before
                // any result is read.
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        // The interface declares no user exceptions, so any user exception that
                        // arrives is reported only by its type name as UnknownUserException.
                        throw new UnknownUserException(__ex.ice_name());
                    }
                }
                int __ret;
                // A successful reply for this operation holds just the int return value.
                __ret = __is.readInt();
                return __ret;
            }
            catch(LocalException __ex)
            {
                // Local failures while reading the reply are wrapped with a false flag, so the
                // proxy's retry handling does not treat them as retryable.
                throw new LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Returns the Outgoing to the connection on every path, including the exception paths
            // above.
            __connection.reclaimOutgoing(__og);
        }
    }

    /**
     * Only channelDn and channelType go out; the ten StringHolder arguments are out-parameters
     * that are filled from the reply and never sent.
     */
    public int getTask(String channelDn, int channelType, StringHolder taskId, StringHolder destPhoneNum, StringHolder tifFileName, StringHolder taskNotes, StringHolder taskCreator, StringHolder userData1, StringHolder userData2, StringHolder userData3, StringHolder userData4, StringHolder userData5, final Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __connection.getOutgoing(__reference, "getTask", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                __os.writeString(channelDn);
                __os.writeInt(channelType);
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
                // The ten out-strings come back in the order taskId, destPhoneNum, tifFileName,
                // taskNotes, taskCreator, userData1 to userData5, matching the order the
                // dispatcher writes them.
                taskId.value = __is.readString();
                destPhoneNum.value = __is.readString();
                tifFileName.value = __is.readString();
                taskNotes.value = __is.readString();
                taskCreator.value = __is.readString();
                userData1.value = __is.readString();
                userData2.value = __is.readString();
                userData3.value = __is.readString();
                userData4.value = __is.readString();
                userData5.value = __is.readString();
                int __ret;
                // The int return value is marshaled after all out-parameters, so it is read last.
                __ret = __is.readInt();
                return __ret;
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

    public int isBufEmpty(int channelType, final Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __connection.getOutgoing(__reference, "isBufEmpty", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                // A single int is the whole request body.
                __os.writeInt(channelType);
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
                int __ret;
                __ret = __is.readInt();
                return __ret;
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

    public int queryTask(String channelDn, int channelType, StringHolder taskId, StringHolder destPhoneNum, StringHolder tifFileName, StringHolder taskNotes, StringHolder taskCreator, StringHolder userData1, StringHolder userData2, StringHolder userData3, StringHolder userData4, StringHolder userData5, final Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        // The request and reply layout is identical to getTask: two inputs, then ten out-strings
        // followed by the int result.
        Outgoing __og = __connection.getOutgoing(__reference, "queryTask", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                __os.writeString(channelDn);
                __os.writeInt(channelType);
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
                taskId.value = __is.readString();
                destPhoneNum.value = __is.readString();
                tifFileName.value = __is.readString();
                taskNotes.value = __is.readString();
                taskCreator.value = __is.readString();
                userData1.value = __is.readString();
                userData2.value = __is.readString();
                userData3.value = __is.readString();
                userData4.value = __is.readString();
                userData5.value = __is.readString();
                int __ret;
                __ret = __is.readInt();
                return __ret;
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

    public int submitTask(String dbConnection, int taskType, int cycleType, String destPhoneNum, String lastTime, String cycleTaskExeTime, String earlyTime, String faxFilePathName, int maxTryTimes, int internalTime, int taskLevel, String creator, String taskDesc, String userData1, String userData2, String userData3, String userData4, String userData5, final Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __connection.getOutgoing(__reference, "submitTask", OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                // The eighteen fields are written as string, int, int, five strings, three ints
                // and five more strings; inserting or reordering one here requires the same change
                // in the dispatcher's reads.
                __os.writeString(dbConnection);
                __os.writeInt(taskType);
                __os.writeInt(cycleType);
                __os.writeString(destPhoneNum);
                __os.writeString(lastTime);
                __os.writeString(cycleTaskExeTime);
                __os.writeString(earlyTime);
                __os.writeString(faxFilePathName);
                __os.writeInt(maxTryTimes);
                __os.writeInt(internalTime);
                __os.writeInt(taskLevel);
                __os.writeString(creator);
                __os.writeString(taskDesc);
                __os.writeString(userData1);
                __os.writeString(userData2);
                __os.writeString(userData3);
                __os.writeString(userData4);
                __os.writeString(userData5);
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
                int __ret;
                __ret = __is.readInt();
                return __ret;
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
