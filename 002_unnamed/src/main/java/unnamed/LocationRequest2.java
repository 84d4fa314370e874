/*
 * Mutable builder-style location request whose constructor and max-age setter check their
 * arguments before storing them.
 */
package unnamed;

import android.os.WorkSource;

import com.google.android.gms.internal.location.zze;

public final class LocationRequest2 {
    public boolean lowPower;
    public final long intervalMillis;
    public WorkSource workSource;
    public zze internalClient;
    public int priority = 102;
    public long minUpdateIntervalMillis = -1;
    public long maxUpdateDelayMillis = 0;
    /**
     * Long.MAX_VALUE and Integer.MAX_VALUE act as no expiry and no update limit.
     */
    public long expirationMillis = Long.MAX_VALUE;
    public int maxUpdates = Integer.MAX_VALUE;
    public float minDisplacement = 0.0f;
    public boolean waitForAccurateLocation = true;
    public long maxUpdateAgeMillis = -1;
    public int granularity = 0;
    public int minUpdates = 0;

    /**
     * The interval must be zero or more, otherwise checkArgument fails; the priority is then
     * validated by ChannelFactory before it replaces the default.
     */
    public LocationRequest2(int i, long j) {
        boolean z = true;
        if (j < 0) {
            z = false;
        }
        BaseJsCallback.checkArgument("intervalMillis must be greater than or equal to 0", z);
        this.intervalMillis = j;
        ChannelFactory.validatePriority(i);
        this.priority = i;
    }

    /**
     * Accepts -1 or any value of zero or more: -1 and 0 are stored, -5 fails checkArgument and the
     * field keeps its old value.
     */
    public final void setMaxUpdateAgeMillis(long j) {
        boolean z = true;
        if (j != -1 && j < 0) {
            z = false;
        }
        BaseJsCallback.checkArgument("maxUpdateAgeMillis must be greater than or equal to 0, or IMPLICIT_MAX_UPDATE_AGE", z);
        this.maxUpdateAgeMillis = j;
    }
}
