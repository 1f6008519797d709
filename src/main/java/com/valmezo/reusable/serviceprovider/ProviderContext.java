/*
 * Host services for a provider: call details and variable values are looked up by call id, filled
 * into StringWrapper outputs, and reported with a success flag.
 */
package com.valmezo.reusable.serviceprovider;

import com.valmezo.reusable.log.Logger;
import com.valmezo.reusable.util.StringWrapper;

public interface ProviderContext {
	public boolean getCallInfo(String callId,StringWrapper callerE164,StringWrapper calleeE164,
    		StringWrapper callerName,StringWrapper calleeName,StringWrapper callerSubaddr,
    		StringWrapper calleeSubaddr,StringWrapper nature,StringWrapper modifier);
    public boolean getVarValue(String callId,String varName,StringWrapper varValue);
	public Logger getLogger();
	public String getUsmlPath();
}
