/*
 * Empty package-private interface in CAS4IVR with no methods or constants.
 */
package com.valmezo.cas.CAS4IVR;

interface _Marker
{
}
