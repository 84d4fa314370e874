package unnamed;

import android.view.View;
import android.widget.ImageView;
import kotlin.Unit;

/**
 * Removes the stored layout-change listener from the view whenever applied, whatever Throwable is
 * passed in.
 */
public final class LayoutListenerRemover implements Transform {
    public final View view;
    public final LayoutChangeCallback listener;

    public LayoutListenerRemover(ImageView view, LayoutChangeCallback listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        this.view.removeOnLayoutChangeListener(this.listener);
        return Unit.INSTANCE;
    }
}
