/*
 * Empty final subclass adding nothing to ComposableLambdas.
 */
package unnamed;

public final class Placeholder
        // Its base is a Compose runtime class that stands in neither part; version A doesn't use
        // this class: its SnapshotHolder has its own Placeholder (see README).
        // extends ComposableLambdas
        {}
