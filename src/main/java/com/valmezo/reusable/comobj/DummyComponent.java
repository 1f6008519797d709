/*
 * Implements the same dispatch interface in-process without COM: a readable property1, a hello
 * method and one settable name. Errors are reported through the computing context, which then
 * returns null or nothing, rather than throwing.
 */
package com.valmezo.reusable.comobj;

import com.valmezo.reusable.comobj.service.ComputingContext;
import com.valmezo.reusable.util.InvalidParameterCountException;
import com.valmezo.reusable.util.Variant;

public class DummyComponent implements IDispatch, Closable {

	ComputingContext computingContext = null;
	String property1;
	int refCount = 0;

	@Override
	public void addRef() {
		refCount++;
	}

	@Override
	public Variant getProperty(String propertyName, Variant[] args) throws Exception {

		// Property names match case-insensitively; property1 takes no arguments.
		if (propertyName.equalsIgnoreCase("property1")) {
			if (args.length != 0) {
				computingContext.reportError(new InvalidParameterCountException());
				return null;
			}
			// Returns null until a successful setProperty call stores a value.
			return new Variant(this.property1, computingContext);
		}

		computingContext.reportError(new NoSuchMethodException());
		return null;
	}

	String hello(String name) {
		return "Hello, " + name + ", your property1 is " + property1 + ".";
	}

	@Override
	public Variant invoke(String method, Variant[] args) throws Exception {
		if (method.equalsIgnoreCase("hello")) {
			if (args.length != 1) {
				computingContext.reportError(new InvalidParameterCountException());
				return null;
			}
			// Exactly one argument is required; its string form is placed in the greeting.
			return new Variant(this.hello(args[0].toString()), computingContext);
		}

		// Any other method name is tried as a property read.
		return this.getProperty(method, args);
	}

	@Override
	public void release() {
		refCount--;
		// The debug message is logged only when the count lands exactly on zero.
		if (refCount == 0) {
			computingContext.getSLEEComponentContext().getLogger().writeDebug("组件DummyComponent被释放。");
		}
	}

	@Override
	public void setComputingContext(ComputingContext cc) {
		this.computingContext = cc;
	}

	@Override
	public void setProperty(String propertyName, Variant[] args) throws Exception {
		// Setting "timeout" stores into property1, which getProperty then returns.
		if (propertyName.equalsIgnoreCase("timeout")) {
			if (args.length != 1) {
				computingContext.reportError(new InvalidParameterCountException());
				return;
			}
			this.property1 = args[0].toString();
			return;
		}

		computingContext.reportError(new NoSuchFieldException());
	}

}
