/*
 * Passes its five constructor arguments unchanged to dv1 and adds no behavior of its own.
 */
package unnamed;

import dramerex.dv1;
import dramerex.jd3;
import dramerex.s24;

public final class AdSessionAdapter extends dv1 {
    public AdSessionAdapter(jd3 jd3, s24 s24, dramerex.t41 t41, ResultProvider resultProvider, dramerex.iz0 iz0) {
        super(jd3, s24, t41, resultProvider, iz0);
    }
}
