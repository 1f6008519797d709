/*
 * Names the three roles a device can have in an event, source, destination and effected, with
 * codes 0 to 2 that DeviceObjectT.role sends as one byte. convert and __read both map a code back
 * through __values, which the static block fills in code order.
 */
package com.valmezo.cas.UCDService;

import Ice.MarshalException;

import IceInternal.BasicStream;

public enum EventRoleTypeT
{
    RoleSource(0),
    RoleDestination(1),
    RoleEffected(2);

    public static final int _RoleSource = 0;
    public static final int _RoleDestination = 1;
    public static final int _RoleEffected = 2;

    /**
     * Assumes a code from 0 to 2, such as 1 for RoleDestination; __read checks this before
     * calling.
     */
    public static EventRoleTypeT convert(int val)
    {
        assert val < 3;
        return __values[val];
    }

    public static EventRoleTypeT convert(String val)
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
     * Any byte other than 0, 1 or 2 throws MarshalException.
     */
    public static EventRoleTypeT __read(BasicStream __is)
    {
        int __v = __is.readByte();
        if(__v < 0 || __v >= 3)
        {
            throw new MarshalException();
        }
        return EventRoleTypeT.convert(__v);
    }

    private
    EventRoleTypeT(int val)
    {
        __value = val;
    }

    private int __value;
    private static EventRoleTypeT[] __values = new EventRoleTypeT[3];

    static
    {
        __values[0] = RoleSource;
        __values[1] = RoleDestination;
        __values[2] = RoleEffected;
    }
}
