/*
 * Function object that reports whether a service component is enabled, given a PackageManager and
 * a ComponentName. An explicit enabled setting answers at once. For the default setting, it reads
 * the enabled flag declared for the service, caches that answer per component in
 * ServiceStateHelper.cache, and guards the map with its own monitor.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;

// ссылка на функцию ServiceStateHelper.isServiceEnabled
public final class ServiceEnabledCheck extends FunctionReferenceBase implements Function2 {
    public static final ServiceEnabledCheck INSTANCE;

    public ServiceEnabledCheck(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * Возвращает, включён ли сервис
     */
    @Override
    public final Object invoke(Object packageManager, Object component) {
        PackageManager Y = (PackageManager) packageManager;
        ComponentName X = (ComponentName) component;
        // для компонентов в состоянии по умолчанию результат кэшируется
        HashMap<ComponentName, Boolean> latestState = ServiceStateHelper.cache;
        int lastCode = Y.getComponentEnabledSetting(X);
        boolean autoEnabled = false;

        // Any setting other than default (0) and enabled (1), such as the disabled states, yields
        // false without touching the cache.
        if (lastCode != 0) {
            if (lastCode == 1) autoEnabled = true;
            // COMPONENT_ENABLED_STATE_ENABLED

        } else {
            // COMPONENT_ENABLED_STATE_DEFAULT: значение берётся из описания сервиса
            synchronized (latestState = ServiceStateHelper.cache) {

                Boolean isAutoEnabled = (Boolean) latestState.get(X);
                // A cached answer is returned without querying the package manager again.
                if (isAutoEnabled != null) {
                    return isAutoEnabled.booleanValue();
                }
            }
            try {
                // The flag lets the lookup find the service even while it is disabled, so its
                // declared enabled value can still be read.
                ComponentInfo si = Y.getServiceInfo(X, 512 /*PackageManager.MATCH_DISABLED_COMPONENTS*/);
                if (si != null) autoEnabled = si.enabled;
            } catch (PackageManager.NameNotFoundException unused) {
                BatteryMonitor batteryMonitor = BatteryMonitor.getInstance();
                X.getClassName();
                batteryMonitor.getClass();
            }
            synchronized (ServiceStateHelper.cache) {
                // When the component is not found, autoEnabled stays false and that false is
                // cached too, so later calls skip the lookup.
                latestState.put(X, autoEnabled);
            }
        }
        return autoEnabled;
    }

    static {
        int i = 1 ^ 1;
        INSTANCE = new ServiceEnabledCheck(2, ServiceStateHelper.class, "isServiceEnabled", "isServiceEnabled(Landroid/content/pm/PackageManager;Landroid/content/ComponentName;)Z", 1);
    }
}
