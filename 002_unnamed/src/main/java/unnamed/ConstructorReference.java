/*
 * A shared Function0 whose invoke returns a new EmittableSpacer on every call. The metadata passed
 * to the reference names the no-argument constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ConstructorReference extends FunctionReferenceImpl implements Function0 {
    public static final ConstructorReference INSTANCE = new ConstructorReference(0, EmittableSpacer.class, "<init>", "<init>()V", 0);

    @Override
    public final Object invoke() {
        return new EmittableSpacer();
    }

    public ConstructorReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
