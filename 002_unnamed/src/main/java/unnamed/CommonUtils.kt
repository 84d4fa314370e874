/*
 * Gathers static helpers used across the app: index checks that build readable error messages,
 * sRGB color math, file-size and case-insensitive text handling, coroutine-scope and timed-task
 * helpers, and Compose measuring and remembering helpers. Their state lives in companion fields
 * that are filled on first use, so callers need no setup call. The one exception is
 * formatFileSize, which needs AppContextHolder.getContext() to succeed the first time it runs.
 * lerpColor relies on srgbToLinear and linearToSrgb being exact inverses, and checkFromToIndex
 * hands its out-of-range messages to indexErrorMessage. Subclasses supply the three abstract byte
 * and string methods at the end.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import java.text.Collator
import java.text.DecimalFormat
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withContext
import kotlin.jvm.Volatile

abstract class CommonUtils {

    companion object {
        /**
         * These shared instances are built once, when the companion is initialised. The four
         * ConsumeParams values differ only in their label. paramClause0Marker is the one that
         * submitTask passes along.
         */
        @JvmField
        val regState: ConsumeParams = ConsumeParams("STATE_REG", 5.toByte())
        @JvmField
        val completedState: ConsumeParams = ConsumeParams("STATE_COMPLETED", 5.toByte())
        @JvmField
        val cancelledState: ConsumeParams = ConsumeParams("STATE_CANCELLED", 5.toByte())
        @JvmField
        val noResultMarker: ConsumeParams = ConsumeParams("NO_RESULT", 5.toByte())
        @JvmField
        val sharedPool: PrefetchUtils = PrefetchUtils(25.toByte())
        @JvmField
        val sharedDispatcher: SystemBarsStyler = SystemBarsStyler(641200809, false, IndexedAction(16.toByte()))
        @JvmField
        val paramClause0Marker: ConsumeParams = ConsumeParams("PARAM_CLAUSE_0", 5.toByte())
        @JvmField
        val singletonHolder: ConfigFlag = ConfigFlag(1.toByte())
        /**
         * Holds the single receiver created by getOrCreateReceiver. It is read and written only
         * while that method holds the class lock.
         */
        @JvmField
        var intentReceiver: IntentReceiver? = null
        @JvmField
        var staticHolder: StaticHolder? = null

        @JvmStatic
        fun collectFlow(job: CancellableJob, block: BinaryFunction): ResultFuture {
            return Preconditions5.submit(CallbackTask(job, 1, block, 0.toByte()))
        }

        /** Drops every stack frame up to and including the last one of [className]. */
        @JvmStatic
        fun trimStackTrace(className: String, e: RuntimeException) {
            // The loop records the last frame whose class matches, and the increment then moves
            // one past it. With frames [A, X, B, X, C] and className X, index 3 becomes 4 and only
            // [C] is kept. When nothing matches, -1 becomes 0 and the whole trace is kept.
            var stackTrace: Array<StackTraceElement?> = e.stackTrace
            val length = stackTrace.size
            var firstIndex = -1
            for (i in 0 until length) {
                if (className == stackTrace[i]?.className) {
                    firstIndex = i
                }
            }
            ++firstIndex
            stackTrace = Arrays.copyOfRange(stackTrace, firstIndex, length)
            e.stackTrace = stackTrace
        }


        @JvmStatic
        fun capitalize(text: String, locale: Locale): String {
            // Text is returned unchanged when it is empty or does not start with a lowercase
            // letter. Only the first character is upper-cased, using the given locale. That single
            // character may become more than one, as German ß becomes "SS".
            if (text.isEmpty() || !Character.isLowerCase(text[0])) {
                return text
            }
            return StringBuilder().apply {
                append(text.substring(0, 1).uppercase(locale))
                if (text.length > 1) {
                    append(text.substring(1))
                }
            }.toString()
        }

        /** Replaces an immutable list stored at [l] in [o] with a mutable copy of larger capacity. */
        @JvmStatic
        fun growOrCreateList(l: Long, o: Any?): RandomAccessList {
            // The list is written back with ListStore.put, so later reads at the same slot get the
            // growable copy. A list that is already mutable is returned as it is. The new capacity
            // doubles the size, so 6 becomes 12, and an empty list gets 10.
            var list = ListStore.get(l, o) as RandomAccessList

            if (!(list as FixedSizeMarker).isMutable) {
                val size = list.size
                val newCapacity = if (size == 0) 10 else size shl 1
                list = (list as GrowableList).grow(newCapacity)
                ListStore.put(l, o, list)
            }
            return list
        }

        @JvmStatic
        fun hasActiveJob(scope: ResultProvider): Boolean {
            // This returns isActive() of the job stored under JOB_KEY. It returns true when the
            // scope has no job at all.
            val mCoroutineScope = scope.provide()[OutputPrefixKind.JOB_KEY] as CoroutineJob?

            return mCoroutineScope?.isActive() ?: true
        }

        @JvmStatic
        suspend fun executeWhenReady(
            timeoutMillis: Long = 100L,
            savedDeadline: Long = -1L,
            supplier: ConstantSupplier = ConstantSupplier(23.toByte()),
            condition: Function0<*>
        ) {
            // The condition runs on the main immediate dispatcher, and its result is cast to
            // Boolean. A non-Boolean result throws ClassCastException. The timed task runs on the
            // default dispatcher only when the condition is true, with mode byte 0.
            // executeWithDelay is the same, except that it runs when the condition is false.
            val isReady = withContext(CoroutineDispatchers.mainImmediateDispatcher) {
                condition.invoke() as Boolean
            }

            if (isReady) {
                withContext(
                    CoroutineDispatchers.defaultDispatcher,
                    TimedFetchTask(savedDeadline, timeoutMillis, condition, supplier, null, 0.toByte())
                )
            }
        }

        /** Applies the sRGB transfer function to a linear channel value. */
        @JvmStatic
        fun linearToSrgb(value: Float): Float {
            if (value <= 0.0031308f) {
                return value * 12.92f
            }
            val d = Math.pow(value.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776
            return d.toFloat()
        }

        @JvmStatic
        fun requireSavedBundle(s: String, bundle: Bundle): Bundle? {
            // Returns the nested bundle stored under the key. When it is missing, throwIllegal is
            // called with a message naming the key, and the trailing null is reached only if that
            // call returns.
            val bundleFromKey = bundle.getBundle(s)

            if (bundleFromKey != null) {
                return bundleFromKey
            }

            SwitchDispatcher.throwIllegal(
                StringFormatter.format(
                    "No valid saved state was found for the key '",
                    s,
                    "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
                )
            )
            return null
        }

        @JvmStatic
        fun createCoroutineScope(context: CancellableJob): CoroutineScopeImpl {
            // A context with no entry under JOB_KEY is extended with
            // CoroutineDelayer.defaultContext(). A context that already has one is used as it is.
            return CoroutineScopeImpl(
                if (context[OutputPrefixKind.JOB_KEY] == null) {
                    context + CoroutineDelayer.defaultContext()
                } else context
            )
        }

        @Volatile
        @JvmField
        var twoDecimalFormat: DecimalFormat? = null
        @Volatile
        @JvmField
        var oneDecimalFormat: DecimalFormat? = null
        @Volatile
        @JvmField
        var wholeNumberFormat: DecimalFormat? = null

        /**
         * All unit strings are loaded together on the first formatFileSize call, and bytesUnit
         * being null is the only trigger. Later locale changes therefore do not reload them.
         */
        @Volatile
        @JvmField
        var bytesUnit: String? = null
        @Volatile
        @JvmField
        var shortKbUnit: String? = null
        @Volatile
        @JvmField
        var shortMbUnit: String? = null
        @Volatile
        @JvmField
        var shortGbUnit: String? = null
        @Volatile
        @JvmField
        var shortTbUnit: String? = null
        @Volatile
        @JvmField
        var shortPbUnit: String? = null
        @Volatile
        @JvmField
        var longKbUnit: String? = null
        @Volatile
        @JvmField
        var longMbUnit: String? = null
        @Volatile
        @JvmField
        var longGbUnit: String? = null
        @Volatile
        @JvmField
        var longTbUnit: String? = null
        @Volatile
        @JvmField
        var longPbUnit: String? = null
        /**
         * Holds -1 until formatFileSize first computes it, then 1 for a right-to-left app locale
         * and 0 otherwise.
         */
        @Volatile
        @JvmField
        var isRtlLayout = -1

        @JvmStatic
        fun formatFileSize(decimals: Int, bytes: Long, longUnits: Boolean): String {
            // Only the null check on bytesUnit guards this block, so every unit string is fetched
            // together in a single pass.
            if (bytesUnit == null) {
                val application = BaseApplication.instance
                val context = AppContextHolder.getContext()
                bytesUnit = context.getString(2131886205)
                shortKbUnit = context.getString(2131886237)
                shortMbUnit = context.getString(2131886243)
                shortGbUnit = context.getString(2131886226)
                shortTbUnit = context.getString(2131886306)
                shortPbUnit = context.getString(2131886272)
                longKbUnit = context.getString(2131886236)
                longMbUnit = context.getString(2131886242)
                longGbUnit = context.getString(2131886225)
                longTbUnit = context.getString(2131886305)
                longPbUnit = context.getString(2131886271)
            }
            // The base is 1000 on API 26 and above and 1024 below that. Each nested step divides
            // once and moves up one unit, stopping at the petabyte unit. For example, 1,500,000
            // bytes on API 26 give 1500 KB, then 1.5 MB, and decimals 1 prints "1.5" followed by
            // the short or long MB string.
            var amount = bytes.toFloat()
            var unit: String?
            val f = if (Build.VERSION.SDK_INT >= 26) 1_000.0f else 1_024.0f

            if (amount >= f) {
                unit = if (longUnits) longKbUnit else shortKbUnit
                amount /= f

                if (amount >= f) {
                    unit = if (longUnits) longMbUnit else shortMbUnit
                    amount /= f

                    if (amount >= f) {
                        unit = if (longUnits) longGbUnit else shortGbUnit
                        amount /= f

                        if (amount >= f) {
                            unit = if (longUnits) longTbUnit else shortTbUnit
                            amount /= f

                            if (amount >= f) {
                                unit = if (longUnits) longPbUnit else shortPbUnit
                                amount /= f
                            }
                        }
                    }
                }
            } else {
                // Amounts under one unit use the bytes string when short units are asked for. With
                // long units they get no unit at all, so only the number is printed.
                unit = if (longUnits) null else bytesUnit
            }

            val d = amount.toDouble()
            // Decimals 2 uses "0.##", 0 uses "0", and any other value falls back to "0.#".
            // Trailing zeros are dropped, so 1.50 prints as "1.5".
            val format = when (decimals) {
                2 -> twoDecimalFormat ?: DecimalFormat("0.##").also { twoDecimalFormat = it }
                0 -> wholeNumberFormat ?: DecimalFormat("0").also { wholeNumberFormat = it }
                else -> oneDecimalFormat ?: DecimalFormat("0.#").also { oneDecimalFormat = it }
            }

            try {
                format.groupingSize = 3
            } catch (ignore: Exception) {
            }
            var formatted = format.format(d)

            if (unit != null) {
                formatted = "$formatted $unit"
            }

            // The layout direction is read from LocalePicker.appLocale once and cached in
            // isRtlLayout.
            if (isRtlLayout == -1) {
                isRtlLayout = if (TextUtils.getLayoutDirectionFromLocale(LocalePicker.appLocale) == 1) 1 else 0
            }

            // Wrap in a left-to-right isolate so the number keeps its order in RTL text.
            if (isRtlLayout == 1) {
                // U+2066 and U+2069 are the Unicode left-to-right isolate and pop directional
                // isolate characters.
                formatted = if (formatted.isNotEmpty()) {
                    "\u2066$formatted\u2069"
                } else ""
            }

            return formatted
        }

        @JvmStatic
        fun getOrCreateReceiver(context: Context, intent: Intent): ReceiverHandle {
            // Locking on the class makes sure only one IntentReceiver is created and registered.
            // Later calls return it and ignore their context and intent. The application context
            // is stored rather than the caller's.
            synchronized(CommonUtils::class.java) {
                var mReceiver = intentReceiver

                if (mReceiver == null) {
                    mReceiver = IntentReceiver(context.applicationContext, intent)
                    mReceiver.registry.receivers.add(mReceiver)
                    intentReceiver = mReceiver
                }
                return mReceiver
            }
        }

        @JvmStatic
        fun checkFromToIndex(start: Int, end: Int, size: Int) {
            // A negative or too-large start is reported before the end is checked. An end in range
            // but before start gets its own message: start 2, end 1, size 5 gives "end index (1)
            // must not be less than start index (2)". An end of 7 with size 5 is reported by
            // indexErrorMessage.
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) if (end >= 0 && end <= size) SecurityUtils.formatMessage(
                        "end index (%s) must not be less than start index (%s)",
                        end,
                        start
                    ) else indexErrorMessage(end, "end index", size) else indexErrorMessage(
                        start,
                        "start index",
                        size
                    )
                )
            }
        }

        @JvmStatic
        fun checkScrollConstraints(constraints: Long, orientation: Orientation) {
            // Only the maximum along the scroll axis is checked. An unbounded cross axis is
            // accepted.
            if (orientation == Orientation.Vertical) {
                if (Constraints2.maxHeight(constraints) ==
                    Int.MAX_VALUE) {
                    ArgumentChecks.fail(
                        "Vertically scrollable component was measured with an infinity maximum height " +
                                "constraints, which is disallowed. One of the common reasons is nesting layouts " +
                                "like LazyColumn and Column(Modifier.verticalScroll()). " +
                                "If you want to add a header before the list of items please add a header as a " +
                                "separate item() before the main items() inside the LazyColumn scope. " +
                                "There could be other reasons for this to happen: your ComposeView was " +
                                "added into a LinearLayout with some weight, you applied " +
                                "Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. " +
                                "Please try to remove the source of infinite constraints in the hierarchy above " +
                                "the scrolling container."
                    )
                    return
                }
                return
            }
            if (Constraints2.maxWidth(constraints) ==
                Int.MAX_VALUE) {
                ArgumentChecks.fail(
                    "Horizontally scrollable component was measured with an infinity maximum width " +
                            "constraints, which is disallowed. One of the common reasons is nesting layouts " +
                            "like LazyRow and Row(Modifier.horizontalScroll()). " +
                            "If you want to add a header before the list of items please add a header as a " +
                            "separate item() before the main items() inside the LazyRow scope. " +
                            "There could be other reasons for this to happen: your ComposeView was " +
                            "added into a LinearLayout with some weight, you applied " +
                            "Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. " +
                            "Please try to remove the source of infinite constraints in the hierarchy above " +
                            "the scrolling container."
                )
            }
        }

        @JvmStatic
        suspend fun measureOnce(block: BinaryFunction): Any? {
            // The caller's continuation is wrapped together with its own context. The value
            // returned by runOnce is either the result itself or the suspension marker, which
            // suspendCoroutineUninterceptedOrReturn handles.
            return suspendCoroutineUninterceptedOrReturn { continuation ->
                val coroutine = ResumeContinuation7(continuation, continuation.context)
                DefaultColorSpec.runOnce(coroutine, true, coroutine, block)
            }
        }


        /**
         * Each collator is built once per forAppLocale setting and then reused. Both use PRIMARY
         * strength.
         */
        @Volatile
        @JvmField
        var currentLocaleCollator: Collator? = null
        @Volatile
        @JvmField
        var invariantCollator: Collator? = null

        @JvmStatic
        fun equalsIgnoreCaseLocale(sequence1: String?, sequence2: String?, forAppLocale: Boolean): Boolean {
            // Two nulls are equal, and exactly one null is unequal.
            if (sequence1 == null) {
                if (sequence2 != null) {
                    return false
                }
                return true
            } else if (sequence2 == null) {
                return false
            }
            val locale = if (forAppLocale) LocalePicker.appLocale else LocalePicker.currentLocale
            val collator = if (forAppLocale) {
                currentLocaleCollator ?: Collator.getInstance(LocalePicker.appLocale).also {
                    it.strength = Collator.PRIMARY
                    currentLocaleCollator = it
                }
            } else {
                invariantCollator ?: Collator.getInstance(LocalePicker.currentLocale).also {
                    it.strength = Collator.PRIMARY
                    invariantCollator = it
                }
            }
            // Both strings are upper-cased in the chosen locale before the collator compares them.
            // At PRIMARY strength, differences of case and, in most locales, accents are ignored.
            return collator.equals(sequence1.uppercase(locale), sequence2.uppercase(locale))
        }

        @JvmStatic
        fun checkProvidesNotNull(o: Any?) {
            // Returns when the value is present, and otherwise fails through Errors.fail.
            // checkProvidesNull further down does the opposite check.
            if (o != null) {
                return
            }
            Errors.fail("Cannot return null from a non- @Provides method")
        }

        /** Creates the delegate once and refreshes it with the latest arguments on later compositions. */
        @JvmStatic
        @Composable
        fun rememberCachedValue(o: Any?, functions: FunctionPair, resolver: Resolver, s: String): StateDelegate {
            // created is set only inside the remember calculation, which runs on the first
            // composition. Later compositions see false and push the new arguments through
            // SideEffect, which runs after the composition is applied.
            val scope = rememberCoroutineScope()
            var created = false
            val remembered = remember {
                created = true
                StateDelegate(o, functions, resolver, s, scope)
            }
            if (!created) {
                SideEffect {
                    remembered.update(o, functions, resolver, s)
                }
            }
            return remembered
        }

        @JvmStatic
        fun submitTask(setter: ValueSetter, l: Long, block: Function1<Any?, Any?>) {
            // The slot is reserved through CoroutineLauncher.reserve before the TaskHolder is
            // built. The holder carries the key made from l, origin NONE, and paramClause0Marker,
            // and is then handed to setter.setValue with false.
            val key = ValueKey(l)
            val origin = ValueOrigin.NONE
            CoroutineLauncher.reserve(3, origin)

            val task = TaskHolder(
                setter,
                key,
                origin,
                NullFunction3.INSTANCE,
                paramClause0Marker,
                block as LambdaBase,
                null
            )

            val defaultMode = ValueSetter.defaultMode
            setter.setValue(task, false)
        }

        /** Escapes bytes as a C-style string literal body, using octal for non-printable bytes. */
        @JvmStatic
        fun escapeBytes(bytes: ByteSequence): String {

            // The builder is presized to the byte count, which is the minimum output length since
            // each byte writes at least one character.
            val builder = StringBuilder(bytes.size())

            for (i in 0 until bytes.size()) {
                val b = bytes.byteAt(i)

                // Common control bytes, quotes and backslash get their short escapes. Other bytes
                // from 32 to 126 are copied as ASCII.
                when (b.toInt()) {
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    else -> {
                        if (b >= 32 && b <= 126) {
                            builder.append(b.toInt().toChar())
                        } else {
                            // Each remaining byte becomes three octal digits built from bits 7-6,
                            // 5-3 and 2-0. Masking keeps only the low eight bits of the
                            // sign-extended value, so byte 0 gives \000 and byte -56 (0xC8) gives
                            // \310.
                            builder.append('\\')
                            builder.append(((b.toInt().ushr(6) and 3) + 48).toChar())
                            builder.append(((b.toInt().ushr(3) and 7) + 48).toChar())
                            builder.append(((b.toInt() and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun cancelScope(scope: ResultProvider, e: CancellationException) {
            // Cancels the job stored under JOB_KEY with the given exception. A scope without a job
            // goes to throwIllegalState with the scope and a message.
            val mCoroutineScope = scope.provide()[OutputPrefixKind.JOB_KEY] as CoroutineJob?
            if (mCoroutineScope != null) {
                mCoroutineScope.cancel(e)
                return
            }
            CryptoKeyFactory.throwIllegalState(
                scope,
                "Scope cannot be cancelled because it does not have a job: "
            )
        }

        @JvmStatic
        fun equalsNullSafe(o: Any?, other: Any?): Boolean {
            return if (o == null) {
                other == null
            } else o == other
        }

        @JvmStatic
        fun equalsCharSequence(sequence: CharSequence?, s: String?): Boolean {
            // Two nulls are equal, and exactly one null is unequal. contentEquals compares
            // characters whatever the CharSequence type, so a StringBuilder holding "ab" equals
            // "ab".
            if (s == null) {
                if (sequence != null) {
                    return false
                }
                if (sequence == null) {
                    return true
                }
            } else if (sequence == null) {
                return false
            }
            return s.contentEquals(sequence)
        }

        @JvmStatic
        fun indexErrorMessage(index: Int, desc: String, size: Int): String? {
            // A negative index is reported first. With index 7 and size 5 this gives "index (7)
            // must not be greater than size (5)", with desc in front. Only a negative size reaches
            // throwIllegal. The final null is returned only if that call returns.
            if (index < 0) {
                return SecurityUtils.formatMessage("%s (%s) must not be negative", desc, index)
            }
            if (size >= 0) {
                return SecurityUtils.formatMessage(
                    "%s (%s) must not be greater than size (%s)",
                    desc,
                    index,
                    size
                )
            }
            val value = size
            val length = value.toString().length
            SwitchDispatcher.throwIllegal(
                StringUtils.concatWithBuilder(
                    value,
                    "negative size: ",
                    StringBuilder(length + 15)
                )
            )
            return null
        }

        @JvmStatic
        fun checkProvidesNull(o: Any?) {
            if (o == null) {
                return
            }
            Errors.failNotNull()
        }

        @JvmStatic
        fun requireSet(o: Any?, c: Class<*>) {
            // The message uses the canonical name, so for com.example.Foo it reads
            // "com.example.Foo must be set".
            if (o == null) {
                throw IllegalStateException(c.canonicalName + " must be set")
            }
        }

        @JvmStatic
        fun createMeasurePolicy(
            holder: ValueHolder7,
            measurer: Measurer,
            orientation: Orientation
        ): LayoutPolicy {
            // Builds a FontStyleElement from the holder, measurer and orientation and returns it
            // as the layout policy.
            return FontStyleElement(holder, measurer, orientation)
        }

        /** Interpolates two ARGB colors, blending the color channels in linear space. */
        @JvmStatic
        fun lerpColor(fraction: Float, startColor: Int, endColor: Int): Int {
            // Equal colors return at once, which skips the rounding of a decode and re-encode.
            if (startColor == endColor) {
                return startColor
            }
            // Alpha is scaled to 0..1 but kept non-linear. The red, green and blue channels go
            // through srgbToLinear so they blend in linear light. FloatOps.interpolate mixes each
            // pair, and the result is encoded back with linearToSrgb, rounded and repacked as
            // ARGB.
            val a1 = (startColor ushr 24).toFloat() / 255.0f
            val r1 = srgbToLinear((startColor shr 16 and 255).toFloat() / 255.0f)
            val g1 = srgbToLinear((startColor shr 8 and 255).toFloat() / 255.0f)
            val b1 = srgbToLinear((startColor and 255).toFloat() / 255.0f)
            val a2 = (endColor ushr 24).toFloat() / 255.0f
            val r2 = srgbToLinear((endColor shr 16 and 255).toFloat() / 255.0f)
            val g2 = srgbToLinear((endColor shr 8 and 255).toFloat() / 255.0f)
            val b2 = srgbToLinear((endColor and 255).toFloat() / 255.0f)
            val a = FloatOps.interpolate(a2, a1, fraction, a1)
            val r = FloatOps.interpolate(r2, r1, fraction, r1)
            val g = FloatOps.interpolate(g2, g1, fraction, g1)
            val b = FloatOps.interpolate(b2, b1, fraction, b1)
            return (Math.round(a * 255.0f) shl 24) or
                    (Math.round(linearToSrgb(r) * 255.0f) shl 16) or
                    (Math.round(linearToSrgb(g) * 255.0f) shl 8) or
                    Math.round(linearToSrgb(b) * 255.0f)
        }

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            // Returns for 0 <= index < size. A negative index gets the "must not be negative"
            // message. index >= size with a non-negative size gives, for index 5 and size 5,
            // "index (5) must be less than size (5)". A negative size goes to throwIllegal instead
            // of throwing IndexOutOfBoundsException.
            var lowerBound = true

            if (index >= 0 && index < size) {
                return
            }
            val error: String
            if (index >= 0) {
                if (size < 0) {
                    lowerBound = false
                }

                if (lowerBound) {
                    error = SecurityUtils.formatMessage(
                        "%s (%s) must be less than size (%s)",
                        "index",
                        index,
                        size
                    )
                } else {
                    SwitchDispatcher.throwIllegal(
                        StringUtils.concatWithBuilder(
                            size,
                            "negative size: ",
                            StringBuilder(size.toString().length + 15)
                        )
                    )
                    return
                }
            } else {
                error = SecurityUtils.formatMessage("%s (%s) must not be negative", "index", index)
            }

            throw IndexOutOfBoundsException(error)
        }

        @JvmStatic
        suspend fun executeWithDelay(
            timeoutMillis: Long = 100L,
            savedDeadline: Long = -1L,
            supplier: ConstantSupplier = ConstantSupplier(22.toByte()),
            condition: Function0<*>
        ) {
            // The condition runs on the main immediate dispatcher. The timed task runs on the
            // default dispatcher only when the result is not true, with mode byte 1.
            val isReady = withContext(CoroutineDispatchers.mainImmediateDispatcher) {
                condition.invoke() as Boolean
            }

            if (isReady != true) {
                withContext(
                    CoroutineDispatchers.defaultDispatcher,
                    TimedFetchTask(savedDeadline, timeoutMillis, condition, supplier, null, 1.toByte())
                )
            }
        }

        /** Inverts the sRGB transfer function. */
        @JvmStatic
        fun srgbToLinear(f: Float): Float {
            // Below 0.04045 the curve is linear. For example, 0.02 maps to about 0.00155, and 1.0
            // maps back to 1.0.
            if (f <= 0.04045f) {
                return f / 12.92f
            }
            return Math.pow(((f + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
        }

        @JvmStatic
        fun populateAppChoices(builder: BufferPair2, context: Context, z: Boolean, s: String, l: Long) {
            // Returns without adding anything when l is unset or s is empty. It also adds nothing
            // when the resolved list is empty.
            if (Constants2.isUnset(l) || s.isEmpty()) {
                return
            }
            val packageManager = context.packageManager
            val list = CommonUtils3.defaultSpec.invoke(context) as List<ResolveInfo>

            if (!list.isEmpty()) {
                // Both names refer to builder.first. The END marker, the items and the closing END
                // marker therefore go into one list in that order.
                val data = builder.first
                val data1 = builder.first

                data.add(BufferMarker.END)
                val size = list.size
                for (i in 0 until size) {
                    val info = list[i]
                    // Each item is keyed by its position and labelled with the activity's loaded
                    // label. The ServiceResolveAction keeps context, info, z, s and l for when the
                    // item is chosen.
                    data1.add(
                        ProcessTextMenuItem(
                            IntKey(i),
                            info.loadLabel(packageManager).toString(),
                            0,
                            ServiceResolveAction(
                                context,
                                info,
                                z,
                                s,
                                l
                            )
                        )
                    )
                }
                data1.add(BufferMarker.END)
            }
        }

        /** Wraps the text in a first-strong bidi isolate. */
        @JvmStatic
        fun isolateBidi(sequence: CharSequence?): String {
            // U+2068 is the Unicode first-strong isolate and U+2069 closes it. Null or empty input
            // returns an empty string, so no stray marks are added.
            if (!(sequence == null || sequence.isEmpty())) {
                return "\u2068$sequence\u2069"
            }
            return ""
        }

        @JvmStatic
        fun compareLong(l: Long, other: Long): Int {
            // Returns -1, 0 or 1 directly instead of subtracting. Subtracting could overflow for
            // values far apart.
            return if (l < other) -1 else (if (l == other) 0 else 1)
        }

        @JvmStatic
        fun compareInt(i: Int, other: Int): Int {
            return if (i < other) -1 else (if (i == other) 0 else 1)
        }
    }

    abstract fun encodeInto(s: String, bytes: ByteArray, offset: Int, length: Int): Int
    abstract fun sizeOf(bytes: ByteArray, offset: Int, limit: Int): Int

    @Throws(InvalidBytesException::class)
    abstract fun decodeString(bytes: ByteArray, offset: Int, size: Int): String
}
