/*
 * Produces one of two results chosen by mode. Mode 0 reads the glance-id composition local and
 * then always throws. Any other mode looks up three declared InputMethodManager fields by
 * reflection, makes each accessible and wraps them in a ValidCleaner.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import androidx.activity.ImmLeaksCleaner;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.glance.CompositionLocalsKt;

import java.lang.reflect.Field;

/**
 * Mode 0 fails because there is no default glance id; any other mode builds
 * the {@link ImmLeaksCleaner} cleaner from the InputMethodManager fields.
 */
public final class CleanerProvider implements Supplier {
    public final int mode;

    public CleanerProvider(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                StaticProvidableCompositionLocal local = (StaticProvidableCompositionLocal) CompositionLocalsKt.getLocalGlanceId();
                throw new IllegalStateException("No default glance id");
            default:
                ImmLeaksCleaner.Companion companion = ImmLeaksCleaner.Companion;
                try {
                    Field mServedViewField = InputMethodManager.class.getDeclaredField("mServedView");
                    // setAccessible lets later reflective reads and writes skip Java access
                    // checks. This works whatever the declared visibility of each field is.
                    mServedViewField.setAccessible(true);
                    Field mNextServedViewField = InputMethodManager.class.getDeclaredField("mNextServedView");
                    mNextServedViewField.setAccessible(true);
                    Field mHField = InputMethodManager.class.getDeclaredField("mH");
                    mHField.setAccessible(true);
                    // The constructor takes mH first and the two served-view fields after it,
                    // which is not the order in which they were looked up.
                    return new ImmLeaksCleaner.ValidCleaner(mHField, mServedViewField, mNextServedViewField);
                } catch (NoSuchFieldException e) {
                    // Only NoSuchFieldException is caught. If any one of the three fields is
                    // missing, the result is the FailedInitialization singleton, never a cleaner
                    // with some fields missing.
                    return ImmLeaksCleaner.FailedInitialization.INSTANCE;
                }
        }
    }
}
