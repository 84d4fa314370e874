/*
 * Wraps a platform ContentInfo behind ContentInfoAccessor; every getter reads straight through to
 * the wrapped object, and toString labels it as ContentInfoCompat.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ContentInfoWrapper implements ContentInfoAccessor {
    public final ContentInfo contentInfo;

    public ContentInfoWrapper(ContentInfo contentInfo) {
        // getClass() on a null argument throws NullPointerException, so a wrapper never holds
        // null.
        contentInfo.getClass();
        this.contentInfo = contentInfo;
    }

    @Override
    public final String toString() {
        return "ContentInfoCompat{" + this.contentInfo + "}";
    }

    @Override  // unnamed.ContentInfoAccessor
    public final int getFlags() {
        return this.contentInfo.getFlags();
    }

    @Override  // unnamed.ContentInfoAccessor
    public final ContentInfo getContentInfo() {
        // Returns the same instance that was passed in.
        return this.contentInfo;
    }

    @Override  // unnamed.ContentInfoAccessor
    public final int getSource() {
        return this.contentInfo.getSource();
    }

    @Override  // unnamed.ContentInfoAccessor
    public final ClipData getClip() {
        return this.contentInfo.getClip();
    }
}
