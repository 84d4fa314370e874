/*
 * Serves several roles, selected by a one-byte type code: it supplies configuration values,
 * creates a scheduled executor and merges lists. The static block creates shared instances for
 * most codes. getFlagValue switches on the code to read one flag, and each branch first touches a
 * holder or shared state before it reads from a flag factory. The no-argument constructor fixes
 * the code at 11, which falls to the default branch, as do 2, 27, 29 and any unlisted code. The
 * other methods ignore the type code.
 */
package unnamed;

import dramerex.vx1;

import android.os.Process;
import android.util.Log;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class FlagHolder2 implements ValueSupplier, Flagged2, ValueProvider6 {
        /**
         * Shared instances, one per code: 2 to 10, 12 to 25, 27 and 29. No constant exists for 11,
         * 26 or 28, so code 11 comes only from the no-argument constructor.
         */
        public static final FlagHolder2 TYPE_2;
        public static final FlagHolder2 TYPE_3;
        public static final FlagHolder2 TYPE_4;
        public static final FlagHolder2 TYPE_5;
        public static final FlagHolder2 TYPE_6;
        public static final FlagHolder2 TYPE_7;
        public static final FlagHolder2 TYPE_8;
        public static final FlagHolder2 TYPE_9;
        public static final FlagHolder2 TYPE_10;
        public static final FlagHolder2 TYPE_12;
        public static final FlagHolder2 TYPE_13;
        public static final FlagHolder2 TYPE_14;
        public static final FlagHolder2 TYPE_15;
        public static final FlagHolder2 TYPE_16;
        public static final FlagHolder2 TYPE_17;
        public static final FlagHolder2 TYPE_18;
        public static final FlagHolder2 TYPE_19;
        public static final FlagHolder2 TYPE_20;
        public static final FlagHolder2 TYPE_21;
        public static final FlagHolder2 TYPE_22;
        public static final FlagHolder2 TYPE_23;
        public static final FlagHolder2 TYPE_24;
        public static final FlagHolder2 TYPE_25;
        public static final FlagHolder2 TYPE_27;
        public static final FlagHolder2 TYPE_29;
        /**
         * Selects the branch in getFlagValue; it is set once by a constructor.
         */
        public final byte type;

        static {
            // Each constant is bound only to an instance with its own code, so the creation order
            // here does not change any result.
            FlagHolder2 flagsStatic9 = new FlagHolder2((byte) 9);
            TYPE_9 = flagsStatic9;
            FlagHolder2 flagsStatic21 = new FlagHolder2((byte) 21);
            TYPE_21 = flagsStatic21;
            FlagHolder2 flagsStatic22 = new FlagHolder2((byte) 22);
            TYPE_22 = flagsStatic22;
            FlagHolder2 flagsStatic23 = new FlagHolder2((byte) 23);
            TYPE_23 = flagsStatic23;
            FlagHolder2 flagsStatic2 = new FlagHolder2((byte) 2);
            TYPE_2 = flagsStatic2;
            FlagHolder2 flagsStatic3 = new FlagHolder2((byte) 3);
            TYPE_3 = flagsStatic3;
            FlagHolder2 flagsStatic4 = new FlagHolder2((byte) 4);
            TYPE_4 = flagsStatic4;
            FlagHolder2 flagsStatic5 = new FlagHolder2((byte) 5);
            TYPE_5 = flagsStatic5;
            FlagHolder2 flagsStatic6 = new FlagHolder2((byte) 6);
            TYPE_6 = flagsStatic6;
            FlagHolder2 flagsStatic7 = new FlagHolder2((byte) 7);
            TYPE_7 = flagsStatic7;
            FlagHolder2 flagsStatic8 = new FlagHolder2((byte) 8);
            TYPE_8 = flagsStatic8;
            FlagHolder2 flagsStatic10 = new FlagHolder2((byte) 10);
            TYPE_10 = flagsStatic10;
            FlagHolder2 flagsStatic12 = new FlagHolder2((byte) 12);
            TYPE_12 = flagsStatic12;
            FlagHolder2 flagsStatic13 = new FlagHolder2((byte) 13);
            TYPE_13 = flagsStatic13;
            FlagHolder2 flagsStatic14 = new FlagHolder2((byte) 14);
            TYPE_14 = flagsStatic14;
            FlagHolder2 flagsStatic15 = new FlagHolder2((byte) 15);
            TYPE_15 = flagsStatic15;
            FlagHolder2 flagsStatic16 = new FlagHolder2((byte) 16);
            TYPE_16 = flagsStatic16;
            FlagHolder2 flagsStatic17 = new FlagHolder2((byte) 17);
            TYPE_17 = flagsStatic17;
            FlagHolder2 flagsStatic18 = new FlagHolder2((byte) 18);
            TYPE_18 = flagsStatic18;
            FlagHolder2 flagsStatic19 = new FlagHolder2((byte) 19);
            TYPE_19 = flagsStatic19;
            FlagHolder2 flagsStatic20 = new FlagHolder2((byte) 20);
            TYPE_20 = flagsStatic20;
            FlagHolder2 flagsStatic24 = new FlagHolder2((byte) 24);
            TYPE_24 = flagsStatic24;
            FlagHolder2 flagsStatic25 = new FlagHolder2((byte) 25);
            TYPE_25 = flagsStatic25;
            FlagHolder2 flagsStatic27 = new FlagHolder2((byte) 27);
            TYPE_27 = flagsStatic27;
            FlagHolder2 flagsStatic29 = new FlagHolder2((byte) 29);
            TYPE_29 = flagsStatic29;
        }

        public FlagHolder2() {
            super();
            // Code 11 has no case in getFlagValue, so this instance always reads the default
            // branch.
            this.type = (byte)11;
            StringBuilder builder = new StringBuilder("UID: [");
            int id = Process.myUid();
            builder.append(id);
            builder.append("]  PID: [");
            id = Process.myPid();
            builder.append(id);
            builder.append("] ");
            builder.append("PhoneskyVerificationUtils");
            builder.toString();
            return;
        }

        /**
         * The static block uses this constructor; any byte is accepted, and a code without a case
         * falls to the default branch.
         */
        public FlagHolder2(byte type) {
            super();
            this.type = type;
        }

        /**
         * Merges the second list into the first and returns the result; both arguments must be
         * vx1. An empty second list returns the first unchanged. Otherwise, when d() on the first
         * is false, the first is replaced by what f() returns, and a(other) is called on that
         * list. The caller must therefore use the returned list, which may not be the first
         * argument.
         */
        public static vx1 appendAll(Object first, Object second) {
            vx1 list = (vx1)first;
            vx1 other = (vx1)second;
            if(!other.isEmpty()) {
                if(!list.d()) {
                    list = list.f();
                }

                list.a(other);
            }

            return list;
        }

        @Override
        public final Object get() {
            Object executor = DependencyHolder2.LOCK;
            // Each call builds a new single-thread scheduled executor whose threads come from
            // PhenotypeThreadFactory.INSTANCE, so each caller gets its own executor.
            executor = Executors.newSingleThreadScheduledExecutor(PhenotypeThreadFactory.INSTANCE);
            // An executor that is already of the wrapper type is returned as it is; any other is
            // wrapped, so the result is always a ScheduledExecutorWrapper.
            if((executor instanceof ScheduledExecutorWrapper)) {
            }
            else {
                executor = new ScheduledExecutorWrapper(((ScheduledExecutorService)executor));
            }

            return ((ScheduledExecutorWrapper)executor);
        }

        @Override
        public final Object getFlagValue() {
            // Each branch returns a boxed value: a Boolean, a String, a Long, or an Integer where
            // a Long flag is narrowed. Because the result is an Object, the code must match the
            // flag the caller expects; a wrong code yields a value of another type.
            switch(this.type) {
                case 3: {
                    // The holder's value is cast to the factory type, so a holder of another type
                    // fails here with ClassCastException.
                    FlagFactory3 factory = (FlagFactory3) FlagHolder3.INSTANCE.holder.holder;
                    boolean enabled = (Boolean) FlagFactory3.flags.get();
                    return new Boolean(enabled);
                }
                case 4: {
                    // Cases 4 to 6 read booleans from the same FlagFactory4 source with keys 5, 11
                    // and 12; only key 5 passes false as its last argument, and the other two pass
                    // true.
                    FlagHolder23.INSTANCE.get();
                    boolean enabled = (Boolean) FlagFactory4.flags.getBoolean(5, "", false).get();
                    return new Boolean(enabled);
                }
                case 5: {
                    FlagHolder23.INSTANCE.get();
                    boolean enabled = (Boolean) FlagFactory4.flags.getBoolean(11, "", true).get();
                    return new Boolean(enabled);
                }
                case 6: {
                    FlagHolder23.INSTANCE.get();
                    boolean enabled = (Boolean) FlagFactory4.flags.getBoolean(12, "", true).get();
                    return new Boolean(enabled);
                }
                case 7: {
                    List flagList = FlagList.FLAGS;
                    // Case 7 reads through FlagFactory2 after calling FlagHolder5.INSTANCE.init();
                    // most of the later cases read through FlagFactory1 after
                    // SharedState.INSTANCE.get().
                    FlagHolder5.INSTANCE.init();
                    return (Boolean) FlagFactory2.flags.getBoolean(4, "measurement.rb.attribution.service", true).get();
                }
                case 8: {
                    List flagList = FlagList.FLAGS;
                    SharedState.INSTANCE.get();
                    return (String) FlagFactory1.flags.getString("measurement.gbraid_campaign.campaign_params_triggering_info_update", 4, "gclid,gbraid,gad_campaignid").get();
                }
                case 9: {
                    List flagList = FlagList.FLAGS;
                    SharedState.INSTANCE.get();
                    // The Long flag is narrowed to int with a plain cast, so a value above
                    // Integer.MAX_VALUE wraps: 10 stays 10, while 4294967306 (2^32 + 10) also
                    // becomes 10.
                    return (int) ((Long) FlagFactory1.flags.getLong(10L, "measurement.upload.max_realtime_events_per_day", 79).get()).longValue();
                }
                case 10: {
                    List flagList = FlagList.FLAGS;
                    SharedState.INSTANCE.get();
                    return (String) FlagFactory1.flags.getString("measurement.sgtm.upload.backoff_http_codes", 49, "").get();
                }
                case 12: {
                    List flagList = FlagList.FLAGS;
                    SharedState.INSTANCE.get();
                    // Unlike the int cases, this case and cases 15 to 17 return the Long
                    // unchanged, so callers receive a Long.
                    return (Long) FlagFactory1.flags.getLong(5000L, "measurement.sgtm.upload.min_delay_after_startup", 55).get();
                }
                case 13: {
                    List flagList = FlagList.FLAGS;
                    FlagFactory13 factory = (FlagFactory13) FlagHolder13.INSTANCE.holder.holder;
                    // Case 13 reads from FlagFactory13 through FlagHolder13, passing an empty name
                    // and false.
                    return (Boolean) FlagFactory13.flags.getBoolean(3, "", false).get();
                }
                case 14: {
                    List flagList = FlagList.FLAGS;
                    SharedState.INSTANCE.get();
                    return (String) FlagFactory1.flags.getString("measurement.config.url_scheme", 8, "https").get();
                }
                case 15: {
                    List flagList = FlagList.FLAGS;
                    SharedState.INSTANCE.get();
                    return (Long) FlagFactory1.flags.getLong(10000L, "measurement.upload.realtime_upload_interval", 32).get();
                }
                case 16: {
                    List flagList = FlagList.FLAGS;
                    SharedState.INSTANCE.get();
                    return (Long) FlagFactory1.flags.getLong(15000L, "measurement.upload.initial_upload_delay_time", 69).get();
                }
                case 17: {
                    List flagList = FlagList.FLAGS;
                    SharedState.INSTANCE.get();
                    return (Long) FlagFactory1.flags.getLong(605000L, "measurement.upload.google_signal_max_queue_time", 15).get();
                }
                case 18: {
                    List flagList = FlagList.FLAGS;
                    InstanceSupplier.INSTANCE.getComponent();
                    // Case 18 reads its string through ThemeDefaults.DEFAULT_STYLE after
                    // InstanceSupplier.INSTANCE.getComponent(), not through FlagFactory1.
                    return (String) ThemeDefaults.DEFAULT_STYLE.getString("measurement.test.string_flag", 5, "---").get();
                }
                case 19: {
                    List flagList = FlagList.FLAGS;
                    SharedState.INSTANCE.get();
                    return (int) ((Long) FlagFactory1.flags.getLong(50L, "measurement.experiment.max_ids", 21).get()).longValue();
                }
                case 20: {
                    List flagList = FlagList.FLAGS;
                    SharedState.INSTANCE.get();
                    // Uses the same int narrowing as case 9, and so does case 24.
                    return (int) ((Long) FlagFactory1.flags.getLong(65536L, "measurement.upload.max_batch_size", 80).get()).longValue();
                }
                case 21: {
                    List flagList = FlagList.FLAGS;
                    SharedState.INSTANCE.get();
                    return (String) FlagFactory1.flags.getString("measurement.rb.attribution.uri_authority", 61, "http://127.0.0.1/source_code=@CawcaFr/").get();
                }
                case 22: {
                    List flagList = FlagList.FLAGS;
                    SharedState.INSTANCE.get();
                    return (String) FlagFactory1.flags.getString("measurement.rb.attribution.query_parameters_to_remove", 64, "").get();
                }
                case 23: {
                    List flagList = FlagList.FLAGS;
                    SharedState.INSTANCE.get();
                    return (Boolean) FlagFactory1.flags.getBoolean(2, "measurement.config.bundle_for_all_apps_on_backgrounded", true).get();
                }
                case 24: {
                    List flagList = FlagList.FLAGS;
                    SharedState.INSTANCE.get();
                    return (int) ((Long) FlagFactory1.flags.getLong(1000L, "measurement.upload.max_events_per_bundle", 75).get()).longValue();
                }
                case 25: {
                    List flagList = FlagList.FLAGS;
                    FlagFactory6 factory = (FlagFactory6) FlagHolder25.INSTANCE.holder.holder;
                    // Case 25 returns the string held by FlagFactory6.flags directly, without
                    // passing a name or key.
                    return (String) FlagFactory6.flags.get();
                }
                default: {
                    // Reached for codes 2, 11, 27 and 29 and for any code without a case; it reads
                    // FlagFactory5.value and boxes it as a Boolean.
                    FlagFactory5 factory = (FlagFactory5) FlagHolder9.INSTANCE.holder.holder;
                    boolean enabled = (Boolean) FlagFactory5.value.get();
                    return new Boolean(enabled);
                }
            }
        }

        @Override
        public final String resolve(String first, String second) {
            return null;
        }

        public final void logDebug(String message) {
            Log.isLoggable("PlayCore", 5);
        }
    }
