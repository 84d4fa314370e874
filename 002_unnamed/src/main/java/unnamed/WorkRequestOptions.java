/*
 * Immutable set of conditions for a work request: a network builder and type, four device-state
 * flags, two content trigger delays and a set of content URI triggers. DEFAULT and the no-argument
 * constructor give the baseline values, and the copy constructor copies every field. equals,
 * hashCode and toString read the same fields, and the network is compared only through its
 * networkRequest.
 */
package unnamed;

import android.net.NetworkRequest;

import java.util.Set;

public final class WorkRequestOptions {
    public static final WorkRequestOptions DEFAULT = new
            WorkRequestOptions();
    public final ConstraintsBuilder network;
    public final int networkType;
    public final boolean requiresCharging;
    public final boolean requiresDeviceIdle;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresStorageNotLow;
    public final Set contentUriTriggers;
    public final long contentTriggerUpdateDelayMillis;
    public final long contentTriggerMaxDelayMillis;

    public WorkRequestOptions() {
        // Baseline values: a builder over a null request, network type 1, all four flags false,
        // both delays -1 and the shared empty trigger set.
        this(new ConstraintsBuilder(null), 1, false, false, false, false, -1L, -1L, EmptySetHolder.INSTANCE);
    }

    public WorkRequestOptions(
            ConstraintsBuilder netBuilder,
            int reqNetType,
            boolean requiresCharging,
            boolean requiresDeviceIdle,
            boolean requiresBatteryNotLow,
            boolean requiresStorageNotLow,
            long contentTriggerUpdateDelayMillis,
            long contentTriggerMaxDelayMillis,
            Set contentUriTriggers) {
        this.network = netBuilder;
        this.networkType = reqNetType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis;
        this.contentUriTriggers = contentUriTriggers;
    }

    /**
     * Copies references, so the copy shares the network builder and trigger set of its source.
     */
    public WorkRequestOptions(WorkRequestOptions constraints) {
        this.requiresCharging = constraints.requiresCharging;
        this.requiresDeviceIdle = constraints.requiresDeviceIdle;
        this.network = constraints.network;
        this.networkType = constraints.networkType;
        this.requiresBatteryNotLow = constraints.requiresBatteryNotLow;
        this.requiresStorageNotLow = constraints.requiresStorageNotLow;
        this.contentUriTriggers = constraints.contentUriTriggers;
        this.contentTriggerUpdateDelayMillis = constraints.contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxDelayMillis = constraints.contentTriggerMaxDelayMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact-class check rejects null and every other type before the cast.
        if (other == null || WorkRequestOptions.class != other.getClass()) {
            return false;
        }
        WorkRequestOptions that = (WorkRequestOptions) other;
        if (this.requiresCharging != that.requiresCharging) {
            return false;
        }
        if (this.requiresDeviceIdle != that.requiresDeviceIdle) {
            return false;
        }
        if (this.requiresBatteryNotLow != that.requiresBatteryNotLow) {
            return false;
        }
        if (this.requiresStorageNotLow != that.requiresStorageNotLow) {
            return false;
        }
        if (this.contentTriggerUpdateDelayMillis != that.contentTriggerUpdateDelayMillis) {
            return false;
        }
        if (this.contentTriggerMaxDelayMillis != that.contentTriggerMaxDelayMillis) {
            return false;
        }
        // Two networks are equal when their networkRequest values match under equalsNullable,
        // whichever builder instances hold them.
        if (!PackageUtils.equalsNullable(this.network.networkRequest, that.network.networkRequest)) {
            return false;
        }
        if (this.networkType != that.networkType) {
            return false;
        }
        return this.contentUriTriggers.equals(that.contentUriTriggers);
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31 in a fixed order, each boolean adding 1 or 0; the
        // network type goes through Lookup.ordinalHash first.
        int result = ((Lookup.ordinalHash(this.networkType) * 31 + (this.requiresCharging ? 1 : 0)) * 31 + (this.requiresDeviceIdle ? 1 : 0)) * 31;
        int result2 = (result + (this.requiresBatteryNotLow ? 1 : 0)) * 31 + (this.requiresStorageNotLow ? 1 : 0);
        long j = this.contentTriggerUpdateDelayMillis;
        // A long is folded by XOR of its two halves: the default -1 gives 0xFFFFFFFF ^ 0xFFFFFFFF
        // = 0, and 5 gives 5.
        int result3 = (result2 * 31) + ((int) (j ^ (j >>> 32)));
        long j2 = this.contentTriggerMaxDelayMillis;
        int result4 = (((result3 * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31) + this.contentUriTriggers.hashCode();
        NetworkRequest networkRequest = this.network.networkRequest;
        // A null request adds 0 after the last multiply.
        if (networkRequest != null) {
            return (result4 * 31) + networkRequest.hashCode();
        }
        return (result4 * 31) + 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Constraints{");
        // The network type is printed by name through NetworkTypeNames rather than as its number.
        sb.append("requiredNetworkType=").append(NetworkTypeNames.nameOf(this.networkType));
        sb.append(", requiresCharging=").append(this.requiresCharging);
        sb.append(", ").append("requiresDeviceIdle=").append(this.requiresDeviceIdle);
        sb.append(", ").append("requiresBatteryNotLow=").append(this.requiresBatteryNotLow);
        sb.append(", ").append("requiresStorageNotLow=").append(this.requiresStorageNotLow);
        sb.append(", ").append("contentTriggerUpdateDelayMillis=").append(this.contentTriggerUpdateDelayMillis);
        PathUtil.appendField(sb, ", contentTriggerMaxDelayMillis=", this.contentTriggerMaxDelayMillis, ", contentUriTriggers=");
        sb.append(this.contentUriTriggers);
        sb.append(", ").append("}");
        return sb.toString();
    }
}
