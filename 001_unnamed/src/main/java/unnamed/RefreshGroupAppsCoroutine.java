package unnamed;

import com.lorsaza.gphone.acc.group.ui.BaseGroupAppsListFrg;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The block launched when a group list is resumed: runs refreshGroupApps on the fragment.
 */
public final class RefreshGroupAppsCoroutine implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    public final BaseGroupAppsListFrg fragment;

    public RefreshGroupAppsCoroutine(BaseGroupAppsListFrg fragment, Continuation<?> completion) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        return RefreshGroupAppsCoroutineKt.refreshGroupApps(fragment, continuation);
    }
}
