/*
 * Shows a confirm dialog fragment with an optional message and OK and Cancel buttons, built from
 * Bundle arguments that show() fills and onCreateDialog reads back. A concrete subclass supplies
 * extra content through createHolder, and onDestroyView removes and destroys those views. Clicks
 * and cancellation are reported to the host activity when it implements StringCallback2. OK calls
 * onMessage with the stored tag. The Cancel button and a back-or-outside cancel both call onError,
 * after recording in the arguments whether it was a cancel (true) or the Cancel button (false).
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public abstract class ConfirmDialogFragment3 extends FragmentBase implements View.OnClickListener {
    public static final String KEY_CANCEL;
    public static final String KEY_MESSAGE;
    public static final String KEY_OK;
    public static final String KEY_RESULT;
    public static final String KEY_SHOWN;
    public static final String KEY_TAG;
    public static final String KEY_TITLE;
    /**
     * Set by onCreateDialog from createHolder, and its view fields are cleared one by one in
     * onDestroyView.
     */
    public DialogViewHolder holder;
    /**
     * Set to true when onCreateDialog sees a null or empty message.
     */
    public boolean hasNoMessage;

    public abstract DialogViewHolder createHolder(FragmentActivity activity, ViewGroup viewGroup);

    static {
        // Each key is prefixed with the fully qualified class name and a dot so it is unlikely to
        // collide with other entries in the same Bundle; KEY_OK, for example, ends in ".ok".
        String str = ConfirmDialogFragment3.class.getName() + '.';
        KEY_TITLE = str + 't';
        KEY_MESSAGE = str + 'm';
        KEY_OK = str + "ok";
        KEY_CANCEL = str + "cancel";
        KEY_TAG = str + "tag";
        KEY_RESULT = str + "ub";
        KEY_SHOWN = str + "sd";
    }

    /**
     * Returns the fragment already registered under tag, so repeated calls show only one dialog.
     * Returns null when blBaseGgFrgWnd.IsWndInvalid reports the activity, or when the instance
     * can't be created. The instance is an EventHandler2, so that class must be a
     * ConfirmDialogFragment3 with a public no-arg constructor; otherwise newInstance or the cast
     * throws inside the try and null is returned.
     */
    public static ConfirmDialogFragment3 show(FragmentActivity activity, String tag, String title, String message, String okTitle, String cancelTitle) {
        ConfirmDialogFragment3 existObj = (ConfirmDialogFragment3) activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (existObj != null) {
            return existObj;
        }
        if (blBaseGgFrgWnd.IsWndInvalid(activity)) {
            return null;
        }
        ConfirmDialogFragment3 dlg;
        try {
            dlg = (ConfirmDialogFragment3) EventHandler2.class.newInstance();
        } catch (Exception e) {
            return null;
        }
        // Arguments are attached before the fragment is shown so onCreateDialog can read them;
        // title is stored, but onCreateDialog reads only message, ok and cancel.
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MESSAGE, message);
        args.putString(KEY_OK, okTitle);
        args.putString(KEY_CANCEL, cancelTitle);
        args.putString(KEY_TAG, tag);
        dlg.setArguments(args);
        FragmentManager fm = activity.getSupportFragmentManager();
        if (((ConfirmDialogFragment3) fm.findFragmentByTag(tag)) == null) {
            CalcLog.show(activity, dlg, fm, tag);
        }
        return dlg;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        notifyResult(true);
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity;
        int id = view.getId();
        // In both branches dismissSafely runs before the activity is notified; the tag is null
        // when the fragment has no arguments.
        if (id == R.id.ok) {
            dismissSafely();
            activity = getActivity();
            if (activity instanceof StringCallback2) {
                String tag = null;
                if (this.mArguments != null) {
                    tag = this.mArguments.getString(KEY_TAG);
                }
                ((StringCallback2) activity).onMessage(tag);
                return;
            }
            return;
        }
        if (id == R.id.cancel) {
            dismissSafely();
            notifyResult(false);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_SHOWN, false);
    }

    @Override
    public final void onDestroyView() {
        // Each view is removed from its container before it is destroyed, and any Throwable is
        // swallowed so one failing view does not stop the other view's cleanup or the nulling
        // below.
        DialogViewHolder dialogViewHolder = this.holder;
        if (dialogViewHolder != null) {
            ContentView contentView = dialogViewHolder.contentView;
            if (contentView != null) {
                try {
                    if (dialogViewHolder.container != null) {
                        dialogViewHolder.container.removeView(contentView);
                    }
                    dialogViewHolder.contentView.destroy();
                } catch (Throwable unused) {
                }
            }
            DestroyableView d = dialogViewHolder.destroyable;
            if (d != null) {
                try {
                    if (dialogViewHolder.container != null) {
                        dialogViewHolder.container.removeView(d);
                    }
                    dialogViewHolder.destroyable.Destroy();
                } catch (Throwable unused2) {
                }
            }
            // Drops the view references so the holder keeps none after the views are destroyed.
            dialogViewHolder.contentView = null;
            dialogViewHolder.destroyable = null;
            dialogViewHolder.container = null;
        }
        this.mCalled = true;
    }

    /**
     * bCancel is true from onCancel and false from the Cancel button; it is written under
     * KEY_RESULT before onError is called with the tag.
     */
    public final void notifyResult(boolean bCancel) {
        FragmentActivity activity = getActivity();
        if (activity instanceof StringCallback2) {
            String tag = null;
            if (this.mArguments != null) {
                tag = this.mArguments.getString(KEY_TAG);
            }
            Bundle bundle = this.mArguments == null ? new Bundle() : this.mArguments;
            bundle.putBoolean(KEY_RESULT, bCancel);
            ((StringCallback2) activity).onError(tag);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        ThemedAlertDialogBuilder b;
        Context context = getContext();
        // the same theme attribute selects the dialog style, the builder type and the layout
        int themeRes = 2131952839;
        boolean themeFlag = EncoderBase.getThemeBoolean(getContext().getTheme(), 2130969372, false);
        if (themeFlag) {
            themeRes = 2131952876;
        }
        if (EncoderBase.getThemeBoolean(context.getTheme(), 2130969372, false)) {
            b = new ObjectHolder3(context, themeRes);
        } else {
            b = new ThemedAlertDialogBuilder(context, themeRes);
        }
        // The inflater is created on first use and cached in mLayoutInflater.
        LayoutInflater inf = this.mLayoutInflater;
        if (inf == null) {
            LayoutInflater onGetLayoutInflater = onGetLayoutInflater(null);
            this.mLayoutInflater = onGetLayoutInflater;
            inf = onGetLayoutInflater;
        }
        Context context2 = getContext();
        // Requires arguments to be set, as show() does; without them the next line throws a
        // NullPointerException.
        Bundle args = getArguments();
        String msg = args.getString(KEY_MESSAGE);
        String sOk = args.getString(KEY_OK);
        String sCancel = args.getString(KEY_CANCEL);
        if (TextUtils.isEmpty(msg)) {
            this.hasNoMessage = true;
        }
        // The theme flag picks one of two layouts, and each must supply the msg, ok, cancel and
        // holder views looked up below.
        View v = inf.inflate(EncoderBase.getThemeBoolean(context2.getTheme(), 2130969372, false) ? 2131493312 : 2131493295, (ViewGroup) null, false);
        TextView tv = (TextView) ViewCompatUtils.requireViewById(v, R.id.msg);
        if (TextUtils.isEmpty(msg)) {
            // 8 is View.GONE and 0 is View.VISIBLE; an empty message hides the text view so it
            // takes no space.
            tv.setVisibility(8);
        } else {
            tv.setText(msg);
        }
        Button btn = (Button) ViewCompatUtils.requireViewById(v, R.id.ok);
        // A button appears only when its label is non-null; an empty label still shows a blank
        // button with its click wired.
        if (sOk != null) {
            btn.setText(sOk);
            btn.setOnClickListener(this);
            btn.setVisibility(0);
        } else {
            btn.setVisibility(8);
        }
        Button btn2 = (Button) ViewCompatUtils.requireViewById(v, R.id.cancel);
        if (sCancel != null) {
            btn2.setText(sCancel);
            btn2.setOnClickListener(this);
            btn2.setVisibility(0);
        } else {
            btn2.setVisibility(8);
        }
        ViewGroup container = (ViewGroup) ViewCompatUtils.requireViewById(v, R.id.holder);
        // The subclass builds its content into the holder container, and the listener wraps this
        // fragment.
        this.holder = createHolder(getActivity(), container);
        this.holder.listener = new ObjectWrapper(this);
        return b.setView(v).buildDialog();
    }

    @Override
    public final void onStart() {
        try {
            this.mCalled = true;
        } catch (Throwable unused) {
        }
        // Without a view or a dialog there is no window to size.
        if (this.mView == null || this.mDialog == null) {
            return;
        }
        Window window = this.mDialog.getWindow();
        if (window != null) {
            // -2 is WRAP_CONTENT for width and height, so the window sizes to the dialog's
            // content.
            window.setLayout(-2, -2);
            window.setAttributes(window.getAttributes());
        }
    }
}
