/*
 * Holds one play-list element as a single string, content, which is also its whole wire form:
 * __write sends it as one string and __read overwrites it. PlayListTHelper builds arrays of these
 * by creating each with the no-argument constructor and then letting __read fill it.
 */
package com.valmezo.cas.SharedTypes;

/**
 * One element of a play list. content is the only member the code reads (RouterClient joins the
 * contents with ";").
 */
public final class PlayListElemT implements java.lang.Cloneable
{
    public PlayListElemT()
    {
    }

    public PlayListElemT(String content)
    {
        this.content = content;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        PlayListElemT _r = null;
        try
        {
            _r = (PlayListElemT)rhs;
        }
        catch(ClassCastException ex)
        {
        }

        if(_r != null)
        {
            if(content != _r.content && content != null && !content.equals(_r.content))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * A null content hashes to 0. Otherwise 5*0 plus content's hash leaves content.hashCode()
     * unchanged, so content "a" gives 97.
     */
    public int
    hashCode()
    {
        int __h = 0;
        if(content != null)
        {
            __h = 5 * __h + content.hashCode();
        }
        return __h;
    }

    /**
     * super.clone copies only the content reference; Strings are immutable, so a change to either
     * copy's field leaves the other untouched.
     */
    public java.lang.Object
    clone()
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

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeString(content);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        content = __is.readString();
    }

    public String content;
}
