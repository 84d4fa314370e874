/*
 * Immutable pairing of a name string with a PrimitiveFactory.
 */
package unnamed;

public final class NamedHandle {
    public final String name;
    public final PrimitiveFactory handle;

    public NamedHandle(String nm, PrimitiveFactory h)
    {
        handle = h;
        name = nm;
    }
}
