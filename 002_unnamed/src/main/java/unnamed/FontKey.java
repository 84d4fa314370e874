/*
 * Key wrapping one Font: keys are equal when their fonts match by a null-tolerant
 * comparison, and toString always prints loaderKey=null.
 */
package unnamed;

import androidx.compose.ui.text.font.Font;

public final class FontKey {
    public final Font font;

    public FontKey(Font font) {
        this.font = font;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof FontKey) {
                FontKey otherKey = (FontKey) other;
                if (AppUtils4.equalsNullable(this.font, otherKey.font)) {
                    return true;
                }
            }
            return false;
        }


    }

    @Override
    public int hashCode(
    ) {
        // Equal fonts give equal hashes, keeping hashCode consistent with equals.
        return font.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "Key(font=" + this.font + ", loaderKey=null)";
    }


}
