/*
 * Routes several unrelated callbacks through one object: the constructor used fixes the delegate's
 * type and the kind byte, and each method casts delegate to the type it needs. As a result, only
 * the methods that match the constructed delegate can be called. The callbacks cover a binder
 * request, cache and value creation, HTTP response handling (headers, redirects and the body
 * channel), length-prefixed message writing, and analytics event recording with a staleness check.
 * The last is forwarding a billing activity result. The analytics methods share state: logEvent
 * stamps the monitor timestamp, and hasUnsentData and shouldRefresh read it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.DeadObjectException;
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
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResultDispatcher implements ValueProvider5, rs1, UpdateListener2, Dispatcher3, RegistryFactory, StatusSink {
	/**
	 * Read only by getValue: kind 1 builds a value from a Context, and every other value falls
	 * back to ContextHolder.
	 */
	public final byte kind;
	public final Object delegate;
	
	/**
	 * Sets the output's owner to this dispatcher; writeField and writeMessageField require the
	 * delegate to be this same ByteOutput.
	 */
	public ResultDispatcher(ByteOutput delegate) {
		kind = 0;
		byte[] bytes = Hash.defaultBytes;
		this.delegate = delegate;
		delegate.owner = this;
	}
	
	public ResultDispatcher(ByteOutput delegate, byte b) {
		kind = 5;
		this.delegate = delegate;
		delegate.owner = this;
	}
	
	/**
	 * Caller-chosen kind with no owner link; used for the delegates that getValue, accept,
	 * onUpdate and the analytics and billing methods cast to.
	 */
	public ResultDispatcher(Object priority, byte b) {
		kind = b;
		delegate = priority;
	}
	
	public ResultDispatcher(CodedOutputWriter delegate) {
		kind = 8;
		Charset charset = Charsets2.defaultCharset;
		this.delegate = delegate;
		delegate.owner = this;
	}
	
	@Override
	public final void accept(Object client, Object completion) throws DeadObjectException {
		TaskCompleter completer = (TaskCompleter) completion;
		RemoteProxy service = (ServiceProxy) ((ServiceConnection2) client).getService();
		ResultCallbackAdapter callback = new ResultCallbackAdapter((ServiceVersion) delegate, completer);
		Parcel parcel = service.newRequestParcel();
		ParcelUtil.writeParcel(parcel, callback);
		service.transactAndRecycle(parcel, 27);
	}
	
	@Override
	public final Object createCache() {
		Application application = (Application) ((Lock2) delegate).payload;
		return new ContextHelper(application);
	}
	
	@Override
	public final Object getValue() {
		switch (kind) {
			case 0:
			default:
				return ((ContextHolder)delegate).context;
			case 1:
				Context context = (Context)delegate;
				return HsdpDeepLinkServiceFactory._lambda$createInternal$1(context);
		}
	}
	
	@Override
	public final void onUpdate() {
		try {
			UploadCallback callback = (UploadCallback)delegate;
			// With no open connection there is nothing to report, so neither a response nor a
			// redirect is produced.
			if (callback.connection == null) {
				return;
			}
			List headerEntries = new ArrayList();
			String transportProtocol = "http/1.1";
			// Walks header indices until the first null key; each key is paired with the value at
			// the same index.
			for (int index = 0; ; ++index) {
				String key = callback.connection.getHeaderFieldKey(index);
				if (key == null) {
					break;
				}
				// The selected-transport header replaces the "http/1.1" default, but like every
				// X-Android header it is left out of the exposed list.
				if ("X-Android-Selected-Transport".equalsIgnoreCase(key)) {
					transportProtocol = callback.connection.getHeaderField(index);
				}
				if (!key.startsWith("X-Android")) {
					headerEntries.add(new AbstractMap.SimpleEntry(key, callback.connection.getHeaderField(index)));
				}
			}
			final int responseCode = callback.connection.getResponseCode();
			final ResponseWrapper responseInfo = new ResponseWrapper(new ArrayList<>(callback.requestHeaders), responseCode, callback.connection.getResponseMessage(), Collections.unmodifiableList(headerEntries), transportProtocol);
			// A 3xx with a location entry schedules the redirect and returns without setting
			// callback.response; a 3xx without one falls through and is treated as an ordinary
			// response.
			if ((responseCode >= 300) && (responseCode < 400)) {
				final List locationList = (List) responseInfo.headers.getAsMap().get("location");
				if (locationList != null) {
					final String redirectUrl = (String) locationList.get(0);
					callback.scheduleRedirect(1, 2, new DispatchRunnable8((byte)11, callback, redirectUrl, responseInfo, false));
					return;
				}
			}
			callback.response = responseInfo;
			callback.finishResponse();
			final HttpURLConnection connection = callback.connection;
			// Codes of 400 and above read the error stream, which may be absent and then gives a
			// null body channel; other codes read the normal input stream. A FileInputStream
			// supplies its own channel, and any other stream is wrapped.
			if (responseCode >= 400) {
				final InputStream errorStream = connection.getErrorStream();
				ReadableByteChannel channel;
				if (errorStream == null) {
					channel = null;
				}
				else if (errorStream instanceof FileInputStream) {
					channel = ((FileInputStream)errorStream).getChannel();
				}
				else {
					channel = new InputStreamChannel(errorStream);
				}
				callback.responseBody = channel;
				// getClass() throws NullPointerException when adapter is null, so a missing
				// adapter fails here rather than inside dispatch.
				callback.adapter.getClass();
				callback.adapter.dispatch(new TaggedHolder(callback.adapter, (byte)5), "onResponseStarted");
			}
			else {
				final InputStream inputStream = connection.getInputStream();
				ReadableByteChannel responseBody;
				if (inputStream instanceof FileInputStream) {
					responseBody = ((FileInputStream) inputStream).getChannel();
				}
				else {
					responseBody = new InputStreamChannel(inputStream);
				}
				callback.responseBody = responseBody;
				callback.adapter.getClass();
				callback.adapter.dispatch(new TaggedHolder(callback.adapter, (byte)5), "onResponseStarted");
			}
		} catch (Throwable thrown) {
			// Checked exceptions from the connection escape unchanged through sneakyThrow, because
			// onUpdate declares none.
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * True once logEvent has stored a positive timestamp; a monitor that has never recorded
	 * anything reads 0 and yields false.
	 */
	public final boolean hasUnsentData() {
		MonitorContext monitor = ((AnalyticsImpl) delegate).monitor;
		AnalyticsImpl.ensureMonitor(monitor);
		return monitor.timestamp.getMillis() > 0L;
	}
	
	/**
	 * Writes the field tag with wire type 2, then the size computed up front, then the body; the
	 * size must be known before the body is visited through this dispatcher.
	 */
	public final void writeField(int i, Object obj, Visitor schema) {
		ByteOutput delegate = (ByteOutput) this.delegate;
		my0 message = (my0) obj;
		delegate.writeTagField(i, 2);
		delegate.writeSize(message.getSerializedSize(schema));
		schema.visit(message, this);
	}
	
	public final void writeMessageField(int i, Object obj, MessageSchema3 schema) throws IllegalEncodingException {
		ByteOutput delegate = (ByteOutput) this.delegate;
		MessageValue message = (MessageValue) obj;
		delegate.writeTagField(i, 2);
		delegate.writeSize(message.computeSize(schema));
		schema.writeWith(message, this);
	}
	
	public final void logEvent(String eventName, Bundle params) {
		AnalyticsImpl self = (AnalyticsImpl) this.delegate;
		Analytics store = self.analytics;
		MonitorContext monitor = self.monitor;
		AnalyticsImpl.ensureAnalytics(store);
		store.initialize();
		if (!self.isDisabled()) {
			String extra;
			// An empty bundle gives a null string, so nothing is recorded and the timestamp is
			// left unchanged.
			if (params.isEmpty()) {
				extra = null;
			}
			else {
				// Example: eventName "open" with params {a="1"} builds "open?a=1".
				Uri.Builder builder = new Uri.Builder();
				builder = builder.path(eventName);
				for (String key : params.keySet()) {
					builder = builder.appendQueryParameter(key, params.getString(key));
				}
				extra = builder.build().toString();
			}
			if (!TextUtils.isEmpty(extra)) {
				AnalyticsImpl.ensureMonitor(monitor);
				// Records the string and then stamps the current time, which hasUnsentData and
				// shouldRefresh compare against.
				monitor.recorder.record(extra);
				TimestampHolder timestamp = monitor.timestamp;
				self.clock.getClass();
				timestamp.setTimestamp(System.currentTimeMillis());
			}
		}
	}
	
	@Override
	public final void onActivityResult(Object result) {
		ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) delegate;
		Intent data = ((ActivityResult) result).getData();
		int code = ((ActivityResult) result).getResultCode();
		int responseCode;
		Bundle extras;
		if (data == null) {
			extras = null;
		}
		else {
			extras = data.getExtras();
		}
		// Any result code other than -1 (RESULT_OK) adds error reason 134 and a details message to
		// the extras, creating the bundle if the intent had none.
		if (code != -1) {
			if (extras == null) {
				extras = new Bundle();
			}
			int logLevel = ResponseCodes.LOG_LEVEL;
			Log.isLoggable("ProxyBillingActivityV2", 5);
			extras.putInt("INTERNAL_LOG_ERROR_REASON", 134);
			extras.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "External offer flow finished with error resultCode: " + code);
		}
		// The code sent to the receiver is taken from the intent data, not from the activity
		// result code.
		responseCode = ResponseCodes.fromIntent(data, "ProxyBillingActivityV2").code;
		ResultReceiver receiver = activity.钃;
		// Without a receiver the result is dropped, but the activity still finishes.
		if (receiver != null) {
			receiver.send(responseCode, extras);
		}
		else {
			Log.isLoggable("ProxyBillingActivityV2", 5);
		}
		if (responseCode != 0) {
			Log.isLoggable("ProxyBillingActivityV2", 5);
		}
		activity.finish();
	}
	
	/**
	 * Example: a stored time of 1000, a current time of 6000 and a threshold of 4000 give an
	 * elapsed time of 5000 > 4000, so the result is true. If nothing was ever recorded the result
	 * is always false.
	 */
	public final boolean shouldRefresh() {
		if (hasUnsentData()) {
			AnalyticsImpl analytics = (AnalyticsImpl) delegate;
			analytics.clock.getClass();
			long now = System.currentTimeMillis();
			MonitorContext monitor = analytics.monitor;
			AnalyticsImpl.ensureMonitor(monitor);
			long elapsed = now - monitor.timestamp.getMillis();
			long threshold = analytics.limits.getDuration(null, Durations.STALE_AFTER);
			return elapsed > threshold;
		}
		return false;
	}
	
	/**
	 * Same tag-size-body order as writeField, but on a CodedOutputWriter and visited through
	 * visitGroup.
	 */
	public final void writeGroup(int i, Object obj, FieldWriter fr) {
		CodedOutputWriter delegate = (CodedOutputWriter) this.delegate;
		MessageNode message = (MessageNode) obj;
		delegate.writeTag(i, 2);
		delegate.writeSize(message.getSerializedSize(fr));
		fr.visitGroup(message, this);
	}
	
	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
