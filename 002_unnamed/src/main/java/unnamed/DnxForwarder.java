package unnamed;

/**
 * Function reference whose invoke adds its KeyValue argument to the ObjectArrayBuffer held as the
 * receiver and returns Unit.
 */
public final class DnxForwarder extends FunctionReferenceBase implements Function1 {
    public DnxForwarder(int arity, Object receiver, Class clazz, String name, String signature, int notFlag) {
        super(arity, receiver, clazz, name, signature, notFlag);
    }

    @Override
    public final Object invoke(Object p0) {
        KeyValue kv = (KeyValue) p0;
        ObjectArrayBuffer buffer = (ObjectArrayBuffer) this.receiver;
        buffer.add(kv);
        return Unit.INSTANCE;
    }
}
