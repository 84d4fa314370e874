/*
 * Holds a text classification, its position and its icon, along with a key passed to ValueHolder;
 * toString prints that key from the inherited value field.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.textclassifier.TextClassification;

public final class TextContextMenuTextClassificationItem extends ValueHolder {
    public final int index;
    public final Drawable icon;

    public final TextClassification textClassification;

    public TextContextMenuTextClassificationItem(Object key, TextClassification textClassification, int i, Drawable drawable) {
        super(key);
        this.textClassification = textClassification;
        this.index = i;
        this.icon = drawable;
    }

    public String toString() {
        return "TextContextMenuTextClassificationItem(key=" + this.value + ", textClassification=" + this.textClassification + ", index=" + this.index + ", icon=" + this.icon + ")";
    }
}
