/*
 * One item of a lazy vertical grid in a tree of emittable nodes, holding a modifier, an alignment,
 * a row-spacing value and child nodes. toString prints the modifier, the alignment and the
 * children's own string form.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LazyGridItemNode extends ModeHolderBase {
    public long rowSpacing;
    public ChainableFunction modifier = ChangeTracker.wrap(new ModifierWrapper(ModifierDefaults.EMPTY));

    @Override
    public String toString() {
        return "EmittableLazyVerticalGridListItem(modifier=" + getModifier() + ", alignment=" + this.alignment + ", children=[\n" + childrenString() + "\n])";
    }

    @Override // unnamed.Location
    public Location copy() {
        LazyGridItemNode lazyGridItemNode = new LazyGridItemNode();
        lazyGridItemNode.rowSpacing = this.rowSpacing;
        lazyGridItemNode.modifier = this.modifier;
        lazyGridItemNode.alignment = this.alignment;
        List<Location> list = this.children;
        ArrayList arrayList = new ArrayList(Status.collectionSizeOrDefault(list, 10));
        Iterator<Location> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().copy());
        }
        lazyGridItemNode.children.addAll(arrayList);
        return lazyGridItemNode;
    }

    @Override // unnamed.ModeHolderBase
    public ChainableFunction getModifier() {
        return this.modifier;
    }

    @Override // unnamed.ModeHolderBase
    public void setModifier(ChainableFunction chainableFunction) {
        this.modifier = chainableFunction;
    }
}
