package unnamed;

import com.google.firebase.inject.Provider;

/**
 * A Provider that returns null from every get call.
 */
public final class NullProvider implements Provider {
    @Override
    public final Object get() {
        return null;
    }
}
