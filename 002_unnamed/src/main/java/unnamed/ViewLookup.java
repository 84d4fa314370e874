/*
 * Supplies a view on demand, and the index byte picks one of eight view ids on the owning window.
 * Indices 0 to 2 go through getView, while 3 to 6 and every other value go through requireView.
 */
package unnamed;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import kotlin.jvm.functions.Function0;

public final class ViewLookup implements Function0 {
    public final byte index;
    public final BaseDrawerActivity2 fragment;

    public ViewLookup(BaseDrawerActivity2 baseDrawerActivity2, byte b) {
        this.index = b;
        this.fragment = baseDrawerActivity2;
    }

    @Override
    public final Object invoke() {
        byte b = this.index;
        // fragment is assigned without a cast, so BaseDrawerActivity2 is a blBaseGgFrgWnd.
        blBaseGgFrgWnd blBaseGgFrgWnd = this.fragment;
        switch (b) {
            case 0:
                return blBaseGgFrgWnd.getView(2131296373);
            case 1:
                return blBaseGgFrgWnd.getView(2131296374);
            case 2:
                return blBaseGgFrgWnd.getView(2131296375);
            case 3:
                return blBaseGgFrgWnd.requireView(2131296368);
            case 4:
                return blBaseGgFrgWnd.requireView(2131296363);
            case 5:
                return blBaseGgFrgWnd.requireView(2131296369);
            case 6:
                return blBaseGgFrgWnd.requireView(2131296365);
            // The default covers 7 upward and, because the byte is signed, every negative value as
            // well.
            default:
                return blBaseGgFrgWnd.requireView(2131296364);
        }
    }
}
