/*
 * List item node holding an id, an alignment, a modifier chain and child nodes. copy builds a deep
 * copy by calling copy on each child, and the modifier is exposed as the node's state through
 * getState and setState.
 */
package unnamed;

import java.util.ArrayList;

public final class EmittableLazyListItem extends ModeHolderBase {

    public long id;

    /**
     * Starts as a wrapped holder of the default dimensions and can be replaced through setState.
     */
    public ChainableFunction modifier = ChangeTracker.wrap(new ValueHolder2(Dimensions.DEFAULT));

    @Override
    public final String toString() {
        return "EmittableLazyListItem(modifier=" + this.modifier + ", alignment=" + this.alignment + ", children=[\n" + childrenToString() + "\n])";
    }

    @Override
    public final Stateful copy() {
        // Only id, alignment and the children are carried over, so the copy's modifier is the
        // default one set by the field initializer.
        EmittableLazyListItem emittableLazyListItem = new EmittableLazyListItem();
        emittableLazyListItem.id = this.id;
        emittableLazyListItem.alignment = this.alignment;
        ArrayList arrayList = this.children;
        // The new list is presized through CollectionSizes.sizeOrDefault with a fallback of 10.
        ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList, 10));
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            arrayList2.add(((Stateful) obj).copy());
        }
        emittableLazyListItem.children.addAll(arrayList2);
        return emittableLazyListItem;
    }

    @Override
    public final ChainableFunction getState() {
        return this.modifier;
    }

    @Override
    public final void setState(ChainableFunction stateValue) {
        this.modifier = stateValue;
    }
}
