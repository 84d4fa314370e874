/*
 * Packs many small callbacks and factories into one class whose behavior depends on the target
 * object and the kind byte chosen at construction. Each interface method casts target to the
 * single type it expects, so a delegate only works through the method that matches how it was
 * built; any other call fails with a ClassCastException. The secondary constructors and fromSymbol
 * fix the kind: a holder gives 2, a handle gives 1, a relay gives 8 and a symbol gives 7.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.ResultReceiver
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResult
import com.android.billingclient.api.ProxyBillingActivityV2
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

class TaggedDelegate(val target: Any?, val kind: Byte) : SuccessListener, InstanceFactory, ComponentBuilder,
    Releasable, ValueProvider, ResponseCallback, MessageFactory, ResultCallback {

    // Kind 9 holds a map, every other kind an empty reference.
    constructor(kind: Byte) : this(if (kind.toInt() == 9) HashMap<Any?, Any?>() else AtomicReference<Any?>(null), kind)

    /**
     * The token is not kept; only the holder becomes the target, which onSuccess and build then
     * cast.
     */
    constructor(token: ClientToken?, holder: ComponentHolder?) : this(holder, 2)

    constructor(handle: ConnectionHandle?, options: ConnectionOptions?) : this(handle, 1)

    /**
     * Stores the relay's next element rather than the relay itself, so onResponse forwards to that
     * next relay.
     */
    constructor(relay: ResponseRelay) : this(relay.next, 8)

    companion object {
        // Only a single-character symbol is resolved; anything else stays uninitialized.
        @JvmStatic
        fun fromSymbol(s: String?): TaggedDelegate {
            // For example "a" goes through SymbolStates.fromChar('a'), while null, "" or "ab" give
            // SymbolState.UNINITIALIZED; the length check guarantees that s[0] exists.
            val state = if (!TextUtils.isEmpty(s) && s!!.length <= 1) SymbolStates.fromChar(s[0]) else SymbolState.UNINITIALIZED
            return TaggedDelegate(state, 7)
        }
    }

    override fun get(): Any {
        // Each call wraps the holder's provider in a fresh ProviderWrapper and ProvidedValue, so
        // no two calls share a result object.
        val provider = (target as ProviderHolder).provider as ValueProvider
        val wrapper = ProviderWrapper(provider)
        return ProvidedValue(wrapper)
    }

    /**
     * Ignores the delivered value and resumes the pending work owned by the holder's component.
     */
    override fun onSuccess(o: Any?) {
        val result = o as Void?
        ((target as ComponentHolder).component as PendingOwner).pending.resume()
    }

    override fun create(): Any {
        val kind = kind
        val target = target
        when (kind.toInt()) {
            // Only kind 3 builds from an application; every other kind reaches the
            // ConfiguredService branch and expects a ServiceSource target.
            3 -> {
                val application = (target as AppHolder).application as Application
                return AppComponent(application)
            }
            else -> {
                val config = ConfigDefaults.DEFAULT
                // The default config is checked before it is handed to the service together with
                // the target.
                ValueChecks.checkProvided(config)
                return ConfiguredService(target as ServiceSource, config)
            }
        }
    }

    override fun build(): Any {
        val context: Context = ((target as ComponentHolder).component as ContextHolder).context
        return ContextService(context)
    }

    override fun release() {
        (target as ResourceHandle).close()
    }

    fun supportsInstallReferrer(): Boolean {
        val host = target as ServiceHost
        val versionCode: Int
        // Any failure while reading the package info, for example when the package is absent, is
        // logged and reported as unsupported.
        try {
            versionCode = PackageWrappers.of(host.context).getPackageInfo(128, "com.android.vending").versionCode
        } catch (e: Exception) {
            val logger = host.logger
            ServiceHost.ensureInitialized(logger)
            logger.error.log(e, "Failed to retrieve Play Store version for Install Referrer")
            return false
        }
        // Support is a plain threshold on versionCode, and a value equal to the threshold counts
        // as supported.
        return versionCode >= 80837300
    }

    override fun factoryFor(c: Class<*>): MessageSchema? {
        // Scans exactly the first two factories in order, so the first one that supports c wins
        // even when both do.
        for (i in 0 until 2) {
            val factory = (target as Array<MessageFactory>)[i]
            if (factory.supports(c)) {
                return factory.factoryFor(c)
            }
        }
        // Reached only when neither factory supports c; the message names the class.
        Failures.raise("No factory is available for message type: " + c.name)
        return null
    }

    override fun onResponse(s: String?, i: Int, e: IOException?, bs: ByteArray?, map: Map<*, *>?) {
        (target as ResponseRelay).deliver(s, i, e, bs, map)
    }

    override fun onActivityResult(o: Any?) {
        val activity = target as ProxyBillingActivityV2
        val result = o as ActivityResult
        val data: Intent? = result.data
        // The response code is read from the returned intent even when the activity result itself
        // is not a success.
        val responseCode = BillingIntents.resultOf(data, "ProxyBillingActivityV2").responseCode
        val receiver: ResultReceiver? = activity.ک
        if (receiver != null) {
            // The receiver gets the response code with the intent's extras, or null extras when no
            // intent came back.
            receiver.send(responseCode, data?.extras)
        }
        if (result.resultCode != -1 || responseCode != 0) {
            Log.isLoggable("ProxyBillingActivityV2", 5)
        }
        // The activity finishes on every result, whether or not a receiver was set.
        activity.finish()
    }

    // Waits for a running task, if any, before running the block in its own scope.
    suspend fun awaitAndRun(block: Block): Any? {
        // The reference is read once, so a task stored after this read is not awaited; the byte
        // constructor provides this AtomicReference for every kind except 9.
        val task = (target as AtomicReference<*>).get() as RunningTask?
        if (task != null) {
            TaskAwait.join(task as TaskHandle)
        }
        return ScopeRunner.runScoped(ScopedBlock(this, block, null, 9))
    }

    /**
     * Uses the same two-entry scan as factoryFor, so both agree on which classes have a factory.
     */
    override fun supports(c: Class<*>): Boolean {
        for (i in 0 until 2) {
            if ((target as Array<MessageFactory>)[i].supports(c)) {
                return true
            }
        }
        return false
    }
}
