/*
 * Lets configuration scripts exchange field-based messages with the platform through invoke, and
 * schedules delayed wake-up messages. All broker instances share one static inbound queue:
 * subclasses fill it, receiveMessage moves a message from it into the instance's current msg, and
 * scripts read or edit that msg before sendMessage pushes it out. sleep records an instance ID
 * with a due time in a second shared queue. One daemon SleepWaker thread, started by the first
 * init call, scans that queue and enqueues a Wakeup message carrying __instId when each entry
 * falls due.
 */
package com.valmezo.reusable.comobj.supersms;

import com.valmezo.reusable.comobj.IDispatch;
import com.valmezo.reusable.comobj.service.ComputingContext;
import com.valmezo.reusable.comobj.service.SLEEComponentContext;
import com.valmezo.reusable.util.InvalidParameterCountException;
import com.valmezo.reusable.util.Variant;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * SLEE平台和业务逻辑直接交互的消息通信COM对象。<br>
 * 
 */
public abstract class MessageBroker implements IDispatch {

	
	/**
	 * One pending wake-up: the instance ID to wake and the absolute System.currentTimeMillis value
	 * at which it falls due.
	 */
	static class SleepData
	{
		String instId;
		long millis2Wakeup;
	}
	
	/**
	 * 定时检查睡眠数据，到期后生成唤醒消息
	 */
	class SleepWaker extends Thread
	{
		public void run()
		{
			boolean found;
			long now;
			setName("SuperSMS MessageBroker SleepWaker");
			while (true)
			{
				// Any Throwable from a pass, including an interrupt of the one-second sleep, is
				// swallowed and the outer loop restarts the scan, so the thread keeps running.
				try {
					while (true)
					{
						// Each pass scans the whole queue and removes and fires every due entry;
						// the thread sleeps one second only after a pass that found nothing, so
						// due entries are drained without a pause between passes.
						Iterator<SleepData> it = sleepDatas.iterator();
						found = false;
						now = System.currentTimeMillis();
						while (it.hasNext())
						{
							SleepData sleepData = it.next();
							if (now>=sleepData.millis2Wakeup)
							{
								found = true;
								it.remove();
								// This call can block while the inbound queue is full, which also
								// holds back every later wake-up.
								generateWakeupMessage(sleepData.instId);
							}
						}
						if (!found)
							Thread.sleep(1000L);
					}
				} catch (Throwable e) {
				}
			}

		}
	}
	
	static LinkedBlockingQueue<XMSMessage> msgs = new LinkedBlockingQueue<XMSMessage>(); // 待处理的消息队列
	static int queueSize; // 待处理的消息队列最大长度
	/**
	 * Pending wake-ups shared by all instances; entries are kept unordered and SleepWaker scans
	 * all of them on each pass.
	 */
	static LinkedBlockingQueue<SleepData> sleepDatas = new LinkedBlockingQueue<SleepData>();
	/**
	 * The single waker thread for the process, created under the msgs lock in init.
	 */
	static SleepWaker sleepWaker;
	/**
	 * SLEE平台提供的计算上下文接口，可以获取SLEE平台提供的服务，并向平台提交请求
	 */
	ComputingContext cc = null;

	/**
	 * 最后收到的Message对象
	 */
	XMSMessage msg = new XMSMessage();

	/**
	 * 将Message对象编码成字符串，编码成URL编码格式字符串
	 * 
	 * @return 返回编码后的字符串
	 * @throws UnsupportedEncodingException
	 */
	protected String encodeMessage() throws UnsupportedEncodingException {
		return msg.encodeMessage();
	};

	void generateWakeupMessage(String instId)
	{
		// Wake-ups wait only once the queue reaches twice queueSize, while MessageFetcher waits at
		// queueSize; with queueSize 10000, a wake-up still gets in with up to 19999 messages
		// queued. queueSize must already be set, since at 0 this check is always true.
		while (msgs.size() >= 2 * queueSize) {
			try {
				Thread.sleep(1000);
			} catch (Throwable t) {
			}
		}
		// A new local message is built, so the instance field msg is left untouched.
		XMSMessage msg = new XMSMessage();
		msg.setMessageData("messageType", "Wakeup");
		msg.setMessageData("__instId", instId);
		msgs.add(msg);
	}
	
	/**
	 * 获取最后收到的Message对象中一个字段值
	 * 
	 * @param key
	 *            将获取的字段的名称
	 * @return 返回获取到的字段值
	 */
	protected String getMessageData(String key) {
		return msg.getMessageData(key);
	}

	/**
	 * 获取配置脚本中的变量
	 */
	public Variant getProperty(String propertyName, Variant[] args)
			throws Exception {
		// No script properties exist: any name, including method names that invoke does not match,
		// is reported as NoSuchMethodException and null is returned.
		cc.reportError(new NoSuchMethodException());
		return null;
	}

	/**
	 * 启动唤醒线程，由子类初始化时调用
	 */
	void init() {
		// Locking the shared queue makes the null check and the start one step, so concurrent
		// first calls start only one waker.
		synchronized (msgs) {
			if (sleepWaker == null) {
				sleepWaker = new SleepWaker();
				sleepWaker.setDaemon(true);
				sleepWaker.start();
			}
		}
	}

	/**
	 * 调用方法的或者设置某个属性的值，主要由配置脚本调用
	 */
	public Variant invoke(String method, com.valmezo.reusable.util.Variant[] args)
			throws Exception {
		// Method names match case-insensitively; a wrong argument count is reported through cc and
		// null is returned instead of throwing.
		if (method.equalsIgnoreCase("encodeMessage")) {
			if (args.length != 0) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(encodeMessage(), cc);
		} else if (method.equalsIgnoreCase("getMessageData")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(getMessageData(args[0].toString()), cc);
		} else if (method.equalsIgnoreCase("parseMessage")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			parseMessage(args[0].toString());
			return new Variant(cc);
		} else if (method.equalsIgnoreCase("receiveMessage")) {
			if (args.length != 0) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(receiveMessage(), cc);
		} else if (method.equalsIgnoreCase("sendMessage")) {
			if (args.length != 0) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			sendMessage();
			return new Variant(cc);
		} else if (method.equalsIgnoreCase("setMessageData")) {
			if (args.length != 2) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			setMessageData(args[0].toString(), args[1].toString());
			return new Variant(cc);
		} else if (method.equalsIgnoreCase("sleep")) {
			if (args.length != 2) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			// The delay is cast from double to int, so 1500.9 becomes 1500 ms.
			sleep(args[0].toString(), (int)args[1].getDouble());
			return new Variant(cc);
		} else
			return getProperty(method, args);
	};

	/**
	 * 解析最后接收到的原始消息为Message对象，自动URL解码
	 * 
	 * @param messageText
	 *            消息字符串
	 * @throws UnsupportedEncodingException
	 */
	protected void parseMessage(String messageText)
			throws UnsupportedEncodingException {
		msg.parseMessage(messageText);
	}

	/**
	 * 从待处理队列中取出一条消息作为最后一个Message对象，队列为空时等待
	 * 
	 * @return 取到消息返回true，等待被中断返回false
	 */
	protected boolean receiveMessage() {
		try {
			// Replaces the current message with the queued one, dropping any fields set on the
			// previous msg. It blocks while the shared queue is empty, and each message goes to
			// only one of the instances taking from it.
			msg = msgs.take();
			return true;
		} catch (InterruptedException ex) {
			return false;
		}
	};

	/**
	 * 向SLEE平台发送消息，由子类实现。
	 */
	protected abstract void sendMessage()
			throws UnsupportedEncodingException;

	/**
	 * 设置平台提供的服务组件句柄，由子类实现。
	 */
	protected abstract void setComponentContext(SLEEComponentContext comContext);

	/**
	 * 由SLEE平台调用，配置脚本请不要使用
	 */
	public void setComputingContext(ComputingContext cc) {
		this.cc = cc;
		// cc is stored before the subclass gets the component context, so cc is already set while
		// the subclass sets itself up.
		setComponentContext(cc.getSLEEComponentContext());
	}

	/**
	 * 设置Message对象中的一个字段值
	 * 
	 * @param key
	 *            字段名称
	 * @param data
	 *            字段值
	 */
	protected void setMessageData(String key, String data) {
		msg.setMessageData(key, data);
	}

	/**
	 * 设置配置脚本中变量的值
	 */
	public void setProperty(String propertyName, Variant[] args)
			throws Exception {
		cc.reportError(new NoSuchMethodException());
	}
	
	protected void sleep(String instId, int milliSeconds) throws Exception
	{
		// A non-positive delay or an empty instance ID schedules nothing.
		if (milliSeconds<=0)
			return;
		if (instId.equals(""))
			return;
		SleepData sleepData = new SleepData();
		sleepData.instId = instId;
		// The due time is absolute: with now at 1000000 and 3000 ms it is 1003000, fired by the
		// first SleepWaker pass at or after that time.
		sleepData.millis2Wakeup = System.currentTimeMillis() + milliSeconds;
		sleepDatas.add(sleepData);
	}

	/**
	 * 获取消息字段字符串用来输出日志
	 * 
	 * @return 返回消息字段字符串
	 */
	public String toString() {
		return msg.toString();
	}

}
