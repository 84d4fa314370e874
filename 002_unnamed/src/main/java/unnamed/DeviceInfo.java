/*
 * A lite protobuf message that records device details from android.os.Build plus a caller-supplied
 * integer. The static setters write one field each and set that field's bit in zzd. invokeMethod
 * answers the framework's numbered requests with a schema, a new instance, a builder or the shared
 * default.
 */
package unnamed;

import android.os.Build;

public final class DeviceInfo extends ProtoLiteMessage {
    private static final DeviceInfo DEFAULT_INSTANCE;
    // Field names are resolved reflectively through the message schema.
    private int zzh;
    /**
     * Presence bitmask: 1 is set by setMode, 2 by setVersionRelease, 4 by setModel and 8 by
     * setApiLevel.
     */
    private int zzd;
    private int zze;
    private String zzg = "";
    private String zzf = "";

    static {
        DeviceInfo deviceInformation = new DeviceInfo();
        DEFAULT_INSTANCE = deviceInformation;
        ProtoLiteMessage.registerDefault(DeviceInfo.class, deviceInformation);
    }

    public static void setMode(DeviceInfo instance) {
        instance.zze = 1;
        instance.zzd |= 1;
    }

    public static void setApiLevel(DeviceInfo instance, int apiLevel) {
        instance.zzd |= 8;
        instance.zzh = apiLevel;
    }

    public static void setModel(DeviceInfo instance) {
        String value = Build.MODEL;
        // Throws NullPointerException on a null Build value before zzd or the field is touched.
        value.getClass();
        instance.zzd |= 4;
        instance.zzg = value;
    }

    public static void setVersionRelease(DeviceInfo instance) {
        String value = Build.VERSION.RELEASE;
        value.getClass();
        instance.zzd |= 2;
        instance.zzf = value;
    }

    public static MessageWrapper newBuilder() {
        return (MessageWrapper) DEFAULT_INSTANCE.newBuilderInstance();
    }

    @Override
    public final Object invokeMethod(int method) {
        // Shifts the 1-based request code to 0-based; for example, invokeMethod(4) gives i = 3 and
        // returns a fresh DeviceInfo.
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            return new AdConfigSchema(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
        }
        if (i == 3) {
            return new DeviceInfo();
        }
        if (i != 4) {
            if (i == 5) {
                return DEFAULT_INSTANCE;
            }
            // Any code not matched above, such as 2, ends here with a NullPointerException.
            throw null;
        }
        return new MessageWrapper(DEFAULT_INSTANCE);
    }
}
