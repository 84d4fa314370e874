/*
 * A concrete ObjectFactory subclass that adds no members or overrides.
 */
package unnamed;

public class PlainObjectFactory extends ObjectFactory {
}
