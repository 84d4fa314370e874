package unnamed;

import com.lorsaza.gphone.acc.R;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * Shared "Don't ask again" dialog logic.
 * Subclasses call {@link #showDontAskAgain} to set the dialog message, with a
 * "don't show again" checkbox once the dialog has been shown often enough.
 */
public abstract class DontAskAgainDialogBase extends BaseDialogFragment {

    /**
     * Counts how often the dialog is shown (when not restored from saved state).
     * Once the count exceeds the threshold, sets a custom view with a checkbox
     * and the message; otherwise sets the plain message on the builder.
     */
    public final void showDontAskAgain(Context ctx, String prefPrefix,
                                    AlertDialog.Builder builder, String message,
                                    Bundle savedInstanceState) {
        // Counts only fresh shows; a dialog recreated from saved state, e.g. after a configuration
        // change, must not add to the count again.
        if (savedInstanceState == null) {
            CacheRegistry cacheMgr = CacheRegistry.Holder.INSTANCE;
            PrefsStore pref = cacheMgr.getStore("DontAskAgainDlgs");
            int viewCnt = pref.getInt(0, prefPrefix.concat("_c"));
            // Stops at Integer.MAX_VALUE so the count never wraps negative.
            int newCnt = viewCnt != Integer.MAX_VALUE ? viewCnt + 1 : viewCnt;
            PrefsStore.Editor editor = pref.new Editor();
            editor.putInt(newCnt, prefPrefix.concat("_c"));
            editor.apply(true);
        }

        View customView = null;
        CacheRegistry cacheMgr = CacheRegistry.Holder.INSTANCE;
        PrefsStore pref = cacheMgr.getStore("DontAskAgainDlgs");
        // Read back from the store so restored dialogs, which skip the increment, still decide
        // from the stored count.
        int viewCnt = pref.getInt(0, prefPrefix.concat("_c"));
        // E.g. with scrollHintMode at 2, counts 1 and 2 show the plain message and the checkbox
        // first appears on the third show.
        if (viewCnt > scrollHintMode) {
            customView = LayoutInflater.from(ctx).inflate(2131493302, null);
            CheckBox cb = (CheckBox) ViewUtils.requireView(customView, R.id.read_last);
            cb.setText(2131886159);
            cb.setOnCheckedChangeListener(new CheckedChangeSaver(ctx, prefPrefix));
        }

        this.rootView = customView;
        if (customView != null) {
            // In this branch the message goes into the custom view's own TextView, not onto the
            // builder.
            TextView tv = (TextView) ViewUtils.requireView(customView, android.R.id.message);
            tv.setText(message);
            builder.setMessage(null).setView(this.rootView);
        } else {
            builder.setMessage(message);
        }
    }
}
