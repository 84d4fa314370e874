/*
 * Holds a mutable name per instance plus one static ObjectWrapper shared by all instances.
 */
package unnamed;

public final class KeyedRecord {
    public static ObjectWrapper sharedInstance;
    public String name;
}
