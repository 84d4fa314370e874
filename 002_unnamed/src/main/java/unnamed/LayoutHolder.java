/*
 * Plain mutable holder for a task and resource info; DEFAULT_POOL is one static pool shared by all
 * instances.
 */
package unnamed;

public final class LayoutHolder {
    public FailableTask state;

    public ResourceInfo info;

    public static final ObjectPool DEFAULT_POOL = new ObjectPool(10);

    public LayoutHolder() {
    }
}
