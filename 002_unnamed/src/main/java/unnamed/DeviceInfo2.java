/*
 * Builds a message describing the device in the style of a generated lite protobuf. Each static
 * setter stores one field and sets its presence bit in bitField0. The brand, model, manufacturer
 * and fingerprint setters read their values from android.os.Build instead of taking a parameter.
 * dynamicMethod answers the base class's requests for the schema, new instances, builders and the
 * shared default instance, which the static initializer registers.
 */
package unnamed;

import android.os.Build;

public final class DeviceInfo2 extends GeneratedMessageBase {
    private static final DeviceInfo2 defaultInstance;
    /**
     * Presence bits: bootId 0x1, osVersion 0x2, locale 0x4, apiLevel 0x8, timestamp 0x10, uptime
     * 0x20, rooted 0x40, cpuCount 0x80, memoryMb 0x100, defaultId 0x200, brand 0x400, model 0x800,
     * manufacturer 0x1000, fingerprint 0x2000, densityDpi 0x4000.
     */
    private int bitField0;
    private int apiLevel;
    private long timestamp;
    private long uptime;
    private boolean rooted;
    private int cpuCount;
    private int memoryMb;
    private long defaultId;
    private int densityDpi;
    private String bootId = "";
    private String osVersion = "";
    private String locale = "";
    private String brand = "";
    private String model = "";
    private String manufacturer = "";
    private String fingerprint = "";

    public static void setTimestamp(DeviceInfo2 info, long timestamp) {
        info.bitField0 |= 0x10;
        info.timestamp = timestamp;
    }

    public static void setOsVersion(DeviceInfo2 info, String osVersion) {
        int bits = info.bitField0 | 2;
        int mask = 0xa8030000 ^ 0x2863226e;
        info.bitField0 = bits;
        info.osVersion = osVersion;
    }

    public static void setApiLevel(DeviceInfo2 info, int apiLevel) {
        info.bitField0 |= 8;
        info.apiLevel = apiLevel;
    }

    public static void setMemoryMb(DeviceInfo2 info, int memoryMb) {
        info.bitField0 |= 0x100;
        info.memoryMb = memoryMb;
    }

    public static void setManufacturer(DeviceInfo2 info) {
        String manufacturer = Build.MANUFACTURER;
        // getClass() throws NullPointerException if Build.MANUFACTURER is null, so the presence
        // bit and field stay unchanged in that case.
        manufacturer.getClass();
        info.bitField0 |= 0x1000;
        info.manufacturer = manufacturer;
    }

    public static void setRooted(DeviceInfo2 info, boolean rooted) {
        info.bitField0 |= 0x40;
        info.rooted = rooted;
    }

    public static void setBrand(DeviceInfo2 info) {
        String brand = Build.BRAND;
        brand.getClass();
        info.bitField0 |= 0x400;
        info.brand = brand;
    }

    public static void setDefaultId(DeviceInfo2 info) {
        info.bitField0 |= 0x200;
        // Stores a fixed constant instead of a caller-supplied value, and marks the field present.
        info.defaultId = 926300087L;
    }

    public static void clearBootId(DeviceInfo2 info) {
        // The field is marked present even though it is reset to the empty string.
        info.bitField0 |= 1;
        info.bootId = "";
    }

    public static void setFingerprint(DeviceInfo2 info) {
        String fingerprint = Build.FINGERPRINT;
        fingerprint.getClass();
        info.bitField0 |= 0x2000;
        info.fingerprint = fingerprint;
    }

    public static FieldWriter newBuilder() {
        // The builder comes from the registered default instance and is cast to FieldWriter, so
        // the static initializer must already have run.
        return (FieldWriter) defaultInstance.createBuilder();
    }

    public static void setUptime(DeviceInfo2 info, long uptime) {
        info.bitField0 |= 0x20;
        info.uptime = uptime;
    }

    public static void setCpuCount(DeviceInfo2 info, int cpuCount) {
        info.bitField0 |= 0x80;
        info.cpuCount = cpuCount;
    }

    public static void setLocale(DeviceInfo2 info, String locale) {
        // Rejects a null locale with NullPointerException before any state changes.
        locale.getClass();
        info.bitField0 |= 4;
        info.locale = locale;
    }

    public static void setDensityDpi(DeviceInfo2 info, int densityDpi) {
        info.bitField0 |= 0x4000;
        info.densityDpi = densityDpi;
    }

    public static void setModel(DeviceInfo2 info) {
        String model = Build.MODEL;
        model.getClass();
        info.bitField0 |= 0x800;
        info.model = model;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Dispatches on method - 1. Method 1 returns byte 1, method 3 returns the schema, 4 a new
        // empty instance, 5 a new FieldWriter builder, and 6 the default instance. Any other
        // value, 2 included, reaches throw null and raises NullPointerException. For example,
        // method 4 gives index 3, which skips the checks for 0 and 2 and returns new
        // DeviceInfo2().
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            throw null;
                        }
                        return defaultInstance;
                    }
                    return new FieldWriter(defaultInstance);
                }
                return new DeviceInfo2();
            }
            // This value array is passed to MessageInfo2 together with the default instance to
            // describe the message layout.
            Object[] os = {"", "", "", "", "", "", "", "", "", "", "", "", "",
                    "", "", ""};
            DeviceInfo2 defaultInstance = DeviceInfo2.defaultInstance;
            return new MessageInfo2(defaultInstance,
                    "",
                    os);
        }
        return (byte) 1;
    }

    static {
        // The default instance is created and registered once, when the class loads, before
        // newBuilder or dynamicMethod can use it.
        defaultInstance = new DeviceInfo2();
        GeneratedMessageBase.registerDefaultInstance(DeviceInfo2.class, defaultInstance);
    }
}
