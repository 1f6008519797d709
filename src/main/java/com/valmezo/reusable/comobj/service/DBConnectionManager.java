/*
 * Keeps named c3p0 pooled data sources in a map and lends connections from them. initPool must
 * first create and register a pool under a name; getConnection then borrows from that pool, and
 * closeConnection gives the connection back by closing it. A name that was never registered, or
 * whose driver class failed to load, makes getConnection throw. Errors are written to the logger
 * of the component context when one is set.
 */
package com.valmezo.reusable.comobj.service;

import com.mchange.v2.c3p0.ComboPooledDataSource;

import java.beans.PropertyVetoException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DBConnectionManager {
	SLEEComponentContext comContext;

	Map<String, ComboPooledDataSource> pools = new HashMap<String, ComboPooledDataSource>();

	/**
	 *
	 * closeConnection <p>功能描述：关闭从连接池获取的连接</p>
	 *
	 * @param  poolName 放入时使用的名称
	 * @param  conn     要回收的连接
	 */
	public void closeConnection(String poolName, Connection conn) {
		try{
			conn.close();
		}catch (SQLException ex) {
		}
	}

	public SLEEComponentContext getComContext() {
		return comContext;
	}

	/**
	 *
	 * getConnection <p>功能描述：从指定的连接池中获取可用数据库对象</p>
	 *
	 * @param  poolName 数据连接池的名称
	 * @param  waitTime 请求服务连接的最大等待时间（毫秒）
	 * @return          返回找到的连接
	 */
	public Connection getConnection(String poolName, int waitTime) {
		// An unknown pool name fails fast with a RuntimeException instead of returning null.
		ComboPooledDataSource pool = pools.get(poolName);
		if (pool == null) {
			throw new RuntimeException("数据库连接池 " + poolName + " 不存在");
		}
		Connection conn = null;
		SQLException cause = null;
		try {
			// The borrow waits at most the 30-second checkout timeout set in initPool. A failure
			// is kept as the cause of the exception thrown below.
			conn = pool.getConnection();
		} catch (SQLException ex) {
			cause = ex;
		}

		if (conn == null) {
			throw new RuntimeException("从数据库连接池 " + poolName + " 中取连接失败", cause);
		}
		try {
			// Auto-commit is reset on every borrow, so each caller starts in auto-commit mode
			// whatever the previous holder left. A failure here is ignored.
			conn.setAutoCommit(true);
		} catch (SQLException ex) { //没有必要处理
		}
		return conn;
	}

	/**
	 * initPool <p>功能描述：根据配置参数初始化指定名称的连接池</p>
	 *
	 * @param  poolName        连接池名称
	 * @param  driverClass     数据库驱动类
	 * @param  jdbcUrl         数据库连接URL
	 * @param  dbUser          连接用户
	 * @param  password        连接用户密码
	 * @param  initialCapacity 连接池初始大小
	 * @param  maxCapacity     连接池最大大小
	 */
	public void initPool(String poolName, String driverClass, String jdbcUrl,
						 String dbUser, String password, int initialCapacity, int maxCapacity) {
		// Calling again with an existing name changes nothing, so a new URL, user or pool size for
		// that name is ignored.
		ComboPooledDataSource pool = pools.get(poolName);
		if (pool != null) {
			//该连接池已经存在，不必初始化
			return;
		}

		try {
			// If the driver cannot be loaded, the pool is never registered, and getConnection for
			// this name will throw.
			Class.forName(driverClass);
		} catch (Exception e) {
			if (comContext != null && comContext.getLogger() != null) {
				comContext.getLogger().writeException(e);
			}
			return;
		}

		pool = new ComboPooledDataSource();
		try {
			pool.setDriverClass(driverClass);
		} catch (PropertyVetoException e) {
		}
		pool.setJdbcUrl(jdbcUrl);
		pool.setUser(dbUser);
		pool.setPassword(password);
		// Timeouts use mixed units: the checkout timeout is in milliseconds (30000), while the
		// test period (300) and the maximum idle time (3600) are in seconds.
		pool.setCheckoutTimeout(30 * 1000); //30秒
		pool.setIdleConnectionTestPeriod(300); //300秒测试一次
		pool.setInitialPoolSize(initialCapacity);
		pool.setMaxIdleTime(3600); //最大空闲时间，60分钟
		pool.setMaxPoolSize(maxCapacity);
		// Connections are tested both on checkin and on checkout, using the named test table. With
		// one acquire retry attempt, a failed connection acquire is not retried.
		pool.setTestConnectionOnCheckin(true);
		pool.setTestConnectionOnCheckout(true);
		pool.setAutomaticTestTable("SLEE_TEST_TABLE");
		pool.setAcquireRetryAttempts(1);

		// The pool is registered only after it is fully configured.
		pools.put(poolName, pool);
	}

	public void setComContext(SLEEComponentContext comContext) {
		this.comContext = comContext;
	}

}
