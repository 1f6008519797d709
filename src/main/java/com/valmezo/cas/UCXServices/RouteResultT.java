/*
 * Carries one route result: prompt and recording flags, a play list, agent and address strings,
 * and the next service with its data. Objects compare field by field and hash with a running
 * multiplier of 5. Cloning is shallow. Marshalling to and from an Ice BasicStream goes through
 * __write and __read, which must visit fields in the same order because the stream carries no
 * field names.
 */
package com.valmezo.cas.UCXServices;

import IceInternal.BasicStream;

import com.valmezo.cas.SharedTypes.PlayListElemT;
import com.valmezo.cas.SharedTypes.PlayListTHelper;
import com.valmezo.cas.UCDService.ServiceDataTHelper;
import com.valmezo.cas.UCDService.ServiceTypeT;

/***
 * 路由结果
 * isPlayAgentID 是否播报座席工号
 * isUsingConfRes 是否使用会议资源
 * playContent 提示音内容
 * isRecord 录音标识
 * agentID 工号
 * uri 设备地址
 * srcUri 源地址
 * dstUri 目的地址
 * holdMusicUri 保持音乐资源地址
 * isShiftService 是否转到 targetService
 * targetService 下一服务
 * serviceData 下一服务数据
 */
public final class RouteResultT implements java.lang.Cloneable
{
    /**
     * Leaves reference fields null; targetService must be set before hashCode or __write, since
     * both dereference it.
     */
    public RouteResultT()
    {
    }

    /**
     * Stores the given array and map references as they are, so later caller changes show through
     * here.
     */
    public RouteResultT(boolean isPlayAgentID, boolean isUsingConfRes, PlayListElemT[] playContent, boolean isRecord, 
                        String agentID, String uri, String srcUri, String dstUri, String holdMusicUri, boolean isShiftService, 
                        ServiceTypeT targetService, java.util.Map<String, String> serviceData)
    {
        this.isPlayAgentID = isPlayAgentID;
        this.isUsingConfRes = isUsingConfRes;
        this.playContent = playContent;
        this.isRecord = isRecord;
        this.agentID = agentID;
        this.uri = uri;
        this.srcUri = srcUri;
        this.dstUri = dstUri;
        this.holdMusicUri = holdMusicUri;
        this.isShiftService = isShiftService;
        this.targetService = targetService;
        this.serviceData = serviceData;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A failed cast leaves _r null, so a null or foreign argument falls through to false at
        // the end.
        RouteResultT _r = null;
        try
        {
            _r = (RouteResultT)rhs;
        }
        catch(ClassCastException ex)
        {
        }

        if(_r != null)
        {
            if(isPlayAgentID != _r.isPlayAgentID)
            {
                return false;
            }
            if(isUsingConfRes != _r.isUsingConfRes)
            {
                return false;
            }
            // Arrays.equals compares play-list elements pairwise and treats two null arrays as
            // equal.
            if(!java.util.Arrays.equals(playContent, _r.playContent))
            {
                return false;
            }
            if(isRecord != _r.isRecord)
            {
                return false;
            }
            // Each such check fails only when the references differ, this side is non-null and
            // equals rejects the other value.
            if(agentID != _r.agentID && agentID != null && !agentID.equals(_r.agentID))
            {
                return false;
            }
            if(uri != _r.uri && uri != null && !uri.equals(_r.uri))
            {
                return false;
            }
            if(srcUri != _r.srcUri && srcUri != null && !srcUri.equals(_r.srcUri))
            {
                return false;
            }
            if(dstUri != _r.dstUri && dstUri != null && !dstUri.equals(_r.dstUri))
            {
                return false;
            }
            if(holdMusicUri != _r.holdMusicUri && holdMusicUri != null && !holdMusicUri.equals(_r.holdMusicUri))
            {
                return false;
            }
            if(isShiftService != _r.isShiftService)
            {
                return false;
            }
            if(targetService != _r.targetService && targetService != null && !targetService.equals(_r.targetService))
            {
                return false;
            }
            if(serviceData != _r.serviceData && serviceData != null && !serviceData.equals(_r.serviceData))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 0;
        // Each step multiplies by 5 then adds; isPlayAgentID true and isUsingConfRes false give
        // 5*(5*0+1)+0 = 5 here.
        __h = 5 * __h + (isPlayAgentID ? 1 : 0);
        __h = 5 * __h + (isUsingConfRes ? 1 : 0);
        // A null field is skipped entirely, adding neither a multiplication nor a term.
        if(playContent != null)
        {
            for(int __i0 = 0; __i0 < playContent.length; __i0++)
            {
                __h = 5 * __h + playContent[__i0].hashCode();
            }
        }
        __h = 5 * __h + (isRecord ? 1 : 0);
        if(agentID != null)
        {
            __h = 5 * __h + agentID.hashCode();
        }
        if(uri != null)
        {
            __h = 5 * __h + uri.hashCode();
        }
        if(srcUri != null)
        {
            __h = 5 * __h + srcUri.hashCode();
        }
        if(dstUri != null)
        {
            __h = 5 * __h + dstUri.hashCode();
        }
        if(holdMusicUri != null)
        {
            __h = 5 * __h + holdMusicUri.hashCode();
        }
        __h = 5 * __h + (isShiftService ? 1 : 0);
        __h = 5 * __h + targetService.hashCode();
        if(serviceData != null)
        {
            __h = 5 * __h + serviceData.hashCode();
        }
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // super.clone copies field values, so the clone shares the array, strings and
            // service-data map with this object.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // Unreachable because the class implements Cloneable.
            assert false; // impossible
        }
        return o;
    }

    public void
    __write(BasicStream __os)
    {
        // The write order here defines the wire layout; any field added must go to both methods at
        // matching positions.
        __os.writeBool(isPlayAgentID);
        __os.writeBool(isUsingConfRes);
        PlayListTHelper.write(__os, playContent);
        __os.writeBool(isRecord);
        __os.writeString(agentID);
        __os.writeString(uri);
        __os.writeString(srcUri);
        __os.writeString(dstUri);
        __os.writeString(holdMusicUri);
        __os.writeBool(isShiftService);
        // The enum writes itself, while the play list and the map go through their helper classes.
        targetService.__write(__os);
        ServiceDataTHelper.write(__os, serviceData);
    }

    public void
    __read(BasicStream __is)
    {
        // Reads in exactly the order __write used, replacing each field with the value taken from
        // the stream.
        isPlayAgentID = __is.readBool();
        isUsingConfRes = __is.readBool();
        playContent = PlayListTHelper.read(__is);
        isRecord = __is.readBool();
        agentID = __is.readString();
        uri = __is.readString();
        srcUri = __is.readString();
        dstUri = __is.readString();
        holdMusicUri = __is.readString();
        isShiftService = __is.readBool();
        targetService = ServiceTypeT.__read(__is);
        serviceData = ServiceDataTHelper.read(__is);
    }

    public boolean isPlayAgentID;
    public boolean isUsingConfRes;
    public PlayListElemT[] playContent;
    public boolean isRecord;
    public String agentID;
    public String uri;
    public String srcUri;
    public String dstUri;
    public String holdMusicUri;
    public boolean isShiftService;
    public ServiceTypeT targetService;
    public java.util.Map<String, String> serviceData;
}
