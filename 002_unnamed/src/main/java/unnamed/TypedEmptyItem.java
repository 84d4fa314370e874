/*
 * Binds a kind byte to fixed settings: every kind gives an empty ad unit id and version 2. It
 * counts as enabled when the shared AppSettings are enabled and not opted out.
 */
package unnamed;

import android.content.Context;

public final class TypedEmptyItem extends  RewardedVideoManager {
    public final byte kind;

    public TypedEmptyItem(byte kind) {
        super();
        this.kind = kind;
    }
    
    @Override
    public final String getAdUnitId() {
        switch (kind) {
            case 0: return "";
            default: return "";
        }
    }

    @Override
    public final int getVersion() {
        return 2;
    }

    @Override
    public final boolean isEnabled(Context context) {
        var appSettings = AppSettings.INSTANCE;
        var appSettings2 = AppSettings.INSTANCE;
        // Both flags are read on each call, so a change in AppSettings takes effect without
        // rebuilding this object.
        return appSettings2.enabled.get() && !appSettings2.optedOut.get();
    }
}
