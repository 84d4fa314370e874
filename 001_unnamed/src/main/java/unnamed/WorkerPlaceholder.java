/*
 * Final subclass of dxf that adds no members of its own.
 */
package unnamed;

public final class WorkerPlaceholder extends dxf {}
