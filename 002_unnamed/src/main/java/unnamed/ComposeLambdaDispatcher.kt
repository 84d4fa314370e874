/*
 * Routes a two-argument call to one of twenty-nine numbered bodies plus a default, picked by a
 * byte index fixed at construction, so one class can stand in for many small lambdas. Most indices
 * are composable bodies that take a UiComposer and an Int flag word, and either emit UI or skip
 * their group. The others push values onto the holder behind a UiNode, write two boolean storage
 * entries, or return a fixed item result. Composable bodies keep values in the composer's slots
 * and rebuild them only on the first pass or when an input changed. Cases 19, 20, 21 and 22 create
 * further instances of this class with indices 16, 15, 17 and 25 to use as row titles.
 */
package unnamed

import androidx.compose.runtime.cache

import android.content.Context

import kotlinx.coroutines.CoroutineScope
/**
 * The index is read on each invoke, and any value outside 0 to 28, negative bytes included, falls
 * into the default branch. Every cast on param1 and param2 throws ClassCastException when the
 * caller passes the wrong type for that index.
 */
class ComposeLambdaDispatcher(val dispatchIndex: Byte) : (Any?, Any?) -> Any? {

    /**
     * Ignores its argument and always selects index 2, the branch that shows the provider with
     * EncoderBase.of(1).
     */
    constructor(unused: Int) : this(2.toByte())

    override fun invoke(param1: Any?, param2: Any?): Any? {
        // Sentinel the composer hands back for a slot not yet written; comparing it with === tells
        // a first pass from a later one.
        val empty = ComposerCompanion.empty
        when (dispatchIndex.toInt()) {
            0 -> {
                // param2 is true when collection is turned off, so the stored flags hold its
                // inverse: passing false stores true under both "udc" and "udrc".
                val context = param1 as Context
                val analyticsOff = param2 as Boolean
                val enabled = !analyticsOff
                val reg = StorageRegistry.instance
                // Each entry is written and saved as its own step, so the "_Crashlytics" value is
                // stored before AppUtils.applyCollectionPolicy runs and the "_RemoteConfig" value
                // only after it returns.
                StatsEditor(reg.getOrCreateEntry("_Crashlytics")).apply {
                    putBoolean("udc", enabled)
                    save(true)
                }
                AppUtils.applyCollectionPolicy(context, analyticsOff)
                StatsEditor(reg.getOrCreateEntry("_RemoteConfig")).apply {
                    putBoolean("udrc", enabled)
                    save(true)
                }
            }
            1 -> {
                val comp = param1 as UiComposer
                val fl = param2 as Int
                // The first argument is fl and 1, and the second is false only when the low two
                // bits equal 2: fl = 2 gives (0, false), fl = 3 gives (1, true) and fl = 0 gives
                // (0, true). Every composable branch uses this same test, and skips its group when
                // shouldRun returns false.
                if (comp.shouldRun(fl and 1, fl and 3 != 2)) {
                    // Looks up the string resource through the composer and draws it, with every
                    // other argument left at zero, null or false and the last value passed as
                    // given.
                    LabelText.draw(
                        HandlerQueue.getString(2131886181, comp),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142
                    )
                } else {
                    comp.skipGroup()
                }
            }
            2 -> {
                val comp = param1 as UiComposer
                // The flag word is cast but never tested, so this body makes its call on every
                // invocation with no skip path.
                param2 as Int
                ComposeContextProvider.show(EncoderBase.of(1), comp)
            }
            3 -> {
                val node = param1 as UiNode
                val dir = param2 as Density3
                val view = ChannelUtil.requireHolder(node)
                // Only ordinals 0 and 1 are mapped, to 0 and 1. Any further constant would throw
                // NoWhenBranchMatchedException instead of setting a direction.
                val directionValue = when (dir.ordinal) {
                    0 -> 0
                    1 -> 1
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
                view.setLayoutDirection(directionValue)
            }
            // Cases 4 to 9 share one shape: look up the holder behind the node through
            // ChannelUtil.requireHolder, hand it the second argument through a single setter, and
            // return Unit.
            4 -> {
                val node = param1 as UiNode
                val setter = param2 as (Any?) -> Unit
                ChannelUtil.requireHolder(node).setUpdateBlock(setter)
            }
            5 -> {
                val node = param1 as UiNode
                val setter = param2 as (Any?) -> Unit
                ChannelUtil.requireHolder(node).setReleaseBlock(setter)
            }
            6 -> {
                val node = param1 as UiNode
                val mod = param2 as Bounds2
                ChannelUtil.requireHolder(node).setModifier(mod)
            }
            7 -> {
                val node = param1 as UiNode
                val d = param2 as Density2
                ChannelUtil.requireHolder(node).setDensity(d)
            }
            8 -> {
                val node = param1 as UiNode
                val owner = param2 as LifecycleActivity
                ChannelUtil.requireHolder(node).setLifecycleOwner(owner)
            }
            9 -> {
                val node = param1 as UiNode
                val owner = param2 as StateRegistryOwner
                ChannelUtil.requireHolder(node).setSavedStateRegistryOwner(owner)
            }
            10 -> {
                param1 as Item
                param2 as Item
                // Both items are cast to check their type and then ignored. This is the only
                // branch that returns something other than Unit.
                return ItemResult.DEFAULT
            }
            11 -> {
                val comp = param1 as UiComposer
                val flag = param2 as Int
                if (comp.shouldRun(flag and 1, flag and 3 != 2)) {
                    LabelText.draw(
                        HandlerQueue.getString(2131886829, comp),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142
                    )
                } else {
                    comp.skipGroup()
                }
            }
            12 -> {
                val comp = param1 as UiComposer
                if (comp.shouldRun(param2 as Int and 1, param2 and 3 != 2)) {
                    LabelText.draw(
                        HandlerQueue.getString(2131886250, comp),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142
                    )
                } else {
                    comp.skipGroup()
                }
            }
            13 -> {
                param1 as Context
                param2 as Boolean
            }
            14 -> {
                val comp = param1 as UiComposer
                val fl = param2 as Int
                if (comp.shouldRun(fl and 1, fl and 3 != 2)) {
                    LabelText.draw(
                        HandlerQueue.getString(2131886825, comp),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142
                    )
                } else {
                    comp.skipGroup()
                }
            }
            15 -> {
                val comp = param1 as UiComposer
                if (comp.shouldRun(param2 as Int and 1, param2 and 3 != 2)) {
                    LabelText.draw(
                        HandlerQueue.getString(2131886215, comp),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142
                    )
                } else {
                    comp.skipGroup()
                }
            }
            16 -> {
                val comp = param1 as UiComposer
                if (comp.shouldRun(param2 as Int and 1, param2 and 3 != 2)) {
                    LabelText.draw(
                        HandlerQueue.getString(2131886217, comp),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142
                    )
                } else {
                    comp.skipGroup()
                }
            }
            17 -> {
                val comp = param1 as UiComposer
                if (comp.shouldRun(param2 as Int and 1, param2 and 3 != 2)) {
                    LabelText.draw(
                        HandlerQueue.getString(2131886827, comp),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142
                    )
                } else {
                    comp.skipGroup()
                }
            }
            18 -> {
                val comp = param1 as UiComposer
                if (comp.shouldRun(param2 as Int and 1, param2 and 3 != 2)) {
                    LabelText.draw(
                        HandlerQueue.getString(2131886217, comp),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142
                    )
                } else {
                    comp.skipGroup()
                }
            }
            19 -> {
                val comp = param1 as UiComposer
                val fl = param2 as Int
                if (comp.shouldRun(fl and 1, fl and 3 != 2)) {
                    val compFlag = ComposeUtil.isRowDisabled(comp)
                    val keys = arrayOfNulls<Any>(1)
                    val context = comp.readLocal(LocalCompositionKeys.localContext) as Context
                    keys[0] = context
                    val contextChanged = comp.hasInstanceChanged(context)
                    // Slots are read in a fixed order on every pass, so each getSlotValue here
                    // must stay paired with the setSlotValue below it. Adding, removing or
                    // reordering one would shift the values read by every later call.
                    var producer = comp.getSlotValue()
                    // The producer is rebuilt on the first pass or when a different Context
                    // instance arrives, and is reused otherwise.
                    if (contextChanged || producer === empty) {
                        producer = ContextProducer(context, null, 0.toByte())
                        comp.setSlotValue(producer)
                    }
                    val doubleValue = ViewCompatUtils.composeWithArgs(
                        keys,
                        producer as (Any?, Any?) -> Any?,
                        comp
                    )
                    // The title is another instance of this class with index 16, passed to
                    // rememberLambda with a fixed int key.
                    val title = LambdaFactory.rememberLambda(-2139338175, ComposeLambdaDispatcher(16.toByte()), comp)
                    var handlerVal = comp.getSlotValue()
                    // No input is checked here, so the handler is created once and then kept for
                    // as long as the slot holds it.
                    if (handlerVal === empty) {
                        handlerVal = SaveableBox(3, null, 0.toByte())
                        comp.setSlotValue(handlerVal)
                    }

                    // The row uses the key "auto_clear_history" with true as its second argument.
                    // compFlag comes from ComposeUtil.isRowDisabled, and the click lambda wraps
                    // the value returned by composeWithArgs.
                    AesEaxUtils.ComposeSettingRow(
                        "auto_clear_history",
                        true,
                        title,
                        handlerVal as Callback2,
                        null,
                        compFlag,
                        LambdaFactory.rememberLambda(583328590, ClickLambda(doubleValue, 2.toByte()), comp),
                        comp,
                        12583350,
                        80
                    )
                } else {
                    comp.skipGroup()
                }
            }
            20 -> {
                val comp = param1 as UiComposer
                val fl = param2 as Int
                if (comp.shouldRun(fl and 1, fl and 3 != 2)) {
                    val prefState = ComposeUtil.intervalState(comp)
                    // Only the interval string is compared, so the flag below is recomputed when
                    // that text changes and is otherwise read back from the slot.
                    val intervalChanged = comp.hasChanged(prefState.value as String)
                    var cachedFlag = comp.getSlotValue()
                    if (intervalChanged || cachedFlag === empty) {
                        // Text that is not an integer becomes 0. For example, "48" gives true,
                        // "36" gives false because 36 % 24 = 12, and "abc" gives false.
                        val csPeriod = (prefState.value as String).toIntOrNull() ?: 0
                        // The interval is a whole number of days
                        cachedFlag = csPeriod > 0 && csPeriod % 24 == 0
                        comp.setSlotValue(cachedFlag)
                    }
                    val modernFlag = cachedFlag as Boolean
                    val localContext = LocalCompositionKeys.localContext
                    val contextVal = comp.readLocal(localContext) as Context
                    // The current recompose key is the single input to buildOptions. It is paired
                    // with a factory that is rebuilt only when the Context instance changes.
                    val intervalData = arrayOf<Any?>(RecomposeKeys.current())
                    val contextChanged = comp.hasInstanceChanged(contextVal)
                    var optionsFactory = comp.getSlotValue()
                    if (contextChanged || optionsFactory === empty) {
                        optionsFactory = SingletonHandlerNode(contextVal, 1.toByte())
                        comp.setSlotValue(optionsFactory)
                    }
                    val options = SemanticsUtils.buildOptions(intervalData, optionsFactory as (Any?) -> Any?, comp)
                    // buildOptions returns a pair: the first half is the option list shown in the
                    // row, and the second is a map that labelFor reads with "0" as its key.
                    val optionList = options.first as List<*>
                    val labelFor = SemanticsUtils.labelFor(options.second as Map<*, *>, "0", comp, 0)
                    val title = LambdaFactory.rememberLambda(1763525262, ComposeLambdaDispatcher(15.toByte()), comp)
                    var onChange = comp.getSlotValue()
                    if (onChange === empty) {
                        onChange = WidgetRefreshTask(3, null, 0.toByte())
                        comp.setSlotValue(onChange)
                    }
                    val onChangeCallback = onChange as Callback2
                    // This holder is built fresh on every pass, while the index 3 holder beside it
                    // goes through rememberLambda.
                    val hcnLambda3 = ValueHolder4(labelFor, 2.toByte())
                    val selectedLabel = LambdaFactory.rememberLambda(-1706613032, ValueHolder4(labelFor, 3.toByte()), comp)
                    val safeContext = comp.readLocal(localContext) as Context
                    var scopeSlot = comp.getSlotValue()
                    // The coroutine scope has no inputs, so it is created on the first pass and
                    // kept afterwards.
                    if (scopeSlot === empty) {
                        scopeSlot = ComposeHelper.rememberScope(comp)
                        comp.setSlotValue(scopeSlot)
                    }
                    val scope = scopeSlot as CoroutineScope
                    var flowSlot = comp.getSlotValue()
                    if (flowSlot === empty) {
                        // The flow and its starting value are each read once for
                        // "auto_clear_during" with "0" as the default. collectState then reports
                        // the starting string until the flow emits.
                        flowSlot = PrefsBridge.getFlow(
                            "auto_clear_during",
                            "0",
                            ReflectionHelper.kotlinClass(String::class.java),
                            ReflectionHelper.kotlinType(String::class.java)
                        )
                        comp.setSlotValue(flowSlot)
                    }
                    val flowFallenD = flowSlot as CollectableFlow
                    var defaultPrefs8 = comp.getSlotValue()
                    if (defaultPrefs8 === empty) {
                        defaultPrefs8 = PrefsBridge.getValue(
                            "auto_clear_during",
                            "0",
                            ReflectionHelper.kotlinClass(String::class.java),
                            ReflectionHelper.kotlinType(String::class.java)
                        ) as String
                        comp.setSlotValue(defaultPrefs8)
                    }
                    val prefState9 = FlowStates.collectState(flowFallenD, defaultPrefs8, comp, 0)
                    // The state object is created once, but its value is overwritten on every
                    // pass. The handler built below therefore reads the newest callback through it
                    // without being rebuilt when only the callback changed.
                    val latestCallback = comp.cache(false) { androidx.compose.runtime.mutableStateOf(onChangeCallback) }.also { it.value = onChangeCallback }
                    // This uses or rather than ||, so both hasChanged calls run on every pass.
                    // Short-circuiting would skip the second comparison whenever the scope
                    // changed, and the slot reads would fall out of step.
                    val scopeChanged = comp.hasChanged(scope) or comp.hasChanged(safeContext)
                    var selectHandler = comp.getSlotValue()
                    if (scopeChanged || selectHandler === empty) {
                        // Rebuilt when either the scope or the Context changed. It receives the
                        // state holder, not the callback itself.
                        selectHandler = ThemeCallback(scope, safeContext, latestCallback, 1.toByte())
                        comp.setSlotValue(selectHandler)
                    }
                    val interpreterStack = prefState9.value
                    // The group opened here wraps only the label lambda, and it must be closed by
                    // the endGroup(false) that follows before the row is shown.
                    comp.startGroup(-1778460519)
                    val callBundle = LambdaFactory.rememberLambda(
                        -2059576699,
                        SelectedLabelLambda(selectedLabel, prefState9, 1.toByte()),
                        comp
                    )
                    comp.endGroup(false)
                    // The first argument is the collected preference value, so the row shows the
                    // current selection and follows each emission of the flow.
                    PrefUiHelper.showChoiceRow(
                        interpreterStack,
                        selectHandler as (Any?) -> Any?,
                        optionList,
                        title,
                        modernFlag,
                        callBundle,
                        1,
                        hcnLambda3,
                        null,
                        comp,
                        3072
                    )
                } else {
                    comp.skipGroup()
                }
            }
            21 -> {
                val comp = param1 as UiComposer
                val hashVal = param2 as Int
                if (comp.shouldRun(hashVal and 1, hashVal and 3 != 2)) {
                    val lambdaUsed = LambdaFactory.rememberLambda(-357496885, ComposeLambdaDispatcher(17.toByte()), comp)
                    var idleFlag = comp.getSlotValue()
                    if (idleFlag === empty) {
                        // Built the same way as in case 19 but with selector 1, and likewise
                        // created once and kept.
                        idleFlag = SaveableBox(3, null, 1.toByte())
                        comp.setSlotValue(idleFlag)
                    }
                    // Uses the key "auto_clear_on_boot" with false as the second argument. A
                    // literal false stands where case 19 passes its disabled flag.
                    AesEaxUtils.ComposeSettingRow(
                        "auto_clear_on_boot",
                        false,
                        lambdaUsed,
                        idleFlag as Callback2,
                        null,
                        false,
                        LambdaFactory.rememberLambda(-1289039010, ComposableSwitchLambda(4.toByte()), comp),
                        comp,
                        12583350,
                        112
                    )
                } else {
                    comp.skipGroup()
                }
            }
            22 -> {
                val comp = param1 as UiComposer
                val fl = param2 as Int
                if (comp.shouldRun(fl and 1, fl and 3 != 2)) {
                    // The enabled value is read on every pass that runs, so the switch follows
                    // that state as it changes.
                    val boolVal = SideSheetHelper.enabledState(comp).value as Boolean
                    val lambdaThree = LambdaFactory.rememberLambda(-386959916, ComposeLambdaDispatcher(25.toByte()), comp)
                    var queueVal = comp.getSlotValue()
                    if (queueVal === empty) {
                        queueVal = SaveableBox(3, null, 2.toByte())
                        comp.setSlotValue(queueVal)
                    }
                    Numbers.switchRow(
                        lambdaThree,
                        null,
                        queueVal as Callback2,
                        boolVal,
                        2,
                        comp,
                        905970102
                    )
                } else {
                    comp.skipGroup()
                }
            }
            23 -> {
                param1 as Context
                param2 as Boolean
            }
            24 -> {
                val comp = param1 as UiComposer
                if (comp.shouldRun(param2 as Int and 1, param2 and 3 != 2)) {
                    LabelText.draw(
                        HandlerQueue.getString(2131886217, comp),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142
                    )
                } else {
                    comp.skipGroup()
                }
            }
            25 -> {
                val comp = param1 as UiComposer
                if (comp.shouldRun(param2 as Int and 1, param2 and 3 != 2)) {
                    LabelText.draw(
                        HandlerQueue.getString(2131886846, comp),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142
                    )
                } else {
                    comp.skipGroup()
                }
            }
            26 -> {
                val comp = param1 as UiComposer
                if (comp.shouldRun(param2 as Int and 1, param2 and 3 != 2)) {
                    LabelText.draw(
                        HandlerQueue.getString(2131886186, comp),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142
                    )
                } else {
                    comp.skipGroup()
                }
            }
            27 -> {
                val comp = param1 as UiComposer
                if (comp.shouldRun(param2 as Int and 1, param2 and 3 != 2)) {
                    // This body emits a layout node by hand. It starts the node, creates it when
                    // inserting or reuses it otherwise, applies the setters, draws the child
                    // image, and then closes with endGroup(true).
                    val rowMeasure = RowPainter.measurePolicy(AlignmentValues.contentAlignment, false)
                    val hashcodeVal = comp.compoundKeyHash.hashCode()
                    val localMap = comp.currentLocals()
                    val fillProp = BaseModifier.empty
                    val bounds2Mod = FocusUtils.materialize(comp, fillProp)
                    comp.startNode()
                    // inserting is true on the first composition at this position. On later passes
                    // the existing node is reused, and only the setters below update it.
                    if (comp.inserting) {
                        comp.createNode(UiNode.nodeFactory)
                    } else {
                        comp.useNode()
                    }
                    // The setters run after the node exists and before any child is emitted, so
                    // the image is laid out with this measure policy, these locals and this
                    // modifier.
                    NodeUpdater.set(ValuePolicy.setMeasurePolicy, comp, rowMeasure)
                    NodeUpdater.set(ValuePolicy.setLocals, comp, localMap)
                    NodeUpdater.set(ValuePolicy.setKeyHash, comp, hashcodeVal)
                    NodeUpdater.applyKeyHash(comp)
                    NodeUpdater.set(ValuePolicy.setModifier, comp, bounds2Mod)
                    val painterState = HandlerQueue.getPainter(2131231060, comp)
                    // The image gets a size of 72 from BoundsFactory.size, applied to the empty
                    // base modifier.
                    val sizeMod = BoundsFactory.size(fillProp, 72.0f)
                    ImageHelper.drawImage(
                        painterState,
                        sizeMod,
                        null,
                        null,
                        0.0f,
                        comp,
                        440
                    )
                    // Passing true closes the node opened by startNode, so anything emitted after
                    // this branch lands outside it.
                    comp.endGroup(true)
                } else {
                    comp.skipGroup()
                }
            }
            28 -> {
                val comp = param1 as UiComposer
                val fl = param2 as Int
                if (comp.shouldRun(fl and 1, if (fl and 3 != 2) true else false)) {
                    LabelText.draw(
                        HandlerQueue.getString(2131886279, comp),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142
                    )
                } else {
                    comp.skipGroup()
                }
            }
            else -> {
                // Reached for every index above 28 and for every negative one. Like the other
                // label branches, it draws one fixed string.
                val comp = param1 as UiComposer
                if (comp.shouldRun(param2 as Int and 1, if (param2 and 3 != 2) true else false)) {
                    LabelText.draw(
                        HandlerQueue.getString(2131886498, comp),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142
                    )
                } else {
                    comp.skipGroup()
                }
            }
        }
        // Every branch except 10 falls through to here, so callers get Unit whatever the index,
        // unless a cast or case 3 throws first.
        return Unit
    }
}
