/*
 * Lifecycle callback that rechecks setup wizard progress on attach and passes itself to the
 * lifecycle's 闥 method when stopped. On attach the phase ordinal picks the work. In phases 0 and 2
 * it either jumps to ALL_DONE or rebuilds the checklist. In phase 1 it re-tests only the active
 * step, and phase 3 does nothing.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

public final class SettingsObserver implements HidCallbacks {
    public final DefaultSetupWizardViewModel state;
    public final Context context;
    public SettingsObserver(DefaultSetupWizardViewModel viewModel, Context context) {
        this.state = viewModel;
        this.context = context;
    }
    @Override
    public final void onHidAttached(LifecycleOwner2 lifecycleOwner2) {
        SetupWizardViewModel viewModel = state;
        Set set = viewModel.skippedSteps;
        // Nothing happens until setupSteps is present.
        if (viewModel.setupSteps != null) {
            switch (viewModel.phase.ordinal()) {
                case 0:
                case 2: {
                    SlotHolder steps = viewModel.setupSteps;
                    // When every step is satisfied given the skipped set, the wizard moves
                    // straight to ALL_DONE without rebuilding the checklist.
                    if ((steps != null ? steps : null).allSatisfied(context, set)) {
                        viewModel.transitionTo(context, ChecklistStep.ALL_DONE);
                        return;
                    }
                    ArrayList list = viewModel.buildChecklist(context);
                    ((MutableStateValue) viewModel.itemsState).setValue(list);
                    return;
                }
                case 1: {
                    SetupStep setupStep = null;
                    String activeStep = viewModel.activeStep;
                    if (activeStep != null) {
                        SlotHolder steps = viewModel.setupSteps;
                        if (steps == null) steps = null;
                        // Looks up the active step's key in the steps' secondary map; no active
                        // step or a missing key leaves setupStep null, and nothing happens.
                        setupStep = (SetupStep) ((LinkedHashMap) steps.secondary).get(activeStep);
                    }
                    if (setupStep != null) {
                        SlotHolder steps = viewModel.setupSteps;
                        (steps != null ? steps : null).getClass();
                        // Only an exempt active step triggers checkAndAdvance; a step that is not
                        // exempt stays put until a later attach.
                        if (SlotHolder.isExempt(setupStep, context, set)) {
                            viewModel.checkAndAdvance(context);
                            return;
                        }
                        return;
                    }
                    return;
                }
                case 3: {
                    return;
                }
                default: {
                    // Any phase ordinal above 3 is treated as impossible.
                    Errors.unreachable();
                    return;
                }
            }
        }
    }
    @Override
    public final void onHidStopped(LifecycleOwner2 lifecycleOwner2) {
        lifecycleOwner2.getLifecycle().闥(this);
    }
}
