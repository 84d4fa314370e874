/*
 * Extends LifecycleCallbacks2 with a single release() operation.
 */
package unnamed;

public interface Releasable extends LifecycleCallbacks2
{
    void release();
}
