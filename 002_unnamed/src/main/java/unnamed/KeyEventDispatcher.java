/*
 * Declares one callback that takes a KeyEvent and returns a boolean.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventDispatcher
{
	public boolean superDispatchKeyEvent(final KeyEvent keyEvent);
}
