/*
 * Dialog button listener whose action is picked by a byte code fixed at construction. Code 0
 * records result 1 for the fragment's tag and notifies a ConfirmListener, checked first on 欒(true)
 * and then on 蘼(); code 1 records result 3 and notifies a ClearCacheWnd returned by 蘼(); any other
 * code calls 糶() on the fragment.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickListener4 implements DialogInterface.OnClickListener {
    public DialogClickListener4(DialogHelper fragment, byte button) {
        this.button = button;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (button) {
            case 0:
            {
                DialogHelper helper = fragment;
                String tag = helper.灕;
                // With a null tag no result is saved and no listener is notified.
                if (tag != null) {
                    DialogHelper.saveResult(helper, tag, 1);
                    Object host = helper.欒(true);
                    if (host instanceof ConfirmListener) {
                        ((ConfirmListener)host).onConfirm(tag);
                    } else {
                        host = helper.蘼();
                        if (host instanceof ConfirmListener) {
                            ((ConfirmListener)host).onConfirm(tag);
                        }
                    }
                }
                return;
            }
            case 1:
            {
                DialogHelper helper = fragment;
                String tag = helper.灕;
                if (tag != null) {
                    DialogHelper.saveResult(helper, tag, 3);
                    // Its return value is ignored here; only 蘼() is checked for the secondary
                    // action.
                    helper.欒(true);
                    Object host = helper.蘼();
                    if (host instanceof ClearCacheWnd) {
                        ((ClearCacheWnd)host).onSecondaryAction(tag);
                    }
                }
                return;
            }
            default:
                fragment.糶();
        }
    }
    public final byte button;
    public final DialogHelper fragment;
}
