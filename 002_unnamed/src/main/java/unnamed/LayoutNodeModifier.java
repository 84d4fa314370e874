/*
 * Operation that runs the Stage from argument 0 on the input. It may first wrap that input in a
 * ResponseBuilder carrying the count from argument 1. The shared default instance is built with 0,
 * 2 and 1.
 */
package unnamed;

public final class LayoutNodeModifier extends Operation {
    public static final LayoutNodeModifier defaultInstance = new LayoutNodeModifier(0, 2, 1);

    public LayoutNodeModifier(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void process(Arguments arguments, OpContext input, Interpreter interpreter, Scope2 scope2, Environment2 environment2) {
        IntRef intRef = (IntRef) arguments.get(1);
        int i = intRef != null ? intRef.value : 0;
        Stage verbHandler = (Stage) arguments.get(0);
        // A missing or non-positive count passes the input through unchanged; a count of 3 wraps
        // it in a builder with count 3.
        if (i > 0) {
            ResponseBuilder responseBuilder = new ResponseBuilder();
            responseBuilder.input = input;
            responseBuilder.count = i;
            input = responseBuilder;
        }
        // The environment is wrapped together with the interpreter only when present; a null
        // environment stays null.
        verbHandler.execute(input, interpreter, scope2, environment2 != null ? new MultiHolder(environment2, interpreter, (byte) 14) : null);
    }
}
