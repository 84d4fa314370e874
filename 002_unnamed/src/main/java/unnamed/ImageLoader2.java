/*
 * Loads images into ImageViews by id, serving memory-cache hits at once and starting a coroutine
 * job for misses. Each view carries, in view tags, its running job and the id it is loading, so a
 * repeat request for the same id keeps that job and a different id cancels it. Jobs run on a
 * dispatcher combined with a PauseController, whose task queue pause and resume toggle and destroy
 * shuts for good before cancelling the scope. applyDrawable gives each view its own drawable copy
 * and remembers which cached source it came from.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import kotlin.coroutines.CoroutineContext;

public abstract class ImageLoader2 {

   private static final int MAX_WORKERS = 2;
   public final CoroutineScope scope;
   public final PauseController pausing = new PauseController();
   public final CoroutineContext dispatcher = pausing.plus(CoroutineDispatchers.exceptionHandler).plus(new CoroutineName("blPausing"));
   public Job currentRequest;
   public final RequestDeque pendingRequests = new RequestDeque();
   /**
    * Processors minus two, capped at MAX_WORKERS: eight cores give 2, three cores give 1.
    */
   public final int threadCount = Math.min(Runtime.getRuntime().availableProcessors() - 2, MAX_WORKERS);
   public Bitmap placeholderBitmap;
   public Bitmap errorBitmap;
   public final DrawableSizer memoryCache;
    /**
     * Keys passed to View.setTag for the view's job, its id and its ImageTag.
     */
    private static final int TAG_REQUEST_JOB = 2131296425;
    private static final int TAG_REQUEST_URL = 2131296427;
    private static final int TAG_DRAWABLE_INDICES = 2131296426;

   public ImageLoader2(LifecycleOwner2 owner, DrawableSizer cache) {
      this.scope = CoroutineScopeKt.CoroutineScope(ChangeTracker.combine(SdkChecks.getSdkContext(), CoroutineDispatchers.mainImmediateDispatcher));
      owner.getLifecycle().addObserver(new CallbackAdapter(this, (byte) 1));
      this.memoryCache = cache;
      owner.getLifecycle().addObserver(new CallbackAdapter(this, (byte) 0));
   }


   public static void setRequestTag(ImageView view, ReportingErrorHandler job, String url) {
      view.setTag(TAG_REQUEST_JOB, job);
      // The id is stored only alongside a job, so clearing the job clears the id too.
      view.setTag(TAG_REQUEST_URL, (job == null) ? null : url);
   }

    public final void loadImage(String imageId, ImageView imageView, PackageManager mPkgManager) {
        Drawable cached = null;
        do {
            // One lookup under the cache's lock; an entry that is not a Drawable counts as a miss.
            try {
                synchronized (memoryCache) {
                    cached = (Drawable) memoryCache.get(imageId);
                }
            } catch (ClassCastException ce) {
                // not a drawable: treated as a cache miss
            }
        } while (false);

        if (cached != null) {
            // if have request, cancel it
            Object tmp = imageView.getTag(TAG_REQUEST_JOB);
            Job job = (tmp instanceof Job) ? (Job) tmp : null;
            // On a hit any job still tied to the view is cancelled and untagged, so it cannot
            // later overwrite the cached image.
            if (job != null) {
                if (job.isCancelled() == false) {
                    job.cancel(null);
                }
                setRequestTag(imageView, null, null);
            }

            applyDrawable(imageId, imageView, cached);
            return;
        } else {
            boolean isNewRequest = true;
            Object tmp = imageView.getTag(TAG_REQUEST_JOB);
            Job job = (tmp instanceof Job) ? (Job) tmp : null;
            if ((job != null) && job.isCancelled() == false) {
                tmp = imageView.getTag(TAG_REQUEST_URL);
                String currentUrl = (tmp instanceof String) ? (String) tmp : null;
                // Only a live job for the same id is kept; a live job for another id is cancelled.
                if ((currentUrl != null) && imageId.equals(currentUrl)) {
                    // the same image is already loading into this view
                    isNewRequest = false;
                } else {
                    job.cancel(null);
                }
            }

            // A replaced or finished job's tags are cleared before the new job is tagged.
            if (isNewRequest && job != null) {
                setRequestTag(imageView, null, null);
            }

            if (isNewRequest) {
                if (placeholderBitmap != null) {
                    try {
                        imageView.setImageBitmap(placeholderBitmap);
                    } catch (Exception e) {
                    }
                }

                // The job holds the view only weakly so a pending load does not keep a discarded
                // view alive; the view is tagged only if it is still reachable.
                Reference<ImageView> imageViewRef = new WeakReference<>(imageView);
                ReportingErrorHandler asynJob = CoroutineLauncher.launch(2, dispatcher, scope, new CoroutineCaseRunner(this, imageId, imageViewRef, mPkgManager, null, (byte) 16));
                ImageView targetView = imageViewRef.get();
                if (targetView != null) {
                    setRequestTag(targetView, asynJob, imageId);
                }

                // New jobs go to the front of pendingRequests, then a coroutine is launched on the
                // main dispatcher for this loader.
                pendingRequests.addFirst(asynJob);
                CoroutineLauncher.launchOn(scope, CoroutineDispatchers.mainDispatcher, 0, new SuspendLambda2(this, null, (byte) 22), 2);
            }
        }
    }

    public final void applyDrawable(String imageId, ImageView targetImages, Drawable targetDraw) {
        Drawable refDraw = targetImages.getDrawable();
        Object tag = targetImages.getTag(TAG_DRAWABLE_INDICES);
        ImageTag tIndices = (tag instanceof ImageTag) ? (ImageTag) tag : null;
        // If the view already shows the copy made from this same cached drawable for this id, that
        // copy is set again instead of making another.
        if (refDraw != null && tIndices != null && Intrinsics.areEqual(tIndices.url, imageId) && tIndices.sourceRef.get() == targetDraw && tIndices.currentRef.get() == refDraw) {
            targetImages.setImageDrawable(refDraw);
        } else {
            Drawable d2;
            Drawable.ConstantState cs2;
            synchronized (memoryCache) {
                // A new drawable from the constant state keeps views from sharing one drawable
                // instance; a drawable without a constant state is used as it is.
                cs2 = targetDraw.getConstantState();
                d2 = (cs2 == null) ? null : cs2.newDrawable();
                if (d2 == null) {
                    d2 = targetDraw;
                }
            }

            targetImages.setImageDrawable(d2);
            // Weak references record source and copy for the check above without holding on to
            // either.
            targetImages.setTag(TAG_DRAWABLE_INDICES, new ImageTag(imageId, new WeakReference<>(targetDraw), new WeakReference<>(d2)));
        }
    }

   public final void destroy() {
      TaskQueue taskQueue = this.pausing.taskQueue;
      // forced marks destruction: once set, pause and resume return early and the queue stays
      // cleared.
      if (!taskQueue.forced) {
         taskQueue.forced = true;
         taskQueue.paused = true;
         ((ArrayDeque) taskQueue.queue).clear();
      }
      final CoroutineScope coroutineScope = this.scope;

      if (CoroutineScopeKt.isActive(coroutineScope)) {
         CoroutineScopeKt.cancel(coroutineScope, null);
      }
   }

   public final void resume() {
      TaskQueue taskQueue = this.pausing.taskQueue;
      // Resuming runs the queued tasks, unless the queue was never paused or has been destroyed.
      if (!taskQueue.paused || taskQueue.forced) {
         return;
      }
      taskQueue.paused = false;
      taskQueue.drainQueue();
   }

   public final void pause() {
      TaskQueue taskQueue = this.pausing.taskQueue;
      if (taskQueue.forced) {
         return;
      }
      taskQueue.paused = true;
   }
}
