/*
 * Gets the current window layout for an application from the window extensions component and
 * converts it with WindowLayoutMapper.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

public final class WindowLayoutAdapter extends WindowLayoutComponentWrapper {
    public WindowLayoutAdapter(WindowLayoutComponent windowLayoutComponent, AccessibilityProvider accessibilityProvider) {
        super(windowLayoutComponent, accessibilityProvider);
    }

    @Override
    public final WindowLayout getWindowLayout(BaseApplication baseApplication) {
        // Current info is read on every call; nothing is kept between calls.
        return WindowLayoutMapper.toWindowLayout(baseApplication, this.component.getCurrentWindowLayoutInfo(baseApplication));
    }
}
