/*
 * Thread base whose setStopped raises a flag and interrupts, for run loops that poll isStopped.
 */
package com.cyrelix.lib.java.util;

public abstract class JMThread extends Thread
{
    public boolean mIsStopped = false;

    public boolean isStopped()
    {
        return this.mIsStopped;
    }

    public void setStopped()
    {
        this.mIsStopped = true;
        this.interrupt();
    }

    @Override
    public abstract void run();
}
