/*
 * Paint subclass whose kind decides whether setTextLocales reaches the platform Paint. The
 * no-argument and PorterDuff constructors fix kind at 0. The PorterDuff constructor also passes
 * flag 1, which is ANTI_ALIAS_FLAG, and installs an xfermode for the given mode.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

public final class SwitchablePaint extends Paint {

    // 0 ignores text locale changes, any other value applies them.
    public final byte kind;

    public SwitchablePaint() {
        super();
        this.kind = 0;
    }

    /**
     * The flags go to Paint unchanged, and the caller chooses the kind.
     */
    public SwitchablePaint(int i, byte b) {
        super(i);
        this.kind = b;
    }

    public SwitchablePaint(PorterDuff.Mode mode) {
        super(1);
        this.kind = 0;
        setXfermode(new PorterDuffXfermode(mode));
    }

    private final void ignoreTextLocales(LocaleList localeList) {
    }

    @Override
    public final void setTextLocales(LocaleList localeList) {
        byte b = this.kind;
        switch (b) {
            case 0:
                return;
            default:
                // Only a nonzero kind reaches the platform implementation.
                super.setTextLocales(localeList);
                return;
        }
    }
}
