/*
 * Extends Paint: the Mode constructor sets flag 1, which is ANTI_ALIAS_FLAG, and installs a
 * PorterDuff transfer mode, while setTextLocales is overridden to ignore every locale list.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

public final class PorterDuffPaint extends Paint {
    public PorterDuffPaint() {
    }

    public PorterDuffPaint(int flag) {
        super(flag);
    }

    public PorterDuffPaint(PorterDuff.Mode mode) {
        super(1);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public final void setTextLocales(LocaleList localeList) {
    }
}
