/*
 * Node whose current insets are the pending insets passed through the subclass's consumeInsets,
 * computed only while it is attached. It exposes them under one fixed provider key. onAttach
 * registers with ResultUtils and then recomputes. onDetach falls back to the pending insets and
 * unregisters.
 */
package unnamed;

public abstract class InsetsConsumingNode extends Node implements ProviderNode {

    public InsetsValue pendingInsets;

    /**
     * Both fields start as InsetsDefaults.EMPTY; the chained assignment sets pendingInsets first,
     * then currentInsets.
     */
    public InsetsValue currentInsets = pendingInsets = InsetsDefaults.EMPTY;

    public abstract InsetsValue consumeInsets(InsetsValue insets);

    @Override
    public final Object getProviderKey() {
        return "androidx.compose.foundation.layout.ConsumedInsetsProvider";
    }

    public void updateConsumedInsets() {
        // A detached node skips the call, so currentInsets keeps whatever value onDetach left in
        // it.
        if (isAttached) {
            currentInsets = consumeInsets(pendingInsets);
            ResultUtils.unregister(this, getProviderKey(), new InsetsNodeCallback(this, (byte) 0));
        }
    }

    @Override
    public void onAttach() {
        ResultUtils.register(this, getProviderKey(), new InsetsNodeCallback(this,
                (byte) 1));
        updateConsumedInsets();
    }

    @Override
    public void onDetach() {
        currentInsets = pendingInsets;
        ResultUtils.unregister(this, getProviderKey(), new InsetsNodeCallback(this,
                (byte) 0));
    }

    @Override
    public final void resetInsets() {
        pendingInsets = InsetsDefaults.EMPTY;
    }
}
