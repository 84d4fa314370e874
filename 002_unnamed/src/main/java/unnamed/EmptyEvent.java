/*
 * A JobHandle with no members, usable as a stateless instance.
 */
package unnamed;

public final class EmptyEvent implements JobHandle {}
