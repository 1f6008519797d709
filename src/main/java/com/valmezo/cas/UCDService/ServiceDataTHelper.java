/*
 * The read side always builds a HashMap, so entry order is not kept and a key read twice keeps its
 * later value; a map written from null or empty arrives as an empty map, never null. For example,
 * {"k"="v"} is written as size 1, then "k", then "v".
 */
package com.valmezo.cas.UCDService;

/**
 * Marshals service data: the entry count, then key and value of each entry. A null map is sent as
 * empty.
 */
public final class ServiceDataTHelper
{
    public static void
    write(IceInternal.BasicStream __os, java.util.Map<String, String> __v)
    {
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.size());
            for(java.util.Map.Entry<String, String> __e : __v.entrySet())
            {
                __os.writeString(__e.getKey());
                __os.writeString(__e.getValue());
            }
        }
    }

    public static java.util.Map<String, String>
    read(IceInternal.BasicStream __is)
    {
        java.util.Map<String, String> __v = new java.util.HashMap<String, String>();
        int __sz0 = __is.readSize();
        for(int __i0 = 0; __i0 < __sz0; __i0++)
        {
            String __key;
            __key = __is.readString();
            String __value;
            __value = __is.readString();
            __v.put(__key, __value);
        }
        return __v;
    }
}
