/*
 * Caches a view built by a factory from a fragment, and builds it again after the view lifecycle
 * ends. value holds the UNINITIALIZED sentinel until the first getValue, which registers an
 * observer, invokes the factory and stores the result. onDestroy removes this provider from the
 * lifecycle and puts the sentinel back, so the next read builds a fresh view. Kind 0 expects a
 * BaseDialogFragment; kind 1 accepts any Fragment.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function1;

public final class LazyViewProvider implements HidCallbacks {
    public final byte kind;
    public final Function1 factory;
    public Object value;

    public LazyViewProvider(ViewFactoryFunction function) {
        this.kind = 0;
        this.factory = function;
        this.value = ConsentState.UNINITIALIZED;
    }

    /**
     * The byte argument is ignored; it only selects this constructor, which sets kind 1.
     */
    public LazyViewProvider(ViewFactoryFunction function, byte b) {
        this.kind = 1;
        this.factory = function;
        this.value = ConsentState.UNINITIALIZED;
    }

    public final Object getValue(Object thisRef, FieldSlot property) {
        byte b = this.kind;
        Function1 objectFunction = this.factory;
        switch (b) {
            case 0:
                Fragment fragment = (BaseDialogFragment) thisRef;
                Object current = this.value;
                // Only a cache miss registers and builds; later calls return the stored view until
                // onDestroy resets it.
                if (current == ConsentState.UNINITIALIZED) {
                    // This fragment field decides which of two registration routes runs; in both
                    // cases the factory is invoked afterwards.
                    if (fragment.シ == null) {
                        fragment.鐩.グ(this);
                    } else {
                        LifecycleOwnerHolder viewLifecycleOwner = fragment.鬠;
                        SwitchLambda3 callback = new SwitchLambda3(this, (byte) 0);
                        viewLifecycleOwner.observe(fragment, new ObserverAdapter(callback, (byte) 4));
                    }
                    current = ((ViewFactoryFunction) objectFunction).invoke(fragment);
                    this.value = current;
                }
                return (View) current;
            default:
                Fragment hostFragment = (Fragment) thisRef;
                Object current2 = this.value;
                // Unlike kind 0, this path always observes the fragment's view lifecycle holder
                // before building.
                if (current2 == ConsentState.UNINITIALIZED) {
                    LifecycleOwnerHolder viewLifecycleOwner2 = hostFragment.鬠;
                    SwitchLambda3 callback2 = new SwitchLambda3(this, (byte) 10);
                    viewLifecycleOwner2.observe(hostFragment, new ObserverAdapter(callback2, (byte) 5));
                    current2 = ((ViewFactoryFunction) objectFunction).invoke(hostFragment);
                    this.value = current2;
                }
                return (View) current2;
        }
    }

    /**
     * Both kinds do the same thing: stop observing and drop the cached view, so the next getValue
     * rebuilds it and registers again.
     */
    @Override // unnamed.HidCallbacks
    public final void onDestroy(LifecycleOwner2 lifecycleOwner) {
        byte b = this.kind;
        switch (b) {
            case 0:
                lifecycleOwner.getLifecycle().removeObserver(this);
                this.value = ConsentState.UNINITIALIZED;
                return;
            default:
                lifecycleOwner.getLifecycle().removeObserver(this);
                this.value = ConsentState.UNINITIALIZED;
                return;
        }
    }
}
