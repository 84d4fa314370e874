/*
 * Mutable holder for one transfer: a closed flag starting false, a position starting at 0, the two
 * endpoints, and a buffer created eagerly.
 */
package unnamed;

public final class TransferState {
    public boolean closed = false;
    public long position = 0L;
    public DrawSource source;
    public CanvasDrawer sink;
    public final DrawState buffer = new DrawState();
}
