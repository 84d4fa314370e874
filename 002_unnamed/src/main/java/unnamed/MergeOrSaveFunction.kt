/*
 * Turns values into plain savable lists, merges two property values, or draws settings rows,
 * depending on the kind byte given at construction. The saver kinds take a SaverScope in p1 and
 * the value in p2, and pass each field through save with its matching Saver so that nested styles
 * become nested lists. The merge kinds join two lists, keep the first value, or throw for
 * properties that cannot be merged. The composable kinds take a UiComposer and a change mask, read
 * their remembered slots in a fixed order, and create more instances of this class as title
 * lambdas.
 */
package unnamed

import androidx.compose.runtime.cache

import android.content.Context

import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Several saver, merge-policy and settings-row bodies share this class; kind selects one.
class MergeOrSaveFunction(@JvmField val kind: Byte) : Function2<Any?, Any?, Any?> {

    /**
     * The branch is chosen from kind.toInt(), so a negative byte or a kind above 28 falls through
     * to the else branch and returns p1 unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each composable kind compares rememberedValue() with this sentinel by identity, so a
        // slot is filled only on first use and reused afterwards.
        val empty = RememberSlots.empty
        when (kind.toInt()) {
            0 -> {
                val scope = p1 as SaverScope
                val clickable = p2 as ClickableLink
                // The result is a two-item list: position 0 holds the raw tag and position 1 holds
                // the styles saved through TextLinkStylesSaver.
                return arrayListOf(clickable.tag, save(clickable.styles, TextLinkStylesSaver, scope))
            }
            1 -> {
                val scope = p1 as SaverScope
                val annotation = p2 as TextAnnotation
                // The first matching `is` check sets the tag, so if one annotation class were a
                // subtype of another, the earlier check would win.
                val type = when (annotation) {
                    is ParagraphStyle -> AnnotationType.Paragraph
                    is SpanStyle -> AnnotationType.Span
                    is VerbatimTtsAnnotation -> AnnotationType.VerbatimTts
                    is UrlAnnotation -> AnnotationType.Url
                    is UrlLink -> AnnotationType.Link
                    is ClickableLink -> AnnotationType.Clickable
                    is StringAnnotation -> AnnotationType.String
                    else -> throw NoWhenBranchMatchedException()
                }
                // Every type except String goes through its own saver; a StringAnnotation stores
                // its raw value without one.
                val saved = when (type) {
                    AnnotationType.Paragraph -> save(annotation as ParagraphStyle, ParagraphStyleSaver, scope)
                    AnnotationType.Span -> save(annotation as SpanStyle, SpanStyleSaver, scope)
                    AnnotationType.VerbatimTts -> save(annotation as VerbatimTtsAnnotation, VerbatimTtsAnnotationSaver, scope)
                    AnnotationType.Url -> save(annotation as UrlAnnotation, UrlAnnotationSaver, scope)
                    AnnotationType.Link -> save(annotation as UrlLink, LinkSaver, scope)
                    AnnotationType.Clickable -> save(annotation as ClickableLink, ClickableSaver, scope)
                    AnnotationType.String -> (annotation as StringAnnotation).value
                }
                // The type tag is stored next to the payload as [type, saved], so the kind of
                // annotation is recorded with the data.
                return arrayListOf(type, saved)
            }
            2 -> {
                // Only the verbatim text is kept, and p1 is not used.
                return (p2 as VerbatimTtsAnnotation).verbatim
            }
            3 -> {
                val scope = p1 as SaverScope
                val paragraphStyle = p2 as ParagraphStyle
                // Nine entries in a fixed order, each field saved by its own saver, so a reader
                // must rely on list position.
                return arrayListOf(
                    save(paragraphStyle.textAlign, TextAlignSaver, scope),
                    save(paragraphStyle.textDirection, TextDirectionSaver, scope),
                    save(paragraphStyle.lineHeight, TextUnitSaver, scope),
                    save(paragraphStyle.textIndent, TextIndentSaver, scope),
                    save(paragraphStyle.platformStyle, PlatformParagraphStyleSaver, scope),
                    save(paragraphStyle.lineHeightStyle, LineHeightStyleSaver, scope),
                    save(paragraphStyle.lineBreak, LineBreakSaver, scope),
                    save(paragraphStyle.hyphens, HyphensSaver, scope),
                    save(paragraphStyle.textMotion, TextMotionSaver, scope)
                )
            }
            4 -> {
                val scope = p1 as SaverScope
                val spanStyle = p2 as SpanStyle
                // Fourteen entries in a fixed order; index 5 is the constant -1 rather than a
                // saved field, and fontFeatureSettings at index 6 is stored as is, without a
                // saver.
                return arrayListOf(
                    save(spanStyle.textForegroundStyle.color, ColorSaver, scope),
                    save(spanStyle.fontSize, TextUnitSaver, scope),
                    save(spanStyle.fontWeight, FontWeightSaver, scope),
                    save(spanStyle.fontStyle, FontStyleSaver, scope),
                    save(spanStyle.fontSynthesis, FontSynthesisSaver, scope),
                    -1,
                    spanStyle.fontFeatureSettings,
                    save(spanStyle.letterSpacing, TextUnitSaver, scope),
                    save(spanStyle.baselineShift, BaselineShiftSaver, scope),
                    save(spanStyle.textGeometricTransform, TextGeometricTransformSaver, scope),
                    save(spanStyle.localeList, LocaleListSaver, scope),
                    save(spanStyle.background, ColorSaver, scope),
                    save(spanStyle.textDecoration, TextDecorationSaver, scope),
                    save(spanStyle.shadow, ShadowSaver, scope)
                )
            }
            5 -> {
                val scope = p1 as SaverScope
                val platformStyle = p2 as PlatformParagraphStyle
                // includeFontPadding is stored as a raw boolean, and only emojiSupportMatch goes
                // through a saver.
                return arrayListOf(
                    platformStyle.includeFontPadding,
                    save(platformStyle.emojiSupportMatch, EmojiSupportMatchSaver, scope)
                )
            }
            6 -> {
                return (p2 as EmojiSupportMatch).value
            }
            7 -> {
                // Only the mask value is kept.
                return (p2 as LineBreak).mask
            }
            8 -> {
                val scope = p1 as SaverScope
                val textMotion = p2 as TextMotion
                return arrayListOf(
                    save(textMotion.linearity, LinearitySaver, scope),
                    textMotion.subpixelTextPositioning
                )
            }
            9 -> {
                return (p2 as Linearity).value
            }
            10 -> {
                // The locale is stored as its language tag string.
                return (p2 as Locale).platformLocale.toLanguageTag()
            }
            11 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                // The first argument is bit 0 of changed, and the second is false only when the
                // low two bits equal 2. For example, changed=3 gives (1, true), while changed=2
                // gives (0, false).
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The result is a pair: first holds the list of choices passed to choiceRow,
                    // and second holds the map used to look up labels with "3096" as the default
                    // key.
                    val entries = PreferenceResources.rememberArrayEntries(2130903047, 2130903046, composer)
                    val list = entries.first as List<*>
                    val labelLookup = PreferenceResources.rememberLabelLookup(
                        entries.second as Map<*, *>, "3096", composer, 0
                    )
                    // The row title is a kind-14 instance, which draws a string-resource label.
                    val title = ComposableLambdas.rememberLambda(-1281653952, MergeOrSaveFunction(14), composer)
                    // Each rememberedValue() call reads the next slot in order, so these remember
                    // blocks must keep the same order and count on every pass.
                    var rememberedAction = composer.rememberedValue()
                    if (rememberedAction === empty) {
                        rememberedAction = SuspendAction(3, null, 9)
                        composer.updateRememberedValue(rememberedAction)
                    }
                    val action = rememberedAction as Function3<*, *, *, *>
                    val summary = SummaryContent(labelLookup, 14)
                    val valueLabel = ComposableLambdas.rememberLambda(
                        1105034506, SummaryContent(labelLookup, 15), composer
                    )
                    val context = composer.consume(CompositionLocals.localContext) as Context
                    var rememberedScope = composer.rememberedValue()
                    if (rememberedScope === empty) {
                        rememberedScope = ScopeFactory.createScope(composer)
                        composer.updateRememberedValue(rememberedScope)
                    }
                    val coroutineScope = rememberedScope as CoroutineScope
                    // The handler is read but not passed on below.
                    val handler: NativeSharedPreferencesHandler = Prefs.handler
                    var rememberedFlow = composer.rememberedValue()
                    if (rememberedFlow === empty) {
                        // The flow watching the "big_file_min_size" preference, with default
                        // "3096", is created once and then reused from its slot.
                        rememberedFlow = Prefs.observe(
                            "big_file_min_size", "3096",
                            TypeTokens.classOf(String::class.java), TypeTokens.typeOf(String::class.java)
                        )
                        composer.updateRememberedValue(rememberedFlow)
                    }
                    val valueFlow = rememberedFlow as Flow<*>
                    var initialValue = composer.rememberedValue()
                    if (initialValue === empty) {
                        // The current stored value is read once at the start, so collectAsState
                        // has a starting value before the flow emits.
                        initialValue = Prefs.get(
                            "big_file_min_size", "3096",
                            TypeTokens.classOf(String::class.java), TypeTokens.typeOf(String::class.java)
                        ) as String
                        composer.updateRememberedValue(initialValue)
                    }
                    val state = FlowStates.collectAsState(valueFlow, initialValue, composer, 0)
                    // The cached state is overwritten with the current action on every pass, so
                    // the callback built below sees the latest action without being rebuilt.
                    val updatedAction = composer.cache(false) { androidx.compose.runtime.mutableStateOf(action) }.also { it.value = action }
                    // Uses `or` rather than `||`, so both changed() calls always run and neither
                    // slot is skipped. The callback is rebuilt only when the scope or the context
                    // changes.
                    val invalid = composer.changed(coroutineScope) or composer.changed(context)
                    var rememberedHandler = composer.rememberedValue()
                    if (invalid || rememberedHandler === empty) {
                        rememberedHandler = ScopedCallback(coroutineScope, context, updatedAction, 7)
                        composer.updateRememberedValue(rememberedHandler)
                    }
                    val onValueSelected = rememberedHandler as ValueHandler
                    val value = state.getValue()
                    // A replace group wraps the remembered value lambda, and it must be closed by
                    // the endGroup call below.
                    composer.startReplaceGroup(-1778460519)
                    val valueContent = ComposableLambdas.rememberLambda(
                        -2059576699, StateContent(valueLabel, state, 7), composer
                    )
                    composer.endGroup(false)
                    // Passes the collected value, the selection callback, the choice list, the
                    // title and the summary into the shared choice row.
                    ChoicePreferences.choiceRow(
                        value, onValueSelected, list, title, true, valueContent, 1, summary, null, composer, 3072
                    )
                } else {
                    // When the check fails, the rest of the group is skipped and no slots are
                    // read.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The title is a kind-13 instance; the switch is bound to the
                    // "show_hidden_files" key with default false.
                    val title = ComposableLambdas.rememberLambda(-747588660, MergeOrSaveFunction(13), composer)
                    var rememberedAction = composer.rememberedValue()
                    if (rememberedAction === empty) {
                        rememberedAction = SuspendAction(3, null, 10)
                        composer.updateRememberedValue(rememberedAction)
                    }
                    SwitchPreferences.switchRow(
                        "show_hidden_files", false, title, rememberedAction as Function3<*, *, *, *>, null, false,
                        ComposableLambdas.rememberLambda(-922859489, PreferenceContent(16), composer),
                        composer, 12583350, 112
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Only the text comes from a resource; the remaining arguments are
                    // placeholders chosen by the default mask.
                    Labels.label(
                        StringResources.stringResource(2131886854, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    Labels.label(
                        StringResources.stringResource(2131886830, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val list = p1 as List<Any?>?
                val list1 = p2 as List<Any?>
                // A null p1 counts as empty, and the result is always a new list. For example,
                // null with [a] gives [a], and [a] with [b] gives [a, b].
                return (list ?: emptyList()) + list1
            }
            16 -> {
                val list = p1 as List<Any?>?
                var list1 = p2 as List<Any?>
                // If p1 is null, p2 is returned as the same instance. Otherwise a new ArrayList
                // holds p1's items followed by p2's.
                if (list != null) {
                    val merged = ArrayList(list)
                    merged.addAll(list1)
                    list1 = merged
                }
                return list1
            }
            17 -> {
                // Keeps the existing value and drops the incoming one.
                return p1
            }
            18 -> {
                return p1
            }
            19 -> {
                // Merging IsPopup always throws.
                throw IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.")
            }
            20 -> {
                throw IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.")
            }
            21 -> {
                return p1
            }
            22 -> {
                return p1
            }
            23 -> {
                return p1
            }
            24 -> {
                // Same joining rule as kind 16: p2 itself when p1 is null, else a new list.
                val list = p1 as List<Any?>?
                var list1 = p2 as List<Any?>
                if (list != null) {
                    val merged = ArrayList(list)
                    merged.addAll(list1)
                    list1 = merged
                }
                return list1
            }
            25 -> {
                return p1
            }
            26 -> {
                return p1
            }
            27 -> {
                // PaneTitle cannot be merged, so this branch always throws.
                throw IllegalStateException("merge function called on unmergeable property PaneTitle.")
            }
            28 -> {
                return p1
            }
            else -> {
                // Unknown kinds fall back to keeping p1.
                return p1
            }
        }
    }
}
