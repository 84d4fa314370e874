/*
 * Click handler for the setup window's finish control. It looks up the current step fragment, and
 * when that step is idle and the view model cannot advance further, it disables the button and
 * closes the window with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorsaza.gphone.acc.setup.AppSetupWnd;
import com.lorsaza.gphone.acc.setup.BaseSetupStepFragment;

public final class SetupFinishClickListener implements View.OnClickListener {
    public final AppSetupWnd setupWindow;

    public SetupFinishClickListener(AppSetupWnd setupWindow) {
        this.setupWindow = setupWindow;
    }

    @Override
    public final void onClick(View view) {
        int resultDefault = AppSetupWnd.RESULT_DEFAULT;
        AppSetupWnd wnd = setupWindow;
        Fragment fragment = wnd.getSupportFragmentManager().findFragmentById(2131296595);
        BaseSetupStepFragment helperFragment = null;
        if (fragment instanceof BaseSetupStepFragment) {
            helperFragment = (BaseSetupStepFragment) fragment;
        }
        if (helperFragment != null) {
            // A busy step, or a missing fragment or one of another type, makes the click do
            // nothing.
            if (!helperFragment.isBusy()) {
                // When advanceState returns true, the window stays open; only false leads to
                // finishing.
                if (!((AppSetupWnd.AppSetupViewModel) wnd.viewModel.getValue()).advanceState()) {
                    // Disabling the view first keeps another tap from reaching this path while the
                    // window closes.
                    view.setEnabled(false);
                    wnd.setResult(Activity.RESULT_OK);
                    wnd.finish();
                    return;
                }
            }
        }
        return;
    }
}
