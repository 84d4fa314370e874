/*
 * Holds a setup checklist's screen state as Compose snapshot states and moves it through four
 * phases. The phase, active step, skipped steps and completion flag are read from savedState under
 * bl_setup_ keys, and the phase and flag are written back. transitionTo sets and saves a phase and
 * then calls refreshState, which publishes the states for that phase. checkAndAdvance picks
 * between ALL_DONE and CHECKLIST_CHECKPOINT. setupSteps must be assigned before refreshState,
 * buildChecklist or checkAndAdvance runs, since each dereferences it.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SetupWizardViewModel extends RegistryBase {

  /**
   * Makes the completion callback fire only once; it is restored from savedState and saved again
   * when set.
   */
  public boolean allCompletedFired;
  /**
   * Called with the context the first time the ordinal-3 branch runs; cleared in onCleared.
   */
  public ContextFunction onCompleted;
  /**
   * Its primary field is the ordered step list and its secondary field is a key-to-step map.
   */
  public SlotHolder setupSteps;
  public final ResultCallback5 titleState;
  public final ResultCallback5 detailState;
  public final ResultCallback5 bodyState;
  public final ResultCallback5 actionState;
  public final ResultCallback5 itemsState;
  public ChecklistStep phase;
  public String subtitle;
  /**
   * Starts from the saved list when one exists, otherwise from an empty insertion-ordered set. It
   * is passed to every satisfaction and exemption check.
   */
  public final Set skippedSteps;
  /**
   * Key of the step to show in detail. It may be null or name a step missing from the map; in
   * either case the first unsatisfied step is used.
   */
  public String activeStep;
  public final SavedState savedState;
  /**
   * transitionTo resets both timestamps to 0.
   */
  public long lastUpdateTime;
  public final ResultCallback5 stepType;
  public final ResultCallback5 loadingState;
  public final ResultCallback5 nextEnabled;
  public final ResultCallback5 backEnabled;
  public long stepStartTime;
  public LambdaDispatcher checklist;

  public SetupWizardViewModel(SavedState savedState) {
    this.savedState = savedState;
    this.subtitle = "";
    this.stepType = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(ReviewStage.CHECKLIST, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    this.titleState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    this.detailState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    this.bodyState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    Boolean valueOf = Boolean.TRUE;
    this.nextEnabled = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(valueOf, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    this.backEnabled = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(valueOf, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    this.loadingState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    this.actionState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    this.itemsState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(DefaultConfig.EMPTY, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    String n = (String) savedState.get("bl_setup_phase");
    // A missing saved phase starts at CHECKLIST_INTRO; a saved name that is not a constant makes
    // valueOf throw IllegalArgumentException.
    this.phase = ChecklistStep.valueOf(n == null ? "CHECKLIST_INTRO" : n);
    this.activeStep = (String) savedState.get("bl_setup_active_step");
    ArrayList list = (ArrayList) savedState.get("bl_setup_skipped_steps");
    this.skippedSteps = list != null ? CollectionHelpers.toLinkedSet(list) : new LinkedHashSet();
    Boolean b = (Boolean) savedState.get("bl_setup_all_completed_fired");
    this.allCompletedFired = b != null ? b.booleanValue() : false;
  }

  public final void refreshState(Context context) {
    Object items;

    SlotHolder slots = this.setupSteps;
    if (slots == null) { slots = null; }
    Set skipped = this.skippedSteps;
    // Whatever the current phase, a fully satisfied set of steps forces ALL_DONE and saves it
    // before any branch is chosen.
    if (slots.allSatisfied(context, skipped)) {
      this.phase = ChecklistStep.ALL_DONE;
      this.savedState.set("bl_setup_phase", "ALL_DONE");
    }
    // Every branch sets type, title, detail, body and action and turns loading off; only the two
    // checklist branches rebuild the items.
    switch (this.phase.ordinal()) {
      // Ordinals 0 and 2 differ only in the body string.
      case 0:
        ((ObservableState) this.stepType).setValue(ReviewStage.CHECKLIST);
        ((ObservableState) this.titleState).setValue(this.subtitle);
        ((ObservableState) this.detailState).setValue(null);
        ((ObservableState) this.bodyState).setValue(context.getString(2131886299));
        this.setLoading(false);
        ((ObservableState) this.actionState).setValue(null);
        items = this.buildChecklist(context);
        ((ObservableState) this.itemsState).setValue(items);
        return;
      case 1:
        // The step comes from the active key if that key maps to a step, and otherwise from the
        // first unsatisfied step. For example, a stale key whose step was removed falls through to
        // findFirstUnsatisfied.
        String stepKey = this.activeStep;
        SlotHolder holder;
        SetupStep setupStep;
        if (stepKey != null) {
          holder = this.setupSteps;
          if (holder == null) { holder = null; }
          setupStep = (SetupStep) ((LinkedHashMap) holder.secondary).get(stepKey);
          if (setupStep == null) {
            holder = this.setupSteps;
            if (holder == null) { holder = null; }
            setupStep = holder.findFirstUnsatisfied(context, skipped);
          }
        } else {
          holder = this.setupSteps;
          if (holder == null) { holder = null; }
          setupStep = holder.findFirstUnsatisfied(context, skipped);
        }
        if (setupStep == null) {
          // With no step left, the view model moves to ALL_DONE; that transition calls
          // refreshState again for the new phase.
          this.transitionTo(context, ChecklistStep.ALL_DONE);
          return;
        }
        ((ObservableState) this.stepType).setValue(ReviewStage.STEP_DETAIL);
        ((ObservableState) this.titleState).setValue(context.getString(setupStep.getStepId()));
        ((ObservableState) this.detailState).setValue(setupStep.getSubtitle(context));
        ((ObservableState) this.bodyState).setValue(context.getString(setupStep.getTitleRes()));
        this.setLoading(false);
        // A null resource number clears the action; otherwise that resource's string is published.
        Number actionIcon = setupStep.getIconRes();
        ((ObservableState) this.actionState).setValue(actionIcon != null ? context.getString(actionIcon.intValue()) : null);
        return;
      case 2:
        ((ObservableState) this.stepType).setValue(ReviewStage.CHECKLIST);
        ((ObservableState) this.titleState).setValue(this.subtitle);
        ((ObservableState) this.detailState).setValue(null);
        ((ObservableState) this.bodyState).setValue(context.getString(2131886298));
        this.setLoading(false);
        ((ObservableState) this.actionState).setValue(null);
        items = this.buildChecklist(context);
        ((ObservableState) this.itemsState).setValue(items);
        return;
      case 3:
        ((ObservableState) this.stepType).setValue(ReviewStage.CONGRATULATIONS);
        ((ObservableState) this.titleState).setValue(context.getString(2131886297));
        ((ObservableState) this.detailState).setValue(null);
        ((ObservableState) this.bodyState).setValue(context.getString(2131886210));
        this.setLoading(false);
        ((ObservableState) this.actionState).setValue(null);
        // The flag is set and saved before the callback runs, so a refresh triggered from inside
        // the callback cannot fire it a second time.
        if (!allCompletedFired) {
          allCompletedFired = true;
          this.savedState.set("bl_setup_all_completed_fired", Boolean.TRUE);
          ContextFunction callback = this.onCompleted;
          if (callback != null) {
            callback.invoke(context);
          }
        }
        return;
      default:
        Errors.unreachable();
        return;
    }
  }

  /**
   * Keeps only the steps whose shouldShow is true, in list order, and marks the first non-exempt
   * one as current. For example, visible steps A (exempt), B and C give current flags false, true
   * and false; when every step is exempt, no item is current.
   */
  public final ArrayList buildChecklist(Context context) {
    SlotHolder holder = this.setupSteps;
    if (holder == null) {
      holder = null;
    }
    Iterable steps = (List) holder.primary;
    Collection visible = new ArrayList();
    for (Object element : steps) {
      SetupStep it = (SetupStep) element;
      if (it.shouldShow()) {
        visible.add(element);
      }
    }
    Iterable visibleSteps = (List) visible;
    Collection items = new ArrayList<>(CollectionSizes.sizeOrDefault(visibleSteps, 10));
    Iterator iterator = visibleSteps.iterator();
    boolean hasFoundFirst = false;
    while (iterator.hasNext()) {
      Object item = iterator.next();
      SetupStep step = (SetupStep) item;
      boolean isCurrent;
      boolean exempt = SlotHolder.isExempt(step, context, skippedSteps);
      // The first step that still needs attention is marked as current
      if (!exempt && !hasFoundFirst) {
        isCurrent = true;
        hasFoundFirst = true;
      } else {
        isCurrent = false;
      }

      String key = step.getKey();
      String title = context.getString(step.getStepId());
      items.add(new SetupChecklistItem(key, title, exempt, isCurrent));
    }

    return (ArrayList) items;
  }

  /**
   * The new phase name is saved before refreshing, but refreshState may still override it with
   * ALL_DONE when every step is satisfied.
   */
  public final void transitionTo(Context context, ChecklistStep newPhase) {
    this.phase = newPhase;
    String name = newPhase.name();
    this.savedState.set("bl_setup_phase", name);
    this.stepStartTime = 0L;
    this.lastUpdateTime = 0L;
    this.refreshState(context);
  }

  /**
   * Next and back are enabled exactly when loading is off.
   */
  public final void setLoading(boolean loading) {
    Boolean valueOf = Boolean.valueOf(loading);
    ((ObservableState) this.loadingState).setValue(valueOf);
    ((ObservableState) this.nextEnabled).setValue(Boolean.valueOf(!loading));
    ((ObservableState) this.backEnabled).setValue(Boolean.valueOf(!loading));
  }

  @Override
  public final void onCleared() {
    this.onCompleted = null;
    this.checklist = null;
  }

  /**
   * Turns loading off, then moves to ALL_DONE when allSatisfied reports true for the skipped set,
   * and otherwise to the checkpoint phase; both paths refresh through transitionTo.
   */
  public final void checkAndAdvance(Context context) {
    this.setLoading(false);
    SlotHolder slots = this.setupSteps;
    if (slots == null) { slots = null; }
    if (slots.allSatisfied(context, skippedSteps)) {
      this.transitionTo(context, ChecklistStep.ALL_DONE);
    } else {
      this.transitionTo(context, ChecklistStep.CHECKLIST_CHECKPOINT);
    }
  }
}
