/*
 * A Producer whose invoke does one of four jobs on a WindowHost according to kind. It can flush
 * pending work, re-lay out any child RequestLayoutView that requested layout, register the host
 * for system property changes, or read a Boolean from its state. Kind 2 installs one shared
 * SystemPropertyCallback through reflection and adds the host to a shared registry. Any kind other
 * than 0, 1 or 2 returns the state value.
 */
package unnamed;

import android.os.Build;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

public final class ViewUpdateAction
implements Producer {
    public final byte kind;
    public final WindowHost view;

    public ViewUpdateAction(WindowHost windowHost, byte b) {
        this.kind = b;
        this.view = windowHost;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        WindowHost view2 = this.view;
        switch (b) {
            case 0: {
                WindowHost.flushPending(view2);
                return Unit.INSTANCE;
            }
            case 1: {
                ViewGroup viewGroup = view2.contentContainer;
                // With no content container there is nothing to lay out.
                if (viewGroup == null) return Unit.INSTANCE;
                int n = viewGroup.getChildCount();
                for (int i = 0; i < n; ++i) {
                    View requestLayoutView;
                    View view3 = viewGroup.getChildAt(i);
                    if (view3 instanceof RequestLayoutView) {
                        requestLayoutView = (RequestLayoutView)view3;
                    } else {
                        requestLayoutView = null;
                    }
                    if (requestLayoutView == null) continue;
                    if (!requestLayoutView.isLayoutRequested()) continue;
                    // Layout reuses the child's current edges, so the child is laid out again in
                    // place without moving.
                    requestLayoutView.layout(requestLayoutView.getLeft(), requestLayoutView.getTop(), requestLayoutView.getRight(), requestLayoutView.getBottom());
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // API 28 and below, and hosts not attached to a window, return without
                // registering.
                if (Build.VERSION.SDK_INT <= 28) return Unit.INSTANCE;
                if (!view2.isAttachedToWindow()) return Unit.INSTANCE;
                if (WindowHost.sysPropsCallback == null) {
                    // The callback is stored before the reflective lookup, so a lookup that fails
                    // is not retried on later calls.
                    SystemPropertyCallback callback = WindowHost.sysPropsCallback = new SystemPropertyCallback((byte) 2);
                    // The current policy is saved so it can be restored after the lookup, whether
                    // the lookup succeeded or failed.
                    StrictMode.VmPolicy policy3 = StrictMode.getVmPolicy();
                    try {
                        if (WindowHost.systemPropertiesClass == null) {
                            WindowHost.systemPropertiesClass = Class.forName("android.os.SystemProperties");
                        }
                        Method method3 = WindowHost.addCallbackMethod;
                        // The class and method are cached in static fields. A null class leaves
                        // the method null, and the invoke step is skipped.
                        if (method3 == null) {
                            // relax the VM policy while looking up the hidden method
                            StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
                            Class propertiesClass = WindowHost.systemPropertiesClass;
                            if (propertiesClass != null) {
                                method3 = propertiesClass.getDeclaredMethod("addChangeCallback", Runnable.class);
                            } else {
                                method3 = null;
                            }
                            WindowHost.addCallbackMethod = method3;
                        }
                        if (method3 != null) {
                            method3.invoke(null, callback);
                        }
                    }
                    catch (Throwable ignored) {}
                    StrictMode.setVmPolicy(policy3);
                }
                ItemList registry = WindowHost.registry;
                synchronized (registry) {
                    // Within the registry's lock, a host that is already present is not added
                    // again.
                    if (registry.contains(view2)) return Unit.INSTANCE;
                    registry.add(view2);
                    return Unit.INSTANCE;
                }
            }
        }
        // Every other kind reads the host's state, which must hold a non-null Boolean; getClass
        // throws on null.
        Boolean bl = (Boolean)((MutableState)view2.state).getValue();
        bl.getClass();
        return bl;
    }
}
