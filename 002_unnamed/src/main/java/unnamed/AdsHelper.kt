/*
 * Implements many small callback interfaces in one class. Most overrides are stateless, constant
 * or empty, and the class has no fields, so each method stands alone. The non-trivial ones build a
 * scheduling config per Purpose, swap in a mutable list inside a message, forward hit tests,
 * compute a packed scale factor, copy byte ranges, create Mac and database helpers, and refresh a
 * widget after checking its id.
 */
package unnamed

import android.content.Context

import androidx.core.widget.NestedScrollView

import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.security.Provider
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

import javax.crypto.Mac

open class AdsHelper : EnumLookup, ConfigSupplier, ByteArrayCopier, HitTestSource, ContentScaler,
    SplitStrategy, MacFactory, UpdateFailureListener, OpenHelperFactory, ScrollCallback, LogSink,
    Releasable, NodeFilter {
    companion object {

        /**
         * Builds the standard default-preferences name, so the package "com.example.app" gives
         * "com.example.app_preferences".
         */
        fun getPrefsName(context: Context): String {
            return "${context.packageName}_preferences"
        }

        /**
         * Sends a GET and connects at once, so errors from connect() reach the caller before an
         * HttpResponse exists.
         */
        fun openConnection2(url: String): HttpResponse {
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.connect()
            return HttpResponse(conn)
        }
    }

    /**
     * DEFAULT gets a 30 s delta and HIGHEST gets 1 s, both with no constraints. VERY_LOW gets a
     * one-day delta and requires DEVICE_IDLE. All three share a one-day maximum delay.
     */
    final override fun get(): Any {
        val clock = AdsPrefetchHelper(21)
        val map = HashMap<Purpose, PSB>()
        // delta, max allowed delay, flags
        val set: Set<Constraint>? = Collections.emptySet()
        if (set == null) {
            throw NullPointerException("Null flags")
        }
        map[Purpose.DEFAULT] = PSB(30000L, 86400000L, set)
        if (set == null) {
            throw NullPointerException("Null flags")
        }
        map[Purpose.HIGHEST] = PSB(1000L, 86400000L, set)
        if (set == null) {
            throw NullPointerException("Null flags")
        }
        val list = Arrays.asList(Constraint.DEVICE_IDLE)
        val set1: Set<Constraint>? = Collections.unmodifiableSet(HashSet(list))
        if (set1 == null) {
            throw NullPointerException("Null flags")
        }
        map[Purpose.VERY_LOW] = PSB(86400000L, 86400000L, set1)
        // Adding a Purpose constant without a map entry makes this throw, so every entry must be
        // added here.
        if (map.keys.size < Purpose.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        return ScheduleConfig(clock, map)
    }

    /**
     * Copy-on-write: a list that is not mutable is replaced by a mutable copy, which is written
     * back at the same offset so later calls get that same list. An empty list gets capacity 10; a
     * list of 4 gets 8.
     */
    fun getMutableList(offset: Long, message: Any): ProtoList {
        var list = UnsafeAccess.getObject(offset, message) as ProtoList
        if (!(list as BaseProtoList).isMutable) {
            val size = list.size
            val capacity = if (size == 0) 10 else size shl 1
            list = (list as ResizableList).mutableCopyWithCapacity(capacity)
            UnsafeAccess.putObject(offset, message, list)
        }
        return list
    }

    final override fun onUpdateFailed(e: Exception) {
        BaseApplication.instance.reportError("get update availability failure", e, false)
    }

    final override fun onItem(
        node: LayoutNode,
        layoutCoordinate: Long,
        result: HitResult,
        mode: Int,
        flag: Boolean
    ) {
        val coordinator = node.flow.owner as HitTester
        // Converts the packed coordinate to the owner's local position, then forwards it with
        // ITEM_KIND and a fixed 1 in place of mode.
        val position = coordinator.toLocalPosition(layoutCoordinate, true)
        (node.flow.owner as HitTester).dispatchItem(
            HitTester.ITEM_KIND,
            position,
            result,
            1,
            flag
        )
    }

    final override fun matches(result: HitResult, node: LayoutNode): Boolean {
        return false
    }

    /**
     * Each Long packs two Float bit patterns, x in the high 32 bits and y in the low. The larger
     * anchor/layout ratio goes into both halves. For example, layout 100×200 and anchor 300×300
     * give ratios 3 and 1.5, so 3 is returned for x and y. A zero layout dimension follows float
     * division, giving Infinity or NaN.
     */
    final override fun computeScale(layoutCoordinate: Long, anchorPosition: Long): Long {
        val xScale = Float.fromBits((anchorPosition shr 32).toInt()) /
                Float.fromBits((layoutCoordinate shr 32).toInt())
        val yScale = Float.fromBits((anchorPosition and 0xffffffffL).toInt()) /
                Float.fromBits((layoutCoordinate and 0xffffffffL).toInt())
        val scale = maxOf(xScale, yScale)
        return (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
    }

    final override fun canHandle(node: Node): Boolean {
        return SemanticsUtils.isClipBoundary(CornerUtils.compute(FocusUtils.resolve(node), false))
    }

    /**
     * A negative len throws from the array allocation, and a range past the end of bytes throws
     * from System.arraycopy.
     */
    final override fun process(bytes: ByteArray, offset: Int, len: Int): ByteArray {
        val out = ByteArray(len)
        System.arraycopy(bytes, offset, out, 0, len)
        return out
    }

    final override fun getPriority(): Int {
        return 8
    }

    final override fun iterate(source: Logger2, sequence: CharSequence): Iterator<*> {
        return IdentityIndexMapper(source, sequence)
    }

    final override fun report(type: Int, obj: Serializable) {
        if (type != 6
            && type != 7
            && type != 8) {
            return
        }
        // the payload of these types is a Throwable
        obj as Throwable
    }

    final override fun accepts(node: Node): Boolean {
        return false
    }

    final override fun onStart() {

    }

    final override fun close() {
    }

    /**
     * Only 0 maps to TAG_UNKNOWN; every other value maps to UNRECOGNIZED.
     */
    final override fun getEnumValue(int: Int): Any {
        val e = if (int != 0) null else dramerex.e41.TAG_UNKNOWN
        return e ?: dramerex.e41.UNRECOGNIZED
    }

    final override fun create(config: OpenHelperConfig): OpenHelper {
        // Each cast fails with an exception if its config field is null or of another type.
        return DatabaseOpenHelper(
            config.context as Context,
            config.name as String,
            config.callback as OpenHelperCallback,
            config.noBackupDirectory,
            config.allowDataLoss
        )
    }

    /**
     * An id the widget manager has no info for, or any throw during that lookup, ends the call
     * quietly with nothing registered. A valid id is registered and then updated.
     */
    suspend fun refreshWidget(context: RandomHolder, widgetId: Int) {
        var appWidgetId: AppWidgetId? = null
        try {
            if (AppWidgetHost(context).appWidgetManager.getAppWidgetInfo(widgetId) == null) {
                throw IllegalArgumentException("Invalid AppWidget ID.")
            }
            appWidgetId = AppWidgetId(widgetId)
        } catch (t: Throwable) {
            // an invalid id leaves appWidgetId null
        }
        if (appWidgetId == null) {
            return
        }

        val registry = AdSessionRegistry.instance
        registry.register(context, appWidgetId)

        val obj = ObjectHolder2(13)
        obj.updateAppWidget(context, appWidgetId)
    }

    final override fun createMac(algorithm: String, provider: Provider?): Any {
        // With no provider, the highest-priority installed provider supplying the algorithm is
        // used. An unknown algorithm throws NoSuchAlgorithmException to the caller.
        return if (provider != null) {
            Mac.getInstance(algorithm, provider)
        } else {
            Mac.getInstance(algorithm)
        }
    }

    open fun matches(sequence: CharSequence): Boolean {
        return false
    }

    final override fun onScrolled(target: NestedScrollView) {
    }

    final override fun isVisible(node: LayoutNode): Boolean {
        // Only an explicit hidden flag hides a node; a node with no state counts as visible.
        if (node.nodeState()?.hidden == true) {
            // not visible
            return false
        }
        return true
    }

    final override fun onReady() {
    }
}
