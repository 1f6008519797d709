/*
 * Enumerates seven device event states, each tied to an int code from 0 to 6 that goes over a
 * BasicStream as one byte. __values maps a code back to its constant, and __read checks the range
 * before using it.
 */
package com.valmezo.cas.UCDService;

import Ice.MarshalException;

import IceInternal.BasicStream;

public enum DeviceEventT
{
    DeviceNotImportant(0),
    DeviceAlerting(1),
    DeviceConnected(2),
    DeviceDisconnected(3),
    DeviceHeld(4),
    DeviceUnheld(5),
    DeviceConference(6);

    public static final int _DeviceNotImportant = 0;
    public static final int _DeviceAlerting = 1;
    public static final int _DeviceConnected = 2;
    public static final int _DeviceDisconnected = 3;
    public static final int _DeviceHeld = 4;
    public static final int _DeviceUnheld = 5;
    public static final int _DeviceConference = 6;

    /**
     * Callers must pass a code from 0 to 6; __values is indexed directly, so any other code throws
     * an exception.
     */
    public static DeviceEventT convert(int val)
    {
        assert val < 7;
        return __values[val];
    }

    /**
     * Matches against each constant's name as toString returns it, such as DeviceHeld. An unknown
     * name returns null when assertions are off.
     */
    public static DeviceEventT convert(String val)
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
     * Rejects any byte outside 0 to 6 with MarshalException before convert, so a bad stream byte
     * never reaches the array lookup.
     */
    public static DeviceEventT __read(BasicStream __is)
    {
        int __v = __is.readByte();
        if(__v < 0 || __v >= 7)
        {
            throw new MarshalException();
        }
        return DeviceEventT.convert(__v);
    }

    private
    DeviceEventT(int val)
    {
        __value = val;
    }

    private int __value;
    private static DeviceEventT[] __values = new DeviceEventT[7];

    static
    {
        __values[0] = DeviceNotImportant;
        __values[1] = DeviceAlerting;
        __values[2] = DeviceConnected;
        __values[3] = DeviceDisconnected;
        __values[4] = DeviceHeld;
        __values[5] = DeviceUnheld;
        __values[6] = DeviceConference;
    }
}
