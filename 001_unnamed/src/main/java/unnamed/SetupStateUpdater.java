/*
 * Callback with two modes chosen by the constructor. Kind 1 unlocks a mutex when invoked. Kind 0
 * applies a permission state to a setup step: it updates the summary and description text and the
 * listener's button text, or reports the step as completed. The invoke argument is ignored in kind
 * 1 and cast to PermissionState in kind 0.
 */
package unnamed;

import android.widget.TextView;

import com.lorsaza.gphone.acc.setup.PermissionSetupStep;
import com.lorsaza.gphone.acc.setup.BaseSetupStepFragment.SetupStepListener;
import kotlin.Unit;
import kotlinx.coroutines.sync.Mutex;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function1;

public final class SetupStateUpdater implements Function1 {
    public final int kind;
    public final Object target;

    public SetupStateUpdater(PermissionSetupStep target) {
        this.kind = 0;
        this.target = target;
    }

    public SetupStateUpdater(Mutex mutex, Object waiter) {
        this.kind = 1;
        // Only the mutex is kept from this constructor.
        this.target = mutex;
    }

    @Override
    public final Object invoke(Object throwable) {
        switch (this.kind) {
            case 1: {
                Mutex mutex = (Mutex) this.target;
                // Unlocks with a null owner, so no owner match is required.
                mutex.unlock(null);
                return Unit.INSTANCE;
            }
            default: {
                PermissionSetupStep step = (PermissionSetupStep) this.target;
                ViewRef descriptionProperty = step.descriptionDelegate;
                ViewRef summaryProperty = step.summaryDelegate;

                PermissionSetupStep.PermissionState code = (PermissionSetupStep.PermissionState) throwable;
                // case numbers come from the compiler's enum switch table
                int caseIndex = code == null
                        ? -1
                        : PermissionSetupStep.WhenMappings
                                .$SwitchMap$com$lorsaza$gphone$acc$setup$PermissionSetupStep$PermissionState[code.ordinal()];
                // A null state maps to -1 and falls to default, changing nothing. Cases 1 to 3
                // come from the switch map, not directly from the ordinal.
                switch (caseIndex) {
                    case 1: {
                        KProperty[] properties = PermissionSetupStep.delegatedProperties;
                        // Index 0 of the delegated properties is passed for the summary view and
                        // index 1 for the description view.
                        TextView summary = (TextView) summaryProperty.getView(step, properties[0]);
                        summary.setText(step.getString(2131886222));
                        TextView description = (TextView) descriptionProperty.getView(step, properties[1]);
                        description.setText(BaseMainActivity.buildSummaryText(step.requireContext()));
                        final String msg = step.getString(2131886208);
                        SetupStepListener listener = step.getListener();
                        // Without a listener, the texts still change but no button text is set.
                        if (listener != null) {
                            listener.setButtonText(msg);
                        }
                        break;
                    }
                    case 2: {
                        KProperty[] properties = PermissionSetupStep.delegatedProperties;
                        TextView summary = (TextView) summaryProperty.getView(step, properties[0]);
                        summary.setText(step.getString(2131886294));
                        // Builds two bullet lines; strings A and B give "• A\n• B".
                        final String msg = "• " + step.getString(2131886791) + "\n" +
                                "• " + step.getString(2131886809);
                        TextView description = (TextView) descriptionProperty.getView(step, properties[1]);
                        description.setText(msg);
                        final String msg_1 = step.getString(2131886291);
                        SetupStepListener listener = step.getListener();
                        if (listener != null) {
                            listener.setButtonText(msg_1);
                        }
                        break;
                    }
                    case 3: {
                        SetupStepListener listener = step.getListener();
                        if (listener != null) {
                            // Case 3 changes no text and only calls onStepCompleted with
                            // PermissionSetupStep.class.
                            listener.onStepCompleted(PermissionSetupStep.class);
                        }
                        break;
                    }
                    default:
                }

                return Unit.INSTANCE;
            }
        }

    }
}
