/*
 * Dialog cancel callback: when the dialog is cancelled it takes the stored presenter's b value and
 * passes it, with a new cm0 built around that presenter, to f34.a.
 */
package unnamed;

import dramerex.f34;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final dramerex.qm0 presenter;

    public CancelListener(dramerex.qm0 presenter) {
        this.presenter = presenter;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        dramerex.qm0 dialogPresenter = this.presenter;
        f34.a(dialogPresenter.b, null, new dramerex.cm0(dialogPresenter, null, (byte) 0), 3);
    }
}
