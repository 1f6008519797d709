/*
 * Declares an empty, package-private interface with no methods.
 */
package com.valmezo.cas.SharedTypes;

interface _Marker
{
}
