/*
 * Rewarded video manager whose readiness depends on shared AppState flags and which reports
 * provider 2.
 */
package unnamed;

import android.content.Context;

public final class AdUnitConfig extends RewardedVideoManager {
    public final byte type;

    public AdUnitConfig(byte b) { super(); this.type = b; }

    /**
     * Ready only when AppState is initialized and not disabled; the context is not read.
     */
    @Override public boolean isSdkReady(Context ctx) { AppState state = AppState.INSTANCE; AppState current = AppState.INSTANCE; return current.initialized.get() && !current.disabled.get(); }
    @Override public String getAdUnitId() { switch (type) { case 0: return "ca-app-pub-0000000000000000/0000000000"; default: return "ca-app-pub-0000000000000000/0000000000"; } }
    @Override public int getAdProvider() { return 2; }
}
