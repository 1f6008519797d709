/*
 * Reads a play list back into a newly allocated array whose length is the count read first. A list
 * written from null and an empty list both arrive as a zero-length array, never null. Each element
 * reads itself through PlayListElemT.__read.
 */
package com.valmezo.cas.SharedTypes;

/**
 * Marshals a play list: the element count, then each element. A null list is sent as empty.
 */
public final class PlayListTHelper
{
    public static void
    write(IceInternal.BasicStream __os, PlayListElemT[] __v)
    {
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for(int __i0 = 0; __i0 < __v.length; __i0++)
            {
                __v[__i0].__write(__os);
            }
        }
    }

    public static PlayListElemT[]
    read(IceInternal.BasicStream __is)
    {
        PlayListElemT[] __v;
        final int __len0 = __is.readSize();
        // The count and a minimum encoded size of 1 per element go to the stream's sequence
        // bookkeeping before the array is allocated from that count.
        __is.startSeq(__len0, 1);
        __v = new PlayListElemT[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new PlayListElemT();
            __v[__i0].__read(__is);
            __is.checkSeq();
            __is.endElement();
        }
        __is.endSeq(__len0);
        return __v;
    }
}
