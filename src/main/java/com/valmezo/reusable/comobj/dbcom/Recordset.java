/*
 * Holds a query result as an in-memory CachedRowSet filled from the live ResultSet at
 * construction, so it stays readable after DBCom closes its statement and connection. Callers
 * drive it by name: invoke moves the cursor, and getProperty reads bof, eof, recordcount, Fields
 * and the unnamed default property, which takes an index or a column name. A field read converts
 * the column at the cursor into a Variant according to its SQL type. rows is fixed at construction
 * and makes bof and eof true when it is zero.
 */
package com.valmezo.reusable.comobj.dbcom;

import com.valmezo.reusable.comobj.IDispatch;
import com.valmezo.reusable.comobj.service.ComputingContext;
import com.valmezo.reusable.util.InvalidParameterCountException;
import com.valmezo.reusable.util.Variant;
import com.sun.rowset.CachedRowSetImpl;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import javax.sql.rowset.CachedRowSet;

/**
 * 表示数据库查询返回的结果集。
 */
public class Recordset implements IDispatch{

	ComputingContext cc = null;

	/**
	 * Row count captured at construction; stays 0 if copying failed.
	 */
	int rows = 0;

	ResultSet rst=null;

	Recordset(ResultSet rst)
	{
		try{
			CachedRowSet crs = new CachedRowSetImpl();
			// If populate throws, rst stays null and every reader returns its empty default.
			crs.populate(rst);
			this.rst = crs;
			rows = crs.size();
		}
		catch(Exception e){
		
		}
	}

	/**
	 * 游标（即读取到的记录）是否位于第一行之前。
	 */
	boolean getBof(){
		//如果没有记录，或ResultSet已经关闭，则认为Bof为true，Eof也为true
		try{
			// With no rows, Bof and Eof are both true, so a loop on eof ends at once.
			return (rows==0||(rst!=null&&rst.isBeforeFirst()))?true:false;
		}
		catch(Exception e){
			return true;
		}
	}

	/**
	 * Returns a zero-based index, or -1 when no column matches; getFields turns -1 into column 0
	 * and so returns an empty Variant.
	 */
	private int getColIdByName(String col){
		if(rst==null)
			return -1;
		//如果column是列名称，且不为null
		try{
			ResultSetMetaData rsmd=rst.getMetaData();
			int cols=rsmd.getColumnCount();
			for(int i=1;i<=cols;i++){
				String colName=rsmd.getColumnName(i);
				// Returning i-1 converts JDBC's 1-based numbering to the 0-based form getFields
				// expects.
				if(colName!=null&&col.equalsIgnoreCase(colName))
					return i-1;
			}
		}
		catch(Exception e){
			
		}
		return -1;
	}

	Variant getDefaultValue(int col) throws Exception{
		return getFields(col);
	}

	Variant getDefaultValue(String col) throws Exception{
		return getFields(col);
	}

	/**
	 * 游标（即读取到的记录）是否位于最后一行之后。
	 */
	boolean getEof(){
		//如果没有记录，或ResultSet已经关闭，则认为Bof为true，Eof也为true
		try{
			return (rows==0||(rst!=null&&rst.isAfterLast()))?true:false;
		}
		catch(Exception e){
			return true;
		}
	}

	private Variant getFields(int col) throws Exception
	{
		//col从0开始
		col++;
		// Example: index 0 becomes JDBC column 1; -1 becomes 0 and returns this empty Variant.
		Variant var = new Variant("",cc);
		if(rst==null||col<=0)
			return var;
		//如果处于Bof，则移动到第一条记录上。
		if(rst.isBeforeFirst())
			rst.next();
		// A cursor still before the first row is first stepped onto it, so reading before any move
		// gives the first record; types not listed are read as strings.
		switch(rst.getMetaData().getColumnType(col))
		{
		case java.sql.Types.BOOLEAN:
			var.setValue(rst.getBoolean(col));
			break;
		case java.sql.Types.DATE:
			var.setValue(rst.getDate(col));
			var.hasTimePart = false;
			break;
		case java.sql.Types.TIME:
			var.setValue(rst.getTime(col));
			var.hasDatePart = false;
			break;
		case java.sql.Types.TIMESTAMP:
			var.setValue(rst.getDate(col));
			break;
			default:
				var.setValue(rst.getString(col));		
		}
		return var;
	}

	Variant getFields(String col) throws Exception{
		return getFields(getColIdByName(col));
	}

	public Variant getProperty(String propertyName,Variant[] args) throws Exception
	{
		if(propertyName.equalsIgnoreCase("bof")){
			if(args.length!=0){
				this.cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(getBof(),cc);
		}
		else if(propertyName.equalsIgnoreCase("")){
			if(args.length!=1){
				this.cc.reportError(new InvalidParameterCountException());
				return null;
			}
			// A DOUBLE argument selects by position, so 0 reads the first column; anything else is
			// matched as a column name.
			return (args[0].varType==Variant.VarType.DOUBLE)?
				this.getDefaultValue((int)args[0].getDouble())
				:this.getDefaultValue(args[0].toString());
		}
		else if(propertyName.equalsIgnoreCase("eof")){
			if(args.length!=0){
				this.cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(getEof(),cc);
		}
		else if(propertyName.equalsIgnoreCase("Fields")){
			if(args.length!=1){
				this.cc.reportError(new InvalidParameterCountException());
				return null;
			}
			// Fields accepts only a name; a numeric argument is converted to text and matched as a
			// name.
			return getFields(args[0].toString());
		}
		else if(propertyName.equalsIgnoreCase("recordcount")){
			if(args.length!=0){
				this.cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(getRecordCount(),cc);
		}
		this.cc.reportError(new NoSuchMethodException());
		return null;
	}

	/**
	 * 获取记录数量。
	 */
	int getRecordCount(){
		// The count taken at construction; cursor moves do not change it.
		return rows;
	}

	public Variant invoke(String method,Variant[] args) throws Exception
	{
		if(method.equalsIgnoreCase("movefirst"))
		{
			if(args.length!=0)
			{
				this.cc.reportError(new InvalidParameterCountException());
				return null;
			}
			this.moveFirst();
			return new Variant(cc);
		}
		if(method.equalsIgnoreCase("movelast"))
		{
			if(args.length!=0)
			{
				this.cc.reportError(new InvalidParameterCountException());
				return null;
			}
			this.moveLast();
			return new Variant(cc);
		}
		if(method.equalsIgnoreCase("moveprevious"))
		{
			if(args.length!=0)
			{
				this.cc.reportError(new InvalidParameterCountException());
				return null;
			}
			this.movePrevious();
			return new Variant(cc);
		}
		if(method.equalsIgnoreCase("movenext"))
		{
			if(args.length!=0)
			{
				this.cc.reportError(new InvalidParameterCountException());
				return null;
			}
			this.moveNext();
			return new Variant(cc);
		}
		// Non-method names fall through to property reads.
		return this.getProperty(method,args);
	}

	void moveFirst() throws SQLException{
		if(rst==null)
			return;
		// first, last, next and previous need a scrollable set, which the cached copy provides.
		rst.first();
	}

	void moveLast() throws SQLException{
		if(rst==null)
			return;
		rst.last();
	}

	void moveNext() throws SQLException{
		if(rst==null)
			return;
		rst.next();
	}

	void movePrevious() throws Exception{
		if(rst==null)
			return;
		rst.previous();
	}

	public void setComputingContext(ComputingContext cc) {
		this.cc=cc;
	}

	public void setProperty(String propertyName, Variant[] args) throws Exception {
		// Every property is read-only, so any write is reported as an error.
		cc.reportError(new NoSuchMethodException());
	}

}
