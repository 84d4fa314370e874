package unnamed;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.lorsaza.gphone.acc.widget.group.WidgetGroupConfWnd;

public final class SpinnerAdapterProvider implements Supplier {
    public final WidgetGroupConfWnd wnd;

    public SpinnerAdapterProvider(WidgetGroupConfWnd wnd) {
        this.wnd = wnd;
    }

    /**
     * Unwraps wnd.spinnerHolder through ValueHolder on each call. Throws ClassCastException if the
     * adapter is not an ArrayAdapter.
     */
    @Override
    public final Object invoke() {
        return (ArrayAdapter) ((Spinner) ((ValueHolder) wnd.spinnerHolder).getValue()).getAdapter();
    }
}
