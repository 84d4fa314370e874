/*
 * Runs an action's execute step inside a trace and turns any failure into a small set of exception
 * types before rethrowing it.
 */
package unnamed

import dramerex.a21
import dramerex.a31
import dramerex.d41
import dramerex.f21
import dramerex.f34
import dramerex.m21
import dramerex.mp3
import dramerex.n41
import dramerex.p24
import dramerex.w31
import dramerex.z14

import android.content.pm.PackageManager

import java.util.concurrent.CancellationException

interface SuspendableAction {

  suspend fun call(): ActionResult {
    val trace: z14 = p24.a(w31.CUI_NAME_SIGNAL, TraceLevel.STANDARD, true)
    return trace.use {
      try {
        // The request parameters are read on every call, before execute runs.
        p24.a().e().t = mp3(requestParams(), 6)
        val result = execute()
        if (result is m21) {
          f34.a(result, false)
        }
        result
      } catch (e: Throwable) {
        // Every failure is recorded on the trace first, including those rethrown unchanged.
        trace.b(e)
        if (e is PassThroughException) {
          throw e
        }
        // timeouts and cancellations are not reported as failures
        if (e !is CallTimeoutException && e !is CancellationException) {
          trace.a(e)
        }
        // Timeouts and cancellations are rethrown wrapped in their own types, and any other
        // exception that is not an a31 is wrapped in f21.
        if (e is CallTimeoutException) {
          throw n41(e)
        }
        if (e is CancellationException) {
          throw a21(e)
        }
        if (e is a31) {
          throw e
        }
        throw f21(e)
      }
    }
  }

  fun requestParams(): d41

  @Throws(f21::class, PackageManager.NameNotFoundException::class)
  suspend fun execute(): ActionResult
}
