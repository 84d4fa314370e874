/*
 * Bundles nineteen coroutine bodies into one suspend-lambda class, and the byte lambdaId picks
 * which body runs. create and invoke make a fresh instance that carries the same id and captured
 * object. invokeSuspend then runs the chosen body as a resumable state machine. The state field
 * records which suspending call is pending, so each resume re-enters the `when` and continues
 * after that call. Bodies 4 and 17 loop for as long as they are resumed. The other bodies finish
 * after at most four suspending steps.
 */
package unnamed

import dramerex.et2
import dramerex.i24
import dramerex.pc4
import dramerex.vs2
import dramerex.yj3

import android.content.BroadcastReceiver
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup

import com.lorsaza.gphone.acc.dash.DashboardWnd
import com.lorsaza.gphone.acc.group.MyAppsDb
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheProvider
import com.lorsaza.gphone.acc.widget.circle.WidgetCircleProvider
import com.lorsaza.gphone.acc.wnd.AppOptsWnd

/**
 * One class serves every body. Behaviour depends on lambdaId, and the type of capturedArg must
 * match that id, or the casts in create and invokeSuspend throw ClassCastException.
 */
class SuspendLambdaTask : SuspendLambda2, SuspendFunction {
    /**
     * Resume point of the state machine. 0 means not yet started, and each body sets a higher
     * value just before a suspending call. Any value that a body does not list reaches the
     * illegalState branch.
     */
    @JvmField public var state: Byte = 0
    /**
     * Selects the body. Ids 0 through 18 have their own branches, and every other value, including
     * the 19 set by the arity constructor, runs the final else body.
     */
    @JvmField public val lambdaId: Byte
    /**
     * Object the body works on, cast to the type its id expects. The else body also stores its
     * config here between suspensions and clears it afterwards.
     */
    @JvmField public var capturedArg: Any? = null

    /**
     * Used when no captured object exists. lambdaId is fixed at 19, so instances built here always
     * run the else body that loads the config.
     */
    constructor(arity: Int, completion: SuspendCallback?) : super(arity, completion) {
        lambdaId = 19
    }

    /**
     * Main constructor, always with arity 2 (scope plus continuation). create and invoke use it to
     * copy an instance together with its id and captured object.
     */
    constructor(capturedArg: Any?, completion: SuspendCallback?, lambdaId: Byte) : super(2, completion) {
        this.lambdaId = lambdaId
        this.capturedArg = capturedArg
    }

    /**
     * Returns a new instance bound to the given completion. It keeps this instance's id and
     * captured object, so a started coroutine never shares state with the template. The value
     * argument is ignored.
     */
    override fun create(completion: SuspendCallback?, value: Any?): SuspendCallback? {
        // Each cast checks that capturedArg has the type the matching invokeSuspend branch will
        // cast it to. A mismatch therefore fails here, before any body code runs.
        return when (lambdaId) {
            0.toByte() -> SuspendLambdaTask(capturedArg as AppOptsWnd, completion, 0.toByte())
            1.toByte() -> SuspendLambdaTask(capturedArg as AppContext, completion, 1.toByte())
            2.toByte() -> SuspendLambdaTask(capturedArg as DashboardWnd, completion, 2.toByte())
            3.toByte() -> SuspendLambdaTask(capturedArg as CacheWorker, completion, 3.toByte())
            4.toByte() -> SuspendLambdaTask(capturedArg as FrameLoopHost, completion, 4.toByte())
            5.toByte() -> SuspendLambdaTask(capturedArg as BroadcastReceiver.PendingResult, completion, 5.toByte())
            6.toByte() -> SuspendLambdaTask(capturedArg as ClearCacheWnd, completion, 6.toByte())
            7.toByte() -> SuspendLambdaTask(capturedArg as OverscrollHost, completion, 7.toByte())
            8.toByte() -> SuspendLambdaTask(capturedArg as pc4, completion, 8.toByte())
            9.toByte() -> SuspendLambdaTask(capturedArg as dramerex.ko, completion, 9.toByte())
            10.toByte() -> SuspendLambdaTask(capturedArg as et2, completion, 10.toByte())
            11.toByte() -> SuspendLambdaTask(capturedArg as i24, completion, 11.toByte())
            12.toByte() -> SuspendLambdaTask(capturedArg as dramerex.l6, completion, 12.toByte())
            13.toByte() -> SuspendLambdaTask(capturedArg as dramerex.c11, completion, 13.toByte())
            14.toByte() -> SuspendLambdaTask(capturedArg as dramerex.bi1, completion, 14.toByte())
            15.toByte() -> SuspendLambdaTask(capturedArg as vs2, completion, 15.toByte())
            16.toByte() -> SuspendLambdaTask(capturedArg as dramerex.c20, completion, 16.toByte())
            17.toByte() -> SuspendLambdaTask(capturedArg as yj3, completion, 17.toByte())
            18.toByte() -> SuspendLambdaTask(capturedArg as CounterHolder, completion, 18.toByte())
            else -> SuspendLambdaTask(2, completion)
        }
    }

    /**
     * Entry point when the lambda is called with a scope and a completion. Every branch builds a
     * fresh instance and starts it by calling invokeSuspend with the unit value.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        return when (lambdaId) {
            // Body 4 loops for as long as it is resumed, so its immediate result is discarded. The
            // caller is told the coroutine suspended.
            4.toByte() -> {
                (create(completion as SuspendCallback?, scope) as SuspendLambdaTask).invokeSuspend(UnitValue.INSTANCE)
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
            // Ids 8 through 16 build the instance directly instead of going through create. The
            // effect is the same, because create produces an identical instance for these ids.
            8.toByte() -> SuspendLambdaTask(capturedArg as pc4, completion as SuspendCallback?, 8.toByte()).invokeSuspend(UnitValue.INSTANCE)
            9.toByte() -> SuspendLambdaTask(capturedArg as dramerex.ko, completion as SuspendCallback?, 9.toByte()).invokeSuspend(UnitValue.INSTANCE)
            10.toByte() -> SuspendLambdaTask(capturedArg as et2, completion as SuspendCallback?, 10.toByte()).invokeSuspend(UnitValue.INSTANCE)
            11.toByte() -> SuspendLambdaTask(capturedArg as i24, completion as SuspendCallback?, 11.toByte()).invokeSuspend(UnitValue.INSTANCE)
            12.toByte() -> SuspendLambdaTask(capturedArg as dramerex.l6, completion as SuspendCallback?, 12.toByte()).invokeSuspend(UnitValue.INSTANCE)
            13.toByte() -> SuspendLambdaTask(capturedArg as dramerex.c11, completion as SuspendCallback?, 13.toByte()).invokeSuspend(UnitValue.INSTANCE)
            14.toByte() -> SuspendLambdaTask(capturedArg as dramerex.bi1, completion as SuspendCallback?, 14.toByte()).invokeSuspend(UnitValue.INSTANCE)
            15.toByte() -> SuspendLambdaTask(capturedArg as vs2, completion as SuspendCallback?, 15.toByte()).invokeSuspend(UnitValue.INSTANCE)
            16.toByte() -> SuspendLambdaTask(capturedArg as dramerex.c20, completion as SuspendCallback?, 16.toByte()).invokeSuspend(UnitValue.INSTANCE)
            // Like body 4, body 17 is an endless receive loop. Its return value is replaced by
            // COROUTINE_SUSPENDED.
            17.toByte() -> {
                SuspendLambdaTask(capturedArg as yj3, completion as SuspendCallback?, 17.toByte()).invokeSuspend(UnitValue.INSTANCE)
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
            else -> (create(completion as SuspendCallback?, scope) as SuspendLambdaTask).invokeSuspend(UnitValue.INSTANCE)
        }
    }

    // Each branch is a hand-written state machine: state records the suspension point to resume after.
    override fun invokeSuspend(result: Any?): Any? {
        // Each branch below first casts capturedArg for its id, then switches on state to either
        // start or resume.
        when (lambdaId) {
            0.toByte() -> {

                // Body 0 loads theme colours from the reveal image, then either runs the
                // shared-element reveal, restores a saved background, or waits for the reveal to
                // lay out.
                val wnd = capturedArg as AppOptsWnd
                // State 0 starts the load. State 1 resumes after loadThemeColors and falls through
                // to the branch below. State 2 means revealWhenLaidOut finished and the body is
                // done.
                when (state) {
                    0.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        val loadImage = wnd.revealImage
                        state = 1.toByte()
                        // If loadThemeColors completes without suspending, execution continues
                        // below in the same call with state already 1.
                        if (wnd.loadThemeColors(loadImage, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    1.toByte() -> CoroutineUtils.throwOnFailure(result)
                    2.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        // Reached when the body is resumed with a state it never set. It returns
                        // null after raising the failure.
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // With animateReveal set, a listener is attached to the enter transition if one
                // exists. The postponed transition then starts now if the image is already laid
                // out, or from a layout-change listener otherwise.
                if (wnd.animateReveal) {
                    val enterTransition = wnd.window.sharedElementEnterTransition
                    if (enterTransition != null) {
                        enterTransition.addListener(RevealTransitionListener(wnd))
                    }
                    val reveal = wnd.revealImage
                    // Starting the transition before layout could run it against an unmeasured
                    // view, so a pending layout request defers it to the listener.
                    if (reveal.isLaidOut() && !reveal.isLayoutRequested()) {
                        wnd.startPostponedEnterTransition()
                    } else {
                        reveal.addOnLayoutChangeListener(LayoutChangeListener(wnd, 0.toByte()))
                    }
                    return UnitValue.INSTANCE
                } else if (!wnd.firstLaunch) {
                    val color = wnd.savedBgColor
                    ActivityHelper.startOptsActivity(wnd, wnd.endColor)
                    val root = wnd.rootViewLazy.value
                    val parent = root as ViewGroup
                    parent.setBackground(ColorDrawable(color))
                    return UnitValue.INSTANCE
                }
                // Only the first-launch path without animation reaches here and suspends on
                // revealWhenLaidOut.
                state = 2.toByte()
                if (wnd.revealWhenLaidOut(this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED

                return UnitValue.INSTANCE
            }
            1.toByte() -> {

                // Body 1 polls through a ContextPollTask, then calls refresh only if
                // pendingRefresh is still set afterwards.
                val appContext = capturedArg as AppContext
                when (state) {
                    0.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        val loadChUsingDb = ContextPollTask(appContext, 22.toByte())
                        state = 1.toByte()
                        // pollUntil is given 0, 2000 and 5 together with the poll task. A direct
                        // result continues below with state 1.
                        if (Delays.pollUntil(0L, 2000L, loadChUsingDb, this, 5) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    1.toByte() -> CoroutineUtils.throwOnFailure(result)
                    2.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // If no refresh is pending after polling, the body ends without reaching state 2.
                if (!appContext.pendingRefresh) return UnitValue.INSTANCE
                state = 2.toByte()
                if (appContext.refresh(this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED

                return UnitValue.INSTANCE
            }
            2.toByte() -> {

                // Body 2 refreshes the dashboard. It loads storage on the main dispatcher, starts
                // the group sync, and waits in turn for storage, images and groups to report
                // loaded before finishing.
                val wnd = capturedArg as DashboardWnd
                val cacheViewModel = wnd.cacheViewModel
                val storageViewModel = wnd.storageViewModel
                when (state) {
                    0.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        wnd.startRefresh()

                        val load = storageViewModel.value
                        val task = load as StorageModel
                        state = 1.toByte()
                        if (Coroutines.withContext(AppDispatchers.main, StorageLoadTask(task, null, 9.toByte()), this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    // States 1 to 4 all resume here. The chain of state checks below then skips
                    // the steps that already finished.
                    1.toByte(), 2.toByte(), 3.toByte(), 4.toByte() -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Example: a resume with state 2 skips this block and the storage wait, then waits
                // on images. State 4 skips all three waits.
                if (state == 1.toByte()) {
                    val worker = cacheViewModel.value as PackageGroupWorker
                    worker.launchSync()
                    val loadState = (storageViewModel.value as StorageModel).loadState
                    state = 2.toByte()
                    // launchSync runs before the storage wait, so group loading proceeds alongside
                    // the storage and image waits.
                    if (FlowAwait.awaitLoaded(loadState, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                if (state == 2.toByte()) {
                    val loaded = (wnd.imagesViewModel.value as ImagesModel).loaded
                    state = 3.toByte()
                    if (FlowAwait.awaitLoaded(loaded, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                if (state == 3.toByte()) {
                    val groupState = (cacheViewModel.value as PackageGroupWorker).groupState
                    state = 4.toByte()
                    if (FlowAwait.awaitLoaded(groupState, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                // Once all three models are loaded, work is launched for the current fragment, and
                // only if its view field is non-null.
                val fragment = wnd.fragmentHost.currentFragment
                val view = fragment.躘
                if (view != null) {
                    LifecycleHelper.launchWhenStarted(fragment, FragmentViewTask(fragment, view, null, 27.toByte()))
                }
                // The background task is launched only if isSupported holds on both checks and
                // PrefsState is enabled.
                if (DeviceChecks.isSupported()) {
                    val scope = AppScope.INSTANCE
                    if (DeviceChecks.isSupported()) {
                        if (PrefsState.isEnabled()) {
                            Coroutines.launch(scope, AppDispatchers.background, 0, DashboardDelayedTask(0L, wnd, null), 2)
                        }
                    }
                }
                // stopRefresh runs only after all three waits complete. A failure thrown on resume
                // skips it.
                wnd.stopRefresh()
                return UnitValue.INSTANCE

            }
            3.toByte() -> {

                // Body 3 refreshes through the held Refresher, then collects the repository's
                // change flow with a CacheCollector.
                val worker = capturedArg as CacheWorker
                when (state) {
                    0.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        val holder = worker.refresherHolder
                        state = 1.toByte()
                        if ((holder.instance as Refresher).refresh(this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    1.toByte() -> CoroutineUtils.throwOnFailure(result)
                    2.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The change flow is buffered with -1 before collection, and the collector is
                // bound to the worker.
                val changes = CoroutineUtils.buffer(worker.repository().changes(), -1)
                val collector = CacheCollector(worker, 2.toByte())
                state = 2.toByte()
                // The body finishes only when collect returns, whether directly or through a
                // resume with state 2.
                if (changes.collect(collector, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED

                return UnitValue.INSTANCE
            }
            4.toByte() -> {

                // Body 4 drives frame callbacks. It receives a request from the channel when one
                // exists, waits for a frame while a callback is set, invokes the handler, then
                // starts over.
                val host = capturedArg as FrameLoopHost
                var step: Int
                // The resumed state maps to the loop step. State 1 means a receive finished and
                // state 2 means a frame wait finished, so the loop continues at the step that
                // follows.
                when (state) {
                    0.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        step = 0
                    }
                    1.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        step = 1
                    }
                    2.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        step = 2
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The loop has no exit. It leaves only by suspending or by an exception, so the
                // body never returns a result normally.
                while (true) {
                    when (step) {
                        0 -> {
                            val requests = host.requests
                            // With a null requests channel, the body skips receiving and goes
                            // straight to the callback check.
                            if (requests != null) {
                                state = 1.toByte()
                                if (requests.receive(this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                            }
                            step = 1
                        }
                        1 -> {
                            // Frames are awaited only while a callback is present. Otherwise the
                            // loop returns to step 0 and waits for the next request.
                            if (host.callback != null) {
                                val frameAction = FrameAction(28.toByte())
                                state = 2.toByte()
                                // The frame clock comes from this coroutine's context, so the wait
                                // follows the frame timing of whatever context launched it.
                                if (FrameClocks.forContext(context).withFrame(FrameActionWrapper(frameAction, 1.toByte()), this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                                step = 2
                            } else {
                                step = 0
                            }
                        }
                        else -> {
                            // The callback is read again after the frame, because it may have been
                            // cleared during the wait. A null value skips onFrame.
                            val callback = host.callback
                            if (callback != null) {
                                (callback as FrameHandler).onFrame()
                            }
                            step = 0
                        }
                    }
                }
            }
            5.toByte() -> {

                // Body 5 opens the database on the IO dispatcher, runs the apps DAO clean-up, and
                // then finishes the broadcast PendingResult.
                val db: Any?
                when (state) {
                    0.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        state = 1.toByte()
                        db = Coroutines.withContext(AppDispatchers.io, DbTask(2, null, 3.toByte()), this)
                        if (db === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    1.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        // On resume, the database instance arrives as the result of the
                        // withContext call.
                        db = result
                    }
                    // Resuming after a suspended cleanUp ends here. finish is called on this path,
                    // and on the direct path below, so the broadcast is released exactly once on
                    // either path.
                    2.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        (capturedArg as BroadcastReceiver.PendingResult).finish()
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val dao = (db as MyAppsDb).appsDao()
                state = 2.toByte()
                // cleanUp finishing without suspending releases the broadcast right away.
                // Otherwise finish waits for the state 2 resume.
                if (dao.cleanUp(this) !== CoroutineSingletons.COROUTINE_SUSPENDED) {
                    (capturedArg as BroadcastReceiver.PendingResult).finish()
                    return UnitValue.INSTANCE
                }
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            6.toByte() -> {

                // Body 6 polls a config check. On unrestricted devices it updates widgets at once.
                // On restricted ones it first runs a check on IO and updates widgets only when
                // that check returns false.
                val wnd = capturedArg as ClearCacheWnd
                // Holds the IO check's Boolean. It is set either by the direct call below or from
                // the resumed result in state 2.
                var restricted: Any? = null
                when (state) {
                    0.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        val config = CommonUtils.config()
                        val check = SettingsPollTask(config, 18.toByte())
                        state = 1.toByte()
                        if (Delays.pollUntil(200L, 3000L, check, this, 4) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    1.toByte() -> CoroutineUtils.throwOnFailure(result)
                    2.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        restricted = result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // This block runs only when resuming after the poll, or falling through with state
                // 1. A state 2 resume already carries the check's result and goes straight to the
                // test below.
                if (state == 1.toByte()) {
                    if (!DeviceChecks.isRestricted()) {
                        // The widget provider is WidgetClearCacheProvider only when FeatureState
                        // is enabled and the boolean resource is true. Otherwise
                        // WidgetCircleProvider is used.
                        WidgetHelper.updateWidgets(wnd,
                                if (FeatureState.getInstance().isEnabled() && wnd.resources.getBoolean(2131034127))
                                    WidgetClearCacheProvider::class.java else WidgetCircleProvider::class.java)
                        return UnitValue.INSTANCE
                    }
                    val dispatcher = AppDispatchers.io
                    val checkTask = ClearCacheCheckTask(wnd, null, 16.toByte())
                    state = 2.toByte()
                    restricted = Coroutines.withContext(dispatcher, checkTask, this)
                    if (restricted === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                // A true result ends the body without updating widgets. A non-Boolean result would
                // throw here.
                if (restricted as Boolean) {
                    return UnitValue.INSTANCE
                }
                WidgetHelper.updateWidgets(wnd,
                        if (FeatureState.getInstance().isEnabled() && wnd.resources.getBoolean(2131034127))
                            WidgetClearCacheProvider::class.java else WidgetCircleProvider::class.java)
                return UnitValue.INSTANCE
            }
            7.toByte() -> {

                // Body 7 runs the host's pointer-input handler once. It sets state straight to 2,
                // so state 1 is accepted on resume but never set by this body.
                val host = capturedArg as OverscrollHost
                when (state) {
                    0.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        val handler = host.pointerInputHandler
                        state = 2.toByte()
                        if (handler.invoke(host, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    1.toByte(), 2.toByte() -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            8.toByte() -> {

                // Body 8 calls pc4.c first, then passes a URL list flag to pc4.a. The flag's
                // default is a fixed three-entry list.
                val pc = capturedArg as pc4
                when (state) {
                    0.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        state = 1.toByte()
                        if (pc4.c(pc, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    1.toByte() -> CoroutineUtils.throwOnFailure(result)
                    2.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // State is set to 2 before the flag lookup, so any suspension inside pc4.a resumes
                // at the finished state.
                state = 2.toByte()
                val flags = pc.c
                val prefetched = pc4.a(pc,
                        flags.getFlag("gads:webview_prefetch_resources_url_list",
                                CommonUtils.listOf(arrayOf("http://127.0.0.1/source_code=@CawcaFr/",
                                        "http://127.0.0.1/source_code=@CawcaFr/",
                                        "https://www.googletagservices.com/activeview/js/current/lidar.js?cache=r20110914")),
                                dramerex.`is`.`a$15`) as List<*>, this)
                if (prefetched === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED

                return UnitValue.INSTANCE
            }
            9.toByte() -> {

                // Body 9 reads the first stored settings entry, checks it, decodes its payload,
                // and passes entry and payload to the loader.
                val loader = capturedArg as dramerex.ko
                val stored: Any?
                when (state) {
                    0.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        val data = (loader.b.a.get() as SettingsStore).getData()
                        state = 1.toByte()
                        stored = FlowReaders.firstValue(data, this)
                        if (stored === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    1.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        stored = result
                    }
                    2.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val entry = stored as dramerex.en?
                if (entry == null || entry.B().length == 0 || entry.C() < 2) {
                    return UnitValue.INSTANCE
                }
                val flags = loader.d
                // When this flag is true (default false), the entry must also pass loader.a, or
                // the body ends.
                if ((flags.getFlag("gads:app_settings_expiry_check_on_init:enabled", java.lang.Boolean.FALSE,
                                dramerex.`is`.a) as Boolean) && !loader.a(entry)) {
                    return UnitValue.INSTANCE
                }
                var settings: SettingsPayload? = null
                // A decode failure records the message, or the class name when the message is
                // null, in the error report. settings stays null, and the body ends below.
                try {
                    settings = JsonDecoder().decode(entry.B(), TypeRef<SettingsPayload>(SettingsPayload::class.java)) as SettingsPayload
                } catch (e: Exception) {
                    val messages = ErrorReports.forError(e).messages
                    val message = e.message
                    messages.add(message ?: e.javaClass.name)
                }
                if (settings == null) {
                    return UnitValue.INSTANCE
                }
                state = 2.toByte()
                if (loader.a(entry, settings, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED

                return UnitValue.INSTANCE
            }
            10.toByte() -> {

                // Body 10 waits the duration held in et.a.C0, then runs et2.a.
                val et = capturedArg as et2
                when (state) {
                    0.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        val delay = et.a.C0
                        state = 1.toByte()
                        if (Timing.delayDuration(delay, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    1.toByte() -> CoroutineUtils.throwOnFailure(result)
                    2.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                state = 2.toByte()
                if (et2.a(et, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED

                return UnitValue.INSTANCE
            }
            11.toByte() -> {

                // Body 11 runs two steps in a fixed order: manager.e first and manager.d only
                // after it completes. A failure in the first step skips the second.
                val manager = capturedArg as i24
                when (state) {
                    0.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        val first = manager.e
                        state = 1.toByte()
                        if (first.a(this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    1.toByte() -> CoroutineUtils.throwOnFailure(result)
                    2.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val second = manager.d
                state = 2.toByte()
                if (second.a(this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED

                return UnitValue.INSTANCE
            }
            12.toByte() -> {

                // Body 12 waits target.n, then calls l6.a with the target.
                val target = capturedArg as dramerex.l6
                when (state) {
                    0.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        val delay = target.n
                        state = 1.toByte()
                        if (Timing.delayDuration(delay, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    1.toByte() -> CoroutineUtils.throwOnFailure(result)
                    2.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                state = 2.toByte()
                if (dramerex.l6.a(target, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED

                return UnitValue.INSTANCE
            }
            13.toByte() -> {

                // Body 13 waits a flag-driven timeout, 3000 ms by default. If m is still false
                // after the wait, it logs a message and calls e. In either false-m case it then
                // calls c.
                val showTask = capturedArg as dramerex.c11
                when (state) {
                    0.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        val flags = showTask.e
                        val timeout = (flags.getFlag("gads:timeout_for_show_call_succeed:ms",
                                Durations.of(3000, TimeScale.MILLISECONDS), dramerex.`is`.`a$18`) as DurationValue).raw
                        state = 1.toByte()
                        if (Timing.delayDuration(timeout, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    1.toByte(), 2.toByte() -> CoroutineUtils.throwOnFailure(result)
                    3.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // State 1 means only the timeout has passed. A true m flag means the activity
                // started in time, and the body ends without calling e or c.
                if (state == 1.toByte()) {
                    if (showTask.m.get()) {
                        return UnitValue.INSTANCE
                    }
                    dramerex.j21.c("Full screen Activity took too long to start.", null)
                    state = 2.toByte()
                    if (showTask.e(this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                // Reached from state 1 after e, or on a state 2 resume. State 3 marks the last
                // step.
                state = 3.toByte()
                if (showTask.c(this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED

                return UnitValue.INSTANCE
            }
            14.toByte() -> {

                // Body 14 loads an hj1 through bi1.b. Only if A() is true does it forward v() to
                // bi1.a with a null SettingsPayload.
                val bi = capturedArg as dramerex.bi1
                val loaded: Any?
                when (state) {
                    0.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        state = 1.toByte()
                        loaded = dramerex.bi1.b(bi, this)
                        if (loaded === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    1.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        loaded = result
                    }
                    2.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val hj = loaded as dramerex.hj1
                if (!hj.A()) {
                    return UnitValue.INSTANCE
                }
                val s = hj.v()
                state = 2.toByte()
                if (dramerex.bi1.a(bi, s, null as SettingsPayload?, this as BaseContinuation) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED

                return UnitValue.INSTANCE
            }
            15.toByte() -> {

                // Body 15 waits a flag duration, 180 seconds by default, then calls vs2.a.
                val vs = capturedArg as vs2
                when (state) {
                    0.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        val flags = vs.c
                        val duration = (flags.getFlag("gads:play_prewarm_manager_connection_duration",
                                Durations.of(180, TimeScale.SECONDS), dramerex.`is`.`a$21`) as DurationValue).raw
                        state = 1.toByte()
                        if (Timing.delayDuration(duration, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    1.toByte() -> CoroutineUtils.throwOnFailure(result)
                    2.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                state = 2.toByte()
                if (vs2.a(vs, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED

                return UnitValue.INSTANCE
            }
            16.toByte() -> {

                // Body 16 waits a flag delay, 60 seconds by default, then runs CacheFetchTask on
                // the fetcher's dispatcher c with true as its flag.
                val fetcher = capturedArg as dramerex.c20
                when (state) {
                    0.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        val flags = fetcher.m
                        val delay = (flags.getFlag("gads:cld_fetch_delay_on_cache_hit",
                                Durations.of(60, TimeScale.SECONDS), dramerex.`is`.`a$21`) as DurationValue).raw
                        state = 1.toByte()
                        if (Timing.delayDuration(delay, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    1.toByte() -> CoroutineUtils.throwOnFailure(result)
                    2.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                state = 2.toByte()
                if (Coroutines.withContext(fetcher.c, CacheFetchTask(fetcher, true, null, null), this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED

                return UnitValue.INSTANCE
            }
            17.toByte() -> {

                // Body 17 is a serial task queue. It receives QueueTasks from channel b one at a
                // time and runs each to completion before receiving the next. Failures are logged
                // and do not end the loop.
                val queue = capturedArg as yj3
                var received: Any? = null
                var error: Throwable? = null
                var step = 0
                when (state) {
                    0.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        step = 0
                    }
                    1.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        received = result
                        step = 1
                    }
                    // A task that failed while suspended is resumed with state 2. throwOnFailure
                    // raising inside this try sends the loop to the logging step instead of ending
                    // the coroutine.
                    2.toByte() -> {
                        try {
                            CoroutineUtils.throwOnFailure(result)
                            step = 0
                        } catch (t: Throwable) {
                            error = t
                            step = 2
                        }
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The loop never exits on its own. It returns only by suspending at a receive or a
                // task.
                while (true) {
                    when (step) {
                        0 -> {
                            val channel = queue.b
                            state = 1.toByte()
                            received = channel.receive(this)
                            if (received === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                            step = 1
                        }
                        1 -> {
                            val task = received as QueueTask
                            // Exceptions thrown synchronously by task.invoke are caught here, in
                            // the same way as failures arriving on resume, so one bad task does
                            // not stop the queue.
                            try {
                                state = 2.toByte()
                                if (task.invoke(this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                                step = 0
                            } catch (t: Throwable) {
                                error = t
                                step = 2
                            }
                        }
                        else -> {
                            // The error is logged through queue.a, and the loop returns to
                            // receiving.
                            queue.a.a("Exception caught executing serial event queue task", error)
                            step = 0
                        }
                    }
                }
            }
            18.toByte() -> {

                // Body 18 loads a count on the background dispatcher, then applies it on the main
                // dispatcher.
                val holder = capturedArg as CounterHolder
                val count: Any?
                when (state) {
                    0.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        val dispatcher = AppDispatchers.background
                        val loadTask = CountLoadTask(holder, null, 0.toByte())
                        state = 1.toByte()
                        count = Coroutines.withContext(dispatcher, loadTask, this)
                        if (count === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    1.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        count = result
                    }
                    2.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The loaded value is read as a Number and truncated to Int, so a Long above
                // Int.MAX_VALUE would wrap.
                val intValue = (count as Number).toInt()
                val dispatcher = AppDispatchers.main
                val applyTask = CountApplyTask(intValue, holder, null, 4.toByte())
                state = 2.toByte()
                if (Coroutines.withContext(dispatcher, applyTask, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED

                return UnitValue.INSTANCE
            }
            else -> {

                // Default body for id 19 and any unknown id. It fetches the config, waits 500 ms,
                // then saves it on the IO dispatcher together with a ConfigCallback.
                val config: AppConfig
                when (state) {
                    0.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        config = CommonUtils.config()
                        // capturedArg keeps the config across the 500 ms suspension, since locals
                        // do not survive the return.
                        capturedArg = config
                        state = 1.toByte()
                        if (Timing.delayMillis(500L, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    1.toByte() -> {
                        // The config is read back before checking the result, so the local is
                        // assigned on both the direct path and the resumed path.
                        config = capturedArg as AppConfig
                        CoroutineUtils.throwOnFailure(result)
                    }
                    2.toByte() -> {
                        CoroutineUtils.throwOnFailure(result)
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val callback = ConfigCallback(config, 16.toByte())
                // The reference is cleared before the final suspension, so this instance no longer
                // holds the config while the save runs.
                capturedArg = null
                state = 2.toByte()
                if (Coroutines.withContext(AppDispatchers.io, ConfigSaveTask(config, callback, null, 3.toByte()), this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED

                return UnitValue.INSTANCE
            }
        }
    }
}
