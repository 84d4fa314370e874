/*
 * Acts as a composable lambda that renders IoPathSection for the stored config, or skips the
 * current group. Both mode branches do the same work. z is true unless the low two bits of the
 * second argument equal 2 with bit 0 clear. For example, 2 (binary 10) gives false, while 0 and 3
 * give true. shouldRender receives bit 0 together with z, and the call always returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RenderAction implements Function2 {
    public final byte mode;
    public final androidx.fragment.app.FragmentActivity configChanges;

    public RenderAction(androidx.fragment.app.FragmentActivity content, byte mode) {
        this.mode = mode;
        this.configChanges = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte id = this.mode;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        androidx.fragment.app.FragmentActivity config = this.configChanges;
        Composer compos = (Composer) p1;
        int currentValue = (Integer) p2;
        switch (id) {
            case 0:
                if ((currentValue & 1) != 0 || (currentValue & 3) != 2) {
                    z = true;
                }
                if (compos.shouldRender(currentValue & 1, z)) {
                    ColorUtils2.IoPathSection(config, compos, 0);
                } else {
                    compos.skipCurrentGroup();
                }
                return unit;
            default:
                if ((currentValue & 1) != 0 || (currentValue & 3) != 2) {
                    z = true;
                }
                if (compos.shouldRender(currentValue & 1, z)) {
                    ColorUtils2.IoPathSection(config, compos, 0);
                } else {
                    compos.skipCurrentGroup();
                }
                return unit;
        }
    }
}
