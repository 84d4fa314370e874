/*
 * Picks a `StackGetter` once, at class load, from a fixed list of class names, falling back to the
 * base type.
 */
package unnamed;

import java.lang.reflect.Constructor;

public abstract class StackGetterHolder {

    public static final String[] STACK_GETTER_CLASS_NAMES = {
            "com.google.common.flogger.util.StackWalkerStackGetter",
            "com.google.common.flogger.util.JavaLangAccessStackGetter"
    };

    public static final StackGetter STACK_GETTER;

    // Use the first implementation that can be loaded, else the default one
    static {
        StackGetter stackGetter;
        int i = 0;
        while (true) {
            // The bound 2 matches the number of names in the array, so adding a name requires
            // changing it.
            if (i >= 2) {
                stackGetter = new StackGetter();
                break;
            }
            String clsToFind = STACK_GETTER_CLASS_NAMES[i];

            try {
                Class clazz = Class.forName(clsToFind);
                Class subclass = (Class) clazz.asSubclass(StackGetter.class);
                Constructor constructor = subclass.getDeclaredConstructor(null);
                Object obj = constructor.newInstance(null);

                stackGetter = (StackGetter) obj;
            } catch (Throwable exception) {
                stackGetter = null;
            }

            if (stackGetter == null) {
                ++i;
            } else {
                break;
            }
        }

        STACK_GETTER = stackGetter;
    }
}
