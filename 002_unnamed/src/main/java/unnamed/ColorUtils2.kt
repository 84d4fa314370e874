/*
 * Defines an abstract callback contract for start, stop, progress, readiness and activity, plus a
 * companion of static helpers. The helpers read Android system properties by reflection, format
 * messages and lists, convert between L* lightness and ARGB colors, size a cache from volume
 * capacity, and compose a section that loads an "io_path" preference. They also collect a flow
 * while reconciling failures and keep per-view tag state. The property getters share the cached
 * Method fields and the initialized flag, and each calls initReflection before any invoke. The
 * color helpers share the whitePoint and rgbToXyzMatrix tables, and formatMessage routes every
 * argument through safeToString.
 */
package unnamed

import com.lorsaza.gphone.acc.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.StatFs
import android.view.View
import android.widget.ListView
import android.widget.Space
import androidx.compose.runtime.CompositionLocal
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler
import java.io.File
import java.io.Serializable
import java.lang.reflect.Method
import java.util.concurrent.CancellationException
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.coroutineContext
import kotlin.math.cbrt
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 * Subclasses must supply the start, stop, progress, readiness and activity callbacks; only
 * onEnabledChanged has a default, which does nothing.
 */
abstract class ColorUtils2 {
    open fun onEnabledChanged(enabled: Boolean) {}

    abstract fun onStarted()

    abstract fun onStopped()

    abstract fun onProgress(progress: Int)

    abstract fun isReady(): Boolean

    abstract fun setActive(active: Boolean)

    companion object {
        init {
            val seed = 67108883 - 23075
        }

        // Set to true as soon as initReflection starts, so the reflective lookups are attempted at
        // most once, even if they fail.
        var initialized = false

        var defaultMode: Byte = 2

        var sharedState: SharedState? = null

        // Each cached Method stays null when its lookup failed, and the matching getter then falls
        // back to null, the default, 0 or false.
        var getMethod: Method? = null

        var getStringMethod: Method? = null

        var getIntMethod: Method? = null

        var getBooleanMethod: Method? = null

        // Returns null both when the lookup failed and when the reflective call throws, so callers
        // cannot tell a missing key from a failure.
        fun getProperty(key: String): String? {
            initReflection()
            return getMethod?.let {
                try {
                    it.invoke(null, key) as String?
                } catch (e: Exception) {
                    null
                }
            }
        }

        // Returns the caller's default when the two-argument get is unavailable or throws;
        // otherwise it returns whatever that get yields for the key and default.
        fun getStringProperty(key: String, default: String): String? {
            initReflection()
            val method = getStringMethod ?: return default
            return try {
                method.invoke(null, key, default) as String?
            } catch (e: Exception) {
                default
            }
        }

        // Passes 0 as the default to getInt; a null result, a missing method or an exception all
        // map to 0 as well.
        fun getIntProperty(key: String): Int {
            initReflection()
            return getIntMethod?.let {
                try {
                    (it.invoke(null, key, 0) as Int?) ?: 0
                } catch (e: Exception) {
                    0
                }
            } ?: 0
        }

        // Same pattern as getIntProperty, with false as the default on every failure path.
        fun getBooleanProperty(key: String): Boolean {
            initReflection()
            return getBooleanMethod?.let {
                try {
                    (it.invoke(null, key, false) as Boolean?) ?: false
                } catch (e: Exception) {
                    false
                }
            } ?: false
        }

        // Synchronized so concurrent first callers do not race on the flag and the Method fields.
        // The flag is set before the lookups, so a failed lookup is never retried.
        @Synchronized
        fun initReflection() {
            if (initialized) return
            initialized = true
            try {
                val c = Class.forName("android.os.SystemProperties")
                // Each signature is looked up in its own try, so one missing overload does not
                // stop the others from being cached.
                try {
                    getMethod = c.getMethod("get", String::class.java)
                    getMethod!!.isAccessible = true
                } catch (_: Exception) {}
                try {
                    getStringMethod = c.getMethod("get", String::class.java, String::class.java)
                    getStringMethod!!.isAccessible = true
                } catch (_: Exception) {}
                try {
                    getIntMethod = c.getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
                    getIntMethod!!.isAccessible = true
                } catch (_: Exception) {}
                try {
                    // getLong and set are only made accessible; their Method objects are not kept,
                    // so no getter uses them.
                    c.getMethod("getLong", String::class.java, Long::class.javaPrimitiveType).isAccessible = true
                } catch (_: Exception) {}
                try {
                    getBooleanMethod = c.getMethod("getBoolean", String::class.java, Boolean::class.javaPrimitiveType)
                    getBooleanMethod!!.isAccessible = true
                } catch (_: Exception) {}
                try {
                    c.getMethod("set", String::class.java, String::class.java).isAccessible = true
                } catch (_: Exception) {}
            } catch (_: ClassNotFoundException) {}
        }

        // Joins the output lines of getprop with newlines. Because the builder starts empty, the
        // length check keeps a separator off the first line.
        fun dumpSystemProperties(): String = buildString {
            val lines = CommonUtils.runCommand(arrayOf("getprop"))
            if (lines != null) {
                for (line in lines) {
                    if (length != 0) {
                        append('\n')
                    }
                    append(line as String)
                }
            } else {
                if (length != 0) {
                    append('\n')
                }
                append("failed to get system properties")
            }
        }

        fun addFooterSpacer(
            context: Context,
            listView: ListView,
        ) {
            val spacer: View = Space(context)
            // Adding 0.5 before the Int truncation rounds the pixel dimension to the nearest whole
            // pixel, so a value of 12.6 becomes 13.
            spacer.minimumHeight = (spacer.resources.getDimension(2131165286) + 0.5f).toInt()
            // Passing false makes the spacer footer non-selectable, and disabling footer dividers
            // keeps a divider line from being drawn above it.
            listView.addFooterView(spacer, null, false)
            listView.setFooterDividersEnabled(false)
        }

        // Appends a pointer element carrying source and handler to the end of the given chain and
        // returns the extended chain.
        fun applyModifier(
            modifier: ModifierChain,
            source: PointerSource,
            handler: PointerHandler,
        ): ModifierChain = modifier.then(PointerElement(source, handler))

        fun applyEffect(
            modifier: ElementChain,
            callback: Callback,
        ): ElementChain = modifier.then(CallbackElement(callback))

        // Picks a decoder by the ordinal that EnumUtils.ordinal maps the type to. The mapped and
        // chained decoders get the source and DEFAULT mode set as fields, while the simple one
        // takes the source in its constructor.
        fun createDecoder(
            type: Int,
            source: DecoderSource,
        ): Decoder? {
            val mode = DecoderMode.DEFAULT
            return when (EnumUtils.ordinal(type)) {
                0 -> SimpleDecoder(source)

                1 -> {
                    val decoder = MappedDecoder()
                    decoder.source = source
                    decoder.mode = mode
                    decoder
                }

                2 -> {
                    val decoder = ChainedDecoder()
                    decoder.source = source
                    decoder.mode = mode
                    decoder
                }

                else -> {
                    Errors.noWhenBranchMatched()
                    null
                }
            }
        }

        // Shows a status message for the path stored under "io_path". The rememberedValue calls
        // read positional slots, so their number and order must stay the same on every run, or
        // values would land in the wrong slots.
        fun IoPathSection(context: Context, composer: ComposeContext, changedFlags: Int) {
            composer.startRestartGroup(107481647)
            // Bit value 4 marks the context as changed and 2 as unchanged. With no changes the low
            // bits equal 2, which lets shouldExecute skip the body.
            val dirty = changedFlags or (if (composer.changed(context)) 4 else 2)
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val handler: NativeSharedPreferencesHandler = PreferenceStore.handler
                // Each remembered slot is created only when it still holds the empty sentinel, so
                // the flow, the initial value, the counter and the updater survive recomposition.
                var pathFlow = composer.rememberedValue()
                val empty = ComposerConstants.empty
                if (pathFlow === empty) {
                    pathFlow = PreferenceStore.flow(
                        "io_path", "", TypeInfo.classOf(String::class.java), TypeInfo.typeOf(String::class.java)
                    )
                    composer.updateRememberedValue(pathFlow)
                }
                val wrappedPrefs = pathFlow as Archetype
                var prefValue = composer.rememberedValue()
                if (prefValue === empty) {
                    // Reads the current stored string once as the initial value, so the collected
                    // state has a value before the flow emits.
                    prefValue = PreferenceStore.get(
                        "io_path", "", TypeInfo.classOf(String::class.java), TypeInfo.typeOf(String::class.java)
                    ) as String
                    composer.updateRememberedValue(prefValue)
                }
                val pathState = CommonUtils.collectAsState(wrappedPrefs, prefValue, composer, 0)
                var counterValue = composer.rememberedValue()
                if (counterValue === empty) {
                    counterValue = androidx.compose.runtime.mutableIntStateOf(0)
                    composer.updateRememberedValue(counterValue)
                }
                val counter = counterValue as IntHolder
                var updaterValue = composer.rememberedValue()
                if (updaterValue === empty) {
                    // The updater is launched as an effect on the counter; its count is passed to
                    // PathLoader.load below, so a change in the count feeds into the load call.
                    updaterValue = StateUpdater(counter, 15.toByte())
                    composer.updateRememberedValue(updaterValue)
                }
                val updater = updaterValue as Callback
                EffectUtils.launch(EffectKey.DEFAULT, null, updater, composer, 390)
                val path = pathState.value as String
                val count = counter.boxedValue()
                val contextChanged = composer.changed(context)
                var taskValue = composer.rememberedValue()
                // The context task is rebuilt whenever the context changes. That change in turn
                // makes taskChanged true, which rebuilds the result task below.
                if (contextChanged || taskValue === empty) {
                    taskValue = ContextTask(context, null, 24.toByte())
                    composer.updateRememberedValue(taskValue)
                }
                val task = taskValue as SuspendBlock
                var messageValue = composer.rememberedValue()
                if (messageValue === empty) {
                    messageValue = androidx.compose.runtime.mutableStateOf("")
                    composer.updateRememberedValue(messageValue)
                }
                val message = messageValue as TextState
                val taskChanged = composer.changed(task)
                var resultValue = composer.rememberedValue()
                if (taskChanged || resultValue === empty) {
                    resultValue = ResultTask(task, message, null, 3.toByte())
                    composer.updateRememberedValue(resultValue)
                }
                // Passes the current path, the count and the result block to PathLoader.load; the
                // result block holds the message state that is read below.
                PathLoader.load(path, count, resultValue as SuspendBlock, composer)
                // The two branches use distinct replace-group keys, so switching between showing
                // and hiding the text swaps the groups instead of mismatching slots.
                if ((message.value as String).length > 0) {
                    composer.startReplaceGroup(-2059127793)
                    TextComposables.text(
                        message.value as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-2059093197)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            // A null scope means nothing to restart. Otherwise the RestartLambda keeps the context
            // and the original changedFlags for a later re-run of this section.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = RestartLambda(context, changedFlags, 18.toByte())
            }
        }

        // Fills each "%s" in order with the next argument. Arguments left over are appended as "
        // [a, b]", and placeholders left over stay as literal text. For example, "a %s b" with 1
        // and 2 gives "a 1 b [2]".
        fun formatMessage(
            template: String,
            vararg args: Any?,
        ): String {
            // Reserves room for the template plus 16 characters per argument (size shl 4) to limit
            // buffer growth.
            val builder = StringBuilder(template.length + (args.size shl 4))
            var templateStart = 0
            var i = 0
            while (i < args.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(safeToString(args[i]))
                // Skips the two placeholder characters so the next search starts after them.
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(template, templateStart, template.length)
            if (i < args.size) {
                var separator = " ["
                while (i < args.size) {
                    builder.append(separator)
                    builder.append(safeToString(args[i]))
                    i++
                    separator = ", "
                }
                builder.append(']')
            }
            return builder.toString()
        }

        // Joins the items with commas, indents the text and closes it with " }".
        // formatListIndented differs only in closing with "},".
        fun formatList(list: Collection<*>): String =
            IndentUtils.indent(CollectionUtils.join(list, ",", null, null, 0, null, 62), "    ")
                .plus(IndentUtils.indent(" }", "    "))

        fun formatListIndented(list: Collection<*>): String =
            IndentUtils.indent(CollectionUtils.join(list, ",", null, null, 0, null, 62), "    ")
                .plus(IndentUtils.indent("},", "    "))

        // An empty collection gives just " }". Otherwise the items are joined one per line between
        // newlines, indented and closed with "},".
        fun formatBlock(internal: Collection<*>): String =
            if (!internal.isEmpty())
                IndentUtils.indent(CollectionUtils.join(internal, ",\n", "\n", "\n", 0, null, 56), "    ").plus("},")
            else
                " }"

        // Null and empty lists both return the one shared emptyArray instance, so callers must not
        // write into the result.
        fun toDpsArray(list: List<DualPaneActor>?): Array<DualPaneActor> {
            val listElementsOrNull = list?.takeIf { it.isNotEmpty() }
            return listElementsOrNull?.toTypedArray() ?: emptyArray
        }

        // Sizes a cache at 1/50 of the volume, clamped to 5–50 MiB. A 1 GiB volume gives
        // 1073741824 / 50 ≈ 20.5 MiB, while a 64 GiB volume is clamped to 50 MiB.
        fun calculateCacheSize(dir: File): Long {
            val minSize: Long = 5 * 1024 * 1024
            val maxSize: Long = 50 * 1024 * 1024

            return try {
                val stat = StatFs(dir.absolutePath)
                // Uses blockCount, the total block count, so the size follows the volume's total
                // capacity and not its free space.
                val available = stat.blockCount.toLong() * stat.blockSize.toLong()
                val calculatedSize = available / 50

                max(min(calculatedSize, maxSize),
                    minSize
                )
            } catch (e: IllegalArgumentException) {
                minSize
            }
        }

        // Converts L* lightness into a gray ARGB color. For l = 50, fy = 66/116 ≈ 0.569 and y ≈
        // 0.184, the same value getMidGrayY returns divided by 100.
        fun lightnessToColor(l: Float): Int {
            // Values below 1 or above 99 are snapped to pure black or white, and the formula is
            // never applied to them.
            if (l < 1f) return Color.BLACK
            if (l > 99f) return Color.WHITE

            val fy = (l + 16f) / 116f
            // Above 8 the cube curve applies; at or below 8 the linear segment l / 903.2963 is
            // used instead.
            val y = if (l > 8f) fy * fy * fy else l / 903.2963f
            var xz = fy * fy * fy
            if (!(xz > 0.008856452f)) {
                xz = (fy * 116f - 16f) / 903.2963f
            }

            // Scaling all three components by the white point gives X, Y and Z in equal proportion
            // to the reference white, so the result is a neutral gray.
            return ColorMath.argbFromXyz(xz * whitePoint[0], y * whitePoint[1], xz * whitePoint[2])
        }

        // Computes L* from the luminance alone. White gives r = g = b = 100, so Y = 1 and cbrt(1)
        // * 116 - 16 = 100; black gives 0.
        fun colorToLightness(color: Int): Float {
            val r = linearize(Color.red(color))
            val g = linearize(Color.green(color))
            val b = linearize(Color.blue(color))

            // Only the middle, luminance row of the matrix is needed. Dividing by 100 brings Y
            // from the 0–100 scale of linearize to 0–1.
            val Y = (rgbToXyzMatrix[1][0] * r + rgbToXyzMatrix[1][1] * g + rgbToXyzMatrix[1][2] * b) / 100f

            return if (Y <= 0.008856452f) {
                Y * 903.2963f
            } else {
                cbrt(Y) * 116f - 16f
            }
        }

        // Accepts an exact match, or a newSignature that is fully wrapped in one outer pair of
        // parentheses whose trimmed inside equals cachedSignature. For example, "( int )" matches
        // "int", but "(a)(b)" is rejected.
        fun matchesSignature(newSignature: String, cachedSignature: String): Boolean {
            if (newSignature == cachedSignature)
                return true
            if (newSignature.isEmpty()) return false
            var braceDepth = 0
            for ((index, typeChar) in newSignature.withIndex()) {
                if (index == 0 && typeChar != '(') return false
                if (typeChar == '(') {
                    braceDepth++
                } else if (typeChar == ')' && --braceDepth == 0 && index != newSignature.length - 1) {
                    // the outer parentheses close before the end
                    return false
                }
            }
            // Unbalanced parentheses, such as "((a)", fail here before any substring is taken.
            if (braceDepth != 0) return false
            // compare the trimmed content inside the outer parentheses
            val newSign = StringOps.trim(newSignature.substring(1, newSignature.length - 1)).toString()
            return newSign == cachedSignature
        }

        // Reads the holder stored for the key, or the one key.闥() supplies when the map has none,
        // and lets it produce the value from the map.
        fun getCompositionValue(map: PerformanceState, key: CompositionLocal<*>): Any? {
            val value = map.get(key)
            return ((value ?: key.闥()) as ValueHolder).read(map)
        }

        // Builds a fresh state from EMPTY, so the result holds only the keys of the entries passed
        // in. Neither parent nor current is copied into it.
        fun mergeValues(entries: Array<ProvidedEntry>, parent: PerformanceState, current: PerformanceState): PerformanceState {
            val empty = PerformanceState.EMPTY
            val builder = MapBuilder(empty)
            builder.base = empty
            for (entry in entries) {
                val key = entry.local as CompositionLocal<*>
                // An entry is skipped only when it cannot override and parent already has its key.
                // Its value is derived from the entry and current's holder for the key, which may
                // be null.
                if (entry.canOverride || !parent.containsKey(key)) {
                    builder.put(key, key.驂(entry, current.get(key) as ValueHolder?))
                }
            }
            return builder.build()
        }

        // Sums the element hash codes, counting null as 0, with Int overflow wrapping. The two
        // inv() calls cancel, so the result does not depend on iteration order.
        fun hashOfIterable(set: ItemSet): Int {
            val iterator = set.iterator()
            var result = 0
            while (iterator.hasNext()) {
                val next = iterator.next()
                result = (result + (next?.hashCode() ?: 0)).inv().inv()
            }
            return result
        }

        fun pairOf(a: Any?, b: Any?): PositionedItem = PositionedItem(a, b)

        // Returns the first index of the largest value. The result is -1 for an empty array and
        // also when every element equals Int.MIN_VALUE, because the strict comparison never
        // succeeds.
        fun IntArray.indexOfMax(): Int {
            var maxIndex = -1
            var max = Int.MIN_VALUE
            for (i in indices) {
                val value = this[i]
                if (value > max) {
                    max = value
                    maxIndex = i
                }
            }
            return maxIndex
        }

        // Computes the absolute shoelace area from the first three (x, y) pairs and ignores any
        // extra values. For (0,0), (4,0), (0,3), only x2*y3 = 12 is non-zero, giving 6.
        fun triangleArea(vertices: FloatArray): Float {
            if (vertices.size < 6) return 0f
            val x1 = vertices[0]
            val y1 = vertices[1]
            val x2 = vertices[2]
            val y2 = vertices[3]
            val x3 = vertices[4]
            val y3 = vertices[5]

            val area = (x2 * y3 + (y1 * x3 + x1 * y2) - y2 * x3 - y1 * x2 - x1 * y3) * 0.5f
            return if (area < 0) -area else area
        }

        // Collects every supertype reachable from typeId. The start type itself is not added
        // unless reached through its supertypes, and types reached by several paths appear once
        // because result is a set.
        fun getAllSupertypes(self: LookupKeyed, typeId: String): List<*> {
            val result = mutableSetOf<String>()
            val queue = ArrayList<Any?>(self.supertypesOf(typeId) as Collection<*>)
            while (queue.isNotEmpty()) {
                val next = ListOps.removeNext(queue) as String
                result.add(next)
                queue.addAll(self.supertypesOf(next) as Collection<*>)
            }
            return CollectionUtils.toList(result)
        }

        // Never lets toString escape with an exception. A failing value is rendered as
        // "<Class@hexIdentityHash threw ExceptionClass>" and a WARNING is logged with the
        // exception.
        fun safeToString(value: Any?): String {
            if (value == null) {
                return "null"
            }
            return try {
                value.toString()
            } catch (e: Exception) {
                val string = value.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(value))
                val logger = Logger.getLogger("com.google.common.base.Strings")

                logger.logp(
                    Level.WARNING,
                    "com.google.common.base.Strings",
                    "lenientToString",
                    "Exception during lenientFormat for $string",
                    e,
                )
                "<" + string + " threw " + e.javaClass.name + ">"
            }
        }

        // A non-negative byteCount is returned as is. A negative one is reported through
        // Failures.failWithValue, and 0 is returned if that call does not throw.
        fun getBitmapSize(bitmap: Bitmap): Int {
            val result = bitmap.byteCount
            if (result >= 0) {
                return result
            }
            Failures.failWithValue(bitmap, "Negative size: ")
            return 0
        }

        // Returns null when collection completes. It rethrows a failure that is the recorded
        // downstream error itself or the cancellation exception of the cancelled job.
        suspend fun Archetype.collectSafely(collector: ValueCollector): Serializable? {
            val originalFailure = ErrorHolder2()
            try {
                collect(FlowEmitter(collector, originalFailure))
            } catch (collectFailure: Throwable) {
                val downstreamFailure = originalFailure.error as Throwable?
                // Failures raised downstream or caused by cancellation are rethrown as they are
                if (downstreamFailure == null || downstreamFailure != collectFailure) {
                    val job = coroutineContext[Flow2.KEY] as CoroutineJob?
                    if (job == null || !job.isCancelled || job.getCancellationException() != collectFailure) {
                        // An upstream failure with no downstream error is returned as the result
                        // instead of thrown; Throwable is Serializable, which fits the return
                        // type.
                        if (downstreamFailure == null) {
                            return collectFailure
                        }
                        // When both exist, a cancellation from collection is attached to the
                        // downstream error, which is thrown. Any other failure is thrown with the
                        // downstream error attached to it.
                        if (collectFailure is CancellationException) {
                            ActionState.addSuppressed(downstreamFailure, collectFailure)
                            throw downstreamFailure
                        }
                        ActionState.addSuppressed(collectFailure, downstreamFailure)
                        throw collectFailure
                    }
                }
                throw collectFailure
            }
            return null
        }

        // Lazily creates a ValueWrapper and stores it as the tag under R.id.dir, so later calls
        // for the same view return the same instance.
        fun getOrCreateTagState(view: View): ValueWrapper {
            var state = view.getTag(R.id.dir) as ValueWrapper?
            val marker = -610402304 - 5
            if (state == null) {
                state = ValueWrapper()
                view.setTag(R.id.dir, state)
            }
            return state
        }

        // Visits each view produced by ViewTreeWalker from the root and disposes the owner of each
        // registered listener. Views without tag state get an empty one created as a side effect.
        fun clearViewCallbacks(rootView: View) {
            val iterator = SequenceUtils.iteratorOf(ViewTreeWalker(rootView, null, 2.toByte()))
            while (iterator.hasNext()) {
                val current = iterator.next() as View
                val tagState = getOrCreateTagState(current)
                val listeners = tagState.listeners
                // notify in reverse order of registration
                var i = ListUtils.lastIndex(listeners)
                while (-1 < i) {
                    (listeners[i] as ReleaseListener).owner.dispose()
                    i--
                }
            }
        }

        // One shared zero-length array returned by toDpsArray for every null or empty input.
        val emptyArray = arrayOf<DualPaneActor>()

        // Converts an 8-bit sRGB channel to linear light on a 0–100 scale: 0 gives 0, 255 gives
        // 100. Values up to 0.04045 use the linear segment, and larger ones use the 2.4 power
        // curve.
        fun linearize(c: Int): Float {
            val v = c.toFloat() / 255f
            return (if (v <= 0.04045f) v / 12.92f else ((v + 0.055f) / 1.055f).pow(2.4f)) * 100f
        }

        // Sizes the set so expectedSize elements fit under the default 0.75 load factor without a
        // resize. For example, 10 gives ceil(13.33) = 14 and 2 gives 3.
        fun newHashSetWithExpectedSize(expectedSize: Int): HashSet<Any?> = HashSet(
            when {
                expectedSize < 3 -> {
                    Outline2.checkNonNegative(expectedSize, "expectedSize")
                    expectedSize + 1
                }
                // From 2^30 upward the division could exceed the Int range, so the capacity is
                // capped at Int.MAX_VALUE instead.
                expectedSize < 1 shl 30 -> ceil(expectedSize / 0.75).toInt()
                else -> Int.MAX_VALUE
            }
        )

        val scratchBuilder = StringBuilder()

        // Maps zigzag-encoded values back to signed ones: 4 gives 2 and 3 gives -2, because (3
        // ushr 1) xor -1 = 1 xor -1 = -2.
        fun decodeZigZag(value: Int): Int = value ushr 1 xor -(value and 1)

        // A node whose config value under Keys.stateKey equals the excluded value never matches.
        // Otherwise it matches when the config has either the primary or the secondary key.
        fun matchesPaintable(node: ConfigNode): Boolean {
            val mimeType = node.config.getOrNull(Keys.stateKey)
            return if (mimeType ?: null == PropertyValues.excludedValue)
                false
            else
                node.config.contains(ActionKeys.primary) || node.config.contains(ActionKeys.secondary)
        }

        // Y on the 0–100 scale for L* = 50, since (50 + 16) / 116 ≈ 0.5690, and 0.5690 cubed times
        // 100 is about 18.42.
        fun getMidGrayY(): Float = 0.5689655172413793.pow(3.0).toFloat() * 100f

        val defaultInstance = SharedPrefs2(2.toByte())

        // Multiplying these two matrices gives roughly the identity; for example, the first row of
        // the first times the first column of the second comes to about 1.0.
        val xyzToCam16RgbMatrix = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f),
        )

        val cam16RgbToXyzMatrix = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f),
        )

        // The Y entry of 100 matches the 0–100 scale that linearize produces and lightnessToColor
        // multiplies into.
        val whitePoint = floatArrayOf(95.047f, 100f, 108.883f)

        // Its middle row holds the luminance weights that colorToLightness uses. They sum to 1, so
        // white maps to Y = 100.
        val rgbToXyzMatrix = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )
    }
}
