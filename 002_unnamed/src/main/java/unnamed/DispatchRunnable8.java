/*
 * Bundles many unrelated deferred jobs into one Runnable: a constructor stores a type byte and up
 * to three Object slots, and run() switches on the byte and casts each slot to whatever that
 * branch needs. The branches drive an app-bar fling animation, post callable results to a Handler,
 * restore home-screen widget settings, update scroll indicators, make one-way binder calls, fan a
 * JSON query out to handlers, deliver Cronet upload, redirect and failure callbacks, and carry out
 * many analytics measurement steps, such as the app instance id, event processing, upload-queue
 * status and stored properties. Whoever builds an instance must pair the type with slots of the
 * matching runtime types, because a mismatch only shows up as a ClassCastException once run()
 * executes. The four private helpers are branches pulled out of the switch and use the same slots.
 * toString differs from the default only for type 29.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Service;
import android.app.job.JobParameters;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.Trace;
import android.text.TextUtils;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.lorsaza.gphone.acc.widget.circle.WidgetCircleProvider;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzay;
import com.google.android.gms.measurement.internal.zzba;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzt;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.play.core.hsdp.protocol.PrewarmRequest;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.net.CronetException;
import org.chromium.net.InlineExecutionProhibitedException;
import org.chromium.net.UrlResponseInfo;
import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchRunnable8 implements Runnable {
    /**
     * Picks the branch run() takes. It is final, so one instance always runs the same job. Any
     * value without its own case, 29 included, falls into the default branch.
     */
    public final byte type;
    /**
     * The meaning of the three slots depends entirely on type. Type 13 also writes tertiary after
     * construction, using it as an output.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Fixes type 1 but leaves every slot null. Because the slots are public, they must be assigned
     * before run() casts them to a callable, a callback and a Handler.
     */
    public DispatchRunnable8() {
        this.type = 1;
        int i = 90707680 + 24199;
    }

    /**
     * Generic constructor that takes the slots in primary, secondary, tertiary order. The flag
     * argument is never stored.
     */
    public DispatchRunnable8(byte type, Object primary, Object secondary, Object tertiary, boolean flag) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        int i = 0x4f82 ^ 0x2bf145a;
    }

    /**
     * Type 4. Only the three views are kept, because the branch calls a static method on
     * ScrollIndicatorHelper and needs no helper instance.
     */
    public DispatchRunnable8(ScrollIndicatorHelper helper, NestedScrollView scrollView, View topIndicator, View bottomIndicator) {
        this.type = 4;
        int i = 0x48d2 ^ 0x8017;
        this.primary = scrollView;
        this.secondary = topIndicator;
        this.tertiary = bottomIndicator;
    }

    /**
     * The parameter order here is tertiary, primary, secondary, then type. This differs from the
     * other generic constructor, so callers must match the order exactly or the branch will cast
     * the wrong slot.
     */
    public DispatchRunnable8(Object tertiary, Object primary, Object secondary, byte type) {
        this.type = type;
        this.tertiary = tertiary;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Type 13 keeps the creating thread so run() can refuse to execute the task inline on that
     * same thread.
     */
    public DispatchRunnable8(Runnable task, Thread callerThread) {
        this.type = 13;
        this.primary = task;
        this.secondary = callerThread;
    }

    /**
     * Type 22. The client is checked for null before it is stored, so a null client fails here
     * instead of later inside fetchAppInstanceId.
     */
    public DispatchRunnable8(MeasurementDatabase client, AtomicReference result, zzt app) {
        this.type = 22;
        this.primary = result;
        this.secondary = app;
        Objects.requireNonNull(client);
        this.tertiary = client;
    }

    /**
     * Type 19. The appId goes into secondary and the binder call into tertiary, which is the order
     * the branch reads them back in.
     */
    public DispatchRunnable8(ServiceContext context, BinderCall call, String appId) {
        this.type = 19;
        this.primary = context;
        this.tertiary = call;
        this.secondary = appId;
    }

    /**
     * Fills the shared AtomicReference with the app instance id and then wakes a thread blocked on
     * that reference. If analytics storage consent is denied, it clears both the cached and the
     * persisted id and publishes null. Otherwise it asks the remote service and, when the answer
     * is non-null, mirrors it into the cache and the settings store. If there is no service or a
     * RemoteException occurs, only an error is logged and the reference keeps whatever it held
     * before.
     */
    private void fetchAppInstanceId() {
        AtomicReference result = (AtomicReference) this.primary;
        // Holding the reference's monitor is what makes the notify in the finally block legal.
        // Calling notify without owning the monitor would throw IllegalMonitorStateException.
        synchronized (result) {
            try {
                MeasurementDatabase client = (MeasurementDatabase) this.tertiary;
                MeasurementHost host = (MeasurementHost) client.host;
                PersistedSettings settings = host.settings;
                MeasurementHost.ensureInitialized(settings);
                // Consent is read from persisted settings, which must be initialized first. That
                // is why ensureInitialized runs before every settings access in this method.
                if (!settings.getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    Loggers logger = host.logger;
                    MeasurementHost.ensureLoggerInitialized(logger);
                    logger.debug.log("Analytics storage consent denied; will not get app instance id");
                    IdentityState identity = ((MeasurementHost) client.host).identity;
                    MeasurementHost.ensureIdentityInitialized(identity);
                    // Both the in-memory copy and the stored copy are cleared, so a later read
                    // cannot bring back an id that was collected before consent was withdrawn.
                    identity.cachedAppInstanceId.set(null);
                    PersistedSettings storedSettings = host.settings;
                    MeasurementHost.ensureInitialized(storedSettings);
                    storedSettings.appInstanceId.store(null);
                    result.set(null);
                } else {
                    MeasurementService service = client.service;
                    if (service != null) {
                        // The result is published before the null check, so the waiting thread can
                        // legitimately receive null from the service.
                        result.set(service.getAppInstanceId((zzt) this.secondary));
                        String appInstanceId = (String) result.get();
                        if (appInstanceId != null) {
                            IdentityState identity = ((MeasurementHost) client.host).identity;
                            MeasurementHost.ensureIdentityInitialized(identity);
                            identity.cachedAppInstanceId.set(appInstanceId);
                            PersistedSettings storedSettings = host.settings;
                            MeasurementHost.ensureInitialized(storedSettings);
                            storedSettings.appInstanceId.store(appInstanceId);
                        }
                        // The service is marked used only after a call that did not throw.
                        client.markServiceUsed();
                    } else {
                        Loggers logger = host.logger;
                        MeasurementHost.ensureLoggerInitialized(logger);
                        logger.error.log("Failed to get app instance id");
                    }
                }
            } catch (RemoteException e) {
                Loggers logger = ((MeasurementHost) ((MeasurementDatabase) this.tertiary).host).logger;
                MeasurementHost.ensureLoggerInitialized(logger);
                logger.error.logValue(e, "Failed to get app instance id");
            } finally {
                // Wakes up the thread waiting for the id.
                ((AtomicReference) this.primary).notify();
            }
        }
    }

    /**
     * Forwards one batch's upload status to the remote measurement service. When no service
     * connection exists, the data is dropped with an error log and nothing is retried here. A
     * RemoteException is logged together with status.ギ, which the message labels as the row id,
     * and the exception does not propagate.
     */
    private void updateBatchUploadStatus() {
        MeasurementDatabase client = (MeasurementDatabase) this.primary;
        zzt app = (zzt) this.secondary;
        zzaf status = (zzaf) this.tertiary;
        MeasurementHost host = (MeasurementHost) client.host;
        MeasurementService service = client.service;
        if (service == null) {
            Loggers logger = host.logger;
            MeasurementHost.ensureLoggerInitialized(logger);
            logger.error.log("[sgtm] Discarding data. Failed to update batch upload status.");
            return;
        }
        try {
            service.updateBatchUploadStatus(app, status);
            client.markServiceUsed();
        } catch (RemoteException e) {
            Loggers logger = host.logger;
            MeasurementHost.ensureLoggerInitialized(logger);
            logger.error.logPair("[sgtm] Failed to update batch upload status, rowId, exception", status.ギ, e);
        }
    }

    /**
     * Posts a HandlerTask of kind 6 to the executor's Handler, then flushes pending work unless
     * the envelope status equals 2. The post is only queued, so it runs later on the handler's
     * thread, possibly after the flush has already run on this thread.
     */
    private void postResultAndFlush() {
        ConsentExecutor executor = (ConsentExecutor) this.primary;
        ResultHandler handler = (ResultHandler) this.secondary;
        RequestEnvelope envelope = (RequestEnvelope) this.tertiary;
        HandlerTask task = new HandlerTask(handler, (byte) 6);
        ((Handler) executor.handler).post(task);
        if (envelope.status != 2) {
            ((PendingWork) executor.pendingWork).flush();
        }
    }

    /**
     * Turns each target into a PrewarmRequest that carries its id, a URI string composed from id,
     * path and parameters, and its extras. It sends them to the remote service in one one-way
     * transaction with code 1. The parcel holds the package name, then the typed request list,
     * then the callback binder. If the service is not connected, nothing is sent and the listener,
     * which is reachable only through the callback, is never invoked. RemoteException is
     * swallowed.
     */
    private void sendPrewarmRequests() {
        RemoteProxy proxy = (RemoteProxy) this.primary;
        List targets = (List) this.secondary;
        dramerex.od listener = (dramerex.od) this.tertiary;
        try {
            PrewarmService service = (PrewarmService) proxy.connection.service;
            if (service != null) {
                String packageName = proxy.context.getPackageName();
                ArrayList requests = new ArrayList<>();
                // Requests keep the same order as the targets list.
                for (PrewarmTarget target : (List<PrewarmTarget>) targets) {
                    String id = target.id;
                    requests.add(new PrewarmRequest(id,
                            UriComposer.compose(id, target.path, target.parameters).toString(), target.extras));
                }
                ServiceRoot callback = new ServiceRoot(proxy, listener);
                RemoteStub stub = (PrewarmServiceProxy) service;
                Parcel parcel = stub.obtainParcel();
                parcel.writeString(packageName);
                parcel.writeTypedList(requests);
                int marker = ParcelCodec.MARKER;
                parcel.writeStrongBinder(callback);
                // A one-way transaction returns without waiting for the remote side, so any
                // outcome can only arrive through the callback binder written above.
                stub.transactOneway(parcel, 1);
            }
        } catch (RemoteException e) {
        }
    }

    @Override
    public final void run() {
        int i = -67108874 - 2053;
        switch (this.type) {
            // Fling step for an app-bar header. While the scroller still reports motion, it
            // applies the current Y as the header offset and reposts itself for the next animation
            // frame. Once the scroller stops, it calls the base behavior's 鑝 and, if layout.ڣ is
            // set, calls layout.瓘 with a value derived from the parent. A null child or a null
            // scroller ends the animation without any final call.
            case 0: {
                CoordinatorLayout parent = (CoordinatorLayout) this.primary;
                FlingHeaderBehavior behavior = (FlingHeaderBehavior) this.tertiary;
                View child = (View) this.secondary;
                if (child != null) {
                    OverScroller scroller = behavior.scroller;
                    if (scroller != null) {
                        if (scroller.computeScrollOffset()) {
                            behavior.setHeaderOffset(parent, child, behavior.scroller.getCurrY());
                            // Reposting this same instance is what keeps the animation running.
                            // Each frame reads a fresh computeScrollOffset result until it returns
                            // false.
                            child.postOnAnimation(this);
                        } else {
                            AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) behavior;
                            AppBarLayout layout = (AppBarLayout) child;
                            baseBehavior.鑝(parent, layout);
                            if (layout.ڣ) {
                                layout.瓘(layout.驐(AppBarLayout.BaseBehavior.ギ(parent)));
                            }
                        }
                    }
                }
                return;
            }
            // Any Exception thrown by the callable is swallowed and the result stays null. The
            // callback is therefore always posted to the handler's thread, receiving null when the
            // call failed.
            case 1: {
                Object result = null;
                try {
                    result = ((ResultCallable) this.primary).call();
                } catch (Exception e) {
                }
                ResultCallback callback = (ResultCallback) this.secondary;
                ((Handler) this.tertiary).post(new CallbackRunnable(callback, result, (byte) 6));
                return;
            }
            // Launches a SuspendTask in the task's context with the JobKeys.JOB element removed.
            // Any Throwable raised while launching goes to task.fail instead of propagating out of
            // run.
            case 2: {
                CoroutineTask task = (CoroutineTask) this.primary;
                try {
                    TaskLauncher.launch(task.context.minusKey(JobKeys.JOB),
                            new SuspendTask((FlowTransform) this.secondary, task, (TaskResult) this.tertiary, null, (byte) 14));
                } catch (Throwable e) {
                    task.fail(e);
                }
                return;
            }
            // Restores widget settings between the two id arrays held in secondary and tertiary,
            // then finds the currently installed widgets for WidgetCircleProvider. A null context,
            // a failed lookup and an empty array all end up as null, so those cases skip every
            // update. The whole step sits inside a catch of Throwable, so a failure partway
            // through leaves the earlier widgets updated and the rest untouched, with no error
            // reported.
            case 3: {
                Context context = (Context) this.primary;
                try {
                    WidgetCircleConfig.restoreSettings(context, (int[]) this.secondary, (int[]) this.tertiary);
                    int flags = WidgetCircleProvider.NO_FLAGS;
                    int[] appWidgetIds;
                    if (context != null) {
                        AppWidgetManager manager = AppWidgetManager.getInstance(context);
                        try {
                            appWidgetIds = manager.getAppWidgetIds(new ComponentName(context,
                                    WidgetCircleProvider.class));
                            if (appWidgetIds == null || appWidgetIds.length == 0) {
                                appWidgetIds = null;
                            }
                        } catch (Exception e) {
                            appWidgetIds = null;
                        }
                    } else {
                        appWidgetIds = null;
                    }
                    // Every widget first gets the restore-completed option, and only then is each
                    // one redrawn and logged. Two loops are used so the option is already set on
                    // all of them before any redraw.
                    if (appWidgetIds != null && appWidgetIds.length > 0) {
                        AppWidgetManager manager = AppWidgetManager.getInstance(context);
                        Bundle options = new Bundle();
                        options.putBoolean("appWidgetRestoreCompleted", true);
                        int length = appWidgetIds.length;
                        for (int index = 0; index < length; index++) {
                            manager.updateAppWidgetOptions(appWidgetIds[index], options);
                        }
                        int count = appWidgetIds.length;
                        for (int index = 0; index < count; index++) {
                            int widgetId = appWidgetIds[index];
                            WidgetCircleProvider.updateWidget(context, manager, widgetId, true);
                            WidgetLog.info(context, "widget #" + widgetId + " settings restored");
                        }
                    }
                } catch (Throwable e) {
                }
                return;
            }
            // Recomputes the indicator views for the scroll view's current position. The branch
            // has no state of its own.
            case 4:
                ScrollIndicatorHelper.updateIndicators((NestedScrollView) this.primary, (View) this.secondary,
                        (View) this.tertiary);
                return;
            // Sends the bundle and callback binder to the prewarm service as one-way transaction
            // code 4. The leading int 1 is the usual binder marker for a non-null Parcelable that
            // comes before its contents. Nothing is sent if the service is not connected, and a
            // RemoteException is ignored.
            case 5: {
                RemoteProxy proxy = (RemoteProxy) this.primary;
                Bundle bundle = (Bundle) this.secondary;
                ServiceRoot callback = (ServiceRoot) this.tertiary;
                try {
                    PrewarmService service = (PrewarmService) proxy.connection.service;
                    if (service != null) {
                        RemoteStub stub = (PrewarmServiceProxy) service;
                        Parcel parcel = stub.obtainParcel();
                        int marker = ParcelCodec.MARKER;
                        parcel.writeInt(1);
                        bundle.writeToParcel(parcel, 0);
                        parcel.writeStrongBinder(callback);
                        stub.transactOneway(parcel, 4);
                    }
                } catch (RemoteException e) {
                }
                return;
            }
            // The display size comes from the activity in tertiary, but the package name and
            // window token come from the presenter's own activity. The overlay is shown only when
            // that activity's decor view has a window token, meaning it is attached. Otherwise the
            // request is dropped silently.
            case 6: {
                OverlayPresenter presenter = (OverlayPresenter) ((OverlayRequest) this.primary).owner.presenter.get();
                String token = (String) this.secondary;
                Activity activity = (Activity) this.tertiary;
                int width = CommonUtils.getDisplayWidth(activity);
                int height = CommonUtils.getDisplayHeight(activity);
                ExecutorOwner owner = (ExecutorOwner) presenter;
                Activity hostActivity = owner.activity;
                String packageName = hostActivity.getPackageName();
                IBinder windowToken = hostActivity.getWindow().getDecorView().getWindowToken();
                if (windowToken != null) {
                    owner.showOverlay(token, packageName, windowToken, width, height);
                }
                return;
            }
            // An empty query does nothing. An empty payload becomes an empty JSON object, while a
            // payload that fails to parse abandons the whole dispatch. The query is lowercased
            // once, before any handler sees it.
            case 7: {
                String query = (String) this.primary;
                if (!TextUtils.isEmpty(query)) {
                    String payload = (String) this.secondary;
                    String lowerQuery = query.toLowerCase();
                    JSONObject json;
                    if (TextUtils.isEmpty(payload)) {
                        json = new JSONObject();
                    } else {
                        try {
                            json = new JSONObject(payload);
                        } catch (JSONException e) {
                            return;
                        }
                    }
                    JsonTaskHandler[] handlers = (JsonTaskHandler[]) this.tertiary;
                    json.toString();
                    // Stops at the first handler that reports the request as handled.
                    for (int index = 0; index < handlers.length; index++) {
                        JsonTaskHandler handler = handlers[index];
                        FutureTask task = new FutureTask<>(new JsonTaskCall(handler, lowerQuery, json, (byte) 2));
                        handler.getExecutor().execute(task);
                        try {
                            if ((Boolean) task.get()) {
                                return;
                            }
                        } catch (ExecutionException e) {
                            e.getCause();
                        } catch (InterruptedException e) {
                        }
                    }
                }
                return;
            }
            case 8: {
                // Opens a named trace section around a single upload step, and the section is
                // ended on every exit path. An exception thrown by the step is not rethrown. It is
                // wrapped in a CronetCallbackException and handed to the request's
                // onCallbackException.
                TraceSection.beginSection("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor " + (String) this.secondary
                        + " running callback");
                UploadSinkBase sink = (UploadSinkBase) this.primary;
                UploadStep step = (UploadStep) this.tertiary;
                try {
                    UploadCallback request = ((UploadSink) sink).request;
                    try {
                        step.execute();
                    } catch (Throwable e) {
                        request.getClass();
                        request.onCallbackException(new CronetCallbackException("Exception received from UploadDataProvider", e));
                    }
                } catch (Throwable e) {
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                // Ends the section on the normal path, matching the beginSection above.
                Trace.endSection();
                return;
            }
            case 9:
                // Passes the request and listener to the requester's static start handler.
                AsyncRequester.handleStart((AsyncRequester) this.primary, (StartRequest) this.secondary,
                        (StartListener) this.tertiary);
                return;
            case 10:
                // Passes the request and listener to the requester's static state handler.
                AsyncRequester.handleState((AsyncRequester) this.primary, (StateRequest) this.secondary,
                        (StateListener) this.tertiary);
                return;
            case 11: {
                UploadCallback request = (UploadCallback) this.primary;
                String location = (String) this.secondary;
                RedirectInfo redirect = (RedirectInfo) this.tertiary;
                // The redirect location is resolved against request.baseUrl, not against the
                // current URL. For example, a base ending in /dir/page resolved with the location
                // next gives a URL ending in /dir/next. The resolved URL becomes currentUrl and is
                // appended to the redirect chain before the state moves from 2 to 3.
                String resolvedUrl = request.currentUrl = URI.create(request.baseUrl).resolve(location).toString();
                request.urlChain.add(resolvedUrl);
                request.transitionState(2, 3, new RequestTask(request, redirect, (byte) 21));
                return;
            }
            case 12: {
                // The user's onFailed callback runs first. If it throws, the exception is recorded
                // only through callbackFailed. finish and the decrement of the engine's
                // active-request counter run on both paths, which keeps the counter balanced.
                CronetRequestAdapter adapter = (CronetRequestAdapter) this.primary;
                UrlResponseInfo info = (UrlResponseInfo) this.secondary;
                CronetException error = (CronetException) this.tertiary;
                try {
                    adapter.callback.onFailed(adapter.request, info, error);
                } catch (Exception e) {
                    UploadCallback request = adapter.request;
                    "cn_".concat("j41");
                    request.callbackFailed = true;
                }
                adapter.finish();
                adapter.request.engine.activeRequests.decrementAndGet();
                return;
            }
            case 13:
                // An executor that runs this task on the same thread that constructed it would be
                // running it inline. In that case the task is not run, and an
                // InlineExecutionProhibitedException is left in tertiary instead.
                if (Thread.currentThread() == (Thread) this.secondary) {
                    this.tertiary = new InlineExecutionProhibitedException();
                } else {
                    ((Runnable) this.primary).run();
                }
                return;
            // Same parcel layout as type 5, but sent to the listener service as one-way code 1. A
            // null connection throws a NullPointerException that escapes, because only
            // RemoteException is caught.
            case 14: {
                Bundle bundle = (Bundle) this.secondary;
                ExecutorOwner owner = (ExecutorOwner) this.primary;
                ServiceListenerProxy listener = (ServiceListenerProxy) this.tertiary;
                try {
                    ServiceConnectionHolder connection = owner.connection;
                    Objects.requireNonNull(connection);
                    ListenerService service = (ListenerService) connection.service;
                    if (service != null) {
                        RemoteStub stub = (ListenerServiceProxy) service;
                        Parcel parcel = stub.obtainParcel();
                        int marker = ParcelCodec.MARKER;
                        parcel.writeInt(1);
                        bundle.writeToParcel(parcel, 0);
                        parcel.writeStrongBinder(listener);
                        stub.transactOneway(parcel, 1);
                    }
                } catch (RemoteException e) {
                }
                return;
            }
            case 15: {
                // ensureReady runs before the engine is used. A property whose value reads as null
                // is removed for the app, and any other value is set.
                MeasurementEngine engine = ((ServiceContext) this.tertiary).type;
                engine.ensureReady();
                zzah property = (zzah) this.primary;
                Object value = property.驒.グ();
                zzt app = (zzt) this.secondary;
                if (value == null) {
                    engine.removeConditionalProperty(property, app);
                } else {
                    engine.setConditionalProperty(property, app);
                }
                return;
            }
            case 16: {
                // A _cmp event whose non-empty parameters name either referrer source in _cis is
                // logged as filtered and replaced by a _cmpx event that keeps the same parameters
                // and other fields. Every other event passes through unchanged.
                zzba event = (zzba) this.primary;
                zzt app = (zzt) this.secondary;
                MeasurementEngine engine = ((ServiceContext) this.tertiary).type;
                if ("_cmp".equals(event.ギ)) {
                    zzay params = event.for__2;
                    if (params != null) {
                        BaseBundle bundle = params.ギ;
                        if (bundle.size() != 0) {
                            String source = bundle.getString("_cis");
                            if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                                engine.logger().info.logValue(event.toString(), "Event has been filtered ");
                                event = new zzba("_cmpx", params, event.驒, event.鑝, event.鬺);
                            }
                        }
                    }
                }
                String eventName = event.ギ;
                ConfigStore configStore = engine.configStore;
                MeasurementDataHelper dataHelper = engine.dataHelper;
                MeasurementEngine.ensureRegistered(configStore);
                String appId = app.ギ;
                EesRuntime runtime;
                // An empty app id skips the cache lookup, and the event is processed without EES.
                if (TextUtils.isEmpty(appId)) {
                    runtime = null;
                } else {
                    runtime = (EesRuntime) configStore.eesCache.lookup(appId);
                }
                if (runtime != null) {
                    eesApplied: {
                        EventContainer container;
                        try {
                            container = runtime.container;
                            MeasurementEngine.ensureRegistered(dataHelper);
                            HashMap parameters = MeasurementDataHelper.toParameterMap(event.for__2.鷦(), true);
                            // The name is translated between the two name tables. When no mapping
                            // exists, the original event name is used for evaluation.
                            String mappedName = NameMapper.lookup(eventName, EventNameTables.SHORT_NAMES,
                                    EventNameTables.FULL_NAMES);
                            String evaluatedName = mappedName == null ? eventName : mappedName;
                            // If evaluate returns false or throws EesException, control breaks out
                            // of the labelled block and the unmodified event is processed below.
                            // So every event is processed exactly once on each path.
                            if (!runtime.evaluate(new EesEvent(evaluatedName, event.鑝, parameters))) {
                                break eesApplied;
                            }
                        } catch (EesException e) {
                            engine.logger().error.logPair("EES error. appId, eventName", app.for__2, eventName);
                            break eesApplied;
                        }
                        // The container holds both the original and the possibly edited event. The
                        // edited one is processed only when the two differ, and otherwise the
                        // original is processed.
                        if (!((EesEvent) container.current).equals((EesEvent) container.original)) {
                            engine.logger().verbose.logValue(eventName, "EES edited event");
                            MeasurementEngine.ensureRegistered(dataHelper);
                            zzba editedEvent = MeasurementDataHelper.toEvent((EesEvent) container.current);
                            engine.ensureReady();
                            engine.processEvent(editedEvent, app);
                        } else {
                            engine.ensureReady();
                            engine.processEvent(event, app);
                        }
                        if (!((ArrayList) container.createdEvents).isEmpty()) {
                            ArrayList createdEvents = (ArrayList) container.createdEvents;
                            int size = createdEvents.size();
                            int index = 0;
                            // Events created by EES are processed after the main event, in list
                            // order, each converted and passed through processEvent for the same
                            // app.
                            while (index < size) {
                                Object item = createdEvents.get(index);
                                index++;
                                EesEvent created = (EesEvent) item;
                                engine.logger().verbose.logValue(created.name, "EES logging created event");
                                MeasurementEngine.ensureRegistered(dataHelper);
                                zzba createdEvent = MeasurementDataHelper.toEvent(created);
                                engine.ensureReady();
                                engine.processEvent(createdEvent, app);
                            }
                        }
                        return;
                    }
                    // Reached only through one of the breaks above, meaning EES was loaded but did
                    // not apply to this event.
                    engine.logger().verbose.logValue(eventName, "EES was not applied to event");
                    engine.ensureReady();
                    engine.processEvent(event, app);
                } else {
                    engine.logger().verbose.logValue(app.ギ, "EES not loaded for");
                    engine.ensureReady();
                    engine.processEvent(event, app);
                }
                return;
            }
            case 17: {
                // Processes the event under the app id given as a plain String, after making sure
                // the engine is ready.
                MeasurementEngine engine = ((ServiceContext) this.tertiary).type;
                engine.ensureReady();
                engine.processEventForApp((zzba) this.primary, (String) this.secondary);
                return;
            }
            case 18: {
                // Same null rule as type 15, applied to user properties. A null value removes the
                // property by its name field for.__2, and anything else sets it.
                MeasurementEngine engine = ((ServiceContext) this.tertiary).type;
                engine.ensureReady();
                zzok property = (zzok) this.primary;
                Object value = property.グ();
                zzt app = (zzt) this.secondary;
                if (value == null) {
                    engine.removeUserProperty(property.for__2, app);
                } else {
                    engine.setUserProperty(property, app);
                }
                return;
            }
            case 19: {
                ServiceContext context = (ServiceContext) this.primary;
                RemoteStub call = (BinderCall) this.tertiary;
                String appId = (String) this.secondary;
                MeasurementEngine engine = context.type;
                engine.ensureReady();
                // The reply always carries an empty typed list, whatever the app id. The app id is
                // used only in the error log when the binder call fails.
                List triggerUris = Collections.EMPTY_LIST;
                try {
                    Parcel parcel = call.obtainParcel();
                    parcel.writeTypedList(triggerUris);
                    call.sendParcel(parcel);
                } catch (RemoteException e) {
                    engine.logger().error.logPair("Failed to return trigger URIs for app", appId, e);
                }
                return;
            }
            case 20: {
                // Applies a client-side upload result to a queued batch. The batch is found by row
                // id, with at most one row read. A missing row or a query error only logs a
                // warning. Status 1 clears the destination's backoff, deletes the batch, and
                // releases any linked pending signal batch. Any other status increments the retry
                // count, and status 3 also puts the destination into backoff first.
                ServiceContext context = (ServiceContext) this.primary;
                zzt app = (zzt) this.secondary;
                zzaf status = (zzaf) this.tertiary;
                MeasurementEngine engine = context.type;
                engine.ensureReady();
                String appId = app.ギ;
                Intrinsics.checkNotNull(appId);
                HashMap backoffStates = engine.backoffStates;
                engine.scheduler().checkOnWorkerThread();
                engine.checkStarted();
                MeasurementStore store = engine.store;
                MeasurementEngine.ensureRegistered(store);
                long rowId = status.ギ;
                long signalRowId = status.驒;
                store.checkOnWorkerThread();
                store.checkStoreReady();
                QueuedBatch batch;
                Cursor cursor = null;
                try {
                    // The column order here fixes the cursor indexes read below. Index 1 is
                    // app_id, 2 the batch blob, 3 and 4 the upload URI and headers, 5 and 6 the
                    // type and retry count, and 7 through 9 the timestamps and associated row id.
                    cursor = store.getDatabase()
                            .query("upload_queue",
                            new String[]{"rowid", "app_id", "measurement_batch",
                            "upload_uri", "upload_headers", "upload_type", "retry_count",
                            "creation_timestamp", "associated_row_id",
                            "last_upload_timestamp"}, "rowid=?",
                            new String[]{String.valueOf(rowId)}, null, null, null, "1");
                    if (!cursor.moveToFirst()) {
                        batch = null;
                    } else {
                        String batchAppId = cursor.getString(1);
                        Intrinsics.checkNotNull(batchAppId);
                        batch = store.newQueuedBatch(rowId, batchAppId, cursor.getBlob(2), cursor.getString(3),
                                cursor.getString(4), cursor.getInt(5), cursor.getInt(6),
                                cursor.getLong(7), cursor.getLong(8), cursor.getLong(9));
                    }
                } catch (SQLiteException e) {
                    Loggers logger = ((MeasurementHost) store.host).logger;
                    MeasurementHost.ensureLoggerInitialized(logger);
                    logger.error.logPair("Error when querying MeasurementBatch from upload_queue. rowId",
                            rowId, e);
                    batch = null;
                } finally {
                    // The cursor is closed on every path, including an empty result and an
                    // SQLiteException.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                if (batch == null) {
                    engine.logger().warning.logPair("[sgtm] Queued batch doesn't exist. appId, rowId", appId, rowId);
                } else {
                    String destination = batch.destination;
                    int uploadStatus = status.for__2;
                    if (uploadStatus == 1) {
                        if (backoffStates.containsKey(destination)) {
                            backoffStates.remove(destination);
                        }
                        MeasurementStore deleteStore = engine.store;
                        MeasurementEngine.ensureRegistered(deleteStore);
                        Long boxedRowId = rowId;
                        deleteStore.deleteQueuedBatch(boxedRowId);
                        engine.logger().verbose
                                .logPair("[sgtm] queued batch deleted after successful client upload. appId, rowId",
                                appId, boxedRowId);
                        // A signal row id of zero or less means no linked batch, so nothing beyond
                        // the deletion happens.
                        if (signalRowId > 0L) {
                            MeasurementStore signalStore = engine.store;
                            MeasurementEngine.ensureRegistered(signalStore);
                            MeasurementHost host = (MeasurementHost) signalStore.host;
                            signalStore.checkOnWorkerThread();
                            signalStore.checkStoreReady();
                            Long boxedSignalRowId = signalRowId;
                            ContentValues values = new ContentValues();
                            // The linked row changes from upload_type 4 to 1 and gets a fresh
                            // creation_timestamp. The where clause also requires the same app id
                            // and type 4, so a row of a different type or app is never touched.
                            values.put("upload_type", Integer.valueOf(1));
                            SystemClockSource clock = host.clock;
                            Loggers logger = host.logger;
                            clock.getClass();
                            values.put("creation_timestamp", Long.valueOf(System.currentTimeMillis()));
                            try {
                                // A result other than exactly one updated row is only logged as a
                                // warning. An SQLiteException is logged and then rethrown, which
                                // aborts run before scheduleUpload.
                                if (signalStore.getDatabase()
                                        .update("upload_queue", values,
                                        "rowid=? AND app_id=? AND upload_type=?",
                                        new String[]{String.valueOf(signalRowId), appId, String.valueOf(4)}) != 1L) {
                                    MeasurementHost.ensureLoggerInitialized(logger);
                                    logger.warning.logPair("Google Signal pending batch not updated. appId, rowId", appId,
                                            boxedSignalRowId);
                                }
                            } catch (SQLiteException e) {
                                MeasurementHost.ensureLoggerInitialized(logger);
                                logger.error.logTriple("Failed to update google Signal pending batch. appid, rowId", appId,
                                        signalRowId, e);
                                throw e;
                            }
                            engine.logger().verbose
                                    .logPair("[sgtm] queued Google Signal batch updated. appId, signalRowId", appId,
                                    signalRowId);
                            engine.scheduleUpload(appId);
                        }
                    } else {
                        if (uploadStatus == 3) {
                            // The first failure for a destination creates a new backoff state.
                            // Each later failure increments attempts and recomputes nextRetryAt
                            // from the new count.
                            BackoffState backoff = (BackoffState) backoffStates.get(destination);
                            if (backoff == null) {
                                backoff = new BackoffState(engine);
                                backoffStates.put(destination, backoff);
                            } else {
                                backoff.attempts++;
                                backoff.nextRetryAt = backoff.computeNextRetry();
                            }
                            engine.clock().getClass();
                            long currentTimeMillis = System.currentTimeMillis();
                            // For example, if nextRetryAt lies 45 500 ms after now, retryDelay is
                            // 45500 and the log shows 45 seconds, because the division truncates.
                            long retryDelay = backoff.nextRetryAt - currentTimeMillis;
                            engine.logger().verbose
                                    .logTriple("[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds",
                                    appId, destination, retryDelay / 1000L);
                        }
                        // Every status other than 1 reaches this point, including 3, so each
                        // failed upload adds one to the batch's retry count.
                        MeasurementStore retryStore = engine.store;
                        MeasurementEngine.ensureRegistered(retryStore);
                        Long boxedRowId = status.ギ;
                        retryStore.incrementRetryCount(boxedRowId);
                        engine.logger().verbose
                                .logPair("[sgtm] increased batch retry count after failed client upload. appId, rowId",
                                appId, boxedRowId);
                    }
                }
                return;
            }
            case 21: {
                // Stores entries for an app after the worker-thread and started checks pass. An
                // app without an identifier is ignored. An app whose 禶 flag is false is
                // initialized instead, and its entries are not stored in that case. An empty list
                // skips the transaction entirely.
                ServiceContext context = (ServiceContext) this.primary;
                zzt app = (zzt) this.secondary;
                List entries = (List) this.tertiary;
                MeasurementEngine engine = context.type;
                engine.ensureReady();
                engine.scheduler().checkOnWorkerThread();
                engine.checkStarted();
                Intrinsics.checkNotNull(app);
                Intrinsics.checkNotNull(entries);
                String appId = app.ギ;
                CommonUtils.checkNotEmpty(appId);
                if (MeasurementEngine.hasAppIdentifier(app)) {
                    if (!app.禶) {
                        engine.initializeApp(app);
                    } else if (!entries.isEmpty()) {
                        MeasurementStore store = engine.store;
                        MeasurementEngine.ensureRegistered(store);
                        store.beginTransaction();
                        // With the flag on, entries go to the pendingEntries queue and are not
                        // inserted. This happens inside the same transaction either way.
                        boolean queueEntries = engine.config().isEnabled(null, MeasurementFlags.ENTRY_BATCHING);
                        try {
                            for (zzas entry : (List<zzas>) entries) {
                                if (queueEntries) {
                                    engine.pendingEntries.enqueue(appId, entry.ギ, entry.for__2, entry.驒);
                                    continue;
                                }
                                MeasurementStore entryStore = engine.store;
                                MeasurementEngine.ensureRegistered(entryStore);
                                entryStore.insertEntry(appId, entry.ギ, entry.for__2, entry.驒, entry.鑝);
                            }
                            // The transaction is marked successful only after every entry has been
                            // handled. endTransaction in the finally block runs even if an insert
                            // throws, and in that case setTransactionSuccessful has been skipped.
                            MeasurementStore successStore = engine.store;
                            MeasurementEngine.ensureRegistered(successStore);
                            successStore.setTransactionSuccessful();
                        } finally {
                            MeasurementStore endStore = engine.store;
                            MeasurementEngine.ensureRegistered(endStore);
                            endStore.endTransaction();
                        }
                    }
                }
                return;
            }
            case 22:
                fetchAppInstanceId();
                return;
            case 23: {
                // Same consent and service logic as fetchAppInstanceId, but the app comes from
                // primary and the result goes to a receiver instead of a waiting thread. The
                // finally block always sends, delivering null when consent is denied, no service
                // exists or the call fails.
                StringResultReceiver receiver = (StringResultReceiver) this.secondary;
                MeasurementDatabase client = (MeasurementDatabase) this.tertiary;
                MeasurementHost host = (MeasurementHost) client.host;
                String appInstanceId = null;
                try {
                    PersistedSettings settings = host.settings;
                    Loggers logger = host.logger;
                    MeasurementHost.ensureInitialized(settings);
                    if (!settings.getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        MeasurementHost.ensureLoggerInitialized(logger);
                        logger.debug.log("Analytics storage consent denied; will not get app instance id");
                        IdentityState identity = host.identity;
                        MeasurementHost.ensureIdentityInitialized(identity);
                        identity.cachedAppInstanceId.set(null);
                        MeasurementHost.ensureInitialized(settings);
                        settings.appInstanceId.store(null);
                    } else {
                        MeasurementService service = client.service;
                        if (service != null) {
                            appInstanceId = service.getAppInstanceId((zzt) this.primary);
                            if (appInstanceId != null) {
                                IdentityState identity = host.identity;
                                MeasurementHost.ensureIdentityInitialized(identity);
                                identity.cachedAppInstanceId.set(appInstanceId);
                                MeasurementHost.ensureInitialized(settings);
                                settings.appInstanceId.store(appInstanceId);
                            }
                            client.markServiceUsed();
                        } else {
                            MeasurementHost.ensureLoggerInitialized(logger);
                            logger.error.log("Failed to get app instance id");
                        }
                    }
                } catch (RemoteException e) {
                    Loggers logger = host.logger;
                    MeasurementHost.ensureLoggerInitialized(logger);
                    logger.error.logValue(e, "Failed to get app instance id");
                } finally {
                    MeasurementUtils utils = host.utils;
                    MeasurementHost.ensureInitialized(utils);
                    utils.sendString(appInstanceId, receiver);
                }
                return;
            }
            case 24: {
                // Records diagnostic signals through the remote service. With no service the data
                // is dropped. When the remote service is in use and reports a version below
                // 261300, the data is dropped with a warning before any binder call. A
                // RemoteException is logged and not rethrown.
                MeasurementDatabase client = (MeasurementDatabase) this.primary;
                zzt app = (zzt) this.secondary;
                List signals = (List) this.tertiary;
                MeasurementHost host = (MeasurementHost) client.host;
                MeasurementService service = client.service;
                if (service == null) {
                    Loggers logger = host.logger;
                    MeasurementHost.ensureLoggerInitialized(logger);
                    logger.error.log("Discarding data. Failed to record diagnostic signal.");
                } else {
                    client.checkOnWorkerThread();
                    client.checkInitialized();
                    if (client.isRemoteServiceUsed()) {
                        MeasurementUtils utils = host.utils;
                        MeasurementHost.ensureInitialized(utils);
                        if (utils.getServiceVersion() < 261300) {
                            Loggers logger = host.logger;
                            MeasurementHost.ensureLoggerInitialized(logger);
                            logger.warning.log("Discarding data. Service does not support recordDiagnosticSignals.");
                            return;
                        }
                    }
                    try {
                        service.recordDiagnosticSignals(app, signals);
                        client.markServiceUsed();
                    } catch (RemoteException e) {
                        Loggers logger = host.logger;
                        MeasurementHost.ensureLoggerInitialized(logger);
                        logger.error.logValue(e, "Failed to record diagnostic signal, exception");
                    }
                }
                return;
            }
            case 25:
                updateBatchUploadStatus();
                return;
            case 26: {
                // Logs that the last upload request was processed, then tells the job service to
                // finish the job described by the parameters.
                JobCallback callback = (JobCallback) this.primary;
                Loggers logger = (Loggers) this.secondary;
                JobParameters parameters = (JobParameters) this.tertiary;
                logger.verbose.log("AppMeasurementJobService processed last upload request.");
                ((MeasurementJobService) (Service) callback.service).finishJob(parameters);
                return;
            }
            case 27:
                sendPrewarmRequests();
                return;
            case 28:
                postResultAndFlush();
                return;
            default:
                // Runs the task with the given value attached as the current context, but only
                // while the holder has no current config. Otherwise Errors.fail is called. The
                // previous value is reattached on both the normal path and the throwing path. A
                // throwable is passed to ErrorHandling.handle and then rethrown.
                if (((ContextHolder) this.primary).currentConfig == null) {
                    ContextValue value = (ContextValue) this.secondary;
                    PropagatingTask task = (PropagatingTask) this.tertiary;
                    ContextStorage storage = ContextScopes.current();
                    ContextValue previous = ContextScopes.attach(storage, value);
                    try {
                        task.run();
                    } catch (Throwable e) {
                        try {
                            ErrorHandling.handle(e);
                            throw e;
                        } finally {
                            ContextScopes.attach(storage, previous);
                        }
                    }
                    ContextScopes.attach(storage, previous);
                } else {
                    Errors.fail();
                }
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 29: {
                PropagatingTask task = (PropagatingTask) this.tertiary;
                int length = task.toString().length();
                return new StringBuilder(length + 14).append("propagating=[").append(task).append(']').toString();
            }
            default:
                return super.toString();
        }
    }
}
