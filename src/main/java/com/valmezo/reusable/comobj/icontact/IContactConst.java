package com.valmezo.reusable.comobj.icontact;

/**
 * Result codes of the IContact operations: 268435617 success, 268435618 failure, 268435626
 * timeout, 268435634 not connected to the platform.
 */
class IContactConst
{
	/**
	 * The platform answers "success"; any other status, or none, is a failure.
	 */
	static int stringToErrCode(String status)
	{
		if ("success".equalsIgnoreCase(status))
			return 268435617;
		return 268435618;
	}

	static String errCodeToString(int errCode)
	{
		switch (errCode)
		{
			case 268435617:
				return "成功";
			case 268435618:
				return "操作失败";
			case 268435626:
				return "操作超时";
			case 268435634:
				return "未连接到IContact平台";
		}
		return "未知错误码 " + errCode;
	}
}
