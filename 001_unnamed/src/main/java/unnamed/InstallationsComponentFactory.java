/*
 * Component factory that builds the installations component from a container by delegating to the
 * registrar. It also has two static accessors for platform values: the configuration's font weight
 * adjustment and the "none" log session id.
 */
package unnamed;

import android.content.res.Configuration;
import android.media.metrics.LogSessionId;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

public final class InstallationsComponentFactory implements ComponentFactory {

    public static int getFontWeightAdjustment(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }

    public static LogSessionId getNoneLogSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        return FirebaseInstallationsRegistrar.鬤(componentContainer);
    }
}
