/*
 * A value object with final fields for a list of log events, carrying wall-clock and uptime times,
 * client info, an optional numeric log source and a source name. Equality, hashing and text form
 * cover all six fields, plus a quality-of-service tier that is always NetworkPolicy.DEFAULT.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequest extends BaseRequest {
    public final ArrayList logEvents;
    public final ClientInfo clientInfo;
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final String logSourceName;
    public final Integer logSource;

    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer num, String str, ArrayList arrayList) {
        super();
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = num;
        this.logSourceName = str;
        this.logEvents = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any BaseRequest passes this check and is then cast to LogRequest. clientInfo and
        // logEvents are compared with equals directly, so they must be non-null, while logSource
        // and logSourceName may be null.
        if (obj instanceof BaseRequest) {
            LogRequest logRequest = (LogRequest) ((BaseRequest) obj);
            if (this.requestTimeMs == logRequest.requestTimeMs && this.requestUptimeMs == logRequest.requestUptimeMs && this.clientInfo.equals(logRequest.clientInfo) && (this.logSource == null ? logRequest.logSource == null : this.logSource.equals(logRequest.logSource))) {
                if ((this.logSourceName == null ? logRequest.logSourceName == null : this.logSourceName.equals(logRequest.logSourceName)) && this.logEvents.equals(logRequest.logEvents)) {
                    NetworkPolicy networkPolicy = NetworkPolicy.DEFAULT;
                    // Both sides use the same NetworkPolicy.DEFAULT, so the tier never makes two
                    // requests differ.
                    if (networkPolicy.equals(networkPolicy)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.requestTimeMs;
        long j2 = this.requestUptimeMs;
        // Each long is folded to an int as its high half XOR its low half. Then every field is
        // XORed in and multiplied by 1000003 in turn, with a null logSource or logSourceName
        // counting as 0.
        int hashCode = (((((((((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ ((int) ((j2 >>> 32) ^ j2))) * 1000003) ^ this.clientInfo.hashCode()) * 1000003) ^ (this.logSource == null ? 0 : this.logSource.hashCode())) * 1000003) ^ (this.logSourceName != null ? this.logSourceName.hashCode() : 0)) * 1000003) ^ this.logEvents.hashCode()) * 1000003;
        NetworkPolicy networkPolicy = NetworkPolicy.DEFAULT;
        return networkPolicy.hashCode() ^ hashCode;
    }

    @Override
    public final String toString() {
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource="
                + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + ", qosTier=" + NetworkPolicy.DEFAULT + "}";
    }
}
