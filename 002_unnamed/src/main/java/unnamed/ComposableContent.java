/*
 * Composable lambda that checks whether its first argument changed, then either renders the
 * session config from its eight stored fields or skips to the group end.
 */
package unnamed;

public final class ComposableContent implements Callback2 {
    public final String route;
    public final boolean enabled;
    public final boolean visible;
    public final Logger2 state;
    public final Listener2 callbacks;
    public final LambdaValue content;
    public final SessionFactory sessionFactory;
    public final Session session;

    public ComposableContent(String str, boolean z, boolean z2, Logger2 state,
                      Listener2 callbacks,
                      LambdaValue lambdaValue,
                      SessionFactory sessionFactory, Session session) {
        this.route = str;
        this.enabled = z;
        this.visible = z2;
        this.state = state;
        this.callbacks = callbacks;
        this.content = lambdaValue;
        this.sessionFactory = sessionFactory;
        this.session = session;
    }

    @Override
    public final Object invoke(Object obj, Object parent, Object childKey) {
        SuspendFunction2 function2 = (SuspendFunction2) obj;
        UiComposer composer = (UiComposer) parent;
        int changedFlags = (Integer) childKey;
        // Bits 1-2 hold no change state for the function yet, so the composer is asked: 4 is set
        // when it changed, 2 when it did not.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(function2) ? 4 : 2;
        }
        // The second argument is false only when the masked bits equal 18, that is bits 1 and 4
        // set and bit 0 clear; shouldExecute decides with it and bit 0.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
            // Shifting by 3 and masking with 112 moves the function's change bits 1-3 to bits 4-6;
            // for example 4 becomes 32.
            SessionConfigRenderer.INSTANCE.renderSessionConfig(this.route, function2, this.enabled, this.visible, this.state, this.callbacks, this.content, this.sessionFactory, this.session, null, null, composer, (changedFlags << 3) & 112);
        } else {
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }
}
