package unnamed;

import androidx.compose.runtime.Composer;

public abstract class ComposeHelpers {
    static {
        DefaultValueProvider provider = new DefaultValueProvider((byte) 3);
        new Codec2(provider, (byte) 1);
    }

    public static final void RunContent(ComposableLambda2 content, Composer composer, int i) {
        composer.startRestartGroup(442516910);
        if (composer.艬(i & 1, (i & 3) != 2)) {
            composer.startReplaceGroup(1766838549);
            composer.蘼(false);
            composer.startReplaceGroup(1767392772);
            content.invoke(composer, Integer.valueOf(6));
            composer.蘼(false);
        } else {
            composer.skipToGroupEnd();
        }
        vn scope = composer.endRestartGroup();
        if (scope != null) {
            // Re-runs this content with the same arguments on recomposition
            scope.updateBlock = new PreviewLambda(content, i, (byte) 6);
        }
    }
}
