/*
 * Supplies one of many default values, chosen by a type code fixed at construction. Each invoke
 * call returns the value for that code. Some codes give shared constants, some build a fresh
 * object on every call and some return null. Codes 1, 15 and 19 throw IllegalStateException,
 * naming a composition local that has no provider. Code 5 builds a set of system package names.
 */
package unnamed;

import android.graphics.PathMeasure;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class DefaultValueProvider
        implements zy {
    /**
     * Chooses the branch in invoke; any value outside 0 to 28 falls to the default branch.
     */
    public final byte type;

    public DefaultValueProvider(byte b) {
        this.type = b;
    }

    /**
     * The first argument is ignored; only the byte is kept.
     */
    public DefaultValueProvider(Object ignored, byte b) {
        this.type = b;
    }

    @Override
    public final Object invoke() {
        String string;
        evb defaultHandler;
        switch (this.type) {
            case 0: {
                Codec2 codec2 = Defaults5.DEFAULT_TYPE;
                return OutputPrefixKind.DEFAULT;
            }
            // Code 1 has no default value, so reading it without a provider throws.
            case 1:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 2:
                // Code 2 returns a new Direction on every call.
                return new Direction(2);
            case 3:
                return Boolean.FALSE;
            case 4:
                // Code 4 returns a new holder on every call, built from a default color spec, a
                // new typography object and a new layout state.
                ColorStateSpec colorStateSpec = ContextKeyProvider.createColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 0xFFFF);
                afe typography = new afe();
                LayoutState2 layoutState2 = new LayoutState2();
                SpringSpecs springSpecs = SpringSpecs.INSTANCE;
                return new ColorStateHolder(colorStateSpec, typography, layoutState2);
            case 5: {
                // Code 5 builds a new set on every call. The first array has 48 entries, and the
                // loop copies all of them by index; some names appear more than once.
                String[] packages = {"com.android.conscrypt", "com.android.media", "com.android.media.swcodec", "com.android.mediaprovider", "com.android.permission", "com.android.runtime", "", "com.android.wifi", "com.android.tethering", "com.android.networkstack.permissionconfig", "com.android.networkstack.tethering", "com.android.resolv", "com.android.documentsui", "com.android.extservices", "com.android.cellbroadcast", "com.android.neuralnetworks", "com.android.adbd", "com.android.adservices", "com.android.adservices.api", "com.android.appsearch", "", "com.android.bluetooth", "com.android.configinfrastructure", "com.android.connectivity.resources", "com.android.devicelock", "com.android.extservices", "com.android.healthfitness", "com.android.ipsec", "com.android.media.swcodec", "com.android.mediaprovider", "com.android.ondevicepersonalization", "com.android.os.statsd", "com.android.permission", "", "com.android.safetycenter.resources", "com.android.scheduling", "com.android.sdkext", "com.android.support.apexer", "com.android.telephony", "com.android.telephonymodules", "", "com.android.uwb.resources", "com.android.virt", "com.android.wifi.dialog", "com.android.wifi.resources", "com.google.android.modulemetadata", "com.google.android.networkstack", "com.google.mainline.telemetry"};
                int capacity = MapCapacity.capacityFor(48);
                // A LinkedHashSet keeps insertion order and stores repeated names once, so the 48
                // entries give fewer distinct elements.
                LinkedHashSet<String> set = new LinkedHashSet<>(capacity);
                for (int i = 0; i < 48; i++) {
                    set.add(packages[i]);
                }
                // The two further lists overlap heavily with each other; a name such as
                // com.android.cts.ctsshim is added here and skipped by the next addAll, keeping
                // its first position.
                set.addAll((Collection) ArrayHelpers.asList(new String[]{"com.android.cts.ctsshim", "com.android.cts.priv.ctsshim", "com.android.nfc", "com.android.virtualization.terminal", "com.google.android.adservices.api", "com.google.android.appsearch.apk", "com.google.android.bluetooth", "com.google.android.captiveportallogin", "com.google.android.cellbroadcastreceiver", "com.google.android.cellbroadcastservice", "com.google.android.compos.payload", "com.google.android.connectivity.resources", "com.google.android.devicelockcontroller", "com.google.android.documentsui", "com.google.android.ext.services", "com.google.android.federatedcompute", "com.google.android.health.connect.backuprestore", "com.google.android.healthconnect.controller", "com.google.android.hotspot2.osulogin", "com.google.android.microdroid.empty_payload", "com.google.android.modulemetadata", "com.google.android.networkstack", "com.google.android.networkstack.tethering", "com.google.android.ondevicepersonalization.services", "com.google.android.permissioncontroller", "com.google.android.photopicker", "com.google.android.providers.media.module", "com.google.android.safetycenter.resources", "", "com.google.android.server.deviceconfig.resources", "com.google.android.uwb.resources", "com.google.android.virtualmachine.res", "com.google.android.wifi.dialog", "com.google.android.wifi.resources", "com.google.mainline.adservices", "com.google.mainline.telemetry"}));
                set.addAll((Collection) ArrayHelpers.asList(new String[]{"com.android.cts.ctsshim", "com.android.cts.priv.ctsshim", "com.android.devicelockcontroller", "com.android.nfc", "com.android.virtualization.terminal", "com.google.android.adservices.api", "com.google.android.appsearch.apk", "com.google.android.bluetooth", "com.google.android.captiveportallogin", "com.google.android.cellbroadcastreceiver", "com.google.android.cellbroadcastservice", "com.google.android.compos.payload", "com.google.android.connectivity.resources", "com.google.android.documentsui", "com.google.android.ext.services", "com.google.android.federatedcompute", "com.google.android.health.connect.backuprestore", "com.google.android.healthconnect.controller", "com.google.android.hotspot2.osulogin", "com.google.android.microdroid.empty_payload", "com.google.android.modulemetadata", "com.google.android.networkstack", "com.google.android.networkstack.tethering", "com.google.android.nfc", "com.google.android.ondevicepersonalization.services", "com.google.android.permissioncontroller", "com.google.android.photopicker", "com.google.android.providers.media.module", "", "com.google.android.safetycenter.resources", "", "com.google.android.server.deviceconfig.resources", "com.google.android.uwb.resources", "com.google.android.virtualmachine.res", "com.google.android.wifi.dialog", "com.google.android.wifi.resources", "com.google.mainline.adservices", "com.google.mainline.telemetry"}));
                return set;
            }
            case 6:
                TypographyStyles typographyStyles = new TypographyStyles();
                KeyLineDimens keyLineDimens = new KeyLineDimens(0.0f, 0.0f, 0.0f);
                return new ResourceHolder(typographyStyles, keyLineDimens);
            case 7:
                return DefaultsHolder.DEFAULT;
            case 8:
                return new MutableStateHolder();
            case 9:
                PathMeasure pathMeasure = new PathMeasure();
                return new PathSegmentMeasurer(pathMeasure);
            // Codes 10, 12, 14, 24 and 26 have no default and return null.
            case 10:
                return null;
            case 11:
                defaultHandler = Defaults11.DEFAULT_HANDLER;
                return CallbackDefaults.DEFAULT;
            case 12:
                return null;
            case 13:
                // Code 13 converts a new empty list on every call.
                return ColorUtils2.toDpsArray(new ArrayList<>(0));
            case 14:
                return null;
            case 15:
                // Codes 15 and 19 throw, each naming the composition local that is missing.
                string = "CompositionLocal LocalPreferenceFlow not present";
                String string2 = string.toString();
                throw new IllegalStateException(string2);
            case 16:
                return KotlinUnit.INSTANCE;
            case 17:
                return DefaultConfig.DEFAULT;
            case 18:
                // Code 18 returns a new OpcodeDispatcher that carries its own type code, 26.
                return new OpcodeDispatcher((byte)26);
            case 19:
                string = "CompositionLocal LocalPreferenceTheme not present";
                String string3 = string.toString();
                throw new IllegalStateException(string3);
            case 20:
                return SharedConstants.EMPTY;
            case 21: {
                Codec2 codec2 = AnimationSpecs.DEFAULT_ANIMATION_SPEC;
                return EmptyHolder2.INSTANCE;
            }
            case 22:
                return ov0.顴;
            case 23:
                // Code 23 wraps a new empty LinkedHashMap, so each saver starts with no entries.
                return new BundleStateSaver(new LinkedHashMap<>());
            case 24:
                return null;
            case 25:
                // Code 25 returns a new DragState built from 0 on every call.
                return new DragState(0);
            case 26:
                return null;
            case 27:
                IntSerializer2 intSerializer2 = IntSerializer2.INSTANCE;
                ProcessDataSerializer processDataSerializer = ProcessDataSerializer.INSTANCE;
                // Code 27 wraps the shared ProcessDataSerializer instance in a new adapter.
                return new SerializerAdapter(processDataSerializer);
            case 28:
                return CoroutineDelayer.create();
            // Any unmatched code, including negative bytes, gets a new LayoutState2.
            default:
                return new LayoutState2();
        }
    }
}
