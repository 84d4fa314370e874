/*
 * Plays one of several unrelated roles, chosen by the constructor and recorded in kind; owner,
 * holder and enabled mean different things in each role. With a LoadTask it fills and serves a
 * process-wide NativeAd cache kept in three parallel static lists (ad, store time, request key).
 * In that role, refreshState starts a PendingFile load, onStop files each delivered ad, and
 * takeCached removes ads by key and calls refreshState again. The byte constructor either stores a
 * bare lock object for the enqueue/drain ScanTask queue, or loads ExperimentRecord entries from a
 * key-value store into a map that getCachedRange reads and pruneExpired trims. The other
 * constructors back recursive APK scanning into a set, cursor handling through a
 * SelectionController, and a selection layout whose toString reports start/end crossing.
 */
package unnamed;

import com.lorsaza.gphone.acc.pref.PrefsWnd;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-purpose helper; what its fields hold depends on {@link #kind}.
 */
public final class ApkCacheManager implements ScopeListener {

    /**
     * Used by takeCached: an entry stored at time t is still served when now is t + 3,600,000 ms,
     * and is destroyed one millisecond later.
     */
    private static final long CACHE_TTL_MS = 3600_000L; // 60 min cache TTL

    // Process-wide cache shared by all instances; the three lists are kept in step.
    public static volatile ArrayList cachedApks;
    /**
     * Holds Long values from System.currentTimeMillis(); all three lists are added to or removed
     * from only while holding the ApkCacheManager class lock.
     */
    public static ArrayList cacheTimes;          // store time per entry
    public static ArrayList cacheKeys;           // request key per entry

    /**
     * Each constructor sets this: 0 for a LoadTask, 1 for a selection layout, 2 for an APK scan, 3
     * for a SelectionController, 5 for a key with a DeferredStateFragment, and the given byte for
     * the byte constructor, where 6 makes a bare lock object.
     */
    public final byte kind;

    /**
     * Kind 0: the LoadTask; 1: the LayoutHost; 2: a second scanned set; 5: the key string; 6: the
     * queue lock; other byte kinds: the key-value store.
     */
    public Object owner;

    /**
     * Kind 0: the pending PendingFile or null; 1: the Arguments with start and end; 2: the set
     * scanApks fills; 3: the SelectionController; 5: the DeferredStateFragment; 6: the ScanTask
     * deque, made on first enqueue; other byte kinds: the ExperimentRecord map.
     */
    public Object holder;

    /**
     * Kind 0: a load is pending; 1: the start-handle flag; 2: hidden files are scanned too; 3:
     * flushPending may release; 6: a drain is running; other byte kinds: getCachedRange may
     * answer.
     */
    public boolean enabled;

    /**
     * Only the first LoadTask instance in the process creates the shared lists. When the
     * provider's processInterface is set, it also registers a ScanEvent listener at that time.
     */
    public ApkCacheManager(final LoadTask task) {
        this.kind = 0;
        this.owner = task;

        // Set up the shared cache lists once, with double-checked locking.
        if (cachedApks == null) {
            synchronized (ApkCacheManager.class) {
                if (cachedApks == null) {
                    final EncoderBase instance = EncoderBase.DEFAULT;
                    final EncoderBase app = EncoderProvider.getInstance();
                    if (app.processInterface) {
                        final byte b = 1;
                        final ScanEvent resumeCb = new ScanEvent(b);
                        app.addListener(resumeCb);
                    }
                    ApkCacheManager.cachedApks = new ArrayList();
                    ApkCacheManager.cacheTimes = new ArrayList();
                    ApkCacheManager.cacheKeys = new ArrayList();
                }
            }
        }
    }

    public ApkCacheManager(final SelectionController nodeCtrl) {
        this.kind = 3;

        this.holder = nodeCtrl;
        this.enabled = true;
    }

    /**
     * Creates a second set in owner and registers it with ScanSets. Reads the show-hidden
     * preference once, so scanApks skips hidden entries unless that preference was on here.
     */
    public ApkCacheManager(final Set set, final File scanRoot) {
        this.kind = 2;
        this.holder = set;
        final Set scanned = new PackageNameSet(null).newSet();
        this.owner = scanned;
        ScanSets.observe(scanned);
        ScanSets.attach(scanned);
        this.enabled = PrefsWnd.isShowHidden();
    }

    public ApkCacheManager(final String key, final DeferredStateFragment items) {
        this.kind = 5;

        this.owner = key;
        this.holder = items;
        this.enabled = false;
    }

    /**
     * Kind 6 only makes a lock object. Any other value opens the store, loads each stored key
     * whose JSON parses into an ExperimentRecord, and prunes expired entries before returning.
     */
    public ApkCacheManager(final byte kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                owner = new Object();
                return;
            default: {
                Random random = RandomHolder.random;
                SideSheetHelper.obtainDefaultInstance();
                KeyValueStore editor = StorageRegistry.shared.open("UnclearableCacheMgr");
                owner = editor;
                CacheBuilder bb = new CacheBuilder(null);
                DelegatingMap map = bb.mapView;
                // The map view is built once and stored on the builder, so later reads of mapView
                // give the same object.
                if (map == null) {
                    map = new DelegatingMap(bb);
                    bb.mapView = map;
                }
                holder = map;
                String prefName = PrefsWnd.prefName;
                enabled = SettingsHelper.isSettingsPage();

                // getCachedRange and pruneExpired lock this same map, so they never see it half
                // loaded.
                synchronized (map) {
                    map.clear();
                    // Load the stored entries, then drop the expired ones.
                    final CacheSet keys = (CacheSet) editor.getAllKeys(true);
                    final CacheIterator iter = new CacheIterator(keys);

                    while (((KeyIterator) iter.iter).hasNext()) {
                        final String key = (String) ((KeyIterator) iter.iter).next();

                        final JSONObject data = ((CacheJsonStore) this.owner).readJson(key);
                        // A key with no stored JSON, or whose JSON makes ExperimentRecord throw
                        // JSONException, is left out of the map without stopping the load.
                        if (data != null) {
                            try {
                                final ExperimentRecord project
                                        = new ExperimentRecord(data);
                                ((Map) this.holder).put(key, project);
                            } catch (JSONException ignored) {
                            }
                        }
                    }

                    // Runs inside the map lock; pruneExpired takes that lock again, which Java's
                    // reentrant monitors allow.
                    pruneExpired();
                }
                return;
            }
        }
    }

    public ApkCacheManager(final boolean cached, final LayoutHost context, final Arguments lp) {

        this.kind = 1;
        this.enabled = cached;
        this.owner = context;
        this.holder = lp;
    }

    /**
     * A null name gives the total entry count. Otherwise it counts keys equal to name, so keys [a,
     * b, a] give 2 for "a". The result is 0 while the lists were never created.
     */
    public static int countCached(final String name) {
        synchronized (ApkCacheManager.class) {
            int count = 0;
            if (name != null) {
                if (ApkCacheManager.cachedApks != null) {
                    for (final Object name2 : ApkCacheManager.cacheKeys) {
                        if (name.equals((String) name2)) {
                            ++count;
                        }
                    }
                    return count;
                }
                return 0;
            } else if (ApkCacheManager.cachedApks != null) {
                count = ApkCacheManager.cachedApks.size();
            }
            return count;
        }
    }

    /**
     * A null URL answers whether any entry exists, and so does a cache that was never created
     * (false). Otherwise it answers whether some key equals the URL.
     */
    public static boolean hasCached(final String contentUrl) {
        synchronized (ApkCacheManager.class) {
            if (contentUrl == null || ApkCacheManager.cachedApks == null) {
                return ApkCacheManager.cachedApks != null && !ApkCacheManager.cachedApks.isEmpty();
            }
            final Iterator iterator = ApkCacheManager.cacheKeys.iterator();
            while (iterator.hasNext()) {
                if (contentUrl.equals((String) iterator.next())) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * True only when file is non-zero and file <= record < file + 102400. For example, with file
     * 1000, record 1000 is true, while 999 and 103400 are false.
     */
    public static boolean isCacheComplete(final long record, final long file) {
        if (file == 0L) return false;

        if (record >= file + 102400) return false;

        return record >= file;
    }

    // Entries older than 4 hours count as expired.
    private static final long PRUNE_INTERVAL_MS = 4 * 60 * 60 * 1000L;

    /**
     * Reads the map of the instance in CacheRegistry.unclearableCache. It returns null if that
     * instance is disabled or has no record for key, and otherwise a CacheEntry built from the
     * record's id and expiresAt.
     */
    public static CacheEntry getCachedRange(final String key) {
        final ApkCacheManager mgr = CacheRegistry.unclearableCache;
        synchronized ((Map) mgr.holder) {
            if (!mgr.enabled) return null;
            final ExperimentRecord record = (ExperimentRecord) ((Map) mgr.holder).get(key);
            if (record != null) {
                // The boundary counts as expired: with updateTime 0 and now 14,400,000, now is not
                // less, so null is returned.
                if (!(System.currentTimeMillis() < record.updateTime + PRUNE_INTERVAL_MS)) return null;
                return new CacheEntry(record.id, record.expiresAt);
            }
            return null;
        }
    }

    /**
     * Does nothing if the task is destroyed or an ad for its request key is already cached.
     * Otherwise it starts one PendingFile load, but only if none is pending and consent is ready.
     */
    public final void refreshState() {
        synchronized (this) {
            LoadTask task = (LoadTask) this.owner;
            if (task.destroyed) return;

            final String sig = task.buildRequestKey(task.appContext, task.hostClass, 5);

            if (countCached(sig) >= 1) {
                return;
            }

            // Start a new pending load unless one is running or consent is missing.
            if (!enabled && ConsentUtils.isConsentReady()) {
                synchronized (this) {
                    synchronized (this) {
                        enabled = true;
                    }

                    LoadTask wt = (LoadTask) this.owner;
                    // The PendingFile gets the request key and this manager; onStop later files
                    // delivered ads under that file's key.
                    this.holder = new PendingFile
                            (wt.buildRequestKey(wt.appContext, wt.hostClass, 5),
                                    true, this);
                }
            }
        }
    }

    /**
     * Clears the pending load and the flag, so the next refreshState may start a new one.
     */
    @Override
    public final void onStart(ApiErrorResponse response) {
        synchronized (this) {
            this.holder = null;
            synchronized (this) {
                this.enabled = false;
            }
        }
    }

    /**
     * Files the delivered ad with the pending file's key and the current time, then clears the
     * pending state once its limit is reached.
     */
    @Override
    public final void onStop(NativeAd ad) {
        synchronized (this) {
            final PendingFile file = (PendingFile) this.holder;
            if (file != null) {
                final String key = file.key;

                synchronized (ApkCacheManager.class) {
                    cachedApks.add(ad);
                    cacheKeys.add(key);
                    cacheTimes.add(System.currentTimeMillis());
                }

                // Once the pending file's count reaches its limit, the load is dropped; below the
                // limit, holder stays, so later ads go under the same key.
                if (((PendingFile) this.holder).count >= ((PendingFile) this.holder).limit) {
                    this.holder = null;
                }

                if (countCached(key) < 1) {
                    refreshState();
                }
            }

            // Whenever no load is pending afterwards, the flag is reset so refreshState can start
            // another.
            boolean flag = ((PendingFile) this.holder == null);
            if (flag) {
                synchronized (this) {
                    this.enabled = false;
                }
            }

        }
    }

    /**
     * The shared lists must already exist, since size() is called on them directly. Returns the
     * first fresh ad stored under key, or null.
     */
    public final NativeAd takeCached(final String key) {
        NativeAd result = null;
        synchronized (ApkCacheManager.class) {
            if (ApkCacheManager.cachedApks.size() > 0) {
                final long now = System.currentTimeMillis();
                // The three iterators advance together, so each ad stays paired with its time and
                // key, and each is removed through its own iterator.
                for (Iterator iterator = ApkCacheManager.cachedApks.iterator(), iterator2 = ApkCacheManager.cacheTimes.iterator(), iterator3 = ApkCacheManager.cacheKeys.iterator(); iterator.hasNext(); ) {
                    final NativeAd ad = (NativeAd) iterator.next();
                    final long ts = (Long) iterator2.next();
                    if (((String) iterator3.next()).equals(key)) {
                        iterator.remove();
                        iterator2.remove();
                        iterator3.remove();
                        // Stored at 0 with now 3,600,000: 0 + 3,600,000 >= now, so the ad is
                        // returned; at now 3,600,001 it is destroyed instead.
                        if (ts + CACHE_TTL_MS >= now) {
                            result = ad;
                            break;
                        }
                        // An expired match is destroyed and the search goes on to a later entry
                        // with the same key.
                        ad.Destroy();
                    }
                }
            }
        }
        // Runs after every take and outside the class lock, so a new load may start if no ad for
        // this task's own key remains.
        refreshState();
        return result;
    }

    /**
     * Adds the task under the owner lock, creating the deque on first use; the task does not run
     * until drain is called.
     */
    public final void enqueue(final ScanTask task) {
        synchronized (this.owner) {
            if (((ArrayDeque) this.holder) == null) {
                this.holder = new ArrayDeque();
            }
            ((ArrayDeque) this.holder).add(task);
        }
    }

    public final void drain(final Resolver resolver) {
        synchronized (this.owner) {
            // enabled marks a running drain: a second caller, or a call before any enqueue,
            // returns at once.
            if (((ArrayDeque) this.holder) != null && !this.enabled) {
                this.enabled = true;
            } else {
                return;
            }
        }

        // Each task runs outside the lock, so enqueue can add more while one runs. The loop ends,
        // clearing enabled under the lock, only when poll finds the queue empty.
        while (true) {
            ScanTask readFile;
            synchronized (this.owner) {
                readFile = (ScanTask) ((ArrayDeque) this.holder).poll();
                if (readFile == null) {
                    this.enabled = false;
                    return;
                }
            }
            readFile.run(resolver);
        }
    }

    /**
     * Both this and stopWith set enabled before completing c: true here, false in stopWith.
     */
    public final void resumeWith(final Completion c) {
        this.enabled = true;
        c.complete(true);
    }

    public final void stopWith(final Completion c) {
        this.enabled = true;
        c.complete(false);
    }

    /**
     * Releases the owner's cursor flag through the controller only while enabled holds; seekCursor
     * can clear it.
     */
    public final void flushPending() {
        if (!this.enabled) {
            return;
        }

        ((SelectionController) this.holder).release((CursorFlag) this.owner);
    }

    /**
     * Extends the selection through the controller and returns the resulting cursor. It also marks
     * the controller as showing a cursor or a selection, depending on that result.
     */
    public final long seekCursor(final SeekPosition seek, final long anchor, final boolean allowWrap, final CoroutineErrors errors) {
        SelectionController selectionWidget =  (SelectionController) this.holder;
        final long cursor = selectionWidget.extendSelection(seek, anchor, allowWrap, false, errors, false, null);
        // A result that no longer matches the owner's flag makes later flushPending calls do
        // nothing.
        if (!CursorFlag.matches(cursor, (CursorFlag) this.owner)) {
            this.enabled = false;
        }
        selectionWidget.setCursorType(CursorFlag.isCursor(cursor) ? CursorType.Cursor : CursorType.Selection);
        return cursor;
    }

    /**
     * Only kind 1 has its own form, where crossing state 1, 2 and 3 print as CROSSED, NOT_CROSSED
     * and COLLAPSED.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 1: {
                final boolean isStartHandle = this.enabled;
                final int crossState = this.getCrossState();
                final Object info = this.holder;
                return "SingleSelectionLayout(isStartHandle=" + isStartHandle + ", crossed=" + ((crossState != 1) ? ((crossState != 2) ? ((crossState != 3) ? "null" : "COLLAPSED") : "NOT_CROSSED") : "CROSSED") + ", info=\n\t" + (Arguments) info + ')';
            }
        }
    }

    /**
     * start 2, end 5 gives 2; start 5, end 2 gives 1; equal start and end give 3.
     */
    public final int getCrossState() {
        int crossed = 3;
        if (((Arguments) this.holder).start < ((Arguments) this.holder).end) {
            crossed = 2;
        } else if (((Arguments) this.holder).start > ((Arguments) this.holder).end) {
            crossed = 1;
        }
        return crossed;
    }

    /**
     * Walks dir depth first and adds each APK file found to the holder set, reporting the set size
     * as progress after every add.
     */
    public final void scanApks(File dir) {
        Set nodes = (Set) this.holder;
        File[] files = null;

        // Any exception from listFiles is swallowed and handled like a null result, so that
        // directory is skipped.
        try {
            files = dir.listFiles();
        } catch (Throwable ignored) {
        }

        if (files == null) return;

        if (files.length == 0) return;


        for (File file : files) {

            // Hidden entries, files or directories alike, are skipped unless hidden files were
            // enabled at construction.
            if (!(this.enabled) && file.isHidden()) continue;

            if (file.isDirectory()) {
                scanApks(file);
            } else {
                // Matches on the MIME type looked up from the absolute path, not on the file name
                // alone.
                if ("application/vnd.android.package-archive"
                        .equals(FileEntry.getMimeType(file.getAbsolutePath()))) {
                    nodes.add(file);
                    ScanProgress.update(nodes.size());
                }
            }

        }

    }


    /**
     * Removes expired entries from the cache and from its store.
     */
    public final void pruneExpired() {
        // Keys are gathered first and removed after the walk, so the map is not changed while its
        // entry set is being iterated.
        synchronized ((Map) holder) {
            final Set delKeys = new PackageNameSet(null).newSet();
            long now = System.currentTimeMillis();
            for (Iterator it = ((Map) holder).entrySet().iterator(); it.hasNext(); ) {
                Map.Entry e = (Map.Entry) it.next();
                ExperimentRecord project = (ExperimentRecord) e.getValue();
                // A null record is always removed; a record updated 5 hours ago fails now <
                // updateTime + 14,400,000 and is removed too.
                if (project != null && now < (project.updateTime + PRUNE_INTERVAL_MS)) continue;
                final String key = (String) e.getKey();

                ((CacheSet) delKeys).add(key);
            }
            // The map and store are edited only when something expired, with one commit covering
            // every removed key.
            if (((CacheSet) delKeys).backing.size > 0) {
                final CacheJsonStore editor = (CacheJsonStore) this.owner;
                final StatsEditor good = new StatsEditor(editor);
                final CacheSet set = (CacheSet) delKeys;
                CacheIterator iter = new CacheIterator(set);
                while (((KeyIterator) iter.iter).hasNext()) {
                    final String key2 = (String) ((KeyIterator) iter.iter).next();
                    ((Map) this.holder).remove(key2);
                    good.remove(key2);
                }
                good.commit(true);
            }
        }
    }

}
