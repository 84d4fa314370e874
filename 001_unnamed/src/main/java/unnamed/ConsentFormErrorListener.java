/*
 * Handles a consent form that fails to load: it logs the formatted error for the activity and
 * reports false to the callback.
 */
package unnamed;

import android.app.Activity;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormErrorListener
    implements UserMessagingPlatform.OnConsentFormLoadFailureListener {

  public ConsentFormErrorListener(Activity activity, ResultCallback9 callback) {
    this.activity = activity;
    this.callback = callback;
  }

  @Override
  public final void onConsentFormLoadFailure(FormError formError) {
    StringBuilder sb = new StringBuilder();
    sb.append("load consent form err: ");
    sb.append(ConsentUtils.formatError(formError));
    String message = sb.toString();

    RunLogHelper.logInfo(activity, message);

    // Logs first, so the message is written before the callback runs.
    callback.onResult(Boolean.FALSE);
  }

  public final Activity activity;
  public final ResultCallback9 callback;
}
