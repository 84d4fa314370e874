/*
 * Runs a background task that builds a problem report and hands it to an email app. onPreExecute
 * records window-mode flags and shows a toast. doInBackground asks the subclass for an attachment
 * while it writes the body text. onPostExecute cancels the toast and fills a SEND intent with the
 * subclass's recipients and subject. It attaches the file through a FileProvider when it can,
 * opens a chooser, and finally removes this task's fragment.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.base.content.blFileProvider;

import java.io.File;

public abstract class ReportEmailTask extends BaseTask<Object, Void, String> {

    public static final int REQUEST_CODE = 0;

    public File reportFile;
    public String reportText;
    public Toast toast;

    @Override
    public final void onPreExecute() {
        // Without an attached activity nothing is prepared, so reportText and toast keep their
        // earlier values.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        InfoFormatter.appendFlag("in multi-wnd mode", builder, activity.isInMultiWindowMode());
        InfoFormatter.appendFlag("in pip mode", builder, activity.isInPictureInPictureMode());
        this.reportText = builder.toString();
        this.toast = ToastHelper.showToast(activity, 2131886313, 1);
    }

    public abstract String[] getRecipients();

    /**
     * Subclasses may append to the builder, whose text becomes the email body, and return the file
     * to attach, or null to send without an attachment.
     */
    public abstract File buildAttachment(BaseApplication app,
                                         StringBuilder builder);

    public abstract String getSubject();

    @Override
    public final Object doInBackground(Object[] args) {
        BaseApplication app = AppUtils.currentApp();
        // The body starts with the prompt line, then whatever buildAttachment appends, then a
        // newline and the prompt again; with nothing appended it is the prompt, three newlines,
        // the prompt and two newlines.
        StringBuilder bodyTextBuilder = new StringBuilder(1024).append("Please describe the problem:\n\n");
        // reportFile is written here on the background thread and read later in onPostExecute.
        this.reportFile = this.buildAttachment(app, bodyTextBuilder);

        return bodyTextBuilder.append('\n').append("Please describe the problem:").append("\n\n").toString();
    }

    @Override
    public final void startReport() {
        Object[] args = new Object[0];
        // Runs on the serial executor, so report tasks started this way run one after another.
        this.taskHolder.taskWrapper.task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, args);
    }

    @Override
    public final void onPostExecute(Object result) {
        Context context;
        Intent sendIntent;
        if (this.toast != null) {
            this.toast.cancel();
        }

        this.toast = null;
        String reportText = (String) result;
        // A null result skips both the email and the fragment removal.
        if (reportText != null) {
            File reportFile = this.reportFile;
            context = this.getContext();
            // Without a context no intent is sent, but the fragment is still removed below.
            if (context != null) {
                String subject = this.getSubject();
                String[] recipients = this.getRecipients();

                try {
                    sendIntent = new Intent("android.intent.action.SEND");
                    // The message/rfc822 type asks the chooser for apps that handle email
                    // messages.
                    sendIntent.setType("message/rfc822");
                    sendIntent.putExtra("android.intent.extra.EMAIL", recipients);
                    sendIntent.putExtra("android.intent.extra.SUBJECT", subject);
                    sendIntent.putExtra("android.intent.extra.TEXT", reportText);
                    if (reportFile != null) {
                        // attach the report file through the app's FileProvider
                        Uri fileUri = null;
                        // Any failure while resolving the URI is swallowed, and the mail is then
                        // sent without an attachment.
                        try {
                            fileUri = blFileProvider.getPathStrategy(context, context.getPackageName() + ".FileProvider").getUriForFile(reportFile);
                        } catch (Exception ignored) {
                        }
                        if (fileUri != null) {
                            sendIntent.putExtra("android.intent.extra.STREAM", fileUri);
                            // This flag is added only together with an attached URI.
                            sendIntent.addFlags(1);
                        }
                    }

                    sendIntent.addFlags(268435456);
                    context.startActivity(Intent.createChooser(sendIntent, context.getString(2131886245)));
                } catch (ActivityNotFoundException e) {
                    // If no app can take the chooser intent, an error dialog built from string
                    // resources is shown instead.
                    DialogUtils.showDialog(this, context.getString(2131886219), context.getString(2131886258), new ErrorDialog(), ErrorDialog.class.getName());
                }
            }

            // remove this task fragment once the report has been handed off
            FragmentActivity activity = getActivity();
            String tag = this.tag;
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // Looks the fragment up by this task's tag; if it is already gone, nothing is
                // removed.
                ReportEmailTask fragment = (ReportEmailTask) fragmentManager.findFragmentByTag(tag);
                if (fragment != null) {
                    TransactionRecord transaction = new TransactionRecord(fragmentManager);
                    transaction.remove(fragment);
                    SharedHelpers.commitActivityFragment(activity, transaction);
                }
            }
        }
    }
}
