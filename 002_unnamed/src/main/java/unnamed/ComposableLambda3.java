/*
 * Composable lambda with two modes over one WrapperHolder. Mode 0 wraps a mode-1 instance in a
 * keyed composable lambda and places it in a Box, and mode 1 draws the holder's glance content.
 * Both pass bit 0 of changed, and whether the low two bits differ from 2, to shouldExecute and
 * skip to the group end when it refuses.
 */
package unnamed;

public final class ComposableLambda3 implements BinaryFunction {
    public final byte mode;
    public final WrapperHolder content;

    public ComposableLambda3(WrapperHolder content) {
        mode = 1;
        this.content = content;
    }

    public ComposableLambda3(WidgetKey key, WrapperHolder content) {
        mode = 0;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        byte mode = this.mode;
        Object unit = KotlinUnit.INSTANCE;
        WrapperHolder content = this.content;
        Composer composer = (Composer) arg0;
        // The flags arrive boxed as the second argument and are unboxed by this cast.
        int changed = (int) arg1;
        switch (mode) {
            case 0 -> {
                boolean execute = composer.shouldExecute(changed & 0x1, (changed & 3) != 2);
                if (execute) {
                    ComposableLambda3 inner = new ComposableLambda3(content);
                    // The fixed key 381727255 identifies this lambda's group, and the inner mode-1
                    // lambda shares the same content holder.
                    ComposableLambda2 lambda = ComposableLambdas.composableLambda(381727255, inner, composer);
                    ContainerLayouts.Box(false, lambda, composer, 0x30);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default -> {
                boolean execute = composer.shouldExecute(changed & 0x1, (changed & 3) != 2);
                if (execute) {
                    content.drawGlanceContent(null, composer, 0x40);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
