package unnamed;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.group.ui.AppGroupsImportWnd;

import kotlin.Lazy;

/**
 * Shows the progress bar while an app-group import runs and a result dialog when it ends.
 */
public final class ImportStatusObserver implements Observer {
    public final AppGroupsImportWnd owner;
    public final AppGroupsImportWnd contextWnd;

    public ImportStatusObserver(AppGroupsImportWnd owner, AppGroupsImportWnd contextWnd) {
        this.owner = owner;
        this.contextWnd = contextWnd;
    }

    @Override
    public final void onChanged(Object value) {
        AppGroupsImportWnd wnd = this.owner;
        AppGroupsImportWnd.ImportViewModel.ImportStatus importStatus = (AppGroupsImportWnd.ImportViewModel.ImportStatus) value;
        // A null status changes nothing.
        if (importStatus == null) {
            return;
        }
        ProgressBar progress = (ProgressBar) ((Lazy) wnd.progressView).getValue();
        if (importStatus.importing) {
            progress.setVisibility(android.view.View.VISIBLE);
            return;
        }
        progress.setVisibility(android.view.View.GONE);
        Context ctx = this.contextWnd;
        // A finished import with a folder asks to restart ("import_done"); otherwise the
        // collected log is shown as the error.
        if (importStatus.lastImportedDir != null) {
            ConfirmDialogFragment4.showIfAbsent(wnd, ctx.getString(R.string.import_title), ctx.getString(R.string.import_done_message), new ConfirmDialogFragment4(), "import_done");
        } else {
            String logText = LogHelper.getLogText();
            ConfirmDialogFragment4.show(wnd, ctx.getString(R.string.import_title), logText == null ? "" : logText);
        }
    }
}
