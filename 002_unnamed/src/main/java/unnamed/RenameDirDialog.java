/*
 * Builds the rename-directory dialog: it inflates a layout with one text field, prefills the field
 * from the fragment arguments, and arranges for the soft keyboard to show. The dialog gets Cancel
 * and OK buttons, and OK clicks go to a DialogClickListener holding this fragment. The host
 * activity must be a MySelectDirWnd, or the cast throws.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.lorsaza.gphone.acc.group.ui.MySelectDirWnd;

public class RenameDirDialog extends BaseDialogFragment {
    public static final int DEFAULT_MODE = 0;
    /**
     * Assigned in onCreateDialog and null before it runs, so code reading it, such as the OK
     * handler, depends on the dialog having been created.
     */
    public EditText input;

    public RenameDirDialog() {
        super();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A missing entry yields null, which setText turns into an empty field.
        var text = arguments.getString("");

        MySelectDirWnd activity = (MySelectDirWnd) getActivity();
        LayoutInflater inflater = activity.getLayoutInflater();
        // The layout is inflated with a null parent because setView makes it the dialog content,
        // which is why the lint warning is suppressed.
        @SuppressLint("InflateParams") final View vg = inflater.inflate(R.layout.rename_dir_dlg_view, null, false);

        EditText edittext = (EditText) CompatUtils.requireViewById(vg, R.id.rename_dir_edit);
        input = edittext;

        edittext.setText(text);

        // Show the soft keyboard once the field has focus, or wait until the field is attached.
        View focusView = input;
        if (focusView.isAttachedToWindow()) {
            if (focusView.requestFocus()) {
                Window activityWindow = activity.getWindow();
                KeyboardViewHolder keyboardView = new KeyboardViewHolder(focusView);
                // The controller is chosen by SDK level: 35 and up, 30 to 34, 26 to 29, or older.
                // For example, SDK 31 uses InsetsControllerApi30. showKeyboard runs only after
                // requestFocus succeeds.
                int sdk = Build.VERSION.SDK_INT;
                (sdk >= 35 ? new InsetsControllerApi35(activityWindow, keyboardView)
                        : sdk >= 30 ? new InsetsControllerApi30(activityWindow, keyboardView)
                        : sdk >= 26 ? new InsetsControllerApi26(activityWindow, keyboardView)
                        : new InsetsControllerLegacy(activityWindow, keyboardView))
                        .showKeyboard();
            }
        } else {
            focusView.addOnAttachStateChangeListener(new AttachStateListener(focusView, focusView, activity, (byte) 1));
        }

        // Cancel gets no listener. OK routes clicks to DialogClickListener with this fragment and
        // mode 4, and input holds the field it can read.
        Dialog dlg = AlertBuilder.newBuilder(activity).setTitle(R.string.renamedir_title).setView(vg).setNegativeButton(android.R.string.cancel, null).setPositiveButton(android.R.string.ok, new DialogClickListener(this, (byte) 4)).create();

        Window window = dlg.getWindow();
        // Dialog.getWindow may return null, hence the check. SOFT_INPUT_STATE_ALWAYS_VISIBLE asks
        // the platform to show the keyboard when the dialog window gains focus.
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        return dlg;
    }
}
