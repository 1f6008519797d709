/*
 * Exposes SQL execution to a dispatch-style caller: invoke, getProperty and setProperty match
 * names case-insensitively and route to cnExe, getRs, getRsString, timeout and maxrows. Each query
 * goes through cnExe, which first frees the previous call's connection, statement and result set,
 * borrows a connection from the pool the caller names, and executes with the current timeout and
 * row cap. getRs copies the result into a Recordset and getRsString into a delimited string, then
 * both call closeResources. setComputingContext must come before any query; without the component
 * context it sets, cnExe's connection lookup fails and the call returns false.
 */
package com.valmezo.reusable.comobj.dbcom;

import com.valmezo.reusable.comobj.Closable;
import com.valmezo.reusable.comobj.IDispatch;
import com.valmezo.reusable.comobj.service.ComputingContext;
import com.valmezo.reusable.comobj.service.DBConnectionManager;
import com.valmezo.reusable.comobj.service.SLEEComponentContext;
import com.valmezo.reusable.util.InvalidParameterCountException;
import com.valmezo.reusable.util.Variant;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * 提供数据库访问服务。
 */
public class DBCom implements IDispatch, Closable{

	ComputingContext cc = null;

	SLEEComponentContext comContext = null;

	Connection conn=null;

	/**
	 * Row cap applied to each new statement; setMaxRows keeps it between 1 and 1000.
	 */
	int maxRows=1000;

	String poolName;

	/**
	 * Starts at 1 after construction. release only closes resources once this drops to zero or
	 * below, so each extra addRef keeps them open through one more release. Each call frees its
	 * own through closeResources, which leaves the count alone.
	 */
	volatile private int refCount = 0;

	/**
	 * Kept open after cnExe only when isAutoClose is false, so getRs and getRsString can read it
	 * before they call closeResources.
	 */
	ResultSet rst=null;

	Statement stmt=null;

	/**
	 * Query timeout in seconds; zero keeps the driver default because cnExe only applies values
	 * above zero.
	 */
	int timeout = 0;

	public DBCom()
	{
		// Gives the new object its single holder, so one release frees it.
		addRef();
	}

	public void addRef()
	{
		refCount++;
	}

	boolean cnExe(String cn,String sql)
	{
		// Auto-close form: resources are freed before returning, so only the success flag reaches
		// the caller.
		return cnExe (cn,sql,true);
	}

	/**
	 * 执行一条SQL，是否自动释放资源（连接、语句、结果集）可以选择
	 * @param cn 连接池名称
	 * @param sql SQL语句
	 * @param isAutoClose 执行后是否自动释放资源
	 * @return 是否执行成功
	 */

	private boolean cnExe(String cn,String sql,boolean isAutoClose)
	{
		//执行前先清空以释放上一次遗留的资源
		closeResources();
		//SQL语句不能为空值
		if(!(cn!=null&&sql!=null))
			throw new NullPointerException();
		try
		{
			//连接
			DBConnectionManager connMan = comContext.getDBConnectionManager();
			// A null connection from the manager is treated as a failed call below, not as an
			// exception.
			conn=connMan.getConnection(cn,30);
			//如果连接失败则直接返回
			if(conn == null)
				return false;
			// Recorded only once a connection exists, because release returns conn to the pool
			// under this name and skips that step when the name is null.
			poolName=cn;
			//执行SQL
			stmt=conn.createStatement();
			if(timeout>0){
				// A driver that rejects the timeout is ignored, so the query still runs with its
				// default.
				try{
					stmt.setQueryTimeout(timeout);
				}
				catch(SQLException e){}
			}
			stmt.setMaxRows(maxRows);
			// execute returns true only for statements that yield a result set; updates leave rst
			// null, which getRsString treats as zero columns.
			if(stmt.execute(sql)){
				rst=stmt.getResultSet();
			}
		}
		catch(Exception e)
		{
			if(comContext!=null&&comContext.getLogger()!=null){
				comContext.getLogger().writeException(e);
			}
			// Frees at once; the finally block may free again, which only resets already-null
			// fields.
			closeResources();//如果失败则马上释放资源
			return false;
		}
		finally
		{
			//如果自动释放则释放资源
			if(isAutoClose)
				closeResources();
		}
		return true;
	}

	/**
	 * 获取结果集记录的上限。
	 */
	int getMaxRows(){
		return this.maxRows;
	}

	public Variant getProperty(String propertyName, Variant[] args) throws Exception {
		// Both properties take no arguments.
		if(propertyName.equalsIgnoreCase("timeout")){
			if(args.length!=0){
				this.cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(getTimeout(),cc);
		}else if(propertyName.equalsIgnoreCase("maxrows")){
			if(args.length!=0){
				this.cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(getMaxRows(),cc);
		}
		// Unknown names are reported through the computing context and give null.
		this.cc.reportError(new NoSuchMethodException());
		return null;
	}

	boolean getRs(String cn,String sql,RecordsetWrapper rstWrapper){
		if (!(cn != null && sql != null && rstWrapper!=null))
			throw new NullPointerException();
		// Passing false keeps rst open so the Recordset can copy it; closing afterwards is fine
		// because Recordset works from its own cached copy.
		if (cnExe(cn, sql, false)) {
			
			rstWrapper.value = new Recordset(this.rst);
			rstWrapper.value.setComputingContext(this.cc);
			closeResources();
			return true;
		}
		closeResources();
		return false;
	}

	/**
	 * Example: rows (a,1) and (b,null) with default delimiters give "a|1\r\nb|\r\n", and rows is
	 * set to 2.
	 */
	String getRsString(String cn,String sql,Variant rows,String colDelimiter,String rowDelimiter){
		if (colDelimiter == null)
			colDelimiter = "|";
		if (rowDelimiter == null)
			rowDelimiter = "\r\n";
		int rowCount = 0;
		if (cnExe(cn, sql, false)) {
			try {
				// rows is the caller's output Variant; it stays 0 if reading fails midway, since
				// it is only written again after the loop.
				rows.setValue(rowCount);
				StringBuilder ret = new StringBuilder();
				int fieldCount=0;
				if(rst!=null)
					fieldCount = rst.getMetaData().getColumnCount();
				// A fieldCount of 0 stops the loop before rst.next, so a null rst is never read.
				while(fieldCount>0&&rst.next())
				{
					for(int i=1;i<=fieldCount;i++){
						if(i>1)
							ret.append(colDelimiter);
						String value = rst.getString(i);
						if(value==null)
							value = "";
						ret.append(value);
					}
					ret.append(rowDelimiter);
					rowCount++;
				}
				rows.setValue(rowCount);
				return ret.toString();
			} catch (Exception e) {
				if(comContext!=null&&comContext.getLogger()!=null)
					comContext.getLogger().writeException(e);
				return "";
			} finally {
				closeResources();
			}
		}
		// When cnExe fails, rows is not written at all.
		closeResources();
		return "";
	}

	/**
	 * 获取SQL语句执行的超时时间，单位为秒，非正数表示默认（系统设定）。
	 */
	int getTimeout(){
		return this.timeout;
	}

	public Variant invoke(String method, Variant[] args) throws Exception {
		if(method.equalsIgnoreCase("cnexe"))
		{
			if(args.length!=2)
			{
				this.cc.reportError(new InvalidParameterCountException());
				return null;
			}
			// Arguments are converted with toString, so non-string Variants arrive as their text
			// form.
			return  new Variant(cnExe(args[0].toString(),args[1].toString()),cc);
		}
		if(method.equalsIgnoreCase("getrs"))
		{
			if(args.length!=3)
			{
				this.cc.reportError(new InvalidParameterCountException());
				return null;
			}
			RecordsetWrapper rw = new RecordsetWrapper();
			// args[2] is an output slot: it receives the Recordset only on success and is left
			// unchanged on failure.
			boolean ret = getRs(args[0].toString(), args[1].toString(), rw);
			//args[2]为输出参数，非输入参数。
			if(ret)
				args[2].setObject(rw.value);
			return new Variant(ret, cc);
		}
		if(method.equalsIgnoreCase("getrsstring"))
		{
			if(args.length<3||args.length>5)
			{
				this.cc.reportError(new InvalidParameterCountException());
				return null;
			}
			// Missing or null delimiter arguments become null and take getRsString's defaults.
			return  new Variant(getRsString(args[0].toString(),args[1].toString(),args[2],(args.length>3&&args[3]!=null)?args[3].toString():null,(args.length>4&&args[4]!=null)?args[4].toString():null),cc);
		}	
		// Names not matched as methods fall back to property reads, so timeout and maxrows can
		// also be read through invoke.
		return getProperty(method, args);
	}

	public void release()
	{
		refCount--;
		// Other holders remain, so the resources stay open.
		if(refCount>0)
			return;
		try{
			if(rst!=null)
				rst.close();
		}
		catch(Exception e)
		{
			
		}
		rst=null;
		try{
			if(stmt!=null)
				stmt.close();
		}
		catch(Exception e)
		{
			
		}
		stmt=null;
		try{
			if(conn!=null)
			{
   			     // Without a pool name conn is not handed back to the manager; only the reference
   			     // is dropped below.
   			     if(poolName != null){
				      DBConnectionManager connMan = comContext.getDBConnectionManager();
			          connMan.closeConnection(poolName, conn);
   			      }
				}
		}
		catch(Exception e)
		{
			if(comContext!=null&&comContext.getLogger()!=null){
				comContext.getLogger().writeException(e);
			}
		}
		conn=null;
	}

	/**
	 * Frees the connection, statement and result set of the last call whoever else holds this
	 * object: the count stays as it was.
	 */
	private void closeResources()
	{
		int holders = refCount;
		// Forcing the count to 1 makes release's decrement reach zero, so it always frees.
		refCount = 1;
		release();
		refCount = holders;
	}

	void setComponentContext(SLEEComponentContext comContext)
	{
		this.comContext = comContext;
	}

	public void setComputingContext(ComputingContext cc)
	{
		this.cc = cc;
		this.setComponentContext(cc.getSLEEComponentContext());
	}

	/**
	 * 设置结果集记录的上限，不得超过1000。
	 */
	void setMaxRows(int value)
	{
		// Values outside the range, such as 0 or 5000, are ignored and the previous cap stays.
		if(value>0&&value<=1000)
			this.maxRows=value;
	}

	public void setProperty(String propertyName, Variant[] args) throws Exception {
		if(propertyName.equalsIgnoreCase("timeout")){
			if(args.length!=1){
				this.cc.reportError(new InvalidParameterCountException());
				return;
			}
			// Numbers arrive as doubles and are truncated, e.g. 2.9 becomes 2.
			setTimeout((int)args[0].getDouble());
			return;
		}
		else if(propertyName.equalsIgnoreCase("maxrows")){
			if(args.length!=1){
				this.cc.reportError(new InvalidParameterCountException());
				return;
			}
			setMaxRows((int)args[0].getDouble());
			return;
		}
		this.cc.reportError(new NoSuchFieldException());
	}

	/**
	 * 设置SQL语句执行的超时时间，单位为秒，非正数表示默认（系统设定）。
	 */
	void setTimeout(int timeout){
		// Zero is accepted and restores the default.
		if(timeout<0)
			return;
		this.timeout = timeout;
	}

}
