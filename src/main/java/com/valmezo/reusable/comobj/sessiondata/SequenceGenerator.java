/*
 * Produces increasing numeric IDs as strings from a Berkeley DB JE sequence. init opens its own
 * environment and database, opens a sequence under a fixed key, and must run before generate.
 * close releases the sequence, the database and the environment, in that order.
 */
package com.valmezo.reusable.comobj.sessiondata;

import com.sleepycat.je.Database;
import com.sleepycat.je.DatabaseConfig;
import com.sleepycat.je.DatabaseEntry;
import com.sleepycat.je.DatabaseException;
import com.sleepycat.je.Environment;
import com.sleepycat.je.EnvironmentConfig;
import com.sleepycat.je.Sequence;
import com.sleepycat.je.SequenceConfig;
import com.sleepycat.je.Transaction;

import java.io.File;
import java.io.UnsupportedEncodingException;

class SequenceGenerator {
	Database db;
	Environment env;
	DatabaseConfig dbConfig = new DatabaseConfig();
	SequenceConfig config = new SequenceConfig();
	DatabaseEntry key;
	Sequence seq;
	private final  String DB_NAME = "sequence.db";
	private final  String KEY_NAME = "my_sequence";

	void close() throws DatabaseException {
		seq.close();
		db.close();
		env.close();
	}

	String generate() throws DatabaseException {
		// Takes the next value by a delta of 1 with no transaction and turns the number into a
		// string.
		return seq.get(null, 1) + "";
	}

	void init(File homeDir, String dbName, EnvironmentConfig envConfig) throws DatabaseException, UnsupportedEncodingException {
		//环境容器的词柄
		env = new Environment(homeDir, envConfig);

		//创建事务对象（环境不支持事务时不用事务）
		Transaction txn = envConfig.getTransactional() ? env.beginTransaction(null, null) : null;

		dbConfig.setAllowCreate(true);
		dbConfig.setTransactional(envConfig.getTransactional());
		db = env.openDatabase(txn, dbName, dbConfig);

		config.setAllowCreate(true);
		// The fixed key means that reopening the same database continues the same sequence.
		key = new DatabaseEntry(KEY_NAME.getBytes("UTF-8"));
		seq = db.openSequence(txn, key, config);

		// With transactions, one transaction covers creating both the database and the sequence,
		// so they appear together.
		if (txn != null)
			txn.commit();
	}
}
