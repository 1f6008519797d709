/*
 * invoke maps a script call onto the shared agent. It matches the method name, checks the argument
 * count, converts each Variant to the agent's parameter type (toString for text, getBoolean for
 * flags, getDouble cast to int for numbers) and wraps the agent's result in a new Variant bound to
 * cc. Names it doesn't match fall through to getProperty, which, like setProperty, only reports
 * NoSuchMethodException, so the component exposes no properties. setComputingContext must run
 * before invoke, because every branch reports and wraps through cc; its first call also reads the
 * server settings and starts the agent's connection.
 */
package com.valmezo.reusable.comobj.icontact;

import com.valmezo.reusable.comobj.IDispatch;
import com.valmezo.reusable.comobj.service.ComputingContext;
import com.valmezo.reusable.comobj.service.SLEEComponentContext;
import com.valmezo.reusable.util.InvalidParameterCountException;
import com.valmezo.reusable.util.Variant;

/**
 * Script component of the IContact video platform: each method hands on to IContactAgent. All
 * instances share the agent and its one connection, which the first instance opens to the
 * ServerIP/ServerPort of the registry.
 */
public class IContactCom implements IDispatch {
	/**
	 * null means the settings have not been read yet. setComputingContext sets it once and never
	 * resets it to null, so it also serves as the run-once flag.
	 */
	static String serverIp = null;
	/**
	 * Stays 0 unless the registry holds a ServerPort that parses as an int.
	 */
	static int serverPort = 0;

	/**
	 * Set per instance by setComputingContext, and used both to report errors and to build every
	 * returned Variant.
	 */
	ComputingContext cc = null;

	@Override
	public Variant invoke(String method, Variant[] args) throws Exception {
		// Fetched before the name is matched, even for names that end up in getProperty.
		IContactAgent agent = IContactAgent.inst();
		// Names match case-insensitively. A wrong argument count reports
		// InvalidParameterCountException and returns null.
		if (method.equalsIgnoreCase("waitForNewSession")) {
			if (args.length != 0) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(agent.waitForNewSession(), cc);
		}
		else if (method.equalsIgnoreCase("createSession")) {
			if (args.length != 3) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			// The first two arguments are read as text and the third as a boolean.
			return new Variant(agent.createSession(args[0].toString(), args[1].toString(), args[2].getBoolean()), cc);
		}
		else if (method.equalsIgnoreCase("addLeg")) {
			if (args.length != 9) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(agent.addLeg(args[0].toString(), args[1].toString(), args[2].toString(),
					args[3].getBoolean(), args[4].getBoolean(), args[5].toString(), args[6].getBoolean(),
					args[7].toString(), args[8].getBoolean()), cc);
		}
		else if (method.equalsIgnoreCase("addMedia")) {
			// Accepts 10 or 11 arguments; with 10, the agent gets null as its last argument.
			if (args.length != 10 && args.length != 11) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			// 11 arguments: the last one is the abort digits, which make it wait for the end of playing.
			return new Variant(agent.addMedia(args[0].toString(), args[1].toString(), args[2].getBoolean(),
					args[3].getBoolean(), args[4].getBoolean(), args[5].toString(), args[6].getBoolean(),
					args[7].getBoolean(), args[8].getBoolean(), args[9].getBoolean(),
					args.length == 11 ? args[10].toString() : null), cc);
		}
		else if (method.equalsIgnoreCase("addRecorder")) {
			if (args.length != 7) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			// Numbers arrive as doubles, and the cast drops the fraction toward zero, so 3.9 gives
			// 3 and -2.5 gives -2.
			return new Variant(agent.addRecorder(args[0].toString(), args[1].toString(), args[2].toString(),
					args[3].toString(), args[4].toString(), args[5].toString(), (int) args[6].getDouble()), cc);
		}
		else if (method.equalsIgnoreCase("collectDtmf")) {
			if (args.length != 8) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			// Arguments 2, 5 and 6 are numeric and are cast the same way; the last argument is a
			// boolean.
			return new Variant(agent.collectDtmf(args[0].toString(), args[1].toString(), (int) args[2].getDouble(),
					args[3].toString(), args[4].toString(), (int) args[5].getDouble(),
					(int) args[6].getDouble(), args[7].getBoolean()), cc);
		}
		else if (method.equalsIgnoreCase("removeLeg")) {
			if (args.length != 1 && args.length != 2) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			// One argument removes the caller's leg, two the other party's.
			return new Variant(agent.removeLeg(args[0].toString(), args.length == 2 ? args[1].toString() : null), cc);
		}
		else if (method.equalsIgnoreCase("removeMedia")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(agent.removeMedia(args[0].toString()), cc);
		}
		else if (method.equalsIgnoreCase("getLastErr")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(agent.getLastErr(args[0].toString()), cc);
		}
		else if (method.equalsIgnoreCase("associateView")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(agent.associateView(args[0].toString()), cc);
		}
		else if (method.equalsIgnoreCase("controlMedia")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(agent.controlMedia(args[0].toString()), cc);
		}
		else if (method.equalsIgnoreCase("hideTitles")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(agent.hideTitles(args[0].toString()), cc);
		}
		else if (method.equalsIgnoreCase("removeRecorder")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(agent.removeRecorder(args[0].toString()), cc);
		}
		else if (method.equalsIgnoreCase("sendDtmf")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(agent.sendDtmf(args[0].toString()), cc);
		}
		else if (method.equalsIgnoreCase("setLayout")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(agent.setLayout(args[0].toString()), cc);
		}
		else if (method.equalsIgnoreCase("setLeg")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(agent.setLeg(args[0].toString()), cc);
		}
		else if (method.equalsIgnoreCase("setMedia")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(agent.setMedia(args[0].toString()), cc);
		}
		else if (method.equalsIgnoreCase("setSession")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(agent.setSession(args[0].toString()), cc);
		}
		else if (method.equalsIgnoreCase("showTitles")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(agent.showTitles(args[0].toString()), cc);
		}
		else if (method.equalsIgnoreCase("terminateSession")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(agent.terminateSession(args[0].toString()), cc);
		}
		// Unmatched names go through getProperty, which reports NoSuchMethodException and returns
		// null.
		return getProperty(method, args);
	}

	@Override
	public Variant getProperty(String propertyName, Variant[] args)
			throws Exception {
		// No properties exist, so any property read is reported as unknown.
		cc.reportError(new NoSuchMethodException());
		return null;
	}

	@Override
	public void setProperty(String propertyName, Variant[] args)
			throws Exception {
		cc.reportError(new NoSuchMethodException());
	}

	@Override
	public void setComputingContext(ComputingContext cc) {
		this.cc = cc;
		SLEEComponentContext comContext = cc.getSLEEComponentContext();
		// The settings are static: only the first instance reads them and opens the connection.
		if (serverIp == null) {
			// Loopback is the default when the registry gives no usable ServerIP.
			serverIp = "127.0.0.1";
			try {
				String tmp = comContext.getComponentRegistry(this.getClass().getName(), "ServerIP");
				// Blank values, including those that are all spaces once trimmed, keep the
				// default.
				if (tmp != null && !tmp.trim().equals(""))
					serverIp = tmp;
				tmp = comContext.getComponentRegistry(this.getClass().getName(), "ServerPort");
				// This check doesn't trim, so a value with spaces reaches parseInt. Its
				// NumberFormatException lands in the catch below, which leaves serverPort at 0
				// while keeping any ServerIP already read.
				if (tmp != null && !"".equals(tmp))
					serverPort = Integer.parseInt(tmp);
			} catch (Throwable ignore) {
			}
			// Runs even after a registry failure, using whatever defaults remain.
			IContactAgent.initialize(serverIp, serverPort);
		}
	}
}
