/*
 * Renders an action button's inner content as a composable lambda that receives a ButtonScope, an
 * OnboardingStep, the Composer and change flags. invoke first records which of the two inputs
 * changed. It then either skips the whole group or picks one of three FocusUtils layouts by the
 * step's ordinal. Each layout is fed the label, style, size, hover style, shape and description
 * captured in the constructor.
 */
package unnamed;

import java.util.List;

public final class ActionButtonContent implements ComposableContent2 {
    public final ButtonShape shape;
    public final long size;
    public final String contentDescription;
    public final String label;
    public final String secondaryLabel;
    public final List items;
    public final FontFamilyRef style;
    public final FontFamilyRef hoverStyle;

    public ActionButtonContent(final String label, final List items, final FontFamilyRef style, final long size, final FontFamilyRef hoverStyle, final ButtonShape shape, final String contentDescription, final String secondaryLabel) {
        this.label = label;
        this.items = items;
        this.style = style;
        this.size = size;
        this.hoverStyle = hoverStyle;
        this.shape = shape;
        this.contentDescription = contentDescription;
        this.secondaryLabel = secondaryLabel;
    }

    @Override
    public Object invoke(Object o, final Object o2, Object o3, final Object o4) {
        final ButtonScope scope = (ButtonScope) o;
        final OnboardingStep onboardingStep = (OnboardingStep) o2;
        final Composer composer = (Composer) o3;
        final int flags = (Integer) o4;
        int dirty;
        // Bits 0x6 of flags carry what the caller knows about the scope argument. When they are
        // zero the composer is asked, and 4 (changed) or 2 (unchanged) is merged with the incoming
        // flags.
        if ((flags & 0x6) == 0x0) {
            if (((flags & 0x8) == 0x0) ? composer.changed(scope) : composer.changedInstance(scope)) {
                dirty = 4;
            } else {
                dirty = 2;
            }
            dirty = dirty | flags;
        } else {
            dirty = flags;
        }
        // The step is compared by ordinal and recorded in bits 0x30, with 32 for changed and 16
        // for unchanged. Bits the caller already set are kept as passed.
        if ((flags & 0x30) == 0x0) {
            if (composer.changedInt(onboardingStep.ordinal())) {
                dirty |= 32;
            } else {
                dirty |= 16;
            }
        }
        // The body is skipped only when the masked bits read exactly 0x92, for example scope
        // unchanged (2) and step unchanged (16) with 0x80 set.
        if (composer.shouldRun(dirty & 0x1, (dirty & 0x93) != 0x92)) {
            switch (onboardingStep.ordinal()) {
                default: {
                    composer.startReplaceGroup(-1271340789);
                    composer.endGroup(false);
                    Assertions.unreachable();
                    return null;
                }
                case 2: {
                    composer.startReplaceGroup(-755328726);
                    FocusUtils.showPlainLabel(this.label, this.style, this.size, null, composer, 0);
                    break;
                }
                case 1: {
                    composer.startReplaceGroup(-756076136);
                    final String label = this.label;
                    String secondary = this.secondaryLabel;
                    // A missing secondary label becomes an empty subtitle rather than null.
                    if (secondary == null) {
                        secondary = "";
                    }
                    // (dirty << 18) & 0x380000 moves the scope's change bits 0xE up by 18, so
                    // dirty bit 4 becomes 0x100000; the step bits are not forwarded.
                    FocusUtils.showLabelWithSubtitle(label, secondary, this.style, this.size, this.hoverStyle, this.shape, scope, this.contentDescription, null, composer, dirty << 18 & 0x380000);
                    break;
                }
                case 0: {
                    composer.startReplaceGroup(-756824445);
                    FocusUtils.showLabelWithItems(this.label, this.items, this.style, this.size, this.hoverStyle, this.shape, scope, this.contentDescription, null, composer, dirty << 18 & 0x380000);
                    break;
                }
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
