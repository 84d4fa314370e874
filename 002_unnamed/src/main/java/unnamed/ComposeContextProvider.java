/*
 * Supplies Android Context objects from two places. provideContext is a restartable composable
 * that, only in Compose inspection mode, copies the composition's LocalContext into the static
 * AndroidContextProvider.త. getTestContext returns the instrumentation's own Context for
 * instrumented tests.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import android.app.Instrumentation;
import android.content.Context;

import androidx.test.platform.app.InstrumentationRegistry;

import org.jetbrains.compose.resources.AndroidContextProvider;

public abstract class ComposeContextProvider {
    public static final void provideContext(int i, Composer composer) {
        composer.startRestartGroup(1587247798);
        // The body runs when i is nonzero or the composer cannot skip. Otherwise the group is
        // skipped and the stored context stays as it was.
        if (composer.shouldExecute(i != 0, i & 1)) {
            if ((Boolean) composer.consume(androidx.compose.ui.platform.InspectionModeKt.getLocalInspectionMode())) {
                composer.startReplaceGroup(-1890697985);
                Context context = AndroidContextProvider.త;
                AndroidContextProvider.త = (Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
            } else {
                composer.startReplaceGroup(-1891744948);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means the group can restart, and the dispatcher passed to updateScope
        // carries the same i.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ComposeLambdaDispatcher(i));
        }
    }

    /**
     * Gives the instrumentation package's context from InstrumentationRegistry, not the target
     * app's.
     */
    public static final Context getTestContext() {
        Instrumentation inst = InstrumentationRegistry.getInstrumentation();
        Context context = inst.getContext();
        return context;
    }
}
