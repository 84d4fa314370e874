/*
 * Abstract base implementing cmv.inj for element type E, a subtype of B; it declares no members.
 */
package unnamed;

public abstract class EntryAdapter<B extends cmv.gvk, E extends B>
                   implements cmv.inj<E> { }
