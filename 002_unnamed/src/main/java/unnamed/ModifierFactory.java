/*
 * FlowOperatorBase over a CollectableFlow; each createChild copy keeps the same target flow and
 * takes only a new context, capacity and overflow setting.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ModifierFactory extends FlowOperatorBase {

    @Override
    public final CollectableFlow getTarget() {
        return target;
    }

    public ModifierFactory (CollectableFlow flow, CoroutineContext context, int capacity, int overflow) {
        super(flow, context, capacity, overflow);
    }

    @Override
    public final BufferedFlow createChild(CoroutineContext context, int capacity, int overflow) {
        return new ModifierFactory(target, context, capacity, overflow);
    }

}
