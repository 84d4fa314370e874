/*
 * Confirmation dialog fragment with a message and neutral, cancel and optional ok buttons. show
 * packs the title, texts and a theme flag into arguments under class-prefixed keys, sets the host
 * as target, and adds the dialog once per tag. onCreate picks the window style and onCreateDialog
 * builds the view from those arguments. Cancellation goes to the target fragment if it implements
 * ConfirmListener, otherwise to the activity if it does.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ThemeEnforcement;

public final class ConfirmDialogFragment3 extends AbstractBase {
    /**
     * Argument keys built once in the static block; show writes them and onCreate and
     * onCreateDialog read them back, so both sides must use these same constants.
     */
    public static final String titleKey;
    public static final String messageKey;
    public static final String okKey;
    public static final String neutralKey;
    public static final String cancelKey;
    public static final String themeKey;

    /**
     * Implemented by the target fragment or the activity to receive outcomes; notifyCancel passes
     * the fragment tag, so one host can tell several dialogs apart.
     */
    public interface ConfirmListener {
        void onConfirmed(String str);

        void onNeutralClicked(String str);

        void onCancelled(String str);
    }

    static {
        String name = ConfirmDialogFragment3.class.getName();

        // Each key is the class name plus a suffix, for example the title key ends in ".t", so the
        // keys are specific to this class within the bundle.
        titleKey = TransportComponentFactory.concat(name, ".t");
        messageKey = TransportComponentFactory.concat(name, ".m");
        okKey = TransportComponentFactory.concat(name, ".ok");
        neutralKey = TransportComponentFactory.concat(name, ".neu");
        cancelKey = TransportComponentFactory.concat(name, ".cancel");
        themeKey = TransportComponentFactory.concat(name, ".theme");
    }

    /**
     * Returns true when a dialog with this tag already exists or the new one was shown. Returns
     * false when the host activity check fails or the companion's show does not succeed.
     */
    public static boolean show(RewardedAdFragment host, String tag, String title, String message, String okText, String neutralText, String cancelText, int theme) {
        ConfirmDialogFragment3 fragment = new ConfirmDialogFragment3();
        FragmentManager fragmentManager = host.getParentFragmentManager();
        // An existing fragment under the same tag means no second dialog is added, so repeated
        // calls don't stack dialogs.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            if (!BaseFragmentWnd.IsWndInvalid(host.getActivity())) {
                Bundle bundle = new Bundle();
                bundle.putString(titleKey, title);
                bundle.putString(messageKey, message);
                bundle.putString(okKey, okText);
                bundle.putString(neutralKey, neutralText);
                bundle.putString(cancelKey, cancelText);
                bundle.putInt(themeKey, theme);
                fragment.setArguments(bundle);
                if (host != null) {
                    // Request code 0 is used; setting the target lets notifyCancel reach the host
                    // fragment before the activity.
                    fragment.setTargetFragment(host, 0);
                }
                // Not cancelable, so back press and outside touches don't dismiss the dialog.
                fragment.setCancelable(false);
                if (AbstractBase.Companion.show(host, fragment, fragmentManager, tag)) {
                    return true;
                }
            }
        } else {
            return true;
        }
        return false;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        notifyCancel();
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Builds the dialog from the arguments: a custom layout holding the message and buttons,
        // wrapped in a Material or AppCompat builder depending on the context's theme.
        AlertDialog.Builder alertDialogBuilder;
        Context context = requireContext();
        BaseBundle bundle1 = getArguments();
        int themeResId = 0;
        // Missing arguments count as theme 0, which leaves themeResId at 0 and lets the builder
        // resolve its own theme.
        int themeArg = bundle1 != null ? bundle1.getInt(themeKey, 0) : 0;
        if (themeArg != 0) {
            Context context1 = requireContext();
            int[] attrs = ThemeAttrReader.attrBuffer;
            // Only whether the theme argument is non-zero matters here: it selects one of two
            // dialog styles by the Material 3 check, and the argument's own value is not passed
            // on.
            themeResId = ThemeEnforcement.isMaterial3Theme(context1) ? 2131952808 : 2131952771;
        }
        int[] attrs = ThemeAttrReader.attrBuffer;
        // Material 3 contexts get a MaterialAlertDialogBuilder and others an AppCompat builder,
        // both with the style chosen above.
        if (ThemeEnforcement.isMaterial3Theme(context)) {
            alertDialogBuilder = new MaterialAlertDialogBuilder(context, themeResId);
        } else {
            alertDialogBuilder = new AlertDialog.Builder(context, themeResId);
        }
        LayoutInflater layoutInflater2 = getLayoutInflater();
        Context context2 = requireContext();
        // requireArguments throws when no arguments were set, so this dialog must be created
        // through show or with an equivalent bundle.
        BaseBundle bundle2 = requireArguments();
        String message = bundle2.getString(messageKey);
        String okText = bundle2.getString(okKey);
        String neutralText = bundle2.getString(neutralKey);
        String cancelText = bundle2.getString(cancelKey);
        // The layout follows the same Material 3 check as the builder, so layout and builder stay
        // matched.
        int layoutId = ThemeEnforcement.isMaterial3Theme(context2) ? 2131493312 : 2131493297;
        View view = layoutInflater2.inflate(layoutId, null, false);
        // requireView throws NullPointerException if the inflated layout lacks this id; the same
        // holds for each button below.
        TextView textView = (TextView) ViewUtils.requireView(view, R.id.alert_message);
        textView.setText(message);
        Button neutralButton = (Button) ViewUtils.requireView(view, R.id.neutral);
        neutralButton.setText(neutralText);
        // Neutral and cancel buttons are shown even when their text is null.
        neutralButton.setVisibility(View.VISIBLE);
        neutralButton.setOnClickListener(new ConfirmClickListener(this));
        Button cancelButton = (Button) ViewUtils.requireView(view, R.id.negative);
        cancelButton.setText(cancelText);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        Button okButton = (Button) ViewUtils.requireView(view, R.id.ok);
        // A null ok text hides the ok button, so the dialog can offer only neutral and cancel.
        if (okText != null) {
            cancelButton.setVisibility(View.VISIBLE);
            okButton.setText(okText);
            okButton.setOnClickListener(new DialogClickListener(this));
        } else {
            okButton.setVisibility(View.GONE);
        }
        // The cancel text uses the theme's secondary text color; MaterialColors.getColor throws if
        // the attribute can't be resolved, naming this class in the message.
        cancelButton.setTextColor(MaterialColors.getColor(context2, android.R.attr.textColorSecondary, ConfirmDialogFragment3.class.getCanonicalName()));
        AlertDialog.Builder builder = alertDialogBuilder.setView(view);
        String title = requireArguments().getString(titleKey);
        // The title is set only when present, matching the STYLE_NO_TITLE choice made in onCreate.
        if (title != null) {
            builder.setTitle(title);
        }
        return builder.create();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Missing arguments make this throw here, before any dialog is built.
        String title = requireArguments().getString(titleKey);
        boolean hasTitle = title != null;
        int theme = 0;
        BaseBundle args = getArguments();
        if (args != null) {
            theme = args.getInt(themeKey, 0);
        }
        if (theme == 0) {
            Context context = requireContext();
            int[] attrs = ThemeAttrReader.attrBuffer;
            theme = ThemeEnforcement.isMaterial3Theme(context) ? 2131952511 : 2131952467;
        }
        // STYLE_NO_TITLE is used when no title was given. A zero theme
        // argument falls back to one of two defaults chosen by the context check.
        setStyle(!hasTitle ? STYLE_NO_TITLE : STYLE_NORMAL, theme);
    }

    /**
     * Tries the target fragment first. The activity is told only when that fragment
     * is not a ConfirmListener.
     */
    public final void notifyCancel() {
        String tag = getTag();
        Fragment callbackFragment = getTargetFragment();
        if (callbackFragment instanceof ConfirmListener) {
            ((ConfirmListener) callbackFragment).onCancelled(tag);
            return;
        }
        // requireActivity throws if the fragment is no longer attached when the cancel is
        // reported.
        FragmentActivity activity = requireActivity();
        if (activity instanceof ConfirmListener) {
            ((ConfirmListener) activity).onCancelled(tag);
        }
    }
}
