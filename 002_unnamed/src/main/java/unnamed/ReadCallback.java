/*
 * Callback receiving a WaitDialogFragment, an index and a repeat flag, and returning an int.
 */
package unnamed;

public interface ReadCallback {
    int onRead(WaitDialogFragment fragment, int index, boolean repeat);
}
