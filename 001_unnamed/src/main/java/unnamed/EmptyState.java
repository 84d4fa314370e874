/*
 * A Stateful value that holds only an active flag: isReady returns that flag, toString labels it
 * Active or New, and getConfig returns null.
 */
package unnamed;

public final class EmptyState implements Stateful {
    public final boolean active;

    public EmptyState(boolean z) {
        this.active = z;
    }

    @Override
    public final String toString() {
        return CommonUtil.appendStringAndChar(new StringBuilder("Empty{"), this.active ? "Active" : "New", '}');
    }

    @Override
    public final boolean isReady() {
        return this.active;
    }

    @Override
    public final AlwaysTrueValue getConfig() {
        return null;
    }
}
