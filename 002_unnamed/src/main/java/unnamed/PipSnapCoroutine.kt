/*
 * Runs one of four suspending tasks chosen by caseIndex, all stored in the same source, payload,
 * extra and index fields. Mode 0 collects one entry of a callback array into an IndexedCollector
 * and closes a shared channel when a shared counter reaches zero. Mode 1 launches index jobs and
 * hands their handles to AwaitSupport.reply, and mode 2 makes one nu0.a call. Mode 3 polls the
 * container up to a retry limit, then animates it to a computed snap position inside a scope
 * object that is closed afterwards. create copies the captured fields into a fresh instance,
 * invoke runs it, and resumed tells invokeSuspend whether it is starting or resuming.
 */
package unnamed

import dramerex.a21
import dramerex.a31
import dramerex.es2
import dramerex.f21
import dramerex.hs2
import dramerex.jd3
import dramerex.l52
import dramerex.n41
import dramerex.nu0
import dramerex.p24
import dramerex.p52
import dramerex.su0
import dramerex.w31
import dramerex.z14

import android.os.Bundle
import android.view.View
import android.view.ViewParent

import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

/**
 * resumed marks that the one suspension point of the active mode has been passed, and index
 * doubles as the retry counter in mode 3.
 */
class PipSnapCoroutine : SuspendLambda2, SuspendFunction {
    @JvmField var resumed: Boolean = false
    @JvmField val caseIndex: Byte
    @JvmField var source: Any? = null
    @JvmField val payload: Any?
    @JvmField val extra: Any?
    @JvmField var index: Int = 0

    /**
     * Mode 1 constructor: idx is the number of jobs to launch; the channel arrives later through
     * create.
     */
    constructor(
        idx: Int,
        mode: p52,
        context: TaskBatch,
        btl: Continuation?
    ) : super(2, btl) {
        this.caseIndex = 1.toByte()
        this.payload = context
        this.index = idx
        this.extra = mode
    }

    /**
     * Mode 3 constructor: it takes the container, the presenter and the target position needed for
     * one snap.
     */
    constructor(
        cc: hs2,
        sp: es2,
        pipStart: PipPosition,
        btl: Continuation?
    ) : super(2, btl) {
        this.caseIndex = 3.toByte()
        this.source = cc
        this.payload = sp
        this.extra = pipStart
    }

    /**
     * General constructor used by create for modes 0 and 2; mode is stored as caseIndex as given.
     */
    constructor(
        src: Any?,
        idx: Int,
        first: Any?,
        second: Any?,
        btl: Continuation?,
        mode: Byte
    ) : super(2, btl) {
        this.caseIndex = mode
        this.source = src
        this.index = idx
        this.payload = first
        this.extra = second
    }

    /**
     * Each mode copies its captured fields into a new instance with the caller's continuation.
     * Only mode 1 uses value, storing it as the Channel4 source, and the other modes ignore it.
     */
    override fun create(btl: Continuation?, value: Any?): Continuation {
        val result = when (this.caseIndex.toInt()) {
            0 -> {
                val ai = this.payload as AtomicInteger
                val mutex = this.extra as SendChannel
                val idx = this.index
                PipSnapCoroutine(this.source as Array<SuspendCallback>, idx, ai, mutex, btl, 0.toByte())
            }
            1 -> {
                val context = this.payload as TaskBatch
                val mode = this.extra as p52
                val idx = this.index
                val inst = PipSnapCoroutine(idx, mode, context, btl)
                inst.source = value as Channel4
                inst
            }
            2 -> {
                val args = this.source as su0
                val bundle = this.payload as Bundle
                val idx = this.index
                PipSnapCoroutine(args, idx, bundle, this.extra as String, btl, 2.toByte())
            }
            else -> {
                val cc = this.source as hs2
                val sp = this.payload as es2
                PipSnapCoroutine(cc, sp, this.extra as PipPosition, btl)
            }
        }
        return result
    }

    /**
     * Modes 0, 2 and 3 cast the first argument to CoroutineScope and mode 1 casts it to Channel4,
     * so a wrong argument type fails here before anything runs.
     */
    override fun invoke(v1: Any?, v2: Any?): Any? {
        when (this.caseIndex.toInt()) {
            0 -> {
                val coScope = v1 as CoroutineScope
                val ret = create(v2 as Continuation?, coScope) as PipSnapCoroutine
                return ret.invokeSuspend(Unit)
            }
            1 -> {
                val coScope = v1 as Channel4
                val ret = create(v2 as Continuation?, coScope) as PipSnapCoroutine
                return ret.invokeSuspend(Unit)
            }
            2 -> {
                val coScope = v1 as CoroutineScope
                val ret = create(v2 as Continuation?, coScope) as PipSnapCoroutine
                return ret.invokeSuspend(Unit)
            }
            else -> {
                val coScope = v1 as CoroutineScope
                val ret = create(v2 as Continuation?, coScope) as PipSnapCoroutine
                return ret.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val status = this.caseIndex

        when (status) {
            0.toByte() -> {
                val ai = this.payload as AtomicInteger
                val mutex = this.extra as SendChannel

                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val wasResumed = this.resumed

                if (wasResumed) {
                    if (!wasResumed) {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                }

                try {
                    if (wasResumed) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        // Only chain[idx] is collected, and IndexedCollector carries the channel
                        // and idx.
                        val chain = this.source as Array<SuspendCallback>
                        val idx = this.index
                        val bt = chain[idx]
                        val handler = IndexedCollector(mutex, idx)
                        // resumed is set before collect, so a resume after a suspension skips
                        // straight to the result check.
                        this.resumed = true

                        val r = bt.collect(handler, this)
                        if (r == suspended) {
                            return r
                        }
                    }
                } catch (e: Throwable) {
                    // the last finished collector closes the channel
                    if (ai.decrementAndGet() == 0) {
                        mutex.close(null)
                    }
                    throw e
                }

                // Success and failure each decrement the shared counter once; if ai holds 3, the
                // third instance to finish brings it to 0 and closes the channel.
                val remaining = ai.decrementAndGet()

                if (remaining == 0) {
                    mutex.close(null)
                }

                return Unit
            }
            1.toByte() -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

                if (this.resumed) {
                    if (!this.resumed) {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val scopedSource = this.source as Channel4
                    val target = (this.payload as TaskBatch).target
                    // total is the target size and is passed unchanged to every job; with index 4
                    // and a target of size 10, the jobs get iterations 0 to 3, each with total 10.
                    val total = target.size
                    val acc = ArrayList<Any?>()

                    val limit = this.index

                    for (iterVal in 0 until limit) {
                        val m = this.extra as p52
                        val job = l52(m, iterVal, total, this.payload as TaskBatch, scopedSource, null)
                        // Each job is started through AppUtils2.launchCoroutineDefault on m.t, and
                        // its handle goes into acc in launch order.
                        val deferred = AppUtils2.launchCoroutineDefault(m.t, null, 0, job, 3)
                        acc.add(deferred)
                    }

                    this.resumed = true
                    // resumed is already true, so if AwaitSupport.reply suspends, the next resume
                    // only checks the result and returns Unit.
                    val flow = AwaitSupport.reply(acc, this)
                    if (flow == suspended) {
                        return flow
                    }
                }

                return Unit
            }
            2.toByte() -> {
                if (this.resumed) {
                    if (!this.resumed) {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val source = this.source as su0
                    val data = source.a
                    val idx = this.index

                    val ctx = this.payload as Bundle
                    val depth = this.extra as String

                    this.resumed = true
                    // Mode 2 never suspends: it reads source.a and makes the single nu0.a call,
                    // and resumed only guards a later resume.
                    nu0.a(data, idx, ctx, depth)
                }

                return Unit
            }
            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

                var current = 0

                if (this.resumed) {
                    if (!this.resumed) {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the retry count saved in index is restored, so the limit counts
                    // delays across suspensions.
                    current = this.index
                }
                ResultKt.throwOnFailure(result)

                val pipCc = this.source as hs2
                val presenter = this.payload as es2

                // wait in 16 ms steps until the container reports a usable size
                while (pipCc.b()) {
                    // With presenter.h.c() returning 3, the loop delays three times, about 48 ms.
                    // The fourth check, if pipCc.b() is still true, reports the error and returns
                    // Unit without snapping.
                    if (current >= presenter.h.c()) {
                        presenter.d.a(
                            "PipPresenter.applySnapTrajectory",
                            IllegalStateException("PiP Container failed to obtain valid size for snapping after multiple retries.")
                        )
                        return Unit
                    }

                    current++
                    this.index = current
                    this.resumed = true

                    val waited = Delays.delay(16L, this)
                    if (waited == suspended) {
                        return waited
                    }
                }

                val rawParent: ViewParent? = pipCc.parent
                // The parent supplies the bounds for the snap; if it is missing or not a View, the
                // error is reported and the coroutine ends without moving the container.
                val parentView = rawParent as? View

                if (parentView == null) {
                    presenter.d.a(
                        "PipPresenter.applySnapTrajectory",
                        IllegalStateException("PiP Container parent is null or not a View.")
                    )
                    return Unit
                }

                val containerWf = parentView.width.toFloat()
                val containerHf = parentView.height.toFloat()
                val pipWf = pipCc.width.toFloat()
                val pipHf = pipCc.height.toFloat()
                val pad = RectConverter.dpToPx(pipCc.context, presenter.h.d())

                val target = this.extra as PipPosition

                // The parent size, the container size and the padding in pixels go to es2.a, whose
                // pair gives the x and y that the container animates to.
                val pos = es2.a(parentView, target, containerWf, containerHf, pipWf, pipHf, pad)

                val xPos = pos.first as Number
                val xf = xPos.toFloat()

                val yPos = pos.second as Number
                val yf = yPos.toFloat()

                val gate = presenter.e
                val ctx = w31.CUI_NAME_MOVE_PIP_AD
                val callInfo = EncoderBase.asList(
                    arrayOf(
                        "current_position:" + pipCc.d,
                        "target_position:" + target
                    )
                )

                val target2 = presenter.f

                // Which scope wraps the animation depends on p24.b().a. When it is null the scope
                // comes from jd3.a with the move-PiP name and both positions; otherwise it comes
                // from p24.a.
                val scope: z14 = if (p24.b().a == null) {
                    jd3.a(gate, ctx, callInfo, target2)
                } else {
                    p24.a(ctx, TraceOptions.DEFAULT, true)
                }

                try {
                    val animProps = pipCc.animate()
                    val anim = animProps.x(xf).y(yf)
                    val animTime = PrefStateKt.toMillis(presenter.h.a())
                    val anim2 = anim.setDuration(animTime)
                    anim2.start()

                    // pipCc.d is updated only after the animation has started, so a later snap
                    // reports this target as current_position.
                    pipCc.d = target
                } catch (err: Throwable) {
                    try {
                        // Every failure goes to scope.b first, and scope.a is skipped for
                        // AbortException and CancellationException. The error is then rethrown
                        // either as it is (WindowValidity, a31) or wrapped in n41, a21 or f21.
                        scope.b(err)

                        if (err is WindowValidity) {
                            throw err
                        }
                        if (err !is AbortException && err !is CancellationException) {
                            scope.a(err)
                        }

                        if (err is AbortException) {
                            throw n41(err)
                        }
                        if (err is CancellationException) {
                            throw a21(err)
                        }
                        if (err is a31) {
                            throw err
                        }
                        throw f21(err)
                    } catch (err2: Throwable) {
                        try {
                            throw err2
                        } finally {
                            // The rethrow inside try/finally closes the scope with the error
                            // attached on every failure path, while success reaches scope.close()
                            // below.
                            Closeables.closeFinally(scope, err2)
                        }
                    }
                }
                scope.close()

                return Unit
            }
        }
    }

}
