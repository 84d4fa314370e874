/*
 * Builds the bodies of several settings rows as one two-argument function object, with the kind
 * byte given at construction choosing the row. Each call receives a Composer and an Int flag word.
 * The row is built only when the skip check on that word passes; otherwise skipToGroupEnd runs.
 * Every row caches its derived text and its click or change handler through paired rememberedValue
 * and updateRememberedValue calls, rebuilding a value only when its inputs report a change or its
 * slot still holds the empty sentinel. The title, summary and handler then go to PreferenceRows,
 * SwitchRows or ListRows, and the handlers act on the captured activity.
 */
package unnamed

import androidx.compose.runtime.cache

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.text.format.DateUtils
import com.lorsaza.gphone.acc.pref.PrefsWnd
import kotlin.reflect.typeOf

/**
 * kind is read on every invoke. Values 0 through 8 pick a specific row, and any other value,
 * including negative bytes, falls to the last branch.
 */
class NotyComposeLambda(
    private val activity: Activity,
    private val kind: Byte
) : BinaryFunction {

    /**
     * composer must be a Composer and composerToken a boxed Int. The casts run before the skip
     * check, so a wrong type throws ClassCastException even when the row would be skipped. Every
     * branch returns Unit.
     */
    override fun invoke(composer: Any?, composerToken: Any?): Any? {
        // Each rememberedValue result is compared by identity with this sentinel. A match means
        // the slot has nothing stored yet, so the value is computed and written back with
        // updateRememberedValue.
        val empty = ComposerConstants.EMPTY
        val activity = activity
        // Each kind renders one preference row
        return when (kind.toInt()) {
            0 -> run {
                val composer = composer as Composer
                val changed = composerToken as Int
                // The same check appears in every branch. Bit 0 of changed is passed as is, and
                // the second argument is whether the low two bits differ from 2: changed = 2 gives
                // false and changed = 3 gives true. Only a true result builds the row and touches
                // the remembered slots.
                if (composer.isSkipping(changed and 1, changed and 3 != 2)) {
                    val context = composer.consume(CompositionLocals.LocalContext) as Context
                    val resources = composer.consume(CompositionLocals.LocalResources) as Resources
                    // Read on every pass. It decides whether a date line can appear, and it is
                    // also one of the inputs checked before the summary text is rebuilt.
                    val isBoostAccess = AppState.flag.value.get()
                    var remembered = composer.rememberedValue()
                    // This slot checks no inputs, so the time is computed on the first pass only
                    // and reused on every later pass.
                    if (remembered === empty) {
                        val random = RandomSource.random
                        ServiceLocator.getInstance()
                        remembered = 0L
                        composer.updateRememberedValue(remembered)
                    }
                    val boostTime = (remembered as Number).toLong()
                    // Because or is used instead of ||, the second changed call always runs, even
                    // when the first returns true. This keeps the sequence of composer calls the
                    // same on every pass. The text is rebuilt when either input changes.
                    val stringChanged = composer.changed(resources) or composer.changedFlag(isBoostAccess)
                    var string = composer.rememberedValue()
                    if (stringChanged || string === empty) {
                        // A date line is produced only while the flag is off and the stored time
                        // is positive. For example, flag false with time 1000 gives formatted
                        // text, while flag true or time 0 gives null.
                        string = if (!isBoostAccess && boostTime > 0L) {
                            val formatted = DateUtils.formatDateTime(
                                context,
                                boostTime,
                                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_TIME,
                            )
                            // The date, year and time from formatDateTime fill the single format
                            // argument of the string resource.
                            resources.getString(2131886487, formatted)
                        } else {
                            null
                        }
                        composer.updateRememberedValue(string)
                    }
                    val summaryText = string as String?
                    val title = ComposeFactory.lambda(768919539, PrefTextLambda(1), composer)
                    // Each branch opens its own replace group with a distinct key and closes it
                    // straight away, so the null and non-null shapes both keep matching start and
                    // end calls.
                    val summary = if (summaryText == null) {
                        composer.startReplaceGroup(-1814862136)
                        composer.endGroup(false)
                        null
                    } else {
                        composer.startReplaceGroup(-1814862135)
                        val block = ComposeFactory.lambda(-878557222, SummaryTextLambda(summaryText, 0), composer)
                        composer.endGroup(false)
                        block
                    }
                    // The ActionHandler is rebuilt only on the first pass or when changedInstance
                    // sees a different activity object; otherwise the cached handler is reused.
                    val activityChanged = composer.changedInstance(activity)
                    var onClick = composer.rememberedValue()
                    if (activityChanged || onClick === empty) {
                        onClick = ActionHandler(activity, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    // summary is null whenever no date line was produced, and then only the title
                    // lambda describes the row.
                    PreferenceRows.ModuleMenu(6, 46, null, onClick as NullaryFunction, title, summary, composer, null, false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> run {
                val composer = composer as Composer
                val changed = composerToken as Int
                if (composer.isSkipping(changed and 1, changed and 3 != 2)) {
                    // The toggle state's value must be a Boolean, or the cast on the enabled line
                    // throws; it becomes the row's enabled argument.
                    val toggleState = FeatureToggle.value(composer)
                    val title = ComposeFactory.lambda(-437672824, PrefTextLambda(26), composer)
                    val enabled = toggleState.value as Boolean
                    val activityChanged = composer.changedInstance(activity)
                    var onClick = composer.rememberedValue()
                    if (activityChanged || onClick === empty) {
                        onClick = ActionHandler(activity, 4)
                        composer.updateRememberedValue(onClick)
                    }
                    PreferenceRows.ModuleMenu(6, 58, null, onClick as NullaryFunction, title, null, composer, null, enabled)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> run {
                val composer = composer as Composer
                val changed = composerToken as Int
                if (composer.isSkipping(changed and 1, changed and 3 != 2)) {
                    // The result callback has no inputs, so it is created once and reused on every
                    // later pass.
                    var onResult = composer.rememberedValue()
                    if (onResult === empty) {
                        onResult = PrefTextLambda(23)
                        composer.updateRememberedValue(onResult)
                    }
                    // The request uses the same key string as the switch row built below.
                    val permissionRequest = PermissionRequests.NotificationPermissionRequest(
                        activity,
                        "batch_task_done_noty",
                        onResult as BinaryFunction,
                        composer,
                        432,
                    )
                    val title = ComposeFactory.lambda(81280872, PrefTextLambda(24), composer)
                    // A new PermissionActionLambda is made whenever NotificationPermissionRequest
                    // returns a different instance, so the change handler always wraps the current
                    // request.
                    val requestChanged = composer.changedInstance(permissionRequest)
                    var onChange = composer.rememberedValue()
                    if (requestChanged || onChange === empty) {
                        onChange = PermissionActionLambda(permissionRequest, null, 1)
                        composer.updateRememberedValue(onChange)
                    }
                    // The switch is bound to batch_task_done_noty and receives the cached change
                    // handler along with BatchTaskContent.content.
                    SwitchRows.ConstraintViewClick(
                        "batch_task_done_noty", false, title, onChange as SuspendAction, null, false,
                        BatchTaskContent.content, composer, 12583350, 112,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> run {
                val composer = composer as Composer
                val changed = composerToken as Int
                if (composer.isSkipping(changed and 1, changed and 3 != 2)) {
                    // The text holder is computed on the first pass only. This slot checks no
                    // inputs, so consent is not re-read on later passes.
                    var consentText = composer.rememberedValue()
                    if (consentText === empty) {
                        // Resource choice: no valid consent gives 2131886168. Valid consent
                        // without GDPR consent gives 0. GDPR consent without vendor consent gives
                        // 2131886166. Both consents give 2131886168 again.
                        val textRes = if (ConsentUtils.hasValidConsent(activity)) {
                            if (!ConsentUtils.hasGdprConsent(activity)) {
                                0
                            } else if (!ConsentUtils.hasVendorConsent(activity)) {
                                2131886166
                            } else {
                                2131886168
                            }
                        } else {
                            2131886168
                        }
                        consentText = androidx.compose.runtime.mutableIntStateOf(textRes)
                        composer.updateRememberedValue(consentText)
                    }
                    // The cached value must be an IntHolder. The same instance is handed to both
                    // the summary lambda and the click handler.
                    val textState = consentText as IntHolder
                    val keys = arrayOf<Any>()
                    var initializer = composer.rememberedValue()
                    if (initializer === empty) {
                        initializer = StateInitLambda(26)
                        composer.updateRememberedValue(initializer)
                    }
                    // The state comes from rememberSaved with no keys and the initializer cached
                    // above. Its value must be a Boolean, which becomes the row's enabled
                    // argument.
                    val checkedState = ComposeFactory.rememberSaved(keys, initializer as NullaryFunction, composer) as MutableStateValue
                    val enabled = checkedState.value as Boolean
                    val title = ComposeFactory.lambda(-533839227, TitleTextLambda(6), composer)
                    val summary = ComposeFactory.lambda(-1480310527, ResTextLambda(textState, 10), composer)
                    // The click handler depends on both the activity and the checked state object.
                    // Both changed calls run because or does not short-circuit.
                    val clickChanged = composer.changedInstance(activity) or composer.changed(checkedState)
                    var onClick = composer.rememberedValue()
                    if (clickChanged || onClick === empty) {
                        // The handler receives the same text holder and state instance that the
                        // row itself reads.
                        onClick = ConsentClickLambda(activity, textState, checkedState, 4)
                        composer.updateRememberedValue(onClick)
                    }
                    PreferenceRows.ModuleMenu(24582, 42, null, onClick as NullaryFunction, title, summary, composer, null, enabled)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> run {
                val composer = composer as Composer
                val changed = composerToken as Int
                if (composer.isSkipping(changed and 1, changed and 3 != 2)) {
                    val enabledState = ServiceStates.rememberEnabled(composer)
                    // Two array resources are loaded. The first part of the result becomes the
                    // row's list of labels. The map in the second part, together with "24", is
                    // passed to rememberLabelLookup.
                    val entries = UiSupport.rememberEntries(2130903049, 2130903048, composer)
                    val labels = entries.first as List<*>
                    val labelLookup = UiSupport.rememberLabelLookup(entries.second as Map<*, *>, "24", composer, 48)
                    val enabled = enabledState.value as Boolean
                    val title = ComposeFactory.lambda(-788520042, TitleTextLambda(17), composer)
                    val activityChanged = composer.changedInstance(activity)
                    var onEnable = composer.rememberedValue()
                    if (activityChanged || onEnable === empty) {
                        onEnable = ActivityActionLambda(activity, null, 2)
                        composer.updateRememberedValue(onEnable)
                    }
                    val enableAction = onEnable as SuspendAction
                    // Both MapTextLambda variants share one lookup. Kind 10 is passed to the row
                    // as a plain function. Kind 11 is wrapped by ComposeFactory.lambda and later
                    // nested inside valueText.
                    val summaryFor = MapTextLambda(labelLookup, 10)
                    val summary = ComposeFactory.lambda(1545930636, MapTextLambda(labelLookup, 11), composer)
                    val context = composer.consume(CompositionLocals.LocalContext) as Context
                    // The scope slot has no inputs, so one scope is created on the first pass and
                    // kept for this row.
                    var scopeValue = composer.rememberedValue()
                    if (scopeValue === empty) {
                        scopeValue = ScopeFactory.create(composer)
                        composer.updateRememberedValue(scopeValue)
                    }
                    val scope = scopeValue as ResultProvider
                    val handler2 = SharedPrefs.handler
                    var preferenceValue = composer.rememberedValue()
                    if (preferenceValue === empty) {
                        // The preference handle and the stored value are both cached on the first
                        // pass only, with key noty_icon_interval and default "24". The value read
                        // here becomes the initial value of the state built from the handle.
                        preferenceValue = SharedPrefs.getPreference("noty_icon_interval", "24", String::class, typeOf<String>())
                        composer.updateRememberedValue(preferenceValue)
                    }
                    val preference = preferenceValue as PreferenceHandle
                    var defaultValue = composer.rememberedValue()
                    if (defaultValue === empty) {
                        defaultValue = SharedPrefs.readValue("noty_icon_interval", "24", String::class, typeOf<String>()) as String
                        composer.updateRememberedValue(defaultValue)
                    }
                    val intervalState = PrefStates.rememberPrefState(preference, defaultValue, composer, 0)
                    val enableActionState = composer.cache(false) { androidx.compose.runtime.mutableStateOf(enableAction) }.also { it.value = enableAction }
                    // The change handler is rebuilt only when the scope or the context changes.
                    // The enable action reaches it through enableActionState, so a new action
                    // alone does not force a rebuild.
                    val scopeChanged = composer.changed(scope) or composer.changed(context)
                    var onChange = composer.rememberedValue()
                    if (scopeChanged || onChange === empty) {
                        onChange = IntervalChangeLambda(scope, context, enableActionState, 4)
                        composer.updateRememberedValue(onChange)
                    }
                    val onIntervalChange = onChange as kotlin.Function1
                    val value = intervalState.value
                    // valueText is built inside its own replace group, opened and closed with no
                    // branch in between, from the summary lambda and the interval state.
                    composer.startReplaceGroup(-1778460519)
                    val valueText = ComposeFactory.lambda(-2059576699, ValueTextLambda(summary, intervalState, 4), composer)
                    composer.endGroup(false)
                    // value is the interval string read from the preference state just above, and
                    // selecting an entry calls the cached handler.
                    ListRows.ListPreferenceRow(
                        value, onIntervalChange, labels, title, enabled, valueText, 1, summaryFor, null, composer, 3072,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> run {
                val composer = composer as Composer
                val changed = composerToken as Int
                if (composer.isSkipping(changed and 1, changed and 3 != 2)) {
                    val enabledState = ServiceStates.rememberEnabled(composer)
                    val handler2 = SharedPrefs.handler
                    val prefsKey = PrefsWnd.screenKey
                    // The default comes from CleanerSettings: "0" gives false and any other
                    // string, such as "1", gives true. It is computed on every pass but only used
                    // when the two slots below are first filled.
                    val defaultEnabled = !CleanerSettings.getNotyLargeCache().equals("0")
                    var preferenceValue = composer.rememberedValue()
                    if (preferenceValue === empty) {
                        preferenceValue = SharedPrefs.getPreference(
                            "noty_large_cache_enable", defaultEnabled, Boolean::class, typeOf<Boolean>(),
                        )
                        composer.updateRememberedValue(preferenceValue)
                    }
                    val preference = preferenceValue as PreferenceHandle
                    var defaultValue = composer.rememberedValue()
                    if (defaultValue === empty) {
                        defaultValue = SharedPrefs.readValue(
                            "noty_large_cache_enable", defaultEnabled, Boolean::class, typeOf<Boolean>(),
                        ) as Boolean
                        composer.updateRememberedValue(defaultValue)
                    }
                    val cacheState = PrefStates.rememberPrefState(preference, defaultValue, composer, 0)
                    val title = ComposeFactory.lambda(-578246204, TitleTextLambda(11), composer)
                    // The row is enabled only when both the service state and the large-cache
                    // preference are true; false in either one disables it.
                    val enabled = (enabledState.value as Boolean) && (cacheState.value as Boolean)
                    val activityChanged = composer.changedInstance(activity)
                    var onClick = composer.rememberedValue()
                    if (activityChanged || onClick === empty) {
                        onClick = ActionHandler(activity, 6)
                        composer.updateRememberedValue(onClick)
                    }
                    PreferenceRows.ModuleMenu(6, 58, null, onClick as NullaryFunction, title, null, composer, null, enabled)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> run {
                val composer = composer as Composer
                val changed = composerToken as Int
                if (composer.isSkipping(changed and 1, changed and 3 != 2)) {
                    val enabledState = ServiceStates.rememberEnabled(composer)
                    val title = ComposeFactory.lambda(-1969823577, TitleTextLambda(18), composer)
                    // Here enabled follows only the service state, unlike kind 5, which also needs
                    // the cache preference.
                    val enabled = enabledState.value as Boolean
                    val activityChanged = composer.changedInstance(activity)
                    var onClick = composer.rememberedValue()
                    if (activityChanged || onClick === empty) {
                        onClick = ActionHandler(activity, 7)
                        composer.updateRememberedValue(onClick)
                    }
                    PreferenceRows.ModuleMenu(6, 58, null, onClick as NullaryFunction, title, null, composer, null, enabled)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> run {
                val composer = composer as Composer
                val changed = composerToken as Int
                if (composer.isSkipping(changed and 1, changed and 3 != 2)) {
                    val context = composer.consume(CompositionLocals.LocalContext) as Context
                    // The context serves both as the only key for the produced count and as the
                    // value captured by the producer. The producer is rebuilt when changedInstance
                    // sees a new context.
                    val keys = arrayOf<Any>(context)
                    val resources = composer.consume(CompositionLocals.LocalResources) as Resources
                    val contextChanged = composer.changedInstance(context)
                    var producer = composer.rememberedValue()
                    if (contextChanged || producer === empty) {
                        producer = CountLoadLambda(context, null, 1)
                        composer.updateRememberedValue(producer)
                    }
                    // countState.value must be a Number. It is read as an Int both for the cache
                    // check and for the text.
                    val countState = ProducedStates.produce(keys, producer as BinaryFunction, composer)
                    val count = (countState.value as Number).toInt()
                    // The text is rebuilt when the resources or the count change. A count of 0
                    // selects 2131886470 with no argument. Any other count, for example 5, becomes
                    // the format argument of 2131886804.
                    val stringChanged = composer.changed(resources) or composer.changedInt(count)
                    var string = composer.rememberedValue()
                    if (stringChanged || string === empty) {
                        string = if ((countState.value as Number).toInt() == 0) {
                            resources.getString(2131886470)
                        } else {
                            resources.getString(2131886804, (countState.value as Number).toInt())
                        }
                        composer.updateRememberedValue(string)
                    }
                    val summaryText = string as String
                    val title = ComposeFactory.lambda(70562128, TitleTextLambda(21), composer)
                    val summary = ComposeFactory.lambda(1282111692, SummaryTextLambda(summaryText, 4), composer)
                    val activityChanged = composer.changedInstance(activity)
                    var onClick = composer.rememberedValue()
                    if (activityChanged || onClick === empty) {
                        onClick = ActionHandler(activity, 8)
                        composer.updateRememberedValue(onClick)
                    }
                    // A summary is always present here, because the count text is never null.
                    PreferenceRows.ModuleMenu(24582, 46, null, onClick as NullaryFunction, title, summary, composer, null, false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> run {
                val composer = composer as Composer
                val changed = composerToken as Int
                if (composer.isSkipping(changed and 1, changed and 3 != 2)) {
                    val title = ComposeFactory.lambda(-1979229751, SwitchTextLambda(17), composer)
                    // The value passed to changedInt is the same on every pass, so the activity
                    // instance is the input that can cause ExitActionLambda to be rebuilt.
                    val clickChanged = composer.changedInstance(activity) or composer.changedInt(2131886415)
                    var onChange = composer.rememberedValue()
                    if (clickChanged || onChange === empty) {
                        onChange = ExitActionLambda(activity, null, 1)
                        composer.updateRememberedValue(onChange)
                    }
                    // The switch is bound to disable_access_on_exit and receives
                    // AccessPrefContent.exitContent as its extra content.
                    SwitchRows.ConstraintViewClick(
                        "disable_access_on_exit", false, title, onChange as SuspendAction, null, false,
                        AccessPrefContent.exitContent, composer, 12583350, 112,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> run {
                val composer = composer as Composer
                val changed = composerToken as Int
                if (composer.isSkipping(changed and 1, changed and 3 != 2)) {
                    // This is the tip_popup switch. It is the only row here that passes true as
                    // its second argument, and its handler is built from the activity and a result
                    // launcher.
                    val contract = ActivityContract(1)
                    var resultCallback = composer.rememberedValue()
                    if (resultCallback === empty) {
                        resultCallback = ResultCallback(1)
                        composer.updateRememberedValue(resultCallback)
                    }
                    // The launcher is built from ActivityContract kind 1 and a ResultCallback that
                    // is cached once. A new launcher instance rebuilds the change handler.
                    val launcher = PrefStates.rememberLauncher(contract, resultCallback as kotlin.Function1, composer, 48)
                    val title = ComposeFactory.lambda(518363453, SwitchTextLambda(16), composer)
                    val clickChanged = composer.changedInstance(activity) or composer.changedInstance(launcher)
                    var onChange = composer.rememberedValue()
                    if (clickChanged || onChange === empty) {
                        onChange = TipActionLambda(activity, launcher, null)
                        composer.updateRememberedValue(onChange)
                    }
                    SwitchRows.ConstraintViewClick(
                        "tip_popup", true, title, onChange as SuspendAction, null, false,
                        AccessPrefContent.tipContent, composer, 12583350, 112,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
