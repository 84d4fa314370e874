/*
 * A log handler that works out which class name a record belongs to, then publishes the record
 * through JulLogger at Level.ALL with the default filters and formatter. The name is taken from
 * the record's CLASS_NAME metadata first, then from this handler's payload, and last from the
 * record's log site, which must already be set.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class FilteringLogHandler extends BaseState {

    public final Set filters = JulLogger.DEFAULT_FILTERS;
    public final NodeTraverser formatter = JulLogger.DEFAULT_FORMATTER;

    public FilteringLogHandler(String loggerName) {
        super(loggerName, (byte) 12);
        Level level = Level.ALL;
    }

    @Override
    public final void removeField(LogRecordData record) {
        String className = (String) record.getMetadata().get(LogKeys.CLASS_NAME);
        if (className == null) {
            className = (String) payload;
        }
        if (className == null) {
            LogSiteInfo siteInfo = record.siteInfo;
            if (siteInfo == null) {
                // Without site info there is no name left, so this reports the state through
                // KeyDispatcher.throwState and publishes nothing.
                KeyDispatcher.throwState("cannot request log site information prior to postProcess()");
                return;
            }
            className = siteInfo.getClassName();
            // Strip any nested class suffix ('$') after the last package separator ('.')
            int innerClassIndex = className.indexOf(36, className.lastIndexOf(46));
            // For pkg.Outer$Inner$Deep the first '$' after the last '.' is found, giving
            // pkg.Outer; for a name with no package, lastIndexOf gives -1, which indexOf treats as
            // searching from 0.
            if (innerClassIndex >= 0) {
                className = className.substring(0, innerClassIndex);
            }
        }
        Level level = Level.ALL;
        DefaultColorSpec.validate(className);
        JulLogger.publish(record, level, filters, formatter);
    }
}
