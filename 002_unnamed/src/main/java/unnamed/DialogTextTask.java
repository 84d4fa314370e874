/*
 * Builds an info text for an InfoDialog in the background and shows it in the dialog's TextView.
 * onInit clears the text, reads showDetails from the startTime bundle and shows the placeholder
 * for "no result". runInBackground builds the text off the main thread. onResult stores that text
 * and hands it to showText, which picks one of two resource strings or the text itself.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.view.View;
import android.widget.TextView;

public final class DialogTextTask extends BaseTask<Object, Void, String> {
    public static final String KEY_SHOW_DETAILS = DialogTextTask.class.getName().concat("");
    public String text;
    public boolean showDetails = true;
    @Override
    public final void onInit() {
        text = null;
        BaseBundle bundle = startTime;
        // With no bundle the option is forced to true; with a bundle, the current field value is
        // the fallback when the key is absent.
        showDetails = bundle != null
                ? bundle.getBoolean(KEY_SHOW_DETAILS, showDetails)
                : true;
        showText(null);
    }
    public final void showText(String str) {
        InfoDialog dialog = (InfoDialog) getOwner(true);
        if (dialog != null) {
            TextView textView = dialog.textView;
            if (textView != null) {
                // Null means no result yet and shows one placeholder resource; an empty string
                // shows a different one.
                if (str == null) {
                    textView.setText(2131886313);
                    return;
                }
                if (str.length() == 0) {
                    textView.setText(2131886277);
                    return;
                }
                textView.setText(str);
                View view = dialog.contentView;
                if (view != null) {
                    // Only real text schedules the Cancel runnable on the content view, 300 ms
                    // later.
                    view.postDelayed(new Cancel(dialog, (byte) 14), 300);
                }
            }
        }
    }
    @Override
    public final Object runInBackground(Object[] objArr) {
        InfoDialog dialog = (InfoDialog) getOwner(true);
        if (dialog == null) {
            return null;
        }
        Context ctx = getAppContext();
        StringBuilder sb = new StringBuilder(1024);
        if (showDetails) {
            String info = dialog.getMainInfo(ctx);
            sb.append("main\n===========\n");
            if (info.length() == 0) {
                sb.append(getResString(2131886277));
                sb.append('\n');
            } else {
                sb.append(info);
            }
        } else {
            // Without details, loadInfo still runs on the dialog, but its result is not added. The
            // text gets the same resource string as for empty main info.
            dialog.loadInfo(ctx);
            sb.append("");
            sb.append(getResString(2131886277));
            sb.append('\n');
        }
        // The closing rule is always appended, so main info "abc" yields
        // "main\n===========\nabc===========".
        return sb.append("===========").toString();
    }
    @Override
    public final void start() {
        Object[] objArr = new Object[0];
        // The serial executor makes this task wait behind others queued the same way, unlike
        // BaseAsyncTask.executeTask.
        asyncTask.task.forwarder.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, objArr);
    }
    @Override
    public final void onResult(Object obj) {
        String str = (String) obj;
        if (str == null) {
            str = "";
        }
        text = str;
        showText(str);
    }
}
