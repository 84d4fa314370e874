/*
 * Ties the enabled state of the captured config window's type spinner and filter field to a
 * switch: both follow isChecked on every change, so unchecking disables both.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import com.lorsaza.gphone.acc.widget.FindApps.WidgetFindAppsConfWnd;

public final class FindAppsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final WidgetFindAppsConfWnd this$0;

    public FindAppsToggleListener(WidgetFindAppsConfWnd widgetFindAppsConfWnd) {
        this.this$0 = widgetFindAppsConfWnd;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.this$0.getTypeSpinner().setEnabled(isChecked);
        this.this$0.getFilterEdit().setEnabled(isChecked);
    }
}
