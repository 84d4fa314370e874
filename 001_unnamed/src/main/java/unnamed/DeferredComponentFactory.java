/*
 * Wraps one object so it can serve as either a Firebase deferred handler or a component factory.
 * The role in use decides how delegate is cast: handle casts it to
 * CrashlyticsNativeComponentDeferredProxy and passes it with the provider to that class's static
 * 驐. create casts it to Qualified and passes it with the container to RemoteConfigRegistrar.鬤.
 * Calling the role that does not match the object throws ClassCastException.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class DeferredComponentFactory implements Deferred.DeferredHandler, ComponentFactory {
    public final Object delegate;

    public DeferredComponentFactory(Object obj) {
        this.delegate = obj;
    }

    @Override
    public void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.驐((CrashlyticsNativeComponentDeferredProxy) this.delegate, provider);
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        return RemoteConfigRegistrar.鬤((Qualified) this.delegate, componentContainer);
    }
}
