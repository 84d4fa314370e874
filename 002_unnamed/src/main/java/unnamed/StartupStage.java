/*
 * Lists three startup stages in declaration order: Initial, Main, Final.
 */
package unnamed;

public enum StartupStage {
    Initial,
    Main,
    Final;

    StartupStage() {
    }
}
