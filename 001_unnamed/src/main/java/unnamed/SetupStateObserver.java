package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Hands every new setup state to the window's page update.
 */
public final class SetupStateObserver implements Observer<Object> {
    public final Function1 action;

    public SetupStateObserver(Function1 action) {
        this.action = action;
    }

    @Override
    public final void onChanged(Object state) {
        action.invoke(state);
    }
}
