/*
 * Function reference to FlowCollector.emit taking three arguments; invoke casts the first to
 * FlowCollector and forwards the value and continuation. EMIT_REFERENCE is the shared instance.
 */
package unnamed;

public final class EmitFunctionReference extends FunctionReferenceBase implements Function3 {
    public EmitFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public static final EmitFunctionReference EMIT_REFERENCE = new EmitFunctionReference(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    @Override
    public final Object invoke(Object collector, Object value, Object continuation) {
        return ((FlowCollector) collector).emit(value, (SuspendCallback) continuation);
    }
}
