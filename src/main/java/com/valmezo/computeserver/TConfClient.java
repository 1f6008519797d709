package com.valmezo.computeserver;

/**
 *  TConfClient
 *  A接口，通过该接口进行会议控制，对接分组会议型的tconf小机。若用单个tconf小机，可以直接用会议接口TConfConference。
 *
**/
public interface TConfClient extends Ice.Object, _TConfClientOperations, _TConfClientOperationsNC
{
}
