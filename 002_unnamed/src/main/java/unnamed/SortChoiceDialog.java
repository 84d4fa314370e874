/*
 * Dialog fragment that shows the sort names as a single-choice list under the sort-by title and
 * hands the choice to a SortDialogListener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lorsaza.gphone.acc.pref.PrefsWnd;

public final class SortChoiceDialog extends DialogFragmentBase {
    public static final int DEFAULT_CHOICE = 0;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        String pkg = PrefsWnd.TAG;
        // The pre-checked row is the index returned by AppFlags.INSTANCE.getLaunchCount(), not
        // DEFAULT_CHOICE.
        return AlertBuilder.getBuilder(context).setTitleRes(R.string.sort_apps_by)
                .setSingleChoiceItemsArray((CharSequence[]) CleanerSettings.getSortNames(context),
                        AppFlags.INSTANCE.getLaunchCount(), new SortDialogListener()).create();
    }
}
