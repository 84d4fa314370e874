package com.lorsaza.gphone.acc.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.storage.IStorageManager;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;
import android.widget.ListView;

import com.lorsaza.gphone.acc.CallCleaner.CallCleanerWnd;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLooper;

/**
 * Privacy cleaners, jobs 21-23 (MAP.md §3 area E), from their windows as Android starts them.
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

    /** Job 21: the call cleaner lists the phone and messages entries; a tap on phone opens the dialer. */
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
                new Intent(Intent.ACTION_DIAL).setData(Uri.fromParts("tel:", "", null)), dialer);
        ListView list = wnd.listView;
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent started = shadowOf(wnd).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("com.example.dialer", started.getPackage());
    }
}
