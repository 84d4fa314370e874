/*
 * Builds suspend lambdas for float motion: one animates the state toward a target with a spec
 * picked by direction, and the other sends a scroll amount to the offset action in the node's
 * config and unpacks the amount it reports back.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Animates towards [targetValue], choosing the spec by the direction of travel.
 */
internal fun AnimatableState<Float, *>.suspendFloatAnimation(
    targetValue: Float,
): suspend CoroutineScope.() -> Unit = {
    val animationSpec = if (value < targetValue) {
        // Only a strictly higher target rises; an equal target, such as 5f to 5f, takes Falling.
        RangeSpecs.Rising
    } else {
        RangeSpecs.Falling
    }
    animateTo(targetValue, animationSpec)
}

/**
 * Passes an amount to the registered offset action and returns the amount it reports back.
 */
internal fun ToggleRunner.scrollByAmount(): suspend (Float) -> Float = { amount ->
    val scrollBy = checkNotNull(
        node.config.values.get(ActionKeys.ScrollByOffset) as (suspend (PackedOffset) -> PackedOffset)?,
    )
    val range = node.config.getValue(PropertyKeys.ScrollRangeKey) as ScrollRange
    // The amount travels in the low 32 bits of the packed value, both ways.
    val progress = scrollBy(PackedOffset(amount.toRawBits().toLong() and 0xffffffffL))
    Float.fromBits((progress.packedValue and 0xffffffffL).toInt())
}
