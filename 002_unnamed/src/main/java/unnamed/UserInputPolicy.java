/*
 * Three stateless constants whose declaration order gives ordinals 0, 1 and 2.
 */
package unnamed;

public enum UserInputPolicy {
    Default,
    UserInput,
    PreventUserInput;

    private UserInputPolicy() {
    }
}
