/*
 * Mutable box for a RouteResultT, letting an operation pass one back through a parameter.
 */
package com.valmezo.cas.UCXServices;

/***
 * RouteResultT 的持有类
 */
public final class RouteResultTHolder
{
    public RouteResultTHolder()
    {
    }

    public RouteResultTHolder(RouteResultT value)
    {
        this.value = value;
    }

    public RouteResultT value;
}
