/*
 * Passes a window layout component and an accessibility provider straight to
 * ExtensionWindowLayoutBackend, adding no behaviour of its own.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

public class WindowLayoutComponentWrapper extends ExtensionWindowLayoutBackend {
    public WindowLayoutComponentWrapper(WindowLayoutComponent windowLayoutComponent, AccessibilityProvider accessibilityProvider) {
        super(windowLayoutComponent, accessibilityProvider);
    }
}
