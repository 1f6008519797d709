/*
 * Stand-in for the SLEE, the platform's service-logic engine that hosts the script components (not in this
 * project and not to be had). It does the host's part and no more: it reads a settings file, creates components
 * by ProgID, answers their registry and context calls, and runs a VBScript-like script line by line.
 * Providers: `provider.<n>=<class>` is created and started with startProvider(this, config), the config map holding
 * the `provider.<n>.<Key>=<value>` settings by Key. `event OnName args...` calls the public method of that name
 * (case-insensitive, same argument count) on every provider that has it, with the arguments converted to its
 * parameter types; it prints `<Class>.<method> returned <value>` and, for each StringWrapper parameter (a fresh
 * wrapper holding the argument's text), `<Class>.<method> argument <i>: <value>` after the call.
 * As ProviderContext: getCallInfo(callId, ...) answers from the script variable named callId, whose text holds the
 * eight values in the order of getCallInfo's parameters, separated by commas (false when it is not set);
 * getVarValue(callId, name, value) gives the script variable `name` (the stand-in runs one call); getUsmlPath gives
 * `usml.path`.
 */
package stubs.slee;

import com.valmezo.reusable.comobj.service.ComputingContext;
import com.valmezo.reusable.comobj.service.DBConnectionManager;
import com.valmezo.reusable.comobj.service.JmsConnManager;
import com.valmezo.reusable.comobj.service.SLEEComponentContext;
import com.valmezo.reusable.log.Log;
import com.valmezo.reusable.log.Logger;
import com.valmezo.reusable.serviceprovider.CallEventListener;
import com.valmezo.reusable.serviceprovider.ProviderContext;
import com.valmezo.reusable.serviceprovider.ReasoningProvider;
import com.valmezo.reusable.util.StringWrapper;
import com.valmezo.reusable.util.Variant;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public class SleeHost implements ComputingContext, SLEEComponentContext, ProviderContext {
	final Properties settings;
	final Map<String, Variant> vars = new HashMap<String, Variant>();
	final List<Variant> registered = new ArrayList<Variant>();
	final DBConnectionManager dbConnectionManager = new DBConnectionManager();
	final JmsConnManager jmsConnManager = new JmsConnManager();
	final Log log = new Log();
	final Map<String, Object> providers = new TreeMap<String, Object>();
	PrintStream out = System.out;
	int currentLine;

	public SleeHost(Properties settings) {
		this.settings = settings;
		log.initializeLogger("slee", settings.getProperty("log.path", "log"));
		log.setLoggerLogLevel(settings.getProperty("log.level", "IT"));
		dbConnectionManager.setComContext(this);
		jmsConnManager.setComContext(this);
		for (String key : settings.stringPropertyNames()) {
			if (key.startsWith("db.") && key.endsWith(".url")) {
				String pool = key.substring(3, key.length() - 4);
				String p = "db." + pool + ".";
				dbConnectionManager.initPool(pool, settings.getProperty(p + "driver"), settings.getProperty(key),
						settings.getProperty(p + "user", ""), settings.getProperty(p + "password", ""),
						Integer.parseInt(settings.getProperty(p + "initial", "1")),
						Integer.parseInt(settings.getProperty(p + "max", "5")));
			}
		}
		if (settings.getProperty("jms.factory") != null) {
			jmsConnManager.initJmsConnManager(settings.getProperty("jms.factory"), settings.getProperty("jms.url"));
		}
		for (String key : settings.stringPropertyNames()) {
			if (key.startsWith("provider.") && key.indexOf('.', 9) < 0) {
				startProvider(key.substring(9));
			}
		}
	}

	/** Creates provider n and starts it with its config map; a provider that fails to start stops the host. */
	void startProvider(String n) {
		try {
			Object p = Class.forName(settings.getProperty("provider." + n).trim()).getDeclaredConstructor().newInstance();
			Map<String, String> config = new HashMap<String, String>();
			String prefix = "provider." + n + ".";
			for (String key : settings.stringPropertyNames()) {
				if (key.startsWith(prefix)) {
					config.put(key.substring(prefix.length()), settings.getProperty(key));
				}
			}
			boolean started = p instanceof ReasoningProvider ? ((ReasoningProvider) p).startProvider(this, config)
					: ((CallEventListener) p).startProvider(this, config);
			if (!started) {
				throw new IllegalStateException("startProvider returned false");
			}
			providers.put(n, p);
		} catch (Exception e) {
			throw new IllegalStateException("provider." + n + ": " + e, e);
		}
	}

	public static void main(String[] args) throws Exception {
		Properties settings = new Properties();
		try (Reader in = new InputStreamReader(new FileInputStream(args[0]), "UTF-8")) {
			settings.load(in);
		}
		SleeHost host = new SleeHost(settings);
		Reader script = args.length > 1 ? new FileReader(args[1], java.nio.charset.StandardCharsets.UTF_8)
				: new InputStreamReader(System.in);
		host.run(new BufferedReader(script), System.out);
		System.exit(0);
	}

	/** Runs the script to its end; an error is printed and the script goes on with the next line. */
	public void run(BufferedReader script, PrintStream out) throws Exception {
		this.out = out;
		String line;
		while ((line = script.readLine()) != null) {
			currentLine++;
			line = line.trim();
			if (line.isEmpty() || line.startsWith("'") || line.startsWith("#")) {
				continue;
			}
			try {
				execute(line);
			} catch (Exception e) {
				reportError(e);
			}
		}
		clear();
	}

	void execute(String line) throws Exception {
		if (line.regionMatches(true, 0, "event ", 0, 6)) {
			event(line.substring(6).trim());
			return;
		}
		if (line.regionMatches(true, 0, "Print ", 0, 6)) {
			out.println(text(eval(line.substring(6).trim())));
			return;
		}
		if (line.regionMatches(true, 0, "Set ", 0, 4)) {
			line = line.substring(4).trim();
		}
		int eq = topLevel(line, '=');
		if (eq < 0) {
			eval(line);
			return;
		}
		String target = line.substring(0, eq).trim();
		Variant value = eval(line.substring(eq + 1).trim());
		int dot = target.indexOf('.');
		if (dot < 0) {
			if (value == null) {
				value = new Variant(this);
			}
			if (value.varType != Variant.VarType.OBJECT) {
				value = new Variant(value, this);
			}
			value.varName = target;
			vars.put(target, value);
			return;
		}
		// x.Member(args) = value: the value follows the arguments
		String member = target.substring(dot + 1);
		List<Variant> args = new ArrayList<Variant>();
		int paren = member.indexOf('(');
		if (paren >= 0) {
			args.addAll(arguments(member.substring(paren + 1, member.lastIndexOf(')'))));
			member = member.substring(0, paren).trim();
		}
		args.add(value == null ? new Variant(this) : value);
		variable(target.substring(0, dot).trim()).setObjectProperty(member, args.toArray(new Variant[0]));
	}

	/** event OnName args...: calls that hook on every provider that has it (see the header). */
	void event(String text) throws Exception {
		int space = text.indexOf(' ');
		String name = space < 0 ? text : text.substring(0, space);
		Variant[] args = arguments(space < 0 ? "" : text.substring(space + 1)).toArray(new Variant[0]);
		for (Object p : providers.values()) {
			for (Method m : p.getClass().getMethods()) {
				if (!m.getName().equalsIgnoreCase(name) || m.getParameterCount() != args.length || m.isBridge()) {
					continue;
				}
				Class<?>[] types = m.getParameterTypes();
				Object[] values = new Object[args.length];
				for (int i = 0; i < args.length; i++) {
					Class<?> t = types[i];
					values[i] = t == int.class ? (Object) (int) args[i].getDouble()
							: t == long.class ? (Object) (long) args[i].getDouble()
							: t == boolean.class ? (Object) args[i].getBoolean()
							: t == StringWrapper.class ? new StringWrapper(text(args[i])) : text(args[i]);
				}
				String who = p.getClass().getSimpleName() + "." + m.getName();
				try {
					Object result = m.invoke(p, values);
					if (m.getReturnType() != void.class) {
						out.println(who + " returned " + result);
					}
				} catch (InvocationTargetException e) {
					reportError(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
				}
				for (int i = 0; i < values.length; i++) {
					if (values[i] instanceof StringWrapper) {
						out.println(who + " argument " + (i + 1) + ": " + ((StringWrapper) values[i]).value);
					}
				}
				break;
			}
		}
	}

	Variant eval(String expr) throws Exception {
		if (expr.startsWith("\"")) {
			return new Variant(expr.substring(1, expr.length() - 1).replace("\"\"", "\""), this);
		}
		if (expr.matches("-?[0-9]+(\\.[0-9]+)?")) {
			return new Variant(Double.parseDouble(expr), this);
		}
		int paren = topLevel(expr, '(');
		String head = paren < 0 ? expr : expr.substring(0, paren).trim();
		List<Variant> args = paren < 0 ? new ArrayList<Variant>()
				: arguments(expr.substring(paren + 1, expr.lastIndexOf(')')));
		Variant[] argv = args.toArray(new Variant[0]);
		if (head.equalsIgnoreCase("CreateObject")) {
			return new Variant(this).createObject(argv[0].toString(), argv.length > 1 ? argv[1].toString() : null);
		}
		if (head.equalsIgnoreCase("GetObject")) {
			return new Variant(this).getObject(argv[0].toString(), null);
		}
		int dot = head.indexOf('.');
		if (dot < 0) {
			return paren < 0 ? variable(head) : variable(head).getElementAt(argv);
		}
		Variant obj = variable(head.substring(0, dot).trim());
		String member = head.substring(dot + 1).trim();
		return paren < 0 ? obj.getObjectProperty(member, argv) : obj.invokeObjectMethod(member, argv);
	}

	/** A named variable, created EMPTY on first use, so components can fill output arguments. */
	Variant variable(String name) {
		Variant v = vars.get(name);
		if (v == null) {
			v = new Variant(this, name);
			vars.put(name, v);
		}
		return v;
	}

	List<Variant> arguments(String text) throws Exception {
		List<Variant> args = new ArrayList<Variant>();
		while (!text.trim().isEmpty()) {
			int comma = topLevel(text, ',');
			args.add(eval((comma < 0 ? text : text.substring(0, comma)).trim()));
			text = comma < 0 ? "" : text.substring(comma + 1);
		}
		return args;
	}

	/** Position of c outside string literals and parentheses, or -1. */
	static int topLevel(String text, char c) {
		int depth = 0;
		boolean quoted = false;
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			if (ch == '"') {
				quoted = !quoted;
			} else if (!quoted && ch == c && depth == 0) {
				return i;
			} else if (!quoted && ch == '(') {
				depth++;
			} else if (!quoted && ch == ')') {
				depth--;
			}
		}
		return -1;
	}

	String text(Variant v) throws Exception {
		if (v == null) {
			return "";
		}
		if (v.varType == Variant.VarType.OBJECT) {
			return v.isNull() ? "Nothing" : "[object " + v.getObject().getClass().getSimpleName() + "]";
		}
		if (v.varType == Variant.VarType.ARRAY) {
			StringBuilder b = new StringBuilder();
			for (Variant e : v.arrayValue) {
				b.append(b.length() == 0 ? "" : ", ").append(text(e));
			}
			return b.toString();
		}
		return v.toString();
	}

	public Variant getVariant(String varName) {
		return vars.get(varName);
	}

	public void registerVariant(Variant vTo) {
		registered.add(vTo);
	}

	/** Releases the objects registered during the script. */
	public void clear() {
		for (Variant v : registered) {
			v.init();
		}
		registered.clear();
	}

	public int getCurrentLine() {
		return currentLine;
	}

	public void setCurrentLine(int line) {
		currentLine = line;
	}

	public void reportError(Exception ex) {
		out.println("error: " + ex.getClass().getName() + ": " + ex.getMessage());
		log.writeException(ex);
	}

	public SLEEComponentContext getSLEEComponentContext() {
		return this;
	}

	public String getComponentRegistry(String compName, String registryKey) {
		return settings.getProperty(compName + "." + registryKey);
	}

	public String getComponentRegistryByProgID(String progID, String registryKey) {
		String value = settings.getProperty(progID + "." + registryKey);
		return value != null ? value : getComponentRegistry(getComponentClassByProgID(progID), registryKey);
	}

	public String getComponentClassByProgID(String progID) {
		return settings.getProperty("progid." + progID);
	}

	public DBConnectionManager getDBConnectionManager() {
		return dbConnectionManager;
	}

	public Logger getLogger() {
		return log;
	}

	public JmsConnManager getJmsConnManager() {
		return jmsConnManager;
	}

	public boolean getCallInfo(String callId, StringWrapper callerE164, StringWrapper calleeE164,
			StringWrapper callerName, StringWrapper calleeName, StringWrapper callerSubaddr,
			StringWrapper calleeSubaddr, StringWrapper nature, StringWrapper modifier) {
		Variant v = vars.get(callId);
		if (v == null || v.varType == Variant.VarType.EMPTY) {
			return false;
		}
		String[] values = v.toString().split(",", -1);
		StringWrapper[] outs = { callerE164, calleeE164, callerName, calleeName, callerSubaddr, calleeSubaddr, nature,
				modifier };
		for (int i = 0; i < outs.length; i++) {
			outs[i].value = i < values.length ? values[i].trim() : "";
		}
		return true;
	}

	public boolean getVarValue(String callId, String varName, StringWrapper varValue) {
		Variant v = vars.get(varName);
		if (v == null) {
			return false;
		}
		try {
			varValue.value = text(v);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public String getUsmlPath() {
		return settings.getProperty("usml.path");
	}
}
