/*
 * Reads the local owner from the given PerformanceState through LocalReader, casts it to
 * ComposeHostView and returns one of its services, chosen by the byte given at construction.
 * Values 0 to 5 each select a named getter, and any other value returns the graphics resource
 * cache. The argument must be a PerformanceState and the owner a ComposeHostView, or the casts
 * fail.
 */
package unnamed;

public final class ComposeLocalGetter implements ObjectFunction {
    /**
     * Fixed at construction, so every invoke call takes the same branch.
     */
    private final byte switchingField;
    public ComposeLocalGetter(byte which) {
        this.switchingField = which;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.switchingField) {
            case 0:
                return ((ComposeHostView) (NodeOwner) LocalReader.read((PerformanceState) o, UiLocals.localOwner)).getAccessibilityManager();
            case 3:
                return ((ComposeHostView) (NodeOwner) LocalReader.read((PerformanceState) o, UiLocals.localOwner)).getTextInputService();
            case 4:
                return ((ComposeHostView) (NodeOwner) LocalReader.read((PerformanceState) o, UiLocals.localOwner)).getSoftwareKeyboardController();
            case 5:
                return ((ComposeHostView) (NodeOwner) LocalReader.read((PerformanceState) o, UiLocals.localOwner)).getPointerIconService();
            case 1:
                return ((ComposeHostView) (NodeOwner) LocalReader.read((PerformanceState) o, UiLocals.localOwner)).getAutofill_2();
            case 2:
                return ((ComposeHostView) (NodeOwner) LocalReader.read((PerformanceState) o, UiLocals.localOwner)).getAutofillManager();
            default:
                return ((ComposeHostView) (NodeOwner) LocalReader.read((PerformanceState) o, UiLocals.localOwner)).getGraphicsResourceCache();
        }
    }
}
