package com.valmezo.cas.UCDService;

/**
 * Service a call comes from or is shifted to, one byte on the wire.
 */
public enum ServiceTypeT
{
    IVRService(0);

    public static final int _IVRService = 0;

    public static ServiceTypeT
    convert(int val)
    {
        assert val < 1;
        return __values[val];
    }

    public static ServiceTypeT
    convert(String val)
    {
        for(int __i = 0; __i < __values.length; ++__i)
        {
            if(__values[__i].toString().equals(val))
            {
                return __values[__i];
            }
        }
        assert false;
        return null;
    }

    public int
    value()
    {
        return __value;
    }

    private
    ServiceTypeT(int val)
    {
        __value = val;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeByte((byte)__value);
    }

    public static ServiceTypeT
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readByte();
        // A byte outside the range of the constants is rejected before it is used as an index.
        if(__v < 0 || __v >= 1)
        {
            throw new Ice.MarshalException();
        }
        return ServiceTypeT.convert(__v);
    }

    private int __value;
    private static ServiceTypeT[] __values = new ServiceTypeT[1];

    static
    {
        __values[0] = IVRService;
    }
}
