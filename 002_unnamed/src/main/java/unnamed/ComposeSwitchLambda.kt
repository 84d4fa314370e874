/*
 * Implements one two-argument function object whose variant byte picks one of many
 * preference-screen behaviours: plain text titles, composed switch and list preference rows, a
 * switch-change handler and property setters on item style and layout objects. Composable variants
 * take a ComposerScope and an Int of change flags. They run their body only when shouldExecute
 * allows it, and otherwise skip to the group end. The larger variants build their rows from
 * remembered slots, reading rememberedValue in a fixed order and filling any slot that still holds
 * the EMPTY marker, so the order of those reads must stay the same across recompositions. Several
 * variants create further ComposeSwitchLambda instances as the title content of the rows they
 * build, and each list row pairs a PrefsStore flow with a once-read initial value.
 */
package unnamed

import androidx.compose.runtime.cache

import android.content.Context
import android.content.res.Resources
import com.lorsaza.gphone.acc.pref.PrefsWnd
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler

/**
 * Composable content and setter lambdas of the preference screens; [variant] selects which one runs.
 */
class ComposeSwitchLambda(@JvmField val variant: Byte) : Function2<Any?, Any?, Any?> {

    /**
     * Dispatches on variant and casts p1 and p2 to the types each branch expects, so passing the
     * wrong pair for a variant fails with a ClassCastException. Every branch returns the shared
     * unit result, except the preference-reading branches, which return null when a stored value
     * comes back null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Marker the composer returns from rememberedValue for a slot that has never been written;
        // it is compared by identity throughout to decide whether a slot must be filled.
        val empty = ComposerMarkers.EMPTY
        // Constant false used by variants 21, 22, 23, 25 and 26; their if-expression over the
        // flags therefore yields the same boolean as the plain (flags and 3) != 2 used elsewhere.
        val fallback = false
        val unit = UnitResult.INSTANCE
        // variant is widened from Byte to Int, and the final else branch catches every value that
        // has no case of its own.
        when (variant.toInt()) {
            // Variant 0 is the title text that variant 3 uses for the notification switch.
            0 -> {
                val composer = p1 as ComposerScope
                val flags = p2 as Int
                // The second argument is false only when the low two bits of flags equal 2, the
                // one case where shouldExecute may return false; for example flags 6 has low bits
                // 2, while flags 7 (low bits 3) and 4 (low bits 0) always run the body.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Renders one string resource through TextKit.text with every optional
                    // argument left at its default; every text-only variant repeats this shape and
                    // differs only in the resource id.
                    TextKit.text(StringResources.stringResource(2131886241, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142)
                } else {
                    // Skipping keeps whatever this group emitted in the previous composition.
                    composer.skipToGroupEnd()
                }
                return unit
            }

            // Variant 1 is another text-only title, built the same way as variant 0 with a
            // different resource.
            1 -> {
                val composer = p1 as ComposerScope
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    TextKit.text(StringResources.stringResource(2131886303, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            2 -> {
                val composer = p1 as ComposerScope
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    TextKit.text(StringResources.stringResource(2131886208, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            // Variant 3 builds the notification switch row from a remembered enabled state, a
            // resume callback, title and summary blocks and a click handler.
            3 -> {
                val composer = p1 as ComposerScope
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The context is read from the composition local on every pass, and it decides
                    // whether the refresh and click callbacks below are rebuilt.
                    val context = composer.consume(CompositionLocals.LOCAL_CONTEXT) as Context
                    // First slot: the notification-enabled state is seeded once from
                    // ApiCompat.notificationsEnabled and kept across recompositions, so this line
                    // never re-queries the platform after the first pass.
                    var enabledSlot = composer.rememberedValue()
                    if (enabledSlot === empty) {
                        enabledSlot = androidx.compose.runtime.mutableStateOf(ApiCompat.notificationsEnabled(context))
                        composer.updateRememberedValue(enabledSlot)
                    }
                    val notificationsEnabled = enabledSlot as MutableValue
                    // changedInstance compares the context by identity, so a different Context
                    // object rebuilds the refresh callback even when the slot is already filled.
                    val contextChanged = composer.changedInstance(context)
                    var refreshSlot = composer.rememberedValue()
                    if (contextChanged || refreshSlot === empty) {
                        // The refresh callback captures the context and the same state object that
                        // the summary block receives.
                        refreshSlot = DispatchLambda(context, notificationsEnabled, 14)
                        composer.updateRememberedValue(refreshSlot)
                    }
                    // The remembered refresh callback is handed to SwitchGroup.onResume on every
                    // pass, and it stays the same instance until the context changes.
                    SwitchGroup.onResume(null, refreshSlot as Callback, composer, 6)
                    // Title content is a nested instance with variant 0, wrapped by
                    // ComposableBlocks.remember under a fixed integer key.
                    val title = ComposableBlocks.remember(-1039223016, ComposeSwitchLambda(0), composer)
                    // The summary content receives the notification-enabled state object itself,
                    // not its current value.
                    val summary = ComposableBlocks.remember(15565084, ItemClickHandler(notificationsEnabled, 2), composer)
                    val contextChanged2 = composer.changedInstance(context)
                    var clickSlot = composer.rememberedValue()
                    // This uses the same identity check as above but its own slot, so the click
                    // callback and the refresh callback are cached independently.
                    if (contextChanged2 || clickSlot === empty) {
                        clickSlot = ContextClickLambda(context, 2)
                        composer.updateRememberedValue(clickSlot)
                    }
                    // Title, summary and the cached click callback are combined into the switch
                    // row, and the leading integers are passed through unchanged to
                    // SwitchGroup.switchItem.
                    SwitchGroup.switchItem(24582, 46, null, clickSlot as ClickCallback, title, summary, composer, null, false)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            4 -> {
                val composer = p1 as ComposerScope
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    TextKit.text(StringResources.stringResource(2131886295, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            5 -> {
                val composer = p1 as ComposerScope
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    TextKit.text(StringResources.stringResource(2131886294, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            6 -> {
                val composer = p1 as ComposerScope
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    TextKit.text(StringResources.stringResource(2131886167, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            // Variants 7 and 8 are setters on an ItemStyle rather than composable bodies: p1 is
            // the target and p2 the new value.
            7 -> {
                (p1 as ItemStyle).attrValue = p2 as AttrValue
                return unit
            }

            8 -> {
                (p1 as ItemStyle).styleValue = p2 as StyleValue
                return unit
            }

            // Variant 9 builds the list preference for noty_icon_during, enabled only when the
            // icon is on and noty_icon_interval holds a positive whole number of days.
            9 -> {
                val composer = p1 as ComposerScope
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The icon-enabled state is obtained first, because both the enabled rule
                    // below and the row depend on it.
                    val iconEnabled = NotyIconState.rememberEnabled(composer)
                    val handler: NativeSharedPreferencesHandler = PrefsStore.handler
                    var intervalFlowSlot = composer.rememberedValue()
                    // The interval flow is created once, on first composition, and then reused;
                    // the default "24" applies when the preference is unset.
                    if (intervalFlowSlot === empty) {
                        intervalFlowSlot = PrefsStore.observe("noty_icon_interval", "24", TypeInfo.classOf(String::class.java), TypeInfo.typeOf(String::class.java))
                        composer.updateRememberedValue(intervalFlowSlot)
                    }
                    val intervalFlow = intervalFlowSlot as PrefFlow
                    var intervalInitial = composer.rememberedValue()
                    // The initial value is read once, synchronously, so collectAsState has a value
                    // before the flow emits.
                    if (intervalInitial === empty) {
                        val stored = PrefsStore.read("noty_icon_interval", "24", TypeInfo.classOf(String::class.java), TypeInfo.typeOf(String::class.java))
                        // If the store returns null, Checks.fail is called with a cast message and
                        // invoke ends with null instead of the unit result.
                        if (stored == null) {
                            Checks.fail("null cannot be cast to non-null type kotlin.String")
                            return null
                        }
                        intervalInitial = stored as String
                        composer.updateRememberedValue(intervalInitial)
                    }
                    // collectAsState starts from the remembered initial string and follows later
                    // emissions of the flow.
                    val interval = StateCollector.collectAsState(intervalFlow, intervalInitial, composer, 0)
                    val value = interval.value as String
                    val booleanValue = iconEnabled.value as Boolean
                    // A non-short-circuiting or runs both changed checks on every pass, since each
                    // consumes its own comparison in the composer, and skipping one would shift
                    // the ones after it.
                    val keysChanged = composer.changed(value) or composer.changedBoolean(booleanValue)
                    var dailySlot = composer.rememberedValue()
                    if (keysChanged || dailySlot === empty) {
                        // Examples: "48" parses to 48, which is positive with 48 % 24 == 0, so the
                        // row is enabled when the icon is on. "36" leaves remainder 12, "0" fails
                        // the positive test, and a non-number such as "x" parses to null and falls
                        // back to 0, so each of these disables the row.
                        val integer: Int? = Numbers.toIntOrNull(interval.value as String)
                        val hours: Int
                        if (integer != null) {
                            hours = integer
                        } else {
                            hours = 0
                        }
                        // Enabled only for a positive interval of whole days
                        dailySlot = (iconEnabled.value as Boolean) && hours > 0 && hours % 24 == 0
                        composer.updateRememberedValue(dailySlot)
                    }
                    // The remembered boolean is reused until either the interval string or the
                    // icon-enabled value changes.
                    val enabled = dailySlot as Boolean
                    val localContext = CompositionLocals.LOCAL_CONTEXT
                    val context = composer.consume(localContext) as Context
                    // The current ConfigVersion is the only key handed to
                    // ListPrefs.rememberEntries together with the loader.
                    val keys = arrayOf<Any?>(ConfigVersion.current())
                    val contextChanged = composer.changedInstance(context)
                    var loaderSlot = composer.rememberedValue()
                    // The loader is rebuilt when the context instance changes, so entries are
                    // loaded against the current context.
                    if (contextChanged || loaderSlot === empty) {
                        loaderSlot = ContextEntriesLambda(context, 2)
                        composer.updateRememberedValue(loaderSlot)
                    }
                    // entries.first becomes the list passed to listPreference, and entries.second
                    // the map passed to rememberSummary together with "0".
                    val entries = ListPrefs.rememberEntries(keys, loaderSlot as Callback, composer)
                    val list = entries.first as List<*>
                    val summaryOf = ListPrefs.rememberSummary(entries.second as Map<*, *>, "0", composer, 0)
                    // Title content is a nested instance with variant 10.
                    val title = ComposableBlocks.remember(1610039752, ComposeSwitchLambda(10), composer)
                    var changeSlot = composer.rememberedValue()
                    // The change handler has no keys, so one instance is kept for as long as this
                    // slot lives.
                    if (changeSlot === empty) {
                        changeSlot = ChangeLambda(3, null, 1)
                        composer.updateRememberedValue(changeSlot)
                    }
                    val onChange = changeSlot as SuspendCallback
                    // itemSummary is rebuilt on every pass without being remembered, while
                    // summaryBlock below is wrapped by ComposableBlocks.remember; both share the
                    // same summaryOf.
                    val itemSummary = SummaryLambda(summaryOf, 6)
                    val summaryBlock = ComposableBlocks.remember(1409935038, SummaryLambda(summaryOf, 7), composer)
                    // The context is consumed a second time, from the same composition local, for
                    // the selection callback.
                    val context1 = composer.consume(localContext) as Context
                    var scopeSlot = composer.rememberedValue()
                    // The scope from Scopes.rememberScope is stored once, so the selection
                    // callback receives the same scope on every pass.
                    if (scopeSlot === empty) {
                        scopeSlot = Scopes.rememberScope(composer)
                        composer.updateRememberedValue(scopeSlot)
                    }
                    val scope = scopeSlot as Scope
                    // noty_icon_during is observed with default "0"; its flow and initial read
                    // follow the same once-only slot pattern as the interval.
                    var duringFlowSlot = composer.rememberedValue()
                    if (duringFlowSlot === empty) {
                        duringFlowSlot = PrefsStore.observe("noty_icon_during", "0", TypeInfo.classOf(String::class.java), TypeInfo.typeOf(String::class.java))
                        composer.updateRememberedValue(duringFlowSlot)
                    }
                    val duringFlow = duringFlowSlot as PrefFlow
                    var duringInitial = composer.rememberedValue()
                    if (duringInitial === empty) {
                        val stored = PrefsStore.read("noty_icon_during", "0", TypeInfo.classOf(String::class.java), TypeInfo.typeOf(String::class.java))
                        if (stored == null) {
                            Checks.fail("null cannot be cast to non-null type kotlin.String")
                            return null
                        }
                        duringInitial = stored as String
                        composer.updateRememberedValue(duringInitial)
                    }
                    val during = StateCollector.collectAsState(duringFlow, duringInitial, composer, 0)
                    // composer.cache keeps one mutable state in its slot and also writes the
                    // newest onChange into it on every pass, so holders of that state see the
                    // latest handler without being rebuilt.
                    val latestOnChange = composer.cache(false) { androidx.compose.runtime.mutableStateOf(onChange) }.also { it.value = onChange }
                    // The selection callback is rebuilt only when the scope or context changes;
                    // because it holds latestOnChange rather than onChange, a new handler does not
                    // force a rebuild.
                    val selectionKeysChanged = composer.changed(scope) or composer.changed(context1)
                    var selectSlot = composer.rememberedValue()
                    if (selectionKeysChanged || selectSlot === empty) {
                        selectSlot = SelectionLambda(scope, context1, latestOnChange, 5)
                        composer.updateRememberedValue(selectSlot)
                    }
                    val onSelect = selectSlot as Callback
                    val selected = during.value
                    // startReplaceGroup and endGroup(false) must stay paired around the content
                    // block, and the fixed group key keeps its slot apart from the surrounding
                    // ones.
                    composer.startReplaceGroup(-1778460519)
                    // The content block receives the during state object rather than its current
                    // value.
                    val content = ComposableBlocks.remember(-2059576699, ContentLambda(summaryBlock, during, 5), composer)
                    composer.endGroup(false)
                    // enabled comes from the whole-day rule above, and the selected value is read
                    // from the during state on this pass.
                    ListPreferences.listPreference(selected, onSelect, list, title, enabled, content, 1, itemSummary, null, composer, 3072)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            // Variants 10, 11, 12 and 14 to 18 are text-only titles; 11 and 18 use the same
            // resource id.
            10 -> {
                val composer = p1 as ComposerScope
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    TextKit.text(StringResources.stringResource(2131886215, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            11 -> {
                val composer = p1 as ComposerScope
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    TextKit.text(StringResources.stringResource(2131886186, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            12 -> {
                val composer = p1 as ComposerScope
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    TextKit.text(StringResources.stringResource(2131886835, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            // Variant 13 is a plain handler: p1 is a Context and p2 the new switch state, and both
            // are forwarded to SettingsHelper.onSwitchChanged.
            13 -> {
                val context = p1 as Context
                val booleanValue = p2 as Boolean
                val tag = PrefsWnd.TAG
                SettingsHelper.onSwitchChanged(context, booleanValue)
                return unit
            }

            14 -> {
                val composer = p1 as ComposerScope
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    TextKit.text(StringResources.stringResource(2131886836, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            15 -> {
                val composer = p1 as ComposerScope
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    TextKit.text(StringResources.stringResource(2131886217, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            16 -> {
                val composer = p1 as ComposerScope
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    TextKit.text(StringResources.stringResource(2131886282, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            17 -> {
                val composer = p1 as ComposerScope
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    TextKit.text(StringResources.stringResource(2131886834, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            18 -> {
                val composer = p1 as ComposerScope
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    TextKit.text(StringResources.stringResource(2131886186, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            // Variant 19 builds the switch for noty_icon_sticky with default false, fed by the
            // icon-enabled state.
            19 -> {
                val composer = p1 as ComposerScope
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val iconEnabled = NotyIconState.rememberEnabled(composer)
                    val booleanValue = iconEnabled.value as Boolean
                    val title = ComposableBlocks.remember(-228372628, ComposeSwitchLambda(16), composer)
                    // changed is given the state object, not its value, so the change handler is
                    // rebuilt only when a different state instance arrives; a value change alone
                    // reuses the cached handler.
                    val enabledChanged = composer.changed(iconEnabled)
                    var changeSlot = composer.rememberedValue()
                    if (enabledChanged || changeSlot === empty) {
                        // The change handler captures the icon-enabled state object.
                        changeSlot = StickyChangeLambda(iconEnabled, null, 1)
                        composer.updateRememberedValue(changeSlot)
                    }
                    // booleanValue is passed as the sixth argument on each pass, so a change in
                    // the icon-enabled value reaches the row on recomposition.
                    SwitchPreferences.switchPreference("noty_icon_sticky", false, title, changeSlot as SuspendCallback, null, booleanValue,
                            ComposableBlocks.remember(-1463724417, IconLambda(6), composer), composer, 12583350, 80)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            // Variant 20 builds the list preference for noty_icon_size with default "1024";
            // whether it is enabled depends on both the icon-enabled state and noty_icon_sticky.
            20 -> {
                val composer = p1 as ComposerScope
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val iconEnabled = NotyIconState.rememberEnabled(composer)
                    val handler: NativeSharedPreferencesHandler = PrefsStore.handler
                    val stickyDefault = false
                    var stickyFlowSlot = composer.rememberedValue()
                    // The sticky preference is observed as a Boolean, using the boxed class for
                    // the value and the primitive type for the type token.
                    val booleanType: Class<Boolean> = java.lang.Boolean.TYPE
                    if (stickyFlowSlot === empty) {
                        stickyFlowSlot = PrefsStore.observe("noty_icon_sticky", stickyDefault, TypeInfo.classOf(Boolean::class.javaObjectType), TypeInfo.typeOf(booleanType))
                        composer.updateRememberedValue(stickyFlowSlot)
                    }
                    val stickyFlow = stickyFlowSlot as PrefFlow
                    var stickyInitial = composer.rememberedValue()
                    // This is the same once-only initial read as the string preferences, and a
                    // null result likewise ends invoke with null.
                    if (stickyInitial === empty) {
                        val stored = PrefsStore.read("noty_icon_sticky", stickyDefault, TypeInfo.classOf(Boolean::class.javaObjectType), TypeInfo.typeOf(booleanType))
                        if (stored == null) {
                            Checks.fail("null cannot be cast to non-null type kotlin.Boolean")
                            return null
                        }
                        stickyInitial = stored as Boolean
                        composer.updateRememberedValue(stickyInitial)
                    }
                    val sticky = StateCollector.collectAsState(stickyFlow, stickyInitial, composer, 0)
                    // Entries come from two array resources instead of a loader callback, so no
                    // context key is involved here.
                    val entries = ListPrefs.rememberArrayEntries(2130903051, 2130903050, composer)
                    val list = entries.first as List<*>
                    val summaryOf = ListPrefs.rememberSummary(entries.second as Map<*, *>, "1024", composer, 48)
                    // Example: icon on and sticky off gives true; icon on and sticky on gives
                    // false; icon off gives false whatever sticky holds.
                    val enabled = (iconEnabled.value as Boolean) && !(sticky.value as Boolean)
                    val title = ComposableBlocks.remember(-2018380750, ComposeSwitchLambda(12), composer)
                    var changeSlot = composer.rememberedValue()
                    if (changeSlot === empty) {
                        // Like the other change handlers, this one is created once with no keys.
                        changeSlot = SizeChangeLambda(3, null, 3)
                        composer.updateRememberedValue(changeSlot)
                    }
                    val onChange = changeSlot as SuspendCallback
                    val list1 = list
                    val itemSummary = SummaryLambda(summaryOf, 8)
                    val summaryBlock = ComposableBlocks.remember(1832381736, SummaryLambda(summaryOf, 9), composer)
                    val context = composer.consume(CompositionLocals.LOCAL_CONTEXT) as Context
                    var scopeSlot = composer.rememberedValue()
                    if (scopeSlot === empty) {
                        scopeSlot = Scopes.rememberScope(composer)
                        composer.updateRememberedValue(scopeSlot)
                    }
                    val scope = scopeSlot as Scope
                    var sizeFlowSlot = composer.rememberedValue()
                    if (sizeFlowSlot === empty) {
                        sizeFlowSlot = PrefsStore.observe("noty_icon_size", "1024", TypeInfo.classOf(String::class.java), TypeInfo.typeOf(String::class.java))
                        composer.updateRememberedValue(sizeFlowSlot)
                    }
                    val sizeFlow = sizeFlowSlot as PrefFlow
                    var sizeInitial = composer.rememberedValue()
                    if (sizeInitial === empty) {
                        val stored = PrefsStore.read("noty_icon_size", "1024", TypeInfo.classOf(String::class.java), TypeInfo.typeOf(String::class.java))
                        if (stored == null) {
                            Checks.fail("null cannot be cast to non-null type kotlin.String")
                            return null
                        }
                        sizeInitial = stored as String
                        composer.updateRememberedValue(sizeInitial)
                    }
                    // The current size string becomes the selected value handed to listPreference.
                    val size = StateCollector.collectAsState(sizeFlow, sizeInitial, composer, 0)
                    val latestOnChange = composer.cache(false) { androidx.compose.runtime.mutableStateOf(onChange) }.also { it.value = onChange }
                    // The selection callback is rebuilt only when the scope or context changes,
                    // and the latest change handler reaches it through latestOnChange.
                    val selectionKeysChanged = composer.changed(scope) or composer.changed(context)
                    var selectSlot = composer.rememberedValue()
                    if (selectionKeysChanged || selectSlot === empty) {
                        selectSlot = SelectionLambda(scope, context, latestOnChange, 3)
                        composer.updateRememberedValue(selectSlot)
                    }
                    val onSelect = selectSlot as Callback
                    val selected = size.value
                    composer.startReplaceGroup(-1778460519)
                    val content = ComposableBlocks.remember(-2059576699, ContentLambda(summaryBlock, size, 3), composer)
                    composer.endGroup(false)
                    // The enabled flag here is the icon-on-and-not-sticky rule computed above.
                    ListPreferences.listPreference(selected, onSelect, list1, title, enabled, content, 1, itemSummary, null, composer, 3072)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            // Variants 21, 22, 23 and 26 are text-only titles, and their if-expression with
            // fallback yields the same value as the plain comparison.
            21 -> {
                val composer = p1 as ComposerScope
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, if ((flags and 3) != 2) true else fallback)) {
                    TextKit.text(StringResources.stringResource(2131886469, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            22 -> {
                val composer = p1 as ComposerScope
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, if ((flags and 3) != 2) true else fallback)) {
                    TextKit.text(StringResources.stringResource(2131886841, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            23 -> {
                val composer = p1 as ComposerScope
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, if ((flags and 3) != 2) true else fallback)) {
                    TextKit.text(StringResources.stringResource(2131886843, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            // Variant 24 builds the large_cache list preference with default "1024", and this row
            // is always enabled.
            24 -> {
                val composer = p1 as ComposerScope
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val resources = composer.consume(CompositionLocals.LOCAL_RESOURCES) as Resources
                    // An empty key array leaves the loader as the only input to the entries, and
                    // the loader itself is rebuilt when the Resources instance changes.
                    val keys = arrayOf<Any?>()
                    val resourcesChanged = composer.changedInstance(resources)
                    var loaderSlot = composer.rememberedValue()
                    if (resourcesChanged || loaderSlot === empty) {
                        loaderSlot = ResourcesEntriesLambda(resources, 0)
                        composer.updateRememberedValue(loaderSlot)
                    }
                    val entries = ListPrefs.rememberEntries(keys, loaderSlot as Callback, composer)
                    val list = entries.first as List<*>
                    val summaryOf = ListPrefs.rememberSummary(entries.second as Map<*, *>, "1024", composer, 48)
                    val title = ComposableBlocks.remember(-1681970131, ComposeSwitchLambda(26), composer)
                    var changeSlot = composer.rememberedValue()
                    if (changeSlot === empty) {
                        changeSlot = ChangeLambda(3, null, 2)
                        composer.updateRememberedValue(changeSlot)
                    }
                    val onChange = changeSlot as SuspendCallback
                    val itemSummary = SummaryLambda(summaryOf, 12)
                    val summaryBlock = ComposableBlocks.remember(-709071965, SummaryLambda(summaryOf, 13), composer)
                    val context = composer.consume(CompositionLocals.LOCAL_CONTEXT) as Context
                    var scopeSlot = composer.rememberedValue()
                    if (scopeSlot === empty) {
                        scopeSlot = Scopes.rememberScope(composer)
                        composer.updateRememberedValue(scopeSlot)
                    }
                    val scope = scopeSlot as Scope
                    val handler: NativeSharedPreferencesHandler = PrefsStore.handler
                    var cacheFlowSlot = composer.rememberedValue()
                    if (cacheFlowSlot === empty) {
                        cacheFlowSlot = PrefsStore.observe("large_cache", "1024", TypeInfo.classOf(String::class.java), TypeInfo.typeOf(String::class.java))
                        composer.updateRememberedValue(cacheFlowSlot)
                    }
                    val cacheFlow = cacheFlowSlot as PrefFlow
                    var cacheInitial = composer.rememberedValue()
                    if (cacheInitial === empty) {
                        val stored = PrefsStore.read("large_cache", "1024", TypeInfo.classOf(String::class.java), TypeInfo.typeOf(String::class.java))
                        if (stored == null) {
                            Checks.fail("null cannot be cast to non-null type kotlin.String")
                            return null
                        }
                        cacheInitial = stored as String
                        composer.updateRememberedValue(cacheInitial)
                    }
                    val cache = StateCollector.collectAsState(cacheFlow, cacheInitial, composer, 0)
                    // This holds the newest onChange for the selection callback below and is
                    // updated on every pass.
                    val latestOnChange = composer.cache(false) { androidx.compose.runtime.mutableStateOf(onChange) }.also { it.value = onChange }
                    val selectionKeysChanged = composer.changed(scope) or composer.changed(context)
                    var selectSlot = composer.rememberedValue()
                    if (selectionKeysChanged || selectSlot === empty) {
                        selectSlot = SelectionLambda(scope, context, latestOnChange, 6)
                        composer.updateRememberedValue(selectSlot)
                    }
                    val onSelect = selectSlot as Callback
                    val selected = cache.value
                    composer.startReplaceGroup(-1778460519)
                    val content = ComposableBlocks.remember(-2059576699, ContentLambda(summaryBlock, cache, 6), composer)
                    composer.endGroup(false)
                    // Passes true for enabled, unlike variants 9 and 20, which compute it.
                    ListPreferences.listPreference(selected, onSelect, list, title, true, content, 1, itemSummary, null, composer, 3072)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            // Variant 25 is the switch for ignore_tiny_cache2 with default true, titled by variant
            // 23.
            25 -> {
                val composer = p1 as ComposerScope
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, if ((flags and 3) != 2) true else fallback)) {
                    val title = ComposableBlocks.remember(770910603, ComposeSwitchLambda(23), composer)
                    var changeSlot = composer.rememberedValue()
                    if (changeSlot === empty) {
                        // With no keys, the change handler is created once and then reused from
                        // its slot.
                        changeSlot = CacheChangeLambda(3, null)
                        composer.updateRememberedValue(changeSlot)
                    }
                    SwitchPreferences.switchPreference("ignore_tiny_cache2", true, title, changeSlot as SuspendCallback, null, false,
                            ComposableBlocks.remember(1957875800, IconLambda(8), composer), composer, 12583350, 112)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            26 -> {
                val composer = p1 as ComposerScope
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, if ((flags and 3) != 2) true else fallback)) {
                    TextKit.text(StringResources.stringResource(2131886845, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            // Variant 27 sets the attribute value on an ItemLayout, mirroring variant 7 for
            // ItemStyle.
            27 -> {
                (p1 as ItemLayout).attrValue = p2 as AttrValue
                return unit
            }

            // Variant 28 and the else branch store the value unwrapped from their wrapper object.
            // Any variant outside 0 to 28, including a negative byte, reaches the else branch and
            // is treated as the wrapped-measure setter.
            28 -> {
                (p1 as ItemLayout).wrappedValue = (p2 as WrappedValue).value
                return unit
            }

            else -> {
                (p1 as ItemLayout).wrappedMeasure = (p2 as WrappedMeasure).value
                return unit
            }
        }
    }
}
