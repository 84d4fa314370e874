/*
 * Builds a confirmation dialog from strings that show places in the fragment's arguments. show
 * refuses to open a second dialog under the same tag or over an invalid window, then stores title,
 * message, three button labels and theme, turns cancellation off and shows through
 * CompatUtils2.showDialogSafely. 躖 chooses the no-title flag and a style, and 鐩 inflates the
 * layout, fills in the message and buttons and wraps it with a plain or material builder.
 * Cancellation reports the tag to the parent fragment if it implements DismissListener, else to
 * the activity.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * A dialog fragment with a message and up to three buttons.
 * When it is cancelled, the parent fragment or the activity is told through
 * {@link DismissListener#onDismissed(String)} with the dialog's tag.
 */
public final class ConfirmDialogFragment extends DialogFragmentCompat {

	/**
	 * Keys are prefixed with the class name so they stay distinct from other keys in the same
	 * Bundle.
	 */
	public static final String TITLE_KEY = ConfirmDialogFragment.class.getName() + ".t";
	public static final String MESSAGE_KEY = ConfirmDialogFragment.class.getName() + ".m";
	public static final String OK_KEY = ConfirmDialogFragment.class.getName() + ".ok";
	public static final String NEUTRAL_KEY = ConfirmDialogFragment.class.getName() + ".neu";
	public static final String CANCEL_KEY = ConfirmDialogFragment.class.getName() + ".cancel";
    public static final String THEME_KEY = ConfirmDialogFragment.class.getName() + ".theme";

	/**
	 * Creates and shows this dialog; returns true when it is shown or already showing.
	 */
    public static boolean show(Filter2 host, String tag, String title, String msg, String defaultYesStr, String defaultMiddleStr, String defaultNoStr, int theme) {
		final ConfirmDialogFragment fa = new ConfirmDialogFragment();
		androidx.fragment.app.FragmentManager fm = host.讎();

		// An existing fragment under this tag counts as success, so repeated calls do not stack
		// dialogs.
		if (fm.findFragmentByTag(tag) != null) {
			// already shown
			return true;
		}

		// the activity window has been invalid
		if (ActivityStateHelper.IsWndInvalid(host.蘼())) {
			return false;
		}

		Bundle args = new Bundle();
		args.putString(TITLE_KEY, title);
		args.putString(MESSAGE_KEY, msg);
		args.putString(OK_KEY, defaultYesStr);
		args.putString(NEUTRAL_KEY, defaultMiddleStr);
		args.putString(CANCEL_KEY, defaultNoStr);
		args.putInt(THEME_KEY, theme);

		// Arguments are attached before showing so 躖 and 鐩 can read them back by these keys.
		fa.鱐(args);

        if (host != null) {
            fa.鶺(0, host);
        }
        // Cancellation is turned off on the fragment and, when it already exists, on 鷾 as well.
        fa.酆 = false;
        if (fa.鷾 != null) {
            fa.鷾.setCancelable(false);
        }
        return CompatUtils2.showDialogSafely(host, fa, fm, tag);
    }

	/**
	 * called when the dialog is cancelled, e.g. by the back key
	 */
	@Override
	public final void onCancel(DialogInterface d) {
        notifyDismissed();
	}

    public final void notifyDismissed() {
        // notify the listener
        String tag = this.灕;
        androidx.fragment.app.Fragment parent = this.欒(true);
        // The parent fragment takes precedence over the activity; only one listener is told.
        if (parent instanceof DismissListener) {
            ((DismissListener) parent).onDismissed(tag);
            return;
        }

        androidx.fragment.app.FragmentActivity blFA = 蘼();
        if (blFA instanceof DismissListener) {
            ((DismissListener) blFA).onDismissed(tag);
            return;
        }
    }

	@Override
	public final void 躖(Bundle savedInstanceState) {
		super.躖(savedInstanceState);

        String title = 鸃().getString(TITLE_KEY);
        // 1 hides the dialog title
        int noTitle = (title == null) ? 1 : 0;
        // populate theme
        int theme = 0;
        // A saved non-zero theme is used as it is; otherwise one of two styles is picked from a
        // boolean theme attribute of the context, with false passed as the fallback.
        final BaseBundle savedSt = this.ک;
        if (savedSt != null) {
            theme = savedSt.getInt(THEME_KEY, 0);
        }
        if (theme == 0) {
            Context ctx = 灦();
            boolean mdTheme = Logger6.resolveBoolean(ctx.getTheme(), 2130969372, false);

            theme = (mdTheme == true) ? 2131952520 : 2131952475;
        }
        鑏(noTitle, theme);
	}

    @Override
	public final Dialog 鐩(Bundle savedInstanceState) {
        Context ctx = 灦();
        // set theme
        int theme = 0;
        {
            final BaseBundle savedSt = this.ک;
            // The dialog theme stays 0 unless a non-zero theme was saved; then the same attribute
            // picks between two styles.
            if (((savedSt != null) ? savedSt.getInt(THEME_KEY, 0) : 0) != 0) {
                boolean mdDialogTheme = Logger6.resolveBoolean(灦().getTheme(), 2130969372, false);

                theme = (mdDialogTheme == true) ? 2131952876 : 2131952839;
            } else {
                theme = 0;
            }
        }
        DialogBuilder2 builder;

        // check at runtime
        boolean mdTheme = Logger6.resolveBoolean(ctx.getTheme(), 2130969372, false);
        // The builder class follows the same attribute, read from the current context's theme.
        if (mdTheme == true) {
            builder = new MaterialDialogBuilder(ctx, theme);
        } else {
            builder = new DialogBuilder2(ctx, theme);
        }

        // inflater
        if (鶺 == null) {
            // The inflater is created once and kept in 鶺 for later calls.
            鶺 = 纇(null);
        }
        LayoutInflater inflater = 鶺;

        // custom view
        Context appCtx = 灦();
        BaseBundle args = 鸃();
        boolean mdTheme2 = Logger6.resolveBoolean(appCtx.getTheme(), 2130969372, false);
        String message = args.getString(MESSAGE_KEY);
        String okText = args.getString(OK_KEY);
        String neutralText = args.getString(NEUTRAL_KEY);
        String cancelText = args.getString(CANCEL_KEY);

        // The layout choice follows the same attribute; the message goes into its text view.
        final int lay = (mdTheme2 == true) ? 2131493311 : 2131493294;
        View v = (View) inflater.inflate(lay, null, false);
        ((TextView) CompatUtils.findViewByIdOrThrow(v, 2131297489)).setText(message);

        // Neutral and cancel buttons are always shown; each button gets an ActionClickListener
        // with its own index: 0 neutral, 1 cancel, 2 OK.
        Button neutralBtn = (Button) CompatUtils.findViewByIdOrThrow(v, 2131296450);
        neutralBtn.setText(neutralText);
        neutralBtn.setVisibility(View.VISIBLE);
        neutralBtn.setOnClickListener(new ActionClickListener(this, (byte) 0));

        Button cancelBtn = (Button) CompatUtils.findViewByIdOrThrow(v, 2131296452);
        cancelBtn.setText(cancelText);
        cancelBtn.setVisibility(View.VISIBLE);
        cancelBtn.setOnClickListener(new ActionClickListener(this, (byte) 1));

        Button okBtn = (Button) CompatUtils.findViewByIdOrThrow(v, 2131296449);
        // With no OK text the OK button is hidden and gets no listener.
        if (okText != null) {
            cancelBtn.setVisibility(View.VISIBLE);
            okBtn.setText(okText);
            okBtn.setOnClickListener(new ActionClickListener(this, (byte) 2));
        } else {
            okBtn.setVisibility(View.GONE);
        }

        // Cancel text takes the theme's textColorSecondary.
        int color = CompatUtils2.resolveColorStateList(appCtx, android.R.attr.textColorSecondary);
        cancelBtn.setTextColor(color);

        DialogBuilder2 ret = builder.setView(v);
        String title = 鸃().getString(TITLE_KEY);
        // A title is set only when one was passed, matching the no-title flag chosen in 躖.
        if (title != null) {
            ret.setTitle(title);
        }
        return ret.create();
	}
}
