/*
 * Packs many unrelated two-argument bodies into one Function2 class. invoke switches on the kind
 * byte fixed at construction, casts the captured receiver and both arguments to the types that
 * branch expects, and returns Unit, a Boolean, an Int or a computed object. Several branches take
 * a changed set and a snapshot, lock the receiver, and walk a hash table's metadata words to
 * decide what to signal or invalidate. Many others take a composer and an Int flag word and either
 * emit content or take the composer.鷛() path. Kinds 27 and 28 go to the two private helpers, and
 * any kind outside 0 to 28 falls to a substring search over the receiver list.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler
import java.util.Collections
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * Two-argument lambda whose body is chosen by [kind]; [receiver] is the captured object.
 */
class MultiplexLambda(
    @JvmField val receiver: Any?,
    @JvmField val kind: Byte,
) : Function2<Any?, Any?, Any?> {

    /**
     * Accepts and discards a middle Int, so callers passing three values build the same lambda;
     * only receiver and kind are kept.
     */
    constructor(receiver: Any?, ignored: Int, kind: Byte) : this(receiver, kind)

    /**
     * Sends Unit on the receiver's 鸇 channel when any element of the changed set is held in the
     * receiver's 欞 set. When 欞 is null, the result of cfc.ఔ on the changed set and 欓 decides
     * instead. The lookup runs under the receiver's lock, but the send happens after the lock is
     * released. Returns Unit in every case, whether or not anything was sent.
     */
    private fun signalIfObservedChanged(p1: Any?, p2: Any?): Any? {
        val observer = receiver as diw
        val changed = p1 as Set<Any?>
        val snapshot = p2 as gjm
        // channel stays null unless a match is found, so the trySend below does nothing when no
        // observed element changed.
        var channel: sg? = null
        // The lock on observer.蠨 covers both the read of 欞 and the whole scan, so the set cannot
        // change mid-walk through code that takes the same lock.
        synchronized(observer.蠨) {
            val observed = observer.欞
            // The do-while(false) exists only to give break@l1 a target: a match jumps past all
            // remaining groups straight to the send.
            l1@ do {
                if (observed == null) {
                    if (cfc.ఔ(changed, observer.欓)) {
                        channel = observer.鸇
                    } else {
                        channel = null
                    }
                } else {
                    val elements = observed.齴
                    val metadata = observed.鰤
                    // Groups run from 0 to size-2. A metadata array of size 3 covers groups 0 and
                    // 1, and an array of size 1 gives -1, so nothing is scanned and channel ends
                    // null.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        // Walk the occupied slots of the scatter set, eight per metadata word
                        while (true) {
                            var word = metadata[group]
                            // Only words that pass this mask test are scanned byte by byte; any
                            // other word moves straight on to the next group.
                            if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                // Every group before the last has 8 slots and the last has 7. With
                                // lastGroup 2, group 0 gives (-2).inv() = 1, and 1 ushr 31 = 0, so
                                // 8 slots; group 2 gives (0).inv() = -1, and -1 ushr 31 = 1, so 7.
                                val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slots) {
                                    // A slot counts when its low byte is below 128, that is, its
                                    // top bit is clear. Its element sits at group*8 + slot, so
                                    // group 1 slot 3 reads elements[11]. The first such element
                                    // found in changed ends the search.
                                    if ((0xffL and word) < 128L && changed.contains(elements[(group shl 3) + slot])) {
                                        channel = observer.鸇
                                        break@l1
                                    }
                                    // Shifting right by 8 brings the next slot's byte into the low
                                    // position, in step with the slot counter.
                                    word = word shr 8
                                }
                                // Only the last group has fewer than eight slots, so this ends the
                                // walk after it.
                                if (slots != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                        // Falling out of the walk without a match leaves no channel to signal.
                        channel = null
                    } else {
                        channel = null
                    }
                }
            } while (false)
        }
        // This is outside the synchronized block, so the lock is not held while sending.
        channel?.trySend(Unit)
        return Unit
    }

    /**
     * Merges the changed set into the receiver's 齴 reference without locking. An empty slot takes
     * the set itself, a pending Set is combined with it through djy.ش, and a pending List gets it
     * appended through cfc.瓥; any other pending value throws. After a successful swap, a dqu task
     * is handed to queue.鰤 if queue.齴() returns true.
     */
    private fun enqueueAppliedChanges(p1: Any?, p2: Any?): Any? {
        val queue = receiver as gh
        val changed = p1 as Set<Any?>
        val snapshot = p2 as gjm
        val reference: AtomicReference<Any?> = queue.齴
        // Each pass starts from a fresh read, so a merge lost to another thread is rebuilt from
        // whatever that thread stored.
        while (true) {
            val pending = reference.get()
            val collection: Collection<*>
            if (pending == null) {
                collection = changed
            } else if (pending is Set<*>) {
                // For example, the first call stores set A unchanged, and a second call seeing A
                // stores djy.ش applied to the array [A, B].
                collection = djy.ش(arrayOf<Set<*>>(pending, changed)) as Collection<*>
            } else {
                if (pending !is List<*>) {
                    // Only null, a Set or a List may sit in the reference; anything else means the
                    // slot was written elsewhere with an unexpected type.
                    throw l20.驩("Unexpected notification")
                }
                collection = cfc.瓥(pending as Collection<*>, Collections.singletonList(changed))
            }
            do {
                // compareAndSet compares by identity with the value read above, so a concurrent
                // writer makes it fail and the loop retries.
                if (reference.compareAndSet(pending, collection)) {
                    // Only the thread whose swap succeeded schedules the task, and only when
                    // queue.齴() agrees, so one merge leads to at most one task.
                    if (queue.齴()) {
                        queue.鰤.invoke(dqu(queue, 10))
                    }
                    return Unit
                }
            } while (reference.get() === pending)
        }
    }

    /**
     * Each branch casts receiver, p1 and p2 to its own types, so the meaning of both arguments
     * depends on kind. The composer branches share one test: bit 0 of the flag word, and whether
     * its low two bits differ from 2, go to composer.鸂, and a false answer takes the composer.鷛()
     * path instead of emitting.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val content = receiver as cs
                val composer = p1 as fji
                val changed = p2 as Int
                // With changed = 2 the low two bits equal 2 and bit 0 is 0, so composer.鸂 receives
                // 0 and false; with changed = 3 it receives 1 and true.
                if (composer.鸂(changed and 1, (changed and 3) != 2)) {
                    content.鰤(0, composer)
                } else {
                    composer.鷛()
                }
                return Unit
            }
            1 -> {
                val node = receiver as cmk
                val x = p1 as Float
                val y = p2 as Float
                // Builds a gpz from the node and both coordinates and hands it, with the node's
                // 灡() value, to ghs.籛. This branch returns true whatever happens.
                ghs.籛(node.灡(), null, 0, gpz(node, x, y, null), 3)
                return true
            }
            2 -> {
                val view = receiver as eld
                val scope = p1 as hdd
                val requested = p2 as ihx
                // The cnt wrapping the owner's insetsWatcher is built on the first call and cached
                // in view.ڡ, so later calls reuse the same instance.
                var insetsRulers = view.ڡ
                if (insetsRulers == null) {
                    insetsRulers = cnt(view.鑗.insetsWatcher)
                    view.ڡ = insetsRulers
                }
                // Fallback insets, replaced only by window-level values read below; they are what
                // cnt.齴 receives when the watcher's current state has no window insets.
                var insets = hpc.穰
                val watcher = insetsRulers.鰤
                val rulerMap = cnt.穰
                val types = rulerMap.齴
                val values = rulerMap.鷒
                val metadata = rulerMap.鰤
                val lastGroup = metadata.size - 2
                // Walks the shared cnt.穰 map for the first entry whose rulers match requested.
                // Each hit writes to scope at most once and leaves the whole block through
                // break@l1, skipping the azl.న and cnt.齴 checks after the walk.
                l1@ do {
                    if (lastGroup >= 0) {
                        var group = 0
                        // Walk the occupied slots of the ruler map, eight per metadata word
                        while (true) {
                            var word = metadata[group]
                            if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slots) {
                                    if ((word and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        val type = types[index]
                                        val rulers = values[index] as yi
                                        // The entry's 鷒 ruler is tried first, with values from
                                        // current.鰤.曮(type).
                                        if (cnt.鰤(requested, (rulers as fcw).鷒)) {
                                            val ruler = (rulers as fcw).鷒
                                            // The azl.న entry reads window-level insets through
                                            // 欗() rather than a per-type value, and falls back to
                                            // the initial insets when that is null. With no
                                            // current watcher value, nothing is written.
                                            if (rulers === azl.న) {
                                                val current = watcher.鑢()
                                                if (current != null) {
                                                    val windowInsets = current.鰤.欗()
                                                    cnt.齴(scope, ruler, if (windowInsets != null) windowInsets.鰤() else insets)
                                                }
                                                break@l1
                                            }
                                            val current = watcher.鑢()
                                            val typeInsets: hpc?
                                            if (current != null) {
                                                typeInsets = current.鰤.曮(type)
                                            } else {
                                                typeInsets = null
                                            }
                                            if (typeInsets != null) {
                                                cnt.齴(scope, ruler, typeInsets)
                                            }
                                            break@l1
                                        }
                                        // Next the entry's 鸐 ruler, whose values come from న(type)
                                        // instead of 曮(type).
                                        val otherRuler = (rulers as fcw).鸐
                                        if (cnt.鰤(requested, otherRuler)) {
                                            if (rulers === azl.న) {
                                                val current = watcher.鑢()
                                                if (current == null) {
                                                    break@l1
                                                }
                                                val windowInsets = current.鰤.欗()
                                                if (windowInsets != null) {
                                                    insets = windowInsets.鰤()
                                                }
                                                cnt.齴(scope, otherRuler, insets)
                                                break@l1
                                            }
                                            var current: ckx? = null
                                            val typeInsets: hpc?
                                            if (rulers !== azl.鸐 && watcher.鑢().also { current = it } != null) {
                                                typeInsets = current!!.鰤.న(type)
                                            } else {
                                                typeInsets = null
                                            }
                                            if (typeInsets == null) {
                                                break@l1
                                            }
                                            cnt.齴(scope, otherRuler, typeInsets)
                                            break@l1
                                        }
                                        // Entries whose type is -1 skip the per-type lookups in
                                        // cnt.鷒 and cnt.鸐, so only their two entry rulers are
                                        // tried.
                                        if (type != -1) {
                                            val typeRuler = cnt.鷒.齴(type) as bbn?
                                            if (typeRuler != null) {
                                                if (cnt.鰤(requested, typeRuler)) {
                                                    if (rulers === azl.న) {
                                                        val current = watcher.鑢()
                                                        if (current == null) {
                                                            break@l1
                                                        }
                                                        val windowInsets = current.鰤.欗()
                                                        if (windowInsets != null) {
                                                            insets = windowInsets.鰤()
                                                        }
                                                        cnt.齴(scope, typeRuler, insets)
                                                        break@l1
                                                    }
                                                    // These values come from the state in
                                                    // watcher.欗(type): its 鰤 field here and its 齴 field
                                                    // for the other type ruler below. A null state or
                                                    // field writes nothing but still ends the search.
                                                    val state = watcher.欗(type).value as aqj?
                                                    val typeInsets: hpc?
                                                    if (state != null) {
                                                        typeInsets = state.鰤
                                                    } else {
                                                        typeInsets = null
                                                    }
                                                    if (typeInsets == null) {
                                                        break@l1
                                                    }
                                                    cnt.齴(scope, typeRuler, typeInsets)
                                                    break@l1
                                                }
                                                val otherTypeRuler = cnt.鸐.齴(type) as bbn?
                                                if (otherTypeRuler != null && cnt.鰤(requested, otherTypeRuler)) {
                                                    if (rulers === azl.న) {
                                                        val current = watcher.鑢()
                                                        if (current == null) {
                                                            break@l1
                                                        }
                                                        val windowInsets = current.鰤.欗()
                                                        if (windowInsets != null) {
                                                            insets = windowInsets.鰤()
                                                        }
                                                        cnt.齴(scope, otherTypeRuler, insets)
                                                        break@l1
                                                    }
                                                    val state = watcher.欗(type).value as aqj?
                                                    val typeInsets: hpc?
                                                    if (state != null) {
                                                        typeInsets = state.齴
                                                    } else {
                                                        typeInsets = null
                                                    }
                                                    if (typeInsets == null) {
                                                        break@l1
                                                    }
                                                    cnt.齴(scope, otherTypeRuler, typeInsets)
                                                    break@l1
                                                }
                                            }
                                        }
                                    }
                                    // Moves to the next slot's byte, as in the other scatter
                                    // walks.
                                    word = word shr 8
                                }
                                if (slots != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // Reached only when no map entry matched. It tries the two rulers of azl.న
                    // directly, then each ruler in cnt.齴.
                    val safeRulers = azl.న
                    if (cnt.鰤(requested, safeRulers.鷒)) {
                        val ruler = safeRulers.鷒
                        val current = watcher.鑢()
                        if (current != null) {
                            val windowInsets = current.鰤.欗()
                            if (windowInsets != null) {
                                insets = windowInsets.鰤()
                            }
                            cnt.齴(scope, ruler, insets)
                        }
                    } else {
                        val otherRuler = safeRulers.鸐
                        if (!cnt.鰤(requested, otherRuler)) {
                            val cutoutRulers = cnt.齴
                            var cutoutIndex = 0
                            // Rulers in cnt.齴 pair with rectangles by position, so the third ruler
                            // reads list[2]. The loop stops at the first ruler matching requested,
                            // whether or not a rectangle exists for it.
                            for (cutoutRuler in cutoutRulers) {
                                val nextIndex = cutoutIndex + 1
                                if (cnt.鰤(requested, cutoutRuler)) {
                                    val current = watcher.鑢()
                                    if (current != null) {
                                        val windowInsets = current.鰤.欗()
                                        if (windowInsets != null) {
                                            val list: List<*>
                                            // Below API level 28 the list is empty, so a matching
                                            // ruler writes nothing.
                                            if (Build.VERSION.SDK_INT >= 28) {
                                                list = y8.ت(windowInsets.鰤)
                                            } else {
                                                list = Collections.EMPTY_LIST
                                            }
                                            // An index past the end writes nothing; with two
                                            // rectangles, the ruler at index 2 is skipped.
                                            if (cutoutIndex < list.size) {
                                                val rect = list[cutoutIndex] as Rect
                                                // Each edge of the rectangle goes to a different
                                                // ruler taken from cutoutRuler.
                                                scope.鰤(cutoutRuler.齴(), rect.left)
                                                scope.鰤(cutoutRuler.鸐(), rect.top)
                                                scope.鰤(cutoutRuler.鷒(), rect.right)
                                                scope.鰤(cutoutRuler.鰤(), rect.bottom)
                                            }
                                        }
                                    }
                                    break
                                }
                                cutoutIndex = nextIndex
                            }
                        } else {
                            val current = watcher.鑢()
                            if (current != null) {
                                val windowInsets = current.鰤.欗()
                                if (windowInsets != null) {
                                    insets = windowInsets.鰤()
                                }
                                cnt.齴(scope, otherRuler, insets)
                            }
                        }
                    }
                } while (false)
                return Unit
            }
            3 -> {
                val owner = receiver as bnz
                val first = p1 as RectF
                val second = p2 as RectF
                // Both RectFs pass through csd.鬖 before comparing. The owner's త value picks the
                // test: only 12 uses 欗 on the first rectangle, and any other value applies the
                // second rectangle's 鰤 to the first one's 齴().
                val firstRect = csd.鬖(first)
                val secondRect = csd.鬖(second)
                val result: Boolean
                when (owner.త.toInt()) {
                    12 -> result = firstRect.欗(secondRect)
                    else -> result = secondRect.鰤(firstRect.齴())
                }
                return result
            }
            4 -> {
                val transition = receiver as hml
                val current = p1 as eaf
                val target = p2 as eaf
                val postExit = eaf.PostExit
                // Returns true only when both states are the identical PostExit constant and the
                // transition's 鰤.穰 flag is false; any other pair gives false.
                return current === postExit && target === postExit && !transition.鰤.穰
            }
            5 -> {
                val action = receiver as inh
                val composer = p1 as fji
                val changed = p2 as Int
                if (composer.鸂(changed and 1, (changed and 3) != 2)) {
                    val actionChanged = composer.鑢(action)
                    // composer.ص() returns the value stored in the current slot, and the ahe.鰤
                    // sentinel marks an empty slot. A new ccv wrapper is stored with 鬟 only when
                    // the action changed or the slot is empty; otherwise the stored one is reused.
                    var remembered = composer.ص()
                    if (actionChanged || remembered === ahe.鰤) {
                        remembered = ccv(action, 0)
                        composer.鬟(remembered)
                    }
                    val onClick = remembered as inh
                    fcz.齴(1572864, kv0.齴, onClick, composer, null, null, null, false)
                } else {
                    composer.鷛()
                }
                return Unit
            }
            6 -> {
                val settings = receiver as ColorSettings
                val composer = p1 as fji
                val changed = p2 as Int
                if (composer.鸂(changed and 1, (changed and 3) != 2)) {
                    // The title comes from apm(1) under a fixed key. The rh handler is remembered
                    // per settings instance, with the same check-then-store pattern as kind 5.
                    val title = gvg.欓(636488608, apm(1), composer)
                    val settingsChanged = composer.欗(settings)
                    var remembered = composer.ص()
                    if (settingsChanged || remembered === ahe.鰤) {
                        remembered = rh(settings, null)
                        composer.鬟(remembered)
                    }
                    fyk.鼜("sys_colors", true, title, remembered as hcn, null, false, null, composer, 384, 240)
                } else {
                    composer.鷛()
                }
                return Unit
            }
            7 -> {
                val settings = receiver as ColorSettings
                val composer = p1 as fji
                val changed = p2 as Int
                // Both the boxed and the primitive Boolean class go to brv to build the type
                // arguments for reading sys_colors.
                val booleanType: Class<Boolean> = java.lang.Boolean.TYPE
                if (composer.鸂(changed and 1, (changed and 3) != 2)) {
                    val entries = mv.త(2130903041, 2130903040, composer)
                    val list = entries.త as List<*>
                    val labelOf = mv.欓(entries.蠨 as Map<*, *>, "sys_default", composer, 0)
                    val handler: NativeSharedPreferencesHandler = SharedPrefs.handler
                    val defaultOn = true
                    var rememberedFlow = composer.ص()
                    val empty = ahe.鰤
                    // The flow and the initial value are each read once, into slots that are never
                    // refreshed: unlike the handlers below, they ignore changes to settings.
                    if (rememberedFlow === empty) {
                        rememberedFlow = SharedPrefs.flow("sys_colors", defaultOn, brv.鰤(Boolean::class.javaObjectType), brv.齴(booleanType))
                        composer.鬟(rememberedFlow)
                    }
                    val sysColorsFlow = rememberedFlow as bts
                    var rememberedInitial = composer.ص()
                    if (rememberedInitial === empty) {
                        val stored = SharedPrefs.get("sys_colors", defaultOn, brv.鰤(Boolean::class.javaObjectType), brv.齴(booleanType))
                        // A null stored value is reported through coz.籫, and the branch returns
                        // null instead of Unit.
                        if (stored == null) {
                            coz.籫("null cannot be cast to non-null type kotlin.Boolean")
                            return null
                        }
                        rememberedInitial = stored as Boolean
                        composer.鬟(rememberedInitial)
                    }
                    // The contrast selector is enabled only while sys_colors is false. The
                    // collected value is seeded from the stored initial value, then negated.
                    val enabled = !(ang.鼜(sysColorsFlow, rememberedInitial, composer, 0).value as Boolean)
                    val title = gvg.欓(-1096789867, apm(2), composer)
                    val settingsChanged = composer.欗(settings)
                    var rememberedHandler = composer.ص()
                    if (settingsChanged || rememberedHandler === empty) {
                        // fyv is rebuilt only when settings changes, so the handler tracks the
                        // current settings instance.
                        rememberedHandler = fyv(settings, null, 0)
                        composer.鬟(rememberedHandler)
                    }
                    val onChanged = rememberedHandler as hcn
                    val summary = fom(labelOf, 4)
                    val itemLabel = gvg.欓(-1616046241, fom(labelOf, 5), composer)
                    val context = composer.న(ame.齴) as Context
                    var rememberedScope = composer.ص()
                    if (rememberedScope === empty) {
                        rememberedScope = iao.籦(composer)
                        composer.鬟(rememberedScope)
                    }
                    val coroutineScope = rememberedScope as sy
                    // The same once-only pattern reads bl_color_contrast, typed as String with the
                    // default sys_default.
                    var rememberedContrastFlow = composer.ص()
                    if (rememberedContrastFlow === empty) {
                        rememberedContrastFlow = SharedPrefs.flow("bl_color_contrast", "sys_default", brv.鰤(String::class.java),
                                brv.齴(String::class.java))
                        composer.鬟(rememberedContrastFlow)
                    }
                    val contrastFlow = rememberedContrastFlow as bts
                    var rememberedContrast = composer.ص()
                    if (rememberedContrast === empty) {
                        val stored = SharedPrefs.get("bl_color_contrast", "sys_default", brv.鰤(String::class.java),
                                brv.齴(String::class.java))
                        if (stored == null) {
                            coz.籫("null cannot be cast to non-null type kotlin.String")
                            return null
                        }
                        rememberedContrast = stored as String
                        composer.鬟(rememberedContrast)
                    }
                    // contrastState starts from the stored contrast and follows later emissions of
                    // the flow; its value is what doi.欗 receives as the current selection.
                    val contrastState = ang.鼜(contrastFlow, rememberedContrast, composer, 0)
                    val onChangedState = androidx.compose.runtime.cej.曮(onChanged, composer)
                    // Using or instead of || runs all three 鑢 calls and never stops at the first
                    // true. The handler is rebuilt if the key, the scope or the context differs.
                    val selectChanged = composer.鑢("bl_color_contrast") or composer.鑢(coroutineScope) or composer.鑢(context)
                    var rememberedSelect = composer.ص()
                    if (selectChanged || rememberedSelect === empty) {
                        rememberedSelect = dhj(coroutineScope, context, onChangedState, 2)
                        composer.鬟(rememberedSelect)
                    }
                    val onSelect = rememberedSelect as hql
                    val value = contrastState.value
                    // The key -1778460519 opens a group that 籦(false) closes right after the
                    // selected label is built.
                    composer.ギ(-1778460519)
                    val selectedLabel = gvg.欓(-2059576699, cys(itemLabel, contrastState, 2), composer)
                    composer.籦(false)
                    doi.欗(value, onSelect, list, title, enabled, selectedLabel, 1, summary, null, composer, 3072)
                } else {
                    composer.鷛()
                }
                return Unit
            }
            8 -> {
                val languagePref: LanguagePref = receiver as AppLanguagePref
                val composer = p1 as fji
                val changed = p2 as Int
                if (composer.鸂(changed and 1, (changed and 3) != 2)) {
                    val context = composer.న(ame.齴) as Context
                    // The locale state is created from languagePref.locale only when the slot is
                    // empty; later calls keep the same state even if the pref's locale differs.
                    var rememberedState = composer.ص()
                    val empty = ahe.鰤
                    if (rememberedState === empty) {
                        rememberedState = androidx.compose.runtime.cej.欗(languagePref.locale)
                        composer.鬟(rememberedState)
                    }
                    val localeState: itm = rememberedState as awf
                    val prefChanged = composer.欗(languagePref)
                    var rememberedEffect = composer.ص()
                    // afu is rebuilt, and passed to qw0.欗, whenever the pref instance changes,
                    // always with the same remembered state.
                    if (prefChanged || rememberedEffect === empty) {
                        rememberedEffect = afu(languagePref, localeState, 15)
                        composer.鬟(rememberedEffect)
                    }
                    qw0.欗(null, rememberedEffect as hql, composer, 6)
                    // The display name is recomputed when the locale value, the context or the
                    // pref changes. A null locale stores null.
                    val nameChanged = composer.鑢(localeState.value as Locale?) or composer.鑢(context) or composer.鑢(languagePref)
                    var rememberedName = composer.ص()
                    if (nameChanged || rememberedName === empty) {
                        var displayName: String? = null
                        if (localeState.value as Locale? != null) {
                            displayName = LanguagePref.displayName(localeState.value as Locale)
                        }
                        composer.鬟(displayName)
                        rememberedName = displayName
                    }
                    var summary = rememberedName as String?
                    if (summary == null) {
                        composer.ギ(704044089)
                        summary = ivr.躔(2131886278, composer)
                    } else {
                        composer.ギ(704039284)
                    }
                    composer.籦(false)
                    val title = gvg.欓(241694181, gpx(28), composer)
                    val summaryText = gvg.欓(1840394337, czf(summary, 2), composer)
                    // The click handler depends on both the pref and the context, so a change in
                    // either rebuilds ahz.
                    val clickChanged = composer.欗(languagePref) or composer.欗(context)
                    var rememberedClick = composer.ص()
                    if (clickChanged || rememberedClick === empty) {
                        rememberedClick = ahz(languagePref, context, 13)
                        composer.鬟(rememberedClick)
                    }
                    qw0.籫(24582, 46, null, rememberedClick as inh, title, summaryText, composer, null, false)
                } else {
                    composer.鷛()
                }
                return Unit
            }
            9 -> {
                val owner = receiver as gpx
                val composer = p1 as fji
                val changed = p2 as Int
                if (composer.鸂(changed and 1, (changed and 3) != 2)) {
                    val context = composer.న(ame.齴) as Context
                    var rememberedState = composer.ص()
                    val empty = ahe.鰤
                    if (rememberedState === empty) {
                        // The checked state starts as the negation of w2.鷒(), read only when the
                        // slot is empty; later calls keep the stored state.
                        rememberedState = androidx.compose.runtime.cej.欗(!w2.鷒())
                        composer.鬟(rememberedState)
                    }
                    val checkedState: itm = rememberedState as awf
                    val checked = checkedState.value as Boolean
                    // The handler is rebuilt when the context or the owner changes; checkedState
                    // needs no check because it is the same remembered object.
                    val handlerChanged = composer.欗(context) or composer.鑢(owner)
                    var rememberedHandler = composer.ص()
                    if (handlerChanged || rememberedHandler === empty) {
                        rememberedHandler = glk(context, owner, checkedState, 7)
                        composer.鬟(rememberedHandler)
                    }
                    gtq.鷙(checked, rememberedHandler as hql, gvg.欓(546925659, apm(4), composer), null, false,
                            gvg.欓(279649119, apm(5), composer), composer, 1573248)
                } else {
                    composer.鷛()
                }
                return Unit
            }
            10 -> {
                val item = receiver as TextResItem
                val composer = p1 as fji
                val changed = p2 as Int
                if (composer.鸂(changed and 1, (changed and 3) != 2)) {
                    // A text resource of 0 emits nothing but still opens a group, keyed 793345985,
                    // so both branches leave the same number of open and closed groups.
                    if (item.textRes() != 0) {
                        composer.ギ(-944240604)
                        fmn.齴(ivr.躔(item.textRes(), composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142)
                    } else {
                        composer.ギ(793345985)
                    }
                    composer.籦(false)
                } else {
                    composer.鷛()
                }
                return Unit
            }
            11 -> {
                val modifier = receiver as eqn
                val composer = p1 as fji
                // Ignores p2 and passes djy.ڡ(1) as the flag value. Kinds 12, 16, 18, 19 and 23 do
                // the same, and kind 14 passes djy.ڡ(9).
                icg.鰤(modifier, composer, djy.ڡ(1))
                return Unit
            }
            12 -> {
                val content = receiver as rc
                val composer = p1 as fji
                content.鰤(djy.ڡ(1), composer)
                return Unit
            }
            13 -> {
                val composer = receiver as fji
                val accumulated = p1 as eqn
                // A fold step that appends each element to accumulated with 鸐. A gte element is
                // first replaced: its factory is invoked with btw.鰤, the composer and 0, and the
                // result goes through gtq.鸂. Other elements are appended as they are.
                var element: eqn = p2 as dgt
                if (element is gte) {
                    val factory = element.鰤
                    element = gtq.鸂(composer, factory.invoke(btw.鰤, composer, 0) as eqn)
                }
                return accumulated.鸐(element)
            }
            14 -> {
                val content = receiver as cyw
                val composer = p1 as fji
                to0.న(content, composer, djy.ڡ(9))
                return Unit
            }
            15 -> {
                val label = receiver as ist
                val composer = p1 as fji
                // Returns label.齴 read inside a group with key 666084174 that is closed at once;
                // p2 is not read.
                composer.ギ(666084174)
                val text = label.齴
                composer.籦(false)
                return text
            }
            16 -> {
                val content = receiver as fyw
                val composer = p1 as fji
                content.鰤(djy.ڡ(1), composer)
                return Unit
            }
            17 -> {
                val composer = p1 as fji
                val changed = p2 as Int
                if (composer.鸂(changed and 1, (changed and 3) != 2)) {
                    throw NullPointerException()
                }
                composer.鷛()
                return Unit
            }
            18 -> {
                val context = receiver as Context
                val composer = p1 as fji
                k9.鷒(context, composer, djy.ڡ(1))
                return Unit
            }
            19 -> {
                val content = receiver as adg
                val composer = p1 as fji
                content.鰤(djy.ڡ(1), composer)
                return Unit
            }
            20 -> {
                val source = receiver as fob
                val first = p1 as String
                val second = p2 as String
                // 鑢 runs on the first string before the second, but em0.鷒 receives the results
                // swapped: second, then first.
                val firstValue = source.鑢(first)
                return em0.鷒(source.鑢(second), firstValue)
            }
            21 -> {
                val target = receiver as hwn
                val scope = p1 as aql
                target.鸐((p2 as cbb).鰤)
                return Unit
            }
            22 -> {
                val observer = receiver as exc
                val changed = p1 as Set<Any?>
                val snapshot = p2 as gjm
                // Under the observer's lock, each occupied element of the 欓 map is passed to a glk
                // built from changed, the observer and toNotify. Afterwards, every entry in
                // toNotify.త is sent Unit.
                val toNotify = agx()
                synchronized(observer.蠨) {
                    val observed = observer.欓
                    val collect = glk(changed, observer, toNotify, 19)
                    val elements = observed.齴
                    val metadata = observed.鰤
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        // Walk the occupied slots of the scatter map, eight per metadata word
                        while (true) {
                            var word = metadata[group]
                            if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slots) {
                                    // Same slot rule as the other walks: a low byte below 128
                                    // marks an element to visit, at index group*8 + slot.
                                    if ((word and 0xffL) < 128L) {
                                        collect.invoke(elements[(group shl 3) + slot])
                                    }
                                    word = word shr 8
                                }
                                if (slots != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // A null list means nothing was collected, so no sends happen. Unlike kind 27,
                    // these sends run while the lock is still held.
                    val list = toNotify.త as List<*>?
                    if (list != null) {
                        val size = list.size
                        var index = 0
                        while (index < size) {
                            (list[index] as sg).trySend(Unit)
                            index++
                        }
                    }
                }
                return Unit
            }
            23 -> {
                val content = receiver as hut
                val composer = p1 as fji
                content.鰤(djy.ڡ(1), composer)
                return Unit
            }
            24 -> {
                val holder = receiver as un
                val composer = p1 as fji
                val changed = p2 as Int
                if (composer.鸂(changed and 1, (changed and 3) != 2)) {
                    // Runs holder.鷒 with flag 0 only when composer.鸂 accepts the incoming flags.
                    holder.鷒.invoke(composer, 0)
                } else {
                    composer.鷛()
                }
                return Unit
            }
            25 -> {
                val recomposer = receiver as abz
                val changed = p1 as Set<Any?>
                val snapshot = p2 as gjm
                var continuation: Any? = null
                // Everything up to picking the continuation happens under recomposer.鸐; the resume
                // happens after the lock is released.
                synchronized(recomposer.鸐) {
                    // Changes are recorded only while the state flow's value is ix.Idle or later
                    // in enum order. Below that, the set is dropped and no continuation is
                    // resumed.
                    if ((recomposer.鱦.value as ix).compareTo(ix.Idle) >= 0) {
                        val invalidated = recomposer.曮
                        // A dpa is walked through its backing hash set instead of its iterator;
                        // both paths apply the same filter to each element.
                        if (changed is dpa) {
                            val scatterSet = changed.త
                            val elements = scatterSet.齴
                            val metadata = scatterSet.鰤
                            val lastGroup = metadata.size - 2
                            if (lastGroup >= 0) {
                                var group = 0
                                // Walk the occupied slots of the scatter set, eight per metadata word
                                while (true) {
                                    var word = metadata[group]
                                    if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                        val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                        for (slot in 0 until slots) {
                                            if ((word and 0xffL) < 128L) {
                                                val state = elements[(group shl 3) + slot]
                                                // A dmh element is recorded only if 穰(1) returns
                                                // true; every other element is recorded
                                                // unconditionally.
                                                if (state !is dmh || state.穰(1)) {
                                                    invalidated.鰤(state)
                                                }
                                            }
                                            word = word shr 8
                                        }
                                        if (slots != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } else {
                            for (state in changed) {
                                if (state is dmh && !state.穰(1)) {
                                    continue
                                }
                                invalidated.鰤(state)
                            }
                        }
                        // The 囍() result may be null, in which case nothing is resumed below.
                        continuation = recomposer.囍()
                    }
                }
                if (continuation != null) {
                    (continuation as hmt).resumeWith(Unit)
                }
                return Unit
            }
            26 -> {
                val collector = receiver as idx
                var count = p1 as Int
                val element = p2 as fpf
                // A fold step over context elements. count grows for each element identical to the
                // collector's stored one and drops to Int.MIN_VALUE on the first mismatch; later
                // increments leave it negative, for example MIN_VALUE + 3.
                val key = element.key
                val collectElement = collector.蠨.get(key)
                // For the imy.鸇 key, identity is not required. The emitting element's parents,
                // read with getObjectVolatile, are climbed until reaching the collector's job or a
                // non-gpe element, and any result other than the collector's job throws.
                if (key === imy.鸇) {
                    val collectJob = collectElement as pn?
                    var emissionParent = element as pn?
                    var found: Any? = null
                    while (emissionParent != null) {
                        if (emissionParent === collectJob || emissionParent !is gpe) {
                            found = emissionParent
                            break
                        }
                        val parentHandle = duc.鰤.getObjectVolatile(emissionParent, aay.త) as iuf?
                        if (parentHandle != null) {
                            emissionParent = parentHandle.parent
                            continue
                        }
                        // A missing parent handle ends the climb with found null, which passes
                        // only if the collector's job is null too.
                        emissionParent = null
                    }
                    if (found !== collectJob) {
                        throw IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + found + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString())
                    }
                    // A matching job counts as one more equal element; with no job on either side
                    // the count is unchanged.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
            27 -> return signalIfObservedChanged(p1, p2)
            28 -> return enqueueAppliedChanges(p1, p2)
            else -> {
                // Finds the first place in sequence, at or after startIndex, where any string in
                // the receiver list occurs. It returns a yt holding that index and the matched
                // length, or null when nothing matches.
                val list = receiver as List<*>
                val sequence = p1 as CharSequence
                var startIndex = p2 as Int
                val collection = list as Collection<*>
                var match: yt?
                var result: Any? = null
                l9@ do {
                    // A single-element collection takes a direct search with ilt.鬖 from the given
                    // start; larger collections scan position by position.
                    if (collection.size == 1) {
                        val iterable = collection as Iterable<*>
                        val single: Any?
                        if (iterable is List<*>) {
                            single = cfc.鷐(iterable)
                        } else {
                            val iterator = iterable.iterator()
                            if (!iterator.hasNext()) {
                                dxp.鸐("Collection is empty.")
                                return result
                            }
                            single = iterator.next()
                            if (iterator.hasNext()) {
                                hlb.鸅("Collection has more than one element.")
                                return result
                            }
                        }
                        val text = single as String
                        val index = ilt.鬖(sequence, text, startIndex, false, 4)
                        if (index >= 0) {
                            match = yt(index, text)
                        } else {
                            match = null
                        }
                    } else {
                        // A negative start is clamped, so -5 begins at 0.
                        startIndex = if (startIndex < 0) 0 else startIndex
                        val range: fqj = bna(startIndex, sequence.length, 1)
                        val step = range.欓
                        val last = range.蠨
                        if (sequence is String) {
                            // The scan runs only when the progression from bna is non-empty for
                            // its step direction; an empty one yields no match.
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    // At each position the list is tried from its start, so with
                                    // candidates [ab, a] at a position reading abc, the earlier ab
                                    // wins even though a also matches.
                                    val iterator = collection.iterator()
                                    var candidate: Any?
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null
                                            break
                                        }
                                        candidate = iterator.next()
                                        val text = candidate as String
                                    } while (!text.regionMatches(0, sequence, startIndex, text.length))
                                    val matched = candidate as String?
                                    if (matched != null) {
                                        match = yt(startIndex, matched)
                                        break@l9
                                    }
                                    // Stops once the last position has been tried; otherwise it
                                    // moves on by the step.
                                    if (startIndex == last) {
                                        break
                                    }
                                    startIndex += step
                                }
                                match = null
                            } else {
                                match = null
                            }
                        } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                            while (true) {
                                val iterator = collection.iterator()
                                var candidate: Any?
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null
                                        break
                                    }
                                    candidate = iterator.next()
                                    val text = candidate as String
                                } while (!ilt.鰷(text, 0, sequence, startIndex, text.length, false))
                                val matched = candidate as String?
                                if (matched != null) {
                                    match = yt(startIndex, matched)
                                    break@l9
                                }
                                if (startIndex == last) {
                                    break
                                }
                                startIndex += step
                            }
                            match = null
                        } else {
                            match = null
                        }
                    }
                } while (false)
                // Converts the found index and string into an index and a length; finding ab at 4
                // returns yt(4, 2). With no match, null is returned.
                if (match != null) {
                    val index = match.త
                    val length: Int = (match.蠨 as String).length
                    result = yt(index, length)
                }
                return result
            }
        }
    }
}
