/*
 * Reads the "appWidgetId" int extra from the config window's intent on each call, returning 0 when
 * it is absent.
 */
package unnamed;

import com.lorsaza.gphone.acc.widget.group.WidgetGroupConfWnd;

public final class AppWidgetIdSupplier implements Supplier {
    public final WidgetGroupConfWnd configWindow;

    public AppWidgetIdSupplier(WidgetGroupConfWnd configWindow) {
        this.configWindow = configWindow;
    }

    @Override
    public final Object invoke() {
        return this.configWindow.getIntent().getIntExtra("appWidgetId", 0);
    }
}
