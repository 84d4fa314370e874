/*
 * Tracks whether any entered or exited ListenerEntry is enabled and pushes those two answers, and
 * their union, to the AbstractTask inputs held in three sets. addInput registers an input under a
 * direction and gives it the last flags computed for that direction at once. update recomputes the
 * flags, walks a set only when its flags changed or a pending flag was set, then stores the new
 * flags and clears the pending ones. Last, it rebuilds a DispatcherState from the first enabled
 * entry and publishes it through stateHolder when it differs from the stored one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class Dispatcher2 {

    public final ValueState inputsHolder = CompatUtils2.toSafeValue(Idle.instance);
    public final ValueState stateHolder = CompatUtils2.toSafeValue(new DispatcherState());
    public final StateView stateStore = new StateView(stateHolder, null);
    public final InputList enteredInputs = new InputList();
    public final InputList exitedInputs = new InputList();
    /**
     * Inputs are grouped by direction: stateSet for 0, leaveSet for 1 and enterSet for any other
     * value.
     */
    public final OrderedObjectSet enterSet = ActionSpecs.createSpec();
    public final OrderedObjectSet leaveSet = ActionSpecs.createSpec();
    public final OrderedObjectSet stateSet = ActionSpecs.createSpec();
    public AbstractTask lastInput;
    public int sizeCount;
    public ListenerEntry currentInput;
    /**
     * Cached flags, one pair per set: pendingEnterState and pendingEnabled for stateSet,
     * enteredFlag and pendingLeaveState for leaveSet, enabledFlag and enabledState for enterSet;
     * pendingReset, pendingDisabled and pendingFlag force a pass over their set on the next
     * update.
     */
    public boolean pendingFlag;
    public boolean enabledFlag;
    public boolean pendingEnabled;
    public boolean enteredFlag;
    public boolean enabledState;
    public boolean pendingDisabled;
    public boolean pendingReset;
    public boolean pendingEnterState;
    public boolean pendingLeaveState;

    /**
     * Registers input for a direction and passes it the cached onStop and setRunning flags right
     * away, so it need not wait for the next update to learn them.
     */
    public final void addInput(BackEventOwner owner, AbstractTask input, int direction) {
        // Example: direction 1 selects leaveSet, while direction 5 falls through to enterSet.
        OrderedObjectSet set = (direction != 0 ? direction != 1 ? enterSet : leaveSet : stateSet);
        set.add(input);
        BackEventOwner currentOwner = input.owner;
        // An input may belong to one dispatcher only; a second owner is reported through
        // KeyFormatFactory.fail and is not recorded.
        if (currentOwner == null) {
            input.owner = owner;
            DispatcherState state = (DispatcherState) stateStore.source.getValue();
            input.onStop(direction != 0 ? direction != 1 ? enabledFlag : enteredFlag : pendingEnterState);
            input.setRunning(direction != 0 ? direction != 1 ? enabledState : pendingLeaveState : pendingEnabled);
            return;
        }
        KeyFormatFactory.fail("Input '", input, "' is already added to dispatcher ", currentOwner, ".");
    }

    public final void update() {
        boolean z;
        boolean z2;
        boolean z3;
        InputList entered = this.enteredInputs;
        // z becomes true as soon as one entered entry is enabled; an empty list gives false.
        if (!entered.isEmpty()) {
            Iterator it = entered.iterator();
            while (true) {
                if (!it.hasNext()) {
                    z = false;
                    break;
                } else if (((ListenerEntry) it.next()).isEnabled()) {
                    z = true;
                    break;
                }
            }
        } else {
            z = false;
        }
        if (!entered.isEmpty()) {
            Iterator it2 = entered.iterator();
            while (it2.hasNext()) {
                ((ListenerEntry) it2.next()).getClass();
            }
        }
        InputList exited = this.exitedInputs;
        if (!exited.isEmpty()) {
            Iterator it3 = exited.iterator();
            while (true) {
                if (!it3.hasNext()) {
                    z2 = false;
                    break;
                } else if (((ListenerEntry) it3.next()).isEnabled()) {
                    z2 = true;
                    break;
                }
            }
        } else {
            z2 = false;
        }
        if (!exited.isEmpty()) {
            Iterator it4 = exited.iterator();
            while (it4.hasNext()) {
                ((ListenerEntry) it4.next()).getClass();
            }
        }
        // z3 is true when either list has an enabled entry.
        if (!z && !z2) {
            z3 = false;
        } else {
            z3 = true;
        }
        // Each flag is compared with its cached value so a set is walked only when something
        // changed; for example if z flips from false to true, z10 and z11 are both true and every
        // stateSet input gets onStop(true) and setRunning(true).
        boolean z10 = this.pendingEnterState != z;
        boolean z11 = this.pendingEnabled != z;
        boolean z12 = this.pendingReset;
        boolean z13 = this.enteredFlag != z2;
        boolean z14 = this.pendingLeaveState != z2;
        boolean z15 = this.pendingDisabled;
        boolean z16 = this.enabledFlag != z3;
        boolean z17 = this.enabledState != z3;
        boolean z18 = this.pendingFlag;
        OrderedObjectSet stateInputs = this.stateSet;
        if (z10 || z11 || z12) {
            Object[] objArr2 = stateInputs.elements;
            long[] jArr2 = stateInputs.links;
            int i4 = stateInputs.head;
            while (i4 != Integer.MAX_VALUE) {
                // links[i] holds the next index in bits 31 to 61; the walk starts at head and
                // stops at Integer.MAX_VALUE, so a set whose head is that value is not walked at
                // all.
                int i5 = (int) ((jArr2[i4] >> 31) & 2147483647L);
                AbstractTask input = (AbstractTask) objArr2[i4];
                if (z10) {
                    input.onStop(z);
                }
                if (z11) {
                    input.setRunning(z);
                }
                if (z12) {
                    input.getClass();
                }
                i4 = i5;
            }
        }
        OrderedObjectSet leaveInputs = this.leaveSet;
        if (z13 || z14 || z15) {
            Object[] objArr3 = leaveInputs.elements;
            long[] jArr3 = leaveInputs.links;
            int i6 = leaveInputs.head;
            while (i6 != Integer.MAX_VALUE) {
                int i7 = (int) ((jArr3[i6] >> 31) & 2147483647L);
                AbstractTask input3 = (AbstractTask) objArr3[i6];
                if (z13) {
                    input3.onStop(z2);
                }
                if (z14) {
                    input3.setRunning(z2);
                }
                if (z15) {
                    input3.getClass();
                }
                i6 = i7;
            }
        }
        OrderedObjectSet enterInputs = this.enterSet;
        if (z16 || z17 || z18) {
            Object[] objArr4 = enterInputs.elements;
            long[] jArr4 = enterInputs.links;
            int i8 = enterInputs.head;
            while (i8 != Integer.MAX_VALUE) {
                int i9 = (int) ((jArr4[i8] >> 31) & 2147483647L);
                AbstractTask input5 = (AbstractTask) objArr4[i8];
                if (z16) {
                    input5.onStop(z3);
                }
                if (z17) {
                    input5.setRunning(z3);
                }
                if (z18) {
                    input5.getClass();
                }
                i8 = i9;
            }
        }
        // The new values become the cached ones and the pending flags are cleared, so a repeated
        // update with unchanged lists notifies no input.
        this.pendingEnterState = z;
        this.pendingEnabled = z;
        this.pendingReset = false;
        this.enteredFlag = z2;
        this.pendingLeaveState = z2;
        this.pendingDisabled = false;
        this.enabledFlag = z3;
        this.enabledState = z3;
        this.pendingFlag = false;
        // When no current input is set, the first enabled entry found by findInput(0) is used
        // instead.
        ListenerEntry currentInput = this.currentInput;
        if (currentInput == null) {
            currentInput = findInput(0);
        }
        ListenerEntry currentInput2 = this.currentInput;
        if (currentInput2 == null) {
            currentInput2 = findInput(0);
        }
        if (Intrinsics.areEqual(currentInput2, currentInput)) {
            DispatcherState newState = null;
            // With no enabled entry the state is an empty DispatcherState; otherwise it is built
            // from the entry's key, the list and that list's size.
            if (currentInput2 == null) {
                newState = new DispatcherState();
            } else {
                ArrayList arrayList = new ArrayList();
                Iterator it5 = entered.iterator();
                while (it5.hasNext()) {
                    ((ListenerEntry) it5.next()).isEnabled();
                }
                Iterator it6 = exited.iterator();
                while (it6.hasNext()) {
                    ((ListenerEntry) it6.next()).isEnabled();
                }
                ComposerOps key = currentInput2.key;
                newState = new DispatcherState(key, arrayList, arrayList.size());
            }
            ValueState valueState = this.stateHolder;
            // The state is published only when it differs from the stored one under a null-safe
            // comparison; it goes through compareAndSet with null as the expected value, after
            // which every input in the three sets is visited.
            if (!Intrinsics.areEqual((DispatcherState) valueState.getValue(), newState)) {
                valueState.compareAndSet(null, newState);
                Object[] objArr5 = stateInputs.elements;
                long[] jArr5 = stateInputs.links;
                int i10 = stateInputs.head;
                while (i10 != Integer.MAX_VALUE) {
                    int i11 = (int) ((jArr5[i10] >> 31) & 2147483647L);
                    ((AbstractTask) objArr5[i10]).getClass();
                    i10 = i11;
                }
                Object[] objArr6 = leaveInputs.elements;
                long[] jArr6 = leaveInputs.links;
                for (int i12 = leaveInputs.head; i12 != Integer.MAX_VALUE; i12 = (int) ((jArr6[i12] >> 31) & 2147483647L)) {
                    ((AbstractTask) objArr6[i12]).getClass();
                }
                Object[] objArr7 = enterInputs.elements;
                long[] jArr7 = enterInputs.links;
                for (int i13 = enterInputs.head; i13 != Integer.MAX_VALUE; i13 = (int) ((jArr7[i13] >> 31) & 2147483647L)) {
                    ((AbstractTask) objArr7[i13]).getClass();
                }
            }
        }
    }

    /**
     * Finds an entry by direction: -1 and 0 both return the first enabled entry of enteredInputs,
     * else of exitedInputs, else null; 1 always returns null after walking both lists; any other
     * value throws IllegalStateException, for example 2 gives "Unsupported direction: '2'.".
     */
    public final ListenerEntry findInput(int direction) {
        Object obj;
        Object obj2;
        switch (direction) {
            case -1:
                Iterator it2 = this.enteredInputs.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it2.next();
                    if (((ListenerEntry) obj).isEnabled()) {
                        break;
                    }
                }
                // Entered entries take priority: exitedInputs is searched only when none of them
                // is enabled.
                ListenerEntry found = (ListenerEntry) obj;
                if (found == null) {
                    Iterator it3 = this.exitedInputs.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            return null;
                        }
                        Object obj3 = it3.next();
                        if (((ListenerEntry) obj3).isEnabled()) {
                            return (ListenerEntry) obj3;
                        }
                    }
                } else {
                    return found;
                }
            case 0:
                Iterator it4 = this.enteredInputs.iterator();
                while (true) {
                    if (!it4.hasNext()) {
                        obj2 = null;
                        break;
                    }
                    obj2 = it4.next();
                    if (((ListenerEntry) obj2).isEnabled()) {
                        break;
                    }
                }
                ListenerEntry found2 = (ListenerEntry) obj2;
                if (found2 == null) {
                    Iterator it5 = this.exitedInputs.iterator();
                    while (true) {
                        if (!it5.hasNext()) {
                            return null;
                        }
                        Object obj4 = it5.next();
                        if (((ListenerEntry) obj4).isEnabled()) {
                            return (ListenerEntry) obj4;
                        }
                    }
                } else {
                    return found2;
                }
            case 1:
                Iterator it6 = this.enteredInputs.iterator();
                while (it6.hasNext()) {
                    ListenerEntry entry = (ListenerEntry) it6.next();
                    entry.getClass();
                }
                Iterator it7 = this.exitedInputs.iterator();
                while (it7.hasNext()) {
                    ListenerEntry entry2 = (ListenerEntry) it7.next();
                    entry2.getClass();
                }
                return null;
            default:
                throw new IllegalStateException(("Unsupported direction: '" + direction + "'.").toString());
        }
    }

}
