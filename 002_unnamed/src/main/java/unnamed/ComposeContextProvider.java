package unnamed;

import androidx.compose.runtime.Composer;

import android.app.Instrumentation;
import android.content.Context;

import androidx.test.platform.app.InstrumentationRegistry;

import org.jetbrains.compose.resources.AndroidContextProvider;

public abstract class ComposeContextProvider {
    public static final void provideContext(int i, Composer composer) {
        composer.startRestartGroup(1587247798);
        // In inspection mode the LocalContext value is stored in AndroidContextProvider.త. The
        // group keys must stay paired with endReplaceGroup.
        if (composer.shouldExecute(i != 0, i & 1)) {
            if ((Boolean) composer.consume(InspectionModeKeys.LocalInspectionMode)) {
                composer.startReplaceGroup(-1890697985);
                Context context = AndroidContextProvider.త;
                AndroidContextProvider.త = (Context) composer.consume(LocalCompositionKeys.LocalContext);
            } else {
                composer.startReplaceGroup(-1891744948);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.getRecomposeScope();
        if (scopeUpdate != null) {
            // Registers a recompose callback that runs again with the same i.
            scopeUpdate.updateScope = new ComposeLambdaDispatcher(i);
        }
    }

    public static final Context getTestContext() {
        // Returns the instrumentation's own context, not the context of the app under test.
        Instrumentation inst = InstrumentationRegistry.getInstrumentation();
        Context context = inst.getContext();
        return context;
    }
}
