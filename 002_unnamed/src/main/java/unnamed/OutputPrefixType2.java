/*
 * Serves both as a set of named constants and as a callback that sends a request to a bound
 * service. The name given at construction is what toString returns for variants 0 to 2 and what
 * accept writes into the request parcel. The no-argument constructor sets variant 3 and leaves
 * name null, so toString falls back to Object's form.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.Parcel;

public final class OutputPrefixType2 implements StatusSink {
    /**
     * The same names recur under different variant bytes as distinct instances; variant affects
     * only toString, so any of them returns its name.
     */
    public static final OutputPrefixType2 TINK_0 = new OutputPrefixType2("TINK", (byte) 0);
    public static final OutputPrefixType2 CRUNCHY_0 = new OutputPrefixType2("CRUNCHY", (byte) 0);
    public static final OutputPrefixType2 NO_PREFIX_0 = new OutputPrefixType2("NO_PREFIX", (byte) 0);
    public static final OutputPrefixType2 TINK_1 = new OutputPrefixType2("TINK", (byte) 1);
    public static final OutputPrefixType2 NO_PREFIX_1 = new OutputPrefixType2("NO_PREFIX", (byte) 1);
    public static final OutputPrefixType2 UNKNOWN_PREFIX = new OutputPrefixType2("UNKNOWN_PREFIX", (byte) 2);
    public static final OutputPrefixType2 TINK_2 = new OutputPrefixType2("TINK", (byte) 2);
    public static final OutputPrefixType2 LEGACY = new OutputPrefixType2("LEGACY", (byte) 2);
    public static final OutputPrefixType2 RAW = new OutputPrefixType2("RAW", (byte) 2);
    public static final OutputPrefixType2 CRUNCHY_2 = new OutputPrefixType2("CRUNCHY", (byte) 2);
    public static final OutputPrefixType2 WITH_ID_REQUIREMENT = new OutputPrefixType2("WITH_ID_REQUIREMENT", (byte) 2);

    public final byte variant;
    public String name;

    public OutputPrefixType2() {
        variant = 3;
    }

    public OutputPrefixType2(final String s, final byte b) {
        variant = b;
        name = s;
    }

    @Override
    public final void accept(final Object v, final Object t) throws DeadObjectException {
        final TaskCompleter t2 = (TaskCompleter) t;
        final var client = (ServiceConnection2) v;
        int serviceVersion = ServiceVersion.serviceVersion;
        final var helper = new ResultCallbackAdapter(t2);
        final var service = (ServiceProxy) client.getService();
        // For an instance made with the no-argument constructor this is null, which writeString
        // accepts.
        final var name = this.name;
        final Parcel parcel = service.newRequestParcel();
        ParcelUtil.writeCallback(parcel, helper);
        parcel.writeString(name);
        parcel.writeString("");
        parcel.writeString(null);
        service.transactAndRecycle(parcel, 11);
    }

    @Override
    public final String toString() {
        switch (variant) {
            case 0: {
                return this.name;
            }
            case 1: {
                return this.name;
            }
            case 2: {
                return this.name;
            }
            default: {
                return super.toString();
            }
        }
    }
}
