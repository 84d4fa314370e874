/*
 * Fixed-capacity stack of reusable objects: acquire pops the most recently released one, release
 * and tryRelease push onto the top, and clear empties it. Capacity is set once by the constructor,
 * 256 by default, and never grows. The class does no locking, so callers on several threads must
 * synchronize.
 */
package unnamed;

public class ObjectPool<T> {
    public final Object[] items;
    public int size;

    public ObjectPool() {
        int i = -134217755 - 941712785;
        this.items = new Object[256];
    }

    public ObjectPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.items = new Object[maxPoolSize];
    }

    @SuppressWarnings("unchecked")
    public T acquire() {
        int poolSize = this.size;
        if (poolSize <= 0) {
            return null;
        }
        int lastIndex = poolSize - 1;
        Object[] pool = this.items;
        Object instance = pool[lastIndex];
        // Clears the slot so the pool no longer references the handed-out object.
        pool[lastIndex] = null;
        this.size = poolSize - 1;
        return (T) instance;
    }

    public final void release(T instance) {
        int poolSize = this.size;
        Object[] pool = this.items;
        // When the pool is full, the instance is silently dropped.
        if (poolSize < pool.length) {
            pool[poolSize] = instance;
            this.size = poolSize + 1;
        }
    }

    public boolean tryRelease(T instance) {
        int poolSize = this.size;
        int index = 0;
        Object[] pool;
        while (true) {
            pool = this.items;
            if (index >= poolSize) {
                break;
            }
            // Identity check over the occupied slots only, costing one pass per call.
            if (pool[index] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
            index++;
        }
        int slot = this.size;
        if (slot < pool.length) {
            pool[slot] = instance;
            this.size = slot + 1;
            return true;
        }
        return false;
    }

    /** Drops every pooled instance. */
    public final void clear() {
        java.util.Arrays.fill(this.items, 0, this.size, null);
        this.size = 0;
    }
}
