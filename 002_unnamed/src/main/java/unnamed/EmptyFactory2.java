/*
 * Stateless factory whose build ignores its config and always returns a new AppUtils made from the
 * byte 20. All instances are equal and hash to 0.
 */
package unnamed;

public final class EmptyFactory2 implements Factory {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof EmptyFactory2;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final DurationProvider build(FunctionPair config) {
        return new AppUtils((byte) 20);
    }
}
