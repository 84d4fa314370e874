/*
 * Fetches a signal result inside a span named w31.CUI_NAME_SIGNAL, which use closes on every exit.
 * Implementers supply getRequestInfo and fetchAdResponse, and execute delegates to
 * executeWithSignal. executeWithSignal records the request info, casts the response and turns any
 * failure into a small set of thrown types.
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
import java.util.concurrent.CancellationException

public interface AdSignalProvider {
    public suspend fun execute(): SignalResult {
        return executeWithSignal(this)
    }

    public fun getRequestInfo(): d41

    public suspend fun fetchAdResponse(): Any?

    public companion object {
        public suspend fun executeWithSignal(provider: AdSignalProvider): SignalResult {
            val span =
                p24.a(w31.CUI_NAME_SIGNAL, SpanKind.DEFAULT, true)
            return span.use {
                try {
                    p24.a().e().t =
                        mp3(provider.getRequestInfo(), 6)
                    // A response that is not a SignalResult throws here and is handled by the
                    // catch below like any other failure.
                    val result: SignalResult = provider.fetchAdResponse() as SignalResult
                    if (result is m21) {
                        f34.a(result, false)
                    }
                    result
                } catch (e: Throwable) {
                    span.b(e)
                    // Every throwable goes to span.b first; FatalSignalError is tested before the
                    // other types, so it leaves unwrapped even if a later check would also match.
                    if (e is FatalSignalError) {
                        throw e
                    }
                    if (e !is SignalError && e !is CancellationException) {
                        span.a(e)
                    }
                    // SignalError becomes n41 and cancellation becomes a21, so cancellation is not
                    // rethrown as is; a31 passes through and anything else, Errors included, is
                    // wrapped in f21.
                    if (e is SignalError) {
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
    }
}
