/*
 * Clickable span carrying a Shaped annotation. Clicking it has no effect, while the span keeps
 * ClickableSpan's link styling.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {
    public final Shaped annotation;

    public LinkSpan(Shaped annotation) {
        this.annotation = annotation;
    }

    @Override
    public final void onClick(View widget) {
        // Intentionally does nothing
    }
}
