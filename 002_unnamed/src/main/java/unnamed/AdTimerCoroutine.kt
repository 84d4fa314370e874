/*
 * Runs one of five suspend jobs chosen by the stage byte, and the three untyped constructor slots
 * are cast differently for each job. Stage 0 loads package groups, optionally keeps only those
 * matched by a time-bounded query, and appends their cached nodes to a list it then sorts by
 * locale. Stage 1 drives a float animation from 0 to a fling curve's value. Stage 2 forwards
 * network details to a handler. Stage 3 fires a one-shot script timer and stage 4 fires a
 * repeating one. Every job returns Unit.
 */
package unnamed

import dramerex.j21
import dramerex.ld2
import dramerex.od
import android.net.Network
import android.net.NetworkCapabilities
import com.lorsaza.gphone.acc.group.MyAppsDb
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

class AdTimerCoroutine(
    private val stage: Byte,
    private val delayMs: Long,
    private val payload: Any?,
    private val primary: Any?,
    private val secondary: Any?,
) {
    /**
     * Any stage outside 0–3 runs the interval loop, so a stage of 7 behaves like 4.
     */
    suspend fun run(): Any = when (stage) {
        0.toByte() -> runGroupLoad()
        1.toByte() -> runFling()
        2.toByte() -> runNetwork()
        3.toByte() -> runTimeout()
        else -> runInterval()
    }

    // 0
    private suspend fun runGroupLoad(): Any {
        val db = payload as MyAppsDb
        val diUpdate = secondary as ArrayList<CachedValueNode?>

        var dis = ArrayList<PackageEntry>(db.getPkgGroupDao().loadAll())
        // A delayMs of -1 keeps every group; otherwise only groups whose uid matches a pkgId from
        // the time-bounded query survive.
        if (delayMs != -1L) {
            val autoBackupPkgDao = db.getPkgsMiscDao()
            val n24Ago = PackageFilter(0)
            val query = autoBackupPkgDao.query

            for (o in
                CoroutineUtils.executeTransaction(
                    query,
                    true,
                    false,
                    HourBoundCalendar(delayMs, 1.toByte())
                ) as List<*>
            ) {
                n24Ago.add((o as PackageRecord).pkgId)
            }

            val fDis = ArrayList<PackageEntry>()
            for (dui in dis) {
                if (n24Ago.contains(dui.uid))
                    fDis.add(dui)
            }
            dis = fDis
        }

        for (dui in dis) {
            // The caller owns diUpdate: groups with no cache entry or no data add nothing to it.
            val cvn = dui.packageName.let { (primary as CacheHolder).cache[it] }
            if (cvn != null && cvn.hasData) diUpdate.add(cvn)
        }

        val sysLocale = DeviceInfoKt.locale()
        // A list of zero or one entries is left unsorted.
        if (diUpdate.size > 1)
            diUpdate.sortWith(ComparatorWrapper(sysLocale, 2))

        return Unit
    }

    // 1
    private suspend fun runFling(): Any {
        val fling = primary as FlingCurve
        val receiver = payload as FlingReceiver
        // The animation runs from 0f to the curve's value at delayMs.
        val end = fling.valueAt(delayMs)
        val step = FlingStep(secondary as FlingTarget, fling, receiver, 9)

        val spec = CommonUtils.createSpec(0f, 0f, null, 7)
        val converter = FloatConversion.converter
        val start = 0f
        val toVector = converter.toVector
        // Use the initial velocity's vector, or a fresh vector shaped like the start value
        val velocity = toVector.invoke(0f) as ValueVector?
            ?: (toVector.invoke(start) as ValueVector).newInstance()
        val animation = TargetedAnimation(spec, converter, start, end, velocity)

        SuspendOps.runLoop(
            AnimationProgress(converter, start, velocity, 56),
            animation,
            Long.MIN_VALUE,
            StepAdapter(step, 27)
        )
        return Unit
    }

    // 2
    private suspend fun runNetwork(): Any {
        val ld = payload as ld2
        val network = primary as Network
        val nw = secondary as NetworkCapabilities

        ld.a(delayMs, network, nw, false)
        return Unit
    }

    // 3
    private suspend fun runTimeout(): Any {
        val entry = (secondary as od).b as ConcurrentHashMap<String, *>
        val id = primary as String

        // The finally block removes the id even when evaluation throws, so the map drops the timer
        // either way.
        SuspendOps.delay(delayMs)
        try { (payload as JsEvaluator).evaluate("""globalThis.__handleTimerTrigger('$id', false);""") }
        catch (err: Throwable) { j21.c("Failed to execute setTimeout trigger: ${err.message}", null) }
        finally {
            entry.remove(id)
        }
        return Unit
    }

    // 4 interval
    private suspend fun runInterval(): Any {
        val scope = payload as TaskScope
        val timerId = secondary as String
        val evaluator = primary as JsEvaluator

        // Scope activity is checked before each wait, and a failed evaluation breaks the loop so
        // the interval stops.
        while (ScopeChecks.isScopeActive(scope)) {
            SuspendOps.delay(delayMs)

            try { evaluator.evaluate("""globalThis.__handleTimerTrigger('$timerId', true);""") }
            catch (err: Throwable) { j21.c("Failed to execute setInterval trigger. Stopping loop: ${err.message}", null); break }
        }
        return Unit
    }
}
