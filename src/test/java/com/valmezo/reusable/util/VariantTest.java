/*
 * Exercises Variant conversions, arithmetic and bitwise operators, dates, arrays and object
 * values. The context only collects reported errors, so misuse shows up as a growing errors list
 * rather than an exception, except when the context is null.
 */
package com.valmezo.reusable.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valmezo.reusable.comobj.DummyComponent;
import com.valmezo.reusable.comobj.service.ComputingContext;
import com.valmezo.reusable.comobj.service.SLEEComponentContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class VariantTest {
	final List<Exception> errors = new ArrayList<Exception>();
	final ComputingContext cc = new ComputingContext() {
		public SLEEComponentContext getSLEEComponentContext() { return null; }
		public Variant getVariant(String varName) { return null; }
		public void registerVariant(Variant vTo) { }
		public void clear() { }
		public int getCurrentLine() { return 0; }
		public void setCurrentLine(int line) { }
		public void reportError(Exception ex) { errors.add(ex); }
	};

	Variant v(Object o) throws Exception {
		return o instanceof String ? new Variant((String) o, cc)
				: o instanceof Boolean ? new Variant((Boolean) o, cc) : new Variant(((Number) o).doubleValue(), cc);
	}

	@Test
	void conversions() throws Exception {
		assertTrue(v("TRUE").getBoolean());
		assertFalse(v("0").getBoolean());
		// Boolean true converts to -1, and a value within a tiny distance of an integer prints as
		// that integer.
		assertEquals(-1, v(true).getDouble());
		assertEquals(0, v("").getDouble());
		assertEquals("3", v(3.0000001).getString());
		assertEquals("2.5", v(2.5).getString());
		// Halves round to the even neighbour: 2.5 goes to 2, -2.5 to -2, and 1.25 to 1.2.
		assertEquals(2, Variant.round(2.5));
		assertEquals(-2, Variant.round(-2.5));
		assertEquals(1.2, Variant.round(1.25, 1));
		assertFalse(Variant.isInteger(1e20));
		assertThrows(NumberFormatException.class, () -> v("abc").getDouble());
	}

	@Test
	void arithmeticAndComparisonAcrossTypes() throws Exception {
		// Two texts concatenate, while a number plus a text adds: 1 + 2 = 3. True + 1 is -1 + 1 =
		// 0.
		assertEquals("12", v("1").plus("2").getString());
		assertEquals(3, v(1).plus(v("2")).getDouble());
		assertEquals(0, v(true).plus(1.0).getDouble());
		Variant empty = new Variant(cc);
		assertEquals(Variant.VarType.DOUBLE, empty.plus(new Variant(cc)).varType);
		assertEquals(5, v(6).xor(v(3)).getDouble());
		assertEquals(-1, v(3).minus(4.0).getDouble());
		assertEquals(12, v("3").multiply(v(4)).getDouble());
		// Comparison follows the left operand: the text "10" sorts before "9", while the number 10
		// is not less than 9.
		assertTrue(v("10").lessThan(v(9)));
		assertFalse(v(10).lessThan(v("9")));
		assertTrue(v(1).equal(v("1")));
		assertFalse(empty.equal(empty));
		v(true).lessThan(v(1));
		assertEquals(TypeMismatchException.class, errors.get(0).getClass());
	}

	@Test
	void textOperandsOfAndOrXor() throws Exception {
		// The text "6" acts as the number 6: 6 and 3 is 2, and 6 and true (-1) is 6.
		assertEquals(2, v("6").and(v(3)).getDouble());
		assertEquals(6, v("6").and(v(true)).getDouble());
		assertEquals(0, v("6").and(new Variant(cc)).getDouble());
		assertEquals(7, v("6").or(v(3)).getDouble());
		assertEquals(5, v("6").xor(v(3)).getDouble());
		// The text "True" acts as 1, not -1: 1 and 3 = 1, 1 or 2 = 3, 1 xor 3 = 2.
		assertEquals(1, v("True").and(v(3)).getDouble());
		assertEquals(3, v("True").or(v(2)).getDouble());
		assertEquals(2, v("True").xor(v(3)).getDouble());
	}

	@Test
	void eqvAndImp() throws Exception {
		// eqv is not(a xor b), so not(6 xor 3) = not 5 = -6. imp is (not a) or b, so -7 or 3 = -5.
		assertEquals(-6, v(6).eqv(v(3)).getDouble());
		assertEquals(-5, v(6).imp(v(3)).getDouble());
		// false is 0: not(0 xor 3) = -4, and (not 0) or 3 = -1.
		assertEquals(-4, v(false).eqv(v(3)).getDouble());
		assertEquals(-1, v(false).imp(v(3)).getDouble());
	}

	@Test
	void dates() throws Exception {
		Variant d = v("2024/3/5 10:20:30").convert2Date();
		assertEquals("2024-03-05 10:20:30", d.getString());
		assertEquals("2024-03-06 10:20:30", d.plus(1.0).getString());
		assertEquals(36526.5, v("2000-01-01 12:00:00").convert2Date().getDouble());
		assertEquals("2024-03-05", v("2024年3月5日").convert2Date().getString());
		Variant time = v("08:30").convert2Date();
		assertEquals("08:30:00", time.getString());
		assertEquals("2024-03-05 08:30:00", v("2024-03-05").convert2Date().plus(time).getString());
		assertTrue(d.equal(d.getDate()));
		assertFalse(v("2024-03-05").equal(d.getDate()));
	}

	@Test
	void dateSums() throws Exception {
		Variant empty = new Variant(cc);
		assertEquals("2024-03-05", empty.plus(v("2024-03-05").convert2Date()).getString());
		Variant time = v("08:30").convert2Date();
		Variant sum = time.plus(1.0);
		assertEquals("08:30:00", time.getString());
		// Adding 1.0 returns a new value exactly one day, 86400000 ms, later and leaves the time
		// itself unchanged.
		assertEquals(86400000, sum.getDate().getTime() - time.getDate().getTime());
	}

	@Test
	void badDateTextAndHeldDates() throws Exception {
		Variant d = v("2024-03-05").convert2Date();
		assertEquals(null, v("abc").getDate());
		assertFalse(d.equal(v("abc")));
		assertEquals(2, errors.size());
		Variant e = new Variant(cc);
		e.setValue(d.getDate());
		e.setValue(1.0);
		// Overwriting e after handing it d's Date leaves d printing the same.
		assertEquals("2024-03-05", d.getString());
	}

	@Test
	void dayCountsAndYyyyMMddToDates() throws Exception {
		// Day counts convert both ways, and an eight-digit text reads as yyyyMMdd.
		assertEquals("2026-12-17 12:00:00", v(46373.5).convert2Date().getString());
		Variant d = v("20261217").convert2Date();
		assertEquals("2026-12-17", d.getString());
		assertEquals(46373, d.getDouble());
	}

	@Test
	void arraysDimAndRedim() throws Exception {
		Variant a = new Variant(cc, "a");
		a.dimVariant(new int[] { 2 }, cc, false);
		a.setElementAt(new Variant[] { v(1), v("x") });
		assertEquals("x", a.getElementAt(new Variant[] { v(1) }).getString());
		a.getElementAt(new Variant[] { v(3) });
		a.dimVariant(new int[] { 4 }, cc, false);
		// The out-of-range index 3 and re-dimming the already dimmed array bring the errors to
		// two.
		assertEquals(2, errors.size());
		Variant r = new Variant(cc, "r");
		r.redimVariant(new int[] { 1 }, cc, false);
		r.setElementAt(new Variant[] { v(0), v(7) });
		r.redimVariant(new int[] { 3 }, cc, true);
		// Redim with preserve set raises the upper bound to 3 and keeps element 0.
		assertEquals(3, r.arrayUBound);
		assertEquals(7, r.getElementAt(new Variant[] { v(0) }).getDouble());
		Variant m = new Variant(cc, "m");
		m.dimVariant(new int[] { 1, 1, 1, 1 }, cc, false);
		// A four-dimensional dim is refused as the third error.
		assertEquals(3, errors.size());
	}

	@Test
	void objectsAndNothing() throws Exception {
		Variant o = new Variant(cc);
		DummyComponent d = new DummyComponent();
		d.setComputingContext(cc);
		o.setObject(d);
		o.setValue(1.0);
		// Once the variable holds an object, assigning a number is reported; the remaining calls
		// report one more.
		assertEquals(1, errors.size());
		o.setNothing();
		o.setObject(d);
		v(1).setNothing();
		assertEquals(2, errors.size());
	}

	@Test
	void errorsAreThrownWithoutContext() throws Exception {
		Variant a = new Variant((ComputingContext) null);
		// Without a context the type mismatch is thrown; with one, the same call is only reported.
		assertThrows(TypeMismatchException.class, () -> a.getObjectProperty("x", new Variant[0]));
		v(1).getObjectProperty("x", new Variant[0]);
		assertEquals(TypeMismatchException.class, errors.get(0).getClass());
	}
}
