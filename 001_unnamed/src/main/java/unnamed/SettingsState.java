/*
 * Coroutine context element carrying a mutable enabled flag. It is found in a context through the
 * shared KEY, so a context holds at most one.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class SettingsState extends AbstractCoroutineContextElement {

    public static final Key KEY = new Key();
    public boolean enabled;

    public static final class Key
        implements CoroutineContext.Key<SettingsState>
    {
    }

    public SettingsState()
    {
        super(KEY);
    }
}
