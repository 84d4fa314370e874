/*
 * Exposes FlagValue.processFlag as a shared DEFAULT constant for implementers.
 */
package unnamed;

public interface Defaults14 {
    public static final FlagValue DEFAULT = FlagValue.processFlag;
}
