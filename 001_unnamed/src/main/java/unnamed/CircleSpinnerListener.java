package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lorsaza.gphone.acc.widget.circle.WidgetCircleConfWnd;

/**
 * Display-mode spinner of the circle widget settings: the chosen position (available, used, free)
 * becomes the config's display mode and the preview is redrawn.
 */
public final class CircleSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final WidgetCircleConfWnd confWnd;

    public CircleSpinnerListener(WidgetCircleConfWnd wnd) {
        confWnd = wnd;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        confWnd.widgetConfig.displayMode = position;
        confWnd.refreshPreview();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
