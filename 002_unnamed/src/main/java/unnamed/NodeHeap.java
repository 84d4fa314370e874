/*
 * Keeps a growing array of LinearVariable rows, each with nine coefficient slots, plus an
 * inherited constant, and updates them as constraints are substituted in. insert and remove keep
 * each variable's flagged bit in step with membership. addRow folds a constraint's tableau into
 * this set and then drops the constraint's subject. pickLeavingVariable scans the members,
 * comparing coefficients from slot 8 downward. The cursor is a shared scratch holder whose primary
 * is overwritten on every access.
 */
package unnamed;

import java.util.Arrays;

public final class NodeHeap extends Constraint {
    /**
     * Members occupy indices 0 to size-1; slots beyond size may still hold stale references after
     * remove.
     */
    public LinearVariable[] nodes;
    public int size;
    public TaggedHolder2 cursor;
    /**
     * Scratch array used only for re-sorting in insert; it is resized whenever nodes grows.
     */
    public LinearVariable[] sortBuffer;

    @Override
    public final String toString() {
        TaggedHolder2 taggedHolder2 = this.cursor;
        String str = " goal -> (" + this.constant + ") : ";
        for (int i = 0; i < this.size; i++) {
            taggedHolder2.primary = this.nodes[i];
            str = str + ((Object) taggedHolder2) + " ";
        }
        return str;
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final void addRow(MeasureContext measureContext, Constraint constraint, boolean z) {
        LinearVariable linearVariable = constraint.subject;
        // A constraint without a subject has nothing to substitute, so this set is left unchanged.
        if (linearVariable == null) {
            return;
        }
        float[] coeffs = linearVariable.coeffs;
        FloatSparseSet floatSparseSet = constraint.tableau;
        int size = floatSparseSet.size();
        for (int i = 0; i < size; i++) {
            LinearVariable entry = floatSparseSet.getEntry(i);
            float valueAt = floatSparseSet.getValueAt(i);
            TaggedHolder2 taggedHolder2 = this.cursor;
            taggedHolder2.primary = entry;
            // A flagged entry is already a member, so the scaled subject coefficients are added to
            // its existing ones. Values under 1.0E-4 in magnitude are snapped to zero, e.g.
            // 0.00005 becomes 0.
            if (entry.flagged) {
                boolean z2 = true;
                for (int i2 = 0; i2 < 9; i2++) {
                    float f2 = ((LinearVariable) taggedHolder2.primary).coeffs[i2] + (coeffs[i2] * valueAt);
                    if (Math.abs(f2) < 1.0E-4f) {
                        f2 = 0.0f;
                    } else {
                        z2 = false;
                    }
                    ((LinearVariable) taggedHolder2.primary).coeffs[i2] = f2;
                }
                // When all nine slots end at zero, the entry no longer contributes and is removed
                // from the NodeHeap held in the cursor's secondary.
                if (z2) {
                    ((NodeHeap) taggedHolder2.secondary).remove((LinearVariable) taggedHolder2.primary);
                }
            } else {
                // A new entry gets the subject's coefficients times its tableau value, with the
                // same near-zero cut, before it is inserted.
                for (int i3 = 0; i3 < 9; i3++) {
                    if (coeffs[i3] != 0.0f) {
                        float f3 = coeffs[i3] * valueAt;
                        if (Math.abs(f3) < 1.0E-4f) {
                            f3 = 0.0f;
                        }
                        ((LinearVariable) taggedHolder2.primary).coeffs[i3] = f3;
                    } else {
                        ((LinearVariable) taggedHolder2.primary).coeffs[i3] = 0.0f;
                    }
                }
                insert(entry);
            }
            // The constant grows by the constraint's constant times each entry's value, once per
            // tableau entry.
            this.constant = (constraint.constant * valueAt) + this.constant;
        }
        // Finally the substituted subject itself leaves the set, which clears its flag.
        remove(linearVariable);
    }

    public final void insert(LinearVariable linearVariable) {
        int i = this.size + 1;
        LinearVariable[] linearVariableArr = this.nodes;
        // When full, nodes doubles in length, e.g. from 8 to 16 slots, and sortBuffer is copied at
        // twice that new length.
        if (i > linearVariableArr.length) {
            LinearVariable[] linearVariableArr2 = Arrays.copyOf(linearVariableArr, linearVariableArr.length * 2);
            this.nodes = linearVariableArr2;
            this.sortBuffer = Arrays.copyOf(linearVariableArr2, linearVariableArr2.length * 2);
        }
        LinearVariable[] linearVariableArr3 = this.nodes;
        int i2 = this.size;
        linearVariableArr3[i2] = linearVariable;
        this.size = i2 + 1;
        if (this.size > 1 && linearVariableArr3[i2].index > linearVariable.index) {
            for (int i3 = 0; i3 < this.size; i3++) {
                this.sortBuffer[i3] = this.nodes[i3];
            }
            Arrays.sort(this.sortBuffer, 0, this.size, new ProviderComparator((byte) 29));
            for (int i4 = 0; i4 < this.size; i4++) {
                this.nodes[i4] = this.sortBuffer[i4];
            }
        }
        // The flag marks membership so addRow can tell existing entries from new ones. The
        // variable is then told about this set through its own addRow.
        linearVariable.flagged = true;
        linearVariable.addRow(this);
    }

    @Override
    public final LinearVariable pickLeavingVariable(boolean[] zArr) {
        int i2 = -1;
        for (int i3 = 0; i3 < this.size; i3++) {
            LinearVariable[] linearVariableArr = this.nodes;
            LinearVariable linearVariable = linearVariableArr[i3];
            // Variables whose index is marked true in the passed array are skipped entirely.
            if (zArr[linearVariable.index]) {
                continue;
            }
            TaggedHolder2 taggedHolder2 = this.cursor;
            taggedHolder2.primary = linearVariable;
            int i4 = 8;
            if (i2 == -1) {
                // The first candidate qualifies when its highest non-zero coefficient is negative
                boolean negative = false;
                for (; i4 >= 0; i4--) {
                    float f = ((LinearVariable) taggedHolder2.primary).coeffs[i4];
                    if (f > 0.0f) {
                        break;
                    }
                    if (f < 0.0f) {
                        negative = true;
                        break;
                    }
                }
                if (!negative) {
                    continue;
                }
            } else {
                // Later candidates replace the current one when their first differing coefficient is smaller
                LinearVariable linearVariable2 = linearVariableArr[i2];
                boolean smaller = false;
                for (; i4 >= 0; i4--) {
                    float f2 = linearVariable2.coeffs[i4];
                    float f3 = ((LinearVariable) taggedHolder2.primary).coeffs[i4];
                    if (f3 != f2) {
                        smaller = f3 < f2;
                        break;
                    }
                }
                if (!smaller) {
                    continue;
                }
            }
            i2 = i3;
        }
        // Any replacement also has a negative highest non-zero coefficient, so a non-null result
        // always has one. Example: slot 8 at zero and slot 7 at -2 qualifies, and a later member
        // with slot 8 at -1 replaces it. Returns null when no member qualifies.
        if (i2 != -1) {
            return this.nodes[i2];
        }
        return null;
    }

    /**
     * Removes by identity, shifting later members left so their order is kept. An absent variable
     * leaves both the set and its flag untouched.
     */
    public final void remove(LinearVariable linearVariable) {
        int i = 0;
        while (true) {
            if (i >= this.size) {
                break;
            } else if (this.nodes[i] == linearVariable) {
                int i2 = i;
                while (true) {
                    int i3 = this.size;
                    if (i2 < i3 - 1) {
                        LinearVariable[] linearVariableArr = this.nodes;
                        linearVariableArr[i2] = linearVariableArr[i2 + 1];
                        i2++;
                    } else {
                        this.size = i3 - 1;
                        linearVariable.flagged = false;
                        return;
                    }
                }
            } else {
                i++;
            }
        }
    }

    public NodeHeap(DataRepository dataRepository) {
        super(dataRepository);
    }
}
