package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * Resolved once, when the class is initialized.
 */
public abstract class LocalSavedStateRegistryOwnerHolder {
    public static final androidx.compose.runtime.gpx defaultOwner;

    static {
        Object obj;
        try {
            // Looked up by name, so a missing class or method lands in the catch below. getMethod
            // with null parameter types finds the no-argument getter.
            Method method = ComposeInterop.class.getClassLoader().loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalSavedStateRegistryOwner", null);
            Annotation[] annotations = method.getAnnotations();
            int i = 0;
            while (true) {
                if (i < annotations.length) {
                    // A getter carrying DeprecatedMarker is not used.
                    if (!(annotations[i] instanceof DeprecatedMarker)) {
                        i++;
                        continue;
                    }
                } else {
                    Object invoke = method.invoke(null, null);
                    if (invoke instanceof androidx.compose.runtime.gpx) {
                        obj = invoke;
                        break;
                    }
                }
                // a marked getter or a foreign return value is not used
                obj = null;
                break;
            }
        } catch (Throwable th) {
            // Any failure, including one thrown by the getter itself, leads to the fallback below.
            obj = new ResultFailure(th);
        }
        androidx.compose.runtime.gpx compositionLocal = (androidx.compose.runtime.gpx) (!(obj instanceof ResultFailure) ? obj : null);
        if (compositionLocal == null) {
            // The fallback is used when the getter is absent, marked, failing, or returns
            // something other than a gpx.
            Spec2 spec2 = new Spec2((byte) 1);
            compositionLocal = new MutableStateFactory(spec2, (byte) 1);
        }
        defaultOwner = compositionLocal;
    }
}
