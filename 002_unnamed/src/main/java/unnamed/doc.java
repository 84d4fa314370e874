/*
 * Type whose only behavior is a fixed text form, "SizeTransform(clip=true)".
 */
package unnamed;

public final class doc {
    @Override
    public final String toString() {
        return "SizeTransform(clip=true)";
    }
}
