/*
 * Base class for the steps of an app setup flow. Subclasses supply a key and an id, and everything
 * else has a default. By default a step has no icon or subtitle, uses the app name as its title
 * and has an action that succeeds at once. It shows only while the app use count is at most 1, is
 * never skippable, and reads its description flag from stored config.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function1;
import androidx.activity.result.ActivityResultLauncher;

public abstract class SetupStep {
    public abstract String getKey();

    public abstract int getStepId();

    public Integer getIconRes() {
        return null;
    }

    public int getTitleRes() {
        return R.string.app_name;
    }

    public String getSubtitle(Context context) {
        return null;
    }

    public void runAction(FragmentActivity activity, WorkTaskInvoker onSuccess) {
        onSuccess.invoke();
    }

    /**
     * Must run between composer.start and composer.end. Two remembered values are reused across
     * calls. The first wraps onSuccess and is rebuilt when the flag bits in i mark it changed, or
     * composer.changed reports a change, or nothing is stored yet. The second is the SetupAction,
     * rebuilt when the activity or the launcher instance changes.
     */
    public ActionCallback rememberStep(FragmentActivity activity, ActionCallback onSuccess, UiComposer composer, int i) {
        composer.start(-458089660);
        StepState stepState = new StepState((byte) 1);

        boolean changed = (i & 112 ^ 48) > 32 && composer.changed(onSuccess) || (i & 48) == 32;
        Object rememberedValue = composer.rememberedValue();
        Object nextHandlerFactory = ComposerConstants.EMPTY;

        if (changed || rememberedValue == nextHandlerFactory) {
            rememberedValue = new ThunkWrapper(onSuccess, (byte) 1);
            composer.updateValue(rememberedValue);
        }
        ActivityResultLauncher runAction = ColorUtils3.createLauncher(stepState, (Function1) rememberedValue, composer, 0);

        boolean changed2 = composer.changedInstance(activity) | composer.changedInstance(runAction);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == nextHandlerFactory) {
            rememberedValue2 = new SetupAction(activity, runAction, (byte) 1);
            composer.updateValue(rememberedValue2);
        }
        ActionCallback callback = (ActionCallback) rememberedValue2;
        composer.end(false);
        return callback;
    }

    public boolean shouldShow() {
        // Example: a use count of 1 shows the step and 2 hides it.
        return CleanerSettings.getAppUseCount() <= 1;
    }

    public boolean isSkippable() {
        return false;
    }

    public boolean shouldShowDescription(Context context) {
        return ConfigStore.instance.section("AppSetupShowDescFrg").getBoolean("d", false);
    }
}
