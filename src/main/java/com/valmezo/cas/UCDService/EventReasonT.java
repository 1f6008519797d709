/*
 * Lists eight reasons attached to call events, with int codes 0 to 7, as used by
 * CallEventT.reason. Each constant keeps its code in __value and crosses a BasicStream as one
 * byte. It is found again through the __values table, which the static block fills in code order.
 */
package com.valmezo.cas.UCDService;

import Ice.MarshalException;

import IceInternal.BasicStream;

public enum EventReasonT
{
    ReasonSuccess(0),
    ReasonInvokeComplete(1),
    ReasonReleaseEffect(2),
    ReasonCallDestBusy(3),
    ReasonCallDestNotAnswer(4),
    ReasonCallDestUnknown(5),
    ReasonCallDestInvalid(6),
    ReasonCallTimeout(7);

    public static final int _ReasonSuccess = 0;
    public static final int _ReasonInvokeComplete = 1;
    public static final int _ReasonReleaseEffect = 2;
    public static final int _ReasonCallDestBusy = 3;
    public static final int _ReasonCallDestNotAnswer = 4;
    public static final int _ReasonCallDestUnknown = 5;
    public static final int _ReasonCallDestInvalid = 6;
    public static final int _ReasonCallTimeout = 7;

    /**
     * Valid only for codes 0 to 7; for example, code 4 returns ReasonCallDestNotAnswer, while 8 or
     * a negative code fails.
     */
    public static EventReasonT convert(int val)
    {
        assert val < 8;
        return __values[val];
    }

    /**
     * Compares the given text with each constant's name and returns the first match. It returns
     * null for an unknown name when assertions are disabled.
     */
    public static EventReasonT convert(String val)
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

    public void __write(BasicStream __os)
    {
        __os.writeByte((byte)__value);
    }

    /**
     * readByte gives a signed value, so a byte above 127 arrives negative and is rejected with
     * MarshalException, together with codes 8 and above.
     */
    public static EventReasonT __read(BasicStream __is)
    {
        int __v = __is.readByte();
        if(__v < 0 || __v >= 8)
        {
            throw new MarshalException();
        }
        return EventReasonT.convert(__v);
    }

    private
    EventReasonT(int val)
    {
        __value = val;
    }

    private int __value;
    private static EventReasonT[] __values = new EventReasonT[8];

    static
    {
        __values[0] = ReasonSuccess;
        __values[1] = ReasonInvokeComplete;
        __values[2] = ReasonReleaseEffect;
        __values[3] = ReasonCallDestBusy;
        __values[4] = ReasonCallDestNotAnswer;
        __values[5] = ReasonCallDestUnknown;
        __values[6] = ReasonCallDestInvalid;
        __values[7] = ReasonCallTimeout;
    }
}
