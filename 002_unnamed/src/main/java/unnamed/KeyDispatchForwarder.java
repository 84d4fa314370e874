/*
 * Satisfies SuperKeyDispatcher by handing each KeyEvent to Dialog2's superDispatchKeyEvent and
 * returning its result unchanged.
 */
package unnamed;

import android.view.KeyEvent;

// Forwards key events to the wrapped dialog.
public final class KeyDispatchForwarder implements SuperKeyDispatcher {
    public final Dialog2 delegate;

    public KeyDispatchForwarder(final Dialog2 dialog) {
        delegate = dialog;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return delegate.superDispatchKeyEvent(event);
    }
}
