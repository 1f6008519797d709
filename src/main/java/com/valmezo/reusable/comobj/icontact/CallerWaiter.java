/*
 * Pairs a response slot with a two-party CyclicBarrier, so neither party passes await until both
 * have reached it.
 */
package com.valmezo.reusable.comobj.icontact;

import java.util.concurrent.CyclicBarrier;

class CallerWaiter
{
    IContactResponse msg = null ;
    CyclicBarrier waiter ;

    CallerWaiter()
    {
        waiter = new CyclicBarrier(2) ;
    }
}
