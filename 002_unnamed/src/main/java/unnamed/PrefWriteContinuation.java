/*
 * Runs one small two-argument callback whose behaviour is picked by the kind byte. Most kinds
 * store the held argument under a fixed shared-preference key, kinds 7, 8 and 11 turn their
 * argument into a Boolean test, and kind 9 only completes. A caller calls invoke(first,
 * completion), which builds a fresh instance bound to that completion through create and then runs
 * invokeSuspend on it with KotlinUnit.INSTANCE. The only state is the kind and the argument field,
 * which create either copies from the receiver or fills from the incoming value.
 */
package unnamed;

import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler;
import androidx.compose.runtime.Recomposer;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PrefWriteContinuation extends LambdaBase implements BinaryFunction {
    /**
     * Chooses the branch in create, invoke and invokeSuspend. Values 0 to 11 have their own cases,
     * and any other value, normally 12, falls through to the app_theme2 write.
     */
    public final byte kind;
    /**
     * Holds the value the branch works on. For the preference kinds it is the value to store; for
     * kinds 7, 8, 9 and 11 it is the object passed to invoke. It is not final so that create can
     * set it after construction.
     */
    public Object argument;

    /**
     * Leaves argument null; create uses this form with arity 2 for kinds 7, 8, 9 and 11 and
     * assigns argument right after.
     */
    public PrefWriteContinuation(int arity, Continuation completion, byte kind) {
        super(arity, completion);
        this.kind = kind;
    }

    /**
     * Fixes the arity at 2 and takes a ready argument; create uses this form to copy the
     * receiver's argument into a new instance of the same kind.
     */
    public PrefWriteContinuation(Object argument, Continuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.argument = argument;
    }

    /**
     * Always returns a new instance tied to completion, never this one. For kinds 7, 8, 9 and 11
     * the new argument is value. For every other kind, value is ignored and the receiver's
     * argument is carried over, so a preference instance must already hold the value it will
     * write. The default branch always yields kind 12.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            case 0:
                return new PrefWriteContinuation(this.argument, completion, (byte) 0);
            case 1:
                return new PrefWriteContinuation(this.argument, completion, (byte) 1);
            case 2:
                return new PrefWriteContinuation(this.argument, completion, (byte) 2);
            case 3:
                return new PrefWriteContinuation(this.argument, completion, (byte) 3);
            case 4:
                return new PrefWriteContinuation(this.argument, completion, (byte) 4);
            case 5:
                return new PrefWriteContinuation(this.argument, completion, (byte) 5);
            case 6:
                return new PrefWriteContinuation(this.argument, completion, (byte) 6);
            case 7:
                PrefWriteContinuation cont7 = new PrefWriteContinuation(2, completion, (byte) 7);
                cont7.argument = value;
                return cont7;
            case 8:
                PrefWriteContinuation cont8 = new PrefWriteContinuation(2, completion, (byte) 8);
                cont8.argument = value;
                return cont8;
            case 9:
                PrefWriteContinuation cont9 = new PrefWriteContinuation(2, completion, (byte) 9);
                cont9.argument = value;
                return cont9;
            case 10:
                return new PrefWriteContinuation(this.argument, completion, (byte) 10);
            case 11:
                PrefWriteContinuation cont11 = new PrefWriteContinuation(2, completion, (byte) 11);
                cont11.argument = value;
                return cont11;
            default:
                return new PrefWriteContinuation(this.argument, completion, (byte) 12);
        }
    }

    /**
     * Casts first to the type its kind expects and second to the completion, then runs a freshly
     * created instance with KotlinUnit.INSTANCE as the result; a wrong argument type throws
     * ClassCastException. Kinds 7, 8 and 11 return what invokeSuspend returns, a Boolean in those
     * branches, while every other kind returns KotlinUnit.INSTANCE.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        byte b = this.kind;
        switch (b) {
            case 0: {
                ResultProvider resultProvider = (ResultProvider) first;
                Unit unit = Unit.INSTANCE;
                // create ignores value for this kind and copies this.argument, so the stored
                // preference value comes from the receiver, not from first.
                PrefWriteContinuation prefContinuation = (PrefWriteContinuation) create(resultProvider, (Continuation) second);
                prefContinuation.invokeSuspend(Unit.INSTANCE);
                return unit;
            }
            case 1: {
                ResultProvider resultProvider = (ResultProvider) first;
                Unit unit = Unit.INSTANCE;
                PrefWriteContinuation prefContinuation = (PrefWriteContinuation) create(resultProvider, (Continuation) second);
                prefContinuation.invokeSuspend(Unit.INSTANCE);
                return unit;
            }
            case 2: {
                ResultProvider resultProvider = (ResultProvider) first;
                Unit unit = Unit.INSTANCE;
                PrefWriteContinuation prefContinuation = (PrefWriteContinuation) create(resultProvider, (Continuation) second);
                prefContinuation.invokeSuspend(Unit.INSTANCE);
                return unit;
            }
            case 3: {
                ResultProvider resultProvider = (ResultProvider) first;
                Unit unit = Unit.INSTANCE;
                PrefWriteContinuation prefContinuation = (PrefWriteContinuation) create(resultProvider, (Continuation) second);
                prefContinuation.invokeSuspend(Unit.INSTANCE);
                return unit;
            }
            case 4: {
                ResultProvider resultProvider = (ResultProvider) first;
                Unit unit = Unit.INSTANCE;
                PrefWriteContinuation prefContinuation = (PrefWriteContinuation) create(resultProvider, (Continuation) second);
                prefContinuation.invokeSuspend(Unit.INSTANCE);
                return unit;
            }
            case 5: {
                ResultProvider resultProvider = (ResultProvider) first;
                Unit unit = Unit.INSTANCE;
                PrefWriteContinuation prefContinuation = (PrefWriteContinuation) create(resultProvider, (Continuation) second);
                prefContinuation.invokeSuspend(Unit.INSTANCE);
                return unit;
            }
            case 6: {
                ResultProvider resultProvider = (ResultProvider) first;
                Unit unit = Unit.INSTANCE;
                PrefWriteContinuation prefContinuation = (PrefWriteContinuation) create(resultProvider, (Continuation) second);
                prefContinuation.invokeSuspend(Unit.INSTANCE);
                return unit;
            }
            case 7: {
                ValueHolder9 valueHolder = (ValueHolder9) first;
                PrefWriteContinuation prefContinuation = (PrefWriteContinuation) create(valueHolder, (Continuation) second);
                return prefContinuation.invokeSuspend(Unit.INSTANCE);
            }
            case 8: {
                Recomposer.State serviceState = (Recomposer.State) first;
                PrefWriteContinuation prefContinuation = (PrefWriteContinuation) create(serviceState, (Continuation) second);
                return prefContinuation.invokeSuspend(Unit.INSTANCE);
            }
            case 9: {
                String value = (String) first;
                Unit unit = Unit.INSTANCE;
                PrefWriteContinuation prefContinuation = (PrefWriteContinuation) create(value, (Continuation) second);
                prefContinuation.invokeSuspend(Unit.INSTANCE);
                return unit;
            }
            case 10: {
                ResultProvider resultProvider = (ResultProvider) first;
                Unit unit = Unit.INSTANCE;
                PrefWriteContinuation prefContinuation = (PrefWriteContinuation) create(resultProvider, (Continuation) second);
                prefContinuation.invokeSuspend(Unit.INSTANCE);
                return unit;
            }
            case 11: {
                LaunchPhase launchPhase = (LaunchPhase) first;
                PrefWriteContinuation prefContinuation = (PrefWriteContinuation) create(launchPhase, (Continuation) second);
                return prefContinuation.invokeSuspend(Unit.INSTANCE);
            }
        }
        // Reached by kind 12 and any other kind without its own case; it follows the same pattern
        // as the preference branches.
        ResultProvider resultProvider = (ResultProvider) first;
        Unit unit = Unit.INSTANCE;
        PrefWriteContinuation prefContinuation = (PrefWriteContinuation) create(resultProvider, (Continuation) second);
        prefContinuation.invokeSuspend(Unit.INSTANCE);
        return unit;
    }

    /**
     * Does the kind's work on the already bound argument, always passing result to y6.讎 before
     * anything else. The preference kinds call SharedPrefs.writeApply(argument, key) and return
     * KotlinUnit.INSTANCE. For example, kind 3 stores argument under noty_icon_size and kind 10
     * under big_file_min_size.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        int declared = 3 + (0x413f0000 ^ 0x83e38d19);
        byte b = this.kind;
        switch (b) {
            case 0: {
                ResultKt.throwOnFailure(result);
                NativeSharedPreferencesHandler handler = SharedPrefs.handler;
                SharedPrefs.writeApply(this.argument, "auto_clear");
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                NativeSharedPreferencesHandler handler = SharedPrefs.handler;
                SharedPrefs.writeApply(this.argument, "auto_clear_during");
                return Unit.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                NativeSharedPreferencesHandler handler = SharedPrefs.handler;
                SharedPrefs.writeApply(this.argument, "bl_color_contrast");
                return Unit.INSTANCE;
            }
            case 3: {
                ResultKt.throwOnFailure(result);
                NativeSharedPreferencesHandler handler = SharedPrefs.handler;
                SharedPrefs.writeApply(this.argument, "noty_icon_size");
                return Unit.INSTANCE;
            }
            case 4: {
                ResultKt.throwOnFailure(result);
                NativeSharedPreferencesHandler handler = SharedPrefs.handler;
                SharedPrefs.writeApply(this.argument, "noty_icon_interval");
                return Unit.INSTANCE;
            }
            case 5: {
                ResultKt.throwOnFailure(result);
                NativeSharedPreferencesHandler handler = SharedPrefs.handler;
                SharedPrefs.writeApply(this.argument, "noty_icon_during");
                return Unit.INSTANCE;
            }
            case 6: {
                ResultKt.throwOnFailure(result);
                NativeSharedPreferencesHandler handler = SharedPrefs.handler;
                SharedPrefs.writeApply(this.argument, "large_cache");
                return Unit.INSTANCE;
            }
            case 7: {
                ValueHolder9 valueHolder9 = (ValueHolder9) this.argument;
                ResultKt.throwOnFailure(result);
                // True for any holder that is not a FailureResult2, including a null argument,
                // because instanceof is false for null.
                boolean z = !(valueHolder9 instanceof FailureResult2);
                return Boolean.valueOf(z);
            }
            case 8: {
                Recomposer.State serviceState = (Recomposer.State) this.argument;
                ResultKt.throwOnFailure(result);
                // Compares the enum constant by identity; the boolean is autoboxed, so the result
                // is Boolean.TRUE only for ShutDown.
                if (serviceState == Recomposer.State.ShutDown) {
                    boolean z = true;
                    return z;
                } else {
                    boolean z = false;
                    return z;
                }
            }
            case 9: {
                ResultKt.throwOnFailure(result);
                String str = (String) this.argument;
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 10: {
                ResultKt.throwOnFailure(result);
                NativeSharedPreferencesHandler handler = SharedPrefs.handler;
                SharedPrefs.writeApply(this.argument, "big_file_min_size");
                return Unit.INSTANCE;
            }
            case 11: {
                LaunchPhase launchPhase = (LaunchPhase) this.argument;
                ResultKt.throwOnFailure(result);
                // Every phase except START, including null, yields true.
                boolean z = launchPhase != LaunchPhase.START;
                return Boolean.valueOf(z);
            }
        }
        // Kind 12 and any unlisted kind store argument under app_theme2.
        ResultKt.throwOnFailure(result);
        NativeSharedPreferencesHandler handler = SharedPrefs.handler;
        SharedPrefs.writeApply(this.argument, "app_theme2");
        return Unit.INSTANCE;
    }
}
