/*
 * Lambda over a shared ScopedState that either handles a scope event or draws the state's drawer
 * under a scale transform; the constructor byte picks the branch.
 */
package unnamed;

public final class ScopedStateLambda implements Function1 {
    public final byte switch_kind;
    public final ScopedState state;

    public ScopedStateLambda(ScopedState scopedState, byte b) {
        this.switch_kind = b;
        this.state = scopedState;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ScopedState scopedState = this.state;
        switch (this.switch_kind) {
            case 0:
                ScopeEvent event = (ScopeEvent) obj;
                // The flag is set before onComplete runs, so the callback already sees the state
                // as running.
                scopedState.isRunning = true;
                scopedState.onComplete.invoke();
                return unit;
            default:
                DrawScope drawScope = (DrawScope) obj;
                Drawer drawer = scopedState.drawer;
                float f = scopedState.scaleX;
                float f2 = scopedState.offsetY;
                WindowRunnable drawContext = drawScope.getDrawContext();
                // The draw context is saved before the transform is applied and restored in the
                // finally block, so the scale is undone even if the drawer throws.
                long saveToken = drawContext.save();
                drawContext.getTransform().begin();
                try {
                    ((Wrapper) drawContext.data).transformScale(f, f2, 0L);
                    drawer.draw(drawScope);
                    return unit;
                } finally {
                    Lookup.restore(drawContext, saveToken);
                }
        }
    }
}
