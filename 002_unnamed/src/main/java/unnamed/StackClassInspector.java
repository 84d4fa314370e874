/*
 * Class load probes the runtime for VMStack.getStackClass2 and checks the build fingerprint, then
 * creates PLATFORM_HOOK.
 */
package unnamed;

import android.os.Build;

import dalvik.system.VMStack;

// Reads the caller class name via VMStack.getStackClass2()
//
public final class StackClassInspector extends InspectorBase {
  public static final FlagProvider2 PLATFORM_HOOK;

  static {
    try {
      // Where VMStack or the method is absent, this lookup throws, and the catch absorbs any
      // Throwable so that class loading continues.
      Class.forName("dalvik.system.VMStack").getMethod("getStackClass2", null);
      String callerName = getStackClassName();
      CollectionArrays.class.getName().equals(callerName);
    } catch (Throwable unused) {
    }
    String str2 = Build.FINGERPRINT;
    if (str2 != null) {
      "robolectric".equals(str2);
    }
    // Assigned outside the try, so it is set however the probes turned out.
    PLATFORM_HOOK = new FlagProvider2((byte) 1);
  }

  /**
   * Any failure, including a missing VMStack class, yields null instead of an exception.
   */
  public static String getStackClassName() {
    try {
      return VMStack.getStackClass2().getName();
    } catch (Throwable unused) {
      return null;
    }
  }
}
