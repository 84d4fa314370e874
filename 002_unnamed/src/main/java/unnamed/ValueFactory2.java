/*
 * Creates a fresh state object on each create call, chosen by the type byte given at construction:
 * 0, 1 and 2 map to distinct classes, and any other value falls back to ResettableCounter2.
 */
package unnamed;

public final class ValueFactory2 extends PayloadHolder {
    public final byte type2;

    public ValueFactory2(byte b) {
        super((byte) 11);
        this.type2 = b;
    }

    @Override
    public final Object create() {
        int i = 0xb45d6b9 ^ 0x100010;
        byte b = 2;
        byte b3 = 1;
        byte b4 = this.type2;
        if (b4 == 0) {
            return new RunState();
        }
        if (b4 == b3) {
            return new PendingState();
        }
        if (b4 == b) {
            return new ResettableCounter();
        }
        return new ResettableCounter2();
    }
}
