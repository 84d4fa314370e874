/*
 * Shows a dialog with a progress bar and message text in an inflated custom view. Until onCreate
 * inflates the layout, the view fields are null, so values set earlier are kept in fields and
 * onCreate applies them once the views exist. show skips display when the context unwraps to an
 * activity that WindowValidity reports invalid, and it ignores any exception from the base show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.text.NumberFormat;

public final class ProgressDialog3 extends ButtonDialog {
    public int mProgress;
    public ProgressBar mProgressBar;
    public String mProgressMsg;
    /**
     * Pending indeterminate flag, applied to the bar in onCreate.
     */
    public boolean mProgressVal;
    public TextView mProgressView;
    public int mSecondaryProgress;

    public ProgressDialog3(Context context) {
        super(context, 0);
        NumberFormat.getPercentInstance().setMaximumFractionDigits(0);
    }

    /**
     * Builds, titles and shows the dialog in one call; z sets cancelability and any cancel
     * listener is cleared. Right after construction the bar is still null, so the else branches
     * store the message and the indeterminate flag for onCreate to apply.
     */
    public static ProgressDialog3 showProgress(Context context, String str, String str2, boolean z) {
        ProgressDialog3 progressDialog3 = new ProgressDialog3(context);
        progressDialog3.setTitle(str);
        if (progressDialog3.mProgressBar != null) {
            progressDialog3.mProgressView.setText(str2);
        } else {
            progressDialog3.mProgressMsg = str2;
        }
        ProgressBar progressBar = progressDialog3.mProgressBar;
        if (progressBar != null) {
            progressBar.setIndeterminate(true);
        } else {
            progressDialog3.mProgressVal = true;
        }
        progressDialog3.setCancelable(z);
        progressDialog3.setOnCancelListener(null);
        progressDialog3.show();
        return progressDialog3;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // A boolean theme attribute, defaulting to false when the theme lacks it, picks which of
        // two layouts to inflate.
        boolean themeBoolean = EncoderBase.getThemeBoolean(getContext().getTheme(), 2130969372, false);
        View inflate = LayoutInflater.from(getContext()).inflate(themeBoolean ? 2131493321 : 2131493329, null);
        this.mProgressBar = (ProgressBar) inflate.findViewById(2131297608);
        this.mProgressView = (TextView) inflate.findViewById(2131297473);
        DialogController dialogController = ((ButtonDialog) this).controller;
        dialogController.customView = inflate;
        dialogController.hasCustomView = false;
        // Progress stored before the views existed is added to the new bar as an increment.
        int i = this.mProgress;
        if (i > 0) {
            ProgressBar progressBar = this.mProgressBar;
            if (progressBar != null) {
                progressBar.incrementProgressBy(i);
            } else {
                this.mProgress = i << 1;
            }
        }
        int i2 = this.mSecondaryProgress;
        if (i2 > 0) {
            ProgressBar progressBar2 = this.mProgressBar;
            if (progressBar2 != null) {
                progressBar2.incrementSecondaryProgressBy(i2);
            } else {
                this.mSecondaryProgress = i2 << 1;
            }
        }
        String str = this.mProgressMsg;
        if (str != null) {
            if (this.mProgressBar != null) {
                this.mProgressView.setText(str);
            } else {
                this.mProgressMsg = str;
            }
        }
        boolean z = this.mProgressVal;
        if (this.mProgressBar != null) {
            this.mProgressBar.setIndeterminate(z);
        } else {
            this.mProgressVal = z;
        }
        super.onCreate(bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void show() {
        // Contexts that do not unwrap to an activity skip the validity check and go straight to
        // show.
        Context unwrap = WindowUtils.unwrap(getContext());
        if (unwrap instanceof Activity) {
            blBaseGgFrgWnd.Companion_3.getClass();
            if (WindowValidity.isContextInvalid(unwrap)) {
                return;
            }
        }
        // Exceptions from the base show are dropped, so the caller may hold a dialog that is not
        // on screen.
        try {
            super.show();
        } catch (Exception unused) {
        }
    }
}
