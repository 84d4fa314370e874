/*
 * Step action that takes a BackingList from argument 1 and a LookupKey from argument 0, and
 * records the list together with the key's index between bounds2.begin and bounds2.end.
 */
package unnamed;

public final class IndexedLookupOp extends BaseStepAction {
    public static final IndexedLookupOp INSTANCE = new IndexedLookupOp(0, 2, 1);

    @Override
    public final void invoke2(ArgumentSource argumentSource, LayoutContext layoutContext, Bounds2 bounds2, ContentSink contentSink, ListSource listSource) {
        BackingList backingList = (BackingList) argumentSource.getArgument(1);
        LookupKey lookupKey = (LookupKey) argumentSource.getArgument(0);
        bounds2.begin();
        // getClass dereferences the key, so a null key throws NullPointerException before indexOf
        // runs.
        lookupKey.getClass();
        bounds2.record(backingList, backingList.indexOf(lookupKey));
        bounds2.end();
    }

    public IndexedLookupOp(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
