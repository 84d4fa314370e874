/*
 * Acts as a one-argument function whose behavior depends on the mode byte. Mode 0 maps a key to
 * its item index. Any other mode treats the argument as an index and starts a scroll to it. Both
 * branches fetch a fresh item provider from the owner on each call, so the counts and keys are
 * current.
 */
package unnamed;

public final class ListIndexAction implements Function1 {
    public final SourceOwner this$0;
    public final byte mode;

    public ListIndexAction(SourceOwner owner, byte b) {
        this.mode = b;
        this.this$0 = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 scans linearly and returns the first matching index, or -1 when no key matches;
        // keys [a,b,a] with key a give 0.
        switch (this.mode) {
            case 0:
                Object key = obj;
                LazyItemProvider provider = (LazyItemProvider) this.this$0.itemsFunction.invoke();
                int itemCount2 = provider.getItemCount();
                int i = 0;
                while (true) {
                    if (i >= itemCount2) {
                        i = -1;
                        break;
                    } else if (provider.getCachedKey(i).equals(key)) {
                        break;
                    } else {
                        i++;
                    }
                }
                return Integer.valueOf(i);
            default:
                int intValue = (Integer) obj;
                LazyItemProvider provider2 = (LazyItemProvider) this.this$0.itemsFunction.invoke();
                // Valid indexes run from 0 to count minus one; with a count of 5, both 5 and -1
                // are rejected.
                if (intValue < 0 || intValue >= provider2.getItemCount()) {
                    ArgumentChecks.require("Can't scroll to index " + intValue + ", it is out of bounds [0, " + provider2.getItemCount() + ")");
                }
                // The scroll is launched asynchronously, so true means it was started, not that it
                // finished.
                CoroutineLauncher.launch$default(this.this$0.getCoroutineScope(), null, 0, new ListScrollState(this.this$0, intValue, null, (byte) 5), 3);
                return Boolean.TRUE;
        }
    }
}
