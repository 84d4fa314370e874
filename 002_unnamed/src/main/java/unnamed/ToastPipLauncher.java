/*
 * Sends an explicit intent to PersistentToastPipWnd, carrying command 1 and the message text as
 * extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorsaza.gphone.acc.main.PersistentToastPipWnd;

import java.util.Random;

public abstract class ToastPipLauncher implements ActionHandler5 {

    public void showToast(Object o) {
        String message = (String) o;
        Random random = AppBase.random;

        Context context = ServiceLocator.getContext();
        Intent intent = new Intent(context, PersistentToastPipWnd.class);

        intent.putExtra(PersistentToastPipWnd.EXTRA_CMD, 1);
        intent.putExtra(PersistentToastPipWnd.EXTRA_MESSAGE, message);
        // Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(268435456);
        // The context comes from ServiceLocator rather than an Activity, which is why the new-task
        // flag is required here; without it Android rejects startActivity.
        context.startActivity(intent);
    }
}
