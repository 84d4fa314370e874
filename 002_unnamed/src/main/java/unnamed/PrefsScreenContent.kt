/*
 * Renders one preference row, or the whole preferences page, chosen by a kind code and tied to a
 * PrefsWnd. Switch rows keep their state through PrefStates or through flows read from
 * SharedPrefs, and report changes to the window through callbacks. A list selection is saved to
 * SharedPrefs before the window is told. Kind 0x05 and any unknown code both end in the full page,
 * and only 0x05 wraps it in AppTheme.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import com.lorsaza.gphone.acc.pref.PrefsWnd
import kotlinx.coroutines.launch

class PrefsScreenContent(
    private val wnd: PrefsWnd,
    private val kind: Byte
) {
    @Composable
    fun Content() {
        // Codes 0x00 to 0x05 each pick one row or the themed page. Any other byte falls through to
        // the page without a theme wrapper.
        when (kind) {
            0x00.toByte() -> AutoClearSwitch(wnd)
            0x01.toByte() -> AutoClearList(wnd)
            0x02.toByte() -> FaqText()
            0x03.toByte() -> AutoClearHistorySwitch(wnd)
            0x04.toByte() -> RootAccessSwitch(wnd)
            0x05.toByte() -> PrefsScreenBody(wnd)
            else -> HistoryWarning(wnd)
        }
    }
    @Composable
    private fun AutoClearSwitch(wnd: PrefsWnd){
        val darkTheme = ColorUtils3.isDarkTheme()
        // This is remembered without keys, so the lambda keeps the wnd from the first composition
        // even if a different one is passed later.
        val onChanged = remember { { key: String, checked: Boolean -> wnd.onPrefChanged(key, checked) } }
        val switchState = PrefStates.rememberSwitchState(wnd, "auto_clear_noty", onChanged)
        // This is rebuilt only when switchState changes, so PrefSwitch gets the same callback
        // across recompositions.
        val onCheckedChange: suspend (Boolean) -> Unit = remember(switchState) {
            { checked -> switchState.update(checked) }
        }
        PrefSwitch(
            "auto_clear_noty",
            true,
            { AutoClearNotyTitle() },
            onCheckedChange,
            null,
            darkTheme,
            { AutoClearNotySummary() },
        )
    }

    @Composable
    private fun AutoClearList(wnd: PrefsWnd){
        val (entries, values) = PrefEntries.rememberEntries(2130903045, 2130903044)
        val labelOf = PrefEntries.rememberLabelOf(values, "0")
        val onSelected: suspend (String) -> Unit = remember(wnd) {
            { value -> wnd.onAutoClearChanged(value) }
        }
        val entryLabel = { value: String -> labelOf(value) }
        val valueText: @Composable (String) -> Unit = { value -> Text(labelOf(value)) }
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        SharedPrefs.handler
        // The flow and its first value are read once and remembered. collectAsState starts from
        // that value, so the row shows the stored choice before the flow emits.
        val flow = remember { SharedPrefs.getPreference<String>("auto_clear", "0") }
        val initial = remember { SharedPrefs.getPreferenceValue<String>("auto_clear", "0") as String }
        val selectedValueState = flow.collectAsState(initial)
        // Wrapping onSelected this way lets the remembered onChange call the callback from the
        // latest composition without being recreated.
        val latestOnSelected by rememberUpdatedState(onSelected)
        // stores the chosen value, then reports it to the latest callback
        val onChange = remember(scope, context) {
            { value: String ->
                scope.launch {
                    SharedPrefs.putPreference(context, "auto_clear", value)
                    latestOnSelected(value)
                }
                // Returning Unit keeps the lambda's type (String) -> Unit instead of returning the
                // launched Job.
                Unit
            }
        }
        // This snapshot is the value passed as the selected item. The label lambda below reads the
        // state again when it is called.
        val selectedValue = selectedValueState.value
        ListPrefItem(
            selectedValue,
            onChange,
            entries,
            { AutoClearTitle() },
            true,
            { valueText(selectedValueState.value) },
            1,
            entryLabel,
            null,
        )
    }

    @Composable
    private fun FaqText(){
        val darkTheme = ColorUtils3.isDarkTheme()
        // This is checked once while the row stays in composition, and later changes are not
        // picked up.
        val hintActive = remember { FeatureChecker.isAvailable(wnd) }
        val resources = LocalResources.current
        val locale = LocaleHelper.current()
        // The summary is recomputed when resources or locale change. hintActive stays fixed,
        // though, so the chosen branch does not flip while the row stays in composition.
        val summary = remember(resources, locale) {
            if(hintActive) resources.getString(2131886315) else {
                String.format(LocaleHelper.current(), "%s. Read FAQ #2", resources.getString(2131886256))
            }
        }
        PrefItem(
            title = { FaqTitle() },
            summary = { Text(summary) },
            enabled = darkTheme && hintActive,
        )
    }

    @Composable
    private fun AutoClearHistorySwitch(wnd: PrefsWnd){
        val darkTheme = ColorUtils3.isDarkTheme()
        SharedPrefs.handler
        val flow = remember { SharedPrefs.getPreference<Boolean>("auto_clear_history", true) }
        val initial = remember { SharedPrefs.getPreferenceValue<Boolean>("auto_clear_history", true) as Boolean }
        val autoClear by flow.collectAsState(initial)
        // The row is clickable only when the theme check holds and the stored auto_clear_history
        // flag, which defaults to true, is on.
        val enabled = darkTheme && autoClear
        val onClick = remember(wnd) { { wnd.showAutoClearHistory() } }
        PrefItem(
            title = { AutoClearHistoryTitle() },
            onClick = onClick,
            enabled = enabled,
        )
    }

    @Composable
    private fun RootAccessSwitch(wnd: PrefsWnd){
        val rootAvailable = remember { mutableStateOf(false) }
        // Keyed on Unit, the check runs once when the row enters composition. Until it finishes,
        // the switch is passed false.
        LaunchedEffect(Unit) {
            rootAvailable.value = RootShell.isAvailable()
        }
        val isActive = rootAvailable.value
        val onCheckedChange: suspend (Boolean) -> Unit = remember(wnd) {
            { checked -> wnd.onRootAccessChanged(checked) }
        }
        PrefSwitch(
            "root_access",
            false,
            { RootAccessTitle() },
            onCheckedChange,
            null,
            isActive,
            { RootAccessSummary() },
        )
    }

    @Composable
    private fun PrefsScreenBody(wnd: PrefsWnd) {
        AppTheme {
            HistoryWarning(wnd)
        }
    }

    @Composable
    private fun HistoryWarning(wnd: PrefsWnd) {
        // Finishing the window is the page's back action.
        val onBack = remember(wnd) { { wnd.finish() } }
        PrefsPage(wnd, onBack, null)
    }
}
