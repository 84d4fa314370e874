/*
 * A two-argument composable body that does one of three things, chosen by mode. Mode 1, set by the
 * five-argument constructor, reads a BannerState from the composer and passes every field to
 * BannerRenderer.render. Any mode other than 0 or 1 builds a BannerLayoutConfig, provides its
 * encoded form, and composes a new mode-0 BannerContent with the same fields inside it. Mode 0
 * renders either the navigation host (when compact), a padded text node showing the message, or an
 * empty group when the message is empty. In every mode, a false result from shouldExecute skips
 * the group instead.
 */
package unnamed;

public final class BannerContent implements BinaryFunction {
    public final PaddingValues contentPadding;
    public final boolean compact;
    public final Composable modifier;
    /**
     * Picks the branch in invoke: 0 is the inner content, 1 is the renderer path, and any other
     * value is the wrapping layout path.
     */
    public final byte mode;
    public final ObjectFunction extra;
    public final String message;

    public BannerContent(Composable composable, boolean z, String str, PaddingValues paddingValues, ObjectFunction objectFunction) {
        this.mode = 1;
        this.modifier = composable;
        this.compact = z;
        this.message = str;
        this.contentPadding = paddingValues;
        this.extra = objectFunction;
    }

    /**
     * This constructor takes mode explicitly. The wrapping path below uses it with 0 to build the
     * inner content.
     */
    public BannerContent(boolean z, Composable composable, PaddingValues paddingValues, ObjectFunction objectFunction, String str, byte b) {
        this.mode = b;
        this.compact = z;
        this.modifier = composable;
        this.contentPadding = paddingValues;
        this.extra = objectFunction;
        this.message = str;
        int i = 0x3a3c ^ 29 - 418578432;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object p1, Object p2) {
        KotlinUnit kotlinUnit;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // shouldExecute gets the low bit of changed and whether the two low bits differ
                // from 2. For example, changed = 2 passes 0 and false.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Composable baseModifier = this.modifier;
                    if (this.compact) {
                        // Each branch opens a group with its own key, and even the empty-message
                        // branch opens and closes one. This keeps the group structure for each
                        // outcome separate.
                        composer.startGroup(-788323938);
                        SharedHelpers.renderNavigationHost(baseModifier, null, this.contentPadding, null, null, null, false, null, null, this.extra, composer, 0, 0, 1018);
                        composer.endGroup(false);
                    } else {
                        String str = this.message;
                        // The message is only formatted into text when it is non-empty.
                        if (str.length() > 0) {
                            composer.startGroup(-788087067);
                            // The base modifier is composed with springFast and then padded by 32
                            // on all sides before it is materialized.
                            Composable paddedModifier = GlanceWidgetUtils.applyPaddingAll(baseModifier.compose(Modifiers.springFast), 32.0f);
                            LocalState localState = ComposableSupport.lookupSpec(ConsentState.Center, false);
                            int keyHash = Long.hashCode(composer.compositionId);
                            PerformanceState performanceState = composer.getPerformanceState();
                            Composable materializedModifier = AdSdkInitializer.configChanges(composer, paddedModifier);
                            Logger4.instance.getClass();
                            composer.startReusableNode();
                            // A new node is created only while the composer is inserting.
                            // Otherwise the existing node is reused, and the slot updates below
                            // apply to it.
                            if (composer.inserting) {
                                composer.createNodeWith(Direction.START);
                            } else {
                                composer.useNode();
                            }
                            ComposerOps.updateSlot(MutationPolicies.localStateKey, composer, localState);
                            ComposerOps.updateSlot(MutationPolicies.performanceKey, composer, performanceState);
                            Integer boxedKeyHash = Integer.valueOf(keyHash);
                            ComposerOps.updateSlot(MutationPolicies.idKey, composer, boxedKeyHash);
                            ComposerOps.finishUpdate(composer);
                            ComposerOps.updateSlot(MutationPolicies.positionKey, composer, materializedModifier);
                            // Formats a string resource with the message as its only argument,
                            // then draws it in the body style and primary palette color.
                            String text = BytesUtil.stringResource(2131886259, new Object[]{str}, composer);
                            Codec2 codec2 = BoxLayout.contentColor;
                            AppInfoSet appInfoSet = ((ColorStateHolder) composer.consume(codec2)).palette.primary;
                            Dialog2.Text(text, null, ((ColorStateHolder) composer.consume(codec2)).typography.bodyStyle, 0L, null, 0L, null, 0L, 0, false, 0, 0, appInfoSet, composer, 0, 0, 131066);
                            // The two endGroup calls balance startReusableNode and the startGroup
                            // above, so removing or reordering either would unbalance the
                            // composer.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-787600801);
                            composer.endGroup(false);
                        }
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                kotlinUnit = KotlinUnit.INSTANCE;
                break;
            case 1:
                Composer composer5 = (Composer) p1;
                int changed5 = (Integer) p2;
                if (composer5.shouldExecute(changed5 & 1, (changed5 & 3) != 2)) {
                    // The state comes from the composer rather than a field, so this path depends
                    // on whatever is provided for ProtoCodecRegistry.CODEC.
                    BannerState state = (BannerState) composer5.consume(ProtoCodecRegistry.CODEC);
                    BannerRenderer.render(this.modifier, this.compact, this.message, this.contentPadding, state, this.extra, composer5, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                kotlinUnit = KotlinUnit.INSTANCE;
                break;
            default:
                Composer composer6 = (Composer) p1;
                int changed6 = (Integer) p2;
                if (composer6.shouldExecute(changed6 & 1, (changed6 & 3) != 2)) {
                    // Fixed padding of 16 on the start, top and end sides and 8 on the bottom for
                    // the layout config.
                    final PaddingValues paddingValues = new PaddingValues(16.0f, 16.0f, 16.0f, 8.0f);
                    long j = ((ColorStateHolder) composer6.consume(BoxLayout.contentColor)).typography.colorValue;
                    Codec2 layoutCodec = BannerLayout.codec;
                    // The secondaryFeed style from the session snapshot is copied with only its
                    // font weight changed to SemiBold.
                    BannerLayoutConfig layoutConfig = BannerLayout.create(paddingValues, j, AppInfoSet.copy(((SessionSnapshot) composer6.consume(layoutCodec)).secondaryFeed, 0L, 0L, FontWeight.SemiBold, null, 0L, 0L, null, 16777211), composer6, 15356);
                    final boolean z = this.compact;
                    final Composable innerModifier = this.modifier;
                    final ObjectFunction objectFunction = this.extra;
                    final String str2 = this.message;
                    // The encoded config is provided around a composable lambda wrapping a mode-0
                    // copy of this object, so the inner content can read it.
                    SharedHelpers.provideValue(layoutCodec.encode(layoutConfig), ComposableLambdas.composableLambda(-2100006109, new BannerContent(z, innerModifier, this.contentPadding, objectFunction, str2, (byte) 0), composer6), composer6, 56);
                } else {
                    composer6.skipToGroupEnd();
                }
                kotlinUnit = KotlinUnit.INSTANCE;
                break;
        }
        return kotlinUnit;
    }
}
