/*
 * Performs one of three actions on an item of its owner, chosen by kind. 0 applies the item's
 * changes, and 1 applies the item's state to its host view in the owner's container, but only
 * while the item is still pending. Any other kind removes the item from both the pending and the
 * running collections.
 */
package unnamed;

public final class ItemRunnable implements Runnable {
    public final byte kind;
    public final ItemOwner owner;
    public final Fragment2 item;

    public ItemRunnable(ItemOwner owner, Fragment2 item, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                owner.applyChanges(item);
                return;
            } case 1: {
                if (owner.pendingItems.contains(item)) {
                    HashUtils.applyState(item.state, item.host.view, owner.container);
                }
                return;
            } default: {
                owner.pendingItems.remove(item);
                owner.runningItems.remove(item);
                return;
            }
        }
    }
}
