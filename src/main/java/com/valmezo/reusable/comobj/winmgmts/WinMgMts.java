/*
 * Answers one fixed WMI-style query, compared ignoring case, with a one-element Variant array
 * whose element 0 wraps a newly initialised IPConfig. Any other query text is reported through cc
 * and yields null. invoke accepts ExecQuery only with exactly one argument. Every other name is
 * reported as NoSuchMethodException. Each query builds a fresh IPConfig, so the addresses match
 * the interfaces at query time.
 */
package com.valmezo.reusable.comobj.winmgmts;

import com.valmezo.reusable.comobj.IDispatch;
import com.valmezo.reusable.comobj.service.ComputingContext;
import com.valmezo.reusable.util.InvalidParameterCountException;
import com.valmezo.reusable.util.Variant;

public class WinMgMts implements IDispatch {

	ComputingContext cc = null;

	public Variant execQuery(String cmd) throws Exception
	{
		if(!cmd.equalsIgnoreCase("select IPAddress from Win32_NetworkAdapterConfiguration where IPEnabled=TRUE"))
		{
			cc.reportError(new Exception("不支持的execQuery语句。"));
			return null;
		}
		Variant configSet = new Variant(cc, null);
		// Dimensioned with bound 0 so that the setElementAt below can place the single IPConfig at
		// index 0.
		configSet.dimVariant(new int[]{0}, cc, false);
		Variant ipConfig = new Variant(cc, null);
		IPConfig ipc = new IPConfig();
		// The context must be set before init and later calls, since IPConfig builds Variants and
		// reports errors through it.
		ipc.setComputingContext(cc);
		ipc.init();
		ipConfig.setObject(ipc);
		configSet.setElementAt(new Variant[]{new Variant(0d, cc), ipConfig});
		return configSet;
	}

	public Variant getProperty(String propertyName, Variant[] args) throws Exception {
		cc.reportError(new NoSuchMethodException());
		return null;
	}

	public Variant invoke(String method, Variant[] args) throws Exception {
		if(method.equalsIgnoreCase("ExecQuery"))
		{
			if(args.length != 1)
			{
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return execQuery(args[0].toString());
		}else{
			return getProperty(method, args);
		}
	}

	public void setComputingContext(ComputingContext cc) {
		this.cc = cc;
	}

	public void setProperty(String propertyName, Variant[] args)
			throws Exception {
		cc.reportError(new NoSuchMethodException());
	}


}
