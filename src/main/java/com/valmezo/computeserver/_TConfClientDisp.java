/*
 * Serves the TConfClient remote interface on the receiving side by turning each incoming Ice
 * request into a call on an abstract operation that a concrete subclass supplies. __dispatch looks
 * the operation name up in the sorted __all table. The matching static ___ helper reads the
 * arguments from the request stream in parameter order, calls the Current-taking method, then
 * writes any holder outputs followed by the int result to the reply stream. The type-identity
 * methods answer from the sorted __ids table. The overloads without an Ice.Current forward to the
 * full methods with a null Current, so implementations must cope with that null when called
 * locally.
 */
package com.valmezo.computeserver;

/**
 * Abstract because the Current-taking operations called by the ___ helpers are left to a subclass;
 * this class adds only identity, forwarding and dispatch on top of Ice.ObjectImpl.
 */
public abstract class _TConfClientDisp extends Ice.ObjectImpl implements TConfClient
{
    /**
     * Refuses state copying outright: every call throws CloneNotSupportedException, so a servant
     * of this type cannot take over another object's state this way.
     */
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        throw new java.lang.CloneNotSupportedException();
    }
    
    /**
     * Type ids this servant answers to; ice_isA binary-searches this array, so it must stay
     * sorted. "::Ice::Object" sorts before "::computeserver::TConfClient" because 'I' precedes
     * 'c', which leaves the most-derived id at index 1 where ice_id reads it. Adding an id means
     * keeping the order and checking that index 1 still names this type.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::computeserver::TConfClient"
    };

    /**
     * Membership test by binary search over __ids: "::computeserver::TConfClient" is found at
     * index 1 and gives true, while any unlisted id yields a negative index and false.
     */
    public boolean
    ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Same test as the one-argument form; the Current is not consulted.
     */
    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Hands out the shared static array itself, so writing into the result would change what every
     * later ice_isA and ice_id call sees.
     */
    public String[]
    ice_ids()
    {
        return __ids;
    }

    public String[]
    ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    /**
     * Index 1 holds this type's own id because of the sort order of __ids.
     */
    public String
    ice_id()
    {
        return __ids[1];
    }

    public String
    ice_id(Ice.Current __current)
    {
        return __ids[1];
    }

    /**
     * Static form gives the type id without needing an instance.
     */
    public static String
    ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Local-call overload: forwards with a null Ice.Current, so the implementation of the
     * five-argument applyMike must not dereference __current when reached this way. The other
     * final overloads below follow the same pattern.
     */
    public final int
    applyMike(int userKey, String IpAndPort, int ms)
    {
        return applyMike(userKey, IpAndPort, ms, null);
    }

    /**
     * Forwards all four inputs unchanged plus a null Current.
     */
    public final int
    applyPlayConf(String confKey, String file, String IpAndPort, int ms)
    {
        return applyPlayConf(confKey, file, IpAndPort, ms, null);
    }

    public final int
    applyPlayParty(int userKey, String file, String stopNuc, String IpAndPort, int ms)
    {
        return applyPlayParty(userKey, file, stopNuc, IpAndPort, ms, null);
    }

    /**
     * Argument order port, ani, codec, IpAndPort, ms is kept exactly as the full method expects.
     */
    public final int callInbound(int port, String ani, int codec, String IpAndPort, int ms)
    {
        return callInbound(port, ani, codec, IpAndPort, ms, null);
    }

    public final int
    closeConf(String confKey, String IpAndPort, int ms)
    {
        return closeConf(confKey, IpAndPort, ms, null);
    }

    /**
     * The caller's StringHolder is passed through untouched; the implementation sets xmlRet.value,
     * which the caller reads after the call returns.
     */
    public final int
    controlExt(String xml, String IpAndPort, int ms, Ice.StringHolder xmlRet)
    {
        return controlExt(xml, IpAndPort, ms, xmlRet, null);
    }

    /**
     * The only operation here with no ms argument, so it forwards just the address and a null
     * Current.
     */
    public final int
    disconnectServer(String IpAndPort)
    {
        return disconnectServer(IpAndPort, null);
    }

    /**
     * Four IntHolders act as outputs; the implementation fills their value fields and the int
     * return carries the status.
     */
    public final int
    getConfStat(String confKey, String IpAndPort, int ms,
                        Ice.IntHolder groupId, Ice.IntHolder onlinePartyNum, Ice.IntHolder playPartyNum,
                        Ice.IntHolder listenPartyNum)
    {
        return getConfStat(confKey, IpAndPort, ms, groupId, onlinePartyNum, playPartyNum, listenPartyNum, null);
    }

    public final int
    getEvent(int groupId, int ms, String IpAndPort, Ice.IntHolder eventId, Ice.StringHolder xmlEvent)
    {
        return getEvent(groupId, ms, IpAndPort, eventId, xmlEvent, null);
    }

    public final int
    getSystemStat(String IpAndPort, int ms, Ice.IntHolder availablePorts, Ice.IntHolder onlineNums,
                          Ice.IntHolder conferenceNums)
    {
        return getSystemStat(IpAndPort, ms, availablePorts, onlineNums, conferenceNums, null);
    }

    /**
     * existed.value is the answer to the query, separate from the int status returned.
     */
    public final int
    isConfExist(String confKey, String IpAndPort, int ms, Ice.BooleanHolder existed)
    {
        return isConfExist(confKey, IpAndPort, ms, existed, null);
    }

    public final int
    joinConf(String confKey, int userKey, String IpAndPort, int ms)
    {
        return joinConf(confKey, userKey, IpAndPort, ms, null);
    }

     public final int
    leaveConf(int lineId, int keepOrRemoveLine, String IpAndPort, int ms)
    {
        return leaveConf(lineId, keepOrRemoveLine, IpAndPort, ms, null);
    }

    public final int
    openConf(String confKey, int groupId, int recordMode, int syncMode, int mikeStackCapacity,
                     int lastMikeIsFullTakeOver, int lastVoiceIsFullTakeOver, int followRequester, String IpAndPort,
                     int ms)
    {
        return openConf(confKey, groupId, recordMode, syncMode, mikeStackCapacity, lastMikeIsFullTakeOver,
                        lastVoiceIsFullTakeOver, followRequester, IpAndPort,
                        ms, null);
    }

    public final int
    playConfPartyNum(String confKey, int partyNum, String IpAndPort, int ms)
    {
        return playConfPartyNum(confKey, partyNum, IpAndPort, ms, null);
    }

    public final int
    playPosOfApplyMike(int userKey, String IpAndPort, int ms)
    {
        return playPosOfApplyMike(userKey, IpAndPort, ms, null);
    }

    /**
     * userKey is an output here, unlike applyMike and playPosOfApplyMike where it is an input.
     */
    public final int
    rollMike(String confKey, String IpAndPort, int ms, Ice.IntHolder userKey)
    {
        return rollMike(confKey, IpAndPort, ms, userKey, null);
    }

    public final int
    setBkgMusic(String confKey, String file, int repeatTimes, String IpAndPort, int ms)
    {
        return setBkgMusic(confKey, file, repeatTimes, IpAndPort, ms, null);
    }

    public final int
    tconfControlExt(String xml, String IpAndPort, int ms, Ice.StringHolder xmlRet)
    {
        return tconfControlExt(xml, IpAndPort, ms, xmlRet, null);
    }

    /**
     * Every ___ helper follows the same steps: check the request mode, read inputs in parameter
     * order, call the operation with the real Current, then write outputs and the result. Reading
     * fields out of order would misalign every later value in the stream.
     */
    public static IceInternal.DispatchStatus
    ___callInbound(TConfClient __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // Compares the mode stated in the request with Normal and rejects a mismatching request
        // before any argument is read.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        // Stream order is port, ani, codec, IpAndPort, ms; the sender must have written them in
        // this order.
        int port = __is.readInt();
        String ani = __is.readString();
        int codec = __is.readInt();
        String IpAndPort = __is.readString();
        int ms = __is.readInt();
        // The request's Current is passed on here, unlike the local overloads that pass null.
        int __ret = __obj.callInbound(port, ani, codec, IpAndPort, ms, __current);
        __os.writeInt(__ret);
        // DispatchOK is returned whatever __ret holds; a failed operation is reported to the
        // caller only through the int code, not through the dispatch status.
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___getSystemStat(TConfClient __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        String IpAndPort = __is.readString();
        int ms = __is.readInt();
        // Fresh holders are created per request; an IntHolder the implementation leaves unset
        // still carries Java's default int 0 into the reply.
        Ice.IntHolder availablePorts = new Ice.IntHolder();
        Ice.IntHolder onlineNums = new Ice.IntHolder();
        Ice.IntHolder conferenceNums = new Ice.IntHolder();
        int __ret = __obj.getSystemStat(IpAndPort, ms, availablePorts, onlineNums, conferenceNums, __current);
        // Outputs go first, in parameter order, and the return value last, so the reply reads
        // availablePorts, onlineNums, conferenceNums, result and the caller must unpack it in that
        // same order.
        __os.writeInt(availablePorts.value);
        __os.writeInt(onlineNums.value);
        __os.writeInt(conferenceNums.value);
        __os.writeInt(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___openConf(TConfClient __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        // Reads one string, seven ints, a string, then ms: ten values whose order must match the
        // caller's byte for byte.
        String confKey = __is.readString();
        int groupId = __is.readInt();
        int recordMode = __is.readInt();
        int syncMode = __is.readInt();
        int mikeStackCapacity = __is.readInt();
        int lastMikeIsFullTakeOver = __is.readInt();
        int lastVoiceIsFullTakeOver = __is.readInt();
        int followRequester = __is.readInt();
        String IpAndPort = __is.readString();
        int ms = __is.readInt();
        int __ret = __obj.openConf(confKey, groupId, recordMode, syncMode, mikeStackCapacity, lastMikeIsFullTakeOver,
                                   lastVoiceIsFullTakeOver, followRequester, IpAndPort, ms,
                                   __current);
        __os.writeInt(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___isConfExist(TConfClient __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        String confKey = __is.readString();
        String IpAndPort = __is.readString();
        int ms = __is.readInt();
        Ice.BooleanHolder existed = new Ice.BooleanHolder();
        int __ret = __obj.isConfExist(confKey, IpAndPort, ms, existed, __current);
        // The bool output precedes the int result on the reply stream.
        __os.writeBool(existed.value);
        __os.writeInt(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___closeConf(TConfClient __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        String confKey = __is.readString();
        String IpAndPort = __is.readString();
        int ms = __is.readInt();
        int __ret = __obj.closeConf(confKey, IpAndPort, ms, __current);
        __os.writeInt(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___getConfStat(TConfClient __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        String confKey = __is.readString();
        String IpAndPort = __is.readString();
        int ms = __is.readInt();
        Ice.IntHolder groupId = new Ice.IntHolder();
        Ice.IntHolder onlinePartyNum = new Ice.IntHolder();
        Ice.IntHolder playPartyNum = new Ice.IntHolder();
        Ice.IntHolder listenPartyNum = new Ice.IntHolder();
        int __ret = __obj.getConfStat(confKey, IpAndPort, ms, groupId, onlinePartyNum, playPartyNum, listenPartyNum,
                                      __current);
        // Reply carries five ints: groupId, onlinePartyNum, playPartyNum, listenPartyNum, then the
        // result.
        __os.writeInt(groupId.value);
        __os.writeInt(onlinePartyNum.value);
        __os.writeInt(playPartyNum.value);
        __os.writeInt(listenPartyNum.value);
        __os.writeInt(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___joinConf(TConfClient __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        String confKey = __is.readString();
        int lineId = __is.readInt();
        String IpAndPort = __is.readString();
        int ms = __is.readInt();
        int __ret = __obj.joinConf(confKey, lineId, IpAndPort, ms, __current);
        __os.writeInt(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___leaveConf(TConfClient __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        int lineId = __is.readInt();
        int keepOrRemoveLine = __is.readInt();
        String IpAndPort = __is.readString();
        int ms = __is.readInt();
        int __ret = __obj.leaveConf(lineId, keepOrRemoveLine, IpAndPort, ms, __current);
        __os.writeInt(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___getEvent(TConfClient __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        // For getEvent ms comes before IpAndPort on the wire, unlike most operations here, because
        // the stream follows each operation's own parameter order.
        int groupId = __is.readInt();
        int ms = __is.readInt();
        String IpAndPort = __is.readString();
        Ice.IntHolder eventId = new Ice.IntHolder();
        Ice.StringHolder xmlEvent = new Ice.StringHolder();
        int __ret = __obj.getEvent(groupId, ms, IpAndPort, eventId, xmlEvent, __current);
        // eventId is written before the xmlEvent string, and the int result closes the reply.
        __os.writeInt(eventId.value);
        __os.writeString(xmlEvent.value);
        __os.writeInt(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___playConfPartyNum(TConfClient __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        String confKey = __is.readString();
        int partyNum = __is.readInt();
        String IpAndPort = __is.readString();
        int ms = __is.readInt();
        int __ret = __obj.playConfPartyNum(confKey, partyNum, IpAndPort, ms, __current);
        __os.writeInt(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___applyMike(TConfClient __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        int userKey = __is.readInt();
        String IpAndPort = __is.readString();
        int ms = __is.readInt();
        int __ret = __obj.applyMike(userKey, IpAndPort, ms, __current);
        __os.writeInt(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___playPosOfApplyMike(TConfClient __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        int userKey = __is.readInt();
        String IpAndPort = __is.readString();
        int ms = __is.readInt();
        int __ret = __obj.playPosOfApplyMike(userKey, IpAndPort, ms, __current);
        __os.writeInt(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___rollMike(TConfClient __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        String confKey = __is.readString();
        String IpAndPort = __is.readString();
        int ms = __is.readInt();
        // The holder receives the chosen userKey from the implementation and is written before the
        // result.
        Ice.IntHolder userKey = new Ice.IntHolder();
        int __ret = __obj.rollMike(confKey, IpAndPort, ms, userKey, __current);
        __os.writeInt(userKey.value);
        __os.writeInt(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___applyPlayConf(TConfClient __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        String confKey = __is.readString();
        String file = __is.readString();
        String IpAndPort = __is.readString();
        int ms = __is.readInt();
        int __ret = __obj.applyPlayConf(confKey, file, IpAndPort, ms, __current);
        __os.writeInt(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___setBkgMusic(TConfClient __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        String confKey = __is.readString();
        String file = __is.readString();
        int repeatTimes = __is.readInt();
        String IpAndPort = __is.readString();
        int ms = __is.readInt();
        int __ret = __obj.setBkgMusic(confKey, file, repeatTimes, IpAndPort, ms, __current);
        __os.writeInt(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___applyPlayParty(TConfClient __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        // stopNuc is read as a string between file and IpAndPort.
        int userKey = __is.readInt();
        String file = __is.readString();
        String stopNuc = __is.readString();
        String IpAndPort = __is.readString();
        int ms = __is.readInt();
        int __ret = __obj.applyPlayParty(userKey, file, stopNuc, IpAndPort, ms, __current);
        __os.writeInt(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___controlExt(TConfClient __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        String xml = __is.readString();
        String IpAndPort = __is.readString();
        int ms = __is.readInt();
        // xmlRet starts empty per request; whatever string the implementation stores is written
        // ahead of the int result.
        Ice.StringHolder xmlRet = new Ice.StringHolder();
        int __ret = __obj.controlExt(xml, IpAndPort, ms, xmlRet, __current);
        __os.writeString(xmlRet.value);
        __os.writeInt(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___disconnectServer(TConfClient __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        // Only the address is read, matching disconnectServer's single input.
        String IpAndPort = __is.readString();
        int __ret = __obj.disconnectServer(IpAndPort, __current);
        __os.writeInt(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    public static IceInternal.DispatchStatus
    ___tconfControlExt(TConfClient __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        String xml = __is.readString();
        String IpAndPort = __is.readString();
        int ms = __is.readInt();
        Ice.StringHolder xmlRet = new Ice.StringHolder();
        int __ret = __obj.tconfControlExt(xml, IpAndPort, ms, xmlRet, __current);
        __os.writeString(xmlRet.value);
        __os.writeInt(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    /**
     * Operation names in sorted order, so the index binarySearch returns equals the case label in
     * __dispatch; for example "getEvent" falls between "getConfStat" and "getSystemStat" at index
     * 8. The four ice_ names are built-in operations handled by the base class helpers. Inserting
     * a name shifts every later index, so all following case labels must be renumbered to match.
     */
    private static final String[] __all =
    {
        "applyMike",
        "applyPlayConf",
        "applyPlayParty",
        "callInbound",
        "closeConf",
        "controlExt",
        "disconnectServer",
        "getConfStat",
        "getEvent",
        "getSystemStat",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "isConfExist",
        "joinConf",
        "leaveConf",
        "openConf",
        "playConfPartyNum",
        "playPosOfApplyMike",
        "rollMike",
        "setBkgMusic",
        "tconfControlExt"
    };

    public IceInternal.DispatchStatus
    __dispatch(IceInternal.Incoming in, Ice.Current __current)
    {
        // pos is the index of the requested name in __all, or negative when the name is absent.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        // An unknown operation name is reported back as DispatchOperationNotExist rather than
        // raised as an exception.
        if(pos < 0)
        {
            return IceInternal.DispatchStatus.DispatchOperationNotExist;
        }

        switch(pos)
        {
            case 0:
            {
                return ___applyMike(this, in, __current);
            }
            case 1:
            {
                return ___applyPlayConf(this, in, __current);
            }
            case 2:
            {
                return ___applyPlayParty(this, in, __current);
            }
            case 3:
            {
                return ___callInbound(this, in, __current);
            }
            case 4:
            {
                return ___closeConf(this, in, __current);
            }
            case 5:
            {
                return ___controlExt(this, in, __current);
            }
            case 6:
            {
                return ___disconnectServer(this, in, __current);
            }
            case 7:
            {
                return ___getConfStat(this, in, __current);
            }
            case 8:
            {
                return ___getEvent(this, in, __current);
            }
            case 9:
            {
                return ___getSystemStat(this, in, __current);
            }
            case 10:
            {
                // Cases 10 to 13 route the built-in identity and ping operations to helpers
                // inherited from the Ice base class, which answer from this servant's __ids.
                return ___ice_id(this, in, __current);
            }
            case 11:
            {
                return ___ice_ids(this, in, __current);
            }
            case 12:
            {
                return ___ice_isA(this, in, __current);
            }
            case 13:
            {
                return ___ice_ping(this, in, __current);
            }
            case 14:
            {
                return ___isConfExist(this, in, __current);
            }
            case 15:
            {
                return ___joinConf(this, in, __current);
            }
            case 16:
            {
                return ___leaveConf(this, in, __current);
            }
            case 17:
            {
                return ___openConf(this, in, __current);
            }
            case 18:
            {
                return ___playConfPartyNum(this, in, __current);
            }
            case 19:
            {
                return ___playPosOfApplyMike(this, in, __current);
            }
            case 20:
            {
                return ___rollMike(this, in, __current);
            }
            case 21:
            {
                return ___setBkgMusic(this, in, __current);
            }
            case 22:
            {
                return ___tconfControlExt(this, in, __current);
            }
        }

        // Reachable only if __all and the case labels fall out of step, since every index 0 to 22
        // has a case; the assert flags that when assertions are enabled, and otherwise the
        // operation is reported as unknown.
        assert(false);
        return IceInternal.DispatchStatus.DispatchOperationNotExist;
    }
}
