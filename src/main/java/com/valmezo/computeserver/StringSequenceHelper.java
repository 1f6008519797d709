package com.valmezo.computeserver;

/**
 * Marshals a string sequence: the element count, then each string. A null sequence is sent as
 * empty.
 */
public final class StringSequenceHelper
{
    public static void
    write(IceInternal.BasicStream __os, String[] __v)
    {
        __os.writeStringSeq(__v);
    }

    public static String[]
    read(IceInternal.BasicStream __is)
    {
        String[] __v;
        __v = __is.readStringSeq();
        return __v;
    }
}
