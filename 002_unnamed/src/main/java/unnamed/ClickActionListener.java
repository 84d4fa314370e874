/*
 * Dialog button handler whose kind picks one of four actions, with target and argument cast to the
 * types that action needs. Kinds 0 and 1 open the license window when the license flag is set and
 * otherwise open a market details page, falling back to an alert when no app can handle it. Kind 2
 * reports a user-cancelled download through z22.a, and any other kind launches a coroutine that
 * reports a denied operation.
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
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickActionListener implements DialogInterface.OnClickListener {
    /**
     * A kind whose target or argument has a different type than its branch casts to throws
     * ClassCastException on click.
     */
    public final byte kind;
    public final Object target;
    public final Object argument;

    public ClickActionListener(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        byte kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                AppState2 appState = (AppState2) target;
                Activity activity = (Activity) argument;
                // With the license flag set, the market page is skipped entirely.
                if (appState.hasLicense.get()) {
                    LicWnd.launch(activity);
                    return;
                }
                // The market URI is opened with ACTION_VIEW; only ActivityNotFoundException is
                // caught, for a device with no app registered for that scheme.
                try {
                    Random random = AppBase.random;
                    AppConfig.getInstance();
                    Uri uri = Uri.parse("market://details?id=com.example.gphone.acc.pro");
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                    return;
                } catch (ActivityNotFoundException e) {
                    AlertBuilder.create(activity).setTitle(2131886787).setMessage(2131886786).setPositiveButton(android.R.string.ok, null).show();
                    return;
                }
            // Same behaviour as kind 0 but with a plain Context, so it works where no Activity is
            // at hand.
            case 1:
                AppState2 appState2 = (AppState2) target;
                Context context2 = (Context) argument;
                if (appState2.hasLicense.get()) {
                    LicWnd.launch(context2);
                    return;
                }
                Random random2 = AppBase.random;
                AppConfig.getInstance();
                Uri uri2 = Uri.parse("market://details?id=com.example.gphone.acc.pro");
                Intent intent2 = new Intent("android.intent.action.VIEW", uri2);
                // The intent is built before the try, so only startActivity is guarded.
                try {
                    context2.startActivity(intent2);
                    return;
                } catch (ActivityNotFoundException e) {
                    AlertBuilder.create(context2).setTitle(2131886787).setMessage(2131886786).setPositiveButton(android.R.string.ok, null).show();
                    return;
                }
            case 2:
                z22 downloader = (z22) target;
                dramerex.d61 request = (dramerex.d61) argument;
                RegexSplitter regexSplitter = z22.i;
                // Passes the fixed cancellation message, the request and false to the downloader.
                downloader.a("User canceled the download.", request, false);
                return;
            default:
                z02 handler = (z02) target;
                dramerex.d61 request2 = (dramerex.d61) argument;
                // A kind-1 xl2 task carrying the handler, the request and a fixed denial message
                // is launched through CoroutineLauncher.launchDefault with handler.d.
                BuildersKt.launch(handler.d, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new xl2(handler, request2, "Operation denied by user.", null, (byte) 1));
                return;
        }
    }
}
