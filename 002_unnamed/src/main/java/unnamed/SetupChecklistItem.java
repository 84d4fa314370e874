/*
 * An immutable setup checklist entry with value equality over all four fields, plus a matching
 * hash and text form.
 */
package unnamed;

public final class SetupChecklistItem {
    public final String key;
    public final String title;
    public final boolean completed;
    public final boolean current;

    public SetupChecklistItem(String key, String title, boolean completed, boolean current) {
        this.key = key;
        this.title = title;
        this.completed = completed;
        this.current = current;
    }

    @Override
    public final boolean equals(Object o) {
        boolean isSameReference = this == o;
        if (!isSameReference) {
            if (o instanceof SetupChecklistItem) {
                SetupChecklistItem item = (SetupChecklistItem) o;
                // key is compared null-safely but title with equals, so a null title on this side
                // throws.
                if (AppUtils4.equalsNullable(this.key, item.key)
                        && this.title.equals(item.title)
                        && this.completed == item.completed
                        && this.current == item.current) {
                    return true;
                }
            }
            return false;
        }
        return isSameReference;
    }

    @Override
    public final int hashCode() {
        // key must be non-null here; a null key throws NullPointerException.
        int hash = this.key.hashCode();
        // Folds in title, then completed, then adds the hash of current, so two items that are
        // equal under equals get the same hash.
        int stringHash = HashCombiner.mixString(hash * 31, this.title, 961);
        int combinedHash = HashCombiner.combine(stringHash, (Object) this.completed, 31);
        int currentBit = Boolean.hashCode(this.current);
        return currentBit + combinedHash;
    }

    @Override
    public final String toString() {
        // Prints key and title, then the two flags, in a fixed layout.
        StringBuilder builder = HashCombiner.startBuilder(
                "blSetupChecklistItem(key=", this.key,
                ", title=", this.title,
                ", desc=null, isCompleted=");
        builder.append(this.completed);
        builder.append(", isCurrent=");
        builder.append(this.current);
        builder.append(")");
        return builder.toString();
    }
}
