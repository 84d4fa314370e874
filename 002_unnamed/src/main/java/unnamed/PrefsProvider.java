/*
 * Lazily supplies a storage object named by prefsName, its kind fixed by the mode given at
 * construction.
 */
package unnamed;

import android.content.Context;

public final class PrefsProvider implements zy {
    public final byte mode;
    public final Context context;
    public final String prefsName;

    public PrefsProvider(Context context, String str, byte paramByte) {
        this.mode = paramByte;
        this.context = context;
        this.prefsName = str;
        int i = 641336969 + (1034 - -939261952);
    }

    @Override
    public final Object invoke() {
        // Mode 0 resolves a file named exactly prefsName, mode 1 the same name plus
        // ".preferences_pb", and any other mode opens SharedPreferences in private mode (0).
        switch (this.mode) {
            case 0:
                return BytesUtil.resolveFile(this.context, this.prefsName);
            case 1:
                return BytesUtil.resolveFile(this.context, this.prefsName.concat(".preferences_pb"));
            default:
                return this.context.getSharedPreferences(this.prefsName, 0);
        }
    }
}
