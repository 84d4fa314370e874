/*
 * Shows a confirm dialog with a single OK button and reports the outcome under the string 籯. OK
 * sends result 1 and calls onConfirmed; cancelling sends -1 and calls onCancelled. In both cases
 * the fragment from 鐰(true) is told if it is a Listener, otherwise the activity from خ(), so only
 * one of them is notified.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.internal.ThemeEnforcement;

public class ConfirmDialogFragment extends ConfirmDialogFragment4 {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Only a FragmentActivity can host the dialog; for any other activity this returns without
     * showing anything.
     */
    public static void show(Activity activity, String str, String str2) {
        if (activity instanceof FragmentActivity) {
            ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) ConfirmDialogFragment4.showIfAbsent((FragmentActivity) activity, str, str2, new ConfirmDialogFragment(), ConfirmDialogFragment.class.getName());
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        String str = this.籯;
        // The -1 result goes out before the listener lookup, so it is sent even when neither the
        // fragment nor the activity is a Listener.
        ConfirmDialogFragment4.sendResult(this, str, -1);
        Fragment fragment = 鐰(true);
        if (fragment instanceof Listener) {
            ((Listener) fragment).onCancelled(str);
            return;
        }
        FragmentActivity fragmentActivity = this.خ();
        if (fragmentActivity instanceof Listener) {
            ((Listener) fragmentActivity).onCancelled(str);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Title and message are read from خ under ConfirmDialogFragment4's keys; a null title
        // skips the 蠾 call below.
        CharSequence charSequence = this.خ.getCharSequence(ConfirmDialogFragment4.TITLE_KEY);
        CharSequence charSequence2 = this.خ.getCharSequence(ConfirmDialogFragment4.MESSAGE_KEY);
        AlertDialog.Builder builder = AlertDialogBuilder.newBuilder(襼());
        builder.鼛(charSequence2).轤(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.this;
                String str2 = confirmDialogFragment.籯;
                int defaultValue = ConfirmDialogFragment.DEFAULT_VALUE;
                ConfirmDialogFragment4.sendResult(confirmDialogFragment, str2, 1);
                Fragment fragment = confirmDialogFragment.鐰(true);
                if (fragment instanceof Listener) {
                    ((Listener) fragment).onConfirmed(str2);
                    return;
                }
                FragmentActivity fragmentActivity = confirmDialogFragment.خ();
                if (fragmentActivity instanceof Listener) {
                    ((Listener) fragmentActivity).onConfirmed(str2);
                }
            }
        });
        if (charSequence != null) {
            builder.蠾(charSequence);
        }
        return builder.鬤();
    }

    @Override
    public final void 戇(Bundle bundle) {
        Context context = 襼();
        int[] themeAttrs = ThemeStyleables.ATTRS;
        // Picks one of two style resources depending on ThemeEnforcement.鼛(context), and passes it
        // with the bundle to onCreateWithTheme.
        onCreateWithTheme(ThemeEnforcement.鼛(context) ? 2131952511 : 2131952467, bundle);
    }
}
