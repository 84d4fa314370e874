/*
 * Holds the state for comparing two item lists at a shared offset. One constructor stores the
 * lists, an extra value and a flag. The other wraps a window host and an item source, and builds
 * its callback around the helper itself.
 */
package unnamed;

public final class DiffCallbackHelper {
    public Object oldItems;
    public final Object callback;
    public Object extra;
    public int offset;
    public boolean flag;
    public Object newItems;

    public DiffCallbackHelper(ConsentFlow consentFlow, Node node, int n, ItemList itemList, ItemList itemList2, boolean bl) {
        this.callback = consentFlow;
        this.oldItems = node;
        this.offset = n;
        this.newItems = itemList;
        this.extra = itemList2;
        this.flag = bl;
    }

    /**
     * Both positions are shifted by offset before lookup, the old one in newItems and the new one
     * in extra. Items count as the same when they are equal (null-aware) or simply of the same
     * class, so any two bindings of one type match.
     */
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        ActionBinding a = (ActionBinding)((ItemList)this.newItems).getItem(this.offset + oldItemPosition);
        ActionBinding b = (ActionBinding)((ItemList)this.extra).getItem(this.offset + newItemPosition);
        if (AppUtils4.equalsNullable(a, b)) return true;
        if (a.getClass() == b.getClass()) return true;
        return false;
    }

    public DiffCallbackHelper(WindowHost main, ItemSource viewModel) {
        this.oldItems = main;
        this.newItems = viewModel;
        this.offset = 0;
        // The adapter gets a reference to this helper, not a copy of its fields.
        this.callback = new CallbackAdapter(this);
    }
}
