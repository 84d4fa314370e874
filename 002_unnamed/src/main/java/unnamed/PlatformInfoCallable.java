/*
 * Creates a fresh script object each time kind 0 is called, with a getVersion function as its only
 * member. Kind 1, and any other kind, returns null. The static block creates the two shared
 * instances, PLATFORM_INFO and EMPTY.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class PlatformInfoCallable implements Callable {

    public static final PlatformInfoCallable PLATFORM_INFO;
    static {
        PLATFORM_INFO = new PlatformInfoCallable((byte) 0);
        // EMPTY can be assigned here even though it is declared below, because Java allows a
        // static initializer to assign a later-declared static field by its simple name.
        EMPTY = new PlatformInfoCallable((byte) 1);
    }

    public static final PlatformInfoCallable EMPTY;

    public final byte kind;

    public PlatformInfoCallable(byte kind) {

        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                ScriptObject platformObject = new KindSwitchFunction("internal.platform", (byte) 4);
                KindSwitchFunction Version = new KindSwitchFunction("getVersion", (byte) 3);
                // The member is stored under the same name the function was built with.
                platformObject.members.put("getVersion", Version);
                return platformObject;
            case 1:
            default:
                return null;
        }

    }
}
