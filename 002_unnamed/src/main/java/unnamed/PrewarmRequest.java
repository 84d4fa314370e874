/*
 * Immutable value describing a prewarm request: target package, referrer, extra query parameters
 * and an optional window token. equals and hashCode both use all four fields, and only windowToken
 * may be null. As a result, equal requests hash alike and can serve as map keys.
 */
package unnamed;

import android.os.IBinder;

import java.util.Map;

public final class PrewarmRequest {
    public final Map extraQueryParams;
    public final String referrer;
    public final String targetAppPackageName;
    public final IBinder windowToken;

    public PrewarmRequest(String targetAppPackageName, String referrer, Map extraQueryParams, IBinder windowToken) {
        this.targetAppPackageName = targetAppPackageName;
        this.referrer = referrer;
        this.extraQueryParams = extraQueryParams;
        this.windowToken = windowToken;
    }

    @Override
    public final boolean equals(Object obj) {
        PrewarmRequest prewarmRequest;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PrewarmRequest)) {
            return false;
        }
        prewarmRequest = (PrewarmRequest) obj;
        // The window token is compared with a null-safe check. The other three fields are compared
        // with equals called on this object's values, so those values must not be null.
        return this.targetAppPackageName.equals(prewarmRequest.targetAppPackageName) && this.referrer.equals(prewarmRequest.referrer) && this.extraQueryParams.equals(prewarmRequest.extraQueryParams) && (this.windowToken == null ? prewarmRequest.windowToken == null : this.windowToken.equals(prewarmRequest.windowToken));
    }

    @Override
    public final int hashCode() {
        // Starts from the target package hash XOR 1000003 and multiplies by 1000003 after each XOR
        // with the referrer and parameter hashes. It then XORs in the window token hash, or 0 when
        // the token is null, which leaves the folded value unchanged.
        return (this.windowToken == null ? 0 : this.windowToken.hashCode()) ^ ((((((this.targetAppPackageName.hashCode() ^ 1000003) * 1000003) ^ this.referrer.hashCode()) * 1000003) ^ this.extraQueryParams.hashCode()) * 1000003);
    }

    @Override
    public final String toString() {
        String extraQueryParams = this.extraQueryParams.toString();
        // String.valueOf prints a null windowToken as "null" rather than failing.
        String valueOf = String.valueOf(this.windowToken);
        StringBuilder stringBuilder = new StringBuilder("HsdpPrewarmRequest{targetAppPackageName=");
        stringBuilder.append(this.targetAppPackageName);
        stringBuilder.append(", referrer=");
        HashCombiner.appendAll(stringBuilder, this.referrer, ", extraQueryParams=", extraQueryParams, ", windowToken=");
        return CommonUtil.appendStringAndChar(stringBuilder, valueOf, '}');
    }
}
