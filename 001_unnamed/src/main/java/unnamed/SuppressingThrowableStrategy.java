/*
 * Chooses between the platform's own suppressed-exception methods and the base class fallback,
 * based on the Android SDK level read once by reflection.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class SuppressingThrowableStrategy extends SuppressedExceptions {
    @Override
    public final List<Throwable> getSuppressed(Throwable throwable) {
        Integer num = SdkVersion.sdkInt;
        // A null sdkInt, which means the lookup failed or gave no positive value, takes the
        // platform path, as does level 19 or above.
        return (num == null || num.intValue() >= 19) ? Arrays.asList(throwable.getSuppressed()) : super.getSuppressed(throwable);
    }

    @Override
    public final void addSuppressed(Throwable throwable, Throwable exception) {
        Integer num = SdkVersion.sdkInt;
        if (num == null || num.intValue() >= 19) {
            throwable.addSuppressed(exception);
        } else {
            super.addSuppressed(throwable, exception);
        }
    }

    public static final class SdkVersion {
        public static final Integer sdkInt;

        static {
            Integer _sdkInt;
            try {
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                _sdkInt = obj instanceof Integer ? (Integer) obj : null;
            } catch (Throwable unused) {
                _sdkInt = null;
            }
            // Zero or negative values become null, and so does any failure while reading
            // Build.VERSION.SDK_INT.
            sdkInt = (_sdkInt == null || _sdkInt.intValue() <= 0) ? null : _sdkInt;
        }
    }
}
