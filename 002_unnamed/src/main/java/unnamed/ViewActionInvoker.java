/*
 * Runs one of four host-related jobs chosen by a byte action code and returns the result through
 * invoke(). The host is fixed at construction; invoke() switches on the code to invalidate it,
 * re-lay out children that asked for layout, register it for system property change callbacks, or
 * read a lazily computed flag. The registration path shares static state on Host: a runner created
 * once and a list of hosts that must not hold duplicates.
 */
package unnamed;

import android.os.Build;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

public final class ViewActionInvoker implements zy {
public final byte action;
public final Host host;

public ViewActionInvoker(final Host host, final byte action) {
super();
this.action = action;
this.host = host;
}

@Override
public final Object invoke() {
    final byte action = this.action;
    final Host host = this.host;
    switch (action) {
        case 0: {
            Host.invalidateHost(host);
            return KotlinUnit.INSTANCE;
        }
        case 1: {
            final ViewGroup contentGroup = host.contentGroup;
            if (contentGroup != null) {
                final int childCount = contentGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = contentGroup.getChildAt(i);
                    View view;
                    if (child instanceof RelayoutView) {
                        view = (RelayoutView)child;
                    } else {
                        view = null;
                    }
                    // Children are laid out again at their current bounds, which runs a pending
                    // layout pass without moving them.
                    if (view != null && view.isLayoutRequested()) {
                        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    }
                }
            }
            return KotlinUnit.INSTANCE;
        }
        case 2: {
            // Registration happens only above API 28 and only for a host attached to a window.
            if (Build.VERSION.SDK_INT > 28 && host.isAttachedToWindow()) {
                if (Host.sharedRunner == null) {
                    // The shared runner is assigned before registration, so the reflective
                    // registration is tried at most once per process even if it throws.
                    final BackgroundTaskRunner2 runner = Host.sharedRunner = new BackgroundTaskRunner2((byte)2);
                    final StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
                    try {
                        if (Host.systemPropertiesClass == null) {
                            Host.systemPropertiesClass = Class.forName("android.os.SystemProperties");
                        }
                        Method addCallbackMethod = Host.addCallbackMethod;
                        if (addCallbackMethod == null) {
                            // StrictMode's VM policy is relaxed during the reflective lookup so it
                            // raises no violation, and the saved policy is restored afterward.
                            StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
                            final Class<?> systemPropertiesClass = Host.systemPropertiesClass;
                            if (systemPropertiesClass != null) {
                                addCallbackMethod = systemPropertiesClass.getDeclaredMethod("addChangeCallback", Runnable.class);
                            } else {
                                addCallbackMethod = null;
                            }
                            Host.addCallbackMethod = addCallbackMethod;
                        }
                        if (addCallbackMethod != null) {
                            addCallbackMethod.invoke(null, runner);
                        }
                    } catch (Throwable t) {
                        // The change callback is optional
                    }
                    StrictMode.setVmPolicy(vmPolicy);
                }
                final ItemBuffer pendingHosts = Host.pendingHosts;
                synchronized (pendingHosts) {
                    // The containment check keeps each host in the shared list at most once.
                    if (!pendingHosts.contains(host)) {
                        pendingHosts.add(host);
                    }
                }
            }
            return KotlinUnit.INSTANCE;
        }
        default: {
            final Boolean value = (Boolean)((LazyCell)host.lazyFlag).getValue();
            return value;
        }
    }
}
}
