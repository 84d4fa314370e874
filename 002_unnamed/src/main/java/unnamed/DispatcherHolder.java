/*
 * Holds a navigation dispatcher and a back-pressed dispatcher, of which at least one must be
 * non-null; construction fails otherwise.
 */
package unnamed;

import androidx.navigationevent.NavigationEventDispatcher;

public final class DispatcherHolder {
    public final NavigationEventDispatcher navigationDispatcher;
    public final BackInvokedRegistry backPressedDispatcher;

    public DispatcherHolder(NavigationEventDispatcher navigationDispatcher,
                            BackInvokedRegistry backPressedDispatcher) {
        this.navigationDispatcher = navigationDispatcher;
        this.backPressedDispatcher = backPressedDispatcher;
        if ((navigationDispatcher == null ? backPressedDispatcher : navigationDispatcher) == null) {
            SwitchDispatcher.throwIllegalArgument("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
            // Ensures the constructor never completes here even if throwIllegal returned, since
            // throw null raises NullPointerException.
            throw null;
        }
    }
}
