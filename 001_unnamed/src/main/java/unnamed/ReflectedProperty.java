/*
 * A callable-reference object whose invoke returns the simple class name of its bound receiver.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ReflectedProperty extends ReferenceImpl implements Function0 {
    @Override
    public final ReflectableFunction computeReflected() {
        // computeReflected touches the shared reflection factory and returns this same object.
        ReflectionUtils.reflectionFactory.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        // The cast requires this instance to be a BoundCallableReference with a non-null receiver;
        // otherwise the call throws.
        return ((BoundCallableReference) this).receiver.getClass().getSimpleName();
    }

    public ReflectedProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
