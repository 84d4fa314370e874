/*
 * Runs one of five cleanup actions, chosen by a byte fixed at construction, with the same three
 * captured objects in different roles for each. Codes 0 to 3 tear down state. They remove an entry
 * from a snapshot list and from a lock's entries, destroy a held interstitial ad and clear its
 * state, or detach a lifecycle observer and dispose a held handle. Any other code removes a scope
 * entry and saves its owner's values only when the removed entry is still the captured delegate.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ActionRunnable2 implements Task {
    public final /* synthetic */ byte switching_field;
    public final /* synthetic */ Object val$invocation;
    public final /* synthetic */ Object val$nativeInvocation;
    public final /* synthetic */ Object val$type;

    /**
     * The arguments land in fields in a different order from their names. The first goes to
     * val$nativeInvocation, the second to val$invocation and the third to val$type, and the byte
     * picks the branch in run().
     */
    public /* synthetic */ ActionRunnable2(Object obj, Object obj2, Object obj3, byte b) {
        this.switching_field = b;
        this.val$nativeInvocation = obj;
        this.val$invocation = obj2;
        this.val$type = obj3;
    }

    @Override // unnamed.Task
    public final void run() {
        switch (this.switching_field) {
            case 0:
                ((SnapshotStateList) this.val$nativeInvocation).remove(this.val$invocation);
                ((StateLock) this.val$type).entries.remove(this.val$invocation);
                return;
            case 1:
                ((Forkjoin2) this.val$nativeInvocation).inTransaction = true;
                ((Destructor) this.val$invocation).get();
                InterstitialAdLoader interstitialAdLoader = (InterstitialAdLoader) this.val$type;
                interstitialAdLoader.getClass();
                ResultCallback5 resultCallback5 = interstitialAdLoader.adState;
                InterstitialAd interstitialAd = (InterstitialAd) ((MutableStateValue) resultCallback5).getValue();
                // The state may already hold no ad, so unregistering and destroying happen only
                // for a non-null ad, but the state is reset to null in both cases.
                if (interstitialAd != null) {
                    ResourceRegistry.registered.remove(interstitialAd);
                    interstitialAd.Destroy();
                }
                ((MutableStateValue) resultCallback5).setValue(null);
                return;
            case 2:
                ((LifecycleOwner2) this.val$nativeInvocation).getLifecycle().removeObserver((LifecycleObserver) this.val$invocation);
                // Cases 2 and 3 differ only in the type the held currentConfig is cast to; when it
                // is null, only the observer removal takes effect.
                DisposableHandle disposableHandle = (DisposableHandle) ((ErrorHolder2) this.val$type).currentConfig;
                if (disposableHandle != null) {
                    disposableHandle.dispose();
                    return;
                }
                return;
            case 3:
                ((LifecycleOwner2) this.val$nativeInvocation).getLifecycle().removeObserver((LifecycleObserver) this.val$invocation);
                Disposer disposer = (Disposer) ((ErrorHolder2) this.val$type).currentConfig;
                if (disposer != null) {
                    disposer.dispose();
                    return;
                }
                return;
            default:
                BundleStateSaver bundleStateSaver = (BundleStateSaver) this.val$nativeInvocation;
                Object removed = bundleStateSaver.scope.remove(this.val$invocation);
                SavedStateOwnerDelegate savedStateOwnerDelegate = (SavedStateOwnerDelegate) this.val$type;
                // Only save the state if the removed entry is still this delegate
                if (removed == savedStateOwnerDelegate) {
                    bundleStateSaver.values.put(this.val$invocation, savedStateOwnerDelegate.owner.getAll());
                }
                return;
        }
    }
}
