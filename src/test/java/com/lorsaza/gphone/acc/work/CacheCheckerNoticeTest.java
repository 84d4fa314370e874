package com.lorsaza.gphone.acc.work;

import com.lorsaza.gphone.acc.AppsDbReset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;

import com.lorsaza.gphone.acc.main.CacheCheckerWorker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The cache checker's notices, in a JVM of their own (each test class has one): every app start sizes its
 * newly seen apps again 5 s on, and that forced calculation cancels the large-cache notice (104).
 * An earlier test's app would still do so during this test, and Robolectric keeps the notices of
 * all the JVM's apps in one map. The set-up and helpers are WorkJobsTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheCheckerNoticeTest {
    @Rule
    public final AppsDbReset appsDb = new AppsDbReset();
    private final WorkJobsTest work = new WorkJobsTest();

    /** The cache checker run posts the cache-size notification when the apps' cache
     *  reaches the set size, and the large-cache one for an app above noty_large_cache (KB). */
    @Test
    public void cacheCheckerNotifiesTheCacheSize() throws Exception {
        work.setUp();
        work.installApp("org.example.big", 5L << 20);
        work.prefs.edit().putBoolean("noty_icon_enable", true).putBoolean("noty_icon_sticky", false)
                .putString("noty_icon_size", "1024").putString("noty_large_cache", "2048").commit();
        OneTimeWorkRequest run = new OneTimeWorkRequest.Builder(CacheCheckerWorker.class)
                .setInputData(new Data.Builder().putBoolean("ot", true).build()).build();
        work.wm.enqueue(run);
        assertEquals(WorkInfo.State.SUCCEEDED, work.awaitFinished(run.getId()).getState());
        assertNotNull(work.notification(101));
        assertNotNull(work.notification(104));
    }
}
