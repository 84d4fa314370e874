/*
 * A stateless SealedVariant exposed as one shared INSTANCE.
 */
package unnamed;

public final class DefaultScrollDelta extends SealedVariant {
    public static final DefaultScrollDelta INSTANCE = new DefaultScrollDelta();
}
