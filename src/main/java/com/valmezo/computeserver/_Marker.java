/*
 * Package-private interface with no members, so it adds no methods to any type.
 */
package com.valmezo.computeserver;

interface _Marker
{
}
