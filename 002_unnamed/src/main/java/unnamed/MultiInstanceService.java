/*
 * Binder interface for Room's multi-instance invalidation service.
 */
package unnamed;

import android.os.IInterface;

public interface MultiInstanceService extends IInterface {
    /**
     * Resolved at runtime by swapping each '$' for '.', giving
     * "androidx.room.IMultiInstanceInvalidationService".
     */
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
