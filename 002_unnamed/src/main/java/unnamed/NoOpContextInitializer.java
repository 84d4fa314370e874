package unnamed;

import android.content.Context;

/** Context callback that is not supported here; it always throws. */
public final class NoOpContextInitializer implements ContextCallback {

    @Override
    public void onContextAvailable(Context context) {
        throw null;
    }
}
