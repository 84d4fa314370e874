package unnamed;

/**
 * Each call throws a NullPointerException, whatever the source or event.
 */
public final class ThrowingHandler implements EventHandler
{
    @Override
    public final void handle(final LifecycleActivity source, final LifecycleEvent event) {
        throw null;
    }
}
