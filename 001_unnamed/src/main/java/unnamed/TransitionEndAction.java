package unnamed;

import android.transition.Transition;

import com.lorsaza.gphone.acc.setup.PermissionSetupStep;
import kotlin.Unit;

/**
 * Ignores the transition. Reading the static field initializes PermissionSetupStep if needed, and
 * the method always returns Unit.
 */
public final class TransitionEndAction implements Transform {
    @Override // unnamed.Transform
    public final Object invoke(Object obj) {
        Transition it = (Transition) obj;
        PermissionSetupStep.PermissionChecker permissionChecker = PermissionSetupStep.checker;
        return Unit.INSTANCE;
    }
}
