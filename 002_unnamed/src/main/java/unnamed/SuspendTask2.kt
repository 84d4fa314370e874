/*
 * Runs one suspend routine chosen by the kind code. Each branch first casts the stored target to
 * the type that kind expects, so a mismatched target fails with ClassCastException before any work
 * starts. The branches cover window reveal transitions, startup and dashboard loading, change
 * collection, frame and queue loops, broadcast cleanup, widget pinning and flag-timed delays.
 * invoke must be called from a coroutine. The loop branches end only through cancellation or an
 * exception, so whoever launched them decides when they stop.
 */
package unnamed

import dramerex.bi1
import dramerex.c11
import dramerex.c20
import dramerex.et2
import dramerex.i24
import dramerex.`is`
import dramerex.j21
import dramerex.ko
import dramerex.l6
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

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Coroutine bodies selected by kind; kind 19 runs without a target.
class SuspendTask2(
    private val kind: Byte,
    private val target: Any?
) {
    /**
     * Builds kind 19 with a null target; no case matches 19, so this instance always takes the
     * else branch.
     */
    constructor() : this(19, null)

    /**
     * Each branch is wrapped in run, so return@run ends only that branch and invoke then returns
     * normally.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> { run {
                target as AppOptsWnd
                target.revealWhenReady(target.getImageView())
                // With a postponed enter transition, the transition is released at once only if
                // the image view is laid out and has no pending layout request; otherwise the
                // layout listener releases it later.
                if (target.enterPostponed) {
                    val trans = target.window.sharedElementEnterTransition
                    trans?.addListener(ResultCallback(target))
                    val img = target.getImageView()
                    if (img.isLaidOut && !img.isLayoutRequested) {
                        target.startPostponedEnterTransition()
                    } else {
                        img.addOnLayoutChangeListener(LayoutChangeListener(target, 0))
                    }
                } else if (!target.notRecreated) {
                    // The background colour is read before the status bar colour is changed, then
                    // set on the root layout as a plain drawable.
                    val startColor = target.backgroundColor
                    StatusBarColors.checkAndSetColor(target, target.targetColor)
                    (target.rootLayout.value as ViewGroup).background = ColorDrawable(startColor)
                } else {
                    target.runRevealAnimation()
                }
            } }
            1 -> { run {
                target as AppStartup
                // Waits up to 2000 ms on ReadyCheck; created is checked afterward, so startup
                // tasks are skipped if the flag is still unset when the wait ends.
                Waiter.waitUntil(timeoutMs = 2000L, condition = ReadyCheck(target, 22))
                if (!target.created) return@run
                target.runStartupTasks()
            } }
            2 -> { run {
                target as DashboardWnd
                val menu2 = target.cacheModel
                val menu3 = target.dashboardModel
                target.initViews()
                val fab = menu3.value
                // The dashboard model value goes to DashboardLoadTask on the main dispatcher
                // before the cache refresh starts.
                withContext(CoroutineDispatchers.mainDispatcher, DashboardLoadTask(fab, null, 9))
                menu2.value.refresh()
                // The three awaits run in sequence, so onDataReady is reached only after stats,
                // apps and cache have all completed.
                Awaits.await(menu3.value.statsReady)
                Awaits.await(target.appsModel.value.appsReady)
                Awaits.await(menu2.value.cacheReady)
                val fragmentComponent = target.component.fragment
                val runner = fragmentComponent.シ
                // The view task is launched only when the fragment component's シ field is
                // non-null.
                if (runner != null) {
                    ViewScopes.launchOnView(fragmentComponent, ViewTask(fragmentComponent, runner, null, 27))
                }
                // Sync is launched in BackgroundScope on the background dispatcher rather than in
                // this coroutine, so it is not tied to this branch's lifetime, and it starts only
                // when the sync preference is enabled.
                if (Features.isSyncAvailable()) {
                    val scope = BackgroundScope
                    if (Features.isSyncAvailable()) {
                        if (SyncPrefs.isEnabled()) {
                            scope.launch(AppDispatchers.background, block = SyncTask(0L, target, null))
                        }
                    }
                }
                target.onDataReady()
            } }
            3 -> { run {
                target as ChangeWatcher
                (target.loader.instance as DataLoader).load()
                // The loader completes its load before collection begins; collect then suspends
                // until the update flow completes.
                val flow = Flows.withBuffer(
                    target.source().updates(),
                    -1
                )
                flow.collect(ChangeCollector(target, 2))
            } }
            4 -> { run {
                target as FrameLoop
                // Each pass waits for one request and, when a renderer is present, waits for a
                // frame from this context's frame clock before redrawing. The renderer is read
                // again after the frame wait, so a renderer cleared in the meantime is not
                // redrawn.
                while (true) {
                    target.requests?.receive()
                    if (target.renderer != null) {
                        val sfdnk = FrameAction(28)
                        FrameClocks.forContext(currentCoroutineContext()).withFrame(
                            FrameListener(
                                sfdnk,
                                1
                            )
                        )
                        val frag = target.renderer
                        if (frag != null) {
                            (frag as Renderer).redraw()
                        }
                    }
                }
            } }
            5 -> { run {
                target as BroadcastReceiver.PendingResult
                // The database is obtained on the io dispatcher; finish is called only after
                // cleanup returns, so the broadcast stays pending while the work runs.
                val db = withContext(
                    CoroutineDispatchers.ioDispatcher,
                    DatabaseTask(2, null, 3)
                ) as MyAppsDb
                db.groupDao().cleanup()
                target.finish()
            } }
            6 -> { run {
                target as WidgetPromptHost
                val startMark = TimeMarks.markNow()
                // Uses a 200 ms interval and a 3000 ms limit on ElapsedCheck, built from the mark
                // taken just before.
                Waiter.waitUntil(intervalMs = 200L, timeoutMs = 3000L, condition = ElapsedCheck(startMark, 18))
                // When canPinWidgets is false, the pin request goes out immediately. Otherwise
                // WidgetCheckTask runs on io, and a pin is requested only if it returns false. In
                // both paths the clear-cache provider is chosen when the full version and the
                // resource boolean are both true, and the circle provider otherwise.
                if (!Features.canPinWidgets()) {
                    val providerClass = if (AppConfig.get().isFullVersion() && target.getResources().getBoolean(2131034127)) {
                        WidgetClearCacheProvider::class.java
                    } else {
                        WidgetCircleProvider::class.java
                    }
                    WidgetPins.requestPin(target, providerClass)
                    return@run
                }
                val required1 = withContext(
                    CoroutineDispatchers.ioDispatcher,
                    WidgetCheckTask(target, null, 16)
                ) as Boolean
                if (required1 != false) return@run
                val providerClass2 = if (AppConfig.get().isFullVersion() && target.getResources().getBoolean(2131034127)) {
                    WidgetClearCacheProvider::class.java
                } else {
                    WidgetCircleProvider::class.java
                }
                WidgetPins.requestPin(target, providerClass2)
            } }
            7 -> { run {
                target as PointerInputNode
                // Runs target.invoke with the handler as the receiver scope.
                with(target.handler) { target.invoke() }
            } }
            8 -> { run {
                target as pc4
                // pc4.c runs on the target first. The flag key, the three default strings and the
                // a$15 constant then go to module.a, and that result is passed to pc4.a.
                pc4.c(target)
                val module = target.c
                val key = "gads:webview_prefetch_resources_url_list"
                val default1 = listOf(
                    "http://127.0.0.1/source_code=@CawcaFr/",
                    "http://127.0.0.1/source_code=@CawcaFr/",
                    "https://www.googletagservices.com/activeview/js/current/lidar.js?cache=r20110914"
                )
                val est2 = `is`.`a$15`
                pc4.a(target, module.a(
                    key,
                    default1,
                    est2
                ))
            } }
            9 -> { run {
                target as ko
                val data = target.b.a.get().data
                val summary = FlowReads.firstOrNull(data)
                // Stops when there is no summary, when B() is empty or when C() is below 2; for
                // example, a C() of 1 ends here and 2 continues.
                if (summary == null) return@run
                if (summary.B().length == 0 || summary.C() < 2) return@run
                val av = target.d
                // When this flag reads true (default false), target.a(summary) must also return
                // true before parsing.
                if (av.a("gads:app_settings_expiry_check_on_init:enabled", false, `is`.a)) {
                    if (!target.a(summary)) return@run
                }
                // On a parse failure, the exception message is added to the error report's message
                // list, or the class name when the message is null. The branch then returns just
                // as it does for a null parse result.
                val parsed = try {
                    val x3 = JsonParser()
                    x3.parse(
                        summary.B(),
                        TypeRef(SettingsPayload::class.java)
                    ) as SettingsPayload?
                } catch (e: Exception) {
                    val newVersion = ErrorReports.forException(e)
                    val msgList = newVersion.messages
                    val base = e.message
                    val msg2 = base ?: e.javaClass.getName()
                    msgList.add(msg2)
                    null
                }
                if (parsed == null) return@run
                target.a(summary, parsed)
            } }
            10 -> { run {
                target as et2
                // Delays by target.a.C0, then passes the target to et2.a.
                delay(target.a.C0)
                et2.a(target)
            } }
            11 -> { run {
                target as i24
                val bVar = target.e
                bVar.a()
                target.d.a()
            } }
            12 -> { run {
                target as l6
                delay(target.n)
                l6.a(target)
            } }
            13 -> { run {
                target as c11
                val name = "gads:timeout_for_show_call_succeed:ms"
                val timeout = 3000.milliseconds
                val enum = `is`.`a$18`
                // The delay comes from target.e.a given the flag key, a 3000 ms default and the
                // a$18 constant. If target.m is set when the delay ends, nothing else happens;
                // otherwise the message is logged and e() then c() run.
                val durationMs = target.e.a(name, timeout, enum)
                delay(durationMs)
                if (target.m.get()) return@run
                j21.c("Full screen Activity took too long to start.", null)
                target.e()
                target.c()
            } }
            14 -> { run {
                target as bi1
                val future = bi1.b(target)
                // bi1.a receives the value only when A() on the returned object is true.
                if (!future.A()) return@run
                val v = future.v()
                bi1.a(target, v, null)
            } }
            15 -> { run {
                target as vs2
                val gaf = target.c
                val name2 = "gads:play_prewarm_manager_connection_duration"
                val timeout2 = 180.seconds
                val enum2 = `is`.`a$21`
                // Same delay pattern as kind 13, here with a 180 s default, followed by vs2.a on
                // the target.
                val durationMs2 = gaf.a(name2, timeout2, enum2)
                delay(durationMs2)
                vs2.a(target)
            } }
            16 -> { run {
                target as c20
                val gaf3 = target.m
                val name3 = "gads:cld_fetch_delay_on_cache_hit"
                val timeout3 = 60.seconds
                val enum3 = `is`.`a$21`
                // Delays by the flag value (60 s default), then runs CacheFetchTask with true in
                // target.c's context.
                val durationMs3 = gaf3.a(name3, timeout3, enum3)
                delay(durationMs3)
                withContext(
                    target.c,
                    CacheFetchTask(target, true, null, null)
                )
            } }
            17 -> { run {
                target as yj3
                while (true) {
                    val task = target.b.receive()
                    // receive suspends while the channel is empty. A throwing task is reported
                    // through target.a.a, and the loop moves on to the next task instead of
                    // ending.
                    try {
                        task()
                    } catch (t: Throwable) {
                        target.a.a("Exception caught executing serial event queue task", t)
                    }
                }
            } }
            18 -> { run {
                target as CountHolder
                // The count is computed on the background dispatcher, and the Int result is handed
                // to CountResultTask on main.
                val core = withContext(
                    AppDispatchers.background,
                    CountTask(target, null, 0)
                ) as Int
                withContext(
                    CoroutineDispatchers.mainDispatcher,
                    CountResultTask(core, target, null, 4)
                )
            } }
            else -> { run {
                // Takes a time mark and waits 500 ms, then passes the mark and a MarkAction built
                // from it to MarkTask on io.
                val first5pair = TimeMarks.markNow()
                delay(500L)
                val mainScope = first5pair
                val removedItem = MarkAction(mainScope, 15)
                withContext(
                    CoroutineDispatchers.ioDispatcher,
                    MarkTask(mainScope, removedItem, null, 3)
                )
            } }
        }
    }
}
