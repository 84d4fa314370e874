/*
 * One callback object serves three interfaces, with the constructor choosing which fields hold
 * which objects. onResult branches on the type byte: type 2 reloads an AdResponseCache, and every
 * other type drives an AdShowController. supply and provide ignore the type and cast first and
 * second directly, so they need the executor/selector constructor or a coroutine context and
 * block. A mismatched constructor causes a ClassCastException. In both onResult paths, index must
 * match the owner's current request counter, or the result is dropped.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CallbackTask implements ValueProvider4, Supplier2, InsetsHandler {
   public final byte type;
   public final Object first;
   public final Object second;
   public final int index;

   /**
    * Sets type 1, which the supply path expects; if onResult is called on this object it takes the
    * default branch.
    */
   public CallbackTask(ConsentExecutor executor, Selector selector, int index) {
      this.type = 1;
      this.first = executor;
      this.second = selector;
      this.index = index;
   }

   public CallbackTask(Object first, int index, Object second, byte type) {
      this.type = type;
      this.first = first;
      this.index = index;
      this.second = second;
      int constant = 4194319 - -1286657220;
   }

   /**
    * Sets type 2 for the cache path; the application argument is not stored.
    */
   public CallbackTask(AdResponseCache cache, int index, BaseApplication application, AppOpenAdManager manager) {
      this.type = 2;
      this.first = cache;
      this.index = index;
      this.second = manager;
   }

   @Override
   public final void onResult(boolean success) {
      byte taskType = this.type;
      Object target = this.second;
      int index = this.index;
      Object owner = this.first;
      // Type 2 takes the cache branch; all other types, including 1, reach the default branch and
      // cast first to AdShowController.
      switch (taskType) {
         case 2: {
            AdResponseCache cache = (AdResponseCache) owner;
            AppOpenAdManager manager = (AppOpenAdManager) target;
            // Ignores results from a superseded request: acts only while the cache is still
            // pending and its requestId equals this task's index.
            if (cache.pending && cache.requestId == index) {
               // pending is cleared first, so a repeated callback for the same id does nothing.
               cache.pending = false;
               if (success) {
                  try {
                     String adUnitId = manager.getAdUnitId();
                     LinkedHashSet keywords = new LinkedHashSet<>();
                     LinkedHashMap extras = new LinkedHashMap<>();
                     Bundle bundle = new Bundle();
                     HashSet categories = new HashSet<>();
                     HashSet neighbors = new HashSet<>();
                     LinkedHashMap networkExtras = new LinkedHashMap<>();
                     SessionBundle request = new SessionBundle(adUnitId, keywords, null, extras, bundle, categories,
                           neighbors, networkExtras, null);
                     // The old response is dropped and loading set before load starts; the
                     // AdCallback carries index so its own result can be matched.
                     cache.response = null;
                     cache.loading = true;
                     OutputPrefixKind.load(request, new AdCallback(index, manager, cache, (byte) 11));
                  } catch (Throwable e) {
                     cache.loading = false;
                     cache.response = null;
                     cache.cacheTime = 0L;
                     cache.requestTime = System.currentTimeMillis();
                     cache.notifyCallbacks(false);
                  }
               } else {
                  cache.notifyCallbacks(false);
               }
            }
            return;
         }
         default: {
            AdShowController controller = (AdShowController) owner;
            Context context = (Context) target;
            // Acts only if the controller is still loaded and showCount equals index, so a late
            // result for an earlier show is ignored.
            if (controller.loaded && controller.showCount == index) {
               // Needs a successful result, canShowAd() and valid consent; otherwise loaded and
               // requested are cleared and a failure is logged.
               if (success && AdInterstitialController.canShowAd() && ConsentUtils.hasValidConsent()) {
                  String adUnitId = controller.getAdUnitId();
                  try {
                     LinkedHashSet keywords = new LinkedHashSet<>();
                     LinkedHashMap extras = new LinkedHashMap<>();
                     Bundle bundle = new Bundle();
                     HashSet categories = new HashSet<>();
                     HashSet neighbors = new HashSet<>();
                     LinkedHashMap networkExtras = new LinkedHashMap<>();
                     SessionBundle session = new SessionBundle("ca-app-pub-0000000000000000/0000000000", keywords,
                           null, extras, bundle, categories, neighbors, networkExtras, null);
                     AdRequestWrapper request = new AdRequestWrapper(session, 1);
                     // loaded is cleared and pendingShow set before requesting; if requestAd
                     // returns false, pendingShow and requested are cleared again and a failure is
                     // logged.
                     controller.loaded = false;
                     controller.pendingShow = true;
                     AdCallback callback = new AdCallback(controller, index, context, (byte) 12);
                     if (!ThemeConstants.defaultSpec.requestAd(adUnitId, request, callback)) {
                        controller.pendingShow = false;
                        controller.requested = false;
                        AdLogger.notifyFailure();
                     }
                  } catch (Throwable e) {
                     controller.loaded = false;
                     controller.pendingShow = false;
                     controller.requested = false;
                     AdLogger.notifyFailure();
                  }
               } else {
                  controller.loaded = false;
                  controller.requested = false;
                  AdLogger.notifyFailure();
               }
            }
            return;
         }
      }
   }

   @Override
   public final Object supply() {
      // Asks the executor's task to request with index + 1, the next position (index 2 requests
      // 3); always returns null.
      ConsentExecutor executor = (ConsentExecutor) this.first;
      Selector selector = (Selector) this.second;
      ((AdRequestTask) executor.task).request(selector, this.index + 1, false);
      return null;
   }

   @Override
   public final Object provide(ThemeSpec spec) {
      // Finds the job in the context under JOB_KEY and, if the spec has a disposer, registers a
      // cancel action for it run inline on DirectExecutor. Without a disposer no cancel link is
      // made. It then starts the block in a scope built from the context, passing index to the
      // launcher.
      CoroutineContext2 context = (CoroutineContext2) this.first;
      BinaryFunction block = (BinaryFunction) this.second;
      WorkJob job = (WorkJob) context.get(OutputPrefixKind.JOB_KEY);
      DispatchRunnable2 cancelAction = new DispatchRunnable2(job, (byte) 22);
      Disposer disposer = spec.disposer;
      if (disposer != null) {
         disposer.register(cancelAction, DirectExecutor.INSTANCE);
      }

      ScopeHandle scope = CommonUtils.createCoroutineScope(context);
      CoroutineBlock coroutineBlock = new CoroutineBlock(block, spec, null, (byte) 25);
      return CoroutineLauncher.start(scope, null, this.index, coroutineBlock, 1);
   }
}
