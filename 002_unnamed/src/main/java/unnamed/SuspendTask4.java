/*
 * One suspend lambda serves six unrelated tasks, chosen by caseId 0 to 4, with every other value
 * taken as case 5. receiver holds the object each task acts on, and slot holds its integer
 * argument. invoke makes a fresh instance bound to the given completion and runs invokeSuspend on
 * it with the unit value. Each branch passes result through y6.讎 before acting. It then finishes
 * synchronously and returns unit, never suspending. The tasks are: reporting package stats, moving
 * a stored position, saving widget sizes, updating a toggle row's UI, and conditionally
 * re-dispatching builder callbacks.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageStats;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.lorsaza.gphone.base.widget.blGrayableLinearLayout;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.Lazy;

public final class SuspendTask4 extends LambdaBase implements BinaryFunction {
    /**
     * caseId must match the runtime type of receiver. Otherwise the casts in create and
     * invokeSuspend throw ClassCastException.
     */
    public final byte caseId;
    public final int slot;
    public final Object receiver;

    public SuspendTask4(int slot, Object receiver, Continuation completion, byte caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.slot = slot;
        this.receiver = receiver;
    }

    /**
     * Sets the same fields as the other constructor; only the argument order differs. Both pass
     * arity 2 to the superclass.
     */
    public SuspendTask4(Object receiver, int slot, Continuation completion, byte caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.receiver = receiver;
        this.slot = slot;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Returns a copy identical except for completion: receiver is cast to the type its case
        // expects and slot is copied. The value argument is ignored.
        switch (caseId) {
            case 0 -> {
                return new SuspendTask4((PackageSizeCalculator) this.receiver, this.slot, completion, (byte) 0);
            }
            case 1 -> {
                return new SuspendTask4((Emitter2) this.receiver, this.slot, completion, (byte) 1);
            }
            case 2 -> {
                return new SuspendTask4(this.slot, (Bundle) this.receiver, completion, (byte) 2);
            }
            case 3 -> {
                return new SuspendTask4((dramerex.c11) this.receiver, this.slot, completion, (byte) 3);
            }
            case 4 -> {
                return new SuspendTask4(this.slot, (BaseTransparentNavActivity) this.receiver, completion, (byte) 4);
            }
            default -> {
                return new SuspendTask4((RegistryBuilder) this.receiver, this.slot, completion, (byte) 5);
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Unit unit = Unit.INSTANCE;
        // scope is cast but otherwise unused, so a wrong scope type fails immediately. Case 3
        // builds its instance directly rather than through create, to the same effect.
        switch (caseId) {
            case 0 -> {
                TaskScope taskScope = (TaskScope) scope;
                ((SuspendTask4) create(taskScope, (Continuation) continuation)).invokeSuspend(unit);
            }
            case 1 -> {
                ReceiverScope receiverScope = (ReceiverScope) scope;
                ((SuspendTask4) create(receiverScope, (Continuation) continuation)).invokeSuspend(unit);
            }
            case 2 -> {
                TaskScope taskScope = (TaskScope) scope;
                ((SuspendTask4) create(taskScope, (Continuation) continuation)).invokeSuspend(unit);
            }
            case 3 -> {
                TaskScope taskScope = (TaskScope) scope;
                Continuation completion = (Continuation) continuation;
                new SuspendTask4((dramerex.c11) this.receiver, this.slot, completion, (byte) 3).invokeSuspend(unit);
            }
            case 4 -> {
                TaskScope taskScope = (TaskScope) scope;
                ((SuspendTask4) create(taskScope, (Continuation) continuation)).invokeSuspend(unit);
            }
            default -> {
                TaskScope taskScope = (TaskScope) scope;
                ((SuspendTask4) create(taskScope, (Continuation) continuation)).invokeSuspend(unit);
            }
        }
        // Always returns unit; the new instance's own result is discarded.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object unit = Unit.INSTANCE;
        switch (caseId) {
            case 0 -> {
                y6.讎(result);
                PackageSizeCalculator calculator = (PackageSizeCalculator) this.receiver;
                // Case 0: notifies the owner with slot, then reports one freshly constructed
                // PackageStats per package name with false. Finally it reports progress with slot
                // passed as both arguments.
                final SlotHolder owner = calculator.owner;
                owner.notifyCode(slot);
                // Unchecked cast, so a non-String element throws ClassCastException inside the
                // loop.
                List<String> pkgList = (List<String>) calculator.packageNames;
                for (final String p : pkgList) {
                    owner.onStatsComputed(new PackageStats(p), false);
                }
                owner.reportProgress(slot, slot);
                return unit;
            }
            case 1 -> {
                y6.讎(result);
                CachedResult3 center = ((Emitter2) receiver).scrollPosition;
                // Case 1 only clears the fetch controller, drops analytics and cancels a
                // Cancellable pending result when the index differs from slot or the offset is
                // nonzero. For example, index 3, offset 0 and slot 3 skip this step.
                if (((IntValueHolder) center.indexState).getIntValue() != slot || ((IntValueHolder) center.offsetState).getIntValue() != 0) {
                    ConfigFetchController fetchController = ((Emitter2) receiver).fetchController;
                    fetchController.clearPending();
                    fetchController.analytics = null;
                    Pending pending = ((Emitter2) receiver).pendingResult();
                    Cancellable cancellable = pending instanceof Cancellable ? (Cancellable) pending : null;
                    if (cancellable != null) {
                        cancellable.cancel();
                    }
                }
                // The position is always set to (slot, 0) and its value cleared, even when it was
                // already there.
                center.update(this.slot, 0);
                center.value = null;
                Direction direction = ((Emitter2) receiver).direction;
                if (direction != null) {
                    direction.dispose();
                }
                return unit;
            }
            case 2 -> {
                y6.讎(result);
                // Case 2: loads the prefs for widget slot, copies the four sizes from the Bundle
                // and saves.
                AppBase app = ServiceLocator.get();
                Context c = SdkChecks.contextOf(app);
                LabelPrefs controller = SdkChecks.loadPrefs(c, this.slot);
                Bundle bundle = (Bundle) this.receiver;
                AppWidgetSizes sizes = new AppWidgetSizes(bundle);
                // newWidth takes the minimum width and newHeight the minimum height; the max
                // fields take the maxima.
                controller.newWidth = sizes.minWidth;
                controller.maxWidth = sizes.maxWidth;
                controller.newHeight = sizes.minHeight;
                controller.maxHeight = sizes.maxHeight;
                controller.saveToPrefs(app);
                return unit;
            }
            case 3 -> {
                y6.讎(result);
                dramerex.c11 c = (dramerex.c11) this.receiver;
                c.a(this.slot);
                c.o();
                return unit;
            }
            case 4 -> {
                BaseTransparentNavActivity activity = (BaseTransparentNavActivity) this.receiver;
                Lazy actionButton = activity.thirdViewLazy;
                Lazy checkBox = activity.secondViewLazy;
                y6.讎(result);
                // Case 4: slots 0 and 1 set the content to View.GONE and stop. Every other slot
                // makes it VISIBLE and updates the toggle.
                if (slot == 1 || slot == 0) {
                    activity.getContentLayout().setVisibility(8);
                    return unit;
                }
                activity.getContentLayout().setVisibility(0);
                // Checked for every slot except 2; for example, slot 2 gives unchecked and slot 3
                // gives checked.
                boolean defNightMode = this.slot != 2;
                blGrayableLinearLayout layout = activity.getContentLayout();
                // Clears configChanges before invalidating, so the redraw happens only when the
                // flag was set.
                if (layout.configChanges) {
                    layout.configChanges = false;
                    layout.invalidate();
                }
                activity.getContentLayout().setEnabled(true);
                ((CheckBox) checkBox.getValue()).setEnabled(true);
                ((CheckBox) checkBox.getValue()).setChecked(defNightMode);
                ((ImageView) actionButton.getValue()).setImageResource(!defNightMode ? 2131230910 : 2131230911);
                ImageView imageView = (ImageView) actionButton.getValue();
                Resources r = activity.getResources();
                boolean isDark = ThemeAttrs.isDarkTheme(activity);
                // Picks one of four colors by checked state and dark theme. SRC_IN replaces the
                // icon's color while keeping its alpha.
                int colorId = !defNightMode ? (isDark ? 2131099838 : 2131099833) : (isDark ? 2131099747 : 2131099742);
                imageView.setColorFilter(r.getColor(colorId, (Resources.Theme) null), PorterDuff.Mode.SRC_IN);
                return unit;
            }
            default -> {
                y6.讎(result);
                RegistryBuilder builder = (RegistryBuilder) this.receiver;
                // Default case: reads the current mode. Only when it equals slot does it dispatch
                // callbacks, store mode + 1 and retry the last request. For example, slot 2 with
                // mode 2 stores 3, and mode 5 does nothing.
                int newMode = ((Number) ((ButtonActionLambda) builder.keyParsers).invoke()).intValue();
                if (slot == newMode) {
                    builder.dispatchCallbacks();
                    ((SwitchLambda3) builder.parametersParsers).invoke(new Integer(newMode + 1));
                    builder.retryLastRequest();
                }

                return unit;
            }
        }
    }
}
