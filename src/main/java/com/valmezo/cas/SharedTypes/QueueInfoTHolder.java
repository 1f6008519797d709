/*
 * Boxes a QueueInfoT; GetQueueInfo in RouterInterfacePrx takes one as its parameter.
 */
package com.valmezo.cas.SharedTypes;

public final class QueueInfoTHolder
{
    public QueueInfoTHolder()
    {
    }

    public QueueInfoTHolder(QueueInfoT value)
    {
        this.value = value;
    }

    public QueueInfoT value;
}
