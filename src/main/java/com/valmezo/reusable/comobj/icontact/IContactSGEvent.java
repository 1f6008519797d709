package com.valmezo.reusable.comobj.icontact;

/**
 * A session event for the service: 268435457 a new session (its first leg added), 268435466 a
 * session terminated.
 */
public class IContactSGEvent
{
	public int eventID;
	public String sessionId;
}
