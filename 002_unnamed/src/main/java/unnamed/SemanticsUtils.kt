/*
 * Groups unrelated static helpers that share one class lock and a few constant fields. A string
 * log buffer is guarded by that lock, and writeTimestampedFile clears it and then appends its
 * failure messages to it. Other helpers pack and clamp text ranges, format strings without
 * throwing, check DER signature bytes and add Android text spans. Still others build ad signal
 * snapshots with fixed error mapping, start background work, copy animation state and cache values
 * with a composer. The largest part walks a semantics tree:
 * getAllUncoveredSemanticsNodesToIntObjectMap seeds a region from the root bounds, and
 * collectNodes, collectNodesInClip, addFakeNode and occludesOthers then fill one id-keyed map
 * while they shrink that shared region.
 */
package unnamed

import dramerex.jd3
import dramerex.p24
import dramerex.r62
import dramerex.s24
import dramerex.v62

import android.content.Context
import android.content.res.Resources
import android.graphics.Region
import android.os.Build
import android.os.LocaleList
import android.os.Trace
import android.text.Spannable
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.glance.appwidget.AsyncRequestWorker

import com.lorsaza.gphone.acc.R
import com.lorsaza.gphone.acc.pref.PrefsWnd

import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.security.spec.ECParameterSpec
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Subclasses supply update() and value(). Every shared helper lives in the companion object and
 * needs no instance.
 */
abstract class SemanticsUtils {

    abstract fun update()

    abstract fun value(): Long

    companion object {

        @JvmField
        var current: RuntimeState? = null

        /**
         * Accumulated log messages.
         */
        @JvmField
        val logBuffer = StringBuilder(512)

        @JvmField
        val negativeOne: HorizontalBias = HorizontalBias(-1.0f)

        @JvmField
        val positiveOne: HorizontalBias = HorizontalBias(1.0f)

        @JvmField
        val negativeHalf: VerticalBias = VerticalBias(-1.0f)

        @JvmField
        val positiveHalf: VerticalBias = VerticalBias(1.0f)

        /**
         * Marker returned by [findOrCreateSegment] when the list is closed.
         */
        @JvmField
        val closedState: AdStateGuard = AdStateGuard("CLOSED", 5.toByte())

        /**
         * Bounds used for a fake node whose parent is not placed.
         */
        @JvmField
        val defaultBounds: Rect2 = Rect2(0f, 0f, 10f, 10f)

        @JvmField
        val typeSeven: SharedCallback = SharedCallback(7.toByte())

        @JvmField
        val typeTwentySix: SharedTransform = SharedTransform(26.toByte())

        /**
         * Returns the ECParameterSpec for the given curve.
         *
         * @param curve The given curve.
         * @return The ECParameterSpec for the given curve.
         * @throws NoSuchAlgorithmException If the specified elliptic curve is not supported.
         */
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun toEcParameterSpec(curve: CurveType): ECParameterSpec {
            // Selection uses the enum's ordinal, so reordering the constants of CurveType changes
            // which spec each one returns. Any ordinal other than 0, 1 or 2 throws
            // NoSuchAlgorithmException with the curve's text in the message.
            return when (curve.ordinal) {
                0 -> EcCurves.curve0
                1 -> EcCurves.curve1
                2 -> EcCurves.curve2
                else -> throw NoSuchAlgorithmException("curve not implemented:$curve")
            }
        }

        /**
         * Returns the accumulated log, or null when it is empty.
         */
        @JvmStatic
        fun takeLog(): String? {
            // Takes the class lock, which appendLog, clearLog and writeTimestampedFile also hold,
            // so the read never sees an append half done. Reading leaves the buffer as it is; only
            // clearLog empties it.
            synchronized(SemanticsUtils::class.java) {
                val builder = logBuffer
                if (builder.length != 0) {
                    return builder.toString()
                }
            }
            // Reached only when the buffer has length 0, so callers can test for null instead of
            // checking for an empty string.
            return null
        }

        /**
         * Appends the text exactly as given, with no separator or newline, so callers add their
         * own; text builds up until clearLog runs.
         */
        @JvmStatic
        fun appendLog(string: String) {
            synchronized(SemanticsUtils::class.java) {
                logBuffer.append(string)
            }
        }

        /**
         * Clears the log.
         */
        @JvmStatic
        fun clearLog() {
            // setLength(0) empties the builder but leaves its capacity allocated, so later appends
            // can reuse the space.
            synchronized(SemanticsUtils::class.java) {
                logBuffer.setLength(0)
            }
        }

        /**
         * Returns a handle for a new file in the export location, named [filename] followed by the current time.
         * On failure the reason is written to the log and null is returned.
         */
        @JvmStatic
        fun writeTimestampedFile(context: Context, filename: String): FileStoreHandle? {
            // Clearing first means that after a failed call the buffer holds only the message from
            // this attempt, which callers can read with takeLog.
            clearLog()
            synchronized(SemanticsUtils::class.java) {
                val prefKey = PrefsWnd.prefKey
                val sf = ClockUtils.getExportSource(context)
                val builder: StringBuilder
                val message: String
                // No export source at all: the message is filled with the literal "SD" instead of
                // a free-space label.
                if (sf == null) {
                    builder = logBuffer
                    message = context.resources.getString(R.string.no_space_copy_app, "SD")
                } else {
                    val rm = sf.store
                    val scheme = rm.path().scheme
                    // The scheme comparison ignores case, so "FILE" also matches. For file-scheme
                    // stores, sf.reset() runs before the writability check below.
                    if ("file".equals(scheme, ignoreCase = true)) {
                        sf.reset()
                    }
                    // A store that can't be written gets the same message as the final failure,
                    // filled with the source's free-space label.
                    if (!sf.store.isWritable()) {
                        builder = logBuffer
                        message = context.resources.getString(R.string.no_space_copy_app, sf.freeSpaceLabel())
                    } else {
                        val date = Date(System.currentTimeMillis())
                        // Locale.ENGLISH fixes the digits of the pattern, so the suffix holds only
                        // ASCII digits, hyphens and one underscore, in the default time zone.
                        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.ENGLISH)
                        format.timeZone = TimeZone.getDefault() //get current time zone

                        // No separator is added, so the caller's filename must end with whatever
                        // should come before the timestamp.
                        val handle = sf.child(filename + format.format(date))
                        // A handle is returned only if the child exists and its store is both
                        // readable and writable; otherwise control falls through to the failure
                        // message.
                        if (handle != null && handle.store.canRead() && handle.store.isWritable()) {
                            return handle
                        }
                        builder = logBuffer
                        message = context.resources.getString(R.string.no_space_copy_app, sf.freeSpaceLabel())
                    }
                }
                // All three failure paths end here: the chosen message is appended while the lock
                // is still held, and null is returned.
                builder.append(message)
                return null
            }
        }

        /**
         * Finds the first segment starting at [start] whose id is at least [id] and that is not removed,
         * creating missing segments with [createSegment].
         *
         * @return the found segment, or [closedState] if the list is closed.
         */
        @JvmStatic
        fun findOrCreateSegment(start: ListSegment, id: Long, createSegment: BinaryFunction): Any {
            // The outer loop restarts the scan from a newly found next segment; the inner loop
            // walks from one segment by volatile reads of the next link.
            var current = start
            while (true) {
                var segment = current
                while (true) {
                    // Removed segments are passed over even when their id is large enough, so the
                    // result is always a live segment or the closed marker.
                    if (segment.id >= id && !segment.isRemoved()) {
                        return segment
                    }
                    val next = UnsafeAccess.UNSAFE.getObjectVolatile(segment, LinkedNode.NEXT_OFFSET)
                    val closed = closedState
                    // A next link that points at closedState ends the search at once, and the
                    // marker itself is the result.
                    if (next === closed) {
                        return closed
                    }
                    // An existing next segment is followed by restarting the outer loop from it;
                    // new segments are created only at the tail.
                    val nextSegment = next as ListSegment?
                    if (nextSegment != null) {
                        current = nextSegment
                        break
                    }

                    // Slow path: create the new segment.
                    val newSegment = createSegment.invoke(segment.id + 1L, segment) as ListSegment
                    do {
                        val unsafe = UnsafeAccess.UNSAFE
                        val offset = LinkedNode.NEXT_OFFSET
                        // The CAS succeeds only while the next link is still null. If the current
                        // segment was marked removed, remove() is called once it has a successor,
                        // and the walk then continues from the new segment.
                        if (unsafe.compareAndSwapObject(segment, offset, null, newSegment)) {
                            if (segment.isRemoved()) {
                                segment.remove()
                            }
                            segment = newSegment
                            break
                        }
                    } while (unsafe.getObjectVolatile(segment, offset) == null)
                }
            }
        }

        /**
         * Packs start and end into a single Long.
         */
        @JvmStatic
        fun packStartEnd(start: Int, end: Int): Long {
            // Negative inputs go to Checks.reportIllegalArgument before packing; the packing below
            // itself does no range check.
            if (start < 0 || end < 0) {
                Checks.reportIllegalArgument("start and end cannot be negative. [start: $start, end: $end]")
            }
            // Start fills the high 32 bits and end the low 32. Masking end stops a sign extension
            // from spilling into the high half; for example, start 3 and end 5 give 3 shl 32 + 5 =
            // 12884901893.
            val packed = start.toLong() shl 32 or (end.toLong() and 0xFFFFFFFFL)
            val marker = TextRanges.marker
            return packed
        }

        /**
         * Coerce both ends of `range` to be within `[0, max]`
         * @return the range packed into a Long, or `range` if it was already within `[0, max]`
         */
        @JvmStatic
        fun coerceRange(max: Int, range: Long): Long {
            val marker = TextRanges.marker
            // The arithmetic shift gives back the signed start, so a negative high half shows up
            // here and is clamped to 0.
            val start = (range shr 32).toInt()
            var clampedStart = if (start < 0) 0 else start
            if (clampedStart > max) {
                clampedStart = max
            }
            // The low half is read as a signed Int, so a value with its top bit set is treated as
            // negative and clamped to 0.
            val end = (0xFFFFFFFFL and range).toInt()
            var clampedEnd = if (end >= 0) end else 0
            if (clampedEnd > max) {
                clampedEnd = max
            }
            // The same Long is returned when nothing changed, so no repacking happens. For
            // example, with max 5 and a range of start 3 and end 9, end becomes 5 and
            // packStartEnd(3, 5) is returned.
            return if (clampedStart == start && clampedEnd == end) range else
                packStartEnd(clampedStart, clampedEnd)
        }

        /**
         * Replaces each `%s` in [template] with the next argument; arguments left over are appended in square braces.
         */
        @JvmStatic
        fun lenientFormat(
            template: String,
            vararg args: Any?
        ): String {
            // start substituting the arguments into the '%s' placeholders
            val builder = StringBuilder(
                template.length + 16 * args.size
            )
            // templateStart marks the first template character not yet copied. i counts the
            // arguments used so far, and the loop stops at whichever runs out first: placeholders
            // or arguments.
            var templateStart = 0
            var i = 0
            while (i < args.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(lenientToString(args[i]))
                // The index skips both characters of "%s". With ("a%sb%s", 1, 2, 3) the loop
                // yields "a1b2", stops when no third placeholder is found, and the tail then adds
                // " [3]".
                templateStart = placeholderStart + 2
                i++
            }
            // Copies whatever follows the last replaced placeholder, including any "%s" left
            // without an argument, which stays as literal text.
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                // Leftover arguments go inside one bracket pair, separated by ", ". No brackets
                // appear when every argument found a placeholder.
                builder.append(" [")
                builder.append(lenientToString(args[i]))
                i++
                while (i < args.size) {
                    builder.append(", ")
                    builder.append(lenientToString(args[i]))
                    i++
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * Returns `toString()` of [value], or a description of the failure if `toString()` throws.
         */
        @JvmStatic
        fun lenientToString(value: Any?): String {
            // A null argument becomes the four characters "null" and is never dereferenced.
            if (value == null) {
                return "null"
            }
            try {
                return value.toString()
            } catch (e: Exception) {
                // The fallback text uses only the class name and System.identityHashCode, so it
                // never calls methods of the value again, which might throw again.
                val name = value.javaClass.name
                val hash = Integer.toHexString(System.identityHashCode(value))
                val length = name.length
                val hashLength = hash.length
                val description = StringAppends.concat3(StringBuilder(length + 1 + hashLength), name, "@", hash)
                // The failure is logged at WARNING with the exception attached, and the method
                // then returns a marker string instead of letting the exception escape.
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for $description", e
                    )
                val errorName = e.javaClass.name
                val capacity = description.length + 8
                val errorNameLength = errorName.length
                val builder = StringBuilder(capacity + errorNameLength + 1)
                StringAppends.append4(builder, "<", description, " threw ", errorName)
                // The result has the form "<ClassName@hexhash threw ExceptionClassName>". The
                // capacity sums above cover each piece: 1 for "@", and 8 for "<", " threw " and
                // ">".
                return builder.append(">").toString()
            }
        }

        /**
         * Returns the five bits of [value] starting at [shift].
         */
        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int {
            // The shift comes first and the mask second. For example, value 992 (binary
            // 1111100000) with shift 5 gives 31.
            return value shr shift and 0x1f
        }

        /**
         * Strips leading zero bytes and prepends one zero byte when the first remaining byte has its high bit set.
         */
        @JvmStatic
        fun stripLeadingZeros(bytes: ByteArray): ByteArray {
            // Counts the zero bytes at the front. For [0, 0, 0x80, 1], firstNonZero ends at 2.
            var firstNonZero = 0
            while (firstNonZero < bytes.size && bytes[firstNonZero].toInt() == 0) {
                firstNonZero++
            }
            // An all-zero input keeps its last byte, so [0, 0, 0] becomes the single byte [0].
            if (firstNonZero == bytes.size) firstNonZero = bytes.size - 1
            // A leading byte with its high bit set would read as negative in two's complement, so
            // one zero byte is added in front. [0, 0, 0x80, 1] becomes [0, 0x80, 1].
            val extraByte = if (bytes[firstNonZero].toInt() and 0x80 == 0x80) 1 else 0
            val result = ByteArray(extraByte + (bytes.size - firstNonZero))
            System.arraycopy(bytes, firstNonZero, result, extraByte, bytes.size - firstNonZero)
            return result
        }

        /**
         * Checks that [bytes] is a DER encoded sequence of two positive minimal integers.
         */
        @JvmStatic
        fun isValidDerSignature(bytes: ByteArray): Boolean {
            // Eight bytes is the smallest accepted form: a sequence header, then two one-byte
            // integers with their tag and length bytes.
            if (bytes.size < 8) {
                return false
            }
            // The first byte must be the DER SEQUENCE tag, 48.
            if (bytes[0].toInt() != 48) {
                return false
            }
            var length = bytes[1].toInt() and 0xff
            var offset: Int
            // 129 is the long-form length with one extra length byte. That byte must be at least
            // 128, since a shorter length has to use the short form, and offset moves to 2.
            if (length == 129) {
                length = bytes[2].toInt() and 0xff
                if (length < 128) {
                    return false
                }
                offset = 2
            } else {
                // 128 and anything above 129 are rejected, which leaves only short lengths below
                // 128 with offset 1.
                if (length == 128 || length > 129) {
                    return false
                }
                offset = 1
            }
            // The declared length must cover exactly the rest of the array. For 30 06 02 01 01 02
            // 01 01: 6 == 8 - 1 - 1.
            if (length != bytes.size - 1 - offset) {
                return false
            }
            // The first element must carry the INTEGER tag, 2.
            if (bytes[offset + 1].toInt() != 2) {
                return false
            }
            val firstLength = bytes[offset + 2].toInt() and 0xff
            val firstEnd = offset + 3 + firstLength
            val secondLengthIndex = firstEnd + 1
            // The second integer's length byte must lie inside the array. In the eight-byte
            // example, firstEnd is 5 and that byte is at index 6.
            if (secondLengthIndex >= bytes.size) {
                return false
            }
            if (firstLength == 0) {
                return false
            }
            val firstStart = offset + 3
            val firstByte = bytes[firstStart]
            // A first content byte of 128 or more would make the integer negative, so it is
            // refused.
            if ((firstByte.toInt() and 0xff) >= 128) {
                return false
            }
            // A zero byte in front is allowed only when the next byte has its high bit set;
            // otherwise the encoding isn't minimal.
            if (firstLength > 1 && firstByte.toInt() == 0 && (bytes[offset + 4].toInt() and 0xff) < 128) {
                return false
            }
            // The byte just after the first integer must be the second INTEGER tag.
            if (bytes[firstStart + firstLength].toInt() != 2) {
                return false
            }
            val secondLength = bytes[secondLengthIndex].toInt() and 0xff
            // The second integer must end exactly at the array's end: 5 + 2 + 1 == 8 in the
            // example.
            if (firstEnd + 2 + secondLength != bytes.size) {
                return false
            }
            if (secondLength == 0) {
                return false
            }
            // This is the first content byte of the second integer; the same sign rule as for the
            // first integer follows.
            val secondByte = bytes[offset + 5 + firstLength]
            if ((secondByte.toInt() and 0xff) >= 128) {
                return false
            }
            // Same minimality rule as for the first integer: with offset raised by 6, offset +
            // firstLength indexes the byte after the second integer's leading zero.
            if (secondLength > 1 && secondByte.toInt() == 0) {
                offset += 6
                if ((bytes[offset + firstLength].toInt() and 0xff) < 128) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun toCharSequence(value: Any?): CharSequence {
            // A null value makes requireNonNull throw NullPointerException. A CharSequence is
            // returned as is, and any other value is converted through toString().
            Objects.requireNonNull(value)
            if (value is CharSequence) {
                return value
            }
            return value.toString()
        }

        /**
         * Converts a sp or em text size into pixels relative to [sp]; other units give NaN.
         */
        @JvmStatic
        fun convertTextUnit(textUnit: Long, sp: Float, density: DensityInfo): Float {
            val originUnit = TextUnits.rawType(textUnit)
            // Only sp and em are handled; any other unit type falls to the final branch and yields
            // NaN, which callers must check for.
            return when {
                // sp
                TextUnitTypes.isSame(originUnit, 4294967296L) -> when {
                    // Above a font scale of 1.05, sp sizes are scaled in proportion to sp instead
                    // of being converted directly. If the text is 20 sp and sp converts to 10 sp,
                    // the result is 2 × sp. In the em case, 1.5 em with sp 20 gives 30.
                    density.fontScale() > 1.05 -> {
                        val spValue = density.toSp(sp)
                        val fontScale = TextUnits.value(textUnit) / TextUnits.value(spValue)
                        fontScale * sp
                    }

                    else -> density.toPx(textUnit)
                }

                // em
                TextUnitTypes.isSame(originUnit, 8589934592L) -> TextUnits.value(textUnit) * sp
                else -> Float.NaN
            }
        }

        @JvmStatic
        fun setFontSizeSpan(spannable: Spannable, fontSize: Long, density: DensityInfo, start: Int, end: Int) {
            // sp sizes become an absolute pixel span, em sizes a relative span; any other unit
            // adds no span.
            val type = TextUnits.rawType(fontSize)
            // sp
            if (TextUnitTypes.isSame(type, 4294967296L)) {
                // The pixel value is rounded to an Int, and false tells AbsoluteSizeSpan the size
                // is in pixels, not dips.
                spannable.setSpan(AbsoluteSizeSpan(GeometryUtils.roundToInt(density.toPx(fontSize)), false), start, end, 33)
                return
            }
            // em
            if (TextUnitTypes.isSame(type, 8589934592L)) {
                // The em value is used directly as the RelativeSizeSpan proportion, so 1.5 em
                // makes the text 1.5 times the surrounding size.
                spannable.setSpan(RelativeSizeSpan(TextUnits.value(fontSize)), start, end, 33)
            }
        }

        @JvmStatic
        fun setColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
            // A color value of 16 adds no span; every other value is converted to ARGB and
            // applied.
            if (color != 16L) {
                spannable.setSpan(ForegroundColorSpan(ColorConversions.toArgb(color)), start, end, 33)
            }
        }

        @JvmStatic
        fun setLocaleSpan(spannable: Spannable, localeSet: LocaleSet?, start: Int, end: Int) {
            // A null locale set adds nothing. Otherwise the locales keep their order, so the first
            // one stays first in the LocaleList.
            if (localeSet != null) {
                val size = localeSet.size
                // Each entry is turned into its platform Locale at the same index.
                val locales = Array<Locale>(size) { index -> localeSet.get(index).platformLocale }
                val list = LocaleList(*locales)
                spannable.setSpan(LocaleSpan(list), start, end, 33)
            }
        }

        /**
         * Builds the native ad signals with [signalsBuilder] inside a z14 scope, reporting and wrapping failures.
         */
        @JvmStatic
        fun createSnapshot(
            signalSource: jd3,
            adAdapterWrapper: s24,
            signalsBuilder: v62,
            adContainerView: FrameLayout,
            assetCollection: Map<String, View>,
            scaleType: ImageView.ScaleType
        ): r62 {
            // Both branches below use the same name and format, so a change here applies to both
            // scopes.
            val cuiName = dramerex.w31.CUI_NAME_NATIVE_AD_SIGNAL
            val format = AdFormat.NATIVE
            // The scope comes from jd3 while p24 holds no current value, else from p24.
            if (p24.b().a == null) {
                // use closes the scope when the block ends, including after the rethrow in the
                // catch block.
                return jd3.a(signalSource, cuiName, format, adAdapterWrapper).use { callback ->
                    try {
                        // The five builder results are passed by position, so their order must
                        // match the parameters of r62.
                        r62(
                            signalsBuilder.a(adContainerView, scaleType, assetCollection),
                            signalsBuilder.c(adContainerView),
                            signalsBuilder.b(adContainerView),
                            signalsBuilder.a(adContainerView),
                            signalsBuilder.a()
                        )
                    } catch (error: Throwable) {
                        // callback.b receives every failure, before any checks run.
                        callback.b(error)
                        // PassThroughException is rethrown unchanged and skips callback.a.
                        if (error is PassThroughException) {
                            throw error
                        }
                        // callback.a sees every failure except timeouts and cancellations.
                        if (error !is OperationTimeoutException && error !is CancellationException) {
                            callback.a(error)
                        }
                        // Timeouts and cancellations are each wrapped in their own type; a31
                        // passes through unchanged, and anything else is wrapped in f21.
                        if (error is OperationTimeoutException) {
                            throw dramerex.n41(error)
                        }
                        if (error is CancellationException) {
                            throw dramerex.a21(error)
                        }
                        if (error is dramerex.a31) {
                            throw error
                        }
                        throw dramerex.f21(error)
                    }
                }
            }
            // Same signal building and error mapping as the branch above, but inside the scope
            // from p24.
            return p24.a(cuiName, format, true).use { callback ->
                try {
                    r62(
                        signalsBuilder.a(adContainerView, scaleType, assetCollection),
                        signalsBuilder.c(adContainerView),
                        signalsBuilder.b(adContainerView),
                        signalsBuilder.a(adContainerView),
                        signalsBuilder.a()
                    )
                } catch (error: Throwable) {
                    callback.b(error)
                    if (error is PassThroughException) {
                        throw error
                    }
                    if (error !is OperationTimeoutException && error !is CancellationException) {
                        callback.a(error)
                    }
                    if (error is OperationTimeoutException) {
                        throw dramerex.n41(error)
                    }
                    if (error is CancellationException) {
                        throw dramerex.a21(error)
                    }
                    if (error is dramerex.a31) {
                        throw error
                    }
                    throw dramerex.f21(error)
                }
            }
        }

        /**
         * Runs [task] on [executor] and returns a result that completes through the task's completer.
         */
        @JvmStatic
        fun runAsFuture(task: BackgroundTask, name: String, executor: Executor, listener: TaskListener): AsyncResult {
            // The runnable gets the holder and the completer, so it completes the returned future;
            // this method only sets up and submits.
            val unit = UnitValue.INSTANCE
            val holder = AtomicHolder(AsyncResult.DEFAULT)
            // The completer and future point at each other before execution, so the task can
            // complete the future as soon as it starts.
            val completer = FutureCompleter()
            completer.cancellationFuture = PendingFuture()
            val future = CompleterFuture(completer)
            completer.future = future
            // The tag is the FutureTag class while submission is under way and becomes the unit
            // value only if execute returns normally.
            completer.tag = FutureTag::class.java
            try {
                executor.execute(TaskRunnable(task, name, listener, holder, completer, 1.toByte()))
                completer.tag = unit
            } catch (e: Exception) {
                // If the executor rejects the task, the failure is stored in the future instead of
                // being thrown, so the caller always gets a result.
                future.setException(e)
            }
            return AsyncResult(future)
        }

        /**
         * Schedules the async request worker with the request built by [configure].
         *
         * @return false when the worker is disabled and the device does not need it.
         */
        @JvmStatic
        fun scheduleAsyncRequest(context: Context, configure: kotlin.Function1): Boolean {
            // Example cases: when the flag is set, the worker is always scheduled. When it is
            // clear, the manufacturer is "vivo" and the SDK is 34, it is still scheduled. When it
            // is clear and the SDK is 35 or above, false is returned.
            val enabled = WorkerFlags.enabled.get()
            if (!enabled && (!KotlinHelpers.sameText(Build.MANUFACTURER, "vivo") || Build.VERSION.SDK_INT >= 35)) {
                return false
            }
            val requestBuilder = WorkerRequestMessage.newBuilder()
            // The caller's function fills the request builder before build, so every field it sets
            // ends up in the serialized bytes.
            configure.invoke(requestBuilder)
            val request: ProtoMessage = requestBuilder.build() as WorkerRequestMessage
            val scheduler = WorkScheduler.getInstance(context)
            val oneTimeBuilder: JobRequestBuilderBase = JobRequestBuilder(AsyncRequestWorker::class.java)
            val inputMap = LinkedHashMap<String, Any?>()
            val size: Int
            val bytes: ByteArray
            try {
                // The array is sized to the exact serialized size, so a write that fills less than
                // the array is treated as a bug below.
                size = request.serializedSize(null)
                bytes = ByteArray(size)
                val logger = ProtoOutput.logger
                val output = ArrayProtoOutput(bytes, size)
                request.writeTo(output)
                // Any space left means writeTo produced fewer bytes than serializedSize reported,
                // and that is turned into an IllegalStateException.
                if (output.spaceLeft() != 0) {
                    throw IllegalStateException("Did not write as much data as expected.")
                }
            } catch (e: IOException) {
                throw RuntimeException(
                    "Serializing " + WorkerRequestMessage::class.java.name
                            + " to a byte array threw an IOException (should never happen).", e
                )
            }
            val marker = ArrayBoxing.marker
            // The bytes are copied one by one into an array of boxed Byte, which is the form
            // stored under the "request" key.
            val boxed = arrayOfNulls<Byte>(size)
            for (index in 0 until size) {
                boxed[index] = bytes[index]
            }
            // The worker's input has this single "request" entry.
            inputMap["request"] = boxed
            val data = JobData(inputMap)
            JobDataSupport.toByteArray(data)
            // The real request is enqueued first, as a one-time job with the serialized request as
            // input.
            scheduler.enqueue((oneTimeBuilder.setInputData(data) as JobRequestBuilder).build())
            // Keeps a far delayed request queued so the worker stays enabled.
            val keepAliveBuilder: JobRequestBuilderBase =
                JobRequestBuilder(AsyncRequestWorker::class.java).setInitialDelay(3650L, TimeUnit.DAYS) as JobRequestBuilder
            val network = NetworkRequestSpec(null)
            val triggers = CollectionSupport.toSet(LinkedHashSet<Any?>())
            // The keep-alive job carries the network request spec and constraint values built
            // above, and it is wrapped in a one-element list for the continuation.
            val list = Collections.singletonList(
                (keepAliveBuilder.setConstraints(
                    JobConstraints(network, 1, true, false, false, false, -1L, -1L, triggers)
                ) as JobRequestBuilder).build() as JobRequest
            )
            // The continuation is enqueued under the fixed name "updateRequestWorkerKeepEnabled"
            // with the policy value 2.
            JobContinuation(scheduler, "updateRequestWorkerKeepEnabled", 2, list, 0).enqueue()
            return true
        }

        @JvmStatic
        fun createFloatState(flags: Int, velocity: Float): AnimState {
            // When bit 2 of flags is set, the given velocity is ignored and the state starts at
            // rest. Both timestamps start at Long.MIN_VALUE, and the state is not running.
            val initialVelocity = if (flags and 2 != 0) 0.0f else velocity
            return AnimState(TypeConverters.FLOAT, 0.0f, Vector1(initialVelocity), Long.MIN_VALUE, Long.MIN_VALUE, false)
        }

        /**
         * Copies [state]; bit 1 of [flags] keeps the current value instead of [value], bit 8 keeps the finished time.
         */
        @JvmStatic
        fun copyState(state: AnimState, value: Any?, flags: Int): AnimState {
            // The current value is read from the state's ValueState, so that cast must hold
            // whenever bit 1 is set.
            val newValue = if (flags and 1 != 0) (state.valueState as ValueState).value else value
            // The velocity goes through VectorOps.copyVector instead of being passed on directly;
            // the last frame time and running flag are always carried over.
            val velocity = VectorOps.copyVector(state.velocityVector)
            val lastFrameTime = state.lastFrameTimeNanos
            val finishedTime = if (flags and 8 != 0) state.finishedTimeNanos else Long.MIN_VALUE
            val running = state.isRunning
            return AnimState(state.typeConverter, newValue, velocity, lastFrameTime, finishedTime, running)
        }

        @JvmStatic
        fun clip(modifier: UiModifier, shape: ClipShape): UiModifier {
            // Adds a graphics layer that clips to shape.
            return GraphicsLayerUtils.graphicsLayer(modifier, 0.0f, 0.0f, shape, true, 1042431)
        }

        @JvmStatic
        fun clipToBounds(modifier: UiModifier): UiModifier {
            // Same layer as clip, but with a null shape, so it clips to the layout bounds.
            return GraphicsLayerUtils.graphicsLayer(modifier, 0.0f, 0.0f, null, true, 1044479)
        }

        @JvmStatic
        fun withNodeElement(
            modifier: UiModifier,
            state: ElementState,
            config: ElementConfig,
            callback: ElementCallback,
            enabled: Boolean
        ): UiModifier {
            // then appends the element after everything already on modifier, so it comes last in
            // the chain.
            return modifier.then(ModifierElement(state, config, callback, enabled))
        }

        @JvmStatic
        fun rememberStringsFor(first: Int, second: Int, composer: ComposeRecorder): ValuePair {
            val keys = arrayOf<Any?>(first, second)
            // or, unlike ||, evaluates both changedInt calls, so the composer records both values
            // on every pass.
            val changed = composer.changedInt(second) or composer.changedInt(first)
            var cached = composer.rememberedValue()
            if (changed || cached === ComposerDefaults.EMPTY) {
                // The lambda takes the ids in (second, first) order and is rebuilt only when an id
                // changed or nothing was cached.
                cached = ResourceIdsLambda(second, first)
                composer.updateRememberedValue(cached)
            }
            // Both ids are also passed as keys, so the resource map is rebuilt when either one
            // changes.
            return rememberResourceMap(keys, cached as kotlin.Function1, composer)
        }

        @JvmStatic
        fun rememberMapLookup(map: Map<*, *>, key: String, composer: ComposeRecorder, changedFlags: Int): kotlin.Function1 {
            // changedFlags decides whether key is checked with the composer. With flags 0, (0 xor
            // 0x30) = 48 > 32, so changed(key) is called. With 0x20, the second test is true and
            // counts as changed. With 0x10, both tests fail and only the map is compared.
            val changed = composer.changed(map) or
                    (((changedFlags and 0x70) xor 0x30) > 32 && composer.changed(key) || (changedFlags and 0x30) == 32)
            var cached = composer.rememberedValue()
            if (changed || cached === ComposerDefaults.EMPTY) {
                // The lookup lambda captures this map and key, so it is rebuilt whenever either of
                // them counts as changed.
                cached = MapLookupLambda(map, key, 12.toByte())
                composer.updateRememberedValue(cached)
            }
            return cached as kotlin.Function1
        }

        /**
         * Remembers the names and values collected by [block] and a map from each name to its value.
         */
        @JvmStatic
        fun rememberResourceMap(args: Array<Any?>, block: kotlin.Function1, composer: ComposeRecorder): ValuePair {
            // The current Resources are the first key, so a configuration change that swaps
            // Resources reruns block.
            val resources = composer.consume(AndroidLocals.resources) as Resources
            val keysBuilder = SpreadList(2)
            keysBuilder.add(resources)
            keysBuilder.addSpread(args)
            val keyList = keysBuilder.list
            val keys = keyList.toArray(arrayOfNulls<Any>(keyList.size))
            // Starting with the key count means a different number of args counts as a change even
            // if the shared keys compare equal.
            var changed = composer.changedInt(keys.size)
            for (key in keys) {
                changed = changed or composer.changed(key)
            }
            var cached = composer.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            if (changed || cached === empty) {
                val collector = ResourceCollector(resources)
                // block fills the collector through Resources, and its names and values lists are
                // cached together as one pair.
                block.invoke(collector)
                val collectedKeys = collector.keys
                val collectedValues = collector.values
                cached = ValuePair(collectedKeys, collectedValues)
                composer.updateRememberedValue(cached)
            }
            val pair = cached as ValuePair
            val names = pair.first as List<*>
            val values = pair.second as List<*>
            // A copy of args is used as keys for the map step, alongside the cached names and
            // values lists.
            val argsCopy = Arrays.copyOf(args, args.size)
            val mapKeysBuilder = SpreadList(3)
            mapKeysBuilder.add(names)
            mapKeysBuilder.add(values)
            mapKeysBuilder.addSpread(argsCopy)
            val mapKeyList = mapKeysBuilder.list
            val mapKeys = mapKeyList.toArray(arrayOfNulls<Any>(mapKeyList.size))
            // This block repeats the remember pattern above with its own keys, so the map is
            // rebuilt only when names, values or args change.
            var mapChanged = composer.changedInt(mapKeys.size)
            for (key in mapKeys) {
                mapChanged = mapChanged or composer.changed(key)
            }
            var cachedMap = composer.rememberedValue()
            if (mapChanged || cachedMap === empty) {
                val collection = names as Collection<*>
                // Indexes run from 0 to names.size - 1, and the names fix the insertion order of
                // the LinkedHashMap.
                val range: IntSteps = IntStepRange(0, collection.size - 1, 1)
                val capacity = MapSizing.capacityFor(IterableSizes.sizeOrDefault(range, 10))
                // Capacity is never below 16, even for a few names.
                val map: MutableMap<Any?, Any?> = LinkedHashMap(if (capacity < 16) 16 else capacity)
                val iterator = range.iterator()
                while (true) {
                    val stepIterator = iterator as IntStepIterator
                    if (!stepIterator.hasMore) {
                        break
                    }
                    val index = stepIterator.nextInt()
                    val name = names[index] as String
                    // A values list shorter than names throws instead of silently dropping names.
                    // For names [a, b] and values [x, y], the map is {a=x, b=y}.
                    if (index < 0 || index >= values.size) {
                        throw IllegalStateException("Mapping mismatch: values[$index] has no corresponding entry.")
                    }
                    // Each value must be a String, and a repeated name keeps the value of its last
                    // index.
                    map[name] = values[index] as String
                }
                // The result pairs the names list, in its original order, with the name-to-value
                // map.
                cachedMap = ValuePair(names, map)
                composer.updateRememberedValue(cachedMap)
            }
            return cachedMap as ValuePair
        }

        /**
         * Provides [color] as content color and [style] merged into the current text style to [content].
         */
        @JvmStatic
        fun provideContentColorAndStyle(
            color: Long,
            style: TextStyleSpec,
            content: ComposableContent,
            composer: ComposeRecorder,
            changedFlags: Int
        ) {
            // The restart group key must stay fixed, since it marks this function's group in the
            // composition.
            composer.startRestartGroup(-684938728)
            // Each parameter has a pair of bits. If the caller already set them they are kept;
            // otherwise the composer is asked: 4 or 2 for color, 32 or 16 for style, 256 or 128
            // for content.
            var dirty = if (changedFlags and 6 == 0) {
                (if (composer.changedLong(color)) 4 else 2) or changedFlags
            } else {
                changedFlags
            }
            if (changedFlags and 0x30 == 0) {
                dirty = dirty or if (composer.changed(style)) 32 else 16
            }
            if (changedFlags and 0x180 == 0) {
                dirty = dirty or if (composer.changedInstance(content)) 256 else 128
            }
            // 146 is 2 + 16 + 128, the three "unchanged" values. Only when all three hold and bit
            // 1 is clear is the body skipped.
            if (composer.shouldExecute(dirty and 1, dirty and 0x93 != 146)) {
                val locals = arrayOfNulls<ProvidedLocal>(2)
                val textStyleLocal = TextLocals.localTextStyle
                // The given style is merged into the current text style, not substituted for it,
                // so fields it leaves unset keep their outer values.
                val merged = (composer.consume(textStyleLocal) as TextStyleSpec).merge(style)
                locals[0] = ColorLocals.localContentColor.provides(ColorValue(color))
                locals[1] = textStyleLocal.provides(merged)
                // The content's bits move into the slot provide expects: 256 shr 3 = 32, and
                // masking with 0x70 keeps it.
                CompositionLocals.provide(locals, content, composer, dirty shr 3 and 0x70)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda reruns this function with the original changedFlags, not with
                // the computed dirty bits.
                scope.updateScope = ProvideContentRestarter(color, style, content, changedFlags)
            }
        }

        @JvmStatic
        suspend fun runInScope(owner: ScopeOwner, action: ScopeAction) {
            // Suspends until the scoped block built from owner and action finishes.
            KotlinHelpers.runScoped(ScopedBlock(owner, action, null, 6.toByte()))
        }

        /**
         * Returns the position of [info] among its parent's children, or -1.
         */
        @JvmStatic
        fun indexInParent(info: AccessibilityNodeInfo): Int {
            try {
                // A node without a parent gives -1, as does a child list that doesn't contain
                // info.
                val parent = info.parent
                if (parent != null) {
                    val childCount = parent.childCount
                    for (i in 0 until childCount) {
                        val child = parent.getChild(i)
                        // getChild returns a new node instance, so the match uses equals and not
                        // reference identity.
                        if (child != null && child == info) {
                            return i
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure while walking the tree falls back to -1.
            }
            return -1
        }

        /**
         * Finds the navigation button view of [toolbar] through its content description.
         */
        @JvmStatic
        fun getNavigationView(toolbar: Toolbar): View? {
            // An empty description is replaced by the literal "navigationIcon" just long enough
            // for the search.
            val empty = TextUtils.isEmpty(toolbar.navigationContentDescription)
            val description: CharSequence? = if (!empty) {
                toolbar.navigationContentDescription
            } else {
                "navigationIcon"
            }
            toolbar.setNavigationContentDescription(description)
            val list = ArrayList<View>()
            // The flag 2 is View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION, so the search matches
            // content descriptions; if several views match, the first is returned.
            toolbar.findViewsWithText(list, description, 2)
            val view = if (list.size > 0) list[0] else null
            // The description is reset to null only when this method set it, so a caller's own
            // description is kept.
            if (empty) {
                toolbar.setNavigationContentDescription(null)
            }
            return view
        }

        @JvmStatic
        fun isHidden(node: SemanticNode): Boolean {
            val coordinator = node.findCoordinator()
            val props = node.config.props
            // Without a coordinator, only the two semantics properties decide the result.
            return (if (coordinator != null) coordinator.isTransparent() else false) ||
                    props.containsKey(SemanticsProps.hideFromAccessibility) ||
                    props.containsKey(SemanticsProps.invisibleToUser)
        }

        /**
         * Returns true when [node] is visible and either merges its descendants or has a property marked important.
         */
        @JvmStatic
        fun occludesOthers(node: SemanticNode): Boolean {
            // A hidden node never occludes, whatever its properties.
            if (!isHidden(node)) {
                val config = node.config
                // A node that merges its descendants occludes at once; the scan below runs only
                // for nodes that don't.
                if (!config.isMergingDescendants) {
                    val props = config.props
                    val keys = props.keys
                    val values = props.values
                    val metadata = props.metadata
                    // metadata has one Long per group of eight slots, and lastGroup is the index
                    // of the last group scanned.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // Skip groups without any full slot.
                            if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                // For groups before lastGroup this gives 8 slots. For lastGroup
                                // itself, (0).inv() ushr 31 is 1, so 7 slots are read.
                                val slotCount = 8 - (group - lastGroup).inv().ushr(31)
                                for (slot in 0 until slotCount) {
                                    // A low byte below 128 marks a full slot; the word is then
                                    // shifted by 8 to reach the next slot's byte.
                                    if ((0xffL and word) < 128L) {
                                        // The flat index is group × 8 + slot, so slot 3 of group 2
                                        // is index 19 in keys and values.
                                        val index = (group shl 3) + slot
                                        val key = keys[index]
                                        val value = values[index]
                                        // Any single important key is enough to return true.
                                        if ((key as SemanticsKey).isImportant) {
                                            return true
                                        }
                                    }
                                    word = word shr 8
                                }
                                // A group with fewer than 8 slots read is the last one, so the
                                // scan stops there.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    val head = node.layoutNode.nodes.head as ModifierNode
                    var chainNode: ModifierNode? = head
                    val aggregate = head.aggregateChildKindSet and 8
                    var found: ModifierNode? = null
                    if (aggregate != 0) {
                        search@ while (chainNode != null) {
                            if (chainNode.kindSet and 8 != 0) {
                                var candidate: ModifierNode? = chainNode
                                var stack: NodeStack? = null
                                while (candidate != null) {
                                    if (candidate is SemanticsHolderNode) {
                                        found = candidate
                                        break@search
                                    }
                                    if (candidate.kindSet and 8 != 0 && candidate is DelegatingModifierNode) {
                                        var delegate = candidate.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if (delegate.kindSet and 8 != 0) {
                                                count++
                                                if (count == 1) {
                                                    candidate = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = NodeStack(arrayOfNulls<ModifierNode>(16))
                                                    }
                                                    if (candidate != null) {
                                                        stack.add(candidate)
                                                        candidate = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    candidate = NodeUtils.popFrom(stack)
                                }
                            }
                            if (chainNode.aggregateChildKindSet and 8 == 0) {
                                break
                            }
                            chainNode = chainNode.child
                        }
                    }
                    val holder = found as SemanticsHolderNode?
                    if (holder != null) {
                        var walker: ModifierNode? = (holder as ModifierNode).node
                        while (walker != null && walker.aggregateChildKindSet and 8 != 0) {
                            walker = walker.child
                        }
                    }
                    return false
                }
                return true
            }
            // Hidden nodes end here without any scanning.
            return false
        }

        /**
         * Adds [node] to [result] with the bounds of its parent, or [defaultBounds] when the parent is not placed.
         */
        @JvmStatic
        fun addFakeNode(result: IntKeyMap, root: SemanticNode, node: SemanticNode, hidden: Boolean) {
            val parent = node.parent()
            val parentLayout = parent?.layoutNode
            // The parent's bounds are used only when the parent exists and its layout node is
            // placed; otherwise the node gets defaultBounds of 0, 0, 10, 10.
            val bounds: Rect2 = if (parent != null && parentLayout != null && parentLayout.isPlaced()) {
                parent.boundsInRoot()
            } else {
                defaultBounds
            }
            val id = node.id
            // The root's id is stored as -1, and the other nodes keep their own ids.
            result.put(if (id == root.id) -1 else id, SemanticNodeEntry(node, RectConversions.toIntBounds(bounds), hidden))
        }

        /**
         * Collects every semantics node of [owner] that is not covered by other nodes, keyed by id.
         */
        @JvmStatic
        fun getAllUncoveredSemanticsNodesToIntObjectMap(owner: SemanticTreeOwner, isExcluded: kotlin.Function1): IntKeyMap {
            // The trace section is closed in finally, so it ends even if the walk throws.
            Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap")
            try {
                val root = owner.rootNode()
                val layoutNode = root.layoutNode
                // An unplaced or detached root returns the shared empty map, and no tree walk
                // happens.
                if (layoutNode.isPlaced() && layoutNode.isAttached()) {
                    val rootBounds = root.boundsInRoot()
                    // The initial capacity is 48.
                    val result = IntKeyMap(48)
                    val uncoveredRegion = RegionHolder(22.toByte())
                    // The uncovered region starts as the root's whole bounds and only shrinks as
                    // occluding nodes are subtracted.
                    uncoveredRegion.set(RectConversions.toIntBounds(rootBounds))
                    // The first RegionHolder is scratch space, reused by every recursive call for
                    // the node currently checked.
                    collectNodes(RegionHolder(22.toByte()), uncoveredRegion, isExcluded, result, root, root, false)
                    return result
                }
                return IntKeyMaps.EMPTY
            } finally {
                Trace.endSection()
            }
        }

        /**
         * Adds [node] and its children to [result] where they intersect the still uncovered region,
         * then removes the area of occluding nodes from that region.
         */
        @JvmStatic
        fun collectNodes(
            nodeRegion: RegionHolder,
            uncoveredRegion: RegionHolder,
            isExcluded: kotlin.Function1,
            result: IntKeyMap,
            root: SemanticNode,
            node: SemanticNode,
            hidden: Boolean
        ) {
            val rootId = root.id
            val region = nodeRegion.region as Region
            val uncovered = uncoveredRegion.region as Region
            val layoutNode = node.layoutNode
            val sameLayoutNode = node.layoutNode
            val config = node.config
            var nodeId = node.id
            val notPlaced = !(layoutNode.isPlaced() && sameLayoutNode.isAttached())
            // The root is checked even when nothing is left uncovered. Unplaced or detached nodes
            // are skipped unless they are fake.
            if ((!uncovered.isEmpty || nodeId == rootId) && (!notPlaced || node.isFake())) {
                // bounds keeps this node's rectangle, because the recursive calls below overwrite
                // the shared nodeRegion.
                val bounds = RectConversions.toIntBounds(node.touchBoundsInRoot())
                nodeRegion.set(bounds)
                if (nodeId == rootId) {
                    nodeId = -1
                }
                // Once an ancestor is hidden, every descendant is marked hidden too.
                val hiddenBranch = hidden ||
                        (config.isMergingDescendants && config.props.containsKey(SemanticsProps.hideFromAccessibility))
                // The node's region is cut down to the still uncovered area. The stored entry uses
                // that clipped rectangle, not the full bounds.
                if (region.op(uncovered, Region.Op.INTERSECT)) {
                    val rect = region.bounds
                    result.put(nodeId, SemanticNodeEntry(node, IntBounds(rect.left, rect.top, rect.right, rect.bottom), hiddenBranch))
                    // Children are visited from last to first. A later child that occludes removes
                    // its area before earlier siblings are checked, so those lose that area.
                    val children = SemanticNode.childrenOf(4, node)
                    var clippedByScroll = false
                    // Only nodes that merge descendants check whether they overflow a scroll
                    // container.
                    if (config.isMergingDescendants) {
                        // Nearest ancestor with a horizontal or vertical scroll range.
                        var scrollAncestor = node.parent()
                        while (scrollAncestor != null) {
                            val props = scrollAncestor.config.props
                            if (props.containsKey(SemanticsProps.horizontalScrollRange) ||
                                props.containsKey(SemanticsProps.verticalScrollRange)
                            ) {
                                break
                            }
                            scrollAncestor = scrollAncestor.parent()
                        }
                        var extendsBeyond = false
                        if (scrollAncestor != null) {
                            val childCoordinator = node.findCoordinator()?.takeIf { it.tail().isAttached }
                            val parentCoordinator = scrollAncestor.findCoordinator()?.takeIf { it.tail().isAttached }
                            if (childCoordinator != null && parentCoordinator != null) {
                                // The node's box, in the scroll ancestor's local coordinates, is
                                // compared with the ancestor's size rectangle. For a 100×100
                                // parent and a box of (0, 80, 100, 140), the intersection is (0,
                                // 80, 100, 100), so the node extends beyond.
                                val childBounds = parentCoordinator.localBoundingBoxOf(childCoordinator, false)
                                extendsBeyond = childBounds != childBounds.intersect(
                                    GeometryUtils.rectOf(0L, SizeConversions.toSize(parentCoordinator.size))
                                )
                            }
                        }
                        if (extendsBeyond) {
                            // Children are clipped to this node's own bounds instead of the shared region.
                            val clipRegion = RegionHolder(22.toByte())
                            val outer = node.outerSemanticsNode()
                            val clipBounds: Rect2
                            // With no outer semantics node, the clip is the inner coordinator's
                            // box relative to the root. A detached modifier node gives Rect2.ZERO;
                            // without an onClick action the coordinator's box relative to the root
                            // is used, and with one its boundsInRoot.
                            if (outer == null) {
                                val inner = sameLayoutNode.nodes.innerCoordinator as InnerCoordinator
                                clipBounds = LayoutCoordinatesUtil.findRoot(inner).localBoundingBoxOf(inner, false)
                            } else {
                                val modifierNode = (outer as ModifierNode).node
                                val hasClickAction = config.props.get(SemanticsActionKeys.onClick) != null
                                clipBounds = if (!modifierNode.node.isAttached) {
                                    Rect2.ZERO
                                } else if (!hasClickAction) {
                                    val coordinator = NodeUtils.requireCoordinator(modifierNode, 8)
                                    LayoutCoordinatesUtil.findRoot(coordinator).localBoundingBoxOf(coordinator, false)
                                } else {
                                    NodeUtils.requireCoordinator(modifierNode, 8).boundsInRoot()
                                }
                            }
                            // clipRegion serves as the uncovered region for these children, so
                            // their occlusion shrinks only this clip, not the shared region.
                            clipRegion.set(RectConversions.toIntBounds(clipBounds))
                            for (index in children.size - 1 downTo 0) {
                                if (!(isExcluded.invoke(children[index]) as Boolean)) {
                                    val child = children[index] as SemanticNode
                                    collectNodesInClip(RegionHolder(22.toByte()), clipRegion, isExcluded, result, root, child, hiddenBranch)
                                }
                            }
                            // Set so the normal child loop below doesn't visit the same children a
                            // second time.
                            clippedByScroll = true
                        }
                    }
                    if (!clippedByScroll) {
                        for (index in children.size - 1 downTo 0) {
                            if (!(isExcluded.invoke(children[index]) as Boolean)) {
                                collectNodes(nodeRegion, uncoveredRegion, isExcluded, result, root, children[index] as SemanticNode, hiddenBranch)
                            }
                        }
                    }
                    // This node's own area is subtracted only after its children, so it never
                    // hides them. The saved bounds are used because nodeRegion was overwritten.
                    if (occludesOthers(node)) {
                        uncovered.op(bounds.left, bounds.top, bounds.right, bounds.bottom, Region.Op.DIFFERENCE)
                        return
                    }
                } else {
                    // A fake node that gets no visible area is still recorded, with its parent's
                    // bounds.
                    if (node.isFake()) {
                        addFakeNode(result, root, node, hidden)
                        return
                    }
                    // The root is always recorded, even when fully covered, with the bounds of the
                    // empty intersection.
                    if (nodeId == -1) {
                        val rect = region.bounds
                        result.put(nodeId, SemanticNodeEntry(node, IntBounds(rect.left, rect.top, rect.right, rect.bottom), hiddenBranch))
                    }
                }
            }
        }

        /**
         * Like [collectNodes] for nodes inside a clipping scroll container.
         */
        @JvmStatic
        fun collectNodesInClip(
            nodeRegion: RegionHolder,
            uncoveredRegion: RegionHolder,
            isExcluded: kotlin.Function1,
            result: IntKeyMap,
            root: SemanticNode,
            node: SemanticNode,
            hidden: Boolean
        ) {
            val region = nodeRegion.region as Region
            val uncovered = uncoveredRegion.region as Region
            val layoutNode = node.layoutNode
            val config = node.config
            val sameLayoutNode = node.layoutNode
            // Unlike collectNodes, the root gets no exception here, and nodes are skipped once the
            // clip region is empty.
            if (layoutNode.isPlaced() && sameLayoutNode.isAttached() && !uncovered.isEmpty) {
                var nodeBounds = node.touchBoundsInRoot()
                // Empty touch bounds are replaced by the same fallback rules collectNodes uses for
                // its clip bounds.
                if (nodeBounds.isEmpty()) {
                    val outer = node.outerSemanticsNode()
                    if (outer == null) {
                        val inner = sameLayoutNode.nodes.innerCoordinator as InnerCoordinator
                        nodeBounds = LayoutCoordinatesUtil.findRoot(inner).localBoundingBoxOf(inner, false)
                    } else {
                        val modifierNode = (outer as ModifierNode).node
                        val hasClickAction = config.props.get(SemanticsActionKeys.onClick) != null
                        nodeBounds = if (!modifierNode.node.isAttached) {
                            Rect2.ZERO
                        } else if (!hasClickAction) {
                            val coordinator = NodeUtils.requireCoordinator(modifierNode, 8)
                            LayoutCoordinatesUtil.findRoot(coordinator).localBoundingBoxOf(coordinator, false)
                        } else {
                            NodeUtils.requireCoordinator(modifierNode, 8).boundsInRoot()
                        }
                    }
                }
                val bounds = RectConversions.toIntBounds(nodeBounds)
                nodeRegion.set(bounds)
                val hiddenBranch = hidden ||
                        (config.isMergingDescendants && config.props.containsKey(SemanticsProps.hideFromAccessibility))
                // As in collectNodes, the entry holds only the part inside the region that is
                // still uncovered. With no overlap, nothing is recorded.
                if (region.op(uncovered, Region.Op.INTERSECT)) {
                    val id = node.id
                    val entryId = if (id == root.id) -1 else id
                    val rect = region.bounds
                    result.put(entryId, SemanticNodeEntry(node, IntBounds(rect.left, rect.top, rect.right, rect.bottom), hiddenBranch))
                    val children = SemanticNode.childrenOf(4, node)
                    // Children are visited last to first and stay in clip mode; there is no
                    // further scroll-container check at this depth.
                    for (index in children.size - 1 downTo 0) {
                        if (!(isExcluded.invoke(children[index]) as Boolean)) {
                            collectNodesInClip(nodeRegion, uncoveredRegion, isExcluded, result, root, children[index] as SemanticNode, hiddenBranch)
                        }
                    }
                    // Occluding nodes subtract their saved bounds from the clip region after their
                    // children are done.
                    if (occludesOthers(node)) {
                        uncovered.op(bounds.left, bounds.top, bounds.right, bounds.bottom, Region.Op.DIFFERENCE)
                        return
                    }
                }
            } else if (node.isFake()) {
                // Fake nodes are added only when unplaced, detached or fully clipped away. A
                // placed fake node with an empty intersection adds nothing.
                addFakeNode(result, root, node, hidden)
            }
        }
    }
}
