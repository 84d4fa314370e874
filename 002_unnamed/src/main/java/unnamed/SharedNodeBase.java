/*
 * Abstract NodeBase subtype with no members of its own; subclasses get all their behaviour from
 * NodeBase.
 */
package unnamed;

public abstract class SharedNodeBase extends NodeBase {
}
