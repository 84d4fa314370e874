/*
 * Keeps two untyped slots, primary and secondary, plus a kind byte; each method casts the slots to
 * the types it expects, so a holder only works with the methods matching the constructor that
 * filled it. getStore and getResource use cache holders: getStore's has a lock object and a
 * CacheBuilder, getResource's has a shared StringBuilder and a CacheBuilder, and each creates a
 * store for a key only when the cache lacks it. dispatchDirtyNodes sorts the LayoutNode queue in
 * primary, copies it into a reusable array kept in secondary, and sends each dirty node through
 * the recursive dispatchNode. The task methods treat secondary as an ActionRunner and primary as
 * the key, finding the running task through getActiveTask. The fragment lifecycle methods expect a
 * FragmentManager in primary and a CopyOnWriteArrayList in secondary.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.nio.channels.Channel;
import java.nio.channels.ReadableByteChannel;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.functions.Function1;

public final class MultiTypeHolder3 implements ActionCallback, CancellableTask,
Holder, Dispatchable, Listener, Handler2, Disposable, FinishCallback2, Observer2, LazySupplier {
    /**
     * Created lazily by getStore with double-checked locking; volatile so a thread that sees a
     * non-null value also sees the holder's slots filled in.
     */
    public volatile static MultiTypeHolder3 instance;
    public Object primary;
    public Object secondary;
    /**
     * Picks the branch taken by get() and toString(); constructors with fixed layouts set their
     * own value.
     */
    public byte kind;

    /**
     * Fills the slots by kind: 13 makes a 16-slot LayoutNode queue for dispatchDirtyNodes, 18 a
     * reference buffer with a ReferenceQueue, 20 a StringBuilder with a cache (the layout
     * getResource reads), and any other kind a plain lock object with a cache (the layout getStore
     * reads).
     */
    public MultiTypeHolder3(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                this.primary = new ObjectArrayBuffer(new LayoutNode[16]);
                break;
            case 18:
                primary = new ObjectArrayBuffer(new Reference[16]);
                secondary = new ReferenceQueue<>();
                break;
            case 20:
                secondary = new CacheBuilder(null);
                primary = new StringBuilder();
                break;
            default:
                primary = new Object();
                secondary = new CacheBuilder(null);
                break;
        }
    }

    /**
     * Puts its first argument into secondary and its second into primary, the reverse order of the
     * four-argument constructor.
     */
    public MultiTypeHolder3(Object primary, Object secondary, byte kind) {
        this.kind = kind;
        this.secondary = primary;
        this.primary = secondary;
    }

    /**
     * Sets only kind; both slots stay null.
     */
    public MultiTypeHolder3(byte kind, boolean flag) {
        this.kind = kind;
    }

    public MultiTypeHolder3(Object primary, Object secondary, byte kind, boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Layout used by the onFragment methods: the manager in primary and an empty copy-on-write
     * list in secondary.
     */
    public MultiTypeHolder3(FragmentManager manager) {
        this.kind = 9;
        this.primary = manager;
        this.secondary = new CopyOnWriteArrayList();
    }

    /**
     * Only secondary is set, so primary stays null for this kind-14 holder.
     */
    public MultiTypeHolder3(Wrapper wrapper) {
        this.kind = 14;
        this.secondary = wrapper;
    }

    public MultiTypeHolder3(StartableJob job, String primary, String[] secondary) {
        this.kind = 3;
        // Copying first means later changes to the caller's array do not reach the stored list; a
        // null array throws NullPointerException here.
        String[] secondaryCopy = Arrays.copyOf(secondary, secondary.length);
        StringListBuilder listBuilder = new StringListBuilder(2);
        listBuilder.add(primary);
        listBuilder.addAll(secondaryCopy);
        ArrayList<String> list = listBuilder.items;
        // The result puts primary first, then the extra strings in order, e.g. "a" with {"b", "c"}
        // gives {"a", "b", "c"}.
        String[] primaryCopy = list.toArray(new String[list.size()]);
        this.kind = 3;
        this.primary = primaryCopy;
        // The job is wrapped in a Timer built with the value 150 and kind 1.
        this.secondary = new Timer(job, 150L, (byte) 1);
    }

    public MultiTypeHolder3(TaskMap map, TaskKey key) {
        this.kind = 21;
        this.primary = key;
        // A null map fails here, before any slot is written.
        Objects.requireNonNull(map);
        this.secondary = map;
    }

    /**
     * Finds the package of the default handler for an http VIEW intent, then returns it only if
     * that package also resolves a service for the Custom Tabs action; with no default handler, or
     * when it has no such service, the result is null.
     */
    public static String findCustomTabsPackage(Context context)
    {
        PackageManager packageManager = context.getPackageManager();
        ArrayList list = new ArrayList();
        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://"));
        ResolveInfo info = packageManager.resolveActivity(viewIntent, 0);
        if (info != null) {
            // The starting list is empty, so the candidate list holds at most this one package.
            ArrayList list2 = new ArrayList(list.size() + 1);
            list2.add(info.activityInfo.packageName);
            list = list2;
        }
        Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
        for (Object candidate : list) {
            serviceIntent.setPackage(((String) candidate));
            ResolveInfo service = packageManager.resolveService(serviceIntent, 0);
            if (service != null) {
                return ((String) candidate);
            }
        }
        return null;
    }

    /**
     * Returns one cached store per path, keyed by the path plus "jpref" (e.g. "a/b" gives
     * "a/bjpref"); the context is used only when the store is first made, so later calls with
     * another context get the same store.
     */
    public static CacheEntryStore getStore(Context c, String resegmentPath)
    {
        if (instance == null) {
            synchronized (MultiTypeHolder3.class) {
                if (instance == null) instance = new MultiTypeHolder3((byte) 0);
            }
        }
        MultiTypeHolder3 h = instance;
        String k = resegmentPath + "jpref";
        CacheEntryStore store;
        // Lookup and insert happen under one lock on primary, so two threads asking for the same
        // key cannot each make a store.
        synchronized (h.primary) {
            store = (CacheEntryStore) ((CacheBuilder) h.secondary).get(k);
            if (store == null) {
                store = new CacheEntryStore(c, resegmentPath);
                ((CacheBuilder) h.secondary).put(k, store);
            }
        }
        return store;
    }

    /**
     * Keys the cache by type followed by name, e.g. type "x" and name "y" give "xy", and opens a
     * backing storage only when that key has no entry yet.
     */
    public static KeyValueStore getResource(String resourceName, String resourceType)
    {
        MultiTypeHolder3 holder = ResourceCacheHolder.instance;
        // The whole lookup runs under the holder's lock, because the key builder in primary is
        // shared by every caller.
        synchronized (holder) {
            String key;
            // The shared builder in primary composes the cache key.
            synchronized(holder) {
                ((StringBuilder) holder.primary).setLength(0);
                ((StringBuilder) holder.primary).append(resourceType).append(resourceName);
                key = ((StringBuilder) holder.primary).toString();
            }
            KeyValueStore store = (KeyValueStore) ((CacheBuilder) holder.secondary).get(key);
            if (store == null) {
                // A miss opens storage for this type and name and wraps it; the new store is
                // cached so the same key reuses it afterwards.
                MmkvStorage mmkv = MmkvStore.open(resourceType, 1, resourceName);
                store = new KeyValueStore(mmkv, null);
                ((CacheBuilder) holder.secondary).put(key, store);
            }
            return store;
        }
    }

    /**
     * Walks a node and, recursively, its children: nodes with depth 0 or less return at once, and
     * their children are not visited either.
     */
    public static void dispatchNode(LayoutNode node) {
        if (node.depth <= 0) return;
        // Traversal runs only when the state type is 5, the node is attached and neither
        // invalidated, detached nor placed, and the head of the coordinator chain has bit 0x100 in
        // aggregateMask.
        boolean needsInitialDispatch = node.state.type == 5
                && !node.isInvalidated() && !node.isDetached()
                && !node.placed && node.isAttached()
                && (((Node) node.coordinator.head).aggregateMask & 0x100) != 0;
        if (needsInitialDispatch) {
            for (Node n = (Node) node.coordinator.head; n != null; n = n.next) {
                if ((n.kindMask & 0x100) != 0) {
                    ObjectArrayBuffer bag = null;
                    Node current = n;
                    // Iterative depth-first walk: Modifier2 nodes get a delegate for mask 256 (the
                    // same bit as 0x100), and EdgeEffectBase nodes carrying the bit expand into
                    // their matching children; after each step the next node comes from
                    // FocusUtils.popNext(bag).
                    while (current != null) {
                        if (current instanceof Modifier2) {
                            Modifier2 f = (Modifier2) current;
                            f.setDelegate(FocusUtils.getDelegate(f, 256));
                        } else if ((current.kindMask & 0x100) != 0 && current instanceof EdgeEffectBase) {
                            Node child = ((EdgeEffectBase) current).firstChild;
                            int count = 0;
                            while (child != null) {
                                if ((child.kindMask & 0x100) != 0) {
                                    count++;
                                    // A single match becomes current directly; a second match
                                    // moves the first into the bag and adds itself, e.g. children
                                    // A (match), B (no), C (match) leave the bag holding A then C
                                    // and current null.
                                    if (count == 1) {
                                        current = child;
                                    } else {
                                        if (bag == null) bag = new ObjectArrayBuffer(new Node[16]);
                                        if (current != null) {
                                            bag.add(current);
                                            current = null;
                                        }
                                        bag.add(child);
                                    }
                                }
                                child = child.next;
                            }
                            // A single matching child is visited directly without the bag.
                            if (count == 1) continue;
                        }
                        current = FocusUtils.popNext(bag);
                    }
                }
                // Walking the chain stops at the first node whose aggregateMask lacks bit 0x100.
                if ((n.aggregateMask & 0x100) == 0) break;
            }
        }
        // The flag is cleared before the children are visited, in the order getChildren returns
        // them.
        node.dirty = false;
        ObjectArrayBuffer children = node.getChildren();
        Object[] elems = children.elements;
        for (int i = 0, size = children.size; i < size; i++) {
            dispatchNode((LayoutNode) elems[i]);
        }
    }

    /**
     * The application context is set on the connection before the package check, so it is set even
     * when binding is refused; an empty package name logs an error and binds nothing, and a null
     * one throws NullPointerException.
     */
    public static void bindCustomTabsService(Context c, String packageName, ServiceConnection2 conn)
    {
        conn.setApplicationContext(c.getApplicationContext());
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        if (packageName.isEmpty()) {
            Logger3.logError("Service Intents must be explicit");
            return;
        }
        intent.setPackage(packageName);
        c.bindService(intent, conn, 33);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        // At a call site written as throw rethrow(e), T is inferred as RuntimeException, so
        // checked exceptions pass out without a throws clause; the return type only lets the
        // caller use throw.
        throw (T) x;
    }

    /**
     * Any task already active for the key in primary is stopped, with false passed to stop, before
     * the runner executes the key again.
     */
    @Override
    public final ActionResult apply() {
        ActionRunner runner = (ActionRunner) this.secondary;
        ActiveTask existing = getActiveTask();
        if (existing != null) {
            runner.stop(existing, false);
        }
        return runner.execute(primary);
    }

    /**
     * Does nothing unless an active task exists and has a callback; cancellation then goes to the
     * runner by key.
     */
    @Override
    public final void cancel() {
        ActiveTask task = getActiveTask();
        Callback cb = task != null ? task.callback : null;
        if (cb != null) {
            ActionRunner runner = (ActionRunner) secondary;
            runner.cancel(primary);
        }
    }

    @Override
    public final Object get() {

        switch (this.kind) {
            // Two helpers built with kinds 21 and 20, the value from the holder in primary, and
            // the holder in secondary are combined into one future.
            case 15: {
                AdsPrefetchHelper firstHelper = new AdsPrefetchHelper((byte) 21);
                AdsPrefetchHelper secondHelper = new AdsPrefetchHelper((byte) 20);
                Object value = ((ObjectHolder2) this.primary).get();
                Holder holder = (Holder) this.secondary;
                return new CompositeFuture(firstHelper, secondHelper, EventStoreConfig.DEFAULT, (StoreBackend) value, holder);
            }

            case 16:

                // Both slots must be Dispatchable; their results are paired.
                return new PairedProvider((Provider2) ((Dispatchable) primary).get(), (Provider2) ((Dispatchable) secondary).get());

            default:

                Context context = (Context) this.primary;
                Boolean isolatedCacheEnabled = PlatformUtils.isolatedCache;
                File filesDir = context.getFilesDir();
                // getFilesDir can return null; it is retried once after a 100 ms sleep, and a
                // second null logs a warning and returns null.
                if (filesDir == null) {
                    SystemClock.sleep(100L);
                    filesDir = context.getFilesDir();
                    if (filesDir == null) {
                        CoroutineErrors.warn("getFilesDir returned null twice.");
                        return null;
                    }
                }
                String str = String.valueOf(filesDir);
                String separator = File.separator;
                // Capacity is the exact sum of the pieces: 22 matches "phenotype_storage_info" and
                // 6 matches "shared", e.g. files dir "/f", separator "/" and secondary "p" give
                // 2+1+22+1+6+1+1 = 34.
                StringBuilder sb = new StringBuilder(str.length() + String.valueOf(separator).length() + 22 + String.valueOf(separator).length() + 6 + String.valueOf(separator).length() + ((String) this.secondary).length());
                HashUtils.appendParts(sb, str, separator, "phenotype_storage_info", separator);
                return HashUtils.finishPath(sb, "shared", separator, (String) this.secondary);
        }
    }

    @Override
    public final void onComplete(Resolver result) {
        // Removes the key from the task map whatever the result, so a finished task no longer has
        // an entry.
        TaskMap taskMap = (TaskMap) secondary;
        Map map = (Map) taskMap.map;
        TaskKey key = (TaskKey) primary;
        map.remove(key);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 14:
                String r = "[ ";
                // Prints the first nine cells, each followed by a space, then the grid itself;
                // with primary null the cells are skipped and append prints "null", giving "[ ]
                // null".
                if (primary != null) for (int i = 0; i < 9; i++) {
                    r = new StringBuilder(r).append(((CellGrid) primary).cells[i]).append(" ").toString();
                }
                return new StringBuilder(r).append("] ").append((CellGrid) primary).toString();
            default:
                return super.toString();
        }
    }

    public final void onFragmentPreAttached(Fragment f, boolean d) {
        // When the manager's 囍 field holds a fragment, the event first goes to the object reached
        // through its ش() and 籦, with the flag passed as true; every onFragment method in this
        // class starts with this same forwarding.
        Fragment h = ((FragmentManager) primary).囍;
        if (h != null) h.ش().籦.onFragmentPreAttached(f, true);
        Iterator it = ((CopyOnWriteArrayList) secondary).iterator();
        if (it.hasNext()) if (it.next() == null) {
            if (d) {
                throw null;
            } else {
                throw null;
            }
        } else Assertions.fail();
    }

    public final void onFragmentAttached(Fragment f, boolean d) {
        Scope2 hostContext = ((FragmentManager) primary).ش.蘙;
        Fragment h = ((FragmentManager) primary).囍;
        if (h != null) h.ش().籦.onFragmentAttached(f, true);
        Iterator it = ((CopyOnWriteArrayList) secondary).iterator();
        if (it.hasNext()) if (it.next() == null) {
            if (d) {
                throw null;
            } else {
                throw null;
            }
        } else Assertions.fail();
    }

    public final void onFragmentPreCreated(Fragment f, boolean d) {
        Fragment h = ((FragmentManager) primary).囍;
        if (h != null) h.ش().籦.onFragmentPreCreated(f, true);
        Iterator it = ((CopyOnWriteArrayList) secondary).iterator();
        if (it.hasNext()) if (it.next() == null) {
            if (d) {
                throw null;
            } else {
                throw null;
            }
        } else Assertions.fail();
    }

    @Override
    public final boolean onCreateAction(ActionBarBase m, ActionMenu menu) {
        // Insets are requested on the decor view before creation is delegated; the result is the
        // wrapped callback's.
        View decor = ((ActivityDelegate) secondary).decorView;
        WeakHashMap map = ViewCompat.viewMap;
        decor.requestApplyInsets();
        return ((ActionCallback) primary).onCreateAction(m, menu);
    }

    public final void onFragmentCreated(Fragment f, boolean d) {
        Fragment h = ((FragmentManager) primary).囍;
        if (h != null) h.ش().籦.onFragmentCreated(f, true);
        Iterator it = ((CopyOnWriteArrayList) secondary).iterator();
        if (it.hasNext()) if (it.next() == null) {
            if (d) {
                throw null;
            } else {
                throw null;
            }
        } else Assertions.fail();
    }

    public final void onFragmentActivityCreated(Fragment f, boolean d) {
        Fragment h = ((FragmentManager) primary).囍;
        if (h != null) h.ش().籦.onFragmentActivityCreated(f, true);
        Iterator it = ((CopyOnWriteArrayList) secondary).iterator();
        if (it.hasNext()) if (it.next() == null) {
            if (d) {
                throw null;
            } else {
                throw null;
            }
        } else Assertions.fail();
    }

    @Override
    public final boolean onPrepareAction(ActionBarBase m, ActionMenu menu) {
        // Pure delegation to the callback in primary.
        return ((ActionCallback) this.primary).onPrepareAction(m, menu);
    }

    public final void onFragmentResumed(Fragment f, boolean d) {
        Fragment h = ((FragmentManager) primary).囍;
        if (h != null) h.ش().籦.onFragmentResumed(f, true);
        Iterator it = ((CopyOnWriteArrayList) secondary).iterator();
        if (it.hasNext()) if (it.next() == null) {
            if (d) {
                throw null;
            } else {
                throw null;
            }
        } else Assertions.fail();
    }

    public final void onFragmentStarted(Fragment f, boolean d) {
        Fragment h = ((FragmentManager) primary).囍;
        if (h != null) h.ش().籦.onFragmentStarted(f, true);
        Iterator it = ((CopyOnWriteArrayList) secondary).iterator();
        if (it.hasNext()) if (it.next() == null) {
            if (d) {
                throw null;
            } else {
                throw null;
            }
        } else Assertions.fail();
    }

    public final void onFragmentViewCreated(Fragment f, View v, boolean d) {
        Fragment h = ((FragmentManager) primary).囍;
        // The view argument passes through to the forwarded call unchanged.
        if (h != null) h.ش().籦.onFragmentViewCreated(f, v, true);
        Iterator it = ((CopyOnWriteArrayList) secondary).iterator();
        if (it.hasNext()) if (it.next() == null) {
            if (d) {
                throw null;
            } else {
                throw null;
            }
        } else Assertions.fail();
    }

    public final void onFragmentStopped(Fragment f, boolean d) {
        Scope2 hostContext = ((FragmentManager) primary).ش.蘙;
        Fragment h = ((FragmentManager) primary).囍;
        if (h != null) h.ش().籦.onFragmentStopped(f, true);
        Iterator it = ((CopyOnWriteArrayList) secondary).iterator();
        if (it.hasNext()) if (it.next() == null) {
            if (d) {
                throw null;
            } else {
                throw null;
            }
        } else Assertions.fail();
    }

    public final void onFragmentPaused(Fragment f, boolean d) {
        Fragment h = ((FragmentManager) primary).囍;
        if (h != null) h.ش().籦.onFragmentPaused(f, true);
        Iterator it = ((CopyOnWriteArrayList) secondary).iterator();
        if (it.hasNext()) if (it.next() == null) {
            if (d) {
                throw null;
            } else {
                throw null;
            }
        } else Assertions.fail();
    }

    @Override
    public final void onDestroyAction(ActionBarBase m) {
        ((ActionCallback) primary).onDestroyAction(m);
        // Teardown runs after the wrapped callback has finished, reading the activity delegate in
        // secondary.
        ActivityDelegate aaDelegate = (ActivityDelegate) secondary;
        // A pending hide runnable is removed from the decor view so it cannot run after the mode
        // ends.
        if (aaDelegate.hideTask != null) {
            aaDelegate.window.getDecorView().removeCallbacks(aaDelegate.hideRunnable);
        }
        if (aaDelegate.actionModeView != null) {
            ViewAnimator previous = aaDelegate.currentAnimator;
            // A running animator is cancelled before the fade-out replaces it, so two animations
            // never drive the same view.
            if (previous != null) {
                previous.cancel();
            }
            ViewAnimator animator = ViewCompat.createAnimator(aaDelegate.actionModeView);
            animator.setAlpha(0f);
            aaDelegate.currentAnimator = animator;
            animator.setListener(new ActionModeListener(this, (byte) 2));
        }
        // The support callback gets the ending mode before the field is cleared; clearing first
        // would pass it null.
        aaDelegate.supportCallback.onSupportActionModeFinished(aaDelegate.actionMode);
        aaDelegate.actionMode = null;
        View decor = aaDelegate.decorView;
        WeakHashMap wmap = ViewCompat.viewMap;
        decor.requestApplyInsets();
        aaDelegate.updateState();
    }

    public final void onFragmentViewDestroyed(Fragment f, boolean d) {
        Fragment h = ((FragmentManager) primary).囍;
        if (h != null) h.ش().籦.onFragmentViewDestroyed(f, true);
        Iterator it = ((CopyOnWriteArrayList) secondary).iterator();
        if (it.hasNext()) if (it.next() == null) {
            if (d) {
                throw null;
            } else {
                throw null;
            }
        } else Assertions.fail();
    }

    /**
     * Performs one read step for the request in primary into the buffer in secondary; data posts
     * an onReadCompleted task with the same buffer, while -1 or a missing channel closes the
     * channel and finishes the request.
     */
    @Override
    public final void onFinished() {
        try {
            RequestState self = (RequestState) primary;
            ByteBuffer buffer = (ByteBuffer) secondary;
            ReadableByteChannel channel = self.channel;
            CronetExecutor reactor = self.executor;
            int bytesRead;
            if (channel != null) {
                // The counter rises only when a real read is attempted.
                self.readCount++;
                bytesRead = channel.read(buffer);
            } else {
                bytesRead = -1;
            }
            if (bytesRead != -1) {
                reactor.startRequest(new MultiTypeHolder4((byte) 12, reactor, self.stream, buffer, false), "onReadCompleted");
                return;
            }
            Channel openChannel = self.channel;
            if (openChannel != null) {
                openChannel.close();
            }
            // Moving status from 5 to 7 succeeds only once, so disconnect and success are
            // dispatched once; if status is not 5, neither task runs.
            if (self.status.compareAndSet(5, 7)) {
                self.execute(new DisconnectTask(self, (byte) 0), "fireDisconnect");
                reactor.executeWithTrace(new ResponseDispatchTask(reactor, self.stream, (byte) 0), "onSucceeded");
            }
        } catch (Throwable e) {
            // Checked exceptions from read or close leave unchecked through rethrow.
            throw rethrow(e);
        }
    }

    public final void onFragmentSaveInstanceState(Fragment f, Bundle bundle, boolean d) {
        Fragment h = ((FragmentManager) primary).囍;
        // The bundle passes through to the forwarded call unchanged.
        if (h != null) h.ش().籦.onFragmentSaveInstanceState(f, bundle, true);
        Iterator it = ((CopyOnWriteArrayList) secondary).iterator();
        if (it.hasNext()) if (it.next() == null) {
            if (d) {
                throw null;
            } else {
                throw null;
            }
        } else Assertions.fail();
    }

    public final void onFragmentDestroyed(Fragment f, boolean d) {
        Fragment h = ((FragmentManager) primary).囍;
        if (h != null) h.ش().籦.onFragmentDestroyed(f, true);
        Iterator it = ((CopyOnWriteArrayList) secondary).iterator();
        if (it.hasNext()) if (it.next() == null) {
            if (d) {
                throw null;
            } else {
                throw null;
            }
        } else Assertions.fail();
    }

    /**
     * Accepts only 16 or 32; e.g. 24 throws InvalidAlgorithmParameterException with that size in
     * the message, and primary keeps its earlier value.
     */
    public final void setKeySize(int size) throws InvalidAlgorithmParameterException {
        if (size != 16 && size != 32) {
            throw new InvalidAlgorithmParameterException(
                    String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", size));
        }
        primary = size;
    }

    @Override
    public final boolean onItemSelected(ActionBarBase m, MenuItem item) {
        return ((ActionCallback) primary).onItemSelected(m, item);
    }

    /**
     * Both the size in primary and the variant in secondary must be set; a missing one is reported
     * through throwGeneralSecurity, and the null return after it runs only if that call returns.
     */
    public final KeyParams buildKeyParams() {
        Integer integer = (Integer) primary;
        if (integer == null) {
            JavaCompat.throwGeneralSecurity("Key size is not set");
            return null;
        }
        if (secondary == null) {
            JavaCompat.throwGeneralSecurity("Variant is not set");
            return null;
        }
        return new KeyParams(integer, (KeyVariant) secondary);
    }

    public final ConsentFlow createConsentFlow(Activity activity, Activity2 listener) {
        MultiChecker checker = new MultiChecker((Application) primary, (byte) 5);
        // When the build check fails, support still holds if the key derived from the checker's
        // context is in its first list.
        boolean supported = BuildChecker.isSupported();
        if (!supported) {
            Context context = (Context) checker.second;
            String id = DurationKt.getKey(context);
            supported |= ((ArrayList) checker.first).contains(id);
        }
        BooleanHolder flag = new BooleanHolder();
        flag.value = supported;
        // The factory receives this holder, the activity, the boxed flag and the listener.
        ConsentRequestFactory factory = new ConsentRequestFactory(this, activity, flag, listener);
        return ConsentRequestFactory.buildConsentParams(factory);
    }

    @Override
    public final boolean isDone() {
        // Reports done when there is no active task or it has no callback; otherwise the callback
        // decides.
        ActiveTask task = getActiveTask();
        ActiveTask activeTask = task;
        if (activeTask != null) {
            Callback cb = activeTask.callback;
            if (cb != null) {
                return cb.isDone();
            }
        }
        return true;
    }

    public final void onFragmentDetached(Fragment f, boolean d) {
        Fragment h = ((FragmentManager) primary).囍;
        if (h != null) h.ش().籦.onFragmentDetached(f, true);
        Iterator it = ((CopyOnWriteArrayList) secondary).iterator();
        if (it.hasNext()) if (it.next() == null) {
            if (d) {
                throw null;
            } else {
                throw null;
            }
        } else Assertions.fail();
    }

    public final void handleResponse(ResponseDetails r, ArrayList source) {
        boolean matches = EventFilter.matches(r);
        ResponseDispatcher dispatcher = (ResponseDispatcher) secondary;
        // Matching responses are posted with their source list; others go straight to the stored
        // callback.
        if (matches) {
            dispatcher.post(new WindowRunnable(this, r, source, (byte) 13));
        } else {
            com.lorsaza.gphone.acc.wnd.LicCheckCallback callback = dispatcher.callback;
            if (callback != null) {
                callback.onResult(r, null);
                // Clearing after one delivery means later non-matching responses find no callback
                // and are dropped.
                dispatcher.callback = null;
            }
        }
    }

    @Override
    public final boolean canRetry(ContextPair request) {
        ActiveTask task = getActiveTask();
        ActiveTask activeTask = task;
        Callback cb = null;
        if (activeTask != null) {
            cb = activeTask.callback;
        }
        // Returns true when there is no active task, no callback, or the callback is done; only a
        // running callback is asked.
        if (cb != null) {
            if (!cb.isDone()) {
                boolean result;
                TraceSpan snapshot = WidgetCacheWorkerHelper.currentSnapshot();
                Function1 finisher = null;
                if (snapshot != null) {
                    finisher = snapshot.getFinisher();
                }
                // The current trace snapshot is swapped out while the check runs and restored
                // afterwards on both the normal and the exception path; the exception is rethrown
                // after restoring.
                TraceSpan replaced = WidgetCacheWorkerHelper.unwrapSnapshot(snapshot);
                try {
                    result = cb.check(request);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        WidgetCacheWorkerHelper.applySnapshot(snapshot, replaced, finisher);
                    }
                }
                WidgetCacheWorkerHelper.applySnapshot(snapshot, replaced, finisher);

                return result;
            }
        }
        return true;
    }

    /**
     * Two lookups: the key in primary to a LayoutNode through nodesByKey, then that node to its
     * task through tasksByNode; a key with no node gives null.
     */
    public final ActiveTask getActiveTask() {
        ActionRunner ar = (ActionRunner) secondary;
        ActionRunner ar_final = ar;
        LayoutNode n = (LayoutNode)ar_final.nodesByKey.get(primary);
        LayoutNode node = n;
        if (node != null) {
            ActiveTask task = (ActiveTask) ar.tasksByNode.get(node);
            ActiveTask t = task;
            return t;
        }
        return null;
    }

    public final void dispatchDirtyNodes() {
        ObjectArrayBuffer queue = (ObjectArrayBuffer) primary;
        Object[] elements = queue.elements;
        int size = queue.size;
        ByteTagged comparator = ByteTagged.INSTANCE;
        // Only the first size elements are sorted, using the ByteTagged comparator.
        Arrays.sort(elements, 0, size, (Comparator)(Object) comparator);
        int n = queue.size;
        LayoutNode[] buf = (LayoutNode[]) secondary;
        // The scratch array is reused across calls and grown to max(16, n) when too small, e.g. n
        // = 20 allocates 20 slots and n = 3 allocates 16.
        if (buf == null || buf.length < n) buf = new LayoutNode[Math.max(16, n)];
        // While dispatching, secondary is null, so a nested call allocates its own array instead
        // of overwriting this one.
        secondary = null;
        for (int i = 0; i < n; i++) ((Object[]) buf)[i] = queue.elements[i];
        // Clearing before dispatch keeps nodes queued during this pass for the next call.
        queue.clear();
        // Nodes are handled from the end of the sorted order, e.g. n = 3 visits indexes 2, 1, 0;
        // each slot is nulled afterwards so the array holds no nodes between calls.
        for (int j = n - 1; j > -1; j--) {
            LayoutNode node = buf[j];
            if (node.dirty) {
                dispatchNode(node);
            }
            buf[j] = null;
        }
        secondary = buf;
    }
}
