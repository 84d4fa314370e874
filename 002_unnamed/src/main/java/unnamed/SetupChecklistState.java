/*
 * View-model state for a setup checklist: it restores its phase, active step, skipped steps and a
 * completion flag from a SavedStateStore and exposes the screen's fields as observable values.
 * refreshScreen is the centre: it asks the repository whether every step is satisfied, moves to
 * ALL_DONE if so, then fills the screen fields for the current phase. setPhase and
 * continueToNextPhase persist a new phase and call refreshScreen, so flowRepository must be
 * assigned before any of them runs.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SetupChecklistState extends ViewModelBase {
    public final SavedStateStore preferences;
    public CompletionCallback completionCallback;
    /**
     * Not set in the constructor; refreshScreen, buildChecklistItems and continueToNextPhase all
     * dereference it.
     */
    public ChecklistRepository flowRepository;
    public CaseDispatchFunction pendingAction;
    /**
     * Persisted under bl_setup_all_completed_fired, so after a restore the ordinal-3 branch does
     * not invoke the callback again.
     */
    public boolean allCompletedFired;
    public SetupPhase phase;
    /**
     * Restored from saved state and only read here, to choose the step shown in phase ordinal 1.
     */
    public String activeStepId;
    /**
     * Passed to every repository satisfaction check, so skipped steps affect both completion and
     * item flags.
     */
    public final Set skippedSteps;
    /**
     * Both timers are only reset to zero here, on each setPhase.
     */
    public long phaseStartMillis;
    public long stepStartMillis;
    /**
     * Starts empty and is shown as the title on both checklist screens.
     */
    public String defaultStepKey;
    public final MutableValue screenType;
    public final MutableValue titleText;
    public final MutableValue primaryButtonText;
    public final MutableValue bodyText;
    public final MutableValue nextEnabled;
    public final MutableValue backEnabled;
    public final MutableValue busy;
    public final MutableValue secondaryText;
    public final MutableValue itemsList;

    public SetupChecklistState(SavedStateStore savedStateStore) {
        super();
        this.preferences = savedStateStore;
        this.defaultStepKey = "";
        this.screenType = androidx.compose.runtime.cej.欗(ChecklistScreenType.CHECKLIST);
        this.titleText = androidx.compose.runtime.cej.欗("");
        this.primaryButtonText = androidx.compose.runtime.cej.欗(null);
        this.bodyText = androidx.compose.runtime.cej.欗("");
        Boolean enabled = Boolean.TRUE;
        this.nextEnabled = androidx.compose.runtime.cej.欗(enabled);
        this.backEnabled = androidx.compose.runtime.cej.欗(enabled);
        this.busy = androidx.compose.runtime.cej.欗(Boolean.FALSE);
        this.secondaryText = androidx.compose.runtime.cej.欗(null);
        this.itemsList = androidx.compose.runtime.cej.欗(EmptyLists.EMPTY);
        String string = (String)savedStateStore.get("bl_setup_phase");
        // A missing saved phase falls back to CHECKLIST_INTRO; a saved string that is not a
        // SetupPhase constant name makes valueOf throw.
        this.phase = SetupPhase.valueOf(string != null ? string : "CHECKLIST_INTRO");
        this.activeStepId = (String)savedStateStore.get("bl_setup_active_step");
        ArrayList list = (ArrayList)savedStateStore.get("bl_setup_skipped_steps");
        // Saved skipped steps are copied into a set; with nothing saved, an empty LinkedHashSet is
        // used.
        this.skippedSteps = list != null ? CollectionUtils.copyToSet(list) : new LinkedHashSet<>();
        Boolean fired = (Boolean)savedStateStore.get("bl_setup_all_completed_fired");
        this.allCompletedFired = fired != null ? fired.booleanValue() : false;
    }

    public final void refreshScreen(Context context) {
        Set set = this.skippedSteps;
        boolean allSatisfied = this.flowRepository.allSatisfied(context, set);
        SavedStateStore store = this.preferences;
        SetupPhase allDone = SetupPhase.ALL_DONE;
        // The check runs before the switch, so once every step is satisfied the saved phase is
        // replaced by ALL_DONE whatever it was.
        if (allSatisfied) {
            this.phase = allDone;
            store.put("bl_setup_phase", "ALL_DONE");
        }
        // Ordinals 0 and 2 both show the item checklist and differ only in body text; 1 shows a
        // single step and 3 the congratulations screen.
        switch (this.phase.ordinal()) {
            case 0: {
                ((SnapshotValue)this.screenType).setValue(ChecklistScreenType.CHECKLIST);
                ((SnapshotValue)this.titleText).setValue(this.defaultStepKey);
                ((SnapshotValue)this.primaryButtonText).setValue(null);
                ((SnapshotValue)this.bodyText).setValue(context.getString(2131886299));
                this.setNavigationBusy(false);
                ((SnapshotValue)this.secondaryText).setValue(null);
                ((SnapshotValue)this.itemsList).setValue(this.buildChecklistItems(context));
                return;
            }
            case 1: {
                String stepId = this.activeStepId;
                ChecklistEntry entry;
                // A saved step id that is missing from stepsById falls back to the next pending
                // step; when none is pending, setPhase moves to ALL_DONE and refreshes again.
                if (stepId != null) {
                    entry = (ChecklistEntry)((LinkedHashMap)this.flowRepository.stepsById).get(stepId);
                    if (entry == null) {
                        entry = this.flowRepository.nextPendingStep(context, set);
                    }
                } else {
                    entry = this.flowRepository.nextPendingStep(context, set);
                }
                if (entry == null) {
                    this.setPhase(context, allDone);
                    return;
                }
                ((SnapshotValue)this.screenType).setValue(ChecklistScreenType.STEP_DETAIL);
                ((SnapshotValue)this.titleText).setValue(context.getString(entry.titleRes()));
                ((SnapshotValue)this.primaryButtonText).setValue(entry.subtitle(context));
                ((SnapshotValue)this.bodyText).setValue(context.getString(entry.buttonTextRes()));
                this.setNavigationBusy(false);
                Number secondaryRes = entry.secondaryTextRes();
                ((SnapshotValue)this.secondaryText).setValue(secondaryRes != null ? context.getString(secondaryRes.intValue()) : null);
                return;
            }
            case 2: {
                ((SnapshotValue)this.screenType).setValue(ChecklistScreenType.CHECKLIST);
                ((SnapshotValue)this.titleText).setValue(this.defaultStepKey);
                ((SnapshotValue)this.primaryButtonText).setValue(null);
                ((SnapshotValue)this.bodyText).setValue(context.getString(2131886298));
                this.setNavigationBusy(false);
                ((SnapshotValue)this.secondaryText).setValue(null);
                ((SnapshotValue)this.itemsList).setValue(this.buildChecklistItems(context));
                return;
            }
            case 3: {
                ((SnapshotValue)this.screenType).setValue(ChecklistScreenType.CONGRATULATIONS);
                ((SnapshotValue)this.titleText).setValue(context.getString(2131886297));
                ((SnapshotValue)this.primaryButtonText).setValue(null);
                ((SnapshotValue)this.bodyText).setValue(context.getString(2131886210));
                this.setNavigationBusy(false);
                ((SnapshotValue)this.secondaryText).setValue(null);
                // the completion callback fires only once per saved state
                if (!this.allCompletedFired) {
                    this.allCompletedFired = true;
                    store.put("bl_setup_all_completed_fired", Boolean.TRUE);
                    CompletionCallback callback = this.completionCallback;
                    if (callback != null) {
                        callback.invoke(context);
                    }
                }
                return;
            }
            default:
                WhenChecks.noBranchMatched();
                return;
        }
    }

    /**
     * Makes one item per visible step in repository order and marks only the first unsatisfied
     * one. Example: visible steps A satisfied, B and C unsatisfied give (satisfied, first) flags
     * of (true, false), (false, true) and (false, false).
     */
    public final ArrayList buildChecklistItems(Context context) {
        List steps = (List)this.flowRepository.steps;
        ArrayList visibleSteps = new ArrayList<>();
        for (Object step : steps) {
            if (((ChecklistEntry)step).isVisible()) {
                visibleSteps.add(step);
            }
        }
        ArrayList items = new ArrayList<>(CollectionSizes.sizeOrDefault(visibleSteps, 10));
        int size = visibleSteps.size();
        boolean firstPendingMarked = false;
        for (int i = 0; i < size; i++) {
            ChecklistEntry entry = (ChecklistEntry)visibleSteps.get(i);
            boolean satisfied = ChecklistRepository.isStepSatisfied(entry, context, this.skippedSteps);
            boolean firstPending;
            if (!satisfied && !firstPendingMarked) {
                firstPending = true;
                firstPendingMarked = true;
            } else {
                firstPending = false;
            }
            items.add(new ChecklistItem(entry.id(), context.getString(entry.titleRes()), satisfied, firstPending));
        }
        return items;
    }

    /**
     * Clears the busy state, then goes to ALL_DONE when every step is satisfied and to
     * CHECKLIST_CHECKPOINT otherwise; setPhase refreshes the screen in both cases.
     */
    public final void continueToNextPhase(Context context) {
        this.setNavigationBusy(false);
        if (this.flowRepository.allSatisfied(context, this.skippedSteps)) {
            this.setPhase(context, SetupPhase.ALL_DONE);
            return;
        }
        this.setPhase(context, SetupPhase.CHECKLIST_CHECKPOINT);
    }

    /**
     * Stores the enum name so the constructor's valueOf can restore it, zeroes both timers, and
     * redraws through refreshScreen.
     */
    public final void setPhase(Context context, SetupPhase setupPhase) {
        this.phase = setupPhase;
        String string = setupPhase.name();
        this.preferences.put("bl_setup_phase", string);
        this.phaseStartMillis = 0L;
        this.stepStartMillis = 0L;
        this.refreshScreen(context);
    }

    /**
     * Keeps busy and the navigation flags opposite: true disables next and back, false enables
     * both.
     */
    public final void setNavigationBusy(boolean bl) {
        Boolean busyValue = bl;
        ((SnapshotValue)this.busy).setValue(busyValue);
        boolean idle = !bl;
        Boolean nextValue = idle;
        ((SnapshotValue)this.nextEnabled).setValue(nextValue);
        Boolean backValue = idle;
        ((SnapshotValue)this.backEnabled).setValue(backValue);
    }

    /**
     * Once the callback is dropped, a later refreshScreen that reaches the completion branch still
     * sets the fired flag but invokes nothing.
     */
    @Override
    public final void onCleared() {
        this.completionCallback = null;
        this.pendingAction = null;
    }
}
