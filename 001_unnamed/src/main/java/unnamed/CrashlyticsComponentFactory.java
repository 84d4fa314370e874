/*
 * Component factory that keeps a registrar object and, on create, passes it cast to
 * CrashlyticsRegistrar together with the container to the static 鬤 method, returning that result;
 * another stored type throws ClassCastException.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;

public final class CrashlyticsComponentFactory implements ComponentFactory {
	@Override
	public Object create(final ComponentContainer componentContainer) {
		return CrashlyticsRegistrar.鬤((CrashlyticsRegistrar) registrar, componentContainer);
	}

	public final Object registrar;

	public CrashlyticsComponentFactory(Object registrar) {
		this.registrar = registrar;
	}
}
