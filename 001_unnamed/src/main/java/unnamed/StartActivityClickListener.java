/*
 * On click, starts the stored intent from the storage fragment. If no activity can handle it, the
 * ActivityNotFoundException is swallowed and the click does nothing. Any other exception from
 * startActivity still propagates.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.lorsaza.gphone.acc.dash.StorageFrg;

public final class StartActivityClickListener implements View.OnClickListener {
    public final StorageFrg fragment;
    public final Intent intent;

    public StartActivityClickListener(StorageFrg fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public final void onClick(View it) {
        var fragment = this.fragment;
        var intent = this.intent;
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 没有能处理该 Intent 的应用时忽略
        }
    }
}
