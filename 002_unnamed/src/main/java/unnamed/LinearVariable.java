/*
 * Represents a solver variable ordered by its index. It keeps a growable, duplicate-free list of
 * the SolverRow objects it is registered with. updateRows and setFinalValue each walk that list,
 * calling addRow or substituteVariable on every row, and then empty it. setFinalValue also stores
 * the value, sets wasSet and clears pivotIndex. reset returns the object to a blank state, with
 * type 5, so it can be used again.
 */
package unnamed;

import java.util.Arrays;

/**
 * A simple variable container (symbol/identifier), comparable only on ID
 */
public final class LinearVariable implements Comparable {

    public int index = -1;
    public int pivotIndex = -1;
    public boolean flagged;
    public float value;
    public int usageCount;
    public int rowCount;
    public SolverRow[] rows;
    public int type;
    public boolean wasSet;
    public int kind;
    public final float[] weights;
    public final float[] coeffs;

    public LinearVariable(int varType) {
        kind = 0;
        wasSet = false;
        weights = new float[9];
        coeffs = new float[9];
        // Row storage starts with room for 16 and doubles when full.
        rows = new SolverRow[16];
        rowCount = 0;
        usageCount = 0;
        type = varType;
    }

    @Override
    public final int compareTo(final Object obj) {
        LinearVariable other = (LinearVariable) obj;
        // Subtracting indices gives the sign of the order, for example index 3 against 7 yields
        // -4.
        return index - other.index;
    }

    @Override
    public final String toString() {
        return "" + index;
    }

    public final void updateRows(MeasureContext solver, SolverRow row) {
        int count = rowCount;
        for (int i = 0; i < count; i++) {
            // Each registered row receives the given row through addRow with false. The list is
            // cleared afterwards, so a second call does nothing.
            rows[i].addRow(solver, row, false);
        }
        rowCount = 0;
    }

    public final void addRow(SolverRow row) {
        SolverRow[] cols;
        // A linear scan rejects a row already in the list, so each row appears at most once.
        for (int i = 0; i < rowCount; i++) {
            if (rows[i] == row) {
                return;
            }
        }
        if (rowCount >= rows.length) {
            // Growth doubles the capacity, for example from 16 to 32, keeping the existing rows in
            // place.
            cols = Arrays.copyOf(rows, rows.length << 1);
            rows = cols;
        }
        rows[rowCount++] = row;
    }

    public final void removeRow(SolverRow row) {
        for (int i = 0; i < rowCount; i++) {
            if (rows[i] == row) {
                // Later rows shift left by one so the list stays in order without gaps.
                while (i < rowCount - 1) {
                    rows[i] = rows[i + 1];
                    i++;
                }
                rowCount--;
                return;
            }
        }
    }

    public final void setFinalValue(MeasureContext measureSpec, float x) {
        value = x;
        wasSet = true;
        int count = rowCount;
        pivotIndex = -1;
        for (int i = 0; i < count; i++) {
            // Every row that holds this variable substitutes it; afterwards the row list is
            // emptied.
            rows[i].substituteVariable(measureSpec, this, false);
        }
        rowCount = 0;
    }

    public final void reset() {
        type = 5;
        kind = 0;
        index = -1;
        pivotIndex = -1;
        value = 0.0f;
        wasSet = false;
        // Nulls out the row references before zeroing the count, and zeroes only the coeffs array.
        for (int i = 0; i < rowCount; i++) {
            rows[i] = null;
        }
        rowCount = 0;
        usageCount = 0;
        flagged = false;
        Arrays.fill(coeffs, 0.0f);
    }
}
