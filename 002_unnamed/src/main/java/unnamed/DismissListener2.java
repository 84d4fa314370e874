/*
 * Dialog dismiss listener that calls set(false) on the presenter's k field. All three switch
 * branches do the same thing, so the kind value does not change the outcome.
 */
package unnamed;

import dramerex.qm0;
import android.content.DialogInterface;

public final class DismissListener2 implements DialogInterface.OnDismissListener {

    public final byte kind;

    public final qm0 presenter;

    public DismissListener2(qm0 presenter, byte b) {
        this.kind = b;
        this.presenter = presenter;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                this.presenter.k.set(false);
                return;
            case 1:
                this.presenter.k.set(false);
                return;
            default:
                this.presenter.k.set(false);
                return;
        }
    }
}
