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
        int i = this.size;
        if (i <= 0) {
            return null;
        }
        int i2 = i - 1;
        Object[] objArr = this.items;
        Object obj = objArr[i2];
        objArr[i2] = null;
        this.size = i - 1;
        return (T) obj;
    }

    public final void release(T instance) {
        int i = this.size;
        Object[] objArr = this.items;
        if (i < objArr.length) {
            objArr[i] = instance;
            this.size = i + 1;
        }
    }

    public boolean tryRelease(T instance) {
        int i = this.size;
        int i2 = 0;
        Object[] objArr;
        while (true) {
            objArr = this.items;
            if (i2 >= i) {
                break;
            }
            if (objArr[i2] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
            i2++;
        }
        int i3 = this.size;
        if (i3 < objArr.length) {
            objArr[i3] = instance;
            this.size = i3 + 1;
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
