/*
 * Describes an application together with device data read from static android.os.Build fields and
 * a fixed production log environment. Only appId and androidAppInfo vary per instance.
 */
package unnamed;

import android.os.Build;

public final class ApplicationInfo2 {

    public final String appId;

    public final AndroidAppInfo androidAppInfo;

    public ApplicationInfo2(String str, AndroidAppInfo androidAppInfo) {
        this.appId = str;
        this.androidAppInfo = androidAppInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ApplicationInfo2)) {
                return false;
            }
            ApplicationInfo2 other = (ApplicationInfo2) obj;
            if (!CommonUtils.areEqual(this.appId, other.appId)) {
                return false;
            }
            // Model and OS release come from static Build fields that both objects share, so
            // equality is decided by appId and androidAppInfo alone.
            String model = Build.MODEL;
            if (!CommonUtils.areEqual(model, model)) {
                return false;
            }
            String release = Build.VERSION.RELEASE;
            return CommonUtils.areEqual(release, release) && this.androidAppInfo.equals(other.androidAppInfo);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.appId.hashCode() * 31;
        // 49441082 stands for the hash of the fixed session SDK version
        int i1 = HashCombiner.combine(((Build.MODEL.hashCode() + i) * 31 + 49441082) * 31, Build.VERSION.RELEASE, 31);
        // Continues the factor-31 chain over appId, model, the fixed constant, release, log
        // environment and androidAppInfo, so equal objects hash alike within one process.
        int i2 = (LogEnvironment.LOG_ENVIRONMENT_PROD.hashCode() + i1) * 31;
        return this.androidAppInfo.hashCode() + i2;
    }

    @Override
    public final String toString() {
        return "ApplicationInfo(appId=" + this.appId + ", deviceModel=" + Build.MODEL + ", sessionSdkVersion=4.0.2, osVersion=" + Build.VERSION.RELEASE + ", logEnvironment=" + LogEnvironment.LOG_ENVIRONMENT_PROD + ", androidAppInfo=" + this.androidAppInfo + ")";
    }
}
