/*
 * Shared modifier building blocks: three spring specs, four alignment keys built once, and helpers
 * that pair a padding, size, spring or alignment element with a given modifier. Every helper
 * except minTouchSize passes its element to modifier.compose and returns that result.
 */
package unnamed;

import androidx.compose.animation.core.SpringSpec;

public abstract class Modifiers {
    public static final ElementKey leadingPadding;
    public static final ElementKey leadingSpacing;
    public static final SpringSpec springBouncy;
    public static final SpringSpec springFast;
    public static final SpringSpec springSlow;
    public static final ElementKey trailingPadding;
    public static final ElementKey trailingSpacing;

    static {
        // The three springs differ only in their first argument, 2, 1 and 3; all of them pass
        // 1.0f.
        springFast = new SpringSpec(2, 1.0f);
        springSlow = new SpringSpec(1, 1.0f);
        springBouncy = new SpringSpec(3, 1.0f);
        VerticalAlignment centerVertically = ConsentState.CenterVertically;
        ScopeUpdate scopeUpdate = new ScopeUpdate(centerVertically, (byte) 2);
        // The vertical keys use kind 1 with a ScopeUpdate tagged 2, and the horizontal keys below
        // use kind 3 with tag 3, matching what the align helpers build for any other alignment.
        leadingPadding = new ElementKey(1, scopeUpdate, centerVertically);
        VerticalAlignment top = ConsentState.Top;
        ScopeUpdate scopeUpdate2 = new ScopeUpdate(top, (byte) 2);
        trailingPadding = new ElementKey(1, scopeUpdate2, top);
        BiasAlignmentValue biasAlignmentValue = ConsentState.Center;
        ScopeUpdate scopeUpdate3 = new ScopeUpdate(biasAlignmentValue, (byte) 3);
        leadingSpacing = new ElementKey(3, scopeUpdate3, biasAlignmentValue);
        BiasAlignmentValue topStart = ConsentState.TopStart;
        ScopeUpdate scopeUpdate4 = new ScopeUpdate(topStart, (byte) 3);
        trailingSpacing = new ElementKey(3, scopeUpdate4, topStart);
    }

    public static Composable alignHorizontal(Composable modifier) {
        BiasAlignmentValue align = ConsentState.Center;
        // align is compared with itself, so this test always holds: leadingSpacing, the key built
        // for Center, is always composed and the later branches are not reached.
        boolean areEqual = align.equals(align);
        if (areEqual) {
            Composable modifier2 = leadingSpacing;
            return modifier.compose(modifier2);
        }
        boolean areEqual2 = align.equals(ConsentState.TopStart);
        if (areEqual2) {
            Composable modifier3 = trailingSpacing;
            return modifier.compose(modifier3);
        }
        ScopeUpdate alignHorizontalKt = new ScopeUpdate(align, (byte) 3);
        return modifier.compose(new ElementKey(3, alignHorizontalKt, align));
    }

    public static Composable alignVertical(Composable modifier) {
        VerticalAlignment align = ConsentState.CenterVertically;
        // Same pattern: CenterVertically equals itself, so leadingPadding is always composed.
        boolean areEqual = AppUtils4.equalsNullable(align, align);
        if (areEqual) {
            Composable modifier2 = leadingPadding;
            return modifier.compose(modifier2);
        }
        boolean areEqual2 = AppUtils4.equalsNullable(align, ConsentState.Top);
        if (areEqual2) {
            Composable modifier3 = trailingPadding;
            return modifier.compose(modifier3);
        }
        ScopeUpdate alignVerticalKt = new ScopeUpdate(align, (byte) 2);
        return modifier.compose(new ElementKey(1, alignVerticalKt, align));
    }

    public static final Composable dampingRatio(Composable modifier, float dampingRatio) {
        SpringSpec spring;
        float f = 1.0f;
        // A ratio of exactly 1.0 reuses the shared springSlow, which has the same first argument
        // 1, instead of allocating; a ratio of 0.5 builds SpringSpec(1, 0.5).
        spring = dampingRatio == f ? springSlow : new SpringSpec(1, dampingRatio);
        return modifier.compose(spring);
    }

    public static final Composable padding(Composable modifier, float padding) {
        // The same value goes to all four sides.
        PaddingModifier paddingModifier = new PaddingModifier(padding, padding, padding, padding, true);
        return modifier.compose(paddingModifier);
    }

    public static final Composable paddingEach(Composable modifier, float start, float top, float end, float bottom) {
        return modifier.compose(new PaddingModifier(start, top, end, bottom, true));
    }

    public static final Composable paddingHorizontal(Composable modifier, float horizontal) {
        // Start and end get the value while top and bottom get 0, through the PaddingModifier
        // constructor that takes an int as its last argument.
        return modifier.compose(new PaddingModifier(horizontal, 0.0f, horizontal, 0.0f, 10));
    }

    public static final Composable paddingVertical(Composable modifier, float vertical) {
        return modifier.compose(new PaddingModifier(0.0f, vertical, 0.0f, vertical, 5));
    }

    // bits 2, 4 and 8 of the mask leave top, end and bottom unspecified
    public static Composable paddingOf(Composable modifier, float f, float f2, float f3, float f4, int i) {
        // For example, mask 6 makes top and end NaN while start and bottom keep their values; mask
        // 0 keeps all four.
        float top = (i & 2) != 0 ? Float.NaN : f2;
        float end = (i & 4) != 0 ? Float.NaN : f3;
        if ((i & 8) != 0) {
            f4 = Float.NaN;
        }
        // Unlike the other padding helpers, this one passes false as the last argument.
        return modifier.compose(new PaddingModifier(f, top, end, f4, false));
    }

    public static final Composable size(Composable modifier, float width, float height) {
        return modifier.compose(new SizeModifier(width, height));
    }

    public static final Composable symmetricPadding(Composable modifier, float horizontal, float vertical) {
        return modifier.compose(new PaddingModifier(horizontal, vertical, horizontal, vertical, true));
    }

    public static Composable minHeight(Composable modifier, float f) {
        return modifier.compose(new PaddingModifier(0.0f, f, 0.0f, Float.NaN, 5));
    }

    public static Composable paddingStartEnd(Composable modifier, float f, float f2, float f3, int i) {
        // Only bit 2 of the mask is read, and bottom is always NaN; mask 2 leaves only start and
        // end set.
        return paddingEach(modifier, f, (i & 2) != 0 ? Float.NaN : f2, f3, Float.NaN);
    }

    public static Composable minTouchSize() {
        // Returns the element alone rather than composing it onto a modifier: start 56, top and
        // bottom 0, end NaN.
        return new PaddingModifier(56.0f, 0.0f, Float.NaN, 0.0f, 10);
    }

    public static Composable width(float f) {
        // Height NaN leaves only the width given, starting from the empty NoOpModifier.
        return size(NoOpModifier.INSTANCE, f, Float.NaN);
    }
}
