/*
 * Abstract subclass of UnitConfigBase that adds no members of its own.
 */
package unnamed;

public abstract class AbstractUnitConfig extends UnitConfigBase {
}
