/*
 * Names configuration values by a byte id and reads each current value on demand. getValue
 * switches on the id, and most branches first call get or an init method on a shared singleton.
 * They then ask a static flag factory for a boolean, long or string flag and return its value
 * boxed, narrowing some long flags to Integer. The double flag is built lazily and published
 * through an atomic array slot. The same class also acts as a logger that does nothing and as a
 * converter from an Android IBinder to a service interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ConfigFlag implements Flagged2, Logger8, Resolvable, Tagged {
   /**
    * Id 0 has no case in getValue, so this constant reads through the default branch.
    */
   public static final ConfigFlag FLAG_DEFAULT = new ConfigFlag((byte)0);
   public static final ConfigFlag FLAG_BOOL_ANALYTICS = new ConfigFlag((byte)2);
   public static final ConfigFlag FLAG_BOOL_MEASUREMENT = new ConfigFlag((byte)3);
   public static final ConfigFlag FLAG_BOOL_UPLOAD = new ConfigFlag((byte)4);
   public static final ConfigFlag FLAG_BOOL_ATTRIBUTION = new ConfigFlag((byte)5);
   public static final ConfigFlag FLAG_LONG_UNINSTALL_CACHE = new ConfigFlag((byte)6);
   public static final ConfigFlag FLAG_BOOL_TRIGGER_URIS = new ConfigFlag((byte)7);
   public static final ConfigFlag FLAG_LONG_CONVERSIONS = new ConfigFlag((byte)8);
   public static final ConfigFlag FLAG_STRING_PACKAGES = new ConfigFlag((byte)9);
   public static final ConfigFlag FLAG_LONG_BATCH_RETRY = new ConfigFlag((byte)10);
   public static final ConfigFlag FLAG_INT_BATCH_SIZE = new ConfigFlag((byte)11);
   public static final ConfigFlag FLAG_STRING_ALLOWLIST = new ConfigFlag((byte)12);
   public static final ConfigFlag FLAG_LONG_QUEUING_THRESHOLD = new ConfigFlag((byte)13);
   public static final ConfigFlag FLAG_LONG_UPLOAD_INTERVAL = new ConfigFlag((byte)14);
   public static final ConfigFlag FLAG_LONG_BLACKLIST_REFRESH = new ConfigFlag((byte)15);
   public static final ConfigFlag FLAG_LONG_MAX_QUEUE_TIME = new ConfigFlag((byte)16);
   public static final ConfigFlag FLAG_BOOL_TEST = new ConfigFlag((byte)17);
   public static final ConfigFlag FLAG_DOUBLE_TEST = new ConfigFlag((byte)18);
   public static final ConfigFlag FLAG_LONG_INSTANCE_ID_TTL = new ConfigFlag((byte)19);
   public static final ConfigFlag FLAG_STRING_URI_SCHEME = new ConfigFlag((byte)20);
   public static final ConfigFlag FLAG_STRING_EVENT_PARAMS = new ConfigFlag((byte)21);
   public static final ConfigFlag FLAG_INT_TRIGGER_REGISTRATIONS = new ConfigFlag((byte)22);
   public static final ConfigFlag FLAG_BOOL_AD_STORAGE = new ConfigFlag((byte)23);
   /**
    * No constant uses ids 1 or 24.
    */
   public static final ConfigFlag FLAG_BOOL_CONSENT = new ConfigFlag((byte)25);
   /**
    * Id 26 has no case in getValue, so this constant shares the default branch with FLAG_DEFAULT.
    */
   public static final ConfigFlag FLAG_BOOL_SERVICE = new ConfigFlag((byte)26);
   /**
    * Only chooses the branch taken in getValue; ids without a case all end in the default branch.
    */
   public final byte id;

   public ConfigFlag(byte id) {
      this.id = id;
   }

   @Override
    public final Object getValue() {
      boolean enabled;
      List names;
      ConfigInitializer initializer;
      SharedState sharedState;
      InstanceSupplier supplier;
      switch (this.id) {
         case 2:
            // The cast throws ClassCastException if the holder contains another type, even though
            // the result is not used. The value itself comes from the static field.
            AnalyticsFlags analyticsFlags = (AnalyticsFlags)AnalyticsHolder.INSTANCE.holder.holder;
            enabled = (Boolean)AnalyticsFlags.flag.get();
            return new Boolean(enabled);
         case 3:
            initializer = ConfigInitializer.INSTANCE;
            // The initializer is called before the factory is used, and its return value is
            // ignored.
            initializer.get();
            enabled = (Boolean)ConversionFlags.flagFactory.getBooleanFlag(4, "45816274", false).get();
            return new Boolean(enabled);
         case 4:
            initializer = ConfigInitializer.INSTANCE;
            initializer.get();
            enabled = (Boolean)ConversionFlags.flagFactory.getBooleanFlag(10, "45771837", false).get();
            return new Boolean(enabled);
         case 5:
            initializer = ConfigInitializer.INSTANCE;
            initializer.get();
            enabled = (Boolean)ConversionFlags.flagFactory.getBooleanFlag(19, "45770416", true).get();
            return new Boolean(enabled);
         case 6:
            names = FlagNames.NAMES;
            sharedState = SharedState.INSTANCE;
            sharedState.get();
            // Returns the Long exactly as the flag gives it, without narrowing.
            return (Long)FlagFactoryHolder.flagFactory.getLongFlag(3600000L, "measurement.app_uninstalled_additional_ad_id_cache_time", 1).get();
         case 7:
            names = FlagNames.NAMES;
            AttributionConfig attributionConfig = AttributionConfig.INSTANCE;
            attributionConfig.ensureInitialized();
            return (Boolean)TriggerFlags.flagFactory.getBooleanFlag(1, "measurement.rb.attribution.service.trigger_uris_high_priority", true).get();
         case 8:
            names = FlagNames.NAMES;
            sharedState = SharedState.INSTANCE;
            sharedState.get();
            // The cast keeps only the low 32 bits of the long value, so the result is boxed as an
            // Integer and not as a Long.
            return (int)((Long)FlagFactoryHolder.flagFactory.getLongFlag(10000L, "measurement.upload.max_conversions_per_day", 73).get()).longValue();
         case 9:
            names = FlagNames.NAMES;
            sharedState = SharedState.INSTANCE;
            sharedState.get();
            // Returns the whole comma-separated string as one value; it is not split into parts
            // here.
            return (String)FlagFactoryHolder.flagFactory.getStringFlag("45787041", 47, "example.retail.alpha:100,example.retail.beta:100,example.banking.gamma:100").get();
         case 10:
            names = FlagNames.NAMES;
            sharedState = SharedState.INSTANCE;
            sharedState.get();
            return (Long)FlagFactoryHolder.flagFactory.getLongFlag(7200000L, "measurement.sgtm.batch.retry_max_wait", 42).get();
         case 11:
            names = FlagNames.NAMES;
            sharedState = SharedState.INSTANCE;
            sharedState.get();
            // Narrowed to int in the same way as the conversions flag.
            return (int)((Long)FlagFactoryHolder.flagFactory.getLongFlag(50L, "45784435", 50).get()).longValue();
         case 12:
            names = FlagNames.NAMES;
            sharedState = SharedState.INSTANCE;
            sharedState.get();
            return (String)FlagFactoryHolder.flagFactory.getStringFlag("45811201", 44, "example.retail.alpha,example.retail.beta,example.banking.gamma,com.measurement.testapp,example.furniture.delta,example.travel.epsilon,example.pharmacy.zeta").get();
         case 13:
            names = FlagNames.NAMES;
            sharedState = SharedState.INSTANCE;
            sharedState.get();
            return (Long)FlagFactoryHolder.flagFactory.getLongFlag(14400000L, "measurement.sgtm.batch.long_queuing_threshold", 39).get();
         case 14:
            names = FlagNames.NAMES;
            sharedState = SharedState.INSTANCE;
            sharedState.get();
            return (Long)FlagFactoryHolder.flagFactory.getLongFlag(3600000L, "measurement.upload.interval", 70).get();
         case 15:
            names = FlagNames.NAMES;
            sharedState = SharedState.INSTANCE;
            sharedState.get();
            return (Long)FlagFactoryHolder.flagFactory.getLongFlag(604800000L, "measurement.upload.refresh_blacklisted_config_interval", 33).get();
         case 16:
            names = FlagNames.NAMES;
            sharedState = SharedState.INSTANCE;
            sharedState.get();
            return (Long)FlagFactoryHolder.flagFactory.getLongFlag(518400000L, "measurement.upload.max_queue_time", 78).get();
         case 17:
            names = FlagNames.NAMES;
            supplier = InstanceSupplier.INSTANCE;
            supplier.getComponent();
            // Uses ThemeDefaults.DEFAULT_STYLE as the flag factory, after the InstanceSupplier
            // component has been fetched.
            return (Boolean)ThemeDefaults.DEFAULT_STYLE.getBooleanFlag(0, "measurement.test.boolean_flag", false).get();
         case 18:
            names = FlagNames.NAMES;
            supplier = InstanceSupplier.INSTANCE;
            supplier.getComponent();
            SlotHolder slots = ThemeDefaults.DEFAULT_STYLE;
            // Slot 2 of this shared array caches the double flag, so every later call reuses the
            // same object.
            AtomicReferenceArray values = (AtomicReferenceArray)slots.primary;
            FlagValue flag = (FlagValue)values.get(2);
            if (flag == null) {
               // Create the flag lazily; if another thread stored one first, use that one
               LazyValueHolder source = (LazyValueHolder)((TaggedHolder)slots.secondary).target;
               flag = new DoubleFlag("measurement.test.double_flag", source);
               // The compareAndSet only succeeds while the slot still holds null. Once another
               // thread has stored a flag, the loop ends and that stored flag is read below.
               do {
                  if (values.compareAndSet(2, null, flag)) {
                     return (Double)flag.get();
                  }
               } while (values.get(2) == null);

               flag = (FlagValue)values.get(2);
               // getClass throws NullPointerException if the slot is somehow null. That keeps
               // flag.get below from running on a missing value.
               flag.getClass();
            }

            return (Double)flag.get();
         case 19:
            names = FlagNames.NAMES;
            sharedState = SharedState.INSTANCE;
            sharedState.get();
            return (Long)FlagFactoryHolder.flagFactory.getLongFlag(7200000L, "measurement.redaction.app_instance_id.ttl", 67).get();
         case 20:
            names = FlagNames.NAMES;
            sharedState = SharedState.INSTANCE;
            sharedState.get();
            return (String)FlagFactoryHolder.flagFactory.getStringFlag("measurement.rb.attribution.uri_scheme", 65, "https").get();
         case 21:
            names = FlagNames.NAMES;
            sharedState = SharedState.INSTANCE;
            sharedState.get();
            return (String)FlagFactoryHolder.flagFactory.getStringFlag("measurement.rb.attribution.event_params", 14, "value|currency").get();
         case 22:
            names = FlagNames.NAMES;
            sharedState = SharedState.INSTANCE;
            sharedState.get();
            // Narrowed to int as well, so the low 32 bits are kept.
            return (int)((Long)FlagFactoryHolder.flagFactory.getLongFlag(1000L, "measurement.rb.max_trigger_registrations_per_day", 24).get()).longValue();
         case 23:
            names = FlagNames.NAMES;
            MeasurementAudienceFlags audienceFlags = (MeasurementAudienceFlags)AudienceHolder.INSTANCE.holder.holder;
            // Reads a static flag field directly and does not use the factory.
            return (Boolean)MeasurementAudienceFlags.useBundleEndTimestampForNonSequencePropertyFilters.get();
         case 25:
            names = FlagNames.NAMES;
            MeasurementFlags2 measurementFlags = (MeasurementFlags2)MeasurementHolder.INSTANCE.holder.holder;
            return (Boolean)MeasurementFlags2.storeSafelistFlag.get();
         default:
            // Handles every id without its own case, including 0 and 26.
            FlagHolder3 experimentFlags = (FlagHolder3)HeartBeatStore.instance.lazy.holder;
            enabled = (Boolean)FlagHolder3.experimentFlag.get();
            return new Boolean(enabled);
      }
   }

   @Override
    public final void log(String first, String second) {
   }

   @Override
    public final Object asInterface(IBinder binder) {
      int flags = RangedValueComputation.DEFAULT_FLAGS;
      Object service = null;
      // A null binder produces a null result.
      if (binder != null) {
         // For a binder object in the same process, queryLocalInterface returns the local
         // implementation, which is used directly. Otherwise the binder is wrapped in an HpoaProxy
         // carrying the same descriptor.
         IInterface local = binder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHpoaService");
         if (local instanceof HpoaService) {
            service = (HpoaService)local;
         } else {
            service = new HpoaProxy(binder, "com.google.android.play.core.hsdp.protocol.IHpoaService", (byte)4);
         }
      }

      return service;
   }
}
