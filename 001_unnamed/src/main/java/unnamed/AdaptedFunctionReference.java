/*
 * Builds function references by forwarding every constructor to FunctionReferenceBase. The first
 * two constructors pass CallableReceiver.NO_RECEIVER. The first also takes its owner class from
 * functionBase cast to ClassBasedContainer, and sets flags to 1 unless functionBase is a
 * KeyedValue, which gives 0.
 */
package unnamed;

public class AdaptedFunctionReference extends FunctionReferenceBase {
    public AdaptedFunctionReference(int i, Marker2 functionBase, String name, String signature) {
        super(i, CallableReceiver.NO_RECEIVER, ((ClassBasedContainer) functionBase).getTypeClass(), name, signature, !(functionBase instanceof KeyedValue) ? 1 : 0);
    }

    public AdaptedFunctionReference(int i, Class owner, String name, String signature, int flags) {
        super(i, CallableReceiver.NO_RECEIVER, owner, name, signature, flags);
    }

    public AdaptedFunctionReference(int i, Object receiver, Class owner, String name, String signature, int flags) {
        super(i, receiver, owner, name, signature, flags);
    }
}
