/*
 * Applied to a LazyListScope, this adds items.size() entries through the scope's delegate and
 * returns Unit.INSTANCE. The entries are paired with a DispatchFunction3 over the list (kind 7)
 * and with a ComposableLambda wrapping an ItemRenderer built from all six captured fields.
 */
package unnamed;

import java.util.List;

public final class ItemListFunction implements Function1 {
    public final List items;
    public final ComposableLambda factory;
    public final Object key;
    public final Function1 inner;
    public final Channel2 scope;
    public final int depth;

    public ItemListFunction(List items, ComposableLambda factory, Object key, Function1 inner, Channel2 scope, int depth) {
        this.items = items;
        this.factory = factory;
        this.key = key;
        this.inner = inner;
        this.scope = scope;
        this.depth = depth;
    }

    public final Object invoke(Object obj) {
        LazyListScope scope = (LazyListScope) obj;
        List items = this.items;
        int size = items.size();

        DispatchFunction3 keyFn = new DispatchFunction3(items, (byte) 7);

        ItemRenderer renderer = new ItemRenderer(this.items, this.factory, this.key, this.inner, this.scope, this.depth);

        ComposableLambda content = new ComposableLambda(802480018, true, renderer);

        scope.delegate.addItems(size, new MultiTypeHolder2(null, keyFn, content));
        return Unit.INSTANCE;
    }
}
