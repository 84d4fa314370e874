/*
 * Implements a two-argument suspend block whose stateIndex routes each run to one of eighteen
 * bodies. The bodies cover a view scope, a CSV export of app groups, text editor state, cursor
 * scrolling, cache-list export, widget restore, ad callbacks, locked list edits, Cronet engine
 * setup, JS isolate creation, icon loading and a progress dialog. invoke builds a fresh instance
 * through create and starts it with Unit, and invokeSuspend dispatches on stateIndex. Each body
 * does its work on the first call and stores what it needs later in the untyped slots first to
 * fifth. It then sets resumed and calls a suspending function with this as continuation, returning
 * the suspended marker or running its tail with the result.
 */
package unnamed

import dramerex.f34
import dramerex.ik3
import dramerex.iy2
import dramerex.ky2
import dramerex.o22
import dramerex.oo2
import dramerex.p24
import dramerex.pf3
import dramerex.qa3
import dramerex.uh3
import dramerex.v44

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheProvider

import java.io.IOException
import java.io.OutputStreamWriter
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

import org.chromium.net.CronetEngine
import org.chromium.net.CronetProvider
import org.chromium.net.impl.HttpEngineNativeProvider

/**
 * Suspend block shared by several call sites. [stateIndex] selects the body that runs,
 * [resumed] records that the body has already suspended once and is being resumed.
 */
class ContinuationTask2 : SuspendLambda2, SuspendFunction2 {

    /**
     * Fixed when the instance is built. Values 0 to 16 select a named body, and any other value
     * runs runWithProgressDialog; create rebuilds such an instance with index 17.
     */
    @JvmField val stateIndex: Byte
    /**
     * For indices 0, 5, 6, 10, 16 and 17, create fills this slot with the scope value. Several
     * bodies overwrite it before suspending to keep a lock, provider, isolate or id array for the
     * resumed call.
     */
    @JvmField var first: Any? = null
    /**
     * Mutable so that a body can stash a value here before suspending, as insertRankedEntry,
     * removeEntry, exportAppGroups and createCronetEngine do.
     */
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    /**
     * Never reassigned after construction. Bodies only read it as an input.
     */
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField var resumed: Boolean = false

    /**
     * Used for indices 14 and 17. It leaves first and second null; create may then set first.
     */
    constructor(third: Any?, fourth: Serializable?, fifth: Any?, completion: CoroutineContinuation?, index: Byte) : super(2, completion) {
        stateIndex = index
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Used for indices 1, 9 and 11, whose bodies read only fourth and fifth on their first run.
     */
    constructor(fourth: Any?, fifth: Any?, completion: CoroutineContinuation?, index: Byte) : super(2, completion) {
        stateIndex = index
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Leaves first null so that create can put the scope value there afterwards.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, fifth: Any?, completion: CoroutineContinuation?, index: Byte) : super(2, completion) {
        stateIndex = index
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Copies all five slots; create uses it for indices 2, 3, 4, 12 and 13.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, completion: CoroutineContinuation?, index: Byte) : super(2, completion) {
        stateIndex = index
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Always produces an index-8 instance. The ad-load arguments go into the slots in the order
     * notifyAdLoaded reads them: name, listener, request, ad data, info.
     */
    constructor(
        listenerName: String?,
        listener: AdLoadListener?,
        completion: CoroutineContinuation?,
        request: ik3?,
        adData: dramerex.l2?,
        info: AdLoadInfo?
    ) : super(2, completion) {
        stateIndex = 8
        first = listenerName
        second = listener
        third = request
        fourth = adData
        fifth = info
    }

    /**
     * Builds a new instance for the same index with a new completion. Indices 0, 5, 6, 10, 16 and
     * the fallback put value into first. Indices 1, 9 and 11 drop the first three slots, and 7 and
     * 15 drop first.
     */
    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        when (stateIndex.toInt()) {
            0 -> {
                val task = ContinuationTask2(second, third, fourth, fifth, completion, 0.toByte())
                task.first = value
                return task
            }
            1 -> return ContinuationTask2(fourth, fifth, completion, 1.toByte())
            2 -> return ContinuationTask2(first, second, third, fourth, fifth, completion, 2.toByte())
            3 -> return ContinuationTask2(first, second, third, fourth, fifth, completion, 3.toByte())
            4 -> return ContinuationTask2(first, second, third, fourth, fifth, completion, 4.toByte())
            5 -> {
                val task = ContinuationTask2(second, third, fourth, fifth, completion, 5.toByte())
                task.first = value
                return task
            }
            6 -> {
                val task = ContinuationTask2(second, third, fourth, fifth, completion, 6.toByte())
                task.first = value
                return task
            }
            7 -> return ContinuationTask2(second, third, fourth, fifth, completion, 7.toByte())
            8 -> return ContinuationTask2(
                first as String?,
                second as AdLoadListener?,
                completion,
                third as ik3?,
                fourth as dramerex.l2?,
                fifth as AdLoadInfo?
            )
            9 -> return ContinuationTask2(fourth, fifth, completion, 9.toByte())
            10 -> {
                val task = ContinuationTask2(second, third, fourth, fifth, completion, 10.toByte())
                task.first = value
                return task
            }
            11 -> return ContinuationTask2(fourth, fifth, completion, 11.toByte())
            12 -> return ContinuationTask2(first, second, third, fourth, fifth, completion, 12.toByte())
            13 -> return ContinuationTask2(first, second, third, fourth, fifth, completion, 13.toByte())
            // Drops first and second, because createCronetEngine reads only third to fifth on its
            // first run and fills first and second itself.
            14 -> return ContinuationTask2(third, fourth as Serializable?, fifth, completion, 14.toByte())
            15 -> return ContinuationTask2(second, third, fourth, fifth, completion, 15.toByte())
            16 -> {
                val task = ContinuationTask2(second, third, fourth, fifth, completion, 16.toByte())
                task.first = value
                return task
            }
            else -> {
                // Any index outside 0 to 16 is rebuilt as 17, so the copy always runs
                // runWithProgressDialog.
                val task = ContinuationTask2(third, fourth as Serializable?, fifth, completion, 17.toByte())
                task.first = value
                return task
            }
        }
    }

    /**
     * Each call works on a fresh copy, never on this instance, so the copy's resumed flag starts
     * false and the first-run branch executes.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val unit = UnitValue.INSTANCE
        return when (stateIndex.toInt()) {
            // attachViewScope's first step returns the suspended marker whenever it does not
            // throw. Returning the marker here matches that.
            0 -> {
                (create(continuation as CoroutineContinuation, scope) as ContinuationTask2).invokeSuspend(unit)
                CoroutineMarker.COROUTINE_SUSPENDED
            }
            // Builds the same object create would for this index, skipping the scope argument,
            // which this body does not use.
            9 -> ContinuationTask2(fourth, fifth, continuation as CoroutineContinuation, 9.toByte()).invokeSuspend(unit)
            11 -> ContinuationTask2(fourth, fifth, continuation as CoroutineContinuation, 11.toByte()).invokeSuspend(unit)
            else -> (create(continuation as CoroutineContinuation, scope) as ContinuationTask2).invokeSuspend(unit)
        }
    }

    /**
     * Both the first run and every resumption arrive here. The body's own resumed flag decides
     * which branch runs.
     */
    override fun invokeSuspend(result: Any?): Any? =
        when (stateIndex.toInt()) {
            0 -> attachViewScope(result)
            14 -> createCronetEngine(result)
            13 -> forwardAdEvent(result)
            16 -> loadAppIcon(result)
            15 -> createJsIsolate(result)
            5 -> runInBlockContext(result)
            4 -> exportCacheList(result)
            3 -> bringCursorIntoView(result)
            12 -> attachAdView(result)
            11 -> removeEntry(result)
            10 -> runAdLoad(result)
            9 -> insertRankedEntry(result)
            8 -> notifyAdLoaded(result)
            7 -> restoreWidgetSettings(result)
            6 -> runBridgedBlock(result)
            2 -> collectTextState(result)
            1 -> exportAppGroups(result)
            else -> runWithProgressDialog(result)
        }

    /**
     * Wraps runner.view in a ViewScope with a snapshot and an event bridge, publishes it in
     * state.current, and hands it to runner.run. On resumption a failure is rethrown and success
     * throws UnreachableException. Either way state.current is cleared, so this body never
     * completes normally.
     */
    private fun attachViewScope(result: Any?): Any? {
        val state = fourth as ViewScopeState
        val runner = second as ViewScopeRunner
        val scope = first as TaskScope?
        val marker = CoroutineMarker.COROUTINE_SUSPENDED
        if (resumed) {
            if (!resumed) {
                CoroutineSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                ResultKt.throwOnFailure(result)
                // A successful resumption is not an expected outcome. The throw lands in the catch
                // below, which clears the published scope.
                throw UnreachableException(4.toByte())
            } catch (e: Throwable) {
                // Keeps state.current from pointing at a scope whose runner has already ended.
                state.current = null
                throw e
            }
        }
        ResultKt.throwOnFailure(result)
        val snapshot = ViewSnapshot(runner.view)
        val viewScope = ViewScope(runner.view, ViewEventBridge(fifth as ViewEventSource), snapshot)
        // Launches a tracking task with the snapshot only while DebugFlags.enabled is set.
        if (DebugFlags.enabled) {
            CoroutineLaunch.launch(scope, null, 0, ViewTrackingTask(state, snapshot, null, 0.toByte()), 3)
        }
        val callback = third as ScopeCallback?
        if (callback != null) {
            callback.invoke(viewScope)
        }
        // Published before runner.run so that code running inside the runner can already see the
        // scope.
        state.current = viewScope
        try {
            // Drops the scope reference so this suspended instance does not keep it alive.
            first = null
            resumed = true
            runner.run(viewScope, this)
            // Returns the marker without looking at what runner.run returned, so this body's
            // result reaches the caller only through resumption.
            return marker
        } catch (e: Throwable) {
            state.current = null
            throw e
        }
    }

    /**
     * Looks up the "_AppGroup_" export directory and returns null if there is none. It then loads
     * all groups from the repository, possibly suspending, with context and directory saved in
     * second and third. Finally it writes app_group.csv with a creation line, a version line, a
     * header and one row per group. It returns the directory.
     */
    private fun exportAppGroups(result: Any?): Any? {
        var context = fourth as Context
        val marker = CoroutineMarker.COROUTINE_SUSPENDED
        val loaded: Any?
        val exportDir: ExportFile
        if (resumed) {
            if (!resumed) {
                CoroutineSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            exportDir = third as ExportFile
            context = second as Context
            ResultKt.throwOnFailure(result)
            loaded = result
        } else {
            ResultKt.throwOnFailure(result)
            exportDir = ExportHelper.getExportDir(context, "_AppGroup_") ?: return null
            val repository = fifth as AppGroupRepository
            first = repository
            second = context
            third = exportDir
            resumed = true
            loaded = repository.loadAll(this)
            if (loaded === marker) {
                return marker
            }
        }
        // A null list counts as empty. The file then holds only the creation, version and header
        // rows.
        val groups = loaded as List<*>? ?: EmptyListHolder.INSTANCE
        var writer: CsvWriter? = null
        try {
            ExportHelper.prepareExport()
            // A null file turns into an IOException. The catch below logs it and the directory is
            // still returned.
            val file = exportDir.createFile("app_group.csv")
                ?: throw IOException("failed to create app_group.csv under " + exportDir.getPath())
            val stream = file.openOutputStream(context)
            writer = CsvWriter(OutputStreamWriter(stream))
            val date = DateUtils.formatDateTime(context, System.currentTimeMillis(), 23)
            val row = arrayOfNulls<String>(1)
            row[0] = String.format("Created by %s on %s", AppInfo.getInstance().getDisplayName(), date)
            writer.writeNext(row)
            // Locale.US keeps the number in ASCII digits, so the line always reads version=1.
            row[0] = String.format(Locale.US, "%s%d", "version=", 1)
            writer.writeNext(row)
            val header = arrayOf<String?>("pkg_name", "group_name")
            writer.writeNext(header)
            // The header array is reused as the buffer for each data row
            for (item in groups) {
                val group = item as PairValue
                header[0] = group.first as String?
                header[1] = group.second as String?
                writer.writeNext(header)
            }
            // Closes the writer on the success path. The IOException path closes it in the catch.
            IoUtils.closeQuietly(writer)
        } catch (e: IOException) {
            if (writer != null) {
                IoUtils.closeQuietly(writer)
            }
            ExportHelper.logError("AppGroupExport: exception=" + e)
        }
        // Returned whether or not writing succeeded. Callers cannot tell a failed write from this
        // value alone.
        return exportDir
    }

    /**
     * Collects a flow built from the text state holder into a TextStateCollector that drives the
     * input service, edit processor and IME handler. The session is disposed on normal completion
     * and on failure, both in the first run and after resumption.
     */
    private fun collectTextState(result: Any?): Any? {
        val session = first as TextEditorState
        val marker = CoroutineMarker.COROUTINE_SUSPENDED
        if (resumed) {
            if (!resumed) {
                CoroutineSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                ResultKt.throwOnFailure(result)
            } catch (e: Throwable) {
                TextSessions.dispose(session)
                throw e
            }
        } else {
            ResultKt.throwOnFailure(result)
            try {
                val source = SnapshotFlowSource(second as TextStateHolder, 7.toByte())
                val flow = TransformingFlow(FlowProducerBlock(source, null, 1.toByte()), 3.toByte())
                val collector = TextStateCollector(
                    session,
                    third as TextInputService,
                    fourth as TextEditProcessor,
                    fifth as ImeActionHandler,
                    1.toByte()
                )
                // Set before collect so that a failure delivered on resumption reaches the branch
                // that disposes the session.
                resumed = true
                if (flow.collect(collector, this) === marker) {
                    return marker
                }
            } catch (e: Throwable) {
                TextSessions.dispose(session)
                throw e
            }
        }
        // Reached after collect finishes without suspending, and after a successful resumption.
        TextSessions.dispose(session)
        return UnitValue.INSTANCE
    }

    /**
     * Maps the selection end through the offset mapper and picks a cursor rect, then asks the
     * receiver to bring it into view. Example: with "abc" and the selection end at 3, offset 3 is
     * not below length 3 and is nonzero, so the rect at offset 2 is used.
     */
    private fun bringCursorIntoView(result: Any?): Any? {
        val marker = CoroutineMarker.COROUTINE_SUSPENDED
        if (resumed) {
            if (!resumed) {
                CoroutineSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val receiver = first as CursorRectReceiver
            val valueState = second as TextValueState
            val layoutInput = (third as TextEditorState).layoutInput
            val layout = (fourth as LayoutResultHolder).value
            val mapper = fifth as OffsetMapper
            resumed = true
            val offset = mapper.mapOffset(TextRangeUtils.getEnd(valueState.selection))
            // An offset inside the text uses its own cursor rect. An offset at or past the end
            // uses the preceding character. Only offset 0 on empty text falls to the last branch.
            val rect = if (offset < layout.input.text.content.length) {
                layout.getCursorRect(offset)
            } else if (offset != 0) {
                layout.getCursorRect(offset - 1)
            } else {
                // Empty text: a one pixel wide rect as tall as a single line
                val size = TextMetrics.computeSize(
                    layoutInput.style as TextStyleSpec,
                    layoutInput.density as DensitySpec,
                    layoutInput.fontResolver as FontResolverSpec,
                    layoutInput.sample as SampleText
                )
                // The low 32 bits of the packed size value give the rect's height.
                BoundsRect(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
            }
            if (receiver.bringIntoView(rect, this) === marker) {
                return marker
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * Ends with Unit if fragment.蠫() returns null. Otherwise it runs the cache-list export through
     * an index-17 instance on the io dispatcher. Once that finishes, it launches a UI task on the
     * owner's lifecycle and calls fragment.犪().
     */
    private fun exportCacheList(result: Any?): Any? {
        val fragment = first as ProgressFragment
        val marker = CoroutineMarker.COROUTINE_SUSPENDED
        if (resumed) {
            if (!resumed) {
                CoroutineSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            if (fragment.蠫() == null) {
                return UnitValue.INSTANCE
            }
            val title = fragment.囍(2131886313)
            val task = CacheListExportTask(third as Array<String>, fifth as Set<*>, fourth as LongArray, null, 4.toByte())
            resumed = true
            // The nested instance gets the fragment as host, the string as dialog tag and the
            // export task as its task. These are the slots runWithProgressDialog reads.
            if (CoroutineLaunch.withContext(DispatcherHolder.io, ContinuationTask2(fragment, title, task, null, 17.toByte()), this) === marker) {
                return marker
            }
        }
        // Only reached after the export finishes, whether the export ran straight through or
        // resumed later.
        val owner = second as androidx.fragment.app.iau
        LifecycleHelper.launchIn(owner.త(), FragmentUiTask(owner, null, 12.toByte()))
        fragment.犪()
        return UnitValue.INSTANCE
    }

    /**
     * Runs a ScopedBlockTask built from the scope and three inputs inside the given BlockContext.
     * Its result is discarded and the body returns Unit.
     */
    private fun runInBlockContext(result: Any?): Any? {
        val scope = first as TaskScope?
        val marker = CoroutineMarker.COROUTINE_SUSPENDED
        if (resumed) {
            if (!resumed) {
                CoroutineSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val context = second as BlockContext
            val block = ScopedBlockTask(scope, third as BlockRequest, fourth as BlockSink, fifth as BlockListener, null)
            // Clears the scope slot before suspending so this instance does not hold it. The task
            // already captured it.
            first = null
            resumed = true
            if (CoroutineUtils.runInContext(context, block, this) === marker) {
                return marker
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * Invokes the block stored in second with a ScopeBridge as receiver and returns whatever it
     * gives. That value is either the suspended marker or the final value, and a resumed result is
     * passed through unchanged.
     */
    private fun runBridgedBlock(result: Any?): Any? {
        if (resumed) {
            if (resumed) {
                ResultKt.throwOnFailure(result)
                return result
            } else {
                CoroutineSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        ResultKt.throwOnFailure(result)
        val scope = first as TaskScope
        val bridge = ScopeBridge(scope, third as CoroutineSupport, fourth as TaskScope, second as SuspendBlock, fifth as AtomicReference<*>)
        val block = second as SuspendBlock
        resumed = true
        return block.invoke(bridge, this)
    }

    /**
     * Restores widget ids, then looks up the clear-cache widgets and returns early when there are
     * none. Each widget is flagged "appWidgetRestoreCompleted", all are updated (possibly
     * suspending), and each id is logged. Any failure before logging ends the body quietly with
     * Unit.
     */
    private fun restoreWidgetSettings(result: Any?): Any? {
        val context = second as Context
        val marker = CoroutineMarker.COROUTINE_SUSPENDED
        val ids: IntArray
        if (resumed) {
            if (!resumed) {
                CoroutineSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ids = first as IntArray
            try {
                ResultKt.throwOnFailure(result)
            } catch (e: Throwable) {
                // A failed update ends the body without logging any id.
                return UnitValue.INSTANCE
            }
        } else {
            ResultKt.throwOnFailure(result)
            ids = try {
                WidgetBackup.restoreIds(context, third as IntArray, fourth as IntArray)
                val found = WidgetUtils.getAppWidgetIds(context, WidgetClearCacheProvider::class.java)
                if (found == null || found.size == 0) {
                    return UnitValue.INSTANCE
                }
                val manager = AppWidgetManager.getInstance(context)
                val options = BundleUtils.bundleOf(PairValue("appWidgetRestoreCompleted", true))
                for (id in found) {
                    manager.updateAppWidgetOptions(id, options)
                }
                // Kept so the logging loop still has the ids when the update resumes later.
                first = found
                resumed = true
                if (ClearCacheWidgetHelper.updateAll(fifth as Context, this) === marker) {
                    return marker
                }
                found
            } catch (e: Throwable) {
                return UnitValue.INSTANCE
            }
        }
        // Errors from logging are ignored, so this body always returns Unit.
        try {
            for (id in ids) {
                DebugLog.log(context, "widget #" + id + " settings restored")
            }
        } catch (e: Throwable) {
        }
        return UnitValue.INSTANCE
    }

    /**
     * Logs which listener is being called, then awaits dispatchAdLoaded with the request, ad data
     * and info. The dispatch result is discarded.
     */
    private fun notifyAdLoaded(result: Any?): Any? {
        val marker = CoroutineMarker.COROUTINE_SUSPENDED
        if (resumed) {
            if (!resumed) {
                CoroutineSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            LogHelper.logDebug("Invoking function [onAdLoaded] asynchronously on listener [", first as String?, "]", null)
            val listener = second as AdLoadListenerImpl
            val request = third as ik3
            val adData = fourth as dramerex.l2
            val info = fifth as AdLoadInfo
            resumed = true
            if (listener.dispatchAdLoaded(request, adData, info, this) === marker) {
                return marker
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * Takes the list's lock, possibly suspending, then adds the entry. The lock, entry and list
     * are saved in first to third so the resumed call releases the same lock. Returns true.
     */
    private fun insertRankedEntry(result: Any?): Any? {
        val marker = CoroutineMarker.COROUTINE_SUSPENDED
        val entries: ky2
        var entry: iy2
        val lock: AsyncLock
        if (resumed) {
            if (!resumed) {
                CoroutineSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            entries = third as ky2
            entry = second as iy2
            lock = first as AsyncLock
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            entries = fourth as ky2
            lock = entries.b
            entry = fifth as iy2
            first = lock
            second = entry
            third = entries
            resumed = true
            if (lock.lock(this) === marker) {
                return marker
            }
        }
        // Walks state-3 elements and swaps the carried entry in wherever it ranks higher, carrying
        // the displaced element on, then appends the carry. Example: scores [9,5,2] plus 6 becomes
        // [9,6,2] carrying 5, then [9,6,5] carrying 2, and finally [9,6,5,2].
        try {
            // Entries in state 3 are kept with higher scores first; equal scores are ordered by b
            if (entry.a.a.d() == 3) {
                val iterator = entries.a.listIterator()
                while (iterator.hasNext()) {
                    val other = iterator.next() as iy2
                    if (other.a.a.d() == 3) {
                        val otherScore = other.a.a.e()
                        val score = entry.a.a.e()
                        if (otherScore < score || (otherScore == score && SdkSupport.compareNullable(other.b, entry.b) > 0)) {
                            iterator.set(entry)
                            entry = other
                        }
                    }
                }
            }
            // An entry whose state is not 3 skips the walk and is appended at the end.
            entries.a.add(entry)
            return true
        } finally {
            // Released on every exit, including a throw during comparison or add.
            lock.unlock(null)
        }
    }

    /**
     * Passes the five slots to fo1.a and returns its result unchanged. A resumed result is also
     * returned as is.
     */
    private fun runAdLoad(result: Any?): Any? {
        val marker = CoroutineMarker.COROUTINE_SUSPENDED
        if (resumed) {
            if (resumed) {
                ResultKt.throwOnFailure(result)
                return result
            } else {
                CoroutineSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        ResultKt.throwOnFailure(result)
        val loader = first as dramerex.fo1
        val name = second as String
        val value = third as String
        val requestId = fourth as UUID
        val support = fifth as SdkSupport
        resumed = true
        val outcome = dramerex.fo1.a(loader, name, value, requestId, support, this)
        if (outcome === marker) {
            return marker
        }
        return outcome
    }

    /**
     * Uses the same lock pattern as insertRankedEntry, with owner.m as the lock. It returns what
     * owner.n.remove gives for the key.
     */
    private fun removeEntry(result: Any?): Any? {
        val marker = CoroutineMarker.COROUTINE_SUSPENDED
        val key: PairValue
        val owner: oo2
        val lock: AsyncLock
        if (resumed) {
            if (!resumed) {
                CoroutineSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            key = third as PairValue
            owner = second as oo2
            lock = first as AsyncLock
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            owner = fourth as oo2
            lock = owner.m
            key = fifth as PairValue
            first = lock
            second = owner
            third = key
            resumed = true
            if (lock.lock(this) === marker) {
                return marker
            }
        }
        try {
            return owner.n.remove(key)
        } finally {
            lock.unlock(null)
        }
    }

    /**
     * Calls presenter.a with the view group, placement, activity and window, plus the presenter's
     * own h and g. The result is discarded.
     */
    private fun attachAdView(result: Any?): Any? {
        val marker = CoroutineMarker.COROUTINE_SUSPENDED
        if (resumed) {
            if (!resumed) {
                CoroutineSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val presenter = first as o22
            val group = second as ViewGroup
            val placement = third as qa3
            val activity = fourth as Activity
            val window = fifth as Window
            val h = presenter.h
            val g = presenter.g
            resumed = true
            if (presenter.a(group, placement, activity, window, h, g, this) === marker) {
                return marker
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * Unwraps the details from the t61 value and forwards them with three strings to target.a. The
     * result is discarded.
     */
    private fun forwardAdEvent(result: Any?): Any? {
        val marker = CoroutineMarker.COROUTINE_SUSPENDED
        if (resumed) {
            if (!resumed) {
                CoroutineSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val target = first as v44
            val details = (second as dramerex.t61).a
            val s = third as String
            val s1 = fourth as String
            val s2 = fifth as String
            resumed = true
            if (target.a(details, s, s1, s2, this) === marker) {
                return marker
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * Chooses a Cronet provider, passes its builder to i90.a (which may suspend) and stores the
     * built engine in the shared reference. The chosen provider's name is recorded in the trace
     * details when present.
     */
    private fun createCronetEngine(result: Any?): Any? {
        val marker = CoroutineMarker.COROUTINE_SUSPENDED
        val reference: AtomicReference<Any?>
        val provider: CronetProvider
        val built: Any?
        if (resumed) {
            if (!resumed) {
                CoroutineSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            reference = second as AtomicReference<Any?>
            provider = first as CronetProvider
            ResultKt.throwOnFailure(result)
            built = result
        } else {
            ResultKt.throwOnFailure(result)
            val factory = third as dramerex.i90
            val enabled = ArrayList<CronetProvider>()
            for (candidate in CronetProvider.getAllProviders(factory.d)) {
                // Disabled providers and the fallback provider are never candidates.
                if (candidate.isEnabled && !CoreUtils.areEqual(candidate.name, "Fallback-Cronet-Provider")) {
                    enabled.add(candidate)
                }
            }
            val providers = ArrayList<CronetProvider>(enabled)
            // Adds a native HttpEngine provider only when none is listed and
            // HttpEngineNativeProvider.鰤() returns true. Errors while constructing it are ignored.
            if (providers.none { CoreUtils.areEqual(it.name, "HttpEngine-Native-Provider") }) {
                try {
                    val nativeProvider = HttpEngineNativeProvider(factory.d)
                    if (HttpEngineNativeProvider.鰤()) {
                        providers.add(nativeProvider)
                    }
                } catch (e: Throwable) {
                }
            }
            // When factory.r holds true, the candidates are filtered in place by a predicate.
            if (factory.r.value as Boolean) {
                ListUtils.filterInPlace(providers, dramerex.`is`.`a$14`, true)
            }
            val flags = factory.b
            val preferred: String?
            if (flags != null) {
                // A non-blank flag value must match a provider name exactly. There is no fallback
                // to the default order, so an unmatched name leaves chosen null.
                preferred = flags.getFlag("gads:cronet_provider", "", dramerex.`is`.`a$25`) as String?
            } else {
                preferred = null
            }
            var chosen: CronetProvider?
            if (preferred != null && !StringChecks.isBlank(preferred)) {
                chosen = providers.firstOrNull { CoreUtils.areEqual(it.name, preferred) }
            } else {
                // Preference order: platform HttpEngine, then Play Services, then whatever is left
                chosen = providers.firstOrNull { CoreUtils.areEqual(it.name, "HttpEngine-Native-Provider") }
                if (chosen == null) {
                    chosen = providers.firstOrNull { CoreUtils.areEqual(it.name, "Google-Play-Services-Cronet-Provider") }
                    if (chosen == null) {
                        chosen = CollectionUtils.firstOrNull(providers) as CronetProvider?
                    }
                }
            }
            if (chosen == null) {
                // Reached when no candidate survives or the flagged name matched none. No engine
                // is built and the reference stays untouched.
                CoroutineSupport.illegalState("No native Cronet provider found.")
                return null
            }
            val builder = chosen.createBuilder()
            reference = fourth as AtomicReference<Any?>
            val support = fifth as SdkSupport
            // The provider and reference are kept so that, after resumption, the engine can still
            // be stored and the provider name recorded.
            first = chosen
            second = reference
            resumed = true
            provider = chosen
            built = dramerex.i90.a(factory, builder, support, this)
            if (built === marker) {
                return marker
            }
        }
        // i90.a's result, whether returned directly or delivered on resumption, must be a
        // CronetEngine.Builder.
        reference.set((built as CronetEngine.Builder).build())
        val trace = p24.b().a
        if (trace != null) {
            val details = trace.e()
            if (details != null) {
                details.z = provider.name
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * Creates an isolate from the sandbox under a trace and registers its termination callback. It
     * adds a throttled console callback when the sandbox supports console messaging. It then loads
     * the script, registers the isolate with the host and launches a warmup task. On failure or an
     * m21 result the isolate is closed.
     */
    private fun createJsIsolate(result: Any?): Any? {
        val marker = CoroutineMarker.COROUTINE_SUSPENDED
        var value = result
        val isolate: JsIsolate
        if (!resumed) {
            ResultKt.throwOnFailure(result)
            val host = second as uh3
            val sandbox = third as JsSandbox
            val trace = p24.a(dramerex.w31.CUI_NAME_JS_SANDBOX_CREATE_ISOLATE, EmptyListHolder.INSTANCE, true)
            // The inner catch converts a creation error into an n21 value, logs it and sets
            // host.x. The outer catch maps anything that escapes into this code's exception types.
            val created: Any = try {
                val outcome: Any = try {
                    val duration = CoroutineUtils.toDuration(1, DurationUnitKind.HOURS)
                    // Console messages are throttled over a one-hour window using host.l.
                    val throttle = ConsoleThrottle(duration, host.l)
                    val newIsolate = sandbox.createIsolate()
                    val executor = host.a.g
                    val terminationListener = IsolateTerminationListener(host, newIsolate, 1.toByte())
                    // Callbacks are set while holding the isolate's lock.
                    synchronized(newIsolate.lock) {
                        newIsolate.callbacks.setTerminationCallback(executor, terminationListener)
                    }
                    if (sandbox.supportedFeatures.contains("JS_FEATURE_CONSOLE_MESSAGING")) {
                        val consoleListener = ConsoleMessageListener(host, throttle, 19.toByte())
                        synchronized(newIsolate.lock) {
                            newIsolate.callbacks.setConsoleCallback(ExecutorAdapter.wrap(newIsolate.sandbox.executor), consoleListener)
                        }
                    }
                    dramerex.u21(newIsolate)
                } catch (e: Throwable) {
                    dramerex.j21.a("Failed to create isolate", e)
                    host.x.set(true)
                    dramerex.n21(e, 0, null, 6)
                }
                // An m21 value is passed to f34.a with false before being used as the outcome.
                if (outcome is dramerex.m21) {
                    f34.a(outcome, false)
                }
                outcome
            } catch (e: Throwable) {
                try {
                    // Every escaping error is reported to trace.b. trace.a is skipped for timeouts
                    // and cancellations.
                    trace.b(e)
                    if (e is ReportedJsException) {
                        throw e
                    }
                    if (e !is TimeoutCancellation && e !is CancellationException) {
                        trace.a(e)
                    }
                    // Timeouts become n41 and cancellations become a21. a31 is rethrown as is, and
                    // everything else is wrapped in f21.
                    if (e is TimeoutCancellation) {
                        throw dramerex.n41(e)
                    }
                    if (e is CancellationException) {
                        throw dramerex.a21(e)
                    }
                    if (e is dramerex.a31) {
                        throw e
                    }
                    throw dramerex.f21(e)
                } catch (failure: Throwable) {
                    // Closes the trace with the failure attached before rethrowing.
                    CloseableHelper.closeFinally(trace, failure)
                    throw failure
                }
            }
            // On success the trace is closed before the script load begins.
            trace.close()
            if (created is dramerex.u21) {
                isolate = created.b as JsIsolate
                val pending = try {
                    val loader = second as uh3
                    val script = (fourth as pf3).a
                    // Saved so the resumed branch can close or register the same isolate.
                    first = isolate
                    resumed = true
                    loader.a(isolate, script, this)
                } catch (e: Throwable) {
                    // A throw while starting the load closes the isolate so it is not left open.
                    isolate.close()
                    throw e
                }
                if (pending === marker) {
                    return marker
                }
                value = pending
            } else if (created is dramerex.m21) {
                // Creation produced an m21 value, so there is no isolate to load or close.
                return UnitValue.INSTANCE
            } else {
                WhenChecks.noBranchMatched()
                return null
            }
        } else {
            if (!resumed) {
                CoroutineSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            isolate = first as JsIsolate
            try {
                ResultKt.throwOnFailure(result)
            } catch (e: Throwable) {
                isolate.close()
                throw e
            }
        }
        // A u21 load result registers the isolate. It goes into host.F, into host.I mapped to
        // host.H's current value, bumps host.E, and is appended to the shared list under that
        // list's own lock.
        if (value is dramerex.u21) {
            val host = second as uh3
            host.F.add(isolate)
            host.I.put(isolate, host.H.get())
            host.E.incrementAndGet()
            val isolates = fifth as ArrayList<Any?>
            synchronized(isolates) {
                isolates.add(isolate)
            }
            val primary = host.q.get() as dramerex.od
            val secondary = host.r.get() as dramerex.od
            val extra = host.s.get() as dramerex.ha
            // Launches the warmup task in host.h with the host's current q, r and s values.
            f34.a(host.h, null, IsolateWarmupTask(host, isolate, primary, secondary, extra, null, 1.toByte()), 3)
        } else if (value is dramerex.m21) {
            // An m21 load result closes the isolate instead of registering it.
            isolate.close()
        }
        return UnitValue.INSTANCE
    }

    /**
     * Loads the package's icon on the background dispatcher, then updates the image view only if
     * the weak reference still holds it and its tag still names this package. The view gets the
     * icon, or a fallback bitmap if the icon is null or the scope is no longer active.
     */
    private fun loadAppIcon(result: Any?): Any? {
        val viewRef = fourth as WeakReference<*>
        val packageName = third as String
        val loader = second as AppIconLoader
        val scope = first as TaskScope?
        val marker = CoroutineMarker.COROUTINE_SUSPENDED
        val loaded: Any?
        if (resumed) {
            if (!resumed) {
                CoroutineSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(result)
            loaded = result
        } else {
            ResultKt.throwOnFailure(result)
            val task = IconLoadTask(loader, fifth as PackageManager, packageName, null, 10.toByte())
            first = scope
            resumed = true
            loaded = CoroutineLaunch.withContext(DispatcherHolder.background, task, this)
            if (loaded === marker) {
                return marker
            }
        }
        val drawable = loaded as Drawable?
        var view = viewRef.get() as ImageView?
        if (view != null) {
            // The view may have been recycled for another package meanwhile
            val tag = view.getTag(2131296426)
            // A non-string or missing tag fails the comparison, so the view is skipped.
            if (!CoreUtils.areEqual(packageName, tag as? String)) {
                view = null
            }
        }
        if (view != null) {
            AppIconLoader.resetView(view, null, null)
            if (drawable != null && CoreUtils.isActive(scope)) {
                view.setImageDrawable(drawable)
            } else {
                // The fallback icon is preferred over the default icon. Errors while setting
                // either are ignored.
                try {
                    val fallback = loader.fallbackIcon
                    if (fallback != null) {
                        view.setImageBitmap(fallback)
                    } else {
                        view.setImageBitmap(loader.defaultIcon)
                    }
                } catch (e: Exception) {
                }
            }
        }
        // Cleared on every path through the tail, including when the view is already gone.
        viewRef.clear()
        return UnitValue.INSTANCE
    }

    /**
     * Shows a progress dialog when the scope is active, runs the task and returns its result.
     * Afterwards it dismisses the dialog when the scope is still active and the dialog's activity
     * is not closing.
     */
    private fun runWithProgressDialog(result: Any?): Any? {
        val scope = first as TaskScope?
        val marker = CoroutineMarker.COROUTINE_SUSPENDED
        var dialog: ProgressDialogFragment? = null
        var outcome: Any? = null
        if (resumed) {
            if (!resumed) {
                CoroutineSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            dialog = second as ProgressDialogFragment?
            ResultKt.throwOnFailure(result)
            outcome = result
        } else {
            ResultKt.throwOnFailure(result)
            if (CoreUtils.isActive(scope)) {
                val host = third as androidx.fragment.app.iau
                val tag = fourth as String
                // Uses the fragment that DialogHelper.showIfAbsent returns for this host and tag.
                dialog = DialogHelper.showIfAbsent(host, tag, ProgressDialogFragment()) as ProgressDialogFragment
                outcome = dialog
            }
            val task = fifth as SuspendTask
            first = scope
            // The dialog, or null when the scope was inactive, is kept here so the resumed call
            // can dismiss it.
            second = outcome
            resumed = true
            outcome = task.invoke(this)
            if (outcome === marker) {
                return marker
            }
        }
        // If the scope was inactive at the start, dialog is null and nothing is dismissed.
        if (CoreUtils.isActive(scope) && dialog != null) {
            val activity = dialog.籦()
            // A null activity still allows dismissal. Only a closing activity prevents it, and
            // errors from dismissal are ignored.
            if (activity == null || !ActivityUtils.isClosing(activity)) {
                try {
                    dialog.鶭(true, false)
                } catch (e: Exception) {
                }
            }
        }
        return outcome
    }
}
