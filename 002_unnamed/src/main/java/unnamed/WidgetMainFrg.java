/*
 * Fragment listing options for the widget host activity, which it keeps in host between onAttach
 * and onDetach. refreshState rebuilds the options adapter only when one of five host states
 * differs from what the current adapter recorded. onOptionSelected matches the row position
 * against the index fields. Most actions start another screen and then finish the host, and every
 * action is refused while the host's processFlag is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.lorsaza.gphone.acc.dash.DashboardWnd;
import com.lorsaza.gphone.acc.widget.WidgetMainWnd;
import com.lorsaza.gphone.acc.widget.WidgetProvider;
import com.lorsaza.gphone.acc.wnd.LargeCacheWnd;
import com.lorsaza.gphone.acc.wnd.LicWnd;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;

import java.util.Random;

public class WidgetMainFrg extends ConfigBase {

    public final void refreshState() {
        WidgetMainWnd wnd = (WidgetMainWnd) getFragmentActivity();
        if (wnd != null) {
            boolean configChanges = wnd.configChanges;
            boolean processFlag = false;
            HostActivity hostActivity = host;
            if (hostActivity != null) {
                // processFlag is read from host rather than wnd, and stays false while the
                // fragment is detached.
                processFlag = ((WidgetMainWnd) hostActivity).processFlag;
            }
            ShortcutInfo shortcut = wnd.shortcut;
            boolean needClose = shortcut != null && shortcut.isValidShortcut();
            boolean needClose2 = wnd.isLocked();
            boolean needClose3 = WidgetMainWnd.checkWidgetFlag(wnd);
            WidgetOptionsAdapter previousOptionsAdapter = adapter;
            // A new adapter is built on the first call, or when any pair differs: configChanges
            // against hasDirectOption, processFlag against isLocked, the valid-shortcut test
            // against hasShortcut, wnd.isLocked() against hasAppWidget, and the widget flag
            // against hasLargeCache.
            if (previousOptionsAdapter == null || previousOptionsAdapter.hasDirectOption != configChanges ||
                    previousOptionsAdapter.isLocked != processFlag || previousOptionsAdapter.hasShortcut != needClose
                    || previousOptionsAdapter.hasAppWidget != needClose2
                    || previousOptionsAdapter.hasLargeCache != needClose3) {
                WidgetOptionsAdapter optionsAdapter = new WidgetOptionsAdapter(this);
                setAdapter(optionsAdapter);
            }
        }
    }

    /**
     * The cast fails unless the activity implements HostActivity, and onOptionSelected later also
     * needs it to be a WidgetMainWnd.
     */
    @Override
    public final void onAttach(Activity activity) {
        needsUpdate = true;
        host = (HostActivity) activity;
    }

    @Override
    public final void onDetach() {
        host = null;
        needsUpdate = true;
    }

    @Override
    public final void onInitialize() {
        needsUpdate = true;
        setAdapter(new WidgetOptionsAdapter(this));
    }

    @Override
    public final void onOptionSelected(int i) {
        androidx.fragment.app.FragmentActivity fragmentActivity = getFragmentActivity();
        // While processFlag is set, every option only shows a toast and nothing else runs.
        if (host != null ? ((WidgetMainWnd) host).processFlag : false) {
            CoroutineDelayer.showToast(fragmentActivity, 2131886483, 0);
            return;
        }
        // Row 0 opens help. The next test compares i with 1 when hasHomeItem is set and with 0
        // otherwise. Because 0 is already caught here, settings is reachable only as row 1 with
        // hasHomeItem set. In every branch, a null host means nothing happens.
        if (i == 0) {
            HostActivity hostActivity = host;
            if (hostActivity != null) {
                ((WidgetMainWnd) hostActivity).openHelp();
                return;
            }
        } else if (i == ((hasHomeItem ? 1 : 0))) {
            HostActivity hostActivity = host;
            if (hostActivity != null) {
                ((WidgetMainWnd) hostActivity).openSettings();
                return;
            }
        } else if (i == permissionsIndex) {
            HostActivity hostActivity = host;
            if (hostActivity != null) {
                WidgetMainWnd wnd = (WidgetMainWnd) hostActivity;
                // The large-cache screen opens and the host finishes only when requestIfNeeded
                // returns true; otherwise the host stays open.
                if (RuntimePermissionsWnd.requestIfNeeded(wnd, 8,
                        RuntimePermissionsWnd.getOverlayPermissions())) {
                    Intent intent = LargeCacheWnd.createIntent(wnd);
                    wnd.startActivity(intent);
                    wnd.finish();
                    return;
                }
                return;
            }
        } else if (i == shortcutIndex) {
            HostActivity hostActivity = host;
            if (hostActivity != null) {
                WidgetMainWnd wnd = (WidgetMainWnd) hostActivity;
                Random random = AppBase.random;
                Class mainClass = AppInfo.getInstance().mainClass;
                Intent intent = new Intent(wnd, mainClass);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                wnd.startActivity(intent);
                wnd.finish();
                return;
            }
        } else if (i == removeWidgetIndex) {
            HostActivity hostActivity = host;
            if (hostActivity != null) {
                Activity activity = (WidgetMainWnd) hostActivity;
                WidgetProvider.refreshAllWidgets(activity, true);
                activity.finish();
                return;
            }
        } else if (i == widgetConfigIndex) {
            HostActivity hostActivity = host;
            if (hostActivity != null) {
                WidgetMainWnd wnd = (WidgetMainWnd) hostActivity;
                // The intent carries only an explicit component, taken from wnd.component, and the
                // appWidgetId extra.
                Intent intent = new Intent();
                intent.setComponent(wnd.component);
                intent.putExtra("appWidgetId",
                        wnd.appWidgetId);
                wnd.startActivity(intent);
                wnd.finish();
                return;
            }
        } else if (i == licenseIndex && host != null) {
            WidgetMainWnd wnd = (WidgetMainWnd) host;
            if (!wnd.configChanges) {
                if (AppState.instance.licensed.get()) {
                    LicWnd.launch(wnd);
                    wnd.finish();
                    return;
                }
                int startPage = DashboardWnd.startPage;
                CornerFamilies.launchDashboard(wnd);
            }
        }
    }


    public boolean hasHomeItem;

    public int licenseIndex;

    public byte permissionsIndex;

    public byte shortcutIndex;

    public byte removeWidgetIndex;

    public int widgetConfigIndex;

    public HostActivity host;
}
