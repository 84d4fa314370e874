/*
 * Keeps a per-thread frame scheduler that holds a list of frame callbacks and drives them through
 * the Choreographer kept by its host. getInstance lazily creates one scheduler for each calling
 * thread. Adding the first callback posts a frame callback that runs frameRunnable. On API 33 and
 * higher, it also records the animator duration scale and registers a change listener.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.Choreographer;

import java.util.ArrayList;

public final class ChoreographerFrameScheduler
{
    // one scheduler per thread
    public static final ThreadLocal instances = new ThreadLocal();
    public DurationScaleObserver durationScaleObserver;
    public final CallbackTable scheduler = new CallbackTable(0);
    public final ArrayList callbacks = new ArrayList();
    public final Wrapper frameCallback = new Wrapper(this, (byte)3);
    public final BoundTask frameRunnable = new BoundTask(this, (byte)8);
    public boolean running;
    /**
     * Starts at 1.0, meaning unscaled, until it is read from ValueAnimator.
     */
    public float durationScale;
    public final ConfigHolder5 host;

    public ChoreographerFrameScheduler(ConfigHolder5 holder)
    {
        running = false;
        durationScale = 1.0F;
        host = holder;
    }

    public static ChoreographerFrameScheduler getInstance()
    {
        if (instances.get() == null)
        {
            instances.set(new ChoreographerFrameScheduler(new ConfigHolder5((byte)2)));
        }
        return (ChoreographerFrameScheduler)instances.get();
    }

    public final void addCallback(FrameCallback callback)
    {
        // A frame is posted only when the list is empty, so adding to a non-empty list posts
        // nothing new.
        if (callbacks.size() == 0)
        {
            ((Choreographer)host.value).postFrameCallback(new FrameCallbackAdapter(frameRunnable));
            if (Build.VERSION.SDK_INT >= 33)
            {
                durationScale = ValueAnimator.getDurationScale();
                DurationScaleObserver observer = durationScaleObserver;
                if (observer == null)
                {
                    observer = new DurationScaleObserver(this);
                    durationScaleObserver = observer;
                }
                // The listener field keeps the same observer from registering twice when the list
                // goes from empty to non-empty again.
                if (observer.listener == null)
                {
                    ValueAnimator.registerDurationScaleChangeListener(observer.listener = new ScaleChangeListener(observer));
                }
            }
        }
        // Duplicates are ignored, so adding one callback twice keeps a single entry.
        if (!callbacks.contains(callback))
        {
            callbacks.add(callback);
        }
    }
}
