/*
 * Describable implementation whose description is always the constant "file".
 */
package unnamed;

public final class FileKindProvider implements Describable {
    @Override // unnamed.Describable
    public final String describe() {
        return "file";
    }
}
