/*
 * Immutable result holding a ModalPopupView, an ActionMenu and an int mode, all set once by the
 * constructor.
 */
package unnamed;

public final class MeasureResult {
    public final ModalPopupView view;
    public final ActionMenu menu;
    public final int mode;

    public MeasureResult(ModalPopupView view, ActionMenu menu, int mode) {
        this.view = view;
        this.menu = menu;
        this.mode = mode;
    }
}
