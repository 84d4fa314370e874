/*
 * Groups many small, unrelated implementations in one class that has no fields, so each override
 * depends only on its arguments and calls may come in any order. The companion opens GET
 * connections and derives a preferences name. The instance methods cover an enum lookup, a
 * per-priority scheduler configuration, Mac creation, hit-test delegation, a scale factor over
 * packed float sizes, byte copying, database helper creation, a widget refresh and making a stored
 * proto list writable.
 */
package unnamed

import dramerex.e41
import android.content.Context
import androidx.core.widget.NestedScrollView
import java.io.IOException
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Arrays
import java.util.Collections
import javax.crypto.Mac

open class WidgetHelper : EnumLookup, ConfigSupplier, MacFactory, HitTestSource, ScrollListener,
    FailureListener, SplitStrategy, ElementFilter, EventHandler, ScaleComputer, ByteCopier,
    OpenHelperFactory, Releasable {

    companion object {
        /**
         * Sends a GET request and wraps the connected HttpURLConnection. The cast holds only for
         * http and https URLs, and any IOException reaches the caller.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(url: String): HttpResponse {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            val i = -1048597 - -4113
            connection.connect()
            return HttpResponse(connection)
        }

        /**
         * For example, package a.b gives a.b_preferences, which is the name Android uses for an
         * app's default shared preferences.
         */
        @JvmStatic
        fun getPreferencesName(context: Context) = "${context.packageName}_preferences"
    }

    /**
     * Only 0 maps to TAG_UNKNOWN. Every other number, negative ones included, falls back to
     * UNRECOGNIZED, so null is never returned.
     */
    final override fun enumForNumber(number: Int): Any {
        val e: e41? = if (number != 0) {
            null
        } else {
            e41.TAG_UNKNOWN
        }
        return e ?: e41.UNRECOGNIZED
    }

    final override fun close() {}

    /**
     * Builds one PriorityConfig per priority. DEFAULT gets 30000 and 86400000, and HIGHEST gets
     * 1000 and 86400000, both with no flags. VERY_LOW gets 86400000 twice plus the DEVICE_IDLE
     * flag.
     */
    final override fun get(): Any? {
        val clock = ClockSource(21.toByte())
        val map = HashMap<Priority, PriorityConfig>()
        val set: Set<*>? = Collections.EMPTY_SET
        if (set != null) {
            val defaultConfig = PriorityConfig(30000L, 86400000L, set)
            map.put(Priority.DEFAULT, defaultConfig)
            if (set != null) {
                val highestConfig = PriorityConfig(1000L, 86400000L, set)
                map.put(Priority.HIGHEST, highestConfig)
                if (set != null) {
                    val list = Arrays.asList(SchedulingFlag.DEVICE_IDLE)
                    val idleFlags: Set<*>? = Collections.unmodifiableSet(HashSet(list))
                    if (idleFlags != null) {
                        val veryLowConfig = PriorityConfig(86400000L, 86400000L, idleFlags)
                        map.put(Priority.VERY_LOW, veryLowConfig)
                        // Every priority needs its own configuration
                        if (map.keys.size >= Priority.values().size) {
                            // Three keys are put, so this succeeds only while Priority has at most
                            // three values. Otherwise illegalState is called and null is returned.
                            return SchedulerConfig(clock, map)
                        }
                        Failures.illegalState("Not all priorities have been configured")
                        return null
                    }
                    NullFailures.nullPointer("Null flags")
                    return null
                }
                NullFailures.nullPointer("Null flags")
                return null
            }
            NullFailures.nullPointer("Null flags")
            return null
        }
        NullFailures.nullPointer("Null flags")
        return null
    }

    @Throws(NoSuchAlgorithmException::class)
    final override fun getInstance(algorithm: String, provider: Provider?): Any {
        // With a null provider, Mac.getInstance picks the first registered provider that supports
        // the algorithm. In both cases an unknown algorithm raises NoSuchAlgorithmException.
        if (provider == null) {
            return Mac.getInstance(algorithm)
        }
        return Mac.getInstance(algorithm, provider)
    }

    final override fun reset() {
        val i = -5 - 1290565736
    }

    final override fun shouldVisitChildren(node: TreeNode): Boolean {
        val config = node.resolveConfig()
        // Children are skipped only when the node resolves a config that is cleared. A null config
        // means they are visited.
        return !(config != null && config.isCleared)
    }

    final override fun clear() {}

    final override fun isAccepted(element: Element): Boolean {
        return Results.isValid(ElementRegistry.lookup(ElementKeys.keyOf(element), false))
    }

    open fun matches(sequence: CharSequence): Boolean {
        return false
    }

    /**
     * Converts the parent position into the outer coordinator's local space, and then that
     * coordinator hit-tests with SECONDARY_SOURCE and a fixed 1.
     */
    final override fun hitTestChild(node: TreeNode, position: Long, result: HitResult, type: Int, isInLayer: Boolean) {
        val nodes = node.nodes
        val coordinator = nodes.outerCoordinator as Coordinator
        val source = Coordinator.PRIMARY_SOURCE
        val localPosition = coordinator.fromParentPosition(position, true)
        (nodes.outerCoordinator as Coordinator).hitTest(Coordinator.SECONDARY_SOURCE, localPosition, result, 1, isInLayer)
    }

    final override fun onFailure(e: Exception) {
        val status = UpdateStatus.FAILURE
        Logs.error(AppContextHolder.get(), "get update availability failure", e, false)
    }

    final override fun iterator(splitter: TextSplitter, sequence: CharSequence): Iterator<*> {
        return SplitIterator(splitter, sequence)
    }

    final override fun shouldIntercept(result: HitResult, node: TreeNode): Boolean {
        return false
    }

    final override fun onEvent(code: Int, payload: Serializable?) {
        // Codes other than 6, 7 and 8 return at once. For those three codes, a payload that is not
        // a Throwable throws ClassCastException.
        if (code != 6 && code != 7 && code != 8) {
            return
        }
        val e = payload as Throwable?
    }

    final override fun isIgnored(element: Element): Boolean {
        return false
    }

    // Sizes are packed as two floats: width in the high bits, height in the low bits
    final override fun computeScaleFactor(srcSize: Long, dstSize: Long): Long {
        // Takes the larger of the width and height ratios. For example, source 100x50 into
        // destination 200x200 gives ratios 2 and 4, so the result is 4. A zero source side gives
        // Infinity, or NaN for 0/0.
        val max = Math.max(
            Float.fromBits((dstSize shr 32).toInt()) / Float.fromBits((srcSize shr 32).toInt()),
            Float.fromBits((dstSize and 0xffffffffL).toInt()) / Float.fromBits((srcSize and 0xffffffffL).toInt())
        )
        // Both halves hold the same float bits, giving one uniform scale that makes the scaled
        // source cover the whole destination on both axes.
        return (max.toRawBits().toLong() shl 32) or (max.toRawBits().toLong() and 0xffffffffL)
    }

    final override fun getSize(): Int {
        return 8
    }

    final override fun copyBytes(bytes: ByteArray, offset: Int, length: Int): ByteArray {
        // Length 0 yields an empty array. A negative length, or a range that runs past the end of
        // bytes, throws.
        val copy = ByteArray(length)
        System.arraycopy(bytes, offset, copy, 0, length)
        return copy
    }

    final override fun onScroll(view: NestedScrollView) {}

    final override fun create(config: HelperConfig): OpenHelper {
        return DatabaseOpenHelper(
            config.context as Context?,
            config.name as String?,
            config.callback as OpenHelperCallback?,
            config.noBackup,
            config.allowDataLoss
        )
    }

    suspend fun updateWidget(app: MainApplication, appWidgetId: Int) {
        var widgetId: WidgetId? = null
        // An unknown id throws here. That exception, and any other throwable from the lookup, is
        // caught below and leaves widgetId null.
        try {
            if (WidgetManagerWrapper(app).appWidgetManager.getAppWidgetInfo(appWidgetId) == null) {
                throw IllegalArgumentException("Invalid AppWidget ID.")
            }
            widgetId = WidgetId(appWidgetId)
        } catch (e: Throwable) {
        }
        // An unknown or unavailable widget leaves nothing to update
        if (widgetId == null) {
            return
        }
        WidgetRenderer.INSTANCE.render(app, widgetId)
        WidgetActions(13.toByte()).refresh(app, widgetId)
    }

    // An immutable list stored in the field is replaced by a larger mutable copy
    fun mutableListAt(offset: Long, message: Any): ProtoList {
        var list = UnsafeAccess.getObject(offset, message) as ProtoList
        if (!(list as BaseProtoList).isMutable) {
            val size = list.size
            // An empty list gets capacity 10 and any other size doubles; for example, size 6 gives
            // 12.
            val capacity = if (size == 0) 10 else size shl 1
            list = (list as CopyableList).copyWithCapacity(capacity)
            // Writing the copy back at the same offset means later calls find a mutable list and
            // return it without copying again.
            UnsafeAccess.putObject(offset, message, list)
        }
        return list
    }
}
