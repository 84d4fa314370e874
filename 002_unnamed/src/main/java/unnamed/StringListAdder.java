/*
 * A function that casts its argument to String and adds it to the selectedPackages collection of
 * the given window, then returns null. Both the type 0 branch and the fallback do the same, so the
 * type byte does not change the result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class StringListAdder
implements Function1 {
    public final byte type;
    public final ClearCacheWnd list;

    public StringListAdder(ClearCacheWnd clearCacheWnd, byte b) {
        this.type = b;
        this.list = clearCacheWnd;
    }

    @Override
    public final Object invoke(Object p0) {
        ClearCacheWnd clearCacheWnd;
        // An argument that is not a String fails this cast with ClassCastException before anything
        // is added.
        String string = (String)p0;
        switch (this.type) {
            case 0:
                clearCacheWnd = this.list;
                clearCacheWnd.selectedPackages.add(string);
                return null;
        }
        clearCacheWnd = this.list;
        clearCacheWnd.selectedPackages.add(string);
        return null;
    }
}
