package com.valmezo.cas.UCXServices;

// 包内部使用的空标记接口
interface _Marker
{
}
