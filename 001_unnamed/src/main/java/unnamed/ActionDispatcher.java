/*
 * Function0 that runs one of three actions on its target, chosen by the selector passed to the
 * constructor; the target must be of the type that branch casts it to.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.CoroutineLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionDispatcher implements Function0 {
    public final int $r8$classId;
	
	public final Object target;

    public ActionDispatcher(int i, Object obj) {
        this.$r8$classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return ComponentActivity.ب((ComponentActivity) this.target);
            case 1:
                ((CoroutineLiveData) this.target).籗 = null;
                return Unit.INSTANCE;
            // Any selector other than 0 or 1 lands here, so the target must then be an
            // OnBackPressedDispatcher or the cast throws ClassCastException.
            default:
                ((OnBackPressedDispatcher) this.target).驐();
                return Unit.INSTANCE;
        }
    }
}
