/*
 * Wraps a SpanLayoutState and a callback in one function, whose kind picks between publishing a
 * value and registering the callback.
 */
package unnamed;

public final class ChainedInvoker implements ObjectFunction {
    public final byte kind;
    public final SpanLayoutState state;
    public final ObjectFunction callback;

    public ChainedInvoker(SpanLayoutState spanLayoutState, ObjectFunction objectFunction, byte b) {
        this.kind = b;
        this.state = spanLayoutState;
        this.callback = objectFunction;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        ObjectFunction objectFunction = this.callback;
        SpanLayoutState spanLayoutState = this.state;
        switch (b) {
            // Kind 0 stores the AppRow in the state holder before calling the callback, so the
            // callback sees the updated state; a null state or a null callback is simply skipped.
            case 0:
                AppRow appRow = (AppRow) obj;
                if (spanLayoutState != null) {
                    ((MutableStateValue) spanLayoutState.stateHolder).setValue(appRow);
                }
                if (objectFunction != null) {
                    objectFunction.invoke(appRow);
                }
                return KotlinUnit.INSTANCE;
            default:
                // Any other kind adds the callback to state.callbacks and returns a
                // SpanLayoutCallback of kind 5 over the same pair; state must not be null here.
                ShowAdResult f = (ShowAdResult) obj;
                spanLayoutState.callbacks.add(objectFunction);
                return new SpanLayoutCallback(spanLayoutState, objectFunction, (byte) 5);
        }
    }
}
