/*
 * Carries no state; its only behaviour is a fixed text form.
 */
package unnamed;

public final class SizeTransformClip {
    @Override
    public final String toString() {
        return "SizeTransform(clip=true)";
    }
}
