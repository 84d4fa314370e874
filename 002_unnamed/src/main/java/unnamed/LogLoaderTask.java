/*
 * Loads log text on a background thread and shows it in the TextView of the host found by
 * findHost. onPreExecute reads from the arguments whether to show the main log, then puts the view
 * into its null state. doInBackground builds the text between separator lines, and onPostExecute
 * stores it in text and displays it. startTask runs loads on AsyncTask's serial executor, so loads
 * run one at a time.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.view.View;
import android.widget.TextView;

public final class LogLoaderTask extends WindowHost2<Object, Void, String> {
    /**
     * The argument key is built from the class name, which ties it to this task.
     */
    public static final String STATE_MAIN_ENABLED = (LogLoaderTask.class.getName() + "");
    public String text;
    public boolean showMain = true;

    public LogLoaderTask() {
    }

    @Override
    public final Object doInBackground(Object[] arrayOfObject) {
        String text;
        LogHost host = (LogHost) findHost(true);
        // With no host there is nothing to read. The null result becomes an empty string in
        // onPostExecute.
        if (host == null) {
            text = null;
        } else {
            Context context = getContext();
            StringBuilder sb = new StringBuilder(1024);
            if (showMain) {
                String mainLog = host.getMainLog(context);
                sb.append("main").append('\n').append("===========").append('\n');
                // An empty main log is replaced by a resource string, so the section is never
                // blank.
                if (mainLog.length() == 0) {
                    sb.append(getString(2131886277)).append('\n');
                } else {
                    sb.append(mainLog);
                }
            } else {
                host.getAllLog(context);
                sb.append("").append(getString(2131886277)).append('\n');
            }
            sb.append("===========");
            text = sb.toString();
        }

        return text;
    }

    @Override
    public final void onPreExecute() {
        text = null;
        BaseBundle bundle = arguments;
        // Without arguments, the main log is always shown. With arguments, a missing key keeps the
        // current showMain value.
        showMain = bundle != null ? bundle.getBoolean(STATE_MAIN_ENABLED, showMain) : true;
        updateView(null);
    }

    @Override
    public final void startTask() {
        Object[] objectArray = new Object[0];
        task.asyncTask.helper.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, objectArray);
    }

    @Override
    public final void onPostExecute(Object result) {
        String s = (String) result;
        // Mapping null to an empty string makes updateView show the empty-log resource instead of
        // the null-state text set by onPreExecute.
        if (s == null) {
            s = "";
        }
        text = s;
        updateView(s);
    }

    public final void updateView(String text) {
        LogHost host = (LogHost) findHost(true);
        if (host != null) {
            TextView textView = host.textView;
            if (textView != null) {
                // Three display states: null as set before loading, an empty string for no log,
                // and real text.
                if (text == null) {
                    textView.setText(2131886313);
                } else {
                    if (text.length() == 0) {
                        textView.setText(2131886277);
                    } else {
                        textView.setText(text);
                        View contentView = host.contentView;
                        if (contentView != null) {
                            // Non-empty text also posts PostCallback to the content view 300 ms
                            // after the new text is set.
                            contentView.postDelayed(new PostCallback(host, (byte) 14), 300L);
                        }
                    }
                }
            }
        }
    }
}
