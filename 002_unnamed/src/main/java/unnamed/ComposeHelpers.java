/*
 * Helpers for Compose content that run a composable lambda inside a restartable group. The group
 * registers itself for recomposition so the lambda can be re-run later.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;

public abstract class ComposeHelpers {
    static {
        DefaultValueProvider provider = new DefaultValueProvider((byte) 3);
        new Codec2(provider, (byte) 1);
    }

    public static final void RunContent(ComposableLambda2 content, Composer composer, int i) {
        composer.startRestartGroup(442516910);
        // Runs the body unless the low two bits of i equal 2 and shouldExecute then declines. When
        // it does not run, skipToGroupEnd keeps the group structure intact.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.startReplaceGroup(1766838549);
            composer.endReplaceGroup();
            composer.startReplaceGroup(1767392772);
            // The lambda is always called with 6 as its flags, whatever the caller passed in i.
            content.invoke(composer, Integer.valueOf(6));
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Re-runs this content with the same arguments on recomposition
            scope.updateScope(new PreviewLambda(content, i, (byte) 6));
        }
    }
}
