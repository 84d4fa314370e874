package com.lorsaza.gphone.acc.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.storage.IStorageManager;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.lorsaza.gphone.acc.CallCleaner.CallCleanerWnd;
import com.lorsaza.gphone.acc.HistoryCleaner.HistoryCleanerWnd;
import com.lorsaza.gphone.acc.free.R;
import com.lorsaza.gphone.acc.preferred.DefaultCleanerWnd;

import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import unnamed.BaseDialogFragment;
import unnamed.ClearableItem;
import org.robolectric.shadows.ShadowLooper;

/**
 * Privacy cleaners, from their windows as Android starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyJobsTest {

    /** The host's storage service lists no volumes besides the device's own (Robolectric answers null). */
    @Before
    public void storageWithoutExtraVolumes() {
        StorageManager sm = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        ReflectionHelpers.setField(sm, "mStorageManager", Proxy.newProxyInstance(
                IStorageManager.class.getClassLoader(), new Class<?>[] {IStorageManager.class},
                (proxy, method, args) -> "getVolumes".equals(method.getName()) ? new VolumeInfo[0] : null));
    }

    /** The call cleaner lists the phone and messages entries; a tap on phone opens the dialer. */
    @Test
    public void callCleanerOpensTheDialerFromItsPhoneRow() {
        CallCleanerWnd wnd = Robolectric.buildActivity(CallCleanerWnd.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(2, wnd.adapter.getCount());
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.example.dialer";
        dialer.activityInfo.name = "com.example.dialer.Dial";
        shadowOf(wnd.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_DIAL).setData(Uri.fromParts("tel", "", null)), dialer);
        ListView list = wnd.listView;
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent started = shadowOf(wnd).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("com.example.dialer", started.getPackage());
    }

    /** The auto-clear tip shows when the call cleaner opens, until "don't ask again" is ticked. */
    @Test
    public void callCleanerTipStopsAfterDontAskAgain() {
        CallCleanerWnd wnd = Robolectric.buildActivity(CallCleanerWnd.class).setup().get();
        ShadowLooper.idleMainLooper();
        DialogFragment tip = (DialogFragment) wnd.getSupportFragmentManager().findFragmentByTag("foc");
        ((CheckBox) tip.getDialog().findViewById(R.id.read_last)).setChecked(true);
        tip.dismiss();
        CallCleanerWnd again = Robolectric.buildActivity(CallCleanerWnd.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("foc"));
        BaseDialogFragment.setDontAskAgain("NoAutoClearCallLogDlgFrg", false); // the store is static
    }

    /** The history cleaner lists the clipboard, and clearing it when selected empties it. */
    @Test
    public void historyCleanerClearsTheSelectedClipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "secret"));
        HistoryCleanerWnd wnd = Robolectric.buildActivity(HistoryCleanerWnd.class).setup().get();
        ClearableItem clip = clipboardItem(wnd);
        ((CheckBox) wnd.adapter.getView(wnd.getItemAdapter().items.indexOf(clip), null, wnd.listView)
                .findViewById(R.id.checkBox)).setChecked(true);
        wnd.clearButton.performClick();
        await(() -> !clipboard.hasText());
        assertFalse(clipboard.hasText());
    }

    /** The default-apps cleaner lists an app set as default and opens its App Info page. */
    @Test
    public void defaultCleanerOpensAppInfoOfTheSelectedDefaultApp() {
        installDefaultBrowser();
        DefaultCleanerWnd wnd = Robolectric.buildActivity(DefaultCleanerWnd.class).setup().get();
        assertEquals("1", wnd.countText.getText().toString());
        shadowOf(wnd).clickMenuItem(R.id.mm_select_all);
        wnd.clearButton.performClick();
        Intent started = shadowOf(wnd).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("com.example.browser", started.getData().getSchemeSpecificPart());
    }

    /** The default-apps cleaner's queue: coming back from one App Info page opens only the next one. */
    @Test
    public void defaultCleanerOpensOneAppInfoPageAtATime() {
        installDefaultApp("com.example.browser");
        installDefaultApp("com.example.mail");
        installDefaultApp("com.example.maps");
        ActivityController<DefaultCleanerWnd> controller = Robolectric.buildActivity(DefaultCleanerWnd.class).setup();
        DefaultCleanerWnd wnd = controller.get();
        shadowOf(wnd).clickMenuItem(R.id.mm_select_all);
        wnd.clearButton.performClick();
        Intent first = shadowOf(wnd).getNextStartedActivity();
        controller.pause().stop();
        shadowOf(wnd).receiveResult(first, Activity.RESULT_CANCELED, null);
        controller.restart().start().resume();
        assertNotNull(shadowOf(wnd).getNextStartedActivity());
        assertNull(shadowOf(wnd).getNextStartedActivity());
    }

    /** The default-apps cleaner's refresh: when the defaults change, the refresh broadcast reloads the list. */
    @Test
    public void defaultCleanerReloadsOnItsRefreshBroadcast() {
        installDefaultBrowser();
        DefaultCleanerWnd wnd = Robolectric.buildActivity(DefaultCleanerWnd.class).setup().get();
        wnd.getPackageManager().clearPackagePreferredActivities("com.example.browser");
        wnd.onRefresh();
        ShadowLooper.idleMainLooper();
        assertEquals("0", wnd.countText.getText().toString());
    }

    /** The history cleaner's saved selection: what was selected is selected again on the next visit. */
    @Test
    public void historyCleanerKeepsTheSelectionForTheNextVisit() {
        ActivityController<HistoryCleanerWnd> first = Robolectric.buildActivity(HistoryCleanerWnd.class).setup();
        ClearableItem clip = clipboardItem(first.get());
        ((CheckBox) first.get().adapter.getView(first.get().getItemAdapter().items.indexOf(clip), null,
                first.get().listView).findViewById(R.id.checkBox)).setChecked(true);
        first.pause().stop().destroy();
        HistoryCleanerWnd again = Robolectric.buildActivity(HistoryCleanerWnd.class).setup().get();
        assertTrue(clipboardItem(again).selected);
    }

    /** The clipboard entry of the history cleaner's list, once its scan is done. */
    private static ClearableItem clipboardItem(HistoryCleanerWnd wnd) {
        await(() -> !wnd.busy && wnd.adapter != null);
        for (ClearableItem item : wnd.getItemAdapter().items) {
            if (item.type == 2) {
                return item;
            }
        }
        throw new AssertionError("no clipboard entry");
    }

    /** An installed browser, set as the default for web links, that the settings app shows App Info of. */
    private static void installDefaultBrowser() {
        installDefaultApp("com.example.browser");
    }

    /** An installed app, set as the default for web links, that the settings app shows App Info of. */
    private static void installDefaultApp(String packageName) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        shadowOf(pm).installPackage(app);
        ComponentName main = new ComponentName(app.packageName, packageName + ".Main");
        shadowOf(pm).addActivityIfNotPresent(main);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        pm.addPreferredActivity(web, IntentFilter.MATCH_CATEGORY_SCHEME, new ComponentName[] {main}, main);
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", app.packageName, null));
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "com.android.settings.AppInfo";
        shadowOf(pm).addResolveInfoForIntent(details, settings);
    }

    /** Runs the main looper until the background steps reach the condition (at most 10 s). */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }
}
