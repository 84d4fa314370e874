/*
 * Handles clicks on dashboard entries, one listener instance per entry, with the byte kind picking
 * the action. Kinds 0 to 2 first pass a permission list and the fragment's own PermissionRequest
 * to RuntimePermissionsWnd.launchIfNotGranted, and they open their screen only when it returns
 * true. Kind 3 opens the groups screen directly. Kind 4 chooses between the license screen and the
 * license prompt. Kind 5 calls ValuePolicy.open. Any other kind opens a native ad dialog when the
 * fragment's holder has an item, and otherwise opens more apps. The ad branch shares static state
 * with AdDialogActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lorsaza.gphone.acc.CacheCleaner.AppListWnd;
import com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd;
import com.lorsaza.gphone.acc.dash.DashboardWnd;
import com.lorsaza.gphone.acc.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.acc.misc.NaiveAd.NativeAdDlgWnd;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.preferred.DefaultCleanerWnd;
import com.lorsaza.gphone.acc.wnd.AboutWnd;
import com.lorsaza.gphone.acc.wnd.LicWnd;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Each value from 0 to 5 has its own branch; every other value takes the ad or more-apps
     * branch.
     */
    public final byte kind;
    public final DashboardFragment fragment;

    public NavigationClickListener(DashboardFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                final DashboardFragment host = this.fragment;
                final SettingsHelper settings = DashboardFragment.helper;
                final PermissionRequest request = host.appListPermissionRequest;
                final String[] requiredList = RuntimePermissionsWnd.getOverlayPermissions();
                // A false result ends the click here without opening the screen.
                final boolean ready = RuntimePermissionsWnd.launchIfNotGranted(host.ఔ(), request, requiredList);

                if (!ready) {
                    return;
                }

                final Activity wnd = host.蠼();
                final int flag = AppListWnd.DEFAULT_FLAG;
                final Intent intent = new Intent(wnd, AppListWnd.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing AppListWnd in the task by clearing
                // the activities above it instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                wnd.startActivity(intent);
                break;
            }
            case 1: {
                final DashboardFragment host = this.fragment;
                final SettingsHelper settings = DashboardFragment.helper;
                final PermissionRequest request = host.sdCleanerPermissionRequest;
                final String[] requiredList = RuntimePermissionsWnd.getStoragePermissions();
                // Same pattern as kind 0, but with the storage permission list and its own request
                // object.
                final boolean ready = RuntimePermissionsWnd.launchIfNotGranted(host.ఔ(), request, requiredList);

                if (!ready) {
                    return;
                }

                final Activity wnd = host.蠼();
                final String key = SdCleanerWnd.KEY_NEED_REFRESH;
                final Intent intent = new Intent(wnd, SdCleanerWnd.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                wnd.startActivity(intent);
                break;
            }
            case 2: {
                final DashboardFragment host = this.fragment;
                final SettingsHelper settings = DashboardFragment.helper;
                final PermissionRequest request = host.defaultCleanerPermissionRequest;
                final String[] requiredList = RuntimePermissionsWnd.getOverlayPermissions();
                // Uses the overlay permission list like kind 0, but with a separate request field.
                final boolean ready = RuntimePermissionsWnd.launchIfNotGranted(host.ఔ(), request, requiredList);

                if (!ready) {
                    return;
                }

                final Activity wnd1 = host.蠼();
                final String intentAction = DefaultCleanerWnd.REFRESH_ACTION;
                final Intent intent = new Intent(wnd1, DefaultCleanerWnd.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                wnd1.startActivity(intent);
                break;
            }
            case 3: {
                final DashboardFragment host = this.fragment;
                final SettingsHelper settings = DashboardFragment.helper;
                final String key = ShowAppsOfGroupsWnd.pkExtraKey;

                final Activity wnd = host.蠼();
                final Intent intent = new Intent(wnd, ShowAppsOfGroupsWnd.class);
                // setFlags replaces any flags, unlike addFlags elsewhere; on this fresh intent the
                // result is the same.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                wnd.startActivity(intent);
                break;
            }
            case 4: {
                final DashboardFragment host = this.fragment;
                final SettingsHelper settings = DashboardFragment.helper;
                final androidx.fragment.app.hzk activity = host.籦();

                // When 籦() gives null, the click does nothing.
                if (activity == null) {
                    break;
                }

                // A registered install opens LicWnd; otherwise the license prompt is shown.
                final boolean registered = AppSettings.instance.registered.get();

                if (registered) {
                    LicWnd.launch(activity);
                    break;
                }

                final int flag = DashboardWnd.REQUEST_NONE;
                LicensePrompt.show(activity);
                break;
            }
            case 5: {
                final DashboardFragment host = this.fragment;
                final SettingsHelper settings = DashboardFragment.helper;
                final String key = AboutWnd.componentExtraKey;

                ValuePolicy.open(host.蠼());
                break;
            }
            default: {
                final DashboardFragment host = this.fragment;
                final DashboardItemHolder ah = host.adHolder;

                // With no adHolder, the click does nothing, not even the more-apps fallback.
                if (ah == null) {
                    break;
                }

                final androidx.fragment.app.hzk activity = host.蠼();
                final ImageView iconView = (ImageView) host.adIconDelegate.getValue(host, DashboardFragment.delegatedProperties[2]);
                final NativeAd item = ah.item;

                // A null item skips the dialog and falls through to openMoreApps below.
                if (item != null) {
                    final int flag = NativeAdDlgWnd.NO_FLAGS;
                    final boolean lightTheme = AesEaxUtils.isLightTheme(activity);
                    // The start colour depends on isLightTheme; the start corner radius is 2 dp
                    // converted to pixels.
                    final int color = activity.getColor(lightTheme ? 2131099681 : 2131099682);
                    final int cornerRadius = ScreenUtils.dpToPx(2);

                    // only one ad dialog at a time
                    if (AdDialogActivity.pendingState == null && !AdDialogActivity.alive) {
                        // Setting the static pendingState before the launch makes a quick second
                        // click fail the check above.
                        AdDialogActivity.pendingState = item;
                        final Intent intent = new Intent(activity, NativeAdDlgWnd.class);

                        // With an icon, the dialog opens with a shared-element transition from the
                        // icon tagged "trans_dlg_wnd", and the start colour and radius are passed
                        // as extras; without one, it opens plainly.
                        if (iconView != null) {
                            final int flag2 = FadingChangeBounds.DEFAULT_FLAG;
                            intent.putExtra("EXTRA_SHARED_ELEMENT_START_COLOR", color);
                            intent.putExtra("EXTRA_SHARED_ELEMENT_START_CORNER_RADIUS", cornerRadius);

                            final CacheEntry transEntry = new CacheEntry(iconView, "trans_dlg_wnd");
                            activity.startActivity(intent, PrefDelegateKt.makeSceneTransition(activity, transEntry).options.toBundle());
                        } else {
                            activity.startActivity(intent);
                        }
                    } else {
                        // When a dialog is pending or alive, the item stays in the holder for a
                        // later click.
                        break;
                    }

                    Analytics.getInstance();
                    ToastHelper.refresh(activity);
                    // The item is consumed only when a dialog was opened.
                    ah.item = null;

                    // load the next ad for this item
                    final AdUnitProvider provider = new AdUnitProvider(activity, 0, ah, (byte) 2);
                    // The new provider replaces the holder's loader before its view reference is
                    // set.
                    ah.loader = provider;

                    final ImageView dashOverlay = (ImageView) ah.presenter;
                    final Reference viewRef = provider.viewRef;
                    // The weak reference is replaced only when unset or pointing at another view,
                    // so the provider never keeps the presenter view alive.
                    if (viewRef == null || viewRef.get() != dashOverlay) {
                        provider.viewRef = new WeakReference<>(dashOverlay);
                    }
                    break;
                }

                final String key = PrefsWnd.componentExtraKey;
                // Reached only when the holder exists but has no item.
                SettingsHelper.openMoreApps(activity);
                break;
            }
        }
    }
}
