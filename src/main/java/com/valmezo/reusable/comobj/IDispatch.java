package com.valmezo.reusable.comobj;

import com.valmezo.reusable.comobj.service.ComputingContext;
import com.valmezo.reusable.util.Variant;

/**
 * 简单协议中暴露的COM组件接口。
 */
public interface IDispatch {

	/**
	 * 设置计算线程上下文。 计算线程上下文用于对用户层异常进行错误报告。
	 * 
	 * @param cc
	 *            计算线程上下文
	 */
	void setComputingContext(ComputingContext cc);

	/**
	 * 用于设置对象属性。
	 * 
	 * @param propertyName
	 *            属性名
	 * @param args
	 *            参数列表
	 */
	void setProperty(String propertyName, Variant[] args) throws Exception;

	/**
	 * 用于获取对象属性。
	 * 
	 * @param propertyName
	 *            属性名。
	 * @param args
	 *            参数列表。
	 * @return 属性值。
	 */
	Variant getProperty(String propertyName, Variant[] args) throws Exception;

	/**
	 * 执行特定方法。
	 * 
	 * @param method
	 *            方法名。
	 * @param args
	 *            参数列表。
	 * @return 返回值。
	 */
	Variant invoke(String method, Variant[] args) throws Exception;

}
