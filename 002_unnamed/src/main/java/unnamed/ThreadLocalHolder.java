/*
 * getLocal returns the ObjectArrayBuffer kept in the static StateHolder, and creates and stores an
 * empty one when none is set.
 */
package unnamed;

public abstract class ThreadLocalHolder {
    public static final StateHolder threadLocal = new StateHolder((byte) 22);

    public static final ObjectArrayBuffer getLocal() {
        StateHolder stateHolder = threadLocal;
        ObjectArrayBuffer buffer = (ObjectArrayBuffer) stateHolder.get();
        if (buffer == null) {
            buffer = new ObjectArrayBuffer(new BufferEntry[0]);
            stateHolder.setValue(buffer);
        }
        return buffer;
    }
}
