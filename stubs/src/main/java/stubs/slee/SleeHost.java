/*
 * Stand-in for the SLEE, the platform's service-logic engine that hosts the script components (not in this
 * project and not to be had). It does the host's part and no more: it reads a settings file, creates components
 * by ProgID, answers their registry and context calls, and runs a VBScript-like script line by line.
 */
package stubs.slee;

import com.valmezo.reusable.comobj.service.ComputingContext;
import com.valmezo.reusable.comobj.service.DBConnectionManager;
import com.valmezo.reusable.comobj.service.JmsConnManager;
import com.valmezo.reusable.comobj.service.SLEEComponentContext;
import com.valmezo.reusable.log.Log;
import com.valmezo.reusable.log.Logger;
import com.valmezo.reusable.util.Variant;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class SleeHost implements ComputingContext, SLEEComponentContext {
	final Properties settings;
	final Map<String, Variant> vars = new HashMap<String, Variant>();
	final List<Variant> registered = new ArrayList<Variant>();
	final DBConnectionManager dbConnectionManager = new DBConnectionManager();
	final JmsConnManager jmsConnManager = new JmsConnManager();
	final Log log = new Log();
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
}
