/*
 * Dialog click handler: when the license flag is set it opens LicWnd; otherwise it sends a VIEW
 * intent for an app store listing, and if no activity can take that intent it shows an alert with
 * an OK button.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.wnd.LicWnd;

import java.util.Random;

public final class ProLicenseClickListener implements DialogInterface.OnClickListener {
    public final LicenseState proFlag;
    public final Context context;

    public ProLicenseClickListener(LicenseState proFlag, Context context) {
        this.proFlag = proFlag;
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The flag is read at click time, not when the listener was created.
        if (this.proFlag.licensed.get()) {
            LicWnd.launch(this.context);
            return;
        }
        Random random = CoreApp.random;
        CoreApp.Companion.getInstance().getClass();
        Uri parse = Uri.parse("market://details?id=com.example.app.pro");
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        try {
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            AlertDialogBuilder.create(this.context).setTitle(R.string.faac_str_err_play_svc).setMessage(R.string.faac_str_no_play_svc).setPositiveButton(android.R.string.ok, null).show();
        }
    }
}
