/*
 * Bundles unrelated helpers behind one class: byte slicing, enum lookup, cipher lookup, float
 * packing, chunk selection, typeface resolution and a WorkManager pending-work check. Methods such
 * as getEnumByNumber and toString branch on the `kind` byte. The companion object builds
 * typefaces, dashboard and restart intents and one-segment paths. resolveTypeface tries a
 * weight-suffixed family first and falls back to the plain family through createTypeface.
 */
package unnamed

import dramerex.at2
import dramerex.se4
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Path
import android.graphics.Typeface
import android.os.Bundle
import androidx.work.impl.WorkDatabase
import com.lorsaza.gphone.acc.dash.DashboardWnd
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

class ConfigKey(val kind: Byte) : ValueSupplier<Any>, ByteStringOps, EnumResolver, IntArrayCallback, ChunkSelector,
    CipherFactory<Any, Any>, PlatformTypefaceResolver, ScaleCalculator, ZeroProvider, ZeroValueProvider, ContextKey {

    /**
     * Ignores host and config and always creates an instance with kind 13.
     */
    constructor(host: ExtensionHost, config: ExtensionConfig) : this(13.toByte())

    /**
     * The owner argument is ignored; only kind is kept.
     */
    constructor(owner: Any?, kind: Byte) : this(kind)

    override fun readByteAt(data: se4, index: Int): Byte {
        return data.a(index)
    }
    override fun sliceBytes(data: se4, s: Int, e: Int): se4 {
        // Requires 0 <= s <= e <= size; s == e yields an empty slice, and s=2, e=5 copies 3 bytes.
        if (s < 0 || s > e || e > data.a.size) throw IndexOutOfBoundsException()
        val bytes = se4.a(data.a, s, e - s)
        return se4(bytes)
    }
    /**
     * Kind 25 resolves against g20 and falls back to UNRECOGNIZED; any other kind uses at2 and
     * falls back to USER_POPULATION_UNSPECIFIED when the lookup returns null.
     */
    override fun getEnumByNumber(number: Int): Any = when (kind.toInt()) { 25 -> dramerex.g20.a(number) ?: dramerex.g20.UNRECOGNIZED else -> at2.a(number) ?: at2.USER_POPULATION_UNSPECIFIED }
    override fun noOpArray(b: IntArray) { /* no-op */ }
    /**
     * Each call builds a new single-thread executor, so callers do not share one.
     */
    override fun get(): Any = AsyncExecutor(Executors.newSingleThreadExecutor(), 2.toByte())
    companion object {
        @JvmField
        var sharedInstance: ConfigKey? = null

        @JvmStatic
        fun createTypeface(
            fontFamilyName: String?,
            style: ParagraphStyle,
            styleIndex: Int,
        ): Typeface {
            // Plain Typeface.DEFAULT is returned only when the index is 0, the style is
            // DEFAULT_STYLE and no family name is given.
            if (styleIndex == 0 && style == ParagraphStyle.DEFAULT_STYLE && (fontFamilyName == null || fontFamilyName.length == 0)) {
                return Typeface.DEFAULT
            }
            val typefaceStyle = resolveStyle(style, styleIndex)
            // A null or empty family keeps the resolved style but uses the platform default
            // family.
            return if (fontFamilyName != null && fontFamilyName.length != 0) {
                Typeface.create(fontFamilyName, typefaceStyle)
            } else {
                Typeface.defaultFromStyle(typefaceStyle)
            }
        }

        /**
         * 启动仪表板
         */
        @JvmStatic
        fun startDashboard(context: Context): Unit {
            startDashboardWithExtras(context, 0, null)
        }

        @JvmStatic
        fun startDashboardWithExtras(context: Context, mode: Int, extras: Bundle?) {
            val intent = Intent(context, DashboardWnd::class.java)
            // A mode of 0 counts as absent, so no mode extra is written.
            if (mode != 0) {
                intent.putExtra(DashExtras.EXTRA_MODE, mode)
            }
            if (extras != null) {
                intent.putExtra(DashExtras.EXTRA_BUNDLE, extras)
            }
            // Assignment replaces any earlier flags; CLEAR_TOP closes activities above an existing
            // DashboardWnd in its task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Starting an activity from a non-Activity context requires NEW_TASK, or the platform
            // rejects the call.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun createRestartIntent(baseContext: ContextWrapper): Intent {
            val appClass: Class<*>? = AppConfig.obtainDefaultInstance().mainWndClass
            // The mode extra is fixed at 2 here, unlike startDashboardWithExtras where 0 omits it.
            val intent = Intent(baseContext, appClass).apply { putExtra(DashExtras.EXTRA_MODE, 2) }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }

        @JvmStatic
        fun createLinePath(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            val p = Path()
            p.moveTo(x1, y1)
            p.lineTo(x2, y2)
            return p
        }
    }
    override fun divideFloats(a: Long, i: Long): Long {
        // Only the high 32 bits of each argument are read as float bits and the low halves are
        // ignored; the quotient is i divided by a, so a=2.0f and i=6.0f give 3.0f.
        val aFloat = Float.fromBits((a shr 32).toInt())
        val iFloat = Float.fromBits((i shr 32).toInt())
        val division = iFloat / aFloat
        // The quotient's bits are written into both halves of the result.
        return division.toRawBits().toLong() shl 32 or (division.toRawBits().toLong() and 0xFFFFFFFFL)
    }
    override fun selectThird(condition: Long, when_true: Chunk, when_false: Chunk, else_: Chunk): Chunk {
        // The condition and the first two chunks are ignored.
        return else_
    }
    override fun zero(): Int {
        return 0
    }

    override fun selectBySign(condition: Long, when_neg: Chunk, when_non_neg: Chunk, unused_: Chunk): Chunk {
        // Zero counts as non-negative; the fourth chunk is never returned.
        return if (condition < 0) when_neg else when_non_neg
    }
    override fun zeroValue(): Int {
        return 0
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getCipher(transformation: String, provider: Provider?): Any {
        // A null provider falls back to the default provider lookup.
        return provider?.let { Cipher.getInstance(transformation, it) } ?: Cipher.getInstance(transformation)
    }

    /**
     * Loads the statuses of work tagged with tag on the serial executor and suspends until they
     * arrive; returns false for an empty list.
     */
    suspend fun hasPendingWork(context: Context, tag: String): Boolean {
        val workManager = WorkManagerAccess.get(context)
        val database: WorkDatabase = workManager.workDatabase
        val taskExecutor = workManager.taskExecutor
        val query = TagWorkQuery(tag, 12.toByte())
        val serialExecutor = taskExecutor.serialExecutor as SerialTaskExecutor
        val loader = DatabaseTask(query, database, 5.toByte())
        val future = FutureUtils.executeAsync(TracedTask(serialExecutor, "loadStatusFuture", loader, 5.toByte()))
        val statuses = future.await() as List<*>
        for (item in statuses) {
            val workStatus = item as WorkStatus
            // Only RUNNING and ENQUEUED count as pending; every other state is skipped.
            if (setOf(WorkState.RUNNING, WorkState.ENQUEUED).contains(
                    workStatus.state
                )
            ) {
                return true
            }
        }
        return false
    }
    override fun resolveTypeface(font: FontFamilySpec, style: ParagraphStyle, styleIndex: Int): Typeface {
        val fontFamilyName = font.family
        // Integer division buckets the weight, so 350 gives 3 ("-light") and 400 gives 4 (family
        // unchanged).
        val weight = style.weight / 100
        var name: String
        // Weights 4, 6, 7 and anything outside 0..10 keep the unsuffixed family name.
        name = if (weight in 0..1) {
            "$fontFamilyName-thin"
        } else if (weight in 2..3) {
            "$fontFamilyName-light"
        } else if (weight == 4) {
            fontFamilyName
        } else if (weight == 5) {
            "$fontFamilyName-medium"
        } else if (weight in 6..7) {
            fontFamilyName
        } else if (weight in 8..10) {
            "$fontFamilyName-black"
        } else {
            fontFamilyName
        }

        // 失败时使用 Android 自带字体。
        return if (name.length == 0) {
            null
        } else {
            val t = createTypeface(name, style, styleIndex)
            // A suffixed font that equals the platform default for this style is treated as not
            // found, so null sends the call to the fallback.
            if (t == Typeface.create(
                    Typeface.DEFAULT,
                    resolveStyle(style, styleIndex)
                )
                || t == createTypeface(null, style, styleIndex)
            ) {
                null
            } else {
                t
            }
        }
            ?: createTypeface(font.family, style, styleIndex)
    }

    override fun toString(): String {
        return when (kind) {
            0.toByte() -> "CompositionErrorContext"
            // The hash is printed in hex, such as @1a2b.
            15.toByte() -> "CreationExtras.Key@${hashCode().toString(16)}<${ExtrasValue::class.qualifiedName}>"
            else -> super.toString()
        }
    }
    override fun defaultTypeface(style: ParagraphStyle, styleIndex: Int): Typeface {
        return createTypeface(null, style, styleIndex)
    }
}
