/*
 * Packs three composable callbacks into one two-argument function, chosen by opcode, which each
 * constructor fixes. Opcode 0 runs ComposeEffects.runEffect with the action, content and flag.
 * Opcode 1 forwards to DispatchActionProvider.dispatchContent. Opcode 2, handled by the default
 * branch, remembers a colour int, remembers and launches a NavigationBarColorAction for the
 * current view, then draws the content in a box. invoke expects a Composer first and an Integer
 * changed-mask second.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;

public final class ComposeLambdaWrapper2 implements BinaryFunction {
    public final boolean flag;
    public final byte opcode;
    public final Object firstArg;
    public final Object secondArg;

    public ComposeLambdaWrapper2(int opcode, Function0 action, Composable content, boolean flag) {
        // opcode is always 0 here; the int parameter is not read.
        this.opcode = 0;
        this.flag = flag;
        this.firstArg = action;
        this.secondArg = content;
    }

    public ComposeLambdaWrapper2(ColorStateSpec colorStateSpec, boolean isVertical, ComposableLambda2 content) {
        opcode = 2;
        this.firstArg = colorStateSpec;
        this.flag = isVertical;
        this.secondArg = content;
    }

    public ComposeLambdaWrapper2(ChainableFunction dispatcher, int animate, ComposableLambda2 content, int key) {
        opcode = 1;
        this.firstArg = dispatcher;
        // Any nonzero animate counts as true; key is not stored.
        this.flag = animate != 0;
        this.secondArg = content;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        switch (opcode) {
            default:
                final Composer composer = (Composer) o;

                final int intValue = (int) o2;
                // Bit 0 of the mask, and whether its low two bits differ from 2, decide
                // composition; when skipped, the group ends and nothing below runs.
                if (!composer.shouldCompose((intValue & 0x1), (intValue & 0x3) != 0x2)) {
                    composer.skipToGroupEnd();
                    return KotlinUnit.INSTANCE;
                }
                final View view = (View) composer.consume(LocalKeys.viewKey);
                // In edit mode an empty group with a different key is still started and ended, so
                // both branches emit a group.
                if (!view.isInEditMode()) {
                    composer.startGroup(124530078);
                    final Context context = (Context) composer.consume(LocalKeys.contextKey);
                    final Configuration configuration = (Configuration) composer.consume(LocalKeys.configurationKey);
                    // The colour is recomputed only when the colour value, flag or configuration
                    // changed, or nothing is remembered yet.
                    boolean invalid = composer.changed(((ColorStateSpec) this.firstArg).colorValue) | composer.changed(this.flag) | composer.changed(configuration);
                    Object rememberedValue = composer.rememberedValue();
                    if (invalid || rememberedValue == ComposerConstants.EMPTY) {
                        final boolean darkTheme = DarkThemeCheck.isDarkTheme(context);
                        // The first matching branch wins; on SDK above 34 in light theme, the
                        // colour scaled to 0.8 alpha is used whatever the flag.
                        if (Build.VERSION.SDK_INT > 34 && !darkTheme) {
                            rememberedValue = CompatUtils2.getColorSpaceIdOf(ColorUtils.scaleAlpha(0.8f, ((ColorStateSpec) this.firstArg).colorValue));
                        } else if (ApiLevelChecker.isLegacyApi() && darkTheme) {
                            rememberedValue = 0;
                        } else if (ApiLevelChecker.isModernApi() && !this.flag) {
                            rememberedValue = -2130706433;
                        } else {
                            rememberedValue = 1612389147;
                        }
                        composer.updateRememberedValue(rememberedValue);
                    }
                    final int intValue2 = (int) rememberedValue;
                    // The action is rebuilt when the view instance, colour or flag changes, so the
                    // launched action always sees current values.
                    invalid = (composer.changedInstance(view) | composer.changed(intValue2) | composer.changed(this.flag));
                    rememberedValue = composer.rememberedValue();
                    if (invalid || rememberedValue == ComposerConstants.EMPTY) {
                        rememberedValue = new NavigationBarColorAction(view, intValue2, this.flag);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    CoroutineLauncher.launch((Function0) rememberedValue, composer);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(125069199);
                    composer.endGroup(false);
                }
                BoxLayout.drawBox((ColorStateSpec) this.firstArg, null, SharedDefaults.DEFAULT, (ComposableLambda2) this.secondArg, composer, 0x0);
                return KotlinUnit.INSTANCE;
            case 1:
                // flag goes back to the 0/1 int form that dispatchContent takes.
                DispatchActionProvider.dispatchContent((ChainableFunction) this.firstArg, this.flag ? 1 : 0, (ComposableLambda2) this.secondArg, (Composer) o, ChangedFlags.update(3073));
                return KotlinUnit.INSTANCE;
            case 0:
                final Composer composer2 = (Composer) o;
                ComposeEffects.runEffect(ChangedFlags.update(7), (Function0) this.firstArg, composer2, (Composable) this.secondArg, this.flag);
                return KotlinUnit.INSTANCE;
        }
    }
}
