/*
 * Implements a two-argument function whose body is picked by the tag byte given at construction,
 * so one class serves many unrelated callbacks. Tags 0 through 10 take an EvalContext and one
 * text-styling object and turn it into a record. Each nested field goes through
 * BillingConstants.invokeOrFalse with a matching converter and the same context. Tags 11 through
 * 14 are composable bodies that take a Composer and a change-flags Int and return Unit, and tags
 * 11 and 12 build other instances of this class (tags 14 and 13) as their nested content. The
 * remaining tags merge two values of one type: they keep the first, concatenate lists, or throw
 * for properties that cannot be merged.
 */
package unnamed

import androidx.compose.runtime.cache
import com.lorsaza.gphone.acc.R
import android.content.Context

import kotlinx.coroutines.CoroutineScope
/**
 * Several two-argument functions merged into one class; [tag] selects the body that runs.
 */
class DispatchFunction7(val tag: Byte) : BinaryFunction {
    init {
        val value: Int = 0xfeffffec.toInt() xor 0x10000001
    }

    /**
     * Shared Unit result that the composable branches, tags 11 through 14, return after either
     * emitting or skipping their content.
     */
    private val kotlinUnit: Unit
        get() = Unit

    /**
     * Casts both arguments to the types its tag expects, so a caller passing the wrong types gets
     * a failed cast rather than a quiet fallback. Only the unmatched-kind paths of tag 1 return
     * null directly.
     */
    override operator fun invoke(o: Any?, o1: Any?): Any? {
        // Tag values 0 to 28 each have their own branch. Every other tag value, including negative
        // bytes, falls to the final branch, which merges ToggleValue pairs.
        when (tag.toInt()) {
            0 -> {
                // Tag 0 pairs a clickable annotation's tag with its listener. The listener is
                // converted through invokeOrFalse with productListBuilder and the caller's
                // context.
                val invoke = o as EvalContext
                val clickable = o1 as ClickableLinkAnnotation
                return Logger6.record(
                    clickable.tag,
                    BillingConstants.invokeOrFalse(clickable.listener, BillingConstants.productListBuilder, invoke)
                )
            }
            1 -> {
                val evalContext = o as EvalContext
                val spanKind = o1 as FontData
                // The type checks run top to bottom, so a value matching several of these types is
                // classified by the first one listed. A value matching none reaches
                // UnreachableHandler.handle, and the branch returns null.
                val spanKind2: TextKind = when (spanKind) {
                    is ParagraphStyle -> TextKind.Paragraph
                    is SpanStyleHolder -> TextKind.Span
                    is VerbatimTtsHolder -> TextKind.VerbatimTts
                    is UrlHolder -> TextKind.Url
                    is LinkHolder -> TextKind.Link
                    is ClickableLinkAnnotation -> TextKind.Clickable
                    is AnnotationHolder -> TextKind.String
                    else -> {
                        UnreachableHandler.handle()
                        return null
                    }
                }
                // Each kind is converted with its own saver and the same context, except String,
                // whose raw value is used as is. The converted value is then recorded together
                // with the kind chosen above.
                val kstr = when (spanKind2) {
                    TextKind.Paragraph -> BillingConstants.invokeOrFalse(
                        (spanKind as ParagraphStyle),
                        BillingConstants.paragraphSaver,
                        evalContext
                    )
                    TextKind.Span -> BillingConstants.invokeOrFalse(
                        (spanKind as SpanStyleHolder),
                        BillingConstants.spanSaver,
                        evalContext
                    )
                    TextKind.VerbatimTts -> BillingConstants.invokeOrFalse(
                        (spanKind as VerbatimTtsHolder),
                        BillingConstants.verbatimTtsSaver,
                        evalContext
                    )
                    TextKind.Url -> BillingConstants.invokeOrFalse(
                        (spanKind as UrlHolder),
                        BillingConstants.urlSaver,
                        evalContext
                    )
                    TextKind.Link -> BillingConstants.invokeOrFalse(
                        (spanKind as LinkHolder),
                        BillingConstants.linkSaver,
                        evalContext
                    )
                    TextKind.Clickable -> BillingConstants.invokeOrFalse(
                        (spanKind as ClickableLinkAnnotation),
                        BillingConstants.clickableSaver,
                        evalContext
                    )
                    TextKind.String -> (spanKind as AnnotationHolder).value
                    else -> {
                        // Reached only for a TextKind not listed above. Every kind the
                        // classification step can produce is already covered.
                        UnreachableHandler.handleUnmatched()
                        return null
                    }
                }
                return Logger6.record(spanKind2, kstr)
            }
            2 -> {
                // Tags 2, 6, 7, 9 and 10 only unwrap one field. The context cast there serves just
                // to check the argument's type.
                o as EvalContext
                return (o1 as VerbatimTtsHolder).tag
            }
            3 -> {
                val evalContext = o as EvalContext
                val style = o1 as ParagraphStyle
                // Records nine paragraph fields positionally, in this order. textAlign,
                // textDirection, lineHeight, lineBreak and hyphens are wrapped in holder objects
                // before conversion, while textIndent, platformStyle, lineHeightStyle and
                // textMotion are converted directly. lineHeight shares receiptPair with width and
                // height in tag 4, since all three are wrapped in PackedUnitValue.
                return Logger6.record(
                    BillingConstants.invokeOrFalse(TextAlignHolder(style.textAlign), BillingConstants.resultPair, evalContext),
                    BillingConstants.invokeOrFalse(
                        TextDirectionHolder(style.textDirection),
                        BillingConstants.debugPair,
                        evalContext
                    ),
                    BillingConstants.invokeOrFalse(
                        PackedUnitValue(style.lineHeight),
                        BillingConstants.receiptPair,
                        evalContext
                    ),
                    BillingConstants.invokeOrFalse(
                        style.textIndent,
                        BillingConstants.statusPair,
                        evalContext
                    ),
                    BillingConstants.invokeOrFalse(
                        style.platformStyle,
                        ArrayChecks.platformStyle,
                        evalContext
                    ),
                    BillingConstants.invokeOrFalse(
                        style.lineHeightStyle,
                        BillingConstants.localeBuilder,
                        evalContext
                    ),
                    BillingConstants.invokeOrFalse(
                        LineBreakHolder(style.lineBreak),
                        ArrayChecks.lineBreak,
                        evalContext
                    ),
                    BillingConstants.invokeOrFalse(
                        HyphensHolder(style.hyphens),
                        BillingConstants.delayPair,
                        evalContext
                    ),
                    BillingConstants.invokeOrFalse(
                        style.textMotion,
                        ArrayChecks.textMotion,
                        evalContext
                    )
                )
            }
            4 -> {
                val invoke2 = o as EvalContext
                val encodeSaver = o1 as SpanStyleHolder
                // Records fourteen span fields positionally. size and letterSpacing are both
                // wrapped in ColorUtils and converted with tokenPair, while width and height both
                // use PackedUnitValue with receiptPair. The sixth position is the constant -1 and
                // the seventh is fontFamilyName unconverted, so inserting or reordering an
                // argument shifts every later field.
                return Logger6.record(
                    BillingConstants.invokeOrFalse(
                        ColorUtils(encodeSaver.size.value),
                        BillingConstants.tokenPair,
                        invoke2
                    ),
                    BillingConstants.invokeOrFalse(
                        PackedUnitValue(encodeSaver.width),
                        BillingConstants.receiptPair,
                        invoke2
                    ),
                    BillingConstants.invokeOrFalse(
                        encodeSaver.weight,
                        BillingConstants.responseBuilder,
                        invoke2
                    ),
                    BillingConstants.invokeOrFalse(
                        encodeSaver.color,
                        BillingConstants.trackingBuilder,
                        invoke2
                    ),
                    BillingConstants.invokeOrFalse(
                        encodeSaver.background,
                        BillingConstants.purchaseHistoryBuilder,
                        invoke2
                    ),
                    -1,
                    encodeSaver.fontFamilyName,
                    BillingConstants.invokeOrFalse(
                        PackedUnitValue(encodeSaver.height),
                        BillingConstants.receiptPair,
                        invoke2
                    ),
                    BillingConstants.invokeOrFalse(
                        encodeSaver.shadow,
                        BillingConstants.installmentBuilder,
                        invoke2
                    ),
                    BillingConstants.invokeOrFalse(
                        encodeSaver.decoration,
                        BillingConstants.launchBuilder,
                        invoke2
                    ),
                    BillingConstants.invokeOrFalse(
                        encodeSaver.fontStyle,
                        BillingConstants.versionBuilder,
                        invoke2
                    ),
                    BillingConstants.invokeOrFalse(
                        ColorUtils(encodeSaver.letterSpacing),
                        BillingConstants.tokenPair,
                        invoke2
                    ),
                    BillingConstants.invokeOrFalse(
                        encodeSaver.fontSynthesis,
                        BillingConstants.offerBuilder,
                        invoke2
                    ),
                    BillingConstants.invokeOrFalse(
                        encodeSaver.textGeometricTransform,
                        BillingConstants.transformSaver,
                        invoke2
                    )
                )
            }
            5 -> {
                val invoke3 = o as EvalContext
                val platformStyle = o1 as PlatformParagraphStyle
                // includeFontPadding is stored as its raw value, while the emoji match mode is
                // wrapped in EmojiSupport and converted. Tag 6 unwraps that same holder type back
                // to its value.
                return Logger6.record(
                    platformStyle.includeFontPadding,
                    BillingConstants.invokeOrFalse(
                        EmojiSupport(platformStyle.emojiSupportMatch),
                        ArrayChecks.emojiSupport,
                        invoke3
                    )
                )
            }
            6 -> {
                o as EvalContext
                return (o1 as EmojiSupport).value
            }
            7 -> {
                o as EvalContext
                return (o1 as LineBreakHolder).value
            }
            8 -> {
                val evalContext = o as EvalContext
                val event = o1 as ActionEvent
                // The event tag is wrapped in QualityHolder for conversion with
                // ArrayChecks.spanKind and paired with the raw event value. Tag 9 unwraps
                // QualityHolder again.
                return Logger6.record(
                    BillingConstants.invokeOrFalse(
                        QualityHolder(event.tag),
                        ArrayChecks.spanKind,
                        evalContext
                    ),
                    event.value
                )
            }
            9 -> {
                o as EvalContext
                return (o1 as QualityHolder).value
            }
            10 -> {
                o as EvalContext
                // Returns the current value held by the offset state, not the state object itself.
                return (o1 as OffsetConstraint).rawOffsetState.value
            }
            11 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                // The Int carries change flags: its low bit, and whether its low two bits differ
                // from 2, are handed to skipping, which chooses between emitting content and
                // skipToGroupEnd. For example, a value of 2 passes 0 and false.
                if (composer.skipping(intValue and 1, intValue and 3 != 2)) {
                    // Resolves a names list and an enabled map. The map, with the default "3096",
                    // yields onSelected, which both CallbackAdapter instances below wrap, with
                    // tags 14 and 15.
                    val entries = CacheSettings.resolveStyle(2130903047, 2130903046, composer)
                    val names = entries.name as List<*>
                    val onSelected = CacheSettings.createMessage(entries.enabled as Map<*, *>, "3096", composer, 0)
                    // The nested content is another instance of this class with tag 14, so what
                    // this block draws is that branch's restart-prompt dialog.
                    val block = CommonUtils2.block(-1281653952, DispatchFunction7(14), composer)
                    // Each rememberedValue call reads the next stored slot, so these remember
                    // steps must run in the same order on every pass. EMPTY means nothing is
                    // stored yet; the newly created value is saved and reused on later passes.
                    var obj4 = composer.rememberedValue()
                    if (obj4 === ComposerConstants.EMPTY) {
                        obj4 = SuspendAction(3, null, 9)
                        composer.updateRememberedValue(obj4)
                    }
                    val resultHandler = obj4 as ResultHandler
                    val callback = CallbackAdapter(onSelected, 14)
                    val block11 = CommonUtils2.block(1105034506, CallbackAdapter(onSelected, 15), composer)
                    val context = composer.consume(ContextKeys.LOCAL) as Context
                    var obj5 = composer.rememberedValue()
                    if (obj5 === ComposerConstants.EMPTY) {
                        obj5 = CoroutineLauncher.create(composer)
                        composer.updateRememberedValue(obj5)
                    }
                    val scope = obj5 as CoroutineScope
                    var obj6 = composer.rememberedValue()
                    if (obj6 === ComposerConstants.EMPTY) {
                        // The preference flow and its one-time initial read both use the key
                        // big_file_min_size with the default "3096". The initial string is what
                        // collectState starts from, so the field has a value before the flow
                        // delivers one.
                        obj6 = SharedPrefs.preferenceFlow(
                            "big_file_min_size", "3096",
                            TypeTokens.kotlinClassOf(String::class.java),
                            TypeTokens.kotlinTypeOf(String::class.java)
                        )
                        composer.updateRememberedValue(obj6)
                    }
                    val preferenceFlow = obj6 as FlowProducer
                    var obj7 = composer.rememberedValue()
                    if (obj7 === ComposerConstants.EMPTY) {
                        obj7 = SharedPrefs.getPreference(
                            "big_file_min_size", "3096",
                            TypeTokens.kotlinClassOf(String::class.java),
                            TypeTokens.kotlinTypeOf(String::class.java)
                        ) as String
                        composer.updateRememberedValue(obj7)
                    }
                    val collectState = ObjectsUtil.collectState(
                        preferenceFlow, obj7,
                        composer,
                        0
                    )
                    val handlerState = composer.cache(false) { androidx.compose.runtime.mutableStateOf(resultHandler) }.also { it.value = resultHandler }
                    // Kotlin's or does not short-circuit, so both changed calls always run and the
                    // slot reads stay identical on each pass. The launch function is rebuilt only
                    // when the scope or the context changed.
                    val changed = composer.changed(scope) or composer.changed(context)
                    var obj8 = composer.rememberedValue()
                    if (changed || obj8 === ComposerConstants.EMPTY) {
                        obj8 = ScopedLaunchFunction(scope, context, handlerState, 7)
                        composer.updateRememberedValue(obj8)
                    }
                    val onValueChange = obj8 as Function1<Any?, Any?>
                    val str = collectState.value
                    // The replaceable group opened here must be closed by the matching
                    // endReplaceableGroup before any further content, or the group structure
                    // becomes unbalanced.
                    composer.startReplaceableGroup(-1778460519)
                    val block2 = CommonUtils2.block(-2059576699, StatefulContent(block11, collectState, 7), composer)
                    composer.endReplaceableGroup(false)
                    // str is the current collected preference value. onValueChange launches
                    // through ScopedLaunchFunction using the remembered scope, the context and the
                    // handler state.
                    Outline2.create(
                        str,
                        onValueChange,
                        names,
                        block,
                        true,
                        block2,
                        1,
                        callback,
                        null,
                        composer,
                        3072,
                    )
                } else {
                    // Skipping keeps the previous output in place, and the branch still returns
                    // Unit.
                    composer.skipToGroupEnd()
                }
                return kotlinUnit
            }
            12 -> {
                val obj6 = o as Composer
                val intValue = o1 as Int
                if (obj6.skipping(intValue and 1, intValue and 3 != 2)) {
                    // Tag 12 builds a switch for the show_hidden_files key with default false. Its
                    // nested block is this class with tag 13, the hidden-files restart prompt.
                    val block = CommonUtils2.block(-747588660, DispatchFunction7(13), obj6)
                    // The SuspendAction handler is created only on the first pass and reused
                    // afterwards, the same way as the handler in tag 11.
                    var obj7 = obj6.rememberedValue()
                    if (obj7 === ComposerConstants.EMPTY) {
                        obj7 = SuspendAction(3, null, 10)
                        obj6.updateRememberedValue(obj7)
                    }
                    PreferenceWidgets.switchPreference(
                        "show_hidden_files", false, block,
                        obj7 as ResultHandler,
                        null, false, CommonUtils2.block(
                            -922859489,
                            ActionListener(16),
                            obj6
                        ), obj6, 12583350, 112
                    )
                } else {
                    obj6.skipToGroupEnd()
                }

                return kotlinUnit
            }
            13 -> {
                val obj6 = o as Composer
                val intValue2 = o1 as Int
                if (obj6.skipping(intValue2 and 1, intValue2 and 3 != 2)) {
                    // Shows the restart prompt string through Dialog2, passing zero, false or null
                    // for every other argument.
                    val stringRes =
                        HostActivity.stringRes(R.string.show_hidden_files_restart_prompt, obj6)
                    Dialog2.show(stringRes, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, obj6, 0, 0, 262142)
                } else {
                    obj6.skipToGroupEnd()
                }

                return kotlinUnit
            }
            14 -> {
                val obj6 = o as Composer
                val value4 = o1 as Int
                if (obj6.skipping(value4 and 1, value4 and 3 != 2)) {
                    // The same dialog as tag 13, but with the speedometer restart prompt text.
                    val stringRes =
                        HostActivity.stringRes(R.string.speedometer_restart_prompt, obj6)
                    Dialog2.show(stringRes, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, obj6, 0, 0, 262142)
                } else {
                    obj6.skipToGroupEnd()
                }

                return kotlinUnit
            }
            15 -> {
                val invoke = o as List<*>?
                val other = o1 as List<*>
                // Tag 15 treats a null first list as DefaultConfig.EMPTY, then appends the second
                // list through CollectionOps.plus.
                return CollectionOps.plus((invoke
                    ?: DefaultConfig.EMPTY) as Collection<*>, other as Iterable<*>)
            }
            16 -> {
                val invoke = o as List<*>?
                var other = o1 as List<*>
                // Tags 16 and 24 return the second list object itself when the first is null.
                // Otherwise a new list holds the first list followed by the second; for example,
                // [a] and [b] give [a, b], and neither input is changed.
                if (invoke != null) {
                    val merged = ArrayList<Any?>(invoke)
                    merged.addAll(other)
                    other = merged
                }
                return other
            }
            17 -> {
                // Tags 17, 18, 21, 22, 23, 25, 26, 28 and the last branch keep the first value.
                // The second value is cast only to confirm that both share a type.
                val first = o as BannerAdInfo
                o1 as BannerAdInfo
                return first
            }
            18 -> {
                val value6 = (o as Float)
                o1 as Float
                return value6
            }
            19 -> {
                // Tags 19, 20 and 27 always throw after their casts, so any call that merges these
                // properties ends in an IllegalStateException.
                o as Unit
                o1 as Unit
                throw IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.")
            }
            20 -> {
                o as Unit
                o1 as Unit
                throw IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.")
            }
            21 -> {
                val first = o as ActionHandler8
                o1 as ActionHandler8
                return first
            }
            22 -> {
                val first = o as String
                o1 as String
                return first
            }
            23 -> {
                val first = o as Unit
                o1 as Unit
                return first
            }
            24 -> {
                val invoke = o as List<*>?
                var other = o1 as List<*>
                if (invoke != null) {
                    val merged = ArrayList<Any?>(invoke)
                    merged.addAll(other)
                    other = merged
                }
                return other
            }
            25 -> {
                val first = o as Clock2
                o1 as Clock2
                return first
            }
            26 -> {
                val first = o as Shape
                o1 as Shape
                return first
            }
            27 -> {
                o as String
                o1 as String
                throw IllegalStateException("merge function called on unmergeable property PaneTitle.")
            }
            28 -> {
                val first = o as PropertyValue
                o1 as PropertyValue
                return first
            }
            else -> {
                val first = o as ToggleValue
                o1 as ToggleValue
                return first
            }
        }
    }
}
