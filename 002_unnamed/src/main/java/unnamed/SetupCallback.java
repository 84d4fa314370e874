/*
 * Receives setup results for a SetupState. Errors go to its corrector's reportError, while a new
 * session is stored, wrapped in a DataRepository built from the corrector's context and config,
 * and then the corrector is started.
 */
package unnamed;

import android.os.Build;

public final class SetupCallback extends AlertBuilder {
    public final SetupState state;

    public SetupCallback(SetupState setupState) {
        this.state = setupState;
        int i = 0x7cbd0f5b ^ 1134152440 + (1254096896 - 1037);
    }

    @Override // unnamed.AlertBuilder
    public final void onError(Throwable th) {
        this.state.corrector.reportError(th);
    }

    @Override // unnamed.AlertBuilder
    public final void onSetup(Session session) {
        // Order matters here: the session is assigned first because the DataRepository constructor
        // reads it back from setupState.
        SetupState setupState = this.state;
        setupState.session = session;
        TextCorrector textCorrector = setupState.corrector;
        setupState.repository = new DataRepository(setupState.session, textCorrector.context, textCorrector.config, Build.VERSION.SDK_INT >= 34 ? CompatUtils.getEmojiConsistencySet() : CompatUtils.getEmojiConsistencySet());
        this.state.corrector.start();
    }
}
