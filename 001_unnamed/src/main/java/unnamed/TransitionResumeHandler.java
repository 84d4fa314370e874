/*
 * Transform that ignores its input and launches a description continuation for the fragment
 * through launchWhen with the RESUMED lifecycle state. It returns Unit.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import com.lorsaza.gphone.acc.setup.AppSetupShowDescFrg;
import kotlin.Unit;

public final class TransitionResumeHandler implements Transform {

    public final AppSetupShowDescFrg fragment;

    public TransitionResumeHandler(AppSetupShowDescFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object obj) {
        AppSetupShowDescFrg.ShowDescriptionChecker showDescriptionChecker = AppSetupShowDescFrg.checker;
        AppSetupShowDescFrg fragment = this.fragment;
        LifecycleOwnerLaunchKt.launchWhen(fragment, Lifecycle.State.RESUMED, new ShowDescContinuation(fragment, null));
        return Unit.INSTANCE;
    }
}
