/*
 * Four input actions, each marked true if it starts or shows input and false otherwise.
 */
package unnamed;

public enum InputAction {
    StartInput(true),
    StopInput(false),
    ShowKeyboard(true),
    HideKeyboard(false);
    
    public final boolean show;

    InputAction(boolean action) {
        this.show = action;
    }
}
