/*
 * Supplier with two modes chosen by kind.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheConfWnd;

public final class ValueSupplier implements Supplier {
    public final int kind;
    public final Object source;

    public ValueSupplier(final int kind, final Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Kind 0 reads the running state of a database view model. Any other kind reads the widget
        // id from the configuration window's launch intent.
        switch (this.kind) {
            case 0:
                return ((BaseDbViewModel) this.source).running.get();
            default:
                Activity activity = (WidgetClearCacheConfWnd) this.source;
                final Intent intent = activity.getIntent();
                final String appWidgetId = "appWidgetId";
                final int defaultValue = 0;
                // 0 is used when the intent carries no widget id. The int is returned boxed as an
                // Integer.
                final int widgetId = intent.getIntExtra(appWidgetId, defaultValue);
                return widgetId;
        }
    }
}
