/*
 * Picks an animation spec for moving an AnimatedValue to a target, based on the current and
 * previous interaction, using three shared specs built once when the object initializes. A current
 * press, drag start, hover or focus selects FAST_SPEC. With no current interaction, the previous
 * one selects MEDIUM_SPEC or SLOW_SPEC. Any other case falls back to animateDefault.
 */
package unnamed

object MotionDefaults {
    @JvmField
    val FAST_SPEC: CacheKey

    @JvmField
    val MEDIUM_SPEC: CacheKey

    @JvmField
    val SLOW_SPEC: CacheKey

    init {
        val easing = CubicEasing(0.4f, 0.0f, 0.6f, 1.0f)
        FAST_SPEC = CacheKey(120, 0, PaletteDefaults.DEFAULT_TINT)
        MEDIUM_SPEC = CacheKey(150, 0, easing)
        SLOW_SPEC = CacheKey(120, 0, easing)
    }

    @JvmStatic
    suspend fun animateWithSpec(
        animatable: AnimatedValue,
        target: Float,
        lastInteraction: InteractionEvent?,
        interaction: InteractionEvent?,
    ) {
        var spec: CacheKey? = null
        // A current interaction of any other type leaves spec null, and lastInteraction is then
        // not consulted.
        if (interaction != null) {
            if (interaction is PressEvent || interaction is DragStartEvent || interaction is HoverEvent || interaction is FocusEvent) {
                spec = FAST_SPEC
            }
        } else if (lastInteraction != null) {
            spec = when (lastInteraction) {
                is PressEvent,
                is DragStartEvent -> MEDIUM_SPEC
                is HoverEvent -> SLOW_SPEC
                is FocusEvent -> MEDIUM_SPEC
                else -> spec
            }
        }
        if (spec != null) {
            animatable.animate(Dimension(target), spec)
        } else {
            animatable.animateDefault(Dimension(target))
        }
    }
}
