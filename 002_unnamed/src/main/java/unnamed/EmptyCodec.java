/*
 * Singleton state factory that hands out a new FocusWatcher on every createState call.
 */
package unnamed;

final class EmptyCodec extends StateFactory {
    public static final EmptyCodec INSTANCE = new EmptyCodec();

    @Override
    public final boolean equals(Object object) {
        // Equality is by identity, so a separately constructed EmptyCodec never equals INSTANCE.
        return object == this;
    }

    @Override
    public final int hashCode() {
        return 1019320052;
    }

    @Override
    public final BaseEvent createState() {
        FocusWatcher focusWatcher;
        focusWatcher = new FocusWatcher();
        return focusWatcher;
    }

    @Override
    public final void setState(BaseEvent baseEvent) {
        // Only checks that the state is a FocusWatcher.
        FocusWatcher focusWatcher = (FocusWatcher) baseEvent;
    }

    public EmptyCodec() {
    }
}
