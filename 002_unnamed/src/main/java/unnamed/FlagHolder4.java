/*
 * Registers one boolean config flag, default false, through the shared flag settings at class
 * load.
 */
package unnamed;

public final class FlagHolder4 {
    public static final ConfigFlag FLAG = ServerTokenHolder.flagSettings.booleanFlag("", false);
}
