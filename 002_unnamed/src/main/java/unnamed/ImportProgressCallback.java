/*
 * Reacts to import-progress updates for two import windows by toggling a progress bar and, once
 * loading ends, showing a result dialog. Mode 0 handles the app-groups import window with
 * GroupImportState values. Any other mode handles the ignored-list import window with
 * IgnoredImportState values. Both paths follow the same steps. target and context must be
 * instances of the window class for the chosen mode, or the casts throw.
 */
package unnamed;

import android.content.Context;
import android.widget.ProgressBar;

import com.lorsaza.gphone.acc.CacheCleaner.ClearCacheIgnoredImportWnd;
import com.lorsaza.gphone.acc.CacheCleaner.IgnoredImportState;
import com.lorsaza.gphone.acc.group.ui.AppGroupsImportWnd;
import com.lorsaza.gphone.acc.group.ui.GroupImportState;

public final class ImportProgressCallback implements Callback4 {
    public final byte mode;
    public final HostActivity target;
    /**
     * Used only for string lookups. It is cast to the same window class as target.
     */
    public final HostActivity context;

    public ImportProgressCallback(HostActivity window, HostActivity context, byte mode) {

        this.mode = mode;
        this.target = window;
        this.context = context;
    }

    @Override
    public final void onResult(Object result) {
        byte mode = this.mode;
        String errorMessage = "";
        HostActivity context = this.context;
        HostActivity target = this.target;

        switch (mode) {
            case 0:
                AppGroupsImportWnd window = (AppGroupsImportWnd) target;
                Context context2 = (AppGroupsImportWnd) context;
                GroupImportState progress = (GroupImportState) result;

                int i = AppGroupsImportWnd.INITIAL_INDEX;
                // A null progress value changes nothing.
                if (progress != null) {
                    boolean isLoading = progress.loading;
                    Lazy2 progressBar = window.progressBar;

                    // The bar is shown while loading (visibility 0) and hidden once loading ends
                    // (visibility 8).
                    if (isLoading) {
                        ((ProgressBar) progressBar.getValue()).setVisibility(0);
                    } else {
                        ((ProgressBar) progressBar.getValue()).setVisibility(8);
                        boolean hasError = progress.error != null;

                        if (hasError) {
                            // With an error present, the dialog goes through findOrCreate under
                            // the "import_done" tag with two fixed resource strings.
                            FragmentDialogs dialog = (FragmentDialogs) MessageDialogFragment.findOrCreate(window, context2.getString(2131886233), context2.getString(2131886115), new FragmentDialogs(), "import_done");
                        } else {
                            String title = context2.getString(2131886233);
                            // Without an error, the message comes from this call, or the empty
                            // string when it returns null.
                            String msg = CoroutineDelayer.getErrorMessage();
                            if (msg == null) {
                                msg = errorMessage;
                            }

                            FragmentDialogs.newInstance(window, title, msg);
                        }
                    }
                }
                break;
            default:
                // Same steps as mode 0, but on the ignored-list import window and its state type.
                ClearCacheIgnoredImportWnd window2 = (ClearCacheIgnoredImportWnd) target;
                Context context3 = (ClearCacheIgnoredImportWnd) context;
                IgnoredImportState progress2 = (IgnoredImportState) result;

                int i2 = ClearCacheIgnoredImportWnd.INITIAL_INDEX;
                if (progress2 != null) {
                    boolean isLoading2 = progress2.loading;
                    Lazy2 progressBar2 = window2.progressBar;

                    if (isLoading2) {
                        ((ProgressBar) progressBar2.getValue()).setVisibility(0);
                    } else {
                        ((ProgressBar) progressBar2.getValue()).setVisibility(8);
                        boolean hasError2 = progress2.error != null;

                        if (hasError2) {
                            FragmentDialogs dialog2 = (FragmentDialogs) MessageDialogFragment.findOrCreate(window2, context3.getString(2131886233), context3.getString(2131886115), new FragmentDialogs(), "import_done");
                        } else {
                            String title2 = context3.getString(2131886233);
                            String msg2 = CoroutineDelayer.getErrorMessage();
                            if (msg2 == null) {
                                msg2 = errorMessage;
                            }

                            FragmentDialogs.newInstance(window2, title2, msg2);
                        }
                    }
                }
                break;
        }
    }
}
