/*
 * Tracks a tree of transition nodes, each holding snapshot state for its current value, its
 * pending target, the (from, to) segment, its timing, and lists of animations and child nodes. The
 * committed value lives in transition.parentState and is read back by getCurrentState, while
 * currentState holds the value the node is moving toward. updateCurrentState, animateTo and
 * setTargetState open a segment and reset animations. seek then drives every unfinished animation
 * and child to a play time and calls finish once everything has reached its end; finish commits
 * currentState into parentState and clears the timing. renderContent calls updateCurrentState
 * during composition and, when a remembered check says so, runs an effect.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;
import kotlin.jvm.functions.Function1;

public abstract class TransitionNode {

    public final TransitionStateHolder transition;
    public final TransitionNode parent;
    /**
     * Value the node is heading to; it differs from getCurrentState while a segment is open, and
     * finish copies it into transition.parentState.
     */
    public final MutableState currentState;
    /**
     * Pending target, null until setTargetState stores one; switching it back to null can reopen a
     * segment toward the previous value.
     */
    public final MutableState targetState;
    /**
     * From/to pair of the latest segment; it starts as (initial, initial) so it is never null.
     */
    public final MutableState segment;
    /**
     * Only the root's value counts: getPlayTime on a child walks up the parent chain, and finish
     * resets it to 0 only when parent is null.
     */
    public final androidx.compose.runtime.MutableLongState playTime;
    /**
     * Long.MIN_VALUE marks a run that has not started; seek stores the first play time here, and
     * finish and animateTo put the sentinel back.
     */
    public final androidx.compose.runtime.MutableLongState startTime;
    /**
     * Set true when a segment opens before any seek has started, and cleared by seek.
     */
    public final MutableState isUpdating;
    public final SnapshotStateList animations;
    public final SnapshotStateList children;
    /**
     * Becomes true in animateTo; while it is true, renderContent skips updateCurrentState and
     * animateTo recurses into such children.
     */
    public final MutableState hasTargetChanged;

    public TransitionNode(TransitionStateHolder transition, TransitionNode parent) {

        this.transition = transition;
        this.parent = parent;

        // transition must be assigned above, because getCurrentState reads transition.parentState
        // to seed the initial value.
        Object initialState = getCurrentState();

        this.currentState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(initialState, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.targetState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf((Object) null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.segment = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new ValuePair(initialState, initialState), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

        this.playTime = androidx.compose.runtime.SnapshotLongStateKt.mutableLongStateOf(0L);
        this.startTime = androidx.compose.runtime.SnapshotLongStateKt.mutableLongStateOf(Long.MIN_VALUE);
        this.isUpdating = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

        this.animations = new SnapshotStateList();
        this.children = new SnapshotStateList();

        this.hasTargetChanged = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

        NodeFactory.createScope(new StateCheckInvoker(this, (byte) 0));
    }

    @Override
    public final String toString() {

        SnapshotStateList list = this.animations;
        String inner = "Transition animation values: ";
        int count = list.size();

        // Every element gets a trailing ", ", so two animations a and b give "Transition animation
        // values: a, b, " and an empty list gives just the prefix.
        for (int i = 0; i < count; i++) {
            AnimatedState element = (AnimatedState) list.get(i);
            inner = new StringBuilder(inner).append(element).append(", ").toString();
        }
 
        return inner;
    }
 
    public final long getPlayTime() {

        TransitionNode parentNode = this.parent;
 
        // Recursion ends at the root, so a grandchild returns the root's playTime after two hops.
        return parentNode != null ? parentNode.getPlayTime() : this.playTime.getLongValue();
    }

    public final void renderContent(java.lang.Object targetState,
                                    Composer $composer,
                                    int $changed) {

        $composer.startRestartGroup(-1493585151);

        // Bits of $changed that already describe targetState (mask 6) or this (mask 48) are kept;
        // otherwise the composer is asked, and 4 or 32 is recorded for a change, 2 or 16 for none.
        // Bit 8 selects changedInstance over changed for targetState.
        int flags = $changed;
        if (($changed & 6) == 0) {
            flags |= (($changed & 8) == 0 ? $composer.changed(targetState) : $composer.changedInstance(targetState)) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            flags |= $composer.changed(this) ? 32 : 16;
        }
        // The body runs unless the low bit is clear and both arguments read as unchanged: flags of
        // 18 give 18 & 19 == 18, so the group is skipped.
        if ($composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            // After animateTo has marked a target change, composition no longer pushes
            // targetState, and an empty replaceable group stands in for the body.
            if (!this.isTargetChanged()) {
                $composer.startReplaceableGroup(466062241);
                this.updateCurrentState(targetState);

                // True when this node was reported changed (bits 48 equal 32), which forces the
                // remembered check to be rebuilt for the new node.
                boolean hasNewState = (flags & 112) == 32;

                Object shouldUpdate$delegate = $composer.rememberedValue();
                Object sentinel = Composer.Companion.getEmpty();
                // The remembered check is created once, and again whenever hasNewState is true;
                // EMPTY marks a slot that holds nothing yet.
                if (hasNewState || shouldUpdate$delegate == sentinel) {
                    shouldUpdate$delegate = NodeFactory.createScope(new StateCheckInvoker(this, (byte) 1));
                    $composer.updateRememberedValue(shouldUpdate$delegate);
                }

                boolean shouldUpdate = (Boolean) ((androidx.compose.runtime.State) shouldUpdate$delegate).getValue();
                if (shouldUpdate) {
                    $composer.startReplaceableGroup(466470356);

                    // The scope is remembered on first use only, so later compositions reuse it.
                    Object scopeHolder = $composer.rememberedValue();
                    if (scopeHolder == sentinel) {
                        scopeHolder = CoroutineLauncher.rememberScope($composer);
                        $composer.updateRememberedValue(scopeHolder);
                    }
                    ResultProvider scope = (ResultProvider) scopeHolder;

                    boolean stateChanged = $composer.changedInstance(scope);
                    // Same test as hasNewState: the effect is rebuilt when the scope instance
                    // changed, when this node changed, or when nothing is stored yet.
                    boolean stateUnchanged = (flags & 112) == 32;

                    Object effect = $composer.rememberedValue();
                    if (stateChanged || stateUnchanged || effect == sentinel) {
                        effect = new ActionStateMachine(scope, this, (byte) 27);
                        $composer.updateRememberedValue(effect);
                    }

                    CoroutineLauncher.runEffect(scope, this, (Function1) effect, $composer);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceableGroup(467712929);
                    $composer.endReplaceGroup();
                }

                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceableGroup(467722849);
                $composer.endReplaceGroup();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        // A non-null handle gets a ContentWrapper holding $changed, this node and targetState, the
        // same inputs this call received.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ContentWrapper($changed, this, targetState, (byte) 6));
        }
    }

    public final void updateCurrentState(Object target) {

        Object current = ((MutableState) this.currentState).getValue();

        // Nothing happens when target equals the current value (compared null-safely), so
        // repeating a value neither opens a segment nor resets animations.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(current, target)) {
            // Example: current A and target B give segment (A, B), parentState A and currentState
            // B.
            ValuePair newSegment = new ValuePair(current, target);
            ((MutableState) this.segment).setValue(newSegment);
            ((MutableState) this.transition.parentState).setValue(current);
            ((MutableState) this.currentState).setValue(target);

            // isUpdating is set only when no seek run is in progress.
            if (this.startTime.getLongValue() == Long.MIN_VALUE) {
                ((MutableState) this.isUpdating).setValue(true);
            }

            List animationList = this.animations.toList();
            int count = animationList.size();
            int idx = 0;
            while (idx < count) {
                AnimatedState animation = (AnimatedState) animationList.get(idx);
                animation.progress.setFloatValue(-2.0f);
                idx++;
            }
        }
    }

    public final PairMatcher getSegment() {
        return (PairMatcher) ((MutableState) this.segment).getValue();
    }

    /**
     * Moves every animation and child to playTime, or to each animation's own end when allAtEnd is
     * true, and finishes the node when nothing is left running.
     */
    public final void seek(long playTime, boolean allAtEnd) {

        MutableState stateCallback2 = this.transition.state;
        long currentStartTime = this.startTime.getLongValue();
        // The first seek of a run stores playTime as startTime; on either branch transition.state
        // ends up true.
        if (currentStartTime == Long.MIN_VALUE) {
            this.startTime.setLongValue(playTime);
            ((MutableState) this.transition.state).setValue(true);
        } else if (!((Boolean) ((MutableState) stateCallback2).getValue()).booleanValue()) {
            ((MutableState) stateCallback2).setValue(true);
        }
        ((MutableState) this.isUpdating).setValue(false);

        List animations2 = this.animations.toList();
        boolean allFinished = true;
        int animationCount = animations2.size();
        int animIdx = 0;
        while (animIdx < animationCount) {
            AnimatedState animation = (AnimatedState) animations2.get(animIdx);
            boolean animationFinished = ((Boolean) ((MutableState) animation.isFinished).getValue()).booleanValue();
            boolean isAnimationFinished = animationFinished;
            // Finished animations are not evaluated again, but they still count toward
            // allFinished.
            if (!isAnimationFinished) {
                // Example: an animation with duration 300 and playTime 100 is sampled at 100, or
                // at 300 when allAtEnd is true.
                long playTimeToUse = allAtEnd ? animation.getAnimation().getDuration() : playTime;
                animation.setCurrentValue(animation.getAnimation().getValueAt(playTimeToUse));
                animation.velocity = animation.getAnimation().getVelocityAt(playTimeToUse);
                boolean finished = animation.getAnimation().isFinishedAt(playTimeToUse);
                if (finished) {
                    ((MutableState) animation.isFinished).setValue(true);
                }
            }
            if (!((Boolean) ((MutableState) animation.isFinished).getValue()).booleanValue()) {
                allFinished = false;
            }
            animIdx++;
        }

        List children = this.children.toList();
        int childCount = children.size();
        int childIdx = 0;
        while (childIdx < childCount) {
            TransitionNode child = (TransitionNode) children.get(childIdx);
            // A child is sought only while its current value differs from its committed value; if
            // it still differs afterwards, this node is not finished.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(((MutableState) child.currentState).getValue(), child.getCurrentState())) {
                child.seek(playTime, allAtEnd);
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(((MutableState) child.currentState).getValue(), child.getCurrentState())) {
                allFinished = false;
            }
            childIdx++;
        }
        // Example: two finished animations and a child that reached its target lead to finish,
        // while one open animation keeps the run going.
        if (allFinished) {
            finish();
        }
    }

    /**
     * Ends a run: clears startTime, commits currentState as the committed value, drops
     * transition.state and finishes every child, depth first.
     */
    public final void finish() {

        this.startTime.setLongValue(Long.MIN_VALUE);

        Object currentValue = ((MutableState) this.currentState).getValue();
        ((MutableState) this.transition.parentState).setValue(currentValue);

        if (this.parent == null) {
            this.playTime.setLongValue(0L);
        }

        ((MutableState) this.transition.state).setValue(false);

        List children = this.children.toList();
        int childCount = children.size();
        TransitionNode child = null;
        for (int i = 0; i < childCount; i++) {
            child = (TransitionNode) children.get(i);
            child.finish();
        }
    }

    /**
     * Puts the node onto a segment from initialState to targetState and restarts its animations;
     * startTime and transition.state are reset first so the next seek starts a fresh run.
     */
    public final void animateTo(Object initialState, Object targetState) {

        this.startTime.setLongValue(Long.MIN_VALUE);
        ((MutableState) this.transition.state).setValue(false);

        boolean alreadySet = false;
        // When a target change is already recorded with the same initial and target values, the
        // state writes are skipped and only the children and animations below are restarted.
        if (isTargetChanged() && kotlin.jvm.internal.Intrinsics.areEqual(this.getCurrentState(), initialState) && kotlin.jvm.internal.Intrinsics.areEqual(((MutableState) this.currentState).getValue(), targetState)) {
            alreadySet = true;
        }
        if (!alreadySet) {
            // parentState is written only when it differs from initialState.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.getCurrentState(), initialState)) {
                ((MutableState) this.transition.parentState).setValue(initialState);
            }
            ((MutableState) this.currentState).setValue(targetState);
            ((MutableState) this.hasTargetChanged).setValue(true);
            ValuePair newSegment = new ValuePair(initialState, targetState);
            ((MutableState) this.segment).setValue(newSegment);
        }

        List children = this.children.toList();
        int count = children.size();
        for (int i = 0; i < count; i++) {
            TransitionNode child = (TransitionNode) children.get(i);
            // Only children marked by an earlier animateTo are run again, each with its own
            // committed and current values.
            boolean shouldAnimate = child.isTargetChanged();
            if (shouldAnimate) {
                child.animateTo(child.getCurrentState(), ((MutableState) child.currentState).getValue());
            }
        }

        List animations2 = this.animations.toList();
        int animCount = animations2.size();
        for (int i = 0; i < animCount; i++) {
            AnimatedState animation = (AnimatedState) animations2.get(i);
            animation.startAnimation();
        }

    }

    /**
     * Returns the longest duration among this node's animations and, recursively, all of its
     * descendants, or 0 when there are none. Example: animations of 200 and 300 and a child
     * reporting 450 give 450.
     */
    public final long getMaxDuration() {

        long maxDuration = 0;
        List elements$iv = this.animations.toList();
        
        int count = elements$iv.size();
        for (int i = 0; i < count; i++) {
            Object element$iv = elements$iv.get(i);
            maxDuration = Math.max(maxDuration, ((AnimatedState) element$iv).duration.getLongValue());
        }

        List elements$iv2 = this.children.toList();
        
        int count2 = elements$iv2.size();
        for (int i = 0; i < count2; i++) {
            Object element$iv2 = elements$iv2.get(i);
            maxDuration = Math.max(maxDuration, ((TransitionNode) element$iv2).getMaxDuration());
        }

        return maxDuration;
    }

    /**
     * Stops at the first child that reports animating; with an empty children list the result is
     * false.
     */
    public final boolean isAnimating() {

        List animations2 = this.animations.toList();
        int animCount = animations2.size();

        int i = 0;
        while (i < animCount) {
            AnimatedState animation = (AnimatedState) animations2.get(i);
            animation.getClass();
            i++;
        }

        List children = this.children.toList();
        int childCount = children.size();
        boolean childAnimating = false;
        int i2 = 0;
        while (i2 < childCount) {
            TransitionNode child = (TransitionNode) children.get(i2);
            if (child.isAnimating()) {
                childAnimating = true;
                break;
            }
            i2++;
        }

        return childAnimating;
    }

    /**
     * The committed value is kept on the shared transition, not on the node, so nodes built with
     * the same transition read the same value.
     */
    public final Object getCurrentState() {
        Object value = ((MutableState) this.transition.parentState).getValue();

        return value;
    }

    public final void setTargetState(Object targetState) {

        MutableState targetHolder = (MutableState) this.targetState;
        Object current = targetHolder.getValue();

        // Only a switch from a non-null target to null, while no segment is open (currentState
        // equals the committed value), reopens a segment.
        boolean targetCleared = current != null && targetState == null && kotlin.jvm.internal.Intrinsics.areEqual(((MutableState) this.currentState).getValue(), this.getCurrentState());

        targetHolder.setValue(targetState);
        if (targetCleared) {
            // Example: with target B and both currentState and the committed value A, passing null
            // gives segment (B, A) and committed value B, so currentState A differs from it again.
            ValuePair newSegment = new ValuePair(current, ((MutableState) this.currentState).getValue());
            ((MutableState) this.segment).setValue(newSegment);
            ((MutableState) this.transition.parentState).setValue(current);
            if (this.startTime.getLongValue() == Long.MIN_VALUE) {
                ((MutableState) this.isUpdating).setValue(true);
            }

            List animations2 = this.animations.toList();
            int animCount = animations2.size();
            for (int i = 0; i < animCount; i++) {
                AnimatedState animation = (AnimatedState) animations2.get(i);
                animation.progress.setFloatValue(-2.0f);
            }
        }

    }

    /**
     * Within this class only animateTo sets this flag, and nothing here clears it.
     */
    public final boolean isTargetChanged() {
        return ((Boolean) ((MutableState) this.hasTargetChanged).getValue()).booleanValue();
    }
}
