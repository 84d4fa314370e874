package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.jvm.functions.Function0;

/**
 * Gives the process's lifecycle owner, whose scope runs the application's background jobs.
 */
public final class ScopeFactory implements Function0<LifecycleOwner> {
    @Override
    public final LifecycleOwner invoke() {
        return ProcessLifecycleOwner.get();
    }
}
