/*
 * Tracks whether movable content is shown through two Boolean cells, visible and pending, and runs
 * the content-collection lambdas in the held scope.
 */
package unnamed;

public final class MovableContentController {
    public hmt listener;
    public final ScopeHolder scope;
    public final StateHolder visibleState;

    public MovableContentController(ScopeHolder scopeHolder) {
        this.scope = scopeHolder;
        // isVisible is true when either cell holds true; reset clears only pending, so a true
        // visible cell still reports visible.
        this.visibleState = new StateHolder(Boolean.FALSE);
    }

    public final void reset() {
        ((StateCell) this.visibleState.pending).update(Boolean.FALSE);
    }

    public final Object collectContent(UserInputPolicy userInputPolicy, SuspendLambda2 suspendLambda2) {
        SwitchSuspendLambda switchSuspendLambda = new SwitchSuspendLambda(this, null, (byte) 4);
        ContentLambda contentLambda = new ContentLambda(this, userInputPolicy, switchSuspendLambda, null, (byte) 3);
        Object runInScope = AppUtils4.runInScope(new ContentRunner(userInputPolicy, this.scope, contentLambda, null), suspendLambda2);
        // The suspension marker is passed back unchanged so the caller suspends too; any other
        // outcome is reported as Unit.
        return runInScope == CoroutineSingletons.COROUTINE_SUSPENDED ? runInScope : Unit.INSTANCE;
    }

    public final boolean isVisible() {
        StateHolder stateHolder = this.visibleState;
        return ((Boolean) ((StateCell) stateHolder.visible).getValue()).booleanValue() || ((Boolean) ((StateCell) stateHolder.pending).getValue()).booleanValue();
    }
}
