/*
 * Spinner listener for the circle-widget config window. On each selection it reloads the storage
 * labels, stores the id at the selected position as the storage type and refreshes the preview.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lorsaza.gphone.acc.widget.circle.WidgetCircleConfWnd;

public final class WidgetCircleItemListener implements AdapterView.OnItemSelectedListener {
    public final WidgetCircleConfWnd confWnd;

    public WidgetCircleItemListener(WidgetCircleConfWnd wnd) {
        confWnd = wnd;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 0) {
            final CircleWidgetConfig cfg = confWnd.widgetConfig;
            cfg.loadStorageLabels(confWnd);
            // A position past the end of storageLabelIds yields -1; for example, position 2 with
            // two ids.
            cfg.storageType = position >= 0 && (position < cfg.storageLabelIds.length) ? cfg.storageLabelIds[position] : -1;
            confWnd.refreshPreview();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
