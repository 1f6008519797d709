/*
 * Gives callers a typed client handle for the remote ::computeserver::TConfClient interface on top
 * of the Ice runtime. The static cast methods turn a generic ObjectPrx into this type, either
 * after asking the server through ice_isA or with no check at all, and __read and __write move
 * such handles through a BasicStream. Each remote operation has two public overloads that differ
 * only in whether a request context is given, and both lead into one private method. That method
 * fetches a delegate from the base class, casts it to _TConfClientDel and forwards the arguments
 * unchanged, looping so the Ice base class can retry or rethrow after a local failure. Holder
 * arguments are out parameters filled by the delegate, and the int result is passed back as
 * received.
 */
package com.valmezo.computeserver;

import Ice.BooleanHolder;
import Ice.FacetNotExistException;
import Ice.IntHolder;
import Ice.LocalException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice.StringHolder;
import Ice._ObjectDel;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;
import IceInternal.LocalExceptionWrapper;

/**
 * Its only state is what ObjectPrxHelperBase holds, set through __copyFrom, so every operation
 * runs against the reference and delegate kept in the base class.
 */
public final class TConfClientPrxHelper extends ObjectPrxHelperBase implements
		TConfClientPrx {
	/**
	 * A null proxy on the wire yields null rather than an empty helper, so callers must check the
	 * result before invoking anything on it.
	 */
	public static TConfClientPrx __read(BasicStream __is) {
		ObjectPrx proxy = __is.readProxy();
		if (proxy != null) {
			TConfClientPrxHelper result = new TConfClientPrxHelper();
			result.__copyFrom(proxy);
			return result;
		}
		return null;
	}

	/**
	 * No wrapping is needed on the way out: any TConfClientPrx is an ObjectPrx, and a null v is
	 * handed to writeProxy as it is.
	 */
	public static void __write(BasicStream __os, TConfClientPrx v) {
		__os.writeProxy(v);
	}

	/**
	 * When the object already implements TConfClientPrx, it is returned as is with no remote call.
	 * Only when the Java cast fails does ice_isA ask the server, giving a new helper on a yes and
	 * null on a no. A null argument returns null without contacting anyone.
	 */
	public static TConfClientPrx checkedCast(ObjectPrx __obj) {
		TConfClientPrx __d = null;
		if (__obj != null) {
			try {
				__d = (TConfClientPrx) __obj;
			} catch (ClassCastException ex) {
				if (__obj.ice_isA("::computeserver::TConfClient")) {
					TConfClientPrxHelper __h = new TConfClientPrxHelper();
					__h.__copyFrom(__obj);
					__d = __h;
				}
			}
		}
		return __d;
	}

	/**
	 * Works like the one-argument form, but the context travels with the ice_isA request; the
	 * local-cast shortcut still skips the remote call, so the context is ignored in that case.
	 */
	public static TConfClientPrx checkedCast(ObjectPrx __obj,
			java.util.Map<String, String> __ctx) {
		TConfClientPrx __d = null;
		if (__obj != null) {
			try {
				__d = (TConfClientPrx) __obj;
			} catch (ClassCastException ex) {
				if (__obj.ice_isA("::computeserver::TConfClient", __ctx)) {
					TConfClientPrxHelper __h = new TConfClientPrxHelper();
					__h.__copyFrom(__obj);
					__d = __h;
				}
			}
		}
		return __d;
	}

	/**
	 * There is no local-cast shortcut here: the facet proxy from ice_facet is always checked
	 * remotely, because the original object's Java type says nothing about the facet.
	 */
	public static TConfClientPrx checkedCast(ObjectPrx __obj, String __facet) {
		TConfClientPrx __d = null;
		if (__obj != null) {
			ObjectPrx __bb = __obj.ice_facet(__facet);
			try {
				if (__bb.ice_isA("::computeserver::TConfClient")) {
					TConfClientPrxHelper __h = new TConfClientPrxHelper();
					__h.__copyFrom(__bb);
					__d = __h;
				}
			} catch (FacetNotExistException ex) {
			}
		}
		return __d;
	}

	/**
	 * Combines the facet form with a context, which is sent only with the ice_isA request and is
	 * not stored in the returned helper.
	 */
	public static TConfClientPrx checkedCast(ObjectPrx __obj, String __facet,
			java.util.Map<String, String> __ctx) {
		TConfClientPrx __d = null;
		if (__obj != null) {
			ObjectPrx __bb = __obj.ice_facet(__facet);
			try {
				if (__bb.ice_isA("::computeserver::TConfClient", __ctx)) {
					TConfClientPrxHelper __h = new TConfClientPrxHelper();
					__h.__copyFrom(__bb);
					__d = __h;
				}
			} catch (FacetNotExistException ex) {
			}
		}
		return __d;
	}

	/**
	 * Wraps the proxy without contacting the server, so a wrong type only shows up later when an
	 * operation fails remotely; null in gives null out.
	 */
	public static TConfClientPrx uncheckedCast(ObjectPrx __obj) {
		TConfClientPrx __d = null;
		if (__obj != null) {
			TConfClientPrxHelper __h = new TConfClientPrxHelper();
			__h.__copyFrom(__obj);
			__d = __h;
		}
		return __d;
	}

	/**
	 * Retargets to the facet before wrapping, and nothing checks that the facet exists until the
	 * first operation is called.
	 */
	public static TConfClientPrx uncheckedCast(ObjectPrx __obj, String __facet) {
		TConfClientPrx __d = null;
		if (__obj != null) {
			ObjectPrx __bb = __obj.ice_facet(__facet);
			TConfClientPrxHelper __h = new TConfClientPrxHelper();
			__h.__copyFrom(__bb);
			__d = __h;
		}
		return __d;
	}

	/**
	 * Supplies the delegate the base class uses for a collocated target, while __createDelegateM
	 * supplies the one that marshals requests. Both must create TConfClient delegates, because
	 * every operation below casts __getDelegate() to _TConfClientDel.
	 */
	protected _ObjectDelD __createDelegateD() {
		return new _TConfClientDelD();
	}

	protected _ObjectDelM __createDelegateM() {
		return new _TConfClientDelM();
	}

	/**
	 * Passes null and false, so the private method leaves __ctx null and the choice of context
	 * stays with the delegate and the proxy.
	 */
	public int applyMike(int userKey, String IPAndPort, int timeout) {
		return applyMike(userKey, IPAndPort, timeout, null, false);
	}

	/**
	 * Passing a context, even null, sets __explicitCtx. A null map given here is therefore
	 * replaced by _emptyContext, which differs from calling the overload without a context.
	 */
	public int applyMike(int userKey, String IPAndPort, int timeout,
			java.util.Map<String, String> __ctx) {
		return applyMike(userKey, IPAndPort, timeout, __ctx, true);
	}

	/**
	 * Example: applyMike(7, addr, 30, null) arrives with __explicitCtx true and __ctx null, so
	 * __ctx becomes _emptyContext before the loop, whereas applyMike(7, addr, 30) arrives with
	 * false and keeps __ctx null.
	 */
	private int applyMike(int userKey, String IPAndPort, int timeout,
			java.util.Map<String, String> __ctx, boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}
		// __cnt counts attempts for this call only and restarts at zero on every invocation.
		// __handleException returns the updated count, and the loop has no break, so it ends only
		// by returning a result or by an exception escaping a handler.
		int __cnt = 0;
		while (true) {
			// Reset to null on each pass, so if __getDelegate itself throws, the handlers get null
			// and not a delegate left over from an earlier attempt.
			_ObjectDel __delBase = null;
			try {
				// Checked inside the try on every attempt and before a delegate is fetched,
				// because an operation that returns an int needs a reply.
				__checkTwowayOnly("applyMike");
				__delBase = __getDelegate();
				// The cast holds only because both factory methods above create TConfClient
				// delegates.
				_TConfClientDel __del = (_TConfClientDel) __delBase;
				return __del.applyMike(userKey, IPAndPort, timeout, __ctx);
			} catch (LocalExceptionWrapper __ex) {
				__handleExceptionWrapper(__delBase, __ex);
			} catch (LocalException __ex) {
				__cnt = __handleException(__delBase, __ex, __cnt);
			}
		}
	}

	public int applyPlayConf(String confKey, String fileName, String IPAndPort,
			int timeout) {
		// Same null-and-false convention as applyMike, with the three strings and timeout
		// forwarded untouched.
		return applyPlayConf(confKey, fileName, IPAndPort, timeout, null, false);
	}

	public int applyPlayConf(String confKey, String fileName, String IPAndPort,
			int timeout, java.util.Map<String, String> __ctx) {
		return applyPlayConf(confKey, fileName, IPAndPort, timeout, __ctx, true);
	}

	/**
	 * Follows the applyMike retry pattern exactly. Apart from the context swap, no argument is
	 * checked or changed here, so any validation of confKey, fileName or IPAndPort happens behind
	 * the delegate.
	 */
	private int applyPlayConf(String confKey, String fileName,
			String IPAndPort, int timeout, java.util.Map<String, String> __ctx,
			boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}
		int __cnt = 0;
		while (true) {
			_ObjectDel __delBase = null;
			try {
				__checkTwowayOnly("applyPlayConf");
				__delBase = __getDelegate();
				_TConfClientDel __del = (_TConfClientDel) __delBase;
				return __del.applyPlayConf(confKey, fileName, IPAndPort,
						timeout, __ctx);
			} catch (LocalExceptionWrapper __ex) {
				__handleExceptionWrapper(__delBase, __ex);
			} catch (LocalException __ex) {
				__cnt = __handleException(__delBase, __ex, __cnt);
			}
		}
	}

	/**
	 * stopKeys is forwarded as an opaque string; this class never parses or splits it.
	 */
	public int applyPlayParty(int userKey, String fileName, String stopKeys,
			String IPAndPort, int timeout) {
		return applyPlayParty(userKey, fileName, stopKeys, IPAndPort, timeout,
				null, false);
	}

	public int applyPlayParty(int userKey, String fileName, String stopKeys,
			String IPAndPort, int timeout, java.util.Map<String, String> __ctx) {
		return applyPlayParty(userKey, fileName, stopKeys, IPAndPort, timeout,
				__ctx, true);
	}

	/**
	 * Each retry resends the same five values, so an attempt that is retried after reaching the
	 * server repeats the request with identical arguments.
	 */
	private int applyPlayParty(int userKey, String fileName, String stopKeys,
			String IPAndPort, int timeout, java.util.Map<String, String> __ctx,
			boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}
		int __cnt = 0;
		while (true) {
			_ObjectDel __delBase = null;
			try {
				__checkTwowayOnly("applyPlayParty");
				__delBase = __getDelegate();
				_TConfClientDel __del = (_TConfClientDel) __delBase;
				return __del.applyPlayParty(userKey, fileName, stopKeys,
						IPAndPort, timeout, __ctx);
			} catch (LocalExceptionWrapper __ex) {
				__handleExceptionWrapper(__delBase, __ex);
			} catch (LocalException __ex) {
				__cnt = __handleException(__delBase, __ex, __cnt);
			}
		}
	}

	/**
	 * Mixes int and String parameters in the order port, ani, userType; keep this order matched
	 * with the delegate, since mixing up two ints would still compile.
	 */
	public int callInbound(int port, String ani, int userType,
			String IPAndPort, int timeout) {
		return callInbound(port, ani, userType, IPAndPort, timeout, null, false);
	}

	public int callInbound(int port, String ani, int userType,
			String IPAndPort, int timeout, java.util.Map<String, String> __ctx) {
		return callInbound(port, ani, userType, IPAndPort, timeout, __ctx, true);
	}

	/**
	 * Returns the delegate's int unchanged, and a failure that is not retried reaches the caller
	 * as an exception, never as a special return value.
	 */
	private int callInbound(int port, String ani, int userType,
			String IPAndPort, int timeout, java.util.Map<String, String> __ctx,
			boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}
		int __cnt = 0;
		while (true) {
			_ObjectDel __delBase = null;
			try {
				__checkTwowayOnly("callInbound");
				__delBase = __getDelegate();
				_TConfClientDel __del = (_TConfClientDel) __delBase;
				return __del.callInbound(port, ani, userType, IPAndPort,
						timeout, __ctx);
			} catch (LocalExceptionWrapper __ex) {
				__handleExceptionWrapper(__delBase, __ex);
			} catch (LocalException __ex) {
				__cnt = __handleException(__delBase, __ex, __cnt);
			}
		}
	}

	/**
	 * Takes the same three values as applyMike, but with a String confKey where applyMike has an
	 * int userKey.
	 */
	public int closeConf(String confKey, String IPAndPort, int timeout) {
		return closeConf(confKey, IPAndPort, timeout, null, false);
	}

	public int closeConf(String confKey, String IPAndPort, int timeout,
			java.util.Map<String, String> __ctx) {
		return closeConf(confKey, IPAndPort, timeout, __ctx, true);
	}

	private int closeConf(String confKey, String IPAndPort, int timeout,
			java.util.Map<String, String> __ctx, boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}
		int __cnt = 0;
		while (true) {
			_ObjectDel __delBase = null;
			try {
				__checkTwowayOnly("closeConf");
				__delBase = __getDelegate();
				_TConfClientDel __del = (_TConfClientDel) __delBase;
				return __del.closeConf(confKey, IPAndPort, timeout, __ctx);
			} catch (LocalExceptionWrapper __ex) {
				__handleExceptionWrapper(__delBase, __ex);
			} catch (LocalException __ex) {
				__cnt = __handleException(__delBase, __ex, __cnt);
			}
		}
	}

	/**
	 * xmlOut is an out parameter: the caller passes a StringHolder and reads xmlOut.value after
	 * the call, alongside the int result.
	 */
	public int controlExt(String xml, String IPAndPort, int timeout,
			StringHolder xmlOut) {
		return controlExt(xml, IPAndPort, timeout, xmlOut, null, false);
	}

	public int controlExt(String xml, String IPAndPort, int timeout,
			StringHolder xmlOut, java.util.Map<String, String> __ctx) {
		return controlExt(xml, IPAndPort, timeout, xmlOut, __ctx, true);
	}

	/**
	 * The same holder object is given to the delegate on every attempt, so after a retry it
	 * reflects the attempt that finally returned.
	 */
	private int controlExt(String xml, String IPAndPort, int timeout,
			StringHolder xmlOut, java.util.Map<String, String> __ctx,
			boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}
		int __cnt = 0;
		while (true) {
			_ObjectDel __delBase = null;
			try {
				__checkTwowayOnly("controlExt");
				__delBase = __getDelegate();
				_TConfClientDel __del = (_TConfClientDel) __delBase;
				return __del.controlExt(xml, IPAndPort, timeout, xmlOut, __ctx);
			} catch (LocalExceptionWrapper __ex) {
				__handleExceptionWrapper(__delBase, __ex);
			} catch (LocalException __ex) {
				__cnt = __handleException(__delBase, __ex, __cnt);
			}
		}
	}

	/**
	 * Needs only the address, with no timeout argument, yet it still has to be two-way because it
	 * returns an int.
	 */
	public int disconnectServer(String IPAndPort) {
		return disconnectServer(IPAndPort, null, false);
	}

	public int disconnectServer(String IPAndPort,
			java.util.Map<String, String> __ctx) {
		return disconnectServer(IPAndPort, __ctx, true);
	}

	/**
	 * Like the other operations it forwards IPAndPort as given, so an empty or null address
	 * reaches the delegate unchanged.
	 */
	private int disconnectServer(String IPAndPort,
			java.util.Map<String, String> __ctx, boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}
		int __cnt = 0;
		while (true) {
			_ObjectDel __delBase = null;
			try {
				__checkTwowayOnly("disconnectServer");
				__delBase = __getDelegate();
				_TConfClientDel __del = (_TConfClientDel) __delBase;
				return __del.disconnectServer(IPAndPort, __ctx);
			} catch (LocalExceptionWrapper __ex) {
				__handleExceptionWrapper(__delBase, __ex);
			} catch (LocalException __ex) {
				__cnt = __handleException(__delBase, __ex, __cnt);
			}
		}
	}

	/**
	 * Four IntHolder outputs, so one call yields size, used, residerNum and reserved, each read
	 * from its holder after return, separately from the int result.
	 */
	public int getConfStat(String confKey, String IPAndPort, int timeout,
			IntHolder size, IntHolder used, IntHolder residerNum,
			IntHolder reserved) {
		return getConfStat(confKey, IPAndPort, timeout, size, used, residerNum,
				reserved, null, false);
	}

	public int getConfStat(String confKey, String IPAndPort, int timeout,
			IntHolder size, IntHolder used, IntHolder residerNum,
			IntHolder reserved, java.util.Map<String, String> __ctx) {
		return getConfStat(confKey, IPAndPort, timeout, size, used, residerNum,
				reserved, __ctx, true);
	}

	/**
	 * The holders are forwarded by reference to the delegate; this method never reads or resets
	 * their values.
	 */
	private int getConfStat(String confKey, String IPAndPort, int timeout,
			IntHolder size, IntHolder used, IntHolder residerNum,
			IntHolder reserved, java.util.Map<String, String> __ctx,
			boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}
		int __cnt = 0;
		while (true) {
			_ObjectDel __delBase = null;
			try {
				__checkTwowayOnly("getConfStat");
				__delBase = __getDelegate();
				_TConfClientDel __del = (_TConfClientDel) __delBase;
				return __del.getConfStat(confKey, IPAndPort, timeout, size,
						used, residerNum, reserved, __ctx);
			} catch (LocalExceptionWrapper __ex) {
				__handleExceptionWrapper(__delBase, __ex);
			} catch (LocalException __ex) {
				__cnt = __handleException(__delBase, __ex, __cnt);
			}
		}
	}

	/**
	 * Unlike most operations here, timeout comes before IPAndPort, and the order must stay in step
	 * with the delegate's signature.
	 */
	public int getEvent(int userKey, int timeout, String IPAndPort,
			IntHolder eventID, StringHolder eventData) {
		return getEvent(userKey, timeout, IPAndPort, eventID, eventData, null,
				false);
	}

	public int getEvent(int userKey, int timeout, String IPAndPort,
			IntHolder eventID, StringHolder eventData,
			java.util.Map<String, String> __ctx) {
		return getEvent(userKey, timeout, IPAndPort, eventID, eventData, __ctx,
				true);
	}

	/**
	 * eventID and eventData are both outputs, filled by the same delegate call that produces the
	 * int result.
	 */
	private int getEvent(int userKey, int timeout, String IPAndPort,
			IntHolder eventID, StringHolder eventData,
			java.util.Map<String, String> __ctx, boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}
		int __cnt = 0;
		while (true) {
			_ObjectDel __delBase = null;
			try {
				__checkTwowayOnly("getEvent");
				__delBase = __getDelegate();
				_TConfClientDel __del = (_TConfClientDel) __delBase;
				return __del.getEvent(userKey, timeout, IPAndPort, eventID,
						eventData, __ctx);
			} catch (LocalExceptionWrapper __ex) {
				__handleExceptionWrapper(__delBase, __ex);
			} catch (LocalException __ex) {
				__cnt = __handleException(__delBase, __ex, __cnt);
			}
		}
	}

	/**
	 * Also takes timeout after IPAndPort, but IPAndPort comes first; totalRes, usedRes and confNum
	 * are IntHolder outputs.
	 */
	public int getSystemStat(String IPAndPort, int timeout, IntHolder totalRes,
			IntHolder usedRes, IntHolder confNum) {
		return getSystemStat(IPAndPort, timeout, totalRes, usedRes, confNum,
				null, false);
	}

	public int getSystemStat(String IPAndPort, int timeout, IntHolder totalRes,
			IntHolder usedRes, IntHolder confNum,
			java.util.Map<String, String> __ctx) {
		return getSystemStat(IPAndPort, timeout, totalRes, usedRes, confNum,
				__ctx, true);
	}

	private int getSystemStat(String IPAndPort, int timeout, IntHolder totalRes,
			IntHolder usedRes, IntHolder confNum,
			java.util.Map<String, String> __ctx, boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}
		int __cnt = 0;
		while (true) {
			_ObjectDel __delBase = null;
			try {
				__checkTwowayOnly("getSystemStat");
				__delBase = __getDelegate();
				_TConfClientDel __del = (_TConfClientDel) __delBase;
				return __del.getSystemStat(IPAndPort, timeout, totalRes,
						usedRes, confNum, __ctx);
			} catch (LocalExceptionWrapper __ex) {
				__handleExceptionWrapper(__delBase, __ex);
			} catch (LocalException __ex) {
				__cnt = __handleException(__delBase, __ex, __cnt);
			}
		}
	}

	/**
	 * The answer comes back in exist, a BooleanHolder, while the int result is a separate value
	 * from the same call.
	 */
	public int isConfExist(String confKey, String IPAndPort, int timeout,
			BooleanHolder exist) {
		return isConfExist(confKey, IPAndPort, timeout, exist, null, false);
	}

	public int isConfExist(String confKey, String IPAndPort, int timeout,
			BooleanHolder exist, java.util.Map<String, String> __ctx) {
		return isConfExist(confKey, IPAndPort, timeout, exist, __ctx, true);
	}

	private int isConfExist(String confKey, String IPAndPort, int timeout,
			BooleanHolder exist, java.util.Map<String, String> __ctx,
			boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}
		int __cnt = 0;
		while (true) {
			_ObjectDel __delBase = null;
			try {
				__checkTwowayOnly("isConfExist");
				__delBase = __getDelegate();
				_TConfClientDel __del = (_TConfClientDel) __delBase;
				return __del.isConfExist(confKey, IPAndPort, timeout, exist,
						__ctx);
			} catch (LocalExceptionWrapper __ex) {
				__handleExceptionWrapper(__delBase, __ex);
			} catch (LocalException __ex) {
				__cnt = __handleException(__delBase, __ex, __cnt);
			}
		}
	}

	/**
	 * confKey and userKey come before the address and timeout, matching the order the delegate
	 * expects.
	 */
	public int joinConf(String confKey, int userKey, String IPAndPort,
			int timeout) {
		return joinConf(confKey, userKey, IPAndPort, timeout, null, false);
	}

	public int joinConf(String confKey, int userKey, String IPAndPort,
			int timeout, java.util.Map<String, String> __ctx) {
		return joinConf(confKey, userKey, IPAndPort, timeout, __ctx, true);
	}

	private int joinConf(String confKey, int userKey, String IPAndPort,
			int timeout, java.util.Map<String, String> __ctx,
			boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}
		int __cnt = 0;
		while (true) {
			_ObjectDel __delBase = null;
			try {
				__checkTwowayOnly("joinConf");
				__delBase = __getDelegate();
				_TConfClientDel __del = (_TConfClientDel) __delBase;
				return __del.joinConf(confKey, userKey, IPAndPort, timeout,
						__ctx);
			} catch (LocalExceptionWrapper __ex) {
				__handleExceptionWrapper(__delBase, __ex);
			} catch (LocalException __ex) {
				__cnt = __handleException(__delBase, __ex, __cnt);
			}
		}
	}

	/**
	 * stay is a plain int forwarded as is; this class gives it no meaning.
	 */
	public int leaveConf(int userKey, int stay, String IPAndPort, int timeout) {
		return leaveConf(userKey, stay, IPAndPort, timeout, null, false);
	}

	public int leaveConf(int userKey, int stay, String IPAndPort, int timeout,
			java.util.Map<String, String> __ctx) {
		return leaveConf(userKey, stay, IPAndPort, timeout, __ctx, true);
	}

	private int leaveConf(int userKey, int stay, String IPAndPort, int timeout,
			java.util.Map<String, String> __ctx, boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}
		int __cnt = 0;
		while (true) {
			_ObjectDel __delBase = null;
			try {
				__checkTwowayOnly("leaveConf");
				__delBase = __getDelegate();
				_TConfClientDel __del = (_TConfClientDel) __delBase;
				return __del.leaveConf(userKey, stay, IPAndPort, timeout, __ctx);
			} catch (LocalExceptionWrapper __ex) {
				__handleExceptionWrapper(__delBase, __ex);
			} catch (LocalException __ex) {
				__cnt = __handleException(__delBase, __ex, __cnt);
			}
		}
	}

	/**
	 * Ten arguments, eight of them ints that share a type, so a swap between them compiles
	 * silently; keep the order identical in all three overloads and in the delegate call.
	 */
	public int openConf(String confKey, int size, int voxResType,
			int voxResBindType, int mikeNum, int isAutoApplyMike,
			int isFullRecord, int isKeepRecords, String IPAndPort, int timeout) {
		return openConf(confKey, size, voxResType, voxResBindType, mikeNum,
				isAutoApplyMike, isFullRecord, isKeepRecords, IPAndPort,
				timeout, null, false);
	}

	public int openConf(String confKey, int size, int voxResType,
			int voxResBindType, int mikeNum, int isAutoApplyMike,
			int isFullRecord, int isKeepRecords, String IPAndPort,
			int timeout, java.util.Map<String, String> __ctx) {
		return openConf(confKey, size, voxResType, voxResBindType, mikeNum,
				isAutoApplyMike, isFullRecord, isKeepRecords, IPAndPort,
				timeout, __ctx, true);
	}

	private int openConf(String confKey, int size, int voxResType,
			int voxResBindType, int mikeNum, int isAutoApplyMike,
			int isFullRecord, int isKeepRecords, String IPAndPort,
			int timeout, java.util.Map<String, String> __ctx,
			boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}
		int __cnt = 0;
		while (true) {
			_ObjectDel __delBase = null;
			try {
				__checkTwowayOnly("openConf");
				__delBase = __getDelegate();
				_TConfClientDel __del = (_TConfClientDel) __delBase;
				return __del.openConf(confKey, size, voxResType,
						voxResBindType, mikeNum, isAutoApplyMike,
						isFullRecord, isKeepRecords, IPAndPort, timeout, __ctx);
			} catch (LocalExceptionWrapper __ex) {
				__handleExceptionWrapper(__delBase, __ex);
			} catch (LocalException __ex) {
				__cnt = __handleException(__delBase, __ex, __cnt);
			}
		}
	}

	/**
	 * Same argument list as joinConf, sent through its own delegate method.
	 */
	public int playConfPartyNum(String confKey, int userKey, String IPAndPort,
			int timeout) {
		return playConfPartyNum(confKey, userKey, IPAndPort, timeout, null,
				false);
	}

	public int playConfPartyNum(String confKey, int userKey, String IPAndPort,
			int timeout, java.util.Map<String, String> __ctx) {
		return playConfPartyNum(confKey, userKey, IPAndPort, timeout, __ctx,
				true);
	}

	private int playConfPartyNum(String confKey, int userKey, String IPAndPort,
			int timeout, java.util.Map<String, String> __ctx,
			boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}
		int __cnt = 0;
		while (true) {
			_ObjectDel __delBase = null;
			try {
				__checkTwowayOnly("playConfPartyNum");
				__delBase = __getDelegate();
				_TConfClientDel __del = (_TConfClientDel) __delBase;
				return __del.playConfPartyNum(confKey, userKey, IPAndPort,
						timeout, __ctx);
			} catch (LocalExceptionWrapper __ex) {
				__handleExceptionWrapper(__delBase, __ex);
			} catch (LocalException __ex) {
				__cnt = __handleException(__delBase, __ex, __cnt);
			}
		}
	}

	/**
	 * Same shape as applyMike, with only the operation name and delegate method differing.
	 */
	public int playPosOfApplyMike(int userKey, String IPAndPort, int timeout) {
		return playPosOfApplyMike(userKey, IPAndPort, timeout, null, false);
	}

	public int playPosOfApplyMike(int userKey, String IPAndPort, int timeout,
			java.util.Map<String, String> __ctx) {
		return playPosOfApplyMike(userKey, IPAndPort, timeout, __ctx, true);
	}

	private int playPosOfApplyMike(int userKey, String IPAndPort, int timeout,
			java.util.Map<String, String> __ctx, boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}
		int __cnt = 0;
		while (true) {
			_ObjectDel __delBase = null;
			try {
				__checkTwowayOnly("playPosOfApplyMike");
				__delBase = __getDelegate();
				_TConfClientDel __del = (_TConfClientDel) __delBase;
				return __del.playPosOfApplyMike(userKey, IPAndPort, timeout,
						__ctx);
			} catch (LocalExceptionWrapper __ex) {
				__handleExceptionWrapper(__delBase, __ex);
			} catch (LocalException __ex) {
				__cnt = __handleException(__delBase, __ex, __cnt);
			}
		}
	}

	/**
	 * Here userKey is an IntHolder output, not the int input it is in most other operations, so
	 * the caller reads it after the call.
	 */
	public int rollMike(String confKey, String IPAndPort, int timeout,
			IntHolder userKey) {
		return rollMike(confKey, IPAndPort, timeout, userKey, null, false);
	}

	public int rollMike(String confKey, String IPAndPort, int timeout,
			IntHolder userKey, java.util.Map<String, String> __ctx) {
		return rollMike(confKey, IPAndPort, timeout, userKey, __ctx, true);
	}

	private int rollMike(String confKey, String IPAndPort, int timeout,
			IntHolder userKey, java.util.Map<String, String> __ctx,
			boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}
		int __cnt = 0;
		while (true) {
			_ObjectDel __delBase = null;
			try {
				__checkTwowayOnly("rollMike");
				__delBase = __getDelegate();
				_TConfClientDel __del = (_TConfClientDel) __delBase;
				return __del.rollMike(confKey, IPAndPort, timeout, userKey,
						__ctx);
			} catch (LocalExceptionWrapper __ex) {
				__handleExceptionWrapper(__delBase, __ex);
			} catch (LocalException __ex) {
				__cnt = __handleException(__delBase, __ex, __cnt);
			}
		}
	}

	/**
	 * bkgType is an int flag forwarded unchanged with confKey and fileName.
	 */
	public int setBkgMusic(String confKey, String fileName, int bkgType,
			String IPAndPort, int timeout) {
		return setBkgMusic(confKey, fileName, bkgType, IPAndPort, timeout, null,
				false);
	}

	public int setBkgMusic(String confKey, String fileName, int bkgType,
			String IPAndPort, int timeout, java.util.Map<String, String> __ctx) {
		return setBkgMusic(confKey, fileName, bkgType, IPAndPort, timeout,
				__ctx, true);
	}

	private int setBkgMusic(String confKey, String fileName, int bkgType,
			String IPAndPort, int timeout, java.util.Map<String, String> __ctx,
			boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}
		int __cnt = 0;
		while (true) {
			_ObjectDel __delBase = null;
			try {
				__checkTwowayOnly("setBkgMusic");
				__delBase = __getDelegate();
				_TConfClientDel __del = (_TConfClientDel) __delBase;
				return __del.setBkgMusic(confKey, fileName, bkgType, IPAndPort,
						timeout, __ctx);
			} catch (LocalExceptionWrapper __ex) {
				__handleExceptionWrapper(__delBase, __ex);
			} catch (LocalException __ex) {
				__cnt = __handleException(__delBase, __ex, __cnt);
			}
		}
	}

	/**
	 * Same signature as controlExt, but it calls the delegate's separate tconfControlExt method,
	 * so the two are not interchangeable.
	 */
	public int tconfControlExt(String xml, String IPAndPort, int timeout,
			StringHolder xmlOut) {
		return tconfControlExt(xml, IPAndPort, timeout, xmlOut, null, false);
	}

	public int tconfControlExt(String xml, String IPAndPort, int timeout,
			StringHolder xmlOut, java.util.Map<String, String> __ctx) {
		return tconfControlExt(xml, IPAndPort, timeout, xmlOut, __ctx, true);
	}

	/**
	 * Like controlExt, it reuses one StringHolder across retries, and the value seen after return
	 * is whatever the returning attempt left in it.
	 */
	private int tconfControlExt(String xml, String IPAndPort, int timeout,
			StringHolder xmlOut, java.util.Map<String, String> __ctx,
			boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}
		int __cnt = 0;
		while (true) {
			_ObjectDel __delBase = null;
			try {
				__checkTwowayOnly("tconfControlExt");
				__delBase = __getDelegate();
				_TConfClientDel __del = (_TConfClientDel) __delBase;
				return __del.tconfControlExt(xml, IPAndPort, timeout, xmlOut,
						__ctx);
			} catch (LocalExceptionWrapper __ex) {
				__handleExceptionWrapper(__delBase, __ex);
			} catch (LocalException __ex) {
				__cnt = __handleException(__delBase, __ex, __cnt);
			}
		}
	}
}
