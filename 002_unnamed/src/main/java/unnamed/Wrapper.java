/*
 * Multipurpose adapter whose behaviour depends on which method is called and on the object kept in
 * target. Every method casts target to the one type it needs, so calling a method on a wrapper
 * built around a different target fails with ClassCastException. The byte constructor picks a
 * default target from type, the other constructors take one in, and getInstance keeps one lazily
 * made wrapper with no target. The methods each touch one kind of target: update results, WebView
 * messages, licensing, canvas transforms, script futures, views, HTTP connections, proto group
 * fields, lazy-list prefetch and a typed key-value map.
 */
package unnamed;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.wnd.LicWnd;
import com.lorsaza.gphone.playbilling.BillingManager;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.Function;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class Wrapper implements DataSource, ItemCollector, AsyncStore, EventSink, Listener, Observer, Consumer, Handler, WebMessageListenerBoundaryInterface, Callback {
    /**
     * Set by the first getInstance call that finds it null; that wrapper has type 0 and a null
     * target.
     */
    public static Wrapper instance;
    /**
     * Fixed at construction; the byte constructor uses it to choose the initial target, and
     * toString returns "Bradford" for 1.
     */
    public final byte type;
    /**
     * Public and non-final, so it can be replaced after construction; each method assumes its own
     * concrete type here.
     */
    public Object target;

    public static final RootTelemetryConfiguration DEFAULT_TELEMETRY = new RootTelemetryConfiguration(0, false, false, 0, 0);
    /**
     * Type-1 wrapper around a nine-element float array, so its toString returns "Bradford".
     */
    public static final Wrapper DEFAULT_MATRIX = new Wrapper(new float[]{0.8951F, -0.7502F, 0.0389F, 0.2664F, 1.7135F, -0.0685F, -0.1614F, 0.0367F, 1.0296F}, (byte) 1);

    /**
     * Chooses the initial target from type: 10 gives an empty LinkedHashMap, which copyMap and
     * putCopied expect; 11 a ConcurrentHashMap with initial capacity 16; 17 a StoreImpl on API 28
     * and above or a type-12 ConfigKey below it; any other value, for example 0 or 9, an
     * AtomicInteger starting at 0.
     */
    public Wrapper(byte type) {
        this.type = type;
        byte mode = (byte) this.type;
        if (mode == 10) {
            target = new LinkedHashMap();
            return;
        }
        if (mode != 11) {
            if (mode == 17) {
                target = Build.VERSION.SDK_INT >= 28 ? new StoreImpl() : new ConfigKey((byte) 12);
                return;
            } else {
                target = new AtomicInteger(0);
                return;
            }
        }
        target = new ConcurrentHashMap(16);
    }

    /**
     * Leaves target null; the boolean only separates this overload from the one that fills target.
     */
    public Wrapper(byte type, boolean unusedFlag) {
        this.type = type;
    }

    /**
     * Links both objects, so writeField can pass protoWriter.target, which is this wrapper, on to
     * the field writer.
     */
    public Wrapper(ProtoWriter protoWriter) {
        this.type = (byte) 9;
        Charset charset = ByteUtils.UTF_8;
        this.target = protoWriter;
        protoWriter.target = this;
    }

    public Wrapper(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    public Wrapper(MultiTypeHolder3 multiTypeHolder3, WindowInfo windowInfo) {
        this.type = (byte) 7;
        this.target = multiTypeHolder3;
    }

    /**
     * Arguments go to CollectionItemInfo.obtain in order: row index, row span, column index,
     * column span, heading, selected.
     */
    public static Wrapper obtainCollectionItem(int i, int i2, int i3, int i4, boolean z, boolean z2) {
        return new Wrapper(AccessibilityNodeInfo.CollectionItemInfo.obtain(i, i2, i3, i4, z, z2), (byte) 2);
    }

    /**
     * Synchronized so two threads cannot both see null and create separate instances.
     */
    public static synchronized Wrapper getInstance() {
        Wrapper wrapper = instance;
        if (wrapper == null) {
            wrapper = new Wrapper((byte) 0, false);
            instance = wrapper;
        }
        return wrapper;
    }

    @Override
    public final void addCompletionListener(Executor executor, ContextPair listener) {
    }

    /**
     * The action is not run here: a type-16 DispatchRunnable carrying this wrapper and the action
     * is handed to the executor, so it runs on the executor's thread.
     */
    @Override
    public final void addStateListener(Executor executor, Function action) {
        executor.execute(new DispatchRunnable(this, action, (byte) 16));
    }

    @Override
    public final void close() {
    }

    @Override
    public final String toString() {
        switch (type) {
            case 1:
                return "Bradford";
            default:
                return super.toString();
        }
    }

    @Override
    public final boolean isConnected() {
        return false;
    }

    /**
     * Both arguments are ignored; the RandomHolder reached through the MultiTypeHolder3 and
     * ObjectHolder2 in target is refreshed with a null list, as processLicense does when no active
     * license is found.
     */
    @Override
    public final void onDataCollected(WindowInfo windowInfo, ArrayList arrayList) {
        AppsDbProvider.refreshIfSigned((RandomHolder) ((ObjectHolder2) ((MultiTypeHolder3) target).target).target, null);
    }

    @Override
    public final String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Stores the update result on the UpdateManager target, logs its availability code and, for
     * code 2, passes the update types its intents allow to the update handler.
     */
    @Override
    public final void onSuccess(Object obj) {
        NotificationActions updateInfo = (NotificationActions) obj;
        UpdateManager updateManager = (UpdateManager) target;
        updateManager.result = updateInfo;
        LogChannel defaultChannel = LogChannel.DEFAULT;
        LogChannel channel = LogChannels.get();
        int availability;
        // A null result counts as availability 0, which logs as "unknown(0)" and skips the update
        // branch.
        if (updateInfo == null) {
            availability = 0;
        } else {
            availability = updateInfo.availability;
        }
        // Starts at 2, drops to 0 when there is no flexible intent, then gains bit 1 when there is
        // an immediate intent: both intents give 3, flexible only 2, immediate only 1, neither 0,
        // and 0 notifies nobody.
        int updateTypes = 2;
        // Code 1 is not logged; 2 logs update_available, 3 developer_triggered_update_in_progress,
        // anything else unknown(n).
        if (1 != availability) {
            Logs.debug(channel,
                    "get update availability: "
                    .concat(availability != 1
                    ? availability != 2 ? availability != 3 ? StringConcat.of("unknown(", availability, ")") : "developer_triggered_update_in_progress"
                    : "update_available" : "update_not_available"));
        }
        if (updateInfo != null && availability == 2) {
            PendingIntent intent = updateInfo.flexibleIntent;
            PendingIntent noIntent = null;
            if ((intent == null ? null : intent) == null) {
                updateTypes = 0;
            }
            PendingIntent immediateIntent = updateInfo.immediateIntent;
            if ((immediateIntent != null ? immediateIntent : noIntent) != null) {
                updateTypes |= 1;
            }
            Logs.debug(channel, "allowed app update type: " + UpdateManager.describeUpdateTypes(updateTypes));
            if (updateTypes != 0) {
                updateManager.updateHandler.onUpdateAllowed(updateTypes, false);
            }
        }
    }

    /**
     * Wraps each raw InvocationHandler from the WebView in its boundary-interface proxy, decodes
     * the message, and feeds a string payload as JSON to a reader reached through target.
     */
    @Override
    public final void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean z, InvocationHandler invocationHandler2) {
        WebMessageBoundaryInterface wmbi = (WebMessageBoundaryInterface) ViewCompatUtils.newProxy(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = wmbi.getPorts();
        TargetWrapper[] portWrappers = new TargetWrapper[ports.length];
        for (int i = 0; i < ports.length; i++) {
            TargetWrapper portWrapper = new TargetWrapper();
            portWrapper.target = (WebMessagePortBoundaryInterface) ViewCompatUtils.newProxy(WebMessagePortBoundaryInterface.class, ports[i]);
            portWrappers[i] = portWrapper;
        }
        MessageData message;
        // With the payload feature, type 0 is read as a string and 1 as an array buffer, while any
        // other type leaves message null and nothing happens; without it, the legacy getData
        // string is used.
        if (FeatureFlags.INSTANCE.isSupported()) {
            WebMessagePayloadBoundaryInterface wmpbi = (WebMessagePayloadBoundaryInterface) ViewCompatUtils.newProxy(WebMessagePayloadBoundaryInterface.class, wmbi.getMessagePayload());
            int payloadType = wmpbi.getType();
            if (payloadType == 0) {
                message = new MessageData(wmpbi.getAsString());
            } else if (payloadType != 1) {
                message = null;
            } else {
                message = new MessageData(wmpbi.getAsArrayBuffer());
            }
        } else {
            message = new MessageData(wmbi.getData());
        }
        if (message != null) {
            JsReplyProxyBoundaryInterface jsrpbi = (JsReplyProxyBoundaryInterface) ViewCompatUtils.newProxy(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            ReplyProxyPeer orCreatePeer = (ReplyProxyPeer) jsrpbi.getOrCreatePeer(new PeerHolder(jsrpbi, (byte) 5));
            dramerex.od odVar = (dramerex.od) ((dramerex.sa) target).a;
            boolean isArrayBuffer = message.isArrayBuffer;
            // Only string payloads are accepted; an array-buffer message throws
            // IllegalStateException instead of being parsed.
            if (isArrayBuffer) {
                String error = StringBuilderUtils.appendAndBuild(new StringBuilder("Wrong data accessor type detected. "),
                        isArrayBuffer ? !isArrayBuffer ? "Unknown" : "ArrayBuffer" : "String", " expected, but got String");
                throw new IllegalStateException(error);
            }
            // The string must be a JSON object with a "data" object and a "method" string;
            // malformed JSON or a missing key is swallowed and the message dropped.
            try {
                JSONObject jSONObject = new JSONObject(message.stringData);
                ((JsonSerializable) odVar.b).readFromJson(jSONObject.getJSONObject("data"), jSONObject.getString("method"));
            } catch (JSONException unused) {
            }
        }
    }

    /**
     * Target must be a ProcessState. Marks the purchase in progress, wraps the store item in a
     * one-item list, and refreshes the RandomHolder with that list only when
     * LicWnd.findActiveLicense finds an active license, otherwise with null.
     */
    public final void processLicense(WindowInfo windowInfo) {
        ProcessState processState = (ProcessState) target;
        BillingManager billingManager = processState.billing;
        billingManager.purchaseInProgress(windowInfo, 7);
        MultiTypeHolder3 multiTypeHolder3 = billingManager.listener;
        Item store = (Item) processState.store;
        final RandomHolder holder = (RandomHolder) ((ObjectHolder2) multiTypeHolder3.target).target;
        final ArrayList arrayList = new ArrayList();
        arrayList.add(store);
        final Item activeLicense = LicWnd.findActiveLicense(arrayList);
        if (activeLicense != null) {
            AppsDbProvider.refreshIfSigned(holder, arrayList);
        } else {
            AppsDbProvider.refreshIfSigned(holder, null);
        }
        // Runs whether or not a license was found, so the store item's status is shown either way.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            LicWnd.showLicenseStatus(holder, (Item) it.next(), true);
        }
    }

    @Override
    public void onStateChanged(int i) {
    }

    public final void setRect(float left, float top, float right, float bottom, int color) {
        ((DrawContext2) target).getCanvas().drawRect(left, top, right, bottom, color);
    }

    /**
     * j packs the pivot as raw float bits, x in the high 32 bits and y in the low 32. Moving to
     * the pivot, scaling and moving back scales about that point: with pivot (10, 20) and sx 2,
     * the point (15, 20) lands at (20, 20).
     */
    public final void transformScale(float sx, float sy, long j) {
        CanvasSource canvas = ((DrawContext2) target).getCanvas();
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        canvas.translate(intBitsToFloat, Float.intBitsToFloat((int) (j & 4294967295L)));
        canvas.scale(sx, sy);
        canvas.translate(-Float.intBitsToFloat((int) (j >> 32)), -Float.intBitsToFloat((int) (j & 4294967295L)));
    }

    public final void translate(float f, float f2) {
        ((DrawContext2) target).getCanvas().translate(f, f2);
    }

    /**
     * Same pivot unpacking as transformScale, but rotates instead of scaling.
     */
    public final void translateBy(float rotation, long j) {
        CanvasSource canvas = ((DrawContext2) target).getCanvas();
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        canvas.translate(intBitsToFloat, Float.intBitsToFloat((int) (j & 4294967295L)));
        canvas.rotate(rotation);
        canvas.translate(-Float.intBitsToFloat((int) (j >> 32)), -Float.intBitsToFloat((int) (j & 4294967295L)));
    }

    /**
     * f and f3 are subtracted from the current width, f2 and f4 from the height, then the canvas
     * moves by (f, f2). Example: size 100 by 50 with f 10, f2 5, f3 20, f4 5 becomes 70 by 40,
     * translated by (10, 5).
     */
    public final void setSize(float f, float f2, float f3, float f4) {
        DrawContext2 drawContext = (DrawContext2) target;
        CanvasSource canvas = drawContext.getCanvas();
        float width = Float.intBitsToFloat((int) (drawContext.getSize() >> 32)) - (f3 + f);
        float height = Float.intBitsToFloat((int) (drawContext.getSize() & 4294967295L)) - (f4 + f2);
        // width in the high 32 bits, height in the low 32 bits
        long packedSize = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 4294967295L;
        // A negative or NaN width or height fails the >= 0 test and goes to the illegal-argument
        // helper.
        if (!(Float.intBitsToFloat((int) (packedSize >> 32)) >= 0.0f) || !(Float.intBitsToFloat((int) (packedSize & 4294967295L)) >= 0.0f)) {
            InlineChecks.throwIllegalArgumentException("Width and height must be greater than or equal to zero");
        }
        drawContext.setSizePacked(packedSize);
        canvas.translate(f, f2);
    }

    /**
     * s is not used. The script in target is evaluated on the calling thread; its result is set
     * into the holder behind the returned future, and any exception is put on the future instead
     * of being thrown.
     */
    @Override
    public final Future getStore(String s) {
        ValueHolder holder = new ValueHolder();
        holder.target = new ResolvableResult();
        CompleterFuture future = new CompleterFuture(holder);
        holder.future = future;
        holder.type = ScriptEvaluation.class;
        try {
            holder.set(((ScriptSource) target).evaluate());
            holder.type = "evaluateJavascript Future";
            return future;
        } catch (Exception e) {
            future.setException(e);
            return future;
        }
    }

    @Override
    public final Object invokeWith(StorageException argument) {
        return ((Function1) target).invoke(argument);
    }

    /**
     * Marked detached before removal is tried, so the flag is set even with no parent manager or
     * when removeView throws; that exception is discarded.
     */
    @Override
    public final void removeView() {
        OverlayView overlayView = (OverlayView) target;
        overlayView.setDetached(true);
        ViewManager viewManager = overlayView.parentManager;
        if (viewManager != null) {
            try {
                viewManager.removeView(overlayView);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * target must be a CrashlyticsWorker. openConnection only builds the connection object, so no
     * network traffic happens here. A bad URL becomes IllegalArgumentException and any other I/O
     * failure IllegalStateException.
     */
    public final Connection createConnection(String str, String str2, StringListMap headers, Transformer transformer) {
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
            return new Connection(httpURLConnection, str2, headers, transformer, new SettingsHelper((byte) 7), (CrashlyticsWorker) target);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Url is malformed.", e);
        } catch (IOException e2) {
            throw new IllegalStateException("Http connection could not be created.", e2);
        }
    }

    /**
     * A null target does nothing; otherwise the input-method service hides the soft keyboard for
     * the view's window token with no flags.
     */
    public void hideKeyboard() {
        View view = (View) target;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Uses the target itself, after asking it for focus, when it is in edit mode or a text editor;
     * otherwise whatever already has focus in its root view, falling back to the root's
     * android.R.id.content. The type-29 ViewRunnable is posted only when that view's window has
     * focus, so it runs on a later pass of the message queue.
     */
    public void requestFocus() {
        View currentFocus;
        View view = (View) target;
        if (view != null) {
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                currentFocus = view;
                view.requestFocus();
            } else {
                currentFocus = view.getRootView().findFocus();
            }
            if (currentFocus == null) {
                currentFocus = view.getRootView().findViewById(android.R.id.content);
            }
            if (currentFocus != null && currentFocus.hasWindowFocus()) {
                currentFocus.post(new ViewRunnable(currentFocus, (byte) 29));
            }
        }
    }

    @Override
    public void onIndexSelected(int i) {
    }

    @Override
    public void onValueChanged(int flag, float f) {
    }

    /**
     * For 6, 7 and 8 the payload is cast to Throwable, so any other non-null object there throws
     * ClassCastException before i becomes the receiver's result code.
     */
    @Override
    public final void report(int i, Serializable serializable) {
        if (i == 6 || i == 7 || i == 8) {
            Throwable th = (Throwable) serializable;
        }
        ((ProfileInstallReceiver) target).setResultCode(i);
    }

    /**
     * Writes obj as a group field: tag i with wire type 3 (start group), the body through
     * fieldWriter, then tag i with wire type 4 (end group); both tags must share the field number
     * for a reader to pair them.
     */
    public final void writeField(int i, Object obj, FieldWriter fieldWriter) {
        ProtoWriter protoWriter = (ProtoWriter) target;
        Message message = (Message) obj;
        protoWriter.writeTag(i, 3);
        fieldWriter.invokeWith(message, protoWriter.target);
        protoWriter.writeTag(i, 4);
    }

    /**
     * When a child exists at i, its adapter is told the holder is recycled and its animation is
     * cleared first; removeViewAt(i) runs even when getChildAt returned null.
     */
    public final void removeChildAt(int i) {
        RecyclerView recyclerView = (RecyclerView) target;
        View childAt = recyclerView.getChildAt(i);
        if (childAt != null) {
            RecyclerViewHolder holder = RecyclerView.轤(childAt);
            ViewAdapter viewAdapter = recyclerView.mAdapter;
            if (!(holder == null || viewAdapter == null)) {
                viewAdapter.onViewRecycled(holder);
            }
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(i);
    }

    /**
     * target must be a type-10 wrapper's LinkedHashMap; the copy is registered with ChannelUtil
     * before it is returned.
     */
    public final LinkedHashMapCopy copyMap() {
        LinkedHashMapCopy copy = new LinkedHashMapCopy((LinkedHashMap) target);
        ChannelUtil.register(copy);
        return copy;
    }

    /**
     * Reads the layout state twice, each inside its own save-and-restore of the current snapshot,
     * whose finally block restores it even if reading throws. With no node data or no stats
     * editor, NoOpDeferred is returned; otherwise an Event stamped with the layout's timeNs is
     * queued or handed to the action, and that event is returned.
     */
    public final Deferred scheduleLazy(int i, PrefetchRequest request) {
        DispatcherHolder dispatcherHolder = (DispatcherHolder) target;
        Channel2 channel2 = dispatcherHolder.channel;
        TraceSpan snapshot = WidgetCacheWorkerHelper.currentSnapshot();
        Deferred deferred = null;
        Function1 callback;
        if (snapshot != null) {
            callback = snapshot.getCallback();
        } else {
            callback = null;
        }
        TraceSpan previousSnapshot = WidgetCacheWorkerHelper.unwrapSnapshot(snapshot);
        LayoutState layoutState;
        try {
            layoutState = (LayoutState) ((MutableState) channel2).getValue();
        } finally {
            WidgetCacheWorkerHelper.applySnapshot(snapshot, previousSnapshot, callback);
        }
        TraceSpan snapshot2 = WidgetCacheWorkerHelper.currentSnapshot();
        Function1 callback2;
        if (snapshot2 != null) {
            callback2 = snapshot2.getCallback();
        } else {
            callback2 = null;
        }
        TraceSpan previousSnapshot2 = WidgetCacheWorkerHelper.unwrapSnapshot(snapshot2);
        NodeData nodeData;
        try {
            nodeData = ((LayoutState) ((MutableState) channel2).getValue()).nodeData;
        } finally {
            WidgetCacheWorkerHelper.applySnapshot(snapshot2, previousSnapshot2, callback2);
        }
        if (nodeData == null) {
            nodeData = null;
        }
        NoOpDeferred noOpDeferred = NoOpDeferred.INSTANCE;
        if (nodeData != null) {
            long j = layoutState.timeNs;
            boolean z = dispatcherHolder.prefetch;
            EventInfo eventInfo = new EventInfo(request, i, layoutState);
            StatsEditor statsEditor = nodeData.statsEditor;
            if (statsEditor != null) {
                StateHolder stateHolder = nodeData.stateHolder;
                EventAction action = (EventAction) statsEditor.target;
                boolean isQueue = action instanceof EventQueue;
                Event event = new Event(statsEditor, i, stateHolder, eventInfo);
                event.frameTime = new FrameTime(j);
                // An EventQueue gets the event tagged 1 when the prefetch flag is set and 0
                // otherwise; the queue is posted only while scheduled is false, so events added
                // before it runs share one post.
                if (isQueue) {
                    if (z) {
                        EventQueue eventQueue = (EventQueue) action;
                        eventQueue.queue.add(new QueuedEvent(1, event));
                        if (!eventQueue.scheduled) {
                            eventQueue.scheduled = true;
                            eventQueue.handler.post(eventQueue);
                        }
                    } else {
                        EventQueue eventQueue2 = (EventQueue) action;
                        eventQueue2.queue.add(new QueuedEvent(0, event));
                        if (!eventQueue2.scheduled) {
                            eventQueue2.scheduled = true;
                            eventQueue2.handler.post(eventQueue2);
                        }
                    }
                } else {
                    action.onEvent(event);
                }
                TraceUtils.markPrefetch(i, "compose:lazy:schedule_prefetch:index");
                deferred = event;
            } else {
                deferred = noOpDeferred;
            }
        }
        if (deferred == null) {
            return noOpDeferred;
        }
        return deferred;
    }

    /**
     * Each entry goes through putCopied, so the same type rules apply; a non-String key throws
     * ClassCastException.
     */
    public final void putAll(HashMap hashMap) {
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            String key = (String) entry.getKey();
            putCopied(entry.getValue(), key);
        }
    }

    /**
     * target must be a type-10 wrapper's LinkedHashMap. Listed scalar, String, boxed-array and
     * String[] values are stored unchanged; primitive arrays are boxed element by element, so
     * int[]{1, 2} becomes Integer[]{1, 2}; null is stored as null, replacing any earlier value.
     * Any other type is logged and skipped, leaving the key's existing entry untouched.
     */
    public final void putCopied(Object obj, String str) {
        Map map = (LinkedHashMap) target;
        if (obj != null) {
            KClass of = Reflection.getOrCreateKotlinClass(obj.getClass());
            if (of.equals(Reflection.getOrCreateKotlinClass(Boolean.TYPE)) || of.equals(Reflection.getOrCreateKotlinClass(Byte.TYPE)) || of.equals(Reflection.getOrCreateKotlinClass(Integer.TYPE)) || of.equals(Reflection.getOrCreateKotlinClass(Long.TYPE)) || of.equals(Reflection.getOrCreateKotlinClass(Float.TYPE)) || of.equals(Reflection.getOrCreateKotlinClass(Double.TYPE)) || of.equals(Reflection.getOrCreateKotlinClass(String.class)) || of.equals(Reflection.getOrCreateKotlinClass(Boolean[].class)) || of.equals(Reflection.getOrCreateKotlinClass(Byte[].class)) || of.equals(Reflection.getOrCreateKotlinClass(Integer[].class)) || of.equals(Reflection.getOrCreateKotlinClass(Long[].class)) || of.equals(Reflection.getOrCreateKotlinClass(Float[].class)) || of.equals(Reflection.getOrCreateKotlinClass(Double[].class)) || of.equals(Reflection.getOrCreateKotlinClass(String[].class))) {
                // supported types are stored as they are
            } else {
                if (of.equals(Reflection.getOrCreateKotlinClass(boolean[].class))) {
                    boolean[] zArr = (boolean[]) obj;
                    int marker = ArrayConversions.MARKER;
                    Boolean[] boolArr = new Boolean[zArr.length];
                    for (int i = 0; i < zArr.length; i++) {
                        boolArr[i] = Boolean.valueOf(zArr[i]);
                    }
                    obj = boolArr;
                } else if (of.equals(Reflection.getOrCreateKotlinClass(byte[].class))) {
                    byte[] bArr = (byte[]) obj;
                    int marker = ArrayConversions.MARKER;
                    Byte[] bArr2 = new Byte[bArr.length];
                    for (int i2 = 0; i2 < bArr.length; i2++) {
                        bArr2[i2] = Byte.valueOf(bArr[i2]);
                    }
                    obj = bArr2;
                } else if (of.equals(Reflection.getOrCreateKotlinClass(int[].class))) {
                    int[] iArr = (int[]) obj;
                    int marker = ArrayConversions.MARKER;
                    Integer[] numArr = new Integer[iArr.length];
                    for (int i3 = 0; i3 < iArr.length; i3++) {
                        numArr[i3] = Integer.valueOf(iArr[i3]);
                    }
                    obj = numArr;
                } else if (of.equals(Reflection.getOrCreateKotlinClass(long[].class))) {
                    long[] jArr = (long[]) obj;
                    int marker = ArrayConversions.MARKER;
                    Long[] lArr = new Long[jArr.length];
                    for (int i4 = 0; i4 < jArr.length; i4++) {
                        lArr[i4] = Long.valueOf(jArr[i4]);
                    }
                    obj = lArr;
                } else if (of.equals(Reflection.getOrCreateKotlinClass(float[].class))) {
                    float[] fArr = (float[]) obj;
                    int marker = ArrayConversions.MARKER;
                    Float[] fArr2 = new Float[fArr.length];
                    for (int i5 = 0; i5 < fArr.length; i5++) {
                        fArr2[i5] = Float.valueOf(fArr[i5]);
                    }
                    obj = fArr2;
                } else if (of.equals(Reflection.getOrCreateKotlinClass(double[].class))) {
                    double[] dArr = (double[]) obj;
                    int marker = ArrayConversions.MARKER;
                    Double[] dArr2 = new Double[dArr.length];
                    for (int i6 = 0; i6 < dArr.length; i6++) {
                        dArr2[i6] = Double.valueOf(dArr[i6]);
                    }
                    obj = dArr2;
                } else {
                    Log.warn("Key ", str, " has invalid type ", of);
                    return;
                }
            }
        } else {
            obj = null;
        }
        map.put(str, obj);
    }
}
