/*
 * Encodes and decodes a full SDK version for both old and new devices; which scheme is used
 * depends on the running device's SDK level, not on the value passed in.
 */
package unnamed;

import android.os.Build;

public abstract class SdkVersions {
   // Before SDK 36 the full version is the major version times 100000.
   public static int getSdkVersion() {
      int sdk = Build.VERSION.SDK_INT;
      if(sdk < 36) {
         return sdk * 100000;
      } else {
         return Build.VERSION.SDK_INT_FULL;
      }
   }

   /**
    * Below 36 the major version is the value divided by 100000, so 3400000 gives 34. A value
    * packed on a device at 36 or above is not decoded this way.
    */
   public static int getMajorSdk(int fullVersion) {
      return Build.VERSION.SDK_INT < 36?fullVersion / 100000:Build.getMajorSdkVersion(fullVersion);
   }

   /**
    * Below 36 the minor version is always 0.
    */
   public static int getMinorSdk(int fullVersion) {
      return Build.VERSION.SDK_INT < 36?0:Build.getMinorSdkVersion(fullVersion);
   }
}
