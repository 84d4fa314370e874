/*
 * Maps variable indices to float coefficients as a singly linked list threaded through the
 * parallel keys, values and next arrays, starting at head and ending at -1. New entries are linked
 * after the last node with a smaller index, keeping the list in ascending index order. Every walk
 * also stops after count nodes. Cells are handed out by advancing tail until the arrays fill;
 * after that, freed cells (key -1) are reused, and the arrays double when none is left. Insertions
 * and removals keep each variable's usageCount and its addRow/removeRow calls on system in step.
 */
package unnamed;

import java.util.Arrays;

public final class FloatSparseSet {

    /**
     * Its variables array turns a stored key back into a LinearVariable for toString, getEntry and
     * clear.
     */
    public final Table table;
    public final LinearSystem system;
    
    /**
     * Holds the variable index for each cell. remove marks a freed cell with -1, which is what the
     * free-cell search looks for.
     */
    public int[] keys;
    public int[] next;

    public float[] values;
    public int head;
    /**
     * Last cell handed out while filling sequentially, -1 before the first. Once full, it points
     * instead at the most recently freed cell, so that cell is tried first.
     */
    public int tail;

    /**
     * The number of used cells.
     */
    public int count;
    /**
     * Length of all three arrays; doubled when no free cell remains.
     */
    public int capacity;

    /**
     * True once the arrays have been filled to the end, so free cells have to be looked for.
     */
    public boolean full;

    public FloatSparseSet(LinearSystem system, Table table) {
        count = 0;
        capacity = 8;
        keys = new int[capacity];
        next = new int[capacity];
        values = new float[capacity];
        head = -1;
        tail = -1;
        full = false;
        this.system = system;
        this.table = table;
    }

    @Override
    public final String toString() {
        // Each entry adds " -> value : variable" in list order; an empty set gives an empty
        // string.
        int current = head;
        int sum = 0;
        String str = "";
        while (current != -1 && sum < count) {
            str += " -> ";
            str += values[current] + " : ";
            str += ((LinearVariable[]) table.variables)[keys[current]];
            current = next[current];
            sum++;
        }
        return str;
    }
    
    /**
     * Get the variable at the index position
     * @param index the position to look at
     * @return the variable at the index position
     */
    public final LinearVariable getEntry(int index) {
        // index counts list positions, not cells; null comes back when index is not below count.
        int current = head;
        int sum = 0;
        while (current != -1 && sum < count) {
            if (sum == index) {
                return ((LinearVariable[]) table.variables)[keys[current]];
            }
            current = next[current];
            sum++;
        }
        return null;
    }

    /**
     * Add the variable to the set, taking atomic modifications into account
     * @param variable the variable
     * @param value the added value
     * @param removeFromSystem whether to remove from owner
     */
    public final void add(LinearVariable variable, float value, boolean removeFromSystem) {
        // Magnitudes under 0.001 are ignored, so a negligible contribution never creates an entry.
        if (value > -0.001f && value < 0.001f) {
            return;
        }

        if (head == -1) {
            head = 0;
            values[head] = value;
            keys[head] = variable.index;
            next[head] = -1;
            variable.usageCount++;
            variable.addRow(system);
            count++;
            if (!full) {
                tail++;
                if (tail >= keys.length) {
                    full = true;
                    tail = keys.length - 1;
                }
            }
            return;
        }

        int current = head;
        int sum = 0;
        int previous = -1;

        while (current != -1 && sum < count) {
            if (keys[current] == variable.index) {
                // Sums within 0.001 of zero snap to exactly 0 and the entry is unlinked. For
                // example, 0.5 plus -0.4995 gives 0.0005, which removes the variable.
                float v = (values[current] + value);
                if (v > -0.001f && v < 0.001f) {
                    v = 0;
                }
                values[current] = v;
                if (values[current] == 0) {
                    if (current == head) {
                        head = next[current];
                    } else {
                        next[previous] = next[current];
                    }
                    // The row is dropped from system only on request, but usageCount and count
                    // always fall.
                    if (removeFromSystem) {
                        variable.removeRow(system);
                    }
                    if (full) {
                        tail = current;
                    }
                    variable.usageCount--;
                    count--;
                }
                return;
            }
            // previous ends as the last node with a smaller index, the point after which a new
            // entry keeps the order.
            if (keys[current] < variable.index) {
                previous = current;
            }
            current = next[current];
            sum++;
        }
        // Picks a cell: the one after tail while still filling. When full, it takes tail if that
        // cell is freed; otherwise it uses a value past the end to force the scan below.
        int availableIndex = tail + 1;
        if (full) {
            if (keys[tail] == -1) {
                availableIndex = tail;
            } else {
                availableIndex = keys.length;
            }
        }
        // The scan for a -1 key runs only when some cell must be unused, that is, while count is
        // below the array length.
        if (availableIndex >= keys.length && count < keys.length) {
            for (int i = 0; i < keys.length; i++) {
                if (keys[i] == -1) {
                    availableIndex = i;
                    break;
                }
            }
        }

        // With no free cell, capacity doubles and the first new cell is used, with tail set just
        // before it so the tail++ below lands on it. For example, 8 full cells grow to 16, the
        // entry goes to cell 8, and tail ends at 8.
        if (availableIndex >= keys.length) {
            availableIndex = keys.length;
            capacity *= 2;
            full = false;
            tail = availableIndex - 1;
            values = Arrays.copyOf(values, capacity);
            keys = Arrays.copyOf(keys, capacity);
            next = Arrays.copyOf(next, capacity);
        }

        keys[availableIndex] = variable.index;
        values[availableIndex] = value;
        // Link after previous, or in front of head when every existing index is larger.
        if (previous != -1) {
            next[availableIndex] = next[previous];
            next[previous] = availableIndex;
        } else {
            next[availableIndex] = head;
            head = availableIndex;
        }
        variable.usageCount++;
        variable.addRow(system);
        count++;
        // tail advances only while filling; reaching the array end sets full and clamps tail to
        // the last cell.
        if (!full) {
            tail++;
        }
        if (tail >= keys.length) {
            full = true;
            tail = keys.length - 1;
        }
    }

    /**
     * Get the value at the given index position
     * @param i the position to query
     * @return the value at that index position
     */
    public final float getValueAt(int i) {
        // i is a list position. Stored values are never exactly zero, so a 0 returned here means
        // the position is past the end.
        int current = head;
        int sum = 0;
        while (current != -1 && sum < count) {
            if (sum == i) {
                return values[current];
            }

            current = next[current];
            sum++;
        }
        return 0.0f;
    }


    /**
     * Remove a variable, take care of the atomic modification requirements.
     * @param variable the variable to remove.
     * @param removeFromSystem true if we also need to remove the row in the system
     * @return the value the variable had, or 0 if it was not found
     */
    public final float remove(LinearVariable variable, boolean removeFromSystem) {
        int current = head;
        if (current == -1) {
            return 0.0f;
        }
        int sum = 0;
        int previous = -1;
        // previous follows every node here, since unlinking needs the true predecessor.
        while (current != -1 && sum < count) {
            if (this.keys[current] == variable.index) {
                if (current == head) {
                    head = next[current];
                } else {
                    next[previous] = next[current];
                }
                if (removeFromSystem) {
                    variable.removeRow(system);
                }
                variable.usageCount--;
                count--;
                // The freed cell is marked for reuse. Its value stays in place, which is what the
                // return reads.
                keys[current] = -1;
                if (full) {
                    tail = current;
                }
                return values[current];
            }
            previous = current;
            current = next[current];
            sum++;
        }
        return 0.0f;
    }

    /**
     * Clear the set
     */
    public final void clear() {
        // Each listed variable found in table gets removeRow; the list is then emptied while the
        // arrays keep their capacity.
        int current = head;
        int sum = 0;
        while (current != -1 && sum < count) {
            LinearVariable variable = ((LinearVariable[]) table.variables)[keys[current]];
            if (variable != null) {
                variable.removeRow(system);
            }
            current = next[current];
            sum++;
        }
        head = -1;
        tail = -1;
        full = false;
        count = 0;
    }

    /**
     * Return the size of the sparse set, the number of elements
     * @return the size of the sparse set
     */
    public final int size() {
        return count;
    }

    /**
     * Get the value of the given variable, or 0 if unknown.
     * @param variable the variable
     * @return the value of that variable, 0 if not contained
     */
    public final float get(LinearVariable variable) {
        // 0 doubles as the answer for an absent variable, since no stored value is exactly zero.
        int current = head;
        int sum = 0;
        while (current != -1 && sum < count) {
            if (keys[current] == variable.index) {
                return values[current];
            }
            current = next[current];
            sum++;
        }
        return 0.0f;
    }

    /**
     * Modify the value of the variable, and take into account the creation of a new variable.
     * @param variable the variable to modify
     * @param value the new value
     */
    public final void put(LinearVariable variable, float value) {
        // Unlike add, put overwrites instead of summing and applies no 0.001 threshold. A value of
        // exactly 0 removes the entry along with its system row.
        if (value == 0) {
            remove(variable, true);
            return;
        }
        int current = head;
        if (current == -1) {
            head = 0;
            values[head] = value;
            keys[head] = variable.index;
            next[head] = -1;
            variable.usageCount++;
            variable.addRow(system);
            count++;
            if (!full) {
                tail++;
                if (tail >= keys.length) {
                    full = true;
                    tail = keys.length - 1;
                }
            }
            return;
        }
        int sum = 0;
        int previous = -1;
        while (current != -1 && sum < count) {
            if (keys[current] == variable.index) {
                // Overwriting an existing entry leaves usageCount and the system registration as
                // they were.
                values[current] = value;
                return;
            }
            if (keys[current] < variable.index) {
                previous = current;
            }
            current = next[current];
            sum++;
        }
        int availableIndex = tail + 1;
        if (full) {
            if (keys[tail] == -1) {
                availableIndex = tail;
            } else {
                availableIndex = keys.length;
            }
        }
        if (availableIndex >= keys.length && count < keys.length) {
            for (int i = 0; i < keys.length; i++) {
                if (keys[i] == -1) {
                    availableIndex = i;
                    break;
                }
            }
        }
        if (availableIndex >= keys.length) {
            availableIndex = keys.length;
            capacity *= 2;
            full = false;
            tail = availableIndex - 1;
            values = Arrays.copyOf(values, capacity);
            keys = Arrays.copyOf(keys, capacity);
            next = Arrays.copyOf(next, capacity);
        }
        keys[availableIndex] = variable.index;
        values[availableIndex] = value;
        if (previous != -1) {
            next[availableIndex] = next[previous];
            next[previous] = availableIndex;
        } else {
            next[availableIndex] = head;
            head = availableIndex;
        }
        variable.usageCount++;
        variable.addRow(system);
        count++;
        if (!full) {
            tail++;
        }
        // Beyond add's rules, put also marks the set full once count reaches the array length.
        if (count >= keys.length) {
            full = true;
        }
        if (tail >= keys.length) {
            full = true;
            tail = keys.length - 1;
        }
    }

}
