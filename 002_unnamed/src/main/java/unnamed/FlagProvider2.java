/*
 * Shared flag accessors, each identified by its kind. get3 reads one configuration value per kind
 * through the matching flag factory. resolveState picks between a local and a remote module
 * version. loadJson turns a flag payload into a FlagConfigProto with its events and tags. produce
 * hands off to Firebase's AnalyticsConnectorRegistrar. Only get3 and resolveState look at kind.
 * One instance exists per kind, created once when the class is initialized.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzlh;
import com.google.android.gms.internal.measurement.zzlj;
import com.google.android.gms.internal.measurement.zzlq;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.util.List;

public final class FlagProvider2 implements ValueSupplier, ResultProducer, FlagReader, VersionPolicy, JsonLoader {
    /**
     * Behaviour follows kind, not the field name. Kinds 2 and 27 both reach get3's default branch.
     * No field here uses kind 25, the only value that resolveState treats specially.
     */
    public static final FlagProvider2 defaultBooleanFlag;
    public static final FlagProvider2 booleanFlag3;
    public static final FlagProvider2 booleanFlag4;
    public static final FlagProvider2 booleanFlag5;
    public static final FlagProvider2 booleanFlag6;
    public static final FlagProvider2 attributionUuidFlag;
    public static final FlagProvider2 longFlag8;
    public static final FlagProvider2 maxStoredEventsPerApp;
    public static final FlagProvider2 monitoringSamplePeriodMillis;
    public static final FlagProvider2 sgtmBatchRetryMaxCount;
    public static final FlagProvider2 configCacheTime;
    public static final FlagProvider2 booleanFlag13;
    public static final FlagProvider2 uploadBackoffPeriod;
    public static final FlagProvider2 debugUploadInterval;
    public static final FlagProvider2 configUrlAuthority;
    public static final FlagProvider2 maxCurrencyTracked;
    public static final FlagProvider2 maxBundles;
    public static final FlagProvider2 maxItemScopedCustomParameters;
    public static final FlagProvider2 minAdServicesVersion;
    public static final FlagProvider2 attributionUriPath;
    public static final FlagProvider2 maxBundleSize;
    public static final FlagProvider2 notifyTriggerUrisOnBackgrounded;
    public static final FlagProvider2 booleanFlag24;
    public static final FlagProvider2 booleanFlag26;
    public static final FlagProvider2 booleanFlag27;

    /**
     * Read only by get3 and resolveState; loadJson and produce behave the same for every instance.
     */
    public final byte kind;

    static {
        defaultBooleanFlag = new FlagProvider2((byte) 2);
        booleanFlag3 = new FlagProvider2((byte) 3);
        booleanFlag4 = new FlagProvider2((byte) 4);
        booleanFlag5 = new FlagProvider2((byte) 5);
        booleanFlag6 = new FlagProvider2((byte) 6);
        attributionUuidFlag = new FlagProvider2((byte) 7);
        longFlag8 = new FlagProvider2((byte) 8);
        maxStoredEventsPerApp = new FlagProvider2((byte) 9);
        monitoringSamplePeriodMillis = new FlagProvider2((byte) 10);
        sgtmBatchRetryMaxCount = new FlagProvider2((byte) 11);
        configCacheTime = new FlagProvider2((byte) 12);
        booleanFlag13 = new FlagProvider2((byte) 13);
        uploadBackoffPeriod = new FlagProvider2((byte) 14);
        debugUploadInterval = new FlagProvider2((byte) 15);
        configUrlAuthority = new FlagProvider2((byte) 16);
        maxCurrencyTracked = new FlagProvider2((byte) 17);
        maxBundles = new FlagProvider2((byte) 18);
        maxItemScopedCustomParameters = new FlagProvider2((byte) 19);
        minAdServicesVersion = new FlagProvider2((byte) 20);
        attributionUriPath = new FlagProvider2((byte) 21);
        maxBundleSize = new FlagProvider2((byte) 22);
        notifyTriggerUrisOnBackgrounded = new FlagProvider2((byte) 23);
        booleanFlag24 = new FlagProvider2((byte) 24);
        booleanFlag26 = new FlagProvider2((byte) 26);
        booleanFlag27 = new FlagProvider2((byte) 27);
    }

    public FlagProvider2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object get3() {
        int i = 0xffffb93a ^ 0xfffffffe;

        // The result type depends on kind. Boolean for 2 to 7, 13, 23, 24, 26 and 27. Integer for
        // 8, 9, 11, 17 to 20 and 22. Long for 10, 12, 14 and 15. String for 16 and 21. Callers
        // must cast to match.
        byte selector = kind;

        switch (selector) {
            case 3:
                // The supplier's return value is discarded. The Boolean comes from
                // FeatureFlags.factory and is re-wrapped in a new Boolean; kinds 4 to 6 do the
                // same.
                FeatureFlagsSupplier.supplier.get();
                return new Boolean(
                    ((Boolean) FeatureFlags.factory.createBoolean(9, "45770616", true).get()).booleanValue()
                );
            case 4:
                FeatureFlagsSupplier.supplier.get();
                return new Boolean(
                    ((Boolean) FeatureFlags.factory.createBoolean(3, "45817994", false).get()).booleanValue()
                );
            case 5:
                FeatureFlagsSupplier.supplier.get();
                return new Boolean(
                    ((Boolean) FeatureFlags.factory.createBoolean(16, "45770413", true).get()).booleanValue()
                );
            case 6:
                FeatureFlagsSupplier.supplier.get();
                return new Boolean(
                    ((Boolean) FeatureFlags.factory.createBoolean(14, "45770417", true).get()).booleanValue()
                );
            case 7:
                // Reading FlagRegistry.registered, a non-constant static field, ensures that class
                // is initialized before the flag is created. The local itself is never used, and
                // every later branch repeats this read.
                List list = FlagRegistry.registered;
                AttributionFlagsSupplier.supplier.load();
                return (Boolean) AttributionFlags.factory.createBoolean(6, "measurement.rb.attribution.uuid_generation", true).get();
            case 8:
                List list1 = FlagRegistry.registered;
                MeasurementFlagsSupplier.supplier.get();
                // The Long is narrowed with an int cast, so a stored value above Integer.MAX_VALUE
                // wraps. For example, 4294967301 becomes 5. Kinds 9, 11, 17 to 20 and 22 narrow
                // the same way.
                return (int) ((Long) MeasurementFlags.factory.createLong(10L, "45776281", 12).get()).longValue();
            case 9:
                List list2 = FlagRegistry.registered;
                MeasurementFlagsSupplier.supplier.get();
                return (int) ((Long) MeasurementFlags.factory.createLong(100000L, "measurement.store.max_stored_events_per_app", 20).get()).longValue();
            case 10:
                List list3 = FlagRegistry.registered;
                MeasurementFlagsSupplier.supplier.get();
                // Kinds 10, 12, 14 and 15 return the Long unchanged, with no narrowing.
                return (Long) MeasurementFlags.factory.createLong(86400000L, "measurement.monitoring.sample_period_millis", 28).get();
            case 11:
                List list4 = FlagRegistry.registered;
                MeasurementFlagsSupplier.supplier.get();
                return (int) ((Long) MeasurementFlags.factory.createLong(-1L, "measurement.sgtm.batch.retry_max_count", 41).get()).longValue();
            case 12:
                List list5 = FlagRegistry.registered;
                MeasurementFlagsSupplier.supplier.get();
                return (Long) MeasurementFlags.factory.createLong(86400000L, "measurement.config.cache_time", 5).get();
            case 13:
                List list6 = FlagRegistry.registered;
                // The cast checks the type of the supplier's delegate instance. The flag itself is
                // read through the static factory, not through that instance; kinds 24, 26 and the
                // default follow the same pattern.
                ExperimentFlags at = (ExperimentFlags) ExperimentFlagsSupplier.supplier.delegate.instance;
                return (Boolean) ExperimentFlags.factory.createBoolean(4, "45845613", false).get();
            case 14:
                List list7 = FlagRegistry.registered;
                MeasurementFlagsSupplier.supplier.get();
                return (Long) MeasurementFlags.factory.createLong(43200000L, "measurement.upload.backoff_period", 68).get();
            case 15:
                List list8 = FlagRegistry.registered;
                MeasurementFlagsSupplier.supplier.get();
                return (Long) MeasurementFlags.factory.createLong(1000L, "measurement.upload.debug_upload_interval", 9).get();
            case 16:
                List list9 = FlagRegistry.registered;
                MeasurementFlagsSupplier.supplier.get();
                // Kinds 16 and 21 are the only String results. Each uses createString, with the
                // name first and the literal last.
                return (String) MeasurementFlags.factory.createString("measurement.config.url_authority", 7, "http://127.0.0.1/source_code=@SampleHandle/").get();
            case 17:
                List list10 = FlagRegistry.registered;
                MeasurementFlagsSupplier.supplier.get();
                return (int) ((Long) MeasurementFlags.factory.createLong(4L, "measurement.lifetimevalue.max_currency_tracked", 17).get()).longValue();
            case 18:
                List list11 = FlagRegistry.registered;
                MeasurementFlagsSupplier.supplier.get();
                return (int) ((Long) MeasurementFlags.factory.createLong(100L, "measurement.upload.max_bundles", 72).get()).longValue();
            case 19:
                List list12 = FlagRegistry.registered;
                MeasurementFlagsSupplier.supplier.get();
                return (int) ((Long) MeasurementFlags.factory.createLong(27L, "measurement.upload.max_item_scoped_custom_parameters", 23).get()).longValue();
            case 20:
                List list13 = FlagRegistry.registered;
                MeasurementFlagsSupplier.supplier.get();
                return (int) ((Long) MeasurementFlags.factory.createLong(7L, "measurement.rb.attribution.client.min_ad_services_version", 25).get()).longValue();
            case 21:
                List list14 = FlagRegistry.registered;
                MeasurementFlagsSupplier.supplier.get();
                return (String) MeasurementFlags.factory.createString("measurement.rb.attribution.uri_path", 63, "privacy-sandbox/register-app-conversion").get();
            case 22:
                List list15 = FlagRegistry.registered;
                MeasurementFlagsSupplier.supplier.get();
                return (int) ((Long) MeasurementFlags.factory.createLong(65536L, "measurement.upload.max_bundle_size", 71).get()).longValue();
            case 23:
                List list16 = FlagRegistry.registered;
                MeasurementFlagsSupplier.supplier.get();
                return (Boolean) MeasurementFlags.factory.createBoolean(30, "measurement.config.notify_trigger_uris_on_backgrounded", true).get();
            case 24:
                List list17 = FlagRegistry.registered;
                ServiceFlags as = (ServiceFlags) ServiceFlagsSupplier.supplier.delegate.instance;
                return (Boolean) ServiceFlags.flag.get();
            case 26:
                List list18 = FlagRegistry.registered;
                ClientFlags ys = (ClientFlags) ClientFlagsSupplier.supplier.delegate.instance;
                return (Boolean) ClientFlags.flag.get();
            default:
                // Kinds 2 and 27, and any kind not listed above, land here and return a freshly
                // wrapped Boolean.
                SdkFlags ws = (SdkFlags) SdkFlagsSupplier.supplier.delegate.instance;
                return new Boolean(
                    ((Boolean) SdkFlags.flag.get()).booleanValue()
                );
        }
    }

    @Override
    public final ModuleSelection resolveState(Context context, String key, ModuleVersions resolver) {
        int i = -1449326551 + (-68 + (538 - 536870933));

        byte b = kind;

        switch (b) {
            case 25:
                // Remote wins whenever it is non-zero, and the local version is only queried when
                // remote is 0. Remote 0 with local 3 gives -1. With both 0, selection is never
                // assigned in this branch.
                ModuleSelection state = new ModuleSelection();
                if ((state.remoteVersion = resolver.getRemoteVersion(context, key, true)) != 0) {
                    state.selection = 1;
                } else if ((state.localVersion = resolver.getLocalVersion(context, key)) != 0) {
                    state.selection = -1;
                }
                return state;
            default:
                ModuleSelection state1 = new ModuleSelection();
                // Both versions are always queried here, local first.
                state1.localVersion = resolver.getLocalVersion(context, key);
                int value = resolver.getRemoteVersion(context, key, true);
                state1.remoteVersion = value;

                int value2 = state1.localVersion;

                // Neither version is available.
                if (value2 == 0 && value == 0) {
                    state1.selection = 0;
                    return state1;
                }

                // Ties go to local. Local 5, remote 5 gives -1. Local 3, remote 5 gives 1. Local
                // 4, remote 0 gives -1. Local 0, remote 2 gives 1.
                state1.selection = value2 < value ? 1 : -1;

                return state1;
        }
    }

    @Override
    public final Object loadJson(JsonSource source) {
        // Fields are copied from the payload into the builder one by one. Every setter call on
        // holder.builder is preceded by markDirty, and any new field must keep that pairing.
        zzlj zzlj1 = (zzlj) source.getPayload();
        FieldHolder holder = FlagConfigProto.newBuilder();
        String name = zzlj1.ギ;
        holder.markDirty();
        ((FlagConfigProto)holder.builder).setName(name);
        String id = zzlj1.驒;
        holder.markDirty();
        ((FlagConfigProto)holder.builder).setId(id);
        boolean enabled = zzlj1.ة;
        holder.markDirty();
        ((FlagConfigProto)holder.builder).setEnabled(enabled);
        long timestamp = zzlj1.ک;
        holder.markDirty();
        ((FlagConfigProto)holder.builder).setTimestamp(timestamp);
        // The byte payload is optional: when it is null, setType is never called.
        byte[] payload = zzlj1.for__2;
        if (payload != null) {
            LiteralByteString3 payloadBytes = ByteSequence.wrap(payload, 0,payload.length);
            holder.markDirty();
            ((FlagConfigProto)holder.builder).setType(payloadBytes);
        }
        // For each group, all its flags are added as events first and then its tags, so both lists
        // follow group order.
        for (zzlh group : zzlj1.鑝) {
            for (zzlq flag : group.for__2) {
                // The type code chooses which value field is read: 1 long, 2 boolean, 3 double, 4
                // string, 5 bytes.
                int i = flag.ک;
                String flagName = flag.ギ;
                FlagProto value;
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i != 4) {
                                if (i != 5) {
                                    int length = String.valueOf(i).length();
                                    // An unknown code is passed to throwIllegal and the method
                                    // returns null, dropping everything built so far. The
                                    // StringBuilder is sized to the code's digit count plus 24.
                                    SwitchDispatcher.throwIllegalArgument(TextConcat.concat(i, "Unrecognized flag type: ", new StringBuilder(length + 24)));
                                    return null;
                                }
                                FlagProtoBuilder flagBuilder = FlagProto.newBuilder();
                                flagBuilder.sendText(flagName);
                                if (i != 5) {
                                    SwitchDispatcher.throwIllegalArgument("Not a bytes type");
                                    return null;
                                }
                                byte[] rawBytes = flag.ة;
                                // String and bytes values are passed through Checks.checkNotNull
                                // before use, and the boolean, long and double values are read
                                // directly.
                                Checks.checkNotNull(rawBytes);
                                // The whole array is wrapped, from offset 0 to its full length.
                                LiteralByteString3 byteSeq = ByteSequence.wrap(rawBytes,0,rawBytes.length);
                                flagBuilder.markDirty();
                                ((FlagProto)flagBuilder.builder).setStructValue(byteSeq);
                                value = (FlagProto) flagBuilder.build();
                            } else {
                                FlagProtoBuilder flagBuilder = FlagProto.newBuilder();
                                flagBuilder.sendText(flagName);
                                if (i != 4) {
                                    SwitchDispatcher.throwIllegalArgument("Not a String type");
                                    return null;
                                }
                                String str = flag.鬺;
                                Checks.checkNotNull(str);
                                flagBuilder.markDirty();
                                ((FlagProto)flagBuilder.builder).setStringValue(str);
                                value = (FlagProto) flagBuilder.build();
                            }
                        } else {
                            FlagProtoBuilder flagBuilder = FlagProto.newBuilder();
                            flagBuilder.sendText(flagName);
                            if (i != 3) {
                                SwitchDispatcher.throwIllegalArgument("Not a double type");
                                return null;
                            }
                            double number = flag.鑝;
                            flagBuilder.markDirty();
                            ((FlagProto)flagBuilder.builder).setNumberValue(number);
                            value = (FlagProto) flagBuilder.build();
                        }
                    } else {
                        FlagProtoBuilder flagBuilder = FlagProto.newBuilder();
                        flagBuilder.sendText(flagName);
                        if (i != 2) {
                            SwitchDispatcher.throwIllegalArgument("Not a boolean type");
                            return null;
                        }
                        boolean boolValue = flag.驒;
                        flagBuilder.markDirty();
                        ((FlagProto)flagBuilder.builder).setBoolValue(boolValue);
                        value = (FlagProto) flagBuilder.build();
                    }
                } else {
                    FlagProtoBuilder flagBuilder = FlagProto.newBuilder();
                    flagBuilder.sendText(flagName);
                    if (i != 1) {
                        SwitchDispatcher.throwIllegalArgument("Not a long type");
                        return null;
                    }
                    long longValue = flag.for__2;
                    flagBuilder.markDirty();
                    ((FlagProto)flagBuilder.builder).setIntValue(longValue);
                    value = (FlagProto) flagBuilder.build();
                }
                // Each built flag is appended as one event, in input order.
                holder.markDirty();
                ((FlagConfigProto)holder.builder).addEvents(value);
            }
            String[] tags = group.驒;
            // A null tag array adds nothing for that group.
            if (tags != null) {
                for (int i = 0; i < tags.length; i++) {
                    String tag = tags[i];
                    holder.markDirty();
                    ((FlagConfigProto)holder.builder).addTags(tag);
                }
            }
        }
        return (FlagConfigProto) holder.build();
    }

    @Override
    public final Object produce(ChannelHolder2 channelHolder) {
        // Returns whatever the Firebase registrar builds from the holder, unchanged.
        return AnalyticsConnectorRegistrar.zza(channelHolder);
    }
}
