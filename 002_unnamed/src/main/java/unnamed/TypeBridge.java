/*
 * Interface that adds nothing to Provider3 beyond a distinct type.
 */
package unnamed;

public interface TypeBridge extends Provider3 {}
