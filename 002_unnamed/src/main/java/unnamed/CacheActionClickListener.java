/*
 * Handles a click on one app's cache entry in the storage window, choosing the work by the action
 * byte fixed at construction. Action 0 opens the clear-cache window for that single package and
 * starts a follow-up coroutine on the window's lifecycle scope. Action 1 opens size history when
 * supported, and any other value launches the app.
 */
package unnamed;

import android.view.View;

import com.lorsaza.gphone.acc.SizeHistory.AppSizeHistoryWnd;
import com.lorsaza.gphone.acc.wnd.AppOptsWnd;
import com.lorsaza.gphone.acc.wnd.ClearAppsCacheWnd;
import com.lorsaza.gphone.acc.wnd.StorageInfoWnd;

import java.util.Collection;
import java.util.Collections;
import java.util.Random;

public final class CacheActionClickListener implements View.OnClickListener {
  public final StorageInfoWnd owner;
  public final AppCacheEntry item;
  public final byte action;

  public CacheActionClickListener(StorageInfoWnd store, AppCacheEntry comp, byte action) {
      this.action = action;
      this.owner = store;
      this.item = comp;
  }

  @Override
  public final void onClick(View v) {
      switch (this.action) {
          case 0:
              StorageInfoWnd wnd = this.owner;
              androidx.fragment.app.FragmentActivity hostActivity = wnd.getHostActivity();
              AppOptsWnd.AppOptsViewModel viewModel = (AppOptsWnd.AppOptsViewModel) wnd.viewModel.getValue();
              viewModel.getClass();
              Random r = RandomHolder.sharedRandom;
              StorageRepository cacheDao = SideSheetHelper.obtainDefaultInstance().repository;

              if (cacheDao == null) {
                  cacheDao = null;
              }
              // The collection holds just this entry's package name, so only that app's cache is
              // targeted.
              ClearAppsCacheWnd.launchForCollection(hostActivity, null, cacheDao, (Collection) Collections.singleton(this.item.packageName), false, null, -1);

              // Runs on the window's lifecycle scope after the clear-cache window is launched, and
              // the SuspendBlock gets the window and variant 3.
              AppUtils2.launchCoroutineDefault(LifecycleScopes.scopeOf(wnd), CoroutineContexts.mainImmediateContext, 0, new SuspendBlock(wnd, null, (byte) 3), 2);
              return;
          case 1: {
              // Reading the field initializes AppSizeHistoryWnd.
              int marker = AppSizeHistoryWnd.initMarker;
              androidx.fragment.app.FragmentActivity activity = this.owner.getHostActivity();
              String packageName = this.item.packageName;
              String appName = this.item.appName;
              // When size history is not available, the click does nothing.
              if (SizeHistorySupport.isAvailable()) {
                  AppUtils2.launchCoroutineDefault(LifecycleScopes.scopeOf(activity), CoroutineContexts.mainImmediateContext, 0, new SizeHistoryTask(packageName, activity, appName, null, (byte) 1), 2);
              }
              return;
          }
          // Any action other than 0 or 1, for example 2, starts the app by its package name.
          default:
              androidx.fragment.app.FragmentActivity ctx = this.owner.getHostActivity();
              String packageName = this.item.packageName;
              AppLauncher.launch(ctx, packageName, -1);

      }
  }

}
