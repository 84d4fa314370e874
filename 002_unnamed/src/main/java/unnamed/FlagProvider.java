/*
 * Supplies configuration flag values, one kind code per instance, through get(), which switches on
 * kind. Instances for kinds 2 to 26 and 28 are shared static constants; the receiver constructor
 * yields kind 27. Each branch first reads a shared singleton or store and then a flag value. It
 * returns Boolean for kinds 2 to 7, 24, 25 and the default, Integer for 8, 16, 18, 20 and 22,
 * String for 9 and 21, and Long for the rest. Kinds with no case, such as 26, 27 and 28, take the
 * default branch.
 */
package unnamed;

import com.google.android.gms.measurement.AppMeasurementReceiver;

import java.util.List;

public final class FlagProvider implements ValueSupplier, Flagged2, StatusSink {
    /**
     * Each constant differs only in kind, so two instances with the same kind behave identically
     * in get().
     */
    public static final FlagProvider flagProvider2 = new FlagProvider((byte)2);
    public static final FlagProvider flagProvider3 = new FlagProvider((byte)3);
    public static final FlagProvider flagProvider4 = new FlagProvider((byte)4);
    public static final FlagProvider flagProvider5 = new FlagProvider((byte)5);
    public static final FlagProvider flagProvider6 = new FlagProvider((byte)6);
    public static final FlagProvider flagProvider7 = new FlagProvider((byte)7);
    public static final FlagProvider flagProvider8 = new FlagProvider((byte)8);
    public static final FlagProvider flagProvider9 = new FlagProvider((byte)9);
    public static final FlagProvider flagProvider10 = new FlagProvider((byte)10);
    public static final FlagProvider flagProvider11 = new FlagProvider((byte)11);
    public static final FlagProvider flagProvider12 = new FlagProvider((byte)12);
    public static final FlagProvider flagProvider13 = new FlagProvider((byte)13);
    public static final FlagProvider flagProvider14 = new FlagProvider((byte)14);
    public static final FlagProvider flagProvider15 = new FlagProvider((byte)15);
    public static final FlagProvider flagProvider16 = new FlagProvider((byte)16);
    public static final FlagProvider flagProvider17 = new FlagProvider((byte)17);
    public static final FlagProvider flagProvider18 = new FlagProvider((byte)18);
    public static final FlagProvider flagProvider19 = new FlagProvider((byte)19);
    public static final FlagProvider flagProvider20 = new FlagProvider((byte)20);
    public static final FlagProvider flagProvider21 = new FlagProvider((byte)21);
    public static final FlagProvider flagProvider22 = new FlagProvider((byte)22);
    public static final FlagProvider flagProvider23 = new FlagProvider((byte)23);
    public static final FlagProvider flagProvider24 = new FlagProvider((byte)24);
    public static final FlagProvider flagProvider25 = new FlagProvider((byte)25);
    public static final FlagProvider flagProvider26 = new FlagProvider((byte)26);
    public static final FlagProvider flagProvider28 = new FlagProvider((byte)28);

    /**
     * Chooses the get() branch; it is final, so an instance's flag never changes.
     */
    public final byte kind;

    /**
     * Takes any byte; values without a case in get() fall to its default branch.
     */
    public FlagProvider(byte param)
    {
        this.kind = param;
    }

    /**
     * Sets kind 27, which get() has no case for, so such an instance returns the default-branch
     * Boolean.
     */
    public FlagProvider(AppMeasurementReceiver receiver)
    {
        this.kind = (byte)27;
        int mask = 0xfcf58047 ^ 4;
    }

    @Override
    public final void accept(Object target, Object result) {

        TaskCompleter task = (TaskCompleter) result;
        ServiceConnection2 connection = (ServiceConnection2) target;
        int version = ServiceVersion.VERSION;
    }

    /**
     * get() keeps no cache, so each call reads afresh through the store or registry.
     */
    @Override
    public final Object get() {
        switch(this.kind) {
            case 2: {
                // The cast checks that the supplier's instance is a BooleanFlagValue, throwing
                // ClassCastException otherwise, before the static flag is read and its unboxed
                // value is boxed again into a new Boolean.
                BooleanFlagValue flagValue = (BooleanFlagValue) FlagStore.INSTANCE.supplier.instance;
                boolean value = (Boolean) BooleanFlagValue.flag.get();
                return new Boolean(value);
            }
            case 3: {
                // Kinds 3, 4 and 5 share this pattern: they touch the BooleanFlagStore singleton,
                // then read a boolean from the registry. They differ only in the int and boolean
                // arguments, 6/false, 0/false and 18/true.
                BooleanFlagStore.INSTANCE.get();
                boolean value = (Boolean) BooleanFlagRegistry.registry.getBoolean(6, "", false).get();
                return new Boolean(value);
            }
            case 4: {
                BooleanFlagStore.INSTANCE.get();
                boolean value = (Boolean) BooleanFlagRegistry.registry.getBoolean(0, "", false).get();
                return new Boolean(value);
            }
            case 5: {
                BooleanFlagStore.INSTANCE.get();
                boolean value = (Boolean) BooleanFlagRegistry.registry.getBoolean(18, "", true).get();
                return new Boolean(value);
            }
            case 6: {
                // Same shape as kind 2, but through SingletonHolder and BooleanFlagHolder.
                BooleanFlagHolder flagHolder = (BooleanFlagHolder) SingletonHolder.INSTANCE.supplier.instance;
                boolean value = (Boolean) BooleanFlagHolder.flag.get();
                return new Boolean(value);
            }
            case 7: {
                List flagList = FlagLists.EMPTY;
                RemoveConflictingFlags flags = (RemoveConflictingFlags) FlagStoreB.INSTANCE.supplier.instance;
                // Kinds 7, 24 and 25 return the flag's Boolean object as is, without unboxing and
                // boxing again.
                return (Boolean) RemoveConflictingFlags.REMOVE_CONFLICTING_FLAG.get();
            }
            case 8: {
                List flagList = FlagLists.EMPTY;
                SharedState.INSTANCE.get();
                // The Long is narrowed to int, which wraps outside int range: a stored 50000 stays
                // 50000, while 2147483648 would become -2147483648.
                return (int) ((Long) FlagRegistry.registry.getLong(50000L, "measurement.upload.max_public_events_per_day", 77).get()).longValue();
            }
            case 9: {
                List flagList = FlagLists.EMPTY;
                SharedState.INSTANCE.get();
                // String flags cast the value directly; a value of another type would throw
                // ClassCastException.
                return (String) FlagRegistry.registry.getString("measurement.sgtm.service_upload_apps_list", 48, "com.example.client").get();
            }
            case 10: {
                List flagList = FlagLists.EMPTY;
                SharedState.INSTANCE.get();
                // Long flags (kinds 10 to 15, 17, 19 and 23) return the boxed Long unchanged.
                return (Long) FlagRegistry.registry.getLong(120000L,
                        "measurement.sgtm.batch.retry_interval", 40).get();
            }
            case 11: {
                List flagList = FlagLists.EMPTY;
                SharedState.INSTANCE.get();
                return (Long) FlagRegistry.registry.getLong(20000L, "", 43).get();
            }
            case 12: {
                List flagList = FlagLists.EMPTY;
                SharedState.INSTANCE.get();
                return (Long) FlagRegistry.registry.getLong(3600000L, "", 45).get();
            }
            case 13: {
                List flagList = FlagLists.EMPTY;
                SharedState.INSTANCE.get();
                return (Long) FlagRegistry.registry.getLong(300000L, "", 46).get();
            }
            case 14: {
                List flagList = FlagLists.EMPTY;
                SharedState.INSTANCE.get();
                return (Long) FlagRegistry.registry.getLong(3600000L, "measurement.upload.window_interval", 84).get();
            }
            case 15: {
                List flagList = FlagLists.EMPTY;
                SharedState.INSTANCE.get();
                return (Long) FlagRegistry.registry.getLong(86400000L, "measurement.upload.stale_data_deletion_interval", 58).get();
            }
            case 16: {
                List flagList = FlagLists.EMPTY;
                SharedState.INSTANCE.get();
                // Narrowed to int like kind 8; a stored 6 becomes Integer 6.
                return (int) ((Long) FlagRegistry.registry.getLong(6L, "measurement.upload.retry_count", 81).get()).longValue();
            }
            case 17: {
                List flagList = FlagLists.EMPTY;
                SharedState.INSTANCE.get();
                return (Long) FlagRegistry.registry.getLong(1000L, "measurement.service_client.reconnect_millis", 37).get();
            }
            case 18: {
                List flagList = FlagLists.EMPTY;
                // Unlike the other numeric flags, this one goes through InstanceSupplier and reads
                // from ThemeDefaults.DEFAULT_STYLE instead of FlagRegistry.
                InstanceSupplier.INSTANCE.getComponent();
                // A value of -2 narrows to int -2, since narrowing keeps the low 32 bits and so
                // preserves small negatives.
                return (int) ((Long) ThemeDefaults.DEFAULT_STYLE.getLong(-2L, "measurement.test.int_flag", 3).get()).longValue();
            }
            case 19: {
                List flagList = FlagLists.EMPTY;
                SharedState.INSTANCE.get();
                return (Long) FlagRegistry.registry.getLong(604800000L, "measurement.sdk.attribution.cache.ttl", 66).get();
            }
            case 20: {
                List flagList = FlagLists.EMPTY;
                SharedState.INSTANCE.get();
                // Also narrowed to int; values such as 1 or 90 pass through unchanged.
                return (int) ((Long) FlagRegistry.registry.getLong(1L, "measurement.dma_consent.max_daily_dcu_realtime_events", 18).get()).longValue();
            }
            case 21: {
                List flagList = FlagLists.EMPTY;
                SharedState.INSTANCE.get();
                return (String) FlagRegistry.registry.getString("measurement.rb.attribution.user_properties", 85, "").get();
            }
            case 22: {
                List flagList = FlagLists.EMPTY;
                SharedState.INSTANCE.get();
                return (int) ((Long) FlagRegistry.registry.getLong(90L, "measurement.rb.attribution.client.min_time_after_boot_seconds", 60).get()).longValue();
            }
            case 23: {
                List flagList = FlagLists.EMPTY;
                SharedState.INSTANCE.get();
                return (Long) FlagRegistry.registry.getLong(3600000L, "", 11).get();
            }
            case 24: {
                List flagList = FlagLists.EMPTY;
                // Like kind 2, it reaches through a supplier holder, here FlagStoreC, with the
                // cast checking its type.
                BooleanFlagC flags = (BooleanFlagC) FlagStoreC.INSTANCE.supplier.instance;
                return (Boolean) BooleanFlagC.flag.get();
            }
            case 25: {
                List flagList = FlagLists.EMPTY;
                MeasurementFlags2 flags = (MeasurementFlags2) FlagStoreD.INSTANCE.supplier.instance;
                return (Boolean) MeasurementFlags2.storeNullSafelistFlag.get();
            }
            default: {
                // Reached for kinds 26, 27 and 28 and for any other unlisted value, including 0
                // and 1.
                BooleanFlagD flags = (BooleanFlagD) FlagStoreE.INSTANCE.supplier.instance;
                boolean value = (Boolean) BooleanFlagD.flag.get();
                return new Boolean(value);
            }
        }
    }
}
