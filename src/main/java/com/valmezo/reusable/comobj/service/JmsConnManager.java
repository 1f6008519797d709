/*
 * Looks up a JMS connection factory through JNDI and hands out queue and topic connections made
 * from it. initJmsConnManager must be called first. It fixes the factory and sets mqProducer from
 * the factory's type. With ActiveMQ, one started connection of each kind is cached and shared, and
 * reclaiming it leaves it open. With any other provider, each get call returns a new connection
 * that the caller owns, and reclaiming it closes it. closeJmsMng closes whatever is still cached,
 * along with the JNDI context. Failures are logged through the component context and reported as
 * null or false.
 */
package com.valmezo.reusable.comobj.service;

import com.ibm.mq.jms.MQQueueConnectionFactory;

import java.util.Hashtable;

import javax.jms.JMSException;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.activemq.ActiveMQConnectionFactory;

public class JmsConnManager {
	public enum MQProducer {
		//消息生产者
		ACTIVE, IBM, OTHER
	};

	SLEEComponentContext comContext = null;
	Context context = null;
	/**
	 * Stays OTHER until init recognises the factory. OTHER is handled like IBM: connections are
	 * not shared.
	 */
	public MQProducer mqProducer = MQProducer.OTHER;
	QueueConnection queueConnection = null;
	QueueConnectionFactory queueConnectionFactory = null;

	TopicConnection topicConnection = null;
	TopicConnectionFactory topicConnectionFactory = null;

	/**
	 * 关闭消息服务，在消息连接对象，队列操作对象和消息上下文对象依次进行关闭和置空
	 */
	public void closeJmsMng() {
		// In non-ActiveMQ mode the fields are already null after hand-out, so connections held by
		// callers are not closed here.
		if (queueConnection != null) {
			try {
				queueConnection.close();
			} catch (JMSException e) {
				writeException(e);
			}
			queueConnection = null;
		}

		if (topicConnection != null) {
			try {
				topicConnection.close();
			} catch (JMSException e) {
				writeException(e);
			}
			topicConnection = null;
		}

		if (context != null) {
			try {
				context.close();
			} catch (NamingException e) {
				writeException(e);
			}
			context = null;
		}
	}

	public SLEEComponentContext getComContext() {
		return comContext;
	}

	/**
	 * Synchronized so that concurrent ActiveMQ callers do not both create the shared connection.
	 */
	public synchronized QueueConnection getQueueConnection() {
		try {
			if (queueConnectionFactory != null
					&& queueConnection == null) {
				queueConnection = queueConnectionFactory.
						createQueueConnection();
				queueConnection.start();
			}

			// For non-ActiveMQ providers the field is cleared, so the next call creates a new
			// connection. Returns null if no factory was found.
			if (mqProducer != MQProducer.ACTIVE) {
				QueueConnection c = queueConnection;
				queueConnection = null;
				return c;
			}
			return queueConnection;

		} catch (Exception e) {
			// The field is cleared on failure, so the next call tries to create the connection
			// again.
			writeException(e);
			queueConnection = null;

			return null;
		}
	}

	public synchronized TopicConnection getTopicConnection() {
		try {
			if (topicConnectionFactory != null && topicConnection == null) {
				topicConnection = topicConnectionFactory.
						createTopicConnection();
				topicConnection.start();
			}

			if (mqProducer != MQProducer.ACTIVE) {
				TopicConnection c = topicConnection;
				topicConnection = null;
				return c;
			}
			return topicConnection;

		} catch (Exception e) {
			writeException(e);
			topicConnection = null;

			return null;
		}
	}

	/**
	 * A new topic connection, its client ID set before it is started, for a durable subscription.
	 * reclaimTopicConnection closes it. Null on failure.
	 */
	public TopicConnection getTopicConnection(String clientID) {
		TopicConnection c = null;
		try {
			c = topicConnectionFactory.createTopicConnection();
			// JMS allows a client ID only before the connection is otherwise used, hence it is set
			// before start.
			c.setClientID(clientID);
			c.start();
			return c;
		} catch (Exception e) {
			writeException(e);
			if (c != null)
				reclaimTopicConnection(c);
			return null;
		}
	}

	/**
	 * 对消息服务进行初始化，此接口必须首先调用。随后调用者可以通过JmsConnManager接口的getQueueConnection()获取消息连接对象，
	 * getTopicConnection()获取消息主题连接对象
	 * @param factoryName String 该值为Context.INITIAL_CONTEXT_FACTORY的值，用于构造上下文实现类的全名
	 * @param providerURL String
	 * @return boolean
	 */

	public boolean initJmsConnManager(String factoryName, String providerURL) {
		// A repeated call returns true without reading the new arguments.
		if (context != null) {
			return true;
		}
		Hashtable<String, String> properties = new Hashtable<String, String> ();
		properties.put(Context.INITIAL_CONTEXT_FACTORY, factoryName);
		properties.put(Context.PROVIDER_URL, providerURL);
		// This property tells an ActiveMQ JNDI context to bind a factory under the name used by
		// the lookup below.
		properties.put("connectionFactoryNames", "JmsQueueConnectionFactory");
		try {
			context = new InitialContext(properties);

			queueConnectionFactory = (QueueConnectionFactory) context.lookup(
					"JmsQueueConnectionFactory");
			// The topic side uses the same factory where it serves topics too (ActiveMQ does).
			if (queueConnectionFactory instanceof TopicConnectionFactory) {
				topicConnectionFactory = (TopicConnectionFactory) queueConnectionFactory;
			}
			if (queueConnectionFactory instanceof MQQueueConnectionFactory) {
				((MQQueueConnectionFactory) queueConnectionFactory).setCCSID(1381);
				mqProducer = MQProducer.IBM;
			}
			else if (queueConnectionFactory instanceof
					ActiveMQConnectionFactory) {
				mqProducer = MQProducer.ACTIVE;
			}
			return true;
		}
		catch (Exception e) {
			writeException(e);
			// Everything is cleared on failure, so a later init call can retry.
			context = null;
			queueConnectionFactory = null;
			topicConnectionFactory = null;
			return false;
		}
	}

	public synchronized void reclaimQueueConnection(QueueConnection qc) {
		// Under ActiveMQ the queue connection is shared and never closed here.
		if (mqProducer != MQProducer.ACTIVE) {
			try {
				qc.close();
			} catch (JMSException e) {
				writeException(e);
			}
		}
	}

	public synchronized void reclaimTopicConnection(TopicConnection tc) {
		// Only the shared ActiveMQ connection stays open.
		if (mqProducer != MQProducer.ACTIVE || tc != topicConnection) {
			try {
				tc.close();
			} catch (JMSException e) {
				writeException(e);
			}
		}
	}

	/**
	 * 设置数据对象服务上下文词柄
	 * @param comContext SLEEComponentContext
	 */

	public void setComContext(SLEEComponentContext comContext) {
		this.comContext = comContext;
	}

	/**
	 * Does nothing when no context or logger is set.
	 */
	public void writeException(Throwable e) {
		if (comContext != null && comContext.getLogger() != null) {
			comContext.getLogger().writeException(e);
		}
	}
}
