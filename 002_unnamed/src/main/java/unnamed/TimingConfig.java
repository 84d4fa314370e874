/*
 * Immutable configuration record grouping scheduling values (delays, interval bounds, retries,
 * timeout) with layout values and labels.
 */
package unnamed;

import java.time.Duration;

public final class TimingConfig
{
    public final long initialDelay;
    public final long period;
    public final long minInterval;
    public final long maxInterval;
    public final int retryCount;
    public final Duration timeout;
    public final String label;
    public final int width;
    public final int height;
    public final int padding;
    public final int gravity;
    public final boolean enabled;
    public final int mode;
    public final String tag;

    /**
     * Copies each of the fourteen arguments into the field of the same name, in the order given.
     * Nothing is checked or clamped, so null timeout, label or tag, negative delays or a
     * minInterval above maxInterval are stored unchanged.
     */
    public TimingConfig(final long initialDelay, final long period, final long minInterval, final long maxInterval, final int retryCount, final Duration timeout, final String label, final int width, final int height, final int padding, final int gravity, final boolean enabled, final int mode, final String tag) {
        super();
        this.initialDelay = initialDelay;
        this.period = period;
        this.minInterval = minInterval;
        this.maxInterval = maxInterval;
        this.retryCount = retryCount;
        this.timeout = timeout;
        this.label = label;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.gravity = gravity;
        this.enabled = enabled;
        this.mode = mode;
        this.tag = tag;
    }
}
