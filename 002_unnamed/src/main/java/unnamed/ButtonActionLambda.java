/*
 * A no-argument callback that acts on its DialogTags owner, with the action byte given at
 * construction choosing what it does. Action 0 reads the onboarding step and launches a coroutine
 * on the main dispatcher with it. Action 1 updates the onboarding search text and launches a setup
 * coroutine. Any other value just returns the current step number.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ButtonActionLambda implements Function0 {
    public final byte action;
    public final DialogTags owner;

    public ButtonActionLambda(DialogTags dialogTags, byte action) {
        this.action = action;
        this.owner = dialogTags;
    }

    @Override
    public final Object invoke() {
        byte action = this.action;
        Unit kotlinUnit = Unit.INSTANCE;
        DialogTags dialogTags = this.owner;
        switch (action) {
            case 0:
                RegistryBuilder builder = dialogTags.builder;
                if (builder == null) {
                    builder = null;
                }
                // The step is read at invoke time, so the launched task gets the step current when
                // the callback fires, not when it was created.
                int intValue = dialogTags.getOnboardingState().step.getIntValue();
                BuildersKt.launch(
                        ArrayChecks.requireNonNull((DialogTags) builder.keyCreators),
                        CoroutineDispatchers.mainDispatcher, CoroutineStart.DEFAULT,
                        new SuspendTask4(builder, intValue, null, (byte) 5));
                return kotlinUnit;
            case 1:
                String string = dialogTags.getString(R.string.what_is_your_currency);
                AdOnboardingState onboardingState = dialogTags.getOnboardingState();
                ((MutableStateValue) onboardingState.searchText).setValue(string);
                ((MutableStateValue) dialogTags.getOnboardingState().errorText).setValue("");
                BuildersKt.launch(ArrayChecks.requireNonNull(dialogTags), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new FindAppsSetupCoroutine(dialogTags, null, (byte) 12));
                return kotlinUnit;
            default:
                // This branch returns a boxed Integer rather than Unit, so callers must not assume
                // a Unit result.
                return dialogTags.getOnboardingState().step.getIntValue();
        }
    }
}
