/*
 * Holds one shared HashMap, cache, created empty during class initialization. The same initializer
 * builds two string sets and calls StringFormatter.format with the process UID and PID.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public abstract class ModuleConstants {

    public static final HashMap cache;

    static {
        new HashSet(
                Arrays.asList(
                        "app_update",
                        "review"
                ));

        new HashSet(
                Arrays.asList(
                        "native",
                        "unity"
                ));

        cache = new HashMap();

        StringFormatter.format(android.os.Process.myUid(), "UID: [", android.os.Process.myPid(), "]  PID: [", "] ")
                .concat("PlayCoreVersion");
    }
}
