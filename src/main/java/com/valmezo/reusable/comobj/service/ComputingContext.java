package com.valmezo.reusable.comobj.service;

import com.valmezo.reusable.util.Variant;

/**
 *
 * <p>Description: 该接口用于在计算过程中表示计算上下文的数据处理接口,其实现
 *                 可通过服务上下文系统中的DBConnectionManager来获取外部数据库连接
 *                 实现对于关系数据库的访问,可依据所提供的变量上下文系统来获取和处理
 *                 数据</p>
 */
public interface ComputingContext {
    /**
     * getSLEEComponentContext
     *
     * @return SLEEComponentContext
     */
	SLEEComponentContext getSLEEComponentContext();
	/**
	 * getVariant
	 *
	 * @param varName String
	 * @return Variant
	 */
	Variant getVariant(String varName);
	/**
	 *
	 * registerVariant
	 *
	 * @param vTo Variant
	 */
	void registerVariant(Variant vTo);
	/**
	 *
	 * clear
	 */
	void clear();
	/**
	 *
	 * getCurrentLine
	 *
	 * @return int
	 */
	int getCurrentLine();
	/**
	 *
	 * setCurrentLine
	 *
	 * @param line int
	 */
	void setCurrentLine(int line);
	/**
	 *
	 * reportError
	 *
	 * @param ex Exception
	 * @throws Exception
	 */
	void reportError(Exception ex) throws Exception;
}
