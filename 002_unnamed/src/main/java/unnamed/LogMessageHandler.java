/*
 * Logs the map's string entry with a prefix under handler id 29; a missing entry is logged as
 * null.
 */
package unnamed;

import java.util.Map;

public final class LogMessageHandler implements MessageHandler {
   @Override
   public final Object handle(Map map, Continuation2 continuation) {
      Logger9 logger = dramerex.j21.a;
      String substring = "Received log message: " + map.get("string");
      dramerex.j21.b(substring, null);
      return VoidResult.INSTANCE;
   }

   @Override
   public final int getId() {
      return 29;
   }
}
