/*
 * A zero-argument function whose behaviour is chosen by kind at invoke time, each case working on
 * the ClearListener source. Some kinds return the source's value as a Cursor3 and refuse null, and
 * others report TRUE or FALSE through source.onResult and return Unit. The rest return a Boolean,
 * a List, a LazyItemProvider from a stored Function0, or a new LazyItemsBuilder around an
 * AsyncRequest.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class TypedSupplier implements Function0 {
    public final byte kind;
    public final ClearListener source;

    public TypedSupplier(ClearListener source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        ClearListener source = this.source;
        // Kinds 0, 1 and 14 behave alike, as do 3, 5 and 13 (TRUE) and 4, 6, 10, 11 and 12
        // (FALSE); any other kind, negative ones included, returns the value cast to Cursor3 with
        // no null check.
        switch (kind) {
            case 0:
                Cursor3 state = (Cursor3) source.getValue();
                if (state != null) {
                    result = state;
                } else {
                    // A null value goes to ByteChunk.require and UnreachableHandler.unreachable;
                    // result is set only when the value is non-null.
                    ByteChunk.require("Required value was null.");
                    UnreachableHandler.unreachable();
                }
                return result;
            case 1:
                Cursor3 state2 = (Cursor3) source.getValue();
                if (state2 != null) {
                    result = state2;
                } else {
                    ByteChunk.require("Required value was null.");
                    UnreachableHandler.unreachable();
                }
                return result;
            case 2:
                // Only this case checks source for null and then returns null; the other cases
                // call source directly.
                return source != null ? (List) source.getValue() : result;
            case 3:
                source.onResult(Boolean.TRUE);
                return unit;
            case 4:
                source.onResult(Boolean.FALSE);
                return unit;
            case 5:
                source.onResult(Boolean.TRUE);
                return unit;
            case 6:
                source.onResult(Boolean.FALSE);
                return unit;
            case 7:
                // Unboxing throws NullPointerException on a null value; the boxed Boolean is
                // returned.
                Boolean pherm = (Boolean) source.getValue();
                pherm.booleanValue();
                return pherm;
            case 8:
                // The source value must itself be a Function0, and its result is cast to
                // LazyItemProvider.
                return (LazyItemProvider) ((Function0) source.getValue()).invoke();
            case 9:
                return new LazyItemsBuilder((AsyncRequest) source.getValue());
            case 10:
                source.onResult(Boolean.FALSE);
                return unit;
            case 11:
                source.onResult(Boolean.FALSE);
                return unit;
            case 12:
                source.onResult(Boolean.FALSE);
                return unit;
            case 13:
                source.onResult(Boolean.TRUE);
                return unit;
            case 14:
                Cursor3 state3 = (Cursor3) source.getValue();
                if (state3 != null) {
                    result = state3;
                } else {
                    ByteChunk.require("Required value was null.");
                    UnreachableHandler.unreachable();
                }
                return result;
            default:
                return (Cursor3) source.getValue();
        }
    }
}
