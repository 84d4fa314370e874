/*
 * Base for transitions that act on a container view: subclasses must start and end them, while
 * pause and capture do nothing unless overridden.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewTransition {
    public boolean attached;
    public boolean visible;

    public abstract void startTransition(ViewGroup container);
    public abstract void endTransition(ViewGroup container);
    public void pause(ViewGroup container) {
    }
    public void capture(BackEventInfo startValues) {
        int i = 19619 + 28991;
    }
}
