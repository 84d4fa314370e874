/*
 * Runs module loading and a polling loop for a JavaScript isolate. ModuleLoadTask loads a module
 * into a registry when it is absent, then hands the entry to the callback. SandboxMessageLoop
 * evaluates a poll script in the isolate, parses the returned JSON batch and dispatches each
 * message by its type. The loop stops on cancellation, a generation mismatch, an unparsable batch,
 * isolate termination or an evaluation failure, and retries other errors after a delay. On every
 * exit it cancels and clears the jobs held in timers.b.
 */
package unnamed

import dramerex.f34
import dramerex.ha
import dramerex.j21
import dramerex.od
import dramerex.uh3
import dramerex.vz
import android.content.Context
import android.os.Bundle
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine

class ModuleLoadTask(
    val context: Context,
    val spec: ModuleSpec,
    val config: ModuleConfig,
    val extras: Bundle,
    val callback: ModuleCallback,
) {
    suspend operator fun invoke(registry: Registry): Any? {
        // Captured before loading, so the callback gets true only when the module was already
        // present before this call.
        val loaded = registry.isLoaded(context, keyFor(spec.name))
        if (!loaded) {
            registry.load(context, ModuleEntry(config, spec, extras))
        }
        // Read again by key after the possible load, so the entry may still be null if loading
        // stored nothing under that key.
        val entry = registry.entries[keyFor(spec.name)] as ModuleEntry?
        return callback.onReady(registry, entry, loaded)
    }
}

class SandboxMessageLoop(
    val controller: uh3,
    val sandbox: JavaScriptIsolate,
    val timers: od,
    val messages: od,
    val network: ha,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val logger = controller.f
        val length = controller.H
        val bitmap = controller.I
        // Only the first loop failure is logged; later ones just retry after a delay
        var outlet = false

        try {
            // The loop runs only while this isolate still belongs to the current sandbox generation
            while (scope.isActive) {
                try {
                    // For example, a sandbox recorded with generation 3 while length holds 4 makes
                    // the loop exit.
                    if (bitmap[sandbox] == null) break
                    val generation = bitmap[sandbox] as Int?
                    if (generation == null || generation != length.get()) break
                    val hole = sandbox.evaluateJavaScriptAsync("globalThis.__pollNativeMessages();")
                    // Turns the evaluation future into a suspension through a listener that runs
                    // on controller.a.g.
                    val response = suspendCancellableCoroutine<Any?> { continuation ->
                        val callback = vz(continuation, 3)
                        hole.addListener(FutureListener(hole, callback, 0), controller.a.g)
                    }
                    val json = response as String
                    // A parse failure is logged and treated like a null batch, so it also ends the
                    // loop below.
                    val berry = try {
                        controller.m.parse(json, JsonType(MessageBatch::class.java)) as MessageBatch?
                    } catch (e: Exception) {
                        logger.a("JavaScriptSandbox: Failed to parse native message", e)
                        null
                    }
                    if (berry == null) {
                        j21.c("Invalid native message batch from JavaScriptSandbox, stopping message loop.", null)
                        break
                    }
                    // Each message must be an object with a string "type" and an object "payload";
                    // an unknown type is only logged and the batch continues.
                    for (apron in berry.messages) {
                        val butter = (apron as JsonElement).asJsonObject
                        val camera = butter.get("type").asString
                        val desert = butter.getAsJsonObject("payload")
                        when (camera) {
                            "gmsg" -> messages.a(desert)
                            "timer" -> timers.a(sandbox, desert)
                            "error" -> controller.a(desert)
                            "network" -> f34.a(network.a as CoroutineScope, null, NetworkMessageTask(desert, network, sandbox, null), 3)
                            else -> logger.a("JavaScriptSandbox", Exception("Unknown native message type: $camera"))
                        }
                    }
                } catch (e: CancellationException) {
                    // Caught before Throwable so that cancellation ends the loop instead of being
                    // retried.
                    break
                } catch (e: Throwable) {
                    if (e is IsolateTerminatedException) {
                        // The flag is true only for memory-limit or dead-sandbox termination.
                        controller.a(sandbox, e is MemoryLimitExceededException || e is SandboxDeadException)
                        break
                    }
                    if (e is EvaluationFailedException) {
                        j21.c("Polling native messages failed, stopping message loop.", e)
                        break
                    }
                    // Rechecked before retrying, so a loop whose sandbox is gone or outdated stops
                    // instead of sleeping and polling again.
                    if (!scope.isActive || bitmap[sandbox] == null) break
                    val generation = bitmap[sandbox] as Int?
                    if (generation == null || generation != length.get()) break
                    if (!outlet) {
                        logger.a("JavaScriptSandbox: Message loop failure", e)
                        outlet = true
                    }
                    // Waits uh3.P between retries after a transient failure.
                    delay(uh3.P)
                }
            }
        } finally {
            // Cancel all timers still pending for this sandbox
            val jobs = timers.b as ConcurrentHashMap<*, *>
            // This runs on every exit, including break, cancellation and errors thrown out of the
            // loop.
            for (job in jobs.values) {
                (job as Job).cancel(null)
            }
            // Clearing the map leaves no cancelled jobs behind in timers.b.
            jobs.clear()
        }
    }
}
