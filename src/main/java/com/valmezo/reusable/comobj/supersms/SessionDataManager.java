/*
 * Keeps per-instance business data as a field map and persists it, encoded as one message string,
 * in a shared store keyed by instance ID. A script calls generateNewSessionId or loadSessionData
 * to get a record into msg, then reads and edits fields. It may merge in the last message received
 * by a MessageBroker, then calls saveSessionData to write the record back; removeSessionData
 * deletes a record. The __instId field in msg is the key that save and remove use by default. The
 * static store is opened through setComponentContext, and isSessionExpired serves as its expiry
 * callback, judging records by age alone.
 */
package com.valmezo.reusable.comobj.supersms;

import com.valmezo.reusable.comobj.IDispatch;
import com.valmezo.reusable.comobj.service.ComputingContext;
import com.valmezo.reusable.comobj.service.SLEEComponentContext;
import com.valmezo.reusable.comobj.sessiondata.GarbageCollectionCallback;
import com.valmezo.reusable.comobj.sessiondata.SessionDataManagerByJE;
import com.valmezo.reusable.util.InvalidParameterCountException;
import com.valmezo.reusable.util.TypeMismatchException;
import com.valmezo.reusable.util.Variant;
import com.sleepycat.je.DatabaseException;

import java.io.File;

/**
 * 业务数据管理器
 * 
 * 
 */
public class SessionDataManager implements GarbageCollectionCallback,
		IDispatch {

	/**
	 * Store directory; null until the first setComponentContext fills it, which also marks the
	 * configuration as read.
	 */
	static String dataDir = null;
	/**
	 * One store shared by every instance in the process.
	 */
	static SessionDataManagerByJE sdm = new SessionDataManagerByJE();
	/**
	 * Record lifetime in milliseconds.
	 */
	static long ttl;

	ComputingContext cc = null;
	/**
	 * Fields of the record this instance is working on.
	 */
	XMSMessage msg = new XMSMessage();

	/**
	 * 清理过期数据
	 * 
	 * @throws DatabaseException
	 */
	private void clean() throws DatabaseException {
		sdm.clean();
	}

	/**
	 * 关闭数据库
	 * 
	 * @throws DatabaseException
	 */
	private void close() throws DatabaseException {
		sdm.close();
	}

	/**
	 * 生成新的实例序列号，数据库必须已经初始化完成
	 * 
	 * @return 返回新生成的实例序列号字符串
	 * @throws DatabaseException
	 */
	String generateNewSessionId() throws DatabaseException {
		String instId;
		instId = sdm.generateNewSessionId();
		// Writing the new ID into msg makes later saveSessionData calls store the record under it.
		setSessionDataField("__instId", instId);
		return instId;
	}

	/**
	 * 获取配置脚本中的变量
	 */
	public Variant getProperty(String propertyName, Variant[] args)
			throws Exception {
		// SessionDataField with one argument reads a field, the same as getSessionDataField.
		if (propertyName.equalsIgnoreCase("SessionDataField")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(getSessionDataField(args[0].toString()), cc);
		}
		cc.reportError(new NoSuchMethodException());
		return null;
	}

	/**
	 * 获取业务数据字段
	 * 
	 * @param key
	 *            字段名称
	 * @return 返回字段值
	 */
	String getSessionDataField(String key) {
		return msg.getMessageData(key);
	}

	/**
	 * 初始化
	 * 
	 * @throws Exception
	 */
	private void init() throws Exception {
		// Locking on the shared store stops two instances from running its init at the same time.
		synchronized (sdm) {
			sdm.init(dataDir, "sleeSessionData", this);
		}
	}

	/**
	 * 调用方法
	 */
	public Variant invoke(String method, com.valmezo.reusable.util.Variant[] args)
			throws Exception {
		if (method.equalsIgnoreCase("generateNewSessionId")) {
			if (args.length != 0) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(generateNewSessionId(), cc);
		} else if (method.equalsIgnoreCase("loadSessionData")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			loadSessionData(args[0].toString());
			return new Variant(cc);
		} else if (method.equalsIgnoreCase("mergeMessage")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			// The argument must wrap a MessageBroker object; anything else, or null, is reported
			// as a type mismatch.
			IDispatch comObj = args[0].getObject();
			if (comObj == null || !(comObj instanceof MessageBroker)) {
				cc.reportError(new TypeMismatchException());
				return null;
			}
			mergeMessage((MessageBroker) comObj);
			return new Variant(cc);
		} else if (method.equalsIgnoreCase("removeSessionData")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			this.removeSessionData(args[0].toString());
			return new Variant(cc);
		} else if (method.equalsIgnoreCase("saveSessionData")) {
			if (args.length != 0) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			this.saveSessionData();
			return new Variant(cc);
		} else if (method.equalsIgnoreCase("getSessionDataField")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(getSessionDataField(args[0].toString()), cc);
		} else if (method.equalsIgnoreCase("setSessionDataField")) {
			if (args.length != 2) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			setSessionDataField(args[0].toString(), args[1].toString());
			return new Variant(cc);
		} else
			return getProperty(method, args);
	}

	/**
	 * 判断会话数据是否过期
	 */
	public boolean isSessionExpired(Object msgData, long millisCreated) {
		// msgData is ignored. With the default ttl of 172800000 ms (48 hours), a record created 49
		// hours ago is expired.
		if (System.currentTimeMillis() - millisCreated >= ttl)
			return true;
		else
			return false;
	}

	/**
	 * 根据实例序列号加载业务数据
	 * 
	 * @param instId
	 *            实例序列号
	 * @throws Exception
	 */
	void loadSessionData(String instId) throws Exception {
		String data;
		data = (String) sdm.getSessionData(instId);
		// Parsed fields are added to msg, replacing fields with the same key but keeping any
		// others it already held; a null stored value leaves msg unchanged.
		msg.parseMessage(data);
	}

	/**
	 * 合并消息中的字段
	 * 
	 * @param msg
	 *            待合并的消息对象
	 */
	void mergeMessage(MessageBroker msg) {
		// Copies every field of the broker's current message into this record and replaces fields
		// with the same key; the broker's message is not changed.
		this.msg.msgs.putAll(msg.msg.msgs);
	}

	/**
	 * 手工删除业务数据
	 * 
	 * @param instId
	 *            会话数据ID
	 * @throws DatabaseException
	 */
	void removeSessionData(String instId) throws DatabaseException {
		// A null or empty ID falls back to the record's own __instId; if that is also empty,
		// nothing is removed.
		if (instId == null || instId.equals(""))
			instId = msg.getMessageData("__instId");
		if (instId.equals(""))
			return;
		sdm.removeSessionData(instId);
	}

	/**
	 * 保存业务数据
	 * 
	 * @throws Exception
	 */
	void saveSessionData() throws Exception {
		saveSessionData(msg.encodeMessage());
	}

	private void saveSessionData(String newMsg) throws Exception {
		String instId;

		instId = msg.getMessageData("__instId");
		// Without an __instId field nothing is saved, and no error is reported.
		if (instId.equals(""))
			return;
		// A DatabaseException gets one retry after a one-second pause; a second failure propagates
		// to the caller.
		try {
			sdm.putSessionData(instId, newMsg);
		} catch (DatabaseException ex) {
			Thread.sleep(1000);
			sdm.putSessionData(instId, newMsg);
		}
	}

	/**
	 * 设置当前平台提供的服务组件句柄，用来返回系统配置信息
	 * 
	 * @param comContext
	 *            SLEE平台提供的服务组件句柄
	 */
	public void setComponentContext(SLEEComponentContext comContext) {
		String dataDir;
		String dataTtl;

		// Configuration is read only while dataDir is null. TTL is given in seconds, so DataTTL
		// 3600 gives 3600000 ms; the blank default of 172800000 ms is 48 hours.
		if (SessionDataManager.dataDir == null) {
			dataDir = comContext.getComponentRegistry(this.getClass().getName(),
					"DataDir");
			// A blank DataDir falls back to a SessionData folder under the SLEE_HOME environment
			// variable.
			if (dataDir == null || dataDir.trim().equals(""))
				SessionDataManager.dataDir = System.getenv("SLEE_HOME")
						+ File.separatorChar + "SessionData";
			else
				SessionDataManager.dataDir = dataDir;

			dataTtl = comContext.getComponentRegistry(this.getClass().getName(),
					"DataTTL");
			if (dataTtl == null || dataTtl.trim().equals(""))
				ttl = 172800000L;
			else
				ttl = Long.parseLong(dataTtl) * 1000;
		}

		// Unlike the configuration block, init runs on every call; its failures are logged, not
		// thrown.
		try {
			init();
		} catch (Exception e) {
			if (comContext != null && comContext.getLogger() != null)
				comContext.getLogger().writeException(e);
		}

	}

	/**
	 * 设置计算上下文，用来做日志或者状态查询用
	 */
	public void setComputingContext(ComputingContext cc) {
		this.cc = cc;
		setComponentContext(cc.getSLEEComponentContext());
	}

	/**
	 * 设置配置脚本中变量的值
	 */
	public void setProperty(String propertyName, Variant[] args)
			throws Exception {
		// Setting SessionDataField takes a key and a value, the same as setSessionDataField.
		if (propertyName.equalsIgnoreCase("SessionDataField")) {
			if (args.length != 2) {
				cc.reportError(new InvalidParameterCountException());
				return;
			}
			setSessionDataField(args[0].toString(), args[1].toString());
			return;
		}
		cc.reportError(new NoSuchMethodException());
	}

	/**
	 * 设置业务数据字段值
	 * 
	 * @param key
	 *            字段名称
	 * @param value
	 *            字段值
	 */
	void setSessionDataField(String key, String value) {
		// An empty value removes the field, since XMSMessage deletes keys that are set to null.
		if ("".equals(value))
			value = null;
		msg.setMessageData(key, value);
	}

	/**
	 * 获取消息字段字符串，用来输出日志。
	 */
	public String toString() {
		return msg.toString();
	}

}
