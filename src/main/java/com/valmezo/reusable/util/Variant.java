/*
 * Holds one dynamically typed script value (empty, boolean, double, string, date, nested array or
 * dispatchable object) and implements the script's arithmetic, comparison and logical operators
 * with type coercion. Values are read through getBoolean, getDouble, getString and getDate.
 * Arithmetic and logical operators build their result in a new Variant and leave both operands
 * untouched. Errors pass through reportError, which hands them to the attached ComputingContext so
 * the caller can return this, null or false, or throws when no context is attached. Object
 * references are counted through Closable addRef and release in copy, init and setNothing.
 */
package com.valmezo.reusable.util;

import com.valmezo.reusable.comobj.Closable;
import com.valmezo.reusable.comobj.DCOMInvoker;
import com.valmezo.reusable.comobj.IDispatch;
import com.valmezo.reusable.comobj.service.ComputingContext;
import com.valmezo.reusable.comobj.winmgmts.WinMgMts;

import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

public class Variant {

	/**
	 * Currency symbol of the default locale, read once at class load. parseDouble strips it only
	 * after a plain parse fails, so with a symbol of '$' the text '$12.5' parses as 12.5 on the
	 * second attempt.
	 */
	static String currencySymbol = Currency.getInstance(Locale.getDefault())
			.getSymbol();
	/**
	 * The formats below are static and shared by every instance; convert2Date and getString lock
	 * on the chosen instance around each parse or format call.
	 */
	public static MyDateFormat dateFormat = new MyDateFormat("yyyy-MM-dd");
	/**
	 * Pattern with Chinese year, month and day markers; convert2Date does not parse with it but
	 * rewrites those markers to '-', drops the day marker and parses with the dash formats.
	 */
	public static MyDateFormat dateFormatChinese = new MyDateFormat(
			"yyyy年MM月dd日");
	/**
	 * Chosen by convert2Date for an eight-character value that has neither '-' nor ':'.
	 */
	public static MyDateFormat dateFormatNoDelimit = new MyDateFormat(
			"yyyyMMdd");
	public static MyDateFormat dateTimeFormat = new MyDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	public static MyDateFormat longDateShortTimeFormat = new MyDateFormat(
			"yyyy-MM-dd HH:mm");
	public static MyDateFormat shortDateFormat = new MyDateFormat("MM-dd");
	public static MyDateFormat shortDateLongTimeFormat = new MyDateFormat(
			"MM-dd HH:mm:ss");
	public static MyDateFormat shortDateShortTimeFormat = new MyDateFormat(
			"MM-dd HH:mm");
	public static MyDateFormat shortTimeFormat = new MyDateFormat("HH:mm");
	public static MyDateFormat timeFormat = new MyDateFormat("HH:mm:ss");

	/**
	 * Kind of value currently held; readers and operators branch on it and use only the matching
	 * field: boolValue, doubleValue, stringValue, dateValue with its part flags, arrayValue, or
	 * the object reference.
	 */
	public enum VarType {
		ARRAY, BOOLEAN, DATE, DOUBLE, EMPTY, OBJECT, STRING
	};

	/**
	 * Returns a new Calendar at midnight of the base day of the serial day numbers: getDouble
	 * counts whole days from it, convert2Date adds days and seconds to it, and an EMPTY variant
	 * reads as it. A fresh instance per call lets callers add to it freely.
	 */
	static Calendar getEmptyDate() {
		Calendar cld = Calendar.getInstance();
		// Calendar months are zero-based, so 11 is December.
		cld.set(1899, 11, 30, 0, 0, 0);
		cld.set(Calendar.HOUR_OF_DAY, 0);
		cld.set(Calendar.MINUTE, 0);
		cld.set(Calendar.SECOND, 0);
		// The six-argument set keeps the milliseconds that getInstance took from the clock, so
		// they are cleared here to make every result the same instant.
		cld.set(Calendar.MILLISECOND, 0);
		return cld;
	}

	/**
	 * True for a whole number (within isLong's tolerance) strictly inside int range;
	 * Integer.MIN_VALUE and Integer.MAX_VALUE themselves give false.
	 */
	public static boolean isInteger(double value) {
		if (isLong(value) && value > Integer.MIN_VALUE
				&& value < Integer.MAX_VALUE) {
			return true;
		}
		return false;
	}

	/**
	 * Tests what is left after truncation toward zero against a tolerance of one millionth:
	 * 3.0000004 passes and -2.5 leaves -0.5 and fails. Beyond long range the cast saturates, so
	 * 1e20 leaves a huge remainder and gives false.
	 */
	public static boolean isLong(double value) {
		double digit = value - (long) value;
		if (digit > -0.000001 && digit < 0.000001) {
			return true;
		}
		return false;
	}

	/**
	 * Tries a plain parse first and, on any failure, retries with the currency symbol removed. A
	 * failure of the retry escapes to the caller, so non-numeric text throws instead of being
	 * reported through the context.
	 */
	static double parseDouble(String value) throws Exception {
		try {
			return Double.parseDouble(value);
		} catch (Exception e) {
			return Double.parseDouble(value
					.replace(currencySymbol, ""));
		}
	}

	public static double round(double value) {
		return round(value, 0);
	}

	/**
	 * Rounds to degree decimal places, sending exact halves to the even neighbour. The factor is
	 * 10 to the degree, built by repeated multiplication, so a degree of zero or less keeps factor
	 * 1. Only halves that are exact after scaling are caught: 0.125 with degree 2 scales to 12.5
	 * and gives 0.12, while 2.5 gives 2 and 3.5 gives 4.
	 */
	public static double round(double value, int degree) {
		double factor = 1;

		for (int i = 0; i < degree; i++) {
			factor *= 10;
		}

		value *= factor;
		// A positive half always qualifies. A negative half needs work only when its truncated
		// part is odd, because Math.round already takes -2.5 to the even -2 but takes -3.5 to the
		// odd -3.
		if (value - (long) value == 0.5
				|| (value - (long) value == -0.5 && (long) value % 2 == -1)) {
			value = Math.round(value);
			// After Math.round an odd result is one step from even, and stepping down is right for
			// both signs: 2.5 becomes 3 then 2, and -3.5 becomes -3 then -4.
			if (value % 2 == 1 || value % 2 == -1) {
				value -= 1;
			}
		}
		// Rounds values that were not exact halves; an adjusted half is already whole and passes
		// unchanged.
		value = Math.round(value);
		return value / factor;
	}

	// 如果是数组： 显式数组的上界；如果是隐式数组： -1。
	public int arrayUBound = -1;

	// 如果是数组， 数组元素的值。
	public Variant[] arrayValue = new Variant[0];

	public boolean boolValue = false;

	// 如果是对象, 对象引用。
	private IDispatch comObj = null;

	// ComputingContext实例。
	public ComputingContext computingContext = null;

	/**
	 * Owned by this variant and usually changed in place with setTime, so a Date passed in is not
	 * kept; getDate hands back this same instance, and convert2Date and some operators replace it
	 * with a new one.
	 */
	public Date dateValue = new Date();

	public double doubleValue = 0;

	/**
	 * hasDatePart and hasTimePart tell which parts of dateValue are meaningful: getString picks
	 * its format from them, getDouble counts whole days and the day fraction only for the flagged
	 * parts, and plus joins a date-only value with a time-only one.
	 */
	public boolean hasDatePart = false;

	public boolean hasTimePart = false;

	// 是否是定长数组。
	public boolean isDimedArray = false;

	public String stringValue = "";

	// 变量名。
	public String varName = null;

	// 变量值类型。
	public VarType varType = VarType.EMPTY;

	/**
	 * Used by copy for array elements: with no context and no name, errors on such an element
	 * throw and it is never registered.
	 */
	private Variant() {
		init();
	}

	/**
	 * The private one-value constructors set only the kind and value; the public overloads add a
	 * name and a context.
	 */
	private Variant(boolean bool) throws Exception {
		varType = VarType.BOOLEAN;
		boolValue = bool;
	}

	public Variant(boolean bool, ComputingContext computingContext)
			throws Exception {
		this(bool, computingContext, null);
	}

	/**
	 * The context is attached after the value is set; a non-null varName makes
	 * onSetComputingContext register the variant, which then needs a non-null context.
	 */
	public Variant(boolean bool, ComputingContext computingContext,
			String varName) throws Exception {
		this(bool);
		this.varName = varName;
		onSetComputingContext(computingContext);
	}

	public Variant(ComputingContext computingContext) {
		this(computingContext, null);
	}

	public Variant(ComputingContext computingContext, String varName) {
		this.varName = varName;
		onSetComputingContext(computingContext);
	}

	private Variant(Date date) throws Exception {
		varType = VarType.DATE;
		dateValue.setTime(date.getTime());
		hasDatePart = true;
		hasTimePart = true;
	}

	public Variant(Date date, ComputingContext computingContext)
			throws Exception {
		this(date, computingContext, null);
	}

	public Variant(Date date, ComputingContext computingContext, String varName)
			throws Exception {
		this(date);
		this.varName = varName;
		onSetComputingContext(computingContext);
	}

	private Variant(double d) throws Exception {
		varType = VarType.DOUBLE;
		doubleValue = d;
	}

	public Variant(double d, ComputingContext computingContext)
			throws Exception {
		this(d, computingContext, null);
	}

	public Variant(double d, ComputingContext computingContext, String varName)
			throws Exception {
		this(d);
		this.varName = varName;
		onSetComputingContext(computingContext);
	}

	private Variant(String s) throws Exception {
		varType = VarType.STRING;
		stringValue = s;
	}

	public Variant(String s, ComputingContext computingContext)
			throws Exception {
		this(s, computingContext, null);
	}

	public Variant(String s, ComputingContext computingContext, String varName)
			throws Exception {
		this(s);
		this.varName = varName;
		onSetComputingContext(computingContext);
	}

	/**
	 * Runs copy on a fresh EMPTY instance, so copy's type checks always pass and a null source
	 * leaves it EMPTY. With no context yet, copy's addRef on a shared object happens but its
	 * registration step is skipped.
	 */
	public Variant(Variant variant) throws Exception {
		copy(variant);
	}

	public Variant(Variant variant, ComputingContext computingContext)
			throws Exception {
		this(variant, computingContext, null);
	}

	/**
	 * Copies first and attaches the context afterwards, so registration here depends only on
	 * varName being non-null.
	 */
	public Variant(Variant variant, ComputingContext computingContext,
			String varName) throws Exception {
		this(variant);
		this.varName = varName;
		onSetComputingContext(computingContext);
	}

	/**
	 * And运算符。
	 */
	public Variant and(Variant dest) throws Exception {
		// And: when this side is a boolean or the text true or false in any case, and the other
		// side is too, the result is a BOOLEAN. Otherwise the result is a DOUBLE holding the
		// bitwise And of whole numbers, where a boolean left side counts as 1 rather than -1.
		// Examples: True And False is False, True And "6" is 1 & 6 = 0, and "12" And 10 is 12 & 10
		// = 8.
		Variant ret = new Variant(computingContext);
		if (varType == VarType.BOOLEAN
				|| (varType == VarType.STRING && (stringValue
						.equalsIgnoreCase("true") || stringValue
						.equalsIgnoreCase("false")))) {
			boolean myValue = boolValue;
			if (varType == VarType.STRING) {
				myValue = stringValue.equalsIgnoreCase("true");
			}

			if (dest.varType == VarType.STRING
					|| dest.varType == VarType.BOOLEAN) {
				if ((dest.varType == VarType.BOOLEAN && dest.boolValue == true)
						|| dest.stringValue.equalsIgnoreCase("true")) {
					ret.varType = VarType.BOOLEAN;
					ret.boolValue = myValue;
				} else if ((dest.varType == VarType.BOOLEAN && dest.boolValue == false)
						|| dest.stringValue.equalsIgnoreCase("false")) {
					ret.varType = VarType.BOOLEAN;
					ret.boolValue = false;
				} else {
					// Reached only for text on the right that is not true or false; it is parsed
					// without the currency fallback and rounded half to even, and non-numeric text
					// throws out of the operator.
					long destValue = (long) round(Double
							.parseDouble(dest.stringValue));
					ret.varType = VarType.DOUBLE;
					ret.doubleValue = (myValue ? 1 : 0) & destValue;
				}
			} else {
				// A right side that is neither text nor boolean is truncated by the cast, not
				// rounded: True And 3.7 gives 1 & 3 = 1.
				ret.varType = VarType.DOUBLE;
				ret.doubleValue = (long) (myValue ? 1 : 0)
						& (long) dest.getDouble();
			}
		} else if (varType == VarType.STRING) {
			// Numeric text on the left is parsed with the currency fallback and both sides are
			// rounded half to even: "2.5" And 3 gives 2 & 3 = 2.
			long myValue = (long) round(parseDouble(stringValue));
			long destValue = (long) round(dest.getDouble());
			ret.varType = VarType.DOUBLE;
			ret.doubleValue = myValue & destValue;
		} else {
			// Every other left kind goes through getDouble: EMPTY counts as 0, a DATE as its
			// serial day number, and an array or object reports a mismatch there and, with a
			// context, counts as 0.
			ret.varType = VarType.DOUBLE;
			ret.doubleValue = (long) round(getDouble())
					& (long) round(dest.getDouble());
		}
		return ret;
	}

	/**
	 * An array fixed by dimVariant, or an object that still holds a reference, may not be replaced
	 * by a plain value; setValue and createObject report a mismatch when this returns false.
	 */
	boolean canOverwrite() {
		if ((varType == VarType.ARRAY || varType == VarType.OBJECT)
				&& ((varType == VarType.ARRAY && isDimedArray) || (varType == VarType.OBJECT && comObj != null))) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Converts this value to a new DATE variant, choosing the parse format from the delimiters in
	 * its text and setting the part flags from the parts that were present.
	 */
	public Variant convert2Date() throws Exception {
		// EMPTY converts to the base day flagged as time only, so it prints as 00:00:00.
		if (varType == VarType.EMPTY) {
			Variant ret = new Variant(computingContext);
			ret.varType = VarType.DATE;
			ret.dateValue = getEmptyDate().getTime();
			ret.hasDatePart = false;
			ret.hasTimePart = true;
			return ret;
		}
		// Any other kind is converted from its text form; a DOUBLE such as 1.5 gives "1.5", which
		// has no delimiters and is read below as a serial day number.
		String value = toString();

		boolean hasDatePart = false;
		boolean hasTimePart = false;
		boolean isShortDate = false;

		// Normalizes the delimiters: '/' and the Chinese year and month markers become '-', the
		// hour and minute markers become ':', and the day and second markers are dropped.
		value = value.replace('/', '-').replace('年', '-').replace('月', '-')
				.replace("日", "").replace('时', ':').replace('分', ':')
				.replace("秒", "");
		MyDateFormat format = dateFormat;
		int posDate = value.indexOf('-');
		// A leading '-' is a minus sign, not a date separator, so text such as "-1.5" is not taken
		// as a date.
		if (posDate == 0) {
			posDate = -1;
		}
		int posDate2 = -1;
		if (posDate != -1) {
			posDate2 = value.indexOf('-', posDate + 1);
		}
		int posTime = value.indexOf(':');
		int posTime2 = -1;
		if (posTime != -1) {
			posTime2 = value.indexOf(':', posTime + 1);
		}
		// The format is chosen by counting delimiters: two dashes mean year-month-day and one
		// means month-day, while two colons add seconds and one colon gives hours and minutes
		// only. For example "3-15 8:30" takes shortDateShortTimeFormat and is marked as a short
		// date.
		if (posDate != -1) {
			hasDatePart = true;
			if (posDate2 != -1) {
				if (posTime != -1) {
					hasTimePart = true;
					if (posTime2 != -1) {
						format = dateTimeFormat;
					} else {
						format = longDateShortTimeFormat;
					}
				} else {
					format = dateFormat;
				}
			} else {
				isShortDate = true;
				if (posTime != -1) {
					hasTimePart = true;
					if (posTime2 != -1) {
						format = shortDateLongTimeFormat;
					} else {
						format = shortDateShortTimeFormat;
					}
				} else {
					format = shortDateFormat;
				}
			}
		} else if (posTime != -1) {
			hasTimePart = true;
			if (posTime2 != -1) {
				format = timeFormat;
			} else {
				format = shortTimeFormat;
			}
		} else if (value.length() == 8) {
			format = dateFormatNoDelimit;
			hasDatePart = true;
		} else {
			// Serial day number: the whole part counts days from the base day and the fraction
			// becomes seconds, kept to five decimal places. For 1.25 the seconds are (125000 -
			// 100000) * 86400 / 100000 = 21600, so the result is one day after the base at 06:00.
			// Each flag is set only for a nonzero part, so 0.5 is time only and prints as
			// 12:00:00.
			try {
				int seconds = 0;
				int days = 0;

				double dayValue = Double.parseDouble(value);
				days = (int) dayValue;
				if (!isLong(dayValue)) {
					// Absolute values are used, so -1.25 moves one day back and then six hours
					// forward.
					seconds = (int) ((Math.abs(dayValue) * 100000 - Math
							.abs(days) * 100000L) * 24 * 60 * 60 / 100000);
				}
				Variant ret = new Variant(computingContext);
				ret.varType = VarType.DATE;

				Calendar cld = getEmptyDate();

				if (days != 0) {
					cld.add(Calendar.DAY_OF_YEAR, days);
					ret.hasDatePart = true;
				}
				if (seconds != 0) {
					cld.add(Calendar.SECOND, seconds);
					ret.hasTimePart = true;
				}
				ret.dateValue = cld.getTime();
				return ret;
			} catch (Exception e) {
				computingContext.reportError(new Exception("无效的日期。变量名："
						+ varName + ", 值：" + value));
				return null;
			}
		}
		Variant ret = null;
		synchronized (format) {
			// The Date constructor sets both part flags; they are overwritten next with what the
			// delimiters showed.
			ret = new Variant(format.parse(value), computingContext);
		}
		ret.hasDatePart = hasDatePart;
		ret.hasTimePart = hasTimePart;
		Calendar cld = Calendar.getInstance();
		cld.setTime(ret.dateValue);
		// Two-digit years are widened: below 30 gets 2000 added and 30 to 99 gets 1900 added. For
		// month-day forms any year of 100 or more is replaced by the current year.
		int year = cld.get(Calendar.YEAR);
		if (year < 30) {
			year += 2000;
		} else if (year < 100) {
			year += 1900;
		} else if (isShortDate) {
			Calendar cldNow = Calendar.getInstance();
			year = cldNow.get(Calendar.YEAR);
		}

		cld.set(Calendar.YEAR, year);
		ret.dateValue = cld.getTime();
		return ret;
	}

	/**
	 * Deep-copies source into this. It does nothing for null or for itself, and reports a mismatch
	 * without changing anything when this is a fixed array, or when this is an object and the
	 * source is not. Otherwise init clears the old value and releases any held object first; then
	 * the value fields are taken over, while the name, the context and the fixed-size flag stay as
	 * they were.
	 */
	private void copy(Variant source) throws Exception {
		if (source == null || source == this) {
			return;
		}
		if ((varType == VarType.ARRAY && isDimedArray)
				|| (varType == VarType.OBJECT && source.varType != VarType.OBJECT)) {
			this.reportError(new TypeMismatchException());
			return;
		}
		init();
		arrayUBound = source.arrayUBound;
		arrayValue = source.arrayValue;
		// Elements are copied into new variants so later changes to either array stay separate;
		// null slots stay null.
		if (source.arrayValue != null) {
			// 逐个复制数组元素。
			arrayValue = new Variant[source.arrayValue.length];
			for (int i = 0; i < source.arrayValue.length; i++) {
				if (source.arrayValue[i] != null) {
					// The new element has no context and no name; setValue recurses into copy for
					// nested arrays.
					arrayValue[i] = new Variant();
					arrayValue[i].setValue(source.arrayValue[i]);
				}
			}
		}
		boolValue = source.boolValue;
		this.comObj = source.comObj;
		// Both variants now hold the same object, so addRef balances the release that init,
		// setNothing or finalize calls on each holder.
		if (this.comObj != null && this.comObj instanceof Closable) {
			((Closable) this.comObj).addRef();
			if (computingContext != null) {
				computingContext.registerVariant(this);
			}
		}
		// Copies the instant into this variant's own Date rather than sharing the source's
		// instance.
		dateValue.setTime(source.dateValue.getTime());
		doubleValue = source.doubleValue;
		hasDatePart = source.hasDatePart;
		hasTimePart = source.hasTimePart;
		stringValue = source.stringValue;
		varType = source.varType;
	}

	/**
	 * Creates the object registered under progId; the implementing class name comes from the
	 * component context, and an unregistered progId leaves this unchanged.
	 */
	public Variant createObject(String progId, String address) throws Exception {
		if (canOverwrite() == false) {
			this.reportError(new TypeMismatchException());
			return this;
		}

		String className = computingContext.getSLEEComponentContext()
				.getComponentClassByProgID(progId);
		if (className == null) {
			this.reportError(new Exception("组件[" + progId + "]未注册。"));
			return this;
		}

		// From here on this is an OBJECT; if loading or creating the class fails after this point,
		// the error is reported and the variant stays an OBJECT with no reference, so isNull
		// returns true.
		init();
		try {
			varType = VarType.OBJECT;
			Class<?> objClass = Class.forName(className);
			try {
				// asSubclass throws ClassCastException when the class does not implement
				// IDispatch, which serves as the type test.
				objClass.asSubclass(IDispatch.class);
			} catch (ClassCastException cce) {
				this.reportError(new Exception("实现类" + className
						+ "不是IDispatch类型。"));
				return this;
			}
			// newInstance needs an accessible no-argument constructor; setObject registers the new
			// object with the context when it is Closable.
			setObject((IDispatch) objClass.newInstance());
			comObj.setComputingContext(computingContext);
			// A DCOMInvoker also gets the address plus the Domain, User and Password values stored
			// in the component registry for this progId.
			if (comObj instanceof DCOMInvoker) {
				String domain = computingContext.getSLEEComponentContext()
						.getComponentRegistryByProgID(progId, "Domain");
				String user = computingContext.getSLEEComponentContext()
						.getComponentRegistryByProgID(progId, "User");
				String password = computingContext.getSLEEComponentContext()
						.getComponentRegistryByProgID(progId, "Password");
				((DCOMInvoker) comObj).createObject(progId, address, domain,
						user, password);
			}
		} catch (Exception e) {
			this.reportError(e);
		}
		return this;
	}

	/**
	 * Sizes this as an array with one upper bound per dimension, up to three. Only EMPTY or a not
	 * yet fixed array may be dimensioned, and without preserve the old contents are cleared first.
	 * The top level is marked fixed, so later calls report an error unless redimVariant puts the
	 * flag back.
	 */
	public Variant dimVariant(int[] ubounds, ComputingContext computingContext,
			boolean preserve) throws Exception {
		if (varType != VarType.EMPTY && varType != VarType.ARRAY) {
			this.reportError(new TypeMismatchException());
			return this;
		}
		if (isDimedArray) {
			this.reportError(new Exception("数组为定长，不允许被重新定义。变量："
					+ varName));
			return this;
		}
		if (!preserve) {
			init();
		}
		return dimVariant(ubounds, 0, computingContext, preserve);
	}

	/**
	 * Builds one dimension per level: the variant at depth start holds ubounds[start] + 1
	 * elements, and each element is dimensioned with the next bound. For name a and bounds {2, 1}
	 * there are three elements a[0] to a[2], each holding two elements such as a[0][1]. Errors go
	 * to the context directly.
	 */
	private Variant dimVariant(int[] ubounds, int start,
			ComputingContext computingContext, boolean preserve)
			throws Exception {
		// Marked an array even with no bounds, which leaves a dynamic array with upper bound -1.
		varType = VarType.ARRAY;
		Variant destVar;
		// 数组维度参数无效、无需进行初始化。
		if (ubounds == null || ubounds.length <= 0) {
			return this;
		}

		if (ubounds.length > 3) {
			computingContext.reportError(new Exception("数组维度最大只能为3。变量名："
					+ varName + ", 值：" + ubounds.length));
			return this;
		} else if (ubounds[start] < 0) {
			computingContext.reportError(new Exception("数组UBOUND无效。变量名："
					+ varName + ", 值：" + ubounds[start]));
			return this;
		} else if (preserve
				&& start != ubounds.length - 1
				&& (ubounds[start] != arrayUBound && arrayUBound != -1)
				|| ubounds[start] < 0) {
			computingContext.reportError(new Exception("数组UBOUND无效。变量名："
					+ varName + ", 值：" + ubounds[start]));
			return this;
		}
		int pos = 0;
		// With preserve on the last dimension the elements move into an array of the new size.
		// Shrinking a bound from 4 to 2 keeps elements 0 to 2 and resets 3 and 4; growing from 2
		// to 4 keeps 0 to 2 and leaves pos at 3, so the fill loop below creates only the new
		// slots.
		if (preserve && start == ubounds.length - 1) {
			if (ubounds[start] == arrayUBound) {
				return this;
			}

			// 按新上界重建数组，保留原有元素，释放多余元素。
			Variant[] temp = arrayValue;
			arrayUBound = ubounds[start];
			arrayValue = new Variant[arrayUBound + 1];
			for (pos = 0; pos <= arrayUBound && pos < temp.length; pos++) {
				arrayValue[pos] = temp[pos];
				temp[pos] = null;
			}
			// Dropped elements are reset first so any objects they hold are released.
			for (int i = pos; i < temp.length; i++) {
				temp[i].init();
				temp[i] = null;
			}
			destVar = this;
		} else {
			// Allocates only when this level has no storage; a level kept by preserve is reused as
			// is, and pos stays 0 so every element is visited below.
			if (arrayUBound == -1) {
				arrayUBound = ubounds[start];
				arrayValue = new Variant[arrayUBound + 1];
			}
			destVar = this;
		}
		// Only the outermost call marks the array as fixed; inner levels stay resizable.
		if (start == 0) {
			isDimedArray = true;
		}

		// Fills empty slots with named elements under the same context, which registers them, and
		// recurses into every element, old or new, for the remaining dimensions.
		for (int i = pos; i < destVar.arrayValue.length; i++) {
			if (destVar.arrayValue[i] == null) {
				String newVarName = varName + "[" + i + "]";
				destVar.arrayValue[i] = new Variant(computingContext,
						newVarName);
				destVar.arrayValue[i].init();
			}
			if (start != ubounds.length - 1) {
				destVar.arrayValue[i].dimVariant(ubounds, start + 1,
						computingContext, preserve);
			}
		}
		return this;
	}

	/**
	 * Dividing by True, which counts as -1, negates; dividing by False, which counts as 0, is
	 * reported as a mismatch. The result is a new DOUBLE: 6 / True gives -6 and True / True gives
	 * 1. Errors return this.
	 */
	public Variant divide(boolean newValue) throws Exception {
		if (varType == VarType.DOUBLE || varType == VarType.BOOLEAN
				|| varType == VarType.STRING || varType == VarType.EMPTY) {
			if (newValue) {
				Variant ret = new Variant(computingContext);
				ret.copy(this);
				ret.varType = VarType.DOUBLE;
				if (varType == VarType.DOUBLE) {
					ret.doubleValue *= -1;
				} else if (varType == VarType.BOOLEAN) {
					ret.doubleValue = (ret.boolValue ? -1 : 0) * -1;
				} else if (varType == VarType.STRING) {
					ret.doubleValue = parseDouble(ret.stringValue) * -1;
				} else if (varType == VarType.EMPTY) {
					ret.doubleValue = 0;
				} else {
					this.reportError(new TypeMismatchException());
					return this;
				}
				return ret;
			} else {
				this.reportError(new TypeMismatchException());
				return this;
			}
		} else {
			this.reportError(new TypeMismatchException());
			return this;
		}
	}

	/**
	 * Returns a new DOUBLE; a zero divisor is reported as a mismatch and returns this. A BOOLEAN
	 * dividend counts as -1 or 0, so True / 4 gives -0.25, and EMPTY gives 0.
	 */
	public Variant divide(double newValue) throws Exception {
		if (varType == VarType.DOUBLE || varType == VarType.BOOLEAN
				|| varType == VarType.STRING || varType == VarType.EMPTY) {
			if (newValue != 0) {
				Variant ret = new Variant(computingContext);
				ret.copy(this);
				ret.varType = VarType.DOUBLE;
				if (varType == VarType.DOUBLE) {
					ret.doubleValue /= newValue;
				} else if (varType == VarType.BOOLEAN) {
					ret.doubleValue = (ret.boolValue ? -1 : 0) / newValue;
				} else if (varType == VarType.STRING) {
					ret.doubleValue = parseDouble(ret.stringValue) / newValue;
				} else if (varType == VarType.EMPTY) {
					ret.doubleValue = 0;
				} else {
					this.reportError(new TypeMismatchException());
					return this;
				}
				return ret;
			} else {
				this.reportError(new TypeMismatchException());
				return this;
			}
		} else {
			this.reportError(new TypeMismatchException());
			return this;
		}
	}

	/**
	 * The divisor text is parsed with the currency fallback; non-numeric text throws.
	 */
	public Variant divide(String newValue) throws Exception {
		return divide(parseDouble(newValue));
	}

	/**
	 * Dispatches on the divisor's kind. A DATE divisor is rejected, and an EMPTY divisor gives 0
	 * instead of a division error.
	 */
	public Variant divide(Variant v) throws Exception {
		if (varType == VarType.DOUBLE || varType == VarType.BOOLEAN
				|| varType == VarType.STRING || varType == VarType.EMPTY) {
			Variant ret = new Variant(computingContext);
			ret.copy(this);
			if (v.varType == VarType.BOOLEAN) {
				ret = ret.divide(v.boolValue);
			} else if (v.varType == VarType.DOUBLE) {
				ret = ret.divide(v.doubleValue);
			} else if (v.varType == VarType.DATE) {
				this.reportError(new TypeMismatchException());
				return this;
			} else if (v.varType == VarType.STRING) {
				ret = ret.divide(v.stringValue);
			} else if (v.varType == VarType.EMPTY) {
				ret.varType = VarType.DOUBLE;
				ret.doubleValue = 0;
			} else {
				this.reportError(new TypeMismatchException());
				return this;
			}
			return ret;
		} else {
			this.reportError(new TypeMismatchException());
			return this;
		}
	}

	/**
	 * 比较运算符。
	 */
	public boolean equal(boolean newValue) throws Exception {
		// Compares after coercing this to boolean, so "5" equals True because nonzero numeric text
		// reads as true.
		if (getBoolean() == newValue) {
			return true;
		}
		return false;
	}

	/**
	 * Also requires this to be a DATE, so text that parses to the same instant is not equal;
	 * instants are compared to the millisecond, and null on either side gives false.
	 */
	public boolean equal(Date newValue) throws Exception {
		Date myValue = getDate();
		if (myValue != null && newValue != null
				&& myValue.getTime() == newValue.getTime()
				&& varType == VarType.DATE) {
			return true;
		}
		return false;
	}

	/**
	 * Exact comparison after numeric coercion; True equals -1 and EMPTY equals 0.
	 */
	public boolean equal(double newValue) throws Exception {
		if (getDouble() == newValue) {
			return true;
		}
		return false;
	}

	/**
	 * Case-sensitive comparison of the text form; a DOUBLE of 1.0 prints as "1", so it equals "1"
	 * but not "1.0".
	 */
	public boolean equal(String newValue) throws Exception {
		return getString().equals(newValue);
	}

	/**
	 * Coerces the right side to this side's kind, so the result can depend on operand order:
	 * DOUBLE 1 equals STRING "1.0" through getDouble, while STRING "1.0" is compared with the text
	 * "1" and differs. EMPTY, arrays and objects on the left always give false.
	 */
	public boolean equal(Variant newValue) throws Exception {
		if (varType == VarType.BOOLEAN) {
			return this.equal(newValue.getBoolean());
		} else if (varType == VarType.DATE) {
			return this.equal(newValue.getDate());
		} else if (varType == VarType.DOUBLE) {
			return this.equal(newValue.getDouble());
		} else if (varType == VarType.STRING) {
			return this.equal(newValue.toString());
		}
		return false;
	}

	/**
	 * Eqv运算符。
	 */
	public Variant eqv(Variant dest) throws Exception {
		// Eqv: true when both sides agree. With boolean operands the result is a BOOLEAN;
		// otherwise it is the complement of the bitwise Xor of whole numbers, where a boolean left
		// side counts as 1. Only a boolean, true-or-false text or a DOUBLE is accepted on the
		// left; any other left kind is reported and the EMPTY result is returned.
		Variant ret = new Variant(computingContext);
		if (varType == VarType.BOOLEAN
				|| (varType == VarType.STRING && (stringValue
						.equalsIgnoreCase("true") || stringValue
						.equalsIgnoreCase("false")))) {
			boolean myValue = boolValue;
			if (varType == VarType.STRING) {
				myValue = stringValue.equalsIgnoreCase("true");
			}

			if (dest.varType == VarType.STRING
					|| dest.varType == VarType.BOOLEAN) {
				if ((dest.varType == VarType.BOOLEAN && dest.boolValue == true)
						|| dest.stringValue.equalsIgnoreCase("true")) {
					ret.varType = VarType.BOOLEAN;
					ret.boolValue = myValue;
				} else if ((dest.varType == VarType.BOOLEAN && dest.boolValue == false)
						|| dest.stringValue.equalsIgnoreCase("false")) {
					ret.varType = VarType.BOOLEAN;
					ret.boolValue = !myValue;
				} else {
					long destValue = (long) round(Double
							.parseDouble(dest.stringValue));
					ret.varType = VarType.DOUBLE;
					// True Eqv "3" gives ~(1 ^ 3) = ~2 = -3.
					ret.doubleValue = ~((myValue ? 1 : 0) ^ destValue);
				}
			} else {
				// Here the right side is rounded half to even, while And, Or and Xor truncate it
				// with a cast.
				ret.varType = VarType.DOUBLE;
				ret.doubleValue = ~((long) (myValue ? 1 : 0)
						^ (long) round(dest.getDouble()));
			}
		} else if (varType == VarType.DOUBLE) {
			ret.varType = VarType.DOUBLE;
			ret.doubleValue = ~((long) round(getDouble())
					^ (long) round(dest.getDouble()));
		} else {
			this.reportError(new TypeMismatchException());
		}
		return ret;
	}

	/**
	 * Only arrays can be erased. A dynamic array drops all elements and returns to upper bound -1;
	 * a fixed array keeps its size and gets a new empty element in every slot. An array with no
	 * storage is left as is.
	 */
	public void erase() throws Exception {
		if (varType == VarType.ARRAY) {
			if (arrayUBound == -1) {
				return;
			}
			for (int i = 0; i < arrayValue.length; i++) {
				arrayValue[i].init();
				if (isDimedArray) {
					// The replacement has the context but no name, so it is not registered.
					arrayValue[i] = new Variant(computingContext);
				}
			}
			if (!isDimedArray) {
				arrayUBound = -1;
				arrayValue = new Variant[0];
			}
		} else {
			this.reportError(new TypeMismatchException());
			return;
		}
	}

	/**
	 * 释放变量占用的资源。
	 */
	@Override
	public void finalize() {
		// Resets the variant when it is collected, releasing any held object and its elements.
		init();
	}

	/**
	 * A DOUBLE is truncated to int before the test, so 0.5 and -0.9 are false while 1.2 is true.
	 * Text accepts true or false in any case and otherwise reads as a number, with empty text
	 * false and non-numeric text throwing from getDouble. Dates, arrays and objects are reported
	 * and read as false.
	 */
	public boolean getBoolean() throws Exception {
		if (varType == VarType.BOOLEAN) {
			return boolValue;
		}
		if (varType == VarType.DOUBLE) {
			if ((int) doubleValue != 0) {
				return true;
			}
			return false;
		} else if (varType == VarType.EMPTY) {
			return false;
		} else if (varType == VarType.STRING) {
			if (stringValue.equalsIgnoreCase("True")) {
				return true;
			} else if (stringValue.equalsIgnoreCase("false")) {
				return false;
			} else if (getDouble() != 0) {
				return true;
			}
			return false;
		} else {
			this.reportError(new TypeMismatchException());
			return false;
		}
	}

	/**
	 * A DATE returns its own Date instance, so changing that Date changes the variant. Numbers and
	 * text go through convert2Date, EMPTY reads as the base day, and text that cannot be parsed
	 * yields null after the error is reported.
	 */
	public Date getDate() throws Exception {
		if (varType == VarType.DATE) {
			return dateValue;
		} else if (varType == VarType.DOUBLE) {
			return convert2Date().dateValue;
		} else if (varType == VarType.EMPTY) {
			return getEmptyDate().getTime();
		} else if (varType == VarType.STRING) {
			Variant ret = convert2Date();
			return ret == null ? null : ret.dateValue;
		} else {
			this.reportError(new TypeMismatchException());
			return null;
		}
	}

	/**
	 * Booleans read as -1 and 0, and EMPTY and empty text as 0. A DATE reads as a serial day
	 * number: whole days since the base day for the date part plus the fraction of the day for the
	 * time part, kept to five decimals, with the sign of the day count applied to the whole value.
	 */
	public double getDouble() throws Exception {
		if (varType == VarType.DOUBLE) {
			return doubleValue;
		} else if (varType == VarType.EMPTY) {
			return 0;
		} else if (varType == VarType.BOOLEAN) {
			return boolValue ? -1 : 0;
		} else if (varType == VarType.DATE) {
			int days = 0;
			int seconds = 0;
			Calendar cld = getEmptyDate();
			Calendar cld1 = Calendar.getInstance();
			cld1.setTime(dateValue);
			// Truncates to local midnight so the day difference counts whole days; the time of day
			// is taken from dateValue separately.
			cld1.set(Calendar.MILLISECOND, 0);
			cld1.set(Calendar.HOUR_OF_DAY, 0);
			cld1.set(Calendar.MINUTE, 0);
			cld1.set(Calendar.SECOND, 0);
			if (hasDatePart) {
				days = (int) ((cld1.getTimeInMillis() - cld.getTimeInMillis())
						/ 1000 / 24 / 60 / 60);
			}
			if (hasTimePart) {
				// Seconds into the day: the epoch milliseconds are shifted by a fixed eight hours
				// and reduced modulo one day; Java gives a negative remainder for instants before
				// the shifted epoch, which adding one day moves into 0 to 86399.
				seconds = (int) ((dateValue.getTime() + 8 * 3600 * 1000)
						% (24 * 1000 * 3600) / 1000);
				if (seconds < 0) {
					seconds = seconds + 24 * 3600;
				}
			}
			// The product is formed in long because 86399 * 100000 exceeds the int range. With
			// 21600 seconds it gives 21600 * 100000 / 86400 = 25000, then 0.25, so one day and six
			// hours reads as 1.25, and with days -1 the value becomes -1.25.
			double ret = Math.abs(days)
					+ (double) (seconds * (long) 100000 / (24 * 60 * 60))
					/ 100000;
			if (days < 0) {
				ret = -ret;
			}
			return ret;
		} else if (varType == VarType.STRING) {
			if (stringValue.length() == 0) {
				return 0;
			} else {
				// Non-empty text is parsed with the currency fallback; non-numeric text throws.
				return parseDouble(getString());
			}
		} else {
			this.reportError(new TypeMismatchException());
			return 0;
		}
	}

	/**
	 * Looks up one dimension; an index outside 0 to arrayUBound is reported and gives null.
	 */
	private Variant getElementAt(int index) throws Exception {
		if (varType == VarType.ARRAY) {
			// 下标越界。
			if (index < 0 || index > arrayUBound) {
				this.reportError(new Exception("数组下标越界：" + index
						+ ", 变量：" + varName));
				return null;
			} else {
				return arrayValue[index];
			}
		} else {
			this.reportError(new TypeMismatchException());
			return null;
		}
	}

	/**
	 * 获取数组元素当前值。
	 * 
	 * @param args
	 *            数组下标。
	 * @return 数组元素。
	 */
	public Variant getElementAt(Variant[] args) throws Exception {
		// For an array each index picks one level, so the number of indexes must match the depth:
		// fewer leaves an array at the end, which is reported. For an object the arguments go to
		// its default property, named by the empty string.
		if (varType == VarType.ARRAY || varType == VarType.OBJECT) {
			if (varType == VarType.ARRAY) {
				if (args == null || args.length < 1) {
					this
							.reportError(new Exception("数组下标越界，变量："
									+ varName));
					return null;
				}
				Variant var = this;
				for (int i = 0; i < args.length; i++) {
					// Indexes are truncated, not rounded, so 2.9 selects element 2.
					int indexValue = (int) (args[i].getDouble());
					var = var.getElementAt(indexValue);
					// 下标越界。
					if (var == null) {
						return null;
					}
				}
				if (var.varType == VarType.ARRAY) {
					this.reportError(new Exception("数组下标越界，变量："
							+ var.varName));
					return null;
				}
				return var;
			} else {
				return this.getObjectProperty("", args);
			}
		} else {
			this.reportError(new TypeMismatchException());
			return null;
		}
	}

	/**
	 * EMPTY gives null without an error; an OBJECT gives its reference, which is null after
	 * setNothing.
	 */
	public IDispatch getObject() throws Exception {
		if (varType == VarType.EMPTY) {
			return null;
		}
		if (varType == VarType.OBJECT) {
			return comObj;
		}
		this.reportError(new TypeMismatchException());
		return null;
	}

	/**
	 * Only this one moniker, compared exactly, is supported; it creates a WinMgMts object and
	 * attaches the context to it. Anything else is reported.
	 */
	public Variant getObject(String path, String className) throws Exception {
		if (path.equals("winmgmts:{impersonationLevel=impersonate}")) {
			this.setObject(new WinMgMts());
			comObj.setComputingContext(computingContext);
			return this;
		} else {
			this.reportError(new Exception("不支持GetObject。"));
			return this;
		}
	}

	/**
	 * Errors thrown by getProperty reach the caller unchanged, unlike invokeObjectMethod and
	 * setObjectProperty, which turn them into reported errors.
	 */
	public Variant getObjectProperty(String propertyName, Variant[] args)
			throws Exception {
		if (isObject() == false) {
			this.reportError(new TypeMismatchException());
			return null;
		}
		return comObj.getProperty(propertyName, args);
	}

	/**
	 * Booleans print as True or False and EMPTY as empty text. A DATE prints through the format
	 * matching its flags: date and time, date only, or time only, which is also used when neither
	 * flag is set. Arrays and objects are reported and give null.
	 */
	public String getString() throws Exception {
		if (varType == VarType.STRING) {
			return stringValue;
		} else if (varType == VarType.EMPTY) {
			return "";
		} else if (varType == VarType.BOOLEAN) {
			return boolValue ? "True" : "False";
		} else if (varType == VarType.DATE) {
			if (hasDatePart && hasTimePart) {
				synchronized (dateTimeFormat) {
					return dateTimeFormat.format(dateValue);
				}
			} else if (hasDatePart) {
				synchronized (dateFormat) {
					return dateFormat.format(dateValue);
				}
			} else {
				synchronized (timeFormat) {
					return timeFormat.format(dateValue);
				}
			}
		} else if (varType == VarType.DOUBLE) {
			// Whole numbers print without a fraction: 3.0 gives "3" and 2.5 gives "2.5". Values
			// within one millionth of a whole number print as the truncated long, so 2.0000001
			// gives "2".
			return isLong(doubleValue) ? (long) doubleValue + "" : doubleValue
					+ "";
		} else {
			this.reportError(new TypeMismatchException());
			return null;
		}
	}

	public String getVarName() {
		return varName;
	}

	/**
	 * Imp运算符。
	 */
	public Variant imp(Variant dest) throws Exception {
		// Imp: false only when this side is true and the other is false. With boolean operands the
		// result is a BOOLEAN; otherwise it is the bitwise Or of the complement of the left with
		// the right, where a boolean left counts as 1: True Imp "2" gives ~1 | 2 = -2 | 2 = -2.
		// Any left kind other than a boolean, true-or-false text or a DOUBLE is reported and the
		// EMPTY result returned.
		Variant ret = new Variant(computingContext);
		if (varType == VarType.BOOLEAN
				|| (varType == VarType.STRING && (stringValue
						.equalsIgnoreCase("true") || stringValue
						.equalsIgnoreCase("false")))) {
			boolean myValue = boolValue;
			if (varType == VarType.STRING) {
				myValue = stringValue.equalsIgnoreCase("true");
			}
			if (dest.varType == VarType.STRING
					|| dest.varType == VarType.BOOLEAN) {
				if ((dest.varType == VarType.BOOLEAN && dest.boolValue == true)
						|| dest.stringValue.equalsIgnoreCase("true")) {
					ret.varType = VarType.BOOLEAN;
					ret.boolValue = true;
				} else if ((dest.varType == VarType.BOOLEAN && dest.boolValue == false)
						|| dest.stringValue.equalsIgnoreCase("false")) {
					ret.varType = VarType.BOOLEAN;
					ret.boolValue = !myValue;
				}
				// 特殊处理。
				else {
					long destValue = (long) round(Double
							.parseDouble(dest.stringValue));
					ret.varType = VarType.DOUBLE;
					ret.doubleValue = ~(myValue ? 1 : 0) | destValue;
				}
			} else {
				ret.varType = VarType.DOUBLE;
				ret.doubleValue = ~(long) (myValue ? 1 : 0)
						| (long) round(dest.getDouble());
			}
		} else if (varType == VarType.DOUBLE) {
			ret.varType = VarType.DOUBLE;
			ret.doubleValue = ~(long) round(getDouble())
					| (long) round(dest.getDouble());
		} else {
			this.reportError(new TypeMismatchException());
		}
		return ret;
	}

	/**
	 * Returns the variant to EMPTY and its defaults. A held object is released and forgotten, and
	 * each array element is reset recursively before the array is dropped. The name, the context
	 * and isDimedArray are kept, so a fixed array stays fixed after being cleared.
	 */
	public void init() {
		if (varType.equals(VarType.OBJECT) && comObj != null) {
			if (comObj instanceof Closable) {
				((Closable) comObj).release();
			}
			comObj = null;
		}
		// 当前值类型。
		varType = VarType.EMPTY;
		boolValue = false;
		// 当前值。
		stringValue = "";
		dateValue.setTime(0);
		doubleValue = 0;

		hasDatePart = false;
		hasTimePart = false;
		// 数组元素清空和释放。
		for (int i = 0; i < arrayValue.length; i++) {
			Variant var = arrayValue[i];
			var.init();
		}
		arrayUBound = -1;
		arrayValue = new Variant[0];
	}

	/**
	 * Integer division by True negates and division by False is reported. Numbers are rounded half
	 * to even first, so 2.5 \ True gives -2, and a boolean dividend counts as -1 or 0.
	 */
	public Variant intDivide(boolean newValue) throws Exception {
		if (varType == VarType.DOUBLE || varType == VarType.BOOLEAN
				|| varType == VarType.STRING || varType == VarType.EMPTY) {
			if (newValue) {
				Variant ret = new Variant(computingContext);
				ret.copy(this);
				ret.varType = VarType.DOUBLE;
				if (varType == VarType.DOUBLE) {
					ret.doubleValue = (int) (round(ret.doubleValue) * -1);
				} else if (varType == VarType.BOOLEAN) {
					ret.doubleValue = (ret.boolValue ? -1 : 0) * -1;
					ret.doubleValue = (int) ret.doubleValue;
				} else if (varType == VarType.STRING) {
					ret.doubleValue = (int) round(parseDouble(ret.stringValue)) * -1;
				} else if (varType == VarType.EMPTY) {
					ret.doubleValue = 0;
				} else {
					this.reportError(new TypeMismatchException());
					return this;
				}
				return ret;
			} else {
				this.reportError(new TypeMismatchException());
				return this;
			}
		} else {
			this.reportError(new TypeMismatchException());
			return this;
		}
	}

	/**
	 * The dividend is rounded half to even and cast to int, then divided, and the quotient is
	 * truncated toward zero: 7.5 \ 2 gives 8 / 2 = 4 and -7 \ 2 gives -3. The divisor is used as
	 * given, so 7 \ 2.5 gives 2.8 and then 2. Text is parsed without the currency fallback, and a
	 * zero divisor is reported.
	 */
	public Variant intDivide(double newValue) throws Exception {
		if (varType == VarType.DOUBLE || varType == VarType.BOOLEAN
				|| varType == VarType.STRING || varType == VarType.EMPTY) {
			if (newValue != 0) {
				Variant ret = new Variant(computingContext);
				ret.copy(this);
				ret.varType = VarType.DOUBLE;
				if (varType == VarType.DOUBLE) {
					ret.doubleValue = (int) ((int) round(ret.doubleValue) / newValue);
				} else if (varType == VarType.BOOLEAN) {
					ret.doubleValue = (int) ((ret.boolValue ? -1 : 0) / newValue);
				} else if (varType == VarType.STRING) {
					ret.doubleValue = (int) ((int) round(Double
							.parseDouble(ret.stringValue)) / newValue);
				} else if (varType == VarType.EMPTY) {
					ret.doubleValue = 0;
				} else {
					this.reportError(new TypeMismatchException());
					return this;
				}
				return ret;
			} else {
				this.reportError(new TypeMismatchException());
				return this;
			}
		} else {
			this.reportError(new TypeMismatchException());
			return this;
		}
	}

	/**
	 * The divisor text is parsed with the currency fallback but not rounded.
	 */
	public Variant intDivide(String newValue) throws Exception {
		return intDivide(parseDouble(newValue));
	}

	/**
	 * Dispatches on the divisor's kind. A DOUBLE divisor is rounded first, so 7 \ 2.5 here uses 2
	 * and gives 3, and one that rounds to 0, such as 0.4, is reported. A DATE divisor is rejected
	 * and an EMPTY one gives 0.
	 */
	public Variant intDivide(Variant v) throws Exception {
		if (varType == VarType.DOUBLE || varType == VarType.BOOLEAN
				|| varType == VarType.STRING || varType == VarType.EMPTY) {
			Variant ret = new Variant(computingContext);
			ret.copy(this);
			if (v.varType == VarType.BOOLEAN) {
				ret = ret.intDivide(v.boolValue);
			} else if (v.varType == VarType.DOUBLE) {
				ret = ret.intDivide(round(v.doubleValue));
			} else if (v.varType == VarType.DATE) {
				this.reportError(new TypeMismatchException());
				return this;
			} else if (v.varType == VarType.STRING) {
				ret = ret.intDivide(v.stringValue);
			} else if (v.varType == VarType.EMPTY) {
				ret.varType = VarType.DOUBLE;
				ret.doubleValue = 0;
			} else {
				this.reportError(new TypeMismatchException());
				return this;
			}
			return ret;
		} else {
			this.reportError(new TypeMismatchException());
			return this;
		}
	}

	/**
	 * Calls a method on the held object. The four listed failures become reported errors that name
	 * the method and return this; any other exception reaches the caller.
	 */
	public Variant invokeObjectMethod(String methodName, Variant[] args)
			throws Exception {
		if (isObject()) {
			try {
				return comObj.invoke(methodName, args);
			} catch (NoSuchMethodException nsme) {
				this.reportError(new Exception("方法[" + methodName
						+ "]不存在。"));
				return this;
			} catch (InvalidParameterCountException ipce) {
				this.reportError(new Exception("调用方法[" + methodName
						+ "]参数个数不正确。", ipce));
				return this;
			} catch (InvalidParameterException ipe) {
				this.reportError(new Exception("调用方法[" + methodName
						+ "]参数无效，参数名：" + ipe.paramName + ", 参数值："
						+ ipe.paramValue, ipe));
				return this;
			} catch (TypeMismatchException tme) {
				this.reportError(new Exception("调用方法[" + methodName
						+ "]参数无效，类型不匹配。", tme));
				return this;
			}
		} else {
			this.reportError(new TypeMismatchException());
			return this;
		}
	}

	/**
	 * True for Nothing: an OBJECT without a reference. EMPTY does not count here.
	 */
	public boolean isNull() {
		if (varType == VarType.OBJECT && comObj == null) {
			return true;
		}
		return false;
	}

	public boolean isObject() {
		if (varType == VarType.OBJECT && comObj != null) {
			return true;
		}
		return false;
	}

	/**
	 * 小于比较运算符。
	 */
	public boolean lessThan(Date newValue) throws Exception {
		// Coerces this to a date; if either side is null, for example text that fails to parse,
		// the result is false. Unlike equal, a non-DATE left side is accepted.
		Date myValue = getDate();
		if (myValue != null && newValue != null
				&& myValue.getTime() < newValue.getTime()) {
			return true;
		}
		return false;
	}

	public boolean lessThan(double newValue) throws Exception {
		if (getDouble() < newValue) {
			return true;
		}
		return false;
	}

	/**
	 * Lexicographic, case-sensitive comparison by character code, so "10" is less than "9".
	 */
	public boolean lessThan(String newValue) throws Exception {
		if (getString().compareTo(newValue) < 0) {
			return true;
		}
		return false;
	}

	/**
	 * Dispatches on this side's kind and coerces the other side to it, so STRING "10" < 9 compares
	 * "10" with "9" and is true. A BOOLEAN left side is reported, and EMPTY, arrays and objects
	 * give false.
	 */
	public boolean lessThan(Variant newValue) throws Exception {
		if (varType == VarType.BOOLEAN) {
			this.reportError(new TypeMismatchException());
			return false;
		} else if (varType == VarType.DATE) {
			return this.lessThan(newValue.getDate());
		} else if (varType == VarType.DOUBLE) {
			return this.lessThan(newValue.getDouble());
		} else if (varType == VarType.STRING) {
			return this.lessThan(newValue.toString());
		}
		return false;
	}

	/**
	 * 算术运算符。
	 */
	public Variant minus(boolean newValue) throws Exception {
		// Subtracting True, which counts as -1, adds 1.
		if (newValue) {
			return plus(1.0);
		} else {
			return plus(0.0);
		}
	}

	/**
	 * DATE minus date: whole days between the two instants, the millisecond difference divided
	 * with truncation toward zero, so 36 hours gives 1. This side needs a date part.
	 */
	public Variant minus(Date newValue) throws Exception {
		if (varType == VarType.DATE && hasDatePart) {
			Variant ret = new Variant(computingContext);
			ret.copy(this);
			ret.varType = VarType.DOUBLE;
			Calendar cRet = Calendar.getInstance();
			cRet.setTime(ret.dateValue);
			Calendar cDes = Calendar.getInstance();
			cDes.setTime(newValue);

			ret.doubleValue = (cRet.getTimeInMillis() - cDes.getTimeInMillis()) / 1000 / 24 / 3600;
			return ret;
		} else {
			this.reportError(new TypeMismatchException());
			return this;
		}
	}

	/**
	 * Delegates to plus with the negated value.
	 */
	public Variant minus(double newValue) throws Exception {
		return plus(-1.0 * newValue);
	}

	/**
	 * Text on the right is a number. For a DATE with a date part it is a day count, fractions
	 * included, so "0.5" moves back 12 hours; a time-only DATE is reported. Text on the left is
	 * subtracted numerically, EMPTY gives the negation, and True counts as -1, so True - "2" gives
	 * -3.
	 */
	public Variant minus(String newValue) throws Exception {
		if (varType == VarType.DOUBLE || varType == VarType.BOOLEAN
				|| varType == VarType.STRING || varType == VarType.EMPTY
				|| varType == VarType.DATE) {
			Variant ret = new Variant(computingContext);
			ret.copy(this);
			if (varType == VarType.DATE) {
				if (hasDatePart) {
					ret.dateValue
							.setTime((long) (ret.dateValue.getTime() - Double
									.parseDouble(newValue) * 1000 * 86400));
				} else {
					this.reportError(new TypeMismatchException());
					return this;
				}
			} else if (varType == VarType.DOUBLE) {
				ret.doubleValue -= parseDouble(newValue);
			} else if (varType == VarType.EMPTY) {
				ret.varType = VarType.DOUBLE;
				ret.doubleValue = -1.0 * parseDouble(newValue);
			} else if (varType == VarType.STRING) {
				ret.varType = VarType.DOUBLE;
				ret.doubleValue = parseDouble(ret.stringValue)
						- parseDouble(newValue);
			} else if (varType == VarType.BOOLEAN) {
				ret.varType = VarType.DOUBLE;
				if (ret.boolValue) {
					ret.doubleValue = -1.0 * parseDouble(newValue) - 1.0;
				} else {
					ret.doubleValue = -1.0 * parseDouble(newValue);
				}
			} else {
				this.reportError(new TypeMismatchException());
				return this;
			}
			return ret;
		} else {
			this.reportError(new TypeMismatchException());
			return this;
		}
	}

	/**
	 * Dispatches on the right side's kind. DATE minus DATE needs both date parts and gives days; a
	 * DATE subtracted from a non-DATE is reported.
	 */
	public Variant minus(Variant v) throws Exception {
		if (varType == VarType.DOUBLE || varType == VarType.BOOLEAN
				|| varType == VarType.STRING || varType == VarType.EMPTY
				|| varType == VarType.DATE) {
			Variant ret = new Variant(computingContext);
			ret.copy(this);
			if (v.varType == VarType.BOOLEAN) {
				ret = ret.minus(v.boolValue);
			} else if (v.varType == VarType.DOUBLE) {
				ret = ret.minus(v.doubleValue);
			} else if (v.varType == VarType.DATE) {
				if (ret.varType != VarType.DATE) {
					this.reportError(new TypeMismatchException());
					return this;
				}
				if (ret.hasDatePart && v.hasDatePart) {
					ret = ret.minus(v.dateValue);
				} else {
					this.reportError(new TypeMismatchException());
					return this;
				}
			} else if (v.varType == VarType.STRING) {
				ret = ret.minus(v.stringValue);
			} else if (v.varType == VarType.EMPTY) {
				// Empty - Empty subtracts 0.0 from Empty and gives a DOUBLE zero; for any other
				// left side an EMPTY right side returns the unchanged copy.
				if (varType == VarType.EMPTY) {
					ret.setValue(0.0);
					return this.minus(ret);
				}
			} else {
				this.reportError(new TypeMismatchException());
				return this;
			}
			return ret;
		} else {
			this.reportError(new TypeMismatchException());
			return this;
		}
	}

	/**
	 * 大于比较运算符。
	 */
	public boolean moreThan(Date newValue) throws Exception {
		// Mirrors lessThan: null on either side gives false, and any left kind is coerced.
		Date myValue = getDate();
		if (myValue != null && newValue != null
				&& myValue.getTime() > newValue.getTime()) {
			return true;
		}
		return false;
	}

	public boolean moreThan(double newValue) throws Exception {
		if (getDouble() > newValue) {
			return true;
		}
		return false;
	}

	public boolean moreThan(String newValue) throws Exception {
		if (getString().compareTo(newValue) > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Mirrors lessThan(Variant): the right side is coerced to this side's kind, a BOOLEAN left is
	 * reported, and EMPTY, arrays and objects give false.
	 */
	public boolean moreThan(Variant newValue) throws Exception {
		if (varType == VarType.BOOLEAN) {
			this.reportError(new TypeMismatchException());
			return false;
		} else if (varType == VarType.DATE) {
			return this.moreThan(newValue.getDate());
		} else if (varType == VarType.DOUBLE) {
			return this.moreThan(newValue.getDouble());
		} else if (varType == VarType.STRING) {
			return this.moreThan(newValue.toString());
		}
		return false;
	}

	/**
	 * True counts as -1 and False as 0 on either side: 3 * True gives -3 and True * True gives 1.
	 */
	public Variant multiply(boolean newValue) throws Exception {
		if (varType == VarType.DOUBLE || varType == VarType.BOOLEAN
				|| varType == VarType.STRING || varType == VarType.EMPTY) {
			Variant ret = new Variant(computingContext);
			ret.copy(this);
			ret.varType = VarType.DOUBLE;
			if (varType == VarType.DOUBLE) {
				ret.doubleValue *= newValue ? -1 : 0;
			} else if (varType == VarType.BOOLEAN) {
				ret.doubleValue = (ret.boolValue ? -1 : 0)
						* (newValue ? -1 : 0);
			} else if (varType == VarType.STRING) {
				ret.doubleValue = parseDouble(ret.stringValue)
						* (newValue ? -1 : 0);
			} else if (varType == VarType.EMPTY) {
				ret.doubleValue = 0;
			} else {
				this.reportError(new TypeMismatchException());
				return this;
			}
			return ret;
		} else {
			this.reportError(new TypeMismatchException());
			return this;
		}
	}

	/**
	 * Returns a new DOUBLE; a BOOLEAN left counts as -1 or 0, text is parsed with the currency
	 * fallback, and EMPTY gives 0.
	 */
	public Variant multiply(double newValue) throws Exception {
		if (varType == VarType.DOUBLE || varType == VarType.BOOLEAN
				|| varType == VarType.STRING || varType == VarType.EMPTY) {
			Variant ret = new Variant(computingContext);
			ret.copy(this);
			ret.varType = VarType.DOUBLE;
			if (varType == VarType.DOUBLE) {
				ret.doubleValue *= newValue;
			} else if (varType == VarType.BOOLEAN) {
				ret.doubleValue = (ret.boolValue ? -1 : 0) * newValue;
			} else if (varType == VarType.STRING) {
				ret.doubleValue = parseDouble(ret.stringValue) * newValue;
			} else if (varType == VarType.EMPTY) {
				ret.doubleValue = 0;
			} else {
				this.reportError(new TypeMismatchException());
				return this;
			}
			return ret;
		} else {
			this.reportError(new TypeMismatchException());
			return this;
		}
	}

	public Variant multiply(String newValue) throws Exception {
		return multiply(parseDouble(newValue));
	}

	/**
	 * Dispatches on the right side's kind; a DATE is rejected and EMPTY gives 0.
	 */
	public Variant multiply(Variant v) throws Exception {
		if (varType == VarType.DOUBLE || varType == VarType.BOOLEAN
				|| varType == VarType.STRING || varType == VarType.EMPTY) {
			Variant ret = new Variant(computingContext);
			ret.copy(this);
			if (v.varType == VarType.BOOLEAN) {
				ret = ret.multiply(v.boolValue);
			} else if (v.varType == VarType.DOUBLE) {
				ret = ret.multiply(v.doubleValue);
			} else if (v.varType == VarType.DATE) {
				this.reportError(new TypeMismatchException());
				return this;
			} else if (v.varType == VarType.STRING) {
				ret = ret.multiply(v.stringValue);
			} else if (v.varType == VarType.EMPTY) {
				ret.varType = VarType.DOUBLE;
				ret.doubleValue = 0;
			} else {
				this.reportError(new TypeMismatchException());
				return this;
			}
			return ret;
		} else {
			this.reportError(new TypeMismatchException());
			return this;
		}
	}

	/**
	 * Not运算符。
	 */
	public Variant not() throws Exception {
		// Not: booleans and true-or-false text give the BOOLEAN opposite. Numeric text is rounded
		// half to even and complemented, so "2.5" gives ~2 = -3. Other kinds are truncated, not
		// rounded, so 2.7 gives ~2 = -3 and EMPTY gives ~0 = -1.
		Variant ret = new Variant(computingContext);

		if (varType == VarType.BOOLEAN
				|| (varType == VarType.STRING && (stringValue
						.equalsIgnoreCase("true") || stringValue
						.equalsIgnoreCase("false")))) {
			boolean myValue = boolValue;
			if (varType == VarType.STRING) {
				myValue = stringValue.equalsIgnoreCase("true");
			}
			ret.varType = VarType.BOOLEAN;
			ret.boolValue = !myValue;
		} else if (varType == VarType.STRING) {
			long myValue = (long) round(parseDouble(stringValue));
			ret.varType = VarType.DOUBLE;
			ret.doubleValue = ~myValue;
		} else {
			ret.varType = VarType.DOUBLE;
			ret.doubleValue = ~(long) getDouble();
		}
		return ret;
	}

	/**
	 * Equal-or-less; short-circuiting skips lessThan, and any error it would report, when the
	 * values are already equal. The other notGT overloads follow the same pattern.
	 */
	public boolean notGT(Date newValue) throws Exception {
		if (equal(newValue) || lessThan(newValue)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean notGT(double newValue) throws Exception {
		if (equal(newValue) || lessThan(newValue)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean notGT(String newValue) throws Exception {
		if (equal(newValue) || lessThan(newValue)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean notGT(Variant newValue) throws Exception {
		if (equal(newValue) || lessThan(newValue)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Equal-or-greater, built the same way from equal and moreThan.
	 */
	public boolean notLT(Date newValue) throws Exception {
		if (equal(newValue) || moreThan(newValue)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean notLT(double newValue) throws Exception {
		if (equal(newValue) || moreThan(newValue)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean notLT(String newValue) throws Exception {
		if (equal(newValue) || moreThan(newValue)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean notLT(Variant newValue) throws Exception {
		if (equal(newValue) || moreThan(newValue)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Only named variants register; the unnamed results built by the operators are not registered
	 * here.
	 */
	private void onSetComputingContext(ComputingContext computingContext) {
		this.computingContext = computingContext;
		if (varName != null) {
			computingContext.registerVariant(this);
		}
	}

	/**
	 * Or运算符。
	 */
	public Variant or(Variant dest) throws Exception {
		// Or: mirrors And. With boolean operands the result is a BOOLEAN; otherwise it is the
		// bitwise Or of whole numbers with a boolean left side counted as 1. Examples: True Or
		// False is True, "12" Or 3 is 15, and True Or 2 is 1 | 2 = 3.
		Variant ret = new Variant(computingContext);
		if (varType == VarType.BOOLEAN
				|| (varType == VarType.STRING && (stringValue
						.equalsIgnoreCase("true") || stringValue
						.equalsIgnoreCase("false")))) {
			boolean myValue = boolValue;
			if (varType == VarType.STRING) {
				myValue = stringValue.equalsIgnoreCase("true");
			}

			if (dest.varType == VarType.STRING
					|| dest.varType == VarType.BOOLEAN) {
				if ((dest.varType == VarType.BOOLEAN && dest.boolValue == true)
						|| dest.stringValue.equalsIgnoreCase("true")) {
					ret.varType = VarType.BOOLEAN;
					ret.boolValue = true;
				} else if ((dest.varType == VarType.BOOLEAN && dest.boolValue == false)
						|| dest.stringValue.equalsIgnoreCase("false")) {
					ret.varType = VarType.BOOLEAN;
					ret.boolValue = myValue;
				} else {
					long destValue = (long) round(Double
							.parseDouble(dest.stringValue));
					ret.varType = VarType.DOUBLE;
					ret.doubleValue = (myValue ? 1 : 0) | destValue;
				}
			} else {
				ret.varType = VarType.DOUBLE;
				// The right side is truncated by the cast here, not rounded.
				ret.doubleValue = (long) (myValue ? 1 : 0)
						| (long) dest.getDouble();
			}

		} else if (varType == VarType.STRING) {
			long myValue = (long) round(parseDouble(stringValue));
			long destValue = (long) round(dest.getDouble());
			ret.varType = VarType.DOUBLE;
			ret.doubleValue = myValue | destValue;
		} else {
			ret.varType = VarType.DOUBLE;
			ret.doubleValue = (long) round(getDouble())
					| (long) round(dest.getDouble());
		}
		return ret;
	}

	/**
	 * Adding True, which counts as -1, subtracts 1.
	 */
	public Variant plus(boolean newValue) throws Exception {
		if (newValue) {
			return plus(-1.0);
		} else {
			return plus(0.0);
		}
	}

	/**
	 * A number-like value plus a date gives a new DATE with the date part set. A DOUBLE or numeric
	 * text is a day count with fractions, so 1.5 plus a date moves it 36 hours later; True moves
	 * it one day earlier, and EMPTY or False leave it as is. A DATE on the left is reported here.
	 */
	public Variant plus(Date newValue) throws Exception {
		if (varType == VarType.DOUBLE || varType == VarType.BOOLEAN
				|| varType == VarType.STRING || varType == VarType.EMPTY) {
			Variant ret = new Variant(computingContext);
			ret.copy(this);
			if (varType == VarType.DATE) {
				if ((ret.hasDatePart && !ret.hasTimePart)
						|| (!ret.hasDatePart && ret.hasTimePart)) {
					Calendar cRet = Calendar.getInstance();
					cRet.setTime(ret.dateValue);
					Calendar cDes = Calendar.getInstance();
					cDes.setTime(newValue);

					if (ret.hasDatePart) {
						cRet.set(Calendar.HOUR_OF_DAY, cDes
								.get(Calendar.HOUR_OF_DAY));
						cRet.set(Calendar.MINUTE, cDes.get(Calendar.MINUTE));
						cRet.set(Calendar.SECOND, cDes.get(Calendar.SECOND));
						ret.dateValue = cRet.getTime();

						ret.hasTimePart = true;
					}
					if (ret.hasTimePart) {
						cRet.set(Calendar.YEAR, cDes.get(Calendar.YEAR));
						cRet.set(Calendar.MONTH, cDes.get(Calendar.MONTH));
						cRet.set(Calendar.DATE, cDes.get(Calendar.DATE));
						ret.dateValue = cRet.getTime();

						ret.hasDatePart = true;
					}
					return ret;
				} else {
					this.reportError(new TypeMismatchException());
					return this;
				}
			} else if (varType == VarType.DOUBLE) {
				ret.varType = VarType.DATE;
				ret.hasDatePart = true;
				ret.dateValue
						.setTime((long) (newValue.getTime() + ret.doubleValue
								* 1000 * 86400));
				return ret;
			} else if (varType == VarType.EMPTY) {
				ret.varType = VarType.DATE;
				ret.hasDatePart = true;
				ret.dateValue.setTime(newValue.getTime());
				return ret;
			} else if (varType == VarType.STRING) {
				// Parsed without the currency fallback.
				ret.dateValue
						.setTime((long) (newValue.getTime() + Double
								.parseDouble(stringValue) * 1000 * 86400));
				ret.varType = VarType.DATE;
				ret.hasDatePart = true;
				return ret;
			} else if (varType == VarType.BOOLEAN) {
				ret.varType = VarType.DATE;
				if (ret.boolValue) {
					ret.dateValue.setTime(newValue.getTime() - 86400 * 1000);
				} else {
					ret.dateValue.setTime(newValue.getTime());
				}
				ret.hasDatePart = true;
				return ret;
			} else {
				this.reportError(new TypeMismatchException());
				return this;
			}
		} else {
			this.reportError(new TypeMismatchException());
			return this;
		}
	}

	/**
	 * A DATE with a date part moves by the day count, fractions included, so adding 0.5 moves it
	 * 12 hours. A time-only DATE keeps its time of day, as epoch milliseconds modulo one day, adds
	 * the day count to that and gains a date part. Text is added numerically with empty text as 0,
	 * EMPTY gives the value itself, and True counts as -1.
	 */
	public Variant plus(double newValue) throws Exception {
		if (varType == VarType.DOUBLE || varType == VarType.BOOLEAN
				|| varType == VarType.STRING || varType == VarType.EMPTY
				|| varType == VarType.DATE) {
			Variant ret = new Variant(computingContext);
			ret.copy(this);
			if (varType == VarType.DATE) {
				if (hasDatePart) {
					ret.dateValue
							.setTime((long) (ret.dateValue.getTime() + newValue
									* 1000 * 86400));
				} else {
					ret.hasDatePart = true;
					ret.dateValue
							.setTime((long) (ret.dateValue.getTime()
									% (86400 * 1000) + newValue * 1000 * 86400));
					return ret;
				}
			} else if (varType == VarType.DOUBLE) {
				ret.doubleValue += newValue;
			} else if (varType == VarType.EMPTY) {
				ret.varType = VarType.DOUBLE;
				ret.doubleValue = newValue;
			} else if (varType == VarType.STRING) {
				ret.doubleValue = this.getDouble() + newValue;
				ret.varType = VarType.DOUBLE;
			} else if (varType == VarType.BOOLEAN) {
				ret.varType = VarType.DOUBLE;
				if (ret.boolValue) {
					ret.doubleValue = newValue - 1.0;
				} else {
					ret.doubleValue = newValue;
				}
			} else {
				this.reportError(new TypeMismatchException());
				return this;
			}
			return ret;
		} else {
			this.reportError(new TypeMismatchException());
			return this;
		}
	}

	/**
	 * Text on the right joins text on the left, so "1" + "2" gives "12", and EMPTY + text gives
	 * the text. For numbers and booleans the text is a number, and for a DATE with a date part it
	 * is a day count; a time-only DATE is reported.
	 */
	public Variant plus(String newValue) throws Exception {
		if (varType == VarType.DOUBLE || varType == VarType.BOOLEAN
				|| varType == VarType.STRING || varType == VarType.EMPTY
				|| varType == VarType.DATE) {
			Variant ret = new Variant(computingContext);
			ret.copy(this);
			if (varType == VarType.DATE) {
				if (hasDatePart) {
					ret.dateValue
							.setTime((long) (ret.dateValue.getTime() + Double
									.parseDouble(newValue) * 1000 * 86400));
				} else {
					this.reportError(new TypeMismatchException());
					return this;
				}
			} else if (varType == VarType.DOUBLE) {
				ret.doubleValue += parseDouble(newValue);
			} else if (varType == VarType.EMPTY) {
				ret.varType = VarType.STRING;
				ret.stringValue = newValue;
			} else if (varType == VarType.STRING) {
				ret.stringValue = ret.stringValue.concat(newValue);
			} else if (varType == VarType.BOOLEAN) {
				ret.varType = VarType.DOUBLE;
				if (ret.boolValue) {
					ret.doubleValue = parseDouble(newValue) - 1.0;
				} else {
					ret.doubleValue = parseDouble(newValue);
				}
			} else {
				this.reportError(new TypeMismatchException());
				return this;
			}
			return ret;
		} else {
			this.reportError(new TypeMismatchException());
			return this;
		}
	}

	/**
	 * Dispatches on the right side's kind; a date added to a non-DATE goes to plus(Date).
	 */
	public Variant plus(Variant v) throws Exception {
		if (varType == VarType.DOUBLE || varType == VarType.BOOLEAN
				|| varType == VarType.STRING || varType == VarType.EMPTY
				|| varType == VarType.DATE) {
			Variant ret = new Variant(computingContext);
			ret.copy(this);
			if (v.varType == VarType.BOOLEAN) {
				ret = ret.plus(v.boolValue);
			} else if (v.varType == VarType.DOUBLE) {
				ret = ret.plus(v.doubleValue);
			} else if (v.varType == VarType.DATE) {
				if (ret.varType != VarType.DATE) {
					ret = ret.plus(v.dateValue);
					return ret;
				}
				// Two dates can be added only when one is date only and the other time only. The
				// result takes the calendar day from one and the hours, minutes and seconds from
				// the other, keeps the left side's milliseconds and has both parts set: a
				// date-only day plus 08:30 gives that day at 08:30:00.
				if ((ret.hasDatePart && v.hasTimePart && !ret.hasTimePart && !v.hasDatePart)
						|| (!ret.hasDatePart && !v.hasTimePart
								&& ret.hasTimePart && v.hasDatePart)) {
					Calendar cRet = Calendar.getInstance();
					cRet.setTime(ret.dateValue);
					Calendar cDes = Calendar.getInstance();
					cDes.setTime(v.dateValue);
					if (ret.hasDatePart) {
						cRet.set(Calendar.HOUR_OF_DAY, cDes
								.get(Calendar.HOUR_OF_DAY));
						cRet.set(Calendar.MINUTE, cDes.get(Calendar.MINUTE));
						cRet.set(Calendar.SECOND, cDes.get(Calendar.SECOND));
						ret.dateValue = cRet.getTime();
					}
					if (ret.hasTimePart) {
						cRet.set(Calendar.YEAR, cDes.get(Calendar.YEAR));
						cRet.set(Calendar.MONTH, cDes.get(Calendar.MONTH));
						cRet.set(Calendar.DATE, cDes.get(Calendar.DATE));
						ret.dateValue = cRet.getTime();
					}
					ret.hasDatePart = true;
					ret.hasTimePart = true;
					return ret;
				} else {
					this.reportError(new TypeMismatchException());
					return this;
				}
			} else if (v.varType == VarType.STRING) {
				ret = ret.plus(v.stringValue);
			} else if (v.varType == VarType.EMPTY) {
				// Empty + Empty adds 0.0 to Empty and gives a DOUBLE zero; for any other left side
				// an EMPTY right side returns the unchanged copy.
				if (varType == VarType.EMPTY) {
					ret.setValue(0.0);
					return this.plus(ret);
				}
			} else {
				this.reportError(new TypeMismatchException());
				return this;
			}
			return ret;
		} else {
			this.reportError(new TypeMismatchException());
			return this;
		}
	}

	/**
	 * Returns a new DOUBLE from Math.pow with True counted as -1. A NaN result, as from a negative
	 * base with a fractional exponent, is reported; infinite results, such as 0 to the power -1,
	 * are returned. EMPTY gives 0 for any exponent.
	 */
	public Variant power(double newValue) throws Exception {
		if (varType == VarType.DOUBLE || varType == VarType.STRING
				|| varType == VarType.EMPTY || varType == VarType.BOOLEAN) {
			Variant ret = new Variant(computingContext);
			ret.copy(this);
			ret.varType = VarType.DOUBLE;
			if (varType == VarType.DOUBLE) {
				ret.doubleValue = Math.pow(ret.doubleValue, newValue);
				if (Double.isNaN(ret.doubleValue)) {
					this.reportError(new TypeMismatchException());
					return this;
				}
			} else if (varType == VarType.BOOLEAN) {
				ret.doubleValue = Math.pow(ret.boolValue ? -1 : 0, newValue);
				if (Double.isNaN(ret.doubleValue)) {
					this.reportError(new TypeMismatchException());
					return this;
				}
			} else if (varType == VarType.STRING) {
				ret.doubleValue = Math
						.pow(parseDouble(ret.stringValue), newValue);
				if (Double.isNaN(ret.doubleValue)) {
					this.reportError(new TypeMismatchException());
					return this;
				}
			} else if (varType == VarType.EMPTY) {
				ret.doubleValue = 0;
			} else {
				this.reportError(new TypeMismatchException());
				return this;
			}
			return ret;
		} else {
			this.reportError(new TypeMismatchException());
			return this;
		}
	}

	/**
	 * The exponent text is parsed with the currency fallback; non-numeric text throws.
	 */
	public Variant power(String newValue) throws Exception {
		return power(parseDouble(newValue));
	}

	/**
	 * Dispatches on the exponent's kind. BOOLEAN and DATE exponents are rejected, and an EMPTY
	 * exponent gives 1, as for a power of 0.
	 */
	public Variant power(Variant v) throws Exception {
		if (varType == VarType.DOUBLE || varType == VarType.BOOLEAN
				|| varType == VarType.STRING || varType == VarType.EMPTY) {
			Variant ret = new Variant(computingContext);
			ret.copy(this);
			if (v.varType == VarType.BOOLEAN) {
				this.reportError(new TypeMismatchException());
				return this;
			} else if (v.varType == VarType.DOUBLE) {
				ret = ret.power(v.doubleValue);
			} else if (v.varType == VarType.DATE) {
				this.reportError(new TypeMismatchException());
				return this;
			} else if (v.varType == VarType.STRING) {
				ret = ret.power(v.stringValue);
			} else if (v.varType == VarType.EMPTY) {
				ret.varType = VarType.DOUBLE;
				ret.doubleValue = 1;
			} else {
				this.reportError(new TypeMismatchException());
				return this;
			}
			return ret;
		} else {
			this.reportError(new TypeMismatchException());
			return this;
		}
	}

	/**
	 * Like dimVariant but puts the fixed-size flag back afterwards, so a dynamic array stays
	 * resizable. A fixed array still fails, because dimVariant refuses before the flag is
	 * restored.
	 */
	public Variant redimVariant(int[] ubounds,
			ComputingContext computingContext, boolean preserve)
			throws Exception {
		boolean isDimed = isDimedArray;
		dimVariant(ubounds, computingContext, preserve);
		isDimedArray = isDimed;
		return this;
	}

	/**
	 * With a context, the error is handed over and the caller goes on, usually returning this,
	 * null or false; without one it is thrown, as for elements built by the no-argument
	 * constructor.
	 */
	public void reportError(Exception e) throws Exception {
		if (computingContext == null) {
			throw e;
		} else {
			computingContext.reportError(e);
		}
	}

	/**
	 * 设置数组元素当前值。
	 * 
	 * @param args
	 *            数组下标，最后一个元素为数组元素新值。
	 */
	public void setElementAt(Variant[] args) throws Exception {
		// The last argument is the new value and all before it are indexes, so at least two are
		// needed. For an object, all arguments go to its default property.
		if (varType == VarType.ARRAY || varType == VarType.OBJECT) {
			if (varType == VarType.ARRAY) {
				if (args == null || args.length < 2) {
					this.reportError(new Exception("数组下标无效，变量："
							+ varName));
					return;
				}
				setElementAt(args, 0, args.length - 2, args[args.length - 1]);
			} else {
				setObjectProperty("", args);
			}
		} else {
			this.reportError(new TypeMismatchException());
			return;
		}
	}

	/**
	 * Walks the indexes from start to end, one array level each, and stores into the slot picked
	 * by the last. Indexes are truncated as in getElementAt; a slot that is still an array means
	 * too few indexes, and running out of array levels gives a mismatch.
	 */
	private void setElementAt(Variant[] indexes, int start, int end,
			Variant newValue) throws Exception {
		if (varType != VarType.ARRAY) {
			this.reportError(new TypeMismatchException());
			return;
		}
		int index = (int) indexes[start].getDouble();
		// 下标越界。
		if (index < 0 || index > arrayUBound) {
			this.reportError(new Exception("数组下标越界：" + index
					+ ", 变量：" + varName));
			return;
		}
		Variant var = arrayValue[index];
		// 设置值。
		if (start == end) {
			if (var.varType == VarType.ARRAY) {
				this.reportError(new Exception("数组下标越界, 变量："
						+ var.varName));
				return;
			}
			// setValue copies the new value into the existing element, so the element keeps its
			// name and later changes to the source do not reach it.
			arrayValue[index].setValue(newValue);
		}
		// 继续迭代。
		else {
			var.setElementAt(indexes, start + 1, end, newValue);
		}
	}

	/**
	 * Sets an OBJECT to Nothing: releases the reference but keeps the OBJECT kind, so isNull then
	 * returns true and setObject accepts a new object.
	 */
	public Variant setNothing() throws Exception {
		if (varType != VarType.OBJECT) {
			this.reportError(new TypeMismatchException());
			return this;
		}
		if (comObj != null && comObj instanceof Closable) {
			((Closable) comObj).release();
		}
		comObj = null;
		return this;
	}

	/**
	 * Accepts only EMPTY or Nothing; a live reference has to be cleared with setNothing first. No
	 * addRef is made here, unlike copy, and a Closable object is registered when a context is
	 * attached.
	 */
	public void setObject(IDispatch newObj) throws Exception {
		if (varType != VarType.EMPTY
				&& !(varType == VarType.OBJECT && comObj == null)) {
			this.reportError(new TypeMismatchException());
			return;
		}

		varType = VarType.OBJECT;
		comObj = newObj;
		if (comObj != null && comObj instanceof Closable
				&& computingContext != null) {
			computingContext.registerVariant(this);
		}
	}

	/**
	 * Sets a property on the held object, turning the four listed failures into reported errors
	 * that name the property.
	 */
	public void setObjectProperty(String propertyName, Variant[] args)
			throws Exception {
		if (isObject() == false) {
			this.reportError(new TypeMismatchException());
			return;
		}
		try {
			comObj.setProperty(propertyName, args);
		} catch (NoSuchMethodException nsme) {
			this.reportError(new Exception("属性[" + propertyName
					+ "]不存在。"));
		} catch (InvalidParameterCountException ipce) {
			this.reportError(new Exception("设置属性[" + propertyName
					+ "]参数个数不正确。", ipce));
		} catch (InvalidParameterException ipe) {
			this.reportError(new Exception("设置属性[" + propertyName
					+ "]参数无效，参数名：" + ipe.paramName + ", 参数值："
					+ ipe.paramValue, ipe));
		} catch (TypeMismatchException tme) {
			this.reportError(new Exception("设置属性[" + propertyName
					+ "]参数无效，类型不匹配。", tme));
		}
	}

	/**
	 * The typed setValue overloads refuse a fixed array or a live object, then clear the old value
	 * with init and store the new one in place, returning this.
	 */
	public Variant setValue(boolean newValue) throws Exception {
		if (canOverwrite() == false) {
			this.reportError(new TypeMismatchException());
			return this;
		}
		init();
		varType = VarType.BOOLEAN;
		boolValue = newValue;
		return this;
	}

	/**
	 * Copies the instant into this variant's own Date, and sets both part flags, as the Date
	 * constructor does.
	 */
	public Variant setValue(Date newValue) throws Exception {
		if (canOverwrite() == false) {
			this.reportError(new TypeMismatchException());
			return this;
		}
		init();
		varType = VarType.DATE;
		dateValue.setTime(newValue.getTime());
		hasDatePart = true;
		hasTimePart = true;
		return this;
	}

	public Variant setValue(double newValue) throws Exception {
		if (canOverwrite() == false) {
			this.reportError(new TypeMismatchException());
			return this;
		}
		init();
		varType = VarType.DOUBLE;
		doubleValue = newValue;
		return this;
	}

	public Variant setValue(String newValue) throws Exception {
		if (canOverwrite() == false) {
			this.reportError(new TypeMismatchException());
			return this;
		}
		init();
		varType = VarType.STRING;
		stringValue = newValue;
		return this;
	}

	/**
	 * Delegates to copy, whose rules differ from canOverwrite: an object with a live reference can
	 * take another object, which releases the old one, and a null source changes nothing.
	 */
	public Variant setValue(Variant newValue) throws Exception {
		copy(newValue);
		return this;
	}

	/**
	 * Same as getString but a thrown error becomes empty text; when a context absorbs the error
	 * for an array or object, getString returns null and so does this.
	 */
	@Override
	public String toString() {
		try {
			return getString();
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Xor: mirrors And. With boolean operands the result is a BOOLEAN; otherwise it is the bitwise
	 * Xor of whole numbers with a boolean left side counted as 1. Examples: True Xor True is
	 * False, True Xor "3" is 1 ^ 3 = 2, and "6" Xor 3 is 5.
	 */
	public Variant xor(Variant dest) throws Exception {
		Variant ret = new Variant(computingContext);
		if (varType == VarType.BOOLEAN
				|| (varType == VarType.STRING && (stringValue
						.equalsIgnoreCase("true") || stringValue
						.equalsIgnoreCase("false")))) {
			boolean myValue = boolValue;
			if (varType == VarType.STRING) {
				myValue = stringValue.equalsIgnoreCase("true");
			}

			if (dest.varType == VarType.STRING
					|| dest.varType == VarType.BOOLEAN) {
				if ((dest.varType == VarType.BOOLEAN && dest.boolValue == true)
						|| dest.stringValue.equalsIgnoreCase("true")) {
					ret.varType = VarType.BOOLEAN;
					ret.boolValue = !myValue;
				} else if ((dest.varType == VarType.BOOLEAN && dest.boolValue == false)
						|| dest.stringValue.equalsIgnoreCase("false")) {
					ret.varType = VarType.BOOLEAN;
					ret.boolValue = myValue;
				}
				// 特殊处理。
				else {
					long destValue = (long) round(Double
							.parseDouble(dest.stringValue));
					ret.varType = VarType.DOUBLE;
					ret.doubleValue = (myValue ? 1 : 0) ^ destValue;
				}
			} else {
				ret.varType = VarType.DOUBLE;
				ret.doubleValue = (long) (myValue ? 1 : 0)
						^ (long) dest.getDouble();
			}
		} else if (varType == VarType.STRING) {
			long myValue = (long) round(parseDouble(stringValue));
			long destValue = (long) round(dest.getDouble());
			ret.varType = VarType.DOUBLE;
			ret.doubleValue = myValue ^ destValue;
		} else {
			ret.varType = VarType.DOUBLE;
			ret.doubleValue = (long) round(getDouble())
					^ (long) round(dest.getDouble());
		}
		return ret;
	}

}
