/*
 * Re-evaluates a setup checklist each time the observed activity resumes, using the state held by
 * the owner and the context given at construction. onCreate adds this object as an observer on the
 * activity's lifecycle. onResume then acts on the current phase. In phases 0 and 2 it either marks
 * the whole checklist done or publishes a rebuilt item list. In phase 1 it advances only once the
 * active step's item is satisfied. The set of skipped steps is passed into every satisfaction
 * check, so skipped steps affect whether the checklist counts as complete.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

public final class ConsentLifecycleObserver implements LifecycleCallbacks {
    public final Context context;
    public final ChecklistStateHolder owner;

    public ConsentLifecycleObserver(ChecklistStateHolder setupChecklistState, Context context) {
        this.owner = setupChecklistState;
        this.context = context;
    }

    @Override
    public final void onCreate(LifecycleActivity lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @Override
    public final void onResume(LifecycleActivity lifecycleOwner) {
        SetupChecklistState setupChecklistState = this.owner;
        Set set = setupChecklistState.skippedSteps;
        // Without a flow repository there are no items to check, so a resume that happens before
        // it is set changes nothing.
        if (setupChecklistState.flowRepository == null) {
            return;
        }
        switch (setupChecklistState.phase.ordinal()) {
            case 0:
            case 2:
                ConfigHolder5 configHolder5 = setupChecklistState.flowRepository;
                if (configHolder5 == null) {
                    configHolder5 = null;
                }
                Context context = this.context;
                // When every item is satisfied for this context, the phase jumps straight to
                // ALL_DONE and the item list is left as it was.
                if (configHolder5.allSatisfied(context, set)) {
                    setupChecklistState.setPhase(context, ChecklistStep.ALL_DONE);
                } else {
                    // Otherwise the list is rebuilt from the current context and replaces the
                    // previous value of itemsList as a whole.
                    ArrayList arrayList = setupChecklistState.buildChecklistItems(context);
                    ((MutableState) setupChecklistState.itemsList).setValue(arrayList);
                }
                return;
            case 1:
                // Phase 1 follows a single step. A null id, or an id missing from itemsById,
                // leaves the phase unchanged.
                String str = setupChecklistState.activeStepId;
                ChecklistItem checklistItem = null;
                if (str != null) {
                    ConfigHolder5 configHolder52 = setupChecklistState.flowRepository;
                    if (configHolder52 == null) {
                        configHolder52 = null;
                    }
                    checklistItem = (ChecklistItem) ((LinkedHashMap) configHolder52.itemsById).get(str);
                }
                if (checklistItem != null) {
                    ConfigHolder5 configHolder53 = setupChecklistState.flowRepository;
                    (configHolder53 != null ? configHolder53 : null).getClass();
                    Context context2 = this.context;
                    // Only a satisfied active item moves the flow on. An unsatisfied one is
                    // checked again on the next resume.
                    if (ConfigHolder5.isSatisfied(checklistItem, context2, set)) {
                        setupChecklistState.continueToNextPhase(context2);
                    }
                }
                return;
            // Phase 3 needs no recheck on resume.
            case 3:
                return;
            default:
                Assertions.unreachable();
                return;
        }
    }
}
