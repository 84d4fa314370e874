/*
 * Holds two untyped slots, primary and secondary, whose contents are fixed by a kind byte, so one
 * class serves many unrelated roles. Each constructor fills the slots for one kind, and each
 * interface method casts them back to the types that kind stored; calling a method on a holder of
 * another kind fails with a ClassCastException. Kind 7 holders feed mixInto, kind 13 holders
 * collect Direction roots that dispatch sorts and walks with traverseTree, and a shared instance
 * laid out like kind 20 backs the cached store lookup. Static helpers for block counting, map
 * building and unchecked rethrowing sit alongside.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.SparseIntArray;
import android.view.animation.Animation;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.nio.channels.Channel;
import java.nio.channels.ReadableByteChannel;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ScheduledExecutorService;

public final class TaggedHolder2 implements DeferredSource,
        ListReadyCallback,
        Cancellable,
        ValueSource,
        SubscriptionMarkerInterface,
        LifecycleCallbacks,
        CompletionListener,
        ResultCallback,
        UpdateListener2,
        ListenerFilter,
        ValueProvider6 {

    public Object primary;
    public Object secondary;
    /**
     * Chooses the layout of primary and secondary; every constructor sets it, and get and toString
     * switch on it to pick a branch.
     */
    public byte kind;

    public TaggedHolder2(byte kind) {
        this.kind = kind;
        // Kinds with no case here, such as 0 or 14, fall to the default pair of empty Rects.
        switch (kind) {
            case 10:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                return;
            case 7:
                Table sharedEntryList = new Table((byte) 24);
                // Kind 7 pairs a Table with a ten-element long array; mixInto reads both back
                // through holder.primary and holder.secondary.
                long[] activeLinkedList = new long[10];
                this.primary = sharedEntryList;
                this.secondary = activeLinkedList;
                return;
            case 13:
                // Kind 13 leaves secondary null; dispatch later stores its reusable Direction[]
                // copy buffer there.
                this.primary = new GrowableArray(new Direction[16]);
                return;
            case 18:
                this.primary = new GrowableArray(new Reference[16]);
                this.secondary = new ReferenceQueue();
                return;
            case 3:
                this.primary = new Flow();
                this.secondary = new LinkedHashMap();
                // Only kind 3 adds the new holder to ComponentRegistry.registry, and it does so
                // before the constructor returns.
                ComponentRegistry.registry.add(this);
                return;
            case 20:
                this.primary = new ReadOnlyCollection2(null);
                this.secondary = new StringBuilder();
                return;
            default:
                this.primary = new Rect();
                this.secondary = new Rect();
        }
    }

    public TaggedHolder2(byte kind, boolean raw) {
        // Both slots stay null, so the caller must fill them before any method that casts them is
        // used.
        this.kind = kind;
    }

    public TaggedHolder2(Animation animation) {
        // Kind 9 sets exactly one slot: primary for a view Animation, secondary for an Animator,
        // which is wrapped in a new AnimatorSet that plays it.
        this.kind = 9;
        this.primary = animation;
        this.secondary = null;
    }

    public TaggedHolder2(Animator animator) {
        this.kind = 9;
        this.primary = null;
        AnimatorSet animatorSet = new AnimatorSet();
        this.secondary = animatorSet;
        animatorSet.play(animator);
    }

    public TaggedHolder2(AppInstance app, InstallationService installations, FetchHandler fetchHandler,
            CacheClient cacheClient, Context context, MetadataClient metadataClient,
            ScheduledExecutorService executor) {
        this.kind = 5;
        // The same set instance is kept in primary and handed to the RealtimeConnection stored in
        // secondary.
        CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
        this.primary = listeners;
        this.secondary = new RealtimeConnection(app, installations, fetchHandler, cacheClient, context, listeners,
                metadataClient, executor);
    }

    public TaggedHolder2(ListHolder listHolder, TaskCompleter taskCompleter) {
        this.kind = 21;
        this.primary = taskCompleter;
        // Fails at construction with a NullPointerException rather than later in onComplete, which
        // casts and reads this holder.
        Objects.requireNonNull(listHolder);
        this.secondary = listHolder;
    }

    public TaggedHolder2(NodeHeap nodeHeap) {
        this.kind = 14;
        this.secondary = nodeHeap;
    }

    public TaggedHolder2(ConfirmCallback callback) {
        // Builds the kind-7 Table and long[10] first, because mixInto casts holder.primary and
        // holder.secondary to exactly those types.
        this((byte) 7);
        mixInto(this, callback);
    }

    public TaggedHolder2(Object primary, Object secondary, byte kind) {
        this.kind = kind;
        this.secondary = primary;
        this.primary = secondary;
    }

    public TaggedHolder2(Object primary, Object secondary, byte kind, boolean ignored) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Requires holder to be kind 7 and callback.primary to be a Table whose primary, secondary and
     * tertiary are long arrays. The four Delay.multiply calls share arrays: callback.secondary is
     * the third argument of the first and third calls, b.primary is third in the second call and
     * second in the third, and b.tertiary is second in the second call and third in the last, so
     * reordering the calls changes what each later call receives.
     */
    public static void mixInto(TaggedHolder2 holder, ConfirmCallback callback) {
        // Fills the holder's four arrays with products of the callback's arrays
        Table a = (Table) holder.primary;
        long[] statesA = (long[]) a.secondary;
        Table b = (Table) callback.primary;
        long[] stepA = (long[]) b.secondary;
        long[] outA = (long[]) callback.secondary;
        Delay.multiply(statesA, stepA, outA);

        long[] intermediateA = (long[]) a.tertiary;
        long[] intermediateB = (long[]) b.tertiary;
        long[] intermediateC = (long[]) b.primary;
        Delay.multiply(intermediateA, intermediateB, intermediateC);

        long[] intermediateD = (long[]) a.primary;
        Delay.multiply(intermediateD, intermediateC, outA);

        long[] finalInput = (long[]) holder.secondary;
        long[] finalStep = (long[]) b.secondary;
        long[] finalOut = intermediateB;
        Delay.multiply(finalInput, finalStep, finalOut);
    }

    public static RegistryBuilder2 createMaps() {
        RegistryBuilder2 builder = new RegistryBuilder2();
        builder.forwardMap = new HashMap<>();
        builder.reverseMap = new HashMap<>();
        return builder;
    }

    /**
     * Counts how many full runs of length limit fit in total steps. For limit 3 and total 7, run
     * reaches 3 at steps 3 and 6, giving 2 blocks with run 1 left; since 1 + 1 is not above 3, the
     * result is 2. For any positive limit run stays below limit after the loop, so the result is
     * total / limit.
     */
    public static int countBlocks(int total, int limit) {
        int blocks = 0;
        int run = 0;
        for (int i = 0; i < total; i++) {
            run++;
            if (run == limit) {
                blocks++;
                run = 0;
            } else if (run > limit) {
                blocks++;
                run = 1;
            }
        }
        return run + 1 > limit ? blocks + 1 : blocks;
    }

    public static PrefixedStore lookupCached(String mmkvId, String prefix) {
        TaggedHolder2 defaults = DefaultsHolder.DEFAULTS;
        // The lock on the shared defaults holder guards both its scratch StringBuilder and its
        // cache, so concurrent callers cannot interleave while building a key or inserting a
        // store.
        synchronized (defaults) {
            synchronized (defaults) {
                StringBuilder builder = (StringBuilder) defaults.secondary;
                // The builder is shared between calls, so it is emptied before the key is built;
                // prefix "a" with id "b" yields key "ab".
                builder.setLength(0);
                builder.append(prefix).append(mmkvId);
                String key = builder.toString();

                // Reuses the store cached under the combined key, creating it on first use
                PrefixedStore cached = (PrefixedStore) ((ReadOnlyCollection2) defaults.primary).get(key);
                if (cached == null) {
                    MmkvStorage storage = MmkvManager.open(prefix, 1, mmkvId);
                    // The new store is put into the cache under the same lock, so one key gets
                    // only one store even under concurrent calls.
                    cached = new PrefixedStore(storage, null);
                    ((ReadOnlyCollection2) defaults.primary).put(key, cached);
                }
                return cached;
            }
        }
    }

    /**
     * Only nodes with depth above zero are visited. A node with layoutInfo.stateCode 5 that is
     * placed and has no pending layout or measure and is not deactivated walks its node chain and
     * notifies flagged delegates; needsDispatch is cleared either way, and all children are then
     * visited recursively.
     */
    public static void traverseTree(Direction direction) {
        // Notifies the flagged nodes of an idle, placed node, then recurses into its children
        if (direction.depth > 0) {
            if (direction.layoutInfo.stateCode == 5) {
                boolean consumed = direction.isLayoutPending() || direction.isMeasurePending() || direction.isDeactivated;
                if (!consumed && direction.isPlaced()) {
                    BaseEvent chain = (BaseEvent) direction.nodeChain.head;
                    // The head's childFlags is checked first so chains with no 0x100 bit are
                    // skipped without walking them.
                    if ((chain.childFlags & 0x100) != 0) {
                        // The walk ends early once a node's childFlags lacks the 0x100 bit, even
                        // if more nodes follow.
                        for (BaseEvent current = chain; current != null; current = (BaseEvent) current.child) {
                            if ((current.flags & 0x100) != 0) {
                                GrowableArray pending = null;
                                BaseEvent node = current;
                                // Walks a node's delegates depth first without recursion: a
                                // SelectionListener is notified, a flagged ColorPickerBase
                                // descends into its callbacks, and any other node just moves on to
                                // the next entry popped from pending.
                                while (node != null) {
                                    if (node instanceof SelectionListener) {
                                        SelectionListener sl = (SelectionListener) node;
                                        sl.onSelectionChanged(AdSdkInitializer.coordinatorFor(sl, 256));
                                    } else if ((node.flags & 0x100) != 0 && node instanceof ColorPickerBase) {
                                        BaseEvent sub = ((ColorPickerBase) node).callbacks;
                                        int found = 0;
                                        while (sub != null) {
                                            if ((sub.flags & 0x100) != 0) {
                                                found++;
                                                // A single flagged callback is followed directly
                                                // through node without touching the stack; with two
                                                // or more, the first one held in node is moved into
                                                // pending with the rest and node is cleared.
                                                if (found == 1) {
                                                    node = (BaseEvent) sub;
                                                } else {
                                                    if (pending == null) {
                                                        // The stack is created only when a branch has more
                                                        // than one flagged callback, so the common
                                                        // single-path case allocates nothing.
                                                        pending = new GrowableArray(new BaseEvent[16]);
                                                    }
                                                    if (node != null) {
                                                        pending.add(node);
                                                        node = null;
                                                    }
                                                    pending.add((BaseEvent) sub);
                                                }
                                            }
                                            sub = sub.child;
                                        }
                                        // With exactly one flagged callback, node already holds
                                        // it, so the loop continues without popping.
                                        if (found == 1) {
                                            continue;
                                        }
                                    }
                                    node = (BaseEvent) AdSdkInitializer.pop(pending);
                                }
                            }

                            if ((current.childFlags & 0x100) == 0) {
                                break;
                            }
                        }
                    }
                }
            }
            // Cleared even when the state checks above skipped notification, so dispatch will not
            // start a walk here again until the flag is set anew.
            direction.needsDispatch = false;

            // Children are visited whether or not this node passed its checks, so every descendant
            // of a node with depth above zero is reached.
            GrowableArray children = direction.children();
            Object[] items = children.items;
            int size = children.size;
            for (int i = 0; i < size; i++) {
                traverseTree((Direction) items[i]);
            }
        }
    }

    @Override
    public SignalListener apply() {
        // Lets the factory in primary build a SignalListener from whatever secondary holds.
        SignalListener result = ((SourceFactory) this.primary).create(this.secondary);
        return result;
    }

    @Override
    public void cancel() { }

    @Override
    public Object get() {
        switch (this.kind) {
            case 15:
                PrefetchUtils readUtils = new PrefetchUtils((byte) 21);
                PrefetchUtils writeUtils = new PrefetchUtils((byte) 20);
                // The first two arguments are fresh PrefetchUtils of kinds 21 and 20, and the
                // value from primary is cast to SchemaHelper.
                Object configUpdates = ((WrapperHolder) this.primary).get();
                return new Query(
                        readUtils,
                        writeUtils,
                        EventStoreConfig.DEFAULT,
                        (SchemaHelper) configUpdates,
                        (ValueSource) this.secondary
                );
            case 16:
                // Kind 16 asks both sources for their current values on every call and pairs them.
                ValueProvider3 local = (ValueProvider3) ((SubscriptionMarkerInterface) this.primary).get();
                ValueProvider3 remote = (ValueProvider3) ((SubscriptionMarkerInterface) this.secondary).get();
                return new FractionPair(local, remote);
            default:
                Context ctx = (Context) this.primary;
                // The default branch expects a Context in primary and a String name in secondary.
                Boolean hfeInfo = StorageFlags.enabled;
                File filesDir = ctx.getFilesDir();
                // The files directory can be briefly unavailable, so it is asked for once more
                if (filesDir == null) {
                    // Blocks the calling thread for 100 ms before the single retry.
                    SystemClock.sleep(100L);
                    filesDir = ctx.getFilesDir();
                    if (filesDir == null) {
                        KeyDispatcher.throwState("getFilesDir returned null twice.");
                        // Reached only if throwState returns normally.
                        return null;
                    }
                }

                // Sized exactly for the result so the builder never grows: 22 and 6 are the
                // lengths of "phenotype_storage_info" and "shared". For a files directory "/d",
                // separator "/" and name "x", that is 2 + 1 + 22 + 1 + 6 + 1 + 1 = 34, matching
                // "/d/phenotype_storage_info/shared/x".
                StringBuilder sb = new StringBuilder(
                        String.valueOf(filesDir).length() + String.valueOf(File.separator).length()
                                + 22 + String.valueOf(File.separator).length() + 6
                                + String.valueOf(File.separator).length() + ((String) this.secondary).length()
                );
                HashCombiner.appendAll(sb, String.valueOf(filesDir), File.separator, "phenotype_storage_info", File.separator);
                return HashCombiner.appendAndBuild(sb, "shared", File.separator, (String) this.secondary);
        }
    }

    @Override
    public void onComplete(CompletedTask fErr) {
        // Removes this holder's TaskCompleter from the map held in the ListHolder, so the
        // completer is dropped from it once the task finishes.
        ListHolder holder = (ListHolder) this.secondary;
        ((Map) holder.secondary).remove((TaskCompleter) this.primary);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 14:
                String base = "[ ";
                if (this.primary != null) {
                    // Prints the first nine coefficients, so coeffs must have at least nine
                    // entries when primary is set. With primary null the loop is skipped and the
                    // result is "[ ] null".
                    for (int i = 0; i < 9; i++) {
                        base = new StringBuilder(base).append(((LinearVariable) this.primary).coeffs[i]).append(" ").toString();
                    }
                }
                return new StringBuilder(base).append("] ").append((LinearVariable) this.primary).toString();
            case 0:
                // The helper keeps a chain of entries through tertiary, which always points at the
                // tail: each new entry is linked after the current tail and then becomes the tail.
                AdRequestTask helper = new AdRequestTask(TaggedHolder2.class.getSimpleName());
                ReferenceStrength qualifier = (ReferenceStrength) this.primary;
                if (qualifier != null) {
                    String s = qualifier.toString();
                    int length = s.length();
                    // Lower-cases the ASCII letters, copying only once an upper-case one is found
                    for (int i = 0; i < length; i++) {
                        // The copy starts at the first upper-case character; earlier characters
                        // are left as they are because none of them was upper case.
                        if (AsciiChars.isUpperCase(s.charAt(i))) {
                            char[] chars = s.toCharArray();
                            for (; i < length; i++) {
                                char c = chars[i];
                                if (AsciiChars.isUpperCase(c)) {
                                    // Clearing bit 0x20 of an upper-case ASCII letter gives its
                                    // lower-case form, for example 'W' (0x57) becomes 'w' (0x77),
                                    // so "WEAK" becomes "weak".
                                    chars[i] = (char) (c ^ 0x20);
                                }
                            }
                            s = String.valueOf(chars);
                            break;
                        }
                    }
                    AdRequestTask entry1 = new AdRequestTask((byte) 8, false);
                    ((AdRequestTask) helper.tertiary).tertiary = entry1;
                    helper.tertiary = entry1;
                    entry1.secondary = s;
                    entry1.primary = "keyStrength";
                }

                // An entry carrying "keyEquivalence" is added only when secondary is non-null.
                if ((KeyEquivalence) this.secondary != null) {
                    AdRequestTask entry2 = new AdRequestTask((byte) 8, false);
                    ((AdRequestTask) helper.tertiary).tertiary = entry2;
                    helper.tertiary = entry2;
                    entry2.secondary = "keyEquivalence";
                }
                return helper.toString();
            default:
                // Kinds other than 14 and 0 use the default identity-based string.
                return super.toString();
        }
    }

    @Override
    public void run() {
        // Reads the next chunk of the upload body, or finishes the upload at end of stream
        try {
            UploadCallback cb = (UploadCallback) this.primary;
            ByteBuffer buffer = (ByteBuffer) this.secondary;
            // Each call reads at most one chunk into the shared buffer and then hands control back
            // through a posted callback, so the upload proceeds one run per chunk.
            ReadableByteChannel channel = cb.channel;
            CronetRequestAdapter executorService = cb.adapter;
            // With no channel the read stays -1, so a missing body takes the same finishing path
            // as end of stream.
            int read = -1;
            if (channel != null) {
                // readCount is incremented before the read, so it also counts reads that throw.
                cb.readCount++;
                read = channel.read(buffer);
            }
            if (read == -1) {
                Channel c = cb.channel;
                if (c != null) {
                    c.close();
                }
                // Only the caller that moves the state from 5 to 7 fires the disconnect and the
                // final onSucceeded callback, so finishing happens at most once even if several
                // runs reach end of stream.
                if (cb.state.compareAndSet(5, 7)) {
                    cb.schedule(new ConnectionTask(cb, (byte) 0), "fireDisconnect");
                    ResponseInfo cause = cb.responseInfo;
                    executorService.postFinal(new ResponseCallbackTask(executorService, cause, (byte) 0), "onSucceeded");
                }
                return;
            }
            ResponseInfo cErr = cb.responseInfo;
            executorService.post(new TaskHolder2(executorService, cErr, buffer, (byte) 13), "onReadCompleted");
        } catch (Throwable errCopy) {
            // run cannot declare checked exceptions, so an IOException from read or close is
            // rethrown unchanged through sneakyThrow.
            throw sneakyThrow(errCopy);
        }
    }

    @Override
    public void onResult(boolean granted) {
        // A refused result does nothing: no info is built and nothing is queued.
        if (granted) {
            FailableTask callback = (FailableTask) this.secondary;
            String message = (String) this.primary;
            Object[] params = new Object[]{AdKind.NATIVE};
            ArrayList<Object> paramCopy = new ArrayList<>(params.length);
            int i = 0;
            // Copies the single AdKind.NATIVE entry, rejecting nulls, into a list that cannot be
            // changed afterwards.
            for (; i < params.length; i++) {
                Object item = params[i];
                Objects.requireNonNull(item);
                paramCopy.add(item);
            }
            List<Object> validIds = Collections.unmodifiableList(paramCopy);
            LinkedHashSet bundleNames = new LinkedHashSet<>();
            LinkedHashMap bundleMap = new LinkedHashMap<>();
            Bundle messages = new Bundle();
            HashSet knownBundles = new HashSet<>();
            HashSet presentBundles = new HashSet<>();
            LinkedHashMap arrayMap = new LinkedHashMap<>();
            // The same current DefaultConfig instance is passed in two argument positions.
            DefaultConfig globalSettings = DefaultConfig.currentConfig;
            ResourceInfo info = new ResourceInfo(
                    message,
                    bundleNames,
                    null,
                    bundleMap,
                    messages,
                    knownBundles,
                    presentBundles,
                    arrayMap,
                    null,
                    ListUtils.toList(validIds),
                    globalSettings,
                    false,
                    ScreenOrientation.LANDSCAPE,
                    Tier.TOP_RIGHT,
                    new TriState(true, false, false),
                    null,
                    false,
                    false,
                    null,
                    globalSettings,
                    false,
                    false
            );

            // Taking a pooled holder, appending it, flushing and checking running happen under one
            // lock, so two callers cannot both see the queue stopped and start it twice.
            synchronized (SharedQueue.LOCK) {
                LayoutHolder next = (LayoutHolder) LayoutHolder.DEFAULT_POOL.acquire();
                if (next == null) {
                    // The pool may be empty, in which case a fresh holder is allocated.
                    next = new LayoutHolder();
                }
                next.state = callback;
                next.info = info;
                SharedQueue.queue.addLast(next);
                SharedQueue.flush();
                if (!SharedQueue.running) {
                    SharedQueue.start();
                }
            }
        }
    }

    public ConsentRequest requestFor(Activity activity, AppConfig request) {
        Application app = (Application) this.primary;
        SlotHolder consentInfo = new SlotHolder(app, (byte) 5);
        // Short-circuits: on a debuggable build the device hash is never computed or looked up.
        boolean isTestDevice = SdkVersions.isDebuggable()
                || ((ArrayList) consentInfo.primary).contains(ChangeTracker.deviceHash((Context) consentInfo.secondary));
        DebugFlags debug = new DebugFlags();
        debug.enabled = isTestDevice;
        // Passes this holder, whose primary is the Application, so ConsentHelper can reach it.
        ConsentHelper helper = new ConsentHelper(this, activity, debug, request);
        return ConsentHelper.launch(helper);
    }

    @Override
    public void onListReady(PurchaseStatus billingResult, ArrayList purchases) {
        if (BillingResults.isOk(billingResult)) {
            PurchaseFlow flow = (PurchaseFlow) this.secondary;
            // A successful result with a null list leaves the cache and the loaded flag untouched.
            if (purchases != null) {
                synchronized (flow.purchaseCache) {
                    flow.loaded = true;
                    // The cache is replaced wholesale under its own lock, so readers never see a
                    // mix of old and new purchases; with duplicate keys the later purchase wins.
                    flow.purchaseCache.clear();
                    for (Object item : purchases) {
                        PurchaseRecord purchase = (PurchaseRecord) item;
                        flow.purchaseCache.put(purchase.getKey(), purchase);
                    }
                }
            }
        }
        ((ListReadyCallback) this.primary).onListReady(billingResult, purchases);
    }

    public void dispatch() {
        // Sort and dispatch layout nodes through the tree
        GrowableArray perX = (GrowableArray) this.primary;
        // Expects kind 13: primary holds the roots waiting for dispatch, and secondary holds the
        // reusable copy buffer or null.
        ProviderComparator cmp = ProviderComparator.INSTANCE;
        Object[] perXObjs = perX.items;
        int perXsize = perX.size;
        Arrays.sort(perXObjs, 0, perXsize, cmp);
        int size = perX.size;

        // The copy buffer is reused between calls and only grown when too small
        Direction[] nodes = (Direction[]) this.secondary;
        if (nodes == null || nodes.length < size) {
            // A missing or short buffer is replaced: 3 waiting roots with no buffer get 16 slots,
            // while 20 roots with a 16-slot buffer get 20.
            nodes = new Direction[Math.max(16, size)];
        }
        // The buffer is detached while in use, so a dispatch started during this one finds null
        // and allocates its own array instead of overwriting this one.
        this.secondary = null;

        for (int i = 0; i < size; i++) {
            ((Object[]) nodes)[i] = perX.items[i];
        }
        // The queue is emptied before any walking, so roots added during traversal wait for the
        // next dispatch instead of joining this pass.
        perX.clear();

        // Walks the sorted copy from last to first, and only roots still marked needsDispatch
        // start a walk.
        for (int i = size - 1; -1 < i; i--) {
            Direction direction = nodes[i];
            if (direction.needsDispatch) {
                traverseTree(direction);
            }
            // Each slot is cleared after use so the kept buffer holds no references between calls.
            nodes[i] = null;
        }
        this.secondary = nodes;
    }

    @Override
    public boolean accepts(Listener2 listener) {
        // Accepts every listener and reports itself enabled unconditionally.
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public void clear() {
        ((SparseIntArray) this.primary).clear();
    }

    public Object fromProtoEnum(ProtoEnumValue enumValue) throws GeneralSecurityException {
        // Expects primary to map proto enum values to objects; a missing entry is turned into a
        // checked GeneralSecurityException rather than a null result.
        Object result = ((Map) this.primary).get(enumValue);
        if (result == null) {
            throw new GeneralSecurityException("Unable to convert proto enum: " + enumValue);
        }
        return result;
    }

    public Enum toProtoEnum(Object input) {
        try {
            // The reverse lookup uses secondary, and a missing entry throws
            // GeneralSecurityException through sneakyThrow without the method declaring it.
            Enum converted = (Enum) ((Map) this.secondary).get(input);
            if (converted == null) {
                throw new GeneralSecurityException("Unable to convert object enum: " + input);
            }
            return converted;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable is
        // thrown as is; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e), and it never returns.
        throw (T) thrown;
    }

}
