/*
 * Runnable that holds a special-effects controller and one of its operations, and calls the
 * controller's 鬤 with that operation whenever something runs it.
 */
package unnamed;

import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;

public final class ApplyOperationRunnable implements Runnable {
    public final DefaultSpecialEffectsController controller;
    public final SpecialEffectsController.Operation operation;

    public ApplyOperationRunnable(DefaultSpecialEffectsController ref, SpecialEffectsController.Operation operationInfo) {
        this.controller = ref;
        this.operation = operationInfo;
    }

    @Override
    public final void run() {
        int i = DefaultSpecialEffectsController.鱮;
        this.controller.鬤(this.operation);
    }
}
