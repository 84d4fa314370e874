/*
 * Keeps one MenuProvider in a MenuHostHelper's provider list only while the lifecycle is at or
 * above a given state. Reaching the state adds it and dropping below removes it, each followed by
 * running the helper's 鬤 runnable; ON_DESTROY passes the provider to helper.齻 instead.
 */
package unnamed;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuLifecycleObserver implements LifecycleEventObserver {

    public final MenuHostHelper helper;
    public final Lifecycle.State state;
    public final MenuProvider provider;

    public MenuLifecycleObserver(final MenuHostHelper helper, final Lifecycle.State state, final MenuProvider provider) {
        this.helper = helper;
        this.state = state;
        this.provider = provider;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        MenuHostHelper helper = this.helper;
        Runnable removeUnneededRunnable = helper.鬤;
        CopyOnWriteArrayList<MenuProvider> providers = helper.驐;
        // Example: for STARTED, upTo is ON_START and downFrom is ON_STOP. ON_DESTROY is tested
        // before downFrom, so for CREATED, whose downFrom is ON_DESTROY, the destroy branch wins.
        if (event == Lifecycle.Event.Companion.upTo(state)) {
            providers.add(provider);
            removeUnneededRunnable.run();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            helper.齻(provider);
        } else if (event == Lifecycle.Event.Companion.downFrom(state)) {
            providers.remove(provider);
            removeUnneededRunnable.run();
        }
    }

}
