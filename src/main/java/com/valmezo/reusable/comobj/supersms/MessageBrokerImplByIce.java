/*
 * Connects the broker to a message server through a process-wide CommClient. The first
 * setComponentContext call reads the server address, port and link ID from the component registry
 * and calls init. init builds and initialises the client once and starts a daemon MessageFetcher
 * thread. That thread pulls message text from the client, parses it and adds it to the shared
 * inbound queue that receiveMessage takes from. sendMessage encodes the current message, hands it
 * to the same client and logs the result.
 */
package com.valmezo.reusable.comobj.supersms;

import com.valmezo.commModule.base.LogInterface;
import com.valmezo.reusable.comobj.service.SLEEComponentContext;

import java.io.UnsupportedEncodingException;

/**
 * SLEE平台和业务逻辑直接交互的消息通信COM对象的ICE实现类。<br> 
 * 
 */
public class MessageBrokerImplByIce extends MessageBroker {
	
	/**
	 * Debug and info text from the client is discarded; error and warn go to the component logger
	 * when one is present. Because logInterface is static, it logs through the comContext of the
	 * instance that created it.
	 */
	class LogInterfaceImpl implements LogInterface
	{
		public void debug(String msg) {
		}

		public void error(String msg) {
			if (comContext != null && comContext.getLogger()!=null)
				comContext.getLogger().writeError("MessageBroker 出现错误："+msg);	

		}

		public void info(String msg) {
		}

		public void warn(String msg) {
			if (comContext != null && comContext.getLogger()!=null)
				comContext.getLogger().writeWarn("MessageBroker 警告："+msg);	
			
		}
		
	}
	
	class MessageFetcher extends Thread
	{
		@Override
		public void run()
		{
			String txt;
			setName("SuperSMS MessageBroker MessageFetcher");
			while (true)
			{
				// A null result carries no message text, and the loop simply calls again.
				txt = commClient.getMsg(60000);
				if (txt == null)
					continue;
				// Reading stops while the shared queue holds queueSize or more messages, checking
				// again each second.
				while (msgs.size() >= queueSize) {
					try {
						Thread.sleep(1000);
					} catch (Throwable t) {
					}
				}
				try
				{
					XMSMessage newMsg = new XMSMessage();
					// A message whose decoding throws UnsupportedEncodingException is dropped.
					newMsg.parseMessage(txt);
					msgs.add(newMsg);
				}
				catch (UnsupportedEncodingException ex)
				{
					
				}
			}
		}
	}
	
	static com.valmezo.commModule.client.api.CommClient commClient = null;
	static LogInterfaceImpl logInterface = null;
	static MessageFetcher messageFetcher = null;
	SLEEComponentContext comContext = null;

	static String serverIp;
	static int serverPort;
	static String linkId;

	
	public void init(String serverIp, int serverPort, int queueSize) {
		// Only the first call builds the client. Later calls wait until it is initialised and
		// return, so the first settings hold for the whole process.
		synchronized(MessageBrokerImplByIce.class)
		{
			if (commClient != null)
				return;
			commClient = new com.valmezo.commModule.client.api.CommClient();
			logInterface = new LogInterfaceImpl();

			commClient.initialize(linkId, serverIp, serverPort, queueSize, logInterface);
		}
		// The fetcher is started only after the client exists, so getMsg always has a client to
		// call.
		if (messageFetcher == null)
		{
			messageFetcher = new MessageFetcher();
			messageFetcher.setDaemon(true);
			messageFetcher.start();
		}
		// This also starts the shared SleepWaker if it is not yet running.
		super.init();
	}
	
	public void sendMessage() throws UnsupportedEncodingException {
		String txt = encodeMessage();

		int ret;
		ret = commClient.sendMsg(txt);
		// A zero return counts as success; any other value is logged as an error together with the
		// message text.
		if (ret != 0)
		{
			if (comContext!=null && comContext.getLogger()!=null)
				comContext.getLogger().writeError("MessageBroker 发送消息失败%s，返回%d", txt, ret);
		}
		else
		{
			if (comContext!=null && comContext.getLogger()!=null)
				comContext.getLogger().writeDebug("MessageBroker 发送消息成功%s", txt, ret);
		}

	};

	public void setComponentContext(SLEEComponentContext comContext) {
		String ip;
		String port;
		
		this.comContext = comContext;
		
				
		if (serverIp == null) {
			ip = comContext.getComponentRegistry(this.getClass().getName(), "ServerIP");
			if (ip == null || ip.trim().equals(""))
				serverIp = "127.0.0.1";
			else
				serverIp = ip;
			port = comContext.getComponentRegistry(this.getClass().getName(), "ServerPort");
			if (port == null || port.trim().equals(""))
			    serverPort = 11000;
			else
				serverPort = Integer.parseInt(port);
			queueSize = 10000;
			
			String link = comContext.getComponentRegistry(this.getClass().getName(), "LinkID");
			if (link == null || link.trim().equals(""))
			    linkId = "slee";
			else
				linkId = link;
		}
		try
		{
			// This runs on every context change; after the first call, init returns as soon as it
			// sees commClient is set.
			init(serverIp, serverPort, queueSize);
		}
		catch (Exception e)
		{
			if (comContext != null && comContext.getLogger()!=null)
				comContext.getLogger().writeException(e);
		}

	}
}
