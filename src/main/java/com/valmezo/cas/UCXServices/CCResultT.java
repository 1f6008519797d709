/*
 * Maps operation results to the fixed codes 0 to 5, converting between codes and enumerator names.
 * On an Ice BasicStream each value is written and read as one byte, and a byte outside the range
 * is rejected.
 */
package com.valmezo.cas.UCXServices;

import Ice.MarshalException;

import IceInternal.BasicStream;

/***
 * 操作设备调用的返回值：
 * 成功；
 * 调用失败；
 * 状态无效；
 * 会话不存在；
 * 设备不存在；
 * 参数无效
 */
public enum CCResultT
{
    CCResSuccess(0),
    CCResInvokeFailed(1),
    CCResInvalidState(2),
    CCResSessionNotExist(3),
    CCResDeviceNotExist(4),
    CCResInvalidParam(5);

    /**
     * Int copies of each code for use as switch labels; they must match the constructor arguments.
     */
    public static final int _CCResSuccess = 0;
    public static final int _CCResInvokeFailed = 1;
    public static final int _CCResInvalidState = 2;
    public static final int _CCResSessionNotExist = 3;
    public static final int _CCResDeviceNotExist = 4;
    public static final int _CCResInvalidParam = 5;


    public int
    value()
    {
        return __value;
    }

    public static CCResultT
    convert(int val)
    {
        // The code doubles as the array index, because the static block stores each constant at
        // its own code.
        assert val < __size;
        return __values[val];
    }

    public static CCResultT
    convert(String val)
    {
        for(int __i = 0; __i < __size; ++__i)
        {
            // Matches enumerator names, e.g. "CCResInvalidState" gives code 2; an unknown name
            // yields null.
            if(__values[__i].toString().equals(val))
            {
                return __values[__i];
            }
        }
        assert false;
        return null;
    }

    private
    CCResultT(int val)
    {
        __value = val;
    }

    public void
    __write(BasicStream __os)
    {
        __os.writeByte((byte)__value);
    }

    public static CCResultT
    __read(BasicStream __is)
    {
        // readByte is signed, so a byte above 127 arrives negative and, like 6 or more, raises
        // MarshalException.
        int __v = __is.readByte();
        if(__v < 0 || __v >= __size)
        {
            throw new MarshalException();
        }
        return CCResultT.convert(__v);
    }

    private int __value;
    private static CCResultT[] __values = new CCResultT[6];
    private static int __size = 6;

    static
    {
        __values[0] = CCResSuccess;
        __values[1] = CCResInvokeFailed;
        __values[2] = CCResInvalidState;
        __values[3] = CCResSessionNotExist;
        __values[4] = CCResDeviceNotExist;
        __values[5] = CCResInvalidParam;
    }
}
