/*
 * Starts a pending Behavior transition on a FrameLayout scene root at its next pre-draw, or
 * cancels work when the root leaves the window. On pre-draw it unregisters itself, goes on only if
 * the root is still in ViewAttachHelper.ATTACHED_VIEWS, and records the transition in the thread's
 * map of running transitions per root. It then cancels the transitions already there, pairs
 * captured start and end states in the order set by transitionTypes, and cancels running animators
 * in the same window whose values changed, before starting and finishing the transition. On detach
 * it unregisters, drops the root from the attached set, cancels each running transition for the
 * root and marks the transition detached.
 */
package unnamed;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowId;
import android.widget.FrameLayout;

import java.util.ArrayList;

public final class TransitionStarter2 implements
    ViewTreeObserver.OnPreDrawListener,
    View.OnAttachStateChangeListener {
    /**
     * Both view and transition must be set before the listener is registered; each callback reads
     * them without a null check.
     */
    public FrameLayout view;
    public Behavior transition;

    @Override
    public void onViewAttachedToWindow(View v) {}

    @Override
    public void onViewDetachedFromWindow(final View v) {
        // Both registrations are removed so neither callback fires again for this starter, and
        // clearing the ATTACHED_VIEWS entry marks the root as no longer pending.
        final FrameLayout sceneRoot = this.view;
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        ViewAttachHelper.ATTACHED_VIEWS.remove(sceneRoot);
        final ArrayList sceneRootTransitions =
            (ArrayList) ViewAttachHelper.getThreadLocalState()
                .get(sceneRoot);
        // Each transition still listed for this root is cancelled; the loop bound is the size read
        // before the first cancel.
        if ((sceneRootTransitions != null) &&
               (sceneRootTransitions.size() > 0)) {
            final int count = sceneRootTransitions.size();
            int index = 0;
            while (index < count) {
                final Object node = sceneRootTransitions.get(index);
                index++;
                ((Behavior) node).cancelTransition(sceneRoot);
            }
        }
        // The transition is marked detached even when no running transitions were found.
        this.transition.setDetached(true);
    }

    @Override
    public boolean onPreDraw() {
        final Behavior transition = this.transition;
        final FrameLayout sceneRoot = this.view;
        // Don't start the transition if it's no longer pending.
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        // remove returns false when the root was already taken out, for example by
        // onViewDetachedFromWindow, and then nothing starts; returning true lets the frame draw
        // either way.
        if (!ViewAttachHelper.ATTACHED_VIEWS.remove(sceneRoot)) {
            return true;
        }

        final ArrayHashMap runningTransitions =
            ViewAttachHelper.getThreadLocalState();
        ArrayList currentTransitions = (ArrayList) runningTransitions.get(
            sceneRoot
        );

        // The copy is taken before the new transition is added, so the cancel loop below reaches
        // only transitions that were running earlier; an empty or newly made list gives no copy
        // and no cancels.
        final ArrayList previousTransitions;
        if (currentTransitions != null) {
            if (currentTransitions.size() > 0) {
                previousTransitions = new ArrayList(currentTransitions);
            } else {
                previousTransitions = null;
            }
        } else {
            currentTransitions = new ArrayList();
            // Storing the new list makes this transition visible to the next start or detach on
            // the same root on this thread.
            runningTransitions.put(sceneRoot, currentTransitions);
            previousTransitions = null;
        }

        currentTransitions.add(transition);
        // The ListenerRemover gets this starter and the same map the transition was just added to.
        transition.addRemover(new ListenerRemover(
            this,
            runningTransitions
        ));

        transition.prepareTransition(sceneRoot, false);
        if (previousTransitions != null) {
            final int count = previousTransitions.size();
            int index = 0;
            while (index < count) {
                final Object previous = previousTransitions.get(index);
                index++;
                ((Behavior) previous).cancelTransition(sceneRoot);
            }
        }

        // fromValues and toValues are rebuilt on every start and kept index-aligned: every add to
        // one list is matched by an add to the other, with null standing for a missing side.
        transition.fromValues = new ArrayList();
        transition.toValues = new ArrayList();
        final ActionModeWrapper oldInfo = transition.startInfo;
        final ActionModeWrapper newInfo = transition.endInfo;
        // Now create all the new transition info; copy the old/new values over
        // to create collections specific to this transition.
        ValueSource unmatchedStart = new ArrayHashMap(
            (ArrayHashMap) oldInfo.map
        );
        // Matched entries are removed from these two copies only, leaving startInfo and endInfo
        // intact; whatever remains afterwards counts as unmatched.
        ValueSource unmatchedEnd = new ArrayHashMap(
            (ArrayHashMap) newInfo.map
        );
        int i = 0;
        // Match types run in array order, and a view paired by one type is removed from the
        // unmatched copies so a later type can't pair it again; values other than 1 to 4 are
        // skipped.
        while (i < transition.transitionTypes.length) {
            final int matchType = transition.transitionTypes[i];
            switch (matchType) {
                case 1: {
                    // Type 1 pairs entries keyed by the same View in both maps. The loop runs
                    // backwards so removeAt(j) doesn't shift indexes not yet visited. The end
                    // entry is removed once a valid start view looks it up, even if its own target
                    // is then rejected, so it is not reported as unmatched later. Example: start
                    // views A and B with end views A and C give the pair (A, A), leaving B in
                    // start and C in end.
                    for (int j = unmatchedStart.size - 1; j >= 0; --j) {
                        final View startValues =
                            (View) unmatchedStart.keyAt(j);
                        if ((startValues != null) &&
                                transition.isValidTarget(startValues)) {
                            final AnimationState endValues =
                                (AnimationState) unmatchedEnd.remove(
                                    startValues
                                );
                            if ((endValues != null) &&
                                    transition.isValidTarget(endValues.target)) {
                                final AnimationState startVal =
                                    (AnimationState) unmatchedStart.removeAt(
                                        j
                                    );
                                transition.fromValues.add(startVal);
                                transition.toValues.add(endValues);
                            }
                        }
                    }
                    break;
                }
                case 2: {
                    // Type 2 pairs start and end views that share a key in arrayMap; a pair counts
                    // only when both views still have states in the unmatched copies, and both are
                    // then removed.
                    final ValueSource startItemIds =
                        (ArrayHashMap) oldInfo.arrayMap;
                    final ValueSource endItemIds =
                        (ArrayHashMap) newInfo.arrayMap;
                    final int numStartIds = startItemIds.size;
                    for (int i2 = 0; i2 < numStartIds; ++i2) {
                        final View startView = (View) startItemIds.valueAt(i2);
                        if ((startView != null) &&
                                transition.isValidTarget(startView)) {
                            final View endView =
                                (View) endItemIds.get(startItemIds.keyAt(i2));
                            if ((endView != null) &&
                                    transition.isValidTarget(endView)) {
                                final AnimationState startVal =
                                    (AnimationState) unmatchedStart.get(startView);
                                final AnimationState endVal =
                                    (AnimationState) unmatchedEnd.get(endView);
                                if ((startVal != null) && (endVal != null)) {
                                    transition.fromValues.add(startVal);
                                    transition.toValues.add(endVal);
                                    unmatchedStart.remove(startView);
                                    unmatchedEnd.remove(endView);
                                }
                            }
                        }
                    }
                    break;
                }
                case 3: {
                    // Same pairing rule as type 2, keyed by the int keys of the SparseArray.
                    final SparseArray startSparseArray =
                        (SparseArray) oldInfo.sparseArray;
                    final SparseArray endSparseArray =
                        (SparseArray) newInfo.sparseArray;
                    final int numStartIds = startSparseArray.size();
                    for (int i2 = 0; i2 < numStartIds; ++i2) {
                        final View startView =
                            (View) startSparseArray.valueAt(i2);
                        if ((startView != null) &&
                                transition.isValidTarget(startView)) {
                            final View endView =
                                (View) endSparseArray.get(
                                    startSparseArray.keyAt(i2)
                                );
                            if ((endView != null) &&
                                    transition.isValidTarget(endView)) {
                                final AnimationState startVal =
                                    (AnimationState) unmatchedStart.get(startView);
                                final AnimationState endVal =
                                    (AnimationState) unmatchedEnd.get(endView);
                                if ((startVal != null) && (endVal != null)) {
                                    transition.fromValues.add(startVal);
                                    transition.toValues.add(endVal);
                                    unmatchedStart.remove(startView);
                                    unmatchedEnd.remove(endView);
                                }
                            }
                        }
                    }
                    break;
                }
                case 4: {
                    // Same pairing rule again, keyed by the long keys of idMap.
                    final LongSparseMap startIdArrays =
                        (LongSparseMap) oldInfo.idMap;
                    final LongSparseMap endIdArrays =
                        (LongSparseMap) newInfo.idMap;
                    final int numStartIds = startIdArrays.size();
                    for (int i2 = 0; i2 < numStartIds; ++i2) {
                        final View startView =
                            (View) startIdArrays.valueAt(i2);
                        if ((startView != null) &&
                                transition.isValidTarget(startView)) {
                            final View endView =
                                (View) endIdArrays.get(
                                    startIdArrays.keyAt(i2)
                                );
                            if ((endView != null) &&
                                    transition.isValidTarget(endView)) {
                                final AnimationState startVal =
                                    (AnimationState) unmatchedStart.get(startView);
                                final AnimationState endVal =
                                    (AnimationState) unmatchedEnd.get(endView);
                                if ((startVal != null) && (endVal != null)) {
                                    transition.fromValues.add(startVal);
                                    transition.toValues.add(endVal);
                                    unmatchedStart.remove(startView);
                                    unmatchedEnd.remove(endView);
                                }
                            }
                        }
                    }
                    break;
                }
            }
            ++i;
        }
        // Leftover start states with a valid target become removals paired with a null end; in the
        // type 1 example, B becomes (B, null) and C below becomes (null, C).
        for (int k = 0; k < unmatchedStart.size; ++k) {
            final AnimationState state =
                (AnimationState) unmatchedStart.valueAt(k);
            if (transition.isValidTarget(state.target)) {
                transition.fromValues.add(state);
                transition.toValues.add(null);
            }
        }
        // Leftover end states become (null, end) pairs; toValues is added to first here, but the
        // lists stay aligned.
        for (int k = 0; k < unmatchedEnd.size; ++k) {
            final AnimationState state =
                (AnimationState) unmatchedEnd.valueAt(k);
            if (transition.isValidTarget(state.target)) {
                transition.toValues.add(state);
                transition.fromValues.add(null);
            }
        }
        // Running animators are walked from the end because entries can be removed from the map
        // during the walk.
        final ValueSource runningAnimators = Behavior.getRunningAnimators();
        final int animatorCount = runningAnimators.size;
        final WindowId sceneWindowId = sceneRoot.getWindowId();
        for (int j = animatorCount - 1; j >= 0; --j) {
            final Animator animator =
                (Animator) runningAnimators.keyAt(j);
            if (animator != null) {
                final AnimatorRecord record =
                    (AnimatorRecord) runningAnimators.get(animator);
                if (record != null) {
                    final Behavior recordBehavior = record.behavior;
                    final View oldView = record.view;
                    // Only animators whose record has a view and belongs to the same window as the
                    // scene root are considered.
                    if ((oldView != null) &&
                            sceneWindowId.equals(record.windowId)) {
                        // Cancel the running animator unless the values
                        // are the same
                        final AnimationState oldValues = record.state;
                        // New values for the old view come from getStartValues and
                        // getTransitionValues; when both are null, the view's entry in endInfo.map
                        // serves as the end value.
                        final AnimationState startValues =
                            transition.getStartValues(oldView, true);
                        AnimationState endValues =
                            transition.getTransitionValues(oldView, true);
                        if (startValues == null && endValues == null) {
                            endValues = (AnimationState)
                                ((ArrayHashMap) transition.endInfo.map).get(oldView);
                        }
                        // An animator is touched only when some new value exists and the record's
                        // behavior reports that going from the recorded state to the new end state
                        // needs a transition.
                        if (((startValues != null) || (endValues != null)) &&
                                recordBehavior.isTransitionRequired(oldValues, endValues)) {
                            recordBehavior.getTransitionType();
                            // An animator that has neither started nor is running is just dropped
                            // from the map; one in progress is cancelled instead.
                            if (!animator.isRunning() &&
                                    !animator.isStarted()) {
                                runningAnimators.remove(
                                    animator
                                );
                            } else {
                                animator.cancel();
                            }
                        }
                    }
                }
            }
        }

        // The transition starts with both capture infos and the aligned lists built above, then
        // finish runs; returning true lets this frame draw.
        transition.startTransition(
            sceneRoot,
            transition.startInfo,
            transition.endInfo,
            transition.fromValues,
            transition.toValues
        );
        transition.finish();
        return true;
    }
}
