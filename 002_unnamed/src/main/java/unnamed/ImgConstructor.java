/*
 * Wraps no-argument construction of an Image as a callable; the shared IMG_CONSTRUCTOR instance
 * returns a fresh Image on every invoke.
 */
package unnamed;

public final class ImgConstructor extends axw implements zy {
    public static final ImgConstructor IMG_CONSTRUCTOR = new ImgConstructor(0, Image.class, "<init>", "<init>()V", 0);

    public ImgConstructor(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        return new Image();
    }
}
