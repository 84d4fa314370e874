/*
 * ScheduledFuture whose delay and ordering come from the future that SessionWritable.schedule
 * returns for a MultiTypeWrapper around this object, created in the constructor.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class CancellableScheduledFuture extends ResultSink implements ScheduledFuture
{
    public final ScheduledFuture componentManager;

    public CancellableScheduledFuture(SessionWritable SessionWritable)
    {
        super();
        componentManager = SessionWritable.schedule(new MultiTypeWrapper(this, (byte)10));
    }

    @Override
    public final int compareTo(Object obj)
    {
        Delayed delayed = (Delayed)obj;
        return componentManager.compareTo(delayed);
    }

    @Override
    public final long getDelay(TimeUnit TimeUnit)
    {
        return componentManager.getDelay(TimeUnit);
    }

    @Override
    public final void cancel()
    {
        boolean flag;
        Future Future1 = componentManager;
        // cancel forwards to that future and allows interruption only when currentConfig is a
        // CancellationState with cancelled set; any other state cancels without interruption.
        if (currentConfig instanceof CancellationState)
        {
            flag = ((CancellationState) (currentConfig)).cancelled;
        } else
        {
            flag = false;
        }
        Future1.cancel(flag);
    }

 }
