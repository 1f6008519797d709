package com.valmezo.reusable.comobj.supersms;

import com.valmezo.reusable.comobj.IDispatch;
import com.valmezo.reusable.comobj.service.ComputingContext;
import com.valmezo.reusable.comobj.service.SLEEComponentContext;
import com.valmezo.reusable.comobj.sessiondata.GarbageCollectionCallback;
import com.valmezo.reusable.comobj.sessiondata.SessionDataManagerByJE;
import com.valmezo.reusable.util.InvalidParameterCountException;
import com.valmezo.reusable.util.Variant;
import com.sleepycat.je.DatabaseException;

import java.io.File;
import java.util.Iterator;

/**
 * 电话序列号生成器
 * 
 * 
 */
public class PhoneSerialNumGenerator implements GarbageCollectionCallback,
		IDispatch {

	static String dataDir = null;
	static SessionDataManagerByJE sdm = new SessionDataManagerByJE();
	/**
	 * Milliseconds. The default 172800000 is 48 hours, and DataTTL is in seconds, e.g. 3600 gives
	 * 3600000.
	 */
	static long ttl;

	ComputingContext cc = null;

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
	 * 根据电话号码生成新的序列号
	 *  
	 * @param phoneNum
	 *            电话号码
	 * @param instId
	 *            实例ID
	 * @return 返回新生成的序列号
	 * @throws Exception
	 */
	int generateNewPhoneSerialNum(String phoneNum, String instId)
			throws Exception {
		// Numbers start at 1 and follow the newest item. When the newest is 10000, the next is 1.
		// Once 10000 items are held, the oldest, which holds the number issued next, is dropped.
		// Stored records always hold at least one item, so lastElement() has something to read.
		// Locked on the shared static store so that instances do not read and write the same
		// phone's record at the same time.
		synchronized (sdm) {
			PhoneSessionData currentData = (PhoneSessionData) sdm
					.getSessionData(phoneNum);
			int newNum;
			SessionItem item = new SessionItem();
			item.instId = instId;
			if (currentData == null) {
				currentData = new PhoneSessionData();
				item.num = 1;
			} else {
				newNum = currentData.items.lastElement().num;
				if (newNum >= 10000) {
					newNum = 0;
				}
				if (currentData.items.size() >= 10000) {
					currentData.items.remove(0);
				}
				newNum++;
				item.num = newNum;
			}
			currentData.items.add(item);
			sdm.putSessionData(phoneNum, currentData);
			return item.num;
		}
	}

	/**
	 * 根据电话号码和电话序列号获取实例ID
	 * 
	 * @param phoneNum
	 *            电话号码
	 * @param currentNum
	 *            序列号
	 * @return 返回实例ID
	 * @throws Exception
	 */
	String getInstId(String phoneNum, int currentNum) throws Exception {
		// Returns "" for an unknown phone or number. If two items share a number, the older one
		// wins.
		PhoneSessionData currentData = (PhoneSessionData) sdm
				.getSessionData(phoneNum);
		if (currentData == null)
			return "";

		for (Iterator<SessionItem> it = currentData.items.iterator(); it
				.hasNext();) {
			SessionItem item = it.next();
			if (item.num == currentNum)
				return item.instId;
		}
		return "";
	}

	/**
	 * 获取配置脚本中的变量
	 */
	public Variant getProperty(String propertyName, Variant[] args)
			throws Exception {
		if (propertyName.equalsIgnoreCase("InstId")) {
			if (args.length != 2) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			// The number is truncated to int.
			return new Variant(getInstId(args[0].toString(),
					(int) args[1].getDouble()), cc);
		}
		cc.reportError(new NoSuchMethodException());
		return null;
	}

	/**
	 * 初始化
	 * 
	 * @throws Exception
	 */
	private void init() throws Exception {
		// Locked on the shared static store so that instances do not initialise it at the same
		// time.
		synchronized (sdm) {
			sdm.init(dataDir, "sleePhoneSerialData", this);
		}
	}

	/**
	 * 调动方法
	 */
	public Variant invoke(String method, com.valmezo.reusable.util.Variant[] args)
			throws Exception {
		if (method.equalsIgnoreCase("generateNewPhoneSerialNum")) {
			if (args.length != 2) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(generateNewPhoneSerialNum(args[0].toString(),
					args[1].toString()), cc);
		} else if (method.equalsIgnoreCase("getInstId")) {
			if (args.length != 2) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(getInstId(args[0].toString(), (int) args[1]
					.getDouble()), cc);
		} else
			return getProperty(method, args);
	}

	/**
	 * 判断会话数据是否过期
	 */
	public boolean isSessionExpired(Object msgData, long millisCreated) {
		// A record expires ttl ms after creation whatever its content, e.g. after 48 h with the
		// default.
		if (System.currentTimeMillis() - millisCreated >= ttl)
			return true;
		else
			return false;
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

		// Config is read and the store opened only by the first instance per process. A
		// non-numeric DataTTL throws out of this method.
		if (PhoneSerialNumGenerator.dataDir == null) {
			dataDir = comContext.getComponentRegistry(this.getClass()
					.getName(), "DataDir");
			if (dataDir == null || dataDir.trim().equals(""))
				PhoneSerialNumGenerator.dataDir = System.getenv("SLEE_HOME")
						+ File.separatorChar + "SessionData" + File.separatorChar
						+ "PhoneSessionData";
			else
				PhoneSerialNumGenerator.dataDir = dataDir;

			dataTtl = comContext.getComponentRegistry(this.getClass().getName(),
					"DataTTL");
			if (dataTtl == null || dataTtl.trim().equals(""))
				ttl = 172800000L;
			else
				ttl = Long.parseLong(dataTtl) * 1000;

			try {
				init();
			} catch (Exception e) {
				if (comContext != null && comContext.getLogger() != null)
					comContext.getLogger().writeException(e);
			}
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
		cc.reportError(new NoSuchMethodException());
	}

}
