/*
 * On create, installs the window delegate as the LayoutInflater's Factory2 if no factory is set,
 * then calls the saved-state registry with the androidx:appcompat key and finishes the delegate's
 * setup.
 */
package unnamed;

import android.view.LayoutInflater;

public final class InflaterFactoryInstaller implements LifecycleListener {
    public final LifecycleState2 activity;
    public InflaterFactoryInstaller(LifecycleState2 a) {
        int sz = 65553 - (-1035 - 32127);
        activity = a;
    }

    @Override
    public void onCreate(HostActivity2 t) {
        Delegate de = activity.getDelegate();
        WindowDelegate d = (WindowDelegate) de;
        LayoutInflater inflater = LayoutInflater.from(d.context);
        // setFactory2 throws if a factory is already installed, hence the check; the else branch
        // only reads the existing one.
        if (inflater.getFactory() == null) {
            inflater.setFactory2(d);
        } else {
            inflater.getFactory2();
        }
        LifecycleState2 s = activity;
        s.getSavedStateRegistry().グ("androidx:appcompat");
        de.finishSetup();
    }
}
