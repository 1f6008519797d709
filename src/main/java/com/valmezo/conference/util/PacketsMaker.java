/*
 * Each public *Packet method flattens its arguments into an alternating name, value list and hands
 * it to request, which builds a single element whose attributes are those pairs in the given
 * order. getResult and filterResponse read a reply: getResult gives the code, falling back to
 * NO_REPLY when there is no reply, and filterResponse picks the child that holds the output
 * values. The class keeps no state of its own, so its static methods can be called in any order.
 */
package com.valmezo.conference.util;

import com.qnuse.xcp.packet.Packet;

/**
 * Builds the conference server's request packets and reads its replies. A request is one element named
 * after the operation with each parameter as an attribute (numbers and booleans as text). A reply
 * carries the result code in its "result" attribute and the output values on its "extension" child.
 */
public class PacketsMaker {

	/** Result given for a request that got no reply within its timeout. */
	static final String NO_REPLY = "-1";

	/**
	 * The request for operation; nameValues are the parameters as name, value, name, value...
	 */
	static Packet request(String operation, Object... nameValues) {
		// The operation name becomes the element name; for example request("leaveConf", "userKey",
		// 7, "stay", true) gives a leaveConf element with userKey="7" and stay="true".
		Packet packet = new Packet(operation);
		// Steps two at a time, so even indexes are names and odd ones are their values. The list
		// must have even length: with an odd count the last name has no value, and nameValues[i +
		// 1] throws ArrayIndexOutOfBoundsException. An empty list gives a bare element.
		for (int i = 0; i < nameValues.length; i += 2) {
			// Each name must be a String or the cast throws ClassCastException. String.valueOf
			// turns a null value into the text "null" rather than leaving the attribute out.
			packet.setAttribute((String) nameValues[i], String.valueOf(nameValues[i + 1]));
		}
		return packet;
	}

	/** The reply's result code as text; NO_REPLY when there was no reply. */
	public static String getResult(Packet response) {
		// Only a null response maps to NO_REPLY; a non-null reply is read as it is.
		return response == null ? NO_REPLY : response.getAttribute("result");
	}

	/** The reply's element carrying the output values, or null when it has none. */
	public static Packet filterResponse(Packet response) {
		// Unlike getResult, this needs a non-null response. Children are scanned in order, and the
		// first one named extension wins.
		for (Packet child : response.getChildren()) {
			if (child.getName().equals("extension")) {
				return child;
			}
		}
		// Reached when no child is named extension, including a reply with no children, so callers
		// must check for null before reading output values.
		return null;
	}

	/**
	 * The varargs call boxes int and boolean parameters, and request sends them as decimal text
	 * and as true or false.
	 */
	public static Packet applyMikePacket(int userKey) {
		return request("applyMike", "userKey", userKey);
	}

	public static Packet applyPlayConfPacket(String confKey, String audioPath) {
		return request("applyPlayConf", "confKey", confKey, "audioPath", audioPath);
	}

	public static Packet applyPlayPartyPacket(int userKey, String fileName, String stopKeys) {
		return request("applyPlayParty", "userKey", userKey, "fileName", fileName, "stopKeys", stopKeys);
	}

	public static Packet callInboundPacket(int port, String ani, int userType) {
		return request("callInbound", "port", port, "ani", ani, "userType", userType);
	}

	public static Packet closeConfPacket(String confKey) {
		return request("closeConf", "confKey", confKey);
	}

	/**
	 * The parameter is extInfoIn but the attribute is extInfo; tConf_ControlExtPacket sends the
	 * same attribute under another operation name.
	 */
	public static Packet controlExtPacket(String extInfoIn) {
		return request("controlExt", "extInfo", extInfoIn);
	}

	/**
	 * confNum goes out under the attribute name confKey, as in the other conference calls.
	 */
	public static Packet getConfStatPacket(String confNum) {
		return request("getConfStat", "confKey", confNum);
	}

	public static Packet getEventPacket(int userKey, int timeout) {
		return request("getEvent", "userKey", userKey, "timeout", timeout);
	}

	/**
	 * There are no parameters, so the request is an element with no attributes.
	 */
	public static Packet getSystemStatPacket() {
		return request("getSystemStat");
	}

	public static Packet isConfExistPacket(String confKey) {
		return request("isConfExist", "confKey", confKey);
	}

	public static Packet joinConfPacket(String confKey, int userKey) {
		return request("joinConf", "confKey", confKey, "userKey", userKey);
	}

	public static Packet leaveConfPacket(int userKey, boolean stay) {
		return request("leaveConf", "userKey", userKey, "stay", stay);
	}

	public static Packet openConfPacket(String confKey, int size, int voxResType, int voxResBindType, int mikeNum,
			boolean isAutoApplyMike, boolean isFullRecord, boolean isKeepRecords) {
		// Sends eight attributes in parameter order; the three flags go out as true or false.
		return request("openConf", "confKey", confKey, "size", size, "voxResType", voxResType, "voxResBindType",
				voxResBindType, "mikeNum", mikeNum, "isAutoApplyMike", isAutoApplyMike, "isFullRecord", isFullRecord,
				"isKeepRecords", isKeepRecords);
	}

	public static Packet playConfPartyNumPacket(String confKey, int userKey) {
		return request("playConfPartyNum", "confKey", confKey, "userKey", userKey);
	}

	public static Packet playPosOfApplyMikePacket(int userKey) {
		return request("playPosOfApplyMike", "userKey", userKey);
	}

	public static Packet rollMikePacket(String confKey) {
		return request("rollMike", "confKey", confKey);
	}

	public static Packet setBkgMusicPacket(String confKey, String audioPath, int bkgType) {
		return request("setBkgMusic", "confKey", confKey, "audioPath", audioPath, "bkgType", bkgType);
	}

	public static Packet tConf_AddAttendeePacket(String confKey, String nameAudioPath, String phoneNo,
			String userTypeSet) {
		return request("tConf_AddAttendee", "confKey", confKey, "nameAudioPath", nameAudioPath, "phoneNo", phoneNo,
				"userTypeSet", userTypeSet);
	}

	public static Packet tConf_AttendeeLoginPacket(String confKey, String pwd, int userKey, String name,
			String phoneNo, String attendType, String userType) {
		return request("tConf_AttendeeLogin", "confKey", confKey, "pwd", pwd, "userKey", userKey, "name", name,
				"phoneNo", phoneNo, "attendType", attendType, "userType", userType);
	}

	public static Packet tConf_ControlExtPacket(String extInfoIn) {
		return request("tConf_ControlExt", "extInfo", extInfoIn);
	}

	public static Packet tConf_ConvokeFixedPacket(String confKey) {
		return request("tConf_ConvokeFixed", "confKey", confKey);
	}

	public static Packet tConf_CustLoginPacket(String custID, String password) {
		return request("tConf_CustLogin", "custID", custID, "password", password);
	}

	public static Packet tConf_FindAttendeesPacket(String confKey) {
		return request("tConf_FindAttendees", "confKey", confKey);
	}

	public static Packet tConf_GetConfInfoPacket(String confKey) {
		return request("tConf_GetConfInfo", "confKey", confKey);
	}

	public static Packet tConf_GetConnectCodeByConfKeyPacket(String conferenceKey) {
		return request("tConf_GetConnectCodeByConfKey", "confKey", conferenceKey);
	}

	/**
	 * customPhone is sent as custID, the same attribute that tConf_CustLoginPacket fills from its
	 * custID parameter.
	 */
	public static Packet tConf_GetConnectCodeByCustIDPacket(String customPhone) {
		return request("tConf_GetConnectCodeByCustID", "custID", customPhone);
	}

	/**
	 * Also keyed by custID, with the old and new passwords as separate attributes.
	 */
	public static Packet tConf_ModifyCustPwdPacket(String customPhone, String oldPwd, String newPwd) {
		return request("tConf_ModifyCustPwd", "custID", customPhone, "oldPwd", oldPwd, "newPwd", newPwd);
	}

	public static Packet tConf_NotifyPacket(String conferenceKey, String fileName) {
		return request("tConf_Notify", "confKey", conferenceKey, "fileName", fileName);
	}

	/**
	 * isRecord and hasAgent are Strings here, so they go out exactly as given, unlike the boolean
	 * flags of openConfPacket.
	 */
	public static Packet tConf_RegisterPacket(String custId, String confAudioPath, String confType, String beginTime,
			int timeLength, String startType, int confPerson, String isRecord, String hasAgent) {
		return request("tConf_Register", "custID", custId, "confAudioPath", confAudioPath, "confType", confType,
				"beginTime", beginTime, "timeLength", timeLength, "startType", startType, "confPerson", confPerson,
				"isRecord", isRecord, "hasAgent", hasAgent);
	}

	public static Packet tConf_SetCallOutStatusPacket(String confKey, String taskID, String status) {
		return request("tConf_SetCallOutStatus", "confKey", confKey, "taskID", taskID, "status", status);
	}

	/**
	 * conferenceKey is sent as confKey.
	 */
	public static Packet tConf_UnregisterPacket(String conferenceKey) {
		return request("tConf_Unregister", "confKey", conferenceKey);
	}
}
