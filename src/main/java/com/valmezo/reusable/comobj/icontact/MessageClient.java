package com.valmezo.reusable.comobj.icontact;

import com.valmezo.reusable.net.PackageMessage;
import com.valmezo.reusable.net.TCPClient;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The connection to the IContact platform. Each message, either way, is an int length followed by
 * an XML message element; a reply carries the request-id of its request, and its one child element
 * names the reply or notification. Replies go to IContactAgent.onReply, notifications to
 * IContactAgent.dispatchMessage, both on this thread.
 */
class MessageClient extends TCPClient
{
	private static Map<String, Class<?>> messageClasses = new HashMap<String, Class<?>>();
	static
	{
		messageClasses.put("add-leg-response", AddLegResponse.class);
		messageClasses.put("add-media-response", AddMediaResponse.class);
		messageClasses.put("add-recorder-response", AddRecorderResponse.class);
		messageClasses.put("associate-view-response", AssociateViewResponse.class);
		messageClasses.put("collect-dtmf-response", CollectDtmfResponse.class);
		messageClasses.put("connect-response", ConnectResponse.class);
		messageClasses.put("create-session-response", CreateSessionResponse.class);
		messageClasses.put("error-response", ErrorResponse.class);
		messageClasses.put("hide-titles-response", HideTitleResponse.class);
		messageClasses.put("register-for-notifications-response", RegisterNotificationsResponse.class);
		messageClasses.put("remove-leg-response", RemoveLegResponse.class);
		messageClasses.put("remove-media-response", RemoveMediaResponse.class);
		messageClasses.put("set-layout-response", SetLayoutResponse.class);
		messageClasses.put("show-titles-response", ShowTitleResponse.class);
		messageClasses.put("terminate-session-response", TerminateSessionResponse.class);
		messageClasses.put("new-session-notification", NewSessionNotification.class);
		messageClasses.put("session-terminated-notification", SessionTerminateNotification.class);
		messageClasses.put("leg-added-notification", LegAddedNotification.class);
		messageClasses.put("leg-removed-notification", LegRemovedNotification.class);
		messageClasses.put("media-added-notification", MediaAddedNotification.class);
		messageClasses.put("media-removed-notification", MediaRemovedNotification.class);
		messageClasses.put("dtmf-notification", DtmfNotification.class);
		messageClasses.put("recorder-added-notification", RecorderAddedNotification.class);
		messageClasses.put("recorder-removed-notification", RecorderRemovedNotification.class);
	}

	CountDownLatch firstTry = new CountDownLatch(1);

	MessageClient(String ip, int port)
	{
		super(ip, port);
	}

	/**
	 * Starts the connection and waits (at most 5 s) for its first attempt to end; when that fails it
	 * keeps trying in the background.
	 */
	@Override
	public void open()
	{
		super.open();
		try
		{
			firstTry.await(5, TimeUnit.SECONDS);
		}
		catch (InterruptedException e)
		{
		}
	}

	@Override
	protected void onConnectionError()
	{
		firstTry.countDown();
	}

	/**
	 * Returns null for a message without a known child element.
	 */
	@Override
	protected PackageMessage readMessage() throws Exception
	{
		byte[] b = new byte[readInt()];
		dis.readFully(b);
		Element message = DocumentBuilderFactory.newInstance().newDocumentBuilder()
			.parse(new ByteArrayInputStream(b)).getDocumentElement();
		Node content = message.getFirstChild();
		while (content != null && content.getNodeType() != Node.ELEMENT_NODE)
			content = content.getNextSibling();
		if (content == null || !messageClasses.containsKey(content.getNodeName()))
			return null;
		Object msg = messageClasses.get(content.getNodeName()).getDeclaredConstructor().newInstance();
		if (msg instanceof IContactResponse)
		{
			IContactResponse response = (IContactResponse)msg;
			response.requestId = Integer.parseInt(message.getAttribute("request-id"));
			response.readPackage(content);
		}
		else
			((IContactNotification)msg).readPackage(content);
		return (PackageMessage)msg;
	}

	@Override
	protected void processMessage(PackageMessage msg) throws Exception
	{
		if (msg instanceof IContactResponse)
			IContactAgent.inst().onReply((IContactResponse)msg);
		else
			IContactAgent.dispatchMessage((IContactNotification)msg);
	}

	/**
	 * Connects and registers for the notifications of the service before anything else is read.
	 */
	@Override
	protected void afterConnection() throws Exception
	{
		ConnectResponse connect = (ConnectResponse)request(new ConnectRequest());
		IContactAgent.connectionId = connect.connectionId;
		request(new RegisterNotificationsRequest());
		firstTry.countDown();
	}

	/**
	 * Sends a blocking request and reads on this thread until its reply; messages read before it
	 * are processed as usual. A reply other than success throws.
	 */
	private IContactResponse request(IContactRequest req) throws Exception
	{
		if (!sendPackage(req))
			throw new Exception("send failed");
		while (true)
		{
			PackageMessage msg = readMessage();
			if (msg instanceof IContactResponse && ((IContactResponse)msg).requestId == req.requestId)
			{
				IContactResponse response = (IContactResponse)msg;
				if (IContactConst.stringToErrCode(response.status) != 268435617)
					throw new Exception(req.toCommand() + ": " + response.status);
				return response;
			}
			if (msg != null)
				processMessage(msg);
		}
	}
}
