/*
 * A singleton that returns the flags ConfigurationFlags.read derives from the context's current
 * resource Configuration.
 */
package unnamed;

import android.content.Context;

public final class ConfigurationInspector {
   public static final ConfigurationInspector INSTANCE = new ConfigurationInspector();

   public final int getConfigFlags(Context context) {
      return ConfigurationFlags.read(context.getResources().getConfiguration());
   }
}
