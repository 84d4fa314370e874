/*
 * Gathers a problem report in the background and offers it through an email chooser. onPreExecute
 * records the activity's multi-window and picture-in-picture state into reportInfo and keeps a
 * toast. doInBackground wraps the subclass's buildReport text in a fixed prompt and keeps any file
 * it returns. onPostExecute cancels the toast and sends the text with the subclass's subject and
 * recipients. It attaches the file through blFileProvider when a URI can be made, and finally
 * removes the fragment registered under dialogTag.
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

public abstract class EmailReportTask extends WindowHost2<Object, Void, String> {
    public static final int DEFAULT_FLAG = 0;
    public File reportFile;
    public Toast toast;
    public String reportInfo;

    /**
     * Subclasses append their report text to the builder and return a file to attach, or null to
     * send no attachment.
     */
    public abstract File buildReport(BaseApplication app, StringBuilder sb);

    @Override
    public final Object doInBackground(Object[] objArr) {
        BaseApplication instance = BaseApplication.instance;
        BaseApplication instance2 = EncoderBase.getInstance();

        // The same prompt line is written both before and after the subclass's text.
        StringBuilder builder = new StringBuilder(1024);
        builder.append("Please describe the problem:").append("\n\n");

        this.reportFile = buildReport(instance2, builder);

        builder.append('\n');
        builder.append("Please describe the problem:");
        builder.append("\n\n");
        return builder.toString();
    }

    @Override
    public final void onPreExecute() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        StateFormatter.appendFlag("in multi-wnd mode", builder, activity.isInMultiWindowMode());
        StateFormatter.appendFlag("in pip mode", builder, activity.isInPictureInPictureMode());
        this.reportInfo = builder.toString();
        // The toast is kept so onPostExecute can cancel it; with no activity, neither reportInfo
        // nor the toast is set.
        this.toast = CommonUtils.makeToast(activity, R.string.dlg_msg_recv_info, 1);
    }

    @Override
    public final void execute() {
        Object[] params = new Object[0];
        // Starts ReportHolder.instance.task, not this object, on AsyncTask's serial executor with
        // an empty parameter array.
        ReportHolder.instance.task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, params);
    }

    @Override
    public final void onPostExecute(Object obj) {
        String report = (String) obj;
        if (this.toast != null) {
            this.toast.cancel();
        }
        this.toast = null;

        // A null result skips both the email and the fragment removal below.
        if (report == null) {
            return;
        }

        File reportFile = this.reportFile;
        Context context = getContext();

        // Without a context no email is offered, but the fragment is still removed afterwards.
        if (context != null) {
            String emailSubject = getEmailSubject();
            String[] emailRecipients = getEmailRecipients();
            try {
                Intent emailIntent = new Intent("android.intent.action.SEND");
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra("android.intent.extra.EMAIL", emailRecipients);
                emailIntent.putExtra("android.intent.extra.SUBJECT", emailSubject);
                emailIntent.putExtra("android.intent.extra.TEXT", report);
                if (reportFile != null) {
                    Uri uri;
                    String[] paths = blFileProvider.PATHS;
                    // The authority is the package name plus ".FileProvider"; any exception while
                    // building the URI leaves the attachment out, but the email is still sent.
                    String authority = context.getPackageName() + ".FileProvider";
                    try {
                        uri = blFileProvider.getProvider(context, authority).getUriForFile(reportFile);
                    } catch (Exception e) {
                        uri = null;
                    }
                    if (uri != null) {
                        emailIntent.putExtra("android.intent.extra.STREAM", uri);
                        emailIntent.addFlags(1);
                    }
                }
                emailIntent.addFlags(268435456);
                context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.send_email)));
            } catch (ActivityNotFoundException e2) {
                // When no activity can handle the send intent, the email-needed title and detail
                // are shown through ConfirmDialogFragment.attachDialog instead.
                String title = context.getString(R.string.email_needed);
                String msg = context.getString(R.string.email_needed_detail);
                DialogUtils dialog = new DialogUtils();
                String tag = DialogUtils.class.getName();
                ConfirmDialogFragment.attachDialog(this, title, msg, dialog, tag);
            }
        }
        FragmentActivity activity = getActivity();
        String tag2 = this.dialogTag;
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            // The fragment is looked up by dialogTag and removed through commitSafely; a missing
            // activity or fragment skips this step.
            EmailReportTask fragment = (EmailReportTask) fm.findFragmentByTag(tag2);
            if (fragment != null) {
                FragmentTransactionRecord transaction = new FragmentTransactionRecord(fm);
                transaction.remove(fragment);
                PrefStateKt.commitSafely(activity, transaction);
            }
        }
    }

    public abstract String getEmailSubject();

    public abstract String[] getEmailRecipients();
}
