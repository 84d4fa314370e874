/*
 * Defines three fixed-duration Dimension specs and an animateTo overload that picks one of them
 * from the current and previous events, and snaps when none applies.
 */
package unnamed

val PrimarySpec = ParagraphStyleSpec<Dimension>(120, 0, MotionTokens.STANDARD_EASE)

val ForwardSpec = ParagraphStyleSpec<Dimension>(150, 0, Rect2(0.4f, 0.0f, 0.6f, 1.0f))

val ReverseSpec = ParagraphStyleSpec<Dimension>(120, 0, Rect2(0.4f, 0.0f, 0.6f, 1.0f))

/**
 * Moves to [targetValue]: a new [dismissValue] picks the incoming spec, otherwise the
 * previous [triggerType] picks the outgoing one; with no matching spec the value snaps.
 */
suspend fun AnimatableState<Dimension, *>.animateTo(
    targetValue: Float,
    triggerType: Event2?,
    dismissValue: Event2?,
) {
    // A non-null dismissValue always decides the spec. Its four matching types all use
    // PrimarySpec, and any other type snaps even when triggerType would match.
    val animationSpec = if (dismissValue != null) {
        when (dismissValue) {
            is EmptyEvent, is ResultSource, is FocusEvent, is LongWrapper -> PrimarySpec
            else -> null
        }
    } else if (triggerType != null) {
        // FocusEvent reverses over the shorter 120 duration, while the other known types use the
        // 150 forward spec.
        when (triggerType) {
            is EmptyEvent, is ResultSource -> ForwardSpec
            is FocusEvent -> ReverseSpec
            is LongWrapper -> ForwardSpec
            else -> null
        }
    } else {
        null
    }
    if (animationSpec != null) {
        animateTo(Dimension(targetValue), animationSpec)
    } else {
        snapTo(Dimension(targetValue))
    }
}
