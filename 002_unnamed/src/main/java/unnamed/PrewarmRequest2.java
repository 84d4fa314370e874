/*
 * Value object for a prewarm request, with equals, hashCode and toString covering all four fields.
 */
package unnamed;

import android.os.IBinder;

import java.util.Map;

public final class PrewarmRequest2 {
    public final Map extraQueryParams;
    public final String referrer;
    public final String targetAppPackageName;
    public final IBinder windowToken;

    public PrewarmRequest2(String targetAppPackageName, String referrer, Map extraQueryParams, IBinder windowToken) {
        this.targetAppPackageName = targetAppPackageName;
        this.referrer = referrer;
        this.extraQueryParams = extraQueryParams;
        this.windowToken = windowToken;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PrewarmRequest2)) {
            return false;
        }
        PrewarmRequest2 other = (PrewarmRequest2) obj;
        // targetAppPackageName, referrer and extraQueryParams are dereferenced directly, so they
        // must be non-null; only windowToken may be null.
        if (!this.targetAppPackageName.equals(other.targetAppPackageName) || !this.referrer.equals(other.referrer) || !this.extraQueryParams.equals(other.extraQueryParams)) {
            return false;
        }
        IBinder iBinder = this.windowToken;
        IBinder iBinder2 = other.windowToken;
        // Two null window tokens count as equal.
        if (iBinder != null) {
            return iBinder.equals(iBinder2);
        }
        return iBinder2 == null;
    }

    public final int hashCode() {
        // Each field hash is folded in with XOR and a multiply by 1000003. A null token adds 0, so
        // the hash agrees with equals.
        int hashCode = (((((this.targetAppPackageName.hashCode() ^ 1000003) * 1000003) ^ this.referrer.hashCode()) * 1000003) ^ this.extraQueryParams.hashCode()) * 1000003;
        IBinder iBinder = this.windowToken;
        return hashCode ^ (iBinder == null ? 0 : iBinder.hashCode());
    }

    public final String toString() {
        String obj = this.extraQueryParams.toString();
        String valueOf = String.valueOf(this.windowToken);
        StringBuilder sb = new StringBuilder();
        sb.append("HsdpPrewarmRequest{targetAppPackageName=");
        sb.append(this.targetAppPackageName);
        sb.append(", referrer=");
        // The remaining fields and separators go through helper calls, and the final call closes
        // the text with '}'.
        HashCombiner.appendAll(sb, this.referrer, ", extraQueryParams=", obj, ", windowToken=");
        return CommonUtil.appendStringAndChar(sb, valueOf, '}');
    }
}
