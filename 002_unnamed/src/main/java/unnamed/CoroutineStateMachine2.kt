/*
 * Suspend helpers that coordinate coroutine work. One cancels the previous run before starting a
 * new one, one emits a value again whenever a channel signals and the value has changed, and one
 * runs a database block under a lock. Two wait for a delay and then take a snapshot of shared
 * state under a lock. Each helper does its slow work (the delay, the fetch, the callback) without
 * holding the lock.
 */
package unnamed

import dramerex.j21
import dramerex.jf2
import dramerex.l6
import dramerex.l74

import android.database.sqlite.SQLiteDatabase

import java.util.concurrent.atomic.AtomicReference

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job

suspend fun runCancellingPrevious(
    dbi1: CoroutineScope,
    reference: AtomicReference<ResultPair?>,
    fgi1: (CoroutineScope) -> Any?,
    cal1: suspend (Any?) -> Any?
): Any? {
    // The pair is built before it is published, so any later caller can cancel this scope's job.
    val resultPair = ResultPair(dbi1.coroutineContext.job, fgi1.invoke(dbi1))

    // The new run is published first and the old one is cancelled after, so at most one run stays
    // active; cancelAndJoin waits until the old run's finally has finished.
    val andSet = reference.getAndSet(resultPair)
    andSet?.let {
        it.first.cancelAndJoin()
    }

    try {
        return cal1(resultPair.second)
    } finally {
        // Clear the slot only while it still holds this run
        while (!reference.compareAndSet(resultPair, null) && reference.get() === resultPair) {
        }
    }
}

suspend fun collectChanges(bdk1: FlowCollector<Any?>, zy1: Function0<Any?>) {
    val en1 = MultiTypeWrapper(21, false)
    en1.savedValue = ObserverState()

    val bam1 = CommonUtils.createChannel(1, 0, null, 6)

    try {
        // The first value is always emitted, even before any signal arrives.
        var last = en1.runWithChannel(bam1, zy1)
        bdk1.emit(last)

        // Re-evaluate after every signal and emit only changed values
        while (true) {
            bam1.receive()
            val next = en1.runWithChannel(bam1, zy1)
            // The check uses equals, so a re-evaluation that gives an equal value emits nothing.
            if (next != last) {
                bdk1.emit(next)
                last = next
            }
        }
    } finally {
        val c = en1.savedValue as PayloadHolder?
        c?.writeGroup(bam1)

        val c2 = en1.savedValue as PayloadHolder?
        if (c2 == null) {
            // A missing saved value during cleanup is an error and not a silent no-op.
            illegalState("Called dispose on a manager that has been disposed of")
        }
        c2.flushBuffer()

        en1.savedValue = null
    }
}

suspend fun withWritableDatabase(jf: jf2, cal1: suspend (SQLiteDatabase) -> Any?) {
    val dxx1 = jf.e
    dxx1.lock()
    try {
        cal1(jf.writableDatabase)
    } catch (e: Exception) {
        // Exceptions are logged and swallowed, so the caller never sees the failure.
        j21.a("Error interacting with offline buffered ping database: " + e.message, null)
    } finally {
        dxx1.unlock(null)
    }
}

suspend fun refreshAfterDelay(l: l6) {
    val v = l.v
    v.lock()
    // The lock is released before the delay, so other coroutines are not blocked while this one
    // waits.
    val y = try { l.y } finally { v.unlock(null) }

    delay(y)

    val clg1 = CounterHolder()
    val axz1 = FlagHolder()

    v.lock()
    try {
        l.H.reset()
        clg1.size = l.D.size
        axz1.enabled = l.w == 3
    } finally {
        v.unlock(null)
    }

    // The values are captured under the lock and passed after it is released.
    l.a(clg1.size, axz1.enabled)
}

suspend fun fetchAndApply(s: String, l: l74) {
    val c = l.c
    c.a.get().fetch(dramerex.g7(s, null, 1))
    val dxx1 = l.h
    dxx1.lock()
    try {
        l.a(s)
    } finally {
        dxx1.unlock(null)
    }
}

suspend fun refreshAfterRemovalDelay(l: l6) {
    val g = l.g
    // The delay falls back to 10 seconds when the flag is not set.
    val delayTime = g.readFlag(
        "gads:preload_delay_after_removal:seconds",
        10.toDuration(DurationUnit.SECONDS),
        dramerex.`is`.`a$21`
    )

    delay(delayTime)

    val clg1 = CounterHolder()
    val axz1 = FlagHolder()

    val dxx1 = l.v
    dxx1.lock()
    try {
        l.G.reset()
        clg1.size = l.D.size
        axz1.enabled = l.w == 3
    } finally {
        dxx1.unlock(null)
    }

    l.a(clg1.size, axz1.enabled)
}
