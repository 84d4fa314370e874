/*
 * A one-argument function that, each time it is invoked, removes its stored layout-change listener
 * from its view and returns Unit. The Throwable argument is never read.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.view.View;
import android.widget.ImageView;
import kotlin.Unit;

public final class LayoutListenerRemover implements Function1<Throwable, Unit> {
    public final View view;
    public final View.OnLayoutChangeListener listener;

    public LayoutListenerRemover(ImageView view, View.OnLayoutChangeListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final Unit invoke(Throwable th) {
        this.view.removeOnLayoutChangeListener(this.listener);
        return Unit.INSTANCE;
    }
}
