/*
 * Provider whose get returns the result of ExecutorsRegistrar.鬤 on each call.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;

public final class ExecutorsProvider implements Provider {
    @Override
    public final Object get() {
        return ExecutorsRegistrar.鬤();
    }
}
