/*
 * Builds a self-closing register-for-notifications-request element naming service iCONTACT.
 */
package com.valmezo.reusable.comobj.icontact;

class RegisterNotificationsRequest extends IContactRequest
{

	@Override
	String toCommand()
	{
		// Building the command also sets the inherited flags returnFinalOnly and blocking.
		returnFinalOnly = false;
		blocking = true;
		StringBuilder sb = new StringBuilder();
		sb.append("<register-for-notifications-request");
		sb.append(ea("service-name", "iCONTACT"));
		sb.append("/>");
		return sb.toString();
	}

}
