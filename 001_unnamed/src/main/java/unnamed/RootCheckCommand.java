/*
 * Fixed command lines, each stored as an argument array with the program path first, then any
 * arguments.
 */
package unnamed;

public enum RootCheckCommand {
    CHECK_SU_BINARY1(new java.lang.String[]{"/system/xbin/which", "su"}),
    CHECK_SU_BINARY2(new java.lang.String[]{"/system/bin/which", "su"}),
    CHECK_UID(new java.lang.String[]{"/system/bin/id"}),
    BUSYBOX_VERSION(new java.lang.String[]{"/system/xbin/busybox"}),
    TOYBOX_VERSION(new java.lang.String[]{"/system/bin/toybox", "--version"});

    /**
     * The array is stored as given, not copied, so callers must not modify it.
     */
    public final java.lang.String[] commandArgs;

    RootCheckCommand(java.lang.String[] commandArgs) {
        this.commandArgs = commandArgs;
    }
}
