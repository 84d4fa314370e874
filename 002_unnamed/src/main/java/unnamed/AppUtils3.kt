/*
 * Gathers unrelated static helpers in the companion of an abstract class whose subclasses supply
 * state, enable, reset and release behaviour. The helpers cover Compose local merging and
 * back-press handling, flow collection with error merging, lenient string templating, collection
 * text layout, view tag bookkeeping, work scheduling and small numeric routines. The main shared
 * state is the pair of volatile handler fields. isHandlerReady, the two dispatch methods and both
 * report methods read those fields, and they return false until primaryHandler is set and the
 * preference checks pass. When secondaryHandler is present and the override flag is off, those
 * calls go to secondaryHandler; otherwise they go to primaryHandler.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.view.View
import android.view.ViewParent
import android.widget.ListView
import android.widget.Space
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.remember
import com.lorsaza.gphone.acc.main.CacheCheckerWorker
import com.lorsaza.gphone.acc.pref.PrefsWnd
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler
import com.google.android.material.appbar.MaterialToolbar
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.logging.Level
import java.util.logging.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Subclasses must implement every member except onVisibilityChanged, which does nothing unless
 * overridden.
 */
abstract class AppUtils3 {
    abstract fun setState(state: Int)
    abstract fun isActive(): Boolean
    abstract fun setEnabled(enabled: Boolean)
    abstract fun reset()
    abstract fun release()
    open fun onVisibilityChanged(isVisible: Boolean) = Unit

    companion object {
        /**
         * One shared zero-length array, so callers that need an empty stack trace do not allocate
         * a new one each time.
         */
        @JvmField val EMPTY_STACK = arrayOf<StackTraceElement>()

        @JvmStatic
        fun mergeLocals(forList: Array<wo>, baseLocals: ijd, extraLocals: ijd): ijd {
            // The builder starts from ijd.躥, and only entries from forList are layered on top of
            // it, so the result holds nothing that came from baseLocals or extraLocals directly.
            val emptyLocals = ijd.躥
            val builder = fur(emptyLocals)
            builder.鶷 = emptyLocals
            for (i in forList.indices) {
                @Suppress("UNCHECKED_CAST")
                val ivalControl = forList[i].鸐 as androidx.compose.runtime.gpx<Any?>
                // An entry whose 鷒 flag is false is skipped when baseLocals already defines its
                // key. An entry with the flag set is always recomputed, even if baseLocals defines
                // the key.
                if (!forList[i].鷒 && baseLocals.containsKey(ivalControl)) {
                    continue
                }

                // extraLocals supplies the previous value, or null when the key is absent, and the
                // key's own 鷒 combines it with the entry.
                val current = extraLocals.get(ivalControl) as ghy?
                builder.put(ivalControl, ivalControl.鷒(forList[i], current))
            }

            return builder.鰤()
        }


        @JvmStatic
        fun asSafeFlow(flow: bts): bts {
            // Flows that are already gzb or s are returned unchanged, so repeated calls never
            // stack s wrappers around one another.
            val value: bts = if (flow is gzb) flow else if (flow is s) flow else s(
                flow
            )
            return value
        }


        @JvmStatic
        suspend fun collectSuspending(prev: bts, test: ile): Throwable? {
            // fromDownstream is shared with the enx collector, which records in its త field any
            // failure raised downstream of this collection.
            val fromDownstream = agx()
            try {
                prev.collect(enx(test, fromDownstream))
            } catch (t: Throwable) {
                // Whatever the enx collector stored for downstream is read here, once the upstream
                // collection has thrown.
                val downstreamError = fromDownstream.త as Throwable?
                // The same failure that came from downstream, or the parent's own cancellation, is rethrown as is
                if (downstreamError == null || !downstreamError.equals(t)) {
                    // When the parent job is cancelled and its cancellation cause equals t, t is
                    // rethrown unchanged below rather than returned.
                    val parent = coroutineContext.get(imy.鸇) as pn?
                    val parentCancellation = if (parent != null && parent.isCancelled) parent.鼜() else null
                    if (parentCancellation == null || !parentCancellation.equals(t)) {
                        if (downstreamError == null) {
                            // An upstream failure with no downstream error is handed back as the
                            // result instead of thrown. A normal completion returns null.
                            return t
                        }
                        // When both errors exist, a cancellation defers to the downstream error.
                        // The two throwables are passed to bcr.鸅, and the non-cancellation error
                        // is thrown.
                        if (t is CancellationException) {
                            bcr.鸅(downstreamError, t)
                            throw downstreamError
                        }
                        bcr.鸅(t, downstreamError)
                        throw t
                    }
                }
                throw t
            }
            return null
        }

        @JvmStatic
        fun formatTemplate(template: String, vararg args: Any?): String {
            // start substituting the arguments into the '%s' placeholders
            val builder = StringBuilder(template.length + (args.size shl 4))
            var templateStart = 0
            var i = 0
            while (i < args.size) {
                // Only literal "%s" is matched. If there are more placeholders than args, the
                // remaining placeholders stay in the output as plain text.
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(safeToString(args[i]))
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                builder.append(" [")
                builder.append(safeToString(args[i++]))
                while (i < args.size) {
                    builder.append(", ")
                    builder.append(safeToString(args[i++]))
                }
                builder.append(']')
            }

            return builder.toString()
        }

        @JvmStatic
        fun safeToString(o: Any?): String {
            // In Kotlin, null.toString() gives "null", so a null argument never reaches the catch
            // branch.
            try {
                return o.toString()
            }catch (e: Exception) {
                // Falls back to the identity form ClassName@hexhash, which works even when the
                // object's own toString is broken.
                val objectToString = (o!!::class.java as Class<*>).name +
                        '@' +
                        Integer.toHexString(System.identityHashCode(o))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING,
                        "com.google.common.base.Strings",
                        "lenientToString",
                        "Exception during lenientFormat for $objectToString",
                        e
                    )
                // The failure becomes part of the text, for example "<Foo@1a2b threw
                // java.lang.IllegalStateException>", so formatting never propagates the exception.
                return "<$objectToString threw ${e::class.java.name}>"
            }
        }

        @JvmStatic
        fun getCurrentLocalValue(key: ijd, local: androidx.compose.runtime.gpx<Any?>): Any? {
            var state = key.get(local)
            if (state == null) {
                // When key has no state for this local, the local's own 齴() supplies one, and the
                // value is then read against key.
                state = local.齴()
            }
            return (state as ghy).鰤(key)
        }


        @JvmStatic
        fun hasOverrideEnabled(): Boolean {
            val context = BaseApplication.instance
            val prefs = djy.getInstance()
            // Reads the 欓 flag of the djy singleton. Handler routing uses this flag to decide
            // whether the primary handler is forced.
            return prefs.欓
        }

        @JvmStatic
        fun formatCollectionInline(collection: Collection<*>): String {
            // The items are joined with commas and indented by four spaces through fen.鸇. The
            // indented closing "}," marks this as one entry inside a larger list.
            return fen.鸇(collection.joinToString(","), "    ") + fen.鸇("},", "    ")
        }

        @JvmStatic
        fun formatCollection(collection: Collection<*>): String {
            // This works like formatCollectionInline, but the closing text is " }" with no
            // trailing comma.
            return fen.鸇(collection.joinToString(","), "    ") + fen.鸇(" }", "    ")
        }

        @JvmStatic
        fun formatCollectionBlock(collection: Collection<*>): String {
            if (collection.isEmpty()) {
                // An empty collection yields only the closer, with no indented body and no
                // newlines.
                return " }"
            }
            // For a non-empty collection, each item goes on its own line between leading and
            // trailing newlines, indented by four spaces, and is followed by "},".
            return fen.鸇(collection.joinToString(",\n", "\n", "\n"), "    ") + "},"
        }

        @JvmStatic
        fun isHandlerReady(): Boolean {
            if (primaryHandler == null) {
                return false
            }
            val context = BaseApplication.instance
            val prefs = djy.getInstance()
            // Readiness requires a primary handler, a djy instance accepted by y8.鸐, and either
            // the override flag or a secondary handler.
            return prefs != null && y8.鸐(prefs) && (hasOverrideEnabled() || secondaryHandler != null)
        }
        @JvmStatic
        fun dispatchTimed(context: Context?, event: String, diffHash: Long): Boolean {
            if (context == null || !AppUtils3.isHandlerReady()) {
                return false
            }
            val cloudHandler = secondaryHandler
            // The secondary handler takes the event unless the override flag forces the primary
            // handler.
            if (cloudHandler != null && !AppUtils3.hasOverrideEnabled()) {
                return (cloudHandler.蠨 as i9).穰(context, event, diffHash)
            }
            // The !! holds because isHandlerReady returned true only when primaryHandler was
            // non-null, although another thread could clear this volatile field in between.
            return (primaryHandler!!.蠨 as i9).穰(context, event, diffHash)
        }

        @JvmStatic
        fun dispatchZeroDelay(context: Context?, event: String): Boolean {
            if (context == null || !AppUtils3.isHandlerReady()) {
                return false
            }
            val cloudHandler = secondaryHandler
            if (cloudHandler != null && !AppUtils3.hasOverrideEnabled()) {
                // The routing matches dispatchTimed, with 0 passed in place of diffHash.
                return (cloudHandler.蠨 as i9).穰(context, event, 0)
            }
            return (primaryHandler!!.蠨 as i9).穰(context, event, 0)
        }

        @JvmStatic
        fun matchesMethodDescriptor(methodA: String, methodB: String): Boolean {
            if (methodA == methodB) {
                return true
            }

            if (methodA.isEmpty()) {
                return false
            }

            var depth = 0
            var i = 0
            val n = methodA.length
            while (i < n) {
                val ch = methodA[i]
                // isFirst is computed before i is incremented, so inside the loop i counts the
                // characters consumed, including ch.
                val isFirst = i++ == 0

                if (isFirst && ch != '(') {
                    return false
                }

                when (ch) {
                    '(' -> {
                        depth++
                    }
                    ')' -> {
                        depth--
                        // the outermost parentheses must close at the last character
                        if (depth == 0 && i != n) {
                            return false
                        }
                    }
                }
            }

            // Unbalanced input such as "((a)" ends with a depth other than zero and returns false.
            // A balanced descriptor has its outer parentheses stripped ("(abc)" becomes "abc")
            // before the ilt and uk1 comparison.
            if (depth == 0) {
                return uk1.籫(ilt.鐻(methodA.substring(1, methodA.length - 1)).toString(), methodB)
            }

            return false
        }

        @JvmStatic
        fun transitiveClosure(adjacencyList: ipx<String?>, start: String?): List<String?> {
            val visited: MutableSet<String?> = LinkedHashSet()
            // The search is seeded with start's neighbours, not with start itself, so start
            // appears in the result only if some cycle leads back to it.
            val stack = ArrayList<String?>(adjacencyList.鰤(start))
            while (!stack.isEmpty()) {
                val current = dde.蠼(stack)
                // visited.add returns false for nodes already seen, so each node's neighbours are
                // expanded at most once, and cycles end the search. The LinkedHashSet keeps nodes
                // in discovery order.
                if (visited.add(current)) {
                    stack.addAll(adjacencyList.鰤(current))
                }
            }
            return cfc.蘠(visited)
        }

        @JvmStatic
        @Composable
        fun BackHandlerEffect(enabled: Boolean, onBack: inh) {
            // Owner lookup order: a fzh from ccs.鰤, then a cxq from ize.鰤, then a cxq tagged on
            // the current view or an ancestor, then a cxq found by unwrapping the context.
            var dispatcherOwner: Any? = ccs.鰤.current as fzh?
            if (dispatcherOwner == null) {
                dispatcherOwner = ize.鰤.current as cxq?
                if (dispatcherOwner == null) {
                    // Look for an owner registered on the view or one of its parents
                    var view: View? = ame.鑢.current as View?
                    while (view != null) {
                        val tagged = view.getTag(2131297871) as? cxq
                        if (tagged != null) {
                            dispatcherOwner = tagged
                            break
                        }
                        val parent: ViewParent? = bcr.籛(view)
                        view = parent as? View
                    }
                }
                if (dispatcherOwner == null) {
                    // Unwrap the context until an owner is found
                    var context: Context? = ame.齴.current as Context?
                    while (context is ContextWrapper && context !is cxq) {
                        context = context.baseContext
                    }
                    dispatcherOwner = if (context is ContextWrapper) context as cxq else null
                }
            }

            if (dispatcherOwner == null) {
                // When no owner exists, bnz.欗 receives the message, and the effect returns before
                // any remember calls for the dispatcher or interceptor.
                bnz.欗("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.")
                return
            }
            val owner: Any = dispatcherOwner

            // The eng dispatcher is rebuilt only when the owner changes. Whichever of the two
            // dispatcher kinds the owner does not provide is passed as null.
            val dispatcher = remember(owner) {
                eng(
                    (owner as? fzh)?.navigationEventDispatcher, (owner as? cxq)?.onBackPressedDispatcher
                )
            }

            val compositeKeyHash = currentCompositeKeyHashCode
            // The interceptor is keyed by the composite key hash as well, so each call site gets
            // its own instance.
            val interceptor = remember(dispatcher, compositeKeyHash) {
                hoh(gal(compositeKeyHash, owner)).apply {
                    鷒 = cej(28.toByte())
                }
            }

            // The back callback and the enabled flag feed the existing interceptor through small
            // remembered updaters, so a new lambda or flag does not create a new interceptor.
            val onBackUpdater = remember(interceptor, onBack) { ahz(interceptor, onBack, 5.toByte()) }
            iao.鷙(onBackUpdater)

            val enabledUpdater = remember(interceptor, enabled) { hkj(interceptor, enabled) }
            qw0.న(enabled, interceptor, null, enabledUpdater)

            // Registration depends only on the dispatcher and the interceptor, so it is redone
            // when either of them is replaced.
            val registration = remember(dispatcher, interceptor) { afu(dispatcher, interceptor, 9.toByte()) }
            iao.鷒(dispatcher, interceptor, registration)
        }

        @JvmStatic
        fun zigzagDecode(value: Int): Int {
            // Standard zigzag decoding, which maps the unsigned encoding back to a signed value: 0
            // gives 0, 1 gives -1, 2 gives 1, 3 gives -2, 4 gives 2.
            return value ushr 1 xor -(value and 1)
        }
        @JvmStatic
        fun indexOfMax(values: IntArray): Int {
            // Starting from Int.MIN_VALUE with a strict comparison means ties keep the first
            // index. An empty array, or one that holds only Int.MIN_VALUE, returns -1.
            var maxValue = Int.MIN_VALUE
            var maxIndex = -1
            for (i in values.indices) {
                if (values[i] > maxValue) {
                    maxValue = values[i]
                    maxIndex = i
                }
            }
            return maxIndex
        }

        @JvmStatic
        fun addBottomSpacer(context: Context?, listView: ListView?) {
            val spacer = Space(context)
            // Adding 0.5 before truncating rounds the dimension in pixels to the nearest whole
            // pixel.
            spacer.minimumHeight = (spacer.resources.getDimension(2131165286) + 0.5f).toInt()
            // The spacer is added as a non-selectable footer with no data, and footer dividers are
            // turned off so no divider line is drawn above it. listView must not be null.
            listView!!.addFooterView(spacer, null, false)
            listView.setFooterDividersEnabled(false)
        }

        @JvmStatic
        fun getOrCreateTagState(view: View): ekg {
            // The ekg state is created lazily and stored on the view, so later calls for the same
            // view return the same instance.
            var state = view.getTag(2131297599) as ekg?
            if (state == null) {
                state = ekg()
                view.setTag(2131297599, state)
            }
            return state
        }

        @JvmStatic
        fun disposeTagged(root: View) {
            val iter = gtq.轤(eed(root, null, 2.toByte()))
            while (iter.hasNext()) {
                val view = iter.next() as View
                // This also creates and attaches empty state on views that had none.
                val state = getOrCreateTagState(view)
                val callbacks = state.鰤
                // Callbacks are invoked from the index given by djy.驩 down to zero, which is the
                // reverse of their order in the list.
                for (i in djy.驩(callbacks) downTo 0) {
                    (callbacks[i] as grz).鰤.穰()
                }
            }
        }

        @JvmStatic
        fun reportWithoutThrowable(context: Context?, component: String): Boolean {
            if (context == null || !isHandlerReady()) {
                return false
            }
            val handler = primaryHandler ?: return false
            val dispatcher = if (secondaryHandler != null && !hasOverrideEnabled()) secondaryHandler!! else handler
            // h9.త takes the place of a throwable, and false is passed as the unexpected flag.
            // Routing otherwise matches reportError.
            return dispatcher.蠫(context, component, h9.త, false)
        }

        @JvmStatic
        fun scheduleCacheCheck(context: Context?): Boolean {
            // Scheduling happens only when both gkk.鱌() and the sticky notification-icon
            // preference are true; otherwise the method returns false without scheduling.
            if (gkk.鱌() && PrefsWnd.isNotyIconSticky()) {
                val pairs = arrayOf(yt("ot", true))
                val dataBuilder = ehj(10.toByte())
                val pair = pairs[0]
                dataBuilder.ت(pair.蠨, pair.త as String)
                val input = dataBuilder.ఆ()
                // The CacheCheckerWorker request carries the "ot" input data built just above, and
                // it is enqueued through vh under the unique name "CacheCheckerWorker_Now" with
                // mode 2.
                val request = cnm(CacheCheckerWorker::class.java).鰤("CacheCheckerWorker_Now").欗(input)
                val constraints = daf(cwi(null), 1, false, false, false, false, -1L, -1L, cfc.鼲(LinkedHashSet<Any?>()))
                val constrained = request.鑢(constraints)
                vh.鷙(vh.鸅(context), "CacheCheckerWorker_Now", 2, constrained.齴() as fgt)
                return true
            }
            return false
        }

        @JvmStatic
        fun collectionHashCode(hashCode: aul): Int {
            var hash = 0
            // The element hashes are summed, with null counting as 0 and overflow wrapping, so the
            // result does not depend on iteration order. For example, Integer elements 1 and 2
            // give 3.
            for (element in hashCode) { hash += (element?.hashCode() ?: 0) }
            return hash
        }

        @JvmStatic
        fun findGrowthBase(value: Long, config: eij): Long {
            val growth = config.త[0]
            var result: Long = 1
            var powerIndex: Long = 1
            // powerIndex doubles until result * powerIndex * 1.4 reaches value. For value 10 the
            // steps are 1.4, 2.8, 5.6 and 11.2, so the method returns 8. A value of 1.4 or less
            // returns 1.
            while (result * powerIndex * 1.4 < value) {
                powerIndex = powerIndex shl 1
                // When powerIndex passes 512, the growth factor is folded into result and the
                // doubling restarts from 1.
                if (powerIndex > 512) {
                    result *= growth
                    powerIndex = 1
                }
            }
            val totalScale = result * powerIndex
            return totalScale
        }

        @JvmStatic
        fun polygonArea(points: FloatArray): Float {
            // Only the first six floats are used; any further values are ignored. The result is
            // always non-negative, because a negative value is flipped.
            if (points.size < 6) return 0f
            val local1 = points[0] * points[3] + points[1] * points[4] + points[2] * points[5]
            val area = (local1 - points[3] * points[4] - points[1] * points[2] - points[0] * points[5]) * 0.5f
            return if (area < 0f) -area else area
        }

        @JvmStatic
        fun pairOf(first: Any?, second: Any?): yt {
            return yt(first, second)
        }

        @JvmStatic
        fun findTextViews(toolbar: MaterialToolbar, text: CharSequence?): ArrayList<View> {
            val matches = ArrayList<View>()
            for (i in 0 until toolbar.childCount) {
                val child = toolbar.getChildAt(i)
                // Only direct children of the toolbar are checked. TextUtils.equals treats two
                // nulls as equal, so a null text matches TextViews whose text is null.
                if (child is TextView && TextUtils.equals(child.text, text)) {
                    matches.add(child)
                }
            }
            return matches
        }

        @JvmStatic
        fun createByType(jsonType: Int, label: inh): bot? {
            val interactionSource = dqg.鰷
            // l20.鱦 maps the raw type to 0, 1 or 2. Any other result calls coz.籦() and returns
            // null.
            return when (l20.鱦(jsonType)) {
                0 -> hqf(label)
                1 -> icp().apply {
                    target = label
                    this.interactionSource = interactionSource
                }
                2 -> fwp().apply {
                    target = label
                    this.interactionSource = interactionSource
                }
                else -> { coz.籦()
                    null }
            }
        }

        @JvmField
        val decimalPowers = longArrayOf(
            1000L,
            1000L,
            1000L * 1000,
            1000L * 1000 * 1000,
            1000L * 1000 * 1000 * 1000,
            1000L * 1000 * 1000 * 1000 * 1000,
            1000L * 1000 * 1000 * 1000 * 1000 * 1000,
        )

        @JvmField
        val binaryPowers =
            longArrayOf(
                1024L,
                1024L,
                1024L * 1024,
                1024L * 1024 * 1024,
                1024L * 1024 * 1024 * 1024,
                1024L * 1024 * 1024 * 1024 * 1024,
                1024L * 1024 * 1024 * 1024 * 1024 * 1024,
            )

        @JvmField
        var mode: Byte = 2
        @Volatile
        @JvmField
        var primaryHandler: hyx<i9, i9>? = null
        @Volatile
        @JvmField
        var secondaryHandler: hyx<i9, i9>? = null
        @JvmField
        var fallbackHandler: eml? = null

        @JvmStatic
        fun newHashSetWithExpectedSize(expectedSize: Int): HashSet<Any> {
            val capacity: Int
            if (expectedSize < 3) {
                fyk.鷸(expectedSize, "expectedSize")
                capacity = expectedSize + 1
            } else {
                // For three or more elements, the capacity is ceil(n / 0.75), so 10 expected
                // elements give 14. From 2^30 upward, the capacity is Int.MAX_VALUE.
                capacity = if (expectedSize < 1073741824) Math.ceil(expectedSize / 0.75).toInt() else Int.MAX_VALUE
            }
            return HashSet(capacity)
        }

        @JvmStatic
        @Composable
        fun ShowIoPathSection(context: Context) {
            val handler: NativeSharedPreferencesHandler = v5.鰤
            val ioPathFlow = remember {
                // The "io_path" preference is read once as a flow, and once as a plain value that
                // serves as the initial state.
                v5.鸐("io_path", "", brv.鰤(String::class.java), brv.齴(String::class.java)) as bts
            }
            val initialIoPath = remember {
                v5.鷒("io_path", "", brv.鰤(String::class.java), brv.齴(String::class.java)) as String
            }
            val dialogText = ang.鼜(ioPathFlow, initialIoPath)
            val flag2 = remember { androidx.compose.runtime.mutableIntStateOf(0) }
            qw0.欗(null, remember { wt(flag2, 16.toByte()) })
            val flag1 = dialogText.value as String
            // The refresh counter, read through 鷙(), and the current path are passed together to
            // iao.穰, which runs loadEffect; loadEffect can write into dialogUrl.
            val refreshCount = flag2.鷙()
            val loader = remember(context) { crg(context, null, 24.toByte()) }
            val dialogUrl = remember { androidx.compose.runtime.mutableStateOf("") }
            val loadEffect = remember(loader) { gkc(loader, dialogUrl, null, 3.toByte()) }
            iao.穰(flag1, refreshCount, loadEffect)
            // fmn.齴 is called only after loadEffect has put a non-empty URL into dialogUrl.
            if ((dialogUrl.value as String).length > 0) {
                fmn.齴(dialogUrl.value as String)
            }
        }

        @JvmStatic
        fun reportError(
            context: Context?,
            component: String,
            throwable: Throwable,
            isUnexpected: Boolean,
        ): Boolean {
            if (context == null || !isHandlerReady()) {
                return false
            }
            // A non-null primaryHandler is always required, even when the call is routed to
            // secondaryHandler.
            val handler = primaryHandler ?: return false
            val dispatcher =
                if (secondaryHandler != null && !hasOverrideEnabled()) {
                    secondaryHandler!!
                } else {
                    handler
                }

            return dispatcher.蠫(context, component, throwable, isUnexpected)
        }

        @JvmField val RequestA = fsi(11.toByte())
        @JvmField val RequestB = ed0(1.toByte())
    }
}
