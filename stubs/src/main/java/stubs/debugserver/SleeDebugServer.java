/*
 * Stand-in for the debug server, the developers' debugging tool that DebugAgent reports to (not in this project and
 * not to be had). It serves a DebugServer servant at identity SleeDebugServer on a port: InformChannelID says yes for
 * the phone numbers it was started with and names the debug file debug_<number>.usml; every Enter/Leave/Error/Common
 * message is printed as `<operation> <channel> <content>` (LeaveIOProcess as `<name> result=<result>`). Lines on
 * standard input call the agent back at ValmezoSLEE on the agent's port: `var <channel> <name>` (GetVarInfo, prints
 * `var <channel> <name> = <value>`) and `stop <channel>` (StopDebug).
 * Start: stubs/run stubs.debugserver.SleeDebugServer PORT [AGENT_HOST:]AGENT_PORT NUMBER...
 */
package stubs.debugserver;

import Ice.Communicator;
import Ice.Current;
import Ice.ObjectAdapter;
import Ice.StringHolder;
import Ice.Util;

import com.valmezo.reusable.debugproxy.DebugClientPrx;
import com.valmezo.reusable.debugproxy.DebugClientPrxHelper;
import com.valmezo.reusable.debugproxy._DebugServerDisp;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class SleeDebugServer extends _DebugServerDisp {
	final Set<String> numbers;
	final PrintStream out;
	final Communicator ic;
	final String agent;

	/** Serves SleeDebugServer on port; agent is "[host:]port" of the agent's ValmezoSLEE. */
	public SleeDebugServer(int port, String agent, Collection<String> numbers, PrintStream out) {
		this.numbers = new HashSet<String>(numbers);
		this.out = out;
		int colon = agent.lastIndexOf(':');
		this.agent = "ValmezoSLEE:default -p " + agent.substring(colon + 1) + " -h "
				+ (colon < 0 ? "127.0.0.1" : agent.substring(0, colon));
		ic = Util.initialize();
		ObjectAdapter adapter = ic.createObjectAdapterWithEndpoints("SleeDebugServer", "default -p " + port);
		adapter.add(this, ic.stringToIdentity("SleeDebugServer"));
		adapter.activate();
	}

	public static void main(String[] args) throws Exception {
		SleeDebugServer server = new SleeDebugServer(Integer.parseInt(args[0]), args[1],
				Arrays.asList(args).subList(2, args.length), System.out);
		server.print("debug server listening on port " + args[0] + ", agent at " + server.agent);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			server.command(line);
		}
		server.close();
	}

	/** `var <channel> <name>` or `stop <channel>`: calls the agent back. */
	public void command(String line) {
		String[] w = line.trim().split("\\s+");
		try {
			DebugClientPrx client = DebugClientPrxHelper.uncheckedCast(ic.stringToProxy(agent));
			if (w[0].equals("var") && w.length == 3) {
				StringHolder value = new StringHolder();
				client.GetVarInfo(w[1], w[2], value);
				print("var " + w[1] + " " + w[2] + " = " + value.value);
			} else if (w[0].equals("stop") && w.length == 2) {
				client.StopDebug(w[1]);
				print("stop " + w[1]);
			} else if (!w[0].isEmpty()) {
				print("usage: var <channel> <name> | stop <channel>");
			}
		} catch (Exception e) {
			print("error: " + e);
		}
	}

	public void close() {
		ic.destroy();
	}

	synchronized void print(String text) {
		out.println(text);
		out.flush();
	}

	public boolean InformChannelID(String channelID, String phoneNumber, StringHolder fileName, Current current) {
		boolean watched = numbers.contains(phoneNumber);
		if (watched) {
			fileName.value = "debug_" + phoneNumber + ".usml";
		}
		print("InformChannelID " + channelID + " " + phoneNumber + (watched ? " -> " + fileName.value : " -> no"));
		return watched;
	}

	public void EnterService(String channelID, String content, Current current) {
		print("EnterService " + channelID + " " + content);
	}

	public void LeaveService(String channelID, String content, Current current) {
		print("LeaveService " + channelID + " " + content);
	}

	public void EnterWorkflow(String channelID, String content, Current current) {
		print("EnterWorkflow " + channelID + " " + content);
	}

	public void LeaveWorkflow(String channelID, String content, Current current) {
		print("LeaveWorkflow " + channelID + " " + content);
	}

	public void EnterNode(String channelID, String content, Current current) {
		print("EnterNode " + channelID + " " + content);
	}

	public void LeaveNode(String channelID, String content, Current current) {
		print("LeaveNode " + channelID + " " + content);
	}

	public void EnterIOProcess(String channelID, String content, Current current) {
		print("EnterIOProcess " + channelID + " " + content);
	}

	/** content is "name\rresult". */
	public void LeaveIOProcess(String channelID, String content, Current current) {
		print("LeaveIOProcess " + channelID + " " + content.replaceFirst("\r", " result="));
	}

	public void ErrorMessage(String channelID, String content, Current current) {
		print("ErrorMessage " + channelID + " " + content);
	}

	public void CommonMessage(String channelID, String content, Current current) {
		print("CommonMessage " + channelID + " " + content);
	}
}
