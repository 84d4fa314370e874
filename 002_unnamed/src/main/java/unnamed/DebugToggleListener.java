/*
 * Switch listener that turns a feature on or off through AutoAccessSrvc.setSfmEnabled. Turning it
 * on is refused while settings require a check that is not yet done. In that case the listener
 * starts the fragment's loader if it can, or shows SetupPrompt, and then unchecks the switch, so
 * false is passed on.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lorsaza.gphone.acc.acs.AutoAccessSrvc;
import com.lorsaza.gphone.acc.dash.DashboardWnd;

public final class DebugToggleListener implements CompoundButton.OnCheckedChangeListener
{
    public final ClearCacheWnd fragment;
    public final AppSettings settings;

    public DebugToggleListener(ClearCacheWnd fragment, AppSettings settings)
    {
        this.fragment = fragment;
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        boolean enabled = isChecked;
        ClearCacheWnd fragment = this.fragment;

        if (enabled)
        {
            AppSettings settings = this.settings;
            if (settings.checkRequired.get() && !settings.checkDone.get())
            {
                FragmentActivityBase loader = fragment.turboLoader;
                boolean resetPassword = false;
                boolean showError = false;

                if (loader != null)
                {
                    // A loader with active work is left alone; neither flag is set, so the switch
                    // stays on and true is passed on.
                    if (loader.activeCount > 0)
                    {
                        showError = false;
                    }
                    else if (loader.canStart())
                    {
                        loader.start();
                        showError = true;
                    }
                    else
                    {
                        // A loader that cannot start falls through to the prompt, just like a
                        // missing loader.
                        resetPassword = true;
                        showError = true;
                    }
                }
                else
                {
                    // Without a loader the prompt is shown, and the block below still unchecks the
                    // switch.
                    resetPassword = true;
                }

                if (resetPassword)
                {
                    int blockedCode = DashboardWnd.REQUEST_NONE;
                    SetupPrompt.show(fragment);
                    showError = true;
                }

                // The switch is turned back off until the check has passed
                if (showError)
                {
                    buttonView.setChecked(false);
                    enabled = false;
                }
            }
        }

        // Runs for every change, with enabled false whenever the switch was unchecked above.
        AutoAccessSrvc.setSfmEnabled(fragment, enabled);
    }
}
