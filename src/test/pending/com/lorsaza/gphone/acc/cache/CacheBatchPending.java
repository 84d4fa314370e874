// PENDING: joins CacheJobsTest (src/test/java/com/lorsaza/gphone/acc/cache/) once it passes. It
// fails today: the batch window's app list stays empty within the wait (its size load, which
// PackageSizeLoader holds until a size calculation has finished, was not traced further). It uses
// CacheJobsTest's setUp/install/open/await.
package com.lorsaza.gphone.acc.cache;

public class CacheBatchPending {
    /** Job 6: the batch window lists the given apps with their cache sizes, all chosen for clearing. */
    @Test
    public void batchClearListsTheGivenApps() {
        install("com.example.notes", "1.0", 1);
        install("com.example.maps", "1.0", 1);
        Intent intent = new Intent()
                .putExtra(ClearAppsCacheWnd.EXTRA_KEYS, new String[]{"com.example.notes", "com.example.maps"})
                .putExtra(ClearAppsCacheWnd.EXTRA_SIZES, new long[]{4096L, 8192L});
        PrefsStore.Editor calc = CacheSizeTask.getStorage(RuntimeEnvironment.getApplication()).new Editor();
        calc.putLong(System.currentTimeMillis(), "ut"); // a size calculation has finished before
        calc.apply(false);

        ClearAppsCacheWnd wnd = open(ClearAppsCacheWnd.class, intent);
        assertTrue(await(() -> wnd.appAdapter != null && wnd.appAdapter.items.size() == 2));

        assertEquals(new HashSet<>(Arrays.asList("com.example.notes", "com.example.maps")), wnd.selectedPkgs);
    }

}
