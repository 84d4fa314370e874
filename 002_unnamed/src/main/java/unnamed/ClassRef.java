/*
 * A TypedBase subclass that only forwards the given Class to its parent.
 */
package unnamed;

public final class ClassRef extends TypedBase {
    public ClassRef(Class cls) {
        super(cls);
    }
}
