package com.valmezo.reusable.comobj.icontact;

/**
 * One leg of a session. legId stays "" until the leg-added notification gives it.
 */
class LegInfo
{
	String dialString;
	String legId = "";
	boolean isInitiator = false;
}
