/*
 * Immutable holder for a single int code, set once in the constructor.
 */
package unnamed;

public final class CodeHolder {
    public final int code;

    public CodeHolder(int code) {
        this.code = code;
    }
}
