/*
 * Holds two AppUtils instances, each built with the byte argument 10.
 */
package unnamed;

public final class BufferPair {
    public final AppUtils first = new AppUtils((byte) 10);
    public final AppUtils second = new AppUtils((byte) 10);
}
