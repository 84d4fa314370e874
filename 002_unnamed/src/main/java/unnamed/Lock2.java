/*
 * Adapts one stored object to many callback interfaces: each interface method casts value to the
 * type it needs, so an instance works only through the methods that match what it was built with.
 * Only accept looks at kind, with 1 sending telemetry and any other value serving a
 * current-location request. The location path tries the newest remote call the service advertises
 * and otherwise falls back to registering an update listener, with a second Lock2 of kind 5
 * forwarding that listener's failure to the caller's ResultSource. The other methods look up the
 * Play services package, open a file channel, start an HTTP request for an upload, queue analytics
 * events and clear a consent flag.
 */
package unnamed;


import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.WorkSource;
import android.text.TextUtils;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.location.zzee;
import com.google.android.gms.internal.location.zzeg;
import com.google.android.gms.internal.location.zzei;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LocationRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function1;

public final class Lock2 implements StatusSink, UpdateListener2, ValueSupplier, ChannelProvider, Callback2, RegistryFactory, ValueProvider6, EventLogger, Lifecycle {

    /**
     * Read only by accept, where 1 selects the telemetry path and every other value the location
     * path; the other methods ignore it.
     */
    public final byte kind;
    /**
     * The object every method works on; each method casts it to its own expected type, so a
     * mismatched pairing fails with ClassCastException when that method is called.
     */
    public final Object value;


    public Lock2(Object moduleObject, byte b) {
        this.kind = b;
        this.value = moduleObject;
        int i = -546471915 - 5;
    }

    /**
     * Fulfils completion (obj1) by calling a remote service on the client passed as obj0; kind
     * decides which service and which call.
     */
    @Override
    public final void accept(Object obj0, Object obj1) throws RemoteException {
        switch (this.kind) {
            case 1: {
                ResultSource completion = (ResultSource) obj1;
                ReferrerService service = (TelemetryServiceProxy) ((TelemetryClient) obj0).getService();
                TelemetryData telemetryData = (TelemetryData) this.value;
                Parcel obtain = Parcel.obtain();
                // The interface token goes first so the remote side can check the descriptor
                // before it reads the TelemetryData payload.
                obtain.writeInterfaceToken(service.descriptor);
                ParcelUtils2.writeParcelable(obtain, telemetryData);
                service.sendOneway(obtain);
                // The call is one-way and nothing is read back, so completion succeeds with null
                // as soon as the call is handed off, not when the service has handled it.
                completion.trySetResult(null);
                return;
            }
            // Gets a single current location by trying three strategies in order of service
            // support: transaction 92 with a transport wrapper, transaction 87 with the raw
            // callback binder, then a listener-based fallback.
            default: {
                ResultSource completion = (ResultSource) obj1;
                LockChannel client = (LockChannel) obj0;
                CurrentLocationRequest currentLocationRequest = (CurrentLocationRequest) this.value;
                Feature feature = ArrayUtils.CURRENT_LOCATION_TRANSPORT;
                if (client.supportsFeature(feature)) {
                    ReferrerService service = (LocationServiceProxy) client.getService();
                    LocationStatusCallbackStub statusCallback = new LocationStatusCallbackStub(completion);
                    // The type-4 wrapper carries only the status callback built around completion;
                    // the reply below yields just an ICancelToken binder, not a location.
                    zzee transport = new zzee(4, null, statusCallback, null, null);
                    Parcel obtain = Parcel.obtain();
                    obtain.writeInterfaceToken(service.descriptor);
                    LocationParcelUtils.writeParcelable(obtain, currentLocationRequest);
                    LocationParcelUtils.writeParcelable(obtain, transport);
                    Parcel reply = service.transactForReply(obtain, 92);
                    IBinder readStrongBinder = reply.readStrongBinder();
                    int i = CancelToken.DEFAULT_FLAGS;
                    if (readStrongBinder != null) {
                        IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                        if (queryLocalInterface instanceof CancelToken) {
                            CancelToken token = (CancelToken) queryLocalInterface;
                        }
                    }
                    // The reply parcel is recycled once its binder has been read.
                    reply.recycle();
                } else if (client.supportsFeature(ArrayUtils.CURRENT_LOCATION)) {
                    ReferrerService service = (LocationServiceProxy) client.getService();
                    LocationStatusCallbackStub statusCallback = new LocationStatusCallbackStub(completion);
                    Parcel obtain2 = Parcel.obtain();
                    obtain2.writeInterfaceToken(service.descriptor);
                    LocationParcelUtils.writeParcelable(obtain2, currentLocationRequest);
                    // Unlike transaction 92, this variant writes the callback directly as a binder
                    // instead of wrapping it in a parcelable.
                    obtain2.writeStrongBinder(statusCallback);
                    Parcel reply2 = service.transactForReply(obtain2, 87);
                    IBinder readStrongBinder2 = reply2.readStrongBinder();
                    int i2 = CancelToken.DEFAULT_FLAGS;
                    if (readStrongBinder2 != null) {
                        IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                        if (queryLocalInterface2 instanceof CancelToken) {
                            CancelToken token2 = (CancelToken) queryLocalInterface2;
                        }
                    }
                    reply2.recycle();
                } else {
                    // Neither current-location call is supported, so a one-shot request is
                    // emulated with a listener registration keyed by holder.state.
                    Function1 locationCallback = new Function1(client, completion);
                    AnimationPaths executor = AnimationPaths.INSTANCE;
                    LazyValueHolder holder = new LazyValueHolder();
                    holder.executor = executor;
                    Checks.checkNotEmpty("GetCurrentLocation");
                    holder.state = new ValueHolder(locationCallback, "GetCurrentLocation");
                    Objects.requireNonNull((ValueHolder) holder.state);
                    Callback resultCallback = new Callback(holder, completion, (byte) 22);
                    ResultSource innerCompletion = new ResultSource();
                    // Each request field is validated before the LocationRequest is built, so bad
                    // values are rejected in the caller instead of reaching the service.
                    int i4 = currentLocationRequest.驒;
                    Checks.checkArgument("intervalMillis must be greater than or equal to 0", 0 >= 0);
                    NodeUpdater.checkPriority(i4);
                    long j = currentLocationRequest.鑝;
                    Checks.checkArgument("durationMillis must be greater than 0", j > 0);
                    int i5 = currentLocationRequest.for__2;
                    String str = null;
                    boolean z = true;
                    int i6 = i5;
                    Object[] objArr = {Integer.valueOf(i6)};
                    // Only granularity 0, 1 or 2 passes; for example 3 leaves z true and throws
                    // with a message naming 3.
                    if (i5 == 0 || i5 == 1 || i5 == 2) {
                        z = false;
                    }
                    if (z) {
                        str = String.format("granularity %d must be a Granularity.GRANULARITY_* constant", objArr);
                        throw new IllegalArgumentException(str);
                    }
                    long j2 = currentLocationRequest.ギ;
                    // -1 is accepted as the implicit max-age marker alongside any non-negative
                    // value.
                    Checks.checkArgument("maxUpdateAgeMillis must be greater than or equal to 0, or IMPLICIT_MAX_UPDATE_AGE", j2 == -1 || j2 >= 0);
                    boolean z2 = currentLocationRequest.鬺;
                    int i7 = currentLocationRequest.ة;
                    // Throttle behavior is limited to 0, 1 or 2 in the same way as granularity.
                    if (!(i7 == 0 || i7 == 1 || i7 == 2)) {
                        Object[] throttleArgs = {Integer.valueOf(i7)};
                        String message = String.format("throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", throttleArgs);
                        throw new IllegalArgumentException(message);
                    }
                    WorkSource workSource = currentLocationRequest.ک;
                    // The -1 marker becomes 0 before the request is built, so -1 and 0 reach the
                    // service identically.
                    if (j2 == -1) {
                        j2 = 0;
                    }
                    // A copy of the WorkSource is passed, so the LocationRequest does not share
                    // the caller's instance.
                    WorkSource workSource2 = new WorkSource(workSource);
                    LocationRequest locationRequest = new LocationRequest(i4, 0, 0, 0, Long.MAX_VALUE, j, Integer.MAX_VALUE, 0.0f, true, j2, i6, i7, z2, workSource2, null);
                    ValueHolder key = (ValueHolder) holder.state;
                    Objects.requireNonNull(key);
                    boolean supported = client.supportsFeature(feature);
                    // client.listeners is locked for the whole step, so looking up the existing
                    // transport, replacing it and issuing the registration cannot interleave with
                    // another registration.
                    synchronized (client.listeners) {
                        CallbackTransport existing = (CallbackTransport) client.listeners.get(key);
                        // A new transport replaces the old one when none exists or the transport
                        // feature is supported; otherwise an existing registration for the same
                        // key ends in IllegalStateException.
                        if (existing == null || supported) {
                            CallbackTransport transport = new CallbackTransport(resultCallback);
                            client.listeners.put(key, transport);
                            if (supported) {
                                ReferrerService service = (LocationServiceProxy) client.getService();
                                String keyId = key.toIdString();
                                if (existing == null) {
                                    existing = null;
                                }
                                // Type 2 carries both the previous transport (null if none) and
                                // the new one, together with the key's id string.
                                zzee transportRequest = new zzee(2, existing, transport, null, keyId);
                                TaskStatusCallback statusCallback = new TaskStatusCallback(null, innerCompletion);
                                Parcel obtain3 = Parcel.obtain();
                                obtain3.writeInterfaceToken(service.descriptor);
                                LocationParcelUtils.writeParcelable(obtain3, transportRequest);
                                LocationParcelUtils.writeParcelable(obtain3, locationRequest);
                                obtain3.writeStrongBinder(statusCallback);
                                // The registration outcome is reported through innerCompletion,
                                // which both the status callback and the registration callback
                                // were built with.
                                service.transactVoid(obtain3, 88);
                            } else {
                                ReferrerService service = (LocationServiceProxy) client.getService();
                                zzeg updateRequest = new zzeg(locationRequest, null, false, false, false, false, Long.MAX_VALUE);
                                RegistrationCallback registrationCallback = new RegistrationCallback(innerCompletion, transport);
                                String keyId2 = key.toIdString();
                                zzei registration = new zzei(1, updateRequest, null, transport, null, registrationCallback, keyId2);
                                Parcel obtain4 = Parcel.obtain();
                                obtain4.writeInterfaceToken(service.descriptor);
                                LocationParcelUtils.writeParcelable(obtain4, registration);
                                service.transactVoid(obtain4, 59);
                            }
                        } else {
                            existing.callback.getClass();
                            throw new IllegalStateException();
                        }
                    }
                    // If registration fails, the kind-5 Lock2 passes the exception to completion
                    // through onComplete; success is ignored here.
                    innerCompletion.task.addCompleteListener(new Lock2(completion, (byte) 5));
                }
                return;
            }
        }
    }

    /**
     * Returns an OptionalValue holding the ApplicationInfo of com.google.android.gms, or
     * EmptyValue.INSTANCE when the package manager throws NameNotFoundException for it.
     */
    @Override
    public final Object get() {
        Context applicationContext = (Context) ((ChannelHolder2) this.value).context;
        Object obj = LockHolder.LOCK;
        try {
            ApplicationInfo applicationInfo = applicationContext.getPackageManager().getApplicationInfo("com.google.android.gms", 0);
            return new OptionalValue(Objects.requireNonNull(applicationInfo));
        } catch (PackageManager.NameNotFoundException unused) {
            return EmptyValue.INSTANCE;
        }
    }

    /**
     * Attached by the fallback location path: only a failed task is forwarded, as an exception set
     * on the ResultSource held in value.
     */
    @Override
    public final void onComplete(JsonSource task) {
        if (!task.isSuccessful()) {
            ResultSource completion = (ResultSource) this.value;
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            completion.trySetException(exception);
        }
    }

    @Override
    public final Object getPayload() {
        return this.value;
    }

    /**
     * Unwraps the wrapped provider; a null result is reported through Errors.reportNull, and null
     * is still returned if that call returns normally.
     */
    @Override
    public final Object getValue() {
        ProvidedValue position = (ProvidedValue) ((RegistryFactory) this.value).getValue();
        if (position != null) {
            return position;
        }
        Errors.reportNull("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    /**
     * value must be a File; a missing or unreadable file surfaces as FileNotFoundException from
     * the FileInputStream constructor.
     */
    @Override
    public final FileChannel openChannel() throws FileNotFoundException {
        return new FileInputStream((File) this.value).getChannel();
    }

    /**
     * Opens the connection for the upload's current URL and then either starts writing the body or
     * connects and schedules header delivery; any Throwable, checked or not, leaves through
     * rethrow unchanged.
     */
    @Override
    public final void onUpdate() {
        try {
            HttpURLConnection connection;
            UploadCallback uploadCallback = (UploadCallback) this.value;
            // In state 8 nothing happens and no new connection is opened.
            if (uploadCallback.state.get() == 8) {
                return;
            }
            URL url = new URL(uploadCallback.currentUrl);
            // A connection from an earlier attempt is dropped first, so currentConnection always
            // refers to the connection for currentUrl.
            HttpURLConnection previousConnection = uploadCallback.currentConnection;
            if (previousConnection != null) {
                previousConnection.disconnect();
                uploadCallback.currentConnection = null;
            }
            long networkHandle = uploadCallback.networkHandle;
            // -1 means no network is pinned; otherwise the handle must match one of the device's
            // current networks, and if it is gone the request fails with NetworkMissingException
            // instead of using the default network.
            if (networkHandle != -1) {
                Network network = null;
                Network[] allNetworks = ((ConnectivityManager) uploadCallback.engine.context.getSystemService("connectivity")).getAllNetworks();
                for (Network network2 : allNetworks) {
                    if (network2.getNetworkHandle() == networkHandle) {
                        network = network2;
                        break;
                    }
                }
                if (network != null) {
                    connection = (HttpURLConnection) network.openConnection(url);
                    uploadCallback.currentConnection = connection;
                } else {
                    throw new NetworkMissingException();
                }
            } else {
                connection = (HttpURLConnection) url.openConnection();
                uploadCallback.currentConnection = connection;
            }
            // Redirect responses come back as-is instead of being followed automatically by
            // HttpURLConnection.
            connection.setInstanceFollowRedirects(false);
            TreeMap map = uploadCallback.headers;
            // The default User-Agent is written into the headers map itself, so it stays there for
            // later requests and never overrides a caller-supplied value.
            if (!map.containsKey("User-Agent")) {
                map.put("User-Agent", uploadCallback.userAgent);
            }
            // TreeMap iteration sets the request headers in key order.
            for (Map.Entry next : (Set<Map.Entry>) map.entrySet()) {
                uploadCallback.currentConnection.setRequestProperty((String) next.getKey(), (String) next.getValue());
            }
            uploadCallback.currentConnection.setRequestMethod(uploadCallback.requestMethod);
            UploadSource uploadSource = uploadCallback.uploadProvider;
            // With a body provider the connection goes to an OutputSink, which is stored on
            // uploadCallback and started through its "start" step; the flag passed is true only
            // when urlChain holds exactly one URL.
            if (uploadSource != null) {
                Executor executor = uploadCallback.uploadExecutor;
                CallbackExecutor callbackExecutor = uploadCallback.callbackExecutor;
                boolean z = false;
                OutputSink sink = new OutputSink(uploadCallback, executor, callbackExecutor, uploadCallback.currentConnection, uploadSource);
                uploadCallback.outputSink = sink;
                if (uploadCallback.urlChain.size() == 1) {
                    z = true;
                }
                sink.runStep(new TaskRunnable((byte) 13, sink, z), "start");
                return;
            }
            // Without a body, statusDetail is 10 while connect() blocks and 13 once it returns, so
            // a failure during connect leaves 10 recorded.
            uploadCallback.statusDetail = 10;
            uploadCallback.currentConnection.connect();
            uploadCallback.statusDetail = 13;
            ResultDispatcher ingestionEndpoints = new ResultDispatcher(uploadCallback, (byte) 3);
            // Header handling is scheduled as the "fireGetHeaders" step instead of running inline.
            uploadCallback.execute(new DispatchTask(uploadCallback, ingestionEndpoints, (byte) 20), "fireGetHeaders");
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        // A non-empty app id queues the event on the service's scheduler through a QueuedTask
        // holding this and all three arguments; an empty or null id drops the event and, when
        // analytics exists, only logs a warning with str2.
        if (!TextUtils.isEmpty(str)) {
            ((AppMeasurementService) this.value).scheduler().execute(new QueuedTask(this, str, str2, bundle, (byte) 10));
            return;
        }
        AppMeasurementService appMeasurementService = (AppMeasurementService) this.value;
        AnalyticsImpl analyticsImpl = appMeasurementService.analytics;
        if (analyticsImpl != null) {
            Loggers logger = analyticsImpl.logger;
            AnalyticsImpl.checkInitialized(logger);
            logger.warn.log(str2, "AppId not known when logging event");
        }
    }

    /**
     * Clears the store's active flag while holding store.lock.
     */
    @Override
    public final void onComplete2() {
        ConsentStore3 store = (ConsentStore3) this.value;
        synchronized (store.lock) {
            store.active = false;
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable obj) throws T {
        // Because T is erased the cast does nothing, so obj is thrown unchanged; the
        // RuntimeException return type only lets a catch block end in throw rethrow(t).
        throw (T) obj;
    }

    /**
     * The new ConcurrentHashMap is what getPayload returns; kind 11 has no case of its own in
     * accept.
     */
    public Lock2() {
        this.kind = 11;
        this.value = new ConcurrentHashMap<>();
    }

}
