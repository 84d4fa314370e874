/*
 * Animates the swipe target (variant 0) or the fling target (any other variant) to targetValue. A
 * null target does nothing.
 */
package unnamed

class FloatAnimationCoroutine(
    val state: ToggleState,
    val targetValue: Float,
    val variant: Byte
) {

    suspend fun run(): Unit {
        if (variant.toInt() == 0) {
            state.swipeTarget?.let {
                val fw = targetValue
                // allowRelativeSize selects instantSpec over the state's resolver.
                val spec = if (state.allowRelativeSize) instantSpec else state.resolver
                it.animateTo(fw, spec)
            }
        }
        else {
            state.flingTarget?.let {
                val fw = targetValue
                val spec = if (state.allowRelativeSize) instantSpec else state.resolver
                it.animateTo(fw, spec)
            }
        }
    }
}
