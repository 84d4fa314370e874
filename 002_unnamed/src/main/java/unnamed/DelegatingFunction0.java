/*
 * Wraps another producer and forwards invoke to it; both switch branches call the wrapped
 * producer, so the stored byte never changes the result.
 */
package unnamed;

public final class DelegatingFunction0 extends aqz implements Producer {

    public final byte endian;
    public final Producer key;

    public DelegatingFunction0(Producer producer, byte b) {
        super(0);
        this.endian = b;
        this.key = producer;
    }

    @Override  // unnamed.Producer
    public final Object invoke() {
        switch (this.endian) {
            case 0:
                return this.key.invoke();
            default:
                return this.key.invoke();
        }
    }
}
