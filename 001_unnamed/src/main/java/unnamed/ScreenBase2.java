/*
 * Abstract subclass of DontAskAgainDialogBase that adds no members.
 */
package unnamed;

public abstract class ScreenBase2 extends DontAskAgainDialogBase {}
