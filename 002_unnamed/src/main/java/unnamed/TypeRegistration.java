/*
 * Immutable pairing of a key class with a Factory.
 */
package unnamed;

public final class TypeRegistration {
    public final Factory factory;
    public final Class keyClass;

    public TypeRegistration(Class Key, Factory ff)
    {
        factory = ff;
        keyClass = Key;
    }
}
