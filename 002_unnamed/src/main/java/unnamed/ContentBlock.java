/*
 * Adapts a two-argument function call into a call on the owner's handler. The first argument is
 * cast to a Composer and the second is unboxed from an Integer, so callers must pass those types
 * or the casts throw.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Every kind passes the state and composer on to the owner's handler.
public final class ContentBlock implements Function2 {
    public final byte kind;
    public final ClickHandler owner;
    public final Producer state;

    public ContentBlock(ClickHandler owner, Producer state, int changedFlags, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke(Object parm1, Object parm2) {
        byte by = this.kind;
        Unit unit = Unit.INSTANCE;
        Producer state = this.state;
        ClickHandler parent = this.owner;
        Composer composer = (Composer) parm1;
        int changedFlags = (Integer) parm2;
        // Both branches make the same call, so the value of kind does not change the result.
        switch (by) {
            case 0:
                parent.handle(state, composer, EncoderBase.mixBits(7));
                break;
            default:
                parent.handle(state, composer, EncoderBase.mixBits(7));
                break;
        }
        // Always returns Unit, Kotlin's marker for no value.
        return unit;
    }
}
