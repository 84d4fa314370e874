/*
 * Defers one network callback so it can run later through invokeCallback. Mode 0 treats the
 * payload as a ByteBuffer and reports a completed read. Every other mode treats it as a redirect
 * URL string, so the payload's type must match the mode. The response info is wrapped again on
 * each call, and the method always returns null.
 */
package unnamed;

import android.net.http.UrlResponseInfo;

import java.nio.ByteBuffer;

public final class CronetCallbackTask implements TaskRunnable {
	public final byte mode;
	public final RequestHolder listener;
	public final UrlResponseInfo responseInfo;
	public final Comparable payload;
	
	public CronetCallbackTask(RequestHolder holder, UrlResponseInfo info, Comparable compObj, byte b) {
		mode = b;
		listener = holder;
		responseInfo = info;
		payload = compObj;
	}
	
	@Override
	public final Object invokeCallback() {
		Comparable value = payload;
		RequestHolder holder = listener;
		UrlResponseInfo info = responseInfo;
		switch (mode) {
			case 0: {
				ByteBuffer buffer = (ByteBuffer) value;
				ResponseInfoWrapper wrapped = ResponseInfoWrapper.of(info);
				holder.callback.onReadCompleted(holder.request, wrapped, buffer);
				return null;
			}
			default: {
				String newLocationUrl = (String) value;
				ResponseInfoWrapper wrapped = ResponseInfoWrapper.of(info);
				holder.callback.onRedirectReceived(holder.request, wrapped, newLocationUrl);
				return null;
			}
		}
	}
}
