/*
 * Builds the static logger when the class loads. If the shared rule reference is still empty, it
 * creates a buffering handler whose delegate depends on global filtering flags, then queues it. If
 * a rule appeared in the meantime, it drains the queue and gives each pending handler a JulLogger
 * built from that rule. If a rule already exists, a JulLogger is built from it directly. Whichever
 * backend results is wrapped in a TypedHolder2.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public abstract class LoggerHolder {
   public static final TypedHolder2 logger;

   static {
      Object holderInit = TypedHolder2.promoApps;
      ((StackClassInspector)LoggerFactory.PLATFORM).getClass();
      AtomicReference ruleRef = BufferedLogHandler.handlerRef;
      Object currentRule = ruleRef.get();
      String loggerName = "Phlogger";
      LogBackend backend;
      if (currentRule == null) {
         // Nested class names use '.' instead of '$'
         for (int index = 7; index >= 0; --index) {
            // Scans backward from index 7, the last character of the eight-character name, and
            // stops at the first '.' or '$'; for "Phlogger" neither appears, so the name stays
            // unchanged.
            char ch = "Phlogger".charAt(index);
            if (ch == '$') {
               loggerName = "Phlogger".replace('$', '.');
               break;
            }

            if (ch == '.') {
               break;
            }
         }

         BufferedLogHandler handler = new BufferedLogHandler(loggerName, (byte)12);
         backend = handler;
         // With filtering enabled or forced, output goes through a FilteringLogHandler. Otherwise
         // the delegate is either a JulLogger at Level.OFF using the default rule's logger set and
         // filter, or null.
         if (!BufferedLogHandler.filteringEnabled && !BufferedLogHandler.filteringForced) {
            if (BufferedLogHandler.silentByDefault) {
               LogRule defaultRule = JulLogger.defaultRule;
               Set loggers = defaultRule.loggers;
               IFilteringTaskManager filter = defaultRule.filter;
               Level level = Level.OFF;
               handler.delegate = new JulLogger(loggerName, level, loggers, filter);
            } else {
               handler.delegate = null;
            }
         } else {
            handler.delegate = new FilteringLogHandler(loggerName);
         }

         ConcurrentLinkedQueue queue = PendingLoggerQueue.queue;
         // The rule is checked again after the handler is offered, so a rule set after the first
         // read still reaches this handler in the loop below.
         queue.offer(backend);
         if (ruleRef.get() != null) {
            while(true) {
               // Polls until the queue is empty, replacing each pending handler's delegate with a
               // JulLogger built from the current rule's level, logger set and filter.
               BufferedLogHandler pending = (BufferedLogHandler)queue.poll();
               if (pending == null) {
                  break;
               }

               LogRule rule = (LogRule)ruleRef.get();
               String pendingName = (String)pending.name;
               Level level = rule.level;
               Set loggers = rule.loggers;
               IFilteringTaskManager filter = rule.filter;
               pending.delegate = new JulLogger(pendingName, level, loggers, filter);
            }

            BufferedLogHandler.drainQueue();
         }
      } else {
         String rootName = "Phlogger";
         LogRule rule = (LogRule)ruleRef.get();
         Level level = rule.level;
         Set loggers = rule.loggers;
         IFilteringTaskManager filter = rule.filter;
         backend = new JulLogger(rootName, level, loggers, filter);
      }

      logger = new TypedHolder2(backend, (byte)2);
   }
}
