/*
 * Drives ad loading for one view populator by walking a list of event types; only type 5 starts a
 * load, and other types are skipped. startLoad first requires valid consent. It then either posts
 * a cached result after 10 ms, posts the type and time after 1000 ms while the cache is still
 * loading, or creates a FailableTask with this loader as its listener. Results and failures reach
 * the weakly held ViewPopulator together with the weakly held view. release takes the pending task
 * out of the shared queue, removes the posted callbacks and marks the loader destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public abstract class PopulatingAdLoader implements ResultListener {
    /**
     * Weak references let the populator and the view be collected, and every read checks both the
     * reference and its referent for null.
     */
    public WeakReference populatorRef;
    public final int adType;
    public WeakReference viewRef;
    /**
     * Set only by release and never cleared; once it is true, no further load starts and no result
     * reaches the populator.
     */
    public boolean destroyed;
    public AdCache cacheStore;

    /**
     * Position in eventTypes of the next type to consume; release sets it to the list size so that
     * nothing is left.
     */
    public int nextIndex;
    public ArrayList eventTypes;

    public final Class contextClass;
    public final Context appContext;

    public AdPayload listener;
    /**
     * Created together with cacheStore in getCache and null until then; primary carries cached
     * results, and secondary carries the deferred type and timestamp.
     */
    public TaskHolder2 timeoutTasks;
    public FailableTask pendingRequest;

    public PopulatingAdLoader(Context context, boolean prioritize, int adType, ViewPopulator viewPopulator) {
        this.populatorRef = new WeakReference<>(viewPopulator);
        this.adType = adType;
        this.destroyed = false;
        this.contextClass = context.getClass();
        // Falls back to Logger6.getInstance() when the context has no application context.
        this.appContext = context.getApplicationContext() == null ? Logger6.getInstance() : context.getApplicationContext();
    }

    // Cleans up the pending requests.
    public final void release() {
        if (this.pendingRequest != null) {
            final var request = this.pendingRequest;

            // Find this request's entry in the shared queue, recycle it and remove it.
            synchronized (SharedQueue.lock) {
                // The search runs under SharedQueue.lock. A tail that changed, or an empty slot
                // inside the head-to-tail range, is reported as a ConcurrentModificationException.
                final var queue = SharedQueue.queue;
                int index = queue.head;
                int tail = queue.tail;
                while (index != tail) {
                    if (index == tail) {
                        throw new NoSuchElementException();
                    }

                    final var elements = queue.elements;
                    final var got = elements[index];
                    if (queue.tail != tail || got == null) {
                        throw new ConcurrentModificationException();
                    }

                    // Masking with length - 1 wraps the index when capacity is a power of two:
                    // with 8 slots, index 7 moves to (7 + 1) & 7 = 0.
                    int next = elements.length - 1 & index + 1;
                    final var entry = (ArrayDeque2) got;
                    // Entries are matched by calling equals on their state against the pending
                    // request, and only the first match is removed.
                    if (!entry.state.equals(request)) {
                        index = next;
                        continue;
                    }

                    // The fields are cleared before the entry returns to the pool, so a reused
                    // entry carries no old request.
                    entry.state = null;
                    entry.info = null;
                    ArrayDeque2.DEFAULT_POOL.recycle(entry);

                    if (index < 0) {
                        throw new IllegalStateException();
                    }

                    if (queue.delete(index)) {
                        int length = queue.elements.length;
                    }
                    break;
                }
            }

            this.pendingRequest = null;
        }
        // Both posted callbacks are removed from the handler and the target reference is cleared;
        // timeoutTasks is null here if getCache never ran.
        if (this.timeoutTasks != null) {
            final var handler = SchedulerHolder.handler;
            handler.removeCallbacks2((CacheKey) this.timeoutTasks.primary);
            handler.removeCallbacks2((CacheKey) this.timeoutTasks.secondary);
            ((WeakReference) this.timeoutTasks.target).clear();
        }

        // Requires eventTypes to have been set by setTypeQueue, and the new index leaves
        // advanceQueue nothing to consume.
        this.nextIndex = this.eventTypes.size();

        if (this.viewRef != null) {
            this.viewRef.clear();
            this.viewRef = null;
        }

        if (this.populatorRef != null) {
            this.populatorRef.clear();
            this.populatorRef = null;
        }

        this.destroyed = true;
    }

    @Override
    public final void onResult(AdPayload result) {
        this.listener = result;
        this.pendingRequest = null;
        if (!this.destroyed) {
            // Another queued type 5 starts a new load and holds the populator back; only when the
            // queue starts no load does the populator get the view with a null result. Example:
            // with types [5, 3], the first result consumes 3, starts nothing and triggers
            // Populate.
            if (!this.advanceQueue()) {
                ViewPopulator viewPopulator = this.populatorRef != null ? (ViewPopulator) this.populatorRef.get() : null;
                if (viewPopulator != null) {
                    View view = this.viewRef != null ? (View) this.viewRef.get() : null;
                    viewPopulator.Populate(this.adType, view, null);
                }
            }
        }
    }

    public final AdCache getCache() {
        if (this.cacheStore == null) {
            this.cacheStore = new AdCache(this);
            this.timeoutTasks = new TaskHolder2(this);
        }
        return this.cacheStore;
    }

    public final boolean advanceQueue() {
        // Each call consumes exactly one entry. A type other than 5 is skipped and still returns
        // false, so with [3, 5] setTypeQueue starts nothing and the 5 waits for the next
        // advanceQueue call.
        if (!this.destroyed && this.nextIndex < this.eventTypes.size()) {
            int next = (Integer) this.eventTypes.get(this.nextIndex);
            ++this.nextIndex;
            if (next == 5) {
                this.startLoad(next, false);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onFailure(AdResult result) {
        // A failure goes to the populator at once without advancing the queue, so the remaining
        // types stay unconsumed.
        this.pendingRequest = null;
        if (!this.destroyed) {
            ViewPopulator viewPopulator = this.populatorRef != null ? (ViewPopulator) this.populatorRef.get() : null;
            if (viewPopulator != null) {
                View view = this.viewRef != null ? (View) this.viewRef.get() : null;
                viewPopulator.Populate(this.adType, view, result);
            }
        }
    }

    public abstract String getCacheKey(Context context, Class cls, int i);

    public final void setTypeQueue(ArrayList eventList) {
        if (this.destroyed) return;

        this.eventTypes = eventList;
        this.nextIndex = 0;
        this.advanceQueue();
    }

    public final void startLoad(int eventType, boolean async) {
        // Without valid consent nothing is posted or requested, and the populator is not told.
        if (!ConsentUtils.hasValidConsent()) return;

        // Only type 5 consults the cache; any other type goes straight to a new FailableTask
        // created with false.
        if (eventType == 5) {
            final var cacheKey = this.getCacheKey(this.appContext, this.contextClass, eventType);
            // getCache must run before timeoutTasks is read below, because getCache creates it.
            final var cache = this.getCache();

            AdResult result;
            // With async set, the cache is read only when AdCache.isValid accepts the key;
            // otherwise it is read directly.
            if (async) {
                result = AdCache.isValid(cacheKey) ? cache.get(cacheKey) : null;
            } else {
                result = cache.get(cacheKey);
            }

            if (result != null) {
                final var handler = SchedulerHolder.handler;
                final var primary = (CacheKey) this.timeoutTasks.primary;
                handler.removeCallbacks2(primary);
                handler.postDelayed2(primary, result, 10L);
                return;
            }

            boolean loading;
            synchronized (cache) {
                // The flag is read under the cache's own monitor.
                loading = cache.loading;
            }

            if (loading) {
                final var tasks = this.timeoutTasks;
                long now = System.currentTimeMillis();
                final var handler = SchedulerHolder.handler;
                final var secondary = (CacheKey) tasks.secondary;
                handler.removeCallbacks2(secondary);
                // While the cache is busy, the type and the current time go to secondary after
                // 1000 ms instead of starting a second request.
                handler.postDelayed2(secondary, new IntLongPair(eventType, now), 1000L);
                return;
            }
        }

        // The request is kept so that release can find it in the shared queue and remove it.
        this.pendingRequest = new FailableTask(this.getCacheKey(this.appContext, this.contextClass, eventType), eventType == 5, this);
    }
}
