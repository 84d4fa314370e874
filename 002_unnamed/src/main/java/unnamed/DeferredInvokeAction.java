/*
 * Stores a text field's settings so the field can be rendered again later. invoke takes the
 * composer from its first argument and passes every stored setting to ResultUtils.renderField,
 * then returns the unit value.
 */
package unnamed;

public final class DeferredInvokeAction implements SuspendFunction {
    public final String tag;
    public final boolean enabled;
    public final String hint;
    public final boolean selectable;
    public final Producer colors;
    public final Bounds2 textStyle;
    public final FontFamilyRef keyboardOptions;
    public final CornerRadii textAlign;
    public final int maxLines;

    public DeferredInvokeAction(String tag, boolean enabled, String hint, boolean selectable, Producer colors, Bounds2 textStyle, FontFamilyRef keyboardOptions, CornerRadii textAlign, int maxLines, int flags) {
        this.tag = tag;
        this.enabled = enabled;
        this.hint = hint;
        this.selectable = selectable;
        this.colors = colors;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.textAlign = textAlign;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposeScope composer = (ComposeScope)p1;
        ((Integer)p2).intValue();
        // The change mask comes from mixBits(1), not from the caller's value, so every call
        // renders with the same mask.
        int changed = EncoderBase.mixBits(1);
        ResultUtils.renderField(this.tag, this.enabled, this.hint, this.selectable, this.colors, this.textStyle, this.keyboardOptions, this.textAlign, this.maxLines, composer, changed);
        return UnitValue.INSTANCE;
    }
}
