/*
 * Renders two composable bodies from one class, using a composer whose incrementAndAlignDynamic
 * and alignList pair reads a cached slot and writes a new value into it, with EMPTY meaning that
 * nothing is cached yet. Variant 0 builds a layout node, sets its policy, locals, key hash and
 * modifier, and then runs the supplied content inside it. The other variant loads option entries
 * from resources and watches the app_theme2 preference as a flow seeded by its stored value. It
 * then passes the current theme, the options and the callbacks to OptionPicker. Slots are read in
 * the same order on every run, so each cached value is matched to its step by position.
 */
package unnamed

import androidx.compose.runtime.cache

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler

/**
 * Composable body with two variants chosen by [label]: 0 lays out a single node around
 * the given content, any other value shows the theme picker bound to the "app_theme2" preference.
 */
class ThemeSettingsLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val label: Byte
) : BinaryFunction {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = label
        val done = UnitValue.INSTANCE
        val empty = EmptyHolder.EMPTY
        val extra = second
        val captured = first
        when (kind) {
            0.toByte() -> {
                val state = captured as ValueState?
                val content = extra as ComposableBlock
                val composer = p1 as ComposeContext
                val changedFlags = p2 as Int
                // The body runs when shouldExecute accepts bit 0 of the changed flags and whether
                // the low two bits differ from 2; otherwise alignMap is called and nothing is
                // emitted.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // The change callback has no key, so it is built on the first run only and
                    // reused afterwards.
                    var callback = composer.incrementAndAlignDynamic()
                    if (callback === empty) {
                        callback = StateCallback(state, 14)
                        composer.alignList(callback)
                    }
                    val onChange = callback as Function1<Any?, Any?>?
                    val modifier = ComposeUtils.modifierWith(ModifierRoot.INSTANCE, onChange)
                    val policy = LayoutPolicies.createPolicy(Alignments.DEFAULT_ALIGNMENT, false)
                    // Long.hashCode folds the 64-bit key hash into an int by xoring its high and
                    // low halves.
                    val keyHash = java.lang.Long.hashCode(composer.keyHash)
                    val locals = composer.enter()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    composer.unselectedContentColor()
                    // Create the node while inserting, otherwise reuse the current one.
                    if (composer.skipping) {
                        composer.safeBlend(NodeFactory.CONSTRUCTOR)
                    } else {
                        composer.capture()
                    }
                    // The setters run in a fixed order, with markUpdated between the key hash and
                    // the modifier, before the content is invoked with flags 0.
                    NodeUpdater.update(NodeSetters.POLICY, composer, policy)
                    NodeUpdater.update(NodeSetters.LOCALS, composer, locals)
                    NodeUpdater.update(NodeSetters.KEY_HASH, composer, keyHash)
                    NodeUpdater.markUpdated(composer)
                    NodeUpdater.update(NodeSetters.MODIFIER, composer, materialized)
                    content.invoke(composer, 0)
                    composer.rememberObserverList(true)
                } else {
                    composer.alignMap()
                }
                return done
            }

            else -> {
                val key = captured as String?
                val activity = extra as Activity?
                val composer = p1 as ComposeContext
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val resources = composer.consume(LocalProviders.RESOURCES) as Resources?
                    val noInputs = arrayOfNulls<Any>(0)
                    // changed(resources) is evaluated before the slot read, so a new Resources
                    // instance forces the loader to be rebuilt even when one is cached.
                    val resourcesChanged = composer.changed(resources)
                    var loader = composer.incrementAndAlignDynamic()
                    if (resourcesChanged || loader === empty) {
                        loader = ResourcesCallback(resources, 1)
                        composer.alignList(loader)
                    }
                    // Entries are remembered with no inputs. The list becomes the picker options,
                    // and the map is looked up by key to build the selector.
                    val entries = ComposeHelpers.rememberEntries(noInputs, loader as Function1<Any?, Any?>?, composer)
                    val options = entries.list as List<*>?
                    val selector = ComposeHelpers.rememberLookup(entries.map as Map<*, *>?, key, composer, 0)
                    val header = ComposableLambdas.create(1475346299, ContentLambda(18), composer)
                    val activityChanged = composer.changed(activity)
                    var action = composer.incrementAndAlignDynamic()
                    // The activity action is rebuilt whenever the activity reports a change, and
                    // it is otherwise reused from its slot.
                    if (activityChanged || action === empty) {
                        action = ActivityCallback(activity, null, 0)
                        composer.alignList(action)
                    }
                    val activityAction = action as ActivityHandler?
                    val onSelect = SelectorLambda(selector, 16)
                    val optionContent = ComposableLambdas.create(-1773837499, SelectorLambda(selector, 17), composer)
                    val context = composer.consume(LocalProviders.CONTEXT) as Context?
                    var scopeValue = composer.incrementAndAlignDynamic()
                    // The task scope is created only when its slot is empty and is kept for later
                    // runs.
                    if (scopeValue === empty) {
                        scopeValue = ComposeUtils.createScope(composer)
                        composer.alignList(scopeValue)
                    }
                    val scope = scopeValue as TaskScope?
                    val handler: NativeSharedPreferencesHandler? = PreferenceHandler.nativeHandler
                    // The preference flow is created only when the slot is empty, so it is tied to
                    // the key and String type info seen on the first run.
                    var flowValue = composer.incrementAndAlignDynamic()
                    if (flowValue === empty) {
                        flowValue = PreferenceHandler.observe(
                            "app_theme2",
                            key,
                            TypeRefs.classOf(String::class.java),
                            TypeRefs.typeOf(String::class.java)
                        )
                        composer.alignList(flowValue)
                    }
                    val themeFlow = flowValue as ValueFlow?
                    var stored = composer.incrementAndAlignDynamic()
                    // The stored value is read only once, to seed the state collected from the
                    // flow.
                    if (stored === empty) {
                        val raw = PreferenceHandler.read(
                            "app_theme2",
                            key,
                            TypeRefs.classOf(String::class.java),
                            TypeRefs.typeOf(String::class.java)
                        )
                        // A missing stored value stops the call with a null-pointer error instead
                        // of caching null.
                        if (raw == null) {
                            RuntimeChecks.throwNullPointer("null cannot be cast to non-null type kotlin.String")
                            return null
                        }
                        stored = raw as String
                        composer.alignList(stored)
                    }
                    val themeState = FlowStates.collectState(themeFlow, stored, composer, 0)
                    val activityState = composer.cache(false) { androidx.compose.runtime.mutableStateOf(activityAction) }.also { it.value = activityAction }
                    // Only the scope and context references decide whether the launcher is
                    // rebuilt, so the activity state it holds is the one from the run that built
                    // it.
                    val launchChanged = composer.changedReference(scope) or composer.changedReference(context)
                    var launcher = composer.incrementAndAlignDynamic()
                    if (launchChanged || launcher === empty) {
                        launcher = LaunchCallback(scope, context, activityState, 8)
                        composer.alignList(launcher)
                    }
                    val onThemeChange = launcher as Function1<Any?, Any?>?
                    val current = themeState.value
                    composer.startGroup(-1778460519)
                    val themedContent = ComposableLambdas.create(-2059576699, ThemedContent(optionContent, themeState, 8), composer)
                    composer.rememberObserverList(false)
                    // The picker receives the current theme, the launch callback as its change
                    // handler, the options, the header, the themed content and the selector lambda
                    // as its selection callback.
                    OptionPicker.show(current, onThemeChange, options, header, true, themedContent, 1, onSelect, null, composer, 3072)
                } else {
                    composer.alignMap()
                }
                return done
            }
        }
    }
}
