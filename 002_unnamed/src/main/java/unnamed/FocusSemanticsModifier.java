/*
 * Fills a semantics values object from the host Android view. The view is marked focusable only
 * when the current config enables focus and the view has something focusable. When any descendant
 * currently holds focus, its rectangle relative to the host is recorded too.
 */
package unnamed;

import android.view.View;

public final class FocusSemanticsModifier extends BaseEvent implements PointerHandler2 {

    public final void handleEvent(StatefulValues values) {
        View view = Collector2.getHostView(this);
        AndroidComposeViewConfig config = currentConfig;
        boolean focusable = config.focusEnabled && Collector2.getHostView(this).hasFocusable();
        values.setFocusable(focusable);
        View focusedChild = view.findFocus();
        if (focusedChild != null) {
            values.setFocusedRect(FocusUtils.getRelativeFocusedRect(focusedChild, view));
        }
    }
}
