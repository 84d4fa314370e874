package unnamed;

import android.app.LocaleManager;
import android.content.Context;

import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

/**
 * A {@link ComponentFactory} that builds what {@link TransportRegistrar} registers for TransportFactory.
 */
public final class TransportComponentFactory implements ComponentFactory {
    /**
     * Returns the class token passed to getSystemService(Class) when looking up LocaleManager.
     */
    public static Class localeManagerClass() {
        return LocaleManager.class;
    }

    public static String concat(final String prefix, final String value) {
        return prefix + value;
    }

    /**
     * Integer math multiplies before dividing, e.g. (5, 3, 2, 1) gives 15 / 2 = 7, plus 1 = 8.
     */
    public static int scaleAndOffset(final int a, final int b, final int c, final int offset) {
        return (a * b / c) + offset;
    }

    @Override
    public Object create(ComponentContainer container) {
        // TransportRegistrar's factory for the plain TransportFactory component (its lambda is
        // private): initialise the runtime, then a factory for the legacy CCT destination.
        TransportRuntime.initialize(container.get(Context.class));
        return TransportRuntime.getInstance().newFactory(CCTDestination.LEGACY_INSTANCE);
    }
}
