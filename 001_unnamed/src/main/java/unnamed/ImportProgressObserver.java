/*
 * Reacts to each import status update by showing or hiding a progress bar, and shows a dialog once
 * importing stops. The progress bar is reached through a kotlin Lazy kept in the owner's
 * summaryView field. When an import ends, a known last imported directory gives a dialog with two
 * fixed strings. Otherwise the dialog shows the text gathered in LogHelper's buffer.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.lorsaza.gphone.acc.CacheCleaner.ClearCacheIgnoredImportWnd;
import kotlin.Unit;

public final class ImportProgressObserver implements Observer {
    public final ClearCacheIgnoredImportWnd owner;
    public final ClearCacheIgnoredImportWnd contextWnd;

    public ImportProgressObserver(ClearCacheIgnoredImportWnd owner, ClearCacheIgnoredImportWnd contextWnd) {
        this.owner = owner;
        this.contextWnd = contextWnd;
    }

    @Override
    public final void onChanged(Object value) {
        ClearCacheIgnoredImportWnd clearCacheIgnoredImportWnd = this.owner;
        Object progressBarLazy = clearCacheIgnoredImportWnd.summaryView;
        ClearCacheIgnoredImportWnd.IgnoredViewModel.ImportStatus importStatus = (ClearCacheIgnoredImportWnd.IgnoredViewModel.ImportStatus) value;
        int initialIndex = ClearCacheIgnoredImportWnd.INITIAL_INDEX;
        // A null status changes nothing, so the progress bar keeps whatever visibility it had.
        if (importStatus != null) {
            if (importStatus.importing) {
                ((ProgressBar) ((kotlin.Lazy) progressBarLazy).getValue()).setVisibility(View.VISIBLE);
                Unit unit = Unit.INSTANCE;
            } else {
                ((ProgressBar) ((kotlin.Lazy) progressBarLazy).getValue()).setVisibility(View.GONE);
                DrawerItem file = importStatus.lastImportedDir;
                Context context = this.contextWnd;
                // A non-null lastImportedDir counts as success; a null one means the failure text
                // stored by LogHelper is shown instead.
                if (file != null) {
                    ConfirmDialogFragment4.showIfAbsent(clearCacheIgnoredImportWnd, context.getString(2131886228), context.getString(2131886112), new ConfirmDialogFragment4(), "import_done");
                } else {
                    String title = context.getString(2131886228);
                    String logText = LogHelper.getLogText();
                    // getLogText returns null when the buffer is empty, so the dialog gets an
                    // empty message rather than null.
                    if (logText == null) {
                        logText = "";
                    }
                    ConfirmDialogFragment4.show(clearCacheIgnoredImportWnd, title, logText);
                }
            }
        }
    }
}
