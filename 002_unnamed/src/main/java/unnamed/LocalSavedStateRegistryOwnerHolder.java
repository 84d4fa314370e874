package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import kotlin.Deprecated;
import kotlin.Result;
import kotlin.ResultKt;

/**
 * Resolved once, when the class is initialized.
 */
public abstract class LocalSavedStateRegistryOwnerHolder {
    public static final ProvidableCompositionLocal defaultOwner;

    static {
        Object obj;
        try {
            // Looked up by name, so a missing class or method lands in the catch below. getMethod
            // with null parameter types finds the no-argument getter.
            Method method = LocalSavedStateRegistryOwnerHolder.class.getClassLoader().loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalSavedStateRegistryOwner", null);
            Annotation[] annotations = method.getAnnotations();
            int i = 0;
            while (true) {
                if (i < annotations.length) {
                    // A getter marked @Deprecated is not used.
                    if (!(annotations[i] instanceof Deprecated)) {
                        i++;
                        continue;
                    }
                } else {
                    Object invoke = method.invoke(null, null);
                    if (invoke instanceof ProvidableCompositionLocal) {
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
            obj = ResultKt.createFailure(th);
        }
        ProvidableCompositionLocal compositionLocal = (ProvidableCompositionLocal) (!(obj instanceof Result.Failure) ? obj : null);
        if (compositionLocal == null) {
            // The fallback is used when the getter is absent, marked, failing, or returns
            // something other than a ProvidableCompositionLocal.
            Spec2 spec2 = new Spec2((byte) 1);
            compositionLocal = new MutableStateFactory(spec2, (byte) 1);
        }
        defaultOwner = compositionLocal;
    }
}
