/*
 * Routes Android Handler messages to one of several owners, chosen by the type byte fixed at
 * construction. The target object is cast to the class that type expects, and msg.what picks the
 * action. The types cover cleaner-task progress, window updates after clearing call logs, history
 * or everything, an image request dispatcher that tracks pending, paused and replay targets, a
 * statistics counter, and a few single-action owners. handleMessage runs on the looper the handler
 * was built with. Codes a branch does not know are ignored, passed to the base Handler, or
 * reposted to ImageLoader.mainThreadHandler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorsaza.gphone.acc.CallCleaner.CallCleanerWnd;
import com.lorsaza.gphone.acc.HistoryCleaner.HistoryCleanerWnd;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.widget.WidgetProvider;
import com.lorsaza.gphone.acc.wnd.ClearAllWnd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DispatchHandler extends Handler {

    public static DispatchHandler instance;

    // Selects which kind of owner the target is and how messages are handled
    public final byte type;
    /**
     * Owner the messages act on. Its runtime class must match what handleMessage casts to for this
     * type: a LinkedBlockingQueue for 0, a CleanerTask for 1, a DispatcherHub for 5, a
     * StatsCollector for any type outside 0–8, and so on. Otherwise the first message throws a
     * ClassCastException.
     */
    public final Object target;

    /**
     * Builds a type-0 handler bound to the main looper, with a fresh empty queue as its target, so
     * code 794631 finds nothing to report until something is added to that queue.
     */
    public DispatchHandler() {
            super(Looper.getMainLooper());
            this.type = 0;
            this.target = new LinkedBlockingQueue();
        }


    public DispatchHandler(Looper looper, Object target, byte type) {
        super(looper);
        this.target = target;
        this.type = type;
    }

    /**
     * Uses the no-argument Handler constructor, so it binds to the calling thread's Looper;
     * Android throws if that thread has none.
     */
    public DispatchHandler(Object target, byte type) {
        super();
        this.target = target;
        this.type = type;
    }

    /**
     * Same as the (Looper, Object, byte) constructor with the first two arguments swapped.
     */
    public DispatchHandler(Object target, Looper looper, byte type) {
        super(looper);
        this.target = target;
        this.type = type;
    }

    @Override  // android.os.Handler
    public final void handleMessage(Message msg) {
        // Dispatch is two-level: type picks how target is cast, then msg.what picks the action
        // within that branch.
        switch(this.type) {
            case 0: {
                // Any message carrying an object is reported through Errors.handle, whatever its
                // code.
                if (msg.obj == null) {
                    int what = msg.what;
                    if (what == -1040157475) {
                        throw null;
                    }
                    if (what == -1040155167) {
                        throw null;
                    }
                    // Only 794631 is handled here; other codes go to Handler's own handleMessage,
                    // which does nothing.
                    if (what != 794631) {
                        super.handleMessage(msg);
                    }
                    else {
                        LinkedBlockingQueue queue = (LinkedBlockingQueue) this.target;
                        // peek leaves the head item in the queue and only checks it for null
                        // through getClass, so a later 794631 message reports again.
                        if (!queue.isEmpty()) {
                            queue.peek().getClass();
                            Errors.handle();
                        }

                    }
                } else {
                    Errors.handle();
                }
                return;
            }
            case 1: {
                // Progress messages from a CleanerTask run: 10 and 11 bracket a history pass, 21
                // and 22 a call-log pass, and 1 aborts.
                CleanerTask task = (CleanerTask) this.target;
                AppBase app = task.app;
                int what = msg.what;
                switch (what) {
                    case 1: {
                        task.fail("clear cache interrupted");
                        return;
                    }
                    case 10: {
                        LogFacade.isAllowed(app, "start to clear history");
                        // Stores the current free bytes in task.availSize as a baseline before the
                        // pass, then bumps counter and moves the task on with next().
                        LogFacade.isAllowed(app, "cur avail size " + AppUtils4.formatByteSize(2, task.availSize = SystemCompat.getFreeStorageBytes(), false));
                        task.counter++;
                        task.next();
                        return;
                    }
                    case 11: {
                        int selected = msg.arg1;
                        task.clearingHistory = false;
                        // A negative arg1 skips only the count log line; the pass still finishes.
                        if (selected >= 0) {
                            LogFacade.isAllowed(app, String.valueOf(selected) + " app(s) selected");
                        }

                        LogFacade.isAllowed(app, "clear history finished");
                        task.done();
                        task.setRunning(false);
                        return;
                    }
                    case 21: {
                        LogFacade.isAllowed(app, "start to clear call log");
                        LogFacade.isAllowed(app, "cur avail size " + AppUtils4.formatByteSize(2, task.availSize = SystemCompat.getFreeStorageBytes(), false));
                        task.counter++;
                        task.next();
                        return;
                    }
                    case 22: {
                        // The count arrives as a String in obj, unlike code 11 which uses arg1; a
                        // null value skips only the log line.
                        String selected = (String) msg.obj;
                        task.running = false;
                        if (selected != null) {
                            LogFacade.isAllowed(app, selected.concat(" log(s) selected"));
                        }

                        LogFacade.isAllowed(app, "clear call finished");
                        task.done();
                        task.setRunning(false);
                        return;
                    }
                    default: {
                        return;
                    }
                }
            }
            case 2: {
                ((BaseMainWnd) this.target).finish();
                return;
            }
            case 3: {
                CallCleanerWnd wnd = (CallCleanerWnd) this.target;
                // Code 100 only shows a message. Code 101 reports how much storage the call-log
                // clear freed, then always refreshes the window, even when the window is no longer
                // valid.
                if(msg.what == 100) {
                    CoroutineDelayer.showMessage(wnd, 2131886313, 0);
                }
                else if(msg.what == 101) {
                    int flag = CallCleanerWnd.NO_FLAG;
                    if(!wnd.IsWndInvalid()) {
                        // freed is clamped so it is never below startSize, making the difference
                        // zero rather than negative when free space shrank. With startSize
                        // 1,000,000 and 1,250,000 now free, freed is 250,000 and the share 25;
                        // with 900,000 free it becomes 0.
                        long freed = SystemCompat.getFreeStorageBytes();
                        if(freed >= wnd.startSize) {
                        }
                        else {
                            freed = wnd.startSize;
                        }

                        freed -= wnd.startSize;
                        // The percentage is computed in float as freed * 100 / startSize and
                        // passed with the formatted size into the string resource.
                        NativeBannerAdProvider.showErrorDialog(wnd, wnd.getString(2131886359, new Object[]{AppUtils4.formatByteSize(2, freed, false), ((float)freed) * 100f / ((float)wnd.startSize)}));
                    }
                    wnd.refresh();
                }

                return;
            }
            case 4: {
                ClearAllWnd wnd = (ClearAllWnd) this.target;
                Random random = AppBase.random;
                ServiceLocator locator = ServiceLocator.getInstance();
                AppSettings settings = locator.cache;
                if(settings == null) {
                    settings = null;
                }

                switch(msg.what) {
                    case 101: {
                        // Code 101 shows the status text; 0 is View.VISIBLE.
                        wnd.statusText.setText(2131886335);
                        wnd.statusText.setVisibility(0);
                        return;
                    }
                    case 102: {
                        String action = ClearAllWnd.ACTION_CLEAR_ALL_FINISHED;
                        wnd.refreshItem(1);
                        wnd.canClear = true;
                        wnd.isClearing = false;
                        // 4 is View.INVISIBLE, which hides the text but keeps its space in the
                        // layout.
                        wnd.statusText.setVisibility(4);
                        wnd.clearButton.setEnabled(true);
                        wnd.listView.invalidateViews();
                        wnd.updateClearButton();
                        WidgetProvider.refreshAllWidgets(wnd, false);
                        // The size-history save starts on the background context only when both
                        // API checks and the feature gate pass; stopRefreshing runs either way.
                        if (ApiLevelChecker.isSupported()) {
                            AppScope scope = AppScope.INSTANCE;
                            if (ApiLevelChecker.isSupported()) {
                                String prefKey = PrefsWnd.PREF_KEY;
                                if (FeatureGate.isEnabled()) {
                                    BuildersKt.launch(scope, TaskContexts.BACKGROUND, CoroutineStart.DEFAULT, new SaveSizeHistoryTask(0L, wnd, null));
                                }
                            }
                        }
                        wnd.stopRefreshing();
                        return;
                    }
                    case 104: {
                        ClearListener listener = wnd.loaderCallbacks;
                        // Code 104 passes the key set of runningPackages, a ConcurrentHashMap, so
                        // apply sees a live view of that map rather than a snapshot.
                        settings.apply(wnd, null, ((ConcurrentHashMap) settings.runningPackages).keySet(), listener);
                        return;
                    }
                    default: {
                        return;
                    }
                }
            }
            case 5: {
                int what = msg.what;
                switch (what) {
                    case 1: {
                        // Code 1 submits the target with true as the second argument; code 9
                        // resubmits replay targets with false.
                        ImageTarget imageTarget = (ImageTarget) msg.obj;
                        ((DispatcherHub) this.target).submitTarget(imageTarget, true);
                        break;
                    }
                    case 2: {
                        ImageTarget imageTarget = (ImageTarget) msg.obj;
                        // Code 2 detaches a target from every place the hub may hold it: the
                        // pending task under its key, the paused map if its tag is paused, and the
                        // replay map.
                        DispatcherHub hub = (DispatcherHub) this.target;
                        hub.getClass();
                        String key = imageTarget.key;
                        RequestTask pending = (RequestTask) hub.pendingByKey.get(key);
                        if (pending != null) {
                            pending.accept(imageTarget);
                            // A task is removed only if it reports isDone after accepting this
                            // target; otherwise it stays pending for its other targets.
                            if (pending.isDone()) {
                                hub.pendingByKey.remove(key);
                                imageTarget.loader.getClass();
                            }
                        }
                        if (hub.keysSet.contains(imageTarget.self)) {
                            hub.pendingByTarget.remove(imageTarget.getTargetView());
                            imageTarget.loader.getClass();
                        }
                        ImageTarget removed = (ImageTarget) hub.targetMap.remove(imageTarget.getTargetView());
                        if (removed != null) {
                            removed.loader.getClass();
                        }
                        break;
                    }
                    case 4: {
                        // Code 4 delivers a finished load: the bitmap goes into the memory cache,
                        // the task leaves pendingByKey and is passed to complete.
                        RequestTask task = (RequestTask) msg.obj;
                        DispatcherHub hub = (DispatcherHub) this.target;
                        hub.getClass();
                        task.getClass();
                        BitmapCache cache = hub.memCache;
                        String key = task.key;
                        Bitmap bitmap = task.bitmap;
                        cache.getClass();
                        // With no key or no bitmap, the problem is logged and the task is neither
                        // cached nor completed, so it stays in pendingByKey.
                        if(key == null || bitmap == null) {
                            Errors.log("key == null || bitmap == null");
                            return;
                        }
                        else {
                            // size tracks the summed bitmap sizes. The new bitmap is added, and if
                            // put replaced an entry under the same key, that entry's size is taken
                            // off again. For example, replacing a 40,000-byte entry with a
                            // 60,000-byte one raises size by 20,000.
                            synchronized(cache) {
                                cache.size += ColorUtils2.getBitmapSize(bitmap);
                                Bitmap previous = (Bitmap) ((LinkedHashMap) cache.delegate).put(key, bitmap);
                                if(previous != null) {
                                    cache.size -= ColorUtils2.getBitmapSize(previous);
                                }
                            }

                            // Trimming runs after the lock is released, against the limit held in
                            // cache.offset.
                            cache.trimToSize(cache.offset);
                            hub.pendingByKey.remove(task.key);
                            hub.complete(task);
                            task.request.getClass();
                            return;
                        }
                    }
                    case 5: {
                        // Code 5 decides what to do with a failed attempt: drop it, fail it, fail
                        // it and queue it for replay, or resubmit it.
                        RequestTask task = (RequestTask) msg.obj;
                        DispatcherHub hub = (DispatcherHub) this.target;
                        hub.getClass();
                        Future future = task.future;
                        // A cancelled task is dropped silently; no error is reported.
                        if (future != null && future.isCancelled()) {
                            break;
                        }
                        // A shut-down executor can't take the task, so it fails without replay.
                        if (hub.executor.isShutdown()) {
                            hub.performError(task, false);
                            break;
                        }
                        NetworkInfo info = null;
                        // Network state is read only when the hub scans network changes. Otherwise
                        // info stays null, connected is false, and shouldRetry is asked with null.
                        if (hub.scansNetworkChanges) {
                            info = ((ConnectivityManager) hub.context.getSystemService("connectivity"))
                                    .getActiveNetworkInfo();
                        }
                        boolean connected = info != null && info.isConnected();
                        int retries = task.retryCount;
                        boolean shouldRetry;
                        // Each retry uses up one count before the source handler is asked:
                        // retryCount 2 becomes 1 and the handler decides; at 0 no retry is tried
                        // and the count stays 0.
                        if (retries > 0) {
                            task.retryCount = retries - 1;
                            shouldRetry = task.sourceHandler.shouldRetry(info);
                        } else {
                            shouldRetry = false;
                        }
                        SourceHandler sourceHandler = task.sourceHandler;
                        sourceHandler.getClass();
                        // Only tasks whose source is a NetworkSourceHandler can be replayed once
                        // connectivity returns.
                        boolean replayable = sourceHandler instanceof NetworkSourceHandler;
                        boolean scansNetwork = hub.scansNetworkChanges;
                        // Out of retries or refused by the handler: the task fails, and is queued
                        // for replay only when the hub scans the network and the source is
                        // replayable.
                        if (!shouldRetry) {
                            boolean willReplay = scansNetwork && replayable;
                            hub.performError(task, willReplay);
                            if (willReplay) {
                                hub.markForReplay(task);
                            }
                            break;
                        }
                        // No connection: fail now and replay once the network is back
                        if (scansNetwork && !connected) {
                            hub.performError(task, replayable);
                            if (replayable) {
                                hub.markForReplay(task);
                            }
                            break;
                        }
                        task.request.getClass();
                        // Prefetch actions get bit 1 of flags set before they are resubmitted.
                        if (task.action instanceof PrefetchAction) {
                            task.flags |= 1;
                        }
                        // Storing the new future lets the cancel check at the top of this branch
                        // see the latest attempt.
                        task.future = hub.executor.submit(task);
                        break;
                    }
                    case 6: {
                        RequestTask task = (RequestTask) msg.obj;
                        ((DispatcherHub) this.target).performError(task, false);
                        return;
                    }
                    case 7: {
                        DispatcherHub hub = (DispatcherHub) this.target;
                        hub.getClass();
                        // Code 7 hands over the batch: a copy goes out as code 8 on hub.handler
                        // and the live list is cleared. Tasks added afterwards start the next
                        // batch and don't change the list already sent.
                        ArrayList batch = new ArrayList<RequestTask>(hub.batch);
                        hub.batch.clear();
                        Handler handler = hub.handler;
                        handler.sendMessage(handler.obtainMessage(8, batch));
                        if (!batch.isEmpty()) {
                            ((RequestTask) batch.get(0)).request.getClass();
                        }
                        break;
                    }
                    case 9: {
                        // Code 9 reacts to a connectivity change: it resizes the executor's thread
                        // count, then replays held targets.
                        NetworkInfo info = (NetworkInfo) msg.obj;
                        DispatcherHub hub = (DispatcherHub) this.target;
                        ConnectivityCallback executor = hub.executor;
                        if (executor != null) {
                            if (info != null && info.isConnectedOrConnecting()) {
                                int networkType = info.getType();
                                if (networkType == 0) {
                                    // Mobile network: the level depends on the subtype
                                    switch (info.getSubtype()) {
                                        // Subtypes 1 and 2 (Android's GPRS and EDGE) get one
                                        // thread; 3–6 and 12 (UMTS, CDMA and EVDO variants) get
                                        // two; any other mobile subtype gets three.
                                        case 1:
                                        case 2: {
                                            executor.adjustThreadCount(1);
                                            break;
                                        }
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 12: {
                                            executor.adjustThreadCount(2);
                                            break;
                                        }
                                        default: {
                                            executor.adjustThreadCount(3);
                                            break;
                                        }
                                    }
                                }
                                else if ((networkType != 1) && (networkType != 6) && (networkType != 9)) {
                                    executor.adjustThreadCount(3);
                                }
                                else {
                                    executor.adjustThreadCount(4);
                                }
                            } else {
                                // No network, or one that is not connected or connecting, falls
                                // back to three threads.
                                executor.adjustThreadCount(3);
                            }
                        }

                        // Targets in targetMap are resubmitted only when fully connected, not
                        // merely connecting. Each is removed through the iterator before
                        // submitTarget, so the map empties as it is walked.
                        if ((info != null && (info.isConnected())) && !hub.targetMap.isEmpty()) {
                            Iterator iterator = hub.targetMap.values().iterator();
                            while (iterator.hasNext()) {
                                ImageTarget imageTarget = (ImageTarget) iterator.next();
                                iterator.remove();
                                imageTarget.loader.getClass();
                                hub.submitTarget(imageTarget, false);
                            }
                        }
                        break;
                    }
                    case 10: {
                        ((DispatcherHub) this.target).getClass();
                        break;
                    }
                    case 11: {
                        // Code 11 pauses a tag; only the first pause of a tag, when add returns
                        // true, does any work.
                        Object tag = msg.obj;
                        DispatcherHub hub = (DispatcherHub) this.target;
                        if(hub.keysSet.add(tag)) {
                            // Each pending task's single target and joined targets carrying this
                            // tag are passed to accept and parked in pendingByTarget, keyed by
                            // their view. A task with neither kind of target is skipped.
                            Iterator iterator = hub.pendingByKey.values().iterator();
                            while(iterator.hasNext()) {
                                RequestTask task = (RequestTask) iterator.next();
                                task.request.getClass();
                                ImageTarget single = task.target;
                                ArrayList joined = task.targets;
                                boolean hasJoined = joined != null && !joined.isEmpty();
                                if(single == null) {
                                    if(!hasJoined) {
                                        continue;
                                    }
                                }
                                else if(single.self.equals(tag)) {
                                    task.accept(single);
                                    hub.pendingByTarget.put(single.getTargetView(), single);
                                }

                                if(hasJoined) {
                                    // Walking joined from the end keeps the remaining indexes
                                    // valid if accept removes that target from the list.
                                    for(int index = joined.size() - 1; index >= 0; --index) {
                                        ImageTarget other = (ImageTarget) joined.get(index);
                                        if(other.self.equals(tag)) {
                                            task.accept(other);
                                            hub.pendingByTarget.put(other.getTargetView(), other);
                                        }
                                    }
                                }

                                // A task that is done once its paused targets are taken out is
                                // removed through the iterator, the only removal allowed during
                                // the walk.
                                if(task.isDone()) {
                                    iterator.remove();
                                }
                            }
                        }
                        break;
                    }
                    case 12: {
                        // Code 12 resumes a tag. It acts only if the tag was paused, collects and
                        // removes every parked target carrying it, and sends them together as code
                        // 13.
                        Object tag = msg.obj;
                        DispatcherHub hub = (DispatcherHub) this.target;
                        if(hub.keysSet.remove(tag)) {
                            Iterator iterator = hub.pendingByTarget.values().iterator();
                            ArrayList resumed = null;
                            while(iterator.hasNext()) {
                                ImageTarget imageTarget = (ImageTarget) iterator.next();
                                if(imageTarget.self.equals(tag)) {
                                    if(resumed == null) {
                                        resumed = new ArrayList();
                                    }

                                    resumed.add(imageTarget);
                                    iterator.remove();
                                }
                            }

                            // When no parked target matches, nothing is sent.
                            if(resumed == null) {
                                return;
                            }

                            hub.handler.sendMessage(hub.handler.obtainMessage(13, resumed));
                        }
                        break;
                    }
                    default: {
                        // Any other code is reposted to ImageLoader.mainThreadHandler, wrapped in
                        // a MessageHandlerRunnable of kind 0.
                        ImageLoader.mainThreadHandler.post(new MessageHandlerRunnable(msg,(byte)0));
                    }
                }

                return;
            }
            case 6: {
                int what = msg.what;
                // Any code other than 100 closes the history window.
                HistoryCleanerWnd wnd = (HistoryCleanerWnd) this.target;
                if(what == 100) {
                    int flag = HistoryCleanerWnd.NO_FLAG;
                    AdLoader2 ad = wnd.GetAdManager();
                    // Show the ad only if none is loaded yet and ads are allowed
                    if (ad != null && ad.loadedAd == null && !wnd.noAd) {
                        wnd.showAd("/Ad/Cleaner/History");
                    }
                }
                else {
                    wnd.finish();
                }

                return;
            }
            case 7: {
                // Code 1 only checks that the holder is non-null; other codes are ignored.
                if(msg.what == 1) {
                    ((ViewHolderHost)this.target).holder.getClass();
                }

                return;
            }
            case 8: {
                // Code 100 reports success to the fragment with a fixed string; other codes are
                // ignored.
                if (msg.what == 100) {
                    ((AccessibilityRequestFragment) this.target).onSuccess("oasd");
                }
                return;
            }
            default: {
                // Any type outside 0–8 treats target as a StatsCollector whose counters are
                // updated on this handler's thread.
                StatsCollector stats = (StatsCollector) this.target;
                switch(msg.what) {
                    case 0: {
                        ++stats.countInc;
                        return;
                    }
                    case 1: {
                        ++stats.countStep;
                        return;
                    }
                    case 2: {
                        // Running mean with integer division: a total of 250 over 3 messages gives
                        // avgC 83.
                        long amount = (long)msg.arg1;
                        ++stats.countC;
                        stats.totalC += amount;
                        stats.avgC = stats.totalC / stats.countC;
                        return;
                    }
                    case 3: {
                        // Code 3 counts one B event and adds arg1 to totalB.
                        long amount = (long)msg.arg1;
                        ++stats.countB;
                        stats.totalB += amount;
                        stats.avgB = stats.totalB / stats.countC;
                        return;
                    }
                    case 4: {
                        // The duration comes boxed in obj; a null obj throws when it is unboxed.
                        Long duration = (Long) msg.obj;
                        ++stats.countA;
                        stats.totalMs += duration;
                        // Average time uses integer division, so totals of 1,000 ms over 3
                        // messages give 333.
                        stats.avgMs = stats.totalMs / stats.countA;
                        return;
                    }
                    default: {
                        // Unknown codes are reposted to the main-thread handler with kind 1.
                        ImageLoader.mainThreadHandler.post(new MessageHandlerRunnable(msg,(byte)1));
                        return;
                    }
                }
            }
        }
    }
}
