/*
 * Handles a dialog button click in one of four ways, picked by the mode byte given at
 * construction; state and context are cast to different types in each branch. Modes 0 and 1 open
 * the license window when the settings' licensed flag is set. Otherwise they fire a VIEW intent
 * for a market details URI, and show an OK-only alert if no activity can handle it. Mode 2 cancels
 * a download request with a message, and any other mode hands a "denied" result to an asynchronous
 * task.
 */
package unnamed;

import dramerex.xl2;
import dramerex.z02;
import dramerex.z22;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lorsaza.gphone.acc.wnd.LicWnd;

import java.util.Random;

/**
 * One class serves several dialogs, so the caller must pair each mode with matching state and
 * context types or the casts in onClick throw ClassCastException.
 */
public final class DialogClickHandler3 implements DialogInterface.OnClickListener {
    public final byte mode;
    public final Object state;
    public final Object context;

    public DialogClickHandler3(Object state, Object context, byte mode) {
        this.mode = mode;
        this.state = state;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        byte modeValue = mode;
        Object contextValue = context;
        Object stateValue = state;
        switch (modeValue) {
            case 0:
                {
                    AppSettings settings = (AppSettings) stateValue;
                    Activity activity = (Activity) contextValue;
                    // The license check happens at click time, so a flag changed after the dialog
                    // opened is still seen.
                    if (settings.licensed.get()) {
                        LicWnd.launch(activity);
                    } else {
                        try {
                            Random random = RandomHolder.SHARED;
                            SideSheetHelper.obtainDefaultInstance().getClass();
                            Uri uri = Uri.parse("market://details?id=com.example.app");
                            activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                        } catch (ActivityNotFoundException e) {
                            // Fallback for devices with no app registered for the market URI
                            // scheme.
                            AlertDialogBuilder.create(activity).setTitle(2131886787).setMessage(2131886786).setPositiveButton(android.R.string.ok, null).show();
                        }
                    }
                    return;
                }
            case 1:
                {
                    AppSettings settings = (AppSettings) stateValue;
                    // Unlike mode 0, this branch needs only a Context, and the try block wraps
                    // just the startActivity call.
                    Context ctx = (Context) contextValue;
                    if (settings.licensed.get()) {
                        LicWnd.launch(ctx);
                    } else {
                        Random random = RandomHolder.SHARED;
                        SideSheetHelper.obtainDefaultInstance().getClass();
                        Uri uri = Uri.parse("market://details?id=com.example.app");
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        try {
                            ctx.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            AlertDialogBuilder.create(ctx).setTitle(2131886787).setMessage(2131886786).setPositiveButton(android.R.string.ok, null).show();
                        }
                    }
                    return;
                }
            case 2:
                {
                    z22 request = (z22) stateValue;
                    dramerex.d61 target = (dramerex.d61) contextValue;
                    DownloadHandle downloadHandle = z22.i;
                    // Passes the cancellation message and the target to the request, so the target
                    // learns the download was cancelled.
                    request.a("User canceled the download.", target, false);
                    return;
                }
            // Handles every mode byte other than 0, 1 and 2, including negative values.
            default:
                {
                    z02 request = (z02) stateValue;
                    dramerex.d61 target = (dramerex.d61) contextValue;
                    // The denial is launched as a coroutine task built from xl2 and does not run
                    // inline in the click callback.
                    AppUtils2.launchCoroutineDefault(request.d, null, 0, new xl2(request, target, "Operation denied by user.", null, (byte) 1), 3);
                    return;
                }
        }
    }

}
