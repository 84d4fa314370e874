/*
 * Calls Typeface's static createFromFamiliesWithDefault through reflection: createMethod finds it
 * for arrays of the given family class, and createTypeface wraps one family in such an array and
 * invokes it with "sans-serif" and -1 for both int arguments.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceCreator extends TypefaceCreatorBase {
    @Override // unnamed.TypefaceCreatorBase
    public final Method createMethod(Class cls) throws NoSuchMethodException {
        // Array.newInstance(cls, 1).getClass() yields the array type of cls, which the method's
        // first parameter requires.
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(cls, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }

    @Override // unnamed.TypefaceCreatorBase
    public final Typeface createTypeface(Object obj) {
        try {
            Object objNewInstance = Array.newInstance(this.elementType, 1);
            Array.set(objNewInstance, 0, obj);
            // The method is static, so the receiver is null; the single family goes in a
            // one-element array.
            return (Typeface) this.method.invoke(null, objNewInstance, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            Errors.logError(e);
            return null;
        }
    }
}
