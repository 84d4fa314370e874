/*
 * Supplies five pieces of settings UI behind one two-argument lambda, choosing the piece by
 * caseId. Every case casts its first argument to a UiComposer, and every case except 3 casts its
 * second to an Int of change flags. Case 0 draws a switch whose summary shows the label for the
 * stored "large_cache" size. Case 1 draws a switch for "count_external_size", cases 2 and 3 draw
 * an option row, and any other id draws a padded toggle row; each passes enabled through.
 */
package unnamed

import android.content.res.Resources
import com.lorsaza.gphone.acc.pref.PrefsWnd
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler

/**
 * caseId selects the branch of invoke, and enabled is forwarded unchanged to the row or switch
 * that branch draws.
 */
class CacheSettingsContent(
    val caseId: Byte,
    val enabled: Boolean
) : ContentLambda {
    /**
     * Always yields the case-3 variant, which draws an option row.
     */
    constructor(i: Int, enabled: Boolean) : this(3.toByte(), enabled)

    override fun invoke(o: Any?, o2: Any?): Any? = when (caseId.toInt()) {
        0 -> {
            val composer = o as UiComposer
            val changed = o2 as Int
            // shouldExecute gets bit 0 of changed and whether its low two bits differ from 2, so
            // changed = 2 passes false and 3 passes true. When it returns false, the group is
            // skipped instead of redrawn.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val enabledState = ToggleStates.rememberEnabled(composer)
                val handler: NativeSharedPreferencesHandler = PreferenceStore.handler
                var flow = composer.rememberedValue()
                // The observed flow, and below it the first stored value, are built only while
                // their slots read EMPTY, so later passes reuse the same flow and initial string.
                if (flow === SlotMarkers.EMPTY) {
                    flow = PreferenceStore.observe("large_cache", "1024", TypeTokens.classOf(String::class.java), TypeTokens.typeOf(String::class.java))
                    composer.updateRememberedValue(flow)
                }
                var initial = composer.rememberedValue()
                if (initial === SlotMarkers.EMPTY) {
                    initial = PreferenceStore.read("large_cache", "1024", TypeTokens.classOf(String::class.java), TypeTokens.typeOf(String::class.java)) as String
                    composer.updateRememberedValue(initial)
                }
                // cacheSize starts from initial and then follows the flow, so a newly stored size
                // reaches the summary.
                val cacheSize = FlowStates.collectAsState(flow as PreferenceFlow, initial, composer, 0)
                val resources = composer.consume(ResourceLocals.RESOURCES) as Resources
                // The summary is rebuilt when the size string or the Resources object changes, or
                // on the first pass; otherwise the remembered string is reused.
                val invalid = composer.changed(cacheSize.value as String) or composer.changed(resources)
                var summary = composer.rememberedValue()
                if (invalid || summary === SlotMarkers.EMPTY) {
                    val prefsTag = PrefsWnd.TAG
                    val value = cacheSize.value as String
                    // labels and values are read as parallel arrays: the position of the stored
                    // size in values picks its text in labels, which then fills the format string.
                    val labels = resources.getStringArray(2130903053)
                    val values = resources.getStringArray(2130903052)
                    // An unknown stored size falls back to the label of the "1024" entry
                    summary = resources.getString(2131886847, labels[values.indexOf(value).takeIf { it >= 0 }
                        ?: values.indexOf("1024")])
                    composer.updateRememberedValue(summary)
                }
                val summaryText = summary as String
                val isEnabled = enabledState.value as Boolean
                val function0 = ComposableLambdas.remember(562204495, TitleText(15.toByte()), composer)
                var callback = composer.rememberedValue()
                if (callback === SlotMarkers.EMPTY) {
                    callback = ToggleHandler(3, null, 4.toByte())
                    composer.updateRememberedValue(callback)
                }
                val toggleCallback = callback as ToggleCallback
                val summaryContent = ComposableLambdas.remember(-934471710, FormattedSummary(summaryText, 3.toByte()), composer)
                // The switch gets the class's enabled flag, the remembered toggle state and the
                // cached summary.
                SwitchPreferences.switchPreference("noty_large_cache_enable", enabled, function0, toggleCallback, null, isEnabled, summaryContent, composer, 12583302, 80)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            val composer = o as UiComposer
            val changed2 = o2 as Int
            if (composer.shouldExecute(changed2 and 1, (changed2 and 3) != 2)) {
                val function02 = ComposableLambdas.remember(1823011676, TitleText(22.toByte()), composer)
                var callback = composer.rememberedValue()
                if (callback === SlotMarkers.EMPTY) {
                    callback = ToggleHandler(3, null, 5.toByte())
                    composer.updateRememberedValue(callback)
                }
                val toggleCallback = callback as ToggleCallback
                // In the slot where case 0 passes the remembered toggle state, this switch passes
                // false, and it uses a fixed summary lambda.
                SwitchPreferences.switchPreference("count_external_size", enabled, function02, toggleCallback, null, false, ComposableLambdas.remember(-2057519761, SummaryText(7.toByte()), composer), composer, 12583302, 112)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            val composer = o as UiComposer
            val changed3 = o2 as Int
            if (composer.shouldExecute(changed3 and 1, (changed3 and 3) != 2)) {
                OptionRows.optionRow(enabled, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val composer = o as UiComposer
            // Case 3 does not read o2 and never skips, passing the flags from
            // ChangedFlags.update(1).
            OptionRows.optionRow(enabled, composer, ChangedFlags.update(1))
            Unit
        }
        else -> {
            val composer = o as UiComposer
            val changed5 = o2 as Int
            if (composer.shouldExecute(changed5 and 1, (changed5 and 3) != 2)) {
                val dimens = composer.consume(DimensLocals.DIMENS) as Dimens
                // Padding is built from the padding of the current Dimens together with 16 and 0.
                val current = Paddings.values(dimens.padding, 16.0f, 0.0f, 14)
                val baseModifier = BaseModifier.INSTANCE
                val modifier = PaddingModifiers.padding(baseModifier, current)
                ToggleRows.toggleRow(enabled, modifier, null, true, null, composer, 48, 104)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
