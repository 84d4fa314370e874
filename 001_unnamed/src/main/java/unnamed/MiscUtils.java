/*
 * Holds a sentinel value, helpers that index a ring buffer, and an action that shares the app.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.main.CoreApp;

public final class MiscUtils {
    /**
     * Marker for an absent value, kept distinct from null.
     */
    public static final BracketedText NO_VALUE = new BracketedText("NO_VALUE");

    public static final Object getSlot(Object[] objArr, long j) {
        // The index is j masked by length - 1, so the array length must be a power of two. With
        // length 8, j = 13 maps to slot 5, and larger j wraps around.
        return objArr[((int) j) & (objArr.length - 1)];
    }

    public static final void setSlot(Object[] objArr, long j, Object obj) {
        objArr[((int) j) & (objArr.length - 1)] = obj;
    }

    /**
     * Opens a chooser to share a plain-text message built from string resources and the app's
     * display name. If no activity can handle it, an alert is shown instead. Analytics setup runs
     * afterward in both cases.
     */
    public static void shareApp(FragmentActivity fragmentActivity, int requestCode) {
        String subject = CoreApp.Companion.getInstance().getString(2131886860);
        String text = CoreApp.Companion.getInstance().getString(2131886859, CoreApp.Companion.getInstance().getDisplayName(), "https://play.google.com/store/apps/details?id=" + CoreApp.Companion.getInstance().sourceName);
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.SUBJECT", subject);
            intent.putExtra("android.intent.extra.TEXT", text);
            intent.setType("text/plain");
            fragmentActivity.startActivityForResult(Intent.createChooser(intent, fragmentActivity.getString(2131886240)), requestCode);
        } catch (ActivityNotFoundException unused) {
            AlertDialogBuilder.create(fragmentActivity).setMessage(2131886252).setPositiveButton(2131886202, null).show();
        }
        ScreenAnalytics.getInstance();
        Analytics.initForContext(fragmentActivity);
    }
}
