/*
 * Setters that call copyOnWrite before each change, then write a selected index or a checked flag
 * into the held message through SelectionHelper.
 */
package unnamed;

public final class StateSetter extends CopyOnWriteHolder {

    public StateSetter(final GeneratedMessageBase messageBase) {
        super(messageBase);
    }

    public final void setSelectedIndex(final int value) {
        copyOnWrite();
        SelectionHelper.setSelected((SelectionHelper) this.message, value);
    }

    public final void setChecked(final boolean value) {
        copyOnWrite();
        SelectionHelper.setFlag((SelectionHelper) this.message, value);
    }
}
