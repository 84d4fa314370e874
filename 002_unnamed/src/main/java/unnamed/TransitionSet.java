/*
 * Groups child transitions into one transition that runs them either all at once or one after
 * another, as mPlayTogether chooses. Value capture, animator creation, cancel, scene-root and
 * detach calls are forwarded to each child in list order. Settings applied to the set are also
 * recorded as bits in mChangeFlags (1 interpolator, 2 resume, 4 propagation, 8 epicenter
 * callback), so addTransition can replay them on children added later. startAnimators assigns each
 * child's start offset and the set's total duration. playSegment then uses those offsets to give
 * each child the part of a seek range that falls on it.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public final class TransitionSet extends Transition2 {
    /**
     * Children in play order; each child's mParent points back at this set.
     */
    public ArrayList mTransitions;
    /**
     * True runs every child at the same time; false runs the children in list order, each starting
     * after the previous one ends.
     */
    public boolean mPlayTogether;
    public boolean mResetOnStart;
    /**
     * Set by start to the number of children.
     */
    public int mChildCount;
    /**
     * The setters below only ever add bits here; nothing in this class clears them.
     */
    public int mChangeFlags;
    /**
     * Adopts the child and brings it in line with the set. A non-negative current play time is
     * copied, and each setting whose bit is set in mChangeFlags is applied again. For bit 8 the
     * child receives setEpicenterCallback(null).
     */
    public final void addTransition(Transition2 transition) {
        mTransitions.add(transition);
        transition.mParent = this;
        long l = mCurrentPlayTime;
        if (l >= 0) {
            transition.setCurrentPlayTime(l);
        }
        if ((mChangeFlags & 1) != 0) {
            transition.setInterpolator(mInterpolator);
        }
        if ((mChangeFlags & 2) != 0) {
            transition.resume();
        }
        if ((mChangeFlags & 4) != 0) {
            transition.setPropagation(mPropagation);
        }
        if ((mChangeFlags & 8) != 0) {
            transition.setEpicenterCallback(null);
        }
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        int i = 0;
        View view = transitionValues.view;
        // Children are consulted only when the set itself targets the view. Each child that also
        // targets it captures into the shared values and is appended to targetedTransitions.
        if (isValidTarget(view)) {
            while (i < mTransitions.size()) {
                Transition2 transition = (Transition2) mTransitions.get(i);
                if (transition.isValidTarget(view)) {
                    transition.captureEndValues(transitionValues);
                    transitionValues.targetedTransitions.add(transition);
                }
                i++;
            }
        }
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        int i = 0;
        View view = transitionValues.view;
        // Same rule as captureEndValues, applied to start values.
        if (isValidTarget(view)) {
            while (i < mTransitions.size()) {
                Transition2 transition = (Transition2) mTransitions.get(i);
                if (transition.isValidTarget(view)) {
                    transition.captureStartValues(transitionValues);
                    transitionValues.targetedTransitions.add(transition);
                }
                i++;
            }
        }
    }

    @Override
    public final boolean hasAnimations() {
        // Returns true as soon as any child reports animations; an empty set returns false.
        for (int i = 0; i < mTransitions.size(); i++) {
            if (((Transition2) mTransitions.get(i)).hasAnimations()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Transition2 addListener(TransitionListener transitionListener) {
        super.addListener(transitionListener);
        return this;
    }

    @Override
    public final Transition2 clone() {
        TransitionSet transitionSet = (TransitionSet) super.clone();
        // Gives the copy its own list, filled with clones of each child that are reparented to the
        // copy, so changing one set's children does not affect the other.
        transitionSet.mTransitions = new ArrayList();
        int size = mTransitions.size();
        for (int i = 0; i < size; i++) {
            Transition2 clone = ((Transition2) mTransitions.get(i)).clone();
            transitionSet.mTransitions.add(clone);
            clone.mParent = transitionSet;
        }
        return transitionSet;
    }

    @Override
    public final void cancel() {
        super.cancel();
        int size = mTransitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition2) mTransitions.get(i)).cancel();
        }
    }

    @Override
    public final void createAnimators(FrameLayout viewGroup, TransitionValuesMaps transitionValuesMaps, TransitionValuesMaps transitionValuesMaps2,
            ArrayList arrayList, ArrayList arrayList2) {
        // The set's start delay is added to children here. When playing together every child gets
        // it; when sequential only the first child does, since later children start after their
        // predecessor. For example, a set delay of 100 turns a child delay of 50 into 150 and a
        // child delay of 0 into 100.
        long j = mStartDelay;
        int i = mTransitions.size();
        for (int i2 = 0; i2 < i; i2++) {
            Transition2 transition = (Transition2) mTransitions.get(i2);
            if (j > 0 && (mPlayTogether || i2 == 0)) {
                long j2 = transition.mStartDelay;
                if (j2 > 0) {
                    transition.setStartDelay(j2 + j);
                } else {
                    transition.setStartDelay(j);
                }
            }
            transition.createAnimators(viewGroup, transitionValuesMaps, transitionValuesMaps2, arrayList, arrayList2);

        }
    }

    @Override
    public final void detachRoot(FrameLayout frameLayout) {
        super.detachRoot(frameLayout);
        int size = mTransitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition2) mTransitions.get(i)).detachRoot(frameLayout);
        }
    }

    @Override
    public final void setEpicenterCallback(CacheCleaner2 cacheCleaner2) {
        mChangeFlags |= 8;
        int size = mTransitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition2) mTransitions.get(i)).setEpicenterCallback(cacheCleaner2);
        }
    }

    @Override
    public final void setInterpolator(TimeInterpolator timeInterpolator) {
        mChangeFlags |= 1;
        ArrayList arrayList = mTransitions;
        // If the list is null, only the flag and mInterpolator are updated; a later addTransition
        // replays the interpolator because bit 1 is set.
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ((Transition2) mTransitions.get(i)).setInterpolator(timeInterpolator);
            }
        }
        mInterpolator = timeInterpolator;
    }

    @Override
    public final void resume() {
        mChangeFlags |= 2;
        int size = mTransitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition2) mTransitions.get(i)).resume();
        }
    }

    @Override
    public final void setCurrentPlayTime(long j) {
        this.mCurrentPlayTime = j;
        // A negative time is stored on the set but not forwarded to children; addTransition
        // likewise copies the time only when it is non-negative.
        if (j >= 0) {
            ArrayList list = mTransitions;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ((Transition2) mTransitions.get(i)).setCurrentPlayTime(j);
                }
            }
        }
    }

    @Override
    public final void setPropagation(ConfigKey transitionPropagation) {
        super.setPropagation(transitionPropagation);
        mChangeFlags |= 4;
        if (mTransitions != null) {
            for (int i = 0; i < mTransitions.size(); i++) {
                ((Transition2) mTransitions.get(i)).setPropagation(transitionPropagation);
            }
        }
    }

    @Override
    public final void setSceneRoot(FrameLayout frameLayout) {
        super.setSceneRoot(frameLayout);
        int size = mTransitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition2) mTransitions.get(i)).setSceneRoot(frameLayout);
        }
    }

    @Override
    public final void setStartDelay(long j) {
        // Only stored on the set; createAnimators passes it on to the children.
        mStartDelay = j;
    }

    @Override
    public final String toStringWithIndent(String str) {
        String transitionSet = super.toStringWithIndent(str);
        // Each child's text goes on its own line, indented two spaces more than this set's text.
        for (int i = 0; i < mTransitions.size(); i++) {
            StringBuilder sb = new StringBuilder();
            sb.append(transitionSet);
            sb.append("\n");
            sb.append(((Transition2) mTransitions.get(i)).toStringWithIndent(str.concat("  ")));
            transitionSet = sb.toString();
        }
        return transitionSet;
    }

    @Override
    public final void start() {
        // An empty set has nothing to wait for, so it reports start and end at once.
        if (mTransitions.isEmpty()) {
            notifyStart();
            notifyEnd();
            return;
        }
        // One shared listener is attached to every child before any child starts.
        ChildListener childListener = new ChildListener();
        childListener.owner = this;
        int i = 0;
        for (Object transition : mTransitions) {
            ((Transition2) transition).addChildListener(childListener);
        }
        mChildCount = mTransitions.size();
        if (!mPlayTogether) {

            // each child starts the next one when it ends
            for (int i2 = 1; i2 < mTransitions.size(); i2++) {
                final Transition2 previous = (Transition2) mTransitions.get(i2 - 1);
                final Transition2 next = (Transition2) mTransitions.get(i2);
                previous.addChildListener(new ChildListener(next, (byte) 2));
            }
            // Only the first child is started directly; the others start through their chain
            // listeners.
            Transition2 transition = (Transition2) mTransitions.get(0);
            if (transition != null) {
                transition.start();
            }
        } else {
            ArrayList arrayList = mTransitions;
            int size = arrayList.size();
            // All children start at once, in list order.
            while (i < size) {
                Object obj = arrayList.get(i);
                i++;
                ((Transition2) obj).start();
            }
        }
    }

    @Override
    public final void startAnimators() {
        // Reset first because the loop adds into mTotalDuration. In sequence, each child's offset
        // is the running sum. Playing together, offsets are left alone and the set lasts as long
        // as its longest child. For example, durations 100, 200 and 50 give offsets 0, 100 and 300
        // and a total of 350 in sequence, or a total of 200 together.
        mTotalDuration = 0;
        ChildListener childListener = new ChildListener(this, (byte) 0);
        for (int i = 0; i < mTransitions.size(); i++) {
            Transition2 transition = (Transition2) mTransitions.get(i);
            transition.addChildListener(childListener);
            transition.startAnimators();
            long j = transition.mTotalDuration;
            if (mPlayTogether) {
                mTotalDuration = Math.max(mTotalDuration, j);
            } else {
                transition.mStartOffset = mTotalDuration;
                mTotalDuration += j;
            }
        }
    }

    @Override
    public final void playSegment(long j, long j2) {
        boolean z;
        long j3 = mTotalDuration;
        // A set without a parent always handles the segment. A nested set skips it when j and j2
        // are both negative or both exceed mTotalDuration.
        if (mParent == null || ((j >= 0 || j2 >= 0) && (j <= j3 || j2 <= j3))) {
            // z is true when j is below j2, and it is passed to both notifications.
            if (j < j2) {
                z = true;
            }
            else {
                z = false;
            }
            // Clears mStarted and reports start when j2 is negative and j is not, or when j2 is
            // past the total and j is not.
            if ((j >= 0 && j2 < 0) || (j <= j3 && j2 > j3)) {
                mStarted = false;
                notifyStartInternal(this, CoroutineErrors.START, z);
            }
            if (!mPlayTogether) {
                int i = 1;
                // Finds the first child after index 0 whose start offset exceeds j2, or the child
                // count if there is none; i2 = i - 1 is then the last child that starts at or
                // before j2.
                while (true) {
                    if (i >= mTransitions.size()) {
                        i = mTransitions.size();
                        break;
                    }
                    Transition2 transition = (Transition2) mTransitions.get(i);
                    if (transition.mStartOffset > j2) {
                        break;
                    }
                    i++;
                }
                int i2 = i - 1;
                // When j >= j2, children are visited upward from i2, each given j and j2 relative
                // to its own offset, and the loop stops at the first child that starts after j.
                // With offsets 0, 100 and 300, j2 of 150 and j of 320, child 1 gets (220, 50) and
                // child 2 gets (20, -150).
                if (j >= j2) {
                    while (i2 < mTransitions.size()) {
                        Transition2 transition2 = (Transition2) mTransitions.get(i2);
                        long startOffset = transition2.mStartOffset;
                        if (j - startOffset < 0) {
                            break;
                        }
                        transition2.playSegment(j - startOffset, j2 - startOffset);
                        i2++;
                    }
                } else {
                    // Otherwise children are visited downward from i2, and the loop stops after
                    // the child whose offset is at or before j. With the same offsets, j2 of 320
                    // and j of 150, child 2 gets (-150, 20) and child 1 gets (50, 220).
                    while (i2 >= 0) {
                        Transition2 transition3 = (Transition2) mTransitions.get(i2);
                        long startOffset2 = transition3.mStartOffset;
                        transition3.playSegment(j - startOffset2, j2 - startOffset2);
                        if (j - startOffset2 >= 0) {
                            break;
                        }
                        i2--;
                    }
                }
            } else {
                // Playing together, every child receives the times without any offset applied.
                for (int i3 = 0; i3 < mTransitions.size(); i3++) {
                    Transition2 transition4 = (Transition2) mTransitions.get(i3);
                    transition4.playSegment(j, j2);
                }
            }
            // Only a nested set reports end. This happens when j rises beyond the total from at or
            // below it, which also sets mStarted, or when j drops below zero from zero or above.
            if (mParent != null && ((j > j3 && j2 <= j3) || (j < 0 && j2 >= 0))) {
                if (j > j3) {
                    mStarted = true;
                }
                notifyStartInternal(this, CoroutineErrors.END, z);
            }
        }
    }

    @Override
    public final void setTransitionValues(TransitionValues transitionValues) {
        int size = mTransitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition2) mTransitions.get(i)).setTransitionValues(transitionValues);
        }
    }
}
