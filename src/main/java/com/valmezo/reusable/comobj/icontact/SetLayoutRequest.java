/*
 * Layout-change request with no fields; its toCommand returns null.
 */
package com.valmezo.reusable.comobj.icontact;

/**
 * 在运行时改变session的显示样式
 * 此功能目前尚未实现
 */
public class SetLayoutRequest extends IContactRequest
{

	@Override
	String toCommand()
	{
		return null;
	}

}
