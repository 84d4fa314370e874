/*
 * Builder with two setters that each call d$4 and then write an int value or a text onto the hv1
 * message being built.
 */
package unnamed;

import dramerex.hv1;
import dramerex.z11;
import dramerex.z11$a;

public final class SignalBuilder extends z11$a {
    public SignalBuilder(z11 owner) {
        super(owner);
    }

    public final void setValue(int value) {
        this.d$4();
        hv1.闥((hv1)this.b, value);
    }

    public final void setText(String text) {
        this.d$4();
        ((hv1)this.b).b(text);
    }
}
