/*
 * A lambda whose branch is picked by kind. Cases 0 to 3 take a Composer and an Integer of change
 * flags, run their body only when shouldExecute allows it, and otherwise skip to the group end.
 * Any other kind forwards a Context and a Boolean to the function held in state. Every branch
 * returns Unit. Objects cached across calls live in the composer's remembered slot.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ContentLambda7 implements BinaryFunction {
    public final byte kind;
    public final ResultCallback5 state;

    public ContentLambda7(ResultCallback5 resultCallback5, byte b) {
        this.kind = b;
        this.state = resultCallback5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit kotlinUnit = Unit.INSTANCE;
        byte b = this.kind;
        ResultCallback5 resultCallback5 = this.state;
        switch (b) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                // The first argument is bit 0 of the flags, and the second is whether the low two
                // bits differ from 2. For example, flags 2 give 0 and false, while flags 3 give 1
                // and true.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    Object remembered = composer.rememberedValue();
                    // The LayoutConfig is created only when the slot is EMPTY, so later calls
                    // reuse the same semantics block.
                    if (remembered == ComposerConstants.EMPTY) {
                        remembered = new LayoutConfig((byte) 11);
                        composer.updateRememberedValue(remembered);
                    }
                    SemanticsBlock semanticsBlock = (SemanticsBlock) remembered;
                    UiModifier modifier = SemanticsModifiers.semantics(NoOpModifier.INSTANCE, false, semanticsBlock);
                    // Renders the BinaryFunction held in state, using a semantics modifier applied
                    // to the no-op base modifier.
                    DefaultColorSpec.render(0, (BinaryFunction) resultCallback5.getValue(), composer, modifier);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlinUnit;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    boolean changedInstance = composer2.changedInstance(resultCallback5);
                    Object rememberedValue = composer2.rememberedValue();
                    // The supplier is rebuilt whenever the state instance changes, so the cached
                    // Function0 never keeps a previous state.
                    if (changedInstance || rememberedValue == ComposerConstants.EMPTY) {
                        rememberedValue = new TypedSupplier(resultCallback5, (byte) 3);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    SdkChecks.check(1572864, ChainSolver.DEFAULT, (Function0) rememberedValue, composer2, null, null, null, false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlinUnit;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The text is shown only when the state's Boolean is false. The true branch
                    // opens and closes an empty replace group under a different key, so each
                    // branch keeps its own group.
                    if (!((Boolean) resultCallback5.getValue()).booleanValue()) {
                        composer3.startReplaceGroup(-157001232);
                        TextComposables.text(BytesUtil.stringResource(2131886199, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer3, 0, 0, 262142);
                        composer3.endReplaceGroup(false);
                    } else {
                        composer3.startReplaceGroup(-156887834);
                        composer3.endReplaceGroup(false);
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return kotlinUnit;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    boolean changedInstance2 = composer4.changedInstance(resultCallback5);
                    Object rememberedValue2 = composer4.rememberedValue();
                    // Follows the same cache rule as case 1, but builds the supplier with kind 10.
                    if (changedInstance2 || rememberedValue2 == ComposerConstants.EMPTY) {
                        rememberedValue2 = new TypedSupplier(resultCallback5, (byte) 10);
                        composer4.updateRememberedValue(rememberedValue2);
                    }
                    ColorUtils3.render((Function0) rememberedValue2, null, false, null, null, null, BillingResults.DEFAULT, composer4, 805306368, 510);
                } else {
                    composer4.skipToGroupEnd();
                }
                return kotlinUnit;
            default:
                ((BinaryFunction) resultCallback5.getValue()).invoke((Context) obj, (Boolean) obj2);
                return kotlinUnit;
        }
    }
}
