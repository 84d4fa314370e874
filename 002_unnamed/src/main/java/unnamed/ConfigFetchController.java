/*
 * Gathers several unrelated jobs behind eight untyped object slots, and each method casts those
 * slots to whatever its own job needs. The jobs are: fetching remote config with a stored throttle
 * and backoff, reading a realtime update stream and scheduling retries, routing consent-form web
 * actions, tracking lazy-layout items that enter and leave, and holding UI state values that can
 * be reset. The constructor that builds an instance decides which slot types exist, so only the
 * methods matching that constructor can be called. Calling any other method fails with a
 * ClassCastException, or with a NullPointerException if the slot is still empty.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.tasks.Tasks;

import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.google.firebase.remoteconfig.internal.ConfigFetchHttpClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The same field can hold a different type depending on the job. For example, debugMode is an
 * installations provider in the fetch path, a listener set in the stream path, a key-to-info map
 * in the layout path and a boolean state in the UI path.
 */
public final class ConfigFetchController implements JsonTaskHandler, Lifecycle {
    /**
     * Indexed by min(attempts, 8) - 1, so the first throttled attempt uses 2 minutes, the second
     * 4, and the eighth and every later one 256.
     */
    public static final int[] BACKOFF_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};
    public Object debugMode;
    public Object pendingNodes;
    public Object cacheMaxSize;
    public Object headNodes;
    public Object reorderNodes;
    public Object lastRebuildTs;
    public Object requestToken;
    public Object recomposeScopes;

    /**
     * Kind 6 builds the observable UI state used by the state getters and resetState. Any other
     * kind builds the scratch collections that applyChanges, clearPending and getPendingDelay work
     * on.
     */
    public ConfigFetchController(byte kind) {
        switch (kind) {
            case 6:
                {
                    Boolean initial = Boolean.FALSE;
                    debugMode = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(initial, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                    recomposeScopes = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0F);
                    pendingNodes = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(initial, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                    cacheMaxSize = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0F);
                    headNodes = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(initial, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                    // resetState writes this same packed offset and the same other initial values,
                    // so both places must be changed together.
                    long offset = BundleUtil.packOffset(0.5F, 0.5F);
                    reorderNodes = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new OffsetValue(offset), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                    lastRebuildTs = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(initial, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                    requestToken = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new ColorUtils(0L), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                    return;
                }
            default:
                // recomposeScopes stays null in this branch, so the first applyChanges call has no
                // previous item provider and skips the entering-item pass.
                debugMode = MapFactory.newMap();
                pendingNodes = SetFactory.newSet();
                cacheMaxSize = new ArrayList<>();
                headNodes = new ArrayList<>();
                reorderNodes = new ArrayList<>();
                lastRebuildTs = new ArrayList<>();
                requestToken = new ArrayList<>();
                return;
        }
    }

    public ConfigFetchController(ValueCallback2 callback) {
        DefaultHandler defaults = Defaults11.INSTANCE;
        // One less than the processor count, clamped to the range 1..4. For example, 8 cores give
        // 4, 3 cores give 2, and 1 core gives max(1, 0) = 1.
        int max = Math.max(1, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
        ExecutorHolder holder = null;
        ContextOwner pool = defaults.createPool(max, null);
        // Uses the pool's own executor when the pool exposes one. Otherwise it wraps the pool, so
        // pendingNodes always ends up as a non-null Executor.
        if (pool instanceof ExecutorHolder) {
            holder = (ExecutorHolder) pool;
        }
        Executor executor;
        if (holder == null || (executor = holder.getExecutor()) == null) {
            executor = new ThreadPoolWrapper(pool);
        }
        pendingNodes = executor;
        debugMode = defaults;
        Executor fallbackExecutor = defaults.getFallbackExecutor();
        // Falls back to wrapping the defaults object itself when it has no fallback executor.
        recomposeScopes = fallbackExecutor == null ? new ThreadPoolWrapper(defaults) : fallbackExecutor;
        cacheMaxSize = new WidgetCacheUpdater((byte) 18);
        headNodes = new WrapperHolder((byte) 11);
        // These two slots come straight from the callback's fields, cast to the consumer types
        // that later code expects.
        reorderNodes = (ThrowableConsumer) callback.configChanges;
        lastRebuildTs = (TypedConsumer) callback.processFlag;
        requestToken = new CacheWidgetHelper((byte) 1);
    }

    /**
     * Stores each argument unchanged. The caller must pass objects whose types match the casts in
     * the methods it will later call on this instance.
     */
    public ConfigFetchController(Object debugMode, Object recomposeScopes, Object pendingNodes, Object cacheMaxSize,
            Object headNodes, Object reorderNodes, Object lastRebuildTs, Object requestToken) {
        this.debugMode = debugMode;
        this.recomposeScopes = recomposeScopes;
        this.pendingNodes = pendingNodes;
        this.cacheMaxSize = cacheMaxSize;
        this.headNodes = headNodes;
        this.reorderNodes = reorderNodes;
        this.lastRebuildTs = lastRebuildTs;
        this.requestToken = requestToken;
    }

    /**
     * Adds the item's start and end sizes to the running total in offset[0] and keeps the raw sum
     * there, but returns it clamped at zero. For example, offset[0] = -10 with sizes 3 and 4
     * stores -3 and returns 0.
     */
    public static int sumItemSizes(int[] offset, TextLine textLine) {
        int current = offset[0];
        return Math.max(0, offset[0] = textLine.startSize + textLine.endSize + current);
    }

    @Override
    public final Object getDependencies() {
        // Rebuilds the dependency object on every call rather than caching it.
        return buildDependencies();
    }

    @Override
    public final Executor getExecutor() {
        // Creates a new executor around the Handler on each call, so every task posted through it
        // runs on that Handler's thread.
        Handler handler = (Handler) pendingNodes;
        return new HandlerExecutor(handler, (byte) 2);
    }

    public final boolean isDialogShown() {
        // Valid only for an instance built with kind 6, where pendingNodes holds a boolean state.
        return (Boolean) ((MutableStateValue) (StateHolder) pendingNodes).getValue();
    }

    /**
     * Either returns a completed cached result, fails fast while a backoff is active, or fetches
     * the installation id and token and continues into the network fetch. Every path ends in the
     * same Listener2 continuation.
     */
    public final CancellationState fetchWithThrottle(ExternalData cachedTask, long minimumFetchIntervalSeconds, HashMap customHeaders) {
        Executor executor = (Executor) pendingNodes;
        InstallationsProvider installations = (InstallationsProvider) debugMode;
        ConfigSettings settings = (ConfigSettings) lastRebuildTs;
        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date(currentTimeMillis);
        boolean successful = cachedTask.isSuccessful();
        Date throttledUntil = null;
        // The stored fetch time can short-circuit the request only when the cached task succeeded.
        // A failed cached task always goes on to the throttle check.
        if (successful) {
            long lastFetchMillis = settings.prefs.getLong("last_fetch_time_in_millis", -1L);
            Date lastFetch = new Date(lastFetchMillis);
            boolean cacheValid;
            // A stored value of -1 (never fetched) maps to the no-fetch sentinel and forces a
            // fetch.
            if (lastFetch.equals(ConfigSettings.NO_FETCH_TIME)) {
                cacheValid = false;
            } else {
                long time = lastFetch.getTime();
                // For example, a last fetch at 1,000,000 ms with a 60 s interval expires at
                // 1,060,000 ms. A call at 1,030,000 ms is then still cached and makes no network
                // request.
                long expiry = TimeUnit.SECONDS.toMillis(minimumFetchIntervalSeconds) + time;
                cacheValid = date.before(new Date(expiry));
            }
            if (cacheValid) {
                return Tasks.forResult(new TypedEntry(2, null, null));
            }
        }
        // The backoff end is checked whatever state the cache is in, so a backoff saved by
        // fetchRemoteConfig blocks fetches until it passes.
        Date backoffEnd = settings.getThrottleInfo().timestamp;
        if (date.before(backoffEnd)) {
            throttledUntil = backoffEnd;
        }
        CancellationState task;
        if (throttledUntil != null) {
            // The remaining wait is passed in whole seconds, which formatElapsedTime renders as
            // minutes and seconds. For example, 90 s is shown as 01:30.
            String message = "Fetch is throttled. Please wait before calling fetch again: "
                    + DateUtils.formatElapsedTime((throttledUntil.getTime() - date.getTime()) / 1000L);
            throttledUntil.getTime();
            task = Tasks.forException(new ThrottledException(message));
        } else {
            InstallationsClient client = (InstallationsClient) installations;
            CancellationState idTask = client.getId();
            CancellationState tokenTask = client.getToken();
            // whenAllComplete waits for both tasks even if one fails, and FetchContinuation then
            // receives both tasks and decides how to proceed.
            task = Tasks.whenAllComplete(idTask, tokenTask).continueWith(executor,
                    new FetchContinuation(this, idTask, tokenTask, date, customHeaders));
        }
        // Runs on the same executor for every branch, so the cached, throttled and fetched results
        // are all handled in one place together with the request date.
        return task.continueWith(executor, new Listener2(this, date, (byte) 3));
    }

    public final long getPendingDelay() {
        // In this role requestToken is the list built by the default byte constructor. An empty
        // list yields a delay of 0.
        ArrayList list = (ArrayList) requestToken;
        if (list.size() > 0) {
            AfterLoad.onResult(list.get(0));
            throw null;
        }
        return 0L;
    }

    /**
     * Assembles the consent executor from the factory slots, calling each factory once per build.
     */
    public final ConsentExecutor buildDependencies() {
        Application application = (Application) ((Lock2) debugMode).payload;
        ContextHolder contextHolder = (ContextHolder) ((Factory2) this.recomposeScopes).get();
        Handler handler = MainThread.mainHandler;
        // The main-thread handler and executor must already be initialised. Construction stops
        // here if either is null.
        Bootstrap.requireNonNull(handler);
        MainHelper mainExecutor = MainThread.mainExecutor;
        Bootstrap.requireNonNull(mainExecutor);
        ExtrasProvider extras = (ExtrasProvider) ((Factory2) pendingNodes).get();
        AsyncRequester requester = (AsyncRequester) ((Factory2) cacheMaxSize).get();
        ImmutableArrayMap result = ((ConfirmCallback) headNodes).getResult();
        EvaluationContext context = ((EvaluationContext) reorderNodes).create();
        TaskExecutor taskExecutor = (TaskExecutor) ((Factory2) lastRebuildTs).get();
        SchedulerHandle scheduler = (SchedulerHandle) ((Factory2) requestToken).get();
        return new ConsentExecutor(application, handler, mainExecutor, extras, requester, result, context, taskExecutor, scheduler);
    }

    public final HashMap getUserProperties() {
        // Returns an empty map when the analytics binding yields nothing, so callers never have to
        // handle null.
        HashMap map = new HashMap<>();
        AnalyticsHandle analytics = (AnalyticsHandle) ((Binding) recomposeScopes).get();
        if (analytics != null) {
            // Every value is turned into a string with toString, and every key is cast to String.
            for (Map.Entry entry : ((AnalyticsImpl) analytics).sdk.getUserProperties(null, null, false).entrySet()) {
                map.put((String) entry.getKey(), entry.getValue().toString());
            }
        }
        return map;
    }

    /**
     * Walks the map's packed metadata and empties the map when the walk completes.
     */
    public final void clearPending() {
        ReadOnlyCollection2 keyToInfo = (ReadOnlyCollection2) debugMode;
        if (keyToInfo.size != 0) {
            Object[] keys = keyToInfo.keys;
            long[] metadata = keyToInfo.metadata;
            // Each metadata long covers 8 slots with one byte each. A slot byte below 128 marks an
            // entry the loop visits.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                // Walks the occupied slots of each 8-slot metadata group.
                while (true) {
                    long slots = metadata[group];
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        // Scans 8 slots for every group before the last and 7 for the last,
                        // because (group - lastGroup) is negative only before it. For example,
                        // with lastGroup 3, groups 0 to 2 scan 8 slots and group 3 scans 7, after
                        // which the loop stops.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((0xffL & slots) < 128L) {
                                AfterLoad.onResult(keys[(group << 3) + slot]);
                                throw null;
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
            keyToInfo.clear();
        }
    }

    /**
     * Places every item, then works out which tracked keys have left the layout, handles the
     * entering and leaving lists, moves leaving items to the two ends of items and empties every
     * scratch collection for the next pass.
     */
    public final void applyChanges(int width, int height, ArrayList items, androidx.compose.foundation.lazy.layout.exu itemProvider,
            ScopeHolder scope, boolean reverseLayout, boolean hasLookahead, int startPadding, int endPadding) {
        ArrayList endEntering = (ArrayList) headNodes;
        ArrayList startEntering = (ArrayList) cacheMaxSize;
        KeySet activeKeys = (KeySet) pendingNodes;
        ReadOnlyCollection2 keyToInfo = (ReadOnlyCollection2) debugMode;
        ArrayList endLeaving = (ArrayList) lastRebuildTs;
        ArrayList startLeaving = (ArrayList) reorderNodes;
        androidx.compose.foundation.lazy.layout.exu previousProvider = (androidx.compose.foundation.lazy.layout.exu) this.recomposeScopes;
        // The new provider is stored before the early return below, so later calls always sort
        // entering items against the most recent earlier provider.
        this.recomposeScopes = itemProvider;
        int size = items.size();
        for (int index = 0; index < size; index++) {
            TextLine item = (TextLine) items.get(index);
            int placeableCount = item.placeables.size();
            for (int p = 0; p < placeableCount; p++) {
                ((Placeable) item.placeables.get(p)).place();
            }
        }
        // With nothing tracked, there is nothing to match against the new items, so the pass ends
        // after placement.
        if (keyToInfo.isEmpty()) {
            clearPending();
            return;
        }
        TextLine firstItem = (TextLine) CollectionsKt.firstOrNull(items);
        int shouldAnimate;
        // The entering pass is skipped only for a non-reversed layout that has lookahead. For
        // example, reverseLayout false with hasLookahead true gives 0, while any reversed layout
        // gives 1.
        if (!reverseLayout && hasLookahead) {
            shouldAnimate = 0;
        } else {
            shouldAnimate = 1;
        }
        // Uses the same group and slot walk as clearPending, here to fill activeKeys from the
        // map's keys array.
        Object[] keys = keyToInfo.keys;
        long[] metadata = keyToInfo.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            // Collects every key currently tracked in the map.
            while (true) {
                long slots = metadata[group];
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((slots & 0xffL) < 128L) {
                            activeKeys.add(keys[(group << 3) + slot]);
                        }
                        slots >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        int itemCount = items.size();
        for (int index = 0; index < itemCount; index++) {
            TextLine item = (TextLine) items.get(index);
            Object key = item.key;
            List placeables = item.placeables;
            // Removing each laid-out key leaves activeKeys holding only the entries that are not
            // in this layout pass.
            activeKeys.remove(key);
            int placeableCount = placeables.size();
            for (int p = 0; p < placeableCount; p++) {
                ((Placeable) placeables.get(p)).place();
            }
            Object itemKey = item.key;
            AfterLoad.onResult(((ReadOnlyCollection2) debugMode).get(itemKey));
        }
        // A one-element array gives sumItemSizes a shared running total. It is reset to 0 after
        // each list so every list starts its own sum.
        int[] offset = new int[1];
        if (shouldAnimate != 0 && previousProvider != null) {
            if (!startEntering.isEmpty()) {
                if (startEntering.size() > 1) {
                    // Entering items are ordered against the previous provider, while leaving
                    // items further down are ordered against the new one.
                    CollectionUtils.sort(startEntering, new IndexComparator(previousProvider, (byte) 2));
                }
                if (startEntering.size() > 0) {
                    TextLine entering = (TextLine) startEntering.get(0);
                    sumItemSizes(offset, entering);
                    AfterLoad.onResult(keyToInfo.removeKey(entering.key));
                    entering.setIndex(0);
                    throw null;
                }
                ArrayUtils.fill(offset, 0);
            }
            if (!endEntering.isEmpty()) {
                if (endEntering.size() > 1) {
                    CollectionUtils.sort(endEntering, new IndexComparator(previousProvider, (byte) 0));
                }
                if (endEntering.size() > 0) {
                    TextLine entering = (TextLine) endEntering.get(0);
                    sumItemSizes(offset, entering);
                    AfterLoad.onResult(keyToInfo.removeKey(entering.key));
                    entering.setIndex(0);
                    throw null;
                }
                ArrayUtils.fill(offset, 0);
            }
        }
        // Third walk, this time over activeKeys, removing the map info of every entry left in it.
        Object[] elements = activeKeys.elements;
        long[] keyMetadata = activeKeys.metadata;
        int lastKeyGroup = keyMetadata.length - 2;
        if (lastKeyGroup >= 0) {
            int group = 0;
            // Drops the info of keys that are no longer laid out.
            while (true) {
                long slots = keyMetadata[group];
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(group - lastKeyGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((slots & 0xffL) < 128L) {
                            AfterLoad.onResult(keyToInfo.removeKey(elements[(group << 3) + slot]));
                        }
                        slots >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastKeyGroup) {
                    break;
                }
                group++;
            }
        }
        if (!startLeaving.isEmpty()) {
            if (startLeaving.size() > 1) {
                // Comparator variants 3 and 1 sort the start and end leaving lists against the
                // current itemProvider.
                CollectionUtils.sort(startLeaving, new IndexComparator(itemProvider, (byte) 3));
            }
            if (startLeaving.size() > 0) {
                TextLine leaving = (TextLine) startLeaving.get(0);
                AfterLoad.onResult(keyToInfo.removeKey(leaving.key));
                sumItemSizes(offset, leaving);
                if (reverseLayout) {
                    ((TextLine) CollectionsKt.last(items)).setIndex(0);
                    throw null;
                }
                throw null;
            }
            ArrayUtils.fill(offset, 0);
        }
        if (!endLeaving.isEmpty()) {
            if (endLeaving.size() > 1) {
                CollectionUtils.sort(endLeaving, new IndexComparator(itemProvider, (byte) 1));
            }
            if (endLeaving.size() > 0) {
                TextLine leaving = (TextLine) endLeaving.get(0);
                AfterLoad.onResult(keyToInfo.removeKey(leaving.key));
                sumItemSizes(offset, leaving);
                throw null;
            }
        }
        // addAll(0, ...) keeps list order, so the list is reversed first. For example,
        // startLeaving [a, b] puts b then a before the existing items.
        Collections.reverse(startLeaving);
        items.addAll(0, startLeaving);
        items.addAll(endLeaving);
        // Every scratch collection is emptied so the next pass starts from nothing. Only keyToInfo
        // keeps its state between calls.
        startEntering.clear();
        endEntering.clear();
        startLeaving.clear();
        endLeaving.clear();
        activeKeys.clear();
    }

    /**
     * Stores the moment realtime connections may resume, computed as now plus the given number of
     * seconds.
     */
    public final void saveRealtimeBackoff(int retrySeconds) {
        synchronized (this) {
            long currentTimeMillis = System.currentTimeMillis();
            // retrySeconds * 1000L is computed as a long, so large second counts don't overflow
            // int. For example, 30 s gives now + 30,000 ms.
            long endMillis = new Date(currentTimeMillis).getTime() + retrySeconds * 1000L;
            Date date = new Date(endMillis);
            ConfigSettings settings = (ConfigSettings) lastRebuildTs;
            // Takes this instance's monitor first and then the settings edit lock. apply() writes
            // the preference in the background.
            synchronized (settings.editLock) {
                settings.prefs.edit().putLong("realtime_backoff_end_time_in_millis", date.getTime()).apply();
            }
        }
    }

    /**
     * Builds up lines until one contains a closing brace, then cuts out and parses the JSON
     * between the outer braces. It acts on the parsed fields and clears the buffer before reading
     * on.
     */
    public final void handleConfigUpdateStream(InputStream stream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "utf-8"));
        String message = "";
        while (true) {
            String line = reader.readLine();
            if (line == null) {
                break;
            }
            message = message.concat(line);
            if (line.contains("}")) {
                // Keeps only the text between the first '{' and the last '}'.
                int indexOf = message.indexOf(123);
                int lastIndexOf = message.lastIndexOf(125);
                if (indexOf >= 0 && lastIndexOf >= 0 && indexOf < lastIndexOf) {
                    lastIndexOf++;
                    message = message.substring(indexOf, lastIndexOf);
                } else {
                    message = "";
                }
                if (!message.isEmpty()) {
                    try {
                        JSONObject object = new JSONObject(message);
                        // A featureDisabled flag notifies the listener in reorderNodes and stops
                        // reading the stream.
                        if (object.has("featureDisabled") && object.getBoolean("featureDisabled")) {
                            ConfigListener listener = (ConfigListener) reorderNodes;
                            new CodedException("The server is temporarily unavailable. Try again in a few minutes.");
                            listener.onUpdate();
                            break;
                        }
                        boolean empty;
                        // Reads the listener set under the same monitor that notifyListeners
                        // holds. Once no listeners remain, reading stops.
                        synchronized (this) {
                            empty = ((CopyOnWriteArraySet) debugMode).isEmpty();
                        }
                        if (empty) {
                            break;
                        }
                        if (object.has("latestTemplateVersionNumber")) {
                            // In this role pendingNodes holds another controller, whose settings
                            // provide the stored template version (0 if none has been saved).
                            long currentVersion = ((ConfigSettings) ((ConfigFetchController) pendingNodes).lastRebuildTs).prefs.getLong("last_template_version", 0L);
                            long latestVersion = object.getLong("latestTemplateVersionNumber");
                            // Only a strictly newer version starts a fetch, with 3 attempts. For
                            // example, a stored 5 and a latest 7 schedule a retry, while 7 and 7
                            // do nothing.
                            if (latestVersion > currentVersion) {
                                scheduleRetry(3, latestVersion);
                            }
                        }
                        if (object.has("retryIntervalSeconds")) {
                            saveRealtimeBackoff(object.getInt("retryIntervalSeconds"));
                        }
                    } catch (JSONException e) {
                        new RemoteConfigException("Unable to parse config update message.", e.getCause());
                        notifyListeners();
                    }
                    message = "";
                }
            }
        }
        reader.close();
    }

    @Override
    public final boolean checkResponse(JSONObject object, String action) {
        ConsentFormController form = (ConsentFormController) lastRebuildTs;
        switch (action) {
            case "load_complete":
                {
                    // getAndSet(null) takes the callback so it fires at most once. A second
                    // load_complete finds null and just returns true.
                    LoadCompleteCallback loadCallback = (LoadCompleteCallback) form.loadCallback.getAndSet(null);
                    if (loadCallback == null) {
                        break;
                    }
                    // The scheduler event is sent before the callback, and only while the load has
                    // not been reported yet.
                    if (!form.loadReported) {
                        SchedulerHandle scheduler = form.scheduler;
                        scheduler.dispatch((Queue) scheduler.pendingEvents.get(), 4, 5, null);
                    }
                    loadCallback.onLoadComplete(form);
                    return true;
                }
            case "configure_app_assets":
                {
                    AssetConfigTask task = new AssetConfigTask(this, (byte) 1);
                    ((MainHelper) cacheMaxSize).execute(task);
                    return true;
                }
            case "browser":
                {
                    String url = object.optString("url");
                    TextUtils.isEmpty(url);
                    Uri uri = Uri.parse(url);
                    if (uri.getScheme() == null) {
                        "Action[browser]: empty scheme: ".concat(String.valueOf(url));
                    }
                    // An URL that no app can open is swallowed, and the action still counts as
                    // handled.
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        ((ConsentFormActivity) recomposeScopes).startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        "Action[browser]: can not open url: ".concat(String.valueOf(url));
                        return true;
                    }
                }
            case "dismiss":
                {
                    String status = object.optString("status");
                    knownStatus: {
                        int consentStatus;
                        // Five statuses map to 3 and the not-required signal maps to 1. Any other
                        // status, including an empty one, jumps to the error path below.
                        switch (status) {
                            case "CONSENT_SIGNAL_NON_PERSONALIZED_ADS":
                                consentStatus = 3;
                                break;
                            case "personalized":
                                consentStatus = 3;
                                break;
                            case "CONSENT_SIGNAL_SUFFICIENT":
                                consentStatus = 3;
                                break;
                            case "CONSENT_SIGNAL_PERSONALIZED_ADS":
                                consentStatus = 3;
                                break;
                            case "non_personalized":
                                consentStatus = 3;
                                break;
                            case "CONSENT_SIGNAL_NOT_REQUIRED":
                                consentStatus = 1;
                                break;
                            default:
                                break knownStatus;
                        }
                        Dialog dialog = form.webViewDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                            // The dialog reference is cleared so a later dismiss action does not
                            // dismiss it a second time.
                            form.webViewDialog = null;
                        }
                        form.activityHost.activity = null;
                        WebViewCallback webViewCallback = (WebViewCallback) form.webViewCallback.getAndSet(null);
                        if (webViewCallback != null) {
                            // Both dismiss paths unregister the lifecycle callbacks before the
                            // result is delivered.
                            webViewCallback.owner.application.unregisterActivityLifecycleCallbacks(webViewCallback);
                        }
                        ConsentFormCallback consentCallback = (ConsentFormCallback) form.consentCallback.getAndSet(null);
                        if (consentCallback != null) {
                            // commit() writes synchronously, so the stored consent status is
                            // already on disk when the callback runs.
                            form.dataStore.prefs.edit().putInt("consent_status", consentStatus).commit();
                            consentCallback.onConsentFormResult(null);
                            return true;
                        }
                        break;
                    }
                    ConsentException error = new ConsentException(1, "We are getting something wrong with the webview.");
                    Dialog dialog = form.webViewDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        form.webViewDialog = null;
                    }
                    form.activityHost.activity = null;
                    WebViewCallback webViewCallback = (WebViewCallback) form.webViewCallback.getAndSet(null);
                    if (webViewCallback != null) {
                        webViewCallback.owner.application.unregisterActivityLifecycleCallbacks(webViewCallback);
                    }
                    ConsentFormCallback consentCallback = (ConsentFormCallback) form.consentCallback.getAndSet(null);
                    // An unknown status reports the error to the form and then passes the error's
                    // result to the waiting callback, if there is one.
                    if (consentCallback != null) {
                        form.reportError(error);
                        consentCallback.onConsentFormResult(error.getResult());
                        return true;
                    }
                    break;
                }
            default:
                return false;
        }
        return true;
    }

    /**
     * Sends one fetch request with the installation id and token, the user properties, the last
     * ETag and the first-open time from analytics. It saves the returned template version and ETag
     * and turns failures into throttle or error exceptions.
     */
    public final TypedEntry fetchRemoteConfig(String installationId, String installationToken, Date currentTime, HashMap customHeaders)
            throws ZoneRulesException {
        try {
            HttpURLConnection connection = ((ConfigFetchHttpClient) reorderNodes).createHttpURLConnection();
            ConfigFetchHttpClient client = (ConfigFetchHttpClient) reorderNodes;
            HashMap userProperties = getUserProperties();
            String lastEtag = ((ConfigSettings) lastRebuildTs).prefs.getString("last_fetch_etag", null);
            AnalyticsHandle analytics = (AnalyticsHandle) ((Binding) recomposeScopes).get();
            // The _fot user property is sent only when analytics is present. Otherwise null goes
            // in its place.
            TypedEntry response = client.fetch(connection, installationId, installationToken, userProperties, lastEtag, customHeaders,
                    analytics != null ? (Long) ((AnalyticsImpl) analytics).sdk.getUserProperties(null, null, true).get("_fot") : null,
                    currentTime, ((ConfigSettings) lastRebuildTs).getFetchTimeout());
            TemplateInfo template = response.payload;
            if (template != null) {
                ConfigSettings settings = (ConfigSettings) lastRebuildTs;
                long templateVersion = template.templateVersion;
                Object lock;
                lock = settings.lock;
                // Both preferences are written under the settings lock, so concurrent fetches
                // don't interleave their edits.
                synchronized (lock) {
                    settings.prefs.edit().putLong("last_template_version", templateVersion).apply();
                }
            }
            String etag = response.tag;
            if (etag != null) {
                ConfigSettings settings = (ConfigSettings) lastRebuildTs;
                Object lock;
                lock = settings.lock;
                synchronized (lock) {
                    settings.prefs.edit().putString("last_fetch_etag", etag).apply();
                }
            }
            ((ConfigSettings) lastRebuildTs).setThrottle(0, ConfigSettings.ZERO_TIME);
            return response;
        } catch (CodedException e) {
            int statusCode = e.httpStatusCode;
            ConfigSettings settings = (ConfigSettings) lastRebuildTs;
            if (statusCode == 429 || statusCode == 502 || statusCode == 503 || statusCode == 504) {
                // Exponential backoff with random jitter.
                int attempts = settings.getThrottleInfo().count + 1;
                // For example, a first failure (attempts 1) gives a 2-minute base of 120,000 ms,
                // and the tenth failure is capped at index 7, which is 256 minutes.
                long toMillis = TimeUnit.MINUTES.toMillis(BACKOFF_MINUTES[Math.min(attempts, 8) - 1]);
                // The delay is half the base plus a random amount below the full base. For 120,000
                // ms that lands between 60,000 and 179,999 ms, and 256 minutes (15,360,000 ms)
                // still fits in an int.
                long delay = toMillis / 2L + ((Random) cacheMaxSize).nextInt((int) toMillis);
                long backoffEnd = currentTime.getTime() + delay;
                settings.setThrottle(attempts, new Date(backoffEnd));
            }
            TimestampedCount throttleInfo = settings.getThrottleInfo();
            int code = e.httpStatusCode;
            // A first 502, 503 or 504 (count 1) falls through to a descriptive error. A second
            // failure in a row, or any 429, is reported as throttled.
            if (throttleInfo.count > 1 || code == 429) {
                throttleInfo.timestamp.getTime();
                throw new ThrottledException("Fetch was throttled.");
            }
            String reason;
            if (code != 401) {
                if (code != 403) {
                    if (code == 429) {
                        throw new RemoteConfigException("The throttled response from the server was not handled correctly by the FRC SDK.");
                    }
                    if (code != 500) {
                        switch (code) {
                            case 502:
                            case 503:
                            case 504:
                                reason = "The server is unavailable. Please try again later.";
                                break;
                            default:
                                reason = "The server returned an unexpected error.";
                                break;
                        }
                    } else {
                        reason = "There was an internal server error.";
                    }
                } else {
                    reason = "The user is not authorized to access the project. Please make sure you are using the API key that corresponds to your Firebase project.";
                }
            } else {
                reason = "The request did not have the required credentials. Please make sure your google-services.json is valid.";
            }
            int errorCode = e.httpStatusCode;
            // The final exception keeps the HTTP status and the original exception as its cause.
            String message = "Fetch failed: ".concat(reason);
            throw new CodedException(errorCode, message, e);
        }
    }

    /**
     * Counts down the attempts by way of RetryTask. Once none remain, it notifies listeners
     * instead of scheduling anything.
     */
    public final void scheduleRetry(int remainingAttempts, long targetVersion) {
        if (remainingAttempts == 0) {
            new CodedException("Unable to fetch the latest version of the template.");
            notifyListeners();
            return;
        }
        // nextInt(4) gives a delay of 0 to 3 seconds before each retry.
        int delaySeconds = ((Random) cacheMaxSize).nextInt(4);
        ((ScheduledExecutorService) requestToken).schedule(new RetryTask(this, remainingAttempts, targetVersion), delaySeconds, TimeUnit.SECONDS);
    }

    public final CancellationState fetchRealtimeConfig(int attempt) {
        // Copies the shared header map so the added fetch-type header never leaks into
        // requestToken itself.
        HashMap map = new HashMap<>((HashMap) requestToken);
        // The attempt number is part of the header value. For example, attempt 2 sends REALTIME/2.
        map.put("X-Firebase-RC-Fetch-Type", "REALTIME/" + attempt);
        return ((TaskRunner2) headNodes).startTask().continueWith((Executor) pendingNodes, new Listener2(this, map, (byte) 2));
    }

    public final void notifyListeners() {
        // Holds the same monitor as the emptiness check in handleConfigUpdateStream. Iterating the
        // copy-on-write set walks a snapshot, so listeners added meanwhile are not called in this
        // round.
        synchronized (this) {
            for (ConfigListener listener : (CopyOnWriteArraySet<ConfigListener>) debugMode) {
                listener.onUpdate();
            }
        }
    }

    public final boolean isWebViewVisible() {
        // Valid only for a kind-6 instance. lastRebuildTs and debugMode hold boolean states there.
        return (Boolean) ((MutableStateValue) (StateHolder) debugMode).getValue();
    }

    public final boolean isLoadingVisible() {
        return (Boolean) ((MutableStateValue) (StateHolder) lastRebuildTs).getValue();
    }

    public final void resetState() {
        ((MutableFloatValue) recomposeScopes).setFloatValue(1.0F);
        StateHolder webViewState = (StateHolder) debugMode;
        Boolean value = Boolean.FALSE;
        ((MutableStateValue) webViewState).setValue(value);
        ((MutableFloatValue) cacheMaxSize).setFloatValue(1.0F);
        ((MutableStateValue) (StateHolder) pendingNodes).setValue(value);
        StateHolder offsetState = (StateHolder) reorderNodes;
        long packed = BundleUtil.packOffset(0.5F, 0.5F);
        OffsetValue offset = new OffsetValue(packed);
        ((MutableStateValue) offsetState).setValue(offset);
        ((MutableStateValue) (StateHolder) headNodes).setValue(value);
        StateHolder colorState = (StateHolder) requestToken;
        ColorUtils color = new ColorUtils(0L);
        ((MutableStateValue) colorState).setValue(color);
        ((MutableStateValue) (StateHolder) lastRebuildTs).setValue(value);
    }

    /**
     * Reads the action and args query parameters and hands them, with this handler and the one in
     * reorderNodes, to a runnable on the task executor's own executor.
     */
    public final void handleConsentAction(String url) {
        "Receive consent action: ".concat(String.valueOf(url));
        Uri uri = Uri.parse(url);
        // getQueryParameter returns null for a missing parameter, so the runnable may receive a
        // null action or args.
        String queryParameter = uri.getQueryParameter("action");
        String queryParameter1 = uri.getQueryParameter("args");
        // This handler is listed first, ahead of the evaluation context in reorderNodes.
        JsonTaskHandler[] handlers = {this, (EvaluationContext) reorderNodes};
        TaskExecutor taskExecutor = (TaskExecutor) headNodes;
        DispatchRunnable8 dispatchRunnable = new DispatchRunnable8((byte) 7, queryParameter, queryParameter1, handlers, false);
        taskExecutor.executor.execute(dispatchRunnable);
    }

    /**
     * Leaves every slot null. Each slot must be assigned before any method that dereferences it is
     * called.
     */
    public ConfigFetchController() {}
}
