/*
 * Consumer whose behavior is fixed by the kind byte passed at construction. Each kind casts the
 * incoming value to its own type and, only while the target's 躖() returns true, calls one target
 * method with false. A value of the wrong type for the kind throws ClassCastException.
 */
package unnamed;

import android.content.res.Configuration;

public final class FragmentStateConsumer implements ValueConsumer {
    public final byte kind;
    public final androidx.fragment.app.iy target;

    public FragmentStateConsumer(androidx.fragment.app.iy iyVar, byte b) {
        this.kind = b;
        this.target = iyVar;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Kind 0 ignores the Configuration's contents; only the 躖() check decides whether 躠 is
            // called.
            case 0:
                Configuration configuration = (Configuration) obj;
                if (this.target.躖()) {
                    this.target.躠(false);
                    return;
                }
                return;
            case 1:
                Integer num = (Integer) obj;
                // Kind 1 acts only when the integer equals 80; every other value is ignored.
                if (this.target.躖() && num.intValue() == 80) {
                    this.target.蠵(false);
                    return;
                }
                return;
            case 2:
                ModeChange change = (ModeChange) obj;
                if (this.target.躖()) {
                    boolean active = change.active;
                    this.target.鱕(false);
                    return;
                }
                return;
            // Every kind other than 0, 1 and 2 ends up here and expects a BooleanHolder.
            default:
                BooleanHolder holder = (BooleanHolder) obj;
                if (this.target.躖()) {
                    boolean value = holder.value;
                    this.target.糷(false);
                    return;
                }
                return;
        }
    }
}
