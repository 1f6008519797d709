/*
 * Stores serializable values keyed by session ID in a Berkeley DB JE database, wrapping each in
 * SessionData with a timestamp. It uses a serial binding backed by a class catalog database. init
 * must run once first: it opens the environment, the data and catalog databases and the sequence
 * generator. If a callback is given, init also starts a collector thread that deletes expired
 * entries every minute. envConfig doubles as the open flag: set by init and nulled by close, which
 * ends scans and the collector loop. When supportTransaction is true, each operation runs in its
 * own transaction, committed without sync in finally.
 */
package com.valmezo.reusable.comobj.sessiondata;

import com.sleepycat.bind.EntryBinding;
import com.sleepycat.bind.serial.SerialBinding;
import com.sleepycat.bind.serial.StoredClassCatalog;
import com.sleepycat.bind.tuple.StringBinding;
import com.sleepycat.je.Cursor;
import com.sleepycat.je.Database;
import com.sleepycat.je.DatabaseConfig;
import com.sleepycat.je.DatabaseEntry;
import com.sleepycat.je.DatabaseException;
import com.sleepycat.je.Environment;
import com.sleepycat.je.EnvironmentConfig;
import com.sleepycat.je.LockMode;
import com.sleepycat.je.OperationStatus;
import com.sleepycat.je.Transaction;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public class SessionDataManagerByJE {
	//是否支持事务
	public boolean supportTransaction = true;
	//垃圾回收处理词柄
	GarbageCollectionCallback gcCallback;
	//回收垃圾线程对象
	GarbageCollector gc = new GarbageCollector();
	//环境容器的词柄
	Environment sessionDataEnv;
	//数据库词柄
	Database sessionDataDb;
	//持久化类目录
	StoredClassCatalog sessionDataCatalog;
	//类目录数据库词柄
	Database catalogDb;
	//到数据对象的数据绑定
	EntryBinding<SessionData> dataBinding;
	//创建环境对象的配置
	EnvironmentConfig envConfig;
	//数据文件存放路径
	File envDir;
	//数据库名称
	String dbName;
	//数据库键值生成器
	SequenceGenerator sequenceGen = new SequenceGenerator();

	public void clean() throws DatabaseException {
		sessionDataEnv.cleanLog();
	}

	public void close() throws DatabaseException {
		// The collector thread runs each pass holding gc, so close waits for a pass to end.
		synchronized (gc) {
			catalogDb.close();
			sessionDataDb.close();
			sessionDataEnv.close();
			sequenceGen.close();
			// Nulling envConfig also makes running cursor loops stop at their next step.
			envConfig = null; //置空该变量阻止回收垃圾线程的继续运行
		}
	}

	/**
	 * With transactions, expired IDs are gathered during the scan, and each is deleted afterwards
	 * in its own transaction; a failed delete is ignored. Without transactions, each expired entry
	 * is deleted as soon as it is found. The scan stops once 10001 IDs are gathered, and the rest
	 * wait for a later pass.
	 */
	protected void garbageCollection() throws DatabaseException {
		DatabaseEntry key = new DatabaseEntry();
		DatabaseEntry data = new DatabaseEntry();
		Cursor cursor = null;
		Transaction txn = null;
		boolean found = false;
		try {
			if (supportTransaction) {
				txn = sessionDataEnv.beginTransaction(null, null);
			}
			else {
				txn = null;
			}
			cursor = sessionDataDb.openCursor(txn, null);
			LinkedList<String> ids2Delete = new LinkedList<String> ();
			// Uncommitted reads keep the scan from taking read locks. The loop also ends as soon
			// as close nulls envConfig.
			while (envConfig != null && cursor.getNext(key, data, LockMode.READ_UNCOMMITTED) ==
					OperationStatus.SUCCESS) {
				SessionData sessionData = dataBinding.entryToObject(data);
				if (gcCallback != null &&
						gcCallback.isSessionExpired(sessionData.data, sessionData.createMillis)) {
					found = true;
					if (supportTransaction) {
						ids2Delete.add(sessionData.sessionId);
						if (ids2Delete.size() > 10000) {
							break; //批量删除太多
						}
						else {
							continue;
						}
					}
					else {
						removeSessionData(sessionData.sessionId);
					}
				}
			}
			// The cursor is closed before its transaction is committed, as JE requires.
			cursor.close();
			cursor = null;

			if (supportTransaction) {
				if (found) {
					txn.commitNoSync();
					// Clearing txn keeps the finally block from committing it a second time.
					txn = null;
					Iterator<String> it = ids2Delete.iterator();
					while (it.hasNext()) {
						String id = it.next();
						try {
							removeSessionData(id);
						}
						catch (DatabaseException e1) {
						}
					}
				}
			}
		}
		finally {
			if (cursor != null) {
				cursor.close();
			}
			if (txn != null) {
				// Commits the scan transaction when nothing expired or when an exception escaped.
				txn.commitWriteNoSync();
			}
		}

		//进行日志空间回收
		if (found && envConfig != null) {
			clean();
		}
	}

	public String generateNewSessionId() throws DatabaseException {
		return sequenceGen.generate();
	}

	public ArrayList<Object> getAllData() throws DatabaseException {
		ArrayList<Object> datas = new ArrayList<Object> ();
		DatabaseEntry key = new DatabaseEntry();
		DatabaseEntry data = new DatabaseEntry();
		Cursor cursor = null;
		Transaction txn = null;

		try {
			if (supportTransaction) {
				txn = sessionDataEnv.beginTransaction(null, null);
			}
			else {
				txn = null;
			}
			cursor = sessionDataDb.openCursor(txn, null);
			// Returns only the wrapped values, without their IDs, in stored key order.
			while (envConfig != null && cursor.getNext(key, data, LockMode.READ_UNCOMMITTED) ==
					OperationStatus.SUCCESS) {
				SessionData sessionData = dataBinding.entryToObject(data);
				datas.add(sessionData.data);
			}
			cursor.close();
			cursor = null;
		}
		finally {
			if (cursor != null) {
				cursor.close();
			}
			if (txn != null) {
				txn.commitWriteNoSync();
			}
		}

		return datas;
	}

	public Object getSessionData(String sessionId) throws Exception {
		DatabaseEntry key = new DatabaseEntry();
		DatabaseEntry data = new DatabaseEntry();
		Transaction txn = null;
		Object ret = null;
		try {
			if (supportTransaction) {
				txn = sessionDataEnv.beginTransaction(null, null);
			}
			else {
				txn = null;
			}
			StringBinding.stringToEntry(sessionId, key);
			OperationStatus status = sessionDataDb.get(txn, key, data, LockMode.READ_UNCOMMITTED);
			// A missing ID yields null.
			if (status == OperationStatus.SUCCESS) {
				SessionData sessionData = dataBinding.entryToObject(data);
				ret = sessionData.data;
			}
		}
		finally {
			if (txn != null) {
				txn.commitWriteNoSync();
			}
		}
		return ret;
	}

	public synchronized void init(String envDirPathName, String dbName,
								  GarbageCollectionCallback gcCallback) throws Exception {
		// A second call does nothing and ignores its arguments.
		if (this.envConfig != null) {
			//只初始化一次
			return;
		}

		this.envConfig = new EnvironmentConfig();
		this.envConfig.setTransactional(supportTransaction);
		this.envConfig.setAllowCreate(true);
		// Commits are not forced to disk, so the most recent writes can be lost on a crash.
		this.envConfig.setTxnWriteNoSync(true); //延迟写入提高性能

		this.envDir = new File(envDirPathName);
		this.dbName = dbName;

		open();
		// The sequence uses its own database, named dbName plus "_sequence", in the same
		// directory.
		sequenceGen.init(this.envDir, dbName + "_sequence", this.envConfig);
		if (gcCallback != null) {
			this.gcCallback = gcCallback;
			// As a daemon thread it does not keep the JVM alive.
			this.gc.setDaemon(true);
			this.gc.setPriority(Thread.MIN_PRIORITY);
			this.gc.start();
		}

	}

	private void open() throws DatabaseException {
		sessionDataEnv = new Environment(envDir, envConfig);

		Transaction txn = null;
		if (supportTransaction) {
			// One transaction covers opening both the data and catalog databases.
			txn = sessionDataEnv.beginTransaction(null, null);
		}

		//数据库配置
		DatabaseConfig dbConfig = new DatabaseConfig();
		dbConfig.setTransactional(supportTransaction);
		dbConfig.setAllowCreate(true);
		// Without duplicates, a put replaces any existing record for the same ID.
		dbConfig.setSortedDuplicates(false);

		//创建或打开数据库
		sessionDataDb = sessionDataEnv.openDatabase(txn, dbName, dbConfig);

		// The catalog holds the class descriptions the serial binding needs to read records back,
		// so it must be kept with the data database.
		catalogDb = sessionDataEnv.openDatabase(txn, dbName + "_catalog", dbConfig);
		sessionDataCatalog = new StoredClassCatalog(catalogDb);
		dataBinding = new SerialBinding(sessionDataCatalog, SessionData.class);

		if (txn != null) {
			txn.commit();
		}
	}

	public void putSessionData(String sessionId, Serializable data) throws Exception {
		// For example, putSessionData("7", "") deletes session 7 instead of storing an empty
		// string.
		if (data == null || data.equals("")) {
			removeSessionData(sessionId);
			return;
		}

		DatabaseEntry key = new DatabaseEntry();
		DatabaseEntry dataEntry = new DatabaseEntry();
		Transaction txn = null;
		try {
			if (supportTransaction) {
				txn = sessionDataEnv.beginTransaction(null, null);
			}
			else {
				txn = null;
			}

			StringBinding.stringToEntry(sessionId, key);
			SessionData sessionData = new SessionData();
			sessionData.sessionId = sessionId;
			// The timestamp is reset on every put, so expiry counts from the last write.
			sessionData.createMillis = System.currentTimeMillis();
			sessionData.data = data;

			dataBinding.objectToEntry(sessionData, dataEntry);
			OperationStatus status = sessionDataDb.put(txn, key, dataEntry);
			if (status == OperationStatus.SUCCESS) {
			}
			else {
				throw new DatabaseException("Data insertion got status " + status) {};
			}
		}
		finally {
			if (txn != null) {
				txn.commitWriteNoSync();
			}
		}
	}

	public void removeSessionData(String sessionId) throws DatabaseException {
		DatabaseEntry key = new DatabaseEntry();
		Transaction txn = null;
		try {
			if (supportTransaction) {
				txn = sessionDataEnv.beginTransaction(null, null);
			}
			else {
				txn = null;
			}
			StringBinding.stringToEntry(sessionId, key);
			// Deleting an absent ID returns a not-found status, which is ignored.
			sessionDataDb.delete(txn, key);
		}
		finally {
			if (txn != null) {
				txn.commitWriteNoSync();
			}
		}
	}

	public long size() throws Exception {
		return sessionDataDb.count();
	}

	/////////////////////////////////////////////////////
	//	the inner class
	/////////////////////////////////////////////////////
	class GarbageCollector extends Thread {

		public void run() {
			this.setName("SessionData GarbageCollector");
			// Each pass holds the gc monitor, the same one close locks. Errors are swallowed so
			// the thread keeps running, and it sleeps 60000 ms between passes until close nulls
			// envConfig.
			for (; SessionDataManagerByJE.this.envConfig != null; ) {
				try {
					synchronized (this) {
						garbageCollection();
					}
				}
				catch (Throwable e1) { //如果不能捕获任何异常，线程便会退出
				}
				try {
					Thread.sleep(60000); //一分钟检查一次
				}
				catch (Throwable e) { //如果不能捕获任何异常，线程便会退出
				}
			}
		}
	}

}
