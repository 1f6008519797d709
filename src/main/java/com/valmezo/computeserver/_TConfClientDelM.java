/*
 * Sends TConfClient operations over an existing Ice connection and returns each server reply as an
 * int, with any extra results written into Ice holder objects. Every method follows one sequence:
 * borrow an Outgoing request from the inherited connection, marshal the arguments in a fixed
 * order, invoke synchronously, decode the out-values and then the return int, and hand the
 * Outgoing back in a finally block. The fields __connection, __reference and __compress are
 * inherited from Ice._ObjectDelM and shared by all calls. The Ice encoding is positional and
 * carries no parameter names, so each method's write and read order must match the server's order
 * exactly.
 */
package com.valmezo.computeserver;

/**
 * Remote delegate for TConfClient: marshals each call onto the connection and unmarshals the
 * reply.
 */
public final class _TConfClientDelM extends Ice._ObjectDelM implements _TConfClientDel
{
    /**
     * Sends channelid, ip, pos, calledNum and maxTalkTime in that order and returns the int the
     * server replies with; no out-values are read. A reply carrying a user exception surfaces as
     * Ice.UnknownUserException. A runtime failure while decoding the reply surfaces as
     * LocalExceptionWrapper.
     */
    public int callInbound(int channelid, String ip, int pos, String calledNum, int maxTalkTime, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // The operation name string selects the server-side method, so its spelling must match the
        // server's exactly. OperationMode.Normal marks the call as not idempotent. The borrowed
        // Outgoing must go back to the connection, which the finally block below does.
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "callInbound", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            // Marshalling only fills the request buffer, and nothing is sent until invoke runs. A
            // failure here is therefore passed to abort while the request is still unsent.
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeInt(channelid);
                __os.writeString(ip);
                __os.writeInt(pos);
                __os.writeString(calledNum);
                __os.writeInt(maxTalkTime);
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            // invoke blocks until the reply arrives. It returns false when the server answered
            // with a user exception instead of results.
            boolean __ok = __og.invoke();
            try
            {
                IceInternal.BasicStream __is = __og.is();
                // The operation declares no user exceptions, so any user exception decoded from a
                // failed reply is replaced by UnknownUserException, which keeps only the
                // exception's type name.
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
                int __ret;
                // The return int is the only value in this reply. In the methods that have
                // out-values, the return int comes after them, matching the server's write order.
                __ret = __is.readInt();
                return __ret;
            }
            catch(Ice.LocalException __ex)
            {
                // A decoding failure after invoke is wrapped with false as the retry flag, so the
                // invocation layer does not treat the request as one that never reached the
                // server.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Runs on every exit path, including thrown exceptions, so each borrowed Outgoing goes
            // back to the connection exactly once.
            __connection.reclaimOutgoing(__og);
        }
    }

    /**
     * Sends ip and port, then reads three ints into systemCheck, confTotal and inCall before
     * reading the return int. Each holder must be non-null, because its value field is assigned
     * directly once the reply decodes.
     */
    public int getSystemStat(String ip, int port, Ice.IntHolder systemCheck, Ice.IntHolder confTotal, Ice.IntHolder inCall, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "getSystemStat", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeString(ip);
                __os.writeInt(port);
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
                // Out-values are assigned one by one as they are read. If decoding fails part way,
                // for example on inCall, then systemCheck and confTotal keep their new values and
                // inCall keeps its old one.
                systemCheck.value = __is.readInt();
                confTotal.value = __is.readInt();
                inCall.value = __is.readInt();
                int __ret;
                // The return int follows the three out-values in the reply, so it is read last. A
                // reply of four ints such as 1, 5, 12, 0 gives systemCheck 1, confTotal 5, inCall
                // 12 and a return value of 0.
                __ret = __is.readInt();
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

    /**
     * Marshals ten values in this order: ip, position, confType, channelNum, validateType,
     * talkBack, talkBackChannel, limitTime, password and callTimeOut. It then returns the server's
     * int. Compression follows the inherited __compress setting, as in every other method here.
     */
    public int openConf(String ip, int position, int confType, int channelNum, int validateType, int talkBack, int talkBackChannel, int limitTime, String password, int callTimeOut, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "openConf", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                // Two strings enclose eight ints here. Swapping two int arguments, such as
                // limitTime and callTimeOut, would still encode without error, but the server
                // would read each value into the other's parameter.
                __os.writeString(ip);
                __os.writeInt(position);
                __os.writeInt(confType);
                __os.writeInt(channelNum);
                __os.writeInt(validateType);
                __os.writeInt(talkBack);
                __os.writeInt(talkBackChannel);
                __os.writeInt(limitTime);
                // password is written as an ordinary string between limitTime and callTimeOut. Its
                // position in the stream matters as much as for any other argument.
                __os.writeString(password);
                __os.writeInt(callTimeOut);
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
                int __ret;
                __ret = __is.readInt();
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

    /**
     * Sends ip, confId and type. The reply holds a bool for isExist followed by the int return.
     * The two are separate values: the bool goes to the holder and the int is returned, so a
     * caller must check both.
     */
    public int isConfExist(String ip, String confId, int type, Ice.BooleanHolder isExist, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "isConfExist", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeString(ip);
                __os.writeString(confId);
                __os.writeInt(type);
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
                // readBool consumes the single byte the encoding uses for a bool before the int is
                // read. Reading the int first would misalign both values.
                isExist.value = __is.readBool();
                int __ret;
                __ret = __is.readInt();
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

    /**
     * Sends ip, confId and validateType and returns the server's int. The request has the same
     * shape as isConfExist's, string, string, int, but no out-values are read from the reply.
     */
    public int closeConf(String ip, String confId, int validateType, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "closeConf", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeString(ip);
                __os.writeString(confId);
                __os.writeInt(validateType);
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
                int __ret;
                __ret = __is.readInt();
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

    /**
     * Sends ip, confId and getType, then fills four holders in this order: status, validateType,
     * talkBack and channelCount. The return int is read after them. On a successful decode all
     * four holders are written whatever getType is, because the code reads them unconditionally.
     */
    public int getConfStat(String ip, String confId, int getType, Ice.IntHolder status, Ice.IntHolder validateType, Ice.IntHolder talkBack, Ice.IntHolder channelCount, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "getConfStat", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeString(ip);
                __os.writeString(confId);
                __os.writeInt(getType);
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
                // Four ints come before the return value. A reply of five ints, such as 2, 1, 0,
                // 8, 0, gives status 2, validateType 1, talkBack 0, channelCount 8 and a return
                // value of 0.
                status.value = __is.readInt();
                validateType.value = __is.readInt();
                talkBack.value = __is.readInt();
                channelCount.value = __is.readInt();
                int __ret;
                __ret = __is.readInt();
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

    /**
     * Sends ip, pos, calledNum and confHandle and returns the server's int. Its argument list has
     * the same types and order as playConfPartyNum's, so only the operation name tells the two
     * requests apart on the wire.
     */
    public int joinConf(String ip, int pos, String calledNum, int confHandle, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "joinConf", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeString(ip);
                __os.writeInt(pos);
                __os.writeString(calledNum);
                __os.writeInt(confHandle);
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
                int __ret;
                __ret = __is.readInt();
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

    /**
     * Writes pos and type before ip, unlike joinConf, which leads with ip. The wire order here is
     * int, int, string, int, and it must stay that way to match the server.
     */
    public int leaveConf(int pos, int type, String ip, int confHandle, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "leaveConf", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                // Reordering these writes to follow joinConf's layout would make the server read
                // ip's bytes as an int, so the order is tied to this operation and not shared.
                __os.writeInt(pos);
                __os.writeInt(type);
                __os.writeString(ip);
                __os.writeInt(confHandle);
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
                int __ret;
                __ret = __is.readInt();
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

    /**
     * Sends pos, type and ip, then reads an int into event and a string into parameter before
     * reading the return int.
     */
    public int getEvent(int pos, int type, String ip, Ice.IntHolder event, Ice.StringHolder parameter, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "getEvent", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeInt(pos);
                __os.writeInt(type);
                __os.writeString(ip);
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
                // event is read before parameter. A failure while reading the string leaves event
                // updated and parameter unchanged, so a caller that catches the exception should
                // not trust either holder.
                event.value = __is.readInt();
                parameter.value = __is.readString();
                int __ret;
                __ret = __is.readInt();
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

    /**
     * Sends ip, pos, calledNum and confHandle under the name playConfPartyNum and returns the
     * server's int. The request layout is the same as joinConf's.
     */
    public int playConfPartyNum(String ip, int pos, String calledNum, int confHandle, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // Because the argument encoding matches joinConf's, a wrong name string here would not
        // fail while encoding. The mistake would only show up once the server handled the call.
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "playConfPartyNum", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeString(ip);
                __os.writeInt(pos);
                __os.writeString(calledNum);
                __os.writeInt(confHandle);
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
                int __ret;
                __ret = __is.readInt();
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

    /**
     * Sends pos, calledNum and confHandle, with no ip argument, and returns the server's int. The
     * wire layout is int, string, int.
     */
    public int applyMike(int pos, String calledNum, int confHandle, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "applyMike", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeInt(pos);
                __os.writeString(calledNum);
                __os.writeInt(confHandle);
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
                int __ret;
                __ret = __is.readInt();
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

    /**
     * Has applyMike's argument layout, int, string, int, and differs only in the operation name
     * sent, so the two are interchangeable at the encoding level.
     */
    public int playPosOfApplyMike(int pos, String calledNum, int confHandle, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "playPosOfApplyMike", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeInt(pos);
                __os.writeString(calledNum);
                __os.writeInt(confHandle);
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
                int __ret;
                __ret = __is.readInt();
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

    /**
     * Sends ip, calledNum and confHandle. The reply carries an int for result ahead of the int
     * return, so result and the return value are two distinct numbers the caller must not confuse.
     */
    public int rollMike(String ip, String calledNum, int confHandle, Ice.IntHolder result, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "rollMike", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeString(ip);
                __os.writeString(calledNum);
                __os.writeInt(confHandle);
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
                // result is filled first because the server writes out-values before the return
                // value. A reply of 3 then 0 sets result to 3 and returns 0.
                result.value = __is.readInt();
                int __ret;
                __ret = __is.readInt();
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

    /**
     * Sends three strings, ip, playStr and playType, followed by the int confHandle, and returns
     * the server's int. playType goes on the wire as a string, not an int.
     */
    public int applyPlayConf(String ip, String playStr, String playType, int confHandle, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "applyPlayConf", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeString(ip);
                __os.writeString(playStr);
                __os.writeString(playType);
                __os.writeInt(confHandle);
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
                int __ret;
                __ret = __is.readInt();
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

    /**
     * Sends ip, position, openFlag, playStr and confHandle. Here position is a string, while other
     * operations in this class pass pos as an int, so a caller cannot reuse an int pos value
     * without converting it.
     */
    public int setBkgMusic(String ip, String position, int openFlag, String playStr, int confHandle, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "setBkgMusic", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeString(ip);
                __os.writeString(position);
                // openFlag sits between two strings. Moving it would shift every later value the
                // server decodes for this operation.
                __os.writeInt(openFlag);
                __os.writeString(playStr);
                __os.writeInt(confHandle);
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
                int __ret;
                __ret = __is.readInt();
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

    /**
     * Sends pos, calledNum, playStr, playType and confHandle and returns the server's int. The
     * last three arguments match applyPlayConf's, while pos and calledNum replace ip at the front.
     */
    public int applyPlayParty(int pos, String calledNum, String playStr, String playType, int confHandle, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "applyPlayParty", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeInt(pos);
                __os.writeString(calledNum);
                __os.writeString(playStr);
                __os.writeString(playType);
                __os.writeInt(confHandle);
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
                int __ret;
                __ret = __is.readInt();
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

    /**
     * Sends ip, digits and min, then reads one string into out before reading the return int.
     */
    public int controlExt(String ip, String digits, int min, Ice.StringHolder out, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "controlExt", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeString(ip);
                __os.writeString(digits);
                __os.writeInt(min);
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
                // out must be non-null. Its value is replaced only after the reply has been found
                // to carry no user exception, so a failed call leaves out as it was.
                out.value = __is.readString();
                int __ret;
                __ret = __is.readInt();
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

    /**
     * Sends only ip and returns the server's int. It still goes through the same borrow, invoke
     * and reclaim sequence as every other method, so the Outgoing is returned even if the reply
     * cannot be decoded.
     */
    public int disconnectServer(String ip, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "disconnectServer", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeString(ip);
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
                int __ret;
                __ret = __is.readInt();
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

    /**
     * Has the same parameters and wire layout as controlExt: ip, digits and min go out, and a
     * string and an int come back. It differs only in the operation name, so a layout change made
     * to one method does not carry over to the other.
     */
    public int tconfControlExt(String ip, String digits, int min, Ice.StringHolder out, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __connection.getOutgoing(__reference, "tconfControlExt", Ice.OperationMode.Normal, __ctx, __compress);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeString(ip);
                __os.writeString(digits);
                __os.writeInt(min);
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
                // As in controlExt, the string out-value precedes the return int. Reading them in
                // the other order would decode the string's length prefix as the return value.
                out.value = __is.readString();
                int __ret;
                __ret = __is.readInt();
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
