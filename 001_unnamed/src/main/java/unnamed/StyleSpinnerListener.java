package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lorsaza.gphone.acc.widget.circle.WidgetCircleConfWnd;

/**
 * Inner-text style spinner of the circle widget settings. The spinner lists the styles in another
 * order than their stored values: positions 1, 3, 4, 5, 2 store 1, 2, 3, 4, 5 and position 0 stores
 * 0 (the reverse of the mapping the window selects the spinner with). The preview is redrawn.
 */
public final class StyleSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final WidgetCircleConfWnd confWnd;

    public StyleSpinnerListener(WidgetCircleConfWnd wnd) {
        confWnd = wnd;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int textAlign;
        switch (position) {
            case 1:
                textAlign = 1;
                break;
            case 2:
                textAlign = 5;
                break;
            case 3:
                textAlign = 2;
                break;
            case 4:
                textAlign = 3;
                break;
            case 5:
                textAlign = 4;
                break;
            default:
                textAlign = 0;
                break;
        }
        confWnd.widgetConfig.textAlign = textAlign;
        confWnd.refreshPreview();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
