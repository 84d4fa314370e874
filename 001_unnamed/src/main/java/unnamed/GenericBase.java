/*
 * Generic abstract subclass of AbstractBatchWorker that declares no members of its own.
 */
package unnamed;

public abstract class GenericBase<T> extends AbstractBatchWorker {
}
