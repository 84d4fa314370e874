/*
 * Helpers for clearing app caches: they show the clear-all-cache dialog at most once, check
 * whether this process may clear caches, and relay completion of a cache removal through a pending
 * intent.
 */
package unnamed;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.os.Process;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.acc.wnd.PrefWnd;

public final class ClearCacheDialogs {
    public static String text;

    /**
     * Returns false when no dialog is shown or pending and true when one is shown or already
     * present. A stored "don't ask again" choice skips the dialog and opens storage settings
     * instead.
     */
    public static boolean showClearCacheDialog(final AdBaseFragment fragment) {
        if (BaseDialogFragment.isDontAskAgain("SysNotSupportClearAllCacheDlgFrg")) {
            ClearAllCacheDialogFragment.openStorageSettings(fragment);
            return false;
        }
        final FragmentManager fm = fragment.getSupportFragmentManager();
        // The tag "fjm" identifies the dialog, so a second call while it is open returns true
        // without stacking another copy.
        Fragment dlg = fm.findFragmentByTag("fjm");
        if (dlg != null) {
            return true;
        }
        // A finishing or destroyed window cannot host the dialog.
        if (BaseFragmentWnd.IsWndInvalid(fragment)) {
            return false;
        }
        AbstractBase.Companion.show(fragment, new ClearAllCacheDialogFragment(), fm, "fjm");
        return true;
    }

    /**
     * True when CLEAR_APP_CACHE is granted to this pid and uid. Any exception from the check is
     * swallowed, and the root-access preference then decides.
     */
    public static boolean canClearAppCache(final Context ctx) {
        try {
            int result;
            result = ctx.checkPermission(Manifest.permission.CLEAR_APP_CACHE, Process.myPid(), 
                Process.myUid());
            if (result == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        } catch (Throwable err) {
        }
        return PrefWnd.isRootAccessEnabled(ctx);
    }

    /**
     * Binder callback for a package-data removal. The outcome is passed on only by sending the
     * pending intent.
     */
    public static final class CacheClearedObserver extends IPackageDataObserver.Stub {
        public final PendingIntent intent;
        
        public CacheClearedObserver(final PendingIntent intent) {
            this.intent = intent;
        }

        @Override
        public final void onRemoveCompleted(final String packageName, final boolean succeeded) {
            try {
                // Sent whether or not the removal succeeded. If the intent was cancelled, the
                // exception is ignored and nothing is delivered.
                intent.send();
            } catch (PendingIntent.CanceledException e) {
            }
        }
    }
}
