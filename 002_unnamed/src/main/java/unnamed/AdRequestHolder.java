/*
 * Immutable holder that exposes one sh2 value through a public final field.
 */
package unnamed;

import dramerex.sh2;

public final class AdRequestHolder {
    public final sh2 delegate;

    public AdRequestHolder(sh2 delegate) {
        this.delegate = delegate;
        int i = 0xffff96b2 ^ 0x100000a;
    }
}
