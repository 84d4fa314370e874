/*
 * Dialog that lets the user pick a permission mode from a radio group, with an optional
 * don't-ask-again checkbox. Companion.show stores the title variant, mode and checkbox flag in the
 * fragment arguments under the keys sf, md and daa. onCreateDialog reads them back and builds the
 * alert. updateViews checks the radio button that matches the mode and shows either the checkbox
 * or the ask-every-time button. The OK click and radio changes are handled by separate listener
 * classes that receive this dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import kotlin.Pair;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class PermissionModeDialog extends AbstractLoader {
    /**
     * Property references at index 0 (radio group), 1 (ask-every-time button) and 2 (checkbox),
     * passed as keys when the lazy view fields below are read.
     */
    public static final KProperty<Object>[] viewDelegates = new KProperty[]{new PropertyReference1Impl(PermissionModeDialog.class, "m_rgModeGroup", "getM_rgModeGroup()Landroid/widget/RadioGroup;", 0), new PropertyReference1Impl(PermissionModeDialog.class, "m_rbAskEveryTime", "getM_rbAskEveryTime()Landroid/widget/RadioButton;", 0), new PropertyReference1Impl(PermissionModeDialog.class, "m_cbDontAskAgain", "getM_cbDontAskAgain()Landroid/widget/CheckBox;", 0)};
    /**
     * These keep their defaults of false, 0 and 0 when the dialog has no arguments.
     */
    public boolean hasCheckbox;
    public int mode;
    public int titleVariant;
    public final ViewLazyProperty modeGroup = ShareTargets.bufferedFlow(2131297461);
    public final ViewLazyProperty askEveryTimeButton = ShareTargets.bufferedFlow(2131297459);
    public final ViewLazyProperty dontAskAgainCheckBox = ShareTargets.bufferedFlow(2131296649);
    public static final Companion Companion = new Companion();
    public static final String TAG = PermissionModeDialog.class.getName();

    public interface OnModeChangeListener {
        void onModeChanged(int mode, boolean hasDontAskAgain);

        void onModeSelected(int mode);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Bundle extra = getArguments();
        // The keys must match those written by Companion.show; a missing key falls back to 0 or
        // false.
        if (extra != null) {
            this.titleVariant = extra.getInt("sf", 0);
            this.mode = extra.getInt("md", 0);
            this.hasCheckbox = extra.getBoolean("daa", false);
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(2131492951, null, false);
        AlertDialogBuilder builder = AlertDialogBuilder.create(context);
        int titleResId = 2131886244;
        // Any nonzero title variant selects the alternate title.
        if (this.titleVariant != 0) {
            titleResId = 2131886848;
        }
        // Only OK gets a handler; cancel is given none.
        return builder.setTitle(titleResId).setView(contentView).setPositiveButton(android.R.string.ok, new ModeConfirmClickListener(this)).setNegativeButton(android.R.string.cancel, null).create();
    }

    @Override
    public final void updateViews() {
        // Mode 0 and any unknown mode keep this default button, and mode 1 selects another one.
        // Mode 2 selects the ask-every-time button only when the checkbox is hidden; otherwise it
        // also keeps the default.
        int selectedRadioId = 2131297460;
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                if (mode == 2 && !this.hasCheckbox) {
                    selectedRadioId = 2131297459;
                }
            } else {
                selectedRadioId = 2131297462;
            }
        }
        ((RadioGroup) this.modeGroup.getValue(this, viewDelegates[0])).check(selectedRadioId);
        ((RadioGroup) this.modeGroup.getValue(this, viewDelegates[0])).setOnCheckedChangeListener(new ModeCheckedChangeListener(this));
        ((CheckBox) this.dontAskAgainCheckBox.getValue(this, viewDelegates[2])).setVisibility(this.hasCheckbox ? View.VISIBLE : View.GONE);
        ((RadioButton) this.askEveryTimeButton.getValue(this, viewDelegates[1])).setVisibility(this.hasCheckbox ? View.GONE : View.VISIBLE);
    }

    public static final class Companion {
        public static boolean show(FragmentActivity activity, int titleVariant, int mode, boolean hasDontAskAgain) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // An existing dialog under the same tag is left alone and reported as shown, so
            // repeated calls do not stack dialogs.
            if (fragmentManager.findFragmentByTag(PermissionModeDialog.TAG) != null) {
                return true;
            }
            PermissionModeDialog dialog = new PermissionModeDialog();
            dialog.setArguments(BundleKt.bundleOf(new Pair("sf", Integer.valueOf(titleVariant)), new Pair("md", Integer.valueOf(mode)), new Pair("daa", Boolean.valueOf(hasDontAskAgain))));
            return AbstractBase.Companion.show(activity, dialog, fragmentManager, PermissionModeDialog.TAG);
        }
    }
}
