/*
 * Holds an Android resource id for an image and prints it as
 * AndroidResourceImageProvider(resId=N), for example AndroidResourceImageProvider(resId=42).
 */
package unnamed;

public final class AndroidResourceImageProvider {
    public final int resId;

    public AndroidResourceImageProvider(int resId) {
        this.resId = resId;
    }

    @Override
    public final String toString() {
        return new StringBuilder("AndroidResourceImageProvider(resId=").append(this.resId).append(')').toString();
    }
}
