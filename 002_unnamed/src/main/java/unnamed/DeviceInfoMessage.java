/*
 * Lite protobuf message carrying a device snapshot: API level, version, product and hardware
 * strings, memory totals, CPU counts, a rooted flag and the Build brand, model, manufacturer and
 * fingerprint. Static setters write a field and OR its own bit into bitField; the Build-based
 * setters read the platform constants themselves. dynamicMethod answers the runtime's requests for
 * the default instance, a builder, a fresh instance or schema info, and the static block registers
 * that default instance.
 */
package unnamed;

import android.os.Build;

/**
 * Protocol Buffer message: Device hardware info snapshot.
 *
 */

public final class DeviceInfoMessage extends LiteMessageBase {

    /**
     * Presence bits, one per field: 1 versionName, 2 product, 4 hardware, 8 apiLevel, 16 and 32
     * the two memory values, up to 16384 for flags; setting only product and rooted leaves 66.
     */
    private int bitField;

    private int apiLevel;

    private String versionName = "";

    private String product = "";

    private String hardware = "";

    private long totalMemory;

    private long freeMemory;

    private boolean rooted;

    private int coreCount;

    private int cpuCount;

    private long fixedFlag;

    private String brand = "";

    private String model = "";

    private int flags;

    private String manufacturer = "";

    private String fingerprint = "";

    @Override
    public Object dynamicMethod(int operation) {
        // Operations are shifted down by one: operation 1 yields 1, 3 the schema info, 4 a new
        // message, 5 a builder on the default instance, 6 the default itself; 2 and anything else
        // reach throw null, a NullPointerException.
        switch (operation - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] werk = new Object[] {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
                return new ProtoMessageInfo(defaultInstance, "", werk);
            }
            case 3: {
                return new DeviceInfoMessage();
            }
            case 4: {
                return new DeviceInfoBuilder(defaultInstance);
            }
            case 5: {
                return defaultInstance;
            }
        }

        throw null;
    }

    private static final DeviceInfoMessage defaultInstance;

    static {
        DeviceInfoMessage defaultInstance2 = new DeviceInfoMessage();
        defaultInstance = defaultInstance2;
        // Registering in the static block ties the default instance to the class before newBuilder
        // or any lookup can ask for it.
        LiteMessageBase.registerDefaultInstance(DeviceInfoMessage.class, defaultInstance2);
    }

    public static DeviceInfoBuilder newBuilder() {
        return (DeviceInfoBuilder) defaultInstance.createBuilder();
    }
    public static void setApiLevel(final DeviceInfoMessage instance, final int value) {
        instance.bitField |= 8;
        instance.apiLevel = value;
    }
    public static void setVersionName(final DeviceInfoMessage instance) {
        instance.bitField |= 1;
        instance.versionName = "";
    }
    public static void setProduct(final DeviceInfoMessage instance, final String value) {
        instance.bitField |= 2;
        instance.product = value;
    }
    public static void setHardware(final DeviceInfoMessage instance, final String value) {
        // getClass forces a NullPointerException on a null value before bitField is touched, so a
        // failed call leaves the message unchanged.
        value.getClass();
        instance.bitField |= 4;
        instance.hardware = value;
    }
    public static void setTotalMemory(final DeviceInfoMessage instance, final long value) {
        instance.bitField |= 16;
        instance.totalMemory                = value;
    }
    public static void setFreeMemory(final DeviceInfoMessage instance, final long value) {
        instance.bitField |= 32;
        instance.freeMemory                = value;
    }

    public static void setRooted(final DeviceInfoMessage instance, final boolean rooted) {
        instance.bitField |= 64;
        instance.rooted                = rooted;
    }
    public static void setCoreCount(final DeviceInfoMessage builder, final int coreCount) {
        builder.bitField |= 128;
        builder.coreCount                = coreCount;
    }
    public static void setCpuCount(final DeviceInfoMessage builder, final int cpuCount) {
        builder.bitField |= 256;
        builder.cpuCount                = cpuCount;
    }
    /**
     * Stores a fixed constant rather than a caller value, and marks bit 512.
     */
    public static void setFixedFlag(final DeviceInfoMessage instance) {
        instance.bitField |= 512;
        instance.fixedFlag                = 926300087L;
    }
    public static void setBrand(final DeviceInfoMessage instance) {
        String value = Build.BRAND;
        value.getClass();
        instance.bitField |= 1024;
        instance.brand              = value;
    }
    public static void setModel(final DeviceInfoMessage instance) {
        String value = Build.MODEL;
        value.getClass();
        instance.bitField |= 2048;
        instance.model                = value;
    }
    public static void setFlags(final DeviceInfoMessage builder, final int flags) {
        builder.bitField |= 16384;
        builder.flags                = flags;
    }
    public static void setManufacturer(final DeviceInfoMessage instance) {
        String value = Build.MANUFACTURER;
        value.getClass();
        instance.bitField |= 4096;
        instance.manufacturer                = value;
    }
    public static void setFingerprint(final DeviceInfoMessage instance) {
        String value = Build.FINGERPRINT;
        value.getClass();
        instance.bitField |= 8192;
        instance.fingerprint = value;
    }
}
