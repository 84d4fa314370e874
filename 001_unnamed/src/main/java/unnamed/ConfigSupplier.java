package unnamed;

import com.lorsaza.gphone.acc.widget.group.WidgetGroupConfWnd;
import com.lorsaza.gphone.acc.widget.group.WidgetSettings;

/**
 * Lazily loads what a config window edits. Kind 0, the only kind: the saved settings of the group
 * widget whose id the group widget config window was opened with.
 */
public final class ConfigSupplier implements Supplier {
    public final int kind;
    public final WidgetGroupConfWnd window;

    public ConfigSupplier(int kind, WidgetGroupConfWnd window) {
        this.kind = kind;
        this.window = window;
    }

    @Override
    public final Object invoke() {
        return WidgetSettings.WidgetSettingsStores.load(window, window.getAppWidgetId());
    }
}
