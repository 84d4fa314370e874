package unnamed;

public class ObjectPool {
    public final Object[] items;
    public int size;

    public ObjectPool() {
        int i = -134217755 - 941712785;
        this.items = new Object[256];
    }

    public ObjectPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            SwitchDispatcher.throwIllegal("The max pool size must be > 0");
            throw null;
        }
        this.items = new Object[maxPoolSize];
    }

    public Object acquire() {
        int i = this.size;
        if (i <= 0) {
            return null;
        }
        int i2 = i - 1;
        Object[] objArr = this.items;
        Object obj = objArr[i2];
        objArr[i2] = null;
        this.size = i - 1;
        return obj;
    }

    public final void release(Object instance) {
        int i = this.size;
        Object[] objArr = this.items;
        if (i < objArr.length) {
            objArr[i] = instance;
            this.size = i + 1;
        }
    }

    public boolean tryRelease(Object instance) {
        int i = this.size;
        int i2 = 0;
        Object[] objArr;
        while (true) {
            objArr = this.items;
            if (i2 >= i) {
                break;
            }
            if (objArr[i2] == instance) {
                KeyDispatcher.throwState("Already in the pool!");
                return false;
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
}
