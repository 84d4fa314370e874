/*
 * One class serves twelve three-argument suspend lambdas, picked by the kind byte. invoke casts
 * its arguments, builds a fresh ContextLambda of the same kind around the caller's continuation
 * and runs its invokeSuspend with Unit; invokeSuspend only rethrows a failed result and returns
 * Unit. No kind uses the value of the first or second argument, so the casts and null checks are
 * the only effect the inputs have.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.ResultKt;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ContextLambda extends LambdaBase implements Function3 {
    /**
     * Chooses the branch in both methods; kinds 0 to 10 have their own cases and every other value
     * takes the default branch.
     */
    public final byte kind;

    /**
     * The first argument goes to LambdaBase unchanged; invoke always passes 3 when it copies
     * itself.
     */
    public ContextLambda(int i, Continuation continuation, byte b) {
        super(i, continuation);
        this.kind = b;
    }

    @Override // unnamed.ActionHandler
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                // Kinds 0, 1, 4, 5, 8 and 10 expect a Context and a Boolean; the Boolean is only
                // cast and null-checked through getClass, which throws NullPointerException on
                // null.
                Context context = (Context) obj;
                ((Boolean) obj2).getClass();
                Continuation continuation = (Continuation) obj3;
                // Each call makes a new instance carrying the caller's continuation, so this
                // instance and its own continuation stay unchanged.
                ContextLambda contextLambda = new ContextLambda(3, continuation, (byte) 0);

                // invokeSuspend runs at once on this thread; given Unit it finds no failure and
                // returns Unit, so invoke never suspends.
                contextLambda.invokeSuspend(unit);
                return unit;
            case 1:
                Context context2 = (Context) obj;
                ((Boolean) obj2).getClass();
                Continuation continuation2 = (Continuation) obj3;
                ContextLambda contextLambda2 = new ContextLambda(3, continuation2, (byte) 1);

                contextLambda2.invokeSuspend(unit);
                return unit;
            // Kinds 2, 3 and 9 take a String as second argument; a null String passes the cast
            // without any check.
            case 2:
                Context context3 = (Context) obj;
                String str = (String) obj2;
                Continuation continuation3 = (Continuation) obj3;
                ContextLambda contextLambda3 = new ContextLambda(3, continuation3, (byte) 2);

                contextLambda3.invokeSuspend(unit);
                return unit;
            case 3:
                Context context4 = (Context) obj;
                String str2 = (String) obj2;
                Continuation continuation4 = (Continuation) obj3;
                ContextLambda contextLambda4 = new ContextLambda(3, continuation4, (byte) 3);

                contextLambda4.invokeSuspend(unit);
                return unit;
            case 4:
                Context context5 = (Context) obj;
                ((Boolean) obj2).getClass();
                Continuation continuation5 = (Continuation) obj3;
                ContextLambda contextLambda5 = new ContextLambda(3, continuation5, (byte) 4);

                contextLambda5.invokeSuspend(unit);
                return unit;
            case 5:
                Context context6 = (Context) obj;
                ((Boolean) obj2).getClass();
                Continuation continuation6 = (Continuation) obj3;
                ContextLambda contextLambda6 = new ContextLambda(3, continuation6, (byte) 5);

                contextLambda6.invokeSuspend(unit);
                return unit;
            // Kind 6 ignores its first argument entirely and only null-checks the Offset through
            // getClass.
            case 6:
                ((Offset) obj2).getClass();
                Continuation continuation7 = (Continuation) obj3;
                ContextLambda contextLambda7 = new ContextLambda(3, continuation7, (byte) 6);
                contextLambda7.invokeSuspend(unit);
                return unit;
            // Kind 7 unboxes the Number with floatValue, which throws NullPointerException on
            // null; the float itself is discarded.
            case 7:
                ((Number) obj2).floatValue();
                Continuation continuation8 = (Continuation) obj3;
                ContextLambda contextLambda8 = new ContextLambda(3, continuation8, (byte) 7);

                contextLambda8.invokeSuspend(unit);
                return unit;
            case 8:
                Context context7 = (Context) obj;
                ((Boolean) obj2).getClass();
                Continuation continuation9 = (Continuation) obj3;
                ContextLambda contextLambda9 = new ContextLambda(3, continuation9, (byte) 8);

                contextLambda9.invokeSuspend(unit);
                return unit;
            case 9:
                Context context8 = (Context) obj;
                String str3 = (String) obj2;
                Continuation continuation10 = (Continuation) obj3;
                ContextLambda contextLambda10 = new ContextLambda(3, continuation10, (byte) 9);

                contextLambda10.invokeSuspend(unit);
                return unit;
            case 10:
                Context context9 = (Context) obj;
                ((Boolean) obj2).getClass();
                Continuation continuation11 = (Continuation) obj3;
                ContextLambda contextLambda11 = new ContextLambda(3, continuation11, (byte) 10);

                contextLambda11.invokeSuspend(unit);
                return unit;
            // Every other kind, including negative bytes, lands here and produces kind 11; for
            // example kind 20 builds an instance of kind 11, which behaves the same.
            default:
                ((Offset) obj2).getClass();
                Continuation continuation12 = (Continuation) obj3;
                ContextLambda contextLambda12 = new ContextLambda(3, continuation12, (byte) 11);
                contextLambda12.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                // throwOnFailure rethrows the exception held by a failed Result and does nothing
                // for a plain value such as Unit.
                ResultKt.throwOnFailure(obj);
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                return unit;
            case 2:
                ResultKt.throwOnFailure(obj);
                return unit;
            case 3:
                ResultKt.throwOnFailure(obj);
                return unit;
            case 4:
                ResultKt.throwOnFailure(obj);
                return unit;
            case 5:
                ResultKt.throwOnFailure(obj);
                return unit;
            case 6:
                ResultKt.throwOnFailure(obj);
                return unit;
            case 7:
                ResultKt.throwOnFailure(obj);
                return unit;
            case 8:
                ResultKt.throwOnFailure(obj);
                return unit;
            case 9:
                ResultKt.throwOnFailure(obj);
                return unit;
            case 10:
                ResultKt.throwOnFailure(obj);
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                return unit;
        }
    }
}
