/*
 * Reads configuration flags selected by a byte kind, and also supplies a scheduler and a list
 * merge, all from one final class that implements three interfaces. Each static constant pins one
 * kind. readFlag switches on that kind to pick a holder and a flag definition, reads the flag's
 * current value and returns it boxed. The box type depends on the kind, so callers must cast to
 * the matching type. get builds a new wrapped single-thread scheduler on each call, and the static
 * mergeLists combines two vx1 values. The final kind is the only instance state.
 */
package unnamed;

import dramerex.vx1;

import android.util.Log;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ConfigFlagKind implements FlagSupplier, PropertyResolver, LazySupplier {
    public static final ConfigFlagKind DEFAULT_SET_FLAG = new ConfigFlagKind((byte) 2);
    public static final ConfigFlagKind BOOLEAN_SET_FLAG = new ConfigFlagKind((byte) 3);
    public static final ConfigFlagKind RETRY_POLICY_OPT_IN = new ConfigFlagKind((byte) 4);
    public static final ConfigFlagKind RETRY_POLICY_PRIMARY = new ConfigFlagKind((byte) 5);
    public static final ConfigFlagKind RETRY_POLICY_SECONDARY = new ConfigFlagKind((byte) 6);
    public static final ConfigFlagKind RB_ATTRIBUTION_SERVICE = new ConfigFlagKind((byte) 7);
    public static final ConfigFlagKind GBRAID_CAMPAIGN_PARAMS = new ConfigFlagKind((byte) 8);
    public static final ConfigFlagKind MAX_REALTIME_EVENTS_PER_DAY = new ConfigFlagKind((byte) 9);
    public static final ConfigFlagKind SGTM_BACKOFF_HTTP_CODES = new ConfigFlagKind((byte) 10);
    public static final ConfigFlagKind SGTM_MIN_DELAY_AFTER_STARTUP = new ConfigFlagKind((byte) 12);
    public static final ConfigFlagKind FACTORY_SET_FLAG = new ConfigFlagKind((byte) 13);
    public static final ConfigFlagKind CONFIG_URL_SCHEME = new ConfigFlagKind((byte) 14);
    public static final ConfigFlagKind REALTIME_UPLOAD_INTERVAL = new ConfigFlagKind((byte) 15);
    public static final ConfigFlagKind INITIAL_UPLOAD_DELAY_TIME = new ConfigFlagKind((byte) 16);
    public static final ConfigFlagKind GOOGLE_SIGNAL_MAX_QUEUE_TIME = new ConfigFlagKind((byte) 17);
    public static final ConfigFlagKind TEST_STRING_FLAG = new ConfigFlagKind((byte) 18);
    public static final ConfigFlagKind EXPERIMENT_MAX_IDS = new ConfigFlagKind((byte) 19);
    public static final ConfigFlagKind MAX_BATCH_SIZE = new ConfigFlagKind((byte) 20);
    public static final ConfigFlagKind RB_ATTRIBUTION_URI_AUTHORITY = new ConfigFlagKind((byte) 21);
    public static final ConfigFlagKind RB_ATTRIBUTION_QUERY_PARAMS_TO_REMOVE = new ConfigFlagKind((byte) 22);
    public static final ConfigFlagKind BUNDLE_FOR_ALL_APPS_ON_BACKGROUNDED = new ConfigFlagKind((byte) 23);
    public static final ConfigFlagKind MAX_EVENTS_PER_BUNDLE = new ConfigFlagKind((byte) 24);
    public static final ConfigFlagKind STRING_SET_FLAG = new ConfigFlagKind((byte) 25);
    public static final ConfigFlagKind SHARED_KIND = new ConfigFlagKind((byte) 27);
    public static final ConfigFlagKind AUXILIARY_KIND = new ConfigFlagKind((byte) 29);
    /**
     * Fixed at construction and read only by readFlag, so get, mergeLists and the other methods
     * behave the same for every kind.
     */
    public final byte kind;

    /**
     * Always produces kind 11, which has no case of its own in readFlag.
     */
    public ConfigFlagKind() {
        this.kind = (byte) 11;
        MessageFormatter.format(android.os.Process.myUid(), "UID: [", android.os.Process.myPid(), "]  PID: [", "] ")
                .concat("PhoneskyVerificationUtils");
    }

    /**
     * Stores any byte without checking it; each static constant above is built through here with
     * its own value.
     */
    public ConfigFlagKind(byte b) {
        this.kind = b;
    }

    /**
     * Both arguments are cast to vx1, so any other type throws ClassCastException; an empty second
     * returns first unchanged.
     */
    public static vx1 mergeLists(Object first, Object second) {
        vx1 target = (vx1) first;
        vx1 source = (vx1) second;
        if (!source.isEmpty()) {
            // When target.d() is false, target is swapped for the result of target.f() before
            // second goes to its a method, so the returned object may differ from first.
            if (!target.d()) {
                target = target.f();
            }
            target.a(source);
        }
        return target;
    }

    /**
     * Every call creates a fresh single-thread scheduled executor on ThreadFactories.DEFAULT, so
     * repeated calls never share one executor or thread.
     */
    @Override
    public final Object get() {
        Object lockRef = ServiceLocator.lock;
        ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor(ThreadFactories.DEFAULT);
        // The executor is returned as is only if it already is a ScheduledExecutorWrapper;
        // otherwise it is wrapped, so both paths yield that type.
        if (newSingleThreadScheduledExecutor instanceof ScheduledExecutorWrapper) {
            return (ScheduledExecutorWrapper) newSingleThreadScheduledExecutor;
        }
        return new ScheduledExecutorWrapper(newSingleThreadScheduledExecutor);
    }

    /**
     * The result type depends on kind: 3 to 7, 13, 23 and the default give Boolean; 8, 10, 14, 18,
     * 21, 22 and 25 give String; 9, 19, 20 and 24 give Integer; 12 and 15 to 17 give Long. Each
     * case first reads its holder, then gets the value from that holder's flag definition.
     */
    @Override
    public final Object readFlag() {
        switch (kind) {
            case 3:
                {
                    BooleanFlagSet flags = (BooleanFlagSet) BooleanFlagHolder.INSTANCE.supplier.value;
                    boolean booleanValue = (Boolean) BooleanFlagSet.FLAG.get();
                    // The unboxed value is reboxed into a new Boolean object, so comparing the
                    // result with == against Boolean.TRUE is false even for true; callers need
                    // equals.
                    return new Boolean(booleanValue);
                }
            // Cases 4 to 6 share RetryPolicyHolder and DEFAULT_POLICY and differ only in the int
            // argument and the boolean passed with it (false for 4, true for 5 and 6).
            case 4:
                {
                    RetryPolicyHolder.INSTANCE.get();
                    boolean booleanValue = (Boolean) DefaultRetryPolicy.DEFAULT_POLICY.booleanFlag(5, "", false).get();
                    return new Boolean(booleanValue);
                }
            case 5:
                {
                    RetryPolicyHolder.INSTANCE.get();
                    boolean booleanValue = (Boolean) DefaultRetryPolicy.DEFAULT_POLICY.booleanFlag(11, "", true).get();
                    return new Boolean(booleanValue);
                }
            case 6:
                {
                    RetryPolicyHolder.INSTANCE.get();
                    boolean booleanValue = (Boolean) DefaultRetryPolicy.DEFAULT_POLICY.booleanFlag(12, "", true).get();
                    return new Boolean(booleanValue);
                }
            case 7:
                {
                    List list = FlagRegistry.FLAGS;
                    RbAttributionFlagsHolder.INSTANCE.get();
                    // Here, and in cases 13 and 23, the Boolean from get() is returned as is, not
                    // reboxed as in cases 3 to 6.
                    return (Boolean) RbAttributionFlags.FACTORY.booleanFlag(4, "measurement.rb.attribution.service", true).get();
                }
            case 8:
                {
                    List list = FlagRegistry.FLAGS;
                    MeasurementConfigFlagsHolder.INSTANCE.get();
                    // The String cases cast the result of get() directly, so a stored value of
                    // another type throws ClassCastException here rather than in the caller.
                    return (String) MeasurementConfigFlags.FACTORY.stringFlag("measurement.gbraid_campaign.campaign_params_triggering_info_update", 4,
                            "gclid,gbraid,gad_campaignid").get();
                }
            case 9:
                {
                    List list = FlagRegistry.FLAGS;
                    MeasurementConfigFlagsHolder.INSTANCE.get();
                    // The flag is read as a Long and narrowed to int by a cast, so a value outside
                    // the int range keeps only its low 32 bits; for example, 4294967297 becomes 1.
                    return (int) ((Long) MeasurementConfigFlags.FACTORY.longFlag(10L, "measurement.upload.max_realtime_events_per_day", 79).get())
                            .longValue();
                }
            case 10:
                {
                    List list = FlagRegistry.FLAGS;
                    MeasurementConfigFlagsHolder.INSTANCE.get();
                    return (String) MeasurementConfigFlags.FACTORY.stringFlag("measurement.sgtm.upload.backoff_http_codes", 49, "")
                            .get();
                }
            case 12:
                {
                    List list = FlagRegistry.FLAGS;
                    MeasurementConfigFlagsHolder.INSTANCE.get();
                    // Returned as a Long without narrowing, unlike kinds 9, 19, 20 and 24, so a
                    // caller that casts this result to Integer fails.
                    return (Long) MeasurementConfigFlags.FACTORY.longFlag(5000L, "measurement.sgtm.upload.min_delay_after_startup", 55).get();
                }
            case 13:
                {
                    List list = FlagRegistry.FLAGS;
                    FactoryFlagSet flags = (FactoryFlagSet) FactoryFlagHolder.INSTANCE.supplier.value;
                    return (Boolean) FactoryFlagSet.FACTORY.booleanFlag(3, "", false).get();
                }
            case 14:
                {
                    List list = FlagRegistry.FLAGS;
                    MeasurementConfigFlagsHolder.INSTANCE.get();
                    return (String) MeasurementConfigFlags.FACTORY.stringFlag("measurement.config.url_scheme", 8, "https").get();
                }
            case 15:
                {
                    List list = FlagRegistry.FLAGS;
                    MeasurementConfigFlagsHolder.INSTANCE.get();
                    return (Long) MeasurementConfigFlags.FACTORY.longFlag(10000L, "measurement.upload.realtime_upload_interval", 32).get();
                }
            case 16:
                {
                    List list = FlagRegistry.FLAGS;
                    MeasurementConfigFlagsHolder.INSTANCE.get();
                    return (Long) MeasurementConfigFlags.FACTORY.longFlag(15000L, "measurement.upload.initial_upload_delay_time", 69).get();
                }
            case 17:
                {
                    List list = FlagRegistry.FLAGS;
                    MeasurementConfigFlagsHolder.INSTANCE.get();
                    return (Long) MeasurementConfigFlags.FACTORY.longFlag(605000L, "measurement.upload.google_signal_max_queue_time", 15).get();
                }
            case 18:
                {
                    List list = FlagRegistry.FLAGS;
                    TestFlagsHolder.INSTANCE.get();
                    return (String) TestFlags.FACTORY.stringFlag("measurement.test.string_flag", 5, "---").get();
                }
            case 19:
                {
                    List list = FlagRegistry.FLAGS;
                    MeasurementConfigFlagsHolder.INSTANCE.get();
                    return (int) ((Long) MeasurementConfigFlags.FACTORY.longFlag(50L, "measurement.experiment.max_ids", 21).get()).longValue();
                }
            case 20:
                {
                    List list = FlagRegistry.FLAGS;
                    MeasurementConfigFlagsHolder.INSTANCE.get();
                    // Narrowed like case 9; the long 65536 passed with this key fits in an int and
                    // comes through unchanged.
                    return (int) ((Long) MeasurementConfigFlags.FACTORY.longFlag(65536L, "measurement.upload.max_batch_size", 80).get()).longValue();
                }
            case 21:
                {
                    List list = FlagRegistry.FLAGS;
                    MeasurementConfigFlagsHolder.INSTANCE.get();
                    return (String) MeasurementConfigFlags.FACTORY.stringFlag("measurement.rb.attribution.uri_authority", 61,
                            "http://127.0.0.1/source_code=@ExampleUser/").get();
                }
            case 22:
                {
                    List list = FlagRegistry.FLAGS;
                    MeasurementConfigFlagsHolder.INSTANCE.get();
                    return (String) MeasurementConfigFlags.FACTORY.stringFlag("measurement.rb.attribution.query_parameters_to_remove", 64, "").get();
                }
            case 23:
                {
                    List list = FlagRegistry.FLAGS;
                    MeasurementConfigFlagsHolder.INSTANCE.get();
                    return (Boolean) MeasurementConfigFlags.FACTORY.booleanFlag(2, "measurement.config.bundle_for_all_apps_on_backgrounded", true)
                            .get();
                }
            case 24:
                {
                    List list = FlagRegistry.FLAGS;
                    MeasurementConfigFlagsHolder.INSTANCE.get();
                    return (int) ((Long) MeasurementConfigFlags.FACTORY.longFlag(1000L, "measurement.upload.max_events_per_bundle", 75).get())
                            .longValue();
                }
            case 25:
                {
                    List list = FlagRegistry.FLAGS;
                    StringFlagSet flags = (StringFlagSet) StringFlagHolder.INSTANCE.supplier.value;
                    // Unlike the other String cases, no key is passed; the value comes from the
                    // static FLAG of StringFlagSet.
                    return (String) StringFlagSet.FLAG.get();
                }
            // Reached by kind 2, by 11 from the no-argument constructor, by 27 and 29, and by any
            // other byte without a case; like case 3, it reboxes into a new Boolean.
            default:
                {
                    DefaultFlagSet flags = (DefaultFlagSet) DefaultFlagHolder.INSTANCE.supplier.value;
                    boolean booleanValue = (Boolean) DefaultFlagSet.FLAG.get();
                    return new Boolean(booleanValue);
                }
        }
    }

    public final void logWarn(String str) {
        Log.isLoggable("PlayCore", 5);
    }

    @Override
    public final String findString(String str, String str2) {
        return null;
    }
}
