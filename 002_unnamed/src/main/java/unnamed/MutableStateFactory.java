/*
 * Builds a StorageRepository for a value. Kind 0 passes TagConstants.TAG_13 and a true final flag;
 * any other kind passes null and false.
 */
package unnamed;

public final class MutableStateFactory extends androidx.compose.runtime.gpx {
    public final byte kind;

    public MutableStateFactory(Producer function0, byte kind) {
        super(function0);
        this.kind = kind;
    }

    @Override
    public final StorageRepository 鰤(Object value) {
        StorageRepository provided;
        switch (this.kind) {
            case 0: {
                // The third argument is true exactly when value is null.
                return provided = new StorageRepository(this, value, value == null, TagConstants.TAG_13, null, true);
            }
            default: {
                return provided = new StorageRepository(this, value, value == null, null, null, false);
            }
        }
    }
}
