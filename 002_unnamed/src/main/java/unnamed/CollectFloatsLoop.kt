/*
 * Produces coroutine bodies that either run one animation or drive a frame loop that ends once the
 * scope is no longer active.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

internal fun SearchHolder.animateToTarget(
    animationSpec: ParagraphStyleSpec<Float>,
    targetValue: Float,
): suspend CoroutineScope.() -> Unit = {
    animatable.animateTo(targetValue, animationSpec)
}

/**
 * Runs a frame step for [host] on every frame while the scope is active.
 */
internal fun collectFloatsLoop(
    host: TransitionNode,
): suspend CoroutineScope.() -> Unit = {
    val scale = scaleFactorOf(coroutineContext)
    while (isActive) {
        // A new step is built for every frame, but it reuses the scale factor that was read once
        // before the loop.
        val next = ProgressFunction(host, scale)
        frameClockOf(currentCoroutineContext()).withFrame(next)
    }
}
