/*
 * Carries getRs's Recordset out, since its return value is only the success flag.
 */
package com.valmezo.reusable.comobj.dbcom;

/**
 * 对Recordset包装。
 */
public class RecordsetWrapper {
	public Recordset value;
}
