package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public final class AutoClearCallLogDialog extends ScreenBase2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog can outlive its activity; with no activity, clicks do nothing.
        Context activity = خ();
        if (activity != null) {
            switch (i) {
                // -1 is DialogInterface.BUTTON_POSITIVE; every other button just closes the
                // dialog.
                case -1:
                    Uri parse = Uri.parse("http://help.example/call-log");
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    try {
                        activity.startActivity(intent);
                        return;
                    } catch (Exception unused) {
                        NewInstanceImpl.newBuilder(activity).齻(2131886251).轤(android.R.string.ok, null).ダ();
                        return;
                    }
                default:
                    return;
            }
        }
    }

    @Override
    public final Dialog ウ(Bundle bundle) {
        FragmentActivity activity = خ();
        String string = 齺(2131886474);
        AlertDialog.Builder builder = NewInstanceImpl.newBuilder(activity).ఔ(string, this).ػ(2131886202, null);
        // show checks this same key, so choosing not to ask again stops all future prompts.
        showDontAskAgain(activity, "NoAutoClearCallLogDlgFrg", builder, 鑕(2131886722, string), bundle);
        return builder.create();
    }

    @Override
    public final void 戇(Bundle bundle) {
        super.戇(bundle);
        this.scrollHintMode = 0;
    }

    public static void show(blBaseGgFrgWnd blbasegggfrgwnd) {
        if (!DontAskAgainPrefs.isDontAskAgain("NoAutoClearCallLogDlgFrg")) {
            FragmentManager supportFragmentManager = blbasegggfrgwnd.getSupportFragmentManager();
            // The tag "foc" keeps at most one copy on screen, and an invalid window gets none.
            if (supportFragmentManager.findFragmentByTag("foc") == null && !WndUtils.IsWndInvalid(blbasegggfrgwnd)) {
                DialogFrgUtils.Helper.showDialog(blbasegggfrgwnd, new AutoClearCallLogDialog(), supportFragmentManager, "foc");
            }
        }
    }
}
