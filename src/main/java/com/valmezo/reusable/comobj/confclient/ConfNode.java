/*
 * Exposes conference-control operations to a scripting host through the IDispatch interface.
 * invoke matches a method name case-insensitively, checks the exact argument count, converts
 * Variant arguments to int, String or boolean, and calls one static helper. Each helper gets a
 * connection for a "host:port" server string, builds a request with PacketsMaker, sends it with
 * the given timeout and parses the response's result text as an int. Helpers with Variant
 * out-parameters fill them from the filtered response only when that code is 0. The host must call
 * setComputingContext first, because error reporting goes through the stored context.
 */
package com.valmezo.reusable.comobj.confclient;

import com.valmezo.conference.util.PacketsMaker;
import com.valmezo.reusable.comobj.IDispatch;
import com.valmezo.reusable.comobj.service.ComputingContext;
import com.valmezo.reusable.comobj.service.SLEEComponentContext;
import com.valmezo.reusable.util.InvalidParameterCountException;
import com.valmezo.reusable.util.Variant;
import com.qnuse.xcp.XcpAgent;
import com.qnuse.xcp.config.Server;
import com.qnuse.xcp.connection.XcpConnection;
import com.qnuse.xcp.exception.XcpException;
import com.qnuse.xcp.packet.Packet;

/**
 * Instances keep only the host contexts; all protocol work is in static methods, and connections
 * are registered with XcpAgent under their server string rather than held here.
 */
public class ConfNode implements IDispatch {

	/**
	 * Every helper follows this shape: get a connection (1001 if none), build the request, send it
	 * with the timeout, and return the parsed result. A result text that is not an integer makes
	 * Integer.parseInt throw NumberFormatException, which reaches invoke's caller.
	 */
	static int coApplyMike(int userKey, String server, int timeout){ 
		XcpConnection connection =  ConfNode.getConnection(server);
		if(connection==null){
			// Returned before any packet is built, so nothing is sent when the server cannot be
			// looked up or registered.
			return 1001; 
		}
		Packet request = PacketsMaker.applyMikePacket(userKey);
		// The timeout comes from the script argument, already truncated to int by invoke, and is
		// passed through unchanged.
		Packet response = connection.sendPacket(request,timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		return result;    
	} 
	/**
	 * Conference-wide play request built from confKey and audioPath; returns only the result code.
	 */
	static int coApplyPlayConf(String confKey, String audioPath, String server, int timeout){
		XcpConnection connection =  ConfNode.getConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.applyPlayConfPacket(confKey, audioPath);
		Packet response = connection.sendPacket(request,timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		return result;    
	}    
	/**
	 * Per-party play request built from userKey, fileName and stopKeys; no out-parameters.
	 */
	static int coApplyPlayParty(int userKey, String fileName, String stopKeys, String server, int timeout){
		XcpConnection connection =  ConfNode.getConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.applyPlayPartyPacket(userKey,fileName,stopKeys);
		Packet response = connection.sendPacket(request,timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		return result;    
	}    
	/**
	 * Builds the inbound-call request from port, ani and userType; returns only the result code.
	 */
	static int coCallInbound(int port,String ani, int userType,String server,int timeout){
		XcpConnection connection =  ConfNode.getConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.callInboundPacket(port,ani,userType);
		Packet response = connection.sendPacket(request,timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		return result;    
	}    
	/**
	 * Close request for one confKey; the server result is returned as-is.
	 */
	static int coCloseConf(String confKey,String server,int timeout){
		XcpConnection connection =  ConfNode.getConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.closeConfPacket(confKey);
		Packet response = connection.sendPacket(request, timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		return result;    
	} 
	/**
	 * Sends free-form extInfoIn and, on result 0, writes the filtered response back into
	 * extInfoOut as XML text.
	 */
	static int coControlExt(final String extInfoIn,Variant extInfoOut,final String server,int timeout) throws Exception{
		XcpConnection connection = getConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.controlExtPacket(extInfoIn);
		Packet response = connection.sendPacket(request, timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		// Early return leaves extInfoOut holding whatever the caller passed in.
		if(result!=0){
			return result;
		}
		Packet extInfoPacket = PacketsMaker.filterResponse(response);
		// An absent payload becomes an empty string, so on success extInfoOut is set to a string
		// in both cases.
		extInfoOut.setValue(extInfoPacket==null?"":extInfoPacket.toXml());
		return result;    
	}
	/**
	 * Fills four out Variants from one response element. Note the mapping: status receives the
	 * "reserved" attribute and presideUserNum receives "presiderNum".
	 */
	static int coGetConfStat(String confNum, Variant conferenceSize,Variant usedResource,Variant presideUserNum,Variant status,String server,int timeout) throws Exception{
		XcpConnection connection = getConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.getConfStatPacket(confNum);
		Packet response = connection.sendPacket(request, timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		if(result!=0){
			return result;
		}
		// Reached only on result 0; the attributes are copied as returned, with no conversion to
		// numbers.
		Packet element =  PacketsMaker.filterResponse(response);
		conferenceSize.setValue(element.getAttribute("size"));  
		usedResource.setValue(element.getAttribute("used"));  
		status.setValue(element.getAttribute("reserved")); 
		presideUserNum.setValue(element.getAttribute("presiderNum"));
		return result;    
	}   
	/**
	 * Unlike the other co helpers, timeout is the second parameter and server the last. On success
	 * the event id and data go into eventLabel and eventValue.
	 */
	static int coGetEvent(int userKey, int timeout, Variant eventLabel,Variant eventValue,String server) throws Exception{ 
		XcpConnection connection =  getConnection(server);
		if(connection==null){
			return 1001; 
		}
		// The timeout is used twice: it is written into the request packet and also bounds
		// sendPacket below.
		Packet request = PacketsMaker.getEventPacket(userKey, timeout);
		Packet response = connection.sendPacket(request, timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		if(result != 0){
			return result; 
		}
		Packet element = PacketsMaker.filterResponse(response);
		eventLabel.setValue(element.getAttribute("eventID"));  
		eventValue.setValue(element.getAttribute("eventData"));      	
		return result;     
	} 
	/**
	 * On success copies the tolalRes, usedRes and confNum attributes, names used exactly as the
	 * response carries them, into the three out Variants.
	 */
	static int coGetSystemStat(Variant totalResource,Variant usedResource, Variant conferenceNum, String server, int timeout) throws Exception{
		XcpConnection connection =  getConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.getSystemStatPacket();
		Packet response =  connection.sendPacket(request, timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		if(result != 0 )
		{
			return result;
		}
		Packet element = PacketsMaker.filterResponse(response);
		totalResource.setValue(element.getAttribute("tolalRes"));
		usedResource.setValue(element.getAttribute("usedRes"));
		conferenceNum.setValue(element.getAttribute("confNum"));
		return result;    
	}   
	/**
	 * isExist receives the raw "exist" attribute value; it is not turned into a boolean here.
	 */
	static int coIsConfExist(String confKey, Variant isExist, String server, int timeout) throws Exception{
		XcpConnection connection =  getConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.isConfExistPacket(confKey);

		Packet response = connection.sendPacket(request,timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		if(result!=0){
			return result;
		}
		Packet element = PacketsMaker.filterResponse(response);
		isExist.setValue(element.getAttribute("exist"));
		return result;    
	}    
	/**
	 * Join request for one userKey into confKey; returns only the result code.
	 */
	static int coJoinConf(String confKey, int userKey, String server, int timeout){
		XcpConnection connection =  getConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.joinConfPacket(confKey,userKey);
		Packet response = connection.sendPacket(request,timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		return result;    
	}     
	/**
	 * The stay flag from the script, read with getBoolean in invoke, goes into the leave request
	 * unchanged.
	 */
	static int coLeaveConf(int userKey, boolean stay, String server, int timeout){
		XcpConnection connection =  getConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.leaveConfPacket(userKey,stay);
		Packet response = connection.sendPacket(request,timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		return result;    
	}    
	/**
	 * All eight conference settings go into a single open request. invoke supplies them from ten
	 * script arguments, with server and timeout last.
	 */
	static int coOpenConf(String confKey,int size,int voxResType,int voxResBindType,int mikeNum,boolean isAutoApplyMike,boolean isFullRecord, boolean isKeepRecords,String server,int timeout){
		XcpConnection connection =  getConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.openConfPacket(confKey, size, voxResType, voxResBindType,mikeNum,isAutoApplyMike,isFullRecord,isKeepRecords);
		Packet response = connection.sendPacket(request,timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		return result;    
	}   
	/**
	 * Request built from confKey and userKey; returns only the result code.
	 */
	static int coPlayConfPartyNum(String confKey, int userKey, String server, int timeout){
		XcpConnection connection =  getConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.playConfPartyNumPacket(confKey, userKey);
		Packet response = connection.sendPacket(request, timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		return result;    
	}    
	/**
	 * Request built from userKey alone; returns only the result code.
	 */
	static int coPlayPosOfApplyMike(int userKey, String server, int timeout){ 
		XcpConnection connection =  getConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.playPosOfApplyMikePacket(userKey);
		Packet response = connection.sendPacket(request, timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		return result;    
	}  
	/**
	 * Here userKey is an out Variant, filled from the response's "userKey" attribute on success,
	 * not an input as in the other co helpers.
	 */
	static int coRollMike(String confKey,Variant userKey,String server, int timeout) throws Exception{
		XcpConnection connection =  getConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.rollMikePacket(confKey);
		Packet response = connection.sendPacket(request, timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		if(result!=0){
			return result;
		}
		Packet element = PacketsMaker.filterResponse(response);
		userKey.setValue(element.getAttribute("userKey"));
		return result;    
	} 
	/**
	 * bkgType is the only numeric setting; confKey and audioPath are passed as text.
	 */
	static int coSetBkgMusic(String confKey, String audioPath,int bkgType,String server, int timeout){
		XcpConnection connection =  getConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.setBkgMusicPacket(confKey, audioPath, bkgType);
		Packet response = connection.sendPacket(request, timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		return result;    
	} 

	/**
	 * Default protocol entry point used by every co helper. Being static synchronized, it shares
	 * the ConfNode.class lock with the other getConnection overload and getTConfConnection, so
	 * lookup and registration are serialized.
	 */
	public static  synchronized XcpConnection  getConnection(String server){
		return getConnection(server,"xcp1.0");
	}

	/**
	 * Tries an existing connection first and registers a new Server only when that lookup throws
	 * XcpException. Once a server string is registered, later lookups succeed whatever protocol
	 * they ask for, so the string keeps the protocol it was first registered with.
	 */
	public static  synchronized XcpConnection  getConnection(String server,String protocol){
		XcpConnection connection = null;
		try {
			// A registered server string returns its connection here, and the registration block
			// below is skipped.
			connection = XcpAgent.getConn(server);
		} catch (XcpException e) {
			try {
				// Splits at the first ':'. For "a:7000", host is "a" and port is 7000. A string
				// with no ':' makes substring throw StringIndexOutOfBoundsException, and a
				// non-numeric port throws NumberFormatException; neither is caught here.
				Server s = new Server(server.substring(0,server.indexOf(':')),Integer.parseInt(server.substring(server.indexOf(':')+1)));
				// The key is the full server string, which lets the getConn(server) retry below
				// and later lookups find this registration.
				s.setKey(server);
				s.setProtocol(protocol);
				XcpAgent.add(s);
				connection = XcpAgent.getConn(server);
			} catch (XcpException e1) {
				// connection stays null; callers return 1001
			}
		}
		// Null only when the retry after registration also threw XcpException.
		return connection;
	} 
	/**
	 * Same lookup and registration as getConnection, but registers with the "axcp1.0" protocol;
	 * every tConf_ helper uses it.
	 */
	public static  synchronized XcpConnection  getTConfConnection(String server){
		return getConnection(server,"axcp1.0");
	} 

	
	/**
	 * Add-attendee request from four text fields; returns only the result code.
	 */
	static int tConf_AddAttendee(String confKey, String nameAudioPath,String phoneNo, String userTypeSet, String server,int timeout) throws Exception{
		XcpConnection connection =  getTConfConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.tConf_AddAttendeePacket(confKey, nameAudioPath, phoneNo, userTypeSet);
		Packet response = connection.sendPacket(request, timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		return result;    
	}
	/**
	 * userType is read and written: its toString goes into the request, and it is overwritten from
	 * the response only when the result is 0 and attendType is "0".
	 */
	static int tConf_AttendeeLogin(String confKey, String pwd, int userKey,
			String name, String phoneNo, String attendType, String server,
			int timeout, Variant  userType) throws Exception{
		XcpConnection connection =  getTConfConnection(server);
		if(connection==null){
			return 1001; 
		}
		// Reads the Variant's current text before sending, so the caller's incoming value is what
		// the server sees.
		Packet request = PacketsMaker.tConf_AttendeeLoginPacket(confKey, pwd, userKey, name, phoneNo, attendType, userType.toString());
		Packet response = connection.sendPacket(request, timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		if(result!=0){
			return result;
		}
		// For any other attendType, userType keeps its incoming value even on success.
		if(attendType.equals("0")){
			Packet element = PacketsMaker.filterResponse(response);
			userType.setValue(element.getAttribute("userType"));  
		}
		return result;    
	}
	/**
	 * Same flow as coControlExt, but uses the tConf connection and request packet; extInfoOut gets
	 * XML text or an empty string on success.
	 */
	static int tConf_ControlExt(final String extInfoIn,Variant extInfoOut,final String server,int timeout) throws Exception{
		XcpConnection connection = getTConfConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.tConf_ControlExtPacket(extInfoIn);
		Packet response = connection.sendPacket(request, timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		if(result!=0){
			return result;
		}
		Packet extInfoPacket = PacketsMaker.filterResponse(response);
		extInfoOut.setValue(extInfoPacket==null?"":extInfoPacket.toXml());
		return result;    
	}
	/**
	 * Builds the request with tConf_ConvokeFixedPacket from confKey alone; returns only the result
	 * code.
	 */
	static int tConf_Convoke(String confKey, String server, int timeout) throws Exception{
		XcpConnection connection =  getTConfConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.tConf_ConvokeFixedPacket(confKey); 
		Packet response = connection.sendPacket(request, timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		return result;    
	}
	/**
	 * On success writes the response's "connectCode" attribute into connectCode; on failure
	 * connectCode is untouched.
	 */
	static int tConf_CustLogin(String custID, String password, String server, 
			int timeout, Variant connectCode) throws Exception{
		XcpConnection connection =  getTConfConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.tConf_CustLoginPacket(custID, password);
		Packet response = connection.sendPacket(request, timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		if(result!=0){
			return result;
		}
		Packet element = PacketsMaker.filterResponse(response);
		connectCode.setValue(element.getAttribute("connectCode"));  
		return result;    
	}
	
	/**
	 * The int code is kept in ret because the out Variant is named result; result gets the "info"
	 * attribute on success.
	 */
	static int tConf_FindAttendees(String confKey, String server, int timeout, Variant result) throws Exception{
		XcpConnection connection =  getTConfConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.tConf_FindAttendeesPacket(confKey); 
		Packet response = connection.sendPacket(request, timeout);
		int ret = Integer.parseInt(PacketsMaker.getResult(response));
		if(ret!=0){
			return ret;
		}
		Packet item = PacketsMaker.filterResponse(response);
		result.setValue(item.getAttribute("info")); 
		return ret ;
	}
	
	/**
	 * Five out Variants, each filled from the attribute of the same name, and only when the result
	 * is 0.
	 */
	static int tConf_GetConfInfo(String confKey, String server, 
			int timeout, Variant subject, Variant subjectFlag,
			Variant beginTime, Variant timeLength,
			Variant confPerson) throws Exception{
		XcpConnection connection =  getTConfConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.tConf_GetConfInfoPacket(confKey); 
		Packet response = connection.sendPacket(request, timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		if(result!=0){
			return result;
		}
		Packet element = PacketsMaker.filterResponse(response);
		subject.setValue(element.getAttribute("subject")); 
		subjectFlag.setValue(element.getAttribute("subjectFlag")); 
		beginTime.setValue(element.getAttribute("beginTime")); 
		timeLength.setValue(element.getAttribute("timeLength")); 
		confPerson.setValue(element.getAttribute("confPerson")); 
		return result;    
	}
	
	/**
	 * Looks up by conference key; connectCode is set only on result 0.
	 */
	static int tConf_GetConnectCodeByConfKey(String conferenceKey, String server, 
			int timeout, Variant connectCode) throws Exception{
		XcpConnection connection =  getTConfConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.tConf_GetConnectCodeByConfKeyPacket(conferenceKey); 
		Packet response = connection.sendPacket(request, timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		if(result!=0){
			return result;
		}
		Packet element = PacketsMaker.filterResponse(response);
		connectCode.setValue(element.getAttribute("connectCode")); 
		return result;    
	}
	/**
	 * Takes customPhone and builds the CustID packet from it; connectCode is set only on result 0.
	 */
	static int tConf_GetConnectCodeByCustID(String customPhone, String server, 
			int timeout, Variant connectCode) throws Exception{
		XcpConnection connection =  getTConfConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.tConf_GetConnectCodeByCustIDPacket(customPhone); 
		Packet response = connection.sendPacket(request, timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		if(result!=0){
			return result;
		}
		Packet element = PacketsMaker.filterResponse(response);
		connectCode.setValue(element.getAttribute("connectCode")); 
		return result;    
	}
	
	/**
	 * Old and new password go into one request; returns only the result code.
	 */
	static int tConf_ModifyCustPwd(String customPhone, String oldPwd, String newPwd, String server,
			int timeout) throws Exception{
		XcpConnection connection =  getTConfConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.tConf_ModifyCustPwdPacket(customPhone,oldPwd,newPwd);
		Packet response = connection.sendPacket(request, timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		return result;    
	}
	/**
	 * Request built from conferenceKey and fileName; returns only the result code.
	 */
	static int tConf_Notify(String conferenceKey, String fileName, String server,
			int timeout) throws Exception{
		XcpConnection connection =  getTConfConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.tConf_NotifyPacket(conferenceKey,fileName);
		Packet response = connection.sendPacket(request, timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		return result;    
	}
	
	/**
	 * Nine inputs go into the request. On success the four out Variants receive confKey,
	 * comperePwd, joinPwd and auditPwd from the response.
	 */
	static int tConf_Register(String custId, String confAudioPath, String confType, String beginTime,
			int timeLength, String startType, int confPerson, String isRecord, 
			String hasAgent, String server,
			int timeout, Variant confKey, Variant comperePwd, Variant joinPwd, 
			Variant auditPwd) throws Exception{
		XcpConnection connection =  getTConfConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.tConf_RegisterPacket(custId,confAudioPath,confType,
				beginTime,timeLength,startType,confPerson,isRecord,hasAgent);
		Packet response = connection.sendPacket(request, timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		if(result!=0){
			return result;
		}
		Packet element = PacketsMaker.filterResponse(response);
		confKey.setValue(element.getAttribute("confKey"));  
		comperePwd.setValue(element.getAttribute("comperePwd"));  
		joinPwd.setValue(element.getAttribute("joinPwd")); 
		auditPwd.setValue(element.getAttribute("auditPwd")); 
		return result;   
	}

	
	/**
	 * Sends confKey, taskID and status as text; returns only the parsed code.
	 */
	static int tConf_SetCallOutStatus(String confKey, String taskID, String status, 
			String server, int timeout) throws Exception{
		XcpConnection connection =  getTConfConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.tConf_SetCallOutStatusPacket(confKey, taskID, status);
		Packet response = connection.sendPacket(request, timeout);
		int ret = Integer.parseInt(PacketsMaker.getResult(response));
		return ret;
	}
	/**
	 * Request built from conferenceKey alone; returns only the result code.
	 */
	static int tConf_Unregister(String conferenceKey, String server,
			int timeout) throws Exception{
		XcpConnection connection =  getTConfConnection(server);
		if(connection==null){
			return 1001; 
		}
		Packet request = PacketsMaker.tConf_UnregisterPacket(conferenceKey);
		Packet response = connection.sendPacket(request, timeout);
		int result = Integer.parseInt(PacketsMaker.getResult(response));
		return result;    
	}
	/**
	 * Null until setComputingContext runs; invoke's error paths, getProperty and setProperty all
	 * dereference it.
	 */
	ComputingContext cc=null;
	/**
	 * Assigned from cc's SLEE component context inside setComputingContext.
	 */
	SLEEComponentContext comContext = null;

	/**
	 * Also the fallback for any method name invoke does not match, so an unknown name reports
	 * NoSuchMethodException too.
	 */
	@Override
	public Variant getProperty(String propertyName, Variant[] args) throws Exception {
		//不支持属性访问，直接报告NoSuchMethodException
		cc.reportError(new NoSuchMethodException());
		// Returns null after reporting instead of throwing, so the script sees an empty result.
		return null;
	}

	/**
	 * Name matching uses equalsIgnoreCase, so "COAPPLYMIKE" works too. Numeric arguments are read
	 * with getDouble and truncated by the int cast, so 3.9 becomes 3. Out-parameters are passed as
	 * the caller's own Variant objects so helpers can write into them. The int result is wrapped
	 * in a new Variant bound to cc, and helper exceptions propagate.
	 */
	@Override
	public Variant invoke(String method, Variant[] args) throws Exception {
		//	method是方法名，args[0]是第一个参数。
		if(method.equalsIgnoreCase("coApplyMike")){
			//验证参数个数
			if(args.length !=3){
				// A wrong argument count is reported through cc rather than thrown, and null is
				// returned without calling the helper, so no packet is sent. Every branch below
				// follows this pattern with its own exact count.
				cc.reportError(new InvalidParameterCountException());
				return null;
			} 
			//核心业务逻辑实现处
			return new Variant(coApplyMike((int)args[0].getDouble(),args[1].toString(),(int)args[2].getDouble()),cc);
		}else if(method.equalsIgnoreCase("coApplyPlayConf")){
			//验证参数个数
			if(args.length !=4){
				// coApplyPlayConf takes confKey, audioPath, server, timeout; only timeout is
				// numeric, so 2500.9 becomes 2500.
				cc.reportError(new InvalidParameterCountException());
				return null;
			} 
			//核心业务逻辑实现处
			return new Variant(coApplyPlayConf(args[0].toString(),args[1].toString(), args[2].toString(), (int)args[3].getDouble()),cc);
		}else if(method.equalsIgnoreCase("coApplyPlayParty")){
			//验证参数个数
			if(args.length !=5){
				// coApplyPlayParty order: userKey, fileName, stopKeys, server, timeout.
				cc.reportError(new InvalidParameterCountException());
				return null;
			} 
			//核心业务逻辑实现处
			return new Variant(coApplyPlayParty((int)args[0].getDouble(),args[1].toString(),args[2].toString(), args[3].toString(), (int)args[4].getDouble()),cc);
		}else if(method.equalsIgnoreCase("coCallInbound")){
			//验证参数个数
			if(args.length !=5){
				// coCallInbound order: port and userType are numeric, with ani between them as
				// text, then server and timeout.
				cc.reportError(new InvalidParameterCountException());
				return null;
			} 
			//核心业务逻辑实现处
			return new Variant(coCallInbound((int)args[0].getDouble(),args[1].toString(),(int)args[2].getDouble(),args[3].toString(),(int)args[4].getDouble()),cc);
		}else if(method.equalsIgnoreCase("coCloseConf")){
			//验证参数个数
			if(args.length !=3){
				cc.reportError(new InvalidParameterCountException());
				return null;
			} 
			//核心业务逻辑实现处
			return new Variant(coCloseConf(args[0].toString(),args[1].toString(),(int)args[2].getDouble()),cc);
		}else if(method.equalsIgnoreCase("coControlExt")){
			//验证参数个数
			if(args.length !=4){
				// args[1] is the out Variant itself; the helper's setValue writes the XML back
				// into the caller's argument.
				cc.reportError(new InvalidParameterCountException());
				return null;
			} 
			//核心业务逻辑实现处
			return new Variant(coControlExt(args[0].toString(),args[1],args[2].toString(),(int)args[3].getDouble()),cc);
		}else if(method.equalsIgnoreCase("coGetConfStat")){
			//验证参数个数
			if(args.length !=7){
				// Out Variants args[1] to args[4] receive size, used, presiderNum and reserved, in
				// that order.
				cc.reportError(new InvalidParameterCountException());
				return null;
			} 
			//核心业务逻辑实现处
			return new Variant(coGetConfStat(args[0].toString(),args[1],args[2],args[3],args[4],args[5].toString(),(int)args[6].getDouble()),cc);
		}else if(method.equalsIgnoreCase("coGetEvent")){
			//验证参数个数
			if(args.length !=5){
				// coGetEvent order: userKey, timeout, two out Variants, then server last.
				cc.reportError(new InvalidParameterCountException());
				return null;
			} 
			//核心业务逻辑实现处
			return new Variant(coGetEvent((int)args[0].getDouble(),(int)args[1].getDouble(),args[2],args[3],args[4].toString()),cc);
		}else if(method.equalsIgnoreCase("coGetSystemStat")){
			//验证参数个数
			if(args.length !=5){
				// coGetSystemStat takes its three out Variants first, then server and timeout.
				cc.reportError(new InvalidParameterCountException());
				return null;
			} 
			//核心业务逻辑实现处
			return new Variant(coGetSystemStat(args[0],args[1],args[2], args[3].toString(), (int)args[4].getDouble()),cc);
		}else if(method.equalsIgnoreCase("coIsConfExist")){
			//验证参数个数
			if(args.length !=4){
				// args[1] is the out Variant that receives the "exist" attribute.
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			//核心业务逻辑实现处
			return new Variant(coIsConfExist(args[0].toString(), args[1],args[2].toString(),(int)args[3].getDouble()),cc);
		}else if(method.equalsIgnoreCase("coJoinConf")){
			//验证参数个数
			if(args.length !=4){
				cc.reportError(new InvalidParameterCountException());
				return null;
			} 
			//核心业务逻辑实现处
			return new Variant(coJoinConf(args[0].toString(),(int)args[1].getDouble(),args[2].toString(),(int)args[3].getDouble()),cc);
		}else if(method.equalsIgnoreCase("coLeaveConf")){
			//验证参数个数
			if(args.length !=4){
				// args[1] is read with getBoolean as the stay flag.
				cc.reportError(new InvalidParameterCountException());
				return null;
			} 
			//核心业务逻辑实现处
			return new Variant(coLeaveConf((int)args[0].getDouble(),args[1].getBoolean(),args[2].toString(),(int)args[3].getDouble()),cc);
		}else if(method.equalsIgnoreCase("coOpenConf")){
			//验证参数个数
			if(args.length !=10){
				// Ten arguments: confKey, four numbers (size, voxResType, voxResBindType,
				// mikeNum), three booleans, then server and timeout.
				cc.reportError(new InvalidParameterCountException());
				return null;
			} 
			//核心业务逻辑实现处
			return new Variant(coOpenConf(args[0].toString(),(int)args[1].getDouble(),(int)args[2].getDouble(),(int)args[3].getDouble(),(int)args[4].getDouble(), args[5].getBoolean(),args[6].getBoolean(),args[7].getBoolean(),args[8].toString(),(int)args[9].getDouble()),cc);
		}else if(method.equalsIgnoreCase("coPlayConfPartyNum")){
			//验证参数个数
			if(args.length !=4){
				cc.reportError(new InvalidParameterCountException());
				return null;
			} 
			//核心业务逻辑实现处
			return new Variant(coPlayConfPartyNum(args[0].toString(),(int)args[1].getDouble(),args[2].toString(),(int)args[3].getDouble()),cc);
		}else if(method.equalsIgnoreCase("coPlayPosOfApplyMike")){
			//验证参数个数
			if(args.length !=3){
				cc.reportError(new InvalidParameterCountException());
				return null;
			} 
			//核心业务逻辑实现处
			return new Variant(coPlayPosOfApplyMike((int)args[0].getDouble(),args[1].toString(),(int)args[2].getDouble()),cc);
		}else if(method.equalsIgnoreCase("coRollMike")){
			//验证参数个数
			if(args.length !=4){
				// args[1] is the out Variant that receives the rolled userKey.
				cc.reportError(new InvalidParameterCountException());
				return null;
			} 
			//核心业务逻辑实现处
			return new Variant(coRollMike(args[0].toString(),args[1],args[2].toString(),(int)args[3].getDouble()),cc);
		}else if(method.equalsIgnoreCase("coSetBkgMusic")){
			//验证参数个数
				if(args.length !=5){

					cc.reportError(new InvalidParameterCountException());
					return null;
				} 
				//核心业务逻辑实现处
				return new Variant(coSetBkgMusic(args[0].toString(),args[1].toString(), (int)args[2].getDouble(), args[3].toString(), (int)args[4].getDouble()),cc);
			}

		else if(method.equalsIgnoreCase("tConf_AddAttendee")){
			//验证参数个数
				if(args.length !=6){

					cc.reportError(new InvalidParameterCountException());
					return null;
				} 
				//核心业务逻辑实现处
				return new Variant(tConf_AddAttendee(args[0].toString(),args[1].toString(), args[2].toString(), args[3].toString(), args[4].toString(), (int)args[5].getDouble()),cc);
			}
		else if(method.equalsIgnoreCase("tConf_AttendeeLogin")){
			//验证参数个数
				if(args.length !=9){

					// Nine arguments; timeout sits at index 7 and the userType Variant comes last
					// as both input and output.
					cc.reportError(new InvalidParameterCountException());
					return null;
				} 
				//核心业务逻辑实现处
				return new Variant(tConf_AttendeeLogin(args[0].toString(),args[1].toString(), (int)args[2].getDouble(), args[3].toString(), args[4].toString(), args[5].toString(), args[6].toString(),(int)args[7].getDouble(),args[8]),cc);
			}
		else if(method.equalsIgnoreCase("tConf_ControlExt")){
			//验证参数个数
				if(args.length !=4){

					cc.reportError(new InvalidParameterCountException());
					return null;
				} 
				//核心业务逻辑实现处
				return new Variant(tConf_ControlExt(args[0].toString(),args[1],args[2].toString(),(int)args[3].getDouble()),cc);
			}
		else if(method.equalsIgnoreCase("tConf_Convoke")){
			//验证参数个数
				if(args.length !=3){

					cc.reportError(new InvalidParameterCountException());
					return null;
				} 
				//核心业务逻辑实现处
				return new Variant(tConf_Convoke(args[0].toString(),args[1].toString(), (int)args[2].getDouble()),cc);
			}
		else if(method.equalsIgnoreCase("tConf_CustLogin")){
			//验证参数个数
				if(args.length !=5){

					// As in most tConf_ branches, the out Variant comes after timeout.
					cc.reportError(new InvalidParameterCountException());
					return null;
				} 
				//核心业务逻辑实现处
				return new Variant(tConf_CustLogin(args[0].toString(),args[1].toString(), args[2].toString(), (int)args[3].getDouble(), args[4]),cc);
			}
		else if(method.equalsIgnoreCase("tConf_FindAttendees")){
			//验证参数个数
			if(args.length !=4){

				cc.reportError(new InvalidParameterCountException());
				return null;
			} 
			//核心业务逻辑实现处
			return new Variant(tConf_FindAttendees(args[0].toString(),args[1].toString(), (int)args[2].getDouble(), args[3]),cc);
		}
		else if(method.equalsIgnoreCase("tConf_GetConfInfo")){
			//验证参数个数
				if(args.length !=8){

					// Out Variants args[3] to args[7] receive subject, subjectFlag, beginTime,
					// timeLength and confPerson.
					cc.reportError(new InvalidParameterCountException());
					return null;
				} 
				//核心业务逻辑实现处
				return new Variant(tConf_GetConfInfo(args[0].toString(),args[1].toString(), (int)args[2].getDouble(), args[3], args[4], args[5], args[6], args[7]),cc);
			}
		else if(method.equalsIgnoreCase("tConf_GetConnectCodeByConfKey")){
			//验证参数个数
				if(args.length !=4){

					cc.reportError(new InvalidParameterCountException());
					return null;
				} 
				//核心业务逻辑实现处
				return new Variant(tConf_GetConnectCodeByConfKey(args[0].toString(),args[1].toString(), (int)args[2].getDouble(), args[3]),cc);
			}
		else if(method.equalsIgnoreCase("tConf_GetConnectCodeByCustID")){
			//验证参数个数
				if(args.length !=4){

					cc.reportError(new InvalidParameterCountException());
					return null;
				} 
				//核心业务逻辑实现处
				return new Variant(tConf_GetConnectCodeByCustID(args[0].toString(),args[1].toString(), (int)args[2].getDouble(), args[3]),cc);
			}
		else if(method.equalsIgnoreCase("tConf_ModifyCustPwd")){
			//验证参数个数
				if(args.length !=5){

					cc.reportError(new InvalidParameterCountException());
					return null;
				} 
				//核心业务逻辑实现处
				return new Variant(tConf_ModifyCustPwd(args[0].toString(),args[1].toString(), args[2].toString(), args[3].toString(), (int)args[4].getDouble()),cc);
			}
		else if(method.equalsIgnoreCase("tConf_Notify")){
			//验证参数个数
				if(args.length !=4){

					cc.reportError(new InvalidParameterCountException());
					return null;
				} 
				//核心业务逻辑实现处
				return new Variant(tConf_Notify(args[0].toString(),args[1].toString(), args[2].toString(), (int)args[3].getDouble()),cc);
			}
		else if(method.equalsIgnoreCase("tConf_Register")){
			//验证参数个数
				if(args.length !=15){

					// Fifteen arguments: indexes 4 and 6 are numeric (timeLength, confPerson), 10
					// is timeout, and 11 to 14 are the out Variants.
					cc.reportError(new InvalidParameterCountException());
					return null;
				} 
				//核心业务逻辑实现处
				return new Variant(tConf_Register(args[0].toString(),args[1].toString(),
						args[2].toString(), args[3].toString(), (int)args[4].getDouble(), 
						args[5].toString(),(int)args[6].getDouble(), args[7].toString(), 
						args[8].toString(), args[9].toString(), 
						(int)args[10].getDouble(), args[11], args[12], 
						args[13], args[14]),cc);
			}
		
		else if(method.equalsIgnoreCase("tConf_SetCallOutStatus")){
			//验证参数个数
				if(args.length !=5){

					// All arguments are text except timeout at index 4.
					cc.reportError(new InvalidParameterCountException());
					return null;
				} 
				//核心业务逻辑实现处
				return new Variant(tConf_SetCallOutStatus(args[0].toString(),args[1].toString(), args[2].toString(), args[3].toString(), (int)args[4].getDouble()),cc);
			}
		else if(method.equalsIgnoreCase("tConf_Unregister")){
			//验证参数个数
				if(args.length !=3){

					cc.reportError(new InvalidParameterCountException());
					// After this branch, any unmatched name falls through to getProperty.
					return null;
				} 
				//核心业务逻辑实现处
				return new Variant(tConf_Unregister(args[0].toString(),args[1].toString(), (int)args[2].getDouble()),cc);
			}

		else{
			//表示其它的方法是为属性赋值或取值的方法，直接去执行该接口的getProperty方法吧
			return getProperty(method, args);
		}
		
	}

	/**
	 * Must run before any other call, because it sets cc, which error reporting needs.
	 */
	@Override
	public void setComputingContext(ComputingContext cc) {
		this.cc = cc ;		
		// Reads the component context from the new cc, so passing null here throws
		// NullPointerException.
		setComponentContext(this.cc.getSLEEComponentContext());
	}

	/**
	 * Setting a property is reported as NoSuchMethodException through cc instead of being thrown.
	 */
	@Override
	public void setProperty(String propertyName, Variant[] args) throws Exception {
		//不支持属性访问，直接报告NoSuchMethodException
		cc.reportError(new NoSuchMethodException());
		return ;
	}

	/**
	 * Public, so the component context can also be replaced later without changing cc.
	 */
	public void setComponentContext(SLEEComponentContext comContext) {
		this.comContext = comContext;
	}

}
