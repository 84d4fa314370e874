/*
 * Bookkeeping for item slots around a parent function and a buffer; lastIndex and nextIndex start
 * at -1, index at 0, pendingState at null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ItemSlots {
    public final Function1 parent;
    public final AdRequestTask buffer;
    public int lastIndex;
    public int nextIndex;
    public int index;
    public PreferenceEditor pendingState;

    public ItemSlots(Function1 chain) {
        parent = chain;
        buffer = new AdRequestTask((byte)12);
        lastIndex = -1;
        nextIndex = -1;
    }
}
