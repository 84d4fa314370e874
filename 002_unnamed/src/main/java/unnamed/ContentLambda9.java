/*
 * Holds the arguments of one render call and replays them: invoke casts its first argument to an
 * ActionEvent and passes it, with every stored field and ThemeAttrs.updateChangedFlags(1), to
 * AdSdkInitializer.render, then returns Unit.INSTANCE.
 */
package unnamed;

public final class ContentLambda9 implements Function2 {
    public final String title;
    public final boolean enabled;
    public final String description;
    public final boolean dismissable;
    public final ActionCallback config;
    public final Config style;
    public final Key layout;
    public final UiModifier modifier;
    public final short position;

    public ContentLambda9(String str, boolean z, String str2, boolean z2, ActionCallback onAction, Config styleConfig, Key layoutKey, UiModifier uiModifier, int i, int i2) {
        this.title = str;
        this.enabled = z;
        this.description = str2;
        this.dismissable = z2;
        this.config = onAction;
        this.style = styleConfig;
        this.layout = layoutKey;
        this.modifier = uiModifier;
        // The narrowing cast wraps ints outside -32768..32767, e.g. 40000 becomes 40000 - 65536 =
        // -25536.
        this.position = (short) i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ActionEvent g = (ActionEvent) obj;
        // The second invoke argument and the constructor's last int are not passed on to render.
        AdSdkInitializer.render(this.title, this.enabled, this.description, this.dismissable, this.config, this.style, this.layout, this.modifier, this.position, g, ThemeAttrs.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
