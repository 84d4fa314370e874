/*
 * Offers a dismissible notice about auto-clearing the call log. showIfNeeded decides whether to
 * show it, and onCreateDialog builds it with a positive and a negative button. When the positive
 * button is tapped, onClick tries to open a link in another app. Whether the notice appears again
 * depends on the config boolean read in showIfNeeded, whose key is also handed to showDialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class AutoClearCallLogDialog extends BaseDialogFragment implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = getActivity();
        // -1 is DialogInterface.BUTTON_POSITIVE, so only the positive button launches the intent.
        // getActivity returns null once the fragment is detached, so a late click does nothing.
        if (context != null && i == -1) {
            Uri uri = Uri.parse("");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                AlertBuilder.forContext(context).setMessageRes(R.string.no_app_to_open_url).setPositiveButtonRes(android.R.string.ok, null).show();
            }
        }
    }

    public AutoClearCallLogDialog() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Resets the inherited dismissed flag on every creation, including re-creation from a
        // saved bundle.
        this.dismissed = false;
    }

    public static void showIfNeeded(FragmentActivity activity) {
        // A true value under this key suppresses the dialog entirely.
        if (!ConstantsHolder4.DEFAULT_INSTANCE.getConfig("").getBoolean("NoAutoClearCallLogDlgFrg", false)) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            // Skips showing when a fragment with this tag is already attached, so repeated calls
            // create no duplicate, and when the activity window is no longer valid.
            if (supportFragmentManager.findFragmentByTag("") == null && !ActivityStateHelper.IsWndInvalid(activity)) {
                CompatUtils2.showDialogSafely(activity, new AutoClearCallLogDialog(), supportFragmentManager, "");
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        FragmentActivity activity = getActivity();
        String string = getString(R.string.annoying_dialog_got_it_button);
        DialogBuilder2 builder = AlertBuilder.forContext(activity).setPositiveButton(string, this).setNegativeButtonRes(R.string.annoying_dialog_dCallBack_button, null);
        // The message embeds the positive button's own label, so the text and the button always
        // match.
        showDialog(activity, "NoAutoClearCallLogDlgFrg", builder, getString(R.string.annoying_auto_clear_msg, string), bundle);
        return builder.create();
    }
}
