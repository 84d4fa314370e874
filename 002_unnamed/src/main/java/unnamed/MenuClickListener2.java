/*
 * Routes a click on one of a fragment's menu entries to a screen, picking the branch from the byte
 * id given at construction. Ids 0 to 2 first pass a permission set and a per-screen delegate from
 * the host fragment to RuntimePermissionsWnd, and open their window only when that call returns
 * true. Ids 3 to 5 open a screen directly. Any other id shows the host's pending native ad in a
 * dialog window, or opens the settings screen when the ad holder has no ad. All state read or
 * written lives on the host fragment, its ad holder and static fields of TransitionActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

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

public final class MenuClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 5 are fixed screens, and every other value falls through
     * to the ad branch.
     */
    public final byte id;
    public final TriggerAdFragment host;

    public MenuClickListener2(TriggerAdFragment host, byte id) {
        this.id = id;
        this.host = host;
        int i = 698290306 - -112066560;
    }

    /**
     * Each branch opens at most one activity and returns. Branches using requireActivity or
     * requireContext throw if the fragment is not attached, while the id 4 branch uses getActivity
     * and does nothing in that case.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = -8 + (0xa44aeb47 ^ 0x24f00000);
        byte index = this.id;
        TriggerAdFragment host = this.host;
        switch (index) {
            case 0:
                CleanerSettings settings = TriggerAdFragment.SETTINGS;
                ReferenceOperationDelegate delegate = host.appListPermissionDelegate;
                String[] permissions = RuntimePermissionsWnd.getOverlayPermissions();
                // When this returns false the click ends without opening AppListWnd; the delegate
                // is handed over together with the overlay permission request.
                if (RuntimePermissionsWnd.requestIfNeededWithCallback(host.requireContext(), delegate, permissions)) {
                    Activity activity = host.requireActivity();
                    int wndId = AppListWnd.WND_ID;
                    Intent intent = new Intent(activity, AppListWnd.class);
                    intent.addFlags(67108864);
                    activity.startActivity(intent);
                    return;
                }
                return;
            case 1:
                CleanerSettings settings2 = TriggerAdFragment.SETTINGS;
                ReferenceOperationDelegate delegate2 = host.sdCleanerPermissionDelegate;
                String[] permissions2 = RuntimePermissionsWnd.getStoragePermissions();
                // Same gate as id 0, but with storage permissions and the SD cleaner delegate.
                if (RuntimePermissionsWnd.requestIfNeededWithCallback(host.requireContext(), delegate2, permissions2)) {
                    Activity activity2 = host.requireActivity();
                    String str = SdCleanerWnd.TAG;
                    Intent intent2 = new Intent(activity2, SdCleanerWnd.class);
                    intent2.addFlags(67108864);
                    activity2.startActivity(intent2);
                    return;
                }
                return;
            case 2:
                CleanerSettings settings3 = TriggerAdFragment.SETTINGS;
                ReferenceOperationDelegate delegate3 = host.defaultCleanerPermissionDelegate;
                String[] permissions3 = RuntimePermissionsWnd.getOverlayPermissions();
                // Same overlay gate as id 0, with its own delegate, before opening
                // DefaultCleanerWnd.
                if (RuntimePermissionsWnd.requestIfNeededWithCallback(host.requireContext(), delegate3, permissions3)) {
                    Activity activity3 = host.requireActivity();
                    String str2 = DefaultCleanerWnd.TAG;
                    Intent intent3 = new Intent(activity3, DefaultCleanerWnd.class);
                    intent3.addFlags(67108864);
                    activity3.startActivity(intent3);
                    return;
                }
                return;
            case 3:
                CleanerSettings cleanerSettings = TriggerAdFragment.SETTINGS;
                String str3 = ShowAppsOfGroupsWnd.TAG;
                Activity activity4 = host.requireActivity();
                Intent intent4 = new Intent(activity4, ShowAppsOfGroupsWnd.class);
                // setFlags replaces all flags rather than adding one, but on a fresh intent it
                // gives the same single flag the other branches add.
                intent4.setFlags(67108864);
                activity4.startActivity(intent4);
                return;
            case 4:
                CleanerSettings settings4 = TriggerAdFragment.SETTINGS;
                FragmentActivity activity5 = host.getActivity();
                // A detached fragment returns null here, so the click is ignored instead of
                // throwing.
                if (activity5 != null) {
                    // While the license flag is set, the license window is shown instead of the
                    // dashboard.
                    if (LicenseState.INSTANCE.showLicenseWnd.get()) {
                        LicWnd.show(activity5);
                        return;
                    } else {
                        int dashboardWndId = DashboardWnd.WND_ID;
                        DashboardStarter.start(activity5);
                        return;
                    }
                }
                return;
            case 5:
                CleanerSettings cleanerSettings2 = TriggerAdFragment.SETTINGS;
                String str4 = AboutWnd.TAG;
                AboutStarter.start(host.requireActivity());
                return;
            default:
                // Reached for any id outside 0 to 5; with no ad holder the click does nothing.
                NativeAdHolder adHolder = host.groupCleanupReceiver;
                if (adHolder != null) {
                    FragmentActivity activity6 = host.requireActivity();
                    // Third delegated property of the host; a null icon means the dialog opens
                    // without the shared-element animation.
                    ImageView iconView = (ImageView) host.iconDrawableProp.getValue(host, TriggerAdFragment.delegatedProperties[2]);
                    AdResult ad = adHolder.ad;
                    if (ad != null) {
                        int adWndId = NativeAdDlgWnd.WND_ID;
                        // The transition's start colour depends on whether the dark theme is
                        // active, and the start corner radius is 2 dp converted to pixels.
                        int color = activity6.getColor(TempConfigHelper.isDarkTheme(activity6) ? 2131099681 : 2131099682);
                        int cornerRadius = DisplayPermissionUtils.dpToPx(2);
                        // Only one ad dialog may be queued or visible at a time. The ad is handed
                        // over through the static pendingAd, so a click while one is pending or
                        // showing launches nothing.
                        if (TransitionActivity.pendingAd == null && !TransitionActivity.isShowing) {
                            TransitionActivity.pendingAd = ad;
                            Intent intent5 = new Intent(activity6, NativeAdDlgWnd.class);
                            if (iconView == null) {
                                activity6.startActivity(intent5);
                            } else {
                                int transitionId = SharedElementTransition.ID;
                                intent5.putExtra("EXTRA_SHARED_ELEMENT_START_COLOR", color);
                                intent5.putExtra("EXTRA_SHARED_ELEMENT_START_CORNER_RADIUS", cornerRadius);
                                // The icon is paired with a transition name so the new window
                                // animates from it as a shared element, starting from the colour
                                // and radius passed as extras.
                                activity6.startActivity(intent5,
                                        SdkChecks.makeSceneTransitionAnimation(activity6, new Pair2(iconView, "trans_dlg_wnd")).activityOptions.toBundle());
                            }
                        } else {
                            return;
                        }
                        // These steps run only when the dialog was launched: the shown event
                        // is recorded, the ad is consumed, and a fresh AdUnitProvider is attached
                        // to the holder.
                        AppComponents2.getInstance();
                        AdTracker.onAdShown(activity6);
                        adHolder.ad = null;
                        AdUnitProvider provider = new AdUnitProvider(activity6, 0, adHolder, (byte) 2);
                        adHolder.adUnitProvider = provider;
                        ImageView imageView = (ImageView) adHolder.adView;
                        Reference reference = provider.viewRef;
                        // The weak reference is replaced only when it is missing or not already
                        // pointing at the holder's current ad view.
                        if (reference == null || reference.get() != imageView) {
                            provider.viewRef = new WeakReference<>(imageView);
                        }
                    } else {
                        String str5 = PrefsWnd.TAG;
                        // Without a loaded ad, the click opens the settings screen instead.
                        CleanerSettings.open(activity6);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
