/*
 * Holds two suspend bodies behind one two-argument lambda class, chosen by mode. Mode 0 clears a
 * stored value, sets the app-open manager's load state to false and resets its provider. Any other
 * mode sets the load state to true. invoke builds a fresh instance through create and runs its
 * body once with the unit value.
 */
package unnamed;

import dramerex.od;

public final class ResetSetupCoroutine extends LambdaBase implements BinaryFunction {
    public final ScopedLauncher owner;
    public final byte mode;

    public ResetSetupCoroutine(ScopedLauncher owner, Continuation2 completion, byte mode) {
        super(2, completion);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object p2) {
        var type = mode;
        var owner = this.owner;
        return switch (type) {
            case 0 -> new ResetSetupCoroutine(owner, completion, (byte) 0);
            default -> new ResetSetupCoroutine(owner, completion, (byte) 1);
        };
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        var type = mode;
        if (type == 1) {
            var coroutine = ((ResetSetupCoroutine) create((Continuation2) p2, p1));
            // The value returned by invokeSuspend is discarded, so invoke always answers the unit
            // value.
            coroutine.invokeSuspend(KotlinUnit.INSTANCE);
            return KotlinUnit.INSTANCE;
        } else {
            var coroutine = ((ResetSetupCoroutine) create((Continuation2) p2, p1));
            coroutine.invokeSuspend(KotlinUnit.INSTANCE);
            return KotlinUnit.INSTANCE;
        }
    }

    @Override
    public Object invokeSuspend(Object result) {
        return switch (mode) {
            case 0 -> {
                // Both branches call this on the incoming result before changing any state.
                RuntimeSupport.throwOnFailure(result);
                // The owner's result-holder state must be a dramerex.nl, or this cast throws
                // before anything is cleared.
                od value = ((dramerex.nl) owner.resultHolder.state).c;
                FieldSlot property = dramerex.nl.e[0];
                // The steps run in a fixed order: the stored value is nulled first, then loadState
                // becomes false, then the provider is reset.
                value.setValue(null);
                AppOpenAdManager manager = owner.owner;
                manager.loadState.setValue(false);
                manager.getProvider().reset();
                yield KotlinUnit.INSTANCE;
            }
            default -> {
                RuntimeSupport.throwOnFailure(result);
                // Mode 1 only marks loading as true and touches nothing else.
                this.owner.owner.loadState.setValue(true);
                yield KotlinUnit.INSTANCE;
            }
        };
    }
}
