/*
 * Carries two unrelated transforms, chosen by kind. Kind 0 treats the receiver as a group apps
 * fragment and the argument as an app list, starts a reload coroutine in the fragment's lifecycle
 * scope, and returns Unit. Any other kind treats the receiver as movable content state and the
 * argument as a reference, and returns that reference's anchor index in the slot table.
 */
package unnamed;

import androidx.compose.runtime.MovableContentState;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.lifecycle.LifecycleOwnerKt;

import com.lorsaza.gphone.acc.group.ui.BaseGroupAppsListFrg;
import com.lorsaza.gphone.acc.group.ui.BaseGroupAppsListFrg.ReloadAppsCoroutine;

import java.util.List;
import kotlin.Unit;

public final class SwitchingLambda implements Transform {
    public final int kind;
    public final Object receiver;

    public SwitchingLambda(final int kind, final Object receiver) {
        super();
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object apply(Object k) {
        switch (kind) {
            case 0:
                // The casts rely on kind matching the receiver and argument types; a mismatch
                // throws ClassCastException.
                BaseGroupAppsListFrg fragment = (BaseGroupAppsListFrg) receiver;
                // Launching in the fragment's lifecycle scope cancels the reload when the
                // fragment's lifecycle is destroyed.
                CoroutineUtils2.launchAsyncDefaults(
                        LifecycleOwnerKt.getLifecycleScope(fragment),
                        null,
                        null,
                        new ReloadAppsCoroutine(fragment, (List<AppPackageInfo>) k, null),
                        3);
                return Unit.INSTANCE;
            default:
                MovableContentState state = (MovableContentState) receiver;
                MovableContentStateReference reference = (MovableContentStateReference) k;
                return state.getSlotTable$runtime().anchorIndex(reference.getAnchor$runtime());
        }
    }
}
