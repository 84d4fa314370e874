/*
 * Collects unrelated helpers behind one class: static utilities for regex extraction, deep
 * comparison of arrays and bundles, MD5 hex hashing, a cached device id hash and inserting an ms
 * query parameter, plus implementations of several callback, provider and mapper interfaces. The
 * variant byte chosen at construction steers toString and which clock currentTimeMillisOrElapsed
 * reads, while most interface methods ignore it. bundlesEqual hands array values to arraysEqual
 * and recurses into nested bundles. getDeviceIdHash relies on md5Hex and a shared holder in
 * AdUtilState, so the hash is computed once and reused. Suspend helpers build views on a UI
 * context, await a task, back off on file locks and turn a timed block into a success or failure
 * result.
 */
package unnamed

import dramerex.AdComponent
import dramerex.AdComponentHolder
import dramerex.AdUtilState
import dramerex.AdViewContainer
import dramerex.AdViewRequest
import dramerex.ExceptionReporting
import dramerex.FetchFailure
import dramerex.FetchSuccess
import dramerex.RenderedAdView

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils

import androidx.preference.ListPreference
import androidx.preference.Preference

import com.google.firebase.components.ComponentRegistrar

import java.io.FileOutputStream
import java.io.IOException
import java.math.BigInteger
import java.nio.channels.FileLock
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Locale

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

import org.chromium.support_lib_boundary.PrefetchOperationCallbackBoundaryInterface

class PrefetchUtils : ValueProvider, DigestFactory, PreferenceSummarizer, OffsetMapper, ScaleCalculator,
    PrefetchOperationCallbackBoundaryInterface, LifecycleHooks, ScrollCallback {

    /**
     * Selects behavior: 17 gives toString a fixed label and 20 makes currentTimeMillisOrElapsed
     * read the elapsed-since-boot clock; the other two constructors fix it to 13 and 23.
     */
    @JvmField
    val variant: Byte

    constructor(variant: Byte) {
        this.variant = variant
        val i = 341607855 - -15251
    }

    /**
     * Nothing is copied from other; the variant is always 13.
     */
    constructor(other: PrefetchUtils) {
        variant = 13
        val i = -21843 + 4418
    }

    /**
     * origin and index are not stored; the variant is always 23.
     */
    constructor(origin: Origin, index: Int) {
        variant = 23
    }

    companion object {
        @JvmField
        @Volatile
        var primaryInstance: PrefetchUtils? = null

        @JvmField
        var cachedInstance: PrefetchUtils? = null

        @JvmField
        @Volatile
        var sharedInstance: PrefetchUtils? = null

        @JvmField
        @Volatile
        var defaultInstance: PrefetchUtils? = null

        @JvmStatic
        fun extractFirstGroup(input: String): String? {
            // Only capturing group 1 of the first match is returned; a match where group 1 did not
            // take part yields null, just like no match.
            val match = AdUtilState.valuePattern.find(input)
            if (match != null) {
                val group = match.groups[1]
                if (group != null) {
                    return group.value
                }
            }
            return null
        }

        @JvmStatic
        fun arraysEqual(first: Any?, second: Any?): Boolean {
            // Each primitive array type needs its own contentEquals overload; mismatched element
            // types such as an IntArray against a LongArray fall through every branch and give
            // false.
            if (first is ByteArray && second is ByteArray) {
                return first.contentEquals(second)
            }
            if (first is ShortArray && second is ShortArray) {
                return first.contentEquals(second)
            }
            if (first is IntArray && second is IntArray) {
                return first.contentEquals(second)
            }
            if (first is LongArray && second is LongArray) {
                return first.contentEquals(second)
            }
            if (first is FloatArray && second is FloatArray) {
                return first.contentEquals(second)
            }
            if (first is DoubleArray && second is DoubleArray) {
                return first.contentEquals(second)
            }
            if (first is BooleanArray && second is BooleanArray) {
                return first.contentEquals(second)
            }
            if (first is CharArray && second is CharArray) {
                return first.contentEquals(second)
            }
            // Object arrays use contentDeepEquals, so nested arrays inside them are compared by
            // content as well.
            if (first is Array<*> && second is Array<*>) {
                return first.contentDeepEquals(second)
            }
            // Non-array inputs, even two equal objects, give false, which is why bundlesEqual
            // checks isArray before calling here.
            return false
        }

        @JvmStatic
        fun hasPermission(context: Context, permission: String) =
            context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

        /** Upper-case hex MD5 of [input], or null when MD5 is unavailable after two attempts. */
        @JvmStatic
        fun md5Hex(input: String): String? {
            // The lookup is tried twice; if both attempts throw NoSuchAlgorithmException the
            // method returns null instead of throwing.
            var i = 0
            while (i < 2) {
                try {
                    val instance = MessageDigest.getInstance("MD5")
                    instance.update(input.toByteArray(Charsets.UTF_8))
                    // Signum 1 makes BigInteger read the 16 digest bytes as unsigned, and %032X
                    // pads to 32 upper-case hex digits so leading zero bytes are kept.
                    return String.format(Locale.US, "%032X", BigInteger(1, instance.digest()))
                } catch (e: NoSuchAlgorithmException) {
                    i++
                }
            }
            return null
        }

        /** Inserts "ms=[value]" right before the adurl parameter, or appends it when there is none. */
        @JvmStatic
        fun appendMsParam(uri: Uri, value: String): Uri {
            val s1 = uri.toString()
            // The &adurl form is searched first; ?adurl= is tried only when adurl is the first
            // query parameter.
            var i = s1.indexOf("&adurl")
            if (i == -1) {
                val i1 = 0xb93a86f9.toInt() xor 4
                i = s1.indexOf("?adurl=")
            }
            if (i != -1) {
                val i1 = s1.length + 2
                // The capacity equals the final length: the original string, the value and the
                // four characters of ms= and &.
                val i2 = value.length + i1 + 2
                val builder = StringBuilder(i2)
                i++
                return Uri.parse(
                    builder.append(s1.substring(0, i)).append("ms=").append(value).append("&")
                        .append(s1.substring(i)).toString()
                )
            }
            // With no adurl parameter the pair is appended at the end through Uri.Builder, which
            // encodes the value.
            return uri.buildUpon().appendQueryParameter("ms", value).build()
        }

        /** Deep equality of two bundles, comparing nested bundles and arrays by content. */
        @JvmStatic
        fun bundlesEqual(bundle: Bundle?, bundle1: Bundle?): Boolean {
            // Identity also makes two null bundles equal.
            if (bundle === bundle1) {
                return true
            }
            // Any exception raised while reading keys or values is swallowed, and the bundles are
            // then reported as unequal.
            try {
                // A null on either side or a size difference skips the loop and ends in false.
                if (bundle != null && bundle1 != null && bundle.size() == bundle1.size()) {
                    for (key in bundle.keySet()) {
                        if (!bundle1.containsKey(key)) {
                            return false
                        }
                        val value = bundle.get(key)
                        val other = bundle1.get(key)
                        // Nested bundles recurse and arrays go through arraysEqual, because equals
                        // on arrays compares identity rather than contents.
                        val equal = if (value != null && other != null) {
                            if (value is Bundle) {
                                other is Bundle && bundlesEqual(value, other)
                            } else if (value.javaClass.isArray) {
                                other.javaClass.isArray && arraysEqual(value, other)
                            } else {
                                value == other
                            }
                        } else {
                            // When either value is null, the key matches only if both are null, so
                            // keys mapped to null compare correctly.
                            value == other
                        }
                        if (!equal) {
                            return false
                        }
                    }
                    return true
                }
            } catch (e: Exception) {
            }
            return false
        }

        /** Cached device id hash: a fixed value on emulators, otherwise the MD5 of android_id. */
        @JvmStatic
        fun getDeviceIdHash(context: Context): String? {
            // The holder caches the result, so once it holds a non-null value the hash is not
            // computed again.
            val h = AdUtilState.deviceIdHash
            val s = h.get() as String?
            if (s != null) {
                return s
            }
            val z = DeviceEnvironment.isEmulator()
            // Emulators, and devices whose android_id is missing or empty, keep this fixed value.
            var s1: String? = "B3EEABB8EE11C2BE770B684D95219ECB"
            if (!z) {
                val string = Settings.Secure.getString(context.contentResolver, "android_id")
                if (string != null && string.length != 0) {
                    s1 = md5Hex(string)
                }
            }
            // If md5Hex returned null, null is stored and the next call computes again; the
            // returned value is read back from the holder after storing.
            h.set(s1)
            return h.get() as String?
        }

        /** Returns the first non-blank capturing group of [regex] found in [input]. */
        @JvmStatic
        fun firstNonBlankGroup(regex: String, input: String): String? {
            // The pattern is compiled anew on every call.
            val match = Regex(regex).find(input)
            if (match != null) {
                val groupValues = match.groupValues
                // Group 0 is the whole match, so scanning starts at 1; groups that did not take
                // part show up as empty strings and are skipped as blank.
                if (groupValues.size >= 2) {
                    val size = groupValues.size
                    for (i in 1 until size) {
                        if (!groupValues[i].isBlank()) {
                            return groupValues[i]
                        }
                    }
                }
            }
            return null
        }
    }

    /**
     * Returns the value held by DefaultValueHolder regardless of variant.
     */
    override fun get(): Any? = DefaultValueHolder.value

    override fun getSupportedFeatures(): Array<String> = arrayOf("PREFETCH_WITH_CALLBACK_RESULT_V1")

    override fun onFailure(i: Int, string: String, j: Int) {
        // Type 1 maps to PrefetchRequestError and every other type to GenericPrefetchError, both
        // built from the message with code 2; the last int argument is not consulted.
        when (i) {
            1 -> PrefetchRequestError(string, 2)
            else -> GenericPrefetchError(string, 2)
        }
    }

    override fun onResult(i: Int) {
        // Result 0 means success and does nothing, 1 is a duplicate request, and any other value
        // goes to ArgumentErrors.fail.
        when (i) {
            0 -> {}
            1 -> PrefetchRequestError("Duplicate prefetch request", 2)
            else -> ArgumentErrors.fail("Given type isn't defined.")
        }
    }

    override fun onScrollLimit(i: Int, i1: Int, i2: Int, j: Boolean) {
    }

    override fun onScrollProgress(i: Int, i1: Int, i2: Int, i3: Int) {
    }

    override fun onSuccess() {
    }

    override fun toString(): String {
        val i = 0x41f3 xor 0x5281
        // Only variant 17 has its own label; every other variant uses the default class-and-hash
        // form from Object.
        return when (variant.toInt()) {
            17 -> "SharingStarted.Eagerly"
            else -> super.toString()
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getDigest(algorithm: String, provider: Provider?): Any {
        // Without a provider, the highest-priority installed provider for the algorithm is used;
        // with one, only that provider is asked, and it alone can raise NoSuchAlgorithmException.
        if (provider == null) {
            return MessageDigest.getInstance(algorithm)
        }
        return MessageDigest.getInstance(algorithm, provider)
    }

    override fun provideSummary(kind: Preference): CharSequence? {
        // The cast assumes a ListPreference; any other preference type throws ClassCastException.
        val listPreference = kind as ListPreference
        val entries = listPreference.entries
        val index = listPreference.findIndexOfValue(listPreference.value)
        // When the current value has no matching entry, or the entry text is empty, a fixed string
        // resource is shown instead.
        if (TextUtils.isEmpty(if (index >= 0 && entries != null) entries[index] else null)) {
            return listPreference.context.getString(2131886794)
        }
        // The second lookup finds the same index as the first, so the entry returned here is the
        // one already checked as non-empty.
        val index1 = listPreference.findIndexOfValue(listPreference.value)
        if (index1 >= 0 && entries != null) {
            return entries[index1]
        }
        return null
    }

    /** Wraps the request's view in a container, building it on the UI context when off the main thread. */
    suspend fun createAdView(request: AdViewRequest): ViewResult {
        // The UI context comes from the shared component's provider and is entered only when the
        // caller is off the main thread.
        val uiContext = (AdComponentHolder.component() as AdComponent).uiContextProvider.get() as CoroutineContext
        // On the main thread the container is built directly; elsewhere withContext suspends until
        // the UI context has created the container and added the view.
        val container = if (Looper.getMainLooper() == Looper.myLooper()) {
            val displayConfig = request.displayConfig()
            val view = request.view
            val context = view.context
            val ra = AdViewContainer(context, displayConfig)
            ra.addView(view)
            ra
        } else {
            withContext(uiContext) {
                val view = request.view
                val ra = AdViewContainer(view.context, request.displayConfig())
                ra.addView(view)
                ra
            }
        }
        return ViewResult(RenderedAdView(request, container))
    }

    override fun start() {
    }

    suspend fun fetchIntValue(context: Context): Int {
        val task = TaskSources.forContext(context)
        // Any exception while awaiting, including a failed task or a result that is not a Number,
        // gives 0.
        val intValue = try {
            (task.await() as Number).toInt()
        } catch (e: Exception) {
            0
        }
        return intValue
    }

    /** Locks the whole file, backing off while the system reports a would-be deadlock. */
    @Throws(IOException::class)
    suspend fun lockFile(stream: FileOutputStream): FileLock {
        // Waits double from 10 ms: 10, 20, … 40960, then 81920 passes the 60000 limit, so at most
        // 13 waits totalling 81910 ms come before the last attempt.
        var delayMillis = 10L
        while (delayMillis <= 60000L) {
            try {
                // An exclusive lock from position 0 over Long.MAX_VALUE bytes covers the whole
                // file, including later growth, and lock blocks until it is granted.
                return stream.channel.lock(0L, Long.MAX_VALUE, false)
            } catch (e: IOException) {
                val message = e.message
                // Only the deadlock message leads to a retry; any other IOException, or one with
                // no message, is rethrown at once.
                if (message == null || !message.contains("Resource deadlock would occur", ignoreCase = false)) {
                    throw e
                }
                delay(delayMillis)
                delayMillis = delayMillis shl 1
            }
        }
        // This last attempt is not caught, so a repeated deadlock error reaches the caller.
        return stream.channel.lock(0L, Long.MAX_VALUE, false)
    }

    override fun onEventReceived(event: ReceivedEvent) = Unit

    /**
     * Offsets pass through unchanged in both directions.
     */
    override fun mapOffset(offset: Int): Int = offset

    override fun unmapOffset(offset: Int): Int = offset

    /**
     * Each Long packs two floats in its high and low 32 bits, and the result divides each half of
     * l2 by the matching half of j: j packing (2, 4) and l2 packing (6, 8) gives (3, 2). A zero in
     * j gives infinity or NaN in that half, not an exception.
     */
    override fun combine(j: Long, l2: Long): Long {
        val left = Float.fromBits((l2 shr 32).toInt()) / Float.fromBits(
            (j shr 32).toInt()
        )
        val right = Float.fromBits(l2.toInt()) / Float.fromBits(j.toInt())
        // The low half is masked to 32 bits so its sign extension cannot overwrite the high half.
        return (java.lang.Float.floatToRawIntBits(left).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(
            right
        ).toLong() and 0xFFFFFFFFL)
    }

    override fun stop() {
        val i = 6 - 1040
    }

    /** Runs [block] with a timeout; a timeout is reported and returned as a failure. */
    suspend fun fetchWithTimeout(timeoutMillis: Long, block: suspend () -> Any?): Any {
        // Only the timeout is caught; exceptions thrown by block itself propagate unchanged.
        try {
            val result = withTimeout(timeoutMillis) { block() }
            return FetchSuccess(result)
        } catch (e: TimeoutCancellationException) {
            // The failure carries the timeout exception and code 1.
            val failure = FetchFailure(e, 1)
            val reporter = ExceptionReporting.current()
            // The reporter is switched to non-fatal before the exception is reported.
            reporter.settings().isFatal = false
            reporter.report(e)
            return failure
        }
    }

    fun wrapComponentsList(registrar: ComponentRegistrar): List<Any> {
        val list = ArrayList<Any>()
        // The list keeps the registrar's component order.
        for (component in registrar.components) {
            var current = component
            val name = current.グ
            // Entries whose グ is null are added as they are; otherwise the entry is replaced by
            // the result of hrr, given グ, several of its fields, ص as 1 or 0, and the factory from
            // bto.
            if (name != null) {
                val factory = bto(name, current, 0.toByte())
                current = hrr(name, current.闥, current.驂, current.顴, if (current.ص) 1 else 0, factory, current.驐)
            }
            list.add(current)
        }
        return list
    }

    /**
     * Variant 20 reads the monotonic elapsed-since-boot clock, which changes to the wall clock
     * cannot move; every other variant returns epoch milliseconds from the wall clock.
     */
    fun currentTimeMillisOrElapsed(): Long = when (variant.toInt()) {
        20 -> SystemClock.elapsedRealtime()
        else -> System.currentTimeMillis()
    }
}
