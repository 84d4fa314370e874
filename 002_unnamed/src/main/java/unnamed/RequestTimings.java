/*
 * Supplies Cronet request metrics that hold no real measurements. Every timestamp field is fixed
 * at -1, and toDate maps -1 to null, so each date getter returns null. Byte counts report 0, the
 * two durations report null, and socket reuse reports false. The constructor sets nothing, so
 * every instance reports the same values.
 */
package unnamed;

import java.util.Date;

import org.chromium.net.RequestFinishedInfo;

public final class RequestTimings extends RequestFinishedInfo.Metrics {
    /**
     * A value of -1 means "not recorded" for all timestamp fields; toDate relies on exactly this
     * value.
     */
    public final long requestStartUs = -1;
    public final long dnsStartUs = -1;
    public final long dnsEndUs = -1;
    public final long connectStartUs = -1;
    public final long connectEndUs = -1;
    public final long sslStartUs = -1;
    public final long sslEndUs = -1;
    public final long sendingStartUs = -1;
    public final long sendingEndUs = -1;
    public final long pushStartUs = -1;
    public final long pushEndUs = -1;
    public final long responseStartUs = -1;
    public final long requestEndUs = -1;
    /**
     * Byte counts are boxed zeros rather than null, so callers get 0 instead of "unknown".
     */
    public final Long sentByteCount = 0L;
    public final Long receivedByteCount = 0L;
    /**
     * The null durations make getTtfbMs and getTotalTimeMs return null instead of dividing.
     */
    public final Long ttfbUs = null;
    public final Long totalTimeUs = null;

    public RequestTimings() {
    }

    /**
     * Converts microseconds to the milliseconds Date expects, truncating: 1,500,000 us gives
     * Date(1500), and 1,999 us gives Date(1). Only -1 maps to null; any other negative value still
     * produces a Date.
     */
    public static Date toDate(long timeUs) {
        if (timeUs != -1) {
            return new Date(timeUs / 1000);
        }
        return null;
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Date getConnectEnd() {
        return toDate(this.connectEndUs);
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Date getConnectStart() {
        return toDate(this.connectStartUs);
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Date getDnsEnd() {
        return toDate(this.dnsEndUs);
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Date getDnsStart() {
        return toDate(this.dnsStartUs);
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Date getPushEnd() {
        return toDate(this.pushEndUs);
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Date getPushStart() {
        return toDate(this.pushStartUs);
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Long getReceivedByteCount() {
        return this.receivedByteCount;
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Date getRequestEnd() {
        return toDate(this.requestEndUs);
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Date getRequestStart() {
        return toDate(this.requestStartUs);
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Date getResponseStart() {
        return toDate(this.responseStartUs);
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Date getSendingEnd() {
        return toDate(this.sendingEndUs);
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Date getSendingStart() {
        return toDate(this.sendingStartUs);
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Long getSentByteCount() {
        return this.sentByteCount;
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final boolean getSocketReused() {
        // No connection-reuse information is kept, so this always reports a fresh socket.
        return false;
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Date getSslEnd() {
        return toDate(this.sslEndUs);
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Date getSslStart() {
        return toDate(this.sslStartUs);
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Long getTotalTimeMs() {
        Long l = this.totalTimeUs;
        if (l == null) {
            return null;
        }
        // Truncating division from microseconds to milliseconds: 2,500 us reports 2 ms.
        return Long.valueOf(l.longValue() / 1000);
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Long getTtfbMs() {
        Long l = this.ttfbUs;
        if (l == null) {
            return null;
        }
        // Same conversion as getTotalTimeMs; 999 us reports 0 ms, not null.
        return Long.valueOf(l.longValue() / 1000);
    }
}
