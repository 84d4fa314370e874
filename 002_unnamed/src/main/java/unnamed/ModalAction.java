/*
 * Zero-argument action whose behaviour is fixed at construction by modalMode, acting on one
 * MainActivityBase. Mode 0 launches a navigation dispatch for the current page, mode 1 sets the
 * status text to a string resource, then to an empty string, and launches a task, and any other
 * mode returns the current page index instead of Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ModalAction implements Producer {
    public final byte modalMode;
    public final MainActivityBase modalTitle;

    public ModalAction(MainActivityBase modalTitle, byte modalMode) {
        this.modalMode = modalMode;
        this.modalTitle = modalTitle;
    }

    @Override
    public final Object invoke() {
        byte i = this.modalMode;
        Unit unit = Unit.INSTANCE;
        MainActivityBase modalTitle = this.modalTitle;
        switch (i) {
            case 0:
                MainActivityBase mainActivityBase = modalTitle;
                ActivityNavigator navigator = mainActivityBase.navigator;
                if (navigator == null) {
                    navigator = null;
                }
                // The page index is read when the action runs, so the dispatched action carries
                // the page shown at that moment.
                int pageIndex = mainActivityBase.getViewModel().pageState.getIntValue();
                DispatchSuspendAction action = new DispatchSuspendAction(navigator, pageIndex, null, (byte) 5);
                AppUtils2.launchCoroutineDefault(DurationKt.lifecycleScope((MainActivityBase) navigator.contextProvider), CoroutineContexts.mainContext, 0, action, 2);
                return unit;
            case 1:
                MainActivityBase mainActivityBase2 = modalTitle;
                ((MutableState) mainActivityBase2.getViewModel().statusText).setValue(mainActivityBase2.getString(2131886483));
                ((MutableState) mainActivityBase2.getViewModel().statusText).setValue("");
                AppUtils2.launchCoroutineDefault(DurationKt.lifecycleScope(mainActivityBase2), null, 0, new SuspendableTask(mainActivityBase2, null, (byte) 12), 3);
                return unit;
            default:
                // Boxed so the same invoke signature can return either Unit or the page number.
                return Integer.valueOf(modalTitle.getViewModel().pageState.getIntValue());
        }
    }
}
