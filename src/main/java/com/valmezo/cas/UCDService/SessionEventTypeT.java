/*
 * Lists nineteen session event kinds, from EventNone to EventBeUnheld. Each has an int code from 0
 * to 18 that CallEventT.eventType sends over a BasicStream as one byte. Constants expose their
 * code through value(), and convert turns a code or a name back into a constant. __read checks the
 * stream byte before converting, and the _Event int constants repeat the same codes.
 */
package com.valmezo.cas.UCDService;

import Ice.MarshalException;

import IceInternal.BasicStream;

public enum SessionEventTypeT
{
    EventNone(0),
    EventRelease(1),
    EventInternal(2),
    EventOutbound(3),
    EventHold(4),
    EventUnhold(5),
    EventConsult(6),
    EventReconnect(7),
    EventConference(8),
    EventTransfer(9),
    EventMonitor(10),
    EventTearDown(11),
    EventIntrude(12),
    EventShiftService(13),
    EventRecordSuccess(14),
    EventClearCall(15),
    EventServiceEnd(16),
    EventBeHeld(17),
    EventBeUnheld(18);

    public static final int _EventNone = 0;
    public static final int _EventRelease = 1;
    public static final int _EventInternal = 2;
    public static final int _EventOutbound = 3;
    public static final int _EventHold = 4;
    public static final int _EventUnhold = 5;
    public static final int _EventConsult = 6;
    public static final int _EventReconnect = 7;
    public static final int _EventConference = 8;
    public static final int _EventTransfer = 9;
    public static final int _EventMonitor = 10;
    public static final int _EventTearDown = 11;
    public static final int _EventIntrude = 12;
    public static final int _EventShiftService = 13;
    public static final int _EventRecordSuccess = 14;
    public static final int _EventClearCall = 15;
    public static final int _EventServiceEnd = 16;
    public static final int _EventBeHeld = 17;
    public static final int _EventBeUnheld = 18;

    /**
     * Indexes __values with the code, which is not checked at run time unless assertions are on;
     * for example, 9 gives EventTransfer.
     */
    public static SessionEventTypeT convert(int val)
    {
        assert val < 19;
        return __values[val];
    }

    /**
     * Does a linear search over the nineteen constants by name, so EventHold finds the constant
     * with code 4. A name with no match returns null if assertions are disabled.
     */
    public static SessionEventTypeT convert(String val)
    {
        for(int __i = 0; __i < __values.length; ++__i)
        {
            if(__values[__i].toString().equals(val))
            {
                 return __values[__i];
            }
        }
        assert(false);
        return null;
    }

    public int value()
    {
        return __value;
    }

    /**
     * The cast to byte keeps the value unchanged because every code here is at most 18.
     */
    public void __write(BasicStream __os)
    {
        __os.writeByte((byte)__value);
    }

    /**
     * Throws MarshalException for any byte outside 0 to 18, which also covers the negative values
     * that come from bytes above 127.
     */
    public static SessionEventTypeT __read(BasicStream __is)
    {
        int __v = __is.readByte();
        if(__v < 0 || __v >= 19)
        {
            throw new MarshalException();
        }
        return SessionEventTypeT.convert(__v);
    }

    private
    SessionEventTypeT(int val)
    {
        __value = val;
    }

    private int __value;
    /**
     * Sized 19 to match the constant count. The static block must place each constant at the index
     * equal to its code, or convert would return the wrong constant.
     */
    private static SessionEventTypeT[] __values = new SessionEventTypeT[19];

    static
    {
        __values[0] = EventNone;
        __values[1] = EventRelease;
        __values[2] = EventInternal;
        __values[3] = EventOutbound;
        __values[4] = EventHold;
        __values[5] = EventUnhold;
        __values[6] = EventConsult;
        __values[7] = EventReconnect;
        __values[8] = EventConference;
        __values[9] = EventTransfer;
        __values[10] = EventMonitor;
        __values[11] = EventTearDown;
        __values[12] = EventIntrude;
        __values[13] = EventShiftService;
        __values[14] = EventRecordSuccess;
        __values[15] = EventClearCall;
        __values[16] = EventServiceEnd;
        __values[17] = EventBeHeld;
        __values[18] = EventBeUnheld;
    }
}
