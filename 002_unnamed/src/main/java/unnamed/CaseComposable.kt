/*
 * Draws one of ten settings rows in a Compose-style UI, chosen by caseId, from a single callback
 * that receives a composer and a change mask. invoke sends caseId 0 to 8 to a matching row method,
 * sends every other value to tipPopupRow, and returns UnitValue.INSTANCE in every case. Each row
 * method first asks the composer whether to run. If it should not, the method calls
 * skipToGroupEnd. Otherwise it reads remembered slots in a fixed order, rebuilds a callback or
 * text only when a tracked input changed or the slot still holds SlotMarkers.EMPTY, and then
 * passes header, label content, checked state and callbacks to a shared renderer:
 * SideSheetHelper.RenderContent, AesEaxUtils.ComposeSettingRow or ListPrefRows.RenderCard.
 */
package unnamed

import androidx.compose.runtime.cache

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.text.format.DateUtils
import com.lorsaza.gphone.acc.pref.PrefsWnd
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler
import java.util.Random

/**
 * caseId is fixed at construction, so an instance always draws the same row. Every row except
 * batchTaskDoneRow builds at least one callback that captures activity, and batchTaskDoneRow still
 * passes activity to rememberBooleanPref.
 */
class CaseComposable(val activity: Activity, val caseId: Byte) : BinaryFunction {
    /**
     * o must be a UiComposer and o1 an Int change mask. A value of another type makes the cast
     * throw before any row code runs.
     */
    override operator fun invoke(o: Any?, o1: Any?): Any? {
        when (caseId.toInt()) {
            0 -> dateSummaryRow(o as UiComposer, o1 as Int)

            1 -> enabledSwitchRow(o as UiComposer, o1 as Int)

            2 -> batchTaskDoneRow(o as UiComposer, o1 as Int)

            3 -> statusRow(o as UiComposer, o1 as Int)

            4 -> iconIntervalRow(o as UiComposer, o1 as Int)

            5 -> largeCacheRow(o as UiComposer, o1 as Int)

            6 -> switchRow(o as UiComposer, o1 as Int)

            7 -> countSummaryRow(o as UiComposer, o1 as Int)

            8 -> disableAccessOnExitRow(o as UiComposer, o1 as Int)

            else -> tipPopupRow(o as UiComposer, o1 as Int)
        }
        return UnitValue.INSTANCE
    }

    private fun dateSummaryRow(composer: UiComposer, changed: Int) {
        val empty = SlotMarkers.EMPTY
        // The second argument is false only when the low two bits of changed are exactly binary
        // 10. For example, changed = 2 gives false and changed = 3 gives true. Every row method
        // uses this same test to decide between drawing and skipping.
        if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
            val context = composer.consume(CompositionLocals.LOCAL_CONTEXT) as Context
            val resources = composer.consume(CompositionLocals.LOCAL_RESOURCES) as Resources
            // The suppressed flag is read fresh on each run and is also a tracked input for the
            // cached text below.
            val suppressed = StatusHolder.current.active.get()
            // Only the first run writes this slot, storing 0L. Unless the slot already holds
            // another number, timeMillis is therefore 0.
            var time = composer.rememberedValue()
            if (time === empty) {
                val random: Random = RandomSource.RANDOM
                SettingsStates.instance()
                time = 0L
                composer.updateRememberedValue(time)
            }
            val timeMillis = (time as Number).toLong()
            // or is used instead of || so both changed checks always run and record their inputs,
            // even when the first one already reports a change.
            val inputsChanged = composer.changed(resources) or composer.changedBoolean(suppressed)
            var text = composer.rememberedValue()
            if (inputsChanged || text === empty) {
                // The text is null when suppressed is true or timeMillis is 0 or less. For
                // example, the seeded 0L yields null, so no label is shown.
                text = if (!suppressed && timeMillis > 0L) {
                    resources.getString(2131886487, DateUtils.formatDateTime(context, timeMillis, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE))
                } else {
                    null
                }
                composer.updateRememberedValue(text)
            }
            val message = text as String?
            val header = ComposableBlocks.composableLambda(768919539, ComposeLambdaDispatcher(1), composer)
            val labelContent: ComposableBlock?
            if (message == null) {
                // Each branch opens a group with its own key, so the null-message branch and the
                // message branch are kept as distinct groups.
                composer.startGroup(-1814862136)
                composer.endGroup(false)
                labelContent = null
            } else {
                composer.startGroup(-1814862135)
                labelContent = ComposableBlocks.composableLambda(-878557222, TextLambda2(message, 0), composer)
                composer.endGroup(false)
            }
            // The close action is rebuilt only when the activity instance changes or on the first
            // run. Otherwise the remembered action is reused.
            val activityChanged = composer.changedInstance(activity)
            var onClose = composer.rememberedValue()
            if (activityChanged || onClose === empty) {
                onClose = LocalActivityAction(activity, 1)
                composer.updateRememberedValue(onClose)
            }
            // When message is null, labelContent is null here, and the checked argument is always
            // false for this row.
            SideSheetHelper.RenderContent(6, 46, null, onClose as NoArgFunction, header, labelContent, composer, null, false)
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun enabledSwitchRow(composer: UiComposer, changed: Int) {
        val empty = SlotMarkers.EMPTY
        if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
            // The switch position comes from the remembered enabled state and is read again on
            // every run.
            val enabledState = SettingsStates.rememberEnabledState(composer)
            val header = ComposableBlocks.composableLambda(-437672824, ComposeLambdaDispatcher(26), composer)
            val checked = enabledState.value as Boolean
            val activityChanged = composer.changedInstance(activity)
            var onClose = composer.rememberedValue()
            if (activityChanged || onClose === empty) {
                onClose = LocalActivityAction(activity, 4)
                composer.updateRememberedValue(onClose)
            }
            SideSheetHelper.RenderContent(6, 58, null, onClose as NoArgFunction, header, null, composer, null, checked)
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun batchTaskDoneRow(composer: UiComposer, changed: Int) {
        val empty = SlotMarkers.EMPTY
        if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
            // onRead has no inputs, so it is created once and then reused for as long as this slot
            // lives.
            var onRead = composer.rememberedValue()
            if (onRead === empty) {
                onRead = ComposeLambdaDispatcher(23)
                composer.updateRememberedValue(onRead)
            }
            // The string key passed here matches the key given to ComposeSettingRow below, which
            // ties the row to the same preference.
            val batchTaskDoneNoty = PrefComposables.rememberBooleanPref(activity, "batch_task_done_noty", onRead as BinaryFunction, composer, 432)
            val label = ComposableBlocks.composableLambda(81280872, ComposeLambdaDispatcher(24), composer)
            val prefChanged = composer.changedInstance(batchTaskDoneNoty)
            var onValueChange = composer.rememberedValue()
            // The change handler is rebuilt whenever rememberBooleanPref returns a different
            // instance, so it always writes through the current preference object.
            if (prefChanged || onValueChange === empty) {
                onValueChange = ApplyPrefsSuspendLambda(batchTaskDoneNoty, null, 1)
                composer.updateRememberedValue(onValueChange)
            }
            AesEaxUtils.ComposeSettingRow("batch_task_done_noty", false, label, onValueChange as SuspendHandler, null, false, PrefIcons.taskDone, composer, 12583350,
                    112)
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun statusRow(composer: UiComposer, changed: Int) {
        val empty = SlotMarkers.EMPTY
        if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
            // The summary resource is chosen only on the first run. If the activity is supported
            // but not enabled, it is 0. If it is supported and enabled but not active, it is
            // 2131886166. In every other case, including an unsupported activity, it is
            // 2131886168. Later updates reach it only through the mutable state that is handed to
            // ActivityStateAction.
            var resState = composer.rememberedValue()
            if (resState === empty) {
                val resId: Int
                if (ActivityChecks.isSupported(activity)) {
                    if (!ActivityChecks.isEnabled(activity)) {
                        resId = 0
                    } else if (!ActivityChecks.isActive(activity)) {
                        resId = 2131886166
                    } else {
                        resId = 2131886168
                    }
                } else {
                    resId = 2131886168
                }
                resState = androidx.compose.runtime.mutableIntStateOf(resId)
                composer.updateRememberedValue(resState)
            }
            val summaryRes = resState as MutableIntValue
            // Because the keys array is empty, rememberSaved gets no key that could reset the
            // saved switch state.
            val keys = arrayOfNulls<Any>(0)
            var initializer = composer.rememberedValue()
            if (initializer === empty) {
                initializer = InitialStateLambda(26)
                composer.updateRememberedValue(initializer)
            }
            // On the first run the switch state is created by InitialStateLambda, and afterwards
            // it is restored from the saved slot.
            val switchState: ValueState = ComposableBlocks.rememberSaved(keys, initializer as NoArgFunction, composer) as MutableValueState
            val checked = switchState.value as Boolean
            val header = ComposableBlocks.composableLambda(-533839227, ComposeSwitchLambda(6), composer)
            val labelContent = ComposableBlocks.composableLambda(-1480310527, IntStateTextLambda(summaryRes, 10), composer)
            // Both checks run, because or is used. A new activity or a new switch state object
            // rebuilds the close action.
            val inputsChanged = composer.changedInstance(activity) or composer.changed(switchState)
            var onClose = composer.rememberedValue()
            if (inputsChanged || onClose === empty) {
                // The action receives both summaryRes and switchState, so it can change the
                // summary text and the switch together.
                onClose = ActivityStateAction(activity, summaryRes, switchState, 4)
                composer.updateRememberedValue(onClose)
            }
            SideSheetHelper.RenderContent(24582, 42, null, onClose as NoArgFunction, header, labelContent, composer, null, checked)
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun iconIntervalRow(composer: UiComposer, changed: Int) {
        val empty = SlotMarkers.EMPTY
        if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
            val collectState = ProvideHostContext.rememberPrefState(composer)
            // Two array resources are loaded together: options becomes the list of choices, and
            // labels maps each key to its display text.
            val arrays = SemanticsUtils.rememberIntPair(2130903049, 2130903048, composer)
            val options = arrays.options as List<Any?>
            // The label is looked up with "24" as the key passed to rememberMapKey, the same
            // default that the interval preference uses below.
            val labelFor = SemanticsUtils.rememberMapKey(arrays.labels as Map<Any?, Any?>, "24", composer, 48)
            val checked = collectState.value as Boolean
            val header = ComposableBlocks.composableLambda(-788520042, ComposeSwitchLambda(17), composer)
            val activityChanged = composer.changedInstance(activity)
            var onEnabledChange = composer.rememberedValue()
            if (activityChanged || onEnabledChange === empty) {
                onEnabledChange = EffectHost(activity, null, 2)
                composer.updateRememberedValue(onEnabledChange)
            }
            val enabledHandler = onEnabledChange as SuspendHandler
            val label = ResourceKeyValue(labelFor, 10)
            val message = ComposableBlocks.composableLambda(1545930636, ResourceKeyValue(labelFor, 11), composer)
            val context = composer.consume(CompositionLocals.LOCAL_CONTEXT) as Context
            var scope = composer.rememberedValue()
            if (scope === empty) {
                scope = CoroutineScopes.rememberScope(composer)
                composer.updateRememberedValue(scope)
            }
            val coroutineScope = scope as ScopeHandle
            val handler: NativeSharedPreferencesHandler = PrefsStore.handler
            var flow = composer.rememberedValue()
            // The flow and its initial value are each created only once. Both use the key
            // "noty_icon_interval" with the default "24".
            if (flow === empty) {
                flow = PrefsStore.observe("noty_icon_interval", "24", TypeRefs.classOf(String::class.java), TypeRefs.typeOf(String::class.java))
                composer.updateRememberedValue(flow)
            }
            val intervalFlow = flow as PrefFlow
            var initial = composer.rememberedValue()
            if (initial === empty) {
                initial = PrefsStore.read("noty_icon_interval", "24", TypeRefs.classOf(String::class.java), TypeRefs.typeOf(String::class.java)) as String
                composer.updateRememberedValue(initial)
            }
            // The interval state starts from the value read once at first composition and then
            // follows updates from the flow.
            val interval = FlowStates.collectState(intervalFlow, initial, composer, 0)
            // The cached state is created once and then overwritten with the current handler on
            // every run. This lets onSelect, which is not rebuilt when the handler changes, still
            // call the latest handler.
            val latestHandler = composer.cache(false) { androidx.compose.runtime.mutableStateOf(enabledHandler) }.also { it.value = enabledHandler }
            val inputsChanged = composer.changed(coroutineScope) or composer.changed(context)
            var onSelect = composer.rememberedValue()
            // onSelect is rebuilt only when the coroutine scope or the context changes.
            if (inputsChanged || onSelect === empty) {
                onSelect = ScopedContextCallback(coroutineScope, context, latestHandler, 4)
                composer.updateRememberedValue(onSelect)
            }
            val selectHandler = onSelect as kotlin.Function1<Any?, Unit>
            val selectedKey = interval.value
            composer.startGroup(-1778460519)
            val content = ComposableBlocks.composableLambda(-2059576699, StateContentLambda(message, interval, 4), composer)
            composer.endGroup(false)
            // The currently selected key is the collected interval value. The switch position
            // comes from the shared remembered preference state.
            ListPrefRows.RenderCard(selectedKey, selectHandler, options, header, checked, content, 1, label, null, composer, 3072)
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun largeCacheRow(composer: UiComposer, changed: Int) {
        val empty = SlotMarkers.EMPTY
        if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
            val collectState2 = ProvideHostContext.rememberPrefState(composer)
            val handler: NativeSharedPreferencesHandler = PrefsStore.handler
            val tag: String = PrefsWnd.TAG
            // The default is true unless largeCacheDefault() returns exactly "0".
            val value: Boolean = EmptyValue.largeCacheDefault() != "0"
            var flow = composer.rememberedValue()
            val primitiveType = Boolean::class.javaPrimitiveType
            // As in iconIntervalRow, the flow and the initial read are created only once, here for
            // "noty_large_cache_enable", and both use the boxed Boolean class with the primitive
            // type.
            if (flow === empty) {
                flow = PrefsStore.observe("noty_large_cache_enable", value, TypeRefs.classOf(Boolean::class.javaObjectType), TypeRefs.typeOf(primitiveType))
                composer.updateRememberedValue(flow)
            }
            val largeCacheFlow = flow as PrefFlow
            var initial = composer.rememberedValue()
            if (initial === empty) {
                initial = PrefsStore.read("noty_large_cache_enable", value, TypeRefs.classOf(Boolean::class.javaObjectType), TypeRefs.typeOf(primitiveType)) as Boolean
                composer.updateRememberedValue(initial)
            }
            val collectState3: ValueState = FlowStates.collectState(largeCacheFlow, initial, composer, 0)
            val header = ComposableBlocks.composableLambda(-578246204, ComposeSwitchLambda(11), composer)
            // The switch shows as checked only when both the shared preference state and the
            // large-cache flag are true. For example, values of true and false give false.
            val checked = (collectState2.value as Boolean) && (collectState3.value as Boolean)
            val activityChanged = composer.changedInstance(activity)
            var onClose = composer.rememberedValue()
            if (activityChanged || onClose === empty) {
                onClose = LocalActivityAction(activity, 6)
                composer.updateRememberedValue(onClose)
            }
            SideSheetHelper.RenderContent(6, 58, null, onClose as NoArgFunction, header, null, composer, null, checked)
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun switchRow(composer: UiComposer, changed: Int) {
        val empty = SlotMarkers.EMPTY
        if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
            // This row shows the shared remembered preference state directly, with no extra flag
            // combined into it.
            val collectState = ProvideHostContext.rememberPrefState(composer)
            val header = ComposableBlocks.composableLambda(-1969823577, ComposeSwitchLambda(18), composer)
            val checked = collectState.value as Boolean
            val activityChanged = composer.changedInstance(activity)
            var onClose = composer.rememberedValue()
            if (activityChanged || onClose === empty) {
                onClose = LocalActivityAction(activity, 7)
                composer.updateRememberedValue(onClose)
            }
            SideSheetHelper.RenderContent(6, 58, null, onClose as NoArgFunction, header, null, composer, null, checked)
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun countSummaryRow(composer: UiComposer, changed: Int) {
        val empty = SlotMarkers.EMPTY
        if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
            // The single key is the current context, passed to rememberProduced together with the
            // producer.
            val keys = arrayOfNulls<Any>(1)
            val context = composer.consume(CompositionLocals.LOCAL_CONTEXT) as Context
            keys[0] = context
            val resources = composer.consume(CompositionLocals.LOCAL_RESOURCES) as Resources
            val contextChanged = composer.changedInstance(context)
            var producer = composer.rememberedValue()
            // The producer is rebuilt when the context instance changes, so it always captures the
            // context in use.
            if (contextChanged || producer === empty) {
                producer = ContextProducer(context, null, 1)
                composer.updateRememberedValue(producer)
            }
            val count = ProducedStates.rememberProduced(keys, producer as BinaryFunction, composer)
            val countValue = (count.value as Number).toInt()
            // The subtitle is rebuilt when the resources change or when the produced count
            // changes.
            val inputsChanged = composer.changed(resources) or composer.changedInt(countValue)
            var text = composer.rememberedValue()
            if (inputsChanged || text === empty) {
                // A count of 0 picks one fixed string. Any other count is formatted into the
                // second string; for example, a count of 3 passes 3 as the format argument.
                text = if ((count.value as Number).toInt() == 0) {
                    resources.getString(2131886470)
                } else {
                    resources.getString(2131886804, (count.value as Number).toInt())
                }
                composer.updateRememberedValue(text)
            }
            val subtitle = text as String
            val header = ComposableBlocks.composableLambda(70562128, ComposeSwitchLambda(21), composer)
            val labelContent = ComposableBlocks.composableLambda(1282111692, TextLambda2(subtitle, 4), composer)
            val activityChanged = composer.changedInstance(activity)
            var onClose = composer.rememberedValue()
            if (activityChanged || onClose === empty) {
                onClose = LocalActivityAction(activity, 8)
                composer.updateRememberedValue(onClose)
            }
            // This row always passes false as checked and uses the count subtitle as its label
            // content.
            SideSheetHelper.RenderContent(24582, 46, null, onClose as NoArgFunction, header, labelContent, composer, null, false)
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun disableAccessOnExitRow(composer: UiComposer, changed: Int) {
        val empty = SlotMarkers.EMPTY
        if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
            val label = ComposableBlocks.composableLambda(-1979229751, SettingLabelLambda(17), composer)
            // The integer check is given the same constant on every run, so a change of activity
            // instance is what makes the handler rebuild after the first run.
            val inputsChanged = composer.changedInstance(activity) or composer.changedInt(2131886415)
            var onValueChange = composer.rememberedValue()
            if (inputsChanged || onValueChange === empty) {
                onValueChange = ExitToggleAction(activity, null, 1)
                composer.updateRememberedValue(onValueChange)
            }
            AesEaxUtils.ComposeSettingRow("disable_access_on_exit", false, label, onValueChange as SuspendHandler, null, false, MenuIcons.exit, composer, 12583350,
                    112)
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun tipPopupRow(composer: UiComposer, changed: Int) {
        val empty = SlotMarkers.EMPTY
        if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
            // A new TipSource is created on every run, while the mapper is remembered once with no
            // inputs.
            val source = TipSource(1)
            var mapper = composer.rememberedValue()
            if (mapper === empty) {
                mapper = TipMapper(1)
                composer.updateRememberedValue(mapper)
            }
            val tipState = TipStates.rememberTipState(source, mapper as kotlin.Function1<Any?, Any?>, composer, 48)
            val label = ComposableBlocks.composableLambda(518363453, SettingLabelLambda(16), composer)
            // The toggle handler is rebuilt when either the activity or the tip state instance
            // changes.
            val inputsChanged = composer.changedInstance(activity) or composer.changedInstance(tipState)
            var onValueChange = composer.rememberedValue()
            if (inputsChanged || onValueChange === empty) {
                onValueChange = TipToggleAction(activity, tipState, null)
                composer.updateRememberedValue(onValueChange)
            }
            // This row passes true as its second argument, whereas the batch task and exit rows
            // pass false.
            AesEaxUtils.ComposeSettingRow("tip_popup", true, label, onValueChange as SuspendHandler, null, false, MenuIcons.tips, composer, 12583350, 112)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
