/*
 * Resolves one process-wide default owner at class initialization by reflecting into the Compose
 * UI library. A getter marked with MarkerAnnotation, a result of the wrong type, or any error
 * thrown while loading the class or calling the getter all lead to a fallback Codec2 instance.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public abstract class SavedStateOwnerHolder {
    public static final androidx.compose.runtime.bbc defaultOwner;

    static {
        // Reuse the Compose UI local when present and not marked; otherwise fall back to a local default
        Object convertResult;
        try {
            // Loading through Defaults' class loader ties the lookup to the loader that holds this
            // code.
            Class<?> clazz = Defaults.class.getClassLoader().loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt");
            Method method = clazz.getMethod("getLocalSavedStateRegistryOwner");
            boolean marked = false;
            for (Annotation annotation : method.getAnnotations()) {
                if (annotation instanceof MarkerAnnotation) {
                    marked = true;
                    break;
                }
            }
            if (!marked) {
                // The getter is static, so it is invoked with a null receiver.
                Object value = method.invoke(null);
                if (value instanceof androidx.compose.runtime.bbc) {
                    convertResult = value;
                }
                else {
                    convertResult = null;
                }
            }
            else {
                convertResult = null;
            }
        }
        catch (Throwable e) {
            // Every Throwable is wrapped here and turned to null below, so class initialization
            // never fails from this lookup.
            convertResult = new Failure(e);
        }

        if (convertResult instanceof Failure) {
            convertResult = null;
        }

        androidx.compose.runtime.bbc owner = (androidx.compose.runtime.bbc)convertResult;
        if (owner == null) {
            // The fallback is built fresh, once, because the static block runs only once per class
            // load.
            owner = new Codec2(new DefaultValueFactory((byte) 1), (byte) 1);
        }

        defaultOwner = owner;
    }
}
