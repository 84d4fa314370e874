/*
 * Serializable holder of a regex that matches a single slash. toString returns the pattern source
 * "/".
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class PathSeparatorPattern implements Serializable {
    public final Pattern pattern;

    public PathSeparatorPattern() {
        this.pattern = Pattern.compile("/");
    }

    public final String toString() {
        return this.pattern.toString();
    }
}
