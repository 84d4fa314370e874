package unnamed;

import android.app.Activity;
import android.view.View;

import com.lorsaza.gphone.acc.setup.AppSetupWnd;

/**
 * The setup window's secondary button: leaves the current step for the next one, and closes the
 * window after the last.
 */
public final class SetupSkipClickListener implements View.OnClickListener {
    public final AppSetupWnd setupWindow;

    public SetupSkipClickListener(AppSetupWnd setupWindow) {
        this.setupWindow = setupWindow;
    }

    @Override
    public final void onClick(View view) {
        AppSetupWnd wnd = setupWindow;
        if (!((AppSetupWnd.AppSetupViewModel) wnd.viewModel.getValue()).advanceState()) {
            wnd.setResult(Activity.RESULT_OK);
            wnd.finish();
        }
    }
}
