/*
 * Implements a two-argument Kotlin function whose behavior is chosen by the kind byte, and every
 * branch reads or writes the onboarding state owned by a DialogTags instance. Kind 0 is an outer
 * composable body that wraps a kind 1 instance in a keyed composable lambda and invokes it. Kind 1
 * reads search text, loading, error text and visibility from that state and passes them to
 * AdSdkInitializer.initialize, along with a remembered click callback and a theme-derived text
 * style and padding. Any other kind treats its arguments as a step number and a label, stores the
 * step and rewrites the search text.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentLambda8 implements Function2 {
    /**
     * Selects the branch in invoke: 0 and 1 expect a Composer and an Integer of flags, while any
     * other value expects an Integer step and a String label.
     */
    public final byte kind;
    public final DialogTags owner;

    public ContentLambda8(DialogTags tags, byte kind) {
        this.kind = kind;
        this.owner = tags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        byte kind = this.kind;
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        DialogTags state = this.owner;
        switch (kind) {
            case 0:
                Composer composer = (Composer) o1;
                Integer num = (Integer) o2;
                // Bit 0 of the flags is passed on, and the mask-3 test treats a result of 2 as
                // nothing changed. For example, flags 2 give z false and let the composer decide
                // to skip, while flags 0 or 3 set z true.
                int intValue = num.intValue() & 1;
                if ((num.intValue() & 3) != 2) {
                    z = true;
                }
                if (composer.shouldExecute(intValue, z)) {

                    // The fixed key identifies this composable group across recompositions. The
                    // nested lambda is kind 1 and shares the same owner.
                    RecompositionContent lambda8 = ComposableLambdas.composableLambda(-720015258, new ContentLambda8(state, (byte) 1), composer);
                    ComposerRuntime.invokeContent(lambda8, composer, 6);
                } else {
                    // When the body is not executed, the composer skips the rest of this group
                    // instead of running it.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) o1;
                Integer num2 = (Integer) o2;
                int intValue2 = num2.intValue() & 1;
                if ((num2.intValue() & 3) != 2) {
                    z = true;
                }
                if (composer2.shouldExecute(intValue2, z)) {
                    // Each read goes through MutableStateValue.getValue, which resolves the record
                    // that is readable in the current snapshot.
                    String value = (String) ((MutableStateValue) state.getOnboardingState().searchText).getValue();
                    boolean flag = (Boolean) ((MutableStateValue) state.getOnboardingState().loading).getValue();
                    String value3 = (String) ((MutableStateValue) state.getOnboardingState().errorText).getValue();
                    boolean value2 = (Boolean) ((MutableStateValue) state.getOnboardingState().visible).getValue();
                    // The callback is cached in the composer slot. It is rebuilt only when the
                    // owner changed or no value was stored yet, so recompositions with the same
                    // owner reuse one ButtonActionLambda.
                    boolean flag2 = composer2.changed(state);
                    Object result = composer2.rememberedValue();
                    Object empty = ComposerConstants.Empty;
                    if (flag2 || result == empty) {
                        result = new ButtonActionLambda(state, (byte) 0);
                        composer2.updateRememberedValue(result);
                    }
                    Function0 result2 = (Function0) result;
                    // The same key is consumed three times, for the body typography and for the
                    // start and end dimensions.
                    Codec2 resourcesKey = ConstantsHolder3.instance;

                    // The insets are built from the start and end dimensions, with 0 as the third
                    // value and 10 as the mask argument.
                    AdSdkInitializer.initialize(value, flag, value3, value2, result2, null,
                            ((ResourceHolder) composer2.consume(resourcesKey)).typography.body,
                            GlanceWidgetUtils.createInsetsWithMask(((ResourceHolder) composer2.consume(resourcesKey)).dimen.start,
                                    ((ResourceHolder) composer2.consume(resourcesKey)).dimen.end, 0.0F, 10),
                            0, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                Integer num3 = (Integer) o1;
                int intValue3 = num3.intValue();
                String string = (String) o2;
                AdOnboardingState states2 = state.getOnboardingState();
                // The step is written both to the in-memory state and to the repository under the
                // key "step".
                states2.step.setIntValue(intValue3);
                states2.repository.set("step", num3);
                // The builder starts as the label followed by " (#", and formatWithSuffix receives
                // the step and ")" to complete it before it becomes the new search text.
                string = StringUtils.formatWithSuffix(intValue3, ")", new StringBuilder().append(string).append(" (#"));
                ((MutableStateValue) states2.searchText).setValue(string);
                return unit;
        }
    }
}
