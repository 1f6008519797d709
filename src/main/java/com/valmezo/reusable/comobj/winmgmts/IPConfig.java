/*
 * Collects the text form of every address on each network interface that is up and not loopback,
 * and exposes the list to script callers. setComputingContext must come first, since every Variant
 * and error report goes through cc. init then fills ips, and invoke sends the IPAddress call to
 * getIpAddress. Any other name goes to getProperty, which reports NoSuchMethodException.
 */
package com.valmezo.reusable.comobj.winmgmts;

import com.valmezo.reusable.comobj.IDispatch;
import com.valmezo.reusable.comobj.service.ComputingContext;
import com.valmezo.reusable.util.InvalidParameterCountException;
import com.valmezo.reusable.util.Variant;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Vector;

public class IPConfig implements IDispatch
{

	ComputingContext cc = null;
	/**
	 * Filled only by init, which appends without clearing, so a second init call adds every
	 * address again.
	 */
	Vector<String> ips = new Vector<String>();

	public Variant getIpAddress(int index) throws Exception
	{
		Variant ret = new Variant(cc);
		// With -1, every address is returned as pairs of index and text, e.g. two addresses give
		// (0, first) and (1, second).
		if(index == -1)
		{
			ret.dimVariant(new int[]{ips.size() - 1}, cc, false);
			for(int i = 0; i < ips.size(); i++)
			{
				ret.setElementAt(new Variant[] { new Variant(i, cc),new Variant(ips.get(i), cc) });
			}
			return ret;
		}
		// An out-of-range index is reported through cc, and the empty Variant created above is
		// returned.
		if(!(index < 0 || index >= ips.size())) ret = new Variant(ips.get(index), cc);
		else cc.reportError(new Exception("数组下标越界"));
		return ret;
	}

	public Variant getProperty(String propertyName, Variant[] args)
		throws Exception
	{
		cc.reportError(new NoSuchMethodException());
		return null;
	}

	public IPConfig init() throws Exception{
		Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
		while(nis.hasMoreElements())
		{
			NetworkInterface is = nis.nextElement();
			// Loopback and down interfaces are skipped, so the list may be empty.
			if(is.isLoopback() || !is.isUp()) continue;
			Enumeration<InetAddress> ias = is.getInetAddresses();
			while(ias.hasMoreElements())
				ips.add(ias.nextElement().getHostAddress());
		}
		return this;
	}

	public Variant invoke(String method, Variant[] args) throws Exception {
		if(method.equalsIgnoreCase("IPAddress"))
		{
			if(args.length > 1)
			{
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			// No argument selects the whole list, and a numeric argument is truncated, e.g. 1.7
			// becomes 1.
			return getIpAddress(args.length==0 ? -1 : (int)(args[0].getDouble()));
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
