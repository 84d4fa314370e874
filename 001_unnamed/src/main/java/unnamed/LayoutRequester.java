/*
 * Runnable that calls requestLayout on the layout's 鷾 member each time it runs.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public final class LayoutRequester implements Runnable {
    public final TextInputLayout layout;

    public LayoutRequester(TextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        layout.鷾.requestLayout();
    }
}
