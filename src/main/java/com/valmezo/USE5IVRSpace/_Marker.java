/*
 * Empty package-private interface with no methods or constants.
 */
package com.valmezo.USE5IVRSpace;

interface _Marker
{
}
