/*
 * Runs an ad load as a resumable state machine: it publishes the session to a shared holder,
 * starts a preliminary step, then runs the load task under a configurable timeout. The jl1 frame
 * keeps the label in e and saved values in a and b, so each resume returns to the right step. A
 * LoadFailureException or an m21 outcome is reported through the OutcomeReporter with a fresh
 * LoadContext and returned as a wrapped pair. A u21 outcome becomes an il1 holding its payload.
 */
package dramerex

import unnamed.BackgroundScope
import unnamed.BoxedDuration
import unnamed.ContinuationRef
import unnamed.CoroutineMarker
import unnamed.Durations
import unnamed.Errors
import unnamed.LoadContext
import unnamed.LoadFailureException
import unnamed.LoadOutcome
import unnamed.LoadedPayload
import unnamed.OutcomeReporter
import unnamed.RequestProvider
import unnamed.ResultUtil
import unnamed.SuspendTask
import unnamed.TimeUnitType
import unnamed.Timeouts
import unnamed.ValuePair
import unnamed.WhenChecks
import unnamed.WrappedResult

class ll1(
  s: String,
  id: Int,
  @JvmField val e: cc,
  @JvmField val f: RequestProvider,
  @JvmField val g: em2,
  @JvmField val h: s24,
  scope: BackgroundScope,
  @JvmField val i: iz0,
  @JvmField val j: OutcomeReporter,
) : bt(s, id, h, scope) {
  override fun a(completion: ContinuationRef): Any? {
    val frame: jl1
    // A set sign bit in the label marks a jl1 frame being resumed, and clearing it recovers the
    // real label. Otherwise a new frame wrapping completion is created.
    if (completion is jl1 && (completion.e and Int.MIN_VALUE) != 0) {
      completion.e = completion.e - Int.MIN_VALUE
      frame = completion
    } else {
      frame = jl1(this, completion)
    }
    var result = frame.c
    val state = frame.e
    val suspended = CoroutineMarker.COROUTINE_SUSPENDED
    var owner: ll1 = this
    when (state) {
      0 -> {
        ResultUtil.throwIfFailure(result)
        frame.a = this
        frame.e = 1
        // The shared p24 holder and the session's uq1 tracker are filled before the load starts,
        // so code that reads them sees this request's a and b values.
        val session = c
        p24.a().a = session
        val tracker: uq1 = session.b
        tracker.a = this.a
        tracker.c = this.b
        if (d.c(frame) === suspended) {
          return suspended
        }
      }
      1 -> {
        owner = frame.a as ll1
        ResultUtil.throwIfFailure(result)
      }
      // Label 2 means the timed task has finished, and its result is checked in the try below.
      2 -> owner = frame.a as ll1
      3 -> {
        val reported = frame.b as v21
        val context = frame.a as LoadContext
        ResultUtil.throwIfFailure(result)
        return WrappedResult(ValuePair(reported, context), 2.toByte())
      }
      4 -> {
        val context = frame.b as LoadContext
        val outcome = frame.a as LoadOutcome
        ResultUtil.throwIfFailure(result)
        return WrappedResult(ValuePair(outcome, context), 2.toByte())
      }
      else -> {
        Errors.fail("call to 'resume' before 'invoke' with coroutine")
        return null
      }
    }

    var outcome: LoadOutcome? = null
    var failure: LoadFailureException? = null
    try {
      if (state == 2) {
        ResultUtil.throwIfFailure(result)
      } else {
        // The timeout comes from the flag read through i, and falls back to five minutes when the
        // flag gives none.
        val defaultTimeout = Durations.of(5, TimeUnitType.MINUTES)
        val timeoutMillis = (
          owner.i.read(
            "gads:load_timeout:milliseconds",
            BoxedDuration(defaultTimeout),
            `is`.`a$18`,
          ) as BoxedDuration
        ).rawValue
        val task = SuspendTask(owner, null, 21.toByte())
        frame.a = owner
        // Label 2 is stored before the call, so a suspended run resumes into the result check
        // instead of restarting the load.
        frame.e = 2
        result = Timeouts.runWithTimeout(timeoutMillis, task, frame)
        if (result === suspended) {
          return suspended
        }
      }
      outcome = result as LoadOutcome?
    } catch (error: LoadFailureException) {
      failure = error
    }

    if (failure != null) {
      // The failure is wrapped as v21 and reported with a newly built context. Labels 3 and 4
      // rebuild the same pair from the frame if reporting resumes later.
      val context = owner.e.a()
      val reported = v21(failure, 1)
      frame.a = context
      frame.b = reported
      frame.e = 3
      if (owner.j.report(reported, context, frame) === suspended) {
        return suspended
      }
      return WrappedResult(ValuePair(reported, context), 2.toByte())
    }

    when (outcome) {
      is u21 -> return il1(outcome.b as LoadedPayload, owner, 0.toByte())
      is m21 -> {
        val context = owner.e.a()
        frame.a = outcome
        frame.b = context
        frame.e = 4
        if (owner.j.report(outcome, context, frame) === suspended) {
          return suspended
        }
        return WrappedResult(ValuePair(outcome, context), 2.toByte())
      }
      else -> {
        WhenChecks.noMatch()
        return null
      }
    }
  }
}
