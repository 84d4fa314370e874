/*
 * Builds motionSpec once at class load: NoOpModifier is combined with a ByteValue of 2, wrapped by
 * Fetch.create with LayoutConfig 4, then given 0 horizontal and 10 vertical padding through
 * applyPaddingHorizontalVertical.
 */
package unnamed;

public abstract class MotionSpecs {
    public static final Composable motionSpec;

    static {
        ByteValue byteValue = new ByteValue((byte) 1);
        NoOpModifier noOpModifier = NoOpModifier.INSTANCE;
        GlanceWidgetUtils.applyPaddingHorizontalVertical(Fetch.create(NavHost.combine(noOpModifier, byteValue), true, new LayoutConfig((byte) 3)), 10.0f, 0.0f, 2);
        motionSpec = GlanceWidgetUtils.applyPaddingHorizontalVertical(Fetch.create(NavHost.combine(noOpModifier, new ByteValue((byte) 2)), true, new LayoutConfig((byte) 4)), 0.0f, 10.0f, 1);
    }
}
