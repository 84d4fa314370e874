/*
 * Function1 that takes a Transition, reads the static PermissionSetupStep.checker and returns
 * Unit.
 */
package unnamed;

import android.transition.Transition;

import com.lorsaza.gphone.acc.setup.PermissionSetupStep;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransitionEndAction implements Function1 {
    @Override // unnamed.Transform
    public final Object invoke(Object obj) {
        Transition it = (Transition) obj;
        PermissionSetupStep.PermissionChecker permissionChecker = PermissionSetupStep.checker;
        return Unit.INSTANCE;
    }
}
