/*
 * Immutable one-element set whose only member is the settings embed deep link action string.
 * contains, hashCode, iterator, size and toString all read that one field. equals follows the Set
 * contract of equal size plus containsAll.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class SingleActionSet extends ReadOnlyCollection implements Set {
    public final transient String action;

    public SingleActionSet() {
        super((byte) 1);
        this.action = "android.settings.SETTINGS_EMBED_DEEP_LINK_ACTIVITY";
    }

    @Override
    public boolean contains(Object other) {
        return this.action.equals(other);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof Set) {
            Set that = (Set)other;
            try {
                // Because size is 1, only a one-element set holding the action is equal; a
                // ClassCastException or NullPointerException from the other set yields false.
                if (size() == that.size()) {
                    return containsAll(that);
                }
            } catch (ClassCastException | NullPointerException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This matches the Set rule that the hash is the sum of element hashes, since there is
        // exactly one element.
        return this.action.hashCode();
    }

    @Override
    public final Iterator iterator() {

        return new SingleValueIterator(this.action);
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public String toString() {
        String s = this.action.toString();
        int length = String.valueOf(s).length();
        // The capacity adds 2 for the brackets, so an action of length n builds a string of length
        // n+2.
        return StringBuilders.buildString(new StringBuilder(length + 2), "[", s, "]");
    }

    @Override
    public final int copyIntoSecond(Object[] arr) {
        // Puts the action in slot 0 and returns 1 as the number written; arr must have at least
        // one slot.
        arr[0] = this.action;
        return 1;
    }
}
