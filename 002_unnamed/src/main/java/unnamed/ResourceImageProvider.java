/*
 * Holds an Android resource id and shows it in toString; nothing else is done here.
 */
package unnamed;

public final class ResourceImageProvider {

    public final int resId;

    public ResourceImageProvider(int resId) {
        this.resId = resId;
    }

    @Override
    public final String toString() {
        return "AndroidResourceImageProvider(resId=" + this.resId + ")";
    }
}
