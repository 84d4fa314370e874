/*
 * Step that records a RecomposeScope, read from argument 0, against contentSink.keys. When keys is
 * non-null, it wraps them in a DisposableGroup and creates contentSink.collection through
 * SlotConstants.create if it is absent. It then maps the scope to the group and adds a ScopeEntry
 * for the group, with -1, to contentSink.parent. With null keys, nothing happens.
 */
package unnamed;

import java.util.Set;

public final class CollectSetStep extends BaseStepAction {
    public static final CollectSetStep INSTANCE = new CollectSetStep(0, 1, 1);

    @Override
    public void invoke2(ArgumentSource arg, LayoutContext layoutContext, Bounds2 bounds, ContentSink contentSink, ListSource listSource) {
        RecomposeScope remembered = (RecomposeScope) arg.getArgument(0);
        Set set = contentSink.keys;
        if (set != null) {
            DisposableGroup group = new DisposableGroup(set);
            ReadOnlyCollection2 slotWriter = contentSink.collection;
            if (slotWriter == null) {
                slotWriter = SlotConstants.create();
                contentSink.collection = slotWriter;
            }
            slotWriter.put(remembered, group);
            contentSink.parent.addChild(new ScopeEntry(group, -1));
        }
    }

    public CollectSetStep(int arg, int argCount, int stackPops) {
        super(arg, argCount, stackPops);
    }
}
