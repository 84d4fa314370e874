/*
 * Two shape choices, each carrying name, icon and extra resource ids plus a size; extraRes is 0
 * for both from API level S onward.
 */
package unnamed;

import android.os.Build;

public enum ShapeType {
    Square(2131230944, 2131165394, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? 0 : 2131230947, 60.0f),
    Circle(2131230941, 2131165393, Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? 2131230945 : 0, 48.0f);
    
    public final int extraRes;
    public final int iconRes;
    public final int nameRes;
    public final float size;

    ShapeType(int i, int i2, int i3, float f) {
        this.nameRes = i;
        this.iconRes = i2;
        this.extraRes = i3;
        this.size = f;
    }
}
