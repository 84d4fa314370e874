/*
 * Collects shared helpers behind one abstract base whose subclasses supply execute and may
 * override cleanup. Its instance methods perform atomic swaps and compare-and-set retries on the
 * fields of a TransportState future and its WaitNode chain, through the FutureFields updaters. The
 * companion holds the rest: database transaction and query runners that choose between a compat
 * path, a pooled connection and a coroutine context built by newCoroutineContext; text boundary
 * and hit-testing helpers; list scrollbar arithmetic; preference-key clearing; a cancellable
 * resume for dispatching continuations; and pixel, dp and rectangle conversions. The only mutable
 * companion state is the fallbackEnabled flag, alongside the LOCK monitor. packPoint,
 * findLineIndex and clampOffsetPacked share one packed layout, with the first float in the upper
 * 32 bits and the second in the lower 32 bits, so they must agree on it.
 */
package unnamed

import dramerex.NamedThreadFactory
import dramerex.SettingsStore
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spanned
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import java.text.BreakIterator
import java.util.HashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

public abstract class AsyncUtils {

    public open fun cleanup() {}
    public abstract fun execute()

    /**
     * Swaps the waiter-list head of future from expected to update. A failed compareAndSet is
     * retried only while the field still reads expected, which covers a failure that left the
     * value unchanged. Once another thread has stored a different head, it returns false without
     * writing. The comparison is by reference (===), so an equal but distinct node does not match.
     */
    public open fun casHandle(future: TransportState, expected: WaitNode?, update: WaitNode?): Boolean {
        val updater = FutureFields.waitersUpdater
        do {
            if (updater.compareAndSet(future, expected, update)) {
                return true
            }
        } while (updater.get(future) === expected)
        return false
    }

    /**
     * Same retry rule as casHandle, applied to the future's value field: true once this call
     * installs update, false as soon as the field holds anything other than expected.
     */
    public open fun casValue(future: TransportState, expected: Any?, update: Any?): Boolean {
        val updater = FutureFields.valueUpdater
        do {
            if (updater.compareAndSet(future, expected, update)) {
                return true
            }
        } while (updater.get(future) === expected)
        return false
    }

    /**
     * Links node to next through the updater's lazySet, an unconditional write that neither
     * compares nor returns the old link.
     */
    public open fun lazySetNext(node: WaitNode, next: WaitNode?) {
        FutureFields.nextUpdater.lazySet(node, next)
    }

    /**
     * Detaches the whole listener list in one atomic swap, leaving ListenerNode.TOMBSTONE in the
     * field, and returns what was there. A second call returns the tombstone itself, so a caller
     * can tell the list was already taken by comparing against TOMBSTONE.
     */
    public open fun getAndSetResult(future: TransportState): ListenerNode? {
        val tombstone = ListenerNode.TOMBSTONE
        return FutureFields.listenersUpdater.getAndSet(future, tombstone) as ListenerNode?
    }

    /**
     * Stores or clears the thread recorded in a wait node with the same unconditional lazySet
     * write as lazySetNext; passing null drops the reference.
     */
    public open fun lazySetThread(node: WaitNode, thread: Thread?) {
        FutureFields.threadUpdater.lazySet(node, thread)
    }

    /**
     * Like getAndSetResult but for the waiter stack: swaps in WaitNode.TOMBSTONE and returns the
     * previous head. Afterwards, casHandle with any expected head other than the tombstone fails,
     * because the field no longer holds that head.
     */
    public open fun getAndSetHead(future: TransportState): WaitNode? {
        val tombstone = WaitNode.TOMBSTONE
        return FutureFields.waitersUpdater.getAndSet(future, tombstone) as WaitNode?
    }

    public companion object {

        /**
         * Shared monitor; initAdsWebView enters it, with an empty body, as its last step.
         */
        public val LOCK: Any = Any()

        /**
         * Process-wide switch read by setLayoutSuppressed below API 29. It starts true and is set
         * to false after the first NoSuchMethodError, so later calls skip the attempt.
         */
        @JvmField
        public var fallbackEnabled: Boolean = true

        /**
         * Attribute lists for the root, group, path and clip-path elements of a vector drawable.
         * When such an array is passed to obtainStyledAttributes, each attribute's position is the
         * index it is read back at, so inserting or reordering entries shifts every index after
         * it.
         */
        public val VECTOR_DRAWABLE_ATTRS: IntArray =
            intArrayOf(
                android.R.attr.name,
                android.R.attr.tint,
                android.R.attr.height,
                android.R.attr.width,
                android.R.attr.alpha,
                android.R.attr.autoMirrored,
                android.R.attr.tintMode,
                android.R.attr.viewportWidth,
                android.R.attr.viewportHeight,
            )
        /**
         * Group attributes (name, pivot, scale, rotation and translation) are read by position,
         * like the root list.
         */
        public val GROUP_ATTRS: IntArray =
            intArrayOf(
                android.R.attr.name,
                android.R.attr.pivotX,
                android.R.attr.pivotY,
                android.R.attr.scaleX,
                android.R.attr.scaleY,
                android.R.attr.rotation,
                android.R.attr.translateX,
                android.R.attr.translateY,
            )
        /**
         * Path attributes cover fill, stroke and trim settings; name and pathData lead the list,
         * as in CLIP_PATH_ATTRS.
         */
        public val PATH_ATTRS: IntArray =
            intArrayOf(
                android.R.attr.name,
                android.R.attr.fillColor,
                android.R.attr.pathData,
                android.R.attr.strokeColor,
                android.R.attr.strokeWidth,
                android.R.attr.trimPathStart,
                android.R.attr.trimPathEnd,
                android.R.attr.trimPathOffset,
                android.R.attr.strokeLineCap,
                android.R.attr.strokeLineJoin,
                android.R.attr.strokeMiterLimit,
                android.R.attr.strokeAlpha,
                android.R.attr.fillAlpha,
                android.R.attr.fillType,
            )
        public val CLIP_PATH_ATTRS: IntArray =
            intArrayOf(android.R.attr.name, android.R.attr.pathData)
        /**
         * Four separate marker objects; because each is its own instance, code can tell the states
         * apart by reference even though they share a constructor argument.
         */
        public val UNDEFINED_STATE: StateMarker = StateMarker("UNDEFINED", 5)
        public val REUSABLE_CLAIMED_STATE: StateMarker = StateMarker("REUSABLE_CLAIMED", 5)
        public val NONE_STATE: StateMarker = StateMarker("NONE", 5)
        public val PENDING_STATE: StateMarker = StateMarker("PENDING", 5)
        public val resultPool: RawEncoder = RawEncoder(16)

        /**
         * Runs block inside a fresh ScopedBlock that records owner, so an abort thrown from within
         * can be matched back to it by hash. Any exception other than AbortException passes
         * through unchanged.
         */
        public suspend fun callSuspending(
            block: LambdaFunction,
            owner: ScopedBlock,
        ): Any? {
            return try {
                Scopes.runScoped(ScopedBlock(owner, block, null, 9))
            } catch (e: AbortException) {
                // Only an abort raised for this owner ends the call quietly.
                if (e.ownerHash != owner.hashCode()) {
                    throw e
                }
                null
            }
        }

        /**
         * Reads the color at index i from the TypedArray held in holder.value, which must be a
         * TypedArray or the cast throws. When the index has a value, its resource id is looked up
         * through CompatResources first. The holder's own getColorStateList is the fallback both
         * when the id is 0, as for an inline color literal, and when the compat lookup gives null.
         */
        public fun resolveColorStateList(
            context: Context,
            holder: StateHolder,
            i: Int,
        ): ColorStateList? {
            val staticTypedArray = holder.value as TypedArray
            return if (!staticTypedArray.hasValue(i)) {
                holder.getColorStateList(i)
            } else {
                val resourceId = staticTypedArray.getResourceId(i, 0)
                val colorStateList: ColorStateList? = if (resourceId != 0) {
                    CompatResources.getColorStateList(context, resourceId)
                } else {
                    null
                }
                colorStateList ?: holder.getColorStateList(i)
            }
        }

        /**
         * Same resolution order as resolveColorStateList, but read straight from typedArray rather
         * than through a StateHolder.
         */
        public fun resolveColorOrList(
            context: Context,
            typedArray: TypedArray,
            i: Int,
        ): ColorStateList? {
            return if (!typedArray.hasValue(i)) {
                typedArray.getColorStateList(i)
            } else {
                val resourceId = typedArray.getResourceId(i, 0)
                val colorStateList: ColorStateList? = if (resourceId != 0) {
                    CompatResources.getColorStateList(context, resourceId)
                } else {
                    null
                }
                colorStateList ?: typedArray.getColorStateList(i)
            }
        }

        /**
         * Runs body as a suspending transaction on store, taking the first of its routes whose
         * condition holds.
         */
        public suspend fun executeInTransaction(
            store: CacheStore,
            body: TransactionBody,
        ): Any? {
            if (store.isCompatMode()) {
                // In compat mode the transaction is handed to TaskRunner together with the raw
                // continuation. runCompatTransaction returns either the result or the suspension
                // marker, and in the second case the coroutine resumes later through that
                // continuation.
                return suspendCoroutineUninterceptedOrReturn { continuation ->
                    TaskRunner.runCompatTransaction(
                        continuation,
                        CompatTransactionBlock(0, null, body, store),
                        store,
                    )
                }
            }
            if (store.isCompatMode() && store.hasConnectionPool() && store.isInTransaction()) {
                return store.useConnection(false, ConnectionBlock(1, null, body, store))
            }
            // Otherwise body runs under withContext, in the context from newCoroutineContext with
            // inTransaction true. A null context becomes EmptyCoroutineContext, which keeps the
            // caller's own context.
            val context = newCoroutineContext(store, true) ?: EmptyCoroutineContext
            return withContext(context, ContextTransactionBlock(null, body, store) as suspend CoroutineScope.() -> Any?)
        }

        /**
         * Blocking counterpart of executeInTransaction. It first asserts it is off the main
         * thread, then runs block through BlockingRunner. The context held in
         * db.suspendingTransaction, if any, is passed on to BlockingTransactionBlock.
         */
        public fun executeTransaction(
            db: CacheStore,
            inTransaction: Boolean,
            readOnly: Boolean,
            block: TransactionBody,
        ): Any? {
            val transactionContextHolder = db.suspendingTransaction
            db.assertNotMainThread()
            if (db.isCompatMode() && !db.isInTransaction()) {
                // A blocking call may not run inside a context inherited from a suspending transaction.
                val inherited = transactionContextHolder.get()
                if (inherited?.get(TransactionElement.Key) != null) {
                    LambdaFunction.throwIllegalState(
                        "Cannot access database on a different coroutine context inherited from a " +
                            "suspending transaction."
                    )
                    return null
                }
            }
            // With no held context the block runs in EmptyCoroutineContext. Otherwise it runs in
            // the held context, which can still carry a TransactionElement when compat mode is off
            // or a transaction is already open.
            val inherited = transactionContextHolder.get()
            val transactionContext = inherited ?: EmptyCoroutineContext
            return BlockingRunner.run(
                BlockingTransactionBlock(
                    transactionContext,
                    db,
                    readOnly,
                    inTransaction,
                    block,
                    null,
                    1,
                )
            )
        }

        /**
         * On API 29 and later the call goes straight to ViewGroupCompatApi. Below that it is
         * attempted only while fallbackEnabled holds. A NoSuchMethodError switches the fallback
         * off for the whole process, while any other error propagates.
         */
        public fun setLayoutSuppressed(
            viewGroup: ViewGroup,
            suppressed: Boolean,
        ) {
            if (Build.VERSION.SDK_INT >= 29) {
                ViewGroupCompatApi.suppressLayout(viewGroup, suppressed)
            } else if (fallbackEnabled) {
                try {
                    ViewGroupCompatApi.suppressLayout(viewGroup, suppressed)
                } catch (e: NoSuchMethodError) {
                    fallbackEnabled = false
                }
            }
        }

        /**
         * Returns the shared SpanManager only when it is configured and its load state equals 1.
         * Otherwise it returns null, which makes both boundary finders fall back to a plain
         * character BreakIterator.
         */
        public fun getCachedBreakIterator(): SpanManager? {
            if (!SpanManager.isConfigured()) {
                return null
            }
            val iterator: SpanManager = SpanManager.get()
            return if (iterator.getLoadState() == 1) iterator else null
        }

        /**
         * Looks for a span start at offset - 1, clamped to 0, so a span covering the character
         * just before the cursor is found; -1 means no span and falls through. Example: offset 5
         * inside a span starting at 2 returns 2, where plain characters would give 4.
         */
        public fun findPrecedingBoundary(offset: Int, text: String): Int {
            val spanManager = getCachedBreakIterator()
            var result: Int? = null
            if (spanManager != null) {
                val start = spanManager.findSpanStart(max(0, offset - 1), text)
                if (start != -1) {
                    result = start
                }
            }
            if (result != null) {
                return result
            }
            // The fallback builds a new character BreakIterator on each call. preceding throws
            // IllegalArgumentException for an offset outside 0..text.length and returns
            // BreakIterator.DONE at offset 0.
            val characterInstance = BreakIterator.getCharacterInstance()
            characterInstance.setText(text)
            return characterInstance.preceding(offset)
        }

        /**
         * Mirror of findPrecedingBoundary: it first asks the span processor for the end of a match
         * covering offset, then falls back to the character BreakIterator's following(offset).
         */
        public fun findFollowingBoundary(offset: Int, text: String): Int {
            val spanManager = getCachedBreakIterator()
            var result: Int? = null
            if (spanManager != null) {
                if (spanManager.getLoadState() != 1) {
                    LambdaFunction.throwIllegalState("Not initialized yet")
                    return 0
                }
                Checks.notNull(text, "charSequence cannot be null")
                val processor = spanManager.processor
                // The inner run yields -1 for no span, both when the processor is disabled and
                // when offset lies outside 0 until text.length. So offset == text.length always
                // goes to the fallback.
                val spanEnd: Int = run {
                    if (processor.disabled) {
                        return@run -1
                    }
                    val matcher = processor.matcher
                    if (offset < 0 || offset >= text.length) {
                        return@run -1
                    }
                    val chars: CharSequence = text
                    if (chars is Spanned) {
                        val spans = chars.getSpans(offset, offset + 1, MarkerSpan::class.java)
                        if (spans.isNotEmpty()) {
                            return@run chars.getSpanEnd(spans[0])
                        }
                    }
                    // Look for a match in a small window around the offset.
                    val match = matcher.process(
                        text,
                        max(0, offset - 16),
                        min(text.length, offset + 16),
                        Int.MAX_VALUE,
                        true,
                        1,
                        offset,
                        null,
                        null,
                    ) as SpanMatch?
                    match?.end ?: -1
                }
                // A span end found in the window wins. The window reaches 16 characters on each
                // side, clamped to the text: offset 40 in a 100-character text scans 24 until 56,
                // and offset 3 in a 10-character text scans 0 until 10.
                if (spanEnd != -1) {
                    result = spanEnd
                }
            }
            if (result != null) {
                return result
            }
            // following returns BreakIterator.DONE at the last position and throws for offsets
            // outside the text.
            val characterInstance = BreakIterator.getCharacterInstance()
            characterInstance.setText(text)
            return characterInstance.following(offset)
        }

        /**
         * True at a font scale of 1.3 or more; for example, 1.3 gives true and 1.15 gives false.
         */
        public fun isLargeFontScale(context: Context): Boolean {
            return context.resources.configuration.fontScale >= 1.3f
        }

        /**
         * Each element is a dimension resource id. Each is resolved to pixels and divided by
         * density before summing, so the result is in dp. Example: ids resolving to 32 px and 16
         * px at density 2 give 16 + 8 = 24. An empty list gives 0, and an element that is not a
         * Number throws ClassCastException.
         */
        public fun sumDimensionsDp(
            dimens: List<*>,
            resources: Resources,
        ): Float {
            return dimens.fold(0f) { acc, dimen ->
                val px = resources.getDimension((dimen as Number).toInt())
                acc + px / resources.displayMetrics.density
            }
        }

        /**
         * Divides each edge by density separately before Rounding.round. Example at density 3:
         * Rect(30, 0, 300, 90) becomes Rect(10, 0, 100, 30).
         */
        public fun rectToDp(
            context: Context,
            pxRect: Rect,
        ): Rect {
            val density = context.resources.displayMetrics.density
            return Rect(
                Rounding.round(pxRect.left / density),
                Rounding.round(pxRect.top / density),
                Rounding.round(pxRect.right / density),
                Rounding.round(pxRect.bottom / density)
            )
        }

        /**
         * Places the key code in the upper 32 bits with zeros below; for example, keyCode 66 gives
         * 66 shl 32 = 283467841536.
         */
        public fun getKeyCodeBits(event: KeyEvent): Long {
            return event.keyCode.toLong() shl 32
        }

        /**
         * Maps KeyEvent.ACTION_DOWN (0) to 2 and ACTION_UP (1) to 1. Any other action, such as
         * ACTION_MULTIPLE, gives 0.
         */
        public fun getKeyActionType(event: KeyEvent): Int {
            val action: Int = event.action
            if (action == 0) {
                return 2
            } else if (action == 1) {
                return 1
            }
            return 0
        }

        /**
         * Returns true where the bidi run direction changes at offset i. At a line's start or end
         * there is no neighbour on the same line, so the run direction at i is compared with the
         * paragraph direction. Elsewhere it is compared with the run at i - 1. Example: an offset
         * between left-to-right text and a right-to-left word mid-line gives true.
         */
        public fun isGraphemeBoundary(textLayoutResult: TextLayoutResult, i: Int): Boolean {
            val lines: ParagraphLines =
                textLayoutResult.lines
            val lineAtOffset: Int =
                lines.getLineForOffset(i)
            val lineStart: Int =
                textLayoutResult.getLineStart(lineAtOffset)
            return if (i == lineStart || i == lines.getLineEnd(lineAtOffset, false)) {
                textLayoutResult.getBidiRunDirection(i) != textLayoutResult.getParagraphDirection(i)
            } else {
                textLayoutResult.getBidiRunDirection(i) != textLayoutResult.getBidiRunDirection(i - 1)
            }
        }

        /**
         * Same resolution order as resolveColorOrList, for drawables. A non-zero resource id goes
         * through CompatDrawables, and typedArray.getDrawable covers id 0 and a null compat
         * result.
         */
        public fun resolveDrawable(
            context: Context,
            typedArray: TypedArray,
            i: Int,
        ): Drawable? {
            return if (!typedArray.hasValue(i)) {
                typedArray.getDrawable(i)
            } else {
                val resourceId = typedArray.getResourceId(i, 0)
                val drawable = if (resourceId != 0) {
                    CompatDrawables.getDrawable(context, resourceId)
                } else {
                    null
                }
                drawable ?: typedArray.getDrawable(i)
            }
        }

        /**
         * When the entry is a theme attribute reference (TYPE_ATTRIBUTE), tv.data holds the
         * referenced attribute id. That id is resolved against context.theme in a one-entry styled
         * array, read at index 0 and recycled before returning. Any other entry is read directly,
         * with defaultValue used when the entry is absent.
         */
        public fun resolveDimensionPixelSize(
            context: Context,
            a: TypedArray,
            index: Int,
            defaultValue: Int,
        ): Int {
            val tv = TypedValue()
            if (a.getValue(index, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE) {
                val a2 =
                    context.theme.obtainStyledAttributes(intArrayOf(tv.data))
                val v = a2.getDimensionPixelSize(0, defaultValue)
                a2.recycle()
                return v
            }
            return a.getDimensionPixelSize(index, defaultValue)
        }

        /**
         * Divides by density and rounds; for example, 45 px at density 3 gives 15 dp.
         */
        public fun pxToDp(context: Context, px: Int): Int {
            return Rounding.round(px / context.resources.displayMetrics.density)
        }

        /**
         * Rounds up rather than to nearest, so a fractional pixel always counts as a whole one.
         * For example, 10 dp at density 2.625 is 26.25 px and returns 27.
         */
        public fun dpToPx(context: Context, dp: Int): Int {
            return ceil(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    dp.toFloat(),
                    context.resources.displayMetrics
                )
            ).toInt()
        }

        /**
         * Builds the context a transaction or query body runs in by combining the store's scope
         * with any transaction context found on the calling coroutine. Because plus lets
         * right-hand elements replace left-hand ones with the same key, the transaction's elements
         * win over the scope's. store.coroutineScope must be non-null on every path that reads it,
         * or !! throws.
         */
        public suspend fun newCoroutineContext(
            store: CacheStore,
            inTransaction: Boolean,
        ): CoroutineContext? {
            // Use the transaction context if we are on a transaction coroutine, otherwise
            // use the store's own context.
            val transactionElement: TransactionElement? =
                coroutineContext[TransactionElement.Key]
            val transactionContext: CoroutineContext? =
                transactionElement?.context

            val newContext: CoroutineContext
            if (store.isCompatMode()) {
                if (transactionContext != null) {
                    newContext = store.coroutineScope!!.context.plus(transactionContext)
                } else if (inTransaction) {
                    // Only this path can return null: a compat-mode transaction with no enclosing
                    // one takes store.transactionContext, and the callers substitute
                    // EmptyCoroutineContext when it is absent.
                    newContext = store.transactionContext ?: return null
                } else {
                    newContext = store.coroutineScope!!.context
                }
            } else {
                // Outside compat mode the scope context is always used, joined with the
                // transaction context when there is one; inTransaction is not consulted here.
                newContext = store.coroutineScope!!.context.plus(transactionContext ?: EmptyCoroutineContext)
            }
            return newContext
        }

        /**
         * Initialises the ads stack on the application context, then hands the current settings
         * and callback to the SDK initializer. The WebView warm-up and the component are created
         * only on the first call. The config holder assignment, settings copy and InitializeTask
         * launch happen on every call that passes the Application check.
         */
        public fun initAdsWebView(
            context: AdsContext,
            parent: StateHolder,
            callback: Callback,
        ) {
            val applicationContext = context.applicationContext
            if (applicationContext is Application) {
                // compareAndSet on started lets exactly one caller create the executor and launch
                // WebViewWarmupTask; later callers skip this even while the warm-up is still
                // running.
                if (dramerex.WebViewStartup.started.compareAndSet(false, true)) {
                    val threadFactory = NamedThreadFactory("WebView")
                    // One core and one maximum thread over an unbounded LinkedBlockingQueue, so
                    // tasks queue behind each other on the single thread NamedThreadFactory
                    // creates.
                    val executor = ThreadPoolExecutor(
                        1,
                        1,
                        Durations.toUnits(0L, DurationUnitKind.SECONDS),
                        TimeUnit.SECONDS,
                        LinkedBlockingQueue(),
                        threadFactory,
                    )
                    val dispatcher = ExecutorDispatcher(executor)
                    AppUtils2.launch(
                        Scopes.create(DispatcherContext(dispatcher)),
                        null,
                        0,
                        dramerex.WebViewWarmupTask(applicationContext, null, 1),
                        3,
                    )
                }
                val holder = dramerex.WebViewStartup.componentHolder
                val factory = dramerex.ComponentFactory(context, applicationContext, 0)
                // The component is built at most once, under the holder's monitor, and cached in
                // holder.value; concurrent first calls wait here instead of building two.
                val component = synchronized(holder) {
                    holder.value ?: factory.invoke().also { holder.value = it }
                }
                // The casts here and below assume the factory and providers return these concrete
                // types; a mismatch throws ClassCastException.
                val tracker = component as dramerex.AdsComponentImpl

                (tracker.configProvider.get() as dramerex.ConfigHolder).holder = parent

                // parent.value must be an AdsSettings. It is stored in the settings store before
                // InitializeTask is launched.
                val settingsStore = tracker.settingsProvider.get() as SettingsStore
                val settings = parent.value as AdsSettings
                settingsStore.property.setValue(settings)

                val initializer = tracker.initializerProvider.get() as dramerex.SdkInitializer
                TaskRunner.launchDetached(dramerex.InitializeTask(initializer, callback, null, 7))

                synchronized(LOCK) {}
                return
            }
            // Reached when the application context is not an Application. Only an error is logged:
            // nothing is initialised and callback is not invoked.
            AdsLog.error("The provided application context is not an instance of Application. The Google Mobile Ads SDK should not be used from contexts like BroadcastReceivers, only Services and Activities.")
        }

        public fun findLineIndex(
            lines: ParagraphLines,
            pointSp: Long,
            config: HitTestConfig?,
        ): Int {
            val extraSpacePx = config?.touchSlop() ?: 0f
            val y = java.lang.Float.intBitsToFloat(pointSp.toInt())
            val line = lines.getLineForVerticalPosition(y)
            if (y < lines.getLineTop(line) - extraSpacePx ||
                y > lines.getLineBottom(line) + extraSpacePx ||
                java.lang.Float.intBitsToFloat((pointSp shr 32).toInt()) < -extraSpacePx ||
                java.lang.Float.intBitsToFloat((pointSp shr 32).toInt()) >
                lines.width + extraSpacePx
            ) {
                return -1
            } else {
                return line
            }
        }

        /**
         * Hit-tests each rectangle separately and returns PackedRange.UNSPECIFIED if either
         * misses. The start offset comes from the upper 32 bits of the start rectangle's range and
         * the end offset from the lower 32 bits of the end rectangle's range. So the result spans
         * from the first rectangle's start to the second's end.
         */
        public fun getSelectionRange(
            textLayoutResult: BlueKetiSegmentTree,
            startRect: Rect2,
            endRect: Rect2,
            touchSlopPx: Int,
        ): Long {
            val startPacked =
                getSelectionOffset(
                    textLayoutResult = textLayoutResult,
                    selectionRect = startRect,
                    touchSlopPx,
                )
            if (PackedRange.isUnspecified(startPacked)) {
                return PackedRange.UNSPECIFIED
            }

            val endPacked =
                getSelectionOffset(
                    textLayoutResult = textLayoutResult,
                    selectionRect = endRect,
                    touchSlopPx,
                )
            if (PackedRange.isUnspecified(endPacked)) {
                return PackedRange.UNSPECIFIED
            }

            val startOffset = (startPacked shr 32).toInt()
            val endOffset = (endPacked and 0xFFFFFFFFL).toInt()
            return Ranges.pack(startOffset, endOffset)
        }

        /**
         * Needs both a layout snapshot and layout coordinates, and returns UNSPECIFIED without
         * either. windowToLocal(0L) gives the window origin in local coordinates, so translating
         * selectionRect by it moves the rectangle into local space before getRangeForRect matches
         * it with RangeStrategies.DEFAULT.
         */
        public fun getSelectionOffset(
            textLayoutResult: BlueKetiSegmentTree,
            selectionRect: Rect2,
            touchSlopPx: Int,
        ): Long {
            val strategy: LambdaFunction = RangeStrategies.DEFAULT
            val snapshot = textLayoutResult.layoutSnapshot()
            val lines: ParagraphLines? =
                if (snapshot != null) snapshot.textLayoutResult.lines else null
            val coordinates: TextEngine? =
                textLayoutResult.layoutCoordinates()
            if (lines != null && coordinates != null) {
                return lines.getRangeForRect(
                    selectionRect.translate(coordinates.windowToLocal(0L)),
                    touchSlopPx,
                    strategy,
                )
            }
            return PackedRange.UNSPECIFIED
        }

        /**
         * Converts a window-space point to local coordinates and maps it to a character offset. It
         * returns -1 when there is no layout, no coordinates, or the point misses every line under
         * findLineIndex.
         */
        public fun findOffsetAtPoint(
            textLayoutState: BlueKetiSegmentTree,
            pointPx: Long,
            config: HitTestConfig?,
        ): Int {
            val lines: ParagraphLines =
                (textLayoutState.layoutSnapshot() ?: return -1).textLayoutResult.lines
            val coordinates: TextEngine =
                textLayoutState.layoutCoordinates() ?: return -1
            val pointSp: Long = coordinates.windowToLocal(pointPx)
            val line: Int = findLineIndex(lines, pointSp, config)
            if (line == -1) {
                return -1
            }
            // The y coordinate is replaced by the line's vertical centre before lookup, so a touch
            // within the slop above or below a line still resolves to that line. Example: top 10,
            // bottom 30 gives y 20.
            val center = (lines.getLineTop(line) + lines.getLineBottom(line)) / 2f
            return lines.getOffsetForPosition(OffsetUtils.copy(pointSp, center, 1))
        }

        /**
         * Routes a query like executeInTransaction does, minus the compat continuation path. With
         * compat mode, a connection pool and an open transaction, body runs on a pooled
         * connection, acquired as read-only or not per isReadOnly. Otherwise it runs under
         * withContext.
         */
        public suspend fun runSuspendingQuery(
            db: CacheStore,
            isReadOnly: Boolean,
            inTransaction: Boolean,
            block: TransactionBody,
        ): Any? {
            if (db.isCompatMode() && db.hasConnectionPool() && db.isInTransaction()) {
                return db.useConnection(
                    isReadOnly,
                    PooledQueryBlock(inTransaction, isReadOnly, db, null, block, 1),
                )
            }
            // A null context arises only in compat mode with inTransaction and no
            // store.transactionContext. It becomes EmptyCoroutineContext, so QueryBlock runs in
            // the caller's own context.
            val context = newCoroutineContext(db, inTransaction) ?: EmptyCoroutineContext
            return withContext(context, QueryBlock(null, db, isReadOnly, inTransaction, block) as suspend CoroutineScope.() -> Any?)
        }

        /**
         * Subtracts firstVisibleOffset from both floats packed in lengths, clamps each at zero and
         * repacks them in the same high/low order. Example: lengths (100, 40) and offset 60 give
         * (40, 0).
         */
        public fun clampOffsetPacked(firstVisibleOffset: Float, lengths: Long): Long {
            val firstContentLength = java.lang.Float.intBitsToFloat((lengths shr 32).toInt())
            val secondContentLength = java.lang.Float.intBitsToFloat((lengths and 0xFFFFFFFFL).toInt())
            val firstOffset = max(0f, firstContentLength - firstVisibleOffset)
            val secondOffset = max(0f, secondContentLength - firstVisibleOffset)
            return (firstOffset.toRawBits().toLong() shl 32) or (secondOffset.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        public fun isSameValue(first: Long, second: Long): Boolean {
            return first == second
        }

        /**
         * Estimates the scrollbar offset from the visible edge children. It returns 0 when nothing
         * is laid out, there are no items, or either edge child is missing. itemsBefore counts the
         * items ahead of the visible range, counted from the end in reverse layout, and without
         * smooth scrolling that count is the offset.
         */
        public fun computeScrollOffset(
            observer: ItemCounter,
            recyclerView: LayoutMeasurer,
            startChild: View?,
            endChild: View?,
            helper: LayoutManagerBase,
            smoothScrollbarEnabled: Boolean,
            reverseLayout: Boolean,
        ): Int {
            if (helper.childCount() == 0 || observer.itemCount() == 0 || startChild == null || endChild == null) {
                return 0
            }
            val minPosition = min(LayoutManagerBase.positionOf(startChild), LayoutManagerBase.positionOf(endChild))
            val maxPosition = max(LayoutManagerBase.positionOf(startChild), LayoutManagerBase.positionOf(endChild))
            val itemsBefore = if (reverseLayout) {
                max(0, observer.itemCount() - maxPosition - 1)
            } else {
                max(0, minPosition)
            }
            if (!smoothScrollbarEnabled) {
                return itemsBefore
            }
            val laidOutArea = Math.abs(recyclerView.decoratedEnd(endChild) - recyclerView.decoratedStart(startChild))
            val itemRange = Math.abs(LayoutManagerBase.positionOf(startChild) - LayoutManagerBase.positionOf(endChild)) + 1
            val avgSizePerRow = laidOutArea.toFloat() / itemRange
            // Scales itemsBefore by the average pixel size of a visible item, then adds how far
            // the first child sits past the start padding. Example: 100 items, positions 10 to 14
            // spanning 500 px, padding 0, first child at -30: 10 × 100 + 30 = 1030. In reverse
            // layout itemsBefore would be 100 - 14 - 1 = 85.
            return Math.round(
                itemsBefore * avgSizePerRow +
                    (recyclerView.startAfterPadding() - recyclerView.decoratedStart(startChild))
            )
        }

        /**
         * Without smooth scrolling the extent is the whole item count, in the same item units as
         * computeScrollOffset. With it, the average visible item size is multiplied by the item
         * count and truncated; for example, 5 items over 500 px with 100 items gives 10000.
         */
        public fun computeScrollExtent(
            observer: ItemCounter,
            recyclerView: LayoutMeasurer,
            startChild: View?,
            endChild: View?,
            helper: LayoutManagerBase,
            smoothScrollbarEnabled: Boolean,
        ): Int {
            if (helper.childCount() == 0 || observer.itemCount() == 0 || startChild == null || endChild == null) {
                return 0
            }
            if (!smoothScrollbarEnabled) {
                return observer.itemCount()
            }
            val laidOutArea = recyclerView.decoratedEnd(endChild) - recyclerView.decoratedStart(startChild)
            val firstVisiblePosition = LayoutManagerBase.positionOf(startChild)
            val lastVisiblePosition = LayoutManagerBase.positionOf(endChild)
            val itemsBefore = Math.abs(firstVisiblePosition - lastVisiblePosition) + 1
            val avgSizePerRow = laidOutArea.toFloat() / itemsBefore
            return (avgSizePerRow * observer.itemCount()).toInt()
        }

        /**
         * Without smooth scrolling, returns how many positions the two edge children span,
         * inclusive; for example, positions 10 and 14 give 5. With it, returns the pixel distance
         * from the start child's decorated start to the end child's decorated end, capped at
         * totalSpace.
         */
        public fun computeItemCount(
            observer: ItemCounter,
            recyclerView: LayoutMeasurer,
            startChild: View?,
            endChild: View?,
            helper: LayoutManagerBase,
            smoothScrollbarEnabled: Boolean,
        ): Int {
            if (helper.childCount() == 0 || observer.itemCount() == 0 || startChild == null || endChild == null) {
                return 0
            }
            if (!smoothScrollbarEnabled) {
                return Math.abs(LayoutManagerBase.positionOf(startChild) - LayoutManagerBase.positionOf(endChild)) + 1
            }
            val extraLayoutSpace =
                recyclerView.decoratedEnd(endChild) - recyclerView.decoratedStart(startChild)
            return Math.min(recyclerView.totalSpace(), extraLayoutSpace)
        }

        /**
         * Returns a (file name, key) entry or null. Examples with package p: "theme" gives
         * ("p_preferences", "theme") and "ui/theme" gives ("ui", "theme"). "a/b/c" gives null
         * because it has more than one slash, and "/theme" or "ui/" give null because one part is
         * empty.
         */
        public fun parsePreferenceKey(context: Context, key: String?): PairEntry? {
            if (key != null && !TextUtils.isEmpty(key)) {
                // A key is either "name" in the default preferences file or "file/name".
                val parts = key.split("/")
                val fileName: String
                val prefKey: String
                if (parts.size == 1) {
                    val packageName = context.packageName.toString()
                    prefKey = parts[0]
                    fileName = packageName + "_preferences"
                } else {
                    if (parts.size != 2) {
                        return null
                    }
                    fileName = parts[0]
                    prefKey = parts[1]
                }
                if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(prefKey)) {
                    return PairEntry(fileName, prefKey, 25)
                }
            }
            return null
        }

        /**
         * Removes every parseable key, grouping removals per preferences file. Each file gets one
         * editor in PrefEditorCache's map, created on first use with mode 0 (MODE_PRIVATE). Each
         * editor is committed once, after all its removals are queued.
         */
        public fun clearPreferenceKeys(context: Context, keys: HashSet<*>) {
            val editorCache = PrefEditorCache(context)
            val editors = editorCache.editors
            for (entry in keys) {
                val key = entry as String?
                val parsed = parsePreferenceKey(context, key)
                // Null, empty or malformed keys are skipped, and the remaining keys are still
                // processed.
                if (parsed == null) {
                    "clearKeys: unable to process key: " + key
                    continue
                }
                val fileName = parsed.first as String
                if (!editors.containsKey(fileName)) {
                    editors.put(fileName, editorCache.context.getSharedPreferences(fileName, 0).edit())
                }
                (editors.get(fileName) as SharedPreferences.Editor).remove(parsed.second as String)
            }
            // commit writes synchronously; its boolean result is ignored here.
            for (editor in editors.values) {
                (editor as SharedPreferences.Editor).commit()
            }
        }

        /**
         * Resumes continuation with result, dispatching or running in place as its dispatcher
         * requires. A continuation that is not a DispatchingContinuation is resumed directly.
         */
        public fun resumeCancellable(continuation: Continuation<Any?>, result: Result<Any?>) {
            if (continuation is DispatchingContinuation) {
                val dispatcher = continuation.dispatcher
                val delegate = continuation.continuation
                val exception = result.exceptionOrNull()
                // Dispatched and queued resumptions carry the result as a state object: the value
                // itself on success, or a FailedState wrapping the exception.
                val state: Any? = if (exception == null) {
                    result.getOrNull()
                } else {
                    FailedState(exception, false)
                }
                // The state and resume mode are stored on the continuation first, so they are in
                // place before the dispatcher can run it as a Runnable.
                if (isDispatchNeeded(dispatcher, delegate.context)) {
                    continuation.state = state
                    continuation.resumeMode = 1
                    dispatchRunnable(dispatcher, delegate.context, continuation)
                    return
                }
                // useCount is compared against 2^32 (4294967296); at or above that, the
                // continuation is queued on the loop rather than run on this stack.
                val eventLoop = EventLoops.current()
                // A busy event loop queues the task instead of resuming it in place.
                if (eventLoop.useCount >= 4294967296L) {
                    continuation.state = state
                    continuation.resumeMode = 1
                    eventLoop.enqueue(continuation)
                } else {
                    // The use count is raised before resuming and lowered exactly once afterwards:
                    // after the queue drains on the normal path, or before rethrowing if
                    // handleFatalException itself throws.
                    eventLoop.incrementUseCount(true)
                    try {
                        // A cancelled job takes precedence over the supplied result: the
                        // continuation is resumed with the job's cancellation exception instead.
                        val job = delegate.context[JobKeys.JOB] as WorkHandle?
                        if (job != null && !job.isActive()) {
                            val cause = job.getCancellationException()
                            continuation.resumeWith(Result.failure(cause))
                        } else {
                            val threadState = continuation.threadState
                            val context = delegate.context
                            // The continuation's thread-context elements are installed for the
                            // resume and restored after it, unless updateCompletion returned an
                            // object whose clearThreadContext reports false.
                            val oldValue = ThreadContexts.update(context, threadState)
                            val undispatched = if (oldValue !== ThreadContexts.NO_THREAD_ELEMENTS) {
                                UndispatchedSupport.updateCompletion(delegate, context, oldValue)
                            } else {
                                null
                            }
                            try {
                                delegate.resumeWith(result)
                            } finally {
                                if (undispatched == null || undispatched.clearThreadContext()) {
                                    ThreadContexts.restore(context, oldValue)
                                }
                            }
                        }
                        // Runs queued tasks on this thread until the loop reports none left, so
                        // work enqueued during the resume finishes before the use count drops.
                        while (eventLoop.processNext()) {
                        }
                    } catch (e: Throwable) {
                        try {
                            continuation.handleFatalException(e)
                        } catch (fatal: Throwable) {
                            eventLoop.decrementUseCount(true)
                            throw fatal
                        }
                    }
                    eventLoop.decrementUseCount(true)
                }
                return
            }
            continuation.resumeWith(result)
        }

        /**
         * CancellationException takes only a message, so the cause is attached afterwards with
         * initCause; a null originalCause leaves the cause null.
         */
        public fun newCancellationException(
            message: String?,
            originalCause: Throwable?,
        ): CancellationException {
            val result = CancellationException(message)
            result.initCause(originalCause)
            return result
        }

        /**
         * The lower bound holds for every Int, so the result is just value < -1: -2 gives true,
         * while -1 and 0 give false.
         */
        public fun isInvalidIndex(appWidgetId: AppWidgetId): Boolean {
            val i: Int =
                appWidgetId.value
            return i >= Int.MIN_VALUE && i < -1
        }

        public fun getAppWidgetKey(appWidgetId: Int): String {
            return Strings.prefixed(appWidgetId, "appWidget-")
        }

        /**
         * null is replaced by AppUtils2.nullValue before it reaches MutableStateFlowImpl, so the
         * flow never receives a raw null.
         */
        public fun wrapNullable(obj: Any?): MutableStateFlowImpl {
            return MutableStateFlowImpl(obj ?: AppUtils2.nullValue)
        }

        public fun cornerSize(size: Float): CornerValue {
            return CornerValue(2, size)
        }

        /**
         * Corners are given clockwise from the upper left; omitted radii default to 0, which gives
         * a square corner.
         */
        public fun Modifier2.withRoundedCorners(
            upperLeftRadius: Float = 0f,
            upperRightRadius: Float = 0f,
            lowerRightRadius: Float = 0f,
            lowerLeftRadius: Float = 0f,
        ): Modifier2 {
            return this.clip(RoundedShape(cornerSize(upperLeftRadius), cornerSize(upperRightRadius), cornerSize(lowerRightRadius), cornerSize(lowerLeftRadius)))
        }

        /**
         * One CornerValue instance is shared by all four corners.
         */
        public fun Modifier2.withUniformRadius(radius: Float): Modifier2 {
            val corner = cornerSize(radius)
            return this.clip(RoundedShape(corner, corner, corner, corner))
        }

        /**
         * Returns the content view's width and height, not the width alone, both converted to dp.
         * With no window or no content view both are 0, and a view not yet laid out also reports 0
         * by 0.
         */
        public fun getWindowWidthDp(activity: Activity): Pair2 {
            val window: Window? = activity.window
            val view: View? = window?.findViewById(android.R.id.content)
            val size = if (view != null) {
                Pair2(view.width, view.height)
            } else {
                Pair2(0, 0)
            }
            val width = (size.first as Number).toInt()
            val height = (size.second as Number).toInt()
            return Pair2(
                Rounding.round(width / activity.resources.displayMetrics.density),
                Rounding.round(height / activity.resources.displayMetrics.density)
            )
        }

        /**
         * Returns the content view's top and bottom edges, relative to its parent, in dp as (top,
         * bottom); both are 0 when the view is missing.
         */
        public fun getWindowHeightDp(activity: Activity): Pair2 {
            val window: Window? = activity.window
            val view: View? = window?.findViewById(android.R.id.content)
            val bounds = if (view != null) {
                Pair2(view.top, view.bottom)
            } else {
                Pair2(0, 0)
            }
            val top = (bounds.first as Number).toInt()
            val bottom = (bounds.second as Number).toInt()
            return Pair2(
                Rounding.round(top / activity.resources.displayMetrics.density),
                Rounding.round(bottom / activity.resources.displayMetrics.density)
            )
        }

        public fun fromRect(rect: Rect): Rect2 {
            return Rect2(
                rect.left.toFloat(),
                rect.top.toFloat(),
                rect.right.toFloat(),
                rect.bottom.toFloat(),
            )
        }

        public fun fromRectF(rect: RectF): Rect2 {
            return Rect2(rect.left, rect.top, rect.right, rect.bottom)
        }

        public fun toAndroidRect(rect: IntRect): Rect {
            return Rect(
                rect.left,
                rect.top,
                rect.right,
                rect.bottom,
            )
        }

        public fun toAndroidRectF(rect: Rect2): RectF {
            return RectF(
                rect.left,
                rect.top,
                rect.right,
                rect.bottom,
            )
        }

        /**
         * Any failure from dispatch, errors included, is rethrown as DispatchFailure with the
         * dispatcher and context attached.
         */
        public fun dispatchRunnable(
            dispatcher: MainDispatcher,
            context: CoroutineContext,
            runnable: Runnable,
        ) {
            try {
                dispatcher.dispatch(context, runnable)
            } catch (e: Throwable) {
                throw DispatchFailure(e, dispatcher, context)
            }
        }

        /**
         * Same wrapping for isDispatchNeeded; resumeCancellable calls this before
         * dispatchRunnable.
         */
        public fun isDispatchNeeded(dispatcher: MainDispatcher, context: CoroutineContext): Boolean {
            try {
                return dispatcher.isDispatchNeeded(context)
            } catch (e: Throwable) {
                throw DispatchFailure(e, dispatcher, context)
            }
        }

        /**
         * Examples: space 32 gives true, and non-breaking space 160 gives true through
         * isWhitespaceOrNbsp. Line feed 10 and the U+2028 line separator give false.
         */
        public fun isBreakableWhitespace(codePoint: Int): Boolean {
            // Whitespace other than line and paragraph separators and line feed.
            return isWhitespaceOrNbsp(codePoint) &&
                Character.getType(codePoint) != Character.LINE_SEPARATOR.toInt() &&
                Character.getType(codePoint) != Character.PARAGRAPH_SEPARATOR.toInt() &&
                codePoint != 10
        }

        public fun isWhitespaceOrNbsp(codePoint: Int): Boolean {
            // 160 is the non-breaking space.
            return Character.isWhitespace(codePoint) || codePoint == 160
        }

        /**
         * Symbols such as + or $ fall outside these seven categories and give false.
         */
        public fun isPunctuation(codePoint: Int): Boolean {
            // Unicode standard punctuations
            val type = Character.getType(codePoint)
            return type == Character.START_PUNCTUATION.toInt() ||
                type == Character.END_PUNCTUATION.toInt() ||
                type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
                type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
                type == Character.OTHER_PUNCTUATION.toInt() ||
                type == Character.DASH_PUNCTUATION.toInt() ||
                type == Character.CONNECTOR_PUNCTUATION.toInt()
        }

        /**
         * Packs x into the upper and y into the lower 32 bits as raw float bits, the layout
         * findLineIndex unpacks. The mask keeps a negative y's sign-extended bits from spreading
         * into x.
         */
        public fun packPoint(point: PointF): Long {
            return (point.x.toRawBits().toLong() shl 32) or
                (point.y.toRawBits().toLong() and 0xFFFFFFFFL)
        }
    }
}
