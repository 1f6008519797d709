/*
 * Lets scripts send and receive text messages over JMS queues and topics, with invoke mapping each
 * method name to a helper. Each helper borrows a connection from the component context's
 * JmsConnManager and builds a non-transacted, auto-acknowledge session. It does one operation,
 * then in a finally block closes the session and hands the connection back. receiveInternalMsg
 * works differently: its connection, session, queue and receiver live in fields, are created
 * lazily by initInternal, and are freed after a receive failure or when release drops the
 * reference count to zero. setComputingContext must run before any call, since it supplies both cc
 * and comContext.
 */
package com.valmezo.reusable.comobj.jmscom;

import com.valmezo.reusable.comobj.Closable;
import com.valmezo.reusable.comobj.IDispatch;
import com.valmezo.reusable.comobj.service.ComputingContext;
import com.valmezo.reusable.comobj.service.JmsConnManager;
import com.valmezo.reusable.comobj.service.SLEEComponentContext;
import com.valmezo.reusable.util.InvalidParameterCountException;
import com.valmezo.reusable.util.Variant;
import com.ibm.mq.jms.MQQueue;
import com.ibm.msg.client.wmq.WMQConstants;

import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

/**
 * Dispatch object exposing queue send/receive and topic publish/subscribe to scripts. Each call
 * takes a pooled connection from the context's JmsConnManager and returns it when done.
 * receiveInternalMsg instead keeps one receiver open across calls.
 */
public class JmsCom implements IDispatch, Closable {

	/**
	 * Used to report errors and to build every returned Variant; set by setComputingContext.
	 */
	ComputingContext cc = null;
	/**
	 * Source of the JmsConnManager and the logger, taken from cc in setComputingContext.
	 */
	SLEEComponentContext comContext = null;

	/**
	 * These four fields serve only receiveInternalMsg; a null connection means they must be
	 * rebuilt before the next receive.
	 */
	QueueConnection queueConnectionInternal = null;
	Queue queueInternal = null;
	QueueReceiver queueReceiverInternal = null;
	QueueSession queueSessionInternal = null;
	/**
	 * Starts at 1 from the constructor; release frees the internal receiver once it falls to 0.
	 */
	private volatile int refCount = 0;

	public JmsCom() {
		this.addRef();
	}

	@Override
	public void addRef() {
		refCount++;
	}

	/**
	 * Closes the receiver before its session, in separate try blocks so a failure closing the
	 * receiver still lets the session close; JMS exceptions are swallowed.
	 */
	private void closeQueueSession(QueueReceiver receiver,
								   QueueSession session) {
		try {
			if (receiver != null)
				receiver.close();
		} catch (JMSException e) {
		}
		try {
			if (session != null)
				session.close();
		} catch (JMSException e) {
		}
	}

	/**
	 * Same as the receiver overload, but for a sender.
	 */
	private void closeQueueSession(QueueSender sender, QueueSession session) {
		try {
			if (sender != null)
				sender.close();
		} catch (JMSException e) {
		}
		try {
			if (session != null)
				session.close();
		} catch (JMSException e) {
		}
	}

	/**
	 * Closing the session also closes any publisher or subscriber made from it, so those are not
	 * closed one by one; failures are only printed.
	 */
	private void closeTopicSession(TopicSession topicSession) {
		try {
			if (topicSession != null)
				topicSession.close();
		} catch (JMSException e) {
			e.printStackTrace();
		}
	}

	private Queue createQueue(QueueSession queueSession, String targetID)
			throws JMSException {
		Queue queue = queueSession.createQueue(targetID);
		// The cast to MQQueue happens only when the manager reports the IBM producer, so other
		// providers keep the plain Queue.
		if (comContext.getJmsConnManager().mqProducer == JmsConnManager.MQProducer.IBM) {
			// target client 1: plain MQ messages without JMS headers
			((MQQueue) queue).setTargetClient(WMQConstants.WMQ_CLIENT_NONJMS_MQ);
		}
		return queue;
	}

	private QueueReceiver createQueueReceiver(QueueSession queueSession,
			Queue queue, String selectorStr) throws JMSException {
		// A null selector lets the receiver take any message on the queue.
		if (selectorStr != null) {
			return queueSession.createReceiver(queue, selectorStr);
		} else {
			return queueSession.createReceiver(queue);
		}
	}

	private QueueSender createQueueSender(QueueSession queueSession, Queue queue)
			throws JMSException {
		QueueSender sender = queueSession.createSender(queue);
		// sendP2PMsg passes a delivery mode on each send, and that overrides this default.
		sender.setDeliveryMode(DeliveryMode.NON_PERSISTENT);
		return sender;
	}

	private QueueSession createQueueSession(QueueConnection queueConnection)
			throws JMSException {
		// Non-transacted with auto-acknowledge, so a received message is acknowledged when receive
		// returns and sends need no commit.
		return queueConnection.createQueueSession(false,
				Session.AUTO_ACKNOWLEDGE);
	}

	private TextMessage createTextMessage(QueueSession queueSession, String msg,
										  String propertyName, String propertyValue) throws JMSException {
		TextMessage message = queueSession.createTextMessage();
		message.setText(msg);
		// The property is set only when both name and value are non-empty; invoke passes empty
		// strings when the script gives only two arguments.
		if (!propertyName.equals("") && !propertyValue.equals(""))
			message.setStringProperty(propertyName, propertyValue);
		return message;
	}

	@Override
	public Variant getProperty(String propertyName, Variant[] args)
			throws Exception {
		// No properties are exposed; any read is reported as an error and yields null.
		cc.reportError(new NoSuchMethodException());
		return null;
	}

	/**
	 * Builds the long-lived connection, session, queue and receiver for receiveInternalMsg; a
	 * missing connection or any exception gives false.
	 */
	public boolean initInternal(String target) throws Exception {
		try {
			queueConnectionInternal = this.comContext.getJmsConnManager()
					.getQueueConnection();
			if (queueConnectionInternal == null)
				return false;
			queueSessionInternal = createQueueSession(queueConnectionInternal);
			queueInternal = createQueue(queueSessionInternal, target);
			queueReceiverInternal = createQueueReceiver(queueSessionInternal,
					queueInternal, null);
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	@Override
	public Variant invoke(String method, Variant[] args) throws Exception {
		boolean flag = false;
		String str1 = "";
		if (method.equalsIgnoreCase("receiveP2PMsg")) {
			// Arguments are queue name, timeout in seconds and an optional selector; the timeout
			// is read as a double and truncated, so 2.9 becomes 2.
			if (args.length < 2 || args.length > 3) {
				cc.reportError(new InvalidParameterCountException());
				return new Variant(str1, cc);
			}
			str1 = receiveP2PMsg(args[0].toString(), (int) args[1].getDouble(),
					args.length > 2 ? args[2].toString() : null);
			return new Variant(str1, cc);
		} else if (method.equalsIgnoreCase("sendP2PMsg")) {
			// Accepted counts are 2, 4, 5 and 6: message and queue, then property name and value,
			// then persistence, then time to live in seconds. A null fifth argument counts as
			// non-persistent, and a missing sixth gives -1.
			if (args.length != 4 && args.length != 2 && args.length != 5
					&& args.length != 6) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			} else {
				flag = sendP2PMsg(args[0].toString(), args[1].toString(),
						args.length == 2 ? "" : args[2].toString(),
						args.length == 2 ? "" : args[3].toString(),
						args.length < 5 ? false : (args[4] == null ? false
								: args[4].getBoolean()),
						args.length < 6 ? -1 : (int) args[5].getDouble());
				return new Variant(flag, cc);
			}
		} else if (method.equalsIgnoreCase("publishMsg")) {
			if (args.length != 2) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			// Arguments are message then topic, the same order publishMsg takes; the result is a
			// boolean Variant.
			return new Variant(publishMsg(args[0].toString(), args[1].toString()), cc);
		} else if (method.equalsIgnoreCase("subscribeMsg")) {
			// Takes 2 or 3 args: topic, timeout in seconds, optional subscription name. No message
			// gives an Empty Variant.
			if (args.length < 2 || args.length > 3) {
				cc.reportError(new InvalidParameterCountException());
				return new Variant(str1, cc);
			}
			str1 = subscribeMsg(args[0].toString(), (int) args[1].getDouble(),
					args.length > 2 ? args[2].toString() : null);
			return str1 == null ? new Variant(cc) : new Variant(str1, cc);
		} else {
			// Unknown method names fall through to getProperty, which reports
			// NoSuchMethodException.
			return getProperty(method, args);
		}
	}

	/**
	 * Publishes one text message and returns whether publish completed; a missing connection gives
	 * false without logging.
	 */
	private boolean publishMsg(String msg, String topicID) {
		TopicConnection topicConnection = comContext.getJmsConnManager()
				.getTopicConnection();
		if (topicConnection == null)
			return false;

		TopicSession topicSession = null;
		Topic topic = null;
		TopicPublisher topicPublisher = null;
		TextMessage message = null;
		try {
			topicSession = topicConnection.createTopicSession(false,
					Session.AUTO_ACKNOWLEDGE);
			topic = topicSession.createTopic(topicID);
			topicPublisher = topicSession.createPublisher(topic);
			message = topicSession.createTextMessage(msg);
			topicPublisher.publish(message);
			return true;
		} catch (Exception ex) {
			writeException(ex);
			return false;
		} finally {
			closeTopicSession(topicSession);
			comContext.getJmsConnManager().reclaimTopicConnection(
					topicConnection);
		}
	}

	public TextMessage receiveInternalMsg(String targetId) throws Exception {
		// Builds the receiver on first use or after a failure reset the connection; if that fails
		// it waits one second before returning null, so repeated calls retry at most about once a
		// second.
		if (queueConnectionInternal == null && !initInternal(targetId)) {
			Thread.sleep(1000);
			return null;
		}
		try {
			// receive() with no timeout blocks until a message arrives; a non-text message makes
			// the cast throw and is handled like any other failure.
			TextMessage msg = (TextMessage) queueReceiverInternal.receive();
			return msg;
		} catch (Exception ex) {
			// After any failure the receiver is torn down and the connection nulled, so the next
			// call rebuilds everything through initInternal.
			this.closeQueueSession(queueReceiverInternal, queueSessionInternal);
			this.comContext.getJmsConnManager().reclaimQueueConnection(
					queueConnectionInternal);
			this.queueConnectionInternal = null;
			return null;
		}
	}

	/**
	 * Returns the text of the first matching message, or an empty string on timeout, missing
	 * connection or any error.
	 */
	String receiveP2PMsg(String targetID, int timeout, String selectorStr) {
		long startTime = System.currentTimeMillis();
		// Timeouts outside 1..30 seconds become 30 s; e.g. 0 or 45 give 30000 ms, while 5 gives
		// 5000 ms.
		timeout = (timeout < 1) || (timeout > 30) ? 30000 : timeout * 1000;
		QueueConnection queueConnection = comContext.getJmsConnManager()
				.getQueueConnection();
		if (queueConnection == null)
			return "";
		QueueSession queueSession = null;
		Queue queue = null;
		QueueReceiver queueReceiver = null;
		try {
			queueSession = createQueueSession(queueConnection);
			queue = createQueue(queueSession, targetID);
			queueReceiver = createQueueReceiver(queueSession, queue,
					selectorStr);
			// Setup time is subtracted so the whole call keeps within the timeout; e.g. 5000 ms
			// with 200 ms of setup leaves 4800 ms for receive.
			timeout = (int) (timeout - (System.currentTimeMillis() - startTime));
			// A non-positive remainder returns at once, since receive(0) would block with no
			// limit.
			if (timeout <= 0)
				return "";
			TextMessage message = (TextMessage) queueReceiver.receive(timeout);
			if (message == null)
				return "";
			return message.getText();
		} catch (Exception ex) {
			writeException(ex);
			return "";
		} finally {
			closeQueueSession(queueReceiver, queueSession);
			comContext.getJmsConnManager().reclaimQueueConnection(
					queueConnection);
		}
	}

	@Override
	public void release() {
		// When the last holder lets go, the internal receiver and its connection are freed.
		this.refCount--;
		if (this.refCount > 0)
			return;
		// A null connection means receiveInternalMsg was never used or was already reset, so there
		// is nothing to free.
		if (queueConnectionInternal != null) {
			this.closeQueueSession(queueReceiverInternal, queueSessionInternal);
			this.comContext.getJmsConnManager().reclaimQueueConnection(
					queueConnectionInternal);
			this.queueConnectionInternal = null;
		}
	}

	/**
	 * Returns true once send completes; timeout is a time to live in seconds, e.g. 10 becomes
	 * 10000 ms.
	 */
	boolean sendP2PMsg(String msg, String targetID, String propertyName,
			String propertyValue, boolean isPersistent, int timeout) {
		QueueConnection queueConnection = comContext.getJmsConnManager()
				.getQueueConnection();
		if (queueConnection == null)
			return false;
		QueueSession queueSession = null;
		QueueSender queueSender = null;
		Queue queue = null;
		TextMessage message = null;
		try {
			queueSession = createQueueSession(queueConnection);
			queue = createQueue(queueSession, targetID);
			queueSender = createQueueSender(queueSession, queue);
			message = createTextMessage(queueSession, msg, propertyName,
					propertyValue);
			// Priority is 0; a negative timeout goes through as -1, and any other is widened to
			// long before multiplying so large values do not overflow int.
			queueSender.send(message, isPersistent ? DeliveryMode.PERSISTENT
					: DeliveryMode.NON_PERSISTENT, 0, timeout < 0 ? -1
					: (long) timeout * 1000);
			return true;
		} catch (Exception ex) {
			writeException(ex);
			return false;
		} finally {
			closeQueueSession(queueSender, queueSession);
			comContext.getJmsConnManager().reclaimQueueConnection(
					queueConnection);
		}
	}

	public void setComponentContext(SLEEComponentContext comContext) {
		this.comContext = comContext;
	}

	@Override
	public void setComputingContext(ComputingContext cc) {
		this.cc = cc;
		// Also sets the component context, which every JMS helper and writeException read.
		setComponentContext(cc.getSLEEComponentContext());
	}

	@Override
	public void setProperty(String propertyName, Variant[] args)
			throws Exception {
		// Property writes are unsupported and are only reported.
		cc.reportError(new NoSuchMethodException());
	}

	/**
	 * Returns the text of one message from the topic, or null on timeout, missing connection or
	 * error; invoke turns null into an Empty Variant.
	 */
	String subscribeMsg(String topicID, int timeout, String subscriptionName) {
		long startTime = System.currentTimeMillis();
		timeout = (timeout < 1) || (timeout > 30) ? 30000 : timeout * 1000;
		// A non-null name becomes both the client ID of a connection of its own and the durable
		// subscription name.
		TopicConnection topicConnection = subscriptionName == null
				? comContext.getJmsConnManager().getTopicConnection()
				: comContext.getJmsConnManager().getTopicConnection(subscriptionName);
		if (topicConnection == null)
			return null;
		TopicSession topicSession = null;
		TopicSubscriber topicSubscriber = null;
		try {
			topicSession = topicConnection.createTopicSession(false,
					Session.AUTO_ACKNOWLEDGE);
			Topic topic = topicSession.createTopic(topicID);
			if (subscriptionName == null)
				topicSubscriber = topicSession.createSubscriber(topic);
			else {
				topicSubscriber = topicSession.createDurableSubscriber(topic,
						subscriptionName);
			}
			// Uses the same timeout budget as receiveP2PMsg: setup time is subtracted and a
			// non-positive remainder returns at once.
			timeout = (int) (timeout - (System.currentTimeMillis() - startTime));
			if (timeout <= 0)
				return null;
			TextMessage message = (TextMessage) topicSubscriber.receive(timeout);
			if (message == null)
				return null;
			return message.getText();
		} catch (Exception ex) {
			writeException(ex);
			return null;
		} finally {
			// A durable subscription outlives the closed session, so a later call with the same
			// name can receive messages published in between.
			closeTopicSession(topicSession);
			comContext.getJmsConnManager().reclaimTopicConnection(
					topicConnection);
		}
	}

	private void writeException(Throwable e) {
		// Logging is skipped when either the context or its logger is absent, so helpers can call
		// this without checks.
		if (this.comContext == null || comContext.getLogger() == null)
			return;
		comContext.getLogger().writeException(e);
	}

}
