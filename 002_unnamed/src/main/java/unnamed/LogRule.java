/*
 * Holds a logging level, a set of loggers and a NodeTraverser filter, fixed at construction in
 * final fields.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class LogRule {

    public final Level level;

    public final Set loggers;

    public final NodeTraverser filter;

    public LogRule(Level level, Set loggers, NodeTraverser filter) {
        this.level = level;
        this.loggers = loggers;
        this.filter = filter;
    }
}
