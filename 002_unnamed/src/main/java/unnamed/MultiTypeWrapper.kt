/*
 * Wraps a single payload object behind one kind byte and acts as many unrelated callbacks, each of
 * which casts the payload to the type it needs. Which constructor ran decides the payload: a
 * latch, flag, list, lock, arc-span table, cache holder or delegate, so a method only works on an
 * instance built with the matching kind or payload. Path-building methods append segment objects
 * to the list payload. The latch callbacks release a waiter on any outcome, and the other
 * callbacks forward to a window, view, loader or coroutine launcher. The methods share no state
 * beyond payload, which only the span constructor and the runAndWatch promotion replace after
 * construction.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.ActionMenuView
import androidx.recyclerview.widget.RecyclerView

import com.lorsaza.gphone.acc.pref.PrefsWnd
import com.google.android.material.navigation.NavigationView

import de.greenrobot.event.EventBus

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.ZipInputStream

import org.chromium.support_lib_boundary.WebViewStartUpConfigBoundaryInterface
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Every interface method reinterprets payload unchecked, so calling one on an instance built for
 * another purpose fails with a ClassCastException.
 */
class MultiTypeWrapper
/**
 * All secondary constructors funnel here; freedomKind never changes after this, while payload
 * stays mutable.
 */
private constructor(
    val freedomKind: Byte,
    var payload: Any?,
) :
    ActionModeHost,
    PopupAnimation,
    Listener5,
    AdLoader,
    TaskListener,
    Finishable,
    ValueSupplier,
    SubscriptionMarkerInterface,
    SuccessCallback,
    OnApplyInsetsListener,
    FailureCallback,
    WebViewStartUpConfigBoundaryInterface,
    CancelCallback {
    // Picks a default payload from the kind: 13 gives an unset AtomicBoolean, 16 an empty list
    // with capacity 32 used by the path methods, 29 an AsyncLock for withLock, and any other kind
    // a CountDownLatch of count 1 for the success, failure and cancel callbacks.
    constructor(kind: Byte) : this(
        kind,
        when (kind.toInt()) {
            13 -> AtomicBoolean(false)
            16 -> ArrayList<Any?>(32)
            29 -> AsyncLock()
            else -> CountDownLatch(1)
        },
    )

    // The flag argument is ignored and payload starts null, unlike the single-argument kind
    // constructor.
    constructor(kind: Byte, flag: Boolean) : this(kind, null)

    constructor(view: TextView) : this(11, TextViewHelper(view))

    constructor (cache: WrapperHolder, fetcher: NetworkFetcher) :
        this(0, cache) {
        val i = -131094 - -17276
    }

    constructor (provider: ComponentDelegate) : this(6, provider) {
        val scope = AppScope.instance
    }

    // Argument order is swapped relative to the primary constructor so it does not clash with the
    // other overloads.
    constructor(value: Any?, kind: Byte) : this(kind, value)

    /**
     * Builds one row of arc spans per time interval; each row holds one span per coordinate pair.
     */
    constructor(modes: IntArray, times: FloatArray, points: Array<FloatArray>) : this(4, null) {
        // times holds one more entry than there are intervals, and points needs an entry for every
        // time, because interval i reads points[i] and points[i + 1].
        val count = times.size - 1
        val spans = arrayOfNulls<Array<ArcSpan?>>(count)
        // previous remembers the last quarter-arc direction (1 or 2), so a run of mode-3 entries
        // alternates; it starts at 1, so the first mode-3 interval becomes 2.
        var previous = 1
        var mode = 1
        var index = 0
        while (index < count) {
            when (modes[index]) {
                0 -> mode = 3
                1 -> {
                    previous = 1
                    mode = previous
                }
                2 -> {
                    previous = 2
                    mode = previous
                }
                // For modes [3, 3, 1] the spans get modes 2, 1, 1: the second 3 flips back to 1,
                // and the 1 also resets previous.
                3 -> {
                    // alternates between the two quarter-arc directions
                    previous = if (previous != 1) 1 else 2
                    mode = previous
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val start = points[index]
            val next = index + 1
            val end = points[next]
            val startTime = times[index]
            val endTime = times[next]
            // Rounds the coordinate count up to pairs; with 4 floats per point this gives 2 pairs,
            // read as (0,1) and (2,3).
            val pairCount = start.size % 2 + start.size / 2
            val row = arrayOfNulls<ArcSpan>(pairCount)
            for (pair in 0 until pairCount) {
                // The pair index doubled gives the x offset, and the y value sits right after it.
                val x = pair shl 1
                val y = x + 1
                row[pair] = ArcSpan(mode, startTime, endTime, start[x], start[y], end[x], end[y])
            }
            spans[index] = row
            index = next
        }
        // Replaces the null payload passed to the primary constructor with the finished span rows.
        payload = spans
    }

    // Kinds 9 and 12 build a fresh object from the nested payload on each call; every other kind
    // returns the payload itself.
    override fun get(): Any? = when (freedomKind.toInt()) {
        9 -> Table((payload as MultiTypeWrapper).payload as Context, PrefetchUtils(21), PrefetchUtils(20), 20)
        12 -> {
            val registry = (payload as WrapperHolder).payload as CacheRegistry
            val adapter = CacheRegistryAdapter.instance
            CacheRegistryAdapter.wrap(registry)
        }
        else -> payload
    }

    override fun getBackgroundExecutor(): Executor {
        return (payload as ExecutorEntry).executor
    }

    override fun getProfileNamesToLoad(): Set<String> {
        return (payload as ExecutorEntry).tasks
    }

    // Resumes the continuation with true only when it is still active and the task succeeded;
    // every other path resumes with false, so a waiter always gets a boolean and never an
    // exception.
    override fun onComplete(task: TaskHandle) {
        val continuation = payload as PendingContinuation
        if (!ContinuationState.isActive(continuation.state)) {
            continuation.resumeWith(Result.success(false))
            return
        }
        if (task.isSuccessful()) {
            continuation.resumeWith(Result.success(true))
            return
        }
        continuation.resumeWith(Result.success(false))
    }

    // Success, failure and cancel all count down the same latch of count 1, so whichever outcome
    // arrives first releases the waiting thread.
    override fun onSuccess(result: Any?) {
        (payload as CountDownLatch).countDown()
    }

    override fun shouldRunUiThreadStartUpTasks(): Boolean {
        return (payload as ExecutorEntry).enabled
    }

    // The unlock sits in finally, so the lock is released even when the block throws or is
    // cancelled; without it, later callers would wait forever.
    suspend fun withLock(block: suspend () -> Any?): Any? {
        val lock = payload as AsyncLock
        lock.lock()
        try {
            return block()
        } finally {
            lock.unlock(null)
        }
    }

    override fun createLoader(bundle: Bundle?): AppCacheSizeLoader {
        val wnd = payload as ClearCacheWnd
        val i = 8194 + 2
        return AppCacheSizeLoader(wnd)
    }

    // Flow: drop the finished loader, apply any pending sticky cache event to the stored records,
    // then rebuild, sort and show the list and report how much cache was cleaned.
    override fun onLoadFinished(loader: AppCacheSizeLoader, data: Any?) {
        (payload as ClearCacheWnd).getSupportLoaderManager().destroyLoader(loader.id)
        val wnd = payload as ClearCacheWnd
        val bus: EventBus = AppEvents.bus
        val stickyEvent = bus.getStickyEvent(PendingCacheEvent::class.java)
        if (stickyEvent != null) {
            val event = bus.getStickyEvent(PendingCacheEvent::class.java) as PendingCacheEvent?
            if (event != null) {
                // An event with no package names skips the record update, but it is still removed
                // from the bus below.
                if (event.packageNames.size > 0) {
                    val random = App.random
                    val app = AppHolder.get()
                    val storage = CacheRecords.store.storage as RecordStorage
                    val editor = RecordEditor(storage)
                    val sizeCache = app.sizeCache
                    for (name in event.packageNames) {
                        val size = sizeCache.get(name)
                        if (size != null) {
                            val internal = size.internalCacheSize
                            val external = size.externalCacheSize
                            // A package with no internal and no external cache gets its record
                            // removed instead of written, so the records only hold packages with
                            // cache to report.
                            if (internal <= 0L && external <= 0L) {
                                editor.remove(name)
                                continue
                            }
                            // Each record stores the internal size under "i", the external size
                            // under "x" and the write time in milliseconds under "u"; a package
                            // whose JSON fails to build is skipped.
                            val json = JSONObject()
                            try {
                                json.put("i", internal)
                                json.put("x", external)
                                json.put("u", System.currentTimeMillis())
                            } catch (e: JSONException) {
                                continue
                            }
                            editor.put(json, name)
                        }
                    }
                    val store = CacheRecords.store
                    @Suppress("UNCHECKED_CAST")
                    val records = store.records as MutableMap<String, Any?>
                    // The in-memory map is updated from the editor snapshot under its own lock, so
                    // readers never see a half-applied batch: null values delete, JSON values
                    // become CacheRecord entries, and entries that fail to parse are left as they
                    // were.
                    synchronized(records) {
                        for (entry in ((editor.changes as ChangeSource).snapshot() as ChangeMap).entries()) {
                            val key = entry.key as String
                            val value = entry.value
                            if (value == null) {
                                records.remove(key)
                                continue
                            }
                            if (value is JSONObject) {
                                try {
                                    records[key] = CacheRecord(value)
                                } catch (e: JSONException) {
                                }
                            }
                        }
                        editor.commit(true)
                        store.notifyChanged()
                    }
                    val running = CacheSummary.running
                    synchronized(CacheSummary::class.java) {
                        CacheSummary.update(app.applicationContext, true, false, true)
                    }
                }
                // Removing the sticky event keeps the same batch from being applied again on the
                // next load; the call to 躠 with a CacheChangedEvent follows.
                bus.removeStickyEvent(PendingCacheEvent::class.java)
                bus.躠(CacheChangedEvent(0))
            }
        }
        val prefKey = PrefsWnd.prefKey
        val showAll = ListPrefs.showAllApps()
        val random = App.random
        val sizeCache = AppHolder.get().sizeCache
        // The item list is cleared and refilled from the cache source before totals, header and
        // sort order are recomputed, so those always reflect the fresh sizes.
        wnd.items.clear()
        wnd.cacheSource.collect(CacheItemCollector(wnd, sizeCache, showAll))
        wnd.refreshTotals()
        wnd.refreshHeader()
        Collections.sort(wnd.items, ItemComparator(wnd, 0))
        val adapter = wnd.adapter
        if (adapter != null) {
            adapter.setItems(wnd.items)
            val tracker = wnd.cleanTracker
            // A non-zero pendingCount means a clean just ran; the size saved before cleaning minus
            // the current size gives the amount freed, for example 5000 before and 1200 after
            // reports 3800.
            if (tracker.pendingCount != 0) {
                var before = 0L
                var after = 0L
                for (name in wnd.cleanedPackages) {
                    before += tracker.sizeBefore(name)
                    after += wnd.cacheSource.sizeOf(name)
                }
                // The tracker is reset before the message is shown, so the same clean is not
                // reported twice.
                tracker.reset()
                val cleaned = before - after
                UiUtils.showMessage(wnd, AppUtils4.formatByteSize(2, cleaned, false) + " cache cleaned")
                if (cleaned > 0L) {
                    wnd.summaryText.setText(wnd.getString(2131886349, AppUtils4.formatByteSize(2, cleaned, false)))
                    wnd.resultPanel.setVisibility(0)
                    // The follow-up task is launched only while promptShown is false.
                    if (!wnd.promptShown) {
                        val scope = UiScope.instance
                        LifecycleTasks.launch(wnd, SuspendTask(wnd, null, 27))
                    }
                } else {
                    wnd.resultPanel.setVisibility(8)
                }
            } else {
                wnd.resultPanel.setVisibility(8)
            }
        }
        val empty = wnd.items.isEmpty()
        // View visibility constants: the list becomes invisible (4) but keeps its layout when
        // empty, while the empty view is gone (8) when there are items.
        wnd.listView.setVisibility(if (!empty) 0 else 4)
        wnd.emptyView.setVisibility(if (!empty) 8 else 0)
    }

    override fun onServiceDisconnected() {
        AppScope.instance.launch(DispatcherPool.background, CoroutineStart.DEFAULT, DelegateTask(payload as ComponentDelegate, null, 5) as suspend CoroutineScope.() -> Unit)
    }

    override fun onOpenSubMenu(menu: AppMenu): Boolean {
        val callback = (payload as WindowDelegate).window.callback
        callback?.onMenuOpened(108, menu)
        return true
    }

    fun close() {
        (payload as ArrayList<Any?>).add(EmptyValueHolder.instance)
    }

    override fun onSetupFinished(result: SetupResult) {
        AppScope.instance.launch(DispatcherPool.background, CoroutineStart.DEFAULT, SetupResultTask(payload as ComponentDelegate, result, null, 7) as suspend CoroutineScope.() -> Unit)
    }

    // The view is taken out of the scrap pool and kept unrecyclable while animating; with no
    // post-layout bounds, its current position counts as the target.
    fun processDisappeared(holder: ItemHolder, preInfo: HolderBounds, postInfo: HolderBounds?) {
        val recyclerView = payload as RecyclerView
        recyclerView.mRecycler.unscrapView(holder)
        recyclerView.addAnimatingView(holder)
        holder.setRecyclable(false)
        val animator = recyclerView.mItemAnimator as ItemMoveAnimator
        val oldLeft = preInfo.left
        val oldTop = preInfo.top
        val view = holder.itemView
        val left: Int
        val top: Int
        if (postInfo == null) {
            left = view.left
            top = view.top
        } else {
            left = postInfo.left
            top = postInfo.top
        }
        val animated: Boolean
        // A holder that was not removed but moved is laid out at its new position and animated
        // there; otherwise it is queued as a removal, which always needs the runner.
        if (!holder.isRemoved() && (oldLeft != left || oldTop != top)) {
            view.layout(left, top, view.width + left, view.height + top)
            animated = animator.animateMove(holder, oldLeft, oldTop, left, top)
        } else {
            animator.resetAnimation(holder)
            animator.pendingRemovals.add(holder)
            animated = true
        }
        if (animated) {
            recyclerView.postAnimationRunner()
        }
    }

    fun relativeReflectiveCurveTo(
        p0: kotlin.Float,
        p1: kotlin.Float,
        p2: kotlin.Float,
        p3: kotlin.Float
    ) {
        (payload as ArrayList<Any?>).add(RelativeReflectiveCurveTo(p0, p1, p2, p3))
    }

    override fun onProgress(percent: Float) {
        (payload as DragSource).listener.onProgress(percent)
    }

    override fun onMenuModeChanged(p0: AppMenu) {
        (payload as ActionMenuView)
                .mMenuBuilderCallback
                ?.onMenuModeChanged(
                        p0,
                )
    }

    override fun onFailure(p0: Exception) {
        (payload as CountDownLatch).countDown()
    }

    fun relativeLineTo(p0: kotlin.Float, p1: kotlin.Float) {
        (payload as ArrayList<Any?>).add(RelativeLineToSegment(p0, p1))
    }

    // Running block under a read-observing nested snapshot records what it reads for channel; a
    // disposed manager (null payload) is rejected first.
    fun runAndWatch(channel: WatchChannel, block: () -> Any?): Any? {
        if ((payload as WatchManager?) == null) {
            Checks.fail("Called runAndWatch on a manager that has been disposed of")
        }
        val current = payload as WatchManager
        // A single-channel manager that sees a second channel is promoted: every scope it tracked
        // is copied into a multi-channel manager under its own channel, and the old one is
        // disposed.
        if (current is SingleChannelWatch) {
            val previous = current.channel
            if (previous != null && previous != channel) {
                val promoted = MultiChannelWatch()
                val ownChannel = current.channel
                if (ownChannel == null) {
                    Checks.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                }
                val scopes = current.scopes
                val pending = promoted.pending
                if (scopes == null) {
                    pending.add(ChannelScope(current.scope, ownChannel))
                } else {
                    val elements = scopes.elements
                    val metadata = scopes.metadata
                    // Scopes are stored in 8-slot groups described by one metadata word per group;
                    // a slot whose metadata byte is below 128 holds a live element.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // skip groups in which every slot is empty or deleted
                            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                // Full groups give 8 slots, while the last group gives 7: for
                                // group == lastIndex the difference is 0, its inverse is -1, and
                                // shifting that right by 31 gives 1.
                                val slots = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until slots) {
                                    if ((word and 0xffL) < 128L) {
                                        pending.add(ChannelScope(elements[(group shl 3) + slot], ownChannel))
                                    }
                                    word = word shr 8
                                }
                                // Only the last group yields fewer than 8 slots, so this break
                                // ends the scan after it.
                                if (slots != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                }
                promoted.commit()
                current.dispose()
                // The promoted manager replaces the payload, so the code below and later calls use
                // it.
                payload = promoted
            }
        }
        val manager = payload as WatchManager
        val readObserver = manager.readObserverFor(channel)
        val snapshot = SnapshotRegistry.current().takeNested(readObserver)
        manager.begin(channel)
        // The previous snapshot is restored and the nested one disposed even when block throws,
        // but commit only runs on a normal return, so a failed block leaves the manager's begun
        // session uncommitted.
        val result = try {
            val previousSnapshot = snapshot.enter()
            try {
                block()
            } finally {
                SnapshotScope.restore(previousSnapshot)
            }
        } finally {
            snapshot.dispose()
        }
        manager.commit()
        return result
    }

    fun processAppeared(holder: ItemHolder, preInfo: HolderBounds?, postInfo: HolderBounds?) {
        val recyclerView = payload as RecyclerView
        holder.setRecyclable(false)
        val animator = recyclerView.mItemAnimator as ItemMoveAnimator
        val animated: Boolean
        // A holder that moved between pre- and post-layout bounds animates the move; otherwise it
        // starts fully transparent and is queued as an addition to fade in.
        if (preInfo != null && (preInfo.left != postInfo!!.left || preInfo.top != postInfo.top)) {
            animated = animator.animateMove(holder, preInfo.left, preInfo.top, postInfo.left, postInfo.top)
        } else {
            animator.resetAnimation(holder)
            holder.itemView.alpha = 0.0f
            animator.pendingAdditions.add(holder)
            animated = true
        }
        if (animated) {
            recyclerView.postAnimationRunner()
        }
    }

    fun cubicRelativeTo(
        p0: kotlin.Float,
        p1: kotlin.Float,
        p2: kotlin.Float,
        p3: kotlin.Float,
        p4: kotlin.Float,
        p5: kotlin.Float
    ) {
        (payload as ArrayList<Any?>).add(CubicRelativeTo(p0, p1, p2, p3, p4, p5))
    }

    override fun onCanceled() {
        (payload as CountDownLatch).countDown()
    }

    // Menu providers get the item first, in order; only if none handles it is the toolbar's own
    // click listener asked, and with no listener the result is false.
    override fun onMenuItemSelected(p0: AppMenu, p1: MenuItem): Boolean {
        val listener = (payload as ActionMenuView).mOnMenuItemClickListener
        if (listener != null) {
            val toolbar = (listener as ToolbarMenuClickListener).toolbar
            val iterator = toolbar.mMenuHostHelper.menuProviders.iterator()
            val handled: Boolean
            while (true) {
                if (!iterator.hasNext()) {
                    val clickListener = toolbar.mOnMenuItemClickListener
                    handled = clickListener?.onMenuItemClick(p1) ?: false
                    break
                }
                if ((iterator.next() as MenuItemProvider).onItemSelected(p1)) {
                    handled = true
                    break
                }
            }
            return handled
        }
        return false
    }

    override fun onCloseMenu(menu: AppMenu, allMenusAreClosing: Boolean) {
        (payload as WindowDelegate).closeMenu(menu)
    }

    fun relativeCurveTo(
        p0: kotlin.Float,
        p1: kotlin.Float,
        p2: kotlin.Float,
        p3: kotlin.Float,
        p4: kotlin.Float,
        p5: kotlin.Float
    ) {
        (payload as ArrayList<Any?>).add(RelativeCurveTo(p0, p1, p2, p3, p4, p5))
    }

    fun lineTo(p0: kotlin.Float, p1: kotlin.Float) {
        (payload as ArrayList<Any?>).add(LineTo(p0, p1))
    }

    // A missing content type is treated as JSON; the stream is read as a zip when the type
    // contains application/zip or the URL path before any query ends in .lottie, so "a.lottie?v=2"
    // is a zip.
    @Throws(IOException::class)
    fun fetchFromStream(
        url: String,
        inputStream: InputStream,
        contentType: String?,
        cacheKey: String?
    ): CompositionResult {
        val cache = payload as WrapperHolder
        val fileType: CacheFileType
        val result: CompositionResult
        if (!(contentType ?: "application/json").contains("application/zip")
                && !url.split("?")[0].endsWith(".lottie")) {
            NetworkLog.debug()
            fileType = CacheFileType.JSON
            // With no cache key the stream is parsed directly; with one, it is first written to a
            // temp cache file and parsed from that file so the bytes can be kept.
            if (cacheKey == null) {
                result = CompositionFactory.fromJsonStream(inputStream, null)
            } else {
                val file = cache.writeTempCacheFile(url, inputStream, fileType)
                result = CompositionFactory.fromJsonStream(FileInputStream(File(file.absolutePath)), url)
            }
        } else {
            NetworkLog.debug()
            fileType = CacheFileType.ZIP
            if (cacheKey == null) {
                result = CompositionFactory.fromZipStream(ZipInputStream(inputStream), null)
            } else {
                val file = cache.writeTempCacheFile(url, inputStream, fileType)
                result = CompositionFactory.fromZipStream(ZipInputStream(FileInputStream(file)), url)
            }
        }
        // Only a successfully parsed composition has its temp file promoted, by removing every
        // ".temp" occurrence from its absolute path; a failed rename only logs a warning and still
        // returns the result.
        if (cacheKey != null && result.value != null) {
            val fileName = WrapperHolder.filenameForUrl(url, fileType, true)
            val tempFile = File(cache.cacheDir(), fileName)
            val finalPath = tempFile.absolutePath.replace(".temp", "")
            val finalFile = File(finalPath)
            val renamed = tempFile.renameTo(finalFile)
            finalFile.toString()
            NetworkLog.debug()
            if (!renamed) {
                NetworkLog.warning("Unable to rename cache file " + tempFile.absolutePath + " to " + finalFile.absolutePath + ".")
            }
        }
        return result
    }

    fun moveTo(p0: kotlin.Float, p1: kotlin.Float) {
        val list = payload as ArrayList<Any?>
        val i = 0xffffea80.toInt() xor 0x3cc
        list.add(MoveTo(p0, p1))
    }

    fun onReferrerSetupFinished(responseCode: Int) {
        val helper = payload as InstallReferrerHelper
        // A response code of 0 launches the referrer task on the main dispatcher; the connection
        // is then torn down whatever the code was.
        if (responseCode == 0) {
            val dispatch = MainDispatch.instance
            val emptyContext = JobContext.empty
            val context = UiUtils.newContext()
            AppScope.instance.launch(CoroutineDispatchers.mainDispatcher, CoroutineStart.DEFAULT, ReferrerTask(helper, context, null, 5) as suspend CoroutineScope.() -> Unit)
        }
        // State is set to 3, and the service is unbound and both references cleared; any Throwable
        // during teardown is swallowed so the callback never throws.
        try {
            helper.state = 3
            if ((helper.connection as ReferrerConnection?) != null) {
                Log.isLoggable("InstallReferrerClient", 2)
                (helper.context as Context).unbindService(helper.connection as ReferrerConnection)
                helper.connection = null
            }
            helper.service = null
        } catch (e: Throwable) {
        }
    }

    override fun onApplyWindowInsets(
        p0: View,
        insetValues: WindowInsets3
    ): WindowInsets3 {
        val navigationView = payload as NavigationView
        // The inset rect is created once and reused on later passes.
        var rect = navigationView.insets
        if (rect == null) {
            rect = Rect()
            navigationView.insets = rect
        }
        val left = insetValues.systemLeft()
        val impl = insetValues.impl
        rect.set(left, insetValues.systemTop(), insetValues.systemRight(), insetValues.systemBottom())
        val presenter = navigationView.presenter
        val top = insetValues.systemTop()
        // The header padding is only recomputed when the top inset changes; the menu gets the top
        // inset as padding only when the header is empty and the view draws behind the status bar,
        // otherwise 0.
        if (presenter.topInset != top) {
            presenter.topInset = top
            val topPadding = if (presenter.headerLayout.childCount <= 0 && presenter.behindStatusBar) presenter.topInset else 0
            val headerMenuView = presenter.menuView
            headerMenuView.setPadding(0, topPadding, 0, headerMenuView.paddingBottom)
        }
        val menuView = presenter.menuView
        // The menu's bottom padding always follows the bottom system inset, so the last items stay
        // above the navigation bar.
        menuView.setPadding(0, menuView.paddingTop, 0, insetValues.systemBottom())
        ViewInsets.dispatchApplyWindowInsets(presenter.headerLayout, insetValues)
        // Drawing is skipped when there are no system insets or no foreground to paint in them.
        navigationView.setWillNotDraw(impl.systemInsets() == InsetValues.none || navigationView.insetForeground == null)
        navigationView.postInvalidateOnAnimation()
        // The system insets are reported as consumed, so they are not passed on further.
        return impl.consumeSystemInsets()
    }

    fun arcRect(
        p0: kotlin.Float,
        p1: kotlin.Float,
        p2: kotlin.Float,
        p3: kotlin.Float
    ) {
        (payload as ArrayList<Any?>).add(ArcRect(p0, p1, p2, p3))
    }
}
