/*
 * Binds a level and two flags to a LoggerHolder so callers pass only a message and up to three
 * arguments. Every method forwards to write with the stored level and flags, filling unused
 * argument slots with null.
 */
package unnamed;

public final class Logger4 {
   public final LoggerHolder delegate;
   public final byte level;
   public final boolean withStack;
   public final boolean withDebug;

   /**
    * The int level is narrowed to a byte, so 300 is stored as 44; alwaysDebug lands in withStack
    * and alwaysRethrow in withDebug, the order in which write receives them.
    */
   public Logger4(LoggerHolder holder, int initial, boolean alwaysDebug, boolean alwaysRethrow) {
      this.delegate = holder;
      this.level = (byte) initial;
      this.withStack = alwaysDebug;
      this.withDebug = alwaysRethrow;
   }

   public final void log(String message) {
      LoggerHolder holder = delegate;
      byte lvl = level;
      boolean stack = withStack;
      boolean debug = withDebug;
      holder.write(lvl, stack, debug, message, null, null, null);
   }

   public final void logWithTwoArgs(String message, Object first, Object second) {
      LoggerHolder holder = delegate;
      byte lvl = level;
      boolean stack = withStack;
      boolean debug = withDebug;
      holder.write(lvl, stack, debug, message, first, second, null);
   }

   public final void logWithThreeArgs(String message, Object first, Object second, Object third) {
      LoggerHolder holder = delegate;
      byte lvl = level;
      boolean stack = withStack;
      boolean debug = withDebug;
      holder.write(lvl, stack, debug, message, first, second, third);
   }

   /**
    * The source takes the first argument slot after the message, the same slot that first uses in
    * the two- and three-argument methods.
    */
   public final void logWithSource(Object source, String message) {
      LoggerHolder holder = delegate;
      byte level = this.level;
      boolean stack = this.withStack;
      boolean debug = this.withDebug;
      holder.write(level, stack, debug, message, source, null, null);
   }
}
