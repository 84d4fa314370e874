/*
 * Gives one class several unrelated jobs by keeping three untyped slots whose contents depend on a
 * kind byte fixed at construction. The jobs are a certificate store holder reached through
 * getInstance, a buffered preferences editor, a cache of default event parameters, a flag snapshot
 * reader with its file path helper, a bounded counter map, a package registry, telemetry logging,
 * and callbacks for location calls, uploads, network responses and ads. Each constructor fills
 * primary, secondary and tertiary in one layout. Each method casts those slots to the types its
 * layout expects, so a method works only on an instance built with that layout. Where two layouts
 * share one interface, as in clone, toString, execute and onResponse, the method switches on kind.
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTypeHolder4 implements AdViewListener, ServiceCall, FinishCallback2, ValueSupplier, UploadCallback, CompletionListener, HttpResponseCallback {

    /**
     * Published by getInstance through double-checked locking; volatile makes the fully built
     * object visible to a thread that sees a non-null value without taking the lock.
     */
    public static volatile MultiTypeHolder4 sInstance;
    public static MultiTypeHolder4 sSharedInstance;
    /**
     * Chooses the branch in clone, toString, execute and onResponse, and records which slot layout
     * the constructor built; it is final, so an instance never changes layout.
     */
    public final byte kind;
    /**
     * The meaning and type of these three slots come from the constructor that ran; see each
     * constructor for what goes where.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Builds the layouts that need no outside input. Kind 11 leaves all three slots null. Any kind
     * without its own case gets two empty TimedEntry values and an empty list, the same shape the
     * TimedEntry constructor gives kind 3. Checked exceptions, such as the one CertificateFactory
     * throws when X.509 is unavailable, are rethrown unchanged through sneakyThrow, so the
     * constructor needs no throws clause.
     */
    public MultiTypeHolder4(byte k) {
        try {
            this.kind = k;
            switch (k) {
                case 5:
                    {
                        this.primary = CertificateFactory.getInstance("X.509");
                        try {
                            // If the AndroidCAStore type is missing, KeyStoreException skips the
                            // rest of this block. Secondary and tertiary then stay null, but the
                            // receiver below is still registered.
                            KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
                            this.secondary = keyStore;
                            try {
                                // A null parameter loads the store with its default settings; an
                                // IOException is swallowed, so the store object is kept even if
                                // loading failed.
                                keyStore.load(null);
                            } catch (IOException ignored) {
                            }
                            // Directory of the system CA certificate files, found under the
                            // platform root given by the ANDROID_ROOT environment variable.
                            String path = System.getenv("ANDROID_ROOT") + "/etc/security/cacerts";
                            this.tertiary = new File(path);
                        } catch (KeyStoreException ignored) {
                        }
                        SystemBroadcastReceiver receiver = new SystemBroadcastReceiver((byte) 2);
                        IntentFilter intentFilter = new IntentFilter();
                        // The broadcast actions for key chain and trust store changes differ
                        // before and from API level 26, so the filter is built per version.
                        if (Build.VERSION.SDK_INT >= 26) {
                            intentFilter.addAction("android.security.action.KEYCHAIN_CHANGED");
                            intentFilter.addAction("android.security.action.KEY_ACCESS_CHANGED");
                            intentFilter.addAction("android.security.action.TRUST_STORE_CHANGED");
                        } else {
                            intentFilter.addAction("android.security.STORAGE_CHANGED");
                        }
                        // Registered on the application context held by LocaleCompat rather than
                        // on an activity, so the registration is not tied to one screen.
                        LocaleCompat.registerReceiverCompat(LocaleCompat.appContext, receiver, intentFilter, 0);
                        return;
                    }
                case 7:
                    // Kind 7 is the layout record uses: a non-fair read-write lock guarding a
                    // HashMap of key to IntBucket, and a counter of values that could not be
                    // stored.
                    this.primary = new ReentrantReadWriteLock(false);
                    this.secondary = new HashMap<>();
                    this.tertiary = new AtomicInteger();
                    return;
                case 11:
                    return;
                case 24:
                    // Kind 24 is the layout registerPackages uses: a one-time flag for installing
                    // the hook, a map of package name to merged bytes, and a map of key to the
                    // entries of every package that lists that key.
                    this.primary = new AtomicBoolean(false);
                    this.secondary = new ConcurrentHashMap<>();
                    this.tertiary = new ConcurrentHashMap<>();
                    return;
                default:
                    this.primary = new TimedEntry("", 0L, null);
                    this.secondary = new TimedEntry("", 0L, null);
                    this.tertiary = new ArrayList<>();
                    return;
            }
        } catch (Throwable undeclared) {
            // sneakyThrow never returns, so this outer throw never runs; it only tells the
            // compiler that the path ends here.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Stores the slots exactly as given for any kind; the boolean parameter is not read.
     */
    public MultiTypeHolder4(byte kind, Object primary, Object secondary, Object tertiary, boolean guard) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Kind 10 keeps the activity in secondary and its window manager in primary; isNightMode reads
     * the activity.
     */
    public MultiTypeHolder4(Activity activity) {
        this.kind = (byte) 10;
        this.tertiary = null;
        this.secondary = activity;
        this.primary = (WindowManager) activity.getSystemService("window");
    }

    /**
     * Kind 16 is the layout logTelemetry uses. Tertiary holds the time its 30 minute pause is
     * measured from, and starts at -1 so the first call is never held back. Secondary is a
     * telemetry client for the API tagged measurement:api.
     */
    public MultiTypeHolder4(Context context, AppMeasurementContext appMeasurementContext) {
        this.kind = (byte) 16;
        this.tertiary = new AtomicLong(-1L);
        TextValue textValue = new TextValue("measurement:api");
        this.secondary = new TelemetryClient(context, TelemetryClient.API, textValue, ApiSettings.DEFAULT);
        this.primary = appMeasurementContext;
    }

    /**
     * Kind 2 buffers preference edits. When the preferences object has a local SharedPreferences,
     * changes go straight to its editor. Otherwise they collect in a ContentValues that commit
     * hands to a background task. Exactly one of secondary and tertiary is non-null, and the put
     * and remove methods test secondary to choose the path.
     */
    public MultiTypeHolder4(MultiProcessPreferences multiProcessPreferences) {
        this.kind = (byte) 2;
        this.primary = multiProcessPreferences;
        SharedPreferences sharedPreferences = multiProcessPreferences.prefs;
        if (sharedPreferences != null) {
            this.secondary = sharedPreferences.edit();
            this.tertiary = null;
        } else {
            this.secondary = null;
            this.tertiary = new ContentValues();
        }
    }

    public MultiTypeHolder4(TimedEntry entry) {
        this.kind = (byte) 3;
        this.primary = entry;
        // Secondary starts as a clone of the entry, so later changes to primary do not show in it;
        // tertiary holds further TimedEntry values, which clone copies one by one.
        this.secondary = entry.clone();
        this.tertiary = new ArrayList<>();
    }

    /**
     * The argument order is tertiary, primary, secondary, then kind, so a caller must match that
     * order to the layout its kind expects.
     */
    public MultiTypeHolder4(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.tertiary = obj;
        this.primary = obj2;
        this.secondary = obj3;
    }

    public MultiTypeHolder4(String className) {
        this.kind = (byte) 8;
        // Both slots start at the same empty head node of a MultiTypeHolder3 chain. toString walks
        // from the head's next link, so the head itself is never printed.
        this.tertiary = this.secondary = new MultiTypeHolder3((byte) 22, false);
        this.primary = className;
    }

    public MultiTypeHolder4(String str, String str2, Object value2) {
        this.kind = (byte) 23;
        // Each argument is checked before it is stored, so a null gives a NullPointerException
        // whose message names the missing one.
        Objects.requireNonNull(str, "sectionName cannot be null");
        this.primary = str;
        Objects.requireNonNull(str2, "optionName cannot be null");
        this.secondary = str2;
        Objects.requireNonNull(value2, "value cannot be null");
        this.tertiary = value2;
    }

    /**
     * Kind 17 caches default event parameters. Primary is an empty Bundle used when nothing is
     * stored. Secondary stays null until the first read or write fills it. Tertiary owns the
     * preferences that hold the JSON form.
     */
    public MultiTypeHolder4(BaseJsCallback baseJsCallback) {
        this.kind = (byte) 17;
        this.tertiary = baseJsCallback;
        Checks.checkNotEmpty("default_event_parameters");
        this.primary = new Bundle();
    }

    public MultiTypeHolder4(AbstractAdLoader abstractAdLoader) {
        this.kind = (byte) 1;
        // The loader is held only weakly, so this holder does not keep it alive. The two
        // AdLoaderCallback objects point back here and are told apart by their kind byte.
        this.primary = new WeakReference<>(abstractAdLoader);
        this.secondary = new AdLoaderCallback(this, (byte) 0);
        this.tertiary = new AdLoaderCallback(this, (byte) 1);
    }

    public MultiTypeHolder4(StorageContext storageContext, String str) {
        this.kind = (byte) 22;
        this.primary = SharedDefaults.VALUE;
        // Kind 22 feeds getSnapshotFile: the directory is derived from the storage context and the
        // name from the given string. Both are wrapped by PrefDelegateKt.memoize and read back
        // through LazyValue.get.
        this.secondary = PrefDelegateKt.memoize(new TaskMap(this, storageContext, (byte) 28));
        this.tertiary = PrefDelegateKt.memoize(new ConfigHolder5(this, str, (byte) 28));
    }

    /**
     * Kind 25 is the layout readSnapshot uses. Primary is the service locator and tertiary the
     * package name. Secondary is a lazy value that yields the path of the local snapshot file read
     * as a fallback.
     */
    public MultiTypeHolder4(ServiceLocator serviceLocator, String str) {
        this.kind = (byte) 25;
        this.primary = serviceLocator;
        this.tertiary = str;
        this.secondary = PrefDelegateKt.memoize(new MultiTypeHolder2(serviceLocator, str, (byte) 27, false));
    }

    /**
     * The unlocked test skips the lock once the instance exists. The second test under the lock
     * stops two racing threads from both building one. The lock object is X509Util.sLock.
     */
    public static MultiTypeHolder4 getInstance() {
        if (sInstance == null) {
            Object lock = X509Util.sLock;
            synchronized (lock) {
                if (sInstance == null) {
                    sInstance = new MultiTypeHolder4((byte) 5);
                }
            }
        }
        return sInstance;
    }

    public static void notifyPreferenceChanged(ContentResolver resolver, String name, String key) {
        // Tells observers of this preference URI that it changed; a null key is sent as *.
        resolver.notifyChange(MultiProcessPreferencesManager.buildUri("x", name, key == null ? "*" : key, "cs"), null);
    }

    /**
     * Writes the string from secondary and then a callback stub built from primary and tertiary
     * into a parcel, and sends it with transaction code 28. The receiving side reads the parcel in
     * the same order, so the two writes must not be swapped.
     */
    @Override
    public final void accept(Object client, Object result) {
        TaskKey completionSource = (TaskKey) result;
        BinderProxyBase service = (LocationService) ((LocationServiceClient) client).getService();
        LocationCallbackStub callback = new LocationCallbackStub((LocationClientImpl) this.primary, (FlagBuilder) this.tertiary);
        String value = (String) this.secondary;
        Parcel parcel = service.obtainData();
        parcel.writeString(value);
        ParcelHelper.writeStrongBinder(parcel, callback);
        service.transact(parcel, 28);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        switch (this.kind) {
            case 3:
                {
                    MultiTypeHolder4 copy = new MultiTypeHolder4(((TimedEntry) this.primary).clone());
                    ArrayList list = (ArrayList) this.tertiary;
                    int size = list.size();
                    int i = 0;
                    while (i < size) {
                        Object item = list.get(i);
                        i++;
                        TimedEntry entry = (TimedEntry) item;
                        ((ArrayList) copy.tertiary).add(entry.clone());
                    }
                    return copy;
                }
            default:
                return super.clone();
        }
    }

    @Override
    public final void onComplete(TaskResult task) {
        ((TimeoutHandler) this.primary).removeCallbacksAndMessages(null);
        TaskKey completionSource = (TaskKey) this.secondary;
        // On success the result is copied to the completion source in secondary. A cancelled task
        // completes the task held in tertiary with null instead of failing. Any other outcome
        // passes on the task's exception, which must be non-null here.
        if (task.isSuccessful()) {
            completionSource.setResult(task.getResult());
            return;
        }
        if (((TaskImpl) task).canceled) {
            ((TaskImpl) ((CancellationHolder) this.tertiary).task).trySetResult(null);
            return;
        }
        Exception e = task.getException();
        Objects.requireNonNull(e);
        completionSource.setException(e);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 8:
                {
                    StringBuilder builder = new StringBuilder(32);
                    builder.append((String) this.primary);
                    builder.append('{');
                    MultiTypeHolder3 holder = (MultiTypeHolder3) this.secondary;
                    // Empty before the first value, and a comma and a space after it, so no
                    // separator leads or trails.
                    String separator = "";
                    while (true) {
                        holder = (MultiTypeHolder3) holder.next;
                        if (holder == null) {
                            return builder.append('}').toString();
                        }
                        Object value = holder.value;
                        builder.append(separator);
                        // An array is wrapped in a one-element array for Arrays.deepToString, and
                        // the outer brackets are cut off. So int[]{1, 2} becomes [[1, 2]] and then
                        // [1, 2], and nested arrays print in full.
                        if (value != null && value.getClass().isArray()) {
                            String text = Arrays.deepToString(new Object[]{value});
                            builder.append(text, 1, text.length() - 1);
                        } else {
                            builder.append(value);
                        }
                        separator = ", ";
                    }
                }
            default:
                return super.toString();
        }
    }

    /**
     * Loads the flag snapshot for the package named in tertiary. It prefers a file in shared
     * storage, falls back to a local file, and then to defaults or an empty snapshot. When
     * IconResource.isAvailable is false, or the process is isolated, it returns an empty snapshot
     * at once. A package name with no # that contains @ gives null. Each path tags its result with
     * a VersionCode whose numbers record which branch produced it.
     */
    public final FlagResult readSnapshot() {
        String packageName = (String) this.tertiary;
        ServiceLocator locator = (ServiceLocator) this.primary;
        if (!IconResource.isAvailable(locator.context)) {
            FlagSnapshot snapshot = FlagSnapshot.empty();
            VersionCode status = new VersionCode(3, false, 17);
            return new FlagResult(snapshot, status);
        }
        if (!PlatformUtils.isIsolated()) {
            StorageConfig config = locator.configSource.getStorageConfig();
            StorageContext storageContext = config.storageContext;
            StorageType fileType = StorageType.FILE;
            // For a name containing #, only the part before it is checked against the allow and
            // block lists; for example, pkg#sub checks pkg. The @ test applies only to names
            // without #.
            int hashIndex = packageName.indexOf("#");
            String basePackage;
            if (hashIndex < 0) {
                if (packageName.contains("@")) {
                    PermissionIcon.warn("Invalid package name: ".concat(packageName));
                    return null;
                }
                basePackage = packageName;
            } else {
                basePackage = packageName.substring(0, hashIndex);
            }
            // Zero means shared storage may be read. Any other value names the first check that
            // failed, tested in this order: config disabled gives 14, shared storage off or FILE
            // missing gives 3, storage mode 0 gives 4, absent from a non-empty allow list gives 5,
            // and present in the block list gives 6.
            int reason;
            if (config.enabled) {
                if (config.sharedEnabled && config.storageTypes.contains(fileType)) {
                    if (storageContext.getMode() != 0) {
                        PackageSet allowedPackages = config.allowedPackages;
                        // An empty allow list allows every package, so only the block list can
                        // then refuse it.
                        if (!allowedPackages.isEmpty() && !allowedPackages.contains(basePackage)) {
                            reason = 5;
                        } else if (config.blockedPackages.contains(basePackage)) {
                            reason = 6;
                        } else {
                            reason = 0;
                        }
                    } else {
                        reason = 4;
                    }
                } else {
                    reason = 3;
                }
            } else {
                reason = 14;
            }
            ReadResult result;
            // The labelled block lets the case of missing application info leave early with its
            // own result, skipping the file read below.
            readShared: {
                if (reason != 0) {
                    VersionCode status = new VersionCode(reason, true);
                    result = new ReadResult(null, status);
                } else {
                    try {
                        String dataDir = config.dataDir;
                        // An empty configured data directory is replaced by the one in the
                        // application info. If that info is absent, defaults are returned tagged 3
                        // and 7, and because that data is non-null the local file is never tried.
                        if (dataDir.isEmpty()) {
                            OptionalValue appInfo = (OptionalValue) locator.appInfoSupplier.get();
                            if (!appInfo.isPresent()) {
                                LogUtil.log(Level.WARNING, locator.tag(), null,
                                        "Unable to get GMS application info, using defaults.");
                                SnapshotData data = SnapshotData.DEFAULT;
                                VersionCode status = new VersionCode(3, false, 7);
                                result = new ReadResult(data, status);
                                break readShared;
                            }
                            dataDir = ((ApplicationInfo) appInfo.get()).dataDir;
                        }
                        // A kind 22 holder gives the directory/name.pb text for the same storage
                        // context and package. That whole text is appended after dataDir and
                        // relativePath, each joined with the platform separator.
                        MultiTypeHolder4 fileHolder = new MultiTypeHolder4(storageContext, packageName);
                        String separator = File.separator;
                        String relativePath = config.relativePath;
                        String fileName = fileHolder.getSnapshotFile().toString();
                        // The capacity is the exact length of the five joined parts, so the
                        // builder never has to grow.
                        int capacity = String.valueOf(dataDir).length() + String.valueOf(separator).length()
                                + String.valueOf(relativePath).length() + String.valueOf(separator).length() + fileName.length();
                        String path = new StringBuilder(capacity).append(dataDir).append(separator).append(relativePath)
                                .append(separator).append(fileName).toString();
                        // The stream is closed on every path. A parsed file is tagged 5 and 2. A
                        // missing file is tagged 8 with null data, and a parse failure 9 with null
                        // data, so both of those go on to the local file.
                        try (InputStream stream = new FileInputStream(path)) {
                            SnapshotData data = SnapshotData.fromBytes(StreamUtils.readAll(stream));
                            VersionCode status = new VersionCode(5, false, 2);
                            result = new ReadResult(data, status);
                        } catch (FileNotFoundException e) {
                            LogUtil.log(Level.INFO, locator.tag(), null, "Shared storage file not found for %s", packageName);
                            VersionCode status = new VersionCode(8, false);
                            result = new ReadResult(null, status);
                        } catch (SnapshotParseException e) {
                            LogUtil.log(Level.SEVERE, locator.tag(), e, "Failed to parse snapshot from shared storage for %s",
                                    packageName);
                            VersionCode status = new VersionCode(9, false);
                            result = new ReadResult(null, status);
                        }
                    } catch (Exception e) {
                        LogUtil.log(Level.WARNING, locator.tag(), e, "Failed to read shared file for %s", packageName);
                        SnapshotData data = SnapshotData.DEFAULT;
                        VersionCode status = new VersionCode(3, false, 10);
                        result = new ReadResult(data, status);
                    }
                }
            }
            // Non-null data, from a successful read or a default, is returned as it is. Null data,
            // from a refused or failed shared read, falls through to the local file, and the
            // status's fallbackEmpty flag decides what a local failure returns.
            VersionCode status = result.status;
            boolean fallbackEmpty = status.fallbackEmpty;
            SnapshotData data = result.data;
            if (data != null) {
                return new FlagResult(data, status);
            }
            FlagResult flagResult;
            try {
                // The local path comes from the lazy value in secondary. A successful parse is
                // tagged 4 and carries over the shared status's fallbackEmpty and reason.
                String localPath = (String) ((LazyValue) this.secondary).get();
                try (FileInputStream stream = new FileInputStream(localPath)) {
                    ParseRegistry emptyRegistry = ParseRegistry.EMPTY;
                    int runtimeMarker = ProtoRuntime.MARKER;
                    FlagSnapshot snapshot = FlagSnapshot.parse(stream, ParseRegistry.DEFAULT);
                    VersionCode localStatus = new VersionCode(4, fallbackEmpty, status.reason);
                    flagResult = new FlagResult(snapshot, localStatus);
                }
            } catch (IOException | RuntimeException e) {
                LogUtil.log(Level.INFO, locator.tag(), null, "Unable to retrieve flag snapshot for %s, using defaults.", packageName);
                if (fallbackEmpty) {
                    FlagSnapshot snapshot = FlagSnapshot.empty();
                    VersionCode localStatus = new VersionCode(3, true, 11);
                    flagResult = new FlagResult(snapshot, localStatus);
                } else {
                    SnapshotData defaults = SnapshotData.DEFAULT;
                    VersionCode localStatus = new VersionCode(3, false, 16);
                    flagResult = new FlagResult(defaults, localStatus);
                }
            }
            return flagResult;
        }
        // Isolated processes skip both files and get an empty snapshot tagged 3 and 18.
        FlagSnapshot snapshot = FlagSnapshot.empty();
        VersionCode status = new VersionCode(3, false, 18);
        return new FlagResult(snapshot, status);
    }

    /**
     * Removes the key through the local editor. Without an editor, it records a null for the key
     * among the pending values, under the preferences object's monitor, the same lock commit holds
     * while copying the key set.
     */
    public final void remove(String key) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.secondary;
        if (editor != null) {
            editor.remove(key);
            return;
        }
        synchronized ((MultiProcessPreferences) this.primary) {
            ((ContentValues) this.tertiary).putNull(key);
        }
    }

    /**
     * Same two paths as remove: the editor if present, otherwise the pending values under the
     * preferences lock.
     */
    public final void putString(String key, String value) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.secondary;
        if (editor != null) {
            editor.putString(key, value);
            return;
        }
        synchronized ((MultiProcessPreferences) this.primary) {
            ((ContentValues) this.tertiary).put(key, value);
        }
    }

    /**
     * The value comes before the key here, unlike putString and putBoolean, so callers must keep
     * this order.
     */
    public final void putInt(int value, String key) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.secondary;
        if (editor != null) {
            editor.putInt(key, value);
            return;
        }
        synchronized ((MultiProcessPreferences) this.primary) {
            ((ContentValues) this.tertiary).put(key, Integer.valueOf(value));
        }
    }

    /**
     * With a local editor, changes are applied through EditorCompat. Otherwise the key set of the
     * pending values is copied under the lock, and a background task does the write, so the caller
     * does not wait for it. The pending values themselves are not cleared here.
     */
    public final void commit() {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.secondary;
        if (editor != null) {
            EditorCompat.apply(editor);
            return;
        }
        KeySnapshot keys;
        synchronized ((MultiProcessPreferences) this.primary) {
            keys = new KeySnapshot(((ContentValues) this.tertiary).keySet());
        }
        // Without a local editor, the pending values are written out in the background.
        BackgroundRunner.execute(new PreferenceCommitTask(this, keys, (byte) 4));
    }

    /**
     * Copies the given bundle, or uses an empty one for null, and saves it as JSON under
     * default_event_parameters; an empty bundle removes that key instead. Each entry becomes an
     * object with n for the name, v for the value as text and t for its type: s string, l long, d
     * double, ia int array, la long array. The copy is then cached in secondary, so
     * getDefaultEventParameters no longer parses the stored text.
     */
    public final void setDefaultEventParameters(Bundle bundle) {
        BaseJsCallback callback = (BaseJsCallback) this.tertiary;
        AppMeasurementContext measurement = (AppMeasurementContext) callback.owner;
        BaseBundle parameters;
        if (bundle == null) {
            parameters = new Bundle();
        } else {
            parameters = new Bundle(bundle);
        }
        SharedPreferences.Editor editor = callback.getPreferences().edit();
        if (parameters.size() == 0) {
            editor.remove("default_event_parameters");
        } else {
            JSONArray array = new JSONArray();
            for (String key : parameters.keySet()) {
                Object value = parameters.get(key);
                // Entries with null values are left out of the stored array.
                if (value != null) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("n", key);
                        if (value instanceof String) {
                            object.put("v", value.toString());
                            object.put("t", "s");
                        } else if (value instanceof Long) {
                            object.put("v", value.toString());
                            object.put("t", "l");
                        } else if (value instanceof int[]) {
                            // Arrays.toString gives text such as [1, 2], which
                            // getDefaultEventParameters parses back as a JSON array.
                            object.put("v", Arrays.toString((int[]) value));
                            object.put("t", "ia");
                        } else if (value instanceof long[]) {
                            object.put("v", Arrays.toString((long[]) value));
                            object.put("t", "la");
                        } else {
                            // Values of any other type are logged and skipped, while the rest of
                            // the bundle is still saved.
                            if (!(value instanceof Double)) {
                                MeasurementLogger logger = measurement.logger;
                                AppMeasurementContext.checkInitialized(logger);
                                logger.warningLog.logWithValue(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                                continue;
                            }
                            object.put("v", value.toString());
                            object.put("t", "d");
                        }
                        array.put(object);
                    } catch (JSONException e) {
                        MeasurementLogger logger = measurement.logger;
                        AppMeasurementContext.checkInitialized(logger);
                        logger.warningLog.logWithValue(e, "Cannot serialize bundle value to SharedPreferences");
                    }
                }
            }
            editor.putString("default_event_parameters", array.toString());
        }
        // apply writes in the background, and secondary is replaced right after, so reads in this
        // process see the new parameters at once.
        editor.apply();
        this.secondary = parameters;
    }

    /**
     * Joins the lazily computed directory and name as directory/name.pb. The capacity counts the
     * slash and the three characters of .pb; for example, directory d and name p give d/p.pb.
     */
    public final File getSnapshotFile() {
        String directory = (String) ((LazyValue) this.secondary).get();
        String name = (String) ((LazyValue) this.tertiary).get();
        int capacity = String.valueOf(directory).length() + 1 + String.valueOf(name).length() + 3;
        String path = new StringBuilder(capacity).append(directory).append('/').append(name).append(".pb").toString();
        return new File(path);
    }

    /**
     * Adds a value to the key's bucket. An existing key takes only the read lock, so many threads
     * can record at once, which relies on IntBucket.add working under shared access. A new key
     * needs the write lock. Each value a bucket refuses, and each value for a new key once 256
     * keys exist, adds one to the counter in tertiary.
     */
    public final void record(int value, String key) {
        AtomicInteger droppedCount = (AtomicInteger) this.tertiary;
        ReentrantReadWriteLock lock = (ReentrantReadWriteLock) this.primary;
        lock.readLock().lock();
        HashMap map;
        try {
            map = (HashMap) this.secondary;
            IntBucket bucket = (IntBucket) map.get(key);
            if (bucket != null) {
                if (!bucket.add(value)) {
                    droppedCount.incrementAndGet();
                }
                return;
            }
        } finally {
            lock.readLock().unlock();
        }
        // ReentrantReadWriteLock cannot turn a held read lock into a write lock, so the read lock
        // is released first, and the key is looked up again because another thread may have added
        // it in between.
        lock.writeLock().lock();
        try {
            IntBucket bucket = (IntBucket) map.get(key);
            if (bucket == null) {
                // At most 256 keys are tracked; anything beyond is only counted.
                if (map.size() >= 256) {
                    droppedCount.incrementAndGet();
                    return;
                }
                bucket = new IntBucket();
                map.put(key, bucket);
            }
            if (!bucket.add(value)) {
                droppedCount.incrementAndGet();
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * True only when the storage settings are enabled and their storage types include FILE.
     */
    public final boolean isFileStorageEnabled() {
        StorageSettings settings = ((ServiceLocator) this.primary).configSource.getStorageSettings();
        return settings.isEnabled() && settings.getStorageTypes().contains(StorageType.FILE);
    }

    public final void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.secondary;
        if (editor != null) {
            editor.putBoolean(key, value);
            return;
        }
        synchronized ((MultiProcessPreferences) this.primary) {
            ((ContentValues) this.tertiary).put(key, Boolean.valueOf(value));
        }
    }

    public final boolean isNightMode() {
        // Masks uiMode with 0x30, the night bits of Configuration, and compares the result with
        // 32, the night-yes value; the auto and unset values give false.
        return (((Activity) this.secondary).getResources().getConfiguration().uiMode & 0x30) == 32;
    }

    @Override
    public final Object get() {
        Object timeSource = ((ValueSupplier) this.primary).get();
        ListenerRegistry registry = (ListenerRegistry) ((ValueSupplier) this.secondary).get();
        Context context = ((AppContextHolder) ((InstanceHolder) this.tertiary).target).context;
        return new ServiceComponent((TimeSource) timeSource, registry, context);
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 12:
                {
                    CronetExecutor cronetExecutor = (CronetExecutor) this.primary;
                    RequestState request = cronetExecutor.engine;
                    if (request.state.compareAndSet(5, 4)) {
                        ByteBuffer byteBuffer = (ByteBuffer) this.tertiary;
                        UrlResponseInfo urlResponseInfo = (UrlResponseInfo) this.secondary;
                        cronetExecutor.callbackAdapter.onReadCompleted(request, urlResponseInfo, byteBuffer);
                    }
                    return;
                }
            default:
                {
                    CronetExecutor cronetExecutor = (CronetExecutor) this.primary;
                    RequestState request = cronetExecutor.engine;
                    Stream2 responseInfo = (Stream2) this.secondary;
                    String newLocation = (String) this.tertiary;
                    cronetExecutor.callbackAdapter.onRedirectReceived(request, responseInfo, newLocation);
                    return;
                }
        }
    }

    @Override
    public final void onUploadComplete(int responseCode, IOException exception, byte[] body) {
        UploadWorker worker = (UploadWorker) this.primary;
        worker.checkOnWorkerThread();
        zznk row = (zznk) this.tertiary;
        UploadStatus status;
        decide: {
            failed: {
                if (responseCode != 200 && responseCode != 204) {
                    if (responseCode != 304) {
                        break failed;
                    }
                    responseCode = 304;
                }
                if (exception == null) {
                    MeasurementLogger logger = ((AppMeasurementContext) worker.measurement).logger;
                    AppMeasurementContext.checkInitialized(logger);
                    logger.verboseLog.logWithValue(row.త, "[sgtm] Upload succeeded for row_id");
                    status = UploadStatus.SUCCESS;
                    break decide;
                }
            }
            MeasurementLogger logger = ((AppMeasurementContext) worker.measurement).logger;
            AppMeasurementContext.checkInitialized(logger);
            logger.errorLog.logWithThreeValues("[sgtm] Upload failed for row_id. response, exception", row.త, responseCode, exception);
            // The code is matched as text against the split list without trimming, so an entry
            // written as " 503" would not match 503.
            if (Arrays.asList(((String) MeasurementFlags.BACKOFF_RESPONSE_CODES.get(null)).split(",")).contains(String.valueOf(responseCode))) {
                status = UploadStatus.BACKOFF;
            } else {
                status = UploadStatus.FAILURE;
            }
        }
        AtomicReference reference = (AtomicReference) this.secondary;
        ScreenExecutor serviceClient = ((AppMeasurementContext) worker.measurement).serviceClient();
        long rowId = row.త;
        // The status is sent to the service with the row id and the row's other stored field
        // before any waiter is woken.
        zzaf uploadStatus = new zzaf(rowId, status.code, row.鶷);
        serviceClient.checkOnWorkerThread();
        serviceClient.checkInitialized();
        zzt serviceData = serviceClient.buildServiceData(true);
        serviceClient.runOnService(new ServiceTask((byte) 25, serviceClient, serviceData, uploadStatus, false));
        MeasurementLogger logger = ((AppMeasurementContext) worker.measurement).logger;
        AppMeasurementContext.checkInitialized(logger);
        logger.verboseLog.logWithTwoValues("[sgtm] Updated status for row_id", rowId, status);
        // Setting the value and calling notifyAll under the reference's own monitor means a waiter
        // that checks and then waits under the same monitor cannot miss the status.
        synchronized (reference) {
            reference.set(status);
            reference.notifyAll();
        }
    }

    @Override
    public final void onAdViewReady(boolean z) {
        if (z) {
            AdSlot adSlot = (AdSlot) this.tertiary;
            AdLoader adLoader = adSlot.loader;
            if (adLoader != null) {
                blAdMobContainerView containerView = adSlot.container;
                if (containerView != null) {
                    UploadTask gt = (UploadTask) this.primary;
                    Activity activity = (Activity) this.secondary;
                    MultiTypeHolder44.ensureInitialized();
                    LayoutTransition layoutTransition = new LayoutTransition();
                    // Types 0 and 1 are CHANGE_APPEARING and CHANGE_DISAPPEARING, so other
                    // children do not animate when an ad view is added or removed, while the added
                    // view's own appear and disappear animations are kept.
                    layoutTransition.disableTransitionType(0);
                    layoutTransition.disableTransitionType(1);
                    containerView.setLayoutTransition(layoutTransition);
                    // The view found by this id, if the layout has one, gets a click listener
                    // built from the task and the activity.
                    View closeView = containerView.findViewById(2131296429);
                    if (closeView != null) {
                        closeView.setOnClickListener(new AdCloseClickListener(gt, activity));
                    }
                    String[][] keywords = {{"notebook", "anti virus", "tablet", "notebook"},
                            {"cheap flights", "travel insurance", "tires"}};
                    // The flag picks the large layout. It skips the banner item and sizes the
                    // native banner from half the screen height.
                    boolean large = gt.flag;
                    ArrayList list = new ArrayList<>();
                    if (!large) {
                        boolean isAbout = activity instanceof AboutWnd;
                        if (!isAbout && !(activity instanceof PrefsWnd)) {
                        }
                        boolean addBanner = true;
                        // The about screen skips the time check and always gets the banner. Other
                        // screens record the current time in FeatureCheck.lastShown each time the
                        // banner is added.
                        if (!isAbout) {
                            Class cls = activity.getClass();
                            long now = System.currentTimeMillis();
                            ClassTimestamps lastShown = FeatureCheck.lastShown;
                            // Each screen gets this ad at most once a minute.
                            if (now < lastShown.get(cls) + 60000L) {
                                addBanner = false;
                            } else {
                                lastShown.put(now, cls);
                            }
                        }
                        if (addBanner) {
                            list.add(new BannerAdItem("ca-app-pub-0000000000000000/0000000000", true));
                        }
                    }
                    if (FeatureCheck.isNativeAdEnabled()) {
                        Point point = new Point();
                        ScreenUtils.getScreenSize(activity, point);
                        // Outside the large layout, the native banner needs a screen height of at
                        // least 500 as reported by getScreenSize.
                        if (large || point.y >= 500) {
                            int minHeight;
                            if (large) {
                                Point point2 = new Point();
                                ScreenUtils.getScreenSize(activity, point2);
                                // Half the screen height, clamped to the range 250 to 300: a
                                // height of 400 gives 250, 560 gives 280, and 800 gives 300.
                                minHeight = Math.min(Math.max(point2.y / 2, 250), 300);
                            } else {
                                minHeight = 80;
                            }
                            int dimension = ScreenUtils.pxToDp(activity.getResources().getDimensionPixelSize(2131165288));
                            // The larger of the resource dimension, converted by pxToDp, and the
                            // minimum height chosen above.
                            int height = dimension >= minHeight ? dimension : minHeight;
                            String adUnitId = HandlerQueue.getInstance().getString("native_banner_ad");
                            blAdMobNativeBannerAdView nativeView = new blAdMobNativeBannerAdView(activity, adUnitId,
                                    StyleableIds.isDarkTheme(activity) ? "dark_theme" : "light_theme");
                            list.add(new NativeBannerItem(nativeView, height));
                        }
                    }
                    if (activity instanceof AboutWnd || !(activity instanceof PrefsWnd)) {
                    }
                    // The extra AdUnitItem marked true is left out only when the list holds both a
                    // native banner and a banner item. The AdUnitItem marked false at the end is
                    // always added.
                    boolean hasNativeBanner = false;
                    for (Object item : list) {
                        if ((AdItem) item instanceof NativeBannerItem) {
                            hasNativeBanner = true;
                            break;
                        }
                    }
                    boolean hasBannerAd = false;
                    if (hasNativeBanner) {
                        for (Object item : list) {
                            if ((AdItem) item instanceof BannerAdItem) {
                                hasBannerAd = true;
                                break;
                            }
                        }
                    }
                    if (!hasNativeBanner || !hasBannerAd) {
                        list.add(new AdUnitItem("ca-app-pub-0000000000000000/0000000000", true));
                    }
                    list.add(new AdUnitItem("ca-app-pub-0000000000000000/0000000000", false));
                    // The loader's own list is refilled in place. Clearing the local list
                    // afterwards does not touch it, because addAll copied the references.
                    ArrayList items = (ArrayList) adLoader.sources.items;
                    items.clear();
                    items.addAll(list);
                    list.clear();
                    adLoader.load(activity, containerView, keywords);
                }
            }
        }
    }

    /**
     * Stores a storage context's bytes for packageName and indexes them under every key in
     * packages. The first call with a non-empty list puts a FlagHook at the front of the shared
     * HookRegistry hooks. getAndSet makes that happen once per holder even when calls race. The
     * registry is created lazily with double-checked locking on its class.
     */
    public final void registerPackages(StorageContext storageContext, ImmutablePackageList packages, String packageName) {
        if (!packages.isEmpty() && !((AtomicBoolean) this.primary).getAndSet(true)) {
            if (HookRegistry.instance == null) {
                synchronized (HookRegistry.class) {
                    if (HookRegistry.instance == null) {
                        HookRegistry.instance = new HookRegistry((byte) 0);
                    }
                }
            }
            HookRegistry registry = HookRegistry.instance;
            FlagHook hook = new FlagHook((byte) 29);
            ((CopyOnWriteArrayList) registry.hooks).add(0, hook);
        }
        byte[] bytes = storageContext.toBytes();
        ((ConcurrentHashMap) this.secondary).compute(packageName, new SnapshotMerger(bytes));
        ItemCursor cursor = packages.cursor();
        while (true) {
            IndexedItemCursor itemCursor = (IndexedItemCursor) cursor;
            if (!itemCursor.hasNext()) {
                return;
            }
            String key = (String) itemCursor.next();
            // putIfAbsent returns null for a new key, and then the single entry just stored is
            // enough. A non-null result is the existing reference, which is updated below.
            AtomicReference reference = (AtomicReference) ((ConcurrentHashMap) this.tertiary)
                    .putIfAbsent(key, new AtomicReference<>(new PackageEntry(packageName, bytes)));
            if (reference != null) {
                // Entries stay sorted by package name; the reference holds one entry or an array of them.
                retry: while (true) {
                    // The update works without a lock. It reads the current value, updates a
                    // matching package in place or builds a replacement that includes the new one,
                    // and swaps it in with compareAndSet.
                    Object current = reference.get();
                    PackageEntry[] entries;
                    if (current instanceof PackageEntry) {
                        PackageEntry entry = (PackageEntry) current;
                        if (packageName.equals(entry.packageName)) {
                            entry.update(bytes);
                            break;
                        }
                        PackageEntry added = new PackageEntry(packageName, bytes);
                        if (packageName.compareTo(entry.packageName) < 0) {
                            entries = new PackageEntry[]{added, entry};
                        } else {
                            entries = new PackageEntry[]{entry, added};
                        }
                    } else {
                        PackageEntry[] existing = (PackageEntry[]) current;
                        int index = Arrays.binarySearch(existing, packageName);
                        if (index >= 0) {
                            existing[index].update(bytes);
                            break;
                        }
                        // binarySearch returns minus the insertion point minus one when the name
                        // is absent, so ~index recovers the insertion point. For example, with b
                        // and d stored and c added, index is -2, insertAt is 1, and the result is
                        // b, c, d.
                        int insertAt = ~index;
                        int length = existing.length;
                        int newLength = length + 1;
                        int tail = length - insertAt;
                        if (tail == 0) {
                            entries = Arrays.copyOf(existing, newLength);
                        } else {
                            entries = new PackageEntry[newLength];
                            System.arraycopy(existing, 0, entries, 0, insertAt);
                            System.arraycopy(existing, insertAt, entries, insertAt + 1, tail);
                        }
                        entries[insertAt] = new PackageEntry(packageName, bytes);
                    }
                    // If the swap fails but the reference still holds current, it is tried again.
                    // If another thread stored something else, the replacement is rebuilt from
                    // that new value.
                    while (!reference.compareAndSet(current, entries)) {
                        if (reference.get() != current) {
                            continue retry;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * synchronized, so the time check and the send cannot interleave between threads. One method
     * invocation record is sent, carrying the status code, latency and start and end times. The
     * listener receives this call's elapsed time for use once the task finishes.
     */
    public final synchronized void logTelemetry(int statusCode, int latencyMillis, long startTime, long endTime) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        AtomicLong lastFailure = (AtomicLong) this.tertiary;
        // After a failed report, nothing is sent for 30 minutes.
        if (lastFailure.get() != -1L && elapsedRealtime - lastFailure.get() <= 1800000L) {
            return;
        }
        TaskImpl task = ((TelemetryClient) this.secondary)
                .log(new TelemetryData(Arrays.asList(new MethodInvocation[]{new MethodInvocation(36301, statusCode, 0, startTime, endTime,
                null, null, 0, latencyMillis)}), 0));
        TelemetryListener listener = new TelemetryListener(this, elapsedRealtime);
        task.addListener(CallbackExecutors.DIRECT, listener);
    }

    /**
     * Returns a copy of the cached parameters, loading them on first use from the JSON written by
     * setDefaultEventParameters. Entries with bad numbers, bad JSON or an unknown type tag are
     * dropped one at a time. If the whole text cannot be parsed, nothing is cached from it.
     * Returning a copy means callers cannot change the cache.
     */
    public final Bundle getDefaultEventParameters() {
        BaseJsCallback callback = (BaseJsCallback) this.tertiary;
        AppMeasurementContext measurement = (AppMeasurementContext) callback.owner;
        if ((Bundle) this.secondary == null) {
            String stored = callback.getPreferences().getString("default_event_parameters", null);
            if (stored != null) {
                try {
                    Bundle bundle = new Bundle();
                    JSONArray array = new JSONArray(stored);
                    for (int i = 0; i < array.length(); i++) {
                        try {
                            JSONObject jsonObject = array.getJSONObject(i);
                            String name = jsonObject.getString("n");
                            String type = jsonObject.getString("t");
                            switch (type) {
                                case "d":
                                    bundle.putDouble(name, Double.parseDouble(jsonObject.getString("v")));
                                    break;
                                case "l":
                                    bundle.putLong(name, Long.parseLong(jsonObject.getString("v")));
                                    break;
                                case "s":
                                    bundle.putString(name, jsonObject.getString("v"));
                                    break;
                                case "ia":
                                    {
                                        // The v text, for example [1, 2], is parsed as a JSON
                                        // array; optInt gives 0 for an element that is not a
                                        // number, and optLong below does the same.
                                        JSONArray values = new JSONArray(jsonObject.getString("v"));
                                        int length = values.length();
                                        int[] ints = new int[length];
                                        for (int j = 0; j < length; j++) {
                                            ints[j] = values.optInt(j);
                                        }
                                        bundle.putIntArray(name, ints);
                                        break;
                                    }
                                case "la":
                                    {
                                        JSONArray values = new JSONArray(jsonObject.getString("v"));
                                        int length = values.length();
                                        long[] longs = new long[length];
                                        for (int j = 0; j < length; j++) {
                                            longs[j] = values.optLong(j);
                                        }
                                        bundle.putLongArray(name, longs);
                                        break;
                                    }
                                default:
                                    {
                                        MeasurementLogger logger = measurement.logger;
                                        AppMeasurementContext.checkInitialized(logger);
                                        logger.warningLog.logWithValue(type, "Unrecognized persisted bundle type. Type");
                                        break;
                                    }
                            }
                        } catch (JSONException | NumberFormatException e) {
                            MeasurementLogger logger = measurement.logger;
                            AppMeasurementContext.checkInitialized(logger);
                            logger.warningLog.log("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    this.secondary = bundle;
                } catch (JSONException e) {
                    MeasurementLogger logger = measurement.logger;
                    AppMeasurementContext.checkInitialized(logger);
                    logger.warningLog.log("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            // With no stored text, or text that failed to parse, secondary takes primary's empty
            // bundle, so later calls skip the preferences. Both slots then share that bundle, but
            // callers only ever receive copies of it.
            if ((Bundle) this.secondary == null) {
                this.secondary = (Bundle) this.primary;
            }
        }
        Bundle bundle = (Bundle) this.secondary;
        Checks.checkNotNull(bundle);
        return new Bundle(bundle);
    }

    @Override
    public final void onResponse(String url, int responseCode, IOException exception, byte[] body, Map headers) {
        Object error = exception;
        switch (this.kind) {
            case 20:
                ((UploadScheduler) this.tertiary).onUploadResponse(true, responseCode, exception, body, (String) this.primary, (ArrayList) this.secondary, headers);
                return;
            default:
                {
                    long batchId = ((QueuedBatch) this.secondary).id;
                    UploadScheduler scheduler = (UploadScheduler) this.tertiary;
                    String appId = (String) this.primary;
                    scheduler.getScheduler().checkOnWorkerThread();
                    scheduler.checkInitialized();
                    try {
                        // A null body is treated as empty, so the failure log below can still
                        // build its text.
                        if (body == null) {
                            body = new byte[0];
                        }
                        failed: {
                            if (responseCode != 200) {
                                if (responseCode != 204) {
                                    break failed;
                                }
                                responseCode = 204;
                            }
                            // On success the batch is deleted. If the network is connected and the
                            // same app has more waiting, they are uploaded at once; otherwise the
                            // next run is scheduled.
                            if (exception == null) {
                                MeasurementStore store = scheduler.database;
                                UploadScheduler.checkRegistered(store);
                                store.deleteQueuedBatch(batchId);
                                scheduler.logger().verboseLog.logWithTwoValues("Successfully uploaded batch from upload queue. appId, status", appId, responseCode);
                                NetworkMonitor network = scheduler.network;
                                UploadScheduler.checkRegistered(network);
                                if (network.isConnected()) {
                                    MeasurementStore store2 = scheduler.database;
                                    UploadScheduler.checkRegistered(store2);
                                    if (store2.hasPendingUploads(appId)) {
                                        scheduler.uploadPending(appId);
                                        return;
                                    }
                                }
                                scheduler.scheduleNext();
                                return;
                            }
                        }
                        // The log shows the first 32 characters of the body decoded as UTF-8 when
                        // there is no exception, and the exception otherwise; for example, a
                        // 50-character error page logs only its first 32.
                        String response = new String(body, StandardCharsets.UTF_8);
                        String responsePrefix = response.substring(0, Math.min(32, response.length()));
                        scheduler.logger().uploadWarningLog
                                .logWithThreeValues("Network upload failed. Will retry later. appId, status, error", appId, responseCode,
                                exception == null ? responsePrefix : error);
                        MeasurementStore store = scheduler.database;
                        UploadScheduler.checkRegistered(store);
                        // The batch's retry count goes up, and the next attempt is scheduled.
                        store.incrementRetry(batchId);
                        scheduler.scheduleNext();
                    } finally {
                        // Runs on every path, including the early returns above, so the uploading
                        // flag is cleared and finishUpload is called after each response.
                        scheduler.uploading = false;
                        scheduler.finishUpload();
                    }
                    return;
                }
        }
    }

    /**
     * Casts to a type parameter the compiler treats as unchecked, so a checked exception can be
     * thrown without being declared; erasure removes the cast at run time, and the original
     * exception is thrown unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
