/*
 * Acts as a tagged holder in which the `kind` byte picks one of many unrelated roles, while
 * `first` and `second` hold that role's two collaborators. Each constructor sets `kind` and fills
 * the two fields. Each method then casts those fields to the types its own role expects, so a
 * method called on an instance built for another role fails with a cast error. The roles include
 * an operator dispatch table, per-process heartbeat statistics in a key-value store, billing event
 * logging, an edit-text helper, child-view bounds matching, text-edit batch application, and
 * forwarding of listener callbacks. Most roles keep their state only in the two fields, and a few
 * methods replace `first` as they run.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzbk;

import androidx.compose.runtime.MutableState;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageStats;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONArray;

/**
 * Each interface method reads `first` and `second` as its own role requires. The caller must pair
 * each instance with the interfaces that match the constructor that built it.
 */
public class MultiHolder implements CompletionListener, PairFunction, PackageStatsObserver, OperatorEvaluator, ItemSource,
        EntryPruner, EquivalenceTest, KeyedLookup, ReconnectionListener, TypefaceCallback {
    /**
     * Fixed at construction. Among the methods, only `onComplete` branches on it; all the others
     * trust the caller to use a correctly built instance.
     */
    public final byte kind;
    /**
     * Role-specific. `logPurchaseState`, `logDetailedEvent` and `applyEditCommands` overwrite it,
     * so the value seen by later calls can differ from the constructor's.
     */
    public Object first;
    /**
     * Role-specific. `getClipboardManager` fills it lazily, and it stays null after the `(byte,
     * boolean)` constructor.
     */
    public Object second;

    /**
     * `z` starts false and is set only by the stats-store branch. Any byte other than 6, 12 or 21
     * takes the stats-store path.
     */
    public MultiHolder(byte b) {
        this.kind = b;
        boolean z = false;
        switch (b) {
            case 6:
                // Two empty stores, each created with capacity argument 0.
                first = new HashStore(0);
                second = new HashStore(0);
                return;
            case 12:
                // The pair is reused by `evaluateWith`. `second` stays null here, so `getSecond`
                // returns null for this instance.
                first = new ArgumentPair((byte) 12, false);
                second = null;
                return;
            case 21:
                // `first` maps each operator code, as a decimal string, to its group. `second` is
                // the fallback group that `evaluateExpression` uses for names missing from the
                // map.
                first = new HashMap();
                second = new OperatorGroup((byte) 6);

                // Each list is filled before `registerOperators` runs, because that method indexes
                // only the operators present at call time. Groups are registered in order, so a
                // code listed in two groups would end up mapped to the later one.
                OperatorGroup bitwise = new OperatorGroup((byte) 0);

                ArrayList<zzbk> arrayList = bitwise.operators;
                arrayList.add(zzbk.zze);
                arrayList.add(zzbk.zzf);
                arrayList.add(zzbk.zzg);
                arrayList.add(zzbk.zzh);
                arrayList.add(zzbk.zzi);
                arrayList.add(zzbk.zzj);
                arrayList.add(zzbk.zzk);
                registerOperators(bitwise);

                OperatorGroup comparison = new OperatorGroup((byte) 1);

                ArrayList<zzbk> arrayList2 = comparison.operators;
                arrayList2.add(zzbk.zzx);
                arrayList2.add(zzbk.zzL);
                arrayList2.add(zzbk.zzM);
                arrayList2.add(zzbk.zzN);
                arrayList2.add(zzbk.zzO);
                arrayList2.add(zzbk.zzQ);
                arrayList2.add(zzbk.zzR);
                arrayList2.add(zzbk.zzW);
                registerOperators(comparison);

                OperatorGroup control = new OperatorGroup((byte) 2);

                ArrayList<zzbk> arrayList3 = control.operators;
                arrayList3.add(zzbk.zzc);
                arrayList3.add(zzbk.zzl);
                arrayList3.add(zzbk.zzm);
                arrayList3.add(zzbk.zzn);
                arrayList3.add(zzbk.zzt);
                arrayList3.add(zzbk.zzp);
                arrayList3.add(zzbk.zzu);
                arrayList3.add(zzbk.zzz);
                arrayList3.add(zzbk.zzP);
                arrayList3.add(zzbk.zzac);
                arrayList3.add(zzbk.zzaf);
                arrayList3.add(zzbk.zzai);
                arrayList3.add(zzbk.zzaj);
                registerOperators(control);

                OperatorGroup logic = new OperatorGroup((byte) 3);

                ArrayList<zzbk> arrayList4 = logic.operators;
                arrayList4.add(zzbk.zzb);
                arrayList4.add(zzbk.zzV);
                arrayList4.add(zzbk.zzY);
                registerOperators(logic);

                OperatorGroup loops = new OperatorGroup((byte) 4);

                ArrayList<zzbk> arrayList5 = loops.operators;
                arrayList5.add(zzbk.zzA);
                arrayList5.add(zzbk.zzB);
                arrayList5.add(zzbk.zzC);
                arrayList5.add(zzbk.zzD);
                arrayList5.add(zzbk.zzE);
                arrayList5.add(zzbk.zzF);
                arrayList5.add(zzbk.zzG);
                arrayList5.add(zzbk.zzan);
                registerOperators(loops);

                OperatorGroup math = new OperatorGroup((byte) 5);

                ArrayList<zzbk> arrayList6 = math.operators;
                arrayList6.add(zzbk.zza);
                arrayList6.add(zzbk.zzv);
                arrayList6.add(zzbk.zzS);
                arrayList6.add(zzbk.zzT);
                arrayList6.add(zzbk.zzU);
                arrayList6.add(zzbk.zzaa);
                arrayList6.add(zzbk.zzab);
                arrayList6.add(zzbk.zzad);
                arrayList6.add(zzbk.zzae);
                arrayList6.add(zzbk.zzah);
                registerOperators(math);

                OperatorGroup misc = new OperatorGroup((byte) 7);

                ArrayList<zzbk> arrayList7 = misc.operators;
                arrayList7.add(zzbk.zzd);
                arrayList7.add(zzbk.zzo);
                arrayList7.add(zzbk.zzr);
                arrayList7.add(zzbk.zzs);
                arrayList7.add(zzbk.zzy);
                arrayList7.add(zzbk.zzH);
                arrayList7.add(zzbk.zzJ);
                arrayList7.add(zzbk.zzK);
                arrayList7.add(zzbk.zzX);
                arrayList7.add(zzbk.zzag);
                arrayList7.add(zzbk.zzak);
                arrayList7.add(zzbk.zzal);
                arrayList7.add(zzbk.zzam);
                registerOperators(misc);
                return;
            default:

                BaseApplication instance = BaseApplication.instance;
                BaseApplication app = EncoderBase.getApplication();
                // With no application, `first` stays null, and `recordHeartbeat` then does
                // nothing.
                if (app == null) {
                    first = null;
                } else {
                    // Statistics are kept only in the main process. Other processes leave `first`
                    // null, so heartbeats recorded there are dropped.
                    String str = PlatformCompat2.getProcessName(app);
                    if (PlatformCompat2.isMainProcess(app, str)) {
                        // The store name comes from the process name, so each process name gets
                        // its own store. See `getStore` for the key format.
                        KeyValueStore store = getStore(str);
                        first = store;
                        // With no backing storage, `z` stays false and the process name is written
                        // anyway.
                        if (store.storage != null) {
                            Object o = store.lock;
                            // The contains check runs under the store's lock so it does not
                            // interleave with other access to the same storage.
                            synchronized (o) {
                                MmkvStorage storage = store.storage;
                                String str2 = store.resolveKey("ps");
                                try {
                                    z = storage.mmkv.contains(str2);
                                } catch (Throwable th) {
                                    storage.reportError("ContainsKey()", th);
                                }
                            }
                        }
                        // The process name is written under "ps" only when no value exists yet,
                        // and it is committed at once.
                        if (!z) {
                            StatsEditor editor = new StatsEditor(store);
                            editor.put(str, "ps");
                            editor.commit(true);
                        }
                    } else {
                        first = null;
                    }
                }
                return;
        }
    }

    /**
     * Used by `isEqual` and `pruneEntries`. `second` is the per-key counter that `pruneEntries`
     * clears and refills on each call.
     */
    public MultiHolder(KeyMapper mapper) {
        this.kind = 11;
        this.first = mapper;
        this.second = CountMaps.create();
    }

    /**
     * Indexes the descriptors by name and skips any with an empty name. A second descriptor with
     * the same name triggers the error helper, whose message names both classes. The 30 added to
     * the capacity is the length of the fixed text: 24 for "Cannot override Backend " plus 6 for "
     * with ".
     */
    public MultiHolder(ArrayList<BackendDescriptor> arrayList) {
        this.kind = 27;
        List list = Collections.EMPTY_LIST;
        this.first = new HashMap();
        this.second = new ArrayList();
        for (BackendDescriptor backend : arrayList) {
            if (!TextUtils.isEmpty(backend.getName())) {
                BackendDescriptor previous = (BackendDescriptor) ((HashMap) this.first).put(backend.getName(), backend);
                if (previous != null) {
                    String canonicalName = previous.getClass().getCanonicalName();
                    String canonicalName2 = backend.getClass().getCanonicalName();

                    int capacity = String.valueOf(canonicalName).length() + 30 + String.valueOf(canonicalName2).length();
                    ErrorHelper.illegalArgument(StringHelper.concat(new StringBuilder(capacity), "Cannot override Backend ",
                            canonicalName, " with ", canonicalName2));
                    throw null;
                }
            }
        }
        // `list` is the empty list, so the iterator has no elements and `second` ends up as an
        // empty list.
        Iterator it = list.iterator();
        if (it.hasNext()) {
            throw StringHelper.unexpectedElement(it);
        } else {
            ((ArrayList) this.second).addAll(list);
        }
    }

    /**
     * Kind 5 starts with an empty list and keeps the application context. Any other byte stores
     * the given context in `first`, which `getClipboardManager` then uses.
     */
    public MultiHolder(Context context, byte b) {
        this.kind = b;
        switch (b) {
            case 5:
                this.first = new ArrayList();
                this.second = context.getApplicationContext();
                return;
            default:
                this.first = context;
                return;
        }
    }

    /**
     * Serves `wrapInputConnection`, `wrapKeyListener`, `setEnabledState` and
     * `applyStyleAttributes`. The helper's own `second` holds the watcher that `setEnabledState`
     * toggles.
     */
    public MultiHolder(EditText editText) {
        this.kind = 2;
        this.first = editText;
        this.second = new EditTextHelper(editText);
    }

    /**
     * One `BoundsMatch` is shared and overwritten by both `isViewWithinBounds` and
     * `findChildView`, so their calls on one instance must not overlap. The flags start cleared.
     */
    public MultiHolder(BoundsCallback callback) {
        this.kind = 17;
        this.first = callback;
        BoundsMatch match = new BoundsMatch();
        match.flags = 0;
        this.second = match;
    }

    public MultiHolder(InputOwner owner, InputState state) {
        this.kind = 10;
        this.first = owner;
        // Structural equality means that assigning an `InputState` equal to the current one does
        // not count as a change for snapshot observers.
        this.second = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(state, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * `evaluateWith` fills the pair in `first`, and `getSecond` then hands back this operation.
     */
    public MultiHolder(Operation operation) {
        this.kind = 12;
        this.first = new ArgumentPair((byte) 12, false);
        this.second = operation;
    }

    public MultiHolder(Context context, BillingLogContext logContext) {
        this.kind = 23;
        // If transport setup throws, the logger's `first` is set to true and the logger is still
        // installed. Construction never fails for that reason.
        BillingEventLogger logger = new BillingEventLogger((byte) 15, false);
        try {
            EventTransportRuntime.initialize(context);
            logger.second = EventTransportRuntime.getInstance().newFactory(TransportDestinations.LEGACY)
                    .getTransport("PLAY_BILLING_LIBRARY", new PayloadEncoding("proto"), new EventTransformer((byte) 14));
        } catch (Throwable unused) {
            logger.first = true;
        }
        this.second = logger;

        this.first = logContext;
    }

    /**
     * Sets only the tag. Both fields stay null until a caller assigns them.
     */
    public MultiHolder(byte b, boolean z) {
        this.kind = b;
    }

    public MultiHolder(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The first two arguments are stored in reverse order: `obj` goes to `second` and `obj2` to
     * `first`.
     */
    public MultiHolder(Object obj, Object obj2, byte b, boolean z) {
        this.kind = b;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Appends three labelled sections, each starting with the prefix (empty when `str` is null)
     * and ending with "$\n". `objArr` must hold a String[] of names and two int[] of at least the
     * same length. For example, names {"a"} with {3} and {5} print "a:3/5". The "10" in the
     * heartbeat label is fixed text.
     */
    public static void appendDebugInfo(long j, Object[] objArr, ArrayList<Long> arrayList, String str, StringBuilder sb) {
        String str2;
        if (str == null) {
            str2 = "";
        } else {
            str2 = str;
        }
        sb.append(str2);
        sb.append("last app created:");
        sb.append(TimeText.describe(j));
        sb.append("$\n");
        sb.append(str2);
        sb.append("app created cnt:");
        int i = 0;
        if (objArr == null) {
            sb.append("none");
        } else {
            String[] strArr = (String[]) objArr[0];
            int[] iArr = (int[]) objArr[1];
            int[] iArr2 = (int[]) objArr[2];
            for (int i2 = 0; i2 < strArr.length; i2++) {
                if (i2 != 0) {
                    sb.append(", ");
                }
                sb.append(strArr[i2]);
                sb.append(':');
                sb.append(iArr[i2]);
                sb.append('/');
                sb.append(iArr2[i2]);
            }
        }
        sb.append("$\n");
        sb.append(str2);
        sb.append("last 3 heart beats(");
        sb.append(10L);
        sb.append("m):");
        if (arrayList.isEmpty()) {
            sb.append("none");
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMdd_HH:mm:ss", Locale.US);
            // Walks backwards from the newest heartbeat and prints at most 3. Each entry shows its
            // gap to the previous one in minutes. For [1000, 61000] this prints the entry at 61000
            // with "1.00m" (60000 ms / 60000), then the entry at 1000 with "0.00m", because the
            // oldest entry has no predecessor.
            for (int size = arrayList.size() - 1; size >= 0 && i < 3; size--) {
                long longValue = ((Long) arrayList.get(size)).longValue();
                long longValue2 = size >= 1 ? longValue - ((Long) arrayList.get(size - 1)).longValue() : 0;
                if (i != 0) {
                    sb.append(", ");
                }
                sb.append(simpleDateFormat.format(Long.valueOf(longValue)));
                sb.append('/');
                sb.append(String.format(Locale.US, "%.2fm", Float.valueOf(((float) longValue2) / 60000.0f)));
                i++;
            }
        }
        sb.append("$\n");
    }

    /**
     * A null or empty name becomes "main". The store key is "_" followed by the name's `hashCode`
     * as 8 uppercase hex digits. A hash of 255 gives "_000000FF", and a negative hash such as -1
     * gives "_FFFFFFFF".
     */
    public static CacheJsonStore getStore(String str) {
        if (TextUtils.isEmpty(str)) {
            str = "main";
        }

        return StorageRegistry.instance.open(String.format(Locale.US, "%s%08X", "_", Integer.valueOf(str.hashCode())));
    }

    /**
     * The static synchronized method and the inner block lock the same class monitor. This
     * serializes the method against itself but not against the instance-locked `recordHeartbeat`.
     */
    public static synchronized long readLastHeartbeat(CacheJsonStore store) {
        synchronized (MultiHolder.class) {
            ArrayList arrayList = new ArrayList();
            // Values under "ihb" take priority. Only when that list is empty is "hb" read, and 0
            // means neither list had an entry.
            store.readLongs("ihb", arrayList);
            if (arrayList.isEmpty()) {
                ArrayList arrayList2 = new ArrayList();
                store.readLongs("hb", arrayList2);
                arrayList = arrayList2;
            }
            if (arrayList.isEmpty()) {
                return 0;
            }
            // Returns the last stored element, which is the newest when entries were appended in
            // time order, as `recordHeartbeat` does.
            return ((Long) arrayList.get(arrayList.size() - 1)).longValue();
        }
    }

    /**
     * Adds one to a per-day counter and keeps a list of at most 14 day strings under "date". The
     * day comes from `j` formatted as yyyyMMdd in the default time zone. When `z` is true the
     * counter key has the "cnt_" prefix; otherwise it has "hbc_".
     */
    public static void recordDailyCount(CacheJsonStore store, StatsEditor editor, long j, boolean z) {
        String str;
        ArrayList<String> arrayList = new ArrayList<>();
        store.readStrings("date", arrayList);
        boolean z2 = false;
        String str2 = "date";
        String format = new SimpleDateFormat("yyyyMMdd", Locale.US).format(Long.valueOf(j));
        if (!arrayList.contains(format)) {
            arrayList.add(format);
            z2 = true;
        }
        if (z) {
            str = "cnt_";
        } else {
            str = "hbc_";
        }
        String str3 = str2;

        String key = TextJoin.join(str, format);
        // A missing counter reads as 0, so the first event of a day stores 1.
        editor.putInt(store.getInt(0, key) + 1, key);

        // When a new day makes 15 entries, sorting puts the oldest day first, because yyyyMMdd
        // strings sort in date order. That day is then dropped along with its counter under the
        // current prefix.
        if (arrayList.size() > 14) {
            Collections.sort(arrayList);
            String str4 = (String) arrayList.remove(0);
            editor.remove(new StringBuilder(str).append(str4).toString());
            z2 = true;
        }
        // The date list is rewritten only when a day was added or removed. The counter change and
        // the list change go out together in one commit.
        if (z2) {
            editor.put(new JSONArray(arrayList), str3);
        }
        editor.commit(true);
    }

    @Override
    public final void onComplete(CompletedTask task) {
        // Kind 24 holds a registry and every other kind a tracker. Either way, the finished handle
        // is removed from the pending set under that object's lock.
        switch (this.kind) {
            case 24:
                PendingTaskRegistry registry = (PendingTaskRegistry) this.first;
                TaskHandle handle = (TaskHandle) this.second;
                synchronized (registry.lock) {
                    registry.pending.remove(handle);
                }
                return;
            default:
                PendingTaskTracker tracker = (PendingTaskTracker) this.first;
                TaskHandle handle2 = (TaskHandle) this.second;
                synchronized (tracker.lock) {
                    tracker.pending.remove(handle2);
                }
                return;
        }
    }

    /**
     * Ignores its argument and returns the operation stored in `second`.
     */
    public Object getSecond(ArgumentPair pair) {
        return (Operation) this.second;
    }

    /**
     * Loads the parent and child extents into the shared matcher. It then tests them against the
     * fixed flag mask 24579.
     */
    public final boolean isViewWithinBounds(View view) {
        BoundsMatch match = (BoundsMatch) this.second;
        BoundsCallback callback = (BoundsCallback) this.first;
        int n = callback.getParentStart();
        int l = callback.getParentEnd();
        int n2 = callback.getChildStart(view);
        int n3 = callback.getChildEnd(view);

        match.parentStart = n;
        match.parentEnd = l;
        match.childStart = n2;
        match.childEnd = n3;

        match.flags = 24579;
        return match.matches();
    }

    /**
     * A null event is ignored. Any failure while building or sending is logged under
     * "BillingLogger" and not rethrown.
     */
    public final void logEvent(ApiCallEvent event, BillingLogContext logContext) {
        if (event == null) {
            return;
        }
        try {
            BillingLogEntryBuilder k = BillingLogEntry.newBuilder();
            k.setContext(logContext);
            k.copyOnWrite();
            BillingLogEntry.setApiEvent((BillingLogEntry) k.instance, event);
            BillingLogEntry entry = (BillingLogEntry) k.build();
            BillingEventLogger logger = (BillingEventLogger) this.second;

            logger.log(entry);
        } catch (Throwable unused) {
            BillingLog.logFailure("BillingLogger");
        }
    }

    /**
     * The key is the operator code as a decimal string, so code 7 is stored under "7". A later
     * group that lists the same code replaces the earlier mapping.
     */
    public final void registerOperators(OperatorGroup group) {
        Iterator<zzbk> it = group.operators.iterator();
        while (it.hasNext()) {
            ((HashMap) this.first).put(Integer.valueOf(it.next().code).toString(), group);
        }
    }

    @Override
    public final List getItems(Integer num) {
        // The wrapped source is always asked with null, whatever `num` is. `num` is passed only to
        // the history side.
        List items = ((ItemSource) this.first).getItems(null);
        HistoryState history = (HistoryState) this.second;
        int i = history.currentIndex;
        // A negative current index means no history position, so only the wrapped source's items
        // are returned.
        if (i < 0) {
            return items;
        }
        int current = history.itemAt(history.items, i);

        // History items gathered from the current position come first, followed by the wrapped
        // source's items.
        return CollectionUtils.concat((Collection) HistoryOps.collect(history, num, i, current), (Iterable) items);
    }

    public final WrappedInputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        EditTextHelper helper = (EditTextHelper) this.second;
        // A null connection yields null. An already wrapped connection is returned as is, so
        // repeated calls never stack wrappers.
        if (inputConnection == null) {
            return null;
        }
        if (inputConnection instanceof WrappedInputConnection) {
            return (WrappedInputConnection) inputConnection;
        }
        return new WrappedInputConnection(editorInfo, inputConnection, (EditText) helper.first);
    }

    /**
     * Expressions that are not calls come back unchanged. A call is dispatched by its name to the
     * registered group, or to the fallback group in `second` when the name is not registered.
     */
    public final Expression evaluateExpression(EvalContext context, Expression expression) {
        Guards.check(context);
        if (expression instanceof CallExpression) {
            CallExpression call = (CallExpression) expression;
            ArrayList arrayList = call.first;
            String str = call.name;
            HashMap hashMap = (HashMap) this.first;
            OperatorGroup group;
            if (hashMap.containsKey(str)) {
                group = (OperatorGroup) hashMap.get(str);
            } else {
                group = (OperatorGroup) this.second;
            }
            return group.evaluate(str, context, arrayList);
        }
        return expression;
    }

    /**
     * Two objects count as equal when the mapper gives them equal keys, even if the objects
     * themselves differ.
     */
    @Override
    public final boolean isEqual(Object obj, Object obj2) {
        KeyMapper mapper = (KeyMapper) this.first;

        return EqualityUtil.areEqual(mapper.keyOf(obj), mapper.keyOf(obj2));
    }

    /**
     * Sends a copy of the event whose details carry flag `z`. A nonzero `j` overrides the
     * timestamp only on a copy of the context, so `first` is left unchanged.
     */
    public final void logUserEvent(ApiCallEvent event, long j, boolean z) {
        try {
            MessageBuilder builder = (ApiCallEventBuilder) event.toBuilder();
            MessageBuilder detailsBuilder = (EventDetailsBuilder) event.getDetails().toBuilder();
            detailsBuilder.copyOnWrite();
            EventDetails.setFlag((EventDetails) detailsBuilder.instance, z);
            builder.copyOnWrite();
            ApiCallEvent.setDetails((ApiCallEvent) builder.instance, (EventDetails) detailsBuilder.build());
            ApiCallEvent updated = (ApiCallEvent) builder.build();
            BillingLogContext logContext = (BillingLogContext) this.first;
            if (j != 0) {
                BillingLogContextBuilder contextBuilder = (BillingLogContextBuilder) logContext.toBuilder();
                contextBuilder.setTimestamp(j);
                logContext = (BillingLogContext) contextBuilder.build();
            }

            logEvent(updated, logContext);
        } catch (Throwable unused) {
            BillingLog.logFailure("BillingLogger");
        }
    }

    /**
     * The clipboard service is fetched from the context in `first` on the first call and cached in
     * `second` for later calls.
     */
    public final ClipboardManager getClipboardManager() {
        ClipboardManager clipboardManager = (ClipboardManager) this.second;
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) ((Context) this.first).getSystemService("clipboard");
            this.second = clipboardManager;
        }
        return clipboardManager;
    }

    /**
     * Walks the linked entries from the head and limits each mapped key to 7 entries. Counts are
     * cleared first, so every call starts fresh. With 9 entries sharing a key, the first 7 are
     * kept. The 8th and 9th are removed, because the count stops at 7 and is not raised for
     * removed entries.
     */
    @Override
    public final void pruneEntries(TrackedSet set) {
        CountMap counts = (CountMap) this.second;
        counts.clear();
        LinkedSlots slots = (LinkedSlots) set.backing;
        Object[] objArr = slots.keys;
        long[] jArr = slots.links;
        int next;
        for (int i = slots.head; i != Integer.MAX_VALUE; i = next) {
            // The next link is read before the entry may be removed.
            next = (int) ((jArr[i] >> 31) & 0x7fffffffL);
            Object obj = objArr[i];
            Object key = ((KeyMapper) this.first).keyOf(obj);
            int count = counts.getOrDefault(0, key);
            if (count == 7) {
                set.remove(obj);
            } else {
                counts.set(count + 1, key);
            }
        }
    }

    /**
     * Both arguments are written into the single shared pair before the call, so overlapping calls
     * on one instance would overwrite each other's arguments.
     */
    public final Object evaluateWith(Object obj, Object obj2) {
        ArgumentPair pair = (ArgumentPair) this.first;
        pair.first = obj;
        pair.second = obj2;
        return getSecond(pair);
    }

    /**
     * Checks that the product list is non-null, non-empty and free of null elements, and calls the
     * error helper on the first failure. It then assembles the purchase parameters from the first
     * product and the update state in `second`.
     */
    public final StatsEditor buildPurchaseParams() {
        ProductList products;
        ArrayList arrayList = (ArrayList) this.first;
        UpdateParams updateParams = null;

        if (arrayList == null || arrayList.isEmpty()) {
            ErrorHelper.illegalArgument("Details of the products must be provided.");
            return null;
        }
        ArrayList arrayList2 = (ArrayList) this.first;
        if (arrayList2 != null) {
            Iterator it = arrayList2.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (((ProductParams) it.next()) == null) {
                    ErrorHelper.illegalArgument("ProductDetailsParams cannot be null.");
                    return null;
                }
            }
        }
        StatsEditor editor = new StatsEditor((byte) 1);
        // Only the first product's details are consulted. The flag is true when its JSON has a
        // non-empty "packageName".
        editor.packageNameSet = !((ProductParams) ((ArrayList) this.first).get(0)).details.json.optString("packageName").isEmpty();
        // Update parameters are attached only when the update in `second` is marked valid.
        // Otherwise the error helper is called and `updateParams` stays null.
        if (((SubscriptionUpdate) this.second).valid) {
            updateParams = new UpdateParams((byte) 28);
        } else {
            ErrorHelper.illegalArgument("Old SKU purchase information(token/id) or original external transaction id must be provided.");
        }
        editor.updateParams = updateParams;
        editor.extras = new ArrayList();
        ArrayList<ProductParams> arrayList3 = (ArrayList) this.first;
        // The product list is copied, so later changes to `first` do not reach the built
        // parameters.
        if (arrayList3 != null) {
            products = ProductList.copyOf(arrayList3);
        } else {
            ProductListIterator emptyIterator = ProductList.emptyIterator;
            products = ProductArrayList.EMPTY;
        }
        editor.products = products;
        return editor;
    }

    @Override
    public final boolean isReady() {
        // Delegates directly to the wrapped source.
        return ((ItemSource) this.first).isReady();
    }

    /**
     * Wraps the status in a log entry tagged with the stored context. Failures are logged and
     * swallowed.
     */
    public final void logBillingStatus(StatusEvent status) {
        try {
            BillingEventLogger logger = (BillingEventLogger) this.second;
            BillingLogEntryBuilder k = BillingLogEntry.newBuilder();
            k.setContext((BillingLogContext) this.first);
            k.copyOnWrite();
            BillingLogEntry.setStatus((BillingLogEntry) k.instance, status);
            BillingLogEntry entry = (BillingLogEntry) k.build();

            logger.log(entry);
        } catch (Throwable unused) {
            BillingLog.logFailure("BillingLogger");
        }
    }

    /**
     * Builds an action event with type 2 that carries the payload, then logs it under the stored
     * context. Failures are logged and swallowed.
     */
    public final void logSubscription(ActionPayload payload) {
        try {
            BillingLogEntryBuilder entryBuilder = BillingLogEntry.newBuilder();
            entryBuilder.setContext((BillingLogContext) this.first);
            MessageBuilder action = ActionEvent.newBuilder();
            action.copyOnWrite();
            ActionEvent.markDefault((ActionEvent) action.instance);
            action.copyOnWrite();
            ActionEvent.setType((ActionEvent) action.instance, 2);
            action.copyOnWrite();
            ActionEvent.setPayload((ActionEvent) action.instance, payload);
            entryBuilder.copyOnWrite();
            BillingLogEntry.setAction((BillingLogEntry) entryBuilder.instance, (ActionEvent) action.build());
            BillingLogEntry entry = (BillingLogEntry) entryBuilder.build();
            BillingEventLogger logger = (BillingEventLogger) this.second;

            logger.log(entry);
        } catch (Throwable unused) {
            BillingLog.logFailure("BillingLogger");
        }
    }

    /**
     * Same as `logEvent`, but it always uses the context currently held in `first`.
     */
    public final void logSimpleEvent(ApiCallEvent event) {
        try {
            logEvent(event, (BillingLogContext) this.first);
        } catch (Throwable unused) {
            BillingLog.logFailure("BillingLogger");
        }
    }

    /**
     * Number key listeners and already wrapped listeners are returned unchanged, and null stays
     * null. Every other listener gets wrapped once.
     */
    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        if (keyListener instanceof WrappedKeyListener) {
            return keyListener;
        }
        if (keyListener == null) {
            return null;
        }
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        return new WrappedKeyListener(keyListener);
    }

    /**
     * Scans child indexes from `i` toward `i2`, excluding `i2`. For `i`=0 and `i2`=3 it checks 0,
     * 1 and 2; for `i`=3 and `i2`=0 it checks 3, 2 and 1. The first child matching
     * `preferredFlags` is returned at once. Otherwise the method returns the last child matching
     * `acceptableFlags`, or null. A flag value of 0 skips that test.
     */
    public final View findChildView(int i, int i2, int preferredFlags, int acceptableFlags) {
        BoundsMatch match = (BoundsMatch) this.second;
        BoundsCallback callback = (BoundsCallback) this.first;
        int parentStart = callback.getParentStart();
        int parentEnd = callback.getParentEnd();

        int i3;
        if (i2 > i) {
            i3 = 1;
        } else {
            i3 = -1;
        }
        View acceptable = null;
        while (i != i2) {
            View child = callback.getChildAt(i);
            int childStart = callback.getChildStart(child);
            int childEnd = callback.getChildEnd(child);

            match.parentStart = parentStart;
            match.parentEnd = parentEnd;
            match.childStart = childStart;
            match.childEnd = childEnd;

            // The index advances before the tests. This is safe because the current child and its
            // bounds were already captured.
            i += i3;
            if (preferredFlags != 0) {
                match.flags = preferredFlags;
                if (match.matches()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                match.flags = acceptableFlags;
                if (match.matches()) {
                    acceptable = child;
                }
            }
        }
        return acceptable;
    }

    /**
     * Stores the context with the new state `i` back into `first`, so every later log call sees
     * that state. A nonzero `j` sets the timestamp only on this event's copy.
     */
    public final void logPurchaseState(ApiCallEvent event, int i, long j) {
        try {
            MessageBuilder builder = (BillingLogContextBuilder) ((BillingLogContext) this.first).toBuilder();
            builder.copyOnWrite();
            BillingLogContext.setState((BillingLogContext) builder.instance, i);
            first = (BillingLogContext) builder.build();
            BillingLogContext logContext = (BillingLogContext) this.first;
            if (j != 0) {
                BillingLogContextBuilder contextBuilder = (BillingLogContextBuilder) logContext.toBuilder();
                contextBuilder.setTimestamp(j);

                logContext = (BillingLogContext) contextBuilder.build();
            }
            logEvent(event, logContext);
        } catch (Throwable unused) {
            BillingLog.logFailure("BillingLogger");
        }
    }

    /**
     * A null lifecycle event is ignored. Failures are logged under "BillingLogger" and not
     * rethrown.
     */
    public final void logPurchaseHistory(LifecycleEvent lifecycleEvent, BillingLogContext logContext) {
        if (lifecycleEvent == null) {
            return;
        }
        try {
            BillingLogEntryBuilder entryBuilder = BillingLogEntry.newBuilder();
            entryBuilder.setContext(logContext);
            entryBuilder.copyOnWrite();
            BillingLogEntry.setLifecycle((BillingLogEntry) entryBuilder.instance, lifecycleEvent);
            ((BillingEventLogger) this.second).log((BillingLogEntry) entryBuilder.build());
        } catch (Throwable unused) {
            BillingLog.logFailure("BillingLogger");
        }
    }

    /**
     * Does nothing when the watcher is already in the requested state.
     */
    public final void setEnabledState(boolean z) {
        EmojiWatcher watcher = (EmojiWatcher) ((EditTextHelper) this.second).second;
        if (watcher.enabled != z) {
            // Removes every registration of the watcher's init callback under the support's write
            // lock. Matches are collected first and removed afterwards, so the callback set is not
            // changed while it is being iterated.
            if (watcher.initCallback != null) {
                EmojiSupport support = EmojiSupport.get();
                LoadCallback callback = watcher.initCallback;
                CallbackSet callbacks = support.callbacks;
                NullChecks.require(callback, "initCallback cannot be null");
                ReentrantReadWriteLock reentrantReadWriteLock = support.lock;
                reentrantReadWriteLock.writeLock().lock();
                try {
                    ArrayList arrayList = new ArrayList();
                    CallbackIterator it = new CallbackIterator(callbacks);
                    while (it.hasNext()) {
                        CallbackEntry entry = (CallbackEntry) it.next();
                        if (entry.callback == callback) {
                            arrayList.add(entry);
                        }
                    }
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        callbacks.remove((CallbackEntry) it2.next());
                    }
                } finally {
                    reentrantReadWriteLock.writeLock().unlock();
                }
            }
            watcher.enabled = z;
            // Turning the watcher on refreshes the text at once with the current load state.
            // Turning it off only flips the flag.
            if (z) {
                EmojiWatcher.update(watcher.editText, EmojiSupport.get().getLoadState());
            }
        }
    }

    public final InputState getState() {
        // Reads the snapshot state, so a call made during composition or inside a snapshot
        // observer records the read.
        return (InputState) ((SnapshotStateHolder) (MutableState) this.second).getValue();
    }

    /**
     * Forwards to the observer held in `first`.
     */
    @Override
    public final void onPackageStats(PackageStats packageStats, boolean z) {

        ((PackageStatsObserver) this.first).onPackageStats(packageStats, z);
    }

    /**
     * A reason of 0 means success, and the typeface is handed to the callback. Any other reason is
     * passed to the callback as a code instead. Both paths run through the executor in `second`.
     */
    public final void applyTypefaceResult(FontLoadResult result) {
        CallbackExecutor executor = (CallbackExecutor) this.second;
        FontCallback callback = (FontCallback) this.first;
        int i = result.reason;
        if (i == 0) {
            Typeface typeface = result.typeface;

            executor.execute(new CallbackRunnable(callback, typeface, (byte) 3));
        } else {
            executor.execute(new CodeRunnable(callback, i, (byte) 1));
        }
    }

    /**
     * Ignores both arguments and looks up the string key stored in `second`.
     */
    public final Object lookupValue(Object obj, CoroutineContinuation continuation) {
        String str = (String) this.second;
        return ((ValueProvider) this.first).get(str);
    }

    /**
     * Like `logPurchaseState`, it stores the new state in `first`. Like `logUserEvent`, it then
     * sends a copy of the event with flag `z`. A nonzero `j` overrides the timestamp on a copy
     * only.
     */
    public final void logDetailedEvent(ApiCallEvent event, int i, long j, boolean z) {
        try {
            MessageBuilder contextState = (BillingLogContextBuilder) ((BillingLogContext) this.first).toBuilder();
            contextState.copyOnWrite();
            BillingLogContext.setState((BillingLogContext) contextState.instance, i);
            this.first = (BillingLogContext) contextState.build();
            MessageBuilder builder = (ApiCallEventBuilder) event.toBuilder();
            MessageBuilder detailsBuilder = (EventDetailsBuilder) event.getDetails().toBuilder();
            detailsBuilder.copyOnWrite();
            EventDetails.setFlag((EventDetails) detailsBuilder.instance, z);
            builder.copyOnWrite();
            ApiCallEvent.setDetails((ApiCallEvent) builder.instance, (EventDetails) detailsBuilder.build());
            ApiCallEvent updated = (ApiCallEvent) builder.build();
            BillingLogContext logContext = (BillingLogContext) this.first;
            if (j != 0) {
                BillingLogContextBuilder contextBuilder = (BillingLogContextBuilder) logContext.toBuilder();
                contextBuilder.setTimestamp(j);

                logContext = (BillingLogContext) contextBuilder.build();
            }
            logEvent(updated, logContext);
        } catch (Throwable unused) {
            BillingLog.logFailure("BillingLogger");
        }
    }

    /**
     * The observer runs before the latch counts down, so a thread waiting on the latch resumes
     * only after the callback has finished.
     */
    @Override
    public final void onOperationStatus(int i, int i2) {

        ((PackageStatsObserver) this.first).onOperationStatus(i, i2);
        ((CountDownLatch) this.second).countDown();
    }

    /**
     * The listener's exception is logged and does not stop the client notification. That
     * notification runs inline on the main thread and is otherwise posted to the client's handler.
     */
    @Override
    public final void setListener(BillingOutcome outcome) {
        BillingLog.verbose("BillingClient", "Reconnection finished with result: " + outcome.responseCode);
        try {
            ((ConnectionListener) this.first).onSetupFinished(outcome);
        } catch (Throwable unused) {
            BillingLog.logFailure("BillingClient");
        }
        BillingClientCore client = (BillingClientCore) this.second;
        if (client.listener != null) {
            ResultRunnable runnable = new ResultRunnable(this, outcome, (byte) 17);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                client.handler.post(runnable);
            }
        }
    }

    /**
     * Applies the commands in list order to the buffer in `second`. If one throws, the buffer is
     * left with the commands before it applied. The thrown error then reports the buffer's length,
     * composition and selection, and describes up to 60 commands.
     */
    public final EditorValue applyEditCommands(List list) {
        RangeValue keptSelection = null;
        BufferEdit lastCommand = null;
        try {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                lastCommand = (BufferEdit) list.get(i);
                lastCommand.applyTo((TextEditBuffer) this.second);
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            int length = ((TextEditBuffer) this.second).chars.length();
            RangeValue composition = ((TextEditBuffer) this.second).getComposition();
            TextEditBuffer buffer = (TextEditBuffer) this.second;

            sb.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition
                    + ", selection=" + RangeValue.describe(RangePacking.pack(buffer.selectionStart, buffer.selectionEnd)) + "):");
            sb.append('\n');
            CommandDescriber describer = new CommandDescriber(lastCommand, this, (byte) 5);
            CollectionUtils.joinTo(list, sb, describer, 60);
            throw new RuntimeException(sb.toString(), e);
        }
        TextEditBuffer buffer = (TextEditBuffer) this.second;
        StyledText text = new StyledText(buffer.chars.toString());
        long range = RangePacking.pack(buffer.selectionStart, buffer.selectionEnd);
        RangeValue newSelection = new RangeValue(range);
        // A reversed previous selection keeps its direction.
        if (!RangeValue.isReversed(((EditorValue) this.first).selection)) {
            keptSelection = newSelection;
        }
        long selection = keptSelection != null ? keptSelection.packed
                : RangePacking.pack(RangeValue.getEnd(range), RangeValue.getStart(range));
        RangeValue composition = ((TextEditBuffer) this.second).getComposition();
        EditorValue value = new EditorValue(text, selection, composition);
        // The result becomes the value that the next batch compares against.
        this.first = value;
        return value;
    }

    /**
     * Builds an action event with type 4 and a fixed name. The response code and debug message are
     * attached only when `outcome` is non-null.
     */
    public final void logBillingResult(BillingOutcome outcome, long j) {
        try {
            MessageBuilder action = ActionEvent.newBuilder();
            action.copyOnWrite();
            ActionEvent.setType((ActionEvent) action.instance, 4);
            ActionName actionName = ActionName.IN_APP_BILLING_RESULT_UPDATE_ACTION;
            action.copyOnWrite();
            ActionEvent.setName((ActionEvent) action.instance, actionName);
            if (outcome != null) {
                ResultDetailsBuilder details = ResultDetails.newBuilder();
                details.setResponseCode(outcome.responseCode);
                String str = outcome.debugMessage;
                details.copyOnWrite();
                ResultDetails.setDebugMessage((ResultDetails) details.instance, str);
                action.copyOnWrite();
                ActionEvent.setResult((ActionEvent) action.instance, (ResultDetails) details.build());
            }

            BillingLogEntryBuilder entryBuilder = BillingLogEntry.newBuilder();
            BillingLogContext logContext = (BillingLogContext) this.first;
            if (j != 0) {
                BillingLogContextBuilder contextBuilder = (BillingLogContextBuilder) logContext.toBuilder();
                contextBuilder.setTimestamp(j);

                logContext = (BillingLogContext) contextBuilder.build();
            }
            entryBuilder.setContext(logContext);
            entryBuilder.copyOnWrite();
            BillingLogEntry.setAction((BillingLogEntry) entryBuilder.instance, (ActionEvent) action.build());
            BillingLogEntry entry = (BillingLogEntry) entryBuilder.build();
            BillingEventLogger logger = (BillingEventLogger) this.second;

            logger.log(entry);
        } catch (Throwable unused) {
            BillingLog.logFailure("BillingLogger");
        }
    }

    /**
     * Synchronized on this instance. A null store, as set up in non-main processes, makes the call
     * a no-op.
     */
    public final synchronized void recordHeartbeat(long j) {
        KeyValueStore store = (CacheJsonStore) this.first;
        if (store != null) {
            ArrayList arrayList = new ArrayList();
            // The new time is appended, and only the 24 most recent heartbeats are kept. For
            // example, a 25th entry drops the oldest one.
            store.readLongs("hb", arrayList);
            arrayList.add(Long.valueOf(j));
            if (arrayList.size() > 24) {
                arrayList.remove(0);
            }
            CacheJsonStore cache = (CacheJsonStore) this.first;
            StatsEditor editor = new StatsEditor(cache);
            editor.put(new JSONArray(arrayList), "hb");
            // Passing false counts the day under the "hbc_" prefix. The heartbeat list and the
            // counter are written by the same editor and committed once.
            recordDailyCount((CacheJsonStore) this.first, editor, j, false);
        }
    }

    public final void applyStyleAttributes(AttributeSet attributeSet, int i) {
        EditText editText = (EditText) this.first;
        // The boolean at index 14 of the style array decides the enabled state and defaults to
        // true when absent. The array is recycled in `finally` before the state is applied.
        TypedArray obtainStyledAttributes = editText.getContext().obtainStyledAttributes(attributeSet, StyleableIds.editText, i, 0);
        boolean z = true;
        try {
            if (obtainStyledAttributes.hasValue(14)) {
                z = obtainStyledAttributes.getBoolean(14, true);
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
        setEnabledState(z);
    }

    /**
     * Reports the fixed reconnection-failure result to the listener and logs any exception it
     * throws. The client listener is then notified, inline on the main thread and otherwise
     * through the client's handler.
     */
    @Override
    public final void onReconnectFailed() {
        BillingLog.verbose("BillingClient", "Reconnection attempt failed.");
        try {
            ((ConnectionListener) this.first).onSetupFinished(BillingResults.reconnectionFailed);
        } catch (Throwable unused) {
            BillingLog.logFailure("BillingClient");
        }
        BillingClientCore client = (BillingClientCore) this.second;
        if (client.listener != null) {
            SimpleRunnable runnable = new SimpleRunnable(this, (byte) 13);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                client.handler.post(runnable);
            }
        }
    }

    /**
     * Forwards to the observer held in `first`.
     */
    @Override
    public final void onStatusChanged(int i) {
        ((PackageStatsObserver) this.first).onStatusChanged(i);
    }

}
