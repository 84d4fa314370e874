/*
 * Bundles many small, unrelated helpers into one class, each chosen by the currentConfig byte that
 * its constructor stores. The three Object fields configChanges, primary and secondary hold
 * different types in each mode, and every method casts them to what its own constructor put there,
 * so a method only works on an instance built by the matching constructor. The modes are: a lazily
 * built certificate trust store; preference writes that go to a SharedPreferences editor or to a
 * ContentValues buffer; default analytics event parameters saved as JSON; a flag snapshot loaded
 * from shared storage with a local file as fallback; throttled telemetry; lock-guarded sample
 * counters; lock-free byte-array registration; a banner ad queue builder; and callbacks for
 * uploads and network requests.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Point;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;

import com.lorsaza.gphone.acc.main.MultiProcessPreferencesManager;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.wnd.AboutWnd;
import com.lorsaza.gphone.base.NativeAds.NativeBanner.blAdMobNativeBannerAdView;
import com.lorsaza.gphone.base.ad.blAdMobContainerView;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zznk;
import com.google.android.gms.measurement.internal.zzt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.logging.Level;

import org.chromium.net.UrlResponseInfo;
import org.chromium.net.X509Util;
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several callback interfaces at once, but each callback method reads the fields in the
 * layout set by one particular constructor, so an instance must only be passed where its mode
 * fits.
 */
public final class LongCounter implements ThreadStats, InsetsHandler, ServiceCallback, UpdateListener2, RegistryFactory, ActivityResultHandler, StatusSink, ErrorListener3 {
   /**
    * Mode tag fixed at construction; clone and toString switch on it, and the byte constructor
    * uses it to decide which fields to create.
    */
   public final byte currentConfig;
   /**
    * Mode-dependent slot, e.g. the AtomicLong time of the last telemetry send, the ContentValues
    * buffer, the MonitorContext, or the package name used for a flag snapshot.
    */
   public Object secondary;
   /**
    * Process-wide trust store singleton; volatile so the double-checked creation in getTrustStore
    * publishes a fully built instance.
    */
   public static volatile LongCounter usageAverage;
   /**
    * Mode-dependent slot, e.g. the read/write lock, the owning MultiProcessPreferences used as a
    * monitor, the Activity, or the DependencyHolder2.
    */
   public Object configChanges;
   /**
    * Mode-dependent slot, e.g. the SharedPreferences editor, the cached Bundle, the counters map
    * or a memoized provider.
    */
   public Object primary;
   public static LongCounter averageUsage;

   /**
    * Builds the modes that need only a tag; tag 6 sets up the trust store, 8 the recordSample
    * state, 25 the registerValues state, and any other tag except 12 sets two empty
    * TimestampedValues and a list.
    */
   public LongCounter(byte b) {
      this.currentConfig = b;
      // Every Throwable, checked ones such as CertificateException included, is caught once here
      // and rethrown unchanged through sneakyThrow, so the constructor declares no checked
      // exceptions.
      try {
         switch(this.currentConfig) {
         case 6:
            // Trust store mode: configChanges parses certificates, primary is the platform CA key
            // store, and secondary is the system certificate directory.
            this.configChanges = CertificateFactory.getInstance("X.509");
            try {
               KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
               this.primary = keyStore;
               try {
                  // Loading with null initializes the platform store with no input stream; an
                  // IOException is ignored and the store object is kept.
                  keyStore.load(null);
               } catch (IOException e) {
               }

               // ANDROID_ROOT points at the system partition, so this yields a path such as
               // "/system/etc/security/cacerts".
               String path = System.getenv("ANDROID_ROOT") + "/etc/security/cacerts";
               this.secondary = new File(path);
            } catch (KeyStoreException e) {
            }

            SystemEventReceiver receiver = new SystemEventReceiver((byte)2);
            IntentFilter filter = new IntentFilter();
            // From API 26 three separate keychain actions are watched; older releases broadcast
            // only the single storage-changed action.
            if (Build.VERSION.SDK_INT >= 26) {
               filter.addAction("android.security.action.KEYCHAIN_CHANGED");
               filter.addAction("android.security.action.KEY_ACCESS_CHANGED");
               filter.addAction("android.security.action.TRUST_STORE_CHANGED");
            } else {
               filter.addAction("android.security.STORAGE_CHANGED");
            }

            // Registers the receiver on the application context so the trust store hears about
            // certificate changes for the life of the process.
            AppContextHolder.registerReceiver(AppContextHolder.context, receiver, filter, 0);
            break;
         case 8:
            // recordSample mode: a non-fair lock guards the key-to-counter map, and the
            // AtomicInteger counts dropped samples.
            this.configChanges = new ReentrantReadWriteLock(false);
            this.primary = new HashMap();
            this.secondary = new AtomicInteger();
            break;
         case 12:
            break;
         case 25:
            // registerValues mode: the flag makes provider registration run once, primary maps a
            // key to merged bytes, and secondary maps a name to per-key entries.
            this.configChanges = new AtomicBoolean(false);
            this.primary = new ConcurrentHashMap();
            this.secondary = new ConcurrentHashMap();
            break;
         default:
            this.primary = new TimestampedValue("", 0L, (String)null);
            this.secondary = new TimestampedValue("", 0L, (String)null);
            this.configChanges = new ArrayList();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }

   }

   /**
    * Generic constructor that stores three values as-is; note the parameter order differs from the
    * field names (first goes to configChanges, second to primary, third to secondary).
    */
   public LongCounter(Object first, Object second, Object third, byte config) {
      this.currentConfig = config;
      this.secondary = third;
      this.configChanges = first;
      this.primary = second;
   }

   /**
    * Telemetry mode; -1 in secondary means nothing has been sent yet, which reportTelemetry treats
    * as permission to send.
    */
   public LongCounter(Context context, AnalyticsImpl analytics) {
      this.currentConfig = 17;
      this.secondary = new AtomicLong(-1L);
      TelemetryOptions options = new TelemetryOptions("measurement:api");
      this.primary = new TelemetryLogger(context, TelemetryLogger.TELEMETRY_API, options, ApiSettings.DEFAULT);
      this.configChanges = analytics;
   }

   /**
    * Holds a section name, option name and value; each one is checked for null before it is
    * stored, so a null argument throws before the instance exists.
    */
   public LongCounter(String sectionName, String optionName, Object value) {
      this.currentConfig = 24;
      Objects.requireNonNull(sectionName, "sectionName cannot be null");
      this.configChanges = sectionName;
      Objects.requireNonNull(optionName, "optionName cannot be null");
      this.primary = optionName;
      Objects.requireNonNull(value, "value cannot be null");
      this.secondary = value;
   }

   /**
    * Preference writer mode: when the preferences object has a SharedPreferences, writes go
    * straight to its editor; otherwise they are buffered in ContentValues under a lock on the
    * preferences object.
    */
   public LongCounter(MultiProcessPreferences preferences) {
      this.currentConfig = 3;
      this.configChanges = preferences;
      SharedPreferences prefs = preferences.prefs;
      if (prefs != null) {
         this.primary = prefs.edit();
         this.secondary = null;
      } else {
         this.primary = null;
         this.secondary = new ContentValues();
      }

   }

   /**
    * Upload callback mode for onError tag 21: primary holds the name and configChanges the list,
    * and both are passed back to the manager.
    */
   public LongCounter(MeasurementManager manager, String name, ArrayList list) {
      this.currentConfig = 21;
      this.primary = name;
      this.configChanges = list;
      this.secondary = manager;
   }

   /**
    * Default event parameter mode; configChanges starts as an empty Bundle that
    * loadDefaultEventParameters returns when nothing valid is stored.
    */
   public LongCounter(MonitorContext context) {
      this.currentConfig = 18;
      this.secondary = context;
      Checks.checkNotEmpty("default_event_parameters");
      this.configChanges = new Bundle();
   }

   /**
    * Holds the loader only weakly so this helper does not keep it alive; the two CacheKey objects
    * point back to this instance and differ only by their tags 0 and 1.
    */
   public LongCounter(PopulatingAdLoader loader) {
      this.currentConfig = 2;
      this.configChanges = new WeakReference(loader);
      this.primary = new CacheKey(this, (byte)0);
      this.secondary = new CacheKey(this, (byte)1);
   }

   /**
    * Like the generic constructor but with the tag first and a different mapping: first goes to
    * secondary, second to configChanges, third to primary; the flag is not stored.
    */
   public LongCounter(byte config, Object first, Object second, Object third, boolean flag) {
      this.currentConfig = config;
      this.secondary = first;
      this.configChanges = second;
      this.primary = third;
   }

   /**
    * toString builder mode: primary is a sentinel head node that toString skips, and secondary
    * starts at the same node.
    */
   public LongCounter(String name) {
      this.currentConfig = 9;
      TaggedHolder2 head = new TaggedHolder2((byte)22, false);
      this.primary = head;
      this.secondary = head;
      this.configChanges = name;
   }

   /**
    * Snapshot file locator: both the directory and the name are memoized, so getSnapshotFile
    * computes each of them at most once per instance.
    */
   public LongCounter(ByteSequence token, String name) {
      this.currentConfig = 23;
      this.configChanges = DefaultValues.INSTANCE;
      ListHolder directoryHolder = new ListHolder(this, token, (byte)28);
      this.primary = Memoizer.memoize(directoryHolder);
      SlotHolder nameHolder = new SlotHolder(this, name, (byte)27);
      this.secondary = Memoizer.memoize(nameHolder);
   }

   /**
    * Flag snapshot mode used by loadFlagSnapshot; primary lazily supplies the path of the local
    * fallback snapshot file.
    */
   public LongCounter(DependencyHolder2 dependencies, String name) {
      this.currentConfig = 26;
      this.configChanges = dependencies;
      this.secondary = name;
      ConfirmCallback callback = new ConfirmCallback(dependencies, name, (byte)26);
      this.primary = Memoizer.memoize(callback);
   }

   /**
    * Activity mode; primary keeps the window manager and isNightMode reads the activity's
    * configuration.
    */
   public LongCounter(Activity activity) {
      this.currentConfig = 11;
      this.secondary = null;
      this.configChanges = activity;
      this.primary = (WindowManager)activity.getSystemService("window");
   }

   /**
    * secondary keeps a separate clone of the starting value, and configChanges collects further
    * TimestampedValue entries that clone copies one by one.
    */
   public LongCounter(TimestampedValue value) {
      this.currentConfig = 4;
      this.primary = value;
      this.secondary = value.clone();
      this.configChanges = new ArrayList();
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      // Only tag 4 gets a deep copy; every other mode falls back to Object.clone, which throws
      // unless the class supports Cloneable.
      switch(this.currentConfig) {
      case 4:
         // The new instance clones primary again for its own secondary, so neither value is shared
         // with the original.
         LongCounter copy = new LongCounter(((TimestampedValue)this.primary).clone());
         ArrayList values = (ArrayList)this.configChanges;
         int size = values.size();
         int index = 0;

         // Each list element is cloned into the copy's list in order, so changing an entry in one
         // list never affects the other.
         while(index < size) {
            Object item = values.get(index);
            ++index;
            TimestampedValue value = (TimestampedValue)item;
            ((ArrayList)copy.configChanges).add(value.clone());
         }

         return copy;
      default:
         return super.clone();
      }
   }

   public static void notifyPreferenceChange(ContentResolver resolver, String name, String key) {
      // A null key is sent as "*", so listeners receive a change for every key of the named
      // preferences.
      resolver.notifyChange(MultiProcessPreferencesManager.buildUri("x", name, key == null ? "*" : key, "cs"), null);
   }

   /**
    * Lazily creates the shared trust store with double-checked locking on the X509Util lock, so
    * the constructor and its receiver registration run at most once per process.
    */
   public static LongCounter getTrustStore() {
      if (usageAverage == null) {
         Object lock = X509Util._$$Nest$sfgetsLock();
         synchronized(lock) {
            // Checked again under the lock because another thread may have created the instance
            // between the first check and acquiring the lock.
            if (usageAverage == null) {
               usageAverage = new LongCounter((byte)6);
            }
         }
      }

      return usageAverage;
   }

   @Override
   public final void accept(Object client, Object taskSource) throws DeadObjectException {
      BaseBinderProxy service = (ServiceProxy)((ServiceConnection2)client).getService();
      RemoteCallbackStub callback = new RemoteCallbackStub((ServiceVersion)this.configChanges, (LazyValueHolder)this.secondary);
      String name = (String)this.primary;
      Parcel parcel = service.obtainData();
      parcel.writeString(name);
      ParcelHelper.writeBinder(parcel, callback);
      service.transact(parcel, 28);
   }

   @Override
   public final Long getMaxTimePerTaskInUiThreadMillis() {
      return ((WebViewStartUpResultBoundaryInterface)this.secondary).getMaxTimePerTaskInUiThreadMillis();
   }

   @Override
   public final Long getTotalTimeInUiThreadMillis() {
      return ((WebViewStartUpResultBoundaryInterface)this.secondary).getTotalTimeInUiThreadMillis();
   }

   @Override
   public final void onComplete(JsonSource task) {
      ((MessageHandler2)this.configChanges).removeCallbacksAndMessages(null);
      TaskCompleter completer = (TaskCompleter)this.primary;
      // Three outcomes: success passes the result on, cancellation completes the secondary
      // holder's task with null, and any other failure passes on the exception, which must then be
      // non-null.
      if (task.isSuccessful()) {
         completer.trySetResult(task.getResult());
      } else if (((AsyncCall)task).canceled) {
         ((AsyncCall)((TaggedHolder)this.secondary).target).trySetResult(null);
      } else {
         Exception exception = task.getException();
         Objects.requireNonNull(exception);
         completer.trySetException(exception);
      }

   }

   @Override
   public final String toString() {
      // Only tag 9 builds a custom string; for example, name "Foo" with entries 1 and new int[]{2,
      // 3} gives "Foo{1, [2, 3]}".
      switch(this.currentConfig) {
      case 9:
         StringBuilder builder = new StringBuilder(32);
         builder.append((String)this.configChanges);
         builder.append('{');
         String separator = "";

         // The loop moves to the next node before reading it, so the head node's own value is
         // never printed, and the separator becomes ", " only after the first entry.
         for(TaggedHolder2 entry = (TaggedHolder2)this.primary; (entry = (TaggedHolder2)entry.secondary) != null; separator = ", ") {
            Object value = entry.primary;
            builder.append(separator);
            if (value != null && value.getClass().isArray()) {
               // Wrapping the value in a one-element array lets deepToString format a primitive or
               // nested array of any type; new int[]{2, 3} becomes "[[2, 3]]".
               String text = Arrays.deepToString(new Object[]{value});
               // strip the brackets of the wrapping array
               builder.append(text, 1, text.length() - 1);
            } else {
               builder.append(value);
            }
         }

         return builder.append('}').toString();
      default:
         return super.toString();
      }
   }

   /**
    * Returns a snapshot and a status: a shared-storage descriptor when one can be read, otherwise
    * the local snapshot file, otherwise an empty result; it returns null only for a package name
    * with '@' and no '#'.
    */
   public final CachedResult3 loadFlagSnapshot() {
      String packageName = (String)this.secondary;
      DependencyHolder2 dependencies = (DependencyHolder2)this.configChanges;
      // The availability and restriction checks run before any configuration is read and return an
      // empty snapshot without fallback, with detail codes 17 and 18.
      if (!AbstractWriter.isAvailable(dependencies.appContext)) {
         FlagSnapshot snapshot = FlagSnapshot.empty();
         ConsentStatus2 status = new ConsentStatus2(3, false, 17);
         return new CachedResult3(snapshot, status);
      } else if (ProcessChecks.isRestricted()) {
         FlagSnapshot snapshot = FlagSnapshot.empty();
         ConsentStatus2 status = new ConsentStatus2(3, false, 18);
         return new CachedResult3(snapshot, status);
      } else {
         SharedStorageConfig config = dependencies.sessionManager.getConfig();
         ByteSequence token = config.token;
         StorageType storageType = StorageType.FILE;
         // Only the part before '#' is checked against the allowed and blocked lists, so
         // "com.x#sub" is checked as "com.x"; a name with '@' but no '#' is rejected.
         int separatorIndex = packageName.indexOf("#");
         String baseName;
         if (separatorIndex < 0) {
            if (packageName.contains("@")) {
               SwitchDispatcher.reportInvalid("Invalid package name: ".concat(packageName));
               return null;
            }

            baseName = packageName;
         } else {
            baseName = packageName.substring(0, separatorIndex);
         }

         // Zero means shared storage may be read; the first failed check decides the reason, e.g.
         // an empty token gives 4 even when the package is also blocked.
         int reason;
         if (config.supported) {
            if (config.enabled && config.storageTypes.contains(storageType)) {
               if (token.size() == 0) {
                  reason = 4;
               } else {
                  PackageList allowedPackages = config.allowedPackages;
                  // An empty allowed list allows every package; the blocked list is checked only
                  // for packages that pass the allowed check.
                  if (!allowedPackages.isEmpty() && !allowedPackages.contains(baseName)) {
                     reason = 5;
                  } else if (config.blockedPackages.contains(baseName)) {
                     reason = 6;
                  } else {
                     reason = 0;
                  }
               }
            } else {
               reason = 3;
            }
         } else {
            reason = 14;
         }

         SnapshotLoadResult result;
         loading:
         if (reason != 0) {
            ConsentStatus2 status = new ConsentStatus2(reason, true);
            result = new SnapshotLoadResult((CompressedDescriptor)null, status);
         } else {
            try {
               String dataDir = config.dataDir;
               // An empty configured data directory falls back to the data directory of the
               // provider's application info; when that is missing, the non-null EMPTY descriptor
               // is returned, so the local fallback is skipped.
               if (dataDir.isEmpty()) {
                  Optional2 appInfo = (Optional2)dependencies.featureProvider.get();
                  if (!appInfo.isPresent()) {
                     Callbacks2.log(Level.WARNING, dependencies.getLogger(), null, "Unable to get GMS application info, using defaults.");
                     ConsentStatus2 status = new ConsentStatus2(3, false, 7);
                     result = new SnapshotLoadResult(CompressedDescriptor.EMPTY, status);
                     break loading;
                  }

                  dataDir = ((ApplicationInfo)appInfo.get()).dataDir;
               }

               LongCounter fileLocator = new LongCounter(token, packageName);
               String separator = File.separator;
               String directory = config.directory;
               String fileName = fileLocator.getSnapshotFile().toString();
               // The builder is sized to the exact total length; with dataDir "/data/x", directory
               // "shared" and file "a/b.pb" the path is "/data/x/shared/a/b.pb", 21 characters.
               int length = String.valueOf(dataDir).length() + String.valueOf(separator).length()
                     + String.valueOf(directory).length() + String.valueOf(separator).length() + fileName.length();
               String path = new StringBuilder(length).append(dataDir).append(separator).append(directory).append(separator)
                     .append(fileName).toString();

               // try-with-resources closes the stream on every path; a missing file and a parse
               // error each give a null descriptor without fallback, so the local file is tried
               // next.
               try (InputStream stream = new FileInputStream(path)) {
                  CompressedDescriptor descriptor = CompressedDescriptor.parse(ProtoStreams.newReader(stream));
                  ConsentStatus2 status = new ConsentStatus2(5, false, 2);
                  result = new SnapshotLoadResult(descriptor, status);
               } catch (FileNotFoundException e) {
                  Callbacks2.log(Level.INFO, dependencies.getLogger(), null, "Shared storage file not found for %s", packageName);
                  ConsentStatus2 status = new ConsentStatus2(8, false);
                  result = new SnapshotLoadResult((CompressedDescriptor)null, status);
               } catch (StreamIOException e) {
                  Callbacks2.log(Level.SEVERE, dependencies.getLogger(), e, "Failed to parse snapshot from shared storage for %s", packageName);
                  ConsentStatus2 status = new ConsentStatus2(9, false);
                  result = new SnapshotLoadResult((CompressedDescriptor)null, status);
               }
            } catch (Exception e) {
               Callbacks2.log(Level.WARNING, dependencies.getLogger(), e, "Failed to read shared file for %s", packageName);
               ConsentStatus2 status = new ConsentStatus2(3, false, 10);
               result = new SnapshotLoadResult(CompressedDescriptor.EMPTY, status);
            }
         }

         ConsentStatus2 status = result.status;
         boolean fallbackToEmpty = status.fallbackToEmpty;
         CompressedDescriptor descriptor = result.descriptor;
         // A non-null descriptor, EMPTY included, is returned directly; only a null descriptor
         // leads to reading the local snapshot file.
         if (descriptor != null) {
            return new CachedResult3(descriptor, status);
         } else {
            CachedResult3 cached;
            try {
               String path = (String)((ValueProvider6)this.primary).get();
               try (FileInputStream stream = new FileInputStream(path)) {
                  FlagSnapshot snapshot = FlagSnapshot.parseFrom(stream, LazySingleton.EMPTY);
                  // The status takes code 4 but keeps the fallback flag and detail code of the
                  // shared-storage attempt.
                  cached = new CachedResult3(snapshot, new ConsentStatus2(4, fallbackToEmpty, status.detailCode));
               }
            } catch (IOException | RuntimeException e) {
               Callbacks2.log(Level.INFO, dependencies.getLogger(), null, "Unable to retrieve flag snapshot for %s, using defaults.", packageName);
               // The earlier fallback flag decides how a failed local read ends: an empty snapshot
               // when it is set, otherwise the EMPTY descriptor.
               if (fallbackToEmpty) {
                  FlagSnapshot snapshot = FlagSnapshot.empty();
                  ConsentStatus2 fallbackStatus = new ConsentStatus2(3, true, 11);
                  cached = new CachedResult3(snapshot, fallbackStatus);
               } else {
                  ConsentStatus2 fallbackStatus = new ConsentStatus2(3, false, 16);
                  cached = new CachedResult3(CompressedDescriptor.EMPTY, fallbackStatus);
               }
            }

            return cached;
         }
      }
   }

   public final boolean isNightMode() {
      // 48 is the night-mode mask of Configuration.uiMode and 32 its "night yes" value; for uiMode
      // 0x21, 0x21 & 48 = 32, so this returns true.
      return (((Activity)this.configChanges).getResources().getConfiguration().uiMode & 48) == 32;
   }

   /**
    * Sends at most one telemetry record per 30 minutes per instance; calls inside that window are
    * dropped, not queued.
    */
   public final void reportTelemetry(int statusCode, int latencyMillis, long startTimeMillis, long endTimeMillis) {
      synchronized(this) {
         // elapsedRealtime is monotonic, so changes to the wall clock cannot shorten or stretch
         // the 30-minute window.
         long now = SystemClock.elapsedRealtime();
         AtomicLong lastTime = (AtomicLong)this.secondary;
         // send only when no time is stored or the stored one is older than 30 minutes
         if (lastTime.get() == -1L || now - lastTime.get() > 1800000L) {
            AsyncCall task = ((TelemetryLogger)this.primary).sendTelemetryData(new TelemetryData(Arrays.asList(new MethodInvocation[]{new MethodInvocation(36301, statusCode, 0, startTimeMillis, endTimeMillis, null, null, 0, latencyMillis)}), 0));
            // The completion listener receives the send time; the stored last-send time is not
            // changed here, so calls arriving before the task finishes can still pass the check.
            RankBitSet listener = new RankBitSet(this, now);
            task.addListener(Status2.EXECUTOR, listener);
            return;
         }
      }
   }

   /**
    * Builds "<directory>/<name>.pb" from the two memoized providers; directory "d" and name "n"
    * give "d/n.pb", and the builder size 1 + 1 + 1 + 3 = 6 matches that exactly.
    */
   public final File getSnapshotFile() {
      String directory = (String)((ValueProvider6)this.primary).get();
      String name = (String)((ValueProvider6)this.secondary).get();
      int length = String.valueOf(directory).length() + 1 + String.valueOf(name).length() + 3;
      StringBuilder builder = new StringBuilder(length);
      builder.append(directory);
      builder.append('/');
      builder.append(name);
      builder.append(".pb");
      return new File(builder.toString());
   }

   /**
    * In buffered mode the key is stored with a null value, which marks it for removal rather than
    * dropping it from the buffer.
    */
   public final void removePreference(String key) {
      SharedPreferences.Editor editor = (SharedPreferences.Editor)this.primary;
      if (editor != null) {
         editor.remove(key);
      } else {
         // The MultiProcessPreferences object is the shared monitor for the ContentValues buffer;
         // every put, remove and key snapshot locks on it.
         synchronized((MultiProcessPreferences)this.configChanges) {
            ((ContentValues)this.secondary).putNull(key);
         }
      }

   }

   @Override
   public final List getTaskTimes() {
      return (ArrayList)this.primary;
   }

   @Override
   public final List getTaskCounts() {
      return (ArrayList)this.configChanges;
   }

   @Override
   public final void refreshAds(boolean ready) {
      if (ready) {
         AdLoader2 adLoader = (AdLoader2)this.secondary;
         BannerAdLoader loader = adLoader.loader;
         if (loader != null) {
            blAdMobContainerView container = adLoader.container;
            if (container != null) {
               ActionHolder actions = (ActionHolder)this.configChanges;
               Activity activity = (Activity)this.primary;
               AppComponents2.ensureInitialized();
               LayoutTransition transition = new LayoutTransition();
               // Types 0 and 1 are LayoutTransition.CHANGE_APPEARING and CHANGE_DISAPPEARING, so
               // siblings jump into place instead of animating while ads are swapped.
               transition.disableTransitionType(0);
               transition.disableTransitionType(1);
               container.setLayoutTransition(transition);
               View clickView = container.findViewById(2131296430);
               if (clickView != null) {
                  clickView.setOnClickListener(new ClickActionListener2(actions, activity));
               }

               String[][] keywords = new String[][]{{"notebook", "anti virus", "tablet", "notebook"}, {"cheap flights", "travel insurance", "tires"}};
               boolean large = actions.configChanges;
               ArrayList requests = new ArrayList();
               addBanner: {
                  // In the large layout no regular banner request is added; otherwise the About
                  // window always gets one and other activities are throttled by class.
                  if (!large) {
                     boolean isAbout = activity instanceof AboutWnd;
                     if (!isAbout && !(activity instanceof PrefsWnd)) {
                     }

                     if (!isAbout) {
                        Class activityClass = activity.getClass();
                        long now = System.currentTimeMillis();
                        ClassTimestampMap lastShown = AdBannerController.Companion;
                        // at most one banner request per activity class per minute
                        if (now < lastShown.getValue(activityClass) + 60000L) {
                           break addBanner;
                        }

                        // The time is recorded only when a request is actually added, so a
                        // throttled call does not extend the one-minute window.
                        lastShown.insert(now, activityClass);
                     }

                     requests.add(new AdUnitRequest("ca-app-pub-0000000000000000/0000000000", true));
                  }
               }

               if (AdBannerController.shouldShowAd()) {
                  Point size = new Point();
                  DisplayPermissionUtils.getSizeInDp(activity, size);
                  // A native banner is added in the large layout, or when the screen is at least
                  // 500 dp tall.
                  if (large || size.y >= 500) {
                     int minHeight;
                     if (large) {
                        Point largeSize = new Point();
                        DisplayPermissionUtils.getSizeInDp(activity, largeSize);
                        // Large layout: half the screen height clamped to 250–300 dp; a 640 dp
                        // screen gives min(max(320, 250), 300) = 300, and a 400 dp screen gives
                        // 250.
                        minHeight = Math.min(Math.max(largeSize.y / 2, 250), 300);
                     } else {
                        minHeight = 80;
                     }

                     int height = DisplayPermissionUtils.pxToDpRounded(activity.getResources().getDimensionPixelSize(2131165288));
                     // The final height is the larger of the dimension resource converted to dp
                     // and the minimum; a 60 dp dimension with an 80 dp minimum gives 80.
                     int adHeight = height >= minHeight ? height : minHeight;
                     String adUnit = RemoteConfig.getInstance().getString("native_banner_ad");
                     String theme;
                     if (ThemeAttrs.isDarkTheme(activity)) {
                        theme = "dark_theme";
                     } else {
                        theme = "light_theme";
                     }

                     blAdMobNativeBannerAdView adView = new blAdMobNativeBannerAdView(activity, adUnit, theme);
                     NativeBannerRequest nativeRequest = new NativeBannerRequest(adView, adHeight);
                     requests.add(nativeRequest);
                  }
               }

               if (activity instanceof AboutWnd || !(activity instanceof PrefsWnd)) {
               }

               // the fallback request is skipped only when both a native and a regular banner are queued
               boolean skipFallback = false;
               int size = requests.size();
               for (int index = 0; index < size; ++index) {
                  if (requests.get(index) instanceof NativeBannerRequest) {
                     int otherSize = requests.size();
                     for (int other = 0; other < otherSize; ++other) {
                        if (requests.get(other) instanceof AdUnitRequest) {
                           skipFallback = true;
                           break;
                        }
                     }
                     break;
                  }
               }

               if (!skipFallback) {
                  requests.add(new NamedFlagBase("ca-app-pub-0000000000000000/0000000000", true));
               }

               // A request with the false flag is always placed last; for a non-large, unthrottled
               // window on a tall screen the queue becomes a regular, a native and this final
               // request.
               requests.add(new NamedFlagBase("ca-app-pub-0000000000000000/0000000000", false));
               ArrayList queue = (ArrayList)loader.queue.configChanges;
               // The loader's existing queue is cleared and refilled in place, so requests from an
               // earlier refresh never remain in it.
               queue.clear();
               queue.addAll(requests);
               requests.clear();
               loader.loadNext(activity, container, keywords);
               return;
            }
         }
      }

   }

   @Override
   public final Object createContext() {
      // Two factories supply the update service and the receiver registrar, and the context comes
      // from the holder inside the third field.
      Object updateService = ((RegistryFactory)this.configChanges).createContext();
      BroadcastReceiverRegistrar registrar = (BroadcastReceiverRegistrar)((RegistryFactory)this.primary).createContext();
      Context context = ((ContextHolder)((ResultDispatcher)this.secondary).delegate).context;
      return new PlayCoreUpdater((AppUpdateService)updateService, registrar, context);
   }

   public final void registerValues(ByteSequence token, FlagNameSet names, String key) {
      // getAndSet makes sure the flag provider is inserted only once per instance, and only on the
      // first call with a non-empty name set.
      if (!names.isEmpty() && !((AtomicBoolean)this.configChanges).getAndSet(true)) {
         if (TypedHolder2.instance == null) {
            synchronized(TypedHolder2.class) {
               if (TypedHolder2.instance == null) {
                  // Double-checked creation of the shared holder; the provider goes in at index 0
                  // so it comes before providers already in the list.
                  TypedHolder2.instance = new TypedHolder2((byte)0);
               }
            }
         }

         TypedHolder2 holder = TypedHolder2.instance;
         FlagProvider provider = new FlagProvider((byte)29);
         ((CopyOnWriteArrayList)holder.payload).add(0, provider);
      }

      byte[] bytes = token.toByteArray();
      ((ConcurrentHashMap)this.primary).compute(key, new ByteArrayMerger(bytes));
      ReadOnlyIterator iterator = names.unmodifiableIterator();

      while(true) {
         ListItemIterator items = (ListItemIterator)iterator;
         if (!items.hasNext()) {
            return;
         }

         String name = (String)items.next();
         // putIfAbsent installs a single entry for a new name; a non-null return means the name
         // already existed, and this key is merged into its existing entries.
         AtomicReference reference = (AtomicReference)((ConcurrentHashMap)this.secondary).putIfAbsent(name, new AtomicReference(new ConcurrentByteArrayList(key, bytes)));
         if (reference != null) {
            // lock-free update: the reference holds either a single entry or an array sorted by name
            retry:
            while(true) {
               Object current = reference.get();
               ConcurrentByteArrayList[] updated;
               if (current instanceof ConcurrentByteArrayList) {
                  ConcurrentByteArrayList existing = (ConcurrentByteArrayList)current;
                  // A key equal to the single entry's name adds its bytes in place; otherwise the
                  // pair is turned into a two-element array ordered by name.
                  if (key.equals(existing.name)) {
                     existing.addValue(bytes);
                     break;
                  }

                  ConcurrentByteArrayList added = new ConcurrentByteArrayList(key, bytes);
                  if (key.compareTo(existing.name) < 0) {
                     updated = new ConcurrentByteArrayList[]{added, existing};
                  } else {
                     updated = new ConcurrentByteArrayList[]{existing, added};
                  }
               } else {
                  ConcurrentByteArrayList[] entries = (ConcurrentByteArrayList[])current;
                  // A hit adds its bytes to that entry; a miss returns -(insertion point) - 1, so
                  // entries [a, c] and key b give -2 and ~(-2) = 1.
                  int position = Arrays.binarySearch(entries, key);
                  if (position >= 0) {
                     entries[position].addValue(bytes);
                     break;
                  }

                  int insertAt = ~position;
                  int length = entries.length;
                  int newLength = length + 1;
                  int tail = length - insertAt;
                  // A tail of 0 means the key sorts last, so copyOf appends one empty slot;
                  // otherwise the entries after the insertion point shift right by one.
                  if (tail == 0) {
                     updated = Arrays.copyOf(entries, newLength);
                  } else {
                     updated = new ConcurrentByteArrayList[newLength];
                     System.arraycopy(entries, 0, updated, 0, insertAt);
                     System.arraycopy(entries, insertAt, updated, insertAt + 1, tail);
                  }

                  updated[insertAt] = new ConcurrentByteArrayList(key, bytes);
               }

               // compareAndSet publishes the new array only if no other thread replaced the value;
               // when the value has changed, the loop starts over from a fresh read so no
               // concurrent insert is lost.
               while(!reference.compareAndSet(current, updated)) {
                  if (reference.get() != current) {
                     continue retry;
                  }
               }
               break;
            }
         }
      }
   }

   public final boolean hasFileAccess() {
      // File access needs storage enabled in the current settings and FILE listed among the
      // allowed storage types.
      SettingsSnapshot settings = ((DependencyHolder2)this.configChanges).sessionManager.getSettings();
      return settings.isEnabled() && settings.getStorageTypes().contains(StorageType.FILE);
   }

   @Override
   public final void onUpdate() {
      switch(this.currentConfig) {
      case 13: {
         CronetRequestAdapter adapter = (CronetRequestAdapter)this.configChanges;
         UploadCallback request = adapter.request;
         // Moving the state from 5 to 4 must succeed before the read callback runs, so a request
         // that has already left state 5 gets no read-completed call.
         if (request.state.compareAndSet(5, 4)) {
            ByteBuffer buffer = (ByteBuffer)this.secondary;
            UrlResponseInfo info = (UrlResponseInfo)this.primary;
            adapter.callback.onReadCompleted(request, info, buffer);
         }
         break;
      }
      default: {
         // Any other tag reports a redirect, passing the new location from secondary to the
         // callback.
         CronetRequestAdapter adapter = (CronetRequestAdapter)this.configChanges;
         UploadCallback request = adapter.request;
         UrlResponseInfoImpl info = (UrlResponseInfoImpl)this.primary;
         String newLocation = (String)this.secondary;
         adapter.callback.onRedirectReceived(request, info, newLocation);
      }
      }

   }

   public final void putBooleanValue(String key, boolean value) {
      SharedPreferences.Editor editor = (SharedPreferences.Editor)this.primary;
      if (editor != null) {
         editor.putBoolean(key, value);
      } else {
         synchronized((MultiProcessPreferences)this.configChanges) {
            ((ContentValues)this.secondary).put(key, Boolean.valueOf(value));
         }
      }

   }

   /**
    * The argument order is value then key, unlike putBooleanValue and putStringValue.
    */
   public final void putIntValue(int value, String key) {
      SharedPreferences.Editor editor = (SharedPreferences.Editor)this.primary;
      if (editor != null) {
         editor.putInt(key, value);
      } else {
         synchronized((MultiProcessPreferences)this.configChanges) {
            ((ContentValues)this.secondary).put(key, Integer.valueOf(value));
         }
      }

   }

   public final void putStringValue(String key, String value) {
      SharedPreferences.Editor editor = (SharedPreferences.Editor)this.primary;
      if (editor != null) {
         editor.putString(key, value);
      } else {
         synchronized((MultiProcessPreferences)this.configChanges) {
            ((ContentValues)this.secondary).put(key, value);
         }
      }

   }

   @Override
   public final void onError(String url, int status, IOException exception, byte[] body, Map headers) {
      Object error = exception;
      switch(this.currentConfig) {
      case 21:
         ((MeasurementManager)this.secondary).onUploadResult(true, status, exception, body, (String)this.primary, (ArrayList)this.configChanges, headers);
         return;
      default:
         long batchId = ((UploadBatch)this.primary).id;
         MeasurementManager manager = (MeasurementManager)this.secondary;
         String appId = (String)this.configChanges;
         manager.getWorker().checkOnWorkerThread();
         manager.checkInitialized();

         try {
            // A null body becomes an empty array so the error snippet below can always be decoded.
            if (body == null) {
               body = new byte[0];
            }

            // Only 200 or 204 with no exception counts as success; the batch is deleted, then this
            // app's next batch is uploaded at once while connected, or the next upload is
            // scheduled.
            if ((status == 200 || status == 204) && exception == null) {
               DatabaseHelper database = manager.processFlag;
               MeasurementManager.requireInitialized(database);
               database.removeBatch(batchId);
               manager.getLoggers().startedFlag.logPair("Successfully uploaded batch from upload queue. appId, status", appId, status);
               BatchUploader uploader = manager.configChanges;
               MeasurementManager.requireInitialized(uploader);
               if (uploader.isConnected()) {
                  DatabaseHelper pending = manager.processFlag;
                  MeasurementManager.requireInitialized(pending);
                  if (pending.hasPendingUploads(appId)) {
                     manager.uploadNext(appId);
                     return;
                  }
               }

               manager.scheduleNextUpload();
               return;
            }

            String response = new String(body, StandardCharsets.UTF_8);
            // At most the first 32 characters of the response are logged, and only when there is
            // no exception; otherwise the exception is logged.
            String snippet = response.substring(0, Math.min(32, response.length()));
            manager.getLoggers().flagEnabled.logTriple("Network upload failed. Will retry later. appId, status, error", appId, status, exception == null ? snippet : error);
            DatabaseHelper database = manager.processFlag;
            MeasurementManager.requireInitialized(database);
            // A failed batch is kept and its retry count increased, so it is sent again on the
            // next scheduled upload.
            database.updateRetryCount(batchId);
            manager.scheduleNextUpload();
         } finally {
            manager.uploading = false;
            manager.retryPending();
         }
         return;
      }
   }

   /**
    * Saves a copy of the parameters as a JSON array of {n, v, t} objects; for example {"a": 5L}
    * becomes [{"n":"a","v":"5","t":"l"}].
    */
   public final void storeDefaultEventParameters(Bundle parameters) {
      MonitorContext context = (MonitorContext)this.secondary;
      AnalyticsImpl analytics = (AnalyticsImpl)context.configChanges;
      BaseBundle copy;
      // A null argument is treated like an empty bundle, which deletes the stored key instead of
      // writing "[]".
      if (parameters == null) {
         copy = new Bundle();
      } else {
         copy = new Bundle(parameters);
      }

      SharedPreferences.Editor editor = context.getPreferences().edit();
      if (copy.size() == 0) {
         editor.remove("default_event_parameters");
      } else {
         JSONArray array = new JSONArray();

         for (String key : copy.keySet()) {
            Object value = copy.get(key);
            // Null values are skipped; only String, Long, int[], long[] and Double are stored, and
            // any other type is logged and left out.
            if (value != null) {
               try {
                  JSONObject entry = new JSONObject();
                  entry.put("n", key);
                  if (value instanceof String) {
                     entry.put("v", value.toString());
                     entry.put("t", "s");
                  } else if (value instanceof Long) {
                     entry.put("v", value.toString());
                     entry.put("t", "l");
                  } else if (value instanceof int[]) {
                     // Arrays.toString gives text such as "[1, 2]", which is also valid JSON array
                     // text, so loading can parse it with JSONArray.
                     entry.put("v", Arrays.toString((int[])value));
                     entry.put("t", "ia");
                  } else if (value instanceof long[]) {
                     entry.put("v", Arrays.toString((long[])value));
                     entry.put("t", "la");
                  } else {
                     if (!(value instanceof Double)) {
                        Loggers loggers = analytics.averageUsage;
                        AnalyticsImpl.checkInitialized(loggers);
                        loggers.warnLog.logValue(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                        continue;
                     }

                     entry.put("v", value.toString());
                     entry.put("t", "d");
                  }

                  array.put(entry);
               } catch (JSONException e) {
                  Loggers loggers = analytics.averageUsage;
                  AnalyticsImpl.checkInitialized(loggers);
                  loggers.warnLog.logValue(e, "Cannot serialize bundle value to SharedPreferences");
               }
            }
         }

         editor.putString("default_event_parameters", array.toString());
      }

      // apply writes asynchronously; the copy is cached in primary right away, so the next load
      // reads it without parsing preferences again.
      editor.apply();
      this.primary = copy;
   }

   /**
    * Parses the stored JSON only while nothing is cached; entries that fail to parse are dropped
    * one at a time, and a copy is returned so callers cannot change the cache.
    */
   public final Bundle loadDefaultEventParameters() {
      MonitorContext context = (MonitorContext)this.secondary;
      AnalyticsImpl analytics = (AnalyticsImpl)context.configChanges;
      if ((Bundle)this.primary == null) {
         String stored = context.getPreferences().getString("default_event_parameters", null);
         if (stored != null) {
            Bundle loaded;
            try {
               Bundle bundle = new Bundle();
               JSONArray array = new JSONArray(stored);

               for(int i = 0; i < array.length(); ++i) {
                  try {
                     JSONObject entry = array.getJSONObject(i);
                     String name = entry.getString("n");
                     String type = entry.getString("t");
                     byte kind = -1;
                     // These cases are the hash codes of the tag strings ("d" = 100, "ia" = 105 ×
                     // 31 + 97 = 3352); equals still checks the exact tag, and an unknown tag
                     // leaves kind at -1.
                     switch(type.hashCode()) {
                     case 100:
                        if (type.equals("d")) {
                           kind = 4;
                        }
                        break;
                     case 108:
                        if (type.equals("l")) {
                           kind = 3;
                        }
                        break;
                     case 115:
                        if (type.equals("s")) {
                           kind = 0;
                        }
                        break;
                     case 3352:
                        if (type.equals("ia")) {
                           kind = 1;
                        }
                        break;
                     case 3445:
                        if (type.equals("la")) {
                           kind = 2;
                        }
                     }

                     switch(kind) {
                     case 0:
                        bundle.putString(name, entry.getString("v"));
                        break;
                     case 1:
                        JSONArray intValues = new JSONArray(entry.getString("v"));
                        int intCount = intValues.length();
                        int[] ints = new int[intCount];

                        for(int j = 0; j < intCount; ++j) {
                           // optInt and optLong give 0 for an element that is missing or not a
                           // number instead of throwing.
                           ints[j] = intValues.optInt(j);
                        }

                        bundle.putIntArray(name, ints);
                        break;
                     case 2:
                        JSONArray longValues = new JSONArray(entry.getString("v"));
                        int longCount = longValues.length();
                        long[] longs = new long[longCount];

                        for(int j = 0; j < longCount; ++j) {
                           longs[j] = longValues.optLong(j);
                        }

                        bundle.putLongArray(name, longs);
                        break;
                     case 3:
                        bundle.putLong(name, Long.parseLong(entry.getString("v")));
                        break;
                     case 4:
                        bundle.putDouble(name, Double.parseDouble(entry.getString("v")));
                        break;
                     default:
                        Loggers loggers = analytics.averageUsage;
                        AnalyticsImpl.checkInitialized(loggers);
                        loggers.warnLog.logValue(type, "Unrecognized persisted bundle type. Type");
                     }
                  } catch (JSONException | NumberFormatException e) {
                     Loggers loggers = analytics.averageUsage;
                     AnalyticsImpl.checkInitialized(loggers);
                     loggers.warnLog.log("Error reading value from SharedPreferences. Value dropped");
                  }
               }

               loaded = bundle;
            } catch (JSONException e) {
               Loggers loggers = analytics.averageUsage;
               AnalyticsImpl.checkInitialized(loggers);
               loggers.warnLog.log("Error loading bundle from SharedPreferences. Values will be lost");
               loaded = null;
            }

            this.primary = loaded;
         }

         // Nothing stored, or a failed parse, caches the empty default bundle, so later calls stop
         // reading preferences until storeDefaultEventParameters replaces it.
         if ((Bundle)this.primary == null) {
            this.primary = (Bundle)this.configChanges;
         }
      }

      Bundle bundle = (Bundle)this.primary;
      Checks.checkNotNull(bundle);
      return new Bundle(bundle);
   }

   /**
    * With an editor, the editor is passed to ArrayChecks.apply; in buffered mode the buffered keys
    * are copied under the lock and handed to a background task.
    */
   public final void clearPreferences() {
      SharedPreferences.Editor editor = (SharedPreferences.Editor)this.primary;
      if (editor != null) {
         ArrayChecks.apply(editor);
      } else {
         KeySet keys;
         synchronized((MultiProcessPreferences)this.configChanges) {
            // The key set is copied while the lock is held, so the background task does not read
            // the ContentValues while other threads change it.
            keys = new KeySet(((ContentValues)this.secondary).keySet());
         }

         CornerFamilies.runInBackground(new BillingTask(this, keys, (byte)4));
      }

   }

   @Override
   public final void onRowUploaded(int responseCode, IOException exception, byte[] body) {
      SgtmEvents events = (SgtmEvents)this.configChanges;
      events.checkOnWorkerThread();
      zznk row = (zznk)this.secondary;
      ResultStatus status;
      // 200, 204 and 304 with no exception count as success; any other response is a backoff when
      // its code is in the comma-separated flag list, e.g. 429 in "429,503", and a failure
      // otherwise.
      if ((responseCode == 200 || responseCode == 204 || responseCode == 304) && exception == null) {
         Loggers loggers = ((AnalyticsImpl)events.configChanges).averageUsage;
         AnalyticsImpl.checkInitialized(loggers);
         loggers.startedFlag.logValue(row.ギ, "[sgtm] Upload succeeded for row_id");
         status = ResultStatus.SUCCESS;
      } else {
         Loggers loggers = ((AnalyticsImpl)events.configChanges).averageUsage;
         AnalyticsImpl.checkInitialized(loggers);
         loggers.errorLog.logTriple("[sgtm] Upload failed for row_id. response, exception", row.ギ, responseCode, exception);
         if (Arrays.asList(((String)MeasurementFlags.BACKOFF_RESPONSE_CODES.get(null)).split(",")).contains(String.valueOf(responseCode))) {
            status = ResultStatus.BACKOFF;
         } else {
            status = ResultStatus.FAILURE;
         }
      }

      AtomicReference result = (AtomicReference)this.primary;
      MeasurementDatabase database = ((AnalyticsImpl)events.configChanges).getDatabase();
      long rowId;
      // The status update record is built from the row id, the status code and a second row value,
      // then written through the database service.
      zzaf update = new zzaf(rowId = row.ギ, status.code, row.ة);
      database.checkOnWorkerThread();
      database.checkInitialized();
      zzt appInfo = database.getAppInfo(true);
      database.runOnService(new DispatchRunnable8((byte)25, database, appInfo, update, false));
      Loggers loggers = ((AnalyticsImpl)events.configChanges).averageUsage;
      AnalyticsImpl.checkInitialized(loggers);
      loggers.startedFlag.logPair("[sgtm] Updated status for row_id", rowId, status);
      // notifyAll after setting the status wakes any thread waiting on this reference for the
      // upload result.
      synchronized(result) {
         result.set(status);
         result.notifyAll();
      }
   }

   /**
    * Counts a sample per key; a sample is dropped when the counter refuses it, or when a new key
    * would exceed 256 keys.
    */
   public final void recordSample(int value, String key) {
      AtomicInteger droppedCount = (AtomicInteger)this.secondary;
      ReentrantReadWriteLock lock = (ReentrantReadWriteLock)this.configChanges;
      // The usual case, an existing key, needs only the shared read lock, so many threads can
      // record at once.
      lock.readLock().lock();
      HashMap counters;
      try {
         counters = (HashMap)this.primary;
         ValueCounter counter = (ValueCounter)counters.get(key);
         if (counter != null) {
            if (!counter.add(value)) {
               droppedCount.incrementAndGet();
            }
            return;
         }
      } finally {
         lock.readLock().unlock();
      }

      // The read lock was released first because ReentrantReadWriteLock cannot upgrade a held read
      // lock to a write lock; trying would deadlock.
      lock.writeLock().lock();
      try {
         // Checked again under the write lock because another thread may have added the same key
         // after the read lock was released.
         ValueCounter counter = (ValueCounter)counters.get(key);
         if (counter == null) {
            if (counters.size() >= 256) {
               droppedCount.incrementAndGet();
               return;
            }

            counter = new ValueCounter();
            counters.put(key, counter);
         }

         if (!counter.add(value)) {
            droppedCount.incrementAndGet();
         }
      } finally {
         lock.writeLock().unlock();
      }
   }

   // rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site, so checked exceptions pass through
      // undeclared; the method never returns, and callers write throw sneakyThrow(...) only to
      // satisfy flow analysis.
      throw (T)thrown;
   }
}
