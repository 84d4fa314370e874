/*
 * Callback for the cache scan. Each time a result arrives, it opens the clear-cache window with
 * the scanner's sorted package list, paired with a same-length array of sizes.
 */
package unnamed;

import com.lorsaza.gphone.acc.wnd.ClearAppsCacheWnd;

import java.util.Arrays;

public final class ClearCacheListener implements AppCacheScanner.SizeResultCallback {
    public final AppCacheScanner this$0;
    public final AdBaseFragment $this_clearCache;

    public ClearCacheListener(AppCacheScanner this$0, AdBaseFragment adBaseFragment) {
        this.this$0 = this$0;
        this.$this_clearCache = adBaseFragment;
    }

    @Override
    public final void onResult(boolean success, boolean maybeMore) {
        AppCacheScanner scanner = this.this$0;
        AdBaseFragment fragment = this.$this_clearCache;
        String[] packages = scanner.getSortedPackages(fragment, false, false, 0, false, true);
        long[] longs = new long[packages.length];
        // Every package gets the same size, 1024, so three packages give {1024, 1024, 1024}, and
        // the array length always equals packages.length.
        Arrays.fill(longs, 1024L);
        ClearAppsCacheWnd.startWithSizes(fragment, packages, longs, true, null, -1);
    }
}
