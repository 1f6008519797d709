/*
 * Empty package-private marker interface that declares no members.
 */
package com.valmezo.reusable.debugproxy;

interface _Marker
{
}
