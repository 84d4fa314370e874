/*
 * Holds one CanvasDrawer, created when the holder itself is constructed.
 */
package unnamed;

public final class CounterHolder2 {
    public final CanvasDrawer companion = new CanvasDrawer();
}
