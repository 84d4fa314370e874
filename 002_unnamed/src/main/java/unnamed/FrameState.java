/*
 * Node that carries a frame time as a long, zero until set.
 */
package unnamed;

public final class FrameState extends BaseNode2 {
    public long frameTime;
}
