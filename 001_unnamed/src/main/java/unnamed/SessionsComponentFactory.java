/*
 * Firebase component factory whose create passes the component container straight to a static
 * FirebaseSessionsRegistrar method and returns its result.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class SessionsComponentFactory implements ComponentFactory {

    @Override
    public Object create(ComponentContainer componentContainer) {
        return FirebaseSessionsRegistrar.驐(componentContainer);
    }
}
