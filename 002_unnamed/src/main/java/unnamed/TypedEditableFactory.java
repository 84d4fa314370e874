/*
 * Editable factory that wraps text in a ClassEditable bound to the shared targetClass when one is
 * set, and otherwise returns the platform's default Editable.
 */
package unnamed;

import android.text.Editable;

public final class TypedEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile TypedEditableFactory instance;
    public static Class targetClass;

    @Override
    public final Editable newEditable(CharSequence source) {
        // The static is read once into a local so the null check and the use see the same value.
        Class targetClass = TypedEditableFactory.targetClass;
        if (targetClass != null) {
            return new ClassEditable(targetClass, source);
        }
        return super.newEditable(source);
    }
}
