/*
 * Holds four untyped values and a flags int. On invoke it casts them to the parameter types of one
 * of eight render calls, chosen by kind. The composer arrives as invoke's first argument; the
 * second argument is not read. Each typed constructor fixes kind and places its values so the
 * casts in invoke match, while the byte constructor leaves both choices to the caller.
 */
package unnamed;

public final class SwitchingInvoker implements SuspendFunction2 {
    public final byte kind;
    public final Object value1;
    public final Object value2;
    public final Object value3;
    public final Object value4;
    public final int flags;

    /**
     * kind 4: invoke calls render on the LambdaValue in value4, passing value2, value3 and the
     * ClickAction in value1.
     */
    public SwitchingInvoker(LambdaValue lambdaValue, Object obj, Object obj2, ClickAction clickAction, int i) {
        this.kind = (byte) 4;
        this.value4 = lambdaValue;
        this.value2 = obj;
        this.value3 = obj2;
        this.value1 = clickAction;
        this.flags = i;
    }

    /**
     * kind 7 has no case of its own and falls to the default branch, which renders LayoutKey with
     * these theme values.
     */
    public SwitchingInvoker(ThemeColors themeColors, ThemeStyle style,
                            ThemeOptions options, LambdaValue lambdaValue, int i) {
        this.kind = (byte) 7;
        ThemeDefaults defaults = ThemeDefaults.INSTANCE;
        this.value1 = themeColors;
        this.value4 = lambdaValue;
        this.value2 = style;
        this.value3 = options;
        this.flags = i;
    }

    /**
     * kind 2: the MutableValue goes to value3 and the bounds to value2, the order in which
     * MovableLayout.render receives them.
     */
    public SwitchingInvoker(MovableContentController movableContentController,
                            MutableValue navigationClickableListener, Bounds2 bounds2
            , LambdaValue lambdaValue, int i) {
        this.kind = (byte) 2;
        this.value1 = movableContentController;
        this.value3 = navigationClickableListener;
        this.value2 = bounds2;
        this.value4 = lambdaValue;
        this.flags = i;
    }

    /**
     * b must match the slot types its case casts to, or invoke throws ClassCastException. Any b
     * outside 0 to 6 takes the default branch.
     */
    public SwitchingInvoker(Object obj, Object obj2, Object obj3, Object obj4,
                            int i, byte b) {
        this.kind = b;
        this.value1 = obj;
        this.value2 = obj2;
        this.value3 = obj3;
        this.value4 = obj4;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object parent) {
        byte b = this.kind;
        VoidResult unit = VoidResult.INSTANCE;
        Object obj2 = this.value1;
        Object obj3 = this.value3;
        int i = this.flags;
        Object obj4 = this.value4;
        switch (b) {
            case 0:
                // Every case except 4 passes Logger3.mixBits(i | 1), which sets bit 0 before
                // mixing.
                ClickableLayout.render((ClickAction) obj2, (Bounds2) this.value2, (ContentParams) obj3, (LambdaValue) obj4, (UiComposer) obj, Logger3.mixBits(i | 1));
                break;
            case 1:
                CallbackLayout.render((Callback3) obj2, (Bounds2) this.value2, (Callback3) obj3, (Callback3) obj4, (UiComposer) obj, Logger3.mixBits(i | 1));
                break;
            case 2:
                MovableLayout.render((MovableContentController) obj2, (MutableValue) obj3, (Bounds2) this.value2, (LambdaValue) obj4, (UiComposer) obj, Logger3.mixBits(i | 1));
                break;
            case 3:
                StateFlowLayout.render((ClickAction) obj2, (Bounds2) this.value2, (MutableStateFlowImpl) obj3, (LambdaValue) obj4, (UiComposer) obj, Logger3.mixBits(i | 1));
                break;
            case 4:
                ((LambdaValue) obj4).render(this.value2, obj3, (ClickAction) obj2, (UiComposer) obj, Logger3.mixBits(i) | 1);
                break;
            case 5:
                ResourceImageView.render((ResourceImageProvider) obj2, (String) this.value2, (Modifier2) obj3, (ImageStyle) obj4, (UiComposer) obj, Logger3.mixBits(i | 1));
                break;
            case 6:
                ChannelFactory.render((Boolean) obj2, (ToggleOptions) this.value2, (LifecycleHost) obj3, (Callback3) obj4, (UiComposer) obj, Logger3.mixBits(i | 1));
                break;
            // Handles kind 7 and every value outside 0 to 6.
            default:
                ThemeDefaults defaults = ThemeDefaults.INSTANCE;
                LayoutKey.render((ThemeColors) obj2, (ThemeStyle) this.value2, (ThemeOptions) obj3, (LambdaValue) obj4, (UiComposer) obj, Logger3.mixBits(i | 1));
                break;
        }
        return unit;
    }
}
