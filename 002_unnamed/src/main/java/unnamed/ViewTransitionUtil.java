/*
 * Static helper that passes a visibility value straight to View.setTransitionVisibility on the
 * given view.
 */
package unnamed;

import android.view.View;

/**
 * Utility for calling {@link View#setTransitionVisibility(int)}.
 */
public abstract class ViewTransitionUtil
{
    public static void applyTransitionVisibility(View view, int i)
    {
        view.setTransitionVisibility(i);
    }
}
