/*
 * Collects unrelated static helpers in one object. The Compose bodies provide composition locals,
 * lay out an image node, host a scrolling list and register a back handler. The other helpers
 * build ad-info JSON, check index arguments, check and read SQLite schemas, guard fragment
 * commits, forward logging to one of two trackers, schedule a work request and read a preference
 * state. Each Compose function follows the same protocol: open a restart group, fold per-parameter
 * change bits into a dirty mask, run or skip the body, then attach a restart lambda holding the
 * arguments so the runtime can call it again. The logging methods share the volatile sdkInstance
 * and testSdkInstance fields and forward only once isSdkInitialized holds; most other helpers keep
 * no state.
 */
package unnamed

import dramerex.it0
import dramerex.l2
import dramerex.q21
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.CompositionLocal
import androidx.fragment.app.FragmentActivity
import com.lorsaza.gphone.acc.main.CacheCheckerWorker
import com.lorsaza.gphone.acc.pref.PrefsWnd
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd
import com.google.android.material.appbar.MaterialToolbar
import java.io.File
import java.util.Collections
import java.util.LinkedHashSet
import java.util.regex.Pattern
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

object SharedHelpers {

    /**
     * Tracker used by the log methods in test mode. It is volatile, so a write on one thread is
     * seen by readers on other threads without locking.
     */
    @Volatile
    @JvmField
    var sdkInstance: Tracker? = null

    @JvmField
    var sdkConfig: SdkConfig? = null

    @JvmField
    var cacheConfig: CacheConfig? = null

    /**
     * Second tracker. Outside test mode, isSdkInitialized accepts the state only when this field
     * is set, and the log methods then route to it.
     */
    @Volatile
    @JvmField
    var testSdkInstance: Tracker? = null

    /**
     * Index k from 1 to 6 holds 1000 to the power k, so index 3 is 1,000,000,000; index 0 repeats
     * 1000. The last entry, 10^18, still fits in a Long, whose maximum is about 9.22 × 10^18.
     */
    @JvmField
    val DECIMAL_UNITS = longArrayOf(1000L, 1000L, 1000000L, 1000000000L, 1000000000000L, 1000000000000000L,
        1000000000000000000L)

    /**
     * Same layout with powers of 1024: index k holds 2^(10k) for k from 1 to 6, so index 2 is
     * 1,048,576; index 0 repeats 1024. 2^60 is the last power of 1024 below Long's limit of 2^63 −
     * 1.
     */
    @JvmField
    val BINARY_UNITS = longArrayOf(1024L, 1024L, 1048576L, 1073741824L, 1099511627776L, 1125899906842624L,
        1152921504606846976L)

    /**
     * One shared zero-length array, so code that needs an empty trace can reuse it instead of
     * allocating a new one.
     */
    @JvmField
    val EMPTY_STACK_TRACE = arrayOf<StackTraceElement>()

    @JvmField
    val defaultFunction = SharedFunction(11.toByte())

    @JvmField
    val defaultOperation = SharedOperation(1.toByte())

    /**
     * Builds a new pair of 1.0 factors on every call rather than handing out one shared instance.
     */
    @JvmStatic
    fun defaultScale(): ScalePair = ScalePair(1.0f, 1.0f)

    /**
     * Provides one composition local to content. It derives the new value holder from the provided
     * value and the holder remembered on the last pass, builds or reuses the locals map, and
     * records a provider update when the map differs, so readers of the local further down are
     * invalidated.
     */
    @JvmStatic
    fun provideValue(provided: ProvidedLocal, content: ComposableBlock, composer: UiComposer, changed: Int) {
        // The restart group lets the runtime rerun just this call; the endRestartGroup at the end
        // installs the lambda that does so.
        composer.startRestartGroup(-149765515)
        val invalidStack = composer.providersInvalidStack
        var providers = composer.currentCompositionLocalScope()
        composer.startGroup(201, GroupKeys.provider)
        val remembered = composer.rememberedValue()
        // EMPTY marks a slot that was never written, which is the first composition; there is then
        // no old holder to compare with.
        val oldState = if (remembered == ComposerSentinels.EMPTY) null else remembered as ValueHolder?
        val local = provided.compositionLocal as CompositionLocal<*>
        val state = local.驂(provided, oldState)
        // The slot is written only when the holder changed, so an unchanged value leaves the slot
        // table alone.
        val unchanged = state == oldState
        if (!unchanged) {
            composer.updateRememberedValue(state)
        }
        val invalid: Boolean
        // While inserting there is no stored map to compare with, so the map is built directly and
        // the pass is never reported invalid.
        if (composer.inserting) {
            // A local that cannot override keeps the value an ancestor already provides.
            if (provided.canOverride || !providers.containsKey(local)) {
                providers = providers.putValue(local, state)
            }
            composer.providerUpdated = true
            invalid = false
        } else {
            val reader = composer.reader
            val current = reader.currentGroup
            // The map stored in the group's aux slot on the previous pass; it is compared by
            // identity further down to decide invalidation.
            val oldScope = reader.auxAt(reader.groups, current) as PersistentLocalMap
            // The previous map is kept when nothing changed during a skipping pass, or when a
            // non-overridable local is already present. Otherwise the new holder is added, which
            // yields a new map.
            if (composer.skipping() && unchanged || !provided.canOverride && providers.containsKey(local)) {
                if (unchanged && !composer.providersInvalid || !composer.providersInvalid) {
                    providers = oldScope
                }
            } else {
                providers = providers.putValue(local, state)
            }
            // This is an identity comparison: any rebuilt map differs from oldScope and so
            // invalidates. Reusing a group also forces invalidation.
            invalid = composer.reusing || oldScope !== providers
        }
        if (invalid && !composer.inserting) {
            composer.recordProviderUpdate(providers)
        }
        // The outer flag is saved on the stack before it is overwritten. The pop after content
        // restores the parent's value, so a nested provider does not leak its flag upward.
        invalidStack.push(if (composer.providersInvalid) 1 else 0)
        composer.providersInvalid = invalid
        composer.providerCache = providers
        // Opens the group that carries the locals map; content composed inside reads its locals
        // from this map.
        composer.start(202, 0, GroupKeys.compositionLocalMap, providers)
        // Shifts content's change bits from the second parameter slot into the first, the slot
        // content treats as its own. For example, changed 0x20 gives (0x20 shr 3) and 0xe = 4.
        content.invoke(composer, (changed shr 3) and 0xe)
        // The two ends close the map group (202) and then the provider group (201), the reverse of
        // the order in which they were opened.
        composer.end(false)
        composer.end(false)
        composer.providersInvalid = invalidStack.pop() != 0
        // Cleared so lookups made after this provider do not see its map.
        composer.providerCache = null
        // When a scope is returned, the restart lambda keeps the original arguments, changed
        // included, so a rerun repeats this exact call.
        composer.endRestartGroup()?.updateBlock = ProviderRestart(changed, provided, content, 2.toByte())
    }

    /**
     * Provides several locals at once. Values are resolved against the parent scope and merged
     * into a new map. The merged map and the resolved values are both stored in a group, so a
     * later pass can skip when the resolved values are equal.
     */
    @JvmStatic
    fun provideValues(values: Array<ProvidedLocal>, content: ComposableBody, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(415205898)
        val invalidStack = composer.providersInvalidStack
        val parentScope = composer.currentCompositionLocalScope()
        composer.startGroup(201, GroupKeys.provider)
        val inserting = composer.inserting
        val valuesKey = GroupKeys.providerValues
        val providers: PersistentLocalMap
        val invalid: Boolean
        if (inserting) {
            // On first composition there are no earlier values, so the empty map stands in as the
            // old set.
            val newValues = RuntimeHelpers.resolveProvidedValues(values, parentScope, PersistentLocalMap.EMPTY)
            val builder = LocalMapBuilder(parentScope)
            // The builder starts from the parent scope, so the result is the parent's entries
            // overlaid with newValues.
            builder.base = parentScope
            builder.putAll(newValues)
            providers = builder.build()
            // Group 204 holds two slots in a fixed order: slot 0 is the merged map and slot 1 is
            // the resolved values. The reads on recomposition fetch them by these positions, so
            // the order must not change.
            composer.startGroup(204, valuesKey)
            composer.nextSlot()
            composer.updateValue(providers)
            composer.nextSlot()
            composer.updateValue(newValues)
            composer.end(false)
            composer.providerUpdated = true
            invalid = false
        } else {
            val reader = composer.reader
            val oldScope = reader.groupGet(reader.currentGroup, 0) as PersistentLocalMap
            val valuesReader = composer.reader
            val oldValues = valuesReader.groupGet(valuesReader.currentGroup, 1) as PersistentLocalMap
            // oldValues is passed so resolution can compare against, and reuse, the holders from
            // the previous pass.
            val newValues = RuntimeHelpers.resolveProvidedValues(values, parentScope, oldValues)
            // When skipping, not reusing and with equal resolved values, the whole group is
            // skipped. skipGroup returns the number of nodes it passed, and adding that to
            // nodeIndex keeps later node positions aligned.
            if (composer.skipping() && !composer.reusing && oldValues == newValues) {
                val nodeIndex = composer.nodeIndex
                composer.nodeIndex = composer.reader.skipGroup() + nodeIndex
                providers = oldScope
                invalid = false
            } else {
                val builder = LocalMapBuilder(parentScope)
                builder.base = parentScope
                builder.putAll(newValues)
                providers = builder.build()
                composer.startGroup(204, valuesKey)
                composer.nextSlot()
                composer.updateValue(providers)
                composer.nextSlot()
                composer.updateValue(newValues)
                composer.end(false)
                // Unlike provideValue, this uses structural equality, so rebuilding an equal map
                // does not invalidate.
                invalid = composer.reusing || providers != oldScope
            }
        }
        if (invalid && !composer.inserting) {
            composer.recordProviderUpdate(providers)
        }
        // Same save-and-restore of the parent's invalid flag as in provideValue.
        invalidStack.push(if (composer.providersInvalid) 1 else 0)
        composer.providersInvalid = invalid
        composer.providerCache = providers
        composer.start(202, 0, GroupKeys.compositionLocalMap, providers)
        content.invoke(composer, (changed shr 3) and 0xe)
        composer.end(false)
        composer.end(false)
        composer.providersInvalid = invalidStack.pop() != 0
        composer.providerCache = null
        composer.endRestartGroup()?.updateBlock = ProviderRestart(changed, values, content, 3.toByte())
    }

    /**
     * Emits one layout node painted with the painter. Only painter is compared; a constant mask
     * fills the other parameter slots, so whether the body runs depends on painter and on changed.
     */
    @JvmStatic
    fun renderIconButton(
        painter: ImagePainter,
        modifier: UiModifier,
        alignment: AlignmentSpec,
        contentScale: ScaleMode,
        alpha: Float,
        composer: UiComposer,
        changed: Int
    ) {
        composer.startRestartGroup(1142754848)
        val dirty = changed or (if (composer.changedInstance(painter)) 4 else 2) or 0x1b6c00
        var usedAlpha = alpha
        val usedAlignment: AlignmentSpec
        val usedScale: ScaleMode
        // Bit 0 of dirty forces the body to run. The second argument is true unless the masked
        // slots equal the fixed pattern. When both are false the group is skipped and the previous
        // node stays.
        if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
            // This path always uses centre alignment, fit scaling and alpha 1.0 rather than the
            // passed values, and the restart lambda receives these.
            usedAlignment = LayoutDefaults.CENTER
            composer.startReplaceGroup(1899381698)
            composer.end(false)
            val baseModifier = ModifierHelpers.finish(modifier.then(BaseModifiers.DEFAULT))
            usedScale = ScaleModes.FIT
            val paintedModifier = PainterModifiers.paint(baseModifier, painter, usedAlignment, usedScale, 1.0f, null, 2)
            // The measure policy is created on the first pass and read back from the slot
            // afterwards.
            var policy = composer.rememberedValue()
            if (policy === ComposerSentinels.EMPTY) {
                policy = MeasurePolicies.EMPTY
                composer.updateRememberedValue(policy)
            }
            val measurePolicy = policy as LayoutPolicy
            val keyHash = composer.compoundKeyHash.hashCode()
            val materialized = WindowUtils.materializeModifier(composer, paintedModifier)
            val localScope = composer.currentCompositionLocalScope()
            // Exactly one node is emitted between startReusableNode and end(true). It is created
            // while inserting; otherwise the existing node is used and only its properties are
            // written.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE)
            } else {
                composer.useNode()
            }
            // Properties are written in this order: measure policy, locals map, then after
            // prepareUpdate the materialized modifier and the compound key hash.
            NodeUpdates.set(NodeSetters.MEASURE_POLICY, composer, measurePolicy)
            NodeUpdates.set(NodeSetters.LOCAL_MAP, composer, localScope)
            NodeUpdates.prepareUpdate(composer)
            NodeUpdates.set(NodeSetters.MODIFIER, composer, materialized)
            NodeUpdates.set(NodeSetters.KEY_HASH, composer, keyHash)
            composer.end(true)
            usedAlpha = 1.0f
        } else {
            composer.skipToGroupEnd()
            usedAlignment = alignment
            usedScale = contentScale
        }
        // On the skipped path the caller's alignment and scale go into the restart lambda; on the
        // executed path the fixed ones do.
        composer.endRestartGroup()?.updateBlock =
            ImageRestart(painter, modifier, usedAlignment, usedScale, usedAlpha, changed)
    }

    /**
     * Resolves defaults for a scrolling list and forwards everything to ListLayouts.render. Each
     * bit of defaults marks a parameter whose default replaces the passed value: 2 state, 0x10
     * arrangement, 0x20 alignment, 0x40 fling, 0x80 user scroll, 0x100 overscroll and 0x200
     * prefetch. Bit 8 belongs to a slot that is fed the constant false.
     */
    @JvmStatic
    fun renderNavigationHost(
        modifier: UiModifier,
        state: ListScrollState,
        contentPadding: ContentPadding,
        arrangement: ItemArrangement,
        alignment: ItemAlignment,
        flingBehavior: FlingSpec,
        userScrollEnabled: Boolean,
        overscroll: OverscrollSpec,
        prefetchSpec: PrefetchSpec,
        content: Callback1,
        composer: UiComposer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(2015069739)
        // Compose change flags: each parameter takes a slot of bits in "dirty"
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        var listState = state
        // Bits the caller already set for a slot are kept. Otherwise the slot gets 32 when state
        // changed and 16 when it did not. A defaulted state is never compared, because its value
        // will be replaced.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((defaults and 2) == 0 && composer.changed(state)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(contentPadding)) 256 else 128)
        }
        // A defaulted slot gets both of its bits set without a comparison; in the other branch the
        // value compared is the constant false, not a parameter.
        if ((defaults and 8) != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedBoolean(false)) 2048 else 1024)
        }
        var usedArrangement = arrangement
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if ((defaults and 0x10) == 0 && composer.changed(arrangement)) 16384 else 8192)
        }
        val alignmentDefault = defaults and 0x20
        var usedAlignment = alignment
        if (alignmentDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(alignment)) 131072 else 65536)
        }
        var usedFling = flingBehavior
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if ((defaults and 0x40) == 0 && composer.changed(flingBehavior)) 1048576 else 524288)
        }
        val scrollDefault = defaults and 0x80
        var scrollEnabled = userScrollEnabled
        if (scrollDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composer.changedBoolean(userScrollEnabled)) 8388608 else 4194304)
        }
        var usedOverscroll = overscroll
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if ((defaults and 0x100) == 0 && composer.changed(overscroll)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if ((defaults and 0x200) == 0 && composer.changed(prefetchSpec)) 536870912 else 268435456)
        }
        // Second mask for the parameter beyond the first word; only content's slot is filled.
        val dirty1 = if ((changed1 and 6) == 0) {
            changed1 or (if (composer.changedInstance(content)) 4 else 2)
        } else {
            changed1
        }
        val usedPrefetch: PrefetchSpec
        // The body runs when bit 0 forces it, when the masked first word differs from the fixed
        // pattern, or when content's two low bits in dirty1 are not 2.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2)) {
            composer.startDefaults()
            // Bit 0 of changed together with valid defaults means the defaults were settled on an
            // earlier pass. Their group is skipped and the passed values are used, with the
            // defaulted slots cleared the same way as in the branch that computes them.
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                if ((defaults and 2) != 0) {
                    // A zeroed slot carries no change information. Downstream checks then fall
                    // back to asking the composer, as the prefetch default below does.
                    dirty = dirty and 0x70.inv()
                }
                if ((defaults and 0x10) != 0) {
                    dirty = dirty and 0xe000.inv()
                }
                if ((defaults and 0x40) != 0) {
                    dirty = dirty and 0x380000.inv()
                }
                if ((defaults and 0x100) != 0) {
                    dirty = dirty and 0xf1ffffff.toInt()
                }
                if ((defaults and 0x200) != 0) {
                    dirty = dirty and 0x8fffffff.toInt()
                }
                usedPrefetch = prefetchSpec
            } else {
                if ((defaults and 2) != 0) {
                    // The default state comes from ListStates.remember through the composer.
                    listState = ListStates.remember(composer)
                    dirty = dirty and 0x70.inv()
                }
                if ((defaults and 0x10) != 0) {
                    val defaultArrangement = Arrangements.TOP
                    dirty = dirty and 0xe000.inv()
                    usedArrangement = defaultArrangement
                }
                if (alignmentDefault != 0) {
                    usedAlignment = LayoutDefaults.START
                }
                if ((defaults and 0x40) != 0) {
                    usedFling = Factories.defaultFling(composer)
                    dirty = dirty and 0x380000.inv()
                }
                if (scrollDefault != 0) {
                    scrollEnabled = true
                }
                if ((defaults and 0x100) != 0) {
                    usedOverscroll = Overscrolls.remember(composer)
                    dirty = dirty and 0xf1ffffff.toInt()
                }
                if ((defaults and 0x200) != 0) {
                    // Decision traced from the state slot: 4 rebuilds at once because (4 and 6) ==
                    // 4; 2 reuses, because 2 xor 6 = 4 is not above 4; 0 asks composer.changed,
                    // because 0 xor 6 = 6 is above 4.
                    val stateFlags = ((dirty shr 3) and 0xe) or 0x30
                    val stateChanged = (((stateFlags and 0xe) xor 6) > 4 && composer.changed(listState)) ||
                        (stateFlags and 6) == 4
                    var remembered = composer.rememberedValue()
                    // The spec is rebuilt when the list state changed or on first composition, so
                    // it always wraps the current state.
                    if (stateChanged || remembered === ComposerSentinels.EMPTY) {
                        remembered = PrefetchSpec(StateLambdas(listState, 13.toByte()))
                        composer.updateRememberedValue(remembered)
                    }
                    usedPrefetch = remembered as PrefetchSpec
                    dirty = dirty and 0x8fffffff.toInt()
                } else {
                    usedPrefetch = prefetchSpec
                }
            }
            composer.endDefaults()
            // shifted moves every slot down three bits, and the masks move each slot to the
            // position ListLayouts.render uses for that argument. For example, (dirty shl 12) and
            // 0x70000000 carries bits 16..18 up to bits 28..30.
            val shifted = dirty shr 3
            ListLayouts.render(
                modifier, listState, contentPadding, usedFling, scrollEnabled, usedOverscroll, usedAlignment,
                usedArrangement, usedPrefetch, content, composer,
                ((dirty shl 12) and 0x70000000) or ((dirty and 0xe) or 0x6000 or (dirty and 0x70) or (dirty and 0x380) or
                    (dirty and 0x1c00) or (0x70000 and shifted) or (0x380000 and shifted) or (shifted and 0x1c00000)),
                ((dirty shr 12) and 0xe) or ((dirty shr 18) and 0x1c00) or ((dirty1 shl 12) and 0xe000)
            )
        } else {
            composer.skipToGroupEnd()
            usedPrefetch = prefetchSpec
        }
        // The restart lambda stores the resolved values next to the original changed and defaults
        // masks.
        composer.endRestartGroup()?.updateBlock = ListRestart(
            modifier, listState, contentPadding, usedArrangement, usedAlignment, usedFling, scrollEnabled,
            usedOverscroll, usedPrefetch, content, changed, changed1, defaults
        )
    }

    /**
     * Fills every optional argument with its default itself and builds the prefetch spec from the
     * state. It then calls renderNavigationHost with a defaults mask of 0, so the host resolves
     * nothing on its own.
     */
    @JvmStatic
    fun renderScaffold(
        modifier: UiModifier,
        state: ListScrollState,
        contentPadding: ContentPadding,
        arrangement: ItemArrangement,
        alignment: ItemAlignment,
        flingBehavior: FlingSpec,
        userScrollEnabled: Boolean,
        overscroll: OverscrollSpec,
        content: Callback1,
        composer: UiComposer,
        changed: Int
    ) {
        composer.startRestartGroup(53695811)
        // Only modifier, state and content are compared; the constant 0x2cb2d80 fixes the middle
        // slots.
        val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(state)) 32 else 16) or
            0x2cb2d80 or (if (composer.changedInstance(content)) 536870912 else 268435456)
        var scrollEnabled = userScrollEnabled
        val usedPadding: ContentPadding
        val usedArrangement: ItemArrangement
        val usedAlignment: ItemAlignment
        val usedFling: FlingSpec
        val usedOverscroll: OverscrollSpec
        if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
            composer.startDefaults()
            val defaultsDirty: Int
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                usedArrangement = arrangement
                usedAlignment = alignment
                usedFling = flingBehavior
                // Masking with 0xf1c71fff zeroes the slots of the parameters that defaults may
                // replace, and it does so in both branches.
                defaultsDirty = dirty and 0xf1c71fff.toInt()
                usedPadding = contentPadding
                usedOverscroll = overscroll
            } else {
                // The default padding is zero on every side.
                usedPadding = ContentPadding(0.0f, 0.0f, 0.0f, 0.0f)
                usedArrangement = Arrangements.TOP
                usedAlignment = LayoutDefaults.START
                usedFling = Factories.defaultFling(composer)
                usedOverscroll = Overscrolls.remember(composer)
                defaultsDirty = dirty and 0xf1c71fff.toInt()
                scrollEnabled = true
            }
            composer.endDefaults()
            // Same decision as the prefetch default in renderNavigationHost: state slot 4
            // rebuilds, 2 reuses and 0 asks the composer.
            val stateFlags = ((defaultsDirty shr 3) and 0xe) or 0x30
            val stateChanged = (((stateFlags and 0xe) xor 6) > 4 && composer.changed(state)) || (stateFlags and 6) == 4
            var remembered = composer.rememberedValue()
            if (stateChanged || remembered === ComposerSentinels.EMPTY) {
                remembered = PrefetchSpec(StateLambdas(state, 13.toByte()))
                composer.updateRememberedValue(remembered)
            }
            // 0xffffffe and defaultsDirty drops bit 0 and bits 28 and up. Content's bits move into
            // the first slot of changed1: content changed gives 0x20000000, and (0x20000000 shr
            // 27) and 0xe = 4; unchanged gives 0x10000000, which becomes 2.
            renderNavigationHost(
                modifier, state, usedPadding, usedArrangement, usedAlignment, usedFling, scrollEnabled,
                usedOverscroll, remembered as PrefetchSpec, content, composer, 0xffffffe and defaultsDirty,
                (defaultsDirty shr 27) and 0xe, 0
            )
        } else {
            composer.skipToGroupEnd()
            usedPadding = contentPadding
            usedArrangement = arrangement
            usedAlignment = alignment
            usedFling = flingBehavior
            usedOverscroll = overscroll
        }
        composer.endRestartGroup()?.updateBlock = ScaffoldRestart(
            modifier, state, usedPadding, usedArrangement, usedAlignment, usedFling, scrollEnabled, usedOverscroll,
            content, changed
        )
    }

    /**
     * Registers a back callback with the first dispatcher owner found. It looks for a
     * navigation-event owner in its local or up the context chain; failing that, a back-press
     * owner in its local, as a view tag up the view tree, or up the context chain.
     */
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: Callback0, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-361453782)
        val dirty = (if (composer.changedBoolean(enabled)) 4 else 2) or changed or
            (if (composer.changedInstance(onBack)) 32 else 16)
        // The masked value 18 means 2 in enabled's slot and 16 in onBack's slot, the unchanged
        // values set above, so the body is skipped only when both are unchanged and bit 0 is
        // clear.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            var owner: Any? = composer.consume(NavigationLocals.dispatcherOwner) as NavEventDispatcherOwner?
            if (owner == null) {
                composer.startReplaceGroup(950835668)
                var context: Context? = composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
                // Context wrappers are unwrapped until one implements the owner interface or the
                // chain ends. A wrapper that remains must therefore be an owner, so the cast
                // holds.
                while (context is ContextWrapper && context !is NavEventDispatcherOwner) {
                    context = context.baseContext
                }
                owner = if (context is ContextWrapper) context as NavEventDispatcherOwner else null
            } else {
                composer.startReplaceGroup(950834211)
            }
            composer.end(false)
            if (owner == null) {
                composer.startReplaceGroup(535274673)
                owner = composer.consume(BackPressLocals.dispatcherOwner) as BackDispatcherOwner?
                if (owner == null) {
                    composer.startReplaceGroup(1208426157)
                    // Walk up the view tree looking for an owner stored as a view tag
                    var view: View? = composer.consume(AndroidLocals.LOCAL_VIEW) as View
                    while (view != null) {
                        // Each view may hold an owner as a tag under a fixed resource id. The walk
                        // climbs the parents until it finds one or leaves the tree.
                        val tagged = view.getTag(2131297872) as? BackDispatcherOwner
                        if (tagged != null) {
                            owner = tagged
                            break
                        }
                        view = PlatformHelpers.parentOf(view) as? View
                    }
                } else {
                    composer.startReplaceGroup(1208423708)
                }
                composer.end(false)
                if (owner == null) {
                    composer.startReplaceGroup(1208428160)
                    var context: Context? = composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
                    while (context is ContextWrapper && context !is BackDispatcherOwner) {
                        context = context.baseContext
                    }
                    owner = if (context is ContextWrapper) context as BackDispatcherOwner else null
                } else {
                    composer.startReplaceGroup(1208423789)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(535271790)
            }
            composer.end(false)
            // With no owner of either kind, an illegal state is reported and the call returns
            // without registering anything.
            if (owner == null) {
                StateChecks.illegalState("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.")
                return
            }
            val ownerChanged = composer.changed(owner)
            var rememberedDispatchers = composer.rememberedValue()
            val empty = ComposerSentinels.EMPTY
            // The dispatchers are remembered per owner. A new owner rebuilds them with whichever
            // of the two dispatchers that owner supplies.
            if (ownerChanged || rememberedDispatchers === empty) {
                rememberedDispatchers = BackHandlerDispatchers(
                    (owner as? NavEventDispatcherOwner)?.navigationEventDispatcher,
                    (owner as? BackDispatcherOwner)?.onBackPressedDispatcher
                )
                composer.updateRememberedValue(rememberedDispatchers)
            }
            val dispatchers = rememberedDispatchers as BackHandlerDispatchers
            val keyHash = composer.compoundKeyHash
            // The callback is keyed by the dispatchers and the compound key hash, so the same code
            // at another position in the tree gets its own callback.
            val keyChanged = composer.changed(dispatchers) or composer.changedLong(keyHash)
            var rememberedCallback = composer.rememberedValue()
            if (keyChanged || rememberedCallback === empty) {
                val handler = BackCallbackHandler(BackCallbackKey(keyHash, owner))
                rememberedCallback = handler
                handler.fallback = BackLambdas(28.toByte())
                composer.updateRememberedValue(rememberedCallback)
            }
            val callback = rememberedCallback as BackCallbackHandler
            composer.startReplaceGroup(-585307852)
            // (dirty and 0x70) == 32 holds when onBack changed, so the effect that hands onBack to
            // the callback is rebuilt.
            val callbackChanged = composer.changedInstance(callback) or ((dirty and 0x70) == 32)
            var rememberedEffect = composer.rememberedValue()
            if (callbackChanged || rememberedEffect === empty) {
                rememberedEffect = EnabledEffect(callback, onBack, 5.toByte())
                composer.updateRememberedValue(rememberedEffect)
            }
            Launchers.sideEffect(rememberedEffect as Callback0, composer)
            val enabledFlags = dirty and 0xe
            // enabledFlags == 4 means enabled changed, so the updater is rebuilt with the new
            // value.
            val enabledChanged = composer.changedInstance(callback) or (enabledFlags == 4)
            var rememberedUpdater = composer.rememberedValue()
            if (enabledChanged || rememberedUpdater === empty) {
                rememberedUpdater = EnabledUpdater(callback, enabled)
                composer.updateRememberedValue(rememberedUpdater)
            }
            // Runs the updater keyed on enabled and the callback, passing enabled's slot flags.
            KeyedEffects.effect(enabled, callback, null, rememberedUpdater as Callback1, composer, enabledFlags)
            val registrationChanged = composer.changedInstance(dispatchers) or composer.changedInstance(callback)
            var rememberedRegistration = composer.rememberedValue()
            if (registrationChanged || rememberedRegistration === empty) {
                rememberedRegistration = DispatcherRegistration(dispatchers, callback, 9.toByte())
                composer.updateRememberedValue(rememberedRegistration)
            }
            // The registration effect is keyed on the dispatchers and the callback, and its block
            // is remembered against the same pair.
            Launchers.disposableEffect(dispatchers, callback, rememberedRegistration as Callback1, composer)
            composer.end(false)
        } else {
            composer.skipToGroupEnd()
        }
        composer.endRestartGroup()?.updateBlock = BackHandlerRestart(enabled, onBack, changed, 1.toByte())
    }

    /**
     * Copies string fields of l under fixed JSON keys and nests the JSON of l.c under data.
     * putCacheResults builds one of these for each entry it writes.
     */
    @JvmStatic
    fun buildAdInfo(l: l2): JsonObjectWriter {
        val info = JsonObjectWriter()
        info.putString("id", l.G)
        info.putString("adapter_response_info_key", l.d)
        info.putString("ad_network_class_name", l.f)
        info.putString("ad_source_name", l.h)
        info.putString("ad_source_id", l.i)
        info.putString("ad_source_instance_name", l.j)
        info.putString("ad_source_instance_id", l.k)
        info.putString("backend_query_id", l.f0)
        info.putElement("data", l.c.toJson())
        return info
    }

    /**
     * Accepts 0 ≤ start ≤ end ≤ size. The message names the first bad bound: start is checked
     * against 0..size, then end, and when both are in range, end lies below start. For example,
     * start 3, end 1 and size 5 give "end index (1) must not be less than start index (3)".
     */
    @JvmStatic
    fun checkRange(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                if (start >= 0 && start <= size) {
                    if (end >= 0 && end <= size) {
                        RuntimeHelpers.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                    } else {
                        badPositionIndex(end, "end index", size)
                    }
                } else {
                    badPositionIndex(start, "start index", size)
                }
            )
        }
    }

    /**
     * Valid indices run from 0 to size − 1, so an index equal to size fails: index 5 with size 5
     * gives "index (5) must be less than size (5)". A negative index is reported before size is
     * examined.
     */
    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        if (index >= 0 && index < size) {
            return
        }
        val message: String
        if (index >= 0) {
            if (size < 0) {
                // The capacity is the digit count of size plus 15, the length of the "negative
                // size: " prefix.
                val capacity = size.toString().length + 15
                Checks.illegalArgument(SizeFormat.format(size, "negative size: ", StringBuilder(capacity)))
                return
            }
            message = RuntimeHelpers.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
        } else {
            message = RuntimeHelpers.lenientFormat("%s (%s) must not be negative", "index", index)
        }
        throw IndexOutOfBoundsException(message)
    }

    /**
     * Builds the message for a bound that may equal size. checkRange calls it only after a bound
     * has failed, so index is then either negative or past size. A negative size goes to
     * illegalArgument, and null is returned.
     */
    @JvmStatic
    fun badPositionIndex(index: Int, desc: String, size: Int): String? {
        if (index < 0) {
            return RuntimeHelpers.lenientFormat("%s (%s) must not be negative", desc, index)
        }
        if (size >= 0) {
            return RuntimeHelpers.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
        val length = size.toString().length
        Checks.illegalArgument(SizeFormat.format(size, "negative size: ", StringBuilder(length + 15)))
        return null
    }

    /**
     * Maps a single-bit type from 1 to 512 to its bit position from 0 to 9; for example, 64 gives
     * 6. Any other value, including a combination such as 3, goes to illegalArgument, and 0 is
     * returned if that call returns.
     */
    @JvmStatic
    fun indexOfType(type: Int): Int =
        when (type) {
            1 -> 0
            2 -> 1
            4 -> 2
            8 -> 3
            16 -> 4
            32 -> 5
            64 -> 6
            128 -> 7
            256 -> 8
            512 -> 9
            else -> {
                Checks.illegalArgument(IntFormat.append(type, "type needs to be >= FIRST and <= LAST, type="))
                0
            }
        }

    /**
     * Extracts five bits of hash starting at bit shift, giving a value from 0 to 31; for example,
     * hash 0x3E0 with shift 5 gives 31. Stepping shift by 5 gives successive segments that do not
     * overlap.
     */
    @JvmStatic
    fun hashSegment(hash: Int, shift: Int): Int = (hash shr shift) and 0x1f

    /**
     * Finds the smallest candidate from the sequence below whose value times 1.4 reaches target.
     * With target 100: 64 × 1.4 = 89.6 falls short and 128 × 1.4 = 179.2 does not, so it returns
     * 128. With base 1000 and target 1000: 512 × 1.4 = 716.8 falls short, then 1000 × 1.4 = 1400
     * is returned.
     */
    @JvmStatic
    fun estimateCapacity(target: Long, factors: SizeFactors): Long {
        val base = factors.values[0]
        var step = 1L
        var multiplier = 1L
        while (true) {
            val candidate = step * multiplier
            // A target of 1 or less returns the first candidate, 1.
            if (!(candidate * 1.4 < target)) {
                return candidate
            }
            step = step shl 1
            // After 512 the step restarts at 1 and the multiplier grows by base. Candidates
            // therefore run 1, 2, … 512, then base, 2·base, … 512·base, then base², and so on.
            if (step > 512L) {
                multiplier *= base
                step = 1L
            }
        }
    }

    /**
     * Passes, returning null, only when the w values of the elements' a, in list order, equal the
     * list built from RangeHelpers.until(0, w). List equality is element-wise and depends on
     * order, so the same values in another order still fail. A failure returns a q21 with the
     * message and 1.
     */
    @JvmStatic
    fun checkLineItemOrder(list: List<it0>, l: l2): q21? {
        val w = l.w

        val failedPositions = list.map { it.a.w }
        val expectedPositions = CollectionHelpers.toList(RangeHelpers.until(0, w))

        if (failedPositions == expectedPositions) return null
        return q21("Failed line items $failedPositions aren't the ones above winner $w", 1)
    }

    /**
     * Runs action with the collector and the earlier cause. If action throws, the earlier cause is
     * attached to the new failure as suppressed, unless it is null or the same object, and the new
     * failure propagates. For example, cause A and a thrown B give B carrying A.
     */
    @JvmStatic
    suspend fun catchSuspendError(
        collector: ValueCollector,
        action: suspend (ValueCollector, Throwable?) -> Unit,
        cause: Throwable?
    ) {
        try {
            action(collector, cause)
        } catch (failure: Throwable) {
            if (cause != null && cause !== failure) {
                PlatformHelpers.addSuppressed(failure, cause)
            }
            throw failure
        }
    }

    /**
     * Runs one session of runner inside owner's scope. It builds a job linked to the parent task,
     * a context holding that job and a session element, and a channel fed by a signal queue. It
     * then launches the session loop and the monitor, waits on the started flow, and runs the
     * runner. Whatever happens, everything it created is released in the finally block.
     */
    @JvmStatic
    suspend fun runSession(owner: ScopeOwner, context: Context, runner: Runner, sink: ResultSink, options: Options) {
        val tracker = ScopeTracker(owner)
        val watchdog = owner.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, SuspendBlock(2, null, 7.toByte()) as suspend CoroutineScope.() -> Unit)
        val scopeContext = owner.scope.currentContext()
        val signals = SignalQueue()
        val started = Factories.booleanFlow(false)
        val element = ScopeContextElement(owner, runner, context)
        val job = Jobs.newJob()
        val parentTask = scopeContext.get(ContextKeys.JOB) as Task?
        parentTask?.onCompletion(CompletionForwarder(job, 17.toByte()))
        // The session context is the scope's context plus the new job and the element, so
        // coroutines started with it belong to that job.
        val scoped = ScopedContext(scopeContext.plus(job).plus(element))
        val channel = SessionChannel(scoped, SignalReceiver(signals))
        try {
            owner.launch(tracker, CoroutineStart.DEFAULT, SessionLoop(channel, runner, context, scoped, owner, null) as suspend CoroutineScope.() -> Unit)
            owner.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, SessionMonitor(scoped, runner, started, context, signals, owner, sink, null) as suspend CoroutineScope.() -> Unit)
            // runner.run starts only after awaitFirst on started returns; started was handed to
            // the monitor launched just before.
            Builders.awaitFirst(started, SuspendBlock(2, null, 6.toByte()))
            runner.run(context, SessionRequest(owner, sink, runner, tracker))
        } finally {
            channel.release()
            tracker.release()
            watchdog.cancel(null)
            scoped.dispose()
        }
    }

    /**
     * A null activity counts as valid. A base window fails when marked invalid or once its
     * instance state has been saved; any other activity is decided by WindowUtils.isUsable.
     */
    @JvmStatic
    fun isActivityValid(activity: Activity?): Boolean {
        if (activity != null) {
            if (activity !is blBaseGgFrgWnd) {
                return WindowUtils.isUsable(activity)
            }
            if (activity.IsWndInvalid() || activity.IsInstanceStateSaved()) {
                return false
            }
        }
        return true
    }

    /**
     * Returns -1 when the activity check fails or commit throws, in which case the error is logged
     * under "Commit"; otherwise it returns commit's own result.
     */
    @JvmStatic
    fun commitActivityFragment(activity: Activity?, transaction: TransactionCommitter): Int =
        if (!isActivityValid(activity)) -1
        else try {
            transaction.commit(false, true)
        } catch (t: Throwable) {
            AppLog.error("Commit", t)
            -1
        }

    /**
     * For a base window, IsWndInvalid decides. For any other type the safe cast gives null, and
     * the elvis falls back to the negated isFragmentWindowValid. Compared with
     * commitActivityFragment, it passes true as the first commit flag and logs under
     * "CommitAllowingStateLoss".
     */
    @JvmStatic
    fun commitFragmentSafely(activity: FragmentActivity, transaction: TransactionCommitter): Int =
        if ((activity as? blBaseGgFrgWnd)?.IsWndInvalid() ?: !WindowUtils.isFragmentWindowValid(activity)) -1
        else try {
            transaction.commit(true, true)
        } catch (throwable: Throwable) {
            AppLog.error("CommitAllowingStateLoss", throwable)
            -1
        }

    /**
     * Prefers first even when second is also non-null; when both are null it goes to nullPointer.
     */
    @JvmStatic
    fun firstNonNull(first: Any?, second: Any?): Any? {
        if (first != null) {
            return first
        }
        if (second != null) {
            return second
        }
        NullChecks.nullPointer("Both parameters are null")
        return null
    }

    // The offset packs x and y as float bits in the high and low 32 bits
    @JvmStatic
    fun dispatchWithOffset(pointerInput: PointerInput, nativePtr: Long, eventBlock: Callback1, blb1: Boolean) {
        // Subtracts the packed offset to move the event into the receiver's coordinates, hands it
        // to eventBlock, then adds the offset back and restores the action, so the caller's event
        // ends unchanged. With blb1 true the event is delivered with action 3, MotionEvent's
        // cancel action. For example, an offset of (10, 20) makes a point at (15, 25) arrive as
        // (5, 5).
        val event = pointerInput.motionEvent()
        if (event != null) {
            // The action is saved before it may be overwritten, so it can be restored after
            // dispatch.
            val action = event.action
            if (blb1)
                event.action = 3
            event.offsetLocation(-Float.fromBits((nativePtr shr 32).toInt()),
                -Float.fromBits(nativePtr.toInt()))
            eventBlock.invoke(event)
            event.offsetLocation(Float.fromBits((nativePtr shr 32).toInt()),
                Float.fromBits(nativePtr.toInt()))
            event.action = action
            return
        }
        // Reached only when the input carries no MotionEvent.
        Checks.illegalArgument("The PointerEvent receiver cannot have a null MotionEvent.")
    }

    /**
     * Returns false without logging when context is null or the SDK is not ready. Otherwise it
     * reports with the INFO marker to testSdkInstance when that is set and test mode is off, and
     * to sdkInstance otherwise.
     */
    @JvmStatic
    fun logInfo(context: Context?, s: String?): Boolean =
        if (context != null && isSdkInitialized()) {
            // isSdkInitialized outside test mode requires testSdkInstance, so while the fields do
            // not change between the two reads, calls outside test mode go to testSdkInstance and
            // calls in test mode go to sdkInstance.
            if (testSdkInstance != null && !isTestMode())
                testSdkInstance!!.report(context, s, LogMarkers.INFO, false)
            else sdkInstance!!.report(context, s, LogMarkers.INFO, false)
        } else false

    /**
     * The same as logEventWithValue with a value of 0.
     */
    @JvmStatic
    fun logEvent(context: Context?, s: String?): Boolean {
        return logEventWithValue(context, s, 0L)
    }

    /**
     * Passes n with the event to the chosen tracker's eventLogger, cast to EventLogger; it uses
     * the same readiness and routing rules as logInfo.
     */
    @JvmStatic
    fun logEventWithValue(context: Context?, s: String?, n: Long): Boolean =
        if (context != null && isSdkInitialized()) {
            if (testSdkInstance != null && !isTestMode())
                (testSdkInstance!!.eventLogger as EventLogger).logEvent(context, s, n)
            else (sdkInstance!!.eventLogger as EventLogger).logEvent(context, s, n)
        } else false

    /**
     * Passes the message, the throwable and z unchanged to the chosen tracker's report, under the
     * same routing as logInfo.
     */
    @JvmStatic
    fun logError(context: Context?, s: String?, th: Throwable?, z: Boolean): Boolean =
        if (context != null && isSdkInitialized()) {
            if (testSdkInstance != null && !isTestMode())
                testSdkInstance!!.report(context, s, th, z)
            else sdkInstance!!.report(context, s, th, z)
        } else false

    /**
     * The !! throws when AppLog.state() is null; isSdkInitialized checks for null before calling
     * this.
     */
    @JvmStatic
    fun isTestMode(): Boolean {
        return AppLog.state()!!.testMode
    }

    /**
     * True only when sdkInstance is set, the state exists and is ready, and either test mode is on
     * or testSdkInstance is set.
     */
    @JvmStatic
    fun isSdkInitialized(): Boolean {
        if (sdkInstance != null) {
            val state = AppLog.state()
            if (state != null && AppStates.isReady(state) && (isTestMode() || testSdkInstance != null)) {
                return true
            }
        }
        return false
    }

    /**
     * First clears read and write for everyone, then grants both back to the owner only. Because
     * the first calls pass ownerOnly false, they also clear the owner's bits before the later
     * calls restore them. A step that returns false only logs a warning; nothing throws and the
     * later steps still run.
     */
    @JvmStatic
    fun restrictDatabasePermissions(store: StoreContext, database: SQLiteDatabase) {
        val log = store.log
        val file = File(database.path)
        if (!file.setReadable(false, false)) log.warnMessage("Failed to turn off database read permission")
        if (!file.setWritable(false, false)) log.warnMessage("Failed to turn off database write permission")
        if (!file.setReadable(true, true)) log.warnMessage("Failed to turn on database read permission for owner")
        if (!file.setWritable(true, true)) log.warnMessage("Failed to turn on database write permission for owner")
    }

    /**
     * Creates the table if it is missing, then checks its columns. Every required column must
     * exist, optional columns are added with their SQL when absent, and any columns beyond these
     * are only warned about.
     */
    @JvmStatic
    fun validateTable(
        store: StoreContext,
        database: SQLiteDatabase,
        table: String,
        createSql: String,
        columns: String,
        list: Array<String>?
    ) {
        val log = store.log
        var cursor: Cursor? = null

        // A query error is logged and counted as a missing table, so creation is attempted.
        val exists = try {
            cursor = database.query("SQLITE_MASTER", arrayOf("name"), "name=?",
                arrayOf(table), null, null, null)
            cursor.moveToFirst()
        } catch (sqle: SQLiteException) {
            log.warn("Error querying for table", table, sqle)
            false
        } finally {
            cursor?.close()
        }

        // createSql runs only when the table was not found.
        if (!exists) database.execSQL(createSql)

        try {
            val hashSet = HashSet<String>()
            // LIMIT 0 returns no rows, but the cursor still reports the table's column names.
            val columnCursor = database.rawQuery("SELECT * FROM $table LIMIT 0", null)

            try {
                Collections.addAll(hashSet, *columnCursor.columnNames)
            } finally {
                columnCursor.close()
            }

            // The split is on bare commas with no trimming, so "a, b" requires a column literally
            // named " b".
            val strings = Pattern.compile(",").split(columns)
            for (s in strings) {
                // Each required column is removed from the set when found; a missing one aborts
                // with SQLiteException.
                if (!hashSet.remove(s)) throw SQLiteException("Table $table is missing required column: $s")
            }

            // list holds pairs: a column name at an even position and the SQL that adds it at the
            // next position, which runs only when that column is absent. For example, ["age",
            // "ALTER TABLE t ADD COLUMN age INTEGER"]. Its length must be even.
            if (list != null) {
                var i = 0
                while (i < list.size) {
                    if (!hashSet.remove(list[i])) database.execSQL(list[i + 1])
                    i += 2
                }
            }

            // Columns left after the required and optional ones are removed are logged together
            // and kept.
            if (hashSet.isNotEmpty()) log.warn("Table has extra columns. table, columns",
                    table,
                    TextUtils.join(", ", hashSet))

        } catch (throwable: SQLiteException) {
            // Any SQLiteException from the column checks or the added columns is reported to
            // errorLog with the table name, then rethrown.
            store.errorLog.report(table, "Failed to verify columns on table that was just created")
            throw throwable
        }
    }

    @JvmStatic
    fun readTableInfo(connection: SqlConnection, tableName: String): TableSchema {
        val columns: Map<String, TableColumn> = connection.prepare("PRAGMA table_info(`$tableName`)").use { statement ->
            if (!statement.step()) {
                EmptyMapHolder.INSTANCE
            } else {
                val nameIndex = StatementColumns.indexOf(statement, "name")
                val typeIndex = StatementColumns.indexOf(statement, "type")
                val notNullIndex = StatementColumns.indexOf(statement, "notnull")
                val pkIndex = StatementColumns.indexOf(statement, "pk")
                val defaultIndex = StatementColumns.indexOf(statement, "dflt_value")
                val builder = MapBuilder()
                do {
                    val name = statement.getText(nameIndex)
                    val type = statement.getText(typeIndex)
                    val notNull = statement.getLong(notNullIndex) != 0L
                    // pk is the column's 1-based position in the primary key, or 0 when it is not
                    // part of the key.
                    val primaryKeyPosition = statement.getLong(pkIndex).toInt()
                    // A null default is kept as null instead of being read as text.
                    val defaultValue = if (statement.isNull(defaultIndex)) null else statement.getText(defaultIndex)
                    builder.put(name, TableColumn(name, type, notNull, primaryKeyPosition, defaultValue, 2))
                } while (statement.step())
                builder.build()
            }
        }
        val foreignKeys = connection.prepare("PRAGMA foreign_key_list(`$tableName`)").use { statement ->
            val idIndex = StatementColumns.indexOf(statement, "id")
            val seqIndex = StatementColumns.indexOf(statement, "seq")
            val tableIndex = StatementColumns.indexOf(statement, "table")
            val onDeleteIndex = StatementColumns.indexOf(statement, "on_delete")
            val onUpdateIndex = StatementColumns.indexOf(statement, "on_update")
            // All rows are read first for their column pairs; reset then rewinds the statement for
            // the second pass.
            val keyColumns: List<ForeignKeyColumn> = SchemaReader.readForeignKeyColumns(statement)
            statement.reset()
            val builder = SetBuilder()
            while (statement.step()) {
                // A key has rows with seq 0, 1 and so on; only seq 0 starts an entry, and its
                // columns come from every row sharing its id. For example, a two-column key with
                // id 0 gives one entry with two from and two to columns.
                if (statement.getLong(seqIndex) == 0L) {
                    val id = statement.getLong(idIndex).toInt()
                    val fromColumns = ArrayList<String>()
                    val toColumns = ArrayList<String>()
                    val matching = keyColumns.filter { it.id == id }
                    for (column in matching) {
                        fromColumns.add(column.from)
                        toColumns.add(column.to)
                    }
                    builder.add(ForeignKeyInfo(statement.getText(tableIndex), statement.getText(onDeleteIndex),
                        statement.getText(onUpdateIndex), fromColumns, toColumns))
                }
            }
            Builders.buildSet(builder)
        }
        val indices = connection.prepare("PRAGMA index_list(`$tableName`)").use { statement ->
            val nameIndex = StatementColumns.indexOf(statement, "name")
            val originIndex = StatementColumns.indexOf(statement, "origin")
            val uniqueIndex = StatementColumns.indexOf(statement, "unique")
            // If any needed column is missing, indices becomes null instead of a set.
            if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                return@use null
            }
            val builder = SetBuilder()
            while (statement.step()) {
                // Only rows with origin "c", indices made by CREATE INDEX, are read; indices from
                // UNIQUE or PRIMARY KEY constraints are skipped.
                if ("c" == statement.getText(originIndex)) {
                    val index = SchemaReader.readIndex(connection, statement.getText(nameIndex),
                        statement.getLong(uniqueIndex) == 1L) ?: return@use null
                    builder.add(index)
                }
            }
            Builders.buildSet(builder)
        }
        return TableSchema(tableName, columns, foreignKeys, indices)
    }

    /**
     * Returns a new array one element shorter; the ranges passed to ArrayCopy are the part before
     * i and the part after i, so position i is left out.
     */
    @JvmStatic
    fun removeElementAt(i: Int, os: Array<Any?>): Array<Any?> {
        val os1 = arrayOfNulls<Any?>(os.size - 1)
        ArrayCopy.copyLeading(0, i, 6, os, os1)
        ArrayCopy.copyRange(i, i + 1, os.size, os, os1)
        return os1
    }

    /**
     * Returns a new array two elements longer, with o1 and o2 written at i and i + 1; the elements
     * before i are copied ahead of them and the rest are handed to copyRange.
     */
    @JvmStatic
    fun insertPair(os: Array<Any?>, i: Int, o1: Any?, o2: Any?): Array<Any?> {
        val os1 = arrayOfNulls<Any?>(os.size + 2)
        ArrayCopy.copyLeading(0, i, 6, os, os1)
        ArrayCopy.copyRange(i + 2, i, os.size, os, os1)
        os1[i] = o1; os1[i + 1] = o2
        return os1
    }

    /**
     * Returns a new array two elements shorter; the ranges passed skip the elements at i and i +
     * 1.
     */
    @JvmStatic
    fun removeElementPair(i: Int, os: Array<Any?>): Array<Any?> {
        val os1 = arrayOfNulls<Any?>(os.size - 2)
        ArrayCopy.copyLeading(0, i, 6, os, os1)
        ArrayCopy.copyRange(i, i + 2, os.size, os, os1)
        return os1
    }

    /**
     * Enqueues a one-time CacheCheckerWorker run under the unique name "CacheCheckerWorker_Now"
     * when scheduling is allowed and PrefsWnd says a check is due, and returns whether it did. The
     * unique name lets the scheduler match this request against one already queued under that
     * name.
     */
    @JvmStatic
    fun scheduleCacheCheck(context: Context): Boolean {
        if (RuntimeFlags.canSchedule() && PrefsWnd.shouldCheckNow()) {
            val entries = arrayOf(KeyValue("ot", true))
            val dataBuilder = DataBuilder(10.toByte())
            val entry = entries[0]
            // entries holds one pair, so only index 0 is read: its first element is the key "ot"
            // and its second is the value true.
            val key = entry.first as String
            dataBuilder.putValue(entry.second, key)
            val inputData = dataBuilder.build()
            val request = OneTimeRequestBuilder(CacheCheckerWorker::class.java)
                .addTag("CacheCheckerWorker_Now")
                .setInputData(inputData)
            val network = NetworkRequestHolder(null)
            val contentUris = CollectionHelpers.toSet(LinkedHashSet<Any?>())
            val constrained = request.setConstraints(
                WorkConstraints(network, 1, false, false, false, false, -1L, -1L, contentUris)
            )
            WorkScheduler.enqueueUniqueWork(
                WorkScheduler.getInstance(context),
                "CacheCheckerWorker_Now",
                2,
                constrained.build()
            )
            return true
        }
        return false
    }

    /**
     * Scans only the toolbar's direct children, not nested views, and keeps the TextViews whose
     * text equals text under TextUtils.equals, which compares contents and treats two nulls as
     * equal.
     */
    @JvmStatic
    fun findTitleViews(toolbar: MaterialToolbar, text: CharSequence?): ArrayList<TextView> {
        val views = ArrayList<TextView>()
        for (i in 0 until toolbar.childCount) {
            val child = toolbar.getChildAt(i)
            if (child is TextView && TextUtils.equals(child.text, text)) {
                views.add(child)
            }
        }
        return views
    }

    /**
     * The default is enabled unless the platform is restricted. The first remembered slot holds
     * the preference flow and the second the value read on first composition. Slots are read by
     * position, so their order must stay. collectAsState starts from that stored value.
     */
    @JvmStatic
    fun readNotyIconEnabled(composer: UiComposer): PreferenceState {
        val enabledByDefault = !PlatformTraits.isRestricted()
        var remembered = composer.rememberedValue()
        val primitiveBoolean = Boolean::class.javaPrimitiveType
        val empty = ComposerSentinels.EMPTY
        if (remembered === empty) {
            remembered = PreferenceStore.preferenceState("noty_icon_enable", enabledByDefault,
                TypeRefs.classOf(Boolean::class.javaObjectType), TypeRefs.typeOf(primitiveBoolean))
            composer.updateRememberedValue(remembered)
        }
        val preference = remembered as PreferenceFlow
        var storedValue = composer.rememberedValue()
        if (storedValue === empty) {
            storedValue = PreferenceStore.readValue("noty_icon_enable", enabledByDefault,
                TypeRefs.classOf(Boolean::class.javaObjectType), TypeRefs.typeOf(primitiveBoolean)) as Boolean
            composer.updateRememberedValue(storedValue)
        }
        return PreferenceBindings.collectAsState(preference, storedValue, composer, 0)
    }

    /**
     * A flow that is already a state flow or a wrapper is returned as is, so repeated calls never
     * stack wrappers.
     */
    @JvmStatic
    fun ensureWrapped(flow: PreferenceFlow): PreferenceFlow {
        if (flow is StatePreferenceFlow) {
            return flow
        }
        if (flow is WrappedPreferenceFlow) {
            return flow
        }
        return WrappedPreferenceFlow(flow)
    }

    /**
     * Builds the "ad_configs" array in three parts, in this order: one entry per list1 item with a
     * "persistent_cache_failed_result" object, then list2's values as given, then list3 entries
     * flagged "persistent_cache_not_invoked".
     */
    @JvmStatic
    fun putCacheResults(
        target: JsonObjectWriter,
        list1: List<it0>,
        list2: List<JsonValue>,
        list3: ArrayList<l2>
    ) {
        val configs = JsonArrayWriter()
        for (item in list1) {
            val adInfo = buildAdInfo(item.a)
            // The b of each item supplies the latency through its a, converted to milliseconds,
            // and the error through its b.
            val result = item.b
            val error = result.b
            val failure = JsonObjectWriter()
            failure.putNumber(DurationUtils.toMillis(result.a), "latency_ms")
            failure.putNumber(error.errorCode(), "error_code")
            failure.putString("error_message", error.errorMessage())
            failure.putString("error_domain", error.errorDomain())
            adInfo.putElement("persistent_cache_failed_result", failure)
            configs.add(adInfo)
        }
        for (value in list2) configs.add(value)
        for (config in list3) {
            val adInfo = buildAdInfo(config)
            adInfo.putBoolean("persistent_cache_not_invoked", true)
            configs.add(adInfo)
        }
        target.putElement("ad_configs", configs)
    }
}
