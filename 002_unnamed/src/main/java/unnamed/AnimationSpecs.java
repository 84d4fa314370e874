/*
 * Holds one Codec2, built once at class load and shared by every caller.
 */
package unnamed;

public abstract class AnimationSpecs {

    public static final Codec2 DEFAULT_CODEC = new Codec2(new DefaultValueProvider((byte) 21), (byte) 1);
}
