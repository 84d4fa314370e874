/*
 * Runs a composable dialog body for the compose runtime. It is invoked with a ComposerState and a
 * changed-flags integer, and it either shows a dialog built from the lambda that
 * BytesUtil.getLambda returns for index, or closes the restart group instead. Every case of the
 * switch on type, including default for values other than 0, 1 and 2, performs these same steps.
 * The result is always KotlinUnit.INSTANCE.
 */
package unnamed;

public final class ShowDialogLambda implements BinaryFunction {
    public final byte type;
    public final int index;

    public ShowDialogLambda(int i, byte b) {
        this.type = b;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.type;
        int i = this.index;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        switch (b) {
            case 0:
                ComposerState composer = (ComposerState) obj;
                int changed = (Integer) obj2;
                // shouldExecute receives the low bit of changed and whether its low two bits
                // differ from 2. For example, changed = 2 gives (0, false), and changed = 3 gives
                // (1, true).
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Dialog2.show(BytesUtil.getLambda(i, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // On this path only endRestartGroup runs and no dialog is shown.
                    composer.endRestartGroup();
                }
                return kotlinUnit;
            case 1:
                ComposerState composer2 = (ComposerState) obj;
                int changed2 = (Integer) obj2;
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    Dialog2.show(BytesUtil.getLambda(i, composer2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.endRestartGroup();
                }
                return kotlinUnit;
            case 2:
                ComposerState composer3 = (ComposerState) obj;
                int changed3 = (Integer) obj2;
                if (composer3.shouldExecute(changed3 & 1, (changed3 & 3) != 2)) {
                    Dialog2.show(BytesUtil.getLambda(i, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.endRestartGroup();
                }
                return kotlinUnit;
            default:
                ComposerState composer4 = (ComposerState) obj;
                int changed4 = (Integer) obj2;
                if (composer4.shouldExecute(changed4 & 1, (changed4 & 3) != 2)) {
                    Dialog2.show(BytesUtil.getLambda(i, composer4), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.endRestartGroup();
                }
                return kotlinUnit;
        }
    }
}
