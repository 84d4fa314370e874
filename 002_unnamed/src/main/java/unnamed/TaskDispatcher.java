/*
 * Bundles many small callback implementations into one class: each instance pairs a target object
 * with a kind byte, and every interface method casts the target to the type it expects before
 * delegating. Methods that serve several callers switch on kind, so kind and target type must be
 * chosen together at construction or the cast throws ClassCastException. The larger paths upload a
 * gzip-compressed JSON log batch over HTTP and turn the outcome into a status result, run small
 * SQLite transactions over event tables, create objects reflectively, and forward insets, content
 * and listener events. No state is shared beyond the two final fields.
 */
package unnamed;

import android.content.ClipData;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.lorsaza.gphone.acc.wnd.LicWnd;
import com.google.android.material.internal.CheckableImageButton;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;

public final class TaskDispatcher implements Dispatcher3, ThenFunction, LazyValue, ProviderListener, ResultProducer, JsonLoader, TaskCallback, ListReadyCallback, EventHandler, OnApplyInsetsListener, Supplier2 {
    /**
     * Selects the branch a multi-purpose method takes, such as 4 for constructor invocation or 25
     * for clearing dropped-event rows; single-purpose methods ignore it.
     */
    public final byte kind;
    /**
     * The object each callback acts on; its runtime type must match what the called method casts
     * it to.
     */
    public final Object target;




    /**
     * Ignores the task result and converts the wrapped TypedEntry into a JsonSource via
     * Preconditions6, so the continuation depends only on the target.
     */
    @Override
    public final JsonSource then(Object result) {
        TypedEntry this_ = (TypedEntry) target;
        TaskResult it_ = (TaskResult) result;

        return Preconditions6.toSource(this_);
    }

    /**
     * Reads the button's content description at run time, so a description changed later needs
     * another run to update the tooltip.
     */
    @Override
    public final void run() {
        IconButtonHolder this_ = (IconButtonHolder) target;

        CheckableImageButton button = this_.iconButton;
        ViewCompatHelper2.setButtonTooltip(button, this_.owner, button.getContentDescription());
    }

    /**
     * Consumes the long click only by closing an open drawer; a closed drawer or lock mode 2
     * returns false so the event is left unhandled.
     */
    @Override
    public final boolean onLongClick(View view) {
        DrawerDelegateTarget this_ = (DrawerDelegateTarget) target;

        if (!DrawerDelegateTarget.isDrawerOpen(view) || this_.getDrawerLockMode(view) == 2) {
            return false;
        }

        this_.closeDrawer(view, true);
        return true;
    }

    /**
     * Posts one encoded LogBatch and reports the outcome as a TaggedValue3 of status code,
     * redirect URL, wait time and new cookie instead of throwing for HTTP-level failures. The
     * request comes from ActionModeWrapper: first is the URL, second the batch, third an optional
     * NID cookie value and fourth an optional API key. Any Throwable that escapes is rethrown
     * unchanged through rethrow, so checked exceptions pass without wrapping.
     */
    public final TaggedValue3 send(ActionModeWrapper request) throws IOException {
        URL url;
        int responseCode;
        try {
            TransportBackend this_ = (TransportBackend) target;
            ActionModeWrapper request_ = request;

            url = (URL) request_.first;
            if (Log.isLoggable(CoroutineDelayer.getTag("CctTransportBackend"), 4)) {
                String.format("Making request to: %s", url);
            }

            HttpURLConnection c = (HttpURLConnection) url.openConnection();

            // Allows 30 s to connect and 130 s to read; redirects are not followed automatically,
            // and 301, 302 and 307 are returned below with their Location.
            c.setConnectTimeout(30000);
            c.setReadTimeout(130000);
            c.setDoOutput(true);
            c.setInstanceFollowRedirects(false);
            c.setRequestMethod("POST");
            c.setRequestProperty("User-Agent", "datatransport/5.0.0 android/");
            c.setRequestProperty("Content-Encoding", "gzip");
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("Accept-Encoding", "gzip");

            // A null third field sends no Cookie header; a value v sends "NID=v".
            String s = (String) request_.third;
            if (s != null) {
                c.setRequestProperty("Cookie", "NID=".concat(s));
            }

            String s_ = (String) request_.fourth;
            if (s_ != null) {
                c.setRequestProperty("X-Goog-Api-Key", s_);
            }

            // Resources close in reverse order, so the gzip stream writes its trailer before the
            // connection output closes; the body is complete only once this block exits.
            try (OutputStream out = c.getOutputStream();
                 GZIPOutputStream gzipStream = new GZIPOutputStream(out)) {
                AccessibilityProvider accessibilityProvider = this_.encoder;
                LogBatch input = (LogBatch) request_.second;

                OutputStreamWriter outputStream = new OutputStreamWriter(gzipStream);
                BufferedWriter writer = new BufferedWriter(outputStream);

                EncoderConfig config = (EncoderConfig) accessibilityProvider.config;
                JsonValueWriter jsonWriter = new JsonValueWriter(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);

                jsonWriter.矘(input);
                jsonWriter.躠();
                // The BufferedWriter is not a resource of the try block, so this flush is what
                // moves buffered JSON into the gzip stream before it closes; without it the tail
                // of the body could be lost.
                jsonWriter.jsonWriter.flush();
            } catch (ConnectException | UnknownHostException e) {
                CoroutineDelayer.logError("CctTransportBackend");
                return new TaggedValue3(500, null, 0L, null);
            } catch (EncodingError | IOException e) {
                CoroutineDelayer.logError("CctTransportBackend");
                return new TaggedValue3(400, null, 0L, null);
            }

            responseCode = c.getResponseCode();
            Integer status = responseCode;
            if (Log.isLoggable(CoroutineDelayer.getTag("CctTransportBackend"), 4)) {
                String.format("Status Code: %d", status);
            }

            CoroutineDelayer.debug("CctTransportBackend", "Content-Type: %s", c.getHeaderField("Content-Type"));
            CoroutineDelayer.debug("CctTransportBackend", "Content-Encoding: %s", c.getHeaderField("Content-Encoding"));

            // For a redirect the Location header becomes the URL in the result; a missing or
            // malformed Location makes new URL throw, which escapes through rethrow.
            if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                String newUrl = c.getHeaderField("Location");

                URL newURL = new URL(newUrl);
                return new TaggedValue3(responseCode, newURL, 0L, null);
            }

            // Any other non-200 status, including other 3xx and all 5xx codes, is returned as-is
            // without reading the body.
            if (responseCode != 200) {
                return new TaggedValue3(responseCode, null, 0L, null);
            }

            InputStream inputStream = c.getInputStream();
            TaggedValue3 result;
            try {
                // The body is unzipped only when the server labels it gzip, even though gzip was
                // requested.
                InputStream src = "gzip".equals(c.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                try {
                    InputStreamReader reader = new InputStreamReader(src);
                    BufferedReader r = new BufferedReader(reader);
                    // The parsed response supplies waitMillis, which becomes the third field of
                    // the result.
                    TaggedValue5 tr = ResponseParser.parse(r);
                    String setCookie = c.getHeaderField("Set-Cookie");
                    long j = tr.waitMillis;
                    String newCookie = null;
                    // Scans Set-Cookie parts for the first NID key; for "a=1; NID=x=y; Path=/" the
                    // result is "x=y", since only the first '=' splits. Parts without '=' are
                    // skipped, and with no NID the cookie stays null.
                    if (setCookie != null) {
                        String[] parts = setCookie.split(";");
                        for (String part : parts) {
                            String[] keyVal = part.trim().split("=", 2);
                            if (keyVal.length == 2) {
                                String key = keyVal[0];
                                String value = keyVal[1];

                                if (key.equals("NID")) {
                                    newCookie = value;
                                    break;
                                }
                            }
                        }
                    }
                    result = new TaggedValue3(responseCode, null, j, newCookie);
                } catch (Throwable e) {
                    if (src != null) {
                        try {
                            src.close();
                        } catch (Throwable e2) {
                            e.addSuppressed(e2);
                        }
                    }
                    throw e;
                }
                if (src != null) {
                    src.close();
                }
            } catch (Throwable e) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable e2) {
                        e.addSuppressed(e2);
                    }
                }
                throw e;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            return result;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }




    /**
     * Throws any Throwable as an unchecked one by erasing T, letting send avoid declaring or
     * wrapping checked exceptions; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * Creates a new object for the target: kind 4 invokes a no-argument Constructor, and every
     * other kind allocates an instance of the target Class through FooterAdapterBase.instance.
     */
    @Override
    public final Object newInstance() {
        byte kind_ = this.kind;
        Object this_ = this.target;

        switch(kind_) {
            case 4:
                Constructor constructor = (Constructor)this_;

                try {
                    Object it;

                    // A null argument array is accepted by reflection for a constructor with no
                    // parameters.
                    it = constructor.newInstance((Object[])null);

                    return it;
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + MethodDescriber.describe(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // The exception thrown inside the constructor, not the reflective wrapper, is
                    // handed to Errors.fail.
                    Errors.fail("Failed to invoke constructor '" + MethodDescriber.describe(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    RecordAccessor accessor = MethodDescriber.recordAccessor;
                    Errors.fail("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }

                // Reached only if Errors.fail returns instead of throwing.
                return null;
            default:
                Class rawType = (Class) this_;

                try {
                    return FooterAdapterBase.instance.allocate(rawType);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + rawType + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
        }
    }

    /**
     * Removes the target from one of two ListenerRegistry lists under ListenerRegistry.lock.
     * CollectionsKt.minus builds a new list without the first matching element, so the field is
     * replaced rather than mutated, and a target that is absent leaves an equal copy.
     */
    public final void removeListener() {
        int padding = (0x9B574FD5 ^ 0x52300000) - 155;
        byte kind_ = this.kind;
        Object this_ = this.target;

        switch(kind_) {
            case 20:
                ChangeListener listener = (ChangeListener) this_;
                synchronized(ListenerRegistry.lock) {
                    ListenerRegistry.listeners = CollectionsKt.minus((Iterable)ListenerRegistry.listeners, listener);
                }
                // Notification runs after the lock is released, and only for kind 20; removing a
                // function sends none.
                ListenerRegistry.notifyChanged();
                return;
            default:
                synchronized(ListenerRegistry.lock) {
                    ListenerRegistry.functions = CollectionsKt.minus((Iterable)ListenerRegistry.functions, (BinaryFunction)this_);
                }
        }
    }

    @Override
    public final void onListReady(BillingResult result, ArrayList list) {
        CompletionListener this_ = (LicenseCallback) target;

        BillingResult r = result;

        if (!BillingResults.isOk(r)) {

        } else if (list != null) {
            Random random = AppBase.random;

            AppBase app = ServiceLocator.getApp();
            String name = app.name;
            String pref = LicWnd.prefKey;

            // The license check runs once before any purchase is applied, even for an empty list.
            LicenseChecker.verifyAndShowAd(app, null);

            int size = list.size();
            int i = 0;
            boolean license = false;
            while (i < size) {
                Object v = list.get(i);
                i++;
                // Each purchase is applied in list order with the flag fixed at false.
                LicWnd.applyLicense(app, (PurchaseItem)v, license);
            }

        }

        this_.onComplete();
    }

    /**
     * Turns a committed input content item into a receive-content payload for the target view and
     * reports whether it was fully accepted.
     */
    public final boolean onCommitContent(ComponentDelegate delegate, int flags, Bundle bundle) {
        InputView this_ = (InputView) target;

        // The permission step runs only on API 25 or newer and when bit 1 of flags is set;
        // otherwise the bundle is passed on unchanged, possibly null.
        if (Build.VERSION.SDK_INT < 25 || (flags & 1) == 0) {

        } else {
            try {
                ((ContentInfoImpl) delegate.target).requestPermission();
            } catch (Exception e) {
                // A failed permission request rejects the content without dispatching it.
                return false;
            }

            Parcelable inputContentInfo = (Parcelable) ((ContentInfoImpl) delegate.target).unwrap();
            // The caller's bundle is copied before the content info is added, so it is never
            // modified; a null bundle becomes a fresh one.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }

            Bundle resultBundle = bundle;
            resultBundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }

        ContentInfoImpl input = (ContentInfoImpl) delegate.target;
        ClipData clipData = new ClipData(input.getDescription(), new ClipData.Item(input.getContentUri()));

        ContentBuilder builder;
        // Both builders get the same clip and source value 2; API 31 and up use the platform
        // builder, older versions the compat one.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new PlatformContentBuilder(clipData, 2);
        } else {
            ContentBuilderCompat compatBuilder = new ContentBuilderCompat();
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = 2;
        }

        builder.setLinkUri(input.getLinkUri());
        builder.setExtras(bundle);


        // Returns true only when performReceiveContent returns null; any non-null remainder makes
        // the method return false.
        return ViewCompat.performReceiveContent(this_, builder.build()) == null;
    }

    /**
     * Runs one database job chosen by kind; both branches return null and work inside a
     * transaction so partial work is rolled back if a statement throws.
     */
    @Override
    public final Object dequeue() {
        byte kind_ = this.kind;
        Object this_ = target;

        switch(kind_) {
            case 25:
                 Query query = (Query) ((ConsentExecutor) this_).store;
                SQLiteDatabase db = query.getDatabase();
                // Clearing the dropped-event table and stamping last_metrics_upload_ms with the
                // clock's current time commit together or not at all.
                db.beginTransaction();
                try {
                    SQLiteStatement deleteStmt = db.compileStatement("DELETE FROM log_event_dropped");
                    deleteStmt.execute();

                    StringBuilder timeUpdateQuery = new StringBuilder();
                    long timeInMillis = query.clock.getTime();

                    timeUpdateQuery.append("UPDATE global_log_event_state SET last_metrics_upload_ms=");
                    timeUpdateQuery.append(timeInMillis);

                    SQLiteStatement stmt = db.compileStatement(timeUpdateQuery.toString());
                    stmt.execute();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return null;
            default:
                ActionModeWrapper this_actionWrapper = (ActionModeWrapper) this_;

                SQLiteDatabase db2 = ((Query) this_actionWrapper.second).getDatabase();
                db2.beginTransaction();

                ArrayList contexts;
                try {
                    // Lists each transport context that has at least one event, once, by joining
                    // events to transport_contexts.
                    Cursor cursor = db2.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    try {
                        contexts = new ArrayList();
                        while (cursor.moveToNext()) {
                            Table builder = Selector.builder();
                            builder.setBackendName(cursor.getString(1));
                            // Column 2 is mapped through PriorityMapping.valueOf, and column 3
                            // holds Base64 text decoded to bytes; a null column gives null extras.
                            builder.priority = PriorityMapping.valueOf(cursor.getInt(2));

                            String encoded = cursor.getString(3);
                            builder.extras = encoded == null ? null : Base64.decode(encoded, 0);

                            contexts.add(builder.build());
                        }
                    } finally {
                        cursor.close();
                    }
                    // Only reads happen here, yet marking success makes endTransaction commit
                    // rather than roll back.
                    db2.setTransactionSuccessful();
                } finally {
                    db2.endTransaction();
                }

                // Scheduling runs after the cursor and transaction are closed, once per context
                // with arguments 1 and false, in the order the query returned them.
                int size = contexts.size();
                int i = 0;
                while (i < size) {
                    Object item = contexts.get(i);
                    i++;
                    ((AdRequestTask) this_actionWrapper.third).schedule((Selector)item, 1, false);
                }
                return null;
        }
    }

    /**
     * Resolves the function from the target's getValue on every call and passes p1 through;
     * nothing is cached here.
     */
    @Override
    public final void invoke3(Object p1) {

        ObjectFunction function = (ObjectFunction)((ResultCallback5)target).getValue();
        function.invoke(p1);
    }

    /**
     * Routes a JsonSource by kind: 8 sends a Runnable and 9 a ThenFunction to CrashlyticsWorker,
     * 19 sends a SessionReportingCoordinator to its own helper, and any other kind passes a
     * CountDownLatch to Utils. Results and exceptions from the helpers come back unchanged.
     */
    @Override
    public final Object loadJson(JsonSource source) throws InterruptedException, ExecutionException, JSONException {
        int padding = -30458 - -552402944;
        byte kind_ = this.kind;
        Object this_ = this.target;

        switch(kind_) {
            case 8:
                Runnable runnable = (Runnable)this_;
                return CrashlyticsWorker.顴(runnable, source);
            case 9:
                ThenFunction function = (ThenFunction)this_;
                return CrashlyticsWorker.ص(function, source);
            case 19:
                SessionReportingCoordinator coordinator = (SessionReportingCoordinator)this_;
                return SessionReportingCoordinator.顴(coordinator, source);
            default:
                CountDownLatch latch = (CountDownLatch)this_;
                return Utils.グ(latch, source);
        }
    }

    /**
     * Forwards a listener binding: kind 6 goes to CrashlyticsNativeComponentDeferredProxy with its
     * proxy target, and any other kind to RemoteConfigDeferredProxy with a
     * CrashlyticsRemoteConfigListener target.
     */
    @Override
    public final void setListener(Binding listener) {
        int padding = 156 - 1098082912;
        byte kind_ = this.kind;
        Object this_ = this.target;

        switch(kind_) {
            case 6:
                CrashlyticsNativeComponentDeferredProxy proxy = (CrashlyticsNativeComponentDeferredProxy)this_;
                CrashlyticsNativeComponentDeferredProxy.闥(proxy, listener);
                return;
            default:
                CrashlyticsRemoteConfigListener remoteConfigListener = (CrashlyticsRemoteConfigListener)this_;
                RemoteConfigDeferredProxy.グ(remoteConfigListener, listener);
        }
    }

    /**
     * Posts a DispatchRunnable4 carrying the target and stats to the main looper, so the work runs
     * later on the main thread even when called from it. The trailing byte differs by target type,
     * 0 for kind 27 and 1 otherwise, and a new Handler is made on every call.
     */
    public final void postOnMainThread(ThreadStats stats) {
        byte kind_ = this.kind;
        Object this_ = this.target;

        switch(kind_) {
            case 27:
                dramerex.sa adsTarget = (dramerex.sa)this_;

                (new Handler(Looper.getMainLooper())).post(new DispatchRunnable4(adsTarget, stats, (byte) 0));
                return;
            default:
                TaskDispatcher dispatcher = (TaskDispatcher)this_;

                (new Handler(Looper.getMainLooper())).post(new DispatchRunnable4(dispatcher, stats, (byte) 1));
        }
    }

    /**
     * Delegates component creation to the registrar with the given holder and returns its result
     * unchanged.
     */
    @Override
    public final Object produce(ChannelHolder2 holder) {
        CrashlyticsRegistrar registrar = (CrashlyticsRegistrar)this.target;
        return CrashlyticsRegistrar.グ(registrar, holder);
    }

    /**
     * Caches two inset values on the installer: the visible insets and the insets ignoring
     * visibility, each combining the 519 and 64 type masks. Work happens only when either value
     * differs from the cached one; then both are stored and pushed to every pending group.
     */
    @Override
    public final WindowInsets3 onApplyWindowInsets(View view, WindowInsets3 insets) {
        OverlayInstaller installer = (OverlayInstaller)this.target;
        InsetsCompat compat = insets.impl;
        WindowInsets2 state = WindowInsets2.combine(compat.getInsets(519), compat.getInsets(64));
        WindowInsets2 compatState = WindowInsets2.combine(compat.getInsetsIgnoringVisibility(519), compat.getInsetsIgnoringVisibility(64));
        if (!state.equals(installer.state) || !compatState.equals(installer.targetState)) {
            installer.state = state;
            installer.targetState = compatState;
            // Groups are updated from last to first, and each gets both states before
            // propagateStates runs.
            for (int i = installer.pendingViews.size() - 1; i >= 0 ; i--) {
                ItemGroup group = (ItemGroup) installer.pendingViews.get(i);
                group.fromState = state;
                group.toState = compatState;
                group.propagateStates();
            }
        }

        // The insets are returned unchanged, whether or not the cache was updated.
        return insets;
    }

    /**
     * Stores the pair every method relies on; nothing ties kind to the target's type here, so a
     * mismatch only shows up as a ClassCastException when a method runs.
     */
    public TaskDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
        int padding = 2050 - 175804575;
    }
}
