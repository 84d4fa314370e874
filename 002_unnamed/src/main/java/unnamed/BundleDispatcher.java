/*
 * A Runnable that passes a Bundle to one of four methods on hxk, chosen by kind when the task is
 * built.
 */
package unnamed;

import android.os.Bundle;
import androidx.fragment.app.hxk;

public final class BundleDispatcher implements Runnable {
    public final hxk owner;

    public final Bundle args;

    public final byte kind;

    public BundleDispatcher(hxk owner, Bundle args, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.args = args;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Bundle args = this.args;
        hxk owner = this.owner;

        // kind 0, 1 and 2 each pick a one-argument method. Any other value, including negatives,
        // calls the fourth method, which also gets owner's シ field.
        switch (kind) {
            case 0: {
                owner.魙(args);
                break;
            }

            case 1: {
                owner.躖(args);
                break;
            }

            case 2: {
                owner.灕(args);
                break;
            }

            default: {
                owner.酄(owner.シ, args);
                break;
            }
        }
    }
}
