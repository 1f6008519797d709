/*
 * Converts the play-list element kind between the enum and its one-byte wire form. __write emits
 * value() as a single byte, and __read hands a checked byte to convert(int), which indexes
 * __values. That array is filled by the static block once the constant exists.
 */
package com.valmezo.cas.SharedTypes;

/**
 * Kind of a play list element.
 */
public enum ElemT
{
    ElemFile(0);

    public static final int _ElemFile = 0;

    public static ElemT
    convert(int val)
    {
        // With assertions disabled, an out-of-range val is stopped only by the array bounds check,
        // which throws ArrayIndexOutOfBoundsException.
        assert val < 1;
        return __values[val];
    }

    public static ElemT
    convert(String val)
    {
        // toString() is not overridden, so it yields the constant name: "ElemFile" returns
        // ElemFile and any other string returns null.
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
    ElemT(int val)
    {
        __value = val;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeByte((byte)__value);
    }

    public static ElemT
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readByte();
        // A byte outside the range of the constants is rejected before it is used as an index.
        if(__v < 0 || __v >= 1)
        {
            throw new Ice.MarshalException();
        }
        return ElemT.convert(__v);
    }

    private int __value;
    /**
     * Filled in the static block rather than in the constructor, because enum constants are
     * constructed before this static array is created. Index i holds the constant whose value is
     * i, so a new constant needs the next value, a larger array, a new assignment and updated
     * range checks.
     */
    private static ElemT[] __values = new ElemT[1];

    static
    {
        __values[0] = ElemFile;
    }
}
