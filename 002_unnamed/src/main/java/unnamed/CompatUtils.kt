/*
 * A grab bag of static helpers that all live in the companion object of an abstract time-indexed
 * value source. The helpers cover several areas: Android view and text padding, app-ops permission
 * checks by reflection, and AES-CTR-HMAC AEAD key and parameter serialization. The serialization
 * helpers build and parse protobuf-style builders and map enum values in both directions, so
 * serializeKey/parseParameters and toProtoKey/parseKey must stay in step. The composable helpers
 * follow the same remember pattern throughout: read a slot, compare it with the gon.グ empty
 * marker, then store a new value. The only shared mutable state is the app-ops reflection cache
 * used by checkOpPermission.
 */
package unnamed

import dramerex.a53
import dramerex.p83
import dramerex.s24

import android.app.AppOpsManager
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.icu.text.DecimalFormatSymbols
import android.os.Build
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler
import com.lorsaza.gphone.base.widget.blCoordinatorLayout
import com.google.android.gms.common.Feature

import java.io.Closeable
import java.lang.reflect.Method
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Abstract source of values sampled at a time t; concrete instances come from createInterpolator,
 * which picks a subclass from the mode and the number of time points.
 */
abstract class CompatUtils {

    abstract fun getValues(t: Double, out: DoubleArray)

    abstract fun getSlopes(t: Double, out: DoubleArray)

    abstract fun getValuesAsFloat(t: Double, out: FloatArray)

    abstract fun getTimePoints(): DoubleArray

    abstract fun getValue(t: Double): Double

    companion object {

        /**
         * Not read or written by any code in this class.
         */
        @JvmField
        var sharedState: jv? = null

        /**
         * Cached reflective handle to AppOpsManager.checkOpNoThrow; it is null when the lookup is
         * skipped or fails, and checkOpPermission then falls back to returning 2.
         */
        @JvmField
        var checkOpNoThrowMethod: Method? = null

        @JvmField
        var cachedSerializer: gpw? = null

        /**
         * Set before the reflective lookup runs, so the lookup is attempted at most once per
         * process even if it fails.
         */
        @JvmField
        var appOpsLookupDone = false

        @JvmField
        var cachedSettings: ikp? = null

        /**
         * The four objects below tie the AES-CTR-HMAC AEAD key type URL to its parameter and key
         * classes; the grg argument selects which helper each one wraps.
         */
        @JvmField
        val aesCtrHmacKeyManager = dbk(gqi::class.java, grg(2.toByte()))

        @JvmField
        val aesCtrHmacKeyTypeUrl = aju("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", grg(3.toByte()))

        @JvmField
        val aesCtrHmacKeyClassManager = ajy(iv::class.java, grg(4.toByte()))

        @JvmField
        val aesCtrHmacPrimitiveWrapper = dvj("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", grg(5.toByte()))

        @JvmField
        val emptyPrimitiveSet = fly(null, gzx())

        @JvmField
        val noValueHashType = hcg("NO_VALUE", 5.toByte())

        @JvmField
        val nullPrimitive = izr(11.toByte())

        @JvmField
        val commitToConfigurationV2Feature = Feature(1L, "commit_to_configuration_v2_api", true, -1)

        @JvmField
        val registerFlagUpdateListenerFeature = Feature(2L, "register_flag_update_listener_api", true, -1)

        @JvmField
        val getStorageInfoFeature = Feature(1L, "get_storage_info_api", true, -1)

        /**
         * Every descriptor uses version 1 except registerFlagUpdateListenerFeature, which uses 2;
         * the three named fields are the same instances that appear in this array.
         */
        @JvmField
        val allFeatures = arrayOf(commitToConfigurationV2Feature, Feature(1L, "get_serving_version_api", true, -1), Feature(1L, "get_experiment_tokens_api", true, -1), registerFlagUpdateListenerFeature, Feature(1L, "sync_after_api", true, -1), Feature(1L, "sync_after_for_application_api", true, -1), Feature(1L, "set_app_wide_properties_api", true, -1), Feature(1L, "set_runtime_properties_api", true, -1), getStorageInfoFeature, Feature(1L, "get_registered_packages_api", true, -1))

        @JvmStatic
        fun isNotEmpty(arrayList: ArrayList<*>): Boolean {
            // Negates isEmpty directly, so a list holding only nulls still counts as not empty.
            return !arrayList.isEmpty()
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun parseParameters(serialization: ile): gqi? {
            // The type URL is checked before any bytes are parsed, so a mismatch never reaches the
            // proto parser.
            val typeUrl = serialization.for__2 as String
            if (typeUrl == "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey") {
                val format: eco
                try {
                    // A gud parse failure is rethrown as GeneralSecurityException with the
                    // original exception as its cause.
                    format = eco.飌(serialization.驒 as bpa, auh.グ())
                } catch (e: gud) {
                    throw GeneralSecurityException("Parsing AesCtrHmacAeadParameters failed: ", e)
                }
                // Only a version 0 value from the 讎 part is accepted; otherwise the method reports
                // through e90.鷛 and returns null.
                if (format.讎().飌() == 0) {
                    val builder = gqi.闥()
                    builder.鱕(format.纛().讎())
                    builder.蘼(format.讎().讎())
                    builder.鸑(format.纛().ه().讎())
                    builder.讟(format.讎().ه().ه())
                    // Hash type and output prefix go through toHashType and toOutputPrefixType,
                    // which throw GeneralSecurityException for values outside their tables.
                    builder.鬺 = toHashType(format.讎().ه().讎())
                    builder.ة = toOutputPrefixType(serialization.鑝 as fqp)
                    return builder.鷛()
                }
                e90.鷛("Only version 0 keys are accepted")
                return null
            }
            efa.鱕("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseParameters: $typeUrl")
            return null
        }

        @JvmStatic
        fun modeName(i: Int): String {
            // The codes 0 to 3 are the ones checkOpPermission can return; for example,
            // checkOpPermission returns 2 when reflection is unavailable, which prints as
            // MODE_ERRORED, and modeName(7) gives "UNKNOWN(7)".
            return when (i) {
                0 -> "MODE_ALLOWED"
                1 -> "MODE_IGNORED"
                2 -> "MODE_ERRORED"
                3 -> "MODE_DEFAULT"
                else -> "UNKNOWN($i)"
            }
        }

        @JvmStatic
        fun setTextTopPadding(textView: TextView, padding: Int) {
            // A negative padding skips all layout changes and calls gau.驂() instead.
            if (padding >= 0) {
                // From API 28 the work is handed to m9.襱; older releases adjust the top padding by
                // hand from the font metrics.
                if (Build.VERSION.SDK_INT >= 28) {
                    m9.襱(textView, padding)
                    return
                }
                val fontMetricsInt = textView.paint.fontMetricsInt
                // With font padding the top metric is used, without it the ascent; both are
                // negative, measured upward from the baseline.
                val i2: Int = if (textView.includeFontPadding) {
                    fontMetricsInt.top
                } else {
                    fontMetricsInt.ascent
                }
                // Example: top is -30 and padding is 40, so the top padding becomes 10 and the
                // first baseline sits 40 px from the top; a padding of 30 or less leaves the view
                // unchanged.
                if (padding > Math.abs(i2)) {
                    textView.setPadding(textView.paddingLeft, padding + i2, textView.paddingRight, textView.paddingBottom)
                }
                return
            }
            gau.驂()
        }

        @JvmStatic
        fun removeLastElement(arrayList: ArrayList<*>): Any? {
            // Removes and returns the last element; an empty list makes index -1, which ArrayList
            // rejects with IndexOutOfBoundsException.
            return arrayList.removeAt(arrayList.size - 1)
        }

        @JvmStatic
        suspend fun watchGlobalChanges(): Any {
            // The channel and the pending flag are shared with the observer crf, which is
            // registered below and feeds the loop.
            val channel = m01.グ(1, 0, null, 6)
            val pending = AtomicBoolean(false)
            val observer = crf(pending, channel, 25.toByte())
            // The observer is appended to ewh.躠 while holding ewh.顴, the same lock the loop uses
            // when it checks for changes.
            synchronized(ewh.顴) {
                ewh.躠 = edj.ゾ(ewh.躠 as Collection<*>, observer)
            }
            // One initial pass runs before waiting, so state that is already pending is processed
            // without waiting for a first signal.
            ewh.驂()
            val registration = gbt(observer, 20.toByte())
            try {
                try {
                    val iterator = dbh(channel)
                    while (iterator.グ()) {
                        iterator.驂() as hdh
                        // The flag is cleared before the check, so a change that arrives while
                        // ewh.驂() runs can raise it again and queue another pass.
                        pending.set(false)
                        val hasChanges = synchronized(ewh.顴) {
                            ewh.鷛.矘?.鷛() == true
                        }
                        if (hasChanges) {
                            ewh.驂()
                        }
                    }
                } catch (e: Throwable) {
                    // cancel the channel with the failure before passing it on
                    y11.蠵(channel, e)
                    throw e
                }
                // When the loop ends normally the channel is cancelled with no cause; on failure
                // it is cancelled with the exception above.
                channel.cancel(null)
            } finally {
                // registration.臠() runs on every exit path, including cancellation of the
                // suspending loop.
                registration.臠()
            }
            return hdh.グ
        }

        @JvmStatic
        fun setRecyclerBottomPadding(recyclerView: RecyclerView, i: Int) {
            val paddingLeft = recyclerView.paddingLeft
            val paddingTop = recyclerView.paddingTop
            val paddingRight = recyclerView.paddingRight
            val paddingBottom = recyclerView.paddingBottom
            // The added amount stacks on the current bottom padding, so two calls with 16 leave
            // the padding 32 px larger than before.
            recyclerView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + i)
        }

        @JvmStatic
        fun setChildrenEnabled(viewGroup: ViewGroup, z: Boolean) {
            val childCount = viewGroup.childCount
            // The recursion reaches a nested group's children before setting that group's own
            // flag; the viewGroup passed in is never changed itself.
            for (i in 0 until childCount) {
                val childAt = viewGroup.getChildAt(i)
                if (childAt != null) {
                    if (childAt is ViewGroup) {
                        setChildrenEnabled(childAt, z)
                    }
                    childAt.isEnabled = z
                }
            }
        }

        @JvmStatic
        fun findViewByIdOrNull(view: View?, id: Int): View? {
            // Returns null both when view is null and when no descendant has the id.
            return view?.findViewById<View>(id)
        }

        @JvmStatic
        fun computeRelativeBounds(viewGroup: ViewGroup, imageView: ImageView, rect: Rect) {
            imageView.getDrawingRect(rect)
            val iArr = IntArray(2)
            imageView.getLocationInWindow(iArr)
            val iArr2 = IntArray(2)
            viewGroup.getLocationInWindow(iArr2)
            // Example: image at window x 120, y 300 and group at 20, 100 give left 100 and top
            // 200, and then right becomes 100 plus the image width.
            val i = iArr[0] - iArr2[0]
            rect.left = i
            rect.top = iArr[1] - iArr2[1]
            rect.right = i + imageView.width
            rect.bottom = rect.top + imageView.height
        }

        @JvmStatic
        fun layoutWithScope(content: hkj, composer: bvq, changed: Int) {
            composer.釃(441837433)
            // The body runs only when the composer does not allow a skip for these change bits;
            // otherwise 鸔() skips it.
            if (composer.艬(changed and 1, (changed and 3) != 2)) {
                // Each slot is read with 籗(); the gon.グ marker means nothing has been stored yet,
                // so a new object is made and stored with 鸃, and later runs reuse it.
                var rememberedScope = composer.籗()
                val empty = gon.グ
                if (rememberedScope === empty) {
                    rememberedScope = iev()
                    composer.鸃(rememberedScope)
                }
                val scope = rememberedScope as iev
                var rememberedFactory = composer.籗()
                if (rememberedFactory === empty) {
                    rememberedFactory = aew(2.toByte())
                    composer.鸃(rememberedFactory)
                }
                val factory = rememberedFactory as zy
                composer.灕()
                // In insertion mode a new node is created with the remembered factory; otherwise
                // the current node is reused through シ().
                if (composer.鱁) {
                    composer.鷛(factory)
                } else {
                    composer.シ()
                }
                val update = hys(27.toByte())
                // The update is applied only while inserting, so it runs once per node rather than
                // on every recomposition.
                if (composer.鱁) {
                    composer.闥(hdh.グ, ewt(update, 1.toByte()))
                }
                jv0.纛(s(15.toByte()), composer, scope)
                // The content lambda receives the same remembered scope on every run.
                content.invoke(scope, composer, 48)
                composer.蘼(true)
            } else {
                composer.鸔()
            }
            val restartScope = composer.蘩()
            if (restartScope != null) {
                // The restart scope recreates the call with the same content and change bits, so a
                // later recomposition can rerun just this function.
                restartScope.顴 = cdu(content, changed, 4.toByte())
            }
        }

        @JvmStatic
        fun findViewByIdOrThrow(view: View?, id: Int): View {
            // Throws NullPointerException with no message both for a null view and for a missing
            // id.
            return findViewByIdOrNull(view, id) ?: throw NullPointerException()
        }

        @JvmStatic
        fun serializeKey(parameters: gqi): ile {
            // The output prefix is converted first, so an unsupported variant throws before any
            // builder is created.
            val outputPrefix = toProtoOutputPrefix(parameters.ص)
            val formatBuilder = eco.ه()
            val aesParamsBuilder = edz.飌()
            val ivParamsBuilder = ang.ه()
            val ivSize = parameters.驂
            // Each builder calls ص() before every write to its for__2 instance; new fields must
            // follow the same order.
            ivParamsBuilder.ص()
            (ivParamsBuilder.for__2 as ang).飌(ivSize)
            val ivParams = ivParamsBuilder.闥() as ang
            aesParamsBuilder.ص()
            (aesParamsBuilder.for__2 as edz).欒(ivParams)
            val aesKeySize = parameters.グ
            aesParamsBuilder.ص()
            (aesParamsBuilder.for__2 as edz).鰲(aesKeySize)
            val aesParams = aesParamsBuilder.闥() as edz
            formatBuilder.ص()
            (formatBuilder.for__2 as eco).鰲(aesParams)
            val hmacBuilder = cno.鰲()
            // The HMAC part gets its tag size and hash type from serializeHashType, which throws
            // for hash types outside its table.
            val hmacParams = serializeHashType(parameters)
            hmacBuilder.ص()
            (hmacBuilder.for__2 as cno).for__2(hmacParams)
            val hmacKeySize = parameters.闥
            hmacBuilder.ص()
            (hmacBuilder.for__2 as cno).ギ(hmacKeySize)
            val hmacFormat = hmacBuilder.闥() as cno
            formatBuilder.ص()
            (formatBuilder.for__2 as eco).欒(hmacFormat)
            // The format message is serialized to bytes and wrapped with the AES-CTR-HMAC AEAD
            // type URL and the converted output prefix.
            return ile.讟("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", outputPrefix, (formatBuilder.闥() as eco).瓘())
        }

        @JvmStatic
        fun getEmojiConsistencySet(): Set<*> {
            return try {
                // The platform method is looked up by reflection; on releases without the class,
                // the Throwable catch returns the empty set.
                val targetObj = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet").invoke(null)
                if (targetObj == null) {
                    Collections.EMPTY_SET
                } else {
                    val set = targetObj as Set<*>
                    val it = set.iterator()
                    // The set is returned only if every element is an IntArray; one element of any
                    // other type, such as a String, makes the result empty.
                    do {
                        if (!it.hasNext()) {
                            return set
                        }
                    } while (it.next() is IntArray)
                    Collections.EMPTY_SET
                }
            } catch (_: Throwable) {
                Collections.EMPTY_SET
            }
        }

        @JvmStatic
        fun toProtoOutputPrefix(variant: edg): fqp {
            // This covers three variants; the reverse mapping in toOutputPrefixType also accepts
            // fqp.籗, which comes back here as fqp.ڣ.
            return when (variant) {
                edg.驂 -> fqp.钃
                edg.顴 -> fqp.ڣ
                edg.ص -> fqp.躖
                else -> throw GeneralSecurityException("Unable to serialize variant: $variant")
            }
        }

        @JvmStatic
        fun createSharedFlow(extraBufferCapacity: Int, onBufferOverflow: Int, mask: Int): ait? {
            var extra = extraBufferCapacity
            var overflow = onBufferOverflow
            // Mask bits mark arguments that take defaults: bit 1 gives replay 0 and otherwise
            // replay 1, bit 2 forces extra to 0, and bit 4 forces overflow to 1.
            val replay = if ((mask and 1) != 0) 0 else 1
            if ((mask and 2) != 0) {
                extra = 0
            }
            if ((mask and 4) != 0) {
                overflow = 1
            }
            var flow: ait? = null
            // Example: extra 3, overflow 0, mask 0 gives replay 1 and ait(1, 4, 0); mask 3 with
            // overflow 0 fails the check below and no flow is made.
            if (extra >= 0) {
                // A flow with no buffer is allowed only with overflow 1; any other strategy needs
                // replay or extra capacity to act on.
                if (replay <= 0 && extra <= 0 && overflow != 1) {
                    efa.攮("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy "
                        + z20.纛(overflow))
                } else {
                    val total = extra + replay
                    // an overflowing sum means "unbounded"
                    val bufferCapacity = if (total < 0) Int.MAX_VALUE else total
                    flow = ait(replay, bufferCapacity, overflow)
                }
            } else {
                efa.攮("extraBufferCapacity cannot be negative, but was $extra")
            }
            // Null is returned whenever one of the efa.攮 branches was taken.
            return flow
        }

        @JvmStatic
        fun setTextBottomPadding(textView: TextView, padding: Int) {
            if (padding >= 0) {
                val fontMetricsInt = textView.paint.fontMetricsInt
                // With font padding the bottom metric is used, without it the descent; both are
                // positive distances below the baseline.
                val bottom: Int = if (textView.includeFontPadding) {
                    fontMetricsInt.bottom
                } else {
                    fontMetricsInt.descent
                }
                // Example: bottom is 8 and padding is 20, so the bottom padding becomes 12 and the
                // last baseline sits 20 px above the bottom; a padding of 8 or less changes
                // nothing.
                if (padding > Math.abs(bottom)) {
                    textView.setPadding(textView.paddingLeft, textView.paddingTop, textView.paddingRight, padding - bottom)
                }
                return
            }
            gau.驂()
        }

        @JvmStatic
        fun createInterpolator(type: Int, times: DoubleArray, values: Array<DoubleArray>): CompatUtils {
            var mode = type
            // A single time point always yields the constant dqq, whatever type was asked for; dqq
            // keeps the first time and the first value row.
            if (times.size == 1) {
                mode = 2
            }
            // Mode 0 builds cmb; any mode other than 0 or 2 builds hwc, with a scratch array sized
            // to the width of the first value row, so values must have at least one row.
            if (mode != 0) {
                if (mode != 2) {
                    val spline = hwc()
                    val length = values[0].size
                    spline.讟 = DoubleArray(length)
                    spline.鸑 = times
                    spline.蘩 = values
                    if (length > 2) {
                        for (index in times.indices) {
                            val first = values[index][0]
                        }
                    }
                    return spline
                }
                val d = times[0]
                val dArr3 = values[0]
                val dqqVar = dqq()
                dqqVar.鸑 = d
                dqqVar.蘩 = dArr3
                return dqqVar
            }
            return cmb(times, values)
        }

        @JvmStatic
        fun drawCursorHandle(scope: iub, fraction: Float, size: Long, thickness: Float, offset: Float, stroke: cmo, color: Long) {
            // The width comes from stroke.グ, capped by the thickness converted through scope.欙;
            // the inset is a quarter of the stroke width and applies only when the cap took
            // effect.
            var min = Math.min(stroke.グ, scope.欙(thickness))
            val width = stroke.グ
            val inset = if (min == width) 0.0f else width / 4.0f
            // The size packs width in the high 32 bits and height in the low 32 bits as float
            // bits, the same layout packFloats produces.
            val widthBits = (size shr 32).toInt()
            var start = Float.fromBits(widthBits) - min - inset
            val limit = Float.fromBits(widthBits) * fraction + offset
            // Example: width 100, drawn width 4, inset 0 gives start 96; with fraction 0.98 the
            // limit is 98, so the width shrinks to 2 and drawing starts at 98.
            if (start <= limit) {
                min = Math.max(0.0f, min - (limit - start))
                start = limit
            }
            if (min > 0.0f) {
                // Style 1 passes radius half the width, centred vertically just past start; the
                // other style passes a square of side min centred vertically at start.
                if (stroke.驂 == 1) {
                    val radius = min / 2.0f
                    val centerY = Float.fromBits((size and 0xffffffffL).toInt()) / 2.0f
                    ffh.灦(scope, color, radius,
                        ((start + radius).toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL), null,
                        120)
                    return
                }
                val top = (Float.fromBits((size and 0xffffffffL).toInt()) - min) / 2.0f
                val startBits = start.toRawBits().toLong()
                ffh.襺(scope, color, (top.toRawBits().toLong() and 0xffffffffL) or (startBits shl 32),
                    (min.toRawBits().toLong() shl 32) or (min.toRawBits().toLong() and 0xffffffffL), null, 120)
            }
        }

        @JvmStatic
        fun composeBatchNotificationSetting(content: hkj, modifier: blv, onResult: akn, enabled: Boolean, index: Int, composer: bvq, changed: Int) {
            composer.釃(-1864226252)
            // The dirty mask combines the caller's change bits with the results of comparing
            // onResult and enabled with their previous values.
            val dirty = changed or 0xc00 or (if (composer.瓘(onResult)) 16384 else 8192) or (if (composer.驐(enabled)) 131072 else 65536) or 0xd80000
            val modifier2: blv
            if (composer.艬(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                composer.鱁()
                // If bit 1 of changed is set and the composer does not report 讎(), the caller's
                // modifier is kept; otherwise the default ww.グ is used.
                if ((changed and 1) != 0 && !composer.讎()) {
                    composer.鸔()
                    modifier2 = modifier
                } else {
                    modifier2 = ww.グ
                }
                composer.鸑()
                val context = composer.躠(dxp.闥) as Context
                var rememberedValue = composer.籗()
                val empty = gon.グ
                if (rememberedValue === empty) {
                    rememberedValue = ivg.讎(composer)
                    composer.鸃(rememberedValue)
                }
                val coroutineScope = rememberedValue as dbi
                val handler: NativeSharedPreferencesHandler = j6.グ
                var rememberedPref = composer.籗()
                if (rememberedPref === empty) {
                    // The preference is keyed by the batch-task notification ringtone name, with
                    // the system notification sound URI as its default; fpi supplies the String
                    // type handlers.
                    rememberedPref = j6.顴("batch_task_done_noty_ringtone", "content://settings/system/notification_sound",
                        fpi.グ(String::class.java), fpi.闥(String::class.java))
                    composer.鸃(rememberedPref)
                }
                val ringtonePref = rememberedPref as hlp
                var rememberedInitial = composer.籗()
                if (rememberedInitial === empty) {
                    rememberedInitial = j6.驂("batch_task_done_noty_ringtone", "content://settings/system/notification_sound",
                        fpi.グ(String::class.java), fpi.闥(String::class.java)) as String
                    composer.鸃(rememberedInitial)
                }
                // The ringtone is observed as state starting from the stored value, so a change to
                // the preference recomposes this function.
                val ringtoneState = x5.蠵(ringtonePref, rememberedInitial, composer, 0)
                val onResultState = androidx.compose.runtime.bru.臠(onResult, composer)
                val callbackChanged = composer.瓘(coroutineScope) or composer.瓘(context)
                var rememberedCallback = composer.籗()
                // The result callback is rebuilt whenever the coroutine scope or context instance
                // changes, so it never captures an old context.
                if (callbackChanged || rememberedCallback === empty) {
                    rememberedCallback = exd(coroutineScope, context, onResultState, 8.toByte())
                    composer.鸃(rememberedCallback)
                }
                val resultCallback = rememberedCallback as fgi
                val contract = bnv(1.toByte())
                val wrapperChanged = composer.瓘(resultCallback)
                var rememberedWrapper = composer.籗()
                if (wrapperChanged || rememberedWrapper === empty) {
                    rememberedWrapper = htg(resultCallback, 0.toByte())
                    composer.鸃(rememberedWrapper)
                }
                // The launcher wraps the callback for contract bnv; its results reach onResult
                // through the remembered onResultState.
                val launcher = x5.糷(contract, rememberedWrapper as fgi, composer, 0)
                val ringtone = ringtoneState.value as String
                val titleLoaderChanged = composer.瓘(ringtone) or composer.矘(context)
                var rememberedTitleLoader = composer.籗()
                // The title loader depends on the current ringtone and context and is rebuilt when
                // either changes.
                if (titleLoaderChanged || rememberedTitleLoader === empty) {
                    rememberedTitleLoader = fny(ringtone, context, null)
                    composer.鸃(rememberedTitleLoader)
                }
                val titleLoader = rememberedTitleLoader as cal
                var rememberedTitle = composer.籗()
                if (rememberedTitle === empty) {
                    // The title starts empty and is filled asynchronously by the effect below.
                    rememberedTitle = androidx.compose.runtime.bru.矘("")
                    composer.鸃(rememberedTitle)
                }
                val titleState = rememberedTitle as eom
                val effectChanged = composer.矘(titleLoader)
                var rememberedEffect = composer.籗()
                if (effectChanged || rememberedEffect === empty) {
                    rememberedEffect = aku(titleLoader, titleState, null, 4.toByte())
                    composer.鸃(rememberedEffect)
                }
                val effectBlock = rememberedEffect as cal
                val coroutineContext = composer.纇
                // The launched effect restarts when the ringtone or the index changes; the
                // constant true key never changes.
                val keysChanged = composer.瓘(ringtone) or composer.瓘(index) or composer.瓘(true)
                var rememberedLaunch = composer.籗()
                if (keysChanged || rememberedLaunch === empty) {
                    rememberedLaunch = cup(coroutineContext, effectBlock)
                    composer.鸃(rememberedLaunch)
                }
                val launchedEffect = rememberedLaunch as cup
                val title = titleState.value as String
                composer.魙(1059706187)
                composer.蘼(false)
                composer.魙(-520004055)
                val subtitle = eox.ة(1325791568, cpt(title, 3.toByte()), composer)
                composer.蘼(false)
                val clickChanged = composer.瓘(ringtoneState) or composer.矘(launcher)
                var rememberedClick = composer.籗()
                if (clickChanged || rememberedClick === empty) {
                    // The click handler holds the launcher, the index and the ringtone state, so
                    // each click starts the launcher with the current values.
                    rememberedClick = eno(launcher, index, ringtoneState)
                    composer.鸃(rememberedClick)
                }
                m01.鷦(dirty shr 9 and 0x380 or 0xc36, 32, null, rememberedClick as zy, content, subtitle, composer, modifier2, enabled)
            } else {
                composer.鸔()
                modifier2 = modifier
            }
            val restartScope = composer.蘩()
            if (restartScope != null) {
                restartScope.顴 = bwj(content, modifier2, onResult, enabled, index, changed)
            }
        }

        @JvmStatic
        fun unwrapActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
            // Unwraps only on API 26 and above; this reverses wrapActionModeCallback.
            return if (callback is got && Build.VERSION.SDK_INT >= 26) {
                callback.グ
            } else {
                callback
            }
        }

        // the array size is a power of two, so masking wraps the index
        @JvmStatic
        fun getArrayElement(oArr: Array<Any?>, j: Long): Any? {
            val mask = 0x8001a xor 1
            // Masking also wraps negative indices and drops the upper 32 bits of j; for example,
            // with size 8, j = 13 gives slot 5 and j = -1 gives slot 7.
            return oArr[j.toInt() and (oArr.size - 1)]
        }

        @JvmStatic
        fun setTextLineSpacing(textView: TextView, i: Int) {
            if (i >= 0) {
                // Paint.getFontMetricsInt(null) returns the font's recommended line spacing in
                // pixels, which is compared with the target here.
                val thumbFontMetricsInt = textView.paint.getFontMetricsInt(null as Paint.FontMetricsInt?)
                if (i != thumbFontMetricsInt) {
                    // Example: the font spacing is 20 and the target is 28, so 8 extra pixels are
                    // added with the multiplier kept at 1; a negative target calls gau.驂()
                    // instead.
                    textView.setLineSpacing((i - thumbFontMetricsInt).toFloat(), 1.0f)
                }
                return
            }
            gau.驂()
        }

        @JvmStatic
        fun setArrayElement(oArr: Array<Any?>, j: Long, obj: Any?) {
            // Uses the same masked index as getArrayElement, so reads and writes with the same j
            // reach the same slot.
            oArr[j.toInt() and (oArr.size - 1)] = obj
        }

        @JvmStatic
        fun setMarginsOf(view: View, i: Int, i2: Int, i3: Int, i4: Int) {
            val layoutParams = view.layoutParams
            // Layout params that are not MarginLayoutParams leave the view untouched; reassigning
            // the params makes the view request a new layout.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.setMargins(i, i2, i3, i4)
                view.layoutParams = layoutParams
            }
        }

        @JvmStatic
        fun clampToInt(value: Long): Int {
            // Example: 3,000,000,000 becomes Int.MAX_VALUE, while values inside the Int range pass
            // through unchanged.
            if (value > 2147483647L) {
                return Int.MAX_VALUE
            }
            if (value < -2147483648L) {
                return Int.MIN_VALUE
            }
            return value.toInt()
        }

        @JvmStatic
        fun handleEditorHint(editorInfo: EditorInfo, inputConnection: InputConnection?, view: TextView) {
            if (inputConnection != null && editorInfo.hintText == null) {
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        @JvmStatic
        fun toProtoKey(key: iv): axh {
            val keyBuilder = gan.飌()
            val aesKeyBuilder = aic.鰲()
            val ivParamsBuilder = ang.ه()
            // IV size and hash settings come from the key's parameters (key.蘼), and the raw AES
            // and HMAC bytes come from key.鸑 and key.蘩.
            val ivSize = key.蘼.驂
            ivParamsBuilder.ص()
            (ivParamsBuilder.for__2 as ang).飌(ivSize)
            val ivParams = ivParamsBuilder.闥() as ang
            aesKeyBuilder.ص()
            (aesKeyBuilder.for__2 as aic).ギ(ivParams)
            val aesBytes = (key.鸑.for__2 as hbt).闥()
            val aesByteString = bpa.鷛(aesBytes, 0, aesBytes.size)
            aesKeyBuilder.ص()
            (aesKeyBuilder.for__2 as aic).欒(aesByteString)
            val aesKey = aesKeyBuilder.闥() as aic
            keyBuilder.ص()
            (keyBuilder.for__2 as gan).ギ(aesKey)
            val hmacKeyBuilder = hug.鰲()
            val parameters = key.蘼
            val hmacParams = serializeHashType(parameters)
            hmacKeyBuilder.ص()
            (hmacKeyBuilder.for__2 as hug).驒(hmacParams)
            val hmacBytes = (key.蘩.for__2 as hbt).闥()
            val hmacByteString = bpa.鷛(hmacBytes, 0, hmacBytes.size)
            hmacKeyBuilder.ص()
            (hmacKeyBuilder.for__2 as hug).for__2(hmacByteString)
            val hmacKey = hmacKeyBuilder.闥() as hug
            keyBuilder.ص()
            (keyBuilder.for__2 as gan).for__2(hmacKey)
            // The serialized key carries the type URL, material type azs.蠵, the converted output
            // prefix and the key's id value key.糷.
            return axh.鷦("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", (keyBuilder.闥() as gan).瓘(), azs.蠵,
                toProtoOutputPrefix(parameters.ص), key.糷)
        }

        @JvmStatic
        fun logEvent(level: Int, message: String, extra: Int) {
            j61.グ.黲(level, message)
        }

        @JvmStatic
        fun checkOpPermission(context: n3, op: Int, uid: Int, packageName: String?): Int {
            // With no AppOpsManager service the method returns 1 at once; this also skips the
            // one-time lookup.
            val appOpsManager = context.getSystemService("appops") as AppOpsManager? ?: return 1
            val intType = Int::class.javaPrimitiveType
            // The lookup runs once, and only when igs.グ() is true; afterwards every call uses the
            // cached method or the fallback.
            synchronized(this) {
            if (!appOpsLookupDone) {
                appOpsLookupDone = true
                if (!igs.グ()) {
                    checkOpNoThrowMethod = null
                } else {
                    try {
                        val paramTypes = arrayOf(intType, intType, String::class.java)
                        igs.闥()
                        AppOpsManager::class.java.getMethod("checkOp", *paramTypes)
                    } catch (_: NoSuchMethodException) {
                    }
                    try {
                        val paramTypes = arrayOf(intType, intType, String::class.java)
                        igs.闥()
                        // A missing checkOpNoThrow method caches null, so every later call returns
                        // 2 without trying again.
                        checkOpNoThrowMethod = AppOpsManager::class.java.getMethod("checkOpNoThrow", *paramTypes)
                    } catch (_: NoSuchMethodException) {
                        checkOpNoThrowMethod = null
                    }
                }
            }
            }
            val method = checkOpNoThrowMethod
            if (method != null) {
                try {
                    // Exceptions from the reflective call and null results both fall through to
                    // the result 2.
                    val result = method.invoke(appOpsManager, op, uid, packageName) as Int?
                    if (result != null) {
                        return result
                    }
                } catch (_: Exception) {
                }
            }
            return 2
        }

        @JvmStatic
        fun identityString(obj: Any): String {
            // Anonymous classes have an empty simple name, so their full name is used; the
            // identity hash is padded to 7 hex digits, for example Foo@0001a2b.
            return "${if (obj.javaClass.isAnonymousClass) obj.javaClass.name else obj.javaClass.simpleName}@${String.format("%07x", *Arrays.copyOf(arrayOf<Any?>(System.identityHashCode(obj)), 1))}"
        }

        @JvmStatic
        fun findCoordinatorLayout(viewGroup: ViewGroup): View? {
            val childCount = viewGroup.childCount
            // Direct children are searched first, so a matching child wins over a deeper one;
            // descendants are then searched depth-first in child order.
            for (i in 0 until childCount) {
                val childAt = viewGroup.getChildAt(i)
                // isAssignableFrom also matches subclasses of blCoordinatorLayout.
                if (childAt != null && blCoordinatorLayout::class.java.isAssignableFrom(childAt.javaClass)) {
                    return childAt
                }
            }
            for (i2 in 0 until childCount) {
                val childAt2 = viewGroup.getChildAt(i2)
                if (childAt2 is ViewGroup) {
                    val findCoordinatorLayout = findCoordinatorLayout(childAt2)
                    if (findCoordinatorLayout != null) {
                        return findCoordinatorLayout
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun createStaticLayoutParams(textView: AppCompatTextView): fgm {
            val mask = 0x969c9b01.toInt() xor 0x64578baa
            val sdkInt = Build.VERSION.SDK_INT
            // From API 28 the params come from the view through m9.禶; older releases rebuild them
            // from paint, direction and break settings.
            if (sdkInt >= 28) {
                return fgm(m9.禶(textView))
            }
            // The paint is copied, so later changes to the view's paint do not affect the returned
            // params.
            val textPaint = TextPaint(textView.paint)
            var textDir: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
            val breakStrategy = textView.breakStrategy
            val hyphenationFrequency = textView.hyphenationFrequency
            // Password fields are always laid out left to right, whatever their content.
            if (textView.transformationMethod is PasswordTransformationMethod) {
                textDir = TextDirectionHeuristics.LTR
            } else if (sdkInt >= 28 && (textView.inputType and 0xf) == 3) {
                val digitString = m9.纛(
                    DecimalFormatSymbols.getInstance(textView.textLocale)
                )
                textDir = when (Character.getDirectionality(digitString[0].codePointAt(0))) {
                    1.toByte(), 2.toByte() -> TextDirectionHeuristics.RTL
                    else -> TextDirectionHeuristics.LTR
                }
            } else {
                val isRtlText = textView.layoutDirection == 1
                // These cases follow View's text direction constants: 2 any-RTL, 3 LTR, 4 RTL, 5
                // locale, 6 first-strong LTR (kept from the default) and 7 first-strong RTL.
                when (textView.textDirection) {
                    2 -> textDir = TextDirectionHeuristics.ANYRTL_LTR
                    3 -> textDir = TextDirectionHeuristics.LTR
                    4 -> textDir = TextDirectionHeuristics.RTL
                    5 -> textDir = TextDirectionHeuristics.LOCALE
                    6 -> {
                    }
                    7 -> textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    else -> if (isRtlText) {
                        textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    }
                }
            }
            return fgm(textPaint, textDir, breakStrategy, hyphenationFrequency)
        }

        @JvmStatic
        fun postDelayedAnimation(view: View, i: Int) {
            val validateMillisInt = hij.躠(i)
            val parent = view.parent
            // A view whose parent is not a View posts nothing.
            if (parent !is View) {
                return
            }
            // The same converted value fills all four k10 slots, and the runnable runs on the
            // parent after 1.8 seconds.
            parent.postDelayed(k10(view, validateMillisInt, validateMillisInt, validateMillisInt, validateMillisInt, parent), 1800L)
        }

        @JvmStatic
        fun getVisibleRect(rect: Rect, view: View): Boolean {
            val width = view.width
            val height = view.height
            var globalVisibleRect = false
            // The result reports whether getGlobalVisibleRect found any part of the view visible.
            if (view.getGlobalVisibleRect(rect)) {
                globalVisibleRect = true
            }
            if (!globalVisibleRect) {
                // When nothing is visible, rect is reset to the view's full local size, from 0,0
                // to width by height.
                rect.left = 0
                rect.right = width
                rect.top = 0
            } else {
                rect.left = rect.width()
                rect.right = width
                rect.top = rect.height()
            }
            rect.bottom = height
            return globalVisibleRect
        }

        @JvmStatic
        fun applyShadow(modifier: blv, block: zy, state: iro, firstColor: Long, secondColor: Long, firstStroke: cmo, secondStroke: cmo, f1: Float, f2: Float, f3: Float, f4: Float): blv {
            // The four floats are passed before the colors and strokes, in a different order from
            // this method's parameters.
            return modifier.顴(edt(f1, f2, f3, f4, firstColor, secondColor, block, firstStroke, secondStroke, state))
        }

        @JvmStatic
        fun wrapActionModeCallback(callback: ActionMode.Callback?, textView: TextView): ActionMode.Callback? {
            // Wraps only on API 26 and 27, and never wraps null or a callback that is already a
            // got.
            return if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT > 27 || callback is got || callback == null) {
                callback
            } else {
                got(callback, textView)
            }
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun parseKey(serialization: axh): iv? {
            // Only the AES-CTR-HMAC AEAD type URL is accepted; anything else is reported through
            // efa.鱕 and returns null.
            if ((serialization.for__2 as String) == "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey") {
                try {
                    val protoKey = gan.鰲(serialization.驒 as bpa, auh.グ())
                    // The outer, AES and HMAC version fields must all be 0, or a
                    // GeneralSecurityException with a message for that level is thrown.
                    if (protoKey.ه() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    if (protoKey.纛().飌() != 0) {
                        throw GeneralSecurityException("Only version 0 keys inner AES CTR keys are accepted")
                    }
                    if (protoKey.讎().飌() != 0) {
                        throw GeneralSecurityException("Only version 0 keys inner HMAC keys are accepted")
                    }
                    val builder = gqi.闥()
                    // Key sizes are taken from the lengths of the stored key bytes, so the
                    // parameters always match the material that follows.
                    builder.鱕(protoKey.纛().讎().size())
                    builder.蘼(protoKey.讎().讎().size())
                    builder.鸑(protoKey.纛().ه().讎())
                    builder.讟(protoKey.讎().ه().ه())
                    builder.鬺 = toHashType(protoKey.讎().ه().讎())
                    builder.ة = toOutputPrefixType(serialization.鬺 as fqp)
                    val parameters = builder.鷛()
                    val keyBuilder = egx(1.toByte(), false)
                    // All builder fields are cleared before the parameters and key bytes are set.
                    keyBuilder.驒 = null
                    keyBuilder.鑝 = null
                    keyBuilder.鬺 = null
                    keyBuilder.for__2 = parameters
                    val aesKeyBytes = protoKey.纛().讎().蠵()
                    keyBuilder.驒 = fgd(hbt.グ(aesKeyBytes), 21.toByte())
                    val hmacKeyBytes = protoKey.讎().讎().蠵()
                    keyBuilder.鑝 = fgd(hbt.グ(hmacKeyBytes), 21.toByte())
                    // The id comes from serialization.ة and may be null.
                    keyBuilder.鬺 = serialization.ة as Int?
                    return keyBuilder.鷛()
                } catch (e: gud) {
                    // A gud parse failure is logged and gives null instead of throwing.
                    e90.鷛("Parsing AesCtrHmacAeadKey failed")
                    return null
                }
            }
            efa.鱕("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey")
            return null
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun toOutputPrefixType(prefixType: fqp): edg {
            return when (prefixType) {
                fqp.钃 -> edg.驂
                // Both ڣ and 籗 map to edg.顴, so a key parsed with 籗 is written back as ڣ by
                // toProtoOutputPrefix.
                fqp.ڣ, fqp.籗 -> edg.顴
                fqp.躖 -> edg.ص
                else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: $prefixType")
            }
        }

        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                // Without a pending cause, an exception from close propagates to the caller.
                if (cause == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    // With a pending cause, a close failure goes to hxt.讟 together with the cause
                    // and is not rethrown.
                    hxt.讟(cause, closeException)
                }
            }
        }

        @JvmStatic
        fun packFloats(f: Float, f2: Float): Long {
            // Example: packFloats(1f, 2f) gives 0x3F80000040000000, with the first float in the
            // high half and the second in the low half.
            return (f.toRawBits().toLong() shl 32) or (f2.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun createRegistry(): s24 {
            // Every call builds a new s24 from new parts; nothing is cached.
            return s24(a53(), dramerex.uq1(), p83(null, 0, 255, false), dramerex.mc())
        }

        @JvmStatic
        fun createBufferedFlow(flow: grt, context: fll, capacity: Int, overflow: Int): hlp {
            // The flow is returned unwrapped only for capacity 0 or -3 together with overflow 1;
            // every other combination is wrapped in acr.
            return if ((capacity == 0 || capacity == -3) && overflow == 1) {
                flow
            } else {
                acr(flow, context, capacity, overflow)
            }
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun toHashType(hashType: iks): hcg {
            // The mapping uses the ordinal; ordinal 0 and any ordinal above 5 throw
            // GeneralSecurityException.
            return when (hashType.ordinal) {
                1 -> hcg.驂
                2 -> hcg.瓘
                3 -> hcg.ص
                4 -> hcg.驐
                5 -> hcg.顴
                else -> throw GeneralSecurityException("Unable to parse HashType: ${hashType.闥()}")
            }
        }

        @JvmStatic
        fun serializeHashType(parameters: gqi): cle {
            val builder = cle.飌()
            val tagSize = parameters.顴
            builder.ص()
            (builder.for__2 as cle).欒(tagSize)
            // serializeHashType maps the same five hcg values that toHashType produces, so parsed
            // parameters can be serialized again; any other value throws.
            val hashType = when (parameters.瓘) {
                hcg.驂 -> iks.SHA1
                hcg.顴 -> iks.SHA224
                hcg.ص -> iks.SHA256
                hcg.瓘 -> iks.SHA384
                hcg.驐 -> iks.SHA512
                else -> throw GeneralSecurityException("Unable to serialize HashType ".plus(parameters.瓘))
            }
            builder.ص()
            (builder.for__2 as cle).鰲(hashType)
            return builder.闥() as cle
        }
    }
}
