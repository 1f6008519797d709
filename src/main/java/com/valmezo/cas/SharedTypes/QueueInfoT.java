/*
 * Holds queue settings and a play list as one value that can be compared, hashed, shallow-copied
 * and moved over a BasicStream. __write and __read handle the four fields in the same fixed order:
 * bool, int, play list, then string. A stream written by one must therefore be read back by the
 * other in that order. The play list is delegated to PlayListTHelper in both directions.
 */
package com.valmezo.cas.SharedTypes;

import IceInternal.BasicStream;

import java.util.Arrays;

public final class QueueInfoT implements Cloneable
{
    public QueueInfoT()
    {
    }

    public QueueInfoT(boolean isQueueInfoNotify, int qInfoNotifyInterval, PlayListElemT[] playList, String queueMusic)
    {
        this.isQueueInfoNotify = isQueueInfoNotify;
        this.qInfoNotifyInterval = qInfoNotifyInterval;
        this.playList = playList;
        this.queueMusic = queueMusic;
    }

    /**
     * A failed cast leaves _r null, so a null or non-QueueInfoT argument yields false. The play
     * list is compared element by element through Arrays.equals.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        QueueInfoT _r = null;
        try
        {
            _r = (QueueInfoT)rhs;
        }
        catch(ClassCastException ex)
        {
        }

        if(_r != null)
        {
            if(isQueueInfoNotify != _r.isQueueInfoNotify)
            {
                return false;
            }
            if(qInfoNotifyInterval != _r.qInfoNotifyInterval)
            {
                return false;
            }
            if(!Arrays.equals(playList, _r.playList))
            {
                return false;
            }
            if(queueMusic != _r.queueMusic && queueMusic != null && !queueMusic.equals(_r.queueMusic))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Folds each field in with a multiplier of 5; for example, a true flag and interval 3 give
        // 5*1+3 = 8 before the play list entries are added.
        int __h = 0;
        __h = 5 * __h + (isQueueInfoNotify ? 1 : 0);
        __h = 5 * __h + qInfoNotifyInterval;
        if(playList != null)
        {
            for(int __i0 = 0; __i0 < playList.length; __i0++)
            {
                __h = 5 * __h + playList[__i0].hashCode();
            }
        }
        if(queueMusic != null)
        {
            __h = 5 * __h + queueMusic.hashCode();
        }
        return __h;
    }

    /**
     * Returns a shallow copy, so the clone shares the same playList array as the original.
     */
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void __write(BasicStream __os)
    {
        __os.writeBool(isQueueInfoNotify);
        __os.writeInt(qInfoNotifyInterval);
        PlayListTHelper.write(__os, playList);
        __os.writeString(queueMusic);
    }

    public void __read(BasicStream __is)
    {
        isQueueInfoNotify = __is.readBool();
        qInfoNotifyInterval = __is.readInt();
        playList = PlayListTHelper.read(__is);
        queueMusic = __is.readString();
    }

    public boolean isQueueInfoNotify;

    public int qInfoNotifyInterval;

    public PlayListElemT[] playList;

    public String queueMusic;
}
