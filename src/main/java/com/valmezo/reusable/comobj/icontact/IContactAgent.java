/*
 * Connects blocking request methods to the IContact message stream, which arrives asynchronously.
 * Each request goes out through the MessageClient opened by initialize. waitForReply parks the
 * caller in callerWaiters under the request id until onReply hands over the response. Several
 * requests answered with 268435617 then wait on the session's mgMsgQueue for a matching
 * notification. dispatchMessage is the other side: it updates the shared static CallerInfo of each
 * session, queues notifications for their session and puts session-level events on sgEventQueue
 * for getSGEvent and waitForNewSession. Result codes are kept per session through setLastErr for
 * getLastErr.
 */
package com.valmezo.reusable.comobj.icontact;

import com.valmezo.reusable.log.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class IContactAgent {

	/**
	 * One CallerInfo per session id, added by NewSession and removed by a session-ended
	 * notification or reinitialize; every request method looks its session up here.
	 */
	private static Map<String, CallerInfo> sessionToCallInfo =Collections.synchronizedMap(new HashMap<String, CallerInfo>());
	
	private static IContactAgent instance = null;
	
	public static Log log;
	
	private IContactAgent(){
	}
	
	/**
	 * 消息接收事件处理器
	 * @param notification IContact返回信息内容
	 * @throws Exception
	 */
	static void dispatchMessage(IContactNotification notification) throws Exception{
		// ci is null for an unknown session, and then every case but 1 drops the notification; ids
		// other than those listed are ignored. The ids are single bits, which lets
		// waitForNotification wait on a mask of several.
		CallerInfo ci = sessionToCallInfo.get(notification.sessionId);
		switch (notification.messageId) {
			/** 处理新开会话消息 **/
			case 1:
				NewSessionNotification nf = (NewSessionNotification)notification;
				// NewSession gives the one entry of the session, whether createSession or this
				// notification came first. The notification is queued so a waiting createSession sees it.
				ci = NewSession(nf.sessionId, nf.accessNumberDialed);
				ci.mgMsgQueue.put(notification);
				ci.accessDialed = nf.accessNumberDialed;
				break;
				
			/** 处理会话结束消息  **/
			case 2:
				// Dropping the entry makes later calls with this id behave as for an unknown
				// session; the queued event carries no session id.
				if (ci != null) {
					sessionToCallInfo.remove(ci.sessionId);
					IContactSGEvent sgEvent = new IContactSGEvent();
					sgEvent.eventID = 268435466;
					sgEventQueue.put(sgEvent);
				}
				break;
				
			/**处理添加腿消息 **/
			case 8:
				LegAddedNotification nf1 = (LegAddedNotification)notification;
				if (ci != null) {
					LegInfo li = getLegByDialString(nf1.dialString, ci);
					// No pending leg from addLeg has this dial string, so the leg is listed here;
					// the session's first leg becomes the initiator and is announced with the
					// event waitForNewSession looks for, carrying this session id.
					if (li == null) {
						li = new LegInfo();
						li.dialString = nf1.dialString;
						li.legId = nf1.legId;
						ci.legList.add(li);
						if (ci.legList.size() == 1) {
							li.isInitiator = true;
							IContactSGEvent sgEvent = new IContactSGEvent();
							sgEvent.eventID = 268435457;
							sgEvent.sessionId = nf1.sessionId;
							sgEventQueue.put(sgEvent);
						}
					}
					else {
						// A known dial string means addLeg is waiting: the leg is marked first, then the
						// notification is handed to its queue instead of raising a session event.
						li.legId = nf1.legId;
						if (ci.legList.size() == 1)
							li.isInitiator = true;
						ci.mgMsgQueue.add(notification);
					}
				}
				break;
				
			/** 处理删除腿消息 **/
			case 16:
				LegRemovedNotification nf2 = (LegRemovedNotification)notification;
				if (ci != null) {
					LegInfo li = getLegByLegId(nf2.legId, ci);
					// The notification is queued even when no leg had this id, so removeLeg's wait
					// still ends.
					if (li != null)
						ci.legList.remove(li);
					// removeLeg waits for this notification.
					ci.mgMsgQueue.add(notification);
				}
				break;
				
			/** 处理添加媒体消息 **/
			case 64:
				MediaAddedNotification nf3 = (MediaAddedNotification)notification;
				if (ci != null) {
					// removeMedia sends this id; a later media-added notification replaces it.
					ci.mediaId = nf3.mediaId;
					ci.mgMsgQueue.add(notification);
				}
				break;
				
			/** 处理删除媒体消息 **/
			case 128:
				if (ci != null) {
					// With mediaId cleared, removeMedia records 268435618 without sending a
					// request.
					ci.mediaId = null;
					ci.mgMsgQueue.add(notification);
				}
				break;
				
			/** 处理DTMF按键消息 **/
			case 512:
				if (ci != null) {
					DtmfNotification nf4 = (DtmfNotification)notification;
					// Digits pile up in dtmfBuffer until collectDtmf takes them or addMedia clears
					// it; queueing also lets addMedia's DTMF wait end.
					ci.dtmfBuffer += nf4.digit;
					ci.mgMsgQueue.add(notification);
				}
				break;
				
			/** 处理录像添加、删除消息 **/
			case 1024:
			case 2048:
				// These only wake addRecorder, which waits for 1024 and then 2048.
				if (ci != null)
					ci.mgMsgQueue.add(notification);
				break;
		}
	}
	
	/**
	 * Gives the id of the first initiator leg in list order, or "" when none is marked; removeLeg
	 * and collectDtmf use it as the caller's leg.
	 */
	private static String getCustomerLeg(CallerInfo ci) {
		Object[] lis = ci.legList.toArray();
		for (int i=0; i<lis.length; i++) {
			LegInfo li = (LegInfo)lis[i];
			if (li != null && li.isInitiator)
				return li.legId;
		}
		return "";
	}

	/**
	 * Matching ignores case, so dial strings differing only in letter case count as one leg.
	 */
	private static LegInfo getLegByDialString(String dialString, CallerInfo ci) {
		Object[] lis = ci.legList.toArray();
		for (int i=0; i<lis.length; i++) {
			LegInfo li = (LegInfo)lis[i];
			if (li != null && li.dialString.equalsIgnoreCase(dialString))
				return li;
		}
		return null;
	}
	
	private static LegInfo getLegByLegId(String legId, CallerInfo ci) {
		Object[] lis = ci.legList.toArray();
		for (int i=0; i<lis.length; i++) {
			LegInfo li = (LegInfo)lis[i];
			if (li != null && li.legId.equalsIgnoreCase(legId))
				return li;
		}
		return null;
	}
	
	/**
	 * Gives the first leg not marked as initiator, so with several other parties only the earliest
	 * still listed is found.
	 */
	private static String getOtherPartyLeg(CallerInfo ci) {
		Object[] lis = ci.legList.toArray();
		for (int i=0; i<lis.length; i++) {
			LegInfo li = (LegInfo)lis[i];
			if (li != null && !li.isInitiator)
				return li.legId;
		}
		return "";
	}

	public static IContactSGEvent getSGEvent() {
		IContactSGEvent event = null;
		try {
			// Waits up to 30 seconds; a timeout gives null, and an interrupt is swallowed and also
			// gives null.
			event = sgEventQueue.poll(30L, TimeUnit.SECONDS);
		}
		catch(Exception ex) {
		}
		return event;
	}
	
	/**
	 * Set only by initialize; each request method calls client.isConnected() first, so initialize
	 * must run before any of them.
	 */
	private static MessageClient client;
	
	public static void initialize(String ip, int port) {
		client = new MessageClient(ip, port);
		client.open();
	}
	
	public static IContactAgent inst() {
		// Created on first use; callerWaiters and operationTimeoutSeconds live on this instance,
		// so onReply must run on the instance whose waitForReply sent the request.
		if (instance == null)
			instance = new IContactAgent();
		return instance;
	}
	
	/**
	 * 新开会话接收到的信息将存储到CallerInfo类中
	 * @param sessionId 会话ID
	 * @param accessNumberDialed 拨入的接入号码
	 * @return 会话信息；已登记的会话返回原有的信息
	 */
	private static synchronized CallerInfo NewSession(String sessionId, String accessNumberDialed) {
		// The map locks each call alone, but this get-then-put spans two calls; the method lock
		// keeps createSession and dispatchMessage from registering two entries for one session.
		CallerInfo ci = sessionToCallInfo.get(sessionId);
		if (ci != null)
			return ci;
		ci = new CallerInfo();
		ci.sessionId = sessionId;
		ci.accessDialed = accessNumberDialed;
		sessionToCallInfo.put(ci.sessionId, ci);
		return ci;
	}
	
	// connectionId是与IContact平台的连接ID
	static String connectionId = "";
	
	public static void reinitialize() {
		// Clears sessions, events and waiters but leaves client open; onReply no longer finds any
		// waiter removed here.
		connectionId = "";
		sgEventQueue.clear();
		inst().callerWaiters.clear();
		sessionToCallInfo.clear();
	}
	
	/**
	 * Returns err unchanged so callers can record and return a code in one statement.
	 */
	private static int setLastErr(CallerInfo ci, int err) {
		ci.lastErr = err;
		return err;
	}
	
	/**
	 * Maps request id to the caller waiting for its reply; put and remove synchronize on the map
	 * itself.
	 */
	HashMap<Integer, CallerWaiter> callerWaiters = new HashMap<Integer, CallerWaiter>();
	// 操作超时时间
	int operationTimeoutSeconds = 8;
	
	/**
	 * Session-level events from dispatchMessage; created without a capacity, so put does not wait
	 * for getSGEvent.
	 */
	private static LinkedBlockingQueue<IContactSGEvent> sgEventQueue = new LinkedBlockingQueue<IContactSGEvent>();
	
	/**
	 * 加入对话
	 * @param sessionId 会话ID
	 * @param dialString 对方号码或地址
	 * @param legType 对方会话类型
	 * @param visible 用户头像是否可见
	 * @param muted 用户是否静音
	 * @param title 指定用户头像名称
	 * @param replaceAllMedia 加入新会话时，是否替换会话的全部媒体
	 * @param bgMediaUrl 加入新会话时，指定背景媒体链接地址
	 * @param inSubSession 是否加入子会话
	 * @return 对话ID号
	 * @throws Exception
	 */
	String addLeg(String sessionId, String dialString, String legType,
			boolean visible, boolean muted, String title, boolean replaceAllMedia,
			String bgMediaUrl, boolean inSubSession) throws Exception {
		String legId = "";
		// Failures return "" and leave the code in lastErr for getLastErr; for an unknown session
		// nothing is recorded.
		CallerInfo ci = sessionToCallInfo.get(sessionId);
		
		if (ci == null) // 会话为空
			return legId;
		// 判断是否连接到IContact
		if (!client.isConnected()) {
			setLastErr(ci, 268435634);
			return legId;
		}
		
		int result;
		// 初始化对话请求，对请求中的对应字段逐一赋值
		AddLegRequest req = new AddLegRequest ();
		req.sessionId = sessionId;
		req.dialString = dialString;
		req.legType = legType;
		req.visible = (visible ? "true" : "false");
		req.muted = (muted ? "true" : "false");
		req.title = title;
		req.replaceAllMedia = (replaceAllMedia ? "true" : "false");
		req.bgMediaUrl = bgMediaUrl;
		req.inSubSession = (inSubSession ? "true" : "false");
		// Listing the pending leg before sending lets the leg-added notification find it by dial
		// string and reach this call instead of raising a session event.
		LegInfo li = new LegInfo();
		li.dialString = dialString;
		ci.legList.add(li);
		//发送请求，并且等待回复(最多8s)
		IContactResponse icr = waitForReply(req);
		result = icr.result;
		// 如果返回成功,进一步等待通知，否则跳过
		if (result == 268435617) {
			// Waits up to 30 seconds for a notification with bit 8; other notifications taken from
			// the queue meanwhile are dropped.
			LegAddedNotification icn = 
				(LegAddedNotification)waitForNotification(ci, 8, 30);
			result = getNotificationResult(icn);
			if (result == 268435617)
				legId = icn.legId;
		}
		// Any failure, at the reply or at the notification, takes the pending leg off again.
		if (result != 268435617)
			ci.legList.remove(li);
		setLastErr(ci, result);
		return legId;
	}
	
	/**
	 * addMedia
	 * 向会话添加代表用户的头像
	 * @param sessionId 会话ID
	 * @param url 代表用户的头像URL地址
	 * @param loop 代表用户的头像是否循环
	 * @param audioOnly 代表用户的头像是否只有音频
	 * @param muteOthers 是否对其他的会话静音
	 * @param title 代表用户的头像名称
	 * @param visible 是否可见
	 * @param muted 是否静音
	 * @param inSubSession 是否子视频
	 * @param hideAllLegs 是否隐藏所有会话
	 * @return 返回结果码
	 * @throws Exception
	 */
	int addMedia(String sessionId, String url, boolean loop,
			boolean audioOnly, boolean muteOthers, String title,
			boolean visible, boolean muted, boolean inSubSession,
			boolean hideAllLegs) throws Exception {
		return addMedia(sessionId, url, loop, audioOnly, muteOthers, title,
				visible, muted, inSubSession, hideAllLegs, null);
	}
	
	/**
	 * addMedia
	 * 向会话添加代表用户的头像
	 * @param sessionId 会话ID
	 * @param url 代表用户的头像URL地址
	 * @param loop 代表用户的头像是否循环
	 * @param audioOnly 代表用户的头像是否只有音频
	 * @param muteOthers 是否对其他的会话静音
	 * @param title 代表用户的头像名称
	 * @param visible 是否可见
	 * @param muted 是否静音
	 * @param inSubSession 是否子视频
	 * @param hideAllLegs 是否隐藏所有会话
	 * @param abortDelimiter 中断播放的按键，为null时不等待播放结束
	 * @return 返回结果码
	 * @throws Exception
	 */
	int addMedia(String sessionId, String url, boolean loop,
			boolean audioOnly, boolean muteOthers, String title,
			boolean visible, boolean muted, boolean inSubSession,
			boolean hideAllLegs, String abortDelimiter) throws Exception {
		CallerInfo ci = sessionToCallInfo.get(sessionId);
		
		if (ci == null)
			return 268435618;
		// 判断是否连接到IContact
		if (!client.isConnected())
			return setLastErr(ci, 268435634);
		
		// 清空已收到的DTMF按键
		ci.dtmfBuffer = "";
		// 初始化对话请求，对所添加的头像字段逐一赋值
		AddMediaRequest req = new AddMediaRequest();
		req.sessionId = sessionId;
		req.url = url;
		req.loop = loop ? "true" : "false";
		req.audioOnly = audioOnly ? "true" : "false";
		req.muteOthers = muteOthers ? "true" : "false";
		req.title = title;
		req.visible = (visible ? "true" : "false");
		req.muted = (muted ? "true" : "false");
		req.inSubSession = (inSubSession ? "true" : "false");
		req.hideAllLegs = hideAllLegs ? "true" : "false";
		// 发送请求，并且等待回复(最多8s)
		IContactResponse icr = waitForReply(req);
		int result = icr.result;
		// 如果回复成功，进一步等待通知，否则跳过
		if (result == 268435617) {
			// Mask 64 waits for media-added; dispatchMessage has already stored its mediaId.
			IContactNotification notification = waitForNotification(ci, 64, 30);
			result = getNotificationResult(notification);
			if (setLastErr(ci, result) == 268435617) {
				if (abortDelimiter != null) {
					EndForAddMedia eam = new EndForAddMedia(abortDelimiter);
					// 等待DTMF按键或媒体删除通知
					result = getNotificationResult(waitForNotification(ci, 640, 1800, eam));
					// The return of removeMedia is not kept: lastErr is set again from result
					// below.
					if (result == 268435617 && eam.gotDtmf)
						removeMedia(sessionId);
				}
			}
		}
		return setLastErr(ci, result);
	}
	
	int addRecorder(String sessionId, String viewName,
			String filePathName, String videoCodec, String audioCodec,
			String resolution, int maxDuration) throws Exception {
		CallerInfo ci = sessionToCallInfo.get(sessionId);
		
		if (ci == null)
			return 268435618;
		if (!client.isConnected())
			return setLastErr(ci, 268435634);
		
		AddRecorderRequest req = new AddRecorderRequest();
		req.sessionId = sessionId;
		req.viewName = viewName;
		req.filePathName = filePathName;
		req.videoCodec = videoCodec;
		req.audioCodec = audioCodec;
		req.resolution = resolution;
		req.maxDuration = String.valueOf (maxDuration);
		IContactResponse icr = waitForReply(req);
		int result = icr.result;
		if (result == 268435617) {
			// This result is overwritten by the next, so the return reflects only the
			// recorder-removed wait, which runs even if this wait timed out.
			result = getNotificationResult(waitForNotification(ci, 1024, 30));
			// The wait lasts maxDuration + 1 seconds, e.g. 61 for 60, or 1800 when maxDuration is
			// 0 or less.
			result = getNotificationResult(waitForNotification (ci,
					2048, maxDuration <= 0 ? 1800 : maxDuration + 1));
		}
		return setLastErr(ci, result);
	}
	
	int associateView(String sessionId) throws Exception {
		CallerInfo ci = sessionToCallInfo.get(sessionId);
		
		if (ci == null)
			return 268435618;
		if (!client.isConnected())
			return setLastErr(ci, 268435634);
		// Sends nothing: a known session on a live connection still records and returns 268435618.
		return setLastErr(ci, 268435618);
	}
	
	String collectDtmf(String sessionId, String textOverlayPrefix,
			int maxLength, String endDelimiter, String abortDelimiter,
			int startTimeout, int timeout, boolean isClearBuffer) throws Exception {
		CallerInfo ci = sessionToCallInfo.get(sessionId);
		
		if (ci == null)
			return "";
		if (isClearBuffer)
			ci.dtmfBuffer = "";
		String dtmfBuffer = new String(ci.dtmfBuffer);
		
		// 先从已缓存的按键中截取，不足时再向平台收集剩余按键
		int i = 0;
		char ch = '\0';
		// Takes up to maxLength buffered digits, including the first end delimiter met. With
		// buffer "12#5", maxLength 4 and endDelimiter "#", the loop stops at i = 3: "12#" is kept
		// and "5" stays buffered.
		for (i = 0; i < dtmfBuffer.length() && i < maxLength; i++) {
			ch = dtmfBuffer.charAt(i);
			if (endDelimiter.indexOf(ch) != -1) {
				i++;
				break;
			}
		}
		dtmfBuffer = dtmfBuffer.substring(0, i);
		// 已截取的按键从缓存中取走，下次收集不再返回
		ci.dtmfBuffer = ci.dtmfBuffer.substring(i);
		// The platform is asked only when the buffer neither filled maxLength nor ended on a
		// delimiter: buffer "12" with maxLength 4 asks for 2 more on the caller's leg, and an
		// empty buffer asks for all 4.
		if (i != maxLength && endDelimiter.indexOf(ch) == -1) {
			maxLength -= i;
			String inputLegId = getCustomerLeg(ci);
			String newDtmf = collectDtmf (sessionId, inputLegId, textOverlayPrefix, maxLength, endDelimiter, abortDelimiter, startTimeout, timeout);
			// If the platform returns nothing, the buffered digits taken above are discarded as well
			// and "" is returned.
			if (!newDtmf.equals(""))
				return dtmfBuffer + newDtmf;
			else
				return newDtmf;
		}
		else
			return dtmfBuffer;
	}
	
	String collectDtmf(String sessionId, String inputLegId,
			String textOverlayPrefix, int maxLength, String endDelimiter,
			String abortDelimiter, int startTimeout,
			int timeout) throws Exception {
		String dtmf = "";
		
		CallerInfo ci = sessionToCallInfo.get(sessionId);
		if (ci == null)
			return dtmf;
		if (!client.isConnected()) {
			setLastErr(ci, 268435634);
			return dtmf;
		}
		CollectDtmfRequest req = new CollectDtmfRequest();
		req.sessionId = sessionId;
		req.inputLegId = inputLegId;
		req.textOverlayPrefix = textOverlayPrefix;
		req.maxLength = String.valueOf(maxLength);
		req.endDelimiter = endDelimiter;
		req.abortDelimiter = abortDelimiter;
		req.backspace = "";
		req.startTimeout = String.valueOf (startTimeout);
		req.timeout = String.valueOf (timeout);
		
		// The reply wait is fixed at 30 seconds whatever startTimeout and timeout ask; the digits
		// come back in the reply, not as notifications.
		IContactResponse icr = waitForReply(req, 30);
		if (icr.result == 268435617) {
			CollectDtmfResponse cdr = (CollectDtmfResponse)icr;
			dtmf = cdr.dtmfCollected;
		}
		setLastErr(ci, icr.result);
		return dtmf;
	}
	
	int controlMedia(String sessionId) throws Exception {
		
		CallerInfo ci = sessionToCallInfo.get(sessionId);
		if (ci == null)
			return 268435618;
		if (!client.isConnected())
			return setLastErr(ci, 268435634);
		return setLastErr(ci, 268435618);
	}
	
	/**
	 * 创建会话
	 * @param h323CallerId 主叫的H.323 ID
	 * @param sipCallerId 主叫的SIP ID
	 * @param privacyMode 是否隐私模式
	 * @return sessionId 会话ID
	 * @throws Exception
	 */
	String createSession(String h323CallerId, String sipCallerId, boolean privacyMode) throws Exception {
		String sessionId = "";
		// No session exists yet: until the reply gives one, the error is kept in a CallerInfo of its own.
		CallerInfo ci = new CallerInfo();
		
		// 断开连接，返回连接失败
		if (!client.isConnected()) {
			setLastErr(ci, 268435634);
			return sessionId;
		}
		// 初始化创建对话请求
		CreateSessionRequest req = new CreateSessionRequest();
			req.h323CallerId = h323CallerId;
			req.sipCallerId = sipCallerId;
			req.privacyMode = privacyMode ? "true" : "false";
			CreateSessionResponse ics = (CreateSessionResponse)waitForReply(req);
			int result = ics.result;
			if (result == 268435617) {
				// 新建会话
				ci = NewSession(ics.sessionId, "");
				NewSessionNotification icn = 
				(NewSessionNotification)waitForNotification(ci, 1, 30);
				result = getNotificationResult(icn);
				if (result == 268435617)
					sessionId = icn.sessionId;
			}
			// If the reply failed, ci is still the unregistered one, so getLastErr cannot see this
			// code.
			setLastErr(ci, result);
			return sessionId;
	}
	
	String getLastErr(String sessionId) {
		CallerInfo ci = sessionToCallInfo.get(sessionId);
		if (ci == null)
			return "sessionId 不存在！";
		return IContactConst.errCodeToString(ci.lastErr);
	}
	
	//返回响应状态
	int getNotificationResult(IContactNotification notification) {
		// Only presence counts: any notification, even one an ender stopped on, gives 268435617,
		// and null, as from an expired wait, gives 268435626, the code waitForReply gives on
		// timeout.
		if (notification == null)
			return 268435626;
		return 268435617;
	}
	
	/**
	 * hideTitles
	 * 隐藏代表用户的头像名称
	 * @param sessionId 会话ID
	 * @return 返回结果码
	 * @throws Exception
	 */
	int hideTitles(String sessionId) throws Exception {
		CallerInfo ci = sessionToCallInfo.get(sessionId);
		if (ci == null)
			return 268435618;
		
		if (!client.isConnected())
			return setLastErr (ci, 268435634);
		return setLastErr(ci, 268435618);
	}
	
	boolean onReply(IContactResponse msg) throws Exception{
		CallerWaiter callerWaiter = null;

		// 如果返回的requestId在callerWaiters中，则删除该条记录
		synchronized (callerWaiters) {
			// A reply whose waiter was already removed, by waitForReply's finally block or by
			// reinitialize, finds nothing, and false is returned.
			callerWaiter = callerWaiters.remove(msg.requestId);
		}

		if (callerWaiter != null) {
			// The reply is stored before the await, so the requester reads it once its own await
			// returns.
			callerWaiter.msg = msg;
			try {
				// The requester may not have reached its own await yet: a reply can come back before.
				callerWaiter.waiter.await(operationTimeoutSeconds, TimeUnit.SECONDS);
			}
			catch(Exception e) {}
		}
		
		return (callerWaiter != null);
	}
	
	/**
	 * removeLeg
	 * 
	 * @param sessionId 会话ID
	 * @param legId 为null时删除主叫的腿，否则删除另一方的腿
	 * @return 返回结果码
	 * @throws Exception
	 */
	int removeLeg(String sessionId, String legId) throws Exception {
		CallerInfo ci = sessionToCallInfo.get(sessionId);
		if (ci == null)
			return 268435618;
		
		if (!client.isConnected())
			return setLastErr(ci, 268435634);
		
		RemoveLegRequest req = new RemoveLegRequest();
		req.sessionId = sessionId;
		// The legId value is not sent: null picks the initiator's leg, anything else the first
		// other leg.
		if (legId == null)
			req.legId = getCustomerLeg(ci);
		else
			req.legId = getOtherPartyLeg(ci);
		int result = waitForReply(req, 2).result;
		// A reply timeout (268435626) still waits 2 seconds for the removal notification, so a
		// late removal counts as success; other reply codes record 268435618.
		if (result == 268435617 || result == 268435626) {
			result = getNotificationResult(waitForNotification(ci, 16, 2));
			return setLastErr(ci, result);
		}
		return setLastErr(ci, 268435618);
	}
	
	/**
	 * removeMedia
	 * 删除代表用户的头像
	 * @param sessionId 会话ID
	 * @return 返回结果码
	 * @throws Exception
	 */
	int removeMedia(String sessionId) throws Exception {
		CallerInfo ci = sessionToCallInfo.get(sessionId);
		if (ci == null)
			return 268435618;
		
		if (!client.isConnected())
			return setLastErr(ci, 268435634);
		
		// Only a media id stored by a media-added notification can be removed; without one, or
		// after a failed reply, 268435618 is recorded.
		if (ci.mediaId != null) {
			RemoveMediaRequest req = new RemoveMediaRequest();
			req.sessionId = sessionId;
			req.mediaId = ci.mediaId;
			int result = waitForReply(req).result;
			if (result == 268435617) {
				result = getNotificationResult(waitForNotification(ci, 128, 30));
				return setLastErr(ci, result);
			}
		}
		return setLastErr(ci, 268435618);
	}
	
	int removeRecorder(String sessionId) throws Exception {
		CallerInfo ci = sessionToCallInfo.get(sessionId);
		
		if (ci == null)
			return 268435618;
		if (!client.isConnected())
			return setLastErr(ci, 268435634);
		return setLastErr(ci, 268435618);
	}
	
	/**
	 * Like associateView, sends no request and records 268435618 for a known session on a live
	 * connection.
	 */
	int sendDtmf(String sessionId) throws Exception {
		CallerInfo ci = sessionToCallInfo.get(sessionId);
		if (ci == null)
			return 268435618;
		if (!client.isConnected())
			return setLastErr(ci, 268435634);
		return setLastErr(ci, 268435618);
	}
	
	int setLayout(String sessionId) throws Exception {
		CallerInfo ci = sessionToCallInfo.get(sessionId);
		if (ci == null)
			return 268435618;
		
		if (!client.isConnected())
			return setLastErr(ci, 268435634);
		return setLastErr(ci, 268435618);
	}
	
	int setLeg(String sessionId) throws Exception {
		CallerInfo ci = sessionToCallInfo.get(sessionId);
		if (ci == null)
			return 268435618;
		
		if (!client.isConnected())
			return setLastErr(ci, 268435634);
		return setLastErr(ci, 268435618);
	}
	
	int setMedia(String sessionId) throws Exception {
		CallerInfo ci = sessionToCallInfo.get(sessionId);
		if (ci == null)
			return 268435618;
		
		if (!client.isConnected())
			return setLastErr(ci, 268435634);
		return setLastErr(ci, 268435618);
	}
	
	int setSession(String sessionId) throws Exception {
		CallerInfo ci = sessionToCallInfo.get(sessionId);
		if (ci == null)
			return 268435618;
		
		if (!client.isConnected())
			return setLastErr(ci, 268435634);
		return setLastErr(ci, 268435618);
	}
	
	/**
	 * showTitles
	 * 显示代表用户的头像名称
	 * @param sessionId 会话ID
	 * @return 返回结果码
	 * @throws Exception
	 */
	int showTitles(String sessionId) throws Exception {
		CallerInfo ci = sessionToCallInfo.get(sessionId);
		if (ci == null)
			return 268435618;
		
		if (!client.isConnected())
			return setLastErr (ci, 268435634);
		return setLastErr(ci, 268435618);
	}
	
	/**
	 * Sends no request; the session stays in the map until a session-ended notification or
	 * reinitialize removes it.
	 */
	int terminateSession(String sessionId) throws Exception {
		CallerInfo ci = sessionToCallInfo.get(sessionId);
		if (ci == null)
			return 268435618;
		
		if (!client.isConnected())
			return setLastErr(ci, 268435634);
		return setLastErr(ci, 268435618);
	}
	
	String waitForNewSession() {
		// Each getSGEvent waits afresh for up to 30 seconds, so the whole wait goes on while other
		// events keep arriving; "" means 30 seconds passed with no event.
		IContactSGEvent ice = getSGEvent();
		// A session-ended event (it has no session id) is skipped: the wait goes on for a new session.
		while (ice != null && ice.eventID != 268435457)
			ice = getSGEvent();
		return ice == null ? "" : ice.sessionId;
	}
	
	IContactNotification waitForNotification(CallerInfo caller, int messageId, int timeout) throws Exception {
		return waitForNotification(caller, messageId, timeout, null);
	}
	
	IContactNotification waitForNotification(CallerInfo caller, int messageId, int timeout, Ender ender) throws Exception {
		IContactNotification notification = null;
		try {
			// The timeout is one budget in milliseconds for every poll: 30 gives 30000, and each
			// poll waits only for what remains.
			long miltimout = timeout * 1000;
			long begTimer = System.currentTimeMillis();
			// 跳过不匹配的通知，直到收到匹配的通知、ender判定结束或超时
			do {
				// Reset first, so an expired budget breaks out with null rather than a skipped
				// notification.
				notification = null;
				long usedtime = System.currentTimeMillis() - begTimer;
				if (usedtime > miltimout)
					break;
				notification = caller.mgMsgQueue.poll(miltimout - usedtime, TimeUnit.MILLISECONDS);
			} while(notification != null && (ender == null || (ender != null && !ender.judge(notification))) && ((notification.messageId & messageId) == 0));
		}
		catch(Exception ex) {}
		return notification;
	}
	
	IContactResponse waitForReply(IContactRequest msg) throws Exception{
		return waitForReply (msg, operationTimeoutSeconds);
	}
	
	IContactResponse waitForReply(IContactRequest msg, int timeout) throws Exception {
		IContactResponse response;
		CallerWaiter callWaiter = new CallerWaiter();
		
		try{
			synchronized (callerWaiters) {
				// Registered before sending, so a reply that arrives at once still finds its
				// waiter.
				callerWaiters.put(msg.requestId, callWaiter);
			}
		
			if (!client.sendPackage(msg))
				return new IConstactErrResponse(268435634);
			try {
				callWaiter.waiter.await(timeout, TimeUnit.SECONDS);
				// The numeric result is derived from the reply's status text.
				callWaiter.msg.result = IContactConst.stringToErrCode(callWaiter.msg.status);
				response = callWaiter.msg;
			}
			catch(TimeoutException te) {
				// A timed-out await reports 268435626; other exceptions from await propagate after
				// the finally block.
				return new IConstactErrResponse(268435626);
			}
		} finally {
			// Runs on every exit, so the request id never stays mapped and the waiter is reset for
			// reuse.
			callWaiter.waiter.reset();
			synchronized (callerWaiters) {
				callerWaiters.remove(msg.requestId);
			}
		}
		return response;
	}
}
