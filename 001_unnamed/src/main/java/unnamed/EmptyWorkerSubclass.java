/*
 * Final subclass that adds nothing to WorkerBase, so it behaves exactly like its base.
 */
package unnamed;

public final class EmptyWorkerSubclass extends WorkerBase {
}
