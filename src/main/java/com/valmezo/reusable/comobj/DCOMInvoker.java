/*
 * Wraps a remote COM automation object reached through j-Interop and exposes property reads,
 * property writes and method calls that take and return Variant values. createObject must run
 * first: it opens a session, creates the object by ProgId and narrows it to IJIDispatch. invoke
 * checks a static table, keyed by ProgId, that holds function names and parameter types read
 * lazily from the object's type library. A name found there is called as a method with typed
 * arguments; any other name is read as a property. getStringFromJIVariant flattens each result to
 * a string, and release destroys the session once the reference count falls to zero.
 */
package com.valmezo.reusable.comobj;

import com.valmezo.reusable.comobj.service.ComputingContext;
import com.valmezo.reusable.util.Variant;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.logging.Level;

import org.jinterop.dcom.common.JIErrorCodes;
import org.jinterop.dcom.common.JIException;
import org.jinterop.dcom.common.JISystem;
import org.jinterop.dcom.core.IJIComObject;
import org.jinterop.dcom.core.JIArray;
import org.jinterop.dcom.core.JIComServer;
import org.jinterop.dcom.core.JICurrency;
import org.jinterop.dcom.core.JIProgId;
import org.jinterop.dcom.core.JISession;
import org.jinterop.dcom.core.JIString;
import org.jinterop.dcom.core.JIStruct;
import org.jinterop.dcom.core.JIUnsignedByte;
import org.jinterop.dcom.core.JIUnsignedInteger;
import org.jinterop.dcom.core.JIUnsignedShort;
import org.jinterop.dcom.core.JIVariant;
import org.jinterop.dcom.impls.automation.ElemDesc;
import org.jinterop.dcom.impls.automation.FuncDesc;
import org.jinterop.dcom.impls.automation.IJIDispatch;
import org.jinterop.dcom.impls.automation.IJITypeInfo;
import org.jinterop.dcom.impls.automation.IJITypeLib;
import org.jinterop.dcom.impls.automation.InvokeKind;
import org.jinterop.dcom.impls.automation.ParamDesc;
import org.jinterop.dcom.impls.JIObjectFactory;
import org.jinterop.dcom.impls.automation.TypeAttr;
import org.jinterop.dcom.impls.automation.TypeKind;

public class DCOMInvoker implements IDispatch, Closable {

	// 保存对象方法参数类型的表格
	// 格式：表格[对象ProgId][方法名]返回ParamType数组
	static HashMap<String, HashMap<String, ParamType[]>> objs2Functions = new HashMap<String, HashMap<String, ParamType[]>>();

	static {
		// 设置COM组件交互的日志级别
		JISystem.getLogger().setLevel(Level.WARNING);
	}

	/**
	 * Walks every dispatch-kind type info in the library that contains the object's first type
	 * info and fills the caller's map. Any exception is caught here and not rethrown; the ProgId
	 * entry is removed, so a later isFunction call tries again.
	 */
	static synchronized void fillFunctionsMap(IJIDispatch dispatch, String progId,
			HashMap<String, ParamType[]> obj2Functions) throws Exception {
		try {
			IJITypeInfo typeInfo = dispatch.getTypeInfo(0);
			IJITypeLib lib = (IJITypeLib) typeInfo.getContainingTypeLib()[0];
			int total = lib.getTypeInfoCount();
			for (int i = 0; i < total; i++) {
				int type = lib.getTypeInfoType(i);
				// Other type kinds in the same library are skipped.
				if (type != TypeKind.TKIND_DISPATCH)
					continue;

				// 获取类型信息
				IJITypeInfo functionInfo = lib.getTypeInfo(i);
				TypeAttr attr = functionInfo.getTypeAttr();

				// 枚举所有方法
				for (int j = 0; j < attr.cFuncs; j++) {
					FuncDesc funcDesc = functionInfo.getFuncDesc(j);

					// 只保留invokeKind为1的方法
					if (funcDesc.invokeKind != InvokeKind.INVOKE_FUNC)
						continue;

					// 获取方法名
					Object[] names = functionInfo.getDocumentation(funcDesc.memberId);
					// Names are stored lowercased; lookups lowercase the name as well.
					String functionName = ((JIString) names[0]).getString().toLowerCase();

					// 丢弃IUnknown和IDispatch接口规定的方法
					if ("addref".equals(functionName) || "release".equals(functionName)
							|| "getidsofnames".equals(functionName) || "invoke".equals(functionName)
							|| "queryinterface".equals(functionName) || "gettypeinfo".equals(functionName)
							|| "gettypeinfocount".equals(functionName)) {
						continue;
					}

					// 获取参数类型表
					ParamType[] paramTypes = new ParamType[0];
					// A null referent means the function declares no parameters.
					JIArray array = (JIArray) funcDesc.lprgelemdescParam.getReferent();
					ElemDesc[] descArray = null;
					if (array != null) {
						Object[] elements = (Object[]) array.getArrayInstance();
						descArray = new ElemDesc[elements.length];
						paramTypes = new ParamType[elements.length];
						for (int i1 = 0; i1 < elements.length; i1++) {
							paramTypes[i1] = new ParamType();
							descArray[i1] = new ElemDesc((JIStruct) elements[i1]);
							// The type code and the IN/OUT flags are what prepareParams later
							// reads for each argument position.
							paramTypes[i1].vt = descArray[i1].typeDesc.vt;
							paramTypes[i1].direction = descArray[i1].paramDesc.wPARAMFlags;
						}
					}

					// If two dispatch interfaces declare the same name, the one enumerated later
					// overwrites the earlier entry.
					obj2Functions.put(functionName, paramTypes);
				}
			}

			// The map is registered only after the full walk, so a failure part-way leaves no
			// entry for this ProgId.
			objs2Functions.put(progId, obj2Functions);
		} catch (Exception e) {
			objs2Functions.remove(progId);
		}
	}

	/**
	 * Returns null when no table has been built for the ProgId or the name is not a function;
	 * prepareParams then sends every argument as a string.
	 */
	static synchronized ParamType[] getFunctionDesc(IJIDispatch dispatch, String progId, String method) {
		HashMap<String, ParamType[]> obj2Functions = objs2Functions.get(progId);
		if (obj2Functions == null) {
			return null;
		}

		return obj2Functions.get(method.toLowerCase());
	}

	/**
	 * Converts a scalar variant to a string; arrays, null and EMPTY give "". depth limits
	 * unwrapping to one nested variant: depth 0 recurses with 1, and a variant nested again
	 * reaches 2 and returns "".
	 */
	private static String getStringFromJIVariant(JIVariant src, int depth) throws Exception {
		if (depth >= 2) {
			// 最多处理两层嵌套
			return "";
		}
		String value = "";
		if (src.isArray() || src.isNull()) {
			// 数组或空值统一返回空字符串
			return value;
		}
		// 0代表Empty
		int type = src.getType();
		if (type == JIVariant.VT_EMPTY) {
			return "";
		}

		// 检查是不是指针类型
		if (type > JIVariant.VT_BYREF) {
			type -= JIVariant.VT_BYREF;
		}
		// 利用反射判断其类型
		Method method = JIVariant.class.getDeclaredMethod("getSupportedClass", new Class[] { Integer.class });
		method.setAccessible(true);
		Class clazz = (Class) method.invoke(src, type);
		if (clazz == Integer.class) {
			value = src.getObjectAsInt() + "";
		} else if (clazz == JIUnsignedInteger.class || clazz == JIUnsignedShort.class) {
			// Unsigned 32- and 16-bit values are widened to long, so 4294967295 stays positive.
			value = src.getObjectAsUnsigned().getValue().longValue() + "";
		} else if (clazz == Float.class) {
			value = src.getObjectAsFloat() + "";
		} else if (clazz == Boolean.class) {
			// 将true转换成“-1”
			value = src.getObjectAsBoolean() ? "-1" : "0";
		} else if (clazz == Double.class) {
			value = src.getObjectAsDouble() + "";
		} else if (clazz == Short.class) {
			value = src.getObjectAsShort() + "";
		} else if (clazz == Byte.class || clazz == Character.class) {
			// VT_I1 arrives as a char holding the byte: give its signed value
			value = (byte) src.getObjectAsChar() + "";
		} else if (clazz == JIUnsignedByte.class) {
			value = src.getObjectAsUnsigned().getValue() + "";
		} else if (clazz == JIString.class) {
			value = src.getObjectAsString2();
		} else if (clazz == Date.class) {
			// Dates use the shared formatter held by Variant.
			value = Variant.dateTimeFormat.format(src.getObjectAsDate());
		} else if (clazz == JICurrency.class) {
			// 货币值为整数部分加万分之一单位的小数部分
			JICurrency currency = (JICurrency) src.getObject();
			// Example: 12 units with 3400 fractional units gives 12 + 3400/10000.0 = 12.34.
			value = (currency.getUnits() + currency.getFractionalUnits() / 10000.0) + "";
		} else if (clazz == Long.class) {
			value = src.getObjectAsLong() + "";
		} else if (clazz == JIVariant.class) {
			// 递归处理
			return getStringFromJIVariant(src.getObjectAsVariant(), depth + 1);
		}
		// A class not listed above leaves value as "".
		return value;
	}

	/**
	 * Builds the table on the first query for a ProgId, then matches the name case-insensitively,
	 * so "DoWork" and "dowork" both find the "dowork" entry.
	 */
	static synchronized boolean isFunction(IJIDispatch dispatch, String progId, String method) throws Exception {
		HashMap<String, ParamType[]> obj2Functions = objs2Functions.get(progId);
		if (obj2Functions == null) {
			// 填充表格
			obj2Functions = new HashMap<String, ParamType[]>();
			fillFunctionsMap(dispatch, progId, obj2Functions);
		}

		if (obj2Functions.get(method.toLowerCase()) != null)
			return true;
		else
			return false;
	}

	ComputingContext computingContext = null;
	/**
	 * Stays null until createObject succeeds; every call path dereferences it.
	 */
	private IJIDispatch dispatch = null;
	/**
	 * Stored lowercased, so it matches the table key.
	 */
	String progId;
	/**
	 * Starts at 1 through the constructor; release destroys the session when it drops to zero or
	 * below.
	 */
	private volatile int refCount = 0;
	private JISession session = null;

	/**
	 * The creator owns the first reference and must call release once to free the session.
	 */
	public DCOMInvoker() {
		addRef();
	}

	@Override
	public void addRef() {
		refCount++;
	}

	/**
	 * 创建COM对象
	 * 
	 * @param progId
	 *            ProgId
	 * @param address
	 *            主机地址，为空时使用localhost
	 * @param domain
	 *            域名
	 * @param user
	 *            用户名
	 * @param password
	 *            密码
	 * @throws Exception
	 */
	public void createObject(String progId, final String address, final String domain, final String user,
			final String password) throws Exception {

		String domainObj = domain;
		String userObj = user;
		String passwordObj = password;
		String hostObj = address;

		// A null host becomes localhost, and null credentials become empty strings before the
		// session is created.
		if (hostObj == null) {
			hostObj = "localhost";
		}

		if (domainObj == null)
			domainObj = "";
		if (userObj == null)
			userObj = "";
		if (passwordObj == null)
			passwordObj = "";

		try {
			// 启用自动注册
			JISystem.setAutoRegisteration(true);
			session = JISession.createSession(domainObj, userObj, passwordObj);
			JIComServer comServer = new JIComServer(JIProgId.valueOf(progId), hostObj, session);
			IJIComObject comObject = comServer.createInstance();
			// 获取IDispatch接口
			dispatch = (IJIDispatch) JIObjectFactory.narrowObject(comObject.queryInterface(IJIDispatch.IID));
			// Set only after the dispatch interface is obtained.
			this.progId = progId.toLowerCase();
		} catch (Throwable e) {
			e.printStackTrace();
			try {
				JISession.destroySession(session);
			} catch (Exception e2) {
			}
			dispatch = null;
			session = null;
			throw new Exception(e);
		}
		return;
	}

	@Override
	public Variant getProperty(String propertyName, Variant[] args) throws Exception {
		try {
			String ret = internalGetProperty(propertyName, args);
			return new Variant(ret, computingContext, null);
		} catch (JIException jie) {
			// These two COM codes become NoSuchFieldException; any other JIException passes
			// through unchanged.
			if (jie.getErrorCode() == JIErrorCodes.DISP_E_MEMBERNOTFOUND || jie.getErrorCode() == JIErrorCodes.DISP_E_UNKNOWNNAME) {
				// 这两个错误码表示成员不存在
				throw new NoSuchFieldException(propertyName);
			} else {
				throw jie;
			}
		}
	}

	/**
	 * Passing a null method name makes every argument a string or an empty by-reference variant.
	 * An empty name reads member 0, the object's default member.
	 */
	private String internalGetProperty(String propertyName, Variant[] args) throws Exception {

		JIVariant[] params = prepareParams(args, null);

		JIVariant[] result;
		if (propertyName.equals("")) {
			// 调用默认属性
			result = dispatch.get(0, params);
		} else {
			result = dispatch.get(propertyName, params);
		}

		String ret = "";
		// Only the first element of the result is used; an empty or null result gives "".
		if (result.length > 0 && !result[0].isNull()) {
			ret = getStringFromJIVariant(result[0], 0);
		}
		return ret;
	}

	/**
	 * Arguments are typed from the function table, and by-reference values are copied back into
	 * args from the end of the result array. Example: with a result of length 3 and two args,
	 * args[0] gets result[2] and args[1] gets result[1]; result[0], the return value, is never
	 * copied back.
	 */
	private String internalInvoke(String method, Variant[] args) throws Exception {

		// 定义输入参数变量
		JIVariant[] params = prepareParams(args, method);

		// 调用方法
		JIVariant[] result = dispatch.callMethodA(method, params);

		// 处理返回值
		String ret = "";
		if (result.length > 0 && !result[0].isNull()) {
			ret = getStringFromJIVariant(result[0], 0);
		}

		// 将返回的参数值写回参数列表，允许参数为空
		for (int i = 0; (i < args.length) && (result.length - i - 1 > 0); i++) {
			JIVariant param = result[result.length - i - 1];
			// Null arguments are skipped, so a caller can leave a slot empty and ignore its
			// output.
			if (args[i] != null) {
				args[i].setValue(getStringFromJIVariant(param, 0));
			}
		}

		return ret;
	}

	private void internalSetProperty(String propertyName, Variant[] args) throws Exception {

		// 定义输入参数变量
		JIVariant[] params = prepareParams(args, null);

		// 调用方法
		if (propertyName.equals("")) {
			// 调用默认属性
			dispatch.put(0, params);
		} else {
			dispatch.put(propertyName, params);
		}
	}

	@Override
	public Variant invoke(String method, Variant[] args) throws Exception {
		try {
			// Names missing from the table, property names among them, go to getProperty. The
			// NoSuchFieldException it throws is not a JIException, so it passes through this
			// catch.
			if (!isFunction(dispatch, progId, method)) {
				return getProperty(method, args);
			} else {
				String ret = internalInvoke(method, args);
				return new Variant(ret, computingContext, null);
			}
		} catch (JIException jie) {
			// A member that is not found here is reported as NoSuchMethodException.
			if (jie.getErrorCode() == JIErrorCodes.DISP_E_MEMBERNOTFOUND || jie.getErrorCode() == JIErrorCodes.DISP_E_UNKNOWNNAME) {
				throw new NoSuchMethodException(method);
			} else {
				throw jie;
			}
		}
	}

	/**
	 * Builds one by-reference JIVariant per argument. When type information exists, paramTypes[i]
	 * is read for every argument, so passing more arguments than the declared parameters throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private JIVariant[] prepareParams(Variant[] args, String method) throws Exception {

		ParamType[] paramTypes = method == null ? null : DCOMInvoker.getFunctionDesc(dispatch, progId, method);

		JIVariant[] params = new JIVariant[args.length];
		for (int i = 0; i < params.length; i++) {

			// 无类型信息时按字符串(VT_BSTR)处理
			int paramType = paramTypes == null ? JIVariant.VT_BSTR : paramTypes[i].vt;
			short paramDirection = paramTypes == null ? 0 : paramTypes[i].direction;

			// 只输出(FOUT且非FIN)的参数传空引用
			if ((paramDirection & ParamDesc.PARAMFLAG_FOUT) > 0 && (paramDirection & ParamDesc.PARAMFLAG_FIN) == 0) {
				params[i] = JIVariant.EMPTY_BYREF();
			} else if (args[i] == null || args[i].varType == Variant.VarType.EMPTY) {
				params[i] = JIVariant.EMPTY_BYREF();
			} else {
				switch (paramType) {
				// 整数类型，含引用(0x4000)形式
				case JIVariant.VT_I2:
				case JIVariant.VT_I4:
				case JIVariant.VT_I1:
				case JIVariant.VT_UI1:
				case JIVariant.VT_UI2:
				case JIVariant.VT_UI4:
				case JIVariant.VT_INT:
				case JIVariant.VT_UINT:
				case JIVariant.VT_BYREF_VT_I2:
				case JIVariant.VT_BYREF_VT_I4:
				case JIVariant.VT_BYREF_VT_I1:
				case JIVariant.VT_BYREF_VT_UI1:
				case JIVariant.VT_BYREF_VT_UI2:
				case JIVariant.VT_BYREF_VT_UI4:
				case JIVariant.VT_BYREF_VT_INT:
				case JIVariant.VT_BYREF_VT_UINT:
					// Every integer kind, unsigned ones included, is sent as a signed int after a
					// truncating cast: 3.9 becomes 3, and -2.7 becomes -2.
					params[i] = new JIVariant((int) args[i].getDouble(), true);
					break;
				// 单精度、双精度、货币、小数和64位整数类型保留原值
				case JIVariant.VT_R4:
				case JIVariant.VT_BYREF_VT_R4:
					params[i] = new JIVariant((float) args[i].getDouble(), true);
					break;
				case JIVariant.VT_R8:
				case JIVariant.VT_CY:
				case JIVariant.VT_DECIMAL:
				case JIVariant.VT_BYREF_VT_R8:
				case JIVariant.VT_BYREF_VT_CY:
				case JIVariant.VT_BYREF_VT_DECIMAL:
					// Currency and decimal parameters are sent as plain doubles.
					params[i] = new JIVariant(args[i].getDouble(), true);
					break;
				case JIVariant.VT_I8:
				case JIVariant.VT_BYREF_VT_I8:
					// The value passes through a double first, so integers above 2^53 lose
					// precision.
					params[i] = new JIVariant((long) args[i].getDouble(), true);
					break;
				// 布尔类型
				case JIVariant.VT_BOOL:
				case JIVariant.VT_BYREF_VT_BOOL:
					params[i] = new JIVariant(args[i].getBoolean(), true);
					break;
				default:
					// This covers VT_BSTR, which is used for every argument when there is no type
					// information, and any type not listed above.
					params[i] = new JIVariant(args[i].toString(), true);
					break;
				}
			}
		}

		return params;
	}

	@Override
	public void release() {
		// Each call decrements once, so extra release calls drive the count below zero without
		// further effect after the session is cleared.
		refCount--;
		if (refCount > 0) {
			return;
		}
		if (session == null) {
			return;
		}
		// 引用计数归零时销毁会话
		try {
			// Errors while tearing the session down are ignored; the field is cleared either way.
			JISession.destroySession(session);
		} catch (Throwable e) {
			// 容错处理
		}
		session = null;
	}

	@Override
	public void setComputingContext(ComputingContext cc) {
		computingContext = cc;
	}

	@Override
	public void setProperty(String propertyName, Variant[] args) throws Exception {
		// An empty argument list is rejected before any remote call is made.
		if (args.length == 0) {
			throw new Exception("设置属性[" + propertyName + "]，参数个数不能为0。");
		}
		try {
			internalSetProperty(propertyName, args);
		} catch (JIException jie) {
			if (jie.getErrorCode() == JIErrorCodes.DISP_E_MEMBERNOTFOUND || jie.getErrorCode() == JIErrorCodes.DISP_E_UNKNOWNNAME) {
				// 这两个错误码表示成员不存在
				throw new NoSuchFieldException(propertyName);
			} else {
				throw jie;
			}
		}
	}

}
