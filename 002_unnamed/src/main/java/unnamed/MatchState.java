/*
 * Base state of a match state machine whose default transitions do almost nothing. withConfig
 * returns the same state, and configureActiveMatch throws unless a subclass overrides it.
 * getResult delegates to createResult, which returns null. getIdleState always returns
 * EmptyFactory.INSTANCE.
 */
package unnamed;

public abstract class MatchState {

    public MatchState withConfig(MatchConfig config) {
        return this;
    }

    public ActionModeWrapper getSession() {
        return null;
    }

    /**
     * The thrown message includes this state's toString, so subclasses that allow configuration
     * must override this method.
     */
    public MatchState configureActiveMatch(ProgressHolder progressHolder, MatchConfig config, long a, long b, long c) {
        throw new IllegalStateException(
                ("Active match can only be configured in " +
                        "ActiveMatchFoundConfigPending or ActiveMatchConfigured state. " +
                        "Current state: " + this).toString());
    }

    /**
     * The progressHolder argument is ignored here; subclasses override either this method or
     * createResult.
     */
    public Rect2 getResult(ProgressHolder progressHolder) {
        return createResult();
    }

    public Rect2 createResult() {
        return null;
    }

    public MatchState getIdleState() {
        return EmptyFactory.INSTANCE;
    }

    public void onResult(Rect2 rect21) {
    }

    public boolean isTerminal() {
        return false;
    }

    public boolean isConfigured() {
        // True only for instances of ConfiguredMatchState or its subclasses.
        return this instanceof ConfiguredMatchState;
    }
}
