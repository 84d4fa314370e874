/*
 * Packs many small helpers into one two-slot object: the constructor fixes a byte kind, stores
 * matching objects in primary and secondary, and each method casts those slots to the types it
 * needs. A method therefore only works on an instance built by the constructor for its kind. The
 * helpers include heartbeat and daily-count bookkeeping in a prefixed key-value store, a persisted
 * installation entry kept as a JSON file, per-item layout records with pre and post flags, flags
 * created lazily in an atomic array, checks over setup steps, batches of edit-buffer commands,
 * emoji support for an EditText, and script handlers run in priority order. Shared state is
 * limited to the two slots, the class lock used when reading heartbeats, and the instance lock
 * used by getDataFile and recordHeartbeat. getDataFile must resolve the file path before
 * writeEntry or readEntry touch it, and it does so on first use.
 */
package unnamed;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageStats;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.WindowInsetsAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.lorsaza.gphone.base.gab.widget.blAutoResizeTextView;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The interface methods share one instance, so provide and toString branch on kind, and the other
 * overrides assume the slot types their kind sets up.
 */
public final class SlotHolder implements Operation, Callback, ScanCallback, ChangeListener, Transformer2, Transformer, Lifecycle, ValueProvider6 {
    public static SlotHolder instance;
    /**
     * Set once by a constructor and never changed; the constructors without a kind argument
     * hard-code it.
     */
    public final byte kind;
    /**
     * Untyped on purpose: every method casts it, so calling a method on an instance of another
     * kind fails with a ClassCastException.
     */
    public Object primary;
    public Object secondary;

    /**
     * Kinds 6, 13, 19 and 29 get two empty containers of the same shape; every other kind opens
     * the key-value store for the current defaults instead.
     */
    public SlotHolder(byte kind) {
        this.kind = kind;
        boolean present = false;
        switch (kind) {
            case 6:
                primary = new ObjectBucket(0);
                secondary = new ObjectBucket(0);
                return;
            case 13:
                primary = MapFactory.create();
                secondary = MapFactory.create();
                return;
            case 19:
                // Kind 19 pairs per-holder records, used by popInfo, addToPostLayout and
                // removeFromDisappeared, with the long-keyed array that removeHolder scans.
                primary = new HolderMap(0);
                secondary = new LongKeyedArray(null);
                return;
            case 29:
                // TreeMaps keep integer keys in ascending order, which is the order runHandlers
                // calls them in.
                primary = new TreeMap<>();
                secondary = new TreeMap<>();
                return;
            default:
                {
                    Defaults defaults = Defaults.INSTANCE;
                    Defaults current = DefaultsProvider.current();
                    // With no current defaults primary stays null, and recordHeartbeat then does
                    // nothing.
                    if (current == null) {
                        primary = null;
                    } else {
                        String name = AndroidUtils.nameOf(current);
                        if (AndroidUtils.accepts(current, name)) {
                            PrefixedStore store = openStore(name);
                            primary = store;
                            // Without a backing storage the check is skipped, present stays false,
                            // and the marker below is written.
                            if (store.storage != null) {
                                Object lock;
                                lock = store.lock;
                                // The contains check holds the store's own lock so it does not
                                // overlap other accesses to the same backend.
                                synchronized (lock) {
                                    MmkvStorage storage = store.storage;
                                    String key = store.prefixedKey("ps");
                                    try {
                                        present = storage.backend.contains(key);
                                    } catch (Throwable e) {
                                        // A failing check is only logged; present stays false, so
                                        // the marker is written again.
                                        storage.logError("ContainsKey()", e);
                                    }
                                }
                            }
                            // On first open the store records its own name under the key "ps";
                            // later opens find the key and skip the write.
                            if (!present) {
                                PreferenceEditor editor = new PreferenceEditor(store);
                                editor.put(name, "ps");
                                editor.commit(true);
                            }
                        } else {
                            // Defaults that are not accepted for this name leave the store
                            // unopened.
                            primary = null;
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Leaves both slots null so the caller can fill them.
     */
    public SlotHolder(byte kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Kind 5 keeps an empty list and the application context, kind 18 keeps resources for
     * getString, and any other kind keeps the context for clipboard.
     */
    public SlotHolder(Context context, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.primary = new ArrayList<>();
                // The application context is stored, not the context that was passed in.
                secondary = context.getApplicationContext();
                return;
            case 18:
                {
                    Checks.notNull(context);
                    Resources resources = context.getResources();
                    this.primary = resources;
                    // This package name is later passed to getIdentifier, so getString looks up
                    // names in the package that owns this resource id.
                    secondary = resources.getResourcePackageName(2131886385);
                    return;
                }
            default:
                this.primary = context;
                return;
        }
    }

    /**
     * Kind 20 holds the two inset values that toString prints.
     */
    public SlotHolder(WindowInsetsAnimation.Bounds bounds) {
        kind = 20;
        primary = InsetsBounds.lowerOf(bounds);
        secondary = InsetsBounds.upperOf(bounds);
    }

    /**
     * Kind 2 wraps an EditText; the ListHolder carries the watcher and edit text that
     * setEmojiEnabled and onCreateInputConnection use.
     */
    public SlotHolder(EditText editText) {
        kind = 2;
        this.primary = editText;
        secondary = new ListHolder(editText);
    }

    /**
     * Every slot of the array starts null and is filled on first request by booleanFlag,
     * stringFlag or longFlag; indexes must be below size.
     */
    public SlotHolder(FlagSource source, int size) {
        kind = 28;
        secondary = source;
        primary = new AtomicReferenceArray<>(size);
    }

    /**
     * primary stays null until getDataFile resolves and caches the file.
     */
    public SlotHolder(AppHandle app) {
        kind = 14;
        secondary = app;
    }

    public SlotHolder(blAutoResizeTextView view) {
        kind = 21;
        secondary = view;
        primary = new RectF();
    }

    /**
     * The forwarder receives this instance, so measurement events come back to this holder.
     */
    public SlotHolder(AppMeasurementSdk sdk, MeasurementListener listener) {
        kind = 25;
        secondary = listener;
        sdk.registerOnMeasurementEventListener(new MeasurementEventForwarder(this, (byte) 0));
        primary = new HashSet<>();
    }

    /**
     * The host is held weakly, so this holder does not keep it alive; onResult checks whether it
     * still exists.
     */
    public SlotHolder(HostComponent host, CompletionCallback callback) {
        kind = 12;
        this.primary = callback;
        secondary = new WeakReference<>(host);
    }

    public SlotHolder(ScreenHost host, ScreenState state) {
        kind = 10;
        this.primary = host;
        // The wrapped state is what currentState reads back.
        secondary = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(state, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        int unused = -6 - 1430978560;
    }

    /**
     * Kind 11 uses the selector to key elements and the counter map to count them per key in
     * onEvent.
     */
    public SlotHolder(KeySelector selector) {
        kind = 11;
        this.primary = selector;
        secondary = CounterMaps.create();
    }

    public SlotHolder(Object first, Object second, byte kind) {
        this.kind = kind;
        primary = first;
        secondary = second;
    }

    /**
     * Builds a key-to-step map in list order, sized to at least 16. When two steps share a key the
     * later one wins in the map, but the list still keeps both. Every element must be a SetupStep.
     */
    public SlotHolder(List steps) {
        kind = 22;
        this.primary = steps;
        Iterable iterable = (Iterable) steps;
        int capacity = MapSizing.capacityFor(CollectionSizing.sizeOrDefault(iterable, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map map = new LinkedHashMap<>(initialCapacity);
        for (Object step : iterable) {
            map.put(((SetupStep) step).getKey(), step);
        }
        secondary = map;
    }

    public SlotHolder(ProfileStoreBoundaryInterface boundary) {
        kind = 15;
        secondary = new HashMap<>();
        this.primary = boundary;
    }

    /**
     * Writes three lines, each starting with prefix (or nothing when it is null) and ending in
     * "$\n": the last app-created time, the per-name counts, and up to three of the newest
     * heartbeats. createdCounts, when present, holds three parallel arrays: names, counts and
     * totals.
     */
    public static void appendDiagnostics(long lastCreated, Object[] createdCounts, ArrayList heartbeats, String prefix, StringBuilder builder) {
        builder.append(prefix == null ? "" : prefix);
        builder.append("last app created:");
        builder.append(BundleUtil.formatTime(lastCreated));
        builder.append("$\n");
        builder.append(prefix == null ? "" : prefix);
        builder.append("app created cnt:");
        int shown = 0;
        if (createdCounts == null) {
            builder.append("none");
        } else {
            String[] names = (String[]) createdCounts[0];
            int[] counts = (int[]) createdCounts[1];
            int[] totals = (int[]) createdCounts[2];
            // The counts and totals arrays must be at least as long as names.
            for (int i = 0; i < names.length; i++) {
                if (i != 0) {
                    builder.append(", ");
                }
                builder.append(names[i]);
                builder.append(':');
                builder.append(counts[i]);
                builder.append('/');
                builder.append(totals[i]);
            }
        }
        builder.append("$\n");
        builder.append(prefix == null ? "" : prefix);
        builder.append("last 3 heart beats(");
        builder.append(10L);
        builder.append("m):");
        if (heartbeats.isEmpty()) {
            builder.append("none");
        } else {
            Format format = new SimpleDateFormat("MMdd_HH:mm:ss", Locale.US);
            // Walks from the newest entry backwards and stops after three, so only the last three
            // heartbeats appear, newest first.
            for (int i = heartbeats.size() - 1; i >= 0 && shown < 3; i--, shown++) {
                Long beat = (Long) heartbeats.get(i);
                long time = beat;
                // The gap is measured to the previous entry; the oldest entry has none and shows
                // 0. For example, beats at 0 and 600000 ms print the newer one as "10.00m" and the
                // older as "0.00m".
                long gap = i >= 1 ? time - ((Long) heartbeats.get(i - 1)).longValue() : 0L;
                if (shown != 0) {
                    builder.append(", ");
                }
                builder.append(format.format(beat));
                builder.append('/');
                // Converts milliseconds to minutes with two decimals, so a 90000 ms gap prints as
                // "1.50m".
                builder.append(String.format(Locale.US, "%.2fm", Float.valueOf(gap / 60000.0F)));
            }
        }
        builder.append("$\n");
    }

    /**
     * Increments the counter for the day of time, keyed "cnt_" or "hbc_" plus yyyyMMdd, and keeps
     * the JSON list of known days under "date". The list is rewritten only when a day is added or
     * dropped, but commit always runs, which also saves anything the caller already put in the
     * editor.
     */
    public static void updateDailyCount(ScopedException store, PreferenceEditor editor, long time, boolean created) {
        ArrayList dates = new ArrayList<>();
        store.readStringList("date", dates);
        // Formats in the device's default time zone, so the day boundary follows local time.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(Long.valueOf(time));
        boolean changed;
        if (!dates.contains(day)) {
            dates.add(day);
            changed = true;
        } else {
            changed = false;
        }
        String prefix;
        if (created) {
            prefix = "cnt_";
        } else {
            prefix = "hbc_";
        }
        String key = StringUtils.concat(prefix, day);
        // A day with no counter yet reads as 0, so its first call stores 1.
        editor.putInt(store.getInt(0, key) + 1, key);
        // Only the most recent 14 days are kept.
        if (dates.size() > 14) {
            // yyyyMMdd strings sort lexically in date order, so index 0 is the oldest day. Only
            // one day is dropped per call, which is enough because at most one day is added per
            // call.
            Collections.sort(dates);
            String oldest = (String) dates.remove(0);
            // Removes only the counter under the current prefix for the dropped day.
            editor.remove(new StringBuilder(prefix).append(oldest).toString());
            changed = true;
        }
        if (changed) {
            editor.put(new JSONArray(dates), "date");
        }
        editor.commit(true);
    }

    /**
     * A step counts as done when it reports itself satisfied or when its key is in the exempt set.
     */
    public static boolean isExempt(SetupStep step, Context context, Set exempt) {
        return step.isSatisfied(context) || exempt.contains(step.getKey());
    }

    /**
     * Reads the "ihb" list first and falls back to "hb" only when it is empty, then returns the
     * last element, which recordHeartbeat keeps as the newest. Returns 0 when both lists are
     * empty.
     */
    public static long getLastHeartbeat(ScopedException store) {
        ArrayList beats;
        synchronized (SlotHolder.class) {
            synchronized (SlotHolder.class) {
                beats = new ArrayList<>();
                store.readLongList("ihb", beats);
            }
            if (beats.isEmpty()) {
                synchronized (SlotHolder.class) {
                    beats = new ArrayList<>();
                    store.readLongList("hb", beats);
                }
            }
            if (beats.isEmpty()) {
                return 0L;
            }
            return ((Long) beats.get(beats.size() - 1)).longValue();
        }
    }

    public static ScopedException openStore(String name) {
        // A null or empty name maps to "main".
        String storeName = TextUtils.isEmpty(name) ? "main" : name;
        // Builds the file name as "_" plus the name's hash in eight upper-case hex digits; for
        // example, a hash of -1 gives "_FFFFFFFF".
        String fileName = String.format(Locale.US, "%s%08X", "_", Integer.valueOf(storeName.hashCode()));
        return ConfigStore.shared.open(fileName);
    }

    /**
     * Returns the pre-layout or post-layout info stored for holder and clears that flag bit. It
     * returns null when the holder has no record or the bit is not set.
     */
    public final HolderInfo popInfo(ItemHolder holder, int flag) {
        HolderMap records = (HolderMap) this.primary;
        int index = records.indexOfKey(holder);
        if (index >= 0) {
            HolderRecord record = (HolderRecord) records.valueAt(index);
            if (record != null) {
                int flags = record.flags;
                if ((flags & flag) != 0) {
                    int remaining = record.flags = flags & ~flag;
                    HolderInfo info;
                    // 4 selects the pre-layout info, 8 the post-layout info.
                    if (flag == 4) {
                        info = record.preInfo;
                    } else {
                        if (flag != 8) {
                            Failures.illegalArgument("Must provide flag PRE or POST");
                            return null;
                        }
                        info = record.postInfo;
                    }
                    // The record is removed and returned to the pool once neither bit 4 nor bit 8
                    // is left; bit 1 does not keep it. For example, flags 12 popped with 4 leave 8
                    // and the record stays, while flags 9 popped with 8 leave 1 and it is
                    // recycled.
                    if ((remaining & 0xc) == 0) {
                        records.removeAt(index);
                        record.flags = 0;
                        record.preInfo = null;
                        record.postInfo = null;
                        HolderRecord.pool.release(record);
                    }
                    return info;
                }
            }
        }
        return null;
    }

    // Hashes the key with 128-bit Murmur3 and looks the digest up in the context's store.
    @Override
    public final Object get() {
        EvalContext evalContext = (EvalContext) this.primary;
        String key = (String) secondary;
        int setupToken = HashSetup.initToken;
        int defaultsToken = HashDefaults.initToken;
        // getBytes uses the platform default charset, so non-ASCII keys hash according to that
        // charset.
        Murmur3Hasher keyHasher = new Murmur3Hasher().putBytes(key.getBytes());
        ByteBuffer keyBuffer = (ByteBuffer) keyHasher.buffer;
        // A zero byte follows the key; when fewer than 8 bytes of room are left the buffer is
        // processed first.
        keyBuffer.put((byte) 0);
        if (keyBuffer.remaining() < 8) {
            keyHasher.process();
        }
        // Appends nothing, since the byte array is empty, before the final block pass.
        Murmur3Hasher hasher = keyHasher.putBytes("".getBytes());
        hasher.process();
        ByteBuffer tail = (ByteBuffer) hasher.buffer;
        // Flips the buffer so the bytes left over from full blocks, fewer than 16, can be read as
        // the tail.
        tail.flip();
        if (tail.remaining() > 0) {
            int length = hasher.length;
            // The total length includes the tail bytes, because finalization mixes it in.
            hasher.length = tail.remaining() + length;
            int remaining = tail.remaining();
            long k2 = 0L;
            long k1;
            long acc6;
            long acc5;
            long acc4;
            long acc3;
            long acc2;
            long acc1;
            // Tail bytes go into k1 and k2 little-endian: bytes 0 to 7 into k1 and 8 to 14 into
            // k2. Cases 15 down to 9 fall through into case 8, which reads the first eight bytes
            // at once. For example, three bytes b0, b1 and b2 give k1 = b0 | b1 << 8 | b2 << 16
            // and k2 = 0.
            switch (remaining) {
                case 1:
                    acc1 = 0L;
                    k1 = tail.get(0) & 0xff ^ acc1;
                    break;
                case 2:
                    acc2 = 0L;
                    acc1 = acc2 ^ (long) (tail.get(1) & 0xff) << 8;
                    k1 = tail.get(0) & 0xff ^ acc1;
                    break;
                case 3:
                    acc3 = 0L;
                    acc2 = acc3 ^ (long) (tail.get(2) & 0xff) << 16;
                    acc1 = acc2 ^ (long) (tail.get(1) & 0xff) << 8;
                    k1 = tail.get(0) & 0xff ^ acc1;
                    break;
                case 4:
                    acc4 = 0L;
                    acc3 = acc4 ^ (long) (tail.get(3) & 0xff) << 24;
                    acc2 = acc3 ^ (long) (tail.get(2) & 0xff) << 16;
                    acc1 = acc2 ^ (long) (tail.get(1) & 0xff) << 8;
                    k1 = tail.get(0) & 0xff ^ acc1;
                    break;
                case 5:
                    acc5 = 0L;
                    acc4 = acc5 ^ (long) (tail.get(4) & 0xff) << 32;
                    acc3 = acc4 ^ (long) (tail.get(3) & 0xff) << 24;
                    acc2 = acc3 ^ (long) (tail.get(2) & 0xff) << 16;
                    acc1 = acc2 ^ (long) (tail.get(1) & 0xff) << 8;
                    k1 = tail.get(0) & 0xff ^ acc1;
                    break;
                case 6:
                    acc6 = 0L;
                    acc5 = acc6 ^ (long) (tail.get(5) & 0xff) << 40;
                    acc4 = acc5 ^ (long) (tail.get(4) & 0xff) << 32;
                    acc3 = acc4 ^ (long) (tail.get(3) & 0xff) << 24;
                    acc2 = acc3 ^ (long) (tail.get(2) & 0xff) << 16;
                    acc1 = acc2 ^ (long) (tail.get(1) & 0xff) << 8;
                    k1 = tail.get(0) & 0xff ^ acc1;
                    break;
                case 7:
                    acc6 = (long) (tail.get(6) & 0xff) << 48;
                    acc5 = acc6 ^ (long) (tail.get(5) & 0xff) << 40;
                    acc4 = acc5 ^ (long) (tail.get(4) & 0xff) << 32;
                    acc3 = acc4 ^ (long) (tail.get(3) & 0xff) << 24;
                    acc2 = acc3 ^ (long) (tail.get(2) & 0xff) << 16;
                    acc1 = acc2 ^ (long) (tail.get(1) & 0xff) << 8;
                    k1 = tail.get(0) & 0xff ^ acc1;
                    break;
                case 15:
                    k2 = (long) (tail.get(14) & 0xff) << 48;
                case 14:
                    k2 ^= (long) (tail.get(13) & 0xff) << 40;
                case 13:
                    k2 ^= (long) (tail.get(12) & 0xff) << 32;
                case 12:
                    k2 ^= (long) (tail.get(11) & 0xff) << 24;
                case 11:
                    k2 ^= (long) (tail.get(10) & 0xff) << 16;
                case 10:
                    k2 ^= (long) (tail.get(9) & 0xff) << 8;
                case 9:
                    k2 ^= (long) (tail.get(8) & 0xff);
                case 8:
                    k1 = tail.getLong();
                    break;
                default:
                    Failures.illegalState("Should never get here.");
                    return null;
            }
            // Each half is multiplied, rotated and multiplied again before being folded into the
            // state; k2 stays 0 when the tail is under 9 bytes.
            hasher.h1 ^= Long.rotateLeft(k1 * -8663945395140668459L, 31) * 5545529020109919103L;
            hasher.h2 ^= Long.rotateLeft(k2 * 5545529020109919103L, 33) * -8663945395140668459L;
            // Marks the tail as consumed.
            tail.position(tail.limit());
        }
        long h1 = hasher.h1;
        long totalLength = hasher.length;
        // Finalization mixes the length into both halves, adds the halves together, runs the
        // shift-xor-multiply mix on each, and then adds them together again.
        long h2 = hasher.h2 ^ totalLength;
        long mixed1 = (h1 ^ totalLength) + h2;
        long mixed2 = h2 + mixed1;
        long first1 = (mixed1 ^ mixed1 >>> 33) * -49064778989728563L;
        long first2 = (first1 ^ first1 >>> 33) * -4265267296055464877L;
        long second1 = (mixed2 ^ mixed2 >>> 33) * -49064778989728563L;
        long second2 = (second1 ^ second1 >>> 33) * -4265267296055464877L;
        long finalH2 = second2 ^ second2 >>> 33;
        hasher.h2 = finalH2 + (hasher.h1 = (first2 ^ first2 >>> 33) + finalH2);
        // The 16-byte digest is h1 followed by h2, each written little-endian.
        byte[] digest = ByteBuffer.wrap(new byte[16]).order(ByteOrder.LITTLE_ENDIAN).putLong(hasher.h1).putLong(hasher.h2)
                .array();
        // The store gets its own copy of the digest bytes.
        byte[] copy = (byte[]) digest.clone();
        return ((ByteKeyStore) evalContext.store).lookup(copy);
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 20:
                // Only kind 20 has a custom form; every other kind uses the default object string.
                return "Bounds{lower=" + (InsetValues) primary + " upper=" + (InsetValues) secondary + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Does nothing when the state is unchanged. On any change it first removes, under the
     * registry's write lock, every registered holder whose callback is this watcher's init
     * callback. Enabling also refreshes the text with the current load state.
     */
    public final void setEmojiEnabled(boolean enabled) {
        CharInputCallback3 watcher = (CharInputCallback3) ((ListHolder) secondary).watcher;
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                GlyphRegistry registry = GlyphRegistry.get();
                SpanHandler initCallback = watcher.initCallback;
                EventFunction callbacks = registry.callbacks;
                Requirements.checkNotNull(initCallback, "initCallback cannot be null");
                ReentrantReadWriteLock lock = registry.lock;
                ((ReadWriteLock) lock).writeLock().lock();
                try {
                    // Matches are collected first and removed afterwards, so the callbacks are not
                    // changed while the iterator walks them.
                    ArrayList toRemove = new ArrayList<>();
                    KeyIterator iterator = new KeyIterator(callbacks);
                    while (iterator.hasNext()) {
                        ConfigHolder holder = (ConfigHolder) iterator.next();
                        if (holder.callback == initCallback) {
                            toRemove.add(holder);
                        }
                    }
                    int size = toRemove.size();
                    int i = 0;
                    while (i < size) {
                        Object holder = toRemove.get(i);
                        i++;
                        callbacks.remove((ConfigHolder) holder);
                    }
                } finally {
                    ((ReadWriteLock) lock).writeLock().unlock();
                }
            }
            watcher.enabled = enabled;
            if (enabled) {
                CharInputCallback3.refresh(watcher.editText, GlyphRegistry.get().getLoadState());
            }
        }
    }

    @Override
    public final Object provide() {
        // Kind 24 builds a dispatcher from the provided transport, the main-thread handler and the
        // controller; every other kind builds an event scheduler.
        switch (kind) {
            case 24:
                {
                    TransportSource source = (TransportSource) ((DependencyProvider) this.primary).provide();
                    Handler handler = MainThread.handler;
                    // The main-thread handler must already exist.
                    NullChecks.require(handler);
                    ConfigFetchController controller = ((ControllerModule) secondary).controller();
                    return new ScheduledDispatcher(source, handler, controller);
                }
            default:
                {
                    Application application = (Application) ((ApplicationModule) this.primary).application;
                    EventStore store = (EventStore) ((DependencyProvider) secondary).provide();
                    return new EventScheduler(application, store);
                }
        }
    }

    /**
     * Serializes every field of the entry to JSON, writes it to a temp file in the files
     * directory, then renames that file onto getDataFile. Status is stored as an ordinal, which
     * readEntry maps back.
     */
    public final void writeEntry(InstallationEntry entry) {
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", entry.fid);
            json.put("Status", EnumSupport.ordinalOf(entry.status));
            json.put("AuthToken", entry.authToken);
            json.put("RefreshToken", entry.refreshToken);
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            json.put("ExpiresInSecs", entry.expiresInSecs);
            json.put("FisError", entry.fisError);
            AppHandle app = (AppHandle) secondary;
            app.checkNotDeleted();
            File file = File.createTempFile("PersistedInstallation", "tmp", app.context.getFilesDir());
            try (FileOutputStream stream = new FileOutputStream(file)) {
                stream.write(json.toString().getBytes("UTF-8"));
            }
            // If the rename fails the IOException is raised and swallowed by the catch below, so
            // the entry stays as it was before.
            if (!file.renameTo(getDataFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
            // Writing the entry is best effort; failures are ignored.
        }
    }

    public final void unregister(Tag tag) {
        MultiValueMap byOwner = (MultiValueMap) this.primary;
        Object entry = ((MultiValueMap) secondary).get(tag);
        if (entry != null) {
            if (entry instanceof ValueList) {
                ValueList entries = (ValueList) entry;
                Object[] items = entries.items;
                int count = entries.size;
                for (int i = 0; i < count; i++) {
                    if (items[i] != null) {
                        Errors.unsupported();
                        return;
                    }
                    ItemFilter filter = new MatchFilter(tag, (byte) 5);
                    Object owned = byOwner.get(null);
                    if (owned != null) {
                        if (owned instanceof ValueList) {
                            ValueList ownedList = (ValueList) owned;
                            int size = ownedList.size;
                            Object[] ownedItems = ownedList.items;
                            IndexSpan span = Spans.until(0, size);
                            int position = span.first;
                            int last = span.last;
                            int removed = 0;
                            if (position <= last) {
                                while (true) {
                                    // Compacts in place: each item is first copied left by the
                                    // number already removed, and only then tested, so a match is
                                    // overwritten by the next kept item. For example, [a, b, c]
                                    // with b matching becomes [a, c].
                                    ownedItems[position - removed] = ownedItems[position];
                                    if ((Boolean) filter.invoke(ownedItems[position])) {
                                        removed++;
                                    }
                                    if (position == last) {
                                        break;
                                    }
                                    position++;
                                }
                            }
                            // Nulls the freed tail slots so removed items are no longer
                            // referenced.
                            Arrays.fill(ownedItems, size - removed, size, null);
                            ownedList.size -= removed;
                            // An emptied list removes the key, and a list left with one item
                            // collapses to that item.
                            if (ownedList.isEmpty()) {
                                byOwner.removeKey(null);
                            }
                            if (ownedList.size == 1) {
                                byOwner.set(null, ownedList.first());
                            }
                        } else if ((Boolean) filter.invoke(owned)) {
                            byOwner.removeKey(null);
                        }
                    }
                }
            } else {
                Errors.unsupported();
            }
        }
    }

    /**
     * Result code 0 means success and passes the typeface on; any other code is passed on as a
     * failure. Both are run through the executor, not on the calling thread.
     */
    public final void deliver(FontResult result) {
        CallbackExecutor executor = (CallbackExecutor) secondary;
        FontCallback callback = (FontCallback) this.primary;
        int code = result.resultCode;
        if (code == 0) {
            Typeface typeface = result.typeface;
            TypefaceDispatch task = new TypefaceDispatch(callback, typeface, (byte) 3);
            int unused = -475922432 - 7;
            executor.execute(task);
            return;
        }
        executor.execute(new FailureDispatch(callback, code, (byte) 1));
    }

    @Override
    public final void onStatsComputed(PackageStats stats, boolean succeeded) {
        ((ScanCallback) primary).onStatsComputed(stats, succeeded);
    }

    /**
     * A null connection stays null, and one that is already a GlyphInputConnection is returned
     * unchanged so it is not wrapped twice.
     */
    public final GlyphInputConnection onCreateInputConnection(InputConnection connection, EditorInfo info) {
        ListHolder helper = (ListHolder) secondary;
        if (connection == null) {
            return null;
        }
        if (connection instanceof GlyphInputConnection) {
            return (GlyphInputConnection) connection;
        }
        return new GlyphInputConnection(info, connection, (EditText) helper.editText);
    }

    // Keeps at most seven elements per key and removes the rest.
    @Override
    public final void onEvent(LinkedObjectSet items) {
        CountingMap counts = (CountingMap) secondary;
        // Counts start from zero on every event.
        counts.reset();
        LinkedTable table = (LinkedTable) items.table;
        Object[] elements = table.elements;
        long[] links = table.links;
        int next;
        // Walks the linked table from its head; Integer.MAX_VALUE ends the chain, and the next
        // index is taken from bits 31 to 61 of each link word.
        for (int index = table.head; index != Integer.MAX_VALUE; index = next) {
            // The next index is read before the element may be removed, so removal does not break
            // the walk.
            next = (int) (links[index] >> 31 & 0x7fffffffL);
            Object element = elements[index];
            Object key = ((KeySelector) this.primary).keyOf(element);
            int count = counts.countOf(0, key);
            // The eighth and later elements with the same key are removed; with nine such elements
            // the first seven stay.
            if (count == 7) {
                items.remove(element);
            } else {
                count++;
                counts.setCount(count, key);
            }
        }
    }

    @Override
    public final Scope bind(ScriptValue value) {
        Scope scope = ((Scope) primary).child();
        String name = (String) secondary;
        scope.declare(name, value);
        ((HashMap) scope.flags).put(name, Boolean.TRUE);
        return scope;
    }

    /**
     * Creates the flag on first request and publishes it with compareAndSet, so concurrent callers
     * all receive the same instance. A caller that loses the race drops its own flag and returns
     * the winner's. The loop retries only while the slot still reads null.
     */
    public final Flag booleanFlag(int index, String name, boolean defaultValue) {
        AtomicReferenceArray flags = (AtomicReferenceArray) this.primary;
        Flag flag = (Flag) flags.get(index);
        if (flag == null) {
            BooleanFlag created = ((FlagSource) secondary).booleanFlag(name, defaultValue);
            do {
                if (flags.compareAndSet(index, null, created)) {
                    return created;
                }
            } while (flags.get(index) == null);
            Flag existing = (Flag) flags.get(index);
            return existing;
        }
        return flag;
    }

    /**
     * Calls the primary handlers in ascending priority, each with a fresh clone of the environment
     * as a snapshot, then calls the secondary handlers with no snapshot and ignores their results.
     */
    public final void runHandlers(Scope scope, EvalContext context) {
        HolderValue argument = new HolderValue(context);
        TreeMap handlers = (TreeMap) this.primary;
        for (Integer priority : (Set<Integer>) handlers.keySet()) {
            Environment saved = ((Environment) context.environment).clone();
            ScriptValue result = ((ScriptFunction) handlers.get(priority)).call(scope, Collections.singletonList(argument));
            int control;
            if (result instanceof ControlValue) {
                control = ControlKinds.ordinal(((ControlValue) result).type);
            } else {
                control = -1;
            }
            // The snapshot is restored when the result is not a control value or its ordinal is 2;
            // any other control kind keeps the changes the handler made.
            if (control != 2 && control != -1) {
                continue;
            }
            context.environment = saved;
        }
        TreeMap others = (TreeMap) secondary;
        for (Integer priority : (Set<Integer>) others.keySet()) {
            ScriptValue result = ((ScriptFunction) others.get(priority)).call(scope, Collections.singletonList(argument));
            if (result instanceof ControlValue) {
                ControlKinds.ordinal(((ControlValue) result).type);
            }
        }
    }

    /**
     * Resolves the file once, under this instance's lock, as "PersistedInstallation.<key>.json" in
     * the no-backup directory and caches it in primary.
     */
    public final File getDataFile() {
        if ((File) primary == null) {
            synchronized (this) {
                if ((File) primary == null) {
                    String fileName = "PersistedInstallation." + ((AppHandle) secondary).persistenceKey() + ".json";
                    AppHandle app = (AppHandle) secondary;
                    app.checkNotDeleted();
                    File noBackupFilesDir = app.context.getNoBackupFilesDir();
                    File file = new File(noBackupFilesDir, fileName);
                    primary = file;
                    // When the file already exists in the new location, no migration is needed.
                    if (file.exists()) {
                        return (File) primary;
                    }
                    AppHandle sameApp = (AppHandle) secondary;
                    sameApp.checkNotDeleted();
                    File filesDir = sameApp.context.getFilesDir();
                    File legacyFile = new File(filesDir, fileName);
                    // A file left in the old files directory is moved across by renaming. If the
                    // rename fails, the old file is returned for this call only, while primary
                    // keeps the new path for later calls.
                    if (legacyFile.exists() && !legacyFile.renameTo((File) primary)) {
                        new IOException("Unable to move the file from back up to non back up directory");
                        return legacyFile;
                    }
                }
            }
        }
        return (File) primary;
    }

    public final ScreenState currentState() {
        return (ScreenState) ((SnapshotValue) (StateHolder) secondary).getValue();
    }

    @Override
    public final boolean areEquivalent(Object first, Object second) {
        KeySelector selector = (KeySelector) this.primary;
        // Two elements count as the same when the selector gives them equal keys.
        return Equality.same(selector.keyOf(first), selector.keyOf(second));
    }

    /**
     * Checks that the product list is non-empty and has no null entries and that update info was
     * provided, then builds params. The package-name flag comes from the first product's JSON, and
     * the product list is stored as a frozen copy.
     */
    public final PreferenceEditor build() {
        ArrayList products = (ArrayList) this.primary;
        ParamSet update = null;
        if (products != null && !products.isEmpty()) {
            ArrayList items = (ArrayList) this.primary;
            if (items != null) {
                int size = items.size();
                int i = 0;
                while (i < size) {
                    Object item = items.get(i);
                    i++;
                    if ((ProductParams) item == null) {
                        Failures.illegalArgument("ProductDetailsParams cannot be null.");
                        return null;
                    }
                }
            }
            PreferenceEditor params = new PreferenceEditor((byte) 1);
            params.packageNameSet = !((ProductParams) ((ArrayList) this.primary).get(0)).productDetails.json.optString("packageName").isEmpty();
            // Without provided update info the argument failure is reported, and updateParams is
            // left null.
            if (((UpdateParams) secondary).provided) {
                update = new ParamSet((byte) 28);
            } else {
                Failures.illegalArgument("Old SKU purchase information(token/id) or original external transaction id must be provided.");
            }
            params.updateParams = update;
            params.skuDetails = new ArrayList<>();
            ArrayList productList = (ArrayList) this.primary;
            FrozenList frozen;
            if (productList != null) {
                frozen = FrozenList.copyOf(productList);
            } else {
                FrozenIterator emptyIterator = FrozenList.emptyMarker;
                frozen = FrozenArrayList.EMPTY;
            }
            params.productDetailsList = frozen;
            return params;
        }
        Failures.illegalArgument("Details of the products must be provided.");
        return null;
    }

    /**
     * Applies the commands to the edit buffer in order, then builds a new editor value from the
     * buffer's text, selection and composition. The new value replaces primary, so the next batch
     * compares against it.
     */
    public final EditorValue applyCommands(List commands) {
        TextSpan selection = null;
        BufferCommand current = null;
        try {
            int size = ((Collection) commands).size();
            current = null;
            for (int i = 0; i < size; i++) {
                current = (BufferCommand) commands.get(i);
                current.applyTo((EditBuffer) secondary);
            }
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            int length = ((EditBuffer) secondary).text.length();
            TextSpan bufferComposition = ((EditBuffer) secondary).composition();
            EditBuffer buffer = (EditBuffer) secondary;
            String bufferSelection = TextSpan.describe(TextSpans.pack(buffer.selectionStart, buffer.selectionEnd));
            builder.append(new StringBuilder("Error while applying EditCommand batch to buffer (length=").append(length)
                    .append(", composition=").append(bufferComposition).append(", selection=").append(bufferSelection).append("):").toString());
            builder.append('\n');
            Iterable iterable = (Iterable) commands;
            CommandDescriber describer = new CommandDescriber(current, this, (byte) 4);
            ListFormatting.joinTo((List) iterable, builder, describer, 60);
            String message = builder.toString();
            throw new RuntimeException(message, e);
        }
        EditBuffer buffer = (EditBuffer) secondary;
        StyledText text = new StyledText(buffer.text.toString());
        EditBuffer updated = (EditBuffer) secondary;
        long packed = TextSpans.pack(updated.selectionStart, updated.selectionEnd);
        TextSpan newSelection = new TextSpan(packed);
        if (!TextSpan.isReversed(((EditorValue) primary).selection)) {
            selection = newSelection;
        }
        // A reversed previous selection keeps its direction: the buffer's start and end are
        // swapped. For example, a buffer selection of 2 to 5 becomes 5 to 2 when the previous
        // selection was reversed.
        long finalSelection = selection != null ? selection.packed : TextSpans.pack(TextSpan.endOf(packed), TextSpan.startOf(packed));
        TextSpan composition = ((EditBuffer) secondary).composition();
        EditorValue value = new EditorValue(text, finalSelection, composition);
        primary = value;
        return value;
    }

    public final String getString(String name) {
        String packageName = (String) secondary;
        Resources resources = (Resources) this.primary;
        int identifier = resources.getIdentifier(name, "string", packageName);
        // getIdentifier returns 0 when no string has that name, and this becomes null.
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * Looks the clipboard manager up on first use and caches it in secondary; primary must be a
     * Context.
     */
    public final ClipboardManager clipboard() {
        ClipboardManager manager = (ClipboardManager) secondary;
        if (manager == null) {
            manager = (ClipboardManager) ((Context) primary).getSystemService("clipboard");
            secondary = manager;
        }
        return manager;
    }

    public final Flag stringFlag(String name, int index, String defaultValue) {
        AtomicReferenceArray flags = (AtomicReferenceArray) this.primary;
        Flag flag = (Flag) flags.get(index);
        if (flag == null) {
            FlagStore store = (FlagStore) ((FlagSource) secondary).store;
            StringFlag created = new StringFlag(name, store, defaultValue);
            do {
                if (flags.compareAndSet(index, null, created)) {
                    return created;
                }
            } while (flags.get(index) == null);
            Flag existing = (Flag) flags.get(index);
            return existing;
        }
        return flag;
    }

    /**
     * Appends time to the "hb" list, keeps only the newest 24 entries, and stores the list. It
     * then bumps the day's heartbeat count, whose commit also saves the list. Does nothing when no
     * store was opened.
     */
    public final void recordHeartbeat(long time) {
        synchronized (this) {
            PrefixedStore store = (ScopedException) this.primary;
            if (store != null) {
                ArrayList beats = new ArrayList<>();
                store.readLongList("hb", beats);
                beats.add(Long.valueOf(time));
                // One entry is added per call, so dropping a single oldest entry keeps the list at
                // 24; for example, 24 stored beats plus the new one give 25, and index 0 goes.
                if (beats.size() > 24) {
                    beats.remove(0);
                }
                ScopedException scoped = (ScopedException) this.primary;
                PreferenceEditor editor = new PreferenceEditor(scoped);
                editor.put(new JSONArray(beats), "hb");
                updateDailyCount((ScopedException) this.primary, editor, time, false);
                return;
            }
        }
    }

    public final void removeFromDisappeared(ItemHolder holder) {
        HolderRecord record = (HolderRecord) ((HolderMap) primary).get(holder);
        if (record == null) {
            return;
        }
        // Clears only bit 1; the record stays in the map even if its flags become 0.
        record.flags &= ~1;
    }

    public final Flag longFlag(long defaultValue, String name, int index) {
        AtomicReferenceArray flags = (AtomicReferenceArray) this.primary;
        Flag flag = (Flag) flags.get(index);
        if (flag == null) {
            FlagStore store = (FlagStore) ((FlagSource) secondary).store;
            LongFlag created = new LongFlag(name, store, defaultValue);
            do {
                if (flags.compareAndSet(index, null, created)) {
                    return created;
                }
            } while (flags.get(index) == null);
            Flag existing = (Flag) flags.get(index);
            return existing;
        }
        return flag;
    }

    @Override
    public final void notifyCode(int code) {
        ((ScanCallback) primary).notifyCode(code);
    }

    @Override
    public final Object apply(Target target, Object value) {
        return ((BinaryAction) primary).invoke(target, value);
    }

    /**
     * The latch is counted down after forwarding, so a thread waiting on it resumes only once the
     * callback has run.
     */
    @Override
    public final void onCompleted(int first, int second) {
        ((ScanCallback) primary).onCompleted(first, second);
        ((CountDownLatch) secondary).countDown();
    }

    /**
     * While the host still exists, is attached and is not finishing, it is set to state 1 and the
     * completion callback is skipped. Otherwise, including when the host has been collected, the
     * completion callback runs.
     */
    public final void onResult(boolean success) {
        HostComponent host = (HostComponent) ((WeakReference) secondary).get();
        if (host != null) {
            if (success) {
                String tag = HostComponent.TAG;
                host.getLogger().log();
            }
            if (HostState.isAttached(host) && !HostState.isFinishing(host)) {
                String tag = HostComponent.TAG;
                host.getLogger().log();
                host.setState(1);
                return;
            }
        }
        ((CompletionCallback) primary).onComplete();
    }

    /**
     * Reads the whole data file in 16 KB chunks and parses it as JSON. Any read or parse failure,
     * including a missing file, gives an empty object, so fields fall back to null or 0.
     */
    public final InstallationEntry readEntry() {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] chunk = new byte[16384];
        JSONObject json;
        try {
            try (FileInputStream input = new FileInputStream(getDataFile())) {
                while (true) {
                    int read = input.read(chunk, 0, 16384);
                    if (read < 0) {
                        json = new JSONObject(output.toString());
                        break;
                    }
                    output.write(chunk, 0, read);
                }
            }
        } catch (IOException | JSONException e) {
            json = new JSONObject();
        }
        String fid = json.optString("Fid", null);
        int status = json.optInt("Status", 0);
        String authToken = json.optString("AuthToken", null);
        String refreshToken = json.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = json.optLong("ExpiresInSecs", 0L);
        String fisError = json.optString("FisError", null);
        int initToken = InstallationEntry.initToken;
        byte setFlags = (byte) ((byte) (0 | 2) | 1);
        // The stored ordinal is mapped back through the same table writeEntry used; a status of 0
        // leads to the null-status report below.
        int registrationStatus = EnumSupport.valuesOf(5)[status];
        if (registrationStatus != 0) {
            byte flags = (byte) ((byte) (setFlags | 2) | 1);
            if (flags == 3 && registrationStatus != 0) {
                return new InstallationEntry(fid, registrationStatus, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError);
            }
            StringBuilder missing = new StringBuilder();
            if (registrationStatus == 0) {
                missing.append(" registrationStatus");
            }
            if ((flags & 1) == 0) {
                missing.append(" expiresInSecs");
            }
            if ((flags & 2) == 0) {
                missing.append(" tokenCreationEpochInSecs");
            }
            MissingValues.report(EnumSupport.join("Missing required properties:", missing));
            return null;
        }
        Errors.nullPointer("Null registrationStatus");
        return null;
    }

    /**
     * Scans the long-keyed array from the end for this exact holder, marks only that slot deleted
     * and sets the garbage flag so compaction can happen later. Then removes the holder's record
     * and recycles it.
     */
    public final void removeHolder(ItemHolder holder) {
        LongKeyedArray changedHolders = (LongKeyedArray) secondary;
        int i = changedHolders.size() - 1;
        while (i >= 0) {
            if (holder != changedHolders.valueAt(i)) {
                i--;
                continue;
            }
            Object[] values = changedHolders.values;
            Object value = values[i];
            Object deleted = ArraySentinels.DELETED;
            if (value != deleted) {
                values[i] = deleted;
                changedHolders.garbage = true;
            }
            break;
        }
        HolderRecord record = (HolderRecord) ((HolderMap) primary).remove(holder);
        if (record != null) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            HolderRecord.pool.release(record);
        }
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray array = ((EditText) primary).getContext().obtainStyledAttributes(attrs, Styleables.textView, defStyleAttr, 0);
        boolean enabled;
        try {
            // Emoji support defaults to on when the attribute is absent.
            enabled = array.hasValue(14) ? array.getBoolean(14, true) : true;
        } finally {
            // The typed array is recycled even if reading it throws.
            array.recycle();
        }
        setEmojiEnabled(enabled);
    }

    /**
     * Reuses the holder's record or takes a new one from the pool, then stores the post-layout
     * info with bit 8, which popInfo with flag 8 reads back.
     */
    public final void addToPostLayout(ItemHolder holder, HolderInfo info) {
        HolderMap records = (HolderMap) this.primary;
        HolderRecord record = (HolderRecord) records.get(holder);
        if (record == null) {
            record = HolderRecord.obtain();
            records.put(holder, record);
        }
        record.postInfo = info;
        record.flags |= 8;
    }

    /**
     * Returns false at the first required step that is neither satisfied nor exempt; an empty
     * collection is treated as all satisfied. It is true exactly when firstUnsatisfied returns
     * null.
     */
    public final boolean allSatisfied(Context context, Set exempt) {
        Iterable steps = (Iterable) (List) this.primary;
        if (!(steps instanceof Collection) || !((Collection) steps).isEmpty()) {
            for (SetupStep step : (Iterable<SetupStep>) steps) {
                if (step.isRequired() && !isExempt(step, context, exempt)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Number listeners, already-wrapped listeners and null pass through unchanged; any other
     * listener is wrapped.
     */
    public final KeyListener wrapKeyListener(KeyListener listener) {
        if (!(listener instanceof NumberKeyListener)) {
            if (listener instanceof GlyphKeyListener) {
                return listener;
            }
            if (listener == null) {
                return null;
            }
            if (listener instanceof NumberKeyListener) {
                return listener;
            }
            return new GlyphKeyListener(listener);
        }
        return listener;
    }

    /**
     * Returns the first required step that is neither satisfied nor exempt, using the same test as
     * allSatisfied, or null when there is none.
     */
    public final SetupStep firstUnsatisfied(Context context, Set exempt) {
        Iterator iterator = ((Iterable) (List) primary).iterator();
        while (true) {
            Object candidate;
            if (iterator.hasNext()) {
                candidate = iterator.next();
                SetupStep step = (SetupStep) candidate;
                if (!step.isRequired() || isExempt(step, context, exempt)) {
                    continue;
                }
            } else {
                candidate = null;
            }
            return (SetupStep) candidate;
        }
    }
}
