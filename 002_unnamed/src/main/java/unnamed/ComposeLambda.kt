/*
 * Implements one two-argument function object whose behavior is picked by the `kind` byte fixed at
 * construction, with `target` as the captured receiver each branch casts to its own type. `invoke`
 * dispatches on `kind`. The branches cover Compose content bodies guarded by the composer's skip
 * check, a rectangle predicate, a transition check, a rank comparator, a flow context check and a
 * multi-string search. Others handle window-insets values, change notification and
 * frame-scheduling from changed-object sets. Kinds 27 and 28 go through the two private helpers,
 * and any kind not listed falls through to the multi-string search.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler
import java.util.Collections
import java.util.Locale

// Two-argument lambda whose body is selected by kind.
class ComposeLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Byte
) : Lambda2 {

    /**
     * The Int argument is dropped, so an instance built this way behaves the same as one built
     * from `target` and `kind` alone.
     */
    constructor(target: Any?, ignored: Int, kind: Byte) : this(target, kind)

    // Signals the observer's channel when any of the changed objects is one it watches.
    private fun notifyIfContained(p1: Any?, p2: Any?): Any? {
        val observer = target as ChangeObserver
        val set = p1 as Set<Any?>
        // The channel is chosen while `observer.lock` is held, so the watched set cannot change
        // during the scan. The send itself happens only after the lock is released.
        val channel: SignalChannel? = synchronized(observer.lock) {
            val observed = observer.observedSet
            run l1@{
                if (observed == null) {
                    // With no observed table, the changed set is checked against `observedKeys`
                    // instead, and the channel is returned on any overlap.
                    if (CollectionUtils.containsAny(set, observer.observedKeys)) observer.channel else null
                } else {
                    val elements = observed.elements
                    val metadata = observed.metadata
                    // Metadata is read in 64-bit words; `last` is the final word index scanned.
                    // With a metadata array of 3 words, `last` is 1 and words 0 and 1 are visited;
                    // with fewer than 2 words, nothing is scanned and the result is null.
                    val last = metadata.size - 2
                    if (last >= 0) {
                        var i1 = 0
                        // Scans the occupied slots of the open-addressing table.
                        while (true) {
                            var l = metadata[i1]
                            // A word that fails this mask test is skipped whole without looking at
                            // its eight bytes, which saves per-byte work on stretches of the table
                            // the loop does not need.
                            if ((l.inv() shl 7 and l and -9187201950435737472L) != -9187201950435737472L) {
                                // `count` is 8 for every word before `last` and 7 for the word at
                                // `last`. For example, with i1 = 1 and last = 1, (0).inv() is -1,
                                // ushr 31 gives 1, and count is 7.
                                val count = 8 - ((i1 - last).inv() ushr 31)
                                for (i3 in 0 until count) {
                                    // A metadata byte below 128 marks a slot the loop treats as
                                    // holding an element. Its element sits at i1 * 8 + i3, so byte
                                    // 3 of word 2 maps to index 19. The first element found in the
                                    // changed set ends the search.
                                    if ((l and 0xffL) < 128L && set.contains(elements[(i1 shl 3) + i3])) {
                                        return@l1 observer.channel
                                    }
                                    // Shifting right by 8 brings the next slot's metadata byte
                                    // into the low bits for the next pass.
                                    l = l shr 8
                                }
                                // Only the final word yields a count other than 8, so this ends
                                // the scan after the last word.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i1 == last) {
                                break
                            }
                            i1++
                        }
                        null
                    } else {
                        null
                    }
                }
            }
        }
        // A null channel means no watched object was in the changed set, so nothing is sent.
        // Either way, the call returns Unit.
        if (channel != null) {
            channel.trySend_JP2dKIU(UnitValue.INSTANCE)
        }
        return UnitValue.INSTANCE
    }

    // Merges the changed set into the pending notifications and schedules processing when needed.
    private fun addObserverSet(p1: Any?, p2: Any?): Any? {
        val collector = target as ChangeCollector
        val set = p1 as Set<*>
        // `pendingChanges` is updated without a lock, through compare-and-set, so concurrent
        // callers can merge their sets without blocking each other.
        val reference = collector.pendingChanges
        while (true) {
            val current = reference.get()
            // An empty reference takes the new set as is, and an existing set is unioned with the
            // new one. An existing list gets the new set appended as one more entry. For example,
            // a pending list [A, B] plus set C becomes [A, B, C].
            val collection: Collection<*> = if (current == null) {
                set
            } else if (current is Set<*>) {
                RuntimeUtils.unionOf(arrayOf<Set<*>>(current, set)) as Collection<*>
            } else {
                if (current !is List<*>) {
                    // Any other pending value is rejected with an illegal-state error instead of
                    // being overwritten.
                    throw StateErrors.illegalState("Unexpected notification")
                }
                CollectionUtils.plus(current as Collection<*>, Collections.singletonList(set) as Iterable<*>)
            }
            do {
                // If the swap fails but the reference still holds `current`, the same merged value
                // is retried. If another thread has replaced it, the outer loop rebuilds the merge
                // from the new value, so no set is lost.
                if (reference.compareAndSet(current, collection)) {
                    // Only the caller whose swap succeeded checks whether processing must be
                    // scheduled, and it does so after its changes are visible in the reference.
                    if (collector.shouldSchedule()) {
                        collector.scheduler.invoke(CollectorLambda(collector, 10.toByte()))
                    }
                    return UnitValue.INSTANCE
                }
            } while (reference.get() === current)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each branch casts `target`, `p1` and `p2` to the types that branch expects. A kind
        // paired with the wrong target type fails with a cast exception at the first cast.
        when (kind.toInt()) {
            0 -> {
                val slot = target as ContentSlot
                val composer = p1 as UiComposer
                val changed = p2 as Int
                // Composable branches pass the low bit of `changed` and whether its low two bits
                // differ from 2. For example, changed = 2 gives (0, false) and changed = 3 gives
                // (1, true). When the check returns false, the group is skipped instead of
                // rendered.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The slot is rendered with a changed value of 0, not with the caller's flags.
                    slot.render(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }
            1 -> {
                val gesture = target as GestureState
                val first = p1 as Float
                val second = p2 as Float
                // The two floats are captured in a new GestureLambda, which is launched in the
                // gesture state's own coroutine scope, so the work runs after this call returns.
                CoroutineHelpers.launch(gesture.coroutineScope(), null, 0, GestureLambda(gesture, first, second, null), 3)
                // The result is always true, whatever the launched work later does.
                return true
            }
            2 -> {
                val host = target as InsetsHost
                val writer = p1 as InsetsWriter
                val query = p2 as InsetsQuery
                // The helper is created on first use from the host view's insets watcher and
                // stored on the host, so later calls reuse the same instance.
                var helper = host.insetsHelper
                if (helper == null) {
                    helper = InsetsHelper(host.hostView.insetsWatcher)
                    host.insetsHelper = helper
                }
                // `fallback` starts as the zero insets value and is replaced by the cutout's safe
                // insets whenever a cutout is present; it is what gets written for cutout rules.
                var fallback = InsetsValue.ZERO
                val source = helper.insetsSource
                // `typeTable` is walked with the same slot scan as above, pairing each key's
                // insets type with its stored integer type index at the same slot.
                val table = InsetsHelper.typeTable
                val typeIndexes = table.values
                val types = table.keys
                val metadata = table.metadata
                val last = metadata.size - 2
                run l1@{
                    if (last >= 0) {
                        var i2 = 0
                        // Scans the occupied slots of the open-addressing table.
                        while (true) {
                            var l = metadata[i2]
                            if ((l.inv() shl 7 and l and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((i2 - last).inv() ushr 31)
                                for (i4 in 0 until count) {
                                    if ((l and 0xffL) < 128L) {
                                        val index = (i2 shl 3) + i4
                                        val typeIndex = typeIndexes[index]
                                        val type = types[index] as InsetsTypeKey
                                        // For each type, the query is tried against rules in a
                                        // fixed order: the current rule, then the max rule, then
                                        // the animation-source rule, then the animation-target
                                        // rule. The first match writes its value and ends the
                                        // whole call.
                                        if (InsetsHelper.matches(query, (type as InsetsType).currentRule)) {
                                            val rule = type.currentRule
                                            // Cutout values come from the snapshot's cutout safe
                                            // insets, with `fallback` used when there is no
                                            // cutout. With no snapshot at all, nothing is written.
                                            if (type === InsetsTypes.CUTOUT) {
                                                val snapshot = source.currentInsets()
                                                if (snapshot != null) {
                                                    val cutout = snapshot.compat.cutout()
                                                    InsetsHelper.writeInsets(writer, rule, if (cutout != null) cutout.safeInsets() else fallback)
                                                }
                                                // Returning to `l1` leaves the whole run block, so
                                                // the cutout handling after the loop is also skipped
                                                // once a table entry has matched.
                                                return@l1
                                            }
                                            val snapshot = source.currentInsets()
                                            val insets = if (snapshot != null) snapshot.compat.insetsOf(typeIndex) else null
                                            if (insets != null) {
                                                InsetsHelper.writeInsets(writer, rule, insets)
                                            }
                                            return@l1
                                        }
                                        val maxRule = type.maxRule
                                        if (InsetsHelper.matches(query, maxRule)) {
                                            if (type === InsetsTypes.CUTOUT) {
                                                val snapshot = source.currentInsets() ?: return@l1
                                                val cutout = snapshot.compat.cutout()
                                                if (cutout != null) {
                                                    fallback = cutout.safeInsets()
                                                }
                                                InsetsHelper.writeInsets(writer, maxRule, fallback)
                                                return@l1
                                            }
                                            // For the IME type, no snapshot is read on the
                                            // max-rule path, so `insets` is null and nothing is
                                            // written for that match.
                                            val snapshot = if (type !== InsetsTypes.IME) source.currentInsets() else null
                                            val insets = if (snapshot != null) snapshot.compat.insetsIgnoringVisibilityOf(typeIndex) else null
                                            if (insets == null) {
                                                return@l1
                                            }
                                            InsetsHelper.writeInsets(writer, maxRule, insets)
                                            return@l1
                                        }
                                        // A type index of -1 has no animation rules, so that entry
                                        // is passed over and the scan goes on to the next slot.
                                        if (typeIndex != -1) {
                                            var rule = InsetsHelper.animationSourceRules.lookup(typeIndex) as InsetsRule?
                                            if (rule != null) {
                                                if (InsetsHelper.matches(query, rule)) {
                                                    if (type === InsetsTypes.CUTOUT) {
                                                        val snapshot = source.currentInsets() ?: return@l1
                                                        val cutout = snapshot.compat.cutout()
                                                        if (cutout != null) {
                                                            fallback = cutout.safeInsets()
                                                        }
                                                        InsetsHelper.writeInsets(writer, rule, fallback)
                                                        return@l1
                                                    }
                                                    // The animation-source value comes from the type's
                                                    // animation state. A null state or a null source
                                                    // leaves the writer untouched, but the scan still
                                                    // ends.
                                                    val animation = source.animationState(typeIndex).value as InsetsAnimationValue?
                                                    val insets = if (animation != null) animation.source else null
                                                    if (insets == null) {
                                                        return@l1
                                                    }
                                                    InsetsHelper.writeInsets(writer, rule, insets)
                                                    return@l1
                                                }
                                                // If the source rule does not match, the same index
                                                // is looked up in the target rules, and
                                                // `animation.target` is written in place of
                                                // `animation.source`.
                                                rule = InsetsHelper.animationTargetRules.lookup(typeIndex) as InsetsRule?
                                                if (rule != null && InsetsHelper.matches(query, rule)) {
                                                    if (type === InsetsTypes.CUTOUT) {
                                                        val snapshot = source.currentInsets() ?: return@l1
                                                        val cutout = snapshot.compat.cutout()
                                                        if (cutout != null) {
                                                            fallback = cutout.safeInsets()
                                                        }
                                                        InsetsHelper.writeInsets(writer, rule, fallback)
                                                        return@l1
                                                    }
                                                    val animation = source.animationState(typeIndex).value as InsetsAnimationValue?
                                                    val insets = if (animation != null) animation.target else null
                                                    if (insets == null) {
                                                        return@l1
                                                    }
                                                    InsetsHelper.writeInsets(writer, rule, insets)
                                                    return@l1
                                                }
                                            }
                                        }
                                    }
                                    l = l shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i2 == last) {
                                break
                            }
                            i2++
                        }
                    }
                    // This code runs only when no table entry matched the query. It tries the
                    // cutout's current rule, then its max rule, then the per-side cutout rules.
                    val cutoutType = InsetsTypes.CUTOUT
                    if (InsetsHelper.matches(query, cutoutType.currentRule)) {
                        val rule = cutoutType.currentRule
                        val snapshot = source.currentInsets()
                        if (snapshot != null) {
                            val cutout = snapshot.compat.cutout()
                            if (cutout != null) {
                                fallback = cutout.safeInsets()
                            }
                            InsetsHelper.writeInsets(writer, rule, fallback)
                        }
                    } else {
                        val rule = cutoutType.maxRule
                        if (!InsetsHelper.matches(query, rule)) {
                            // `position` counts through `cutoutRules`. The first rule matching the
                            // query picks the bounding rectangle at the same index. For example, a
                            // match on the second rule reads rects[1].
                            val rules = InsetsHelper.cutoutRules
                            var position = 0
                            for (sideRule in rules) {
                                val next = position + 1
                                if (InsetsHelper.matches(query, sideRule)) {
                                    val snapshot = source.currentInsets()
                                    if (snapshot != null) {
                                        val cutout = snapshot.compat.cutout()
                                        if (cutout != null) {
                                            // Bounding rectangles are read only on API 28 and
                                            // above. Older versions get an empty list, so the size
                                            // check below fails and nothing is written.
                                            val rects: List<*> = if (Build.VERSION.SDK_INT >= 28) {
                                                CutoutApi28.boundingRects(cutout.cutout)
                                            } else {
                                                Collections.EMPTY_LIST
                                            }
                                            // A side with no rectangle at that index writes
                                            // nothing. The left, top, right and bottom keys are
                                            // filled from the Rect's integer edges.
                                            if (position < rects.size) {
                                                val rect = rects[position] as Rect
                                                writer.put(sideRule.leftKey(), rect.left)
                                                writer.put(sideRule.topKey(), rect.top)
                                                writer.put(sideRule.rightKey(), rect.right)
                                                writer.put(sideRule.bottomKey(), rect.bottom)
                                            }
                                        }
                                    }
                                    // The loop stops at the first matching side rule, even when no
                                    // snapshot, cutout or rectangle let it write a value.
                                    break
                                }
                                position = next
                            }
                        } else {
                            val snapshot = source.currentInsets()
                            if (snapshot != null) {
                                val cutout = snapshot.compat.cutout()
                                if (cutout != null) {
                                    fallback = cutout.safeInsets()
                                }
                                InsetsHelper.writeInsets(writer, rule, fallback)
                            }
                        }
                    }
                }
                return UnitValue.INSTANCE
            }
            3 -> {
                val predicate = target as RectPredicate
                val rect = p1 as RectF
                val rect1 = p2 as RectF
                // Both float rectangles are first converted to integer rectangles, so the tests
                // below run on converted coordinates.
                val first = RectConversions.toIntRect(rect)
                val second = RectConversions.toIntRect(rect1)
                // Predicate kind 10 tests whether the two rectangles intersect. Every other kind
                // tests whether the second rectangle contains the centre of the first.
                val result = when (predicate.kind.toInt()) {
                    10 -> first.intersects(second)
                    else -> second.contains(first.center())
                }
                return result
            }
            4 -> {
                val gate = target as TransitionGate
                val from = p1 as TransitionPhase
                val to = p2 as TransitionPhase
                val postExit = TransitionPhase.PostExit
                // The result is true only when both phases are PostExit and the gate's state is
                // not blocked; any other pair gives false.
                return from == postExit && to == postExit && !gate.state.blocked
            }
            5 -> {
                val action = target as Lambda0
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The click lambda is rebuilt only when `action` has changed or no value has
                    // been remembered yet. Otherwise, the stored wrapper is reused across
                    // recompositions.
                    val invalid = composer.changed(action)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === ComposerSentinels.EMPTY) {
                        remembered = ActionLambda(action, 0.toByte())
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Lambda0
                    // The remembered wrapper is passed as the click handler, along with the
                    // default widget contents and the fixed flag value.
                    ClickableWidgets.render(1572864, WidgetContents.DEFAULT, onClick, composer, null, null, null, false)
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }
            6 -> {
                val host = target as SettingsHost
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The title content is remembered under its own group key. The toggle lambda
                    // is recreated only when the host instance changes.
                    val title = ComposableLambdas.remember(636488608, ContentLambda(1.toByte()), composer)
                    val invalid = composer.changedInstance(host)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === ComposerSentinels.EMPTY) {
                        remembered = ToggleSuspendLambda(host, null)
                        composer.updateRememberedValue(remembered)
                    }
                    // A switch preference is rendered for the "sys_colors" key with true as its
                    // default, using the remembered toggle lambda as its change handler.
                    SwitchPreferences.render("sys_colors", true, title, remembered as Lambda3, null, false, null, composer, 384, 240)
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }
            7 -> {
                val host = target as SettingsHost
                val composer = p1 as UiComposer
                val changed = p2 as Int
                val booleanType = java.lang.Boolean.TYPE
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // `loadEntries` returns a pair: `first` is the option list and `second` is a
                    // map turned into a label lookup, with "sys_default" as its default.
                    val entries = OptionResources.loadEntries(2130903041, 2130903040, composer)
                    val options = entries.first as List<*>
                    val labels = OptionResources.labelLookup(entries.second as Map<*, *>, "sys_default", composer, 0)
                    val prefsHandler: NativeSharedPreferencesHandler = PreferenceStates.handler
                    val defaultValue = true
                    // Each `rememberedValue` call reads the next remembered slot in call order.
                    // The order used here is preference state, initial value, reset action, scope,
                    // contrast state, contrast initial value, select handler. Reordering these
                    // blocks would give each one another's value.
                    var remembered = composer.rememberedValue()
                    val empty = ComposerSentinels.EMPTY
                    if (remembered === empty) {
                        remembered = PreferenceStates.stateFor(
                            "sys_colors", defaultValue, TypeRefs.kotlinClass(Boolean::class.javaObjectType),
                            TypeRefs.typeOf(booleanType)
                        )
                        composer.updateRememberedValue(remembered)
                    }
                    val colorsState = remembered as PreferenceState
                    var initial = composer.rememberedValue()
                    if (initial === empty) {
                        val stored = PreferenceStates.readValue(
                            "sys_colors", defaultValue, TypeRefs.kotlinClass(Boolean::class.javaObjectType),
                            TypeRefs.typeOf(booleanType)
                        )
                        // A stored value that reads back as null raises the null-cast error, and
                        // the branch returns null instead of Unit.
                        if (stored == null) {
                            NullErrors.raise("null cannot be cast to non-null type kotlin.Boolean")
                            return null
                        }
                        initial = stored as Boolean
                        composer.updateRememberedValue(initial)
                    }
                    // The contrast choice is enabled only while the collected "sys_colors" value
                    // is false, so turning system colors on disables it.
                    val enabled = !(PreferenceComposables.collectAsState(colorsState, initial, composer, 0).value as Boolean)
                    val title = ComposableLambdas.remember(-1096789867, ContentLambda(2.toByte()), composer)
                    val invalid = composer.changedInstance(host)
                    // The reset action is rebuilt whenever the host instance changes, so it never
                    // captures a stale host.
                    var resetAction = composer.rememberedValue()
                    if (invalid || resetAction === empty) {
                        resetAction = ResetSuspendLambda(host, null, 0.toByte())
                        composer.updateRememberedValue(resetAction)
                    }
                    val onReset = resetAction as Lambda3
                    val itemLabel = LabelLambda(labels, 4.toByte())
                    val selectedLabel = ComposableLambdas.remember(-1616046241, LabelLambda(labels, 5.toByte()), composer)
                    val context = composer.consume(CompositionLocals.LOCAL_CONTEXT) as Context
                    // The coroutine scope is created once and kept for the life of this slot. The
                    // select handler launches into it.
                    var scope = composer.rememberedValue()
                    if (scope === empty) {
                        scope = CoroutineHelpers.rememberScope(composer)
                        composer.updateRememberedValue(scope)
                    }
                    val scopeHandle = scope as ScopeHandle
                    // The contrast preference state for "bl_color_contrast" is created once, with
                    // "sys_default" as its default value.
                    var contrastState = composer.rememberedValue()
                    if (contrastState === empty) {
                        contrastState = PreferenceStates.stateFor(
                            "bl_color_contrast", "sys_default", TypeRefs.kotlinClass(String::class.java),
                            TypeRefs.typeOf(String::class.java)
                        )
                        composer.updateRememberedValue(contrastState)
                    }
                    val contrastPreference = contrastState as PreferenceState
                    var contrastInitial = composer.rememberedValue()
                    if (contrastInitial === empty) {
                        val stored = PreferenceStates.readValue(
                            "bl_color_contrast", "sys_default", TypeRefs.kotlinClass(String::class.java),
                            TypeRefs.typeOf(String::class.java)
                        )
                        if (stored == null) {
                            NullErrors.raise("null cannot be cast to non-null type kotlin.String")
                            return null
                        }
                        contrastInitial = stored as String
                        composer.updateRememberedValue(contrastInitial)
                    }
                    val contrast = PreferenceComposables.collectAsState(contrastPreference, contrastInitial, composer, 0)
                    val currentReset = androidx.compose.runtime.bru.臠(onReset, composer)
                    // `or` is used instead of `||`, so all three `changed` calls run on every
                    // pass. Each call reads its own slot, and short-circuiting would skip some of
                    // them and shift the slots after it.
                    val invalidHandler = composer.changed("bl_color_contrast") or composer.changed(scopeHandle) or
                        composer.changed(context)
                    var selectHandler = composer.rememberedValue()
                    if (invalidHandler || selectHandler === empty) {
                        selectHandler = CallbackLambda(scopeHandle, context, currentReset, 2.toByte())
                        composer.updateRememberedValue(selectHandler)
                    }
                    val onSelect = selectHandler as Lambda1
                    val value = contrast.value
                    // The item content is remembered inside its own replace group, started and
                    // ended around it, so its slot stays separate from the dialog's.
                    composer.startReplaceGroup(-1778460519)
                    val itemContent = ComposableLambdas.remember(-2059576699, PairLambda(selectedLabel, contrast, 2.toByte()), composer)
                    composer.endGroup(false)
                    // The dialog receives the current contrast value, the select handler, the
                    // options, the title, the enabled flag and two label renderers: one per item
                    // and one for the selected value.
                    ChoiceDialogs.singleChoice(value, onSelect, options, title, enabled, itemContent, 1, itemLabel, null, composer, 3072)
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }
            8 -> {
                val settings: LocaleSettings = target as LocaleSettingsScreen
                val composer = p1 as UiComposer
                val changed = p2 as Int
                val unit = UnitValue.INSTANCE
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val context = composer.consume(CompositionLocals.LOCAL_CONTEXT) as Context
                    var remembered = composer.rememberedValue()
                    val empty = ComposerSentinels.EMPTY
                    // The locale state is seeded from `settings.locale` only the first time. Later
                    // changes to `settings.locale` do not reset it here.
                    if (remembered === empty) {
                        remembered = androidx.compose.runtime.bru.矘(settings.locale)
                        composer.updateRememberedValue(remembered)
                    }
                    val localeState: ValueState = remembered as StateValue
                    val invalid = composer.changedInstance(settings)
                    var effect = composer.rememberedValue()
                    // The change effect is rebuilt when the settings instance changes; it captures
                    // both the settings and the locale state.
                    if (invalid || effect === empty) {
                        effect = EffectLambda(settings, localeState, 15.toByte())
                        composer.updateRememberedValue(effect)
                    }
                    // Unit is passed as the key, so the effect's registration does not depend on
                    // any changing value here.
                    SettingsRows.onChange(unit, null, effect as Lambda1, composer, 6)
                    // All three `changed` calls run on every pass because `or` does not
                    // short-circuit. The display name is recomputed only when the locale, the
                    // context or the settings changed.
                    val invalidName = composer.changed(localeState.value as Locale?) or composer.changed(context) or
                        composer.changed(settings)
                    var cached = composer.rememberedValue()
                    if (invalidName || cached === empty) {
                        var name: String? = null
                        // A null locale leaves the name null, and that null is cached like any
                        // other result.
                        if (localeState.value as Locale? != null) {
                            name = LocaleSettings.displayName(localeState.value as Locale)
                        }
                        composer.updateRememberedValue(name)
                        cached = name
                    }
                    var summary = cached as String?
                    if (summary == null) {
                        composer.startReplaceGroup(704044089)
                        summary = StringResources.resource(2131886278, composer)
                    } else {
                        composer.startReplaceGroup(704039284)
                    }
                    composer.endGroup(false)
                    // The icon and the text are each remembered under their own group key. The
                    // text is built from the summary resolved above.
                    val icon = ComposableLambdas.remember(241694181, BasicLambda(28.toByte()), composer)
                    val text = ComposableLambdas.remember(1840394337, TextLambda(summary, 2.toByte()), composer)
                    val invalidClick = composer.changedInstance(settings) or composer.changedInstance(context)
                    var click = composer.rememberedValue()
                    if (invalidClick || click === empty) {
                        click = ContextLambda(settings, context, 13.toByte())
                        composer.updateRememberedValue(click)
                    }
                    // The click handler is recreated when the settings or the context instance
                    // changes, and it is passed to the clickable row with the icon and the text.
                    SettingsRows.clickableRow(24582, 46, null, click as Lambda0, icon, text, composer, null, false)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            9 -> {
                val content = target as BasicLambda
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val context = composer.consume(CompositionLocals.LOCAL_CONTEXT) as Context
                    var remembered = composer.rememberedValue()
                    val empty = ComposerSentinels.EMPTY
                    if (remembered === empty) {
                        // The switch state starts as the negation of `SystemFeatures.isEnabled()`,
                        // read only when the slot is first filled. Later toggles update the state,
                        // not the feature.
                        remembered = androidx.compose.runtime.bru.矘(!SystemFeatures.isEnabled())
                        composer.updateRememberedValue(remembered)
                    }
                    val state: ValueState = remembered as StateValue
                    val checked = state.value as Boolean
                    // Both checks run on every pass because `or` does not short-circuit. The
                    // toggle lambda is rebuilt when either the context or the content changes.
                    val invalid = composer.changedInstance(context) or composer.changed(content)
                    var onToggle = composer.rememberedValue()
                    if (invalid || onToggle === empty) {
                        onToggle = TripleLambda(context, content, state, 7.toByte())
                        composer.updateRememberedValue(onToggle)
                    }
                    ComposeUi.switchRow(
                        checked, onToggle as Lambda1, ComposableLambdas.remember(546925659, ContentLambda(4.toByte()), composer),
                        null, false, ComposableLambdas.remember(279649119, ContentLambda(5.toByte()), composer), composer, 1573248
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }
            10 -> {
                val item = target as TitledItem
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A title resource of 0 means no title, so only an empty group is opened.
                    // Otherwise, the resource string is rendered as text.
                    if (item.titleRes() != 0) {
                        composer.startReplaceGroup(-944240604)
                        TextViews.text(
                            StringResources.resource(item.titleRes(), composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 262142
                        )
                    } else {
                        composer.startReplaceGroup(793345985)
                    }
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }
            11 -> {
                val modifier = target as UiModifier
                val composer = p1 as UiComposer
                // Forwarding branches like this one pass `updateChangedFlags(1)` as the changed
                // value, not the caller's `p2`, which is ignored.
                ModifierContent.render(modifier, composer, RuntimeUtils.updateChangedFlags(1))
                return UnitValue.INSTANCE
            }
            12 -> {
                val content = target as RestartableContent
                val composer = p1 as UiComposer
                content.render(RuntimeUtils.updateChangedFlags(1), composer)
                return UnitValue.INSTANCE
            }
            13 -> {
                val composer = target as UiComposer
                val accumulated = p1 as UiModifier
                var element: UiModifier = p2 as ModifierElement
                // Only composed elements are expanded: their factory is invoked with the composer,
                // and the result is materialized. Every other element is appended as is.
                if (element is ComposedElement) {
                    val factory = element.factory
                    element = ComposeUi.materialize(composer, factory.invoke(ModifierRoot.INSTANCE, composer, 0) as UiModifier)
                }
                // Used as a fold step, this chains each element after the accumulated modifier,
                // keeping the original order.
                return accumulated.then(element)
            }
            14 -> {
                val item = target as RenderableItem
                val composer = p1 as UiComposer
                ItemRenderer.render(item, composer, RuntimeUtils.updateChangedFlags(9))
                return UnitValue.INSTANCE
            }
            15 -> {
                val holder = target as TextHolder
                val composer = p1 as UiComposer
                // The text is read inside a replace group that is closed straight after, and the
                // text itself is returned as the result instead of Unit.
                composer.startReplaceGroup(666084174)
                val text = holder.text
                composer.endGroup(false)
                return text
            }
            16 -> {
                val section = target as RestartableSection
                val composer = p1 as UiComposer
                section.render(RuntimeUtils.updateChangedFlags(1), composer)
                return UnitValue.INSTANCE
            }
            17 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // When the skip check lets the body run, this branch throws; only the skipped
                    // path returns Unit.
                    throw NullPointerException()
                }
                composer.skipToGroupEnd()
                return UnitValue.INSTANCE
            }
            18 -> {
                val context = target as Context
                val composer = p1 as UiComposer
                ContextContent.render(context, composer, RuntimeUtils.updateChangedFlags(1))
                return UnitValue.INSTANCE
            }
            19 -> {
                val block = target as RestartableBlock
                val composer = p1 as UiComposer
                block.render(RuntimeUtils.updateChangedFlags(1), composer)
                return UnitValue.INSTANCE
            }
            20 -> {
                val ranker = target as StringRanker
                val first = p1 as String
                val second = p2 as String
                val l = ranker.rank(first)
                // The ranks are passed swapped, with the second string's rank first. For example,
                // with rank(first) = 5 and rank(second) = 3, the call is compareLongs(3, 5).
                return Comparisons.compareLongs(ranker.rank(second), l)
            }
            21 -> {
                val receiver = target as OffsetReceiver
                // Only the packed value from `p2` is used; `p1` is ignored.
                receiver.onOffset((p2 as PackedValue).packed)
                return UnitValue.INSTANCE
            }
            22 -> {
                val registry = target as ObserverRegistry
                val set = p1 as Set<*>
                // The holder is filled by the per-observer action with the channels to signal, and
                // is read once all observers have been visited.
                val holder = ObjectHolder()
                synchronized(registry.lock) {
                    val observers = registry.observers
                    // The action is called once for each observer in the registry table, with the
                    // changed set, the registry and the holder. All of this happens under
                    // `registry.lock`.
                    val action = TripleLambda(set, registry, holder, 19.toByte())
                    val elements = observers.elements
                    val metadata = observers.metadata
                    val last = metadata.size - 2
                    if (last >= 0) {
                        var i2 = 0
                        // Scans the occupied slots of the open-addressing table.
                        while (true) {
                            var l = metadata[i2]
                            if ((l.inv() shl 7 and l and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((i2 - last).inv() ushr 31)
                                for (i4 in 0 until count) {
                                    if ((l and 0xffL) < 128L) {
                                        action.invoke(elements[(i2 shl 3) + i4])
                                    }
                                    l = l shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i2 == last) {
                                break
                            }
                            i2++
                        }
                    }
                    // Each collected channel is signalled while the registry lock is still held. A
                    // null holder value means no observer asked to be signalled.
                    val list = holder.element as List<*>?
                    if (list != null) {
                        val size = list.size
                        for (i in 0 until size) {
                            (list[i] as SignalChannel).trySend_JP2dKIU(UnitValue.INSTANCE)
                        }
                    }
                }
                return UnitValue.INSTANCE
            }
            23 -> {
                val panel = target as RestartablePanel
                val composer = p1 as UiComposer
                panel.render(RuntimeUtils.updateChangedFlags(1), composer)
                return UnitValue.INSTANCE
            }
            24 -> {
                val wrapper = target as ContentWrapper
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    wrapper.content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }
            25 -> {
                val scheduler = target as FrameScheduler
                val set = p1 as Set<*>
                var awaiter: Any? = null
                synchronized(scheduler.stateLock) {
                    // Changes are recorded only when the run state compares at least equal to
                    // Idle. Otherwise, the set is dropped and no awaiter is taken.
                    if ((scheduler.state.value as RunState).compareTo(RunState.Idle) >= 0) {
                        val changes = scheduler.pendingChanges
                        // A wrapped set is read through its backing table with the slot scan. Any
                        // other set is iterated normally, and both paths apply the same filter.
                        if (set is WrappedSet) {
                            val backing = set.backing
                            val elements = backing.elements
                            val metadata = backing.metadata
                            val last = metadata.size - 2
                            if (last >= 0) {
                                var i2 = 0
                                // Scans the occupied slots of the open-addressing table.
                                while (true) {
                                    var l = metadata[i2]
                                    if ((l.inv() shl 7 and l and -9187201950435737472L) != -9187201950435737472L) {
                                        val count = 8 - ((i2 - last).inv() ushr 31)
                                        for (i4 in 0 until count) {
                                            if ((l and 0xffL) < 128L) {
                                                val element = elements[(i2 shl 3) + i4]
                                                // A tracked state is recorded only if `isReadIn(1)`
                                                // is true; every element that is not a tracked state
                                                // is always recorded.
                                                if (element !is TrackedState || element.isReadIn(1)) {
                                                    changes.add(element)
                                                }
                                            }
                                            l = l shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i2 == last) {
                                        break
                                    }
                                    i2++
                                }
                            }
                        } else {
                            for (element in set) {
                                if (element is TrackedState && !element.isReadIn(1)) {
                                    continue
                                }
                                changes.add(element)
                            }
                        }
                        // The awaiter is taken while the lock is held, so at most one caller gets
                        // it for a given batch of changes.
                        awaiter = scheduler.takeAwaiter()
                    }
                }
                // The awaiter is resumed after the lock is released, so the resumed code never
                // runs while `stateLock` is held.
                if (awaiter != null) {
                    (awaiter as ResumeTarget).resumeWith(UnitValue.INSTANCE)
                }
                return UnitValue.INSTANCE
            }
            26 -> {
                val check = target as CollectContextCheck
                var count = p1 as Int
                val element = p2 as ContextElement
                val key = element.key
                // Used as a fold over a coroutine context, this compares each element with the
                // element stored under the same key in the collect context.
                val collectElement = check.collectContext.get(key)
                // For the Job key, the emitting job and the collecting job do not have to be the
                // same object: the emitting job may be a descendant of the collecting job.
                if (key === ContextKeys.JOB) {
                    val expected = collectElement as JobNode?
                    var job: JobNode? = element as JobNode
                    var found: Any? = null
                    // Walks up the parent chain until the expected job or a non-standard job is reached.
                    while (job != null) {
                        // The walk stops at the expected job or at the first job that is not a
                        // JobImpl. Running out of parents leaves `found` null.
                        if (job === expected || job !is JobImpl) {
                            found = job
                            break
                        }
                        // The parent handle is read directly at a fixed field offset with a
                        // volatile read. A null handle ends the chain.
                        val handle = UnsafeHolder.unsafe.getObjectVolatile(job, JobFieldOffsets.PARENT_HANDLE) as ParentHandle?
                        if (handle != null) {
                            job = handle.parent
                            continue
                        }
                        job = null
                    }
                    // If the walk ends anywhere other than the expected job, the emission is
                    // rejected with the invariant message. When both are null, the check passes.
                    if (found !== expected) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                found + ", expected child of " + expected +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A null expected job is not counted, so the count goes up only when the
                    // collect context has a job.
                    if (expected != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // A mismatched element sets the count to Int.MIN_VALUE, so later increments
                    // cannot bring it back to a plausible value. For example, MIN_VALUE + 3 is
                    // still negative.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
            27 -> return notifyIfContained(p1, p2)
            28 -> return addObserverSet(p1, p2)
            else -> {
                // The default branch searches `p1` for the first occurrence of any string in
                // `target`, starting at index `p2`. It returns the match position and length, or
                // null.
                val strings = target as List<*>
                val sequence = p1 as CharSequence
                var start = p2 as Int
                val collection = strings as Collection<*>
                var match: ValuePair? = null
                run l9@{
                    // With exactly one string, a direct index search is used. A non-list
                    // collection is checked by iterator to hold exactly one element.
                    if (collection.size == 1) {
                        val iterable = collection as Iterable<*>
                        val single: Any?
                        if (iterable is List<*>) {
                            single = CollectionUtils.single(iterable)
                        } else {
                            val iterator = iterable.iterator()
                            if (!iterator.hasNext()) {
                                NoSuchElementErrors.raise("Collection is empty.")
                                return null
                            }
                            single = iterator.next()
                            if (iterator.hasNext()) {
                                IllegalArgumentErrors.raise("Collection has more than one element.")
                                return null
                            }
                        }
                        val s = single as String
                        // A negative position means not found. Here `start` is passed as given,
                        // since the clamp below applies only to the multi-string path.
                        val position = TextSearch.indexOf(sequence, s, start, false, 4)
                        match = if (position >= 0) ValuePair(position, s) else null
                    } else {
                        // A negative start is clamped to 0. An empty string list finds no
                        // candidate at any position, so the result is null.
                        start = if (start < 0) 0 else start
                        val range: IntStepRange = IntSpan(start, sequence.length, 1)
                        val step = range.step
                        val last = range.last
                        // Positions are tried from `start` onward. At each position, the strings
                        // are tried in collection order, so the earliest position wins and ties go
                        // to the string listed first.
                        if (sequence is String) {
                            if (step > 0 && start <= last || step < 0 && last <= start) {
                                while (true) {
                                    val iterator = collection.iterator()
                                    var candidate: String? = null
                                    while (iterator.hasNext()) {
                                        val s = iterator.next() as String
                                        // For example, with strings ["ab", "a"], text "xab" and
                                        // start 0: position 0 has no match, while at position 1
                                        // "ab" matches first, giving (1, "ab").
                                        if (s.regionMatches(0, sequence, start, s.length)) {
                                            candidate = s
                                            break
                                        }
                                    }
                                    if (candidate != null) {
                                        match = ValuePair(start, candidate)
                                        return@l9
                                    }
                                    // The scan ends after checking `last`, with no candidate
                                    // found.
                                    if (start == last) {
                                        break
                                    }
                                    start += step
                                }
                                match = null
                            } else {
                                match = null
                            }
                        } else if (step > 0 && start <= last || step < 0 && last <= start) {
                            while (true) {
                                val iterator = collection.iterator()
                                var candidate: String? = null
                                while (iterator.hasNext()) {
                                    val s = iterator.next() as String
                                    // Character sequences that are not Strings use the generic
                                    // region match, with the same order and the same stop rule.
                                    if (TextSearch.regionMatchesImpl(s, 0, sequence, start, s.length, false)) {
                                        candidate = s
                                        break
                                    }
                                }
                                if (candidate != null) {
                                    match = ValuePair(start, candidate)
                                    return@l9
                                }
                                if (start == last) {
                                    break
                                }
                                start += step
                            }
                            match = null
                        } else {
                            match = null
                        }
                    }
                }
                val found = match
                if (found != null) {
                    val first = found.first
                    // The result holds the match position and the matched string's length, so the
                    // (1, "ab") example becomes (1, 2).
                    val length = (found.second as String).length
                    return ValuePair(first, length)
                }
                return null
            }
        }
    }
}
