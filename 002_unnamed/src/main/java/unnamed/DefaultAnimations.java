/*
 * Shared animation specs built once at class load: float and vector specs from the same null, 0.0f
 * and 3 inputs, plus a kind-1 DefaultSpec.
 */
package unnamed;

public abstract class DefaultAnimations {
    public static final DefaultSpec DEFAULT_SPEC;
    public static final FloatSpec FLOAT_SPEC;
    public static final VectorSpec VECTOR_SPEC;

    static {
        int i = 3;
        FLOAT_SPEC = AnimationSpecs.floatSpec(null, 0.0f, i);
        VECTOR_SPEC = AnimationSpecs.vectorSpec(null, 0.0f, i);
        DEFAULT_SPEC = new DefaultSpec((byte) 1);
        new AlignmentHolder(AlignmentValues.DEFAULT);
    }
}
