/*
 * Loads images into targets through a fixed chain of request handlers. Requests go to the
 * dispatcher's main handler as messages: what 1 submits and what 2 cancels. Weak maps tie each
 * target to its current action and view, so a newer request on the same target first cancels the
 * older one. complete() unregisters a finished action and shows its bitmap in a fading drawable. A
 * reference-queue cleanup thread, started in the constructor, works with a main-looper handler
 * shared by all instances.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

public final class ImageLoader {

    public final DispatcherHub dispatcher;
    public final BitmapCache cache;


    /**
     * Maps each target key to the action now loading into it. Weak keys let entries vanish once
     * the target is collected.
     */
    public final WeakHashMap targetToAction;
    public final WeakHashMap targetToView;
    public final ReferenceQueue referenceQueue; // references to objects we're interested in watching

    public final Context             appContext;

    /**
     * Static, so every loader shares this one main-looper handler, and the cleanup thread gets it
     * too.
     */
    public static final           MessageHandler2 mainThreadHandler = new MessageHandler2(
            Looper.getMainLooper(), (byte) 3, false);

    public final StatsCollector statsRecorder;

    public ImageLoader(
            Context context,
            DispatcherHub dispatcher,
            BitmapCache cache,
            ArrayList extraRequestHandlers,
            StatsCollector statsRecorder) {
        this.appContext = context;
        this.dispatcher = dispatcher;
        this.cache = cache;
        int extraCount = extraRequestHandlers != null ? extraRequestHandlers.size() : 0;
        // Capacity is the extra count plus the seven built-in handlers added below.
        ArrayList allHandlers = new ArrayList<>(extraCount + 7);
        // Handler order is kept in the final list: this context loader comes first,
        // caller-supplied handlers next, and the network loader last.
        allHandlers.add(new ContextResourceLoader(context, (byte) 1));
        if (extraRequestHandlers != null) {
            allHandlers.addAll(extraRequestHandlers);
        }
        allHandlers.add(new AssetLoader2(context));
        allHandlers.add(new FileLoader(context, (byte) 0));
        allHandlers.add(new ContextResourceLoader(context, (byte) 0));
        allHandlers.add(new ContextResourceLoader(context));
        allHandlers.add(new FileLoader(context, (byte) 1));
        allHandlers.add(new NetworkStreamLoader(dispatcher.executor, statsRecorder));
        // Wrapped unmodifiable, so the handler chain is fixed once the loader is built.
        this.requestHandlers = Collections.unmodifiableList(allHandlers);
        this.statsRecorder = statsRecorder;
        this.targetToAction = new WeakHashMap();
        this.targetToView = new WeakHashMap();
        this.referenceQueue = new ReferenceQueue();
        // The thread is started last, after the reference queue it watches exists.
        ReferenceCleanerThread cleanupThread = new ReferenceCleanerThread(referenceQueue, mainThreadHandler);
        cleanupThread.start();
    }

    public final void enqueue(ImageTarget target) {
        Object targetKey = target.getTargetView();
        if (targetKey != null) {
            // Re-enqueueing the same action skips the cancel. A different action first cancels the
            // old one, which asserts main-thread use.
            if (this.targetToAction.get(targetKey) != target) {
                this.cancel(targetKey);
                this.targetToAction.put(targetKey, target);
            }
        }
        // Enqueueing is always posted as message 1, even when the target has no view key.
        dispatcher.mainHandler.sendMessage(dispatcher.mainHandler.obtainMessage(1, target));
    }

    public final void cancel(Object target) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            ImageTarget removedTarget = (ImageTarget) this.targetToAction.remove(target);
            if (removedTarget != null) {
                // The flag is set before message 2 is posted, so complete() ignores a late result
                // for this action.
                removedTarget.isCancelled = true;
                Handler mainHandler = dispatcher.mainHandler;
                mainHandler.sendMessage(mainHandler.obtainMessage(2, removedTarget));
            }
            // Only ImageView targets have a view entry to remove and release.
            if (target instanceof ImageView) {
                Object removedView = this.targetToView.remove(target);
                AnchorTypeUtil.release(removedView);
            }
            return;
        }
        // Any call from another thread goes to this assertion instead of changing the maps.
        AssertUtil.fail("Method call should happen from the main thread.");
    }

    public final List requestHandlers;

    public final void complete(Bitmap resultBitmap, int loadedFrom, ImageTarget action) {
        if (action.isCancelled) {
            return;
        }
        // Non-pending actions are unregistered from their target once they complete.
        if (!action.isPending) {
            this.targetToAction.remove(action.getTargetView());
        }
        if (resultBitmap != null) {
            // A non-null bitmap with source code 0 is rejected through an assertion.
            if (loadedFrom == 0) {
                SwitchDispatcher.throwAssertion("LoadedFrom cannot be null.");
                return;
            }
            ImageView imageView = (ImageView) action.target.get();
            // The view lookup may give null, and then nothing is drawn.
            if (imageView != null) {
                Context ctx = action.loader.appContext;
                int debugging = FadeDrawable.isDebugging;
                Drawable placeholder = imageView.getDrawable();
                // An animated placeholder is stopped before the fade drawable takes it over.
                if (placeholder instanceof AnimationDrawable) {
                    ((AnimationDrawable) placeholder).stop();
                }
                imageView.setImageDrawable(new FadeDrawable(ctx, resultBitmap, placeholder, loadedFrom));
            }
        } else {
            ImageView imageView = (ImageView) action.target.get();
        }
    }
}
