/*
 * Bundles several unrelated helpers on one byte-tagged class: a serializer that reads and writes
 * session configs as encoded text, builders that grow leaf and chain tree nodes, a byte-range
 * copier, display and safe-bounds measurement for an Activity, two UI functions that draw a text
 * field and its container, and a scheduler for the auto-clear background job. Each instance keeps
 * only its immutable tag, and only toString reads it. The companion holds the shared tagged
 * instances, the About-window intent helpers, and a color resolver that caches its result on the
 * scheme it is given. The two UI functions must pair every composer group they open with a
 * matching end call before returning.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.view.WindowManager
import com.lorsaza.gphone.acc.main.AutoClearWorker
import com.lorsaza.gphone.acc.pref.PrefsWnd
import com.lorsaza.gphone.acc.wnd.AboutWnd
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler
import java.io.FileInputStream
import java.lang.reflect.InvocationTargetException
import java.util.Calendar
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * The tag is fixed at construction and is only consulted by toString, so every instance behaves
 * the same in all the overridden methods shown here.
 */
class ValuePolicy(@JvmField val tag: Byte) : DataSerializer, CompletionCallback, EqualityPolicy, ByteCopier,
    NodeBuilder, NodeFactory, MergedCallback, MergedProvider, MergedHandler {
    /**
     * Returns the one shared EMPTY_CONFIG instance, whose five fields are all null, rather than a
     * fresh object.
     */
    override fun getDefaultValue(): Any? = EMPTY_CONFIG

    /**
     * Reads the whole stream into bytes, turns them into a string and decodes it with the
     * SessionConfigs serializer; any failure from reading, decoding or the cast is rethrown as a
     * StorageException that keeps the cause.
     */
    override fun readFrom(stream: FileInputStream): Any? {
        try {
            val jo = SessionConfigs.serializer()
            return AppUtils4.DEFAULT.decode(
                jo,
                StringUtils.fromBytes(StreamUtils.readBytes(stream))
            ) as SessionConfigs
        } catch (e: Exception) {
            throw StorageException("Cannot parse session configs", e)
        }
    }

    /**
     * Only tag 9, the value used by NEVER_EQUAL_POLICY in the companion, gets a readable name;
     * every other tag falls back to the default Object text.
     */
    override fun toString() = when(tag) {
        9.toByte() -> "NeverEqualPolicy"
        else -> super.toString()
    }

    /**
     * The value must be a SessionConfigs or the cast throws; the encoded text is written as bytes
     * in AppCharsets.DEFAULT, so readFrom only round-trips it while StringUtils.fromBytes decodes
     * with the same charset.
     */
    override fun writeTo(value: Any?, output: FileStreamWrapper) {
        val jo = value as SessionConfigs
        val jd = SessionConfigs.serializer()
        output.write(AppUtils4.DEFAULT.encode(jd, jo).toByteArray(AppCharsets.DEFAULT))
    }

    /**
     * Intentionally does nothing for this type; callers may invoke it without any effect on the
     * scope or node.
     */
    override fun prepare(scope: BuilderScope, node: TreeNode, value: Any?) {

    }

    /**
     * getRealSize reports the full physical display, including areas taken by system bars, so the
     * returned rect always starts at the origin and spans the whole screen.
     */
    override fun getDisplaySize(context: Activity): Rect {
        val ipoint = Point()
        val idisplay = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        idisplay.getRealSize(ipoint)
        return Rect(0, 0, ipoint.x, ipoint.y)
    }

    /**
     * The node must be a LeafNode and a non-null next must also be a LeafNode, otherwise the casts
     * throw. With no next the leaf is copied into a new LeafNode with the same index and value;
     * otherwise a ChainNode links the leaf's value and index in front of next. Note that LeafNode
     * takes (index, value) while ChainNode takes (value, index, next).
     */
    @Suppress("UNCHECKED_CAST")
    override fun merge(scope: BuilderScope, node: TreeNode, next: TreeNode?): TreeNode {
        val leaf = node as LeafNode
        val mutable = leaf.value
        val stateObject = leaf.index
        if (next == null) {
            return LeafNode(stateObject, mutable)
        }
        return ChainNode(mutable, stateObject, next as LeafNode)
    }

    /**
     * Reports every pair as different, even the same object twice, so any value written through
     * this policy always counts as a change, whatever the tag.
     */
    override fun areEqual(first: Any?, second: Any?) = false

    /**
     * Builds a chain by prepending: with no existing node it starts a LeafNode; otherwise it wraps
     * the old node. For example, createChild(a, 0, null) then createChild(b, 1, thatLeaf) yields
     * ChainNode(b, 1, LeafNode(0, a)).
     */
    override fun createChild(scope: BuilderScope, value: Any?, index: Int, node: TreeNode?): TreeNode {
        @Suppress("UNCHECKED_CAST")
        val leaf = node as LeafNode?
        if (leaf == null) {
            return LeafNode(index, value)
        }
        return ChainNode(value, index, leaf)
    }

    /**
     * Returns a new array holding bytes[offset until offset+length]; a length of zero gives an
     * empty array, and a negative value or a range past the end of bytes makes arraycopy throw.
     */
    override fun copyBytes(bytes: ByteArray, offset: Int, length: Int): ByteArray {
        val newBytes = ByteArray(length)
        System.arraycopy(bytes, offset, newBytes, 0, length)
        return newBytes
    }

    /**
     * Draws an outlined text field whose text is held in a remembered InputValue. The changed
     * argument carries per-parameter state slots from the caller; each parameter owns a slot in
     * which the lower set bit means "unchanged" and the next bit means "changed" (for text, 2
     * versus 4), and bit 0 asks for a forced run. Slots the caller left empty are filled in by
     * asking the composer.
     */
    fun textField(
        text: String,
        modifier: UiModifier,
        enabled: Boolean,
        singleLine: Boolean,
        transform: TextTransform,
        interactions: InteractionTracker,
        label: ComposableBlock?,
        shape: OutlineShape,
        colors: InputFieldColors,
        padding: ContentPadding?,
        container: ComposableBlock?,
        composer: UiComposer,
        changed: Int) {
        // The restart group opened here is closed by endRestartGroup near the end on every path,
        // skip branch included.
        composer.startRestartGroup(1806980801)
        // Bit flags telling which parameters changed since the last composition
        var dirty: Int
        // For example, with changed = 0 and a new text value, composer.changed returns true and
        // dirty becomes 4; if the caller already set the text slot, its bits are kept as given.
        // ORing changed here also carries bit 0 into dirty.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(text)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedFlag(enabled)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedFlag(singleLine)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(transform)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.changed(interactions)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            // Arguments fixed at false or null are still passed through the composer so that their
            // slots hold a state like the others.
            dirty = dirty or (if (composer.changedFlag(false)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.changedInstance(null)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(label)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(null)) 536870912 else 268435456)
        }
        // Second state word for the later parameters; the constant bits are always set, and the
        // shape and colors slots are computed from the composer. The colors test is written
        // inverted but gives 131072 when changed and 65536 when not, like the other slots.
        val dirty1 = 0x6000000 or (if (composer.changedInstance(null)) 4 else 2) or
                (if (composer.changedInstance(null)) 32 else 16) or
                (if (composer.changedInstance(null)) 256 else 128) or
                (if (composer.changedInstance(null)) 2048 else 1024) or
                (if (composer.changed(shape)) 16384 else 8192) or
                (if (!composer.changed(colors)) 65536 else 131072) or
                0xc80000
        val resultPadding: ContentPadding?
        val resultContainer: ComposableBlock?
        if (composer.shouldRun(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 0x2492493) != 38347922)) {
            composer.startDefaults()
            val dirtyMasked: Int
            // When the caller forces a run and the stored defaults are still valid, the caller's
            // padding and container are reused; otherwise padding falls back to 16 on every side
            // and the container becomes a remembered block built from enabled, interactions,
            // colors and shape.
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                // Both branches clear the same three bits of the second word before they are
                // shifted into the render call.
                dirtyMasked = dirty1 and 0x380000.inv()
                resultPadding = padding
                resultContainer = container
            } else {
                resultPadding = ContentPadding(16.0f, 16.0f, 16.0f, 16.0f)
                dirtyMasked = dirty1 and 0x380000.inv()
                resultContainer = LambdaMemo.remember(417908150, ContainerContent(enabled, interactions, colors, shape), composer)
            }
            composer.endDefaults()
            // Set when the text slot reports "changed" (4) or the transform slot reports "changed"
            // (16384), so a new text or transform replaces the remembered value, while other
            // recompositions keep it.
            val invalid = (if ((dirty and 0xe) == 4) 1 else 0) or (if ((dirty and 0xe000) != 16384) 0 else 1)
            var value = composer.rememberedValue()
            // EMPTY means nothing has been remembered yet, so the first composition always builds
            // the value; the new InputValue starts with a zero selection span.
            if (invalid != 0 || value === ComposerSentinel.EMPTY) {
                val styled = StyledText(text)
                val newValue = InputValue(styled, TextSpan.ZERO)
                composer.updateRememberedValue(newValue)
                value = newValue
            }
            // The text shown comes from the remembered value, not directly from the text argument;
            // the two only match after an invalidation has rebuilt it.
            val currentText = (value as InputValue).styledText.text
            val options = InputOptions()
            // Opens and immediately closes an empty replace group, which keeps the group structure
            // the same on every run.
            composer.startReplaceGroup(-1353189719)
            composer.endGroup(false)
            // The shifts move each slot of this function's state words to the position
            // TextFieldLayout.render uses for the same argument; for example, dirty and 0x70
            // passes the modifier slot through unshifted because modifier is the second argument
            // in both calls.
            val shifted = dirty shr 12
            val shiftedDefaults = dirtyMasked shl 18
            TextFieldLayout.render(
                currentText, modifier, options, null, label, singleLine, enabled, interactions,
                resultPadding, colors, resultContainer, composer,
                (dirty and 0x70) or (shifted and 0xe000) or (shifted and 0x70000) or
                        (shiftedDefaults and 0x380000) or (shiftedDefaults and 0x1c00000) or
                        (shiftedDefaults and 0xe000000) or (shiftedDefaults and 0x70000000),
                ((dirty shr 9) and 0xe) or ((dirty shr 3) and 0x70) or (shifted and 0x380) or
                        ((dirty shr 6) and 0x1c00) or (dirtyMasked and 0x70000) or 0x180000)
        } else {
            // Nothing changed, so the composer skips the body and the restart block keeps the
            // caller's own padding and container.
            composer.skipToGroupEnd()
            resultPadding = padding
            resultContainer = container
        }
        // A non-null scope means this call can be recomposed on its own; the stored block captures
        // the resolved padding and container together with the original changed bits so that a
        // restart replays the same call.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = TextFieldRestart(this, text, modifier, enabled, singleLine, transform, interactions,
                label, shape, colors, resultPadding, resultContainer, changed)
        }
    }

    /**
     * Draws the field's background: a box filled with the shape in an animated container color
     * chosen from enabled and focus state, with an indicator line added after it. It follows the
     * same restart-group and state-slot scheme as textField.
     */
    fun textFieldContainer(
        enabled: Boolean,
        interactions: InteractionTracker,
        modifier: LayoutModifier,
        colors: InputFieldColors,
        shape: OutlineShape,
        composer: UiComposer,
        changed: Int) {
        composer.startRestartGroup(-818661242)
        // The caller's changed bits are ORed with the composer's answers for every slot, including
        // the constant false.
        val dirty = changed or (if (composer.changedFlag(enabled)) 4 else 2) or
                (if (composer.changedFlag(false)) 32 else 16) or
                (if (composer.changed(interactions)) 256 else 128) or
                (if (composer.changed(colors)) 16384 else 8192) or
                (if (composer.changed(shape)) 131072 else 65536)
        // Same skip test as in textField: the body runs on bit 0 or when any slot's checked bit
        // leaves the all-unchanged pattern.
        if (composer.shouldRun(dirty and 1, (0x2492493 and dirty) != 38347922)) {
            composer.startDefaults()
            // The default group is opened and closed even though this function has no defaults to
            // compute, keeping the group structure identical across runs.
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            // The interactions slot occupies bits 7 and 8, so shifting by 6 and masking with 0xe
            // moves it to the first slot position the focus collector expects; for example, a
            // changed slot value of 256 becomes 4.
            val focused = FocusState.collectFocused(interactions, composer, (dirty shr 6) and 0xe).value as Boolean
            // Container color follows the enabled and focus state
            val animated = ColorAnimation.animate(
                if (!enabled) colors.disabledContainerColor
                else if (focused) colors.focusedContainerColor
                else colors.unfocusedContainerColor,
                MotionSpecs.fromToken(4, composer), composer, 0)
            // The background gets a supplier wrapping a property reference to the animated
            // holder's value rather than a fixed color.
            val colorRef = PropertyRef(animated, ValueHolder::class.java, "value", "getValue()Ljava/lang/Object;", 0, 2.toByte())
            val colorSupplier = ValueSupplier(colorRef)
            BoxLayout.layout(
                Modifiers.drawBehind(modifier, ShapeBackground(shape, colorSupplier, 17.toByte()))
                    .then(IndicatorLine(enabled, interactions, colors, shape)),
                composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ContainerRestart(this, enabled, interactions, modifier, colors, shape, changed)
        }
    }

    /**
     * Each call returns a new HashBuilderScope over the given map and index.
     */
    override fun createNode(map: HashMapBase, index: Int): BuilderScope = HashBuilderScope(
        map, index)

    /**
     * Finds the window area the app may draw in. It reads the hidden windowConfiguration field by
     * reflection and takes getBounds in multi-window mode and getAppBounds otherwise. It then
     * widens the rect over the navigation bar and display-cutout insets when an edge lines up
     * exactly with them.
     */
    override fun getSafeBounds(context: Activity): Rect {
        val rect = Rect()
        val iiConfiguration = context.resources.configuration
        try {
            val windowConfiguration = Configuration::class.java.getDeclaredField(
                "windowConfiguration").apply{isAccessible = true}[iiConfiguration]
            if (context.isInMultiWindowMode) {
                windowConfiguration.javaClass.getDeclaredMethod(
                    "getBounds").invoke(windowConfiguration).let { rect.set(it as Rect) }
            } else {
                windowConfiguration.javaClass.getDeclaredMethod(
                    "getAppBounds").invoke(windowConfiguration).let { rect.set(it as Rect) }
            }
        } catch (ex: Exception) {
            // Only these four reflection failures fall back to the display's rect size; any other
            // exception is rethrown. The non-short-circuit or still evaluates all four checks,
            // which does not change the result.
            if ((ex is NoSuchFieldException) or
                (ex is NoSuchMethodException) or
                (ex is IllegalAccessException) or
                (ex is InvocationTargetException)) {
                context.windowManager.defaultDisplay.getRectSize(rect)
            } else {
                throw ex
            }
        }

        val idisplay = context.windowManager.defaultDisplay
        val ipoint = Point()
        idisplay.getRealSize(ipoint)
        if (!context.isInMultiWindowMode) {
            val res = context.resources
            // navigation_bar_height is a public Android system dimension; when the lookup fails,
            // getIdentifier returns 0 and the bar height is taken as 0.
            val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
            val nbHeight = if (id > 0)
                res.getDimensionPixelSize(id) else 0
            // Example: a real size of 1080x2400, an app-bounds bottom of 2268 and a bar height of
            // 132 give 2268 + 132 = 2400, so the bottom is extended to 2400. The right-edge case
            // covers a bar beside the app, and the left case resets a left edge that equals the
            // bar height.
            if (rect.bottom + nbHeight == ipoint.y) {
                rect.bottom += nbHeight
            } else if (rect.right + nbHeight == ipoint.x) {
                rect.right += nbHeight
            } else if (rect.left == nbHeight) {
                rect.left = 0
            }
        }
        // Cutout insets are only undone while the rect is still smaller than the real size and the
        // window is not in multi-window mode. Each edge is moved only when its gap equals the
        // matching safe inset exactly; for example, a top of 80 with a top inset of 80 becomes 0.
        if (rect.width() < ipoint.x || rect.height() < ipoint.y) {
            if (!context.isInMultiWindowMode) {
                val cutout = PowerUtils.getCutout(idisplay)
                if (cutout != null) {
                    if (rect.left == PowerUtils.getSafeInsetLeft(cutout))
                        rect.left = 0
                    if (ipoint.x - rect.right == PowerUtils.getSafeInsetRight(cutout))
                        rect.right += PowerUtils.getSafeInsetRight(cutout)
                    if (rect.top == PowerUtils.getSafeInsetTop(cutout))
                        rect.top = 0
                    if (ipoint.y - rect.bottom == PowerUtils.getSafeInsetBottom(cutout))
                        rect.bottom += PowerUtils.getSafeInsetBottom(cutout)
                }
            }
        }
        return rect
    }

    /**
     * Keeps one unique work item named AutoClearWorker in step with the preferences. A positive
     * interval computes the next run time and enqueues work unless the existing work already
     * carries the same time and type; an interval of zero or less cancels any existing work.
     */
    suspend fun scheduleAutoClear(context: Context, forceUpdate: Boolean) {
        val manager = WorkScheduler.getManager(context)
        val snapshot = WorkScheduler.findWork(manager, "AutoClearWorker")
        val prefKey = PrefsWnd.PREF_KEY
        val intervalHours = AutoClearPrefs.getIntervalHours()
        if (intervalHours > 0) {
            val currentTimeMillis = System.currentTimeMillis()
            var lastTime = AutoClearPrefs.getLastClearTime()
            // A stored time of 0 means no clear has been recorded yet, so the current time is
            // saved and used as the starting point.
            if (lastTime == 0L) {
                val handler: NativeSharedPreferencesHandler = PrefStore.handler
                PrefStore.putLong(currentTimeMillis, "last_auto_clear_time")
                lastTime = currentTimeMillis
            }
            var nextTime: Long
            val workType: Int
            // Example: with a 48-hour interval, a clear hour of 3 and a last clear at 10:00, the
            // calendar starts at 03:00 on that day and adds 48 hours until the result is no
            // earlier than now.
            if (intervalHours % 24 == 0) {
                // Whole days: run at the configured hour of day
                val hour = AutoClearPrefs.getClearHour()
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = lastTime
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                nextTime = calendar.timeInMillis
                while (nextTime < currentTimeMillis) {
                    calendar.add(Calendar.HOUR_OF_DAY, intervalHours)
                    nextTime = calendar.timeInMillis
                }
                workType = 4
            } else {
                // Example: 6 hours gives 21,600,000 ms. If last time plus the interval has already
                // passed, the current time is stored as the last clear and the next run is set to
                // now plus 6 hours, so nextTime is never before now.
                val interval = intervalHours * 3600000L
                nextTime = lastTime + interval
                if (nextTime < currentTimeMillis) {
                    val handler: NativeSharedPreferencesHandler = PrefStore.handler
                    PrefStore.putLong(currentTimeMillis, "last_auto_clear_time")
                    nextTime = currentTimeMillis + interval
                }
                workType = 1
            }
            if (snapshot != null) {
                val tags = snapshot.tags
                // The scheduling info is stored as JSON in a tag prefixed with ":ind:"
                var info: JSONObject? = null
                try {
                    for (tag in tags) {
                        if (StringUtils.startsWith(tag, ":ind:", false)) {
                            // The prefix ":ind:" is 5 characters long, so substring(5) leaves just
                            // the JSON; only the first matching tag is read.
                            info = JSONObject(tag.substring(5))
                            break
                        }
                    }
                } catch (e: Throwable) {
                    // malformed tag: fall back to empty info
                }
                // A missing tag or unparseable JSON leaves info null, and the empty object then
                // supplies the defaults of 0 for nt and 1 for lt.
                if (info == null) {
                    info = JSONObject()
                }
                val scheduledTime = info.optLong("nt", 0L)
                val scheduledType = info.optInt("lt", 1)
                // Existing work within one minute of the computed time and with the same type is
                // left alone, so repeated calls do not replace it.
                if (Math.abs(nextTime - scheduledTime) < 60000L && scheduledType == workType) {
                    return
                }
            }
            val message = "AutoClearWorker schedule work ${workType}h"
            // The log write is serialized on the AppLog class lock.
            synchronized(AppLog::class.java) {
                LogWriter.write(context, message, nextTime)
            }
            // The input data carries the next time under "nt" and the work type under "lt";
            // DataBuilder.put takes the value first and the key second.
            val entries = arrayOf(KeyValue("nt", nextTime), KeyValue("lt", workType))
            val dataBuilder = DataBuilder(10)
            for (entry in entries) {
                val key = entry.first as String
                dataBuilder.put(entry.second, key)
            }
            val inputData = dataBuilder.build()
            // Both branches above keep nextTime at or after currentTimeMillis, so the initial
            // delay is never negative.
            val requestBuilder = WorkRequestBuilder(AutoClearWorker::class.java)
                .addTag("AutoClearWorker")
                .addTag(IndexTag.fromData(inputData))
                .setInitialDelay(nextTime - currentTimeMillis, TimeUnit.MILLISECONDS)
                .setInputData(inputData)
            val network = NetworkSpec(null)
            val contentUris = CollectionUtils.toSet(LinkedHashSet<Any>())
            // forceUpdate only chooses which existing-work policy value, 1 or 4, is passed to
            // enqueueUnique; the request itself is the same either way.
            WorkScheduler.enqueueUnique(manager, "AutoClearWorker", if (forceUpdate) 1 else 4,
                requestBuilder.setConstraints(WorkConstraints(network, 1, false, false, false, false, -1L, -1L, contentUris))
                    .applyDefaults()
                    .build())
            return
        }
        // With the option off, work is cancelled only if some was found; if none exists, the
        // method does nothing.
        if (snapshot != null) {
            AppLog.log(context, "AutoClearWorker cancel work as option is unchecked")
            WorkScheduler.cancelUnique(manager, "AutoClearWorker")
            return
        }
    }

    /**
     * Shared instances that differ only by tag or constructor value; among the ValuePolicy
     * instances, only tag 9 changes visible behaviour here, through toString.
     */
    companion object {
        @JvmField val SESSION_POLICY = ValuePolicy(1)
        @JvmField val SNAPSHOT_POLICY = ValuePolicy(2)
        @JvmField val STRUCTURAL_POLICY = ValuePolicy(3)
        @JvmField val HANDLER_TAG_18 = TaggedHandler(18)
        @JvmField val HANDLER_TAG_19 = TaggedHandler(19)
        @JvmField val HANDLER_TAG_20 = TaggedHandler(20)
        @JvmField val HANDLER_TAG_21 = TaggedHandler(21)
        @JvmField val ACTION_TAG_19 = TaggedAction(19)
        @JvmField val INSTANCE_TAG_4 = ValuePolicy(4)
        @JvmField val INSTANCE_TAG_5 = ValuePolicy(5)
        /**
         * All four coordinates are NaN, so any comparison against this rect is false.
         */
        @JvmField val UNSPECIFIED_RECT = FloatRect(Float.NaN, Float.NaN, Float.NaN, Float.NaN)
        @JvmField val INSTANCE_TAG_7 = ValuePolicy(7)
        @JvmField val INSTANCE_TAG_8 = ValuePolicy(8)
        @JvmField val NEVER_EQUAL_POLICY = ValuePolicy(9)
        @JvmField val INSTANCE_TAG_10 = ValuePolicy(10)
        @JvmField val INSTANCE_TAG_11 = ValuePolicy(11)
        @JvmField val INSTANCE_TAG_12 = ValuePolicy(12)
        @JvmField val EMPTY_CONFIG = SessionConfigs(null, null, null, null, null)
        @JvmField val INSTANCE_TAG_13 = ValuePolicy(13)
        @JvmField val TRANSFORM_TAG_29 = TextTransform(29)
        @JvmField val INSTANCE_TAG_15 = ValuePolicy(15)
        @JvmField val INSTANCE_TAG_16 = ValuePolicy(16)
        @JvmField val INSTANCE_TAG_17 = ValuePolicy(17)
        @JvmField val INSTANCE_TAG_18 = ValuePolicy(18)
        @JvmField val INSTANCE_TAG_19 = ValuePolicy(19)
        @JvmField val INSTANCE_TAG_20 = ValuePolicy(20)
        @JvmField val INSTANCE_TAG_21 = ValuePolicy(21)
        @JvmField val INSTANCE_TAG_22 = ValuePolicy(22)
        @JvmField val INSTANCE_TAG_23 = ValuePolicy(23)

        @JvmStatic
        fun createAboutIntent(ctx: Activity, fromSection: Int): Intent = Intent(ctx, AboutWnd::class.java).apply {
            putExtra(AboutWnd.EXTRA_CALLER, ComponentName(ctx, ctx.javaClass))
            if (fromSection != 0)
                putExtra("sp", fromSection)
        }

        @JvmStatic
        fun startAboutWnd(ctx: Activity) {
            // A negative request code means Android delivers no result back to the calling
            // Activity.
            ctx.startActivityForResult(createAboutIntent(ctx, 0), -1)
        }

        // Colors are cached on the scheme and rebuilt only when the selection colors change
        @JvmStatic
        fun resolveColors(scheme: AppColorScheme, selectionColors: SelectionColors): InputFieldColors {
            // The cache lives on the scheme object, so each scheme keeps its own colors and a
            // change of selection colors overwrites the cached entry.
            val state = scheme.cachedInputFieldColors
            if (state != null) {
                if (ObjectUtils.areEqual(state.selectionColors, selectionColors)) {
                    return state
                }
                // Copies every cached color unchanged and swaps in only the new selection colors.
                val updated = state.copy(
                    state.focusedTextColor, state.unfocusedTextColor, state.disabledTextColor, state.errorTextColor,
                    state.focusedContainerColor, state.unfocusedContainerColor, state.disabledContainerColor,
                    state.errorContainerColor, state.cursorColor, state.errorCursorColor, selectionColors,
                    state.focusedIndicatorColor, state.unfocusedIndicatorColor, state.disabledIndicatorColor,
                    state.errorIndicatorColor, state.focusedLeadingIconColor, state.unfocusedLeadingIconColor,
                    state.disabledLeadingIconColor, state.errorLeadingIconColor, state.focusedTrailingIconColor,
                    state.unfocusedTrailingIconColor, state.disabledTrailingIconColor, state.errorTrailingIconColor,
                    state.focusedLabelColor, state.unfocusedLabelColor, state.disabledLabelColor,
                    state.errorLabelColor, state.focusedPlaceholderColor, state.unfocusedPlaceholderColor,
                    state.disabledPlaceholderColor, state.errorPlaceholderColor, state.focusedSupportingTextColor,
                    state.unfocusedSupportingTextColor, state.disabledSupportingTextColor,
                    state.errorSupportingTextColor, state.focusedPrefixColor, state.unfocusedPrefixColor,
                    state.disabledPrefixColor, state.errorPrefixColor, state.focusedSuffixColor,
                    state.unfocusedSuffixColor, state.disabledSuffixColor, state.errorSuffixColor)
                scheme.cachedInputFieldColors = updated
                return updated
            }
            // Built only on the first call for a scheme; the disabled entries use the base tokens
            // at 0.38 alpha, and the result is stored so later calls return or copy it.
            val created = InputFieldColors(
                SchemeColors.fromToken(scheme, 17), SchemeColors.fromToken(scheme, 17),
                ColorAlpha.withAlpha(0.38f, SchemeColors.fromToken(scheme, 17)), SchemeColors.fromToken(scheme, 17),
                SchemeColors.fromToken(scheme, 38), SchemeColors.fromToken(scheme, 38),
                SchemeColors.fromToken(scheme, 38), SchemeColors.fromToken(scheme, 38),
                SchemeColors.fromToken(scheme, 25), SchemeColors.fromToken(scheme, 1),
                selectionColors,
                SchemeColors.fromToken(scheme, 25), SchemeColors.fromToken(scheme, 18),
                ColorAlpha.withAlpha(0.38f, SchemeColors.fromToken(scheme, 17)), SchemeColors.fromToken(scheme, 1),
                SchemeColors.fromToken(scheme, 18), SchemeColors.fromToken(scheme, 18),
                ColorAlpha.withAlpha(0.38f, SchemeColors.fromToken(scheme, 17)), SchemeColors.fromToken(scheme, 18),
                SchemeColors.fromToken(scheme, 18), SchemeColors.fromToken(scheme, 18),
                ColorAlpha.withAlpha(0.38f, SchemeColors.fromToken(scheme, 17)), SchemeColors.fromToken(scheme, 1),
                SchemeColors.fromToken(scheme, 25), SchemeColors.fromToken(scheme, 18),
                ColorAlpha.withAlpha(0.38f, SchemeColors.fromToken(scheme, 17)), SchemeColors.fromToken(scheme, 1),
                SchemeColors.fromToken(scheme, 18), SchemeColors.fromToken(scheme, 18),
                ColorAlpha.withAlpha(0.38f, SchemeColors.fromToken(scheme, 17)), SchemeColors.fromToken(scheme, 18),
                SchemeColors.fromToken(scheme, 18), SchemeColors.fromToken(scheme, 18),
                ColorAlpha.withAlpha(0.38f, SchemeColors.fromToken(scheme, 17)), SchemeColors.fromToken(scheme, 1),
                SchemeColors.fromToken(scheme, 18), SchemeColors.fromToken(scheme, 18),
                ColorAlpha.withAlpha(0.38f, SchemeColors.fromToken(scheme, 18)), SchemeColors.fromToken(scheme, 18),
                SchemeColors.fromToken(scheme, 18), SchemeColors.fromToken(scheme, 18),
                ColorAlpha.withAlpha(0.38f, SchemeColors.fromToken(scheme, 18)), SchemeColors.fromToken(scheme, 18))
            scheme.cachedInputFieldColors = created
            return created
        }
    }

}
