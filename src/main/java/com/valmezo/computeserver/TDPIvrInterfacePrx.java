package com.valmezo.computeserver;

/**
 * TDPIvrInterfacePrx 
 *
**/
public interface TDPIvrInterfacePrx extends Ice.ObjectPrx
{
    /**
     * @see TDPIvrInterface#detailTaskComplete
     *
    **/
    public int detailTaskComplete(String eventId, int taskId, String info);

    /**
     * @see TDPIvrInterface#detailTaskComplete
     *
    **/
    public int detailTaskComplete(String eventId, int taskId, String info, java.util.Map<String, String> __ctx);

    /**
     * @see TDPIvrInterface#queryTask
     *
    **/
    public int queryTask(String eventId, int interfaceId, Ice.StringHolder callId, Ice.StringHolder queueNo, Ice.StringHolder tel, Ice.StringHolder IVREnd, Ice.StringHolder transferFlag, Ice.StringHolder reserveId, Ice.StringHolder groupId, Ice.StringHolder ovId, Ice.StringHolder direction, Ice.StringHolder ainfo);

    /**
     * @see TDPIvrInterface#queryTask
     *
    **/
    public int queryTask(String eventId, int interfaceId, Ice.StringHolder callId, Ice.StringHolder queueNo, Ice.StringHolder tel, Ice.StringHolder IVREnd, Ice.StringHolder transferFlag, Ice.StringHolder reserveId, Ice.StringHolder groupId, Ice.StringHolder ovId, Ice.StringHolder direction, Ice.StringHolder ainfo, java.util.Map<String, String> __ctx);

    /**
     * @see TDPIvrInterface#getTask
     *
    **/
    public int getTask(String eventId, int interfaceId, Ice.StringHolder callId, Ice.StringHolder queueNo, Ice.StringHolder tel, Ice.StringHolder IVREnd, Ice.StringHolder transferFlag, Ice.StringHolder reserveId, Ice.StringHolder groupId, Ice.StringHolder ovId, Ice.StringHolder direction, Ice.StringHolder ainfo);

    /**
     * @see TDPIvrInterface#getTask
     *
    **/
    public int getTask(String eventId, int interfaceId, Ice.StringHolder callId, Ice.StringHolder queueNo, Ice.StringHolder tel, Ice.StringHolder IVREnd, Ice.StringHolder transferFlag, Ice.StringHolder reserveId, Ice.StringHolder groupId, Ice.StringHolder ovId, Ice.StringHolder direction, Ice.StringHolder ainfo, java.util.Map<String, String> __ctx);

    /**
     * @see TDPIvrInterface#isBufEmpty
     *
    **/
    public int isBufEmpty(int channelIndex);

    /**
     * @see TDPIvrInterface#isBufEmpty
     *
    **/
    public int isBufEmpty(int channelIndex, java.util.Map<String, String> __ctx);

    /**
     * @see TDPIvrInterface#submitTask
     *
    **/
    public int submitTask(String eventId, int interfaceId, int taskId, String callId, String groupId, String tel, String ovId, String direction, int device, int active, int maxretry, String alloc, String timeInfo, String type, String consignDateTime, String expireDateTime, String EE, String info);

    /**
     * @see TDPIvrInterface#submitTask
     *
    **/
    public int submitTask(String eventId, int interfaceId, int taskId, String callId, String groupId, String tel, String ovId, String direction, int device, int active, int maxretry, String alloc, String timeInfo, String type, String consignDateTime, String expireDateTime, String EE, String info, java.util.Map<String, String> __ctx);
}
