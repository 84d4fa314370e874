/*
 * Runs one of eleven small suspend routines, chosen by kind, against a receiver that is cast to
 * the type that kind expects; index serves as a delay, a list position, a count or a key depending
 * on the routine. create copies receiver, index and kind onto a new completion, and invoke calls
 * create and then starts invokeSuspend at once with the unit value. On first entry each routine
 * does its setup, sets label and makes one suspending call. When resumed, it checks the incoming
 * result and finishes the remaining work, returning either the suspended marker or the unit value.
 */
package unnamed

import android.content.pm.PackageStats
import com.lorsaza.gphone.acc.group.ui.EditAppsOfGroupsWnd
import com.lorsaza.gphone.acc.group.ui.ShowAppsOfGroupsWnd
import java.util.concurrent.CancellationException

// One suspend block per kind; label is set once the block has suspended and is being resumed.
class CoroutineTask(
    val receiver: Any,
    val index: Int,
    completion: hkg?,
    val kind: Byte,
) : gvn(2, completion), cal {

    /**
     * Builds a kind 1 instance; the Long delay is narrowed with toInt, so 5000L becomes index 5000
     * and values outside the Int range wrap.
     */
    constructor(index: Long, receiver: BaseTask2, completion: hkg?) :
        this(receiver, index.toInt(), completion, 1)

    /**
     * False on first entry; true once the single suspending call has been made, so a later
     * invokeSuspend treats result as that call's outcome. It is set before the call because the
     * call may return its value directly instead of suspending.
     */
    var label: Boolean = false

    /**
     * value is ignored. Each kind re-casts receiver, so a receiver of the wrong type throws
     * ClassCastException here, and every kind of 10 or above is rebuilt as kind 10.
     */
    override fun create(completion: hkg, value: Any?): hkg {
        val i = index
        val o1 = receiver
        return when (kind.toInt()) {
            0 -> CoroutineTask(o1 as bqg, i, completion, 0)
            1 -> CoroutineTask(i.toLong(), o1 as BaseTask2, completion)
            2 -> CoroutineTask(o1 as EditAppsOfGroupsWnd, i, completion, 2)
            3 -> CoroutineTask(o1 as PackageSizeTask, i, completion, 3)
            4 -> CoroutineTask(o1 as PackageStatsTask, i, completion, 4)
            5 -> CoroutineTask(o1 as gsn, i, completion, 5)
            6 -> CoroutineTask(o1 as ShowAppsOfGroupsWnd, i, completion, 6)
            7 -> CoroutineTask(o1 as dramerex.ot, i, completion, 7)
            8 -> CoroutineTask(o1 as dramerex.n0, i, completion, 8)
            9 -> CoroutineTask(o1 as n3, i, completion, 9)
            else -> CoroutineTask(o1 as c9, i, completion, 10)
        }
    }

    /**
     * p2 becomes the completion and p1 is cast to dbi even though create does not use it; the
     * result is either the suspended marker or unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as hkg, p1 as dbi) as CoroutineTask).invokeSuspend(hdh.グ)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val i = index
        val o = receiver
        when (kind.toInt()) {
            // Kind 0 derives lower and upper bounds from a controller value, stores them on
            // defaultFab and then suspends in jp.グ until it returns.
            0 -> {
                val state = o as bqg
                if (label) {
                    y6.讎(result)
                } else {
                    y6.讎(result)
                    val controller = state.襺.驐()
                    val defaultFab = fwn.グ(controller)
                    // The upper input is always one more than the controller, so a controller of
                    // 0.3 gives 1.3.
                    val end2 = 1.0f + controller
                    val converter = n70.矘.グ
                    // When the converter yields null, the bound falls back to the matching field
                    // of defaultFab.
                    val defaultPos = converter.invoke(controller) as boc? ?: defaultFab.臠
                    val maxPos = converter.invoke(end2) as boc? ?: defaultFab.躠
                    // Checks every dimension; a dimension where the lower bound exceeds the upper
                    // one is passed to fnl.闥 with a message naming its index.
                    for (idx in 0 until defaultPos.闥()) {
                        if (!(defaultPos.グ(idx) <= maxPos.グ(idx))) {
                            fnl.闥("Lower bound must be no greater than upper bound on *all* dimensions. The provided lower bound: $defaultPos is greater than upper bound $maxPos on index $idx")
                        }
                    }
                    defaultFab.鷛 = defaultPos
                    defaultFab.攮 = maxPos
                    // The value is recomputed from the current one and written back only when
                    // er1.鸑 reports a difference.
                    if (!defaultFab.ص()) {
                        val value = defaultFab.闥(defaultFab.顴())
                        if (!er1.鸑(value, defaultFab.顴())) {
                            (defaultFab.顴.for__2 as evj).顴(value)
                        }
                    }
                    val compat = drs.驂
                    val spring = cjj.麠(cjj.禶(i, 2, compat), 1, 4)
                    val nextEnd2 = end2
                    val progressHandler = ProgressPathAnimator(state, 0.toByte())
                    label = true
                    if (jp.グ(defaultFab, nextEnd2, spring, progressHandler, this, 4) == yi.COROUTINE_SUSPENDED) {
                        return yi.COROUTINE_SUSPENDED
                    }
                }
                return hdh.グ
            }
            // Kind 1 waits index milliseconds and then runs execute, sending failures to
            // TaskCompletion.forException instead of to the caller.
            1 -> {
                val task = o as BaseTask2
                if (label) {
                    if (!label) {
                        KeyDispatcher.throwState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // If handling the resumed result throws, cancellation ends quietly with unit,
                    // while any other exception is forwarded and execute is never reached.
                    try {
                        y6.讎(result)
                    } catch (e: CancellationException) {
                        return hdh.グ
                    } catch (e: Exception) {
                        TaskCompletion.forException(e)
                        return hdh.グ
                    }
                } else {
                    y6.讎(result)
                    try {
                        val delayMs = i.toLong()
                        // An index of zero or below skips the wait, so execute runs within this
                        // same call; an index of 250 waits first.
                        if (delayMs > 0) {
                            label = true
                            if (i6.for__2(delayMs, this) == yi.COROUTINE_SUSPENDED) {
                                return yi.COROUTINE_SUSPENDED
                            }
                        }
                    } catch (e: CancellationException) {
                        return hdh.グ
                    } catch (e: Exception) {
                        TaskCompletion.forException(e)
                        return hdh.グ
                    }
                }
                // Failures in execute are handled the same way as failures in the wait, and both
                // paths return unit.
                try {
                    task.execute()
                } catch (e: CancellationException) {
                } catch (e: Exception) {
                    TaskCompletion.forException(e)
                }
                return hdh.グ
            }
            // Kind 2 loads the groups model and then selects the group at position index; a
            // negative or out-of-range index leaves the selection as it was.
            2 -> {
                val wnd = o as EditAppsOfGroupsWnd
                if (label) {
                    y6.讎(result)
                } else {
                    y6.讎(result)
                    label = true
                    if (wnd.getGroupsModel().load(this) == yi.COROUTINE_SUSPENDED) {
                        return yi.COROUTINE_SUSPENDED
                    }
                }
                // This runs only after load has completed, whether it completed directly or
                // through a resume.
                val circle = wnd.getGroupsModel().getGroups(true)
                if (i in 0 until circle.size) {
                    wnd.getGroupsModel().select((circle[i] as AppGroup).id)
                }
                return hdh.グ
            }
            3 -> {
                val task = o as PackageSizeTask
                val listener = task.listener
                // count holds either the resumed result or the value returned directly when the
                // dispatched block does not suspend.
                val count: Any?
                if (label) {
                    y6.讎(result)
                    count = result
                } else {
                    y6.讎(result)
                    // A nonzero skip flag reports every name with a fresh PackageStats and false,
                    // then finishes with index in both places, without suspending.
                    if (task.skipFlag.get() != 0) {
                        listener.onStart(i)
                        val it = (task.packageNames as List<String>).iterator()
                        while (it.hasNext()) {
                            listener.onPackage(PackageStats(it.next()), false)
                        }
                        listener.onFinish(i, i)
                        return hdh.グ
                    }
                    listener.onStart(i)
                    // Otherwise JsonCallback runs on dispatcher l6.驂, and its Number result
                    // becomes the finish count.
                    val dispatcher = l6.驂
                    val block = JsonCallback(task, dispatcher, null, 4.toByte())
                    label = true
                    count = ivg.艬(dispatcher, block, this)
                    if (count == yi.COROUTINE_SUSPENDED) {
                        return yi.COROUTINE_SUSPENDED
                    }
                }
                listener.onFinish(i, (count as Number).toInt())
                return hdh.グ
            }
            // Kind 4 calls onStart before any branch. On resume, result itself is the count, so a
            // non-Number result throws ClassCastException.
            4 -> {
                val task = o as PackageStatsTask
                val listener = task.listener
                if (label) {
                    y6.讎(result)
                    listener.onFinish(i, (result as Number).toInt())
                } else {
                    y6.讎(result)
                    listener.onStart(i)
                    // Only a non-null source starts the dispatched ActionCoroutine; with no
                    // source, each name is reported as in kind 3 and index is passed twice.
                    if (task.source != null) {
                        label = true
                        val count = ivg.艬(l6.闥, ActionCoroutine(task, null, 20.toByte()), this)
                        if (count == yi.COROUTINE_SUSPENDED) {
                            return yi.COROUTINE_SUSPENDED
                        }
                        listener.onFinish(i, (count as Number).toInt())
                    } else {
                        val it = (task.packageNames as List<String>).iterator()
                        while (it.hasNext()) {
                            listener.onPackage(PackageStats(it.next()), false)
                        }
                        listener.onFinish(i, i)
                    }
                }
                return hdh.グ
            }
            // Kind 5 hands SuspendTask4, built from ad.闥 and index, to that same object with mode
            // Default and waits for it.
            5 -> {
                if (label) {
                    y6.讎(result)
                } else {
                    y6.讎(result)
                    val ad = (o as gsn).鸔
                    label = true
                    val expanded = ad.闥
                    val mode = hos.Default
                    val coroutine = SuspendTask4(expanded, i, null, 1.toByte())
                    if (expanded.ص(mode, coroutine, this) == yi.COROUTINE_SUSPENDED) {
                        return yi.COROUTINE_SUSPENDED
                    }
                }
                return hdh.グ
            }
            // Kind 6 follows the same load-then-select steps as kind 2, for the other window type.
            6 -> {
                val wnd = o as ShowAppsOfGroupsWnd
                if (label) {
                    y6.讎(result)
                } else {
                    y6.讎(result)
                    label = true
                    if (wnd.getGroupsModel().load(this) == yi.COROUTINE_SUSPENDED) {
                        return yi.COROUTINE_SUSPENDED
                    }
                }
                val circle = wnd.getGroupsModel().getGroups(true)
                if (i in 0 until circle.size) {
                    wnd.getGroupsModel().select((circle[i] as AppGroup).id)
                }
                return hdh.グ
            }
            // Kind 7 forwards index and this continuation to the static call and finishes as soon
            // as that call has returned.
            7 -> {
                if (label) {
                    y6.讎(result)
                    return hdh.グ
                }
                y6.讎(result)
                val target = o as dramerex.ot
                label = true
                if (dramerex.ot.a(target, i, this) == yi.COROUTINE_SUSPENDED) {
                    return yi.COROUTINE_SUSPENDED
                }
                return hdh.グ
            }
            // Kind 8 waits for a configured duration and then removes index from holder.d, so the
            // removal always follows the wait.
            8 -> {
                val holder = o as dramerex.n0
                if (label) {
                    y6.讎(result)
                } else {
                    y6.讎(result)
                    // The lookup is given a default of 60 seconds together with the key; its ギ
                    // field supplies the wait.
                    val forExpiration = (holder.b.a("gads:ad_activity_delegate_map_retain_duration", ido.瓘(60, gze.SECONDS), dramerex.`is`.`a$21`) as al).ギ
                    label = true
                    if (i6.驒(forExpiration, this) == yi.COROUTINE_SUSPENDED) {
                        return yi.COROUTINE_SUSPENDED
                    }
                }
                holder.d.remove(i)
                return hdh.グ
            }
            // Kind 9 runs TrimMemoryLambda, built from the receiver and index, through ism.鸙 and
            // waits for it.
            9 -> {
                if (label) {
                    y6.讎(result)
                } else {
                    y6.讎(result)
                    val block = TrimMemoryLambda(o as n3, i, 1.toByte())
                    label = true
                    if (ism.鸙.ص(block, this) == yi.COROUTINE_SUSPENDED) {
                        return yi.COROUTINE_SUSPENDED
                    }
                }
                return hdh.グ
            }
            else -> {
                // Every kind of 10 or above lands here: a ScopeHolder for index is handed to
                // base.鬺, and the routine waits for it.
                if (label) {
                    y6.讎(result)
                    return hdh.グ
                }
                y6.讎(result)
                val base = o as c9
                val obj = ScopeHolder(i, base, null)
                label = true
                if (base.鬺.驂(obj, this) == yi.COROUTINE_SUSPENDED) {
                    return yi.COROUTINE_SUSPENDED
                }
                return hdh.グ
            }
        }
    }
}
