/*
 * Composable lambda that draws a ToggleControl for the selected flag. When the packed color value
 * holds a size, the control sits inside a layout node sized from that value; otherwise it goes
 * directly on the given modifier. Both branches remember a ChannelCallback built on action and
 * rebuild it only when action changes or nothing is stored. Each branch opens a replace group and
 * closes it before returning.
 */
package unnamed;

public final class ImageBadgeContent implements BinaryFunction {
    public final long color;
    public final boolean selected;
    public final Composable modifier;
    public final Channel2 action;

    public ImageBadgeContent(long j, boolean z, Composable composable, Channel2 channel2) {
        this.color = j;
        this.selected = z;
        this.modifier = composable;
        this.action = channel2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Bit 0 of the flags, and whether the low two bits differ from 2, decide whether to run;
        // for example, flags 2 passes 0 and false. When the body is skipped, skipToGroupEnd keeps
        // the composer's groups aligned.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            long jColorLight = this.color;
            boolean z = this.selected;
            Composable composable = this.modifier;
            Channel2 channel2 = this.action;
            CleanerSettings cleanerSettings = CompositionConstants.EMPTY;
            // 9205357640488583168L packs two NaN floats: no size given
            if (jColorLight != 9205357640488583168L) {
                composer.startReplaceGroup(3458246);
                // The selected state picks the SELECTED arrangement, and width and height are both
                // unpacked from the same long.
                LayoutArrangement arrangement = z ? Arrangements.SELECTED : Arrangements.DEFAULT;
                Composable sizedModifier = SizeModifiers.sizeIn(composable, DpSizeUtils.width(jColorLight), DpSizeUtils.height(jColorLight), 0.0F, 0.0F, 12);
                LayoutPolicy measurePolicy = LayoutPolicies.measurePolicy(arrangement, ContentFlag.DefaultAlignment, composer, 0);
                int iHashCode = Long.hashCode(composer.compoundKeyHash);
                PerformanceState performanceStateAttachAppContext = composer.currentLocalMap();
                Composable composableConfigChanges = ModifierSupport.configChanges(composer, sizedModifier);
                Logger4.INSTANCE.getClass();
                // Node setup follows a fixed order: start a reusable node, create it on first
                // insertion or reuse it otherwise, then set policy, locals, key hash and modifier
                // before any content is emitted.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(Direction.FACTORY);
                } else {
                    composer.useNode();
                }
                ComposerOps.set(NodeSetters.SET_POLICY, composer, measurePolicy);
                ComposerOps.set(NodeSetters.SET_LOCALS, composer, performanceStateAttachAppContext);
                ComposerOps.set(NodeSetters.SET_KEY_HASH, composer, Integer.valueOf(iHashCode));
                ComposerOps.updateKeyHash(composer);
                ComposerOps.set(NodeSetters.SET_MODIFIER, composer, composableConfigChanges);
                boolean changed = composer.changed(channel2);
                Object remembered = composer.rememberedValue();
                // The EMPTY sentinel means nothing has been remembered yet. The callback is
                // therefore built on first composition and again whenever action changes.
                if (changed || remembered == cleanerSettings) {
                    remembered = new ChannelCallback(channel2, (byte) 0);
                    composer.updateRememberedValue(remembered);
                }
                // Inside the node the control gets NoOpModifier, because sizing already went onto
                // the node's modifier. The first end(true) closes the node and the second closes
                // the replace group.
                ToggleControl.render(6, (Function0) remembered, composer, NoOpModifier.INSTANCE, z);
                composer.end(true);
                composer.end(false);
            } else {
                // Without a size, no wrapping node is emitted and the caller's modifier goes
                // straight to the control. The callback here uses variant byte 1 instead of 0.
                composer.startReplaceGroup(4389176);
                boolean changed2 = composer.changed(channel2);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == cleanerSettings) {
                    remembered2 = new ChannelCallback(channel2, (byte) 1);
                    composer.updateRememberedValue(remembered2);
                }
                ToggleControl.render(0, (Function0) remembered2, composer, composable, z);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }
}
