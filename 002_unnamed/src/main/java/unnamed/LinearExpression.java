/*
 * Holds one row of a linear constraint system: subject equals constant plus
 * coefficient-times-variable terms kept in a FloatSparseSet. addLessOrEqual and addGreaterOrEqual
 * fill the terms, and setSubject solves the row for one variable. addRow and substituteVariable
 * eliminate variables by folding in another row's definition or a fixed value. findPivotCandidate
 * picks a variable by its most negative coefficient. A row with a subject whose terms all vanish
 * raises its own dirty flag and the shared MeasureContext.changed flag.
 */
package unnamed;

import java.util.ArrayList;

public class LinearExpression {
    public LinearVariable subject = null;
    public float constant = 0.0F;
    public final ArrayList listeners = new ArrayList<>();
    /**
     * Set only when a row with a subject loses all its terms through substitution or row addition;
     * nothing in this class clears it.
     */
    public boolean dirty = false;
    public final FloatSparseSet tableau;

    public LinearExpression(Table table) {
        this.tableau = new FloatSparseSet(this, table);
    }

    @Override
    public String toString() {
        // Terms print by variable index, a coefficient of 1 is dropped, and b records whether
        // anything was printed yet. Coefficients -1 on index 3 and 2 on index 7 read "- 3 + 2.0
        // 7". Only the first term gets a bare "- " prefix, and with nothing printed the right side
        // is 0.0.
        var sb = (subject == null ? "0" : String.valueOf(subject)) + " = ";
        boolean b = false;
        if (constant != 0.0f) {
            b = true;
            sb += constant;
        }
        var floatSparseSet = tableau;
        int size = floatSparseSet.size();
        for (int i = 0; i < size; i++) {
            var entry = floatSparseSet.getEntry(i);
            if (entry == null) {
                continue;
            }
            float valueAt = floatSparseSet.getValueAt(i);
            if (valueAt == 0.0f) {
                continue;
            }
            var str = String.valueOf(entry.index);
            if (!b) {
                if (valueAt < 0.0f) {
                    sb += "- ";
                    valueAt *= -1.0f;
                }
            } else {
                if (valueAt > 0.0f) {
                    sb += " + ";
                } else {
                    sb += " - ";
                    valueAt *= -1.0f;
                }
            }
            if (valueAt == 1.0f) {
                sb += str;
            } else {
                sb = sb + valueAt + " " + str;
            }
            b = true;
        }
        if (!b) {
            sb += "0.0";
        }
        return sb;
    }


    public boolean isEmpty() {
        return subject == null && constant == 0.0f && tableau.size() == 0;
    }

    /**
     * Puts two entries, each from a separate context.errorVariable(i) call, with coefficients 1
     * and -1.
     */
    public final void addErrorTerm(MeasureContext context, int i) {
        var floatSparseSet = tableau;
        floatSparseSet.put(context.errorVariable(i), 1.0f);
        floatSparseSet.put(context.errorVariable(i), -1.0f);
    }

    /**
     * Returns the entry with the most negative coefficient whose type is 3 or 4, skipping entries
     * flagged in zArr by index and the excluded variable, or null when none qualifies.
     * Coefficients -2 (type 3), -5 (type 4) and -7 (type 1) pick the -5 entry.
     */
    public final LinearVariable findPivotCandidate(boolean[] zArr, LinearVariable linearVariable) {
        var floatSparseSet = tableau;
        int size = floatSparseSet.size();
        LinearVariable candidate = null;
        float maxValue = 0.0f;
        for (int i = 0; i < size; i++) {
            float valueAt = floatSparseSet.getValueAt(i);
            if (valueAt < 0.0f) {
                var entry = floatSparseSet.getEntry(i);
                if ((zArr == null || !zArr[entry.index]) && entry != linearVariable) {
                    int b = entry.type;
                    if (b == 3 || b == 4) {
                        if (valueAt < maxValue) {
                            maxValue = valueAt;
                            candidate = entry;
                        }
                    }
                }
            }
        }
        return candidate;
    }


    /**
     * Only a variable with wasSet is eliminated: coefficient times value moves into the constant,
     * so coefficient 2 and value 3 add 6. With z true the variable also drops this row.
     */
    public final void substituteVariable(MeasureContext context, LinearVariable variable, boolean z) {
        if (variable.wasSet) {
            var floatSparseSet = tableau;
            float f2 = floatSparseSet.get(variable);
            constant += variable.value * f2;
            floatSparseSet.remove(variable, z);
            if (z) {
                variable.removeRow(this);
            }
            if (floatSparseSet.size() == 0) {
                dirty = true;
                context.changed = true;
            }
        }
    }


    /**
     * Replaces other.subject by the row defining it: with its coefficient c here, every term of
     * other is added times c and other.constant times c joins the constant. This row holding 2x
     * and other reading x = 1 + 3y gives 6y and +2.
     */
    public void addRow(MeasureContext context, LinearExpression other, boolean removeExtraneousVariable) {
        var tableau = this.tableau;

        float value = tableau.get(other.subject);
        tableau.remove(other.subject, removeExtraneousVariable);

        var otherTableau = other.tableau;
        int size = otherTableau.size();
        for (int index = 0; index < size; index++) {
            LinearVariable linearVariable = otherTableau.getEntry(index);
            float v = otherTableau.get(linearVariable) * value;

            tableau.add(linearVariable, v, removeExtraneousVariable);
        }

        constant += other.constant * value;

        if (removeExtraneousVariable) {
            other.subject.removeRow(this);
        }
        // A row without a subject is never flagged, even when empty.
        if (this.subject != null && tableau.size() == 0) {
            this.dirty = true;
            context.changed = true;
        }
    }


    /**
     * Sets constant to |i| with coefficients -1, +1, +1 on the three variables; a negative i flips
     * all signs so the constant stays non-negative (i = -4 gives 4 with +1, -1, -1). An i of 0
     * leaves the constant unchanged.
     */
    public final void addLessOrEqual(LinearVariable variable, LinearVariable variable2, LinearVariable variable3, int i) {
        boolean flag = false;

        if (i != 0) {
            if (i < 0) {
                i *= -1;
                flag = true;
            }
            this.constant = (float) i;
        }

        var linearInstantFloatSet = this.tableau;
        if (!flag) {
            linearInstantFloatSet.put(variable, -1.0f);
            linearInstantFloatSet.put(variable2, 1.0f);
            linearInstantFloatSet.put(variable3, 1.0f);
        } else {
            linearInstantFloatSet.put(variable, 1.0f);
            linearInstantFloatSet.put(variable2, -1.0f);
            linearInstantFloatSet.put(variable3, -1.0f);
        }
    }


    /**
     * Same pivot search with no variable excluded.
     */
    public LinearVariable pickLeavingVariable(boolean[] zArr) {
        return findPivotCandidate(zArr, null);
    }


    /**
     * Same scheme as addLessOrEqual except the third sign: -1, +1, -1, or +1, -1, +1 for negative
     * i.
     */
    public final void addGreaterOrEqual(LinearVariable variable, LinearVariable variable2, LinearVariable variable3, int i) {
        boolean z = false;
        if (i != 0) {
            if (i < 0) {
                i *= -1;
                z = true;
            }
            this.constant = i;
        }
        var floatSparseSet = this.tableau;
        if (!z) {
            floatSparseSet.put(variable, -1.0f);
            floatSparseSet.put(variable2, 1.0f);
            floatSparseSet.put(variable3, -1.0f);
        } else {
            floatSparseSet.put(variable, 1.0f);
            floatSparseSet.put(variable2, -1.0f);
            floatSparseSet.put(variable3, 1.0f);
        }
    }


    /**
     * Any previous subject returns to the terms with coefficient -1 and its pivotIndex resets to
     * -1. The new subject's coefficient c is removed, and the constant and coefficients are
     * divided by f = -c. With c = -2 everything halves; c = -1 skips division.
     */
    public final void setSubject(LinearVariable linearVariable) {
        LinearVariable linearVariable2 = this.subject;
        var floatSparseSet = this.tableau;
        if (linearVariable2 != null) {
            floatSparseSet.put(linearVariable2, -1.0f);
            this.subject.pivotIndex = -1;
            this.subject = null;
        }
        float f = floatSparseSet.remove(linearVariable, true) * -1.0f;
        this.subject = linearVariable;
        if (f == 1.0f) {
            return;
        }
        this.constant /= f;
        // divide every stored coefficient by the subject's old coefficient
        int i2 = floatSparseSet.head;
        int i3 = 0;
        // Follows the linked chain from head via next, stopping at -1 or after count steps.
        while (i2 != -1 && i3 < floatSparseSet.count) {
            floatSparseSet.values[i2] /= f;
            i2 = floatSparseSet.next[i2];
            i3++;
        }
    }
}
