/*
 * Holds one parameter's variant type code and its IN/OUT flags.
 */
package com.valmezo.reusable.comobj;

/**
 * 方法参数的类型和方向
 */
class ParamType {

	short direction;
	String name;
	int vt;

}
