/*
 * Three suspend helpers. runRecomposition installs composed content on a host, waits on an
 * awaiter, and on any failure other than cancellation flags and reports the error on the cache
 * task and cancels the deadline's scope. processNetworkRequest reads a request from JSON, sends it
 * through the bridge's service, turns the outcome into a JSON object and delivers it to the JS
 * engine by evaluating globalThis.__handleNetworkResponse; any failure delivers ha.a's result
 * instead. launchPending uses holder.c so that each launch waits for the previous job in holder.d.
 */
package unnamed

import dramerex.go
import dramerex.ha
import dramerex.j21
import dramerex.m21
import dramerex.o21
import dramerex.q81
import dramerex.sa3
import dramerex.ta1
import dramerex.u21
import dramerex.wa1
import android.content.Context
import java.net.URL
import java.util.concurrent.CancellationException

suspend fun runRecomposition(
    composeHost: ComposeHost,
    cacheTask: CacheTask,
    context: Context,
    awaiter: Awaiter,
    deadline: DeadlineTimer
) {
    try {
        composeHost.setContent(ComposableLambda2(-650544734, true, RecomposeEffect(context, cacheTask)))
        awaiter.await()
    } catch (e: CancellationException) {
        // Cancellation ends the coroutine without reporting an error.
    } catch (e: Throwable) {
        // The flag is set first, so it is already true when onError and the cancellation run.
        cacheTask.flag.set(true)
        cacheTask.onError(context, e)
        ResultUtils.cancelScope(deadline, WidgetActionUtils.createCancellation("Error in recomposition coroutine", e))
    }
}

suspend fun processNetworkRequest(
    json: JsonObject,
    bridge: ha,
    engine: JsEngine
) {
    // Starts empty so the catch block can still build an error response when reading "id" itself
    // fails.
    var requestId: String = ""
    try {
        requestId = json.get("id").asString()
        val method = json.get("method").asString()
        val url = json.get("url").asString()
        // A missing or JSON-null value falls back to "{}", so the parse below always gets an
        // object.
        val headersJson = json.get("headersJson")?.takeIf { it !is JsonNull }?.asString() ?: "{}"
        val body = json.get("body")?.takeIf { it !is JsonNull }?.asString() ?: ""

        val parser = bridge.c as JsonParser
        val headersList = parser.parse(headersJson, TypeHolder(JsonObject::class.java)) as JsonObject
        val headers = mutableMapOf<String, String>()
        headersList.members.entries.forEach { (k, v) -> headers[k] = v.asString() }

        // A GET with no body sends null, a POST with no body sends a zero-length array, and any
        // method with a body sends its UTF-8 bytes.
        val finalBody = when {
            body.isNotEmpty() -> body.toByteArray(Charsets.UTF_8)
            method.uppercase() in listOf("POST", "PUT", "PATCH") -> ByteArray(0)
            else -> null
        }

        val request = ta1()
            .apply {
                a = URL(url)
                a(method.uppercase(), finalBody)
                // Whatever c held is cleared, so only the headers parsed from the JSON are set.
                c.clear()
                c.putAll(headers)
            }
            .a()

        val responseData = when (val result = (bridge.b as AdRequestService).downloadUrl(request)) {
            is u21 -> {
                val response = result.b as wa1
                // The body comes from the ready value if present, otherwise from the pending one.
                val responseBody = response.d?.let { sa3.a(it) }
                    ?: (response.e?.awaitValue() as sa3?)?.let { sa3.a(it) }
                    ?: ""
                val headersJson = JsonObject().apply { response.c.forEach { (k, v) -> addProperty(k, v) } }
                JsonObject().apply {
                    addProperty("requestId", requestId)
                    addProperty(response.a, "statusCode")
                    // With no status text given, 200 yields "OK" and any other code yields an
                    // empty string.
                    addProperty("statusText", response.b ?: if (response.a == 200) "OK" else "")
                    addProperty("body", responseBody)
                    add("headers", headersJson)
                }
            }
            is o21 -> {
                JsonObject().apply {
                    addProperty("requestId", requestId)
                    addProperty(result.c, "statusCode")
                    addProperty("statusText", result.d ?: "")
                    addProperty("body", "")
                    add("headers", JsonObject())
                }
            }
            is m21 -> ha.a(bridge, requestId)
        }

        // A delivery failure is only logged here, so it does not reach the outer catch and send a
        // second, error response for the same request.
        try {
            engine.evaluate("globalThis.__handleNetworkResponse($responseData);")
        } catch (deliveryError: Throwable) {
            j21.c("Failed to deliver network response: ${deliveryError.message}", null)
        }
    } catch (e: Throwable) {
        j21.a("Error processing network request from JS", e)
        // requestId is still empty here if "id" could not be read.
        val errorResponse = ha.a(bridge, requestId)
        try {
            engine.evaluate("globalThis.__handleNetworkResponse($errorResponse);")
        } catch (deliveryError: Throwable) {
            j21.c("Failed to deliver network error to JS: ${deliveryError.message}", null)
        }
    }
}

suspend fun launchPending(scope: ResultProvider, holder: q81, callback: BinaryFunction) {
    val flow = holder.c
    // Held while awaiting the previous job and launching, so two callers cannot launch at once;
    // each failure path releases before rethrowing.
    flow.acquire()
    try {
        // Waits for the job stored by the previous call, so jobs run one after another.
        holder.d?.awaitResult()
    } catch (e: Throwable) {
        flow.release(null)
        throw e
    }
    val job = try {
        CoroutineLauncher.launch(scope, null, 4, go(holder, callback, null, 19.toByte()), 1).also { holder.d = it }
    } catch (e: Throwable) {
        flow.release(null)
        throw e
    }
    // Released before joining, so other callers can queue while this job runs.
    flow.release(null)
    (job as DeferredJob).joinJob()
}
