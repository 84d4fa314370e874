/*
 * Wraps one suspending animation: each call builds a spec from the stored Short, a fixed 2 and the
 * default curve, then animates the AnimatableState toward 1.0f.
 */
package unnamed

/**
 * Animates [source] to 1.0 with a spec built from [baseType] and the default curve.
 *
 * @param source the AnimatableState to animate
 * @param baseType the value handed to the spec builder
 */
class FloatSendCoroutine(
    private val source: AnimatableState,
    baseType: Int,
) {
    /**
     * Only the low 16 bits are kept, so 70000 is stored as 4464.
     */
    private val baseType: Short = baseType.toShort()

    /**
     * Builds the spec and animates the source to the target value.
     *
     * @param step the receiver of the call; not used
     */
    suspend operator fun invoke(step: ResultProvider) {
        val target = 1.0f
        val converted = AnimationCurves.defaultCurve
        val spec = AnimationSpecs.buildSpec(baseType, 2, converted)
        source.animateTo(target, spec)
    }
}
