/*
 * Each createValue call builds a fresh object chosen by kind2: 0, 1 and 2 map to three classes,
 * and any other byte yields a CounterBuffer; the superclass always receives 11.
 */
package unnamed;

public final class TaskFactory2 extends AbstractWriter {
    public final byte kind2;

    public TaskFactory2(byte b) {
        super((byte) 11);
        this.kind2 = b;
    }

    @Override
    public final Object createValue() {
        switch (this.kind2) {
            case 0:
                return new AtomicState();
            case 1:
                return new StateHolder();
            case 2:
                return new CounterStore();
            default:
                return new CounterBuffer();
        }
    }
}
