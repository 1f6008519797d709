package com.valmezo.cas.UCXServices;

/**
 * The Operations interface defines the operations of the UCXInterface
 **/
public interface _UCXInterfaceOperations
{
    /**
     * 签入或取消签入分组<BR>
     * 签入（非Session模式下开放）/取消签入（两种模式皆开放）功能<BR>
     * 参数为空表示停留在组上，空闲状态不接受任务<BR>
     * 传递空值，界面此时仅提供示闲、示忙功能<BR> 
     * 如果当前在通话中，示闲时坐席下次根据指令，将会根据挂机模式决定是否取消所有ACD组<BR>
     * （针对ACD的情况是取消签入所有ACD组，针对预览和预测外呼的情况是取消某一组），<BR>
     * 通话结束后，规定时间内再次发送示闲命令可以取消其它操作<BR>
     *  
     * @param agentId 坐席ID
     * @param groupId 长分组ID
     * @param clientPrx Client端Identity或Proxy
     * @param sessionId Session ID，Session模式下必须需要Session ID
     *
     * @return CC结果
     *
    **/
    public com.valmezo.cas.UCXServices.CCResultT Assign(String agentId, String groupId, Ice.Identity clientPrx, String sessionId, Ice.Current __current);

    /**
     * 签出分组（非Session模式下开放）<BR>
     * 方法依赖：Assign<BR>
     *  
     * @param agentId 坐席ID
     * @param groupId 长分组ID
     *
     * @return CC结果
     *
    **/
    public com.valmezo.cas.UCXServices.CCResultT DeAssign(String agentId, String groupId, Ice.Current __current);

    /**
     * 路由响应：排队<BR>
     *  
     * @param callId 请求路由的呼叫ID
     * @param queueInfo 当前排队信息
    **/
    public void RouteResponseEnqueue(long callId, com.valmezo.cas.SharedTypes.QueueInfoT queueInfo, Ice.Current __current);

    /**
     * 路由响应：分配成功<BR>
     *  
     * @param correlationId 请求路由的关联ID
     * @param destination 路由目的地
    **/
    public void RouteResponseSuccess(long correlationId, com.valmezo.cas.UCXServices.RouteResultT destination, Ice.Current __current);

    /**
     * 路由响应：失败<BR>
     *  
     * @param correlationId 关联ID
     * @param serviceType 请求的服务类型
     * @param reasonData 失败原因数据
    **/
    public void RouteResponseFailed(long correlationId, com.valmezo.cas.UCDService.ServiceTypeT serviceType, java.util.Map<String, String> reasonData, Ice.Current __current);

    /**
     * release call
     * 挂机<BR> 
     *  
     * @param callId call leg id
     * @param reason release reason
     * @param reasonData reason data
     *
     * @return CC结果
    **/
    public com.valmezo.cas.UCXServices.CCResultT Release(long callId, int reason, String reasonData, Ice.Current __current);

    /**
     * Hold a call
     * Hold单个呼叫操作，参数callId填需要Hold的呼叫<BR> 
     *  
     * @param callId call leg id
     * @param reason hold call reason
     * @param reasonData reason data
     *
     * @return CC结果
    **/
    public com.valmezo.cas.UCXServices.CCResultT Hold(long callId, int reason, String reasonData, Ice.Current __current);

    /**
     * Unhold a call
     * UnHold单个呼叫<BR> 
     *  
     * @param callId call leg id
     * @param userInfo user data
     *
     * @return CC结果
    **/
    public com.valmezo.cas.UCXServices.CCResultT Unhold(long callId, String userInfo, Ice.Current __current);

    /**
     * make callout
     * 呼出<BR> 
     *  
     * @param roleId current role id
     * @param destination the destination number
     * @param poolName the ANI for outbound call
     * @param callFlag call detail flag
     * @param userData user data
     * @param metadata metadata
     * @param recordVoice record voice
     * @param agentExt subaccount number
     * @param callDetailsHolder out call detail
     * @param ctiSessionIdHolder cti session id for call
     *
     * @return CC结果
    **/
    public com.valmezo.cas.UCXServices.CCResultT OutboundCall(String roleId, String destination, String poolName, int callFlag, String userData, String metadata, boolean recordVoice, String agentExt, Ice.LongHolder callDetailsHolder, Ice.StringHolder ctiSessionIdHolder, Ice.Current __current);

    /**
     * 内部呼叫<BR>
     *  
    **/
    public com.valmezo.cas.UCXServices.CCResultT InternalCall(String roleId, String destination, String poolName, int callFlag, String userData, String metadata, boolean recordVoice, String agentExt, Ice.LongHolder callDetailsHolder, Ice.StringHolder ctiSessionIdHolder, Ice.Current __current);

    /**
     * 三方咨询
     *  
     * @param callId call legacy id
     * @param method how to handle the consult result
     * @param destination destination number
     * @param poolName CallerID data
     * @param userData 
     * @param require agent select switch
     *
     * @return CC结果
     *
    **/
    public com.valmezo.cas.UCXServices.CCResultT Consult(long callId, int method, String destination, String poolName, String userData, boolean require, Ice.Current __current);

    /**
     * 咨询恢复
     * 恢复与待确认方的通话<BR> 
     *  
     * @param callId .
     * @param userData .
     *
     * @return CC结果
    **/
    public com.valmezo.cas.UCXServices.CCResultT ConsultReconnect(long callId, String userData, Ice.Current __current);

    /**
     * 咨询转接<BR>
     *  
    **/
    public com.valmezo.cas.UCXServices.CCResultT ConsultTransfer(long callId, String userData, Ice.Current __current);

    /**
     * 会议<BR>
     *  
    **/
    public com.valmezo.cas.UCXServices.CCResultT ConsultConference(long callId, String userData, Ice.Current __current);

    /**
     * 监听<BR>
     *  
     * @param callId call legacy id
     * @param controlId call leg id
     * @param cas CAS IP
     * @param publicLine debit line switch
     * @param metaData metadata
     *
     * @return CC结果
     *
    **/
    public com.valmezo.cas.UCXServices.CCResultT Monitor(long callId, String controlId, String cas, boolean publicLine, String metaData, Ice.Current __current);

    /**
     * 停止监听<BR>
     *  
    **/
    public com.valmezo.cas.UCXServices.CCResultT MonitorTearDown(long callId, String userData, Ice.Current __current);

    /**
     * 代接<BR>
     *  
     * @param callId call legacy id
     * @param monitorId control id
     * @param agentExt
     * @param recordInd
     * @param backgroundMusic
     *
     * @return CC结果
     *
    **/
    public com.valmezo.cas.UCXServices.CCResultT SingleStepIntrude(long callId, String monitorId, String agentExt, boolean recordInd, String backgroundMusic, Ice.Current __current);

    /**
     * 插话<BR>
     *  
    **/
    public com.valmezo.cas.UCXServices.CCResultT MonitorIntrude(long callId, String userData, Ice.Current __current);

    /**
     * 强拆<BR>
     *  
    **/
    public com.valmezo.cas.UCXServices.CCResultT MonitorClearCall(long callId, String userData, Ice.Current __current);

    /**
     * 请求分组服务<BR>
     *  
     * @param callId callid
     * @param serviceType requested service type
     * @param serviceParams service parameters
     *
     * @return CC结果
     *
    **/
    public com.valmezo.cas.UCXServices.CCResultT ShiftService(long callId, int srcReason, String accessNumber, com.valmezo.cas.UCDService.ServiceTypeT serviceType, java.util.Map<String, String> serviceParams, Ice.Current __current);

    /**
     * 请求坐席协助<BR>
     *  
    **/
    public com.valmezo.cas.UCXServices.CCResultT AssistService(long callId, Ice.Current __current);

    /**
     * @param callId call leg id
     *
     * @return CC结果
     *
    **/
    public com.valmezo.cas.UCXServices.CCResultT AssistServiceRetrieve(long callId, Ice.Current __current);

    /**
     * 发送DTMF<BR>
     *  
     * @param callId call id
     *
     * @return CC结果
     *
    **/
    public com.valmezo.cas.UCXServices.CCResultT SendDTMF(long callId, int type, String notifyId, String notifyInfo, Ice.Current __current);

    /**
     * set the service data
     * 设置服务特殊数据<BR> 
     *  
     * @param callId call id
     * @param srvParam .
    **/
    public void SetServiceData(long callId, java.util.Map<String, String> srvParam, Ice.Current __current);
}
