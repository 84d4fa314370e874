package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsaza.gphone.acc.widget.circle.WidgetCircleConfWnd;

/**
 * Inner-text field of the circle widget settings: each edit is stored as the config's inner text
 * and the preview is redrawn.
 */
public final class InnerTextWatcher implements TextWatcher {
    public final WidgetCircleConfWnd confWnd;

    public InnerTextWatcher(WidgetCircleConfWnd wnd) {
        confWnd = wnd;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        confWnd.widgetConfig.innerText = s.toString();
        confWnd.refreshPreview();
    }
}
