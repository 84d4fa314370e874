/*
 * Adapts one stored target object to several unrelated callback interfaces. Each method casts
 * target to the type it needs, so an instance only works for the methods that match what it was
 * built with, and any other call throws ClassCastException. The writer-based constructors register
 * this instance back on their writer, so schema.writeTo can write nested messages through the same
 * handler. Other methods turn a finished HttpURLConnection into a response or a redirect, pass a
 * billing activity result to a ResultReceiver, send a binder stub in a service transaction, and
 * read or update a timestamped URL cache on an ad request state.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.result.ActivityResult;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CallbackHandler implements LazySupplier2, ServiceCall, FinishCallback2, Receiver, InstanceFactory, ResultListener {
    /**
     * Chooses the branch in getResult: 1 builds the deep-link service from a Context target, and
     * any other value reads a ValueHolder target. The constructors fix it at 8, 0 or 5, or take it
     * from the caller.
     */
    public final byte tag;
    /**
     * The one object every method casts to its own expected type, so its class decides which
     * methods may be called.
     */
    public final Object target;

    /**
     * Registers this handler on the writer, so the writer can hand nested fields back through it.
     */
    public CallbackHandler(OutputWriter writer) {
        this.tag = (byte) 8;
        Charset charset = CharsetConstants.DEFAULT_CHARSET;
        this.target = writer;
        writer.handler = this;
    }

    /**
     * Same back-link as the writer constructor, but on the ThumbnailResult's owner field, with tag
     * 0.
     */
    public CallbackHandler(ThumbnailResult generator) {
        this.tag = (byte) 0;
        byte[] bytes = ByteConstants.DEFAULT_BYTES;
        this.target = generator;
        generator.owner = this;
    }

    /**
     * Tag 5 variant; the byte argument only selects this overload and is not stored.
     */
    public CallbackHandler(ThumbnailResult generator, byte b) {
        this.tag = (byte) 5;
        this.target = generator;
        generator.owner = this;
    }

    /**
     * The caller picks both the tag and a target of any type, and no back-link is set.
     */
    public CallbackHandler(Object obj, byte b) {
        this.tag = b;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Wraps the location client target and the task key in a callback stub, writes the stub's
        // binder into a parcel obtained from the service proxy, and sends it with transaction code
        // 27, so the remote side holds a binder it can call.
        TaskKey taskKey = (TaskKey) obj2;
        BaseProxy service = (ServiceProxy) ((ServiceClient) obj).getService();
        CallbackStub stub = new CallbackStub((LocationClientImpl) this.target, taskKey);
        Parcel parcel = service.obtainData();
        ParcelUtil.writeBinder(parcel, stub);
        service.transact(parcel, 27);
    }

    /**
     * Writes a length-delimited field: the tag with wire type 2, then the serialized size, then
     * the body through schema.writeTo, which writes back through this handler. The size has to be
     * computed before the body because it comes first in the output.
     */
    public final void writeMessage(int i, Object obj, MessageSchema schema) throws SerializationException {
        ThumbnailResult generator = (ThumbnailResult) this.target;
        LiteMessage value = (LiteMessage) obj;
        generator.writeTag(i, 2);
        generator.writeUInt32(value.getSerializedSize(schema));
        schema.writeTo(value, this);
    }

    /**
     * Same length-prefixed layout as writeMessage, for memoized messages with an embedded schema.
     */
    public final void writeEmbedded(int i, Object obj, EmbeddedSchema schema) {
        ThumbnailResult generator = (ThumbnailResult) this.target;
        MemoizedMessage value = (MemoizedMessage) obj;
        generator.writeTag(i, 2);
        generator.writeUInt32(value.getSerializedSize(schema));
        schema.writeTo(value, this);
    }

    @Override
    public final Object createFactory() {
        // Needs a CallbackAdapter target whose payload is an Application; a payload of any other
        // type throws ClassCastException.
        CallbackAdapter callbackAdapter = (CallbackAdapter) this.target;
        Application application = (Application) callbackAdapter.payload;
        return new ApplicationScope(application);
    }

    /**
     * Runs checkInitialized on the cache before reading it, then counts only a positive
     * lastUpdated value as cached data; 0 or a negative value means nothing is cached.
     */
    public final boolean hasCachedData() {
        AdRequestState adRequestState = (AdRequestState) this.target;
        PreferenceStore store = adRequestState.cache;
        AdRequestState.checkInitialized(store);
        long ms = adRequestState.cache.lastUpdated.getValue();
        return ms > 0;
    }

    @Override
    public final Object getResult() {
        // Tag 1 creates the deep-link service from a Context target; every other tag returns the
        // value field of a ValueHolder target.
        byte b = this.tag;
        Object obj = this.target;
        switch (b) {
            case 1:
                return HsdpDeepLinkServiceFactory._lambda$createInternal$1((Context) obj);
        }
        return ((ValueHolder) obj).value;
    }

    @Override
    public final void onFinished() {
        // Gathers the headers, then either dispatches a redirect or stores the response and opens
        // the body before signalling the executor. Any throwable, checked ones included, is
        // rethrown unchanged through rethrow.
        try {
            RequestState state = (RequestState) this.target;
            HttpURLConnection connection = state.connection;
            CronetExecutor executor = state.executor;
            // With no connection there is nothing to report, so the method returns without
            // dispatching anything.
            if (connection == null) {
                return;
            }
            ArrayList arrayList = new ArrayList();
            // Default protocol label, replaced when the platform's X-Android-Selected-Transport
            // header names the protocol in use.
            String httpVersion = "http/1.1";
            for (int i = 0; ; i++) {
                String headerFieldName = state.connection.getHeaderFieldKey(i);
                if (headerFieldName == null) {
                    break;
                }
                if ("X-Android-Selected-Transport".equalsIgnoreCase(headerFieldName)) {
                    httpVersion = state.connection.getHeaderField(i);
                }
                // Platform-internal X-Android headers are left out of the response headers,
                // including the transport header read just above.
                if (!headerFieldName.startsWith("X-Android")) {
                    arrayList.add(new AbstractMap.SimpleEntry(headerFieldName, state.connection.getHeaderField(i)));
                }
            }
            int statusCode = state.connection.getResponseCode();
            // The response holds a copy of state.headers as it is at this point, the status code
            // and message, the read-only header list and the protocol.
            Stream2 headerBuilder = new Stream2(new ArrayList(state.headers), statusCode, state.connection.getResponseMessage(), Collections.unmodifiableList(arrayList), httpVersion);
            // A 3xx status with a location header passes its first location value to dispatch as a
            // follow-up step and opens no body. A 3xx without one falls through and is delivered
            // as an ordinary response; for example, 302 with a location redirects, but 304 without
            // one does not.
            if (statusCode >= 300 && statusCode < 400) {
                List headersListList = (List) headerBuilder.headerMap.getAsMap().get("location");
                if (headersListList != null) {
                    String newLocation = (String) headersListList.get(0);
                    state.dispatch(1, 2, new ActivityStarter((byte) 11, state, newLocation, headerBuilder, false));
                    return;
                }
            }
            // The response is stored and announced before the body is opened, so listeners see the
            // headers first.
            state.response = headerBuilder;
            state.onResponseReady();
            HttpURLConnection connection2 = state.connection;
            if (statusCode >= 400) {
                InputStream inputStream = connection2.getErrorStream();
                // At 400 and above the body comes from getErrorStream, which may return null and
                // leave body null. A FileInputStream is used directly through its channel, and any
                // other stream is wrapped in InputStreamChannel.
                state.body = inputStream == null ? null
                        : inputStream instanceof FileInputStream ? ((FileInputStream) inputStream).getChannel()
                        : new InputStreamChannel(inputStream);
                // getClass here serves only as a null check on the executor before the start call.
                executor.getClass();
                executor.startRequest(new Dispatcher2(executor, (byte) 5), "onResponseStarted");
                return;
            }
            // Below 400 the body comes from getInputStream and is wrapped the same way, with no
            // null case.
            InputStream inputStream2 = connection2.getInputStream();
            state.body = inputStream2 instanceof FileInputStream ? ((FileInputStream) inputStream2).getChannel()
                    : new InputStreamChannel(inputStream2);
            executor.getClass();
            executor.startRequest(new Dispatcher2(executor, (byte) 5), "onResponseStarted");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Counts as stale only when cached data exists and more milliseconds have passed since
     * lastUpdated than the configured refresh interval. For example, lastUpdated 1000, now 5000
     * and interval 3000 give 4000 > 3000, so the cache is stale; with no cached data it is never
     * stale.
     */
    public final boolean isStale() {
        if (hasCachedData()) {
            AdRequestState adRequestState = (AdRequestState) this.target;
            adRequestState.clock.getClass();
            long timeMs = System.currentTimeMillis();
            PreferenceStore store = adRequestState.cache;
            AdRequestState.checkInitialized(store);
            long before = store.lastUpdated.getValue();
            long timeMs2 = timeMs - before;
            return timeMs2 > adRequestState.clientConfig.getLong(null, ConfigKeys.REFRESH_INTERVAL);
        }
        return false;
    }

    public final void writeNestedMessage(int i, Object obj, NestedSchema schema) {
        // Same layout as writeMessage, but writing through the OutputWriter target.
        OutputWriter writer = (OutputWriter) this.target;
        NestedMessage message = (NestedMessage) obj;
        writer.writeTag(i, 2);
        writer.writeUInt32(message.getSerializedSize(schema));
        schema.writeTo(message, this);
    }

    @Override
    public final void receive(Object obj) {
        // Handles the activity result of an external offer flow; the activity is finished at the
        // end whatever the outcome.
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        String key = "ProxyBillingActivityV2";
        Intent intent = activityResult.getData();
        int resultCode = activityResult.getResultCode();
        Bundle intentData = null;
        if (intent != null) {
            intentData = intent.getExtras();
        }
        // Any result code other than RESULT_OK (-1) adds an error reason and a message to the
        // extras, creating a Bundle when the intent had none.
        if (resultCode != -1) {
            Bundle details = intentData;
            if (intentData == null) {
                details = new Bundle();
            }
            int logLevel = BillingConstants.LOG_LEVEL;
            Log.isLoggable(key, 5);
            details.putInt("INTERNAL_LOG_ERROR_REASON", 134);
            StringBuilder sb = new StringBuilder();
            sb.append("External offer flow finished with error resultCode: ");
            sb.append(resultCode);
            details.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", sb.toString());
            intentData = details;
        }
        // The code sent is parsed from the intent, not taken from resultCode. The bundle sent is
        // the extras, with error details if added, or null.
        int responseCode = BillingConstants.parseResult(intent, key).code;
        ResultReceiver bundle = activity.粧;
        // The result reaches the caller only when a receiver is set; without one it is dropped and
        // the activity still finishes.
        if (bundle != null) {
            bundle.send(responseCode, intentData);
        } else {
            Log.isLoggable(key, 5);
        }
        if (responseCode != 0) {
            Log.isLoggable(key, 5);
        }
        activity.finish();
    }

    public final void sendEvent(String url, Bundle bundle) {
        AdRequestState adRequestState = (AdRequestState) this.target;
        BatchDispatcher dispatcher = adRequestState.executor;
        PreferenceStore store = adRequestState.cache;
        // Must run on the dispatcher's worker thread while the dispatcher is active, and does
        // nothing when the state is disabled.
        AdRequestState.checkActive(dispatcher);
        dispatcher.checkOnWorkerThread();
        if (adRequestState.isDisabled()) {
            return;
        }
        String urlIndex;
        // An empty bundle yields no URL, so nothing is stored and the timestamp is left as it was.
        if (bundle.isEmpty()) {
            urlIndex = null;
        } else {
            // Encodes each bundle entry as a query parameter on the path; for example, url "a"
            // with {k: "v"} becomes "a?k=v".
            Uri.Builder baseUri = new Uri.Builder();
            baseUri.path(url);
            Iterator iterator = bundle.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                baseUri.appendQueryParameter(key, bundle.getString(key));
            }
            urlIndex = baseUri.build().toString();
        }
        // Only a non-empty URL updates the cache, and the lastUpdated stamp set here is the one
        // hasCachedData and isStale read.
        if (!TextUtils.isEmpty(urlIndex)) {
            AdRequestState.checkInitialized(store);
            store.urls.setValue(urlIndex);
            AdRequestState adRequestState2 = (AdRequestState) this.target;
            PreferenceStore store2 = adRequestState2.cache;
            adRequestState2.clock.getClass();
            store2.lastUpdated.setValue(System.currentTimeMillis());
        }
    }

    /**
     * Throws any Throwable without wrapping it by casting it to an unchecked type parameter; the
     * RuntimeException return type lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
