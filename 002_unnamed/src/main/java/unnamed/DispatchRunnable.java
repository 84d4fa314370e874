/*
 * Runs one of many small deferred tasks, chosen by the opcode set at construction, against two
 * untyped slots: payload and target. Callers build an instance with the matching constructor and
 * hand it to an executor or handler, and run() casts both slots to whatever types that opcode
 * expects. Opcode 8 is the worker loop of a SequentialExecutor: drainQueue() pulls runnables from
 * the executor's queue under its lock and runs them one at a time, and toString() reports the
 * runnable in flight or the executor state. The other opcodes forward future results to callbacks,
 * start item animations, post billing outcomes, wrap callbacks in trace sections and chain pending
 * tasks.
 */
package unnamed;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.lorsaza.gphone.playbilling.BillingManager;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class DispatchRunnable implements Runnable {
    // Selects which task run() performs.
    public final byte opcode;
    /**
     * Task input, or with opcode 8 the runnable currently being run by drainQueue (null between
     * tasks); each opcode decides its type.
     */
    public Object payload;
    /**
     * Object the task acts on, such as the executor, callback or view; each opcode decides its
     * type.
     */
    public final Object target;

    /**
     * Worker for a SequentialExecutor: fixes opcode 8 and leaves payload null until drainQueue
     * polls a task.
     */
    public DispatchRunnable(SequentialExecutor sequentialExecutor) {
        this.opcode = (byte) 8;
        this.target = sequentialExecutor;
    }

    /**
     * Argument order is payload, target, opcode.
     */
    public DispatchRunnable(Object obj, Object obj2, byte b) {
        this.opcode = (byte) b;
        this.payload = obj;
        this.target = obj2;
    }

    /**
     * Opcode 28: the service connection is the payload and the first request is the target.
     */
    public DispatchRunnable(PackageRequest packageRequest, ServiceConnection2 serviceConnection2, PackageRequest packageRequest2) {
        this.opcode = (byte) 28;
        this.payload = serviceConnection2;
        this.target = packageRequest;
    }

    /**
     * Same as the three-argument constructor but with payload and target swapped; the boolean only
     * selects this overload.
     */
    public DispatchRunnable(Object obj, Object obj2, byte b, boolean z) {
        this.opcode = (byte) b;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Runs the script in target on the web view in payload, falling back to a javascript: URL when
     * evaluateJavascript cannot be used.
     */
    private final void evaluateJs() {
        ScriptWebView scriptWebView = (ScriptWebView) this.payload;
        String str = (String) this.target;
        boolean booleanValue;
        // Probes once whether evaluateJavascript is usable and caches the answer.
        synchronized (BillingResults.class) {
            Boolean bool = BillingResults.jsAvailable;
            if (bool == null) {
                try {
                    // A harmless empty function is evaluated; an IllegalStateException marks the
                    // call as unusable, and the answer is stored in a shared static so every later
                    // script skips the probe.
                    scriptWebView.evaluateJavascript("(function(){})()", null);
                    bool = Boolean.TRUE;
                    BillingResults.jsAvailable = bool;
                } catch (IllegalStateException unused) {
                    bool = Boolean.FALSE;
                    BillingResults.jsAvailable = bool;
                }
            }
            booleanValue = bool.booleanValue();
        }
        if (booleanValue) {
            scriptWebView.evaluateJavascript(str, null);
        } else {
            // Fallback path: the script is run by loading it as a URL with the javascript: scheme.
            scriptWebView.loadUrl("javascript:".concat(str));
        }
    }

    /**
     * Dispatches on opcode; every branch casts payload and target to the types its constructor
     * call supplied, so a wrong pairing fails with ClassCastException.
     */
    public final void run() {
        switch (this.opcode) {
            // Delivers a completed future's outcome to the callback in target: exactly one of
            // onFailure or onSuccess is called.
            case 0: {
                ResultCallback3 resultCallback3 = (ResultCallback3) this.target;
                ListenableFuture2 listenableFuture2 = (ListenableFuture2) this.payload;
                // Fast path: a failure-aware future reports its cause directly, so no exception
                // has to be thrown and caught.
                if (listenableFuture2 instanceof FailureAwareFuture) {
                    Throwable failureCause = ((FailureAwareFuture) listenableFuture2).getFailureCause();
                    if (failureCause != null) {
                        resultCallback3.onFailure(failureCause);
                        return;
                    }
                }
                Object value;
                try {
                    value = FutureUtils.getDone(listenableFuture2);
                } catch (ExecutionException e) {
                    // The execution wrapper is removed so the callback sees the task's own cause.
                    resultCallback3.onFailure(e.getCause());
                    return;
                } catch (RuntimeException | Error e) {
                    // Unchecked exceptions and errors from reading the result also go to onFailure
                    // instead of escaping run().
                    resultCallback3.onFailure(e);
                    return;
                }
                resultCallback3.onSuccess(value);
                return;
            }
            // Closes the menu presenter's action menu and, if its view is still attached to a
            // window, records the animator in 鬖.
            case 1: {
                ViewOffsetAnimator viewOffsetAnimator = (ViewOffsetAnimator) this.payload;
                androidx.appcompat.widget.hxk menuPresenter = (androidx.appcompat.widget.hxk) this.target;
                ActionMenu actionMenu = menuPresenter.驒;
                if (actionMenu != null) {
                    ActionModeHost actionModeHost = actionMenu.actionModeHost;
                    if (actionModeHost != null) {
                        actionModeHost.dismiss(actionMenu);
                    }
                }
                View view = (View) menuPresenter.禶;
                if (!(view == null || view.getWindowToken() == null)) {
                    // An idle animator is first reset to offset 0 (only if it has an offset
                    // target); an animator already running is stored as is.
                    if (!viewOffsetAnimator.isAnimating()) {
                        if (viewOffsetAnimator.offsetTarget != null) {
                            viewOffsetAnimator.animateOffset(0, 0, false, false);
                            menuPresenter.鬖 = viewOffsetAnimator;
                        }
                    } else {
                        menuPresenter.鬖 = viewOffsetAnimator;
                    }
                }
                // 鑕 is cleared in every case, including when the view is detached.
                menuPresenter.鑕 = null;
                return;
            }
            // Removes the lifecycle callbacks in target from the application in payload.
            case 2:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((ActivityLeakGuard) this.target);
                return;
            // Passes the loaded typeface to the callback held in the payload's own payload slot,
            // if one is set.
            case 3: {
                TypedHolder2 typedHolder2 = (TypedHolder2) this.payload;
                Typeface typeface = (Typeface) this.target;
                TypefaceCallback typefaceCallback = (TypefaceCallback) typedHolder2.payload;
                if (typefaceCallback != null) {
                    typefaceCallback.onTypefaceLoaded(typeface);
                }
                return;
            }
            // Starts the change animations for one pending batch: the old item view moves toward
            // the new position and fades out, and the new item view moves back to zero offset and
            // fades in.
            case 4: {
                TransitionRunner transitionRunner = (TransitionRunner) this.target;
                ArrayList arrayList = (ArrayList) this.payload;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    View view2;
                    ViewChange viewChange = (ViewChange) arrayList.get(i);
                    ArrayList arrayList2 = transitionRunner.animatingViews;
                    long j = transitionRunner.duration;
                    RecyclerHolder recyclerHolder = viewChange.oldHolder;
                    View view3 = recyclerHolder != null ? recyclerHolder.itemView : null;
                    RecyclerHolder recyclerHolder2 = viewChange.newHolder;
                    if (recyclerHolder2 != null) {
                        view2 = recyclerHolder2.itemView;
                    } else {
                        view2 = null;
                    }
                    // Each holder is added to animatingViews before its animation starts, so the
                    // end listener (tagged 0 for old, 1 for new) can find and remove it.
                    if (view3 != null) {
                        ViewPropertyAnimator duration = view3.animate().setDuration(j);
                        arrayList2.add(viewChange.oldHolder);
                        // The offset is the position difference; for example oldLeft 10 and
                        // newLeft 40 give translationX 30.
                        duration.translationX(viewChange.newLeft - viewChange.oldLeft);
                        duration.translationY(viewChange.newTop - viewChange.oldTop);
                        duration.alpha(0.0f).setListener(new ItemAnimEndListener(transitionRunner, viewChange, duration, view3, (byte) 0)).start();
                    }
                    if (view2 != null) {
                        ViewPropertyAnimator animate = view2.animate();
                        arrayList2.add(viewChange.newHolder);
                        animate.translationX(0.0f).translationY(0.0f).setDuration(j).alpha(1.0f).setListener(new ItemAnimEndListener(transitionRunner, viewChange, animate, view2, (byte) 1)).start();
                    }
                }
                // The batch is emptied and removed from pendingChanges so it cannot be started a
                // second time.
                arrayList.clear();
                transitionRunner.pendingChanges.remove(arrayList);
                return;
            }
            // Hands the single work entry in payload to the dispatcher's scheduler as a
            // one-element array.
            case 5: {
                Logger7 instance = Logger7.getInstance();
                int i2 = DelayedWorkDispatcher.DEFAULT_INDEX;
                WorkEntry[] workEntries = {(WorkEntry) this.payload};
                instance.getClass();
                ((DelayedWorkDispatcher) this.target).scheduler.schedule(workEntries);
                return;
            }
            // Passes target to the consumer in payload.
            case 6:
                ((ResultConsumer) this.payload).accept(this.target);
                return;
            // Scrolls so the view is centred horizontally, then clears pendingView; for example a
            // 1000-wide container and a 200-wide view at left 600 give a scroll to 600 - 400 =
            // 200.
            case 7: {
                NavigationAdapter2 navigationAdapter2 = (NavigationAdapter2) this.target;
                View view4 = (View) this.payload;
                navigationAdapter2.smoothScrollTo(view4.getLeft() - ((navigationAdapter2.getWidth() - view4.getWidth()) / 2), 0);
                navigationAdapter2.pendingView = null;
                return;
            }
            // Drains the executor queue; if an Error escapes, the state is set back to 1 (IDLE)
            // under the queue lock before rethrowing, so a later submission can start a new
            // worker.
            case 8:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (((SequentialExecutor) this.target).queue) {
                        ((SequentialExecutor) this.target).state = 1;
                    }
                    throw e;
                }
            // Looks up the entry named by payload and, when it exists and its constraintState
            // differs from the default, caches it and launches a coroutine for it.
            case 9: {
                GroupMember groupMember = ((PurchaseWorker) this.target).config.registry;
                String str2 = (String) this.payload;
                WorkEntry workEntry;
                // Lookup happens under the registry's own lock, which is released before the
                // worker's lock is taken.
                synchronized (groupMember.lock) {
                    CacheEntry2 findEntry = groupMember.findEntry(str2);
                    if (findEntry != null) {
                        workEntry = findEntry.details;
                    } else {
                        workEntry = null;
                    }
                }
                if (!(workEntry == null || CommonUtils.equalsNullSafe(WorkConstraints.constraintState, workEntry.constraintState))) {
                    synchronized (((PurchaseWorker) this.target).lock) {
                        ((PurchaseWorker) this.target).cache.put(ComposerOps.keyOf(workEntry), workEntry);
                        // The cache entry and the job are both stored under the same key while the
                        // worker lock is held, so readers holding that lock see either both or
                        // neither.
                        PurchaseWorker purchaseWorker = (PurchaseWorker) this.target;
                        CoroutineScopeHolder coroutineScopeHolder = purchaseWorker.scope;
                        ContextOwner contextOwner = (ContextOwner) purchaseWorker.holder.owner;
                        int i3 = LaunchFlags.MASK;
                        CoroutineJob launch$default = CoroutineLauncher.launch$default(CommonUtils.createCoroutineScope(contextOwner), null, 0, new SessionCoroutine2(coroutineScopeHolder, workEntry, purchaseWorker, null, (byte) 11), 3);
                        ((PurchaseWorker) this.target).jobs.put(ComposerOps.keyOf(workEntry), launch$default);
                    }
                }
                return;
            }
            // Resumes a continuation with the future's outcome: cancelled, value, or failure
            // wrapping the cause.
            case 10: {
                FutureContinuation continuation = (FutureContinuation) this.target;
                ListenableFuture2 listenableFuture22 = (ListenableFuture2) this.payload;
                if (listenableFuture22.isCancelled()) {
                    continuation.resumeCancelled(null);
                    return;
                }
                try {
                    continuation.resumeWith(ResultSink.awaitValue(listenableFuture22));
                    return;
                } catch (ExecutionException e2) {
                    // The execution wrapper is removed so the continuation fails with the
                    // underlying cause.
                    continuation.resumeWith(new FailureValue(e2.getCause()));
                    return;
                }
            }
            // Records the target view's screen bounds, takes a one-time bitmap snapshot of it,
            // then runs the task in payload.
            case 11: {
                int[] iArr = new int[2];
                ViewLayoutTarget viewLayoutTarget = (ViewLayoutTarget) this.target;
                View view5 = viewLayoutTarget.targetView;
                view5.getLocationOnScreen(iArr);
                // For example a view at screen position (100, 200) that is 50 by 30 gives
                // Rect(100, 200, 150, 230).
                viewLayoutTarget.bounds = new Rect(iArr[0], iArr[1], iArr[0] + view5.getWidth(), iArr[1] + view5.getHeight());
                // The snapshot is taken only once, and only when the view has a non-zero size,
                // since a bitmap cannot be created with zero width or height.
                if (!(viewLayoutTarget.cachedDrawable != null || view5.getWidth() <= 0 || view5.getHeight() <= 0)) {
                    Bitmap createBitmap = Bitmap.createBitmap(view5.getWidth(), view5.getHeight(), Bitmap.Config.ARGB_8888);
                    view5.draw(new Canvas(createBitmap));
                    viewLayoutTarget.cachedDrawable = new BitmapDrawable(view5.getContext().getResources(), createBitmap);
                    viewLayoutTarget.cachedDrawable.setBounds(0, 0, viewLayoutTarget.cachedDrawable.getIntrinsicWidth(), viewLayoutTarget.cachedDrawable.getIntrinsicHeight());
                }
                ((TaskRunnable) this.payload).run();
                return;
            }
            // Sends the lifecycle event in target to the source in payload.
            case 12:
                ((LifecycleSource) this.payload).dispatch((LifecycleEvent) this.target);
                return;
            // Hands the bundle in payload to the listener in target.
            case 13:
                ((BundleListener) this.target).onBundle((Bundle) this.payload);
                return;
            // Delivers the held value only when the lazy holder has one; otherwise nothing is
            // called.
            case 14: {
                ResultCallback9 resultCallback9 = (ResultCallback9) this.target;
                LazyValueHolder lazyValueHolder = (LazyValueHolder) this.payload;
                ValueHolder valueHolder = (ValueHolder) lazyValueHolder.state;
                if (valueHolder != null) {
                    resultCallback9.onResult(valueHolder.value);
                    return;
                }
                return;
            }
            // Records a disconnected outcome on the connection and reports it to the listener with
            // the default response code.
            case 15: {
                BillingConnection billingConnection = (BillingConnection) this.payload;
                BillingListener billingListener = (BillingListener) this.target;
                BillingOutcome billingOutcome = DefaultSettings.DISCONNECTED;
                billingConnection.reportError(24, 9, billingOutcome);
                ConnectionLogger connectionLogger = ImmutableList3.logger;
                billingListener.onBillingResult(billingOutcome, ResponseCode.DEFAULT_CODE);
                return;
            }
            // Forwards the outcome to the manager set on the connection's writer; when none is set
            // the outcome is not delivered.
            case 16: {
                BillingConnection billingConnection2 = (BillingConnection) this.payload;
                BillingOutcome billingOutcome2 = (BillingOutcome) this.target;
                BillingManager manager = (BillingManager) billingConnection2.writer.config;
                BillingWriter billingWriter = billingConnection2.writer;
                if (manager != null) {
                    ((BillingManager) billingWriter.config).handleBillingResult(billingOutcome2, null);
                    return;
                }
                int level = LogLevels.LEVEL;
                Log.isLoggable("BillingClient", 5);
                return;
            }
            // Runs the delayed task only if it was still pending, and clears pendingSince either
            // way.
            case 17: {
                AppComponents appComponents = (AppComponents) this.payload;
                appComponents.getSettings();
                // When isMainThread reports true, the runnable hands itself to the analytics
                // enqueue and returns, so the pending check happens in a later call.
                if (FlagType.isMainThread()) {
                    appComponents.getAnalytics().enqueue(this);
                    return;
                } else {
                    DelayedTask delayedTask = (DelayedTask) this.target;
                    boolean pending = delayedTask.isPending();
                    delayedTask.pendingSince = 0L;
                    if (pending) {
                        delayedTask.execute();
                    }
                    return;
                }
            }
            // Registers a listener bound to the requester's shared reference with the registry in
            // target.
            case 18: {
                AsyncRequester asyncRequester = (AsyncRequester) this.payload;
                CallbackRegistry callbackRegistry = (CallbackRegistry) this.target;
                AtomicReference reference = asyncRequester.reference;
                callbackRegistry.register(new Listener3(reference, (byte) 2), new Main((byte) 3));
                return;
            }
            // Records a disconnected outcome, notifies the callbacks manager, then reports to the
            // query callback.
            case 19: {
                BillingConnection billingConnection3 = (BillingConnection) this.payload;
                AccessibilityProvider accessibilityProvider = (AccessibilityProvider) this.target;
                BillingOutcome billingOutcome3 = DefaultSettings.DISCONNECTED;
                billingConnection3.reportError(24, 7, billingOutcome3);
                ConnectionLogger connectionLogger2 = ImmutableList3.logger;
                ResponseCode defaultCode2 = ResponseCode.DEFAULT_CODE;
                ProductQueryCallback productQueryCallback = (ProductQueryCallback) accessibilityProvider.holder;
                Callbacks callbacks = productQueryCallback.manager;
                callbacks.notifyFailure(billingOutcome3, 5);
                // The default code is passed only when the outcome's responseCode is 0; otherwise
                // the callback gets null.
                productQueryCallback.callback.onResult(billingOutcome3, billingOutcome3.responseCode == 0 ? defaultCode2 : null);
                return;
            }
            // Runs the script on the web view; see evaluateJs.
            case 20:
                evaluateJs();
                return;
            // Asks the connection manager to bind, passing the runnable in target.
            case 21:
                ((ServiceConnectionManager) this.payload).bind((Runnable) this.target);
                return;
            // Reads the result of a pending task through the callback's source and settles its
            // completer exactly once: cancelled, failed or completed.
            case 22: {
                PendingTask pendingTask = (PendingTask) this.payload;
                if (((AsyncCall) pendingTask).canceled) {
                    ((ExecutorCallback2) this.target).completer.markCancelled();
                    return;
                }
                Object read;
                try {
                    read = ((ExecutorCallback2) this.target).source.read(pendingTask);
                } catch (TaskExecutionException executionException) {
                    // An Exception cause is unwrapped; any other cause leaves the wrapper itself
                    // as the failure.
                    if (executionException.getCause() instanceof Exception) {
                        ((ExecutorCallback2) this.target).completer.fail((Exception) executionException.getCause());
                        return;
                    } else {
                        ((ExecutorCallback2) this.target).completer.fail(executionException);
                        return;
                    }
                } catch (Exception e3) {
                    ((ExecutorCallback2) this.target).completer.fail(e3);
                    return;
                }
                ((ExecutorCallback2) this.target).completer.complete(read);
                return;
            }
            // Runs the callback inside a named trace section; the section is ended on both normal
            // and exceptional exit.
            case 23: {
                TraceSection.beginSection("JavaUploadDataSinkBase#executeOnExecutor " + ((String) this.payload) + " running callback");
                TraceRunnable traceRunnable = (TraceRunnable) this.target;
                try {
                    traceRunnable.run();
                } catch (Throwable th) {
                    // If ending the section also throws, that error is attached as suppressed so
                    // the callback's own throwable is the one that propagates.
                    try {
                        Trace.endSection();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                Trace.endSection();
                return;
            }
            // Posts a read step for the holder in target through the upload callback.
            case 24: {
                UploadCallback uploadCallback = (UploadCallback) this.payload;
                uploadCallback.post(new TraceRunnable(uploadCallback, (TaggedHolder2) this.target, (byte) 20), "read");
                return;
            }
            // Same trace wrapping as opcode 23, with a different section label and a plain
            // Runnable.
            case 25: {
                TraceSection.beginSection("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnUserExecutor " + ((String) this.payload) + " running callback");
                Runnable runnable = (Runnable) this.target;
                try {
                    runnable.run();
                } catch (Throwable th3) {
                    try {
                        Trace.endSection();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                    throw th3;
                }
                Trace.endSection();
                return;
            }
            // Continuation step: turns the task in payload into the next pending task and chains
            // the callback onto it.
            case 26: {
                ExecutorCallback2 executorCallback2 = (ExecutorCallback2) this.target;
                AsyncCall asyncCall = executorCallback2.completer;
                PendingTask start;
                // Exceptions from the source settle the completer as failed, using the same
                // unwrapping as opcode 22.
                try {
                    start = (PendingTask) executorCallback2.source.read((PendingTask) this.payload);
                } catch (TaskExecutionException executionException2) {
                    if (executionException2.getCause() instanceof Exception) {
                        asyncCall.fail((Exception) executionException2.getCause());
                        return;
                    } else {
                        asyncCall.fail(executionException2);
                        return;
                    }
                } catch (Exception e32) {
                    asyncCall.fail(e32);
                    return;
                }
                // A null next task is a failure, since there would be nothing to chain onto.
                if (start == null) {
                    executorCallback2.fail(new NullPointerException("Continuation returned null"));
                    return;
                } else {
                    InlineExecutor executor = Status2.DEFAULT;
                    // The callback is registered for start, completion and error on an inline
                    // executor, so it runs on whichever thread finishes the next task.
                    start.start(executor, executorCallback2);
                    start.onCompletion(executor, executorCallback2);
                    start.onError(executor, executorCallback2);
                    return;
                }
            }
            // Notifies the request listener; any Exception it throws is dropped so one listener
            // cannot break the caller.
            case 27:
                try {
                    ((DelegatingRequestListener) this.payload).onRequestFinished((RequestInfo) this.target);
                    return;
                } catch (Exception unused) {
                    return;
                }
            // Sends the package name to the connected service as a bundle over a parcel
            // transaction and logs a null reply or any exception.
            case 28: {
                PackageRequest packageRequest = (PackageRequest) this.target;
                // The analytics lock is acquired and marked as used before the call and again
                // after it.
                AnalyticsImpl analyticsImpl = (AnalyticsImpl) ((KycSdkModule) packageRequest.target).target;
                Analytics analytics = analyticsImpl.lock;
                AnalyticsImpl.acquire(analytics);
                analytics.markUsed();
                Bundle bundle = new Bundle();
                bundle.putString("package_name", (String) packageRequest.packageName);
                ServiceConnection2 serviceConnection2 = (ServiceConnection2) this.payload;
                try {
                    ReferrerStub referrerStub = (ReferrerStub) serviceConnection2;
                    Parcel newRequestParcel = referrerStub.newRequestParcel();
                    ParcelUtil.writeBundle(newRequestParcel, bundle);
                    // Transaction code 1 carries the request; the reply parcel is recycled once
                    // the bundle has been read from it.
                    Parcel transactSafely = referrerStub.transactSafely(newRequestParcel, 1);
                    Bundle bundle2 = (Bundle) ParcelUtil.readParcelable(transactSafely, Bundle.CREATOR);
                    transactSafely.recycle();
                    if (bundle2 == null) {
                        ReferrerLogger referrerLogger = analyticsImpl.referrerLogger;
                        AnalyticsImpl.acquire(referrerLogger);
                        referrerLogger.referrerCallback.d("Install Referrer Service returned a null response");
                    }
                } catch (Exception e4) {
                    ReferrerLogger referrerLogger = analyticsImpl.referrerLogger;
                    AnalyticsImpl.acquire(referrerLogger);
                    referrerLogger.referrerCallback.e(e4.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }
                Analytics analytics2 = analyticsImpl.lock;
                AnalyticsImpl.acquire(analytics2);
                analytics2.markUsed();
                throw new IllegalStateException("Unexpected call on client side");
            }
            // Any other opcode calls the completion handler with the finished task while holding
            // the callback's lock, so completions are not handled concurrently.
            default: {
                ExecutorCallback executorCallback = (ExecutorCallback) this.target;
                synchronized (executorCallback.lock) {
                    ((CompletionHandler) executorCallback.target).onComplete((PendingTask) this.payload);
                }
                return;
            }
        }
    }

    /**
     * Gives readable text only for opcodes 0 and 8; all other opcodes use the default object text.
     */
    public final String toString() {
        switch (this.opcode) {
            case 0: {
                AdRequestTask adRequestTask = new AdRequestTask(DispatchRunnable.class.getSimpleName());
                ResultCallback3 resultCallback3 = (ResultCallback3) this.target;
                AdRequestTask adRequestTask2 = new AdRequestTask((byte) 8, false);
                ((AdRequestTask) adRequestTask.next).next = adRequestTask2;
                adRequestTask.next = adRequestTask2;
                adRequestTask2.value = resultCallback3;
                return adRequestTask.toString();
            }
            // Shows the runnable in flight when there is one, else the executor state name.
            case 8: {
                Runnable runnable = (Runnable) this.payload;
                String type;
                if (runnable != null) {
                    type = "SequentialExecutorWorker{running=" + runnable + "}";
                } else {
                    // State codes map as 1 IDLE, 2 QUEUING, 3 QUEUED, 4 RUNNING; any other value
                    // prints as "null".
                    int i = ((SequentialExecutor) this.target).state;
                    type = new StringBuilder("SequentialExecutorWorker{state=")
                            .append(i != 1 ? i != 2 ? i != 3 ? i != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE")
                            .append("}").toString();
                }
                return type;
            }
            default:
                return super.toString();
        }
    }

    /**
     * Runs queued tasks until the queue is empty, taking the queue lock only to change state and
     * to poll, never while a task runs.
     */
    public final void drainQueue() {
        int i = 0;
        boolean z = false;
        try {
            while (true) {
                // Example: with tasks A and B queued, the first pass sets state 4 and runs A, the
                // next pass runs B, and the third polls null, sets state 1 and exits.
                synchronized (((SequentialExecutor) this.target).queue) {
                    SequentialExecutor sequentialExecutor;
                    // Only the first pass claims the executor; later passes just poll.
                    if (i == 0) {
                        sequentialExecutor = (SequentialExecutor) this.target;
                        // Another worker is already draining the queue.
                        if (sequentialExecutor.state == 4) {
                            break;
                        }
                        // completedCount goes up once per drain run, not once per task.
                        sequentialExecutor.completedCount++;
                        sequentialExecutor.state = 4;
                        i = 1;
                    }
                    // The polled task is kept in payload so toString can show what is running.
                    Runnable runnable = (Runnable) ((SequentialExecutor) this.target).queue.poll();
                    this.payload = runnable;
                    // An empty queue returns the executor to 1 (IDLE) while still under the lock,
                    // so a concurrent submission either sees the task consumed or starts a new
                    // worker.
                    if (runnable == null) {
                        sequentialExecutor = (SequentialExecutor) this.target;
                        sequentialExecutor.state = 1;
                        break;
                    }
                }
                // Clearing the interrupt flag before each task stops an interrupt meant for the
                // worker from leaking into the next task; the flag is remembered and restored on
                // exit.
                z |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                    // A RuntimeException from one task is logged and the loop moves on; Errors
                    // escape to run().
                    SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + ((Runnable) this.payload), e);
                } finally {
                    // payload is cleared after every task, even a failed one, so toString never
                    // reports a finished task.
                    this.payload = null;
                }
            }
        } catch (Throwable th) {
            // The interrupt status is restored on the exceptional path as well.
            if (z) {
                Thread.currentThread().interrupt();
            }
            throw th;
        }
        if (z) {
            Thread.currentThread().interrupt();
        }
    }
}
