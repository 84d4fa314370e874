/*
 * Packages one of two deferred calls as a two-argument function. The first constructor sets type 0
 * and captures a state object, a snapshot and a lambda. The second sets type 1 and captures a key,
 * a function and a style. invoke casts the untyped captured fields back to the types its branch
 * expects, treats its first argument as the composer, and forwards everything with the stored
 * flags and variant. Constructor and branch must agree on type, or the casts throw
 * ClassCastException.
 */
package unnamed;

import kotlin.Unit;

public final class DispatchFunction4 implements BinaryFunction {

    public final byte type;
    public final int flags;
    public final byte variant;
    public final Object target, secondArg, thirdArg;

    public DispatchFunction4(hly stateFlow,
                             SessionSnapshot snapshot, ComposableLambda2 lambda,
                             int n, int variant) {
        this.type = 0;
        this.target = stateFlow;
        this.secondArg = snapshot;
        this.thirdArg = lambda;
        this.flags = n;
        // Narrowing to byte wraps values above 127, so 200 becomes -56.
        this.variant = (byte) variant;
    }

    public DispatchFunction4(String key, ChainableFunction function,
                             TextStyleHolder style, int arg3, int pad, int flags) {
        this.type = 1;
        this.target = key;
        this.secondArg = function;
        this.thirdArg = style;
        // In this constructor arg3 becomes flags, and the last int argument, narrowed to a byte,
        // becomes variant.
        this.flags = arg3;
        this.variant = (byte) flags;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        byte localType = this.type;
        Unit result = Unit.INSTANCE;
        Object provider = this.thirdArg;
        Object callback = this.secondArg;
        Object target = this.target;

        switch (localType) {
            case 0: {
                hly stateFlow = (hly) target;
                SessionSnapshot snapshot = (SessionSnapshot) callback;
                ComposableLambda2 lambda = (ComposableLambda2) provider;
                bvq comp = (bvq) composer;
                ArrayChecks.processSession(stateFlow, snapshot, lambda, comp,
                        Logger6.computeFlags(this.flags | 1), this.variant);
                break;
            }
            default: {
                String key = (String) target;
                ChainableFunction function = (ChainableFunction) callback;
                TextStyleHolder style = (TextStyleHolder) provider;
                bvq comp = (bvq) composer;
                // This branch passes the stored flags as a separate argument and gives
                // computeFlags the fixed 3073.
                ComposeEffects.applyEffect(key, function, style, this.flags, comp,
                        Logger6.computeFlags(3073), this.variant);
                break;
            }
        }
        return result;
    }
}
